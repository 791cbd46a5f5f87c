/*
 * Each public method builds either a form parameter set (usually started by companyParams) or a
 * JSON body and sends it to a relative path through RestHttpClient's static get or post. The
 * answer is handled by an anonymous JsonHttpResponseHandler: fields are read with org.json's opt
 * methods and written to shared preferences through AppResources, to AppResources' static fields,
 * or to the Army, ProductionManager and CEOManager singletons, or passed to a caller's listener.
 * AppResources.company_id identifies the player in nearly every request. RestHttpClient must have
 * been constructed before any call here, because its constructor creates the static client these
 * calls use.
 */
package com.michael.business_tycoon_money_rush.ClientServerCommunication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.eclipsesource.json.Json;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.Army;
import com.michael.business_tycoon_money_rush.classes.ArmyUnit;
import com.michael.business_tycoon_money_rush.classes.CEO;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.Payment;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.SiteProductsPrices;
import com.michael.business_tycoon_money_rush.classes.WorldCompany;
import com.michael.business_tycoon_money_rush.interfaces.IBannedInformationReceived;
import com.michael.business_tycoon_money_rush.interfaces.ICEODataReceived;
import com.michael.business_tycoon_money_rush.managers.CEOManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * Every request the game makes to its server. The requests are asynchronous: each answer is put
 * into the game's state when it arrives; a failure is logged by loopj and the game goes on with
 * the state it has.
 */
public class RestHttpClientUsage {

    /**
     * A new set on each call, so callers can add their own keys without touching another request's
     * parameters.
     */
    private static RequestParams companyParams() {
        RequestParams params = new RequestParams();
        params.put("company_id", AppResources.company_id);
        return params;
    }

    /**
     * Registration is sent as a JSON body; the answer supplies the ids the game keeps for later
     * requests.
     */
    public static void registerUser(Context context) throws JSONException {
        JSONObject user = new JSONObject();
        user.put("user_id", MyApplication.getUserId_2());
        user.put("company_name", AppResources.company_name);
        user.put("country", AppResources.getCountry());
        user.put("level", AppResources.level);
        RestHttpClient.post(context, "register", user, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // If a key is missing, optInt and optString fall back to 0 and an empty string,
                // and those values are stored as they are.
                AppResources.setValueToShredPrefrences("company_id", response.optInt("company_id"));
                AppResources.setValueToShredPrefrences("referral_code", response.optString("referral_code"));
                AppResources.setValueToShredPrefrences("is_registered", true);
                // The registration flag is cleared on success and in both failure callbacks, so a
                // finished attempt never leaves it set.
                AppResources.is_in_registration_process = false;
            }

            // loopj calls this overload when the error body parses as a JSON object.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                AppResources.is_in_registration_process = false;
            }

            // loopj calls this overload when the error body is not JSON, such as plain text or an
            // empty response.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppResources.is_in_registration_process = false;
            }
        });
    }

    /**
     * This request and the one below it are sent without reading the answer, because the handler
     * overrides nothing.
     */
    public static void UpdateUserName(Context context, String name) {
        RequestParams params = companyParams();
        params.put("company_name", name);
        RestHttpClient.post(context, "user_name", params, new JsonHttpResponseHandler());
    }

    public static void updateUserLocation(Activity activity) {
        RequestParams params = companyParams();
        params.put("country", AppResources.getCountry());
        RestHttpClient.post(activity, "user_location", params, new JsonHttpResponseHandler());
    }

    /**
     * Sends the whole profile plus the army. Army adds its own fields to the same parameter set
     * before the post.
     */
    public static void UpdateUserData(Context context) {
        RequestParams params = companyParams();
        params.put("company_name", AppResources.company_name);
        params.put("country", AppResources.getCountry());
        params.put("level", AppResources.level);
        params.put("money", AppResources.getMoney());
        Army.getInstance().updateParams(params);
        RestHttpClient.post(context, "user_data", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Each of the three ranking values is stored as 0 when the server omits it.
                AppResources.setValueToShredPrefrences("ranking", response.optInt("ranking"));
                AppResources.setValueToShredPrefrences("total_companies", response.optInt("total_companies"));
                AppResources.setValueToShredPrefrences("ranking_change", response.optInt("ranking_change"));
            }
        });
    }

    /**
     * Only the JSONArray form of onSuccess is overridden, so an answer that is a JSON object
     * leaves same_level_companies unchanged.
     */
    public static void getSameLevelCompanies(Context context) throws JSONException {
        JSONObject company = new JSONObject();
        company.put("company_id", AppResources.company_id);
        company.put("level", AppResources.level);
        RestHttpClient.post(context, "same_level_companies", company, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // The TypeToken keeps the element type, so Gson builds WorldCompany objects rather
                // than maps. The list is replaced, not merged.
                AppResources.same_level_companies = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<WorldCompany>>() {}.getType());
            }
        });
    }

    /**
     * Shows a progress dialog on the current activity, and loadArmy's onFinish dismisses it.
     */
    public static void getUserArmy(boolean combine) {
        ProgressDialog progress = ProgressDialog.show(MyApplication.getCurrentActivity(), "", "Loading army...");
        loadArmy(combine, progress);
    }

    /**
     * Always rebuilds the army from the defaults before taking the server's counts, and shows no
     * dialog.
     */
    public static void getUserArmyNoPG() {
        loadArmy(false, null);
    }

    /**
     * combine keeps the units the game has and takes the server's counts into them; otherwise the
     * army is rebuilt from the defaults first.
     */
    private static void loadArmy(final boolean combine, final ProgressDialog progress) {
        // company_id travels as a query parameter on this GET.
        RestHttpClient.get(MyApplication.getAppContext(), "user_army", companyParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (!combine)
                    Army.getInstance().setDefualtArmy();
                // A unit's key is its name with spaces turned into underscores, so a unit named
                // "Air Force" is read from "Air_Force". A missing key keeps the count the unit
                // already has, which after setDefualtArmy is the default count.
                for (ArmyUnit unit : Army.getInstance().units)
                    unit.own = response.optInt(unit.name.replace(" ", "_"), unit.own);
                // write runs once, after every unit has taken its count.
                Army.getInstance().write();
            }

            // loopj calls onFinish after both success and failure, so the dialog closes either
            // way. progress is null for getUserArmyNoPG.
            @Override
            public void onFinish() {
                if (progress != null)
                    progress.dismiss();
            }
        });
    }

    public static void getResources() {
        RestHttpClient.get(MyApplication.getAppContext(), "resources", null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // names() is null for an empty object, and the loop's guard stops at once in that
                // case.
                JSONArray names = response.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    String name = names.optString(i);
                    // Each entry is expected to be an object with price and change. A resource
                    // named oil is stored as resource_oil_price and resource_oil_price_change.
                    JSONObject resource = response.optJSONObject(name);
                    AppResources.setValueToShredPrefrences("resource_" + name + "_price", resource.optInt("price"));
                    AppResources.setValueToShredPrefrences("resource_" + name + "_price_change", resource.optInt("change"));
                }
                // The flag is set only after every price has been stored.
                AppResources.is_resources_prices_updated = true;
            }
        });
    }

    /**
     * News for the player: attacks made on the company and whether it is in an alliance.
     */
    public static void getUpdates() {
        RestHttpClient.get(MyApplication.getAppContext(), "updates", companyParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // optJSONArray is null when the answer has no attacks, and the loop then does
                // nothing.
                JSONArray attacks = response.optJSONArray("attacks");
                for (int i = 0; attacks != null && i < attacks.length(); i++) {
                    JSONObject attack = attacks.optJSONObject(i);
                    // The attack is passed through its string form because updateAttackResults
                    // takes a minimal-json object, not an org.json one. Each attack gets its own
                    // dialog.
                    String result = AppResources.updateAttackResults(Json.parse(attack.toString()).asObject());
                    AppResources.is_attacked = true;
                    AppResources.showAttackedDialog(MyApplication.getCurrentActivity(), "WE HAVE BEEN ATTACKED!",
                            "Company " + attack.optInt("attacking_company_id") + " attacked us", result);
                }
                // When in_alliance is absent, false is stored. This line and the next run on every
                // successful answer, with or without attacks.
                AppResources.setInAlliance(response.optBoolean("in_alliance"));
                AppResources.updateAttackNotifications();
            }
        });
    }

    public static void getConcessionsTrends(Context context) {
        RestHttpClient.get(context, "concessions_trends", null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The ten counts are passed by position, so their order must match
                // setConcessionsTrends. A missing category becomes 0.
                AppResources.setConcessionsTrends(response.optInt("commerce"), response.optInt("leisure"), response.optInt("air_transportation"),
                        response.optInt("sea_transportation"), response.optInt("real_estate"), response.optInt("war"), response.optInt("space_con"),
                        response.optInt("robotics"), response.optInt("nuclear"), response.optInt("advanced_war"));
            }
        });
    }

    public static void fetcProductsSitesPrices(Context context) {
        RestHttpClient.get(context, "site_prices", null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // This handler also reacts only to an array answer, and the sites' prices are
                // replaced by the new list.
                ProductionManager.getInstance().setSitesPrices(new Gson().fromJson(response.toString(), new TypeToken<ArrayList<SiteProductsPrices>>() {}.getType()));
            }
        });
    }

    public static void UpdatePaymentsTable(Payment payment) throws JSONException {
        // The payment goes through Gson to text and then into an org.json object, because this
        // post overload takes a JSONObject. Bad text raises the JSONException that callers must
        // handle. The answer is ignored.
        RestHttpClient.post(MyApplication.getAppContext(), "payment", new JSONObject(new Gson().toJson(payment)), new JsonHttpResponseHandler());
    }

    public static void updateTimeManiupulatioFoul(final IBannedInformationReceived listener) throws JSONException {
        JSONObject foul = new JSONObject();
        foul.put("company_id", AppResources.company_id);
        // The foul count stored in shared preferences is sent, or 0 if none is stored.
        foul.put("fouls", AppResources.getSharedPrefs().getInt(MyApplication.TIME_MANI_FOUL_KEY, 0));
        RestHttpClient.post(MyApplication.getAppContext(), "time_foul", foul, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The listener is called only on success. Missing fields arrive as 0 and false.
                listener.onBanInformationReceived(response.optLong("ban_left_time"), response.optBoolean("is_time_mani"));
            }
        });
    }

    public static void ChcekGoldCoinsReward(final Context context) throws JSONException {
        JSONObject company = new JSONObject();
        company.put("company_id", AppResources.company_id);
        RestHttpClient.post(context, "gold_reward", company, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A missing or zero gold_coins value shows the no-reward message.
                int gold_coins = response.optInt("gold_coins");
                if (gold_coins > 0) {
                    // The reward is added to the coin amount read when the answer arrives.
                    AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + gold_coins);
                    AppResources.ShowToast(context, "You received " + gold_coins + " gold coins!", Toast.LENGTH_SHORT);
                } else
                    AppResources.ShowToast(context, "No gold coins reward for you at the moment", Toast.LENGTH_SHORT);
            }
        });
    }

    public static void checkCoupn(final Context context, String code) {
        RequestParams params = companyParams();
        params.put("code", code);
        RestHttpClient.post(context, "coupon", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String status = response.optString("status");
                // A missing status reads as an empty string and falls through to "Invalid coupon".
                if (status.equals("ok")) {
                    AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + response.optInt("gold_coins"));
                    AppResources.addToUser(response.optLong("money"), false);
                    AppResources.ShowToast(context, "Coupon redeemed: $" + response.optLong("money") + " and " + response.optInt("gold_coins") + " gold coins", Toast.LENGTH_SHORT);
                } else if (status.equals("used"))
                    AppResources.ShowToast(context, MyApplication.getAppContext().getResources().getString(R.string.coupon_already_used), Toast.LENGTH_SHORT);
                else
                    AppResources.ShowToast(context, "Invalid coupon", Toast.LENGTH_SHORT);
            }
        });
    }

    public static void sendCEOData() {
        RequestParams params = companyParams();
        // The whole CEO object travels as one JSON string in the ceo form field.
        params.put("ceo", new Gson().toJson(CEOManager.getInstance().getCEO()));
        RestHttpClient.post(MyApplication.getAppContext(), "ceo_data", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The update time is logged only when the server answers successfully.
                CEOManager.getInstance().logLastUpdateTime(System.currentTimeMillis());
            }
        });
    }

    /**
     * Fills CEOManager.ranks with the ranking and takes the CEO's own rank and the change from the
     * last one.
     */
    public static void getCEOData(final ICEODataReceived listener) {
        RestHttpClient.get(MyApplication.getAppContext(), "ceo_ranking", companyParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                CEOManager manager = CEOManager.getInstance();
                // A missing rank falls back to CEO.UNDETERMINED_RANK.
                int rank = response.optInt("rank", CEO.UNDETERMINED_RANK);
                manager.setTotalCeos(response.optLong("total"));
                // The change can only be computed from a rank that already exists, and it must be
                // computed before setRank overwrites the old rank.
                if (manager.getCEO().getRank() != CEO.UNDETERMINED_RANK)
                    manager.calculateRankChange(rank);
                manager.getCEO().setRank(rank);
                // The ranking list is replaced as a whole, and Gson builds CEO objects through the
                // TypeToken.
                manager.ranks = new Gson().fromJson(response.optJSONArray("ranks").toString(), new TypeToken<List<CEO>>() {}.getType());
                manager.logLastRankingFetchTime();
                // The listener runs last, after all of the manager's state has been set.
                listener.onCEODataReceived();
            }
        });
    }
}

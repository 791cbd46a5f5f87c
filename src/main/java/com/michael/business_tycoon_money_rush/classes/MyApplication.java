/*
 * Starts the app's shared services when the process begins: Firebase, the REST client, a Play
 * Billing connection, a process-wide lifecycle observer, and AppsFlyer attribution (only when
 * remote config enables it). It also holds app-wide static state that screens read and write
 * directly: the context, the current activity, tutorial flags and the loaded SKU details. A
 * purchase arrives either from the billing listener or from the startup purchase query. It goes
 * through handlePurchase, which grants the reward, consumes it and sends the receipt to AppsFlyer,
 * whose validator callbacks log analytics or, on failure, may reverse the grant through
 * scrapUserPackage. checkTimeDiffsFromLocaldevice compares the wall clock with time since boot to
 * spot clock changes and report fouls to the server, and the server's ban answer comes back
 * through onBanInformationReceived, which shows or updates a dialog that cannot be cancelled.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClient;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.interfaces.IBannedInformationReceived;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Implements PurchasesUpdatedListener so the billing client built in startInAppConnection reports
 * new purchases to onPurchasesUpdated. It implements IBannedInformationReceived so
 * raiseTimeManiFoul can hand the stored application context, cast to that interface, to the server
 * call as the ban callback; the cast works because onCreate stores this instance in appContext.
 */
public class MyApplication extends  MultiDexApplication implements PurchasesUpdatedListener,IBannedInformationReceived

{
    /**
     * Gates log(); while true, every log() call writes to Logcat under AppResources.TAG.
     */
    private static boolean debug = true;
    public static final int NUM_OF_ENTRANCES_FOR_SHOWING_TIP = 7;
    /**
     * Keys into the shared preferences that the time-change and ban logic below read and write;
     * renaming a value makes earlier stored data unreachable under the new key.
     */
    public static final String NUM_OF_PREVIOUSLY_BANNED_FOR_TIME_MANI_KEY = "num_of_previously_banned_for_time_mani_key";
    public static final String IS_BANNED_KEY = "is_banned";
    public static final String TIME_MANI_FOUL_KEY = "time_mani_foul";
    public static final String SHOULD_CHECK_SERVER_TIME_MAN = "should_check_server_time_man";
    public static final String ACCOUNT_ID_STR_KEY = "account_id_str_key";
    /**
     * raiseTimeManiFoul shows the warning once the stored foul count reaches this value and on
     * every later foul, because it compares with >=; with 3, the third, fourth and later fouls all
     * show the dialog.
     */
    public static final int MAX_NUM_FOR_TIME_MANIPULATION_WARNING = 3;
    public static int MAX_SALES_PER_LEVEL = 2;

    /**
     * Set at the start of onCreate and read through getAppContext(); it is null before the
     * Application is created.
     */
    private static Context appContext;
    /**
     * The activity that setCurrentActivity last stored; it stays until another call replaces it.
     * The billing flow, toasts and both dialogs use it as their host.
     */
    private static Activity runningActivity;

    /**
     * Static tutorial and screen flags shared by all screens; they are not saved here, so each one
     * falls back to false when a new process starts.
     */
    public static boolean show_properties_tut;
    public static boolean after_congress_intro;
    public static boolean showMedia;
    public static boolean showResourcesTut;
    public static boolean showEiffelTower;
    public static boolean show_world_banks;
    public static boolean showContractsTut;

    /**
     * Built once in startInAppConnection from onCreate; startInAppPurchaseFlow, testInApp and
     * consumePurchase all go through this one client.
     */
    private static BillingClient billingClient;
    /**
     * Null until the SKU details query answers OK; until then getLocalizedPriceBySKU returns ""
     * and both purchase-flow methods do nothing.
     */
    private static List<SkuDetails> skuDetailsList;
    /**
     * Set when a flow launches and again by handlePurchase before receipt validation. The
     * AppsFlyer validator callbacks read it instead of receiving a SKU, so they always describe
     * whichever purchase set it last.
     */
    private static String last_purchase_sku = "";
    /**
     * Cleared at the start of each purchase flow and filled by updateUserCoins only for dollar and
     * level-sale packages; it stays null after CEO and premium purchases.
     */
    public static IAPPurchaseData lastIAPPurchaseData;
    public static boolean in_onngoing_tut;

    /**
     * Created once by showBannedDialog and never cleared in this class, so later ban answers
     * update its text instead of opening a second dialog.
     */
    static Dialog banned_dialog;
    /**
     * Holds the most recent time-change warning dialog; each showWarningDialog call replaces it.
     */
    public static Dialog warning_dialog;
    public static boolean isTablet;
    public static boolean showArmyTutorial;
    public static boolean showCEOTutorial;
    /**
     * Stored by startInAppPurchaseFlow and copied into IAPPurchaseData by updateUserCoins. A
     * purchase restored at startup gets whatever value was set last, which is 0 in a fresh
     * process.
     */
    public static int iap_source;
    public static boolean show_unit_for_rv = true;
    public static boolean showCountryRelationsTut;
    public static boolean isAfterMarketPlaceTut;
    public static boolean showStockMarket;
    public static boolean after_mega_projects_tut;
    public static boolean showGoodLuckFromCountry;
    public static boolean nyse_first_time;
    public static boolean showProductionTut;
    public static boolean afterArmyIntro;
    public static boolean afterCountryTutorial;
    public static boolean afterSpaceTut;
    public static boolean showSpaceTut;
    public static boolean wbc_first_time;

    public static boolean afterPropertiesTut;
    public static boolean afterStocksTut;
    public static boolean showSubsidiariesTut;
    public static boolean showConcessionsTut;
    public static boolean showStartUpsTut;
    public static boolean shoCountriesTut;
    public static boolean showMarketPlace;
    public static boolean dontShowCountryTut;
    public static boolean show_premium_offers;
    public static boolean shop_btn_clicked;
    public static boolean showMegaProjects;
    public static boolean show_free_offers;
    public static boolean is_updates_opened_in_sess;
    public static boolean showGoodLuck;
    public static boolean lvl_2_tut_finished;
    public static boolean isAfterLevel2Tutorial;
    public static boolean showFinance;
    public static boolean isAfterIAP;
    public static boolean showMegaProjectsTut;
    public static boolean showCountryTut;
    public static boolean is_in_tut;
    public static boolean business_blink;

    public static boolean after_media;
    public static boolean after_mining_tut;
    /**
     * Passed to AppsFlyerLib.init only when remote config key "enable_appsflyer" is "1".
     */
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    private static final String TAG = "NBT";
    public static boolean is_server_time_obtained;
    /**
     * Holds the wall-clock instant of the last boot, estimated as currentTimeMillis minus
     * elapsedRealtime; this value stays the same between checks unless the clock is changed.
     */
    private static final String PREV_SYS_TIME_KEY = "prev_sys_time";
    /**
     * The elapsedRealtime at the last baseline; if the current uptime is lower, the device has
     * rebooted since then.
     */
    private static final String PREV_SYS_ELAPSED_TIME_KEY = "prev_sys_elapsed_time_key";
    /**
     * When true, checkTimeDiffsFromLocaldevice takes a new baseline instead of measuring drift,
     * then clears the flag.
     */
    public static final String IS_AFTER_BOOT = "is_after_boot";
    public static final String LOC_SER_TIME_DIFF = "loc_ser_time_diff";
    public static final String SERVER_TIME = "ser_time";
    /**
     * Random user id, created once by onCreate or getUserId_2 and kept in shared preferences.
     */
    public static final String USER_ID_KEY = "us_id";
    public static boolean show_nyse_site;
    public static boolean after_nyse_tut;
    public static int numOfMissionsRVShownInSession;
    public static int numOfAvailableSURVS;
    public static boolean isAfterProductionTutorial, startInvestementsTut;

        /**
         * A brace-wrapped list of "CODE: Name" pairs separated by commas. Some names contain
         * commas themselves (e.g. "Bolivia, Plurinational State of"), so any parser must split on
         * the code pattern, not on every comma. Subdivision codes such as GB-ENG appear before GB.
         */
        String countries_codes = "{AD: Andorra,AE: United Arab Emirates,AF: Afghanistan,AG: Antigua and Barbuda,AI: Anguilla,AL: Albania,AM: Armenia,AN: Netherlands Antilles,AO: Angola,AQ: Antarctica,AR: Argentina,AS: American Samoa,AT: Austria,AU: Australia,AW: Aruba,AZ: Azerbaijan,"
            + "BA: Bosnia and Herzegovina,BB: Barbados,BD: Bangladesh,BE: Belgium,BF: Burkina Faso,BG: Bulgaria,BH: Bahrain,BI: Burundi,BJ: Benin,BL: Saint Barthélemy,BM: Bermuda,BN: Brunei Darussalam,BO: Bolivia, Plurinational State of,BQ: Caribbean Netherlands,"
            + "BR: Brazil,BS: Bahamas,BT: Bhutan,BV: Bouvet Island,BW: Botswana,BY: Belarus,BZ: Belize,CA: Canada,CC: Cocos (Keeling) Islands,CD: Congo, the Democratic Republic of the,CF: Central African Republic,"
            + "CG: Congo,CH: Switzerland,CK: Cook Islands,CL: Chile,CM: Cameroon,CN: China,CO: Colombia,CR: Costa Rica,CU: Cuba,CV: Cape Verde,CX: Christmas Island,CY: Cyprus,CZ: Czech Republic,DE: Germany,DJ: Djibouti,"
            + "DK: Denmark,DM: Dominica,DO: Dominican Republic,DZ: Algeria,EC: Ecuador,EE: Estonia,EG: Egypt,EH: Western Sahara,ER: Eritrea,ES: Spain,ET: Ethiopia,EU: Europe,FI: Finland,FJ: Fiji,FK: Falkland Islands (Malvinas),FM: Micronesia, Federated States of,"
            + "FO: Faroe Islands,FR: France,GA: Gabon,GB-ENG: England,GB-NIR: Northern Ireland,GB-SCT: Scotland,GB-WLS: Wales,GB: United Kingdom,GD: Grenada,GE: Georgia,GF: French Guiana,GG: Guernsey,GH: Ghana,"
            + "GI: Gibraltar,GL: Greenland,GM: Gambia,GN: Guinea,GP: Guadeloupe,GQ: Equatorial Guinea,GR: Greece,GS: South Georgia and the South Sandwich Islands,GT: Guatemala,GU: Guam,GW: Guinea-Bissau,GY: Guyana,"
            + "HK: Hong Kong,HM: Heard Island and McDonald Islands,HN: Honduras,HR: Croatia,HT: Haiti,HU: Hungary,ID: Indonesia,IE: Ireland,IL: Israel,IM: Isle of Man,IN: India,IO: British Indian Ocean Territory,"
            + "IQ: Iraq,IR: Iran, Islamic Republic of,IS: Iceland,IT: Italy,JE: Jersey,JM: Jamaica,JO: Jordan,JP: Japan,KE: Kenya,KG: Kyrgyzstan,KH: Cambodia,KI: Kiribati,"
            + "KM: Comoros,KN: Saint Kitts and Nevis,KP: Korea, Democratic People's Republic of,KR: Korea, Republic of,KW: Kuwait,KY: Cayman Islands,KZ: Kazakhstan,LA: Lao People's Democratic Republic,"
            + "LB: Lebanon,LC: Saint Lucia,LI: Liechtenstein,LK: Sri Lanka,LR: Liberia,LS: Lesotho,LT: Lithuania,LU: Luxembourg,LV: Latvia,LY: Libya,MA: Morocco,MC: Monaco,"
            + "MD: Moldova, Republic of,ME: Montenegro,MF: Saint Martin,MG: Madagascar,MH: Marshall Islands,MK: Macedonia, the former Yugoslav Republic of,ML: Mali,MM: Myanmar,"
            + "MN: Mongolia,MO: Macao,MP: Northern Mariana Islands,MQ: Martinique,MR: Mauritania,MS: Montserrat,MT: Malta,MU: Mauritius,MV: Maldives,MW: Malawi,MX: Mexico,MY: Malaysia,MZ: Mozambique,"
            + "NA: Namibia,NC: New Caledonia,NE: Niger,NF: Norfolk Island,NG: Nigeria,NI: Nicaragua,NL: Netherlands,NO: Norway,NP: Nepal,NR: Nauru,NU: Niue,NZ: New Zealand,"
            + "OM: Oman,PA: Panama,PE: Peru,PF: French Polynesia,PG: Papua New Guinea,PH: Philippines,PK: Pakistan,PL: Poland,PM: Saint Pierre and Miquelon,PN: Pitcairn,PR: Puerto Rico,PS: Palestine,PT: Portugal,"
            + "PW: Palau,PY: Paraguay,QA: Qatar,RE: Réunion,RO: Romania,RS: Serbia,RU: Russian Federation,RW: Rwanda,SA: Saudi Arabia,SB: Solomon Islands,SC: Seychelles,SD: Sudan,SE: Sweden,SG: Singapore,"
            + "SH: Saint Helena, Ascension and Tristan da Cunha,SI: Slovenia,SJ: Svalbard and Jan Mayen Islands,SK: Slovakia,SL: Sierra Leone,SM: San Marino,SN: Senegal,SO: Somalia,SR: Suriname,SS: South Sudan,"
            + "ST: Sao Tome and Principe,SV: El Salvador,SX: Sint Maarten (Dutch part),SY: Syrian Arab Republic,SZ: Swaziland,TC: Turks and Caicos Islands,TD: Chad,TF: French Southern Territories,TG: Togo,TH: Thailand,"
            + "TJ: Tajikistan,TK: Tokelau,TL: Timor-Leste,TM: Turkmenistan,TN: Tunisia,TO: Tonga,TR: Turkey,TT: Trinidad and Tobago,TV: Tuvalu,TW: Taiwan,TZ: Tanzania, United Republic of,UA: Ukraine,UG: Uganda,"
            + "UM: US Minor Outlying Islands,US: United States,UY: Uruguay,UZ: Uzbekistan,VA: Holy See (Vatican City State),VC: Saint Vincent and the Grenadines,VE: Venezuela, Bolivarian Republic of,VG: Virgin Islands, British,"
            + "VI: Virgin Islands, U.S.,VN: Viet Nam,VU: Vanuatu,WF: Wallis and Futuna Islands,XK: Kosovo,WS: Samoa,YE: Yemen,YT: Mayotte,ZA: South Africa,ZM: Zambia,ZW: Zimbabwe}";

    /**
     * appContext is set right after super.onCreate() so that getAppContext() calls later in this
     * method and in the callbacks get a non-null context. The billing connection and the listeners
     * registered here finish later, on their own callbacks.
     */
    @Override
    public void onCreate() {
            super.onCreate();
        MyApplication.appContext = this;

        FirebaseApp.initializeApp(getAppContext());
        // A one-time step keyed by the "fixed" flag in the "google_bug" prefs file. It deletes
        // ZoomTables.data from the app's files directory and then sets the flag, so the delete
        // runs only on the first launch that lacks the flag. The delete result is ignored, so a
        // missing file is fine.
        SharedPreferences prefs = getSharedPreferences("google_bug", Context.MODE_PRIVATE);
        if (prefs != null && !prefs.contains("fixed") )
        {
            File zoom = new File(getFilesDir(), "ZoomTables.data");
            zoom.delete();
            prefs.edit().putBoolean("fixed", true).apply();
        }
        // Built for its constructor's effect; the instance is not kept.
        new RestHttpClient();

        // Connects to billing asynchronously. SKU details and restored purchases arrive later on
        // callbacks, so nothing further down in onCreate can count on skuDetailsList being filled.
        startInAppConnection();
        // Observing ProcessLifecycleOwner gives events for the whole app going to the foreground
        // or background, not for single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundLifecycleObserver());
        // Read from a resource boolean, so its value follows the resource qualifiers picked for
        // the device's screen.
        isTablet = appContext.getResources().getBoolean(R.bool.isTablet);

        // Used only if the remote-config check below starts AppsFlyer; otherwise this listener is
        // never registered.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                AppsflyerManager.segmentUserByCampaignOrigin(conversionData);
            }
            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d(AppResources.TAG,"onConversionDataFail" + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                // Only the attribution key names are logged; the values are dropped.
                for (String attrName : attributionData.keySet()) {
                    Log.d(AppResources.TAG,"attrName: " + attrName);
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };

        // Registered even when AppsFlyer is not started below. It answers the
        // validateAndLogInAppPurchase calls made from handlePurchase, one answer per validated
        // receipt.
        AppsFlyerLib.getInstance().registerValidatorListener(this, new AppsFlyerInAppPurchaseValidatorListener() {
            @Override
            public void onValidateInApp() {

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME,last_purchase_sku);
                // getPriceBySKU returns only digit strings ("0" for an unknown SKU), so this
                // parseInt does not throw; the value is whole US dollars from that table.
                params.putInt(FirebaseAnalytics.Param.VALUE,Integer.parseInt(getPriceBySKU(last_purchase_sku)));

                FireBaseAnalyticsManager.getInstance().logEvent("AF_onValidateInApp",params);
                // Every successful validation marks the user as a payer and turns ads off in
                // shared preferences.
                AppResources.setValueToShredPrefrences("payer",true);
                AppResources.setValueToShredPrefrences("show_adds",false);
                try
                {
                    // Premium SKUs skip the virtual-currency event. The ceo_cash, ceo and other
                    // branches do nothing, so every non-premium SKU reaches the same "coins"
                    // event, with its dollar price as the amount.
                    if(!last_purchase_sku.startsWith("premium")) {
                        if (last_purchase_sku.startsWith("ceo_cash")) {
                        } else if (last_purchase_sku.startsWith("ceo")) {

                        } else {

                        }

                        VirtualCurrenyEarned virtualCurrencyEarned = new VirtualCurrenyEarned("coins",
                                Integer.parseInt(getPriceBySKU(last_purchase_sku)),last_purchase_sku,"iap");
                        FireBaseAnalyticsManager.getInstance().LogVirtualCurrencyEarned(virtualCurrencyEarned);

                    }
                    // "iap_first_purchase" defaults to true and is set false after the first
                    // event, so the first-purchase event fires once per install.
                    if(AppResources.getSharedPrefs().getBoolean("iap_first_purchase",true)) {
                        FireBaseAnalyticsManager.getInstance().LogFirstPurchaseEvent(Integer.parseInt(getPriceBySKU(last_purchase_sku)));
                        AppResources.getSharedPrefs().edit().putBoolean("iap_first_purchase",false).apply();
                    }
                }
                catch (Exception e){Log.d(AppResources.TAG,"exception: " + e.getMessage());}
            }


            @Override
            public void onValidateInAppFailure(String error) {
                Log.d(AppResources.TAG,"onValidateInAppFailure");
                FireBaseAnalyticsManager.getInstance().logEvent("AF_onValidateInAppFailure");
                // Only when remote config "scrap_invalidated_product" is "1" is the grant taken
                // back, and it is taken back for last_purchase_sku, the SKU most recently handled.
                if(RemoteConfigManager.getInstance().getString("scrap_invalidated_product").equals("1"))
                    scrapUserPackage(last_purchase_sku);
                AppResources.ShowToast(getCurrentActivity(),"Your purchase is invalid!",Toast.LENGTH_SHORT);
            }
        });


        // AppsFlyer is started only when remote config "enable_appsflyer" is "1"; otherwise
        // neither conversion data nor attribution callbacks arrive.
        if(RemoteConfigManager.getInstance().getString("enable_appsflyer").equals("1")){
            AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, this);
            AppsFlyerLib.getInstance().start(this);

        }
        setAccountId();

        // Both stored ad-load times are reset to 0 on every process start.
        AppResources.getSharedPrefs().edit().putLong("rv_load_time",0).apply();
        AppResources.getSharedPrefs().edit().putLong("int_load_time",0).apply();


        // Same lazy creation as getUserId_2: an id is generated only when none is stored, so later
        // launches keep the first one.
        if(AppResources.getSharedPrefs().getString(USER_ID_KEY,"").equals(""))
        {
            String UUID= Utills.getUniqueId();
            AppResources.getSharedPrefs().edit().putString(USER_ID_KEY,UUID).apply();

        }

    }

    private void setAccountId() {

        String id = AppResources.getSharedPrefs().getString(ACCOUNT_ID_STR_KEY,"");
        if (id.isEmpty()){

            UUID uuid = UUID.randomUUID();
            if(uuid != null){

                String idStr = uuid.toString().replace("-", "");
                AppResources.getSharedPrefs().edit().putString(ACCOUNT_ID_STR_KEY,idStr).apply();
            }
        }
    }

    /**
     * Builds the single billing client with pending purchases enabled and this class as purchase
     * listener. After setup succeeds it queries details for a fixed SKU list and asks for
     * purchases already owned. Setup failures and disconnects leave skuDetailsList unset.
     */
    private void startInAppConnection()
    {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    // A product can only be bought if its SKU is in this list, because
                    // startInAppPurchaseFlow launches only for SKUs found in the returned details.
                    // A SKU added to getPriceBySKU or getSKUByType also has to be added here.
                    List<String> skuList = new ArrayList<> ();
                    skuList.add("one_dollar_package");
                    skuList.add("five_dollar_package");
                    skuList.add("ten_dollar_package");
                    skuList.add("fifty_dollar_package");
                    skuList.add("hundred_dollar_package");
                    skuList.add("two_hundread_package");
                    skuList.add("l_2_sale");
                    skuList.add("l_3_sale");
                    skuList.add("l_4_sale");
                    skuList.add("l_5_sale");
                    skuList.add("l_6_sale");
                    skuList.add("l_7_sale");
                    skuList.add("l_8_sale");
                    skuList.add("l_9_sale");
                    skuList.add("l_10_sale");
                    skuList.add("premium_5_dollar_sale");
                    skuList.add("premium_3_dollar_sale");
                    skuList.add("premium_2_dollar_sale");
                    skuList.add("premium_8_dollar_sale");
                    skuList.add("premium_6_dollar_sale"); skuList.add("premium_7_dollar_sale");
                    skuList.add("premium_drones");
                    skuList.add("premium_heavy_machinery");
                    skuList.add("premium_entertainment");
                    skuList.add("premium_gambling");
                    skuList.add("premium_prime_time_campaign");
                    skuList.add("premium_global_talent_campaign");
                    skuList.add("premium_prop_uav");
                    skuList.add("premium_prop_driverless");
                    skuList.add("ceo_one_dollar_package");
                    skuList.add("ceo_five_dollar_package");
                    skuList.add("ceo_ten_dollar_package");
                    skuList.add("ceo_fifty_dollar_package");
                    skuList.add("ceo_hundred_dollar_package");
                    skuList.add("ceo_cash_two_dollar");
                    skuList.add("ceo_cash_five_dollar");
                    skuList.add("ceo_cash_ten_dollar");
                    skuList.add("premium_small_brand_package");

                    skuList.add("premium_army_prem_unit");

                    skuList.add("premium_prem_bitcoin_trade");
                    skuList.add("premium_big_brand_pack");
                    skuList.add("premium_concession");

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    // All products are queried as INAPP one-time items; handlePurchase consumes
                    // each one so it can be bought again.
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(),new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {

                            // On a non-OK answer the field keeps its old value, null on the first
                            // attempt.
                            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && MyApplication.this != null)
                            {
                                skuDetailsList = skuDetails;

                            }
                        }
                    });

                    // Returns in-app purchases the account still owns, e.g. bought but not
                    // consumed before the process ended. They go through the same grant path, so a
                    // reward missed earlier is granted at startup.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            HandlePurchases(list);
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }
    /**
     * Ignores a null list, and passes each purchase to handlePurchase without checking the query's
     * response code.
     */
    private void HandlePurchases(List<Purchase> list) {
        if(list == null)
        {
            return;
        }

        for(Purchase purchase : list)
        {
            handlePurchase(purchase);
        }
    }

    /**
     * Maps a Package type constant to its store SKU by a chain of checks. The CEO cash packs use
     * the literal types 20, 21 and 22. Any type that matches nothing falls back to
     * "one_dollar_package".
     */
    public static String getSKUByType(int pkg) {

        if(pkg == Package.STARTUP_PACKAGE)
            return "one_dollar_package";
        if(pkg == Package.ENTREPRENEUR_PACKAGE)
            return "five_dollar_package";
        if(pkg == Package.BUSINESS_PACKAGE)
            return "ten_dollar_package";
        if(pkg == Package.SUPER_TYCOON_PACKAGE)
            return "fifty_dollar_package";
        if(pkg == Package.MEGA_TYCOON_PACKAGE)
            return "hundred_dollar_package";
        if(pkg == Package.SUPER_MEGA_TYCOON_PACKAGE)
            return "two_hundread_package";
        if(pkg == Package.L_2_SALE_PACKAGE)
            return "l_2_sale";
        if(pkg == Package.L_3_SALE_PACKAGE)
            return "l_3_sale";
        if(pkg == Package.L_4_SALE_PACKAGE)
            return "l_4_sale";
        if(pkg == Package.L_5_SALE_PACKAGE)
            return "l_5_sale";
        if(pkg == Package.L_6_SALE_PACKAGE)
            return "l_6_sale";
        if(pkg == Package.L_7_SALE_PACKAGE)
            return "l_7_sale";
        if(pkg == Package.L_8_SALE_PACKAGE)
            return "l_8_sale";
        if(pkg == Package.L_9_SALE_PACKAGE)
            return "l_9_sale";
        if(pkg == Package.L_10_SALE_PACKAGE)
            return "l_10_sale";

        if(pkg == Package.STARTING_CEO)
            return "ceo_one_dollar_package";
        if(pkg == Package.PROMISING_CEO)
            return "ceo_five_dollar_package";
        if(pkg == Package.GROWTH_CEO)
            return "ceo_ten_dollar_package";
        if(pkg == Package.EXPERT_CEO)
            return "ceo_fifty_dollar_package";
        if(pkg == Package.SUPER_CEO)
            return "ceo_hundred_dollar_package";
        if(pkg == 20)
            return "ceo_cash_two_dollar";
        if(pkg == 21)
            return "ceo_cash_five_dollar";
        if(pkg == 22)
            return "ceo_cash_ten_dollar";


        return "one_dollar_package";
    }
    /**
     * Linear search of the loaded details; returns the store's formatted price string for the SKU,
     * or "" when the details are not loaded or the SKU is not among them.
     */
    public static String getLocalizedPriceBySKU(String sku) {
        if(skuDetailsList != null)
        {
            for(SkuDetails skuDetails : skuDetailsList)
            {
                if(skuDetails.getSku().equals(sku))
                {
                    return skuDetails.getPrice();
                }
            }
        }

        return "";
    }
    /**
     * The three accessors synchronize on the class, so a thread reading the activity sees the
     * latest value set by setCurrentActivity.
     */
    public static synchronized Context getAppContext()
    {
        return MyApplication.appContext;
    }
    public static synchronized void setCurrentActivity(Activity activity)
    {
        runningActivity = activity;
    }
    public static synchronized Activity getCurrentActivity()
    {
        return runningActivity;
    }
    public static void log(String message) {
        if (debug)
            Log.d(AppResources.TAG,message);
    }

    /**
     * The source is recorded and lastIAPPurchaseData cleared before the lookup, so both happen
     * even when the SKU is not found and no flow starts. The account id goes into the flow only
     * when one exists and remote config "use_account_id_in_iap" is "1". The result comes back
     * through onPurchasesUpdated.
     */
    public static void startInAppPurchaseFlow(String sku,int source) {
        iap_source = source;
        lastIAPPurchaseData = null;
        if(skuDetailsList != null) {
            for(SkuDetails skuDetails : skuDetailsList) {
                if (sku.equals(skuDetails.getSku())) {
                    last_purchase_sku = sku;
                    BillingFlowParams billingFlowParams;
                    String acc_id = AppResources.getSharedPrefs().getString(ACCOUNT_ID_STR_KEY,"");
                    if (!acc_id.isEmpty() && RemoteConfigManager.getInstance().
                            getString("use_account_id_in_iap").equals("1")){

                        billingFlowParams = BillingFlowParams.newBuilder().
                                setObfuscatedAccountId(acc_id).setSkuDetails(skuDetails).build();
                    }
                    else {
                        billingFlowParams = BillingFlowParams.newBuilder().
                                setSkuDetails(skuDetails).build();
                    }
                    // Launched on runningActivity, so a screen must have called setCurrentActivity
                    // first; break stops at the first matching SKU.
                    billingClient.launchBillingFlow(runningActivity, billingFlowParams);
                    break;
                }
            }
        }

    }
    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a Looper
     * thread such as the main thread. The animation is loaded against whatever activity is current
     * when the delay ends. The repeat count adds plays after the first, so times = 2 shakes three
     * times.
     */
    public static void startShakeAnimation(View view,long delay,int times) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shakeAnimation = AnimationUtils.loadAnimation(getCurrentActivity(),R.anim.shake);
                shakeAnimation.setRepeatCount(times);
                view.startAnimation(shakeAnimation);
            }
        },delay);



    }
    /**
     * Fades from invisible to fully visible over 400 ms and back, forever, until the view's
     * animation is cleared or replaced. The null check runs only when the delay ends.
     */
    public static void startBlinkAnimation(View view,long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(400); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);//reverse plays the fade back and forth
                anim.setRepeatCount(Animation.INFINITE);
                if(view != null)
                view.startAnimation(anim);
            }
        },delay);



    }
    /**
     * The synchronized lock covers only posting the runnable; the animation itself runs later on
     * the handler's thread. Hiding happens in onAnimationRepeat, so with hide_onfinish the view
     * becomes INVISIBLE at the end of the first cycle once repeat_count is at least 1. With
     * repeat_count 0 it is never hidden.
     */
    public static synchronized void startBlinkAnimationWithCount(View view,long delay,int repeatMode,int repeat_count,boolean hide_onfinish) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(400); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(repeatMode);
                anim.setRepeatCount(repeat_count);
                view.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        if(hide_onfinish)
                        {
                            if(view != null)
                                view.setVisibility(View.INVISIBLE);

                        }
                    }
                });
            }
        },delay);



    }

    /**
     * Grows the view from 70% to full size over 2 seconds around a point at 70% of its own width
     * and height, repeating without end; a null view is skipped when the delay ends.
     */
    public static void startScaleAnimation(View view,long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //zoom in zoom out
                ScaleAnimation scale = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f,
                        Animation.RELATIVE_TO_SELF, .7f, Animation.RELATIVE_TO_SELF, .7f);
                scale.setDuration(2000);
                //repeating indefinitely
                scale.setRepeatCount(ScaleAnimation.INFINITE);
                if(view != null)
                view.setAnimation(scale);
            }
        },delay);



    }

    /**
     * Only OK results with a list are handled; user cancellations and errors from the purchase
     * flow are ignored here.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null)
        {
            for(Purchase purchase : list)
            {
                handlePurchase(purchase);
            }
        }
    }
    /**
     * Handles only PURCHASED items and looks only at the first SKU of each. Non-premium SKUs are
     * granted through updateUserCoins; premium SKUs only tell SpecialItmesManager a sale was
     * bought. The item is then consumed and its receipt sent for validation. Everything is in one
     * try block with an empty catch, so an exception in any step skips the steps after it without
     * notice.
     */
    private void handlePurchase(Purchase purchase)
    {
        try {
            if(purchase.getPurchaseState() ==  Purchase.PurchaseState.PURCHASED)
            {
                isAfterIAP = true;

                if(!purchase.getSkus().get(0).startsWith("premium")){

                    updateUserCoins(purchase);
                }
                else{
                    SpecialItmesManager.getInstance().onSalePurchased();
                }


                // Consuming right after the grant lets the same product be bought again, and keeps
                // the startup query from returning it and granting it a second time.
                consumePurchase(purchase);

                // the receipt check answers for this purchase, also one restored at start
                last_purchase_sku = purchase.getSkus().get(0);
                HashMap<String, String> additionalParameters = new HashMap<String, String>();
                // The revenue sent is the whole-dollar figure from getPriceBySKU with the currency
                // fixed to "USD", not the localized store price. The validator listener registered
                // in onCreate receives the result.
                AppsflyerManager.validateAndLogInAppPurchase(getAppContext().getResources().getString(R.string.p_y_z),purchase.getSignature(),purchase.getOriginalJson(), getPriceBySKU(purchase.getSkus().get(0)),"USD", additionalParameters);
            }


        }
        catch (Exception e)
        {

        }

    }

    /**
     * Consumes by purchase token; the consume result is ignored, so a failed consume leaves the
     * item owned and the startup query will hand it to handlePurchase again.
     */
    private void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Fixed table of whole-dollar prices as strings, used for analytics values and AppsFlyer
     * revenue. For example "l_4_sale" through "l_10_sale" all return "15" and
     * "two_hundread_package" returns "300". An unknown SKU logs an error and returns "0". The
     * level-sale prices match the ones getCurrentSale sets.
     */
    public String getPriceBySKU(String sku)
    {
        if(sku.equals("one_dollar_package"))
        {
            return "1";
        }
        else  if(sku.equals("five_dollar_package"))
        {
            return "5";
        }
        else  if(sku.equals("ten_dollar_package"))
        {
            return "10";
        }
        else  if(sku.equals("fifty_dollar_package"))
        {
            return "50";
        }
        else  if(sku.equals("hundred_dollar_package"))
        {
            return "100";
        }
        else  if(sku.equals("two_hundread_package"))
        {
            return "300";
        }
        else  if(sku.equals("l_2_sale"))
        {
            return "3";
        }
        else  if(sku.equals("l_3_sale"))
        {
            return "10";
        }
        else  if(sku.equals("l_4_sale"))
        {
            return "15";
        }
        else  if(sku.equals("l_5_sale"))
        {
            return "15";
        }
        else  if(sku.equals("l_6_sale"))
        {
            return "15";
        }
        else  if(sku.equals("l_7_sale"))
        {
            return "15";
        }
        else  if(sku.equals("l_8_sale"))
        {
            return "15";
        }
        else  if(sku.equals("l_9_sale"))
        {
            return "15";
        }
        else  if(sku.equals("l_10_sale"))
        {
            return "15";
        }
        else  if(sku.equals("premium_5_dollar_sale"))
        {
            return "5";
        }
        else  if(sku.equals("premium_3_dollar_sale"))
        {
            return "3";
        }
        else  if(sku.equals("premium_2_dollar_sale"))
        {
            return "2";
        }
        else  if(sku.equals("premium_8_dollar_sale"))
        {
            return "8";
        }
        else  if(sku.equals("premium_6_dollar_sale"))
        {
            return "6";
        }
        else  if(sku.equals("premium_7_dollar_sale"))
        {
            return "7";
        }
        else  if(sku.equals("premium_drones"))
        {
            return "5";
        }
        else  if(sku.equals("premium_heavy_machinery"))
        {
            return "5";
        }
        else  if(sku.equals("premium_entertainment"))
        {
            return "10";
        }
        else  if(sku.equals("premium_gambling"))
        {
            return "10";
        }

        else  if(sku.equals("premium_prime_time_campaign"))
        {
            return "5";
        }
        else  if(sku.equals("premium_global_talent_campaign"))
        {
            return "6";
        }
        else  if(sku.equals("ceo_one_dollar_package"))
        {
            return "1";
        }
        else  if(sku.equals("ceo_five_dollar_package"))
        {
            return "5";
        }
        else  if(sku.equals("ceo_ten_dollar_package"))
        {
            return "10";
        }
        else  if(sku.equals("ceo_fifty_dollar_package"))
        {
            return "50";
        }
        else  if(sku.equals("ceo_hundred_dollar_package"))
        {
            return "100";
        }
        else  if(sku.equals("ceo_cash_two_dollar"))
        {
            return "2";
        }
        else  if(sku.equals("ceo_cash_five_dollar"))
        {
            return "5";
        }
        else  if(sku.equals("ceo_cash_ten_dollar"))
        {
            return "10";
        }
        else  if(sku.equals("premium_prop_driverless"))
        {
            return "10";
        }
        else  if(sku.equals("premium_prop_uav"))
        {
            return "10";
        }
        else  if(sku.equals("premium_small_brand_package"))
        {
            return "5";
        }

        else  if(sku.equals("premium_army_prem_unit"))
        {
            return "10";
        }

        else  if(sku.equals("premium_prem_bitcoin_trade"))
        {
            return "7";
        }
        else  if(sku.equals("premium_big_brand_pack"))
        {
            return "20";
        }
        else  if(sku.equals("premium_concession"))
        {
            return "10";
        }

        else {
            Log.e(AppResources.TAG, "getPriceBySKU not found! returning 0");
            return "0";
        }
    }


    /**
     * Reverses a grant for the given SKU. Dollar and level-sale packages call
     * updateUserDataAfterPurchase with true, where the grant path passes false. CEO packs call
     * DeductAsset with cash as the first argument and the tcoin amount as the second, the same
     * order as addCEOResource. Premium SKUs match no branch, so nothing is reversed, but the event
     * below is still logged.
     */
    private void scrapUserPackage(String last_sku) {


        if(last_sku.equals("one_dollar_package"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.STARTUP_PACKAGE,true);
        }
        else  if(last_sku.equals("five_dollar_package"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.ENTREPRENEUR_PACKAGE,true);
        }
        else  if(last_sku.equals("ten_dollar_package"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.TYCOON_PACKAGE,true);
        }
        else  if(last_sku.equals("fifty_dollar_package"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.SUPER_TYCOON_PACKAGE,true);
        }
        else  if(last_sku.equals("hundred_dollar_package"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.MEGA_TYCOON_PACKAGE,true);
        }
        else  if(last_sku.equals("two_hundread_package"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.SUPER_MEGA_TYCOON_PACKAGE,true);
        }
        else  if(last_sku.equals("l_2_sale"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_2_SALE_PACKAGE,true);
        }
        else  if(last_sku.equals("l_3_sale"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_3_SALE_PACKAGE,true);
        }
        else  if(last_sku.equals("l_4_sale"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_4_SALE_PACKAGE,true);
        }
        else  if(last_sku.equals("l_5_sale"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_5_SALE_PACKAGE,true);
        }
        else  if(last_sku.equals("l_6_sale"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_6_SALE_PACKAGE,true);
        }
        else  if(last_sku.equals("l_7_sale"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_7_SALE_PACKAGE,true);
        }

        else  if(last_sku.equals("l_8_sale"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_8_SALE_PACKAGE,true);
        }
        else  if(last_sku.equals("l_9_sale"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_9_SALE_PACKAGE,true);
        }
        else  if(last_sku.equals("l_10_sale"))
        {
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_10_SALE_PACKAGE,true);
        }

        else  if(last_sku.equals("ceo_one_dollar_package"))
        {
            CEOManager.getInstance().DeductAsset(0, 5);
        }
        else  if(last_sku.equals("ceo_five_dollar_package"))
        {
            CEOManager.getInstance().DeductAsset(0, 30);
        }
        else  if(last_sku.equals("ceo_ten_dollar_package"))
        {
            CEOManager.getInstance().DeductAsset(0, 100);
        }
        else  if(last_sku.equals("ceo_fifty_dollar_package"))
        {
            CEOManager.getInstance().DeductAsset(0, 420);
        }
        else  if(last_sku.equals("ceo_hundred_dollar_package"))
        {
            CEOManager.getInstance().DeductAsset(0, 1000);
        }
        else  if(last_sku.equals("ceo_cash_two_dollar"))
        {
            CEOManager.getInstance().DeductAsset(10000, 0);
        }
        else  if(last_sku.equals("ceo_cash_five_dollar"))
        {
            CEOManager.getInstance().DeductAsset(30000, 0);
        }
        else  if(last_sku.equals("ceo_cash_ten_dollar"))
        {
            CEOManager.getInstance().DeductAsset(100000, 0);
        }

        // The event name carries the SKU, e.g. "purchase_scrapped_l_3_sale".
        FireBaseAnalyticsManager.getInstance().logEvent("purchase_scrapped_" + last_sku);
    }

    /**
     * Grants the reward for a non-premium SKU. Dollar and level-sale packs record
     * lastIAPPurchaseData (dollar packs give no money reward) and update user data. CEO packs add
     * cash or tcoins through CEOManager and set the local increases used for the balance
     * animations. Dollar and sale packs leave both increases at 0, so they get only the toast.
     */
    private void updateUserCoins(Purchase purchase) {

        int cash_increase = 0,money_increase = 0;
        if(((String)purchase.getSkus().get(0)).equals("one_dollar_package"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.STARTUP_PACKAGE_GOLD_COINS_REWARD,0,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.STARTUP_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("five_dollar_package"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.ENTREPRENEUR_PACKAGE_GOLD_COINS_REWARD,0,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.ENTREPRENEUR_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("ten_dollar_package"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.BUSINESS_PACKAGE_GOLD_COINS_REWARD,0,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.TYCOON_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("fifty_dollar_package"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.SUPER_TYCOON_PACKAGE_GOLD_COINS_REWARD,0,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.SUPER_TYCOON_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("hundred_dollar_package"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.MEGA_TYCOON_PACKAGE_GOLD_COINS_REWARD,0,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.MEGA_TYCOON_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("two_hundread_package"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.SUPER_MEGA_TYCOON_PACKAGE_GOLD_COINS_REWARD,0,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.SUPER_MEGA_TYCOON_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("l_2_sale"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.L_2_SALE_PACKAGE_GOLD_COINS_REWARD,Package.L_2_SALE_PACKAGE_MONEY_REWARD,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_2_SALE_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("l_3_sale"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.L_3_SALE_PACKAGE_GOLD_COINS_REWARD,Package.L_3_SALE_PACKAGE_MONEY_REWARD,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_3_SALE_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("l_4_sale"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.L_4_SALE_PACKAGE_GOLD_COINS_REWARD,Package.L_4_SALE_PACKAGE_MONEY_REWARD,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_4_SALE_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("l_5_sale"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.L_5_SALE_PACKAGE_GOLD_COINS_REWARD,Package.L_5_SALE_PACKAGE_MONEY_REWARD,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_5_SALE_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("l_6_sale"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.L_6_SALE_PACKAGE_GOLD_COINS_REWARD,Package.L_6_SALE_PACKAGE_MONEY_REWARD,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_6_SALE_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("l_7_sale"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.L_7_SALE_PACKAGE_GOLD_COINS_REWARD,Package.L_7_SALE_PACKAGE_MONEY_REWARD,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_7_SALE_PACKAGE,false);
        }

        else  if(((String)purchase.getSkus().get(0)).equals("l_8_sale"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.L_8_SALE_PACKAGE_GOLD_COINS_REWARD,Package.L_8_SALE_PACKAGE_MONEY_REWARD,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_8_SALE_PACKAGE,false);
        }
        else  if(((String)purchase.getSkus().get(0)).equals("l_9_sale"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.L_9_SALE_PACKAGE_GOLD_COINS_REWARD,Package.L_9_SALE_PACKAGE_MONEY_REWARD,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_9_SALE_PACKAGE,false);

        }

        else  if(((String)purchase.getSkus().get(0)).equals("l_10_sale"))
        {
            lastIAPPurchaseData = new IAPPurchaseData(Package.L_10_SALE_PACKAGE_GOLD_COINS_REWARD,Package.L_10_SALE_PACKAGE_MONEY_REWARD,iap_source);
            AppResources.updateUserDataAfterPurchase(runningActivity,Package.L_10_SALE_PACKAGE,false);
        }

        else if( (((String)purchase.getSkus().get(0)).equals("ceo_one_dollar_package")) ){

            money_increase = 5;
            CEOManager.getInstance().addCEOResource(0,5);
        }

        else if( (((String)purchase.getSkus().get(0)).equals("ceo_five_dollar_package")) ){

            money_increase = 30;
            CEOManager.getInstance().addCEOResource(0,30);
        }

        else if( (((String)purchase.getSkus().get(0)).equals("ceo_ten_dollar_package")) ){

            money_increase = 70;
            CEOManager.getInstance().addCEOResource(0,70);
        }

        else if( (((String)purchase.getSkus().get(0)).equals("ceo_fifty_dollar_package")) ){

            money_increase = 420;
            CEOManager.getInstance().addCEOResource(0,420);
        }

        else if( (((String)purchase.getSkus().get(0)).equals("ceo_hundred_dollar_package")) ){

            money_increase = 1000;
            CEOManager.getInstance().addCEOResource(0,1000);

        }
        else if( (((String)purchase.getSkus().get(0)).equals("ceo_cash_two_dollar")) ){

            cash_increase = 10000;
            CEOManager.getInstance().addCEOResource(10000,0);

        }

        else if( (((String)purchase.getSkus().get(0)).equals("ceo_cash_five_dollar")) ){

            cash_increase = 30000;
            CEOManager.getInstance().addCEOResource(30000,0);

        }

        else if( (((String)purchase.getSkus().get(0)).equals("ceo_cash_ten_dollar")) ){

            cash_increase = 100000;
            CEOManager.getInstance().addCEOResource(100000,0);
        }



        // Any SKU starting with "ceo" sets the flag, cash and tcoin packs alike.
        if(((String)purchase.getSkus().get(0)).startsWith("ceo"))
            CEOManager.is_after_iap = true;

        // Effectively-final copies are needed because the runnables below capture them.
        int finalCash_increase = cash_increase;
        int finalMoney_increase = money_increase;
        // Posted to the main looper so the toast is shown on the UI thread whichever thread called
        // this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppResources.ShowToast(getCurrentActivity(), "Thanks for your purchase! items updated successfully", Toast.LENGTH_LONG);
            }
        });

        Handler handler = new Handler(Looper.getMainLooper());

        // After 500 ms the cash label counts up from the old balance to the new one: with 40000
        // cash after ceo_cash_five_dollar it runs from 10000 to 40000. Any exception from the view
        // lookup or the animation is caught and the animation skipped.
        if(cash_increase>0)
        {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        CEOManager.getInstance().startNumerAnimation(CEOManager.getInstance().getCashBalance() - finalCash_increase,
                                CEOManager.getInstance().getCashBalance(),
                                ((TextView) getCurrentActivity().findViewById(R.id.cash_balance)), true, "", "");

                    }catch (Exception e){

                    }
                }
            },500);

        }

        // Same as the cash animation, for the tcoin balance label; e.g. 1000 tcoins after
        // ceo_hundred_dollar_package counts up from 0 to 1000.
        if(money_increase>0)
        {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        CEOManager.getInstance().startNumerAnimation(CEOManager.getInstance().getTcoinsBalance() - finalMoney_increase,
                                CEOManager.getInstance().getTcoinsBalance(),
                                ((TextView) getCurrentActivity().findViewById(R.id.tcoin_balance)), false, "", "");

                    }catch (Exception e){

                    }
                }
            },500);

        }

        // Ads are switched off after every non-premium grant, before receipt validation answers.
        AppResources.setValueToShredPrefrences("show_adds",false);
    }

    /**
     * Builds a payment record from the company id, current level and entrance counter and sends it
     * through RestHttpClientUsage; a JSON error is only printed.
     */
    private void sendPayementDetails(int amount) {

        Payment payment = new Payment(AppResources.company_id,"",amount,AppResources.level, AppResources.app_entrance_counter,"");

        try {
            RestHttpClientUsage.UpdatePaymentsTable(payment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

            /**
             * Launches the billing flow for every detail matching the SKU, without recording the
             * source or last SKU, without the account id, and without stopping at the first match.
             */
            public static void testInApp(String sku) {
        if(skuDetailsList != null) {
            for(SkuDetails skuDetails : skuDetailsList) {
                if(sku.equals(skuDetails.getSku())) {
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails).build();
                    billingClient.launchBillingFlow(runningActivity,billingFlowParams);
                }
            }
        }
    }
    /**
     * currentTimeMillis minus elapsedRealtime estimates the wall-clock time of the last boot and
     * stays fixed until the clock is changed. A new baseline is taken when nothing is stored, when
     * stored uptime exceeds current uptime (a reboot), or when IS_AFTER_BOOT is set. Otherwise the
     * growth of that estimate since the last check is the drift. Example: boot estimate 1,000,000
     * ms, clock moved ahead one hour, so the drift is 3,600,000 ms, and if that exceeds the remote
     * limit a foul is raised.
     */
    public static void checkTimeDiffsFromLocaldevice()
    {
        if(AppResources.getSharedPrefs().getLong(PREV_SYS_TIME_KEY,0) == 0 || AppResources.getSharedPrefs().getLong(PREV_SYS_ELAPSED_TIME_KEY,0) == 0
                || AppResources.getSharedPrefs().getLong(PREV_SYS_ELAPSED_TIME_KEY,0) > SystemClock.elapsedRealtime()
                || AppResources.getSharedPrefs().getBoolean(IS_AFTER_BOOT,false))
        {
            AppResources.getSharedPrefs().edit().putLong(PREV_SYS_TIME_KEY,System.currentTimeMillis() - SystemClock.elapsedRealtime()).apply();
            AppResources.getSharedPrefs().edit().putLong(PREV_SYS_ELAPSED_TIME_KEY,SystemClock.elapsedRealtime()).apply();
            AppResources.getSharedPrefs().edit().putBoolean(IS_AFTER_BOOT,false).apply();

            return;
        }
        else
        {
           // The drift is in milliseconds and is compared with the remote config value as it
           // stands. Moving the clock back gives a negative drift, so only forward changes raise a
           // foul.
           long current_weak_credit =  System.currentTimeMillis() - SystemClock.elapsedRealtime() - AppResources.getSharedPrefs().getLong(PREV_SYS_TIME_KEY , 0);
           // A non-numeric "interval_for_time_change" makes parseLong throw NumberFormatException
           // out of this method.
           long max_allowd_diff_by_seconds = Long.parseLong(RemoteConfigManager.getInstance().getString("interval_for_time_change"));
            if(current_weak_credit > max_allowd_diff_by_seconds)
            {
                Log.d(AppResources.TAG,"raising foul!");
                raiseTimeManiFoul();
                // This write is replaced by the one at the end of the method, which runs on this
                // branch too.
                AppResources.getSharedPrefs().edit().putLong(PREV_SYS_TIME_KEY,System.currentTimeMillis() + SystemClock.elapsedRealtime()).apply();
                AppResources.getSharedPrefs().edit().putBoolean(SHOULD_CHECK_SERVER_TIME_MAN,false).apply();
            }

        }
        // The boot estimate is stored again after every check, so each drift is measured from the
        // previous check and a single clock change is counted once. PREV_SYS_ELAPSED_TIME_KEY is
        // written only on the baseline branch, so reboot detection compares with the uptime at the
        // last baseline.
        AppResources.getSharedPrefs().edit().putLong(PREV_SYS_TIME_KEY,System.currentTimeMillis() - SystemClock.elapsedRealtime()).apply();


    }

    /**
     * Adds one to the stored foul count. The warning shows when remote config
     * "show_time_mani_warn_dialog" is "1" and the count has reached the threshold. The foul is
     * then reported to the server, whose ban answer arrives at onBanInformationReceived, and that
     * answer resets the count to 0.
     */
    private static void raiseTimeManiFoul() {
        FireBaseAnalyticsManager.getInstance().logEvent("time_mani_foul");
        int foul = AppResources.getSharedPrefs().getInt(TIME_MANI_FOUL_KEY,0) + 1;
        AppResources.getSharedPrefs().edit().putInt(TIME_MANI_FOUL_KEY,foul).apply();
        if(RemoteConfigManager.getInstance().getString("show_time_mani_warn_dialog").equals("1")
                && foul >= MAX_NUM_FOR_TIME_MANIPULATION_WARNING ) {
            if (RemoteConfigManager.getInstance().getString("show_time_mani_warn_dialog").equals("1")){
                showWarningDialog("WARNING! changing time for gaining faster growth is prohibited and may result in getting banned");
            }
            FireBaseAnalyticsManager.getInstance().logEvent("time_mani_warn_dialog");
        }
        try {
            RestHttpClientUsage.updateTimeManiupulatioFoul((IBannedInformationReceived)appContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reuses the onboarding dialog layout: it hides the address view, puts the warning in the
     * assistant text and turns the action button into a red confirm button. With cancel-on-touch
     * and back disabled, only that button closes it. Any exception while building or showing it
     * leaves no dialog on screen.
     */
    private static void showWarningDialog(String text) {
        try {
            final Dialog dialog = warning_dialog = new Dialog(getCurrentActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_on_board);



            TextView address_TV = ((TextView) dialog.findViewById(R.id.address));
            address_TV.setVisibility(View.INVISIBLE);
            ((TextView) dialog.findViewById(R.id.assistant_text)).setText(text);
            Button button = ((Button) dialog.findViewById(R.id.build_BT));
            button.setText(getAppContext().getResources().getString(R.string.confirm));
            button.setBackgroundColor(Color.RED);

            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
        }
    }
    /**
     * Builds the level sale shown to the user: the localized price comes from "l_<level>_sale",
     * and levels above 10 use l_10_sale. Levels 2 to 9 get their own rewards, and 10 to 15 share
     * level 10's. At level 1 or above 15 the coins, money and price keep the Sale defaults, and
     * level 1 gets an empty localized price because "l_1_sale" is not a queried SKU. Example:
     * level 12 reads l_10_sale, gets L_10 rewards and price 15.
     */
    public static Sale getCurrentSale()
    {
        Sale currentSale = new Sale();
        currentSale.localized_price = getLocalizedPriceBySKU("l_" + AppResources.level +"_sale");

         if(AppResources.level > 10)
             currentSale.localized_price = getLocalizedPriceBySKU("l_" + 10 +"_sale");

        switch (AppResources.level) {

            case 2:
                currentSale.coins=Package.L_2_SALE_PACKAGE_GOLD_COINS_REWARD;
                currentSale.money=Package.L_2_SALE_PACKAGE_MONEY_REWARD;
                currentSale.price=3;
                break;
            case 3:
                currentSale.coins=Package.L_3_SALE_PACKAGE_GOLD_COINS_REWARD;
                currentSale.money=Package.L_3_SALE_PACKAGE_MONEY_REWARD;
                currentSale.price=10;
                break;
            case 4:
                currentSale.coins=Package.L_4_SALE_PACKAGE_GOLD_COINS_REWARD;
                currentSale.money=Package.L_4_SALE_PACKAGE_MONEY_REWARD;
                currentSale.price=15;
                break;
            case 5:
                currentSale.coins=Package.L_5_SALE_PACKAGE_GOLD_COINS_REWARD;
                currentSale.money=Package.L_5_SALE_PACKAGE_MONEY_REWARD;
                currentSale.price=15;
                break;
            case 6:
                currentSale.coins=Package.L_6_SALE_PACKAGE_GOLD_COINS_REWARD;
                currentSale.money=Package.L_6_SALE_PACKAGE_MONEY_REWARD;
                currentSale.price=15;
                break;
            case 7:
                currentSale.coins=Package.L_7_SALE_PACKAGE_GOLD_COINS_REWARD;
                currentSale.money=Package.L_7_SALE_PACKAGE_MONEY_REWARD;
                currentSale.price=15;
                break;
            case 8:
                currentSale.coins=Package.L_8_SALE_PACKAGE_GOLD_COINS_REWARD;
                currentSale.money=Package.L_8_SALE_PACKAGE_MONEY_REWARD;
                currentSale.price=15;
                break;
            case 9:
                currentSale.coins=Package.L_9_SALE_PACKAGE_GOLD_COINS_REWARD;
                currentSale.money=Package.L_9_SALE_PACKAGE_MONEY_REWARD;
                currentSale.price=15;
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                currentSale.coins=Package.L_10_SALE_PACKAGE_GOLD_COINS_REWARD;
                currentSale.money=Package.L_10_SALE_PACKAGE_MONEY_REWARD;
                currentSale.price=15;
                break;
        }

        return currentSale;
    }

    /**
     * A positive remaining time, or the -99 value, counts as banned: the flag is stored, a
     * time-change ban raises the stored ban count, and the foul count goes back to 0. The first
     * ban opens the dialog and later answers only refresh its text. When the ban is over and a
     * dialog exists, the flag is cleared and a blinking "over" message is shown, but the dialog
     * stays open. Without a dialog, this branch leaves the stored flag unchanged.
     */
    @Override
    public void onBanInformationReceived(long ban_left_time, boolean isTimeMani) {

        if(ban_left_time > 0 || ban_left_time == -99) {
            AppResources.getSharedPrefs().edit().putBoolean(IS_BANNED_KEY,true).apply();

            if(isTimeMani) {
                int num_of_previously_banned_for_time_mani = AppResources.getSharedPrefs().getInt(NUM_OF_PREVIOUSLY_BANNED_FOR_TIME_MANI_KEY,0);
                num_of_previously_banned_for_time_mani++;
                AppResources.getSharedPrefs().edit().putInt(NUM_OF_PREVIOUSLY_BANNED_FOR_TIME_MANI_KEY,num_of_previously_banned_for_time_mani).apply();
            }
            AppResources.getSharedPrefs().edit().putInt(TIME_MANI_FOUL_KEY,0).apply();
            if(banned_dialog == null) {
                showBannedDialog(ban_left_time);
            }
            else
                setBannedDialogTime(ban_left_time);
        }
        else
        {
            if(banned_dialog != null) {
                AppResources.getSharedPrefs().edit().putBoolean(IS_BANNED_KEY , false).apply();
                TextView bu = banned_dialog.findViewById(R.id.additional_data);
                bu.setText(getAppContext().getResources().getString(R.string.ban_period_is_over));
                startBlinkAnimation(bu,1000);
            }

        }
    }

    /**
     * banned_dialog must already exist. -99 shows no time; under 3,600,000 ms shows the "less than
     * an hour" text. Otherwise the hours are truncated, so 9,000,000 ms (2.5 h) shows "about 2
     * hours". A ban-over notification is scheduled only for positive times.
     */
    public static void setBannedDialogTime(long ban_left_time) {
        TextView tv = banned_dialog.findViewById(R.id.ban_time);
        if (ban_left_time == -99) {
            tv.setText("");

        } else if (ban_left_time < 1000 * 60 * 60) {
            tv.setText(getAppContext().getResources().getString(R.string.ban_time_left_less_than_an_hour));
        } else {
            long hours = TimeUnit.MILLISECONDS.toHours(ban_left_time);
            tv.setText(getAppContext().getResources().getString(R.string.ban_time_left_about) + " " + hours + " " + getAppContext().getResources().getString(R.string.hours));
        }
        if(ban_left_time > 0)
            LocalPushNotificationsManager.getInstance().scedualeBanOverNot(ban_left_time);

    }

    /**
     * Needs a current activity as host. The dialog cannot be cancelled by touch or back, so it can
     * only be left through its two buttons: contact opens the appeal email, and close marks the
     * exit, finishes the activity and ends the process with System.exit(0).
     */
    public static void showBannedDialog(long ban_left_time) {

        banned_dialog = new Dialog(getCurrentActivity());
        banned_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        banned_dialog.setContentView(R.layout.banned_dialog);

        TextView tv = banned_dialog.findViewById(R.id.ban_time);
        Button contact = banned_dialog.findViewById(R.id.contact);
        Button close = banned_dialog.findViewById(R.id.close_game);
        TextView bu = banned_dialog.findViewById(R.id.additional_data);
        setBannedDialogTime(ban_left_time);

        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBanAppeal();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitNotifier.getInstance().doExit(true);
                getCurrentActivity().finish();
                System.exit(0);

            }
        });

        banned_dialog.setCanceledOnTouchOutside(false);
        banned_dialog.setCancelable(false);
        banned_dialog.show();
        LocalPushNotificationsManager.getInstance().scedualeBanOverNot(ban_left_time);

    }
    /**
     * Builds an email intent to the support address, whose subject carries the company id and
     * installed versionCode (0 if the package lookup fails). It is opened through a chooser, and a
     * toast is shown if no app can handle email.
     */
    private static void openBanAppeal(){
        Intent Email = new Intent(Intent.ACTION_SEND);
        Email.setType("message/rfc822");
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@tycoon-game.example"});
        Context appContext = getAppContext();
        int currentVersionCode = 0;
        PackageManager manager = appContext.getPackageManager();
        try {
            PackageInfo info = appContext.getPackageManager().
                    getPackageInfo(appContext.getPackageName(), 0);
            currentVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Email.putExtra(Intent.EXTRA_SUBJECT, "Ban appeal Tycoon Business Game ID: " + AppResources.company_id + " VERSION: " + currentVersionCode);
        Email.putExtra(Intent.EXTRA_TEXT, "");
        try {
            getCurrentActivity().startActivity(Intent.createChooser(Email, "Send mail..."));
        }
        catch (android.content.ActivityNotFoundException ex) {
            AppResources.ShowToast(getCurrentActivity(),getAppContext().getResources().getString(R.string.there_are_no_email_clients_installed),0);

        }

    }

    /**
     * Builds the Google Play store listing address from this app's package name.
     */
    public static String getAppStoreURL() {
        return "https://play.google.com/store/apps/details?id=" + getAppContext().getPackageName();
    }

    /**
     * Returns the stored user id, creating and saving one first if none is stored, so every caller
     * after the first gets the same value.
     */
    public static String getUserId_2() {
        if(AppResources.getSharedPrefs().getString(USER_ID_KEY,"").equals(""))
        {
            String UUID= Utills.getUniqueId();
            AppResources.getSharedPrefs().edit().putString(USER_ID_KEY,UUID).apply();

        }
        return AppResources.getSharedPrefs().getString(USER_ID_KEY,"");
    }
}

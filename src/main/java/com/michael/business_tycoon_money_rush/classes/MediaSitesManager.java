/*
 * Runs the media-site part of the game: a map-marker dialog that lets the player into a media site
 * once they reach the level gate, and a purchase dialog where they pick a spend and, for broadcast
 * campaigns, a target country. A purchase takes the money, records the campaign's cost and country
 * on a TimedCompletion and hands it to TimedCompletionManager. Finished campaigns are kept as JSON
 * in the "media" preferences file. checkForFinishedMediaCampaigns reads that list back and shows
 * one reward dialog per entry. Each reward dialog marks its entry claimed and rewrites the stored
 * list, so only unclaimed entries are kept.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;
import com.michael.business_tycoon_money_rush.screens.WorldSiteMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaSitesManager {

    public final static String OMNICOM_GROUP_UNITED_STATES_NEW_YORK = "Omnicom Group United States";
    public static final String AMERICAN_BROADCASTING_COMPANY_ABC = "American Broadcasting Company";
    public final static String SOCIAL_MEDIA_CAMPAIGN = "Social Media Advertising Campaign";
    public static final String CELEBRITY_CAMPAIGN = "Celebrity Advertising Campaign";
    public static final String GLOBAL_TALENT_CAMPAIGN = "Global Celebrity Talent Campaign";
    public static final String NATIONAL_PRIME_TIME = "Prime Time National TV Campaign";
    public final static String TV_CAMPAIGN = "TV Advertising Campaign";
    public final static String LOCAL_PRESS_CONFERENCE = "Press Advertising Campaign";
    /**
     * Floor for a campaign's spend; the seek bar snaps back to it and the buy button is hidden
     * when money or max deal size is below it.
     */
    public final static int MIN_CAMPAIGN_COST = 200_000_000;

    public final static int LEVEL_FOR_MEDIA = 9;

    /**
     * Campaign catalogue keyed by site name; the keys are the same strings used as marker titles,
     * so a marker's title can be used directly with getCampaigns. Each site lists three campaigns.
     * The talent campaign needs one level more than the rest, and only the talent and prime-time
     * entries carry a non-empty SpecialItmesManager key.
     */
    public static final Map<String,List<CampaignItem>> siteCampaigns = new HashMap<String,List<CampaignItem>>() {{
        put(OMNICOM_GROUP_UNITED_STATES_NEW_YORK, new ArrayList<CampaignItem>() {{
            add(new CampaignItem(SOCIAL_MEDIA_CAMPAIGN,0,"Run a social digital media campaign",LEVEL_FOR_MEDIA,
                    "Social Media", R.drawable.campaign_social_media_,""));
            add(new CampaignItem(CELEBRITY_CAMPAIGN,0,"Run a celebrity campaign",LEVEL_FOR_MEDIA,
                    "Celebrity Campaign", R.drawable.campaign_celebrity,""));
            add(new CampaignItem(GLOBAL_TALENT_CAMPAIGN,0,"Run a global \"talent\" celebrity campaign",LEVEL_FOR_MEDIA + 1,
                    "Talent campaign", R.drawable.celebrity_talent_campaign,SpecialItmesManager.GLOBAL_CELEBRITY_CAMPAIGN_KEY));
        }});
        put(AMERICAN_BROADCASTING_COMPANY_ABC, new ArrayList<CampaignItem>() {{
            add(new CampaignItem(TV_CAMPAIGN,0,"Run a TV advertising Campaign",LEVEL_FOR_MEDIA,
                    "TV Campaign", R.drawable.campaign_tv,""));
            add(new CampaignItem(LOCAL_PRESS_CONFERENCE,0,"Run Press Advertising Campaign",LEVEL_FOR_MEDIA,
                    "Press Advertising Campaign", R.drawable.campaign_local_press,""));
            add(new CampaignItem(NATIONAL_PRIME_TIME,0,"Run a targeted campaign on national tv prime time",LEVEL_FOR_MEDIA,
                    "Prime time TV campaign", R.drawable.prime_time_tv_campaign,SpecialItmesManager.PRIME_TIME_CAMPAIGN_KEY));
        }});
    }};

    /**
     * 86,400,000 ms / 2 = 43,200,000 ms, i.e. 12 hours.
     */
    public static long FINISH_NOW_MIN_TIME = (1000 * 60 * 60 * 24) / 2;
    public static String MEDIA_SITES_TIME_REDUCE_RV_KEY = "media_time_reduce_rv";
    private static final int MAX_RV_PER_SESSION = 5;

    /**
     * 86,400,000 ms / 6 = 14,400,000 ms, i.e. 4 hours.
     */
    public static long RV_TIME_DEDUCTION = (1000 * 60 * 60 * 24) / 6;

    public static void showMarkerDialog(final Context context, Marker marker) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enter_media_site);

        TextView tvName = (TextView) dialog.findViewById(R.id.tvName);
        TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        ImageView ivImage = (ImageView) dialog.findViewById(R.id.ivImage);
        Button btnEnter = (Button) dialog.findViewById(R.id.btnEnter);

        final String title = marker.getTitle();
        // The site is found by the marker's title, and its snippet and image fill the dialog.
        WorldSiteItem site = AppResources.getWorldSiteByName(title);

        tvName.setText(title);
        tvDescription.setText(site.snippet);
        ivImage.setImageResource(AppResources.getSiteImageByType(title));

        // Below the gate the button is disabled and shows the required level, and no click
        // listener is attached.
        if (AppResources.level < 9) {
            btnEnter.setEnabled(false);
            btnEnter.setText(MyApplication.getAppContext().getResources().getString(R.string.require_level) + " " + LEVEL_FOR_MEDIA);
        } else {
            btnEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WorldSiteMedia.class);
                    // The marker title goes to WorldSiteMedia as the "siteName" extra.
                    intent.putExtra("siteName",title);
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });
        }

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public static int getMaxRVPerSession() {
        // The value comes from remote config as a string, and Integer.parseInt throws
        // NumberFormatException if it is not a plain integer.
        return Integer.parseInt(RemoteConfigManager.getInstance().getString("media_max_session_rv"));
    }

    public static List<CampaignItem> getCampaigns(String site) {
        // Returns null for a name that is not a key of siteCampaigns.
        return siteCampaigns.get(site);
    }

    public static void showCampaignDialog(final Context con, final CampaignItem campaignItem) {
        final Dialog dialog = new Dialog(con);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.campaign_dialog);

        TextView tvName = (TextView) dialog.findViewById(R.id.tvName);
        final TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        final TextView tvAmount = (TextView) dialog.findViewById(R.id.tvAmount);
        final TextView tvCampaignInfo = (TextView) dialog.findViewById(R.id.tvCampaignInfo);
        ImageView ivImage = (ImageView) dialog.findViewById(R.id.ivImage);
        final SeekBar sbAmount = (SeekBar) dialog.findViewById(R.id.sbAmount);
        Button btnAction = (Button) dialog.findViewById(R.id.btnAction);
        LinearLayout llTargeting = (LinearLayout) dialog.findViewById(R.id.llTargetingContainer);
        final Spinner spnrCountries = (Spinner) dialog.findViewById(R.id.spnrCountries);

        tvName.setText(campaignItem.name);
        tvDescription.setText(campaignItem.description);
        ivImage.setImageResource(campaignItem.image);
        // Only the three broadcast campaigns (TV, press, prime time) show the country selector,
        // and only they fill the spinner. For the other campaigns the spinner has no adapter.
        if (!campaignItem.name.equals(TV_CAMPAIGN) && !campaignItem.name.equals(LOCAL_PRESS_CONFERENCE) && !campaignItem.name.equals(NATIONAL_PRIME_TIME)){
            llTargeting.setVisibility(View.GONE);
        } else {
            llTargeting.setVisibility(View.VISIBLE);
            populateCountriesSpinner(con,spnrCountries);
        }

        // Both the player's cash and their max deal size must reach the minimum. Otherwise the
        // dialog only shows the minimum in red and leaves no way to buy.
        if (AppResources.getMaxDealSize() < MIN_CAMPAIGN_COST || AppResources.getMoney() < MIN_CAMPAIGN_COST) {
            tvAmount.setText("Campaign cost is minimum $" + AppResources.formatAsMoney(MIN_CAMPAIGN_COST));
            tvAmount.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            btnAction.setVisibility(View.GONE);
            sbAmount.setEnabled(false);
            spnrCountries.setEnabled(false);
        } else {
            // The slider's top is the smaller of cash and max deal size, because SeekBar works in
            // int. Anything above Integer.MAX_VALUE (2,147,483,647) is cut to 2,000,000,000, which
            // keeps each possible spend within int.
            long maxProgress = AppResources.getMoney();
            if (AppResources.getMaxDealSize() < maxProgress) {
                maxProgress = AppResources.getMaxDealSize();
            }
            if (maxProgress > Integer.MAX_VALUE) {
                maxProgress = 2_000_000_000;
            }
            sbAmount.setMax((int) maxProgress);
            // The progress is set before the listener is attached, so the listener does not fire
            // here and the label is filled by hand on the next line.
            sbAmount.setProgress(MIN_CAMPAIGN_COST);
            tvAmount.setText(String.format("$%s",AppResources.formatAsMoney(MIN_CAMPAIGN_COST)));
        }

        sbAmount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are clamped. Setting the progress back to the minimum
                // calls this listener again with the minimum, and that call updates the label.
                if (fromUser && progress < MIN_CAMPAIGN_COST) {
                    seekBar.setProgress(MIN_CAMPAIGN_COST);
                    return;
                }
                tvAmount.setText(String.format("$%s",AppResources.formatAsMoney(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spend is whatever the slider shows at click time, which is at least
                // MIN_CAMPAIGN_COST once a drag has been clamped.
                AppResources.substractUser(sbAmount.getProgress(), 0, 0);
                AppResources.playSound(con, "buy");

                AppResources.ShowToast(con, String.format("%s %s",campaignItem.name,
                        MyApplication.getAppContext().getResources().getString(R.string.campaign_started_successfully)), Toast.LENGTH_SHORT);

                // Start and end both come from ServerTimeManager. The duration is what
                // TimedCompletionManager gives for a media campaign.
                TimedCompletion timedTask = new TimedCompletion(campaignItem.name, 1, ServerTimeManager.getInstance().getTime(),
                        ServerTimeManager.getInstance().getTime() + TimedCompletionManager.getInstance().getTimeForFinish(TimedCompletionManager.TYPE_MEDIA_CAMPAIGN,-1L),
                        TimedCompletionManager.TYPE_MEDIA_CAMPAIGN, campaignItem.name);

                // The cost and target country are stored on the task because the completion reward
                // is computed from them later.
                timedTask.media_cost = sbAmount.getProgress();
                // For campaigns that do not target a country the spinner has no adapter and can
                // return null, so an empty string is stored.
                timedTask.media_targeting_country = spnrCountries.getSelectedItem() == null ? "" : spnrCountries.getSelectedItem().toString();
                timedTask.ui_index = 0;

                // The task is registered with the manager before start() is called on it.
                TimedCompletionManager.getInstance().addTimedTask(timedTask);
                timedTask.start();

                // Broadcast campaigns set "tar_cam_star", the others set "bra_cam_star". Every
                // purchase also adds one to "cam_star_num".
                if (campaignItem.name.equals(TV_CAMPAIGN) || campaignItem.name.equals(LOCAL_PRESS_CONFERENCE) || campaignItem.name.equals(NATIONAL_PRIME_TIME)){
                    AppResources.getSharedPrefs().edit().putBoolean("tar_cam_star",true).apply();
                } else {
                    AppResources.getSharedPrefs().edit().putBoolean("bra_cam_star",true).apply();
                }

                AppResources.getSharedPrefs().edit().putInt("cam_star_num",AppResources.getSharedPrefs().getInt("cam_star_num",0) + 1).apply();

                dialog.cancel();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Builds on MyApplication.getCurrentActivity(). Any exception thrown inside is swallowed, so
     * if it happens before the claim step no dialog appears and the entry stays stored as
     * unclaimed.
     */
    private static void showCampaignCompletedDialog(final CompletedCampaignItem completedAd, final List<CompletedCampaignItem> completedCampaigns) {
        try{
            final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.campaign_completed_dialog);

            TextView tvName = (TextView) dialog.findViewById(R.id.tvName);
            TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
            TextView tvPrizeName = (TextView) dialog.findViewById(R.id.tvPrizeName);
            TextView tvPrizeValue = (TextView) dialog.findViewById(R.id.tvPrizeValue);
            TextView tvExposureValue = (TextView) dialog.findViewById(R.id.tvExposureValue);
            ImageView ivImage = (ImageView) dialog.findViewById(R.id.ivImage);
            Button btnAction = (Button) dialog.findViewById(R.id.btnAction);

            CampaignItem campaignItem = getCampaignItem(completedAd.name);
            tvName.setText(campaignItem.name);
            ivImage.setImageResource(campaignItem.image);
            tvDescription.setText(String.format("%s completed!",campaignItem.name));

            // Brand campaigns pay prestige points at one point per 50,000,000 spent, or per
            // 25,000,000 for the talent campaign. Integer division truncates, so 240,000,000 spent
            // gives 4 points, or 9 for talent. The research bonus comes next, then randomisation.
            // At level 7 or above a CEO bonus is added, and the total goes into "prestige_points".
            if (campaignItem.name.equals(SOCIAL_MEDIA_CAMPAIGN) || campaignItem.name.equals(CELEBRITY_CAMPAIGN) || campaignItem.name.equals(GLOBAL_TALENT_CAMPAIGN)){
                tvPrizeName.setText("Brand Points Earned");
                int points;
                if (!campaignItem.name.equals(GLOBAL_TALENT_CAMPAIGN)) {
                    points = completedAd.media_cost / 50_000_000;
                }else{
                    points = completedAd.media_cost / 25_000_000;
                }
                points += getPointsToAddFromResearch(campaignItem.name,points);
                points = randomizePoints(points);
                if (AppResources.level >= 7){
                    points += Utills.calculatePercentInUnits(CEOManager.getInstance().getImprovementPercentByStudyField(3,false),points);
                }
                AppResources.setValueToShredPrefrences("prestige_points", AppResources.getSharedPrefs().getLong("prestige_points",0) + points);
                tvPrizeValue.setText(AppResources.formatAsMoney(points));
            }else if (campaignItem.name.equals(TV_CAMPAIGN) || campaignItem.name.equals(LOCAL_PRESS_CONFERENCE) || campaignItem.name.equals(NATIONAL_PRIME_TIME)){
                tvPrizeName.setText(String.format("%s Relation Points Earned",completedAd.media_targeting_country));
                int points;
                if (!campaignItem.name.equals(NATIONAL_PRIME_TIME)) {
                    points = completedAd.media_cost / CountriesManager.getInstance().getStepSizeByCountry(completedAd.media_targeting_country,0);
                }else{
                    points = completedAd.media_cost / (int)(CountriesManager.getInstance().getStepSizeByCountry(completedAd.media_targeting_country,0) * 0.5);
                }
                points += getPointsToAddFromResearch(campaignItem.name,points);
                points = randomizePoints(points);
                CountriesManager.getInstance().updateRelationProgress(completedAd.media_targeting_country,points);
                tvPrizeValue.setText(AppResources.formatAsMoney(points));
            }

            // The entry is claimed and the stored list rewritten before the dialog is shown, so
            // the reward is not paid again even if the dialog is never dismissed.
            completedAd.is_claimed = true;
            writeUnclaimedCampaigns(completedCampaigns);
            // The exposure figure is a fresh random number used only for display and is not stored
            // anywhere.
            tvExposureValue.setText(String.format("%s people",AppResources.formatAsMoney(AppResources.randInt(15_000_000, 450_000_000))));

            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            // The dialog can only be closed with its button, not by back or an outside touch.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        }catch (Exception ignored){
        }

    }

    /**
     * Picks a random value around points, using a spread from Utills.calculatePercentInUnits(20,
     * points). The lower bound is clamped at 0.
     */
    private static int randomizePoints(int points) {
        int randInt = Utills.calculatePercentInUnits(20,points);
        int startValue = points - randInt;
        return AppResources.randInt(startValue < 0 ? 0 : startValue, points + randInt);
    }

    /**
     * The research level times 5 is the percent argument, so research level 3 passes 15. A name
     * with no research mapping uses index 0.
     */
    private static int getPointsToAddFromResearch(String name, int points) {
        int rIndex = getResearchItemByCampaignName(name);
        int rLevel = AppResources.getLevelByResearchType(rIndex);
        return Utills.calculatePercentInUnits(rLevel * 5,points);
    }

    /**
     * Maps a campaign name to the research index read by AppResources.getLevelByResearchType. The
     * talent campaign shares its index with the celebrity campaign, and the broadcast campaigns
     * share one index.
     */
    private static int getResearchItemByCampaignName(String name) {
        if (name.equals(SOCIAL_MEDIA_CAMPAIGN)){
            return 69;
        }
        if (name.equals(CELEBRITY_CAMPAIGN) || name.equals(GLOBAL_TALENT_CAMPAIGN)){
            return 70;
        }
        if (name.equals(TV_CAMPAIGN) || name.equals(LOCAL_PRESS_CONFERENCE) || name.equals(NATIONAL_PRIME_TIME)){
            return 71;
        }
        return 0;
    }

    /**
     * Lists countries in CountriesManager's order, by name. The selected name is later used to
     * look up the step size and the relation progress.
     */
    private static void populateCountriesSpinner(Context con, Spinner spinner){
        List<String> countries = new ArrayList<>();
        for (CountryData data : CountriesManager.getInstance().countries){
            countries.add(data.name);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(con, android.R.layout.simple_spinner_item, countries);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Returns at once when nothing has ever been stored. Each item gets its own dialog, and all of
     * them share one list object, so every rewrite includes the claims made by the dialogs built
     * before it.
     */
    public static void checkForFinishedMediaCampaigns() {
        final List<CompletedCampaignItem> activeMedia = getCompletedCampaignItems(MyApplication.getCurrentActivity());
        if (activeMedia == null){
            return;
        }
        for (final CompletedCampaignItem jv : activeMedia){
            showCampaignCompletedDialog(jv,activeMedia);
        }
    }

    /**
     * Keeps only the entries not yet claimed and overwrites the stored list with them. Claimed
     * entries are dropped from storage rather than kept with a flag.
     */
    public static void writeUnclaimedCampaigns(List<CompletedCampaignItem> completedCampaigns) {
        List<CompletedCampaignItem> updateUnclaimed = new ArrayList<>();
        for (CompletedCampaignItem it : completedCampaigns){
            if (!it.is_claimed){
                updateUnclaimed.add(it);
            }
        }
        saveCompletedCampaignItems(MyApplication.getCurrentActivity(),updateUnclaimed);
    }

    public static List<CompletedCampaignItem> getCompletedCampaignItems(Activity context) {
        SharedPreferences prefs = context.getSharedPreferences("media", Context.MODE_PRIVATE);
        // Returns null, not an empty list, when the "media" key has never been written.
        String json = prefs.getString("media", null);
        return create(json);
    }

    public static void saveCompletedCampaignItems(Context context, List<CompletedCampaignItem> completedCampaignItems) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("media", Context.MODE_PRIVATE);
            // commit() writes synchronously. A failure is only logged, and the previous stored
            // list is kept.
            prefs.edit().putString("media", serialize(completedCampaignItems)).commit();
        } catch (Exception e) {
            Log.i("Share preferences media", "Create completed campaigns on local failed!" + e.getMessage());
        }

    }

    private static List<CompletedCampaignItem> create(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        Type collectionType = new TypeToken<List<CompletedCampaignItem>>() {
        }.getType();
        return new Gson().fromJson(jsonString, collectionType);
    }

    private static String serialize(List<CompletedCampaignItem> data) {
        return new Gson().toJson(data);
    }

    /**
     * Searches both sites' lists in order and returns null when the name is in neither.
     */
    private static CampaignItem getCampaignItem(String name){
        for (CampaignItem item : siteCampaigns.get(OMNICOM_GROUP_UNITED_STATES_NEW_YORK)){
            if (item.name.equals(name)){
                return item;
            }
        }
        for (CampaignItem item : siteCampaigns.get(AMERICAN_BROADCASTING_COMPANY_ABC)){
            if (item.name.equals(name)){
                return item;
            }
        }
        return null;
    }

}

package com.michael.business_tycoon_money_rush.classes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.adapters.AttackUnitsAdapter;
import com.michael.business_tycoon_money_rush.interfaces.IRewardedListener;
import com.michael.business_tycoon_money_rush.screens.GoogleMaps;
import java.util.ArrayList;

/**
 * Static game state and helpers that build the game's dialogs. Every field is static, so its
 * values are shared across all screens.
 */
public class AppResources {

    private static FirebaseAnalytics mFirebaseAnalytics;

    public static String TAG = "NBT";

    public static boolean payer;

    private static boolean completed_rewarded;

    public static int level,attack_points;

    public static int double_attack_points_rewarded;

    public static ArrayList<Upgrade> upgrades;
    public static int getImageByPackageType(final int package_type) {

            if (package_type == Package.BUSINESS_PACKAGE)
        return R.drawable.tycoon_pk_new;
        else if (package_type == Package.ENTREPRENEUR_PACKAGE)
            return R.drawable.entrep_pk;
        else if (package_type == Package.STARTUP_PACKAGE)
            return R.drawable.startup_pk;
        else if (package_type == Package.TYCOON_PACKAGE)
            return R.drawable.tycoon_pk_no_rb;
        else if (package_type == Package.SUPER_TYCOON_PACKAGE)
                return R.drawable.super_tycoon_pk;
        else if (package_type == Package.MEGA_TYCOON_PACKAGE)
        return R.drawable.meag_tycoon_pk;
        else if (package_type == Package.SUPER_MEGA_TYCOON_PACKAGE)
        return R.drawable.meag_tycoon_pk;

        else if (package_type == Package.STARTING_CEO)
            return R.drawable.shop_tcoins_bundle_01;
        else if (package_type == Package.PROMISING_CEO)
            return R.drawable.shop_tcoins_bundle_02;
        else if (package_type == Package.GROWTH_CEO)
            return R.drawable.shop_tcoins_bundle_03;
        else if (package_type == Package.EXPERT_CEO)
            return R.drawable.shop_tcoins_bundle_04;
        else if (package_type == Package.SUPER_CEO)
            return R.drawable.shop_tcoins_bundle_05;
        else if (package_type == 20)
                return R.drawable.shop_cash_bundle_01;
        else if (package_type == 21)
            return R.drawable.shop_cash_bundle_02;
        else if (package_type == 22)
            return R.drawable.shop_cash_bundle_03;
        // Returns 0 when no package type matches, so callers get no drawable for unknown types.
        return 0;
    }

    /**
     * Rebuilds the shared upgrade list in place and does nothing while the list is null. The three
     * fixed upgrades always come first, followed by the money boosts for the current level.
     */
    public static void fill_upgrades(){
        try{
            if(upgrades != null) {
                upgrades.clear();
                // The fourth constructor argument is the upgrade type that
                // getPurchaseMessageByUpgradeType switches on: 0 is instant pay, 6 revenue boost,
                // 4 ad removal, and 1 to 3 the money boosts. Changing a number here changes which
                // purchase message is shown.
                upgrades.add(new Upgrade("Instant pay", 15, "Complete earning Cycle", 0, 0,MyApplication.getAppContext().getResources().getString(R.string.instant_pay),MyApplication.getAppContext().getResources().getString(R.string.instant_pay_desc)));
                upgrades.add(new Upgrade("Revenue boost", 60, "Double income for one hour", 6, 0,MyApplication.getAppContext().getResources().getString(R.string.revenue_boost),MyApplication.getAppContext().getResources().getString(R.string.revenue_boost_desc)));
                upgrades.add(new Upgrade("Adds removal", 30, "Remove ads!", 4, 0,MyApplication.getAppContext().getResources().getString(R.string.adds_removal),MyApplication.getAppContext().getResources().getString(R.string.adds_removal_desc)));
                UpgradeMoneyRewards upgradeMoneyRewards = getLevelReward();
                if (upgradeMoneyRewards == null)
                    return;
                // A tier whose reward is 0 for the current level adds no upgrade. At level 1 no
                // money boost is listed, and at level 2 only the small and medium ones are.
                if (upgradeMoneyRewards.small_reward > 0)
                    upgrades.add(new Upgrade("Starter money boost", 10, MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.small_reward), 1, upgradeMoneyRewards.small_reward,MyApplication.getAppContext().getResources().getString(R.string.starter_money_boost),MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.small_reward)));
                if (upgradeMoneyRewards.medium_reward > 0)
                    upgrades.add(new Upgrade("entrepreneur money boost", 15, MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.medium_reward), 2, upgradeMoneyRewards.medium_reward,MyApplication.getAppContext().getResources().getString(R.string.entreprenuer_money_boost),MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.medium_reward)));
                if (upgradeMoneyRewards.large_rewward > 0)
                    upgrades.add(new Upgrade("Business money boost", 25, MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.large_rewward), 3, upgradeMoneyRewards.large_rewward,MyApplication.getAppContext().getResources().getString(R.string.business_money_boost),MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.large_rewward)));
            }
        } catch (Exception e){

        }
    }

    /**
     * Returns the three money-boost amounts for AppResources.level. From level 3 on, each tier is
     * double the one before; level 4, for example, gives 75,000, 150,000 and 300,000. Levels
     * outside 1 to 15 match no case and return the object as it was created.
     */
    public static UpgradeMoneyRewards getLevelReward() {
        UpgradeMoneyRewards upgradeMoneyRewards = new UpgradeMoneyRewards();
        switch (AppResources.level) {
            case 1:
                upgradeMoneyRewards.small_reward = 0;
                upgradeMoneyRewards.medium_reward = 0;
                upgradeMoneyRewards.large_rewward = 0;
                break;
            case 2:
                upgradeMoneyRewards.small_reward = 5000;
                upgradeMoneyRewards.medium_reward = 10000;
                upgradeMoneyRewards.large_rewward = 0;
                break;
            case 3:
                upgradeMoneyRewards.small_reward = 12500;
                upgradeMoneyRewards.medium_reward = 25000;
                upgradeMoneyRewards.large_rewward = 50000;
                break;
            case 4:
                upgradeMoneyRewards.small_reward = 75000;
                upgradeMoneyRewards.medium_reward = 150000;
                upgradeMoneyRewards.large_rewward = 300000;
                break;
            case 5:
                upgradeMoneyRewards.small_reward = 500000;
                upgradeMoneyRewards.medium_reward = 1000000;
                upgradeMoneyRewards.large_rewward = 2000000;
                break;
            case 6:
                upgradeMoneyRewards.small_reward = 7500000;
                upgradeMoneyRewards.medium_reward = 15000000;
                upgradeMoneyRewards.large_rewward = 30000000;
                break;
            case 7:
                upgradeMoneyRewards.small_reward = 50000000;
                upgradeMoneyRewards.medium_reward = 100000000;
                upgradeMoneyRewards.large_rewward = 200000000;
                break;
            case 8:
                upgradeMoneyRewards.small_reward = 150000000;
                upgradeMoneyRewards.medium_reward = 300000000;
                upgradeMoneyRewards.large_rewward = 600000000;
                break;
            case 9:
                upgradeMoneyRewards.small_reward = 1000000000;
                upgradeMoneyRewards.medium_reward = 2000000000;
                // This value is beyond the int range, so it needs the L suffix; the reward fields
                // therefore hold longs, and any value past 2,147,483,647 must keep the suffix.
                upgradeMoneyRewards.large_rewward = 4000000000L;
                break;
            // Levels 10 to 12 share the same amounts, as do levels 13 to 15.
            case 10:
                upgradeMoneyRewards.small_reward = 2000000000;
                upgradeMoneyRewards.medium_reward = 4000000000L;
                upgradeMoneyRewards.large_rewward = 8000000000L;
                break;
            case 11:
                upgradeMoneyRewards.small_reward = 2000000000;
                upgradeMoneyRewards.medium_reward = 4000000000L;
                upgradeMoneyRewards.large_rewward = 8000000000L;
                break;
            case 12:
                upgradeMoneyRewards.small_reward = 2000000000;
                upgradeMoneyRewards.medium_reward = 4000000000L;
                upgradeMoneyRewards.large_rewward = 8000000000L;
                break;
            case 13:
                upgradeMoneyRewards.small_reward = 50000000000L;
                upgradeMoneyRewards.medium_reward = 100000000000L;
                upgradeMoneyRewards.large_rewward = 200000000000L;
                break;
            case 14:
                upgradeMoneyRewards.small_reward = 50000000000L;
                upgradeMoneyRewards.medium_reward = 100000000000L;
                upgradeMoneyRewards.large_rewward = 200000000000L;
                break;
            case 15:
                upgradeMoneyRewards.small_reward = 50000000000L;
                upgradeMoneyRewards.medium_reward = 100000000000L;
                upgradeMoneyRewards.large_rewward = 200000000000L;
                break;
        }
        return upgradeMoneyRewards;
    }

    public static String getPurchaseMessageByUpgradeType(int upgrade_type, long earning) {

        if (upgrade_type == 0)
            return MyApplication.getAppContext().getResources().getString(R.string.earning_cycle_completed);
        else if (upgrade_type == 4)
            return MyApplication.getAppContext().getResources().getString(R.string.adds_will_no_longer_show_in_app);
        else if (upgrade_type == 1 || upgrade_type == 2 || upgrade_type == 3|| upgrade_type == 5) {
            // Types 1, 2, 3 and 5 all report the credited amount taken from earning. An unknown
            // type returns an empty string rather than null.
            return "$" + AppResources.formatAsMoney(earning) + " " + MyApplication.getAppContext().getResources().getString(R.string.have_been_added_yo_your_account);
        } else if (upgrade_type == 6) {
            return MyApplication.getAppContext().getResources().getString(R.string.your_revenues_are_boosted_for_next_hour);
        }
        return "";

    }

    public static void showAttackResultDialog(String title, String subtitle, String lost_units_text, final boolean attack_succeeded, int attack_points_win, boolean show_patriotism_points, ArrayList<KeyValue> units) {

        // The dialog is attached to the current activity, not to an argument context, so a current
        // activity must exist when this is called.
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_attack_result_dialog);
        Utills.setTransperentDialog(dialog);

        ImageView result_iv = (ImageView) dialog.findViewById(R.id.resultIV);
        TextView result_title_tv = (TextView) dialog.findViewById(R.id.result_title);
        TextView result_title_sub_tv = (TextView) dialog.findViewById(R.id.result_title_sub);
        TextView attack_points_won_tv = (TextView) dialog.findViewById(R.id.attack_points_won_tv);
        TextView lost_units_tv = (TextView) dialog.findViewById(R.id.lost_units_tv);
        RelativeLayout additional_texts_layout = (RelativeLayout) dialog.findViewById(R.id.additional_textsRL);
        TextView patriot_points_tv = (TextView) dialog.findViewById(R.id.patr_points);

        ListView units_lv = (ListView) dialog.findViewById(R.id.units_lv);

        Button confirm_no_video_bt = (Button) dialog.findViewById(R.id.confirm_no_video_BT);
        final Button confirm_video_bt = (Button) dialog.findViewById(R.id.confirm_video_BT);

        ImageView close_iv = (ImageView) dialog.findViewById(R.id.close_iv);

        // With no units, both the list and its lost-units caption are hidden, so lost_units_text
        // is never visible.
        if (units == null || units.size() == 0) {
            units_lv.setVisibility(View.GONE);
            lost_units_tv.setVisibility(View.GONE);
        } else {
            units_lv.setAdapter(new AttackUnitsAdapter(MyApplication.getCurrentActivity(), units, attack_succeeded));
        }

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if(show_patriotism_points){
            patriot_points_tv.setVisibility(View.VISIBLE);
            patriot_points_tv.setText(WarDonation.points_per_attack+" "+MyApplication.getAppContext().getResources().getString(R.string.patriotism_points_earned));
        }
        else
            patriot_points_tv.setVisibility(View.GONE);

        result_title_tv.setText(title);
        lost_units_tv.setText(lost_units_text);

        if (attack_succeeded) {
            result_iv.setImageResource(R.drawable.attack_suc);
            attack_points_won_tv.setText(attack_points_win + " "+MyApplication.getAppContext().getResources().getString(R.string.attack_points_won));
            result_title_sub_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.our_attack_have_succeeded));
            result_title_tv.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
        } else {
            result_iv.setImageResource(R.drawable.attack_failed);
            attack_points_won_tv.setVisibility(View.GONE);
            result_title_sub_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.our_attack_failed));
            additional_texts_layout.setVisibility(View.GONE);
            result_title_tv.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
        }



        View.OnClickListener confirm_listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AdsManager.getInstance().showInterstitial(AdsManager.TYPE_ATTACKS);
                dialog.dismiss();

            }
        };
        int max_rewarded_per_day = 0;
        try{
            // If the remote value is missing or not a number, the cap stays 0. The daily-count
            // check below then fails for any non-negative count, so the video button is never
            // offered.
            max_rewarded_per_day = Integer.valueOf(RemoteConfigManager.getInstance().getString("double_attack_points_rwd_per_day"));
        } catch (Exception e){}
        // The video button needs all of these: a successful attack, a loaded rewarded ad, the
        // remote flag exactly "1", fewer rewarded doublings today than the remote cap, and a
        // player who has not paid.
        if (attack_succeeded && AdsManager.getInstance().isRewardedReady(false) && RemoteConfigManager.getInstance().getString("double_attack_points_rwd").equals("1") && double_attack_points_rewarded < max_rewarded_per_day && !payer) {
            confirm_no_video_bt.setVisibility(View.VISIBLE);
            confirm_video_bt.setVisibility(View.VISIBLE);


            confirm_no_video_bt.setOnClickListener(confirm_listener);

            confirm_video_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "double_attack_points");
                    mFirebaseAnalytics.logEvent("rwd_clicked", bundle);

                    AdsManager.getInstance().setRewardedVideoListener(new IRewardedListener() {
                        @Override
                        public void onRewardedWatched() {
                            // This is a static flag shared by every dialog. It is cleared only in
                            // the close callback after a completed video, so the close handler
                            // must run before the next rewarded video starts.
                            completed_rewarded = true;
                            AppResources.setValueToShredPrefrences("double_attack_points_rewarded", double_attack_points_rewarded + 1);
                            // This stores the win a second time on top of the current points. For
                            // example, 1,000 points plus a 40 point win are saved as 1,040, which
                            // is what the "additional" toast reports.
                            AppResources.setValueToShredPrefrences("attack_points", attack_points + attack_points_win);

                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            if (completed_rewarded) {
                                ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.additional) + " " + attack_points_win + " "+MyApplication.getAppContext().getResources().getString(R.string.attack_points_won), 3000);
                                completed_rewarded = false;
                            } else {
                                ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.video_not_completed), 3000);
                            }
                        }
                    });

                    FireBaseAnalyticsManager.getInstance().logEvent("rv_show_double_attack_points");

                    // The dialog is dismissed right after the video is requested. The listener
                    // keeps its own copy of attack_points_win, so the reward still works after the
                    // dialog is gone.
                    AdsManager.getInstance().showRewardedVideo(false);

                    dialog.dismiss();

                }
            });
        } else {
            confirm_video_bt.setVisibility(View.GONE);
            confirm_no_video_bt.setVisibility(View.VISIBLE);
            // When only one button is visible, it is centred so the layout does not keep the space
            // for the hidden video button.
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) confirm_no_video_bt.getLayoutParams();
            layout.addRule(RelativeLayout.CENTER_IN_PARENT);
            confirm_no_video_bt.setLayoutParams(layout);
            confirm_no_video_bt.setOnClickListener(confirm_listener);
        }

        dialog.show();
    }


    public static void showHelpDailog(final Context context, String title, String text) {
        playSound(context, "social");
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_help_dialog);
        dialog.setTitle("Help");

        TextView title_tv = (TextView) dialog.findViewById(R.id.title);
        TextView text_tv = (TextView) dialog.findViewById(R.id.text);
        title_tv.setText(title);
        text_tv.setText(text);

        // The title is compared exactly and case-sensitively; only "My company" keeps the icons
        // row visible. A null title throws here.
        if (!title.equals("My company"))
            dialog.findViewById(R.id.icons_layout).setVisibility(View.GONE);

        if (title.equals("My company") || title.equals("Foreign")) {

        } else if (title.equals("Actions")) {

        }

        ImageView back_iv = (ImageView) dialog.findViewById(R.id.back_BT);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(context, "general_button_click");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static void showNewMessagesDialog(Context context, String title, String greeting, String status) {
        playSound(context, "social");
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_title_and_text);

        TextView greeting_tv = (TextView) dialog.findViewById(R.id.greetingTextView);
        TextView title_tv = (TextView) dialog.findViewById(R.id.top_titleTV);
        TextView status_tv = (TextView) dialog.findViewById(R.id.dailyStatusTextView);

        Button proceed_bt = (Button) dialog.findViewById(R.id.proceed_BT);

        greeting_tv.setText(greeting);
        title_tv.setText(title);
        status_tv.setText(status);

        proceed_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog cannot be closed with back or an outside tap; the proceed button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showAttackedDialog(final Context context, String title, String greeting, String status) {
        playSound(context, "social");
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_title_and_text_two_buttons);

        TextView greeting_tv = (TextView) dialog.findViewById(R.id.greetingTextView);
        TextView title_tv = (TextView) dialog.findViewById(R.id.top_titleTV);
        TextView status_tv = (TextView) dialog.findViewById(R.id.dailyStatusTextView);

        Button proceed_bt = (Button) dialog.findViewById(R.id.proceed_BT);
        Button attacks_bt = (Button) dialog.findViewById(R.id.attacks_BT);

        greeting_tv.setText(greeting);
        title_tv.setText(title);
        status_tv.setText(status);

        proceed_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        attacks_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home screen is opened on tab 6 only when the dialog was shown from
                // GoogleMaps. From any other screen, this button just closes the dialog.
                if(context instanceof GoogleMaps) {
                    Intent intent = new Intent((GoogleMaps) context, NewHomeActivity.class);
                    intent.putExtra("tab_to_show", 6);
                    context.startActivity(intent);
                }
                else
                    dialog.dismiss();
                dialog.dismiss();
            }
        });

        // As with the messages dialog, only the two buttons can close this one.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showStartUpWinDialog(Context context, String description, String total_earned_text, String money_earned_text, int image_res_id, final long earning){
        try {
            AppResources.playSound(MyApplication.getAppContext(), "social");

            // The dialog uses the current activity; the context argument is not used here.
            Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.startup_win);
            TextView desc_tv = (TextView) dialog.findViewById(R.id.descTV);
            Button watch_rv_bt = (Button) dialog.findViewById(R.id.watch_rv);
            desc_tv.setText(description);
            TextView total_earned_tv = (TextView) dialog.findViewById(R.id.totalEaTV);
            total_earned_tv.setText(total_earned_text);
            TextView money_earned_tv = (TextView) dialog.findViewById(R.id.moneyEarnedTV);
            money_earned_tv.setText(money_earned_text);
            Button proceed_bt = (Button) dialog.findViewById(R.id.proceed);
            Button share_bt = (Button) dialog.findViewById(R.id.Share);
            ImageView imageIV = (ImageView)dialog.findViewById(R.id.imageIV);

            proceed_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            imageIV.setImageResource(image_res_id);
            if(AdsManager.getInstance().isRewardedReady(false) && MyApplication.numOfAvailableSURVS <= 2) {
                // Integer division, so the extra reward rounds down: an earning of 1,000,000
                // offers 66,666, and any earning below 15 offers 0.
                final long relative_earning = earning / 15;
                watch_rv_bt.setText("WATCH AD FOR $" + AppResources.formatAsMoney(relative_earning));
                // This is a one-element array so that the anonymous listener can set the flag.
                // Money is added only if the video was watched before it closed.
                final boolean[] is_watched = {false};
                // The counter goes up when the button is offered, not when the video is watched.
                // Once it passes 2, later wins show no video button at all.
                MyApplication.numOfAvailableSURVS++;
                Log.d(TAG,"SU rvs: "+ MyApplication.numOfAvailableSURVS);
                watch_rv_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AdsManager.getInstance().setRewardedVideoListener(new IRewardedListener() {
                            @Override
                            public void onRewardedWatched() {
                                is_watched[0] = true;
                            }

                            @Override
                            public void onRewardedVideoAdClosed() {
                                if(is_watched[0]) {
                                    AppResources.addToUser(relative_earning, false);
                                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "$" + AppResources.formatAsMoney(relative_earning) + " added to your account", 0);
                                }
                            }
                        });
                        FireBaseAnalyticsManager.getInstance().logEvent("rv_show_startup_win_extra");
                        AdsManager.getInstance().showRewardedVideo(false);
                        dialog.dismiss();
                    }
                });
            }
            else
                watch_rv_bt.setVisibility(View.GONE);
            dialog.show();
        } catch (Exception e){

        }
    }

}

package com.michael.business_tycoon_money_rush.screens;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AdsManager;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.CountriesManager;
import com.michael.business_tycoon_money_rush.classes.CountryCodes;
import com.michael.business_tycoon_money_rush.classes.CountryRewardsManager;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.LevelRequirement;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.ResolutionsManager;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.classes.WarsManager;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.LevelsBonusManager;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;

import java.util.ArrayList;
import java.util.Locale;

public class NewMyCompanyFragment extends Fragment implements IEarningCalculationListener, IMissionIncementer, ITimedCompletionTaskListener {
    /**
     * Counts resumes for the whole process, across fragment instances. It stays 0 until the end of
     * the first onResume, so the first visit after launch never shows an interstitial.
     */
    public static int onResumeCount = 0;
    FrameLayout ceo_fl;
    /**
     * Static, so the production onboarding check below runs on the first resume per process, not
     * per fragment instance.
     */
    private static boolean app_launch_check = true;
    TextView gold_coins_balance;
    Context m_context;
    ImageView map_btn;
    ImageView notification_icon;
    LottieAnimationView watch_animation;
    boolean showPremiumOffers = false;

    // Refreshes the gold and cash balances when a balance update is broadcast
    private BroadcastReceiver updateGoldCoins = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            gold_coins_balance.setText("" + AppResources.getGoldCoinsAmount());
            cash_balance.setText("" + AppResources.getMoney());
        }
    };

    /**
     * With checkProgress false, only the required values are shown, with no red text or done
     * marks. Below level 15 the header shows the next level; from 15 on it shows the current level
     * and its description.
     */
    private void showNewNextLevelDialog(boolean checkProgress ,boolean isTutorial) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level_requirements_dialog);
        LottieAnimationView animationView = dialog.findViewById(R.id.comp_icon);
        ImageView iconView = dialog.findViewById(R.id.comp_icon);
        TextView levelTV=dialog.findViewById(R.id.comp_levelTV);
        TextView descTV=dialog.findViewById(R.id.comp_descTV);
        if(AppResources.level < 15) {
            animationView.setAnimation(getAnimFileName(false,true));
            levelTV.setText(MyApplication.getAppContext().getResources().getString(R.string.level) + " " + (AppResources.level + 1));
            descTV.setText(AppResources.getLevelDescOnly(true));
        }else {
            animationView.setAnimation(getAnimFileName(false,false));
            levelTV.setText(MyApplication.getAppContext().getResources().getString(R.string.level) + " " + AppResources.level);
            descTV.setText(AppResources.getLevelDescOnly(false));
        }

        TextView net_worth_req = dialog.findViewById(R.id.net_worth_req);
        TextView money_req = dialog.findViewById(R.id.money_req);
        TextView offensive_req = dialog.findViewById(R.id.offensive_req);
        TextView investments_req = dialog.findViewById(R.id.investements_req);
        TextView investment_label=dialog.findViewById(R.id.investement_label);


        ImageView net_worth_req_done = dialog.findViewById(R.id.net_worth_req_done);
        ImageView money_req_done = dialog.findViewById(R.id.money_req_done);
        ImageView offensive_req_done = dialog.findViewById(R.id.offensive_req_done);
        ImageView investments_req_done = dialog.findViewById(R.id.investements_req_done);


        LevelRequirement requirement = AppResources.getNextLevelRequierment();
        net_worth_req.setText("$" + AppResources.formatAsMoney(requirement.netWorth));
        money_req.setText("$" + AppResources.formatAsMoney(requirement.money));
        offensive_req.setText("" + requirement.offensiveLevel);
        investments_req.setText("" + requirement.investmentsNum);


        // A met requirement is dimmed to 0.2 alpha and gets its done mark. An unmet one turns red,
        // and some rows switch to a "(current/required)" figure.
        if (checkProgress) {
            if (AppResources.calculateNetWorth() >= requirement.netWorth) {
                net_worth_req.setAlpha(0.2f);
                net_worth_req_done.setVisibility(View.VISIBLE);
            } else {
                net_worth_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            }

            if (AppResources.getMoney() >= requirement.money) {
                money_req.setAlpha(0.2f);
                money_req_done.setVisibility(View.VISIBLE);
            } else {
                money_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            }
            // The fourth requirement row changes meaning at level 8: below it, it counts
            // investments; from 8 on, it is relabelled and counts CEO prestige.
            if (AppResources.level < 8) {
                if (AppResources.getNumberOfInvestments() >= requirement.investmentsNum) {
                    investments_req.setAlpha(0.2f);
                    investments_req_done.setVisibility(View.VISIBLE);
                } else {
                    investments_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                }
            } else {
                investment_label.setText("CEO PRESTIGE");
                investments_req.setText("" + requirement.ceo_prestige);
                if (CEOManager.getInstance().getCEOPrestige() >= requirement.ceo_prestige) {
                    investments_req.setAlpha(0.2f);
                    investments_req_done.setVisibility(View.VISIBLE);
                } else {
                    investments_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                    investments_req.setText("(" + AppResources.formatAsMoney(CEOManager.getInstance().getCEOPrestige()) + "/" +
                            AppResources.formatAsMoney(requirement.ceo_prestige) + ")");
                }
            }
            if (AppResources.offensive_rank >= requirement.offensiveLevel) {
                offensive_req.setAlpha(0.2f);
                offensive_req_done.setVisibility(View.VISIBLE);
            } else {
                offensive_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            }

            // From level 10 a third requirement row appears, for mega projects and patriotism.
            // These rows are shown only when checkProgress is true.
            if (AppResources.level >= 10) {

                LinearLayout requirement3_ll = dialog.findViewById(R.id.requirement3_ll);
                TextView mega_projects_req = dialog.findViewById(R.id.mega_projects_req);
                ImageView mega_projects_done = dialog.findViewById(R.id.mega_projects_done);
                TextView patriotism_req = dialog.findViewById(R.id.patriotism_req);
                ImageView patriotism_req_done = dialog.findViewById(R.id.patriotism_req_done);
                requirement3_ll.setVisibility(View.VISIBLE);
                mega_projects_req.setText("" + ProductionManager.getInstance().getCompletedMegaProjectNum());
                patriotism_req.setText("" + AppResources.formatAsMoney(requirement.patriotism));

                if (ProductionManager.getInstance().getCompletedMegaProjectNum() >= requirement.mega_projects_num) {
                    mega_projects_req.setAlpha(0.2f);
                    mega_projects_done.setVisibility(View.VISIBLE);
                } else {
                    mega_projects_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                    mega_projects_req.setText("(" + ProductionManager.getInstance().getCompletedMegaProjectNum() + "/" + requirement.mega_projects_num + ")");
                }

                if (WarsManager.getInstance().getPatriotisamPoints() >= requirement.patriotism) {
                    patriotism_req.setAlpha(0.2f);
                    patriotism_req_done.setVisibility(View.VISIBLE);
                } else {
                    patriotism_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                    patriotism_req.setText("(" + AppResources.formatAsMoney(WarsManager.getInstance().getPatriotisamPoints()) + "/" + AppResources.formatAsMoney(requirement.patriotism) + ")");
                }

                // From level 12 a fourth row appears. Brand points are read from the
                // "prestige_points" preference, so a missing key counts as 0.
                if (AppResources.level >= 12) {
                    LinearLayout requirement4_ll = dialog.findViewById(R.id.requirement4_ll);
                    requirement4_ll.setVisibility(View.VISIBLE);
                    TextView brand_points_req = dialog.findViewById(R.id.brand_points_req);
                    ImageView brand_points_done = dialog.findViewById(R.id.brand_points_done);

                    brand_points_req.setText(AppResources.formatAsMoney(requirement.brand_points));
                    if (AppResources.getSharedPrefs().getInt("prestige_points", 0) >= requirement.brand_points) {
                        brand_points_req.setAlpha(0.2f);
                        brand_points_done.setVisibility(View.VISIBLE);
                    } else {
                        brand_points_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                        brand_points_req.setText("(" + AppResources.formatAsMoney(AppResources.getSharedPrefs().getInt("prestige_points", 0)) + "/" + AppResources.formatAsMoney(requirement.brand_points) + ")");
                    }

                    LinearLayout allied_countries_ll = dialog.findViewById(R.id.allied_countries_ll);
                    TextView allied_countries_req = dialog.findViewById(R.id.allied_countries_req);
                    ImageView allied_countries_done = dialog.findViewById(R.id.allied_countries_done);


                    allied_countries_req.setText(AppResources.formatAsMoney(requirement.allied_countries));
                    if (CountriesManager.getInstance().getNumberOfAlliesCountries() >= requirement.allied_countries) {
                        allied_countries_req.setAlpha(0.2f);
                        allied_countries_done.setVisibility(View.VISIBLE);
                    } else {
                        allied_countries_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                        allied_countries_req.setText("(" + CountriesManager.getInstance().getNumberOfAlliesCountries() + "/" + requirement.allied_countries + ")");
                    }
                    // At exactly level 12 the allied countries cell is hidden. It is still filled
                    // and checked above, just not shown.
                    if (AppResources.level == 12) {
                        allied_countries_ll.setVisibility(View.GONE);
                    }

                }
            }

        }

        Button proceed = (Button) dialog.findViewById(R.id.proceed);
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // In tutorial mode, closing the requirements leads straight into choosing a
                // company.
                if (isTutorial)
                    showChooseCompanyDialog();
            }
        });
        // Only the proceed button can close the dialog, so the tutorial continuation above cannot
        // be skipped by back or an outside tap.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Set whenever the dialog is shown, whether or not progress was checked.
        AppResources.getSharedPrefs().edit().putBoolean("next_level_checked", true).apply();
    }


    private void showRevenuesBoostDialog() {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_asset_granted);
        // End time = server time + 1000 × 60 × 15 = 900,000 ms (15 minutes). It uses server time,
        // not the device clock, and is written before the dialog is shown.
        AppResources.getSharedPrefs().edit().putLong("revenue_boost_finish_time", ServerTimeManager.getInstance().getTime() + 1000l * 60l * 15l).apply();
        AppResources.getSharedPrefs().edit().putBoolean("rev_boost", true).apply();
        TextView title_TV = (TextView) dialog.findViewById(R.id.title);
        TextView subtitle_TV = (TextView) dialog.findViewById(R.id.subtitle);
        Button confirmBT = (Button) dialog.findViewById(R.id.confirmBT);
        title_TV.setText("REVENUES BOOST ACTIVATED!");
        subtitle_TV.setText("double revenues for 15 minutes");
        confirmBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl2_33", "tut_"));
                setUI();
                AppResources.ShowToast(MyApplication.getCurrentActivity(), "Good luck!", Toast.LENGTH_SHORT);
                dialog.dismiss();
            }
        });
        // Confirm dismisses the dialog, so the level-up bonus dialog follows every close of this
        // one.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onTutorialFinish();
            }
        });
        dialog.show();
    }

    private void showChooseCountryDialog() {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.country_select_dialog);
        final AutoCompleteTextView country_name = dialog.findViewById(R.id.country_name);
        Button confirmBT = (Button) dialog.findViewById(R.id.country_confirm);
        setOptionsForAutoComplete(country_name, CountryCodes.countriesStr);
        confirmBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a toast; the dialog stays open.
                if (country_name.getText() == null || country_name.getText().toString().isEmpty()) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.please_choose_country), Toast.LENGTH_SHORT);
                    return;
                } else {
                    // getCode returns "Not found" for names outside the list, so only listed
                    // country names are accepted.
                    if (new CountryCodes().getCode(country_name.getText().toString()).equals("Not found")) {
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.country_is_not_valid), Toast.LENGTH_SHORT);
                    } else {
                        // The country is saved before the server update. The dialog closes only if
                        // updateUserLocation returns without throwing, otherwise it stays open
                        // with the country already saved.
                        AppResources.setValueToShredPrefrences("player_country", country_name.getText().toString());
                        try {
                            RestHttpClientUsage.updateUserLocation(MyApplication.getCurrentActivity());
                            dialog.dismiss();
                        } catch (Exception e) {

                        }

                    }
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();
    }

    private void setOptionsForAutoComplete(AutoCompleteTextView autoComplete, String countriesList) {
        String countries[] = countriesList.split(",");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, countries);
        autoComplete.setAdapter(adapter);
    }




    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume so balance broadcasts refresh this screen's labels.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateGoldCoins, new IntentFilter("UpdateGoldCoins"));


        watch_animation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppResources.getSharedPrefs().edit().putBoolean("company_icon_clicked", true).apply();
                AppResources.playSound(m_context, "general_button_click");
                watch_animation.clearAnimation();

                showFinanceDialog(false);

            }
        });

        // No interstitial on the first resume, during a running tutorial, or on the resume right
        // after an in-app purchase. The else branch clears isAfterIAP, so a purchase spares only
        // one resume.
        if (!MyApplication.isAfterIAP && onResumeCount>0 && !MyApplication.in_onngoing_tut) {
            AdsManager.getInstance().showInterstitial(AdsManager.TYPE_MY_COMPANY);
        } else {
            MyApplication.isAfterIAP = false;
        }


        AppResources.stopallSounds(m_context);
        setUI();

        // Clearing showGoodLuck keeps the bonus dialog at the end of onResume from opening on top
        // of the properties tutorial.
        if (MyApplication.showGoodLuckFromCountry) {
            MyApplication.showGoodLuckFromCountry = false;
            MyApplication.showGoodLuck = false;
            startPropertiesTutorial();

        }

        // Each one-shot flag is cleared before use so the bonus dialog opens once per finished
        // tutorial.
        if (MyApplication.afterPropertiesTut) {
            MyApplication.afterPropertiesTut = false;
            onTutorialFinish();
        }
        if (MyApplication.afterSpaceTut) {
            MyApplication.afterSpaceTut = false;
            onTutorialFinish();
        }
        // Listeners are set again on every resume so callbacks reach the visible instance.
        EarningCalculationManager.getInstance().setListener(this);
        setMissionsCompletedText();
        setNewNewsText();
        ((NewHomeActivity) getActivity()).setincementerLisener(this);


        // One-shot: the country prompt is offered only right after the congress intro, and only if
        // the stored country is "UNDEFINED" or has no code.
        if (MyApplication.after_congress_intro) {
            MyApplication.after_congress_intro = false;

            if (AppResources.getCountry().equals("UNDEFINED") || new CountryCodes().getCode(AppResources.getCountry()).equals("Not found")) {
                showChooseCountryDialog();
            }
        }
        // The congress needs level 6, the remote flag equal to "1", and the tutorial not yet
        // shown. The three managers are initialised before the announcement dialog.
        if (AppResources.level >= 6 &&
                RemoteConfigManager.getInstance().getString(RemoteConfigManager.ENABLE_CONGRESS).equals("1")
                && !AppResources.getSharedPrefs().getBoolean("nationa_congress_tutorial_shown", false)) {
            WarsManager.getInstance().init();
            ResolutionsManager.getInstance().init();
            CountryRewardsManager.getInstance().init();
            showtutorialDialog("new feature - NATIONAL CONGRESS!", "You can now enter your country national congress!", 2);
        }

        // Checked once per process; the flag is cleared even when the onboarding is not started.
        if (app_launch_check) {
            if (AppResources.level >= 4&&!AppResources.getSharedPrefs().getBoolean("production_tut_shown", false)) {
                startProductionOnBoards();
            }

            app_launch_check = false;
        }
        ArrayList<Integer> update_list_positions = new ArrayList<>();
        update_list_positions.add(0);
        update_list_positions.add(1);
        TimedCompletionManager.getInstance().setListeners(this, update_list_positions);

        // Incremented after the ad check, so the first resume counts as 0 there.
        onResumeCount++;

        checkAndUpdateNewSalesIcon();
        // An else-if chain: at most one tutorial step opens per resume, in this order of priority.
        if (MyApplication.showFinance) {
            FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_11", "tut_"));
            showtutorialDialog("FINANCE", "We are starting to make money!\n\nLet's check out our company financial report", 4);
        }
        else if (MyApplication.startInvestementsTut) {
            MyApplication.startInvestementsTut = false;
            MyApplication.showSubsidiariesTut = true;
            showtutorialDialog("Subsidiaries", "Let's check out the Subsidiaries screen", 11);
        } else if (MyApplication.after_mining_tut) {
            MyApplication.after_mining_tut = false;
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showtutorialDialog("Resources", "We can sell the oil we found in the resources screen", 12);
                }
            }, 200);

        }
        else if (MyApplication.lvl_2_tut_finished) {
            FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl2_33", "tut_"));
            showRevenuesBoostDialog();
            MyApplication.lvl_2_tut_finished = false;
        }else if (MyApplication.isAfterProductionTutorial) {
            MyApplication.isAfterProductionTutorial = false;
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showtutorialDialog("Marketplace", "After manufacturing products, you can sell them at the Marketplace", 14);
                }
            }, 200);

        }else if (MyApplication.isAfterMarketPlaceTut) {
            // The map button blinks to point the player to the world sites named in the dialog.
            MyApplication.startBlinkAnimation(map_btn, 100L);
            showtutorialDialog("Products sites on the world map", "You can also sell products at the world sites", 15);
            MyApplication.isAfterMarketPlaceTut=false;
        }

        else if(MyApplication.afterStocksTut){
            // Hands over to the start-ups tutorial by setting its flag before the dialog.
            MyApplication.afterStocksTut=false;
            MyApplication.showStartUpsTut=true;
            showtutorialDialog( "new feature - START-UPS","Let's checkout the start-ups screen on the world map", 0);

        }

        else if(MyApplication.after_mega_projects_tut){
            MyApplication.after_mega_projects_tut=false;
            MyApplication.startBlinkAnimation(ceo_fl, 0L);
            startCEOTutorial();
        }

        // Outside the chain above, so the bonus dialog can open in the same resume as a tutorial
        // step.
        if (MyApplication.showGoodLuck) {
            onTutorialFinish();
            MyApplication.after_media = false;
            MyApplication.showGoodLuck = false;

        }


    }


    private void onTutorialFinish() {
        LevelsBonusManager.getInstance().showLevelUpBonusDialog(AppResources.level, this);
    }
    /**
     * The gold is credited and saved as soon as the dialog is built, before confirm. The no button
     * is hidden, so confirm is the only choice. Example: a balance of 120 with comp_amount 50
     * stores and shows 170.
     */
    private void showCompsationDialog(final int comp_amount) {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.yes_no_dialog);
        Button noBT = (Button) dialog.findViewById(R.id.noBT);
        noBT.setVisibility(View.GONE);
        TextView header = (TextView) dialog.findViewById(R.id.header);
        header.setText("We have increased the cool-down of the world brand sites . As a result you might be effected" +
                "\n\n" +
                "As compensation you are granted with " + comp_amount + " gold coins!");
        Button yesBT = (Button) dialog.findViewById(R.id.yesBT);
        yesBT.setText("CONFIRM");
        yesBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        int new_total = AppResources.getGoldCoinsAmount() + comp_amount;
        AppResources.setValueToShredPrefrences("gold_coins", new_total);
        // Locale.US keeps the digits in ASCII whatever the device locale.
        gold_coins_balance.setText(String.format(Locale.US, "%s", String.valueOf(new_total)));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }



    /**
     * The icon is reset to hidden and the flag to false first, so below level 4 both always stay
     * off.
     */
    private void checkAndUpdateNewSalesIcon() {
        notification_icon.setVisibility(View.GONE);
        showPremiumOffers = false;
        if (AppResources.level >= 4) {
            if (SpecialItmesManager.getInstance().isNewSpecialSaleAvailable()) {
                notification_icon.setVisibility(View.VISIBLE);
                showPremiumOffers = true;
            } else {
                notification_icon.setVisibility(View.GONE);
            }
        }
    }

}

package com.michael.business_tycoon_money_rush.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AlliancesCompetitionManager;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.CountriesManager;
import com.michael.business_tycoon_money_rush.classes.CountryRewardsManager;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.ExitNotifier;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.LevelFeatures;
import com.michael.business_tycoon_money_rush.classes.LevelRequirement;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.ResolutionsManager;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.VirtualCurrenyEarned;
import com.michael.business_tycoon_money_rush.classes.WarsManager;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import java.util.concurrent.TimeUnit;

public class NewMyCompanyFragment extends Fragment implements IEarningCalculationListener, IMissionIncementer, ITimedCompletionTaskListener {


    /**
     * Picks the level animation, shifted one level back or ahead. Setting both flags cancels out.
     * Levels 10–16 share the level 10 file. Any other value, including 0 from level 1 with
     * getPrevieous, falls back to level 1.
     */
    private String getAnimFileName(boolean getPrevieous, boolean getNext) {
        int level = AppResources.level;
        if (getPrevieous) {
            level--;
        }

        if (getNext) {
            level++;
        }

        String fileName = null;
        switch (level) {
            case 1:
                fileName = "level_1_anim.json";
                break;

            case 2:
                fileName = "level_2_anim.json";
                break;

            case 3:
                fileName = "level_3_anim.json";
                break;

            case 4:
                fileName = "level_4_anim.json";
                break;

            case 5:
                fileName = "level_5_anim.json";
                break;

            case 6:
                fileName = "level_6_anim.json";
                break;

            case 7:
                fileName = "level_7_anim.json";
                break;

            case 8:
                fileName = "level_8_anim.json";
                break;

            case 9:
                fileName = "level_9_anim.json";
                break;


            case 10:
                fileName = "level_10_anim.json";
                break;

            case 11:
                fileName = "level_10_anim.json";
                break;

            case 12:
                fileName = "level_10_anim.json";
                break;

            case 13:
                fileName = "level_10_anim.json";
                break;

            case 14:
                fileName = "level_10_anim.json";
                break;

            case 15:
                fileName = "level_10_anim.json";
                break;

            case 16:
                fileName = "level_10_anim.json";
                break;

            default:
                fileName = "level_1_anim.json";
                break;
        }
        return fileName;
    }

    private void checkIfDataInvalid() {

        // Data counts as malformed when the in-memory level is 0 or is below the saved level
        // (default 1). The game then logs the event and exits.
        if (AppResources.level == 0 || (AppResources.level < AppResources.getSharedPrefs().getInt("level", 1))) {
            Bundle bundle = new Bundle();
            bundle.putInt("level", AppResources.level);
            bundle.putInt("sp_level", AppResources.getSharedPrefs().getInt("level", 1));
            bundle.putLong("money", AppResources.getMoney());
            FireBaseAnalyticsManager.getInstance().logEvent("ERROR_DATA_MAILFORMED", bundle);
            boolean afterMailfromedExit = AppResources.getSharedPrefs().getBoolean("after_mailformed_exit", false);
            if (afterMailfromedExit) {
                FireBaseAnalyticsManager.getInstance().logEvent("MAILFORMED_EXIT_REOCCURANCE");
            }

            // The flag is set before exiting so the next launch can report either a repeat or a
            // recovery.
            AppResources.getSharedPrefs().edit().putBoolean("after_mailformed_exit", true).apply();
            exitGame();


        } else {
            // Clearing the flag here means the recovery event is logged only once per malformed
            // exit.
            boolean afterMailfromedExit = AppResources.getSharedPrefs().getBoolean("after_mailformed_exit", false);
            if (afterMailfromedExit) {
                FireBaseAnalyticsManager.getInstance().logEvent("MAILFORMED_EXIT_RECOVERED");
                AppResources.getSharedPrefs().edit().putBoolean("after_mailformed_exit", false).apply();
            }
        }


    }


    /**
     * Marks the exit, finishes the activity, and then ends the whole process.
     */
    private void exitGame() {
        ExitNotifier.getInstance().doExit(true);
        getActivity().finish();
        System.exit(0);
    }

    CountDownTimerClass allianceFinishTimer;
    TextView alliance_comp_time;
    RelativeLayout alliance_competition_rl;

    /**
     * Any running timer is cancelled first so that only one timer writes to the view. With no time
     * left, no timer is started and the views are left as they are.
     */
    private void startCompetitionTimer() {
        if (allianceFinishTimer != null) {
            allianceFinishTimer.cancel();

        }
        if (AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition() > 0) {
            allianceFinishTimer = new CountDownTimerClass(AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition(), 1000, new ITimedCompletionTaskListener() {
                @Override
                public void onTick(TimedCompletion timedOutCompletion, long timeRemainingMillis) {
                    setTime(alliance_comp_time, timeRemainingMillis, true);
                }

                @Override
                public void onFinish(TimedCompletion timedOutCompletion) {
                    // On finish the label is set to "finished" and then the whole competition row
                    // is hidden.
                    setTime(alliance_comp_time, 0, true);
                    alliance_competition_rl.setVisibility(View.GONE);
                }
            });
            allianceFinishTimer.start();
        }


    }

    /**
     * Splits milliseconds into hours, minutes and seconds. Example: 3,725,000 ms gives "01:02:05".
     * Hours are not wrapped at 24.
     */
    private void setTime(TextView view, long timeRemainingMillis, boolean withSeconds) {

        // Zero or negative time shows the "finished" text instead of "00:00:00".
        if (timeRemainingMillis <= 0) {
            view.setText(MyApplication.getAppContext().getResources().getString(R.string.finished));
            return;
        }

        long hours = TimeUnit.MILLISECONDS.toHours(timeRemainingMillis);
        timeRemainingMillis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemainingMillis);
        timeRemainingMillis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeRemainingMillis);

        if (withSeconds) {
            String timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            view.setText("" + timeString);
        } else {
            // This form leaves hours out, so 3,725,000 ms shows as "02:05".
            String timeString = String.format("%02d:%02d", minutes, seconds);
            view.setText("" + timeString);
        }


    }

    Context m_context;

    /**
     * Dialog offering the world banks map. It cannot be dismissed by back or an outside touch,
     * only by its two buttons.
     */
    private void showWorldBanksDialog() {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.world_bank_dialog);
        ImageView xBtn = (ImageView) dialog.findViewById(R.id.close);
        Button yes = (Button) dialog.findViewById(R.id.yes);
        TextView titleTV = (TextView) dialog.findViewById(R.id.top_titleTV);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        TextView grettingTextView = (TextView) dialog.findViewById(R.id.greetingTextView);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the map activity is started.
                MyApplication.show_world_banks = true;
                Intent intent = new Intent(getActivity(), GoogleMaps.class);
                startActivity(intent);
                AppResources.getSharedPrefs().edit().putBoolean("loan_prompet", true).apply();
                dialog.dismiss();
            }
        });
        xBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Marked as shown as soon as the dialog is built, whichever button the player later picks.
        AppResources.getSharedPrefs().edit().putBoolean("coins_sp_off_d_s", true).apply();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Returns the level-up progress as 0–100. Each part earns points in proportion to the player's
     * value against the next level's requirement, capped at that part's weight. Example at level
     * 5: net worth at half the requirement gives 30 of 60, money at twice the requirement is
     * capped at 20, and a zero investments requirement gives the full 10.
     */
    private int calculateProgressToNextLevel() {
        int playerNetworthPoints = 60;
        int investmentsPoints = 10;
        int playerMonetPoints = 20;
        int missionsPoints = 10;
        int megaProjectsPoints = 0;
        int patriotismPoints = 0;
        int ceoScorePoints = 0;
        int brandPoints = 0;
        int alliedCountriesPoints = 0;
        LevelRequirement requirement = AppResources.getNextLevelRequierment();
        // The weight tiers are cumulative overrides: each later tier reassigns what it lists and
        // keeps the rest, so the order of these blocks matters.
        if (AppResources.level > 7) {
            playerNetworthPoints = 30;
            investmentsPoints = 0;
            playerMonetPoints = 10;
            megaProjectsPoints = 15;
            patriotismPoints = 15;
            ceoScorePoints = 20;

        }
        if (AppResources.level > 9) {
            playerNetworthPoints = 40;
            investmentsPoints = 0;
            playerMonetPoints = 10;
            missionsPoints = 0;
            megaProjectsPoints = 15;
            patriotismPoints = 15;
            ceoScorePoints = 20;
        }

        if (AppResources.level > 11) {
            playerNetworthPoints = 30;
            playerMonetPoints = 10;
            megaProjectsPoints = 10;
            patriotismPoints = 10;
            ceoScorePoints = 20;
            brandPoints = 20;
        }

        // Above level 12 the CEO part is no longer added, so its weight here is left at 20 but not
        // summed.
        if (AppResources.level > 12) {
            playerNetworthPoints = 50;
            playerMonetPoints = 10;
            megaProjectsPoints = 10;
            patriotismPoints = 10;
            brandPoints = 10;
            alliedCountriesPoints = 10;
        }

        double playerNetworthNum = AppResources.calculateNetWorth();
        playerNetworthNum = (playerNetworthNum / requirement.netWorth) * playerNetworthPoints;
        playerNetworthNum = playerNetworthNum > playerNetworthPoints ? playerNetworthPoints : playerNetworthNum;


        double playerMonetNum = AppResources.getMoney();
        playerMonetNum = (playerMonetNum / requirement.money) * playerMonetPoints;
        playerMonetNum = playerMonetNum > playerMonetPoints ? playerMonetPoints : playerMonetNum;


        double investmentsNum = 0;
        // A requirement of zero means the part is not required, so its full weight is granted
        // instead of dividing by zero.
        if (requirement.investmentsNum > 0) {
            investmentsNum = AppResources.getNumberOfInvestments();
            investmentsNum = (investmentsNum / requirement.investmentsNum) * investmentsPoints;
            investmentsNum = investmentsNum > investmentsPoints ? investmentsPoints : investmentsNum;
        } else {
            investmentsNum = investmentsPoints;
        }


        double missionsNum = 0;
        if (requirement.offensiveLevel > 0) {
            missionsNum = AppResources.offensive_rank;
            missionsNum = (missionsNum / requirement.offensiveLevel) * missionsPoints;
            missionsNum = missionsNum > missionsPoints ? missionsPoints : missionsNum;
        } else {
            missionsNum = missionsPoints;
        }

        double megaprojectsNum = 0;
        if (requirement.mega_projects_num > 0) {
            megaprojectsNum = ProductionManager.getInstance().getCompletedMegaProjectNum();
            megaprojectsNum = (megaprojectsNum / requirement.mega_projects_num) * megaProjectsPoints;
            megaprojectsNum = megaprojectsNum > megaProjectsPoints ? megaProjectsPoints : megaprojectsNum;
        } else {
            megaprojectsNum = megaProjectsPoints;
        }


        double patriotismNum = 0;
        if (requirement.patriotism > 0) {
            patriotismNum = WarsManager.getInstance().getPatriotisamPoints();
            patriotismNum = (patriotismNum / requirement.patriotism) * patriotismPoints;
            patriotismNum = patriotismNum > patriotismPoints ? patriotismPoints : patriotismNum;
        } else {
            patriotismNum = patriotismPoints;
        }


        double ceoScoreNum = 0;
        // The CEO score counts only for levels 8 to 12, the same range in which it is added below.
        if (AppResources.level > 7 && AppResources.level <= 12) {
            if (requirement.ceo_prestige > 0) {
                ceoScoreNum = CEOManager.getInstance().getCEOPrestige();
                ceoScoreNum = (ceoScoreNum / requirement.ceo_prestige) * ceoScorePoints;
                ceoScoreNum = ceoScoreNum > ceoScorePoints ? ceoScorePoints : ceoScoreNum;
            } else {
                ceoScoreNum = ceoScorePoints;
            }

        }

        double brandNum = 0;
        if (AppResources.level > 11) {
            if (requirement.brand_points > 0) {
                // Brand progress is read from the stored "prestige_points" value, not from a
                // manager.
                brandNum = AppResources.getSharedPrefs().getLong("prestige_points", 0);
                brandNum = (brandNum / requirement.brand_points) * brandPoints;
                brandNum = brandNum > brandPoints ? brandPoints : brandNum;
            } else {
                brandNum = brandPoints;
            }

        }

        double alliedCountriesNum = 0;
        if (AppResources.level > 12) {
            if (requirement.allied_countries > 0) {
                alliedCountriesNum = CountriesManager.getInstance().getNumberOfAlliesCountries();
                alliedCountriesNum = (alliedCountriesNum / requirement.allied_countries) * alliedCountriesPoints;
                alliedCountriesNum = alliedCountriesNum > alliedCountriesPoints ? alliedCountriesPoints : alliedCountriesNum;
            } else {
                alliedCountriesNum = alliedCountriesPoints;
            }

        }


        // Each tier replaces the sum rather than adding to it, so parts not named in a tier's sum
        // drop out even if they have weight.
        double progress = playerNetworthNum + playerMonetNum + investmentsNum + missionsNum;
        int progress2 = (int) progress;
        if (AppResources.level > 9) {
            progress = playerNetworthNum + playerMonetNum + investmentsNum + missionsNum + megaprojectsNum + patriotismNum;
            progress2 = (int) progress;

        }

        if (AppResources.level > 11) {
            progress = playerNetworthNum + playerMonetNum + megaprojectsNum + patriotismNum + brandNum;
            progress2 = (int) progress;

        }

        if (AppResources.level > 12) {
            progress = playerNetworthNum + playerMonetNum + megaprojectsNum + patriotismNum + brandNum + alliedCountriesNum;
            progress2 = (int) progress;

        }

        if (AppResources.level > 7 && AppResources.level < 13) {
            // The CEO part is truncated separately and added after the sum is cast, so 49.9 plus
            // 19.9 gives 68, not 69.
            progress2 = progress2 + (int) ceoScoreNum;
        }


        // Clamped so that negative inputs or overshoot never leave the 0–100 range.
        return progress2 > 100 ? 100 : progress2 < 0 ? 0 : progress2;
    }

    /**
     * Level-up dialog for the current level. It shows the unlocked features, the reward and, at
     * levels 2 and 3, the new earning cycle.
     */
    private void showNewUpLevelDesc() {
        final Dialog dialog = new Dialog(m_context);
        AppResources.playSound(m_context, "social");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_level_up_desc_dialog);
        // Both lookups use the same view id. The Lottie view is an ImageView, so setAnimation
        // below is applied after the static image.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) dialog.findViewById(R.id.comp_icon);
        ImageView iconImageView = (ImageView) dialog.findViewById(R.id.comp_icon);
        TextView levelTV = (TextView) dialog.findViewById(R.id.comp_levelTV);
        TextView levelDescTV = (TextView) dialog.findViewById(R.id.comp_descTV);
        final TextView opened_features = (TextView) dialog.findViewById(R.id.opened_features);
        TextView label = (TextView) dialog.findViewById(R.id.features_label);
        LinearLayout concessions_rl = (LinearLayout) dialog.findViewById(R.id.concessions_rl);
        LinearLayout investements_rl = (LinearLayout) dialog.findViewById(R.id.investements_rl);
        LinearLayout world_sites_rl = (LinearLayout) dialog.findViewById(R.id.world_sites_rl);
        TextView concession_TV = (TextView) dialog.findViewById(R.id.concession_TV);
        TextView investements_TV = (TextView) dialog.findViewById(R.id.investements_TV);
        TextView world_sites_TV = (TextView) dialog.findViewById(R.id.world_sites_TV);
        TextView newArmyUnitsTV = (TextView) dialog.findViewById(R.id.new_army_units_label);
        TextView goldCoinsRewarded = (TextView) dialog.findViewById(R.id.gold_coins_reward);
        RelativeLayout earning_cycle_rl = (RelativeLayout) dialog.findViewById(R.id.earning_cycle_rl);
        TextView earning_cycle_label = (TextView) dialog.findViewById(R.id.earning_cycle_label);
        Button proceedBtn = (Button) dialog.findViewById(R.id.proceed);
        ImageView t_coin_reward = (ImageView) dialog.findViewById(R.id.t_coin_reward);


        int level = AppResources.level;
        iconImageView.setImageResource(AppResources.getLevelImage(level));
        lottieAnimationView.setAnimation(getAnimFileName(false, false));
        levelTV.setText(MyApplication.getAppContext().getResources().getString(R.string.level_UC) + " " + AppResources.level);
        levelDescTV.setText(AppResources.getLevelDescOnly(false));
        LevelFeatures levelFeatures = AppResources.getLevelFeatures();


        if (levelFeatures.general_features == null || levelFeatures.general_features.isEmpty()) {
            opened_features.setVisibility(View.GONE);

        } else {
            opened_features.setText(levelFeatures.general_features);
        }

        if (levelFeatures.concessions == null || levelFeatures.concessions.isEmpty()) {
            concessions_rl.setVisibility(View.GONE);
        } else {
            concession_TV.setText(levelFeatures.concessions);
        }

        if (levelFeatures.investements == null || levelFeatures.investements.isEmpty()) {
            investements_rl.setVisibility(View.GONE);
        } else {
            investements_TV.setText(levelFeatures.investements);
        }

        if (levelFeatures.world_sites == null || levelFeatures.world_sites.isEmpty()) {
            world_sites_rl.setVisibility(View.GONE);
        } else {
            world_sites_TV.setText(levelFeatures.world_sites);
        }


        if (!levelFeatures.new_army_units) {
            newArmyUnitsTV.setVisibility(View.GONE);
        } else {
            newArmyUnitsTV.setVisibility(View.VISIBLE);
        }

        // The features label is hidden only when all four text sections are empty. The army units
        // line does not affect it.
        if (
                (levelFeatures.world_sites == null || levelFeatures.world_sites.isEmpty()) &&
                        (levelFeatures.general_features == null || levelFeatures.general_features.isEmpty()) &&
                        (levelFeatures.concessions == null || levelFeatures.concessions.isEmpty()) &&
                        (levelFeatures.investements == null || levelFeatures.investements.isEmpty())
        ) {
            label.setVisibility(View.GONE);
        }

        goldCoinsRewarded.setText(AppResources.getGoldCoinsReward(AppResources.level) +
                " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins_rewarded) + "!");

        // Above level 7 the reward text is replaced, and the CEO resource and salary are granted
        // each time this dialog is shown.
        if (AppResources.level > 7) {
            t_coin_reward.setVisibility(View.VISIBLE);
            goldCoinsRewarded.setText("+" + AppResources.getGoldCoinsReward(AppResources.level) +
                    " gold coins" + ", TCoins");
            CEOManager.getInstance().addCEOResource(0, 5);
            CEOManager.getInstance().increaseSalary(500);
            VirtualCurrenyEarned virtualCurrenyEarned = new VirtualCurrenyEarned("t_coins", 5, String.valueOf(AppResources.level), "lvl_up");
            FireBaseAnalyticsManager.getInstance().LogVirtualCurrencyEarned(virtualCurrenyEarned);
        }

        if (AppResources.level == 2) {
            earning_cycle_rl.setVisibility(View.VISIBLE);
            String descText = MyApplication.getAppContext().getResources().getString(R.string.earning_cycle_is_now) + " "
                    + EarningCalculationManager.getInstance().getEarningCalculationLength() / 1000 +
                    " " + MyApplication.getAppContext().getResources().getString(R.string.seconds);
            earning_cycle_label.setText(descText);
        } else if (AppResources.level == 3) {
            earning_cycle_rl.setVisibility(View.VISIBLE);
            // Integer division truncates, so a 90,000 ms cycle shows as 1 minute.
            String descText = MyApplication.getAppContext().getResources().getString(R.string.earning_cycle_is_now) + " "
                    + EarningCalculationManager.getInstance().getEarningCalculationLength() / (1000 * 60) +
                    " " + MyApplication.getAppContext().getResources().getString(R.string.minutes);
            earning_cycle_label.setText(descText);
        } else {
            earning_cycle_rl.setVisibility(View.GONE);
        }

        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppResources.playSound(m_context, "general_button_click");
                // The tutorial is started before the dialog is dismissed.
                startNewLevelTutorial(AppResources.level);
                opened_features.clearAnimation();
                dialog.dismiss();
            }
        });

        // Raises the stored actions to at least 200 when the in-memory value is lower.
        if (AppResources.actions < 200) {
            AppResources.setValueToShredPrefrences("actions", 200);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Starts the tutorial for a newly reached level. Levels with no branch here go straight to
     * onTutorialFinish.
     */
    private void startNewLevelTutorial(int level) {
        if (level == 2) {
            FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl2_start", "tut_"));
            // The ongoing-tutorial flag is set at once, before the delayed dialog appears.
            MyApplication.in_onngoing_tut = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showtutorialDialog("new feature - CONCESSIONS", " let's check out the \"Concessions\" screen", 10);
                }
            }, 200);
            MyApplication.showConcessionsTut = true;

        } else if (level == 3) {
            MyApplication.showContractsTut = true;
            (((NewHomeActivity) getActivity())).setPagerPosition(3);

        } else if (level == 4) {
            ProductionManager.getInstance().fetchSitesProductsPrices();
            startProductionOnBoards();

        } else if (level == 5) {

            // The investment settings are stored before the IPO dialog opens.
            AppResources.setValueToShredPrefrences("investments_stock_market_leve", 1);
            AppResources.setValueToShredPrefrences("investments_brockrage_company", true);
            showtutorialDialog("new feature - IPO", "Let's checkout the IPO screen", 1);

        } else if (level == 6) {
            // The wars, resolutions and country rewards managers are initialized before the
            // congress dialog is shown.
            WarsManager.getInstance().init();
            ResolutionsManager.getInstance().init();
            CountryRewardsManager.getInstance().init();
            showtutorialDialog("new feature - NATIONAL CONGRESS!", "You can now enter your country national congress!", 2);
        } else if (level == ProductionManager.LEVEL_FOR_MEGA_PROJECTS) {
            startMegaProjectsTutorial();

        } else if (level == 8) {
            startCountriesRelationsTutorial();
        } else if (level == 9) {
            startMediaTutorial();


        } else if (level == 11) {
            startSpaceTutorial();


        } else {
            onTutorialFinish();
        }

    }

    private void startCEOTutorial() {
        showtutorialDialog("new feature - CEO!", "You are in the global CEOS top league!", 6);

    }


    private void startSpaceTutorial() {
        showtutorialDialog("SPACE!", "You can now expand your reach to space", 23);

    }

    private void startMediaTutorial() {
        showtutorialDialog("MEDIA!", "You can now run advertising media campaigns for your company!", 5);

    }

    private void startCountriesRelationsTutorial() {
        showtutorialDialog("new feature - COUNTRIES RELATIONS!", "You now have business relations with the G-20 countries!", 3);

    }

    private void startMegaProjectsTutorial() {
        // The flag is set before the dialog is shown.
        MyApplication.showMegaProjectsTut = true;

        showtutorialDialog("new feature - MEGA PROJECTS", " let's check out the \"Mega Projects\" screen", 16);

    }

    public void startProductionOnBoards() {
        // Marked as shown immediately, before the delayed dialog appears.
        AppResources.getSharedPrefs().edit().putBoolean("production_tut_shown", true).apply();
        // The 200 ms delay runs on the calling thread's looper, so the dialog appears shortly
        // after this method returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showtutorialDialog("new feature - Production & MarketPlace", " let's check out the \"Production\" screen", 13);
            }
        }, 200);


    }


}

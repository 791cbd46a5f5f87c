package com.michael.business_tycoon_money_rush.screens;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AdsManager;
import com.michael.business_tycoon_money_rush.classes.AlliancesCompetitionManager;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.CountryCodes;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.Utills;
import com.michael.business_tycoon_money_rush.classes.WarsManager;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.IRewardedListener;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import java.util.Locale;

import org.json.JSONException;

/**
 * Main company screen. setUI fills balances, ranking, level progress, income and the locked or
 * unlocked feature icons, and it can run more than once on the same views.
 */
public class NewMyCompanyFragment extends Fragment implements IEarningCalculationListener, IMissionIncementer, ITimedCompletionTaskListener {

    /**
     * Static, so it lives for the whole process. Only the first setUI call runs the data check,
     * and every later call runs the level-up check instead.
     */
    private static boolean isFirstLaunch = true;
    Context m_context;
    private static boolean test_var = false;
    private static String DAILY_FREE_COINS_RV_WATCHED = "rv_daily_free_gold_coins";

    TextView world_ranking_TV, level_value, level_desc, company_name, cash_balance;
    ProgressBar pb;
    ImageView flag_iv, free_coin_rv, stock_market_icon, daily_trade_lock, business_center_lock, congress_lock,
            world_business_center_iv, ceo_iv, ceo_lock;
    LottieAnimationView watch_animation;
    FrameLayout sale_fl, national_cogress_fl, business_center_fl, stock_market_fl, ceo_fl, updates_fl, missions_fl;
    RelativeLayout forward_time_rl, alliance_competition_rl, assistant_bubble_rl;
    TextView actions_bar_text, actions_bar_income, world_ranking_change_TV, rev_boost_counter, alliance_comp_time;
    TextView levelProgressTV, gold_coins_balance, net_Worth_TV, missions_noti;

    CountDownTimerClass revBoostTimer;
    long current_cycle_income = 0;


    public void setUI() {
        if (isFirstLaunch) {
            isFirstLaunch = false;
            checkIfDataInvalid();
        } else
            checkIfLevelUp();

        // For purchase data with source 3, the balances count up to their new values 300 ms later
        // instead of being set directly.
        if (MyApplication.lastIAPPurchaseData != null && MyApplication.lastIAPPurchaseData.source == 3) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        long cash_earned = MyApplication.lastIAPPurchaseData.cash_earned;
                        int gold_coins_earned = MyApplication.lastIAPPurchaseData.gold_coins_earned;
                        // Cleared before animating so that a later setUI does not play the same
                        // count-up again.
                        MyApplication.lastIAPPurchaseData = null;

                        if (cash_earned > 0) {
                            // Counts from the balance before the purchase to the current one. For
                            // example, with money 5,000 and 1,200 earned, it runs from 3,800 to
                            // 5,000.
                            Utills.startNumerAnimation(AppResources.getMoney() - cash_earned, AppResources.getMoney(), cash_balance, true, "", "");
                            Utills.startNumerAnimation(AppResources.calculateNetWorth() - cash_earned, AppResources.calculateNetWorth(), net_Worth_TV, true, "", "");
                        }
                        if (gold_coins_earned > 0) {
                            Utills.startNumerAnimation(AppResources.getGoldCoinsAmount() - gold_coins_earned, AppResources.getGoldCoinsAmount(), gold_coins_balance, false, "", "");
                        }
                    }
                }, 300);

            } catch (Exception e) {
                Log.e(AppResources.TAG, "error updating user cash and coins display");

            }
        } else {
            cash_balance.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));
            gold_coins_balance.setText(String.valueOf(AppResources.getGoldCoinsAmount()));
            net_Worth_TV.setText("$" + AppResources.formatAsMoney(AppResources.calculateNetWorth()));
        }
        company_name.setText(AppResources.company_name);

        setFlag();

        forward_time_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward_time_rl.clearAnimation();

                showCompleteCycleDialog();
            }
        });

        if (AppResources.level == 1) {
            missions_fl.setVisibility(View.GONE);
        } else
            missions_fl.setVisibility(View.VISIBLE);

        missions_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                missions_fl.clearAnimation();
                missions_noti.clearAnimation();
                AppResources.getSharedPrefs().edit().putBoolean("miss_blin_first_time", false).apply();
                Intent intent = new Intent(getActivity(), MissionsActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        updates_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UpdatesActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        // -99 in either value means the ranking is not known yet, so the label shows the updating
        // text.
        if (AppResources.ranking == -99 || AppResources.total_companies == -99) {
            world_ranking_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.updating));
            world_ranking_change_TV.setText("");
        } else {
            String ranking = String.valueOf(AppResources.ranking + "/" + AppResources.total_companies);
            world_ranking_TV.setText(ranking);
            // The change is shown only after the first app entrance. A change of zero leaves the
            // text as it was.
            if (AppResources.ranking_change != -99 && AppResources.app_entrance_counter > 1) {
                if (AppResources.ranking_change > 0) {
                    String change = String.valueOf("+" + AppResources.ranking_change);
                    world_ranking_change_TV.setText(change);
                } else if (AppResources.ranking_change < 0) {
                    String change = String.valueOf("" + AppResources.ranking_change);
                    world_ranking_change_TV.setTextColor(Color.RED);
                    world_ranking_change_TV.setText(change);
                }
            }
        }

        String level_desc_uc = MyApplication.getAppContext().getResources().getString(R.string.level_UC);
        level_value.setText(level_desc_uc + " " + AppResources.level);
        level_desc.setText(AppResources.getLevelDescOnly(false));

        watch_animation.setAnimation(getAnimFileName(false, false));
        watch_animation.playAnimation();

        AppResources.calculateEconomicRank();
        int attack_rank = AppResources.actions;
        AppResources.calculateOffensiveRank();
        if (!AppResources.is_registered) {
            try {
                AppResources.is_in_registration_process = true;
                RestHttpClientUsage.registerUser(m_context);
            } catch (JSONException e) {
            }
        }
        int progressPercent = calculateProgressToNextLevel();
        setLevelsProgressBar(progressPercent, false);
        if (levelProgressTV != null) {
            String percentTxt = String.valueOf(progressPercent + "%");
            levelProgressTV.setText(percentTxt);
        }

        //set the income field
        actions_bar_text.setText(MyApplication.getAppContext().getResources().getString(R.string.earning_time));
        // Net income per cycle, for example 1,000 income - 300 outcome + 50 trends = 750. A
        // negative result uses the same formatting.
        current_cycle_income = AppResources.calculateIncome() - AppResources.calculateOutcome() + AppResources.calculateTrends();
        if (current_cycle_income >= 0)
            actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));
        else {
            actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));
        }

        //set up the action bar if rev boost is active
        if ((AppResources.getSharedPrefs().getBoolean("rev_boost", false)
                && (AppResources.getSharedPrefs().getLong("revenue_boost_finish_time", 0) > ServerTimeManager.getInstance().getTime()))) {
            // Only the label gets "(*2)". current_cycle_income stays unmultiplied, and onFinish of
            // the boost timer restores the label from it.
            actions_bar_income.setText(actions_bar_income.getText() + " (*2)");
            actions_bar_income.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            actions_bar_text.setText("REV BOOST!");
            actions_bar_text.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
        } else {
            actions_bar_text.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
        }

        // This local view, taken from the activity, shadows the field, and the delayed runnable
        // below uses it.
        FrameLayout sale_fl = (FrameLayout) getActivity().findViewById(R.id.sale_fl);
        if (shouldShowSale()) {
            sale_fl.setVisibility(View.VISIBLE);
            sale_fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNewSaleDialog();
                }
            });
            // The shake delays are staggered (4, 5, 6 and 8 seconds) so the unlocked icons do not
            // all shake at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shakeAnim.setRepeatCount(8);
                    sale_fl.startAnimation(shakeAnim);
                }
            }, 4000);
        } else {
            sale_fl.clearAnimation();
            sale_fl.setVisibility(View.GONE);
        }

        // shouldShowStockDailyTrade can also reset the daily trade counter, so this call has a
        // side effect.
        if (shouldShowStockDailyTrade()) {
            daily_trade_lock.setVisibility(View.GONE);
            stock_market_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenStockMarket();
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shakeAnim.setRepeatCount(8);
                    stock_market_icon.startAnimation(shakeAnim);
                }
            }, 5000);
        } else {
            stock_market_icon.clearAnimation();
            daily_trade_lock.setVisibility(View.VISIBLE);
            stock_market_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "Stock market require level "
                            + StockMarketMain.LEVEL_FOR_STOCKS_MARKET_TRADE, Toast.LENGTH_SHORT);
                }
            });
        }
        if (shouldShowWorldBusinessCenter()) {
            business_center_lock.setVisibility(View.GONE);
            world_business_center_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWorldBusinessCenter();
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shakeAnim.setRepeatCount(8);
                    world_business_center_iv.startAnimation(shakeAnim);
                }
            }, 8000);
        } else {
            world_business_center_iv.clearAnimation();
            business_center_lock.setVisibility(View.VISIBLE);
            world_business_center_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "Business Center require level 3", Toast.LENGTH_SHORT);
                }
            });
        }

        // Congress needs level 6 and the remote flag set exactly to "1". Any other value keeps it
        // locked.
        if (AppResources.level >= 6 && RemoteConfigManager.getInstance().getString(RemoteConfigManager.ENABLE_CONGRESS).equals("1")) {
            national_cogress_fl.setVisibility(View.VISIBLE);
            congress_lock.setVisibility(View.GONE);
            national_cogress_fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(m_context, CountryCongress.class);
                    startActivity(intent);
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shakeAnim.setRepeatCount(12);
                    national_cogress_fl.startAnimation(shakeAnim);
                }
            }, 6000);
        } else {
            national_cogress_fl.setVisibility(View.GONE);
            congress_lock.setVisibility(View.VISIBLE);
            national_cogress_fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "National Congress require level 6", Toast.LENGTH_SHORT);
                }
            });
        }

        // The assistant bubble is filled only after onboarding has finished.
        if (AppResources.getSharedPrefs().getBoolean("finished_on_board", false))
            checkAndFillAssistantBubble();
        else
            assistant_bubble_rl.setVisibility(View.GONE);

        // Shown only while the competition has between 0 and 172,800,000 ms (48 hours) left, and
        // only for players in an alliance.
        if (AppResources.my_alliance != null
                && AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition() > 0
                && AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition() < 172800000) {
            alliance_competition_rl.setVisibility(View.VISIBLE);
            setTime(alliance_comp_time, AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition(), true);
            startCompetitionTimer();
            alliance_competition_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AllinaceRankings.class);
                    startActivity(intent);
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shakeAnim.setRepeatCount(4);
                }
            }, 7000);
        } else {
            alliance_competition_rl.setVisibility(View.GONE);
            alliance_competition_rl.clearAnimation();
        }

        if (AppResources.level >= 7) {
            ceo_lock.setVisibility(View.GONE);
            ceo_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CEOMainScreen.class);
                    startActivity(intent);
                }
            });
        } else {
            ceo_lock.setVisibility(View.VISIBLE);
            ceo_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "CEO require level 7", Toast.LENGTH_SHORT);
                }
            });
        }

        // feature icons are shown from level 3 on
        if (AppResources.level >= 3) {
            stock_market_fl.setVisibility(View.VISIBLE);
            national_cogress_fl.setVisibility(View.VISIBLE);
            business_center_fl.setVisibility(View.VISIBLE);
            ceo_fl.setVisibility(View.VISIBLE);
        } else {
            stock_market_fl.setVisibility(View.INVISIBLE);
            national_cogress_fl.setVisibility(View.INVISIBLE);
            business_center_fl.setVisibility(View.INVISIBLE);
            ceo_fl.setVisibility(View.INVISIBLE);
        }
        // Runs after the income label is set, because the timer's finish handler rewrites that
        // label from current_cycle_income.
        startRevenueBoostTimerCheck();
        setTopBar();

        checkAndSetDailyCoinsRV();

        // test_var is static and starts false. When it is set, fixed balances are written once and
        // the flag is cleared again.
        if (test_var) {
            AppResources.getSharedPrefs().edit().putInt("gold_coins", 100000).apply();
            AppResources.setValueToShredPrefrences("money", 90000000000000L);
            AppResources.setValueToShredPrefrences("attack_points", 5000);
            CEOManager.getInstance().incrementCEOPrestige(110000L);
            AppResources.getSharedPrefs().edit().putInt("mega_proj_completed_num", 21).apply();
            WarsManager.getInstance().setPatriotsmPoints(11000);
            AppResources.setValueToShredPrefrences("prestige_points", 250000);
            test_var = false;
        }
    }

    //shows the properties feature tutorial popup after a short delay
    private void startPropertiesTutorial() {
                // The 500 ms delay lets the screen settle before the dialog opens. 17 is passed
                // through to showtutorialDialog as given.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showtutorialDialog("new feature - PROPERTIES!", "You can now purchase properties around the world", 17);
                    }
                }, 500);
    }

    private void checkAndSetDailyCoinsRV() {
        // Hidden when the reward was already claimed, when no rewarded ad is ready, or when the
        // app has been entered fewer than 4 times.
        if (AppResources.getSharedPrefs().getBoolean(DAILY_FREE_COINS_RV_WATCHED, false)
                || !AdsManager.getInstance().isRewardedReady(false)
                || AppResources.app_entrance_counter < 4) {
            free_coin_rv.setVisibility(View.GONE);
            return;
        }
        // A one-element array, so that the anonymous listener can write to it.
        final boolean[] watched = {false};
        free_coin_rv.setVisibility(View.VISIBLE);
        free_coin_rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every click, so only the latest one receives the
                // reward callback.
                AdsManager.getInstance().setRewardedVideoListener(new IRewardedListener() {
                    @Override
                    public void onRewardedWatched() {
                        watched[0] = true;
                        int currentCoins = AppResources.getGoldCoinsAmount();
                        // The reward is a single coin, for example 41 becomes 42.
                        int newCoinsAmount = currentCoins + 1;
                        AppResources.setValueToShredPrefrences("gold_coins", newCoinsAmount);
                        gold_coins_balance.setText(String.format(Locale.US, "%s", String.valueOf(newCoinsAmount)));
                        // Setting this flag hides the button on every later call of
                        // checkAndSetDailyCoinsRV.
                        AppResources.getSharedPrefs().edit().putBoolean(DAILY_FREE_COINS_RV_WATCHED, true).apply();
                        free_coin_rv.setVisibility(View.GONE);
                        FireBaseAnalyticsManager.getInstance().logEvent("rv_showdaily_free_coins_main_screen");
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "+1 gold coins", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onRewardedVideoAdClosed() { }
                });
                AdsManager.getInstance().showRewardedVideo(false);
            }
        });
    }

    private void setFlag() {
        CountryCodes codes = new CountryCodes();
        String code = codes.getCode(AppResources.getCountry());
        // getIdentifier returns 0 when there is no drawable with that name, for example no
        // drawable named "us" for code "US". In that case the general flag is used.
        int flag_id = MyApplication.getAppContext().getResources().getIdentifier(code.toLowerCase() , "drawable", MyApplication.getAppContext().getPackageName());
        if (flag_id == 0) {
            flag_iv.setImageResource(R.drawable.general_flag);
        } else {
            flag_iv.setImageResource(flag_id);
        }
    }

    /**
     * percent is 0 to 100. With initial set, the bar is drawn at double height and then scaled
     * back to normal after one second.
     */
    private void setLevelsProgressBar(int percent, boolean initial) {
        if (pb != null) {
            if (initial)
                pb.setScaleY(2f);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This reset runs on every call, not only after an initial scale-up.
                    pb.setScaleY(1f);
                }
            }, 1 * 1000);
            // Animated setProgress exists only from API 24 (N), so older devices jump straight to
            // the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                pb.setProgress(percent, true);
            else
                pb.setProgress(percent);
        }
    }

    private void openWorldBusinessCenter() {
        startActivity(new Intent(getActivity(), BusinessCenter.class));
    }

    private boolean shouldShowWorldBusinessCenter() {
        return (AppResources.level >= 3);
    }

    private void OpenStockMarket() {
        Intent intent = new Intent(getActivity(), StockMarketMain.class);
        startActivity(intent);
    }

    /**
     * Returns false below the stock market level. Otherwise it may reset the daily trade counter
     * before returning true.
     */
    private boolean shouldShowStockDailyTrade() {
        if (AppResources.level < StockMarketMain.LEVEL_FOR_STOCKS_MARKET_TRADE)
            return false;
        else {
            //reset the counter of trades
            if (System.currentTimeMillis() >= AppResources.getSharedPrefs().getLong("time_for_daily_trade_refill", 0)) {
                AppResources.getSharedPrefs().edit().putInt("num_of_daily_trade_key", 0).apply();
                // The next refill is 28,800,000 ms (8 hours) after this check, for example a check
                // at T resets again at T + 8 h.
                AppResources.getSharedPrefs().edit().putLong("time_for_daily_trade_refill",
                        System.currentTimeMillis() + 28800000L).apply();
            }
            return true;
        }
    }

    /**
     * Counts down the remaining revenue boost on screen and restores the normal income label when
     * the boost ends.
     */
    private void startRevenueBoostTimerCheck() {
        // Cancels the earlier timer, because setUI can run again and two timers would then write
        // to the same views.
        if (revBoostTimer != null)
            revBoostTimer.cancel();
        // The boost counts as active only when the flag is set and the finish time is still ahead
        // of server time.
        if (AppResources.getSharedPrefs().getBoolean("rev_boost", false)
                && AppResources.getSharedPrefs().getLong("revenue_boost_finish_time", 0) > ServerTimeManager.getInstance().getTime()) {
            rev_boost_counter.setVisibility(View.VISIBLE);
            //starting the timer until the finish time
            long finishTime = AppResources.getSharedPrefs().getLong("revenue_boost_finish_time", 0);
            // The duration is the finish time minus server time, ticking every 1,000 ms.
            revBoostTimer = new CountDownTimerClass(finishTime - ServerTimeManager.getInstance().getTime(), 1000,
                    new ITimedCompletionTaskListener() {
                        @Override
                        public void onTick(TimedCompletion sender, long time) {
                            setTime(rev_boost_counter, time, false);
                        }

                        @Override
                        public void onFinish(TimedCompletion sender) {
                            setTime(rev_boost_counter, 0, false);
                            rev_boost_counter.setVisibility(View.GONE);
                            actions_bar_text.setText(MyApplication.getAppContext().getResources().getString(R.string.earning_time_uc));
                            actions_bar_text.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
                            actions_bar_income.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
                            actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));
                            AppResources.ShowToast(MyApplication.getCurrentActivity(), "Revenues Boost finished", Toast.LENGTH_LONG);
                        }
                    });
            revBoostTimer.start();
        } else {
            rev_boost_counter.setText("");
            rev_boost_counter.setVisibility(View.GONE);
        }
    }
}

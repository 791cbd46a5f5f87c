/*
 * Runs the game's earning cycles as a singleton. A CalculationTimer counts down each cycle and its
 * ticks go to up to two listeners. When a cycle finishes, its revenue is credited along with CEO,
 * properties and countries updates that depend on the level. At start-up, either
 * calculatePassedUnitsAndStartTimer (device clock) or afterTimeReceivedFromServer (server time)
 * measures the time away, credits capped offline earnings, and restarts the timer with what is
 * left of the current cycle. The offline dialog can offer a rewarded video whose bonus is kept in
 * video_extra_rev and paid out in onRewardedWatched.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IRewardedListener;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.PropertiesManager;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.screens.StartUpActivity;

/**
 * Passes itself to CalculationTimer twice, so timer ticks and finishes come back here before they
 * are forwarded to the listeners.
 */
public class EarningCalculationManager implements IEarningCalculationListener, IRewardedListener {
    /**
     * Created lazily by getInstance; every caller shares this one object's timer, listeners and
     * video bonus.
     */
    private static EarningCalculationManager instance;
    /**
     * Read only by the device-clock offline path; when the key is missing it defaults to now,
     * which makes the elapsed time zero.
     */
    public static final String LAST_RUN_TIME_KEY = "last_run_time";
    public static final String TIME_FOR_OFFLINE_EARNINGS = "time_for_offline_earnings";
    public static final String TIME_RECEIVED_FROM_SERVER_FIRST_TIME = "time_retrieved_first_time";
    public static final String TIMER_TIME_LEFT_FOR_COMPLETION_FOR_OFFLINE_STATE = "ea_timer_time_left";

    /**
     * Same key text that completeCycle stores the cycle start time under and the offline methods
     * read as a literal.
     */
    final String LAST_EARN_TIME_KEY = "lst_ear_tm";

    /**
     * At most one timer should run: every start path cancels and drops the previous timer before
     * creating a new one.
     */
    CalculationTimer timer;
    /**
     * Both listeners receive ticks and finishes, but only this one is told about offline earnings.
     */
    IEarningCalculationListener listener;
    IEarningCalculationListener secondListener;

    /**
     * Caps both the offline earning units paid and the full cycles skipped; getMaxEarningCycles
     * adds 2 per co-CEO to it.
     */
    public static final int BASE_MAX_EARNING_CYCLES_WHEN_OFFLINE = 10;
    public static final long TIME_FOR_CALC_BASE_MILLIS = 30000;

    /**
     * Set by the offline dialog's bonus button before the ad is shown, then credited in
     * onRewardedWatched.
     */
    private long video_extra_rev = 0;
    public static boolean isInit = false;

    public static EarningCalculationManager getInstance() {
        if (instance == null) {
            instance = new EarningCalculationManager();
        }
        return instance;
    }

    /**
     * Only the first call has an effect: it clears listener and sets the static flag, so later
     * calls leave a registered listener in place.
     */
    public void init(boolean isCheckingEarningsFromServer) {
        if (!isInit) {
            listener = null;
            isInit = true;
        }
    }

    public void setExtraRevFromVid(long extraRev) {
        this.video_extra_rev = extraRev;
    }

    public long getEarningCycleLength() {
        return getEarningCalculationLength();
    }

    /**
     * Device-clock version of the offline catch-up. It needs a thread with a Looper when
     * setBoolean is true, because new Handler() binds to the calling thread.
     */
    public void calculatePassedUnitsAndStartTimer(boolean setBoolean) {
        /**
         * Calculate offline revenues
         */
        long lastTime = AppResources.getSharedPrefs().getLong(LAST_RUN_TIME_KEY, System.currentTimeMillis());
        long timeFromLstEarn = System.currentTimeMillis() - lastTime;
        // Integer division counts only whole cycles, e.g. 1,500,000 ms away with a 600,000 ms
        // cycle gives 2.
        long offlinePassedEarningCycles = (timeFromLstEarn) / getEarningCalculationLength();
        long timeForCompletionAfterOfflineState = 0;
        // Worked example for the else branch: lastTime + 600,000 * (2 + 1) is 1,800,000 ms past
        // lastTime, and now is 1,500,000 ms past it.
        if (offlinePassedEarningCycles > 0) {
            // if we have passed units start break up time consist of earning timer left completion for SAVED ON EXIT  time and offline states  revenues
            if (offlinePassedEarningCycles > getMaxEarningCycles()) {
                // too many cycles passed - start a full earning cycle
                timeForCompletionAfterOfflineState = getEarningCalculationLength();
            } else {
                //earning timer left for completion should get recalculated depends on  offline actual state unfinished time + SAVED ON EXIT time
                long timeLeftForCompletion = (lastTime + (getEarningCalculationLength() * (offlinePassedEarningCycles + 1))) - System.currentTimeMillis();
                // This is the time left in the current cycle: 1,800,000 - 1,500,000 =
                // 300,000 ms in the example above. The timer counts down from it.
                timeForCompletionAfterOfflineState = timeLeftForCompletion;
            }
        } else {
            // if we do not have any loss offline units we keep getSharedPrefs() same values for - earning timer left at this moment must continue running without any changes
            final String sharedPrefsKey = "lst_ear_tm";

            // No whole cycle has passed, so the countdown resumes from the cycle start saved by
            // completeCycle; a missing key defaults to now and gives a full cycle.
            long lstTime = AppResources.getSharedPrefs().getLong(sharedPrefsKey, System.currentTimeMillis());
            long timeLeftForCompletion = (getEarningCalculationLength() + lstTime) - System.currentTimeMillis();
            timeForCompletionAfterOfflineState = timeLeftForCompletion;
        }
        // One offline earning unit lasts ten cycles, so 13,000,000 ms away with a 600,000 ms cycle
        // pays 13,000,000 / 6,000,000 = 2 units.
        long timeForMaxOfflineEarningsCycles = getEarningCalculationTimeForOfflineEarnings();
        // calculate base offline earnings
        long passedOfflineCycles = timeFromLstEarn / timeForMaxOfflineEarningsCycles;
        if (passedOfflineCycles > 0) {
            // With no co-CEOs the cap is 10 units, so 200 units away still pays only 10.
            if (passedOfflineCycles > getMaxEarningCycles()) {
                passedOfflineCycles = getMaxEarningCycles();
            }
            // Each unit pays one cycle's revenue; from level 7 a CEO percentage from study field 5
            // is added on top of the total.
            long offlineEarnings = AppResources.calculateCycleRevenues() * passedOfflineCycles;
            if (AppResources.level >= 7) {
                offlineEarnings += Utills.calculatePercentInUnits(CEOManager.getInstance().getImprovementPercentByStudyField(5, false), offlineEarnings);
            }
            AppResources.addToUser(offlineEarnings, true);
            if (listener != null)
                listener.onOfflineEarningsReceived();
            if (AppResources.level >= 7) {
                // The CEO earns salary minus salary tax minus asset upkeep once per unit, and
                // prestige grows by the same unit count.
                CEOManager.getInstance().getCEO().setCash(CEOManager.getInstance().getCEO().getCash() + (CEOManager.getInstance().getSalary() * passedOfflineCycles) - (CEOManager.getInstance().getSalaryTaxAmount() * passedOfflineCycles) - (CEOManager.getInstance().calculateAssetsUpkeepCost() * passedOfflineCycles));
                CEOManager.getInstance().incrementCEOPrestige(CEOManager.getInstance().calculateAssetsPrestigePerCycle() * passedOfflineCycles);
                // The cap keeps the unit count small enough for the int cast.
                CEOManager.offline_earnings_cycles = (int) passedOfflineCycles;
                CEOManager.should_show_offline_earnings = true;  // only set the flag, the dialog is shown elsewhere
            }

            if(AppResources.level >= 8){
                CountriesManager.getInstance().updateCountryInvestementRevs((int) passedOfflineCycles);
                CountriesManager.getInstance().claimAllCountriesInvestementsRevs();
                CountriesManager.getInstance().SendRelationDataToServer();
            }

            // Show dialog
            if (setBoolean) {
                // Copied into a final local so the delayed Runnable can use it; the dialog opens
                // one second later.
                final long finalOfflineEarnings = offlineEarnings;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showOfflineEarningsDialog(finalOfflineEarnings);
                    }
                }, 1000);
            }
        }

        // However many units passed, the start-up win check runs with 1.
        if(passedOfflineCycles >= 1 && AppResources.shouldCheckStartUps((int) passedOfflineCycles)) {
            AppResources.checkStartUpsWins(1);
        }

        // Cancelling first stops an old countdown from also finishing and crediting a second
        // cycle.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Counts down the remaining time computed above, with ticks every second.
        timer = new CalculationTimer(this, this, timeForCompletionAfterOfflineState, 1000);
        timer.start();
    }

    /**
     * Example: 3 co-CEOs stored under "co_ceo" give 10 + 3 * 2 = 16.
     */
    public long getMaxEarningCycles() {
        int ceoCount = AppResources.getSharedPrefs().getInt("co_ceo", 0);
        long extraByCeoCount = BASE_MAX_EARNING_CYCLES_WHEN_OFFLINE;

        if (ceoCount > 0)
            return extraByCeoCount + (ceoCount * 2);
        else
            return BASE_MAX_EARNING_CYCLES_WHEN_OFFLINE;
    }

    /**
     * Two cycles of revenue, returned as 0 when cycle revenue is negative.
     */
    public long getNextCEOLevelExtraEarninigs() {
        long oneCycle = AppResources.calculateCycleRevenues();
        long twoCycles = oneCycle * 2;

        return twoCycles > 0 ? twoCycles : 0;
    }

    /**
     * Starts a fresh full-length cycle, replacing any running timer.
     */
    public void recreateTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CalculationTimer(this, this, getEarningCalculationLength(), 1000);
        timer.start();
    }

    /**
     * Cancels but keeps the reference; the next start path cancels it again and replaces it.
     */
    public void stopTimer() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * Picks the comma-separated remote config entry for the level, e.g. level 3 reads the third
     * entry. A level below 1 returns the 10-minute default, and so does any thrown error, such as
     * an index past the list or an entry that Long.valueOf rejects (including one with spaces).
     */
    public long getEarningCalculationLength() {
        long defaultLength = 10 * 60 * 1000; // 10 mins
        try {
            String earning_cycle_length = RemoteConfigManager.getInstance().getString("earning_cycle_length");
            String[] arr = earning_cycle_length.split(",");
            if (AppResources.level - 1 > -1 && arr != null && arr[AppResources.level - 1] != null)
                return Long.valueOf(arr[AppResources.level - 1]);
            else
                return defaultLength;
        } catch (Exception e) {
            Log.e(AppResources.TAG, "getEarningCalculationLength error: " + e.getMessage());
        }
        return defaultLength;
    }

    /**
     * The offline earning unit is ten normal cycles.
     */
    public long getEarningCalculationTimeForOfflineEarnings() {
        return getEarningCalculationLength() * 10;
    }

    @Override
    public long onCalculationTick(long millisFinished) {
        if (listener != null)
            listener.onCalculationTick(millisFinished);
        if (secondListener != null)
            secondListener.onCalculationTick(millisFinished);
        return 0;
    }

    @Override
    public void onCalculationFinish() {
        /**
         * Calculate if earn or loss here
         */
        long earningCycleRevenueLoss = AppResources.calculateCycleRevenues();

        // Check if there is booster here
        boolean revBoostActive = AppResources.getSharedPrefs().getBoolean("rev_boost", false);
        long finishTime = AppResources.getSharedPrefs().getLong("revenue_boost_finish_time", 0);
        // The boost expiry is checked against server time rather than the device clock.
        long currentTime = ServerTimeManager.getInstance().getTime();
        if (revBoostActive && finishTime > currentTime) {
            // Doubling also doubles a loss.
            earningCycleRevenueLoss = earningCycleRevenueLoss * 2;
        }

        // Zero revenue falls into the loss text, e.g. "-$0 LOST!"; -500 shows the formatted 500 as
        // lost.
        String incomeLossText = (earningCycleRevenueLoss > 0) ?
                "Earning time: +$" + AppResources.formatAsMoney(earningCycleRevenueLoss) + " EARNED" :
                "Earning time: -$" + AppResources.formatAsMoney(-earningCycleRevenueLoss) + " LOST!";

        // Only the message is suppressed during the tutorial or before the company is named; the
        // money is still added.
        if (!MyApplication.is_in_tut && AppResources.is_company_name_chosen)
            AppResources.ShowSnackbarMessage(incomeLossText, 1000);
        // The flag differs from the offline credits, which pass true.
        AppResources.addToUser(earningCycleRevenueLoss, false);

        if (AppResources.level >= 8) {
            CountriesManager.getInstance().updateCountryInvestementRevs(1);
            CountriesManager.getInstance().claimAllCountriesInvestementsRevs();
            CountriesManager.getInstance().SendRelationDataToServer();
        }
        if (AppResources.level >= 7) {
            CEOManager.getInstance().getCEO().setCash(CEOManager.getInstance().getCEO().getCash() + (CEOManager.getInstance().getSalary()) - (CEOManager.getInstance().getSalaryTaxAmount()) - (CEOManager.getInstance().calculateAssetsUpkeepCost()));
            CEOManager.getInstance().incrementCEOPrestige(CEOManager.getInstance().calculateAssetsPrestigePerCycle());
        }

        // Properties advance one cycle per finished countdown, from level 5.
        if(AppResources.level >= 5) {
            PropertiesManager.getInstance().OnCyclesPassed(1);
        }

        // Listeners are told only after every balance has been updated, so they show the new
        // values.
        if (listener != null)
            listener.onCalculationFinish();
        if (secondListener != null)
            secondListener.onCalculationFinish();
    }

    @Override
    public void onCalculatioStartinish() {

    }

    /**
     * Replaces any earlier primary listener; setSecondListener keeps its own slot.
     */
    public void setListener(IEarningCalculationListener listener) {
        this.listener = listener;
    }

    public void setSecondListener(IEarningCalculationListener secondListener) {
        this.secondListener = secondListener;
    }

    public void removeListener() {
        this.listener = null;
    }

    public void removeSecondListener() {
        this.secondListener = null;
    }

    @Override
    public void onRewardedWatched() {
        // Credits only a positive bonus and shows a toast with the amount.
        if (video_extra_rev > 0) {
            AppResources.addToUser(video_extra_rev, false);
            AppResources.ShowToast(MyApplication.getCurrentActivity(),
                    "$" + AppResources.formatAsMoney(video_extra_rev) + " " + MyApplication.getAppContext().getResources().getString(R.string.earned), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onOfflineEarningsReceived() {

    }

    /**
     * Returns without showing anything if there is no current activity or if any step throws,
     * including a bad remote config value.
     */
    private void showOfflineEarningsDialog(final long offlineEarnings) {
        try {
            if (MyApplication.getCurrentActivity() == null) {
                return;
            }

            final Activity currentActivity = MyApplication.getCurrentActivity();
            final Dialog dialog = new Dialog(currentActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.offline_earnings_dialog);

            Button no = dialog.findViewById(R.id.no);
            Button yes = dialog.findViewById(R.id.yes);
            TextView text = dialog.findViewById(R.id.text);
            text.setText("$" + AppResources.formatAsMoney(offlineEarnings));

            // Check if we can show vid
            if(RemoteConfigManager.getInstance().getString("enable_offline_earnings_vid").equals("1")) {
                // The bonus is what the multiplier adds on top, e.g. a multiplier of 2 on 1,000
                // gives 1,000 extra; a multiplier of 1 or below falls to the confirm-only layout.
                final double vidMul = Double.parseDouble(RemoteConfigManager.getInstance().getString("offline_earnings_vid_mul"));
                final double diff = vidMul * offlineEarnings - offlineEarnings;
                try {
                    final long finalDiff = new Double(diff).longValue();
                    if (finalDiff > 0) {
                        yes.setText("+ $" + AppResources.formatAsMoney(finalDiff));
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The bonus must be stored before the ad plays so
                                // onRewardedWatched can pay it. The dialog closes only when an ad
                                // is ready; otherwise a toast appears and the dialog stays open.
                                EarningCalculationManager.getInstance().setExtraRevFromVid(finalDiff);
                                if (AdsManager.getInstance().isRewardedReady(false)) {
                                    AdsManager.getInstance().setRewardedVideoListener(EarningCalculationManager.getInstance());
                                    AdsManager.getInstance().showRewardedVideo(false);
                                    FireBaseAnalyticsManager.getInstance().logEvent("rv_show_offline_earnings_mul");
                                    dialog.dismiss();

                                } else {
                                    AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.no_video_available_please_try_later), Toast.LENGTH_SHORT);
                                }
                            }
                        });
                    } else {
                        // Hides the decline button and stretches the confirm button to fill the
                        // row with weight 1.
                        no.setVisibility(View.GONE);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        lp.weight = 1;
                        yes.setLayoutParams(lp);
                        yes.setText(MyApplication.getAppContext().getResources().getString(R.string.confirm));
                        yes.setCompoundDrawables(null, null, null, null);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }catch (Exception ex){
                    return;
                }
            } else {
                no.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                yes.setLayoutParams(lp);
                yes.setText(MyApplication.getAppContext().getResources().getString(R.string.confirm));
                yes.setCompoundDrawables(null, null, null, null);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Back and outside taps do nothing, so the player must press a button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Closes a cycle at once: it saves the server time as the new cycle start, credits the cycle,
     * restarts a full countdown and, at the start-up level, adds and persists start-up investment.
     */
    public void completeCycle() {
        // Reset timer
        String sharedPrefsKey = "lst_ear_tm";
        AppResources.getSharedPrefs().edit().putLong(sharedPrefsKey, ServerTimeManager.getInstance().getTime()).apply();
        // Calculate if earn in one cycle
        onCalculationFinish();
        // Recreate timer
        recreateTimer();

        if(AppResources.level >= StartUpActivity.STARTUPS_ALLOWED_LEVEL) {
            AppResources.startups_invested += AppResources.calculateStartups();
            AppResources.getSharedPrefs().edit().putLong("startups_invested", AppResources.startups_invested).apply();
        }
    }

    /**
     * Server-time version of the offline catch-up. Offline time is paid only once the first-time
     * flag is already stored and a last earn time is known. The first server response only stores
     * the flag and starts a full cycle.
     */
    public void afterTimeReceivedFromServer(boolean firstTime, long currentTime, long lstEarnTime) {
        // calculate offline earnings
        // Check time variables
        if (AppResources.getSharedPrefs().getBoolean(TIME_RECEIVED_FROM_SERVER_FIRST_TIME, false) && lstEarnTime != 0) {
            long timeFromLstEarn = currentTime - lstEarnTime;
            long offlinePassedEarningCycles = (timeFromLstEarn) / getEarningCalculationLength();
            long timeForCompletionAfterOfflineState = 0;
            if (offlinePassedEarningCycles > 0) {
                // if we have passed units start break up time consist of earning timer left completion for SAVED ON EXIT  time and offline states  revenues
                if (offlinePassedEarningCycles > getMaxEarningCycles()) {
                    // too many cycles passed - start a full earning cycle
                    timeForCompletionAfterOfflineState = getEarningCalculationLength();
                } else {
                    //earning timer left for completion should get recalculated depends on  offline actual state unfinished time + SAVED ON EXIT time
                    long timeLeftForCompletion = (lstEarnTime + (getEarningCalculationLength() * (offlinePassedEarningCycles + 1))) - currentTime;
                    timeForCompletionAfterOfflineState = timeLeftForCompletion;
                }
            } else {
                // if we do not have any loss offline units we keep getSharedPrefs() same values for - earning timer left at this moment must continue running without any changes
                String sharedPrefsKey = "lst_ear_tm";
                // Unlike the device-clock path, a missing key defaults to 0 here.
                long lstTime = AppResources.getSharedPrefs().getLong(sharedPrefsKey, 0);
                long timeLeftForCompletion = (getEarningCalculationLength() + lstTime) - currentTime;
                timeForCompletionAfterOfflineState = timeLeftForCompletion;
            }

            long timeForMaxOfflineEarningsCycles = getEarningCalculationTimeForOfflineEarnings();
            // calculate base offline earnings
            long passedOfflineCycles = timeFromLstEarn / timeForMaxOfflineEarningsCycles;
            if (passedOfflineCycles > 0) {
                if (passedOfflineCycles > getMaxEarningCycles()) {
                    passedOfflineCycles = getMaxEarningCycles();
                }
                long offlineEarnings = AppResources.calculateCycleRevenues() * passedOfflineCycles;
                if (AppResources.level >= 7) {
                    offlineEarnings += Utills.calculatePercentInUnits(CEOManager.getInstance().getImprovementPercentByStudyField(5, false), offlineEarnings);
                }
                AppResources.addToUser(offlineEarnings, true);
                if (AppResources.level >= 7) {
                    CEOManager.getInstance().getCEO().setCash(CEOManager.getInstance().getCEO().getCash() + (CEOManager.getInstance().getSalary() * passedOfflineCycles) - (CEOManager.getInstance().getSalaryTaxAmount() * passedOfflineCycles) - (CEOManager.getInstance().calculateAssetsUpkeepCost() * passedOfflineCycles));
                    CEOManager.getInstance().incrementCEOPrestige(CEOManager.getInstance().calculateAssetsPrestigePerCycle() * passedOfflineCycles);
                    CEOManager.offline_earnings_cycles = (int) passedOfflineCycles;
                    CEOManager.should_show_offline_earnings = true;
                }
                // This path also advances properties by the offline unit count.
                if(AppResources.level >= 5) {
                    PropertiesManager.getInstance().OnCyclesPassed((int) passedOfflineCycles);
                }

                if(AppResources.level >= 8){
                    CountriesManager.getInstance().updateCountryInvestementRevs((int) passedOfflineCycles);
                    CountriesManager.getInstance().claimAllCountriesInvestementsRevs();
                    CountriesManager.getInstance().SendRelationDataToServer();
                }

                // Bound to the main looper, so this method can be called from any thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                final long finalOfflineEarnings = offlineEarnings;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Show dialog once the home screen is in front, otherwise retry
                        Activity currentActivity = MyApplication.getCurrentActivity();
                        // Checks every second until the home screen is in front, then notifies the
                        // listener. The dialog is shown only if the saved level is above 1.
                        if (currentActivity != null && currentActivity.getClass().getSimpleName().equals("NewHomeActivity")) {
                            if (listener != null)
                                listener.onOfflineEarningsReceived();
                            if (AppResources.getSharedPrefs().getInt("level", 0) > 1)
                                showOfflineEarningsDialog(finalOfflineEarnings);
                        } else
                            handler.postDelayed(this, 1000);
                    }
                }, 1000);
            }

            // As in the device-clock path, the start-up win check uses 1 whatever the unit count.
            if(passedOfflineCycles >= 1 && AppResources.shouldCheckStartUps((int) passedOfflineCycles)) {
                AppResources.checkStartUpsWins(1);
            }
            // initial the timer with calculated stuff
            startEarningTimer(timeForCompletionAfterOfflineState);

        } else {
            if (firstTime)
                AppResources.getSharedPrefs().edit().putBoolean(TIME_RECEIVED_FROM_SERVER_FIRST_TIME, true).apply();
            startEarningTimer(getEarningCalculationLength());
        }

    }

    /**
     * Replaces the timer on the main thread, so it can be called from a background callback; the
     * argument is the countdown length, not a tick interval.
     */
    public void startEarningTimer(final long timerCountdownInterval) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                timer = new CalculationTimer(getInstance(), getInstance(), timerCountdownInterval, 1000);
                timer.start();
            }
        });
    }
}

/*
 * Decides per install whether game time comes from the phone clock or from the server, and in
 * server mode keeps a clock that advances locally once a second. syncTime fixes the mode on first
 * run, then either starts the timers and the offline-earnings check at once or launches
 * RequestServerTimeTask, which calls setAndStartTimer back with the fetched time. getTime serves
 * the current time for either mode.
 */
package com.michael.business_tycoon_money_rush.managers;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;

public class ServerTimeManager {
    /**
     * Created lazily by setAndStartTimer and used by stopTimer.
     */
    Handler handler;
    /**
     * Set here in phone mode, or by RequestServerTimeTask after a successful fetch.
     */
    public boolean is_time_fetched_in_session = false;
    public static final String TIME_MEASURE_TYPE = "time_mes_type";
    public static final int MEASURE_M_PHONE = 1;
    public static final int MEASURE_M_SERVER = 2;
    /**
     * Milliseconds; stays 0 until the first server response arrives.
     */
    public long current_server_time = 0;
    private static ServerTimeManager instance;
    private ServerTimeManager() {

    }
    public static ServerTimeManager getInstance() {
        if(instance == null) {
            return instance = new ServerTimeManager();
        }
        return instance;
    }

    //helped function to sync time
    public void syncTime() {
        //set time measure
        if(AppResources.getSharedPrefs().getInt(TIME_MEASURE_TYPE,-1) == -1) {
            //new install or an update of the app
            if(AppResources.getSharedPrefs().getLong("last_run_time",-1) == -1) {
                //new install
                AppResources.getSharedPrefs().edit().putInt(TIME_MEASURE_TYPE,MEASURE_M_SERVER).apply();
            }
            else {
                //update of an existing install
                AppResources.getSharedPrefs().edit().putInt(TIME_MEASURE_TYPE,MEASURE_M_PHONE).apply();
            }

        }
        // The mode is stored only once: with no mode stored and no "last_run_time" (a new install)
        // it is server, while a stored "last_run_time" (an existing install) gives phone, and
        // later calls reuse that choice.
        if(AppResources.getSharedPrefs().getInt(TIME_MEASURE_TYPE,MEASURE_M_SERVER) == MEASURE_M_PHONE) {
            getInstance().is_time_fetched_in_session = true;
            TimedCompletionManager.getInstance().init();
            //start timers here
            TimedCompletionManager.getInstance().startTimers();
            // In phone mode offline earnings are started by polling here; in server mode
            // RequestServerTimeTask hands them to the earnings manager after the fetch.
            startOfflinceEarningsCheck();
        }
        else {
            requestServerTime();
        }
    }

    private void requestServerTime() {
        // The address comes from the "game.time.url" system property, falling back to the built-in
        // default; the thread pool executor lets the task run alongside other AsyncTasks instead
        // of queuing on the serial one.
        RequestServerTimeTask rst = new RequestServerTimeTask(System.getProperty("game.time.url", "https://simple-get.ilyon.net/"));
        rst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void stopTimer() {
        if(handler!=null) {
            handler.removeMessages(0);
        }
    }

    public void startTimer() {

    }

    /**
     * Seeds the clock and adds 1000 ms per second on the main thread, saving each tick; e.g. a
     * seed of 5000 becomes 6000 after one second, and the last saved tick is what the next
     * session's RequestServerTimeTask reads as the time the player left.
     */
    public void setAndStartTimer(long milliseconds){
        current_server_time = milliseconds;
        if(handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                current_server_time+=1000;
                AppResources.getSharedPrefs().edit().putLong("time_for_offline_earnings",current_server_time).apply();
                handler.postDelayed(this,1000);
            }
        },1000);
    }

    /**
     * Phone mode returns the device clock; otherwise the locally ticked server value, which is 0
     * before the first successful fetch.
     */
    public long getTime() {
        if(AppResources.getSharedPrefs().getInt(TIME_MEASURE_TYPE,MEASURE_M_SERVER) == MEASURE_M_PHONE) {
            return System.currentTimeMillis();
        }
        return current_server_time;
    }

    private boolean checkOfflineEarnings() {
        // Returns false while no activity is current or the splash screen is showing, so the
        // caller tries again later; once past it, a stored level above 1 passes true and a missing
        // level reads as 0 and passes false.
        if(MyApplication.getCurrentActivity()!=null && !MyApplication.getCurrentActivity().getClass().getSimpleName().equals("SplashScreen")) {
            if(AppResources.getSharedPrefs().getInt("level" , 0) > 1) {
                EarningCalculationManager.getInstance().calculatePassedUnitsAndStartTimer(true);
            }
            else {
                EarningCalculationManager.getInstance().calculatePassedUnitsAndStartTimer(false);
            }
            return true;
        }
        return false;
    }

    // retries every second until an activity other than the splash screen is shown
    private void startOfflinceEarningsCheck() {
        // A new local handler, separate from the field, so stopTimer does not affect these checks.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!checkOfflineEarnings()) {
                    handler.postDelayed(this,1000);
                }
            }
        },1000);
    }
}

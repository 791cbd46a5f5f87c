/*
 * Fetches the current server time as a plain-text millisecond value over HTTP on a background
 * thread and starts the game's timing from it. On status 200 the body becomes the timestamp: it
 * records the install date once, seeds the ticking clock in ServerTimeManager, works out offline
 * earnings from the time saved in the last session, syncs daily attacks and starts the production
 * timers on the main thread. Any other status or any exception instead shows a dialog offering
 * retry or exit; retry calls ServerTimeManager.syncTime, which starts a fresh task. The task
 * always returns null and onPostExecute adds nothing.
 */
package com.michael.business_tycoon_money_rush.managers;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.ArmyAttacksManager;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.ExitNotifier;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.classes.Utills;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class RequestServerTimeTask extends AsyncTask<String, String, String> {
    /**
     * Address given to the constructor; doInBackground reads it through this.url because a local
     * of the same name shadows it.
     */
    String url;
    public RequestServerTimeTask(String _url) {
        url = _url;
    }

    @Override
    protected String doInBackground(String... strings) {
        HttpURLConnection c = null;
        try
        {
            URL url = new URL(this.url);
            c = (HttpURLConnection) url.openConnection();
            // Only status 200 is handled. Any other status shows the offline dialog.
            int status = c.getResponseCode();

            switch (status) {
                case 200:
                    BufferedReader br = new BufferedReader(new InputStreamReader(c.getInputStream()));
                    // Body lines are joined with no separator and the whole result goes to
                    // Long.parseLong, so the body must be digits only; anything else throws and
                    // ends in the offline dialog through the catch.
                    StringBuffer temp_date = new StringBuffer();
                    String line;
                    while ((line = br.readLine()) != null) {
                        temp_date.append(line);
                    }
                    br.close();
                    c.disconnect();
                    //save install date and install timestamp
                    if(AppResources.getSharedPrefs().getString("install_date","").equals("")) {
                        AppResources.getSharedPrefs().edit().putString("install_date",Utills.getDateFromTimeTimeStamp(Long.parseLong(temp_date.toString()))).apply();
                        AppResources.getSharedPrefs().edit().putLong("install_date_server_time",Long.parseLong(temp_date.toString())).apply();
                    }
                    ServerTimeManager.getInstance().is_time_fetched_in_session = true;
                    // Read before setAndStartTimer, whose ticks overwrite this key each second
                    // with the new time, so the value passed on is the last tick saved in the
                    // earlier session (0 if none).
                    long time_for_offline_earnings = AppResources.getSharedPrefs().getLong("time_for_offline_earnings",0);
                    ServerTimeManager.getInstance().setAndStartTimer(Long.parseLong(temp_date.toString()));
                    // Passes true, the fresh server time and the earlier saved time, so the
                    // earnings manager can measure how long the player was away.
                    EarningCalculationManager.getInstance().afterTimeReceivedFromServer(true, Long.parseLong(temp_date.toString()),time_for_offline_earnings);
                    //sync attack progress to current server time
                    ArmyAttacksManager.getInstance().SyncDailyAttacks();
                    //start business and campagin timers

                    //start productions timer
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posted to the main looper so init and startTimers run on the main thread
                    // rather than on this background thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //start timers here
                            TimedCompletionManager.getInstance().init();
                            TimedCompletionManager.getInstance().startTimers();
                        }
                    });

                    // Returning here skips the offline dialog below; the finally block still runs.
                    return null;
            }
            // Reached for every status other than 200, since the switch has no other case.
            showOfflineDialog();

        }
        catch (Exception ex)
        {
            // Any failure, including a body that won't parse, logs an analytics event and the
            // message before offering retry or exit.
            FireBaseAnalyticsManager.getInstance().logEvent("RequestServerTimeTask_exception");
            Log.d(AppResources.TAG,"request falied exception: " +ex.getMessage());
            //show a dialog and allow user to retry / exit the game
            showOfflineDialog();
        }
        finally
        {
            // Runs on every path, including the early return after a successful read.
            if (c != null) {
                c.disconnect();
            }
        }

        return null;
    }

    private void showOfflineDialog() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Checks every second, on the main thread, until the current activity is NewHomeActivity
        // and not finishing, so the dialog is only built on that screen; until then the same
        // runnable re-posts itself.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(MyApplication.getCurrentActivity()!=null && MyApplication.getCurrentActivity().getClass().getSimpleName().equals("NewHomeActivity") && !MyApplication.getCurrentActivity().isFinishing()) {
                    final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.yes_no_dialog);
                    Button cancel = (Button) dialog.findViewById(R.id.noBT);
                    Button ok = (Button) dialog.findViewById(R.id.yesBT);
                    TextView title = (TextView) dialog.findViewById(R.id.title);
                    TextView header = (TextView) dialog.findViewById(R.id.header);
                    title.setVisibility(View.VISIBLE);
                    title.setText("Server communication failed");
                    header.setText("Please check your internet connection and try again");
                    ok.setText("RETRY");
                    cancel.setText("EXIT");

                    // EXIT runs the exit process and then finishes the current activity.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //do exit process
                            ExitNotifier.getInstance().doExit(true);
                            //finish this activity + all others
                            MyApplication.getCurrentActivity().finish();
                        }
                    });

                    // RETRY re-runs syncTime, which re-reads the time mode and in server mode
                    // starts a new task; if that one fails too, a new dialog appears.
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ServerTimeManager.getInstance().syncTime();
                            dialog.dismiss();
                        }
                    });

                    // Back and outside taps are both off, so the player must pick retry or exit.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    handler.postDelayed(this,1000);
                }
            }
        },1000);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }
}

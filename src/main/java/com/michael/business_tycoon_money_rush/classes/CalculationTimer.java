/*
 * Runs one earning cycle on an Android CountDownTimer. Each tick stores timing data in shared
 * preferences and passes the remaining milliseconds to an optional listener. On finish, control
 * goes to EarningCalculationManager.completeCycle(). The class is package-private, so only this
 * package can create it.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.os.CountDownTimer;

import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;

class CalculationTimer extends CountDownTimer {
    EarningCalculationManager earningCalculationManager;
    IEarningCalculationListener listener;
    public CalculationTimer(EarningCalculationManager earningCalculationManager, IEarningCalculationListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.earningCalculationManager = earningCalculationManager;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        // Completion goes only to the manager; the listener gets no final call here.
        earningCalculationManager.completeCycle();
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // time measure type 1 stores the wall-clock time, otherwise the remaining timer time is stored
        if (AppResources.getSharedPrefs().getInt("time_mes_type",2) == 1){
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so saving on every tick does not block.
            AppResources.getSharedPrefs().edit().putLong("last_run_time",System.currentTimeMillis()).apply();
        }
        else {
            AppResources.getSharedPrefs().edit().putLong("ea_timer_time_left",millisUntilFinished).apply();
        }
        // The listener may be null; ticks still store their timing data without it.
        if (listener !=null){
            listener.onCalculationTick(millisUntilFinished);
        }
    }
}

package com.michael.business_tycoon_money_rush.screens;

import android.os.CountDownTimer;

import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;

/**
 * A countdown that reports its ticks and its end to a timed-task listener. It belongs to no timed
 * task, so the listener is handed none.
 */
public class CountDownTimerClass extends CountDownTimer {
    ITimedCompletionTaskListener listener;

    public CountDownTimerClass(long millisInFuture, int countDownInterval, ITimedCompletionTaskListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick(null, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        listener.onFinish(null);
    }
}

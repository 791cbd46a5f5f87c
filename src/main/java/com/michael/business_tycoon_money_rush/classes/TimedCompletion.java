package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.screens.CountDownTimerClass;

/**
 * One timed task: what it is for (buildingType: the asset, property, campaign, land or product
 * name), how much of it (amount), its type (TimedCompletionManager.TYPE_*) and when it ends on the
 * game clock. Kept by TimedCompletionManager, which stores it as JSON in the game's prefs.
 */
public class TimedCompletion {
    public String buildingType;
    public int amount;
    public long startTime;
    public long endTime;
    public int type;
    public String title;
    public int ui_index;
    public int media_cost;
    public String media_targeting_country;
    public boolean isFinished;

    transient CountDownTimerClass timer;

    public TimedCompletion(String buildingType, int amount, long startTime, long endTime, int type, String title) {
        this.buildingType = buildingType;
        this.amount = amount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.title = title;
    }

    /**
     * Counts down to endTime on the game clock, reporting each second and the end to
     * TimedCompletionManager. A task already past its end finishes at once.
     */
    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimerClass(endTime - ServerTimeManager.getInstance().getTime(), 1000, new ITimedCompletionTaskListener() {
            @Override
            public void onTick(TimedCompletion sender, long tLeft) {
                TimedCompletionManager.getInstance().onTick(TimedCompletion.this, tLeft);
            }

            @Override
            public void onFinish(TimedCompletion sender) {
                TimedCompletionManager.getInstance().onFinish(TimedCompletion.this);
            }
        });
        timer.start();
    }
}

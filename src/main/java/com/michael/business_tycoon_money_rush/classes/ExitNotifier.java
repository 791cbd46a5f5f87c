package com.michael.business_tycoon_money_rush.classes;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Carries out the game's exit: the caller finishes its own screen, this closes the others.
 */
public class ExitNotifier {

    private static ExitNotifier instance;

    public static ExitNotifier getInstance() {
        if (instance == null) {
            instance = new ExitNotifier();
        }
        return instance;
    }

    /**
     * With close_all_screens, finishes every task of the game and removes it from the recent
     * screens.
     */
    public void doExit(boolean close_all_screens) {
        if (close_all_screens) {
            ActivityManager manager = (ActivityManager) MyApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.AppTask task : manager.getAppTasks()) {
                task.finishAndRemoveTask();
            }
        }
    }
}

package com.michael.business_tycoon_money_rush.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.michael.business_tycoon_money_rush.classes.LocalPushNotificationsManager;

/**
 * Posts the attack reminder that AppResources.updateAttackNotifications schedules. Tapping it
 * starts the game with "attackNot", and the home screen then stores the click time ("lsnt") that
 * spaces the next reminder.
 */
public class SendAttackNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalPushNotificationsManager.post(context, 11, "Your army is ready, attack your rivals and take their money!", "attackNot");
    }
}

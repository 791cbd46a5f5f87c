package com.michael.business_tycoon_money_rush.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.LocalPushNotificationsManager;

/**
 * Posts the on-board reminder. Tapping it starts the game with "onboard_money", and the home
 * screen then adds ON_BOARD_MONEY to the player's cash.
 */
public class SendOnBoardMessage extends BroadcastReceiver {

    public static final long ON_BOARD_MONEY = 10000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalPushNotificationsManager.post(context, 12, "$" + AppResources.formatAsMoney(ON_BOARD_MONEY) + " are waiting for you, come back and collect them!", "onboard_money");
    }
}

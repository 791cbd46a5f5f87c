package com.michael.business_tycoon_money_rush.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.michael.business_tycoon_money_rush.R;

/**
 * Posts the notice that the player's ban is over; tapping it starts the game.
 */
public class SendBanOverNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalPushNotificationsManager.post(context, 14, context.getString(R.string.ban_period_is_over), null);
    }
}

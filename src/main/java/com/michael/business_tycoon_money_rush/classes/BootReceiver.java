/*
 * On every broadcast it receives, sets the shared-preferences flag "is_after_boot" to true,
 * without checking the intent's action.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppResources.getSharedPrefs().edit().putBoolean("is_after_boot", true).apply();
    }
}

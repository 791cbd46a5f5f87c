package com.michael.business_tycoon_money_rush.screens;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;

/**
 * Posts the on-board reminder. Tapping it starts the game with "onboard_money", and the home
 * screen then adds ON_BOARD_MONEY to the player's cash.
 */
public class SendOnBoardMessage extends BroadcastReceiver {

    public static final long ON_BOARD_MONEY = 10000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel("nbt", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));

        Intent open = new Intent(context, SplashScreen.class).putExtra("onboard_money", true);
        PendingIntent pi = PendingIntent.getActivity(context, 12, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(12, new NotificationCompat.Builder(context, "nbt")
                .setSmallIcon(AppResources.getAppIcon())
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("$" + AppResources.formatAsMoney(ON_BOARD_MONEY) + " are waiting for you, come back and collect them!")
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build());
    }
}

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
 * Posts the attack reminder that AppResources.updateAttackNotifications schedules. Tapping it
 * starts the game with "attackNot", and the home screen then stores the click time ("lsnt") that
 * spaces the next reminder.
 */
public class SendAttackNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel("nbt", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));

        Intent open = new Intent(context, SplashScreen.class).putExtra("attackNot", true);
        PendingIntent pi = PendingIntent.getActivity(context, 11, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(11, new NotificationCompat.Builder(context, "nbt")
                .setSmallIcon(AppResources.getAppIcon())
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Your army is ready, attack your rivals and take their money!")
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build());
    }
}

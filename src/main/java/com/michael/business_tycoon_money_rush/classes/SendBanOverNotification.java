package com.michael.business_tycoon_money_rush.classes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.screens.SplashScreen;

/**
 * Posts the notice that the player's ban is over; tapping it starts the game.
 */
public class SendBanOverNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel("nbt", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));

        PendingIntent pi = PendingIntent.getActivity(context, 14, new Intent(context, SplashScreen.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(14, new NotificationCompat.Builder(context, "nbt")
                .setSmallIcon(AppResources.getAppIcon())
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.ban_period_is_over))
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build());
    }
}

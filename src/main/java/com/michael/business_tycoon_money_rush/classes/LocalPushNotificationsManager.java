package com.michael.business_tycoon_money_rush.classes;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.screens.SendOnBoardMessage;
import com.michael.business_tycoon_money_rush.screens.SplashScreen;

/**
 * Schedules the game's local notifications with AlarmManager; the receivers post them when the
 * alarm goes off.
 */
public class LocalPushNotificationsManager {

    private static LocalPushNotificationsManager instance;

    public static LocalPushNotificationsManager getInstance() {
        if (instance == null) {
            instance = new LocalPushNotificationsManager();
        }
        return instance;
    }

    /**
     * The on-board reminder, a day after the company is founded.
     */
    public void setOnBoardNotification(Activity activity) {
        schedule(new Intent(activity, SendOnBoardMessage.class), 13, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }

    /**
     * The notice that the ban is over, when the ban time left has passed; a ban with no known end
     * (-99) gets none. Scheduling it again replaces the earlier one.
     */
    public void scedualeBanOverNot(long ban_left_time) {
        if (ban_left_time > 0)
            schedule(new Intent(MyApplication.getAppContext(), SendBanOverNotification.class), 14, System.currentTimeMillis() + ban_left_time);
    }

    private void schedule(Intent intent, int request_code, long trigger_time) {
        AlarmManager am = (AlarmManager) MyApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = PendingIntent.getBroadcast(MyApplication.getAppContext(), request_code, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.set(AlarmManager.RTC, trigger_time, pi);
    }

    /**
     * Posts a notification of the game (what the receivers do when their alarm goes off); tapping it
     * starts the game, with the extra when one is given.
     */
    public static void post(Context context, int id, String text, String extra) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel("nbt", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));

        Intent open = new Intent(context, SplashScreen.class);
        if (extra != null)
            open.putExtra(extra, true);
        PendingIntent pi = PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, "nbt")
                .setSmallIcon(AppResources.getAppIcon())
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build());
    }
}

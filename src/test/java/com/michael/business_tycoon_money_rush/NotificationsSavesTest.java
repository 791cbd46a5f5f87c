/*
 * Checks local reminders and save handling. fire finds the alarm a receiver class scheduled in the
 * shadow AlarmManager, checks how many days away it is, fires it and returns the notification
 * posted under an id. open checks the notification starts SplashScreen and pushes a new splash
 * built from that intent. Other tests build the old HomeActivity directly to check its
 * re-engagement reward and start over, and count backup requests across relaunches. Each test
 * starts from ChecksTest.newProcess with saves from ChecksTest.savedGame.
 */
package com.michael.business_tycoon_money_rush;

import static com.michael.business_tycoon_money_rush.ChecksTest.prefs;
import static com.michael.business_tycoon_money_rush.ChecksTest.savedGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.screens.GoogleMaps;
import com.michael.business_tycoon_money_rush.screens.HomeActivity;
import com.michael.business_tycoon_money_rush.screens.SendAttackNotification;
import com.michael.business_tycoon_money_rush.screens.SendOnBoardMessage;
import com.michael.business_tycoon_money_rush.screens.SplashScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Local notifications (the onboarding and attack reminders, the old home's reward for a tapped one)
 * and the game's saves (the old home's start over, the backup request).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsSavesTest {

    /**
     * The same server rule as the other tests. The attack reminder depends on the server's updates
     * during a relaunch.
     */
    @Rule
    public final ExternalResource server = Start.server();

    /**
     * One day in milliseconds, built from ChecksTest.HOUR.
     */
    static final long DAY = 24 * ChecksTest.HOUR;

    /** The alarm set for the receiver, fired: the notification it posts, by its id. */
    static Notification fire(Class<?> receiver, int id, long in_days) throws Exception {
        // The loop keeps the last scheduled alarm whose intent targets the receiver class. If none
        // matches, alarm stays null and the check below fails with a NullPointerException.
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm alarm = null;
        for (ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms())
            if (shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName()))
                alarm = scheduled;
        // The distance to the trigger is rounded to whole days, so 47.5 hours counts as 2.
        assertEquals(in_days, Math.round((alarm.getTriggerAtMs() - System.currentTimeMillis()) / (double) DAY));
        // Sending the pending intent delivers the broadcast. Idling the main looper lets the
        // receiver post before the notification is read.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(notifications).getNotification(id);
    }

    /** Taps the notification: the game starts from its launcher with what the notification carries. */
    static void open(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        // Start.close is called before the new splash is pushed onto Start.stack, so the game
        // restarts from the notification's intent as the javadoc above describes.
        Start.close();
        Start.stack.add(Robolectric.buildActivity(SplashScreen.class, intent).setup());
        Start.settle();
    }

    @Before
    public void setUp() throws Exception {
        ChecksTest.newProcess();
    }

    @Test
    public void theOnBoardReminderADayAfterFoundingPaysItsMoneyWhenTapped() throws Exception {
        // Only an onboarded company gets the reminder. Money is read right after launch so the
        // payout can be measured as a difference.
        prefs().edit().putBoolean("onboard", false).commit();
        Start.launch();
        long money = AppResources.getMoney();
        // Id 12 is set one day out.
        Notification reminder = fire(SendOnBoardMessage.class, 12, 1);
        assertEquals("$10,000 are waiting for you, come back and collect them!", reminder.extras.getString(Notification.EXTRA_TEXT));
        open(reminder);
        // the reward, beside what the company earns meanwhile
        assertEquals(SendOnBoardMessage.ON_BOARD_MONEY, AppResources.getMoney() - money, 1000);
    }

    @Test
    public void theAttackReminderComesInTwoDaysOrThreeAfterOneWasTapped() throws Exception {
        savedGame().putLong("money", 500).commit();
        Start.launch();
        // the server's updates of a registered company set the reminder
        Start.tap("launcher");
        // Id 11 is set two days out. Opening it stores lsnt within the last hour, and the next
        // relaunch sets the reminder three days out.
        Notification reminder = fire(SendAttackNotification.class, 11, 2);
        assertEquals("Your army is ready, attack your rivals and take their money!", reminder.extras.getString(Notification.EXTRA_TEXT));
        open(reminder);
        assertTrue(System.currentTimeMillis() - prefs().getLong("lsnt", 0) < ChecksTest.HOUR);
        Start.tap("launcher");
        fire(SendAttackNotification.class, 11, 3);
    }

    @Test
    public void theOldHomeRewardsAReEngagementNotification() {
        savedGame().putLong("money", 500).putInt("gold_coins", 7).commit();
        // The resources are built without a launch so the old home can be created alone. The day-7
        // extra adds 30 gold to the saved 7, giving 37, with a toast.
        new AppResources(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("re_engagement_day_7", true)).setup();
        assertEquals(37, AppResources.getGoldCoinsAmount());
        assertEquals("Rewarded 30 gold coins!", ChecksTest.toast());
    }

    @Test
    public void theOldStartOverKeepsOnlyTheCompanyIdentityAndOpensTheMap() {
        savedGame().putLong("money", 50000).putInt("level", 3).putInt("company_id", 7).putString("referral_code", "R7").putBoolean("is_registered", true).commit();
        new AppResources(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Start over is chosen from the old home's menu and confirmed with the dialog's positive
        // button. Idling runs the work that follows.
        shadowOf(home).clickMenuItem(R.id.start_over);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Money and level are reset, while the company id, referral code and registration survive.
        assertEquals(0, AppResources.getMoney());
        assertEquals(1, prefs().getInt("level", 1));
        assertEquals(7, prefs().getInt("company_id", 0));
        assertEquals("R7", prefs().getString("referral_code", ""));
        assertTrue(prefs().getBoolean("is_registered", false));
        // The default read is true, so false here proves the start over stored onboard as false.
        assertEquals(false, prefs().getBoolean("onboard", true));
        // The map is the next activity started, and the old home finishes.
        assertEquals(GoogleMaps.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theHomeAsksForABackupAtMostEveryTwelveHours() {
        savedGame().putLong("money", 500).commit();
        // The first start asks for a backup once and stores last_back_time.
        Start.launch();
        BackupManager backup = new BackupManager(RuntimeEnvironment.getApplication());
        assertEquals(1, shadowOf(backup).getDataChangedCount());
        assertTrue(System.currentTimeMillis() - prefs().getLong("last_back_time", 0) < ChecksTest.HOUR);
        // A relaunch within 12 hours asks for nothing. With last_back_time moved 13 hours back,
        // the next relaunch asks again, bringing the count to 2.
        Start.tap("launcher");
        assertEquals(1, shadowOf(backup).getDataChangedCount());
        prefs().edit().putLong("last_back_time", System.currentTimeMillis() - 13 * ChecksTest.HOUR).commit();
        Start.tap("launcher");
        assertEquals(2, shadowOf(backup).getDataChangedCount());
    }
}

/*
 * Exercises the game's protective checks and failure paths under Robolectric: bans on the splash,
 * foul counting on clock jumps, integrity exits, offline-earnings limits, old coupon and rate-us
 * rewards, a server that is down, and the boot broadcast. Tests set up state by writing the game's
 * shared preferences directly and by reflection into static fields, then start the app through
 * Start. Outcomes are read from preferences, dialogs, toasts, scheduled alarms and the analytics
 * event list. exits() turns the app's task-finishing call into a GameExit exception so the test
 * can observe an exit and continue.
 */
package com.michael.business_tycoon_money_rush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.screens.HomeActivity;
import com.michael.business_tycoon_money_rush.screens.NewMyCompanyFragment;
import com.michael.business_tycoon_money_rush.screens.SplashScreen;
import com.michael.business_tycoon_money_rush.stubserver.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * The checks kept in force (ban with its ban-over notice, clock jumps, integrity exits,
 * offline-earnings caps, the old coupon and rate-us rewards), a server that is down, and the boot
 * receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class ChecksTest {

    @Rule
    public final ExternalResource server = Start.server();

    /**
     * One hour in milliseconds, 3,600,000, used for clock jumps and ban spans.
     */
    static final long HOUR = 3600000L;

    /**
     * Thrown from the finishAndRemoveTask override to unwind out of the exit path. exits()
     * recognises it anywhere in a cause chain.
     */
    static class GameExit extends RuntimeException {
    }

    static SharedPreferences prefs() {
        // The same preferences file the game saves into, so anything written here is what the game
        // reads at its next start.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.michael.next_business_tycoon_preferences", Context.MODE_PRIVATE);
    }

    /** A game saved past its onboarding, as a later start finds it. */
    static SharedPreferences.Editor savedGame() {
        // Marks onboarding as done so that starts behave as for a returning player. Callers add
        // money, level and the like before committing.
        return prefs().edit().putBoolean("onboard", false).putBoolean("is_first_time", false).putBoolean("is_company_name_chosen", true);
    }

    /**
     * Set by the overriding task. It is what exits() reports when the action returns normally,
     * which covers an exit whose GameExit the app caught itself.
     */
    static boolean exited;

    /**
     * Stops the game's exit where it begins (ExitNotifier closing its tasks), so System.exit is
     * never reached; true when the action took the exit.
     */
    static boolean exits(Runnable action) {
        exited = false;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Installs a single task whose finishAndRemoveTask records the exit and throws.
        shadowOf(manager).setAppTasks(List.of(new ActivityManager.AppTask(null) {
            @Override
            public void finishAndRemoveTask() {
                exited = true;
                throw new GameExit();
            }
        }));
        try {
            action.run();
        } catch (RuntimeException e) {
            // Walks the cause chain because the GameExit may arrive wrapped. Any exception without
            // it in the chain is rethrown unchanged.
            for (Throwable t = e; t != null; t = t.getCause())
                if (t instanceof GameExit)
                    return true;
            throw e;
        }
        return exited;
    }

    static List<String> events() {
        // The analytics instance exposes the logged event names as a list field. newProcess clears
        // it, so each test sees only its own events.
        return FirebaseAnalytics.getInstance(null).eventNames;
    }

    /** Moves the clock baseline back, as a device clock set forward by two hours. */
    static void jumpClock() {
        // Subtracting two hours from prev_sys_time makes the current time look two hours ahead of
        // the saved baseline. A missing value becomes 0 - 7,200,000.
        prefs().edit().putLong("prev_sys_time", prefs().getLong("prev_sys_time", 0) - 2 * HOUR).commit();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones, and
     * throws NoSuchFieldException when the field is absent.
     */
    static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Clears what a new process of the game would not hold. */
    static void newProcess() throws Exception {
        // Both fields are static, hence the null target. isFirstLaunch goes back to true and
        // banned_dialog to null.
        field(NewMyCompanyFragment.class, "isFirstLaunch").set(null, true);
        field(MyApplication.class, "banned_dialog").set(null, null);
        events().clear();
        // The parameters list is cleared along with the names so that event checks don't see
        // values left by an earlier test.
        FirebaseAnalytics.getInstance(null).eventParams.clear();
    }

    @Before
    public void setUp() throws Exception {
        newProcess();
    }

    @Test
    public void aBannedPlayerGetsOnlyTheBanDialog() {
        // Only the ban flag is saved, with no end time. The empty ban_time text and the absence of
        // any alarm below depend on that.
        prefs().edit().putBoolean(MyApplication.IS_BANNED_KEY, true).commit();
        Start.launch();

        assertTrue(Start.top() instanceof SplashScreen);
        // A stack holding only the splash shows the home never opened.
        assertEquals(1, Start.stack.size());
        Dialog ban = ShadowDialog.getLatestDialog();
        assertTrue(ban.isShowing());
        // A non-cancelable dialog can't be dismissed with back or by touching outside it.
        assertFalse(shadowOf(ban).isCancelable());
        // an open-ended ban tells of no end, nor schedules a "ban is over" notice
        assertEquals("", text(ban, R.id.ban_time));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        ban.findViewById(R.id.contact).performClick();
        // The contact button starts a chooser whose wrapped mail intent carries the support
        // address as its first EXTRA_EMAIL entry.
        Intent mail = shadowOf(Start.top()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@tycoon-game.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The close button ends the game; exits() catches the exit.
        assertTrue(exits(() -> ban.findViewById(R.id.close_game).performClick()));
    }

    @Test
    public void clockJumpsRaiseFoulsAndFromTheThirdOnWarn() {
        savedGame().putLong("money", 500).commit();
        Start.launch();
        // Each round moves the baseline back and restarts from the launcher, so the foul count
        // climbs by one per round: 1, 2, 3, 4.
        for (int foul = 1; foul <= 4; foul++) {
            jumpClock();
            Start.tap("launcher");
            assertEquals(foul, prefs().getInt(MyApplication.TIME_MANI_FOUL_KEY, 0));
            int warnings = 0;
            // getShownDialogs includes every dialog shown since the test began, so the total
            // grows: none at fouls 1 and 2, one at foul 3, two at foul 4, which is foul - 2.
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.findViewById(R.id.assistant_text) != null && text(dialog, R.id.assistant_text).startsWith("WARNING! changing time"))
                    warnings++;
            assertEquals(Math.max(0, foul - 2), warnings);
            if (foul >= 3) {
                // the warning holds the start on the splash until it is confirmed
                assertTrue(Start.top() instanceof SplashScreen);
                Start.tap("build_BT");
            }
            assertTrue(Start.top() instanceof NewHomeActivity);
        }
        assertFalse(prefs().getBoolean(MyApplication.SHOULD_CHECK_SERVER_TIME_MAN, true));
    }

    @Test
    public void theServersBanShowsItsHoursLeftAtEachStartUntilItIsOver() throws Exception {
        // Four fouls are saved up front, so the single jump below is the fifth.
        savedGame().putLong("money", 500).putInt(MyApplication.TIME_MANI_FOUL_KEY, 4).commit();
        Start.launch();
        // the fifth foul told to the server brings its ban of a day
        jumpClock();
        Start.tap("launcher");
        assertTrue(prefs().getBoolean(MyApplication.IS_BANNED_KEY, false));
        // the ban holds from this start: its dialog stays on the splash and the home never opens
        assertTrue(Start.top() instanceof SplashScreen);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, prefs().getInt(MyApplication.NUM_OF_PREVIOUSLY_BANNED_FOR_TIME_MANI_KEY, 0));
        // The ban counts one previous ban and resets the foul count to 0. The -1 default makes a
        // missing key fail the check.
        assertEquals(0, prefs().getInt(MyApplication.TIME_MANI_FOUL_KEY, -1));
        assertEquals("Ban time left: about 24 hours", text(ShadowDialog.getLatestDialog(), R.id.ban_time));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The ban-over notice is scheduled more than 23 hours ahead, which matches a day-long ban.
        assertTrue(shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs() > System.currentTimeMillis() + 23 * HOUR);

        // A restart with the statics reset shows the ban again from the splash, now with the hours
        // shown one lower.
        newProcess();
        Start.tap("launcher");
        assertTrue(Start.top() instanceof SplashScreen);
        assertEquals("Ban time left: about 23 hours", text(ShadowDialog.getLatestDialog(), R.id.ban_time));

        // a day later, as the server keeps the ban
        for (Object company : ((Map<?, ?>) field(StandInServer.class, "companies").get(null)).values())
            field(company.getClass(), "bannedUntil").setLong(company, System.currentTimeMillis());
        // Once the server's bannedUntil values are set to now, the next start shows the ban-over
        // message and clears the saved ban flag. A further launcher start then reaches the home.
        newProcess();
        Start.tap("launcher");
        assertEquals("Your ban period is over", text(ShadowDialog.getLatestDialog(), R.id.additional_data));
        assertFalse(prefs().getBoolean(MyApplication.IS_BANNED_KEY, true));
        Start.tap("launcher");
        assertTrue(Start.top() instanceof NewHomeActivity);
    }

    @Test
    public void aRebootReBasesTheClockWithoutAFoul() {
        savedGame().putLong("money", 500).commit();
        Start.launch();
        jumpClock();
        // The broadcast is delivered on the main looper, so the looper is idled before the flag is
        // read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean(MyApplication.IS_AFTER_BOOT, false));

        // The start after a boot takes the jumped clock as its new baseline. No foul is counted
        // and the after-boot flag is used up.
        Start.tap("launcher");
        assertEquals(0, prefs().getInt(MyApplication.TIME_MANI_FOUL_KEY, 0));
        assertFalse(prefs().getBoolean(MyApplication.IS_AFTER_BOOT, true));
    }

    @Test
    public void malformedSavedLevelExitsTheGame() {
        // Level 0 makes the launch exit, having logged ERROR_DATA_MAILFORMED and saved
        // after_mailformed_exit.
        savedGame().putLong("money", 500).putInt("level", 0).commit();
        assertTrue(exits(Start::launch));
        assertTrue(events().contains("ERROR_DATA_MAILFORMED"));
        assertTrue(prefs().getBoolean("after_mailformed_exit", false));
    }

    @Test
    public void aLevelBelowTheSavedOneExitsTheGameAndKeepsTheSavedLevel() {
        savedGame().putLong("money", 500).commit();
        Start.launch();
        prefs().edit().putLong("money", 50000).putInt("level", 3).commit();
        // the next cycle end checks for a level-up: level 2 by the money, above the level in
        // memory (1) but not above the saved one (3)
        assertTrue(exits(() -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10))));
        assertTrue(events().contains("ERROR_HIGER_SP_LEVEL"));
        // The exit leaves the saved level 3 in place instead of writing the lower level back.
        assertEquals(3, prefs().getInt("level", 0));
    }

    @Test
    public void offlineEarningsWithoutSavedMoneyExitTheGame() {
        // The save has level 2 and a last run a day ago but no money key. The offline-earnings
        // addition then exits, logging ADD_TO_USER_MONEY_DIFF_EXCEPTION.
        savedGame().putInt("level", 2).putInt(ServerTimeManager.TIME_MEASURE_TYPE, ServerTimeManager.MEASURE_M_PHONE)
                .putLong(EarningCalculationManager.LAST_RUN_TIME_KEY, System.currentTimeMillis() - 24 * HOUR).commit();
        assertTrue(exits(Start::launch));
        assertTrue(events().contains("ADD_TO_USER_MONEY_DIFF_EXCEPTION"));
    }

    @Test
    public void offlineEarningsOnThePhoneClockStopAtTenCycles() {
        // a thousand cycles away, on an install that keeps the phone's clock
        savedGame().putLong("money", 500).putInt("business_pub", 15).putInt(ServerTimeManager.TIME_MEASURE_TYPE, ServerTimeManager.MEASURE_M_PHONE)
                .putLong(EarningCalculationManager.LAST_RUN_TIME_KEY, System.currentTimeMillis() - 1000 * EarningCalculationManager.getInstance().getEarningCalculationLength()).commit();
        Start.launch();
        assertTrue(Start.top() instanceof NewHomeActivity);
        // The pay is capped at 500 plus 10 cycles of calculateCycleRevenues, not 1,000 cycles.
        assertEquals(500 + 10 * AppResources.calculateCycleRevenues(), AppResources.getMoney());
    }

    @Test
    public void registrationWithTheServerDownFailsAndIsRetriedOnTheNextRefresh() throws Exception {
        // The server is stopped before launch so that the registration started at launch fails.
        StandInServer.stop();
        savedGame().putLong("money", 500).putInt(ServerTimeManager.TIME_MEASURE_TYPE, ServerTimeManager.MEASURE_M_PHONE).commit();
        Start.launch();
        // Registration finishes off the main thread. The loop sleeps 200 ms and drains the main
        // looper until the in-progress flag drops, giving up after 100 rounds, about 20 seconds.
        for (int i = 0; i < 100 && AppResources.is_in_registration_process; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(AppResources.is_in_registration_process);
        assertFalse(prefs().getBoolean("is_registered", false));
        assertTrue(Start.top() instanceof NewHomeActivity);

        StandInServer.start();
        // Pausing and resuming the bottom activity is the refresh that retries registration. With
        // the server back, it succeeds and gets company id 1.
        Start.stack.get(0).pause().resume();
        Start.settle();
        assertTrue(prefs().getBoolean("is_registered", false));
        assertEquals(1, prefs().getInt("company_id", 0));
    }

    static String toast() {
        // Reads the textToShow view of the latest toast's own layout rather than a plain toast
        // message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString();
    }

    @Test
    public void theOldCouponIsGrantedOnceAndOnlyToItsSourceFromLevelTwo() {
        savedGame().putLong("money", 500).putInt("gold_coins", 7).putBoolean("is_registered", true).commit();
        new AppResources(RuntimeEnvironment.getApplication());
        // HomeActivity is built directly, not through the splash, after AppResources has loaded
        // this save.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String[] answers = new String[4];
        // The same code is redeemed four times: with no install source, with the source but below
        // level 2, at level 2, and once more. Only the third pays: 7 + 100 = 107 gold and 500 +
        // 50,000 = 50,500 money; its toast is not checked.
        for (int i = 0; i < 4; i++) {
            if (i == 1)
                prefs().edit().putString("ref_install_utm_source", "LootBoy").commit();
            if (i == 2)
                AppResources.setValueToShredPrefrences("level", 2);
            shadowOf(home).clickMenuItem(R.id.coupon);
            Dialog coupon = ShadowDialog.getLatestDialog();
            ((EditText) coupon.findViewById(R.id.code)).setText("LootBoy");
            coupon.findViewById(R.id.btnLogin).performClick();
            answers[i] = toast();
        }
        assertEquals("You are not eligible for this coupon", answers[0]);
        assertEquals("You need to reach level 2 before using this", answers[1]);
        assertEquals("This coupon was already used", answers[3]);
        assertEquals(107, AppResources.getGoldCoinsAmount());
        assertEquals(50500, AppResources.getMoney());
    }

    @Test
    public void theOldRateUsRewardNeedsTheRaterToHaveStayedAway() {
        savedGame().putLong("money", 500).putInt("gold_coins", 7).putBoolean("is_registered", true).commit();
        new AppResources(RuntimeEnvironment.getApplication());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // A rate-us visit that has only just started is answered with a toast and no reward. One
        // started 5,000 ms before the resume pays 10 gold: 7 + 10 = 17.
        AppResources.is_in_rate_us = true;
        AppResources.rate_us_started_time = System.currentTimeMillis();
        home.pause().resume();
        assertEquals("Rating not committed", toast());
        AppResources.is_in_rate_us = true;
        AppResources.rate_us_started_time = System.currentTimeMillis() - 5000;
        home.pause().resume();
        assertEquals(7 + 10, AppResources.getGoldCoinsAmount());
    }
}

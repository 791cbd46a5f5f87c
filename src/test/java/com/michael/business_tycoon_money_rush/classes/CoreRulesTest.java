/*
 * Tests the game's shared rules directly, without screens: the percent and money formatting
 * helpers, the timed-task manager that pays out property shares, and resource amounts kept in
 * preferences. Before each test the server clock is fixed at NOW, the task manager is
 * reinitialized, and a listener for property-share tasks records each tick and finish in events.
 * The clock goes back to 0 after each test. Share payouts are read from the first property's
 * ownership key.
 */
package com.michael.business_tycoon_money_rush.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.PropertiesManager;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules under almost every job: percent and money maths, the timed-task engine, resource stock.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * A fixed server time, so that each task's start and end are known offsets from it.
     */
    private static final long NOW = 1_000_000_000L;

    private final List<String> events = new ArrayList<>();
    private Property property;

    @Before
    public void loadGame() {
        new AppResources(RuntimeEnvironment.getApplication());
        ServerTimeManager.getInstance().current_server_time = NOW;
        TimedCompletionManager.getInstance().init();
        TimedCompletionManager.getInstance().setListener(new ITimedCompletionTaskListener() {
            @Override
            public void onTick(TimedCompletion tc, long tLeft) {
                events.add("tick");
            }

            @Override
            public void onFinish(TimedCompletion tc) {
                events.add("finish " + tc.buildingType);
            }
        }, TimedCompletionManager.TYPE_PROPERTY_SHARES);
        property = PropertiesManager.getInstance().getProperties().get(0);
    }

    @After
    public void resetClock() {
        ServerTimeManager.getInstance().current_server_time = 0;
    }

    @Test
    public void percentsTruncateAndDoNotOverflow() {
        // 15% of 7 is 1.05, truncated to 1, and 50% of Integer.MAX_VALUE comes out as MAX_VALUE /
        // 2 with no overflow.
        assertEquals(1, Utills.calculatePercentInUnits(15, 7));
        assertEquals(Integer.MAX_VALUE / 2, Utills.calculatePercentInUnits(50, Integer.MAX_VALUE));
        assertEquals(25, Utills.calculatePercentInUnits(2.5f, 1000L));
        // 12.5% of 8,000,000,000,000 comes out at exactly 1,000,000,000,000 even though the
        // percent is a float.
        assertEquals(1_000_000_000_000L, Utills.calculatePercentInUnits(12.5f, 8_000_000_000_000L));
        // The change from 200 to 50 is (50 - 200) / 200 x 100 = -75, returned as a string, and -5
        // against 100 gives -105.
        assertEquals("-75", Utills.calculatePrecentage(50, 200));
        assertEquals(-105, Long.parseLong(Utills.calculatePrecentage(-5, 100)));
    }

    @Test
    public void moneyIsGroupedBelowABillionAndShortAbove() {
        assertEquals("999,999,999", AppResources.formatAsMoney(999_999_999L));
        assertEquals("1.5B", AppResources.formatAsMoney(1_500_000_000L));
        assertEquals("2.25T", AppResources.formatAsMoney(2.25e12));
        // Long.MAX_VALUE, about 9.22 x 10^18, still gets a two-place short form.
        assertEquals("9.22QQ", AppResources.formatAsMoney(Long.MAX_VALUE));
        assertEquals("9,999", AppResources.formatAsMoneyCutFromM(9_999));
        assertEquals("12.34K", AppResources.formatAsMoneyCutFromM(12_340));
    }

    @Test
    public void aPropertyPurchaseArrivesAfterItsTimeOnceALiveScreenShows() {
        // With no current activity the finished task is held back, as the second wait shows.
        MyApplication.setCurrentActivity(null);
        TimedCompletionManager manager = TimedCompletionManager.getInstance();
        // $5,000,000 of shares take five seconds
        TimedCompletion purchase = new TimedCompletion(property.getName(), 7, NOW,
                NOW + manager.getTimeForFinish(TimedCompletionManager.TYPE_PROPERTY_SHARES, 5_000_000), TimedCompletionManager.TYPE_PROPERTY_SHARES, "");
        manager.addTimedTask(purchase);
        purchase.start();

        // Four seconds in, ticks have arrived but the shares have not, and two more seconds pass
        // the five-second end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(events.contains("tick"));
        assertEquals(0, ownership());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ownership());       // the time is up, but no screen is live yet

        // Once a live activity is set, one more second lets the task pay its 7 shares and report
        // its finish to the listener.
        MyApplication.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(7, ownership());
        assertTrue(events.contains("finish " + property.getName()));
    }

    @Test
    public void aTaskSurvivesARestartAndEndsAtOnceWhenItsTimeHasPassed() {
        MyApplication.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TimedCompletionManager manager = TimedCompletionManager.getInstance();
        manager.addTimedTask(new TimedCompletion(property.getName(), 9, NOW, NOW + 60_000, TimedCompletionManager.TYPE_PROPERTY_SHARES, ""));

        // A second init stands for a restart. The clock then jumps an hour past the task's end,
        // 60,000 after NOW, so startTimers ends the task at once.
        manager.init();
        ServerTimeManager.getInstance().current_server_time = NOW + 3_600_000;
        manager.startTimers();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9, ownership());
        manager.init();
        manager.startTimers();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, ownership());       // a finished task is not paid twice
    }

    @Test
    public void everyResourceAmountIsKeptUnderItsOwnName() {
        String[] names = {"Salt", "Iron", "Aluminum", "Copper", "Silver", "Oil", "Gold", "Diamonds", "Gems", "Platinum", "Palladium", "Iridium"};
        for (int i = 0; i < names.length; i++)
            AppResources.setValueToShredPrefrences(AppResources.getKeyByResourceName(names[i]), 100 + i);
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], 100 + i, ResourcesManager.getInstance().getAmountByResourceName(names[i]));
        assertEquals(105, ResourcesManager.getInstance().resource_oil);
    }

    private int ownership() {
        // The shares owned of the first property, or 0 when none are saved.
        return AppResources.getSharedPrefs().getInt(property.getOwnership_key(), 0);
    }
}

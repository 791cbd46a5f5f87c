/*
 * Robolectric tests that drive the real actions screens by tapping views through their id names
 * with the Start helpers, and check texts, toasts, money and shared preferences. Each test starts
 * from a new process state and a freshly built AppResources, with the server rule running. The
 * tutorial flags are static fields of MyApplication, so tearDown clears them and a tutorial left
 * half-way cannot leak into the next test. The buy and income helpers are shared by the transport
 * and business tests.
 */
package com.michael.business_tycoon_money_rush;

import static com.michael.business_tycoon_money_rush.ProjectScreensTest.levelUp;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.game;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.play;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.prefs;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.text;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.screens.BusinessMain;
import com.michael.business_tycoon_money_rush.screens.ConcessionsMain;
import com.michael.business_tycoon_money_rush.screens.SubsidiariesMain;
import com.michael.business_tycoon_money_rush.screens.TransportationMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The business, transportation, concessions and subsidiaries screens of the actions panel, their
 * buys, and the first and level-2 tutorials that pass through them.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionsScreensTest {

    @Rule
    public final ExternalResource server = Start.server();

    /**
     * newProcess runs before AppResources is built, so the resources load from the cleared state.
     */
    @Before
    public void setUp() throws Exception {
        ChecksTest.newProcess();
        new AppResources(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Chained assignment sets every flag on the line to false.
        MyApplication.is_in_tut = MyApplication.showFinance = MyApplication.in_onngoing_tut = false;
        MyApplication.showConcessionsTut = MyApplication.startInvestementsTut = MyApplication.showSubsidiariesTut = false;
        MyApplication.after_mining_tut = MyApplication.showResourcesTut = MyApplication.lvl_2_tut_finished = false;
    }

    /** Buys this many of the business (or transport line) of the row. */
    private static void buy(String row, int amount) {
        // Tapping the row opens the trade view, where the amount is typed before the buy button is
        // tapped.
        Start.tap(row);
        ((EditText) Start.find("trade_amount")).setText(String.valueOf(amount));
        Start.tap("trade_buy");
    }

    private static long income() {
        // Every non-digit is stripped, so a label reading "$1,234" parses as 1234.
        return Long.parseLong(text("actions_bar_income").replaceAll("[^0-9]", ""));
    }

    @Test
    public void firstTutorialBuysTaxisAndGoesOnToTheFinanceReportAndTheEarningCycle() {
        // Four onboarding pages, the consent, the launcher and six tutorial steps lead to the
        // tutorial's taxi buy.
        Start.launch();
        for (int tap = 1; tap <= 4; tap++)
            Start.tap("next_bt");
        Start.tap("gdpr_confirm_bt");
        Start.tap("launcher");
        for (int step = 1; step <= 6; step++)
            Start.tap("next_bt");
        long income = income();
        Start.tap("actions_panel_rl");
        Start.tap("action_button@1");
        assertTrue(Start.top() instanceof TransportationMain);

        buy("item_bt", 100);
        // 100 taxis are taken from 10,000 in cash, and the count of 110 shows the tutorial game
        // already held 10 taxis.
        assertEquals(10_000 - 100 * AppResources.transportaion_taxi_price, AppResources.getMoney());
        assertEquals(110, prefs().getInt("transportaion_taxi", 0));
        // The tutorial buy returns to the home screen, which opens the finance report at step 9 of
        // 10.
        assertTrue(Start.top() instanceof NewHomeActivity);
        assertTrue(income() > income);
        assertEquals("FINANCE", text("title"));
        assertEquals("9/10", text("tut_progress"));

        Start.tap("next_bt");
        Start.tap("close_btn");
        assertEquals("10/10", text("tut_progress"));
        Start.tap("next_bt");
        Start.tap("next_bt");
        assertFalse(MyApplication.is_in_tut);
    }

    @Test
    public void pubIsBoughtAndRaisesTheCycleIncome() {
        // The pub row needs the leisure concession, so the game is seeded with it.
        play(game(2, 100_000).putBoolean("is_have_lesure_concession", true));
        long income = income();
        Start.tap("actions_panel_rl");
        Start.tap("action_button");
        buy("item_bt", 10);
        assertTrue(text("item_bt").contains("Owned: 10"));
        assertEquals(10, prefs().getInt("business_pub", 0));
        assertEquals(100_000 - 10 * AppResources.business_pub_price, AppResources.getMoney());
        assertTrue(Start.top() instanceof BusinessMain);
        Start.top().finish();
        Start.settle();
        assertTrue(income() > income);
    }

    @Test
    public void aRewardedVideoUnlocksAUnitOfThePlayersLevel() {
        play(game(2, 100_000), "actions_panel_rl", "action_button");
        assertEquals("Unlock Electronics Shop: watch a video", text("item_bt@21"));
        assertEquals("Unlock Sports Shop: watch a video", text("item_bt@22"));
        // A missing row 23 shows that only two units can be unlocked by video at this level.
        assertNull(Start.find("item_bt@23"));
        Start.tap("item_bt@21");
        assertTrue(prefs().getBoolean("rv_unit_enabled_Electronics Shop", false));
        assertTrue(text("item_bt@5").startsWith("Electronics Shop\n"));
        assertEquals("Unlock Sports Shop: watch a video", text("item_bt@22"));
    }

    @Test
    public void buyIsRefusedWithTooLittleMoneyAndOverTheCap() {
        // With 1,000 in cash the buy of 101 buses is refused, and neither money nor the bus count
        // changes.
        play(game(2, 1_000).putInt("transportaion_taxi", 10), "actions_panel_rl", "action_button@1");
        buy("item_bt@1", 101);
        assertEquals("Not enough money!", toast());
        assertEquals(1_000, AppResources.getMoney());
        assertEquals(0, prefs().getInt("transportaion_bus", 0));

        AppResources.setValueToShredPrefrences("money", 10_000_000L);
        // With 10 taxis owned and a cap of 400,000, buying 399,991 would reach 400,001, one over,
        // so the message allows 399,990.
        buy("item_bt", 399_991);
        assertEquals("Max amount allowed for Taxi is: 400000 You can only buy 399990 more", toast());
        assertEquals(10, prefs().getInt("transportaion_taxi", 0));
    }

    @Test
    public void aConcessionAndTwoSubsidiariesAreBoughtAndTheHomeReachesLevelFour() {
        // The Commerce concession costs 30,000, leaving 6,000,000 minus 30,000, which is
        // 5,970,000.
        play(game(3, 6_000_000), "actions_panel_rl", "action_button@2");
        assertTrue(Start.top() instanceof ConcessionsMain);
        assertEquals("Buy Commerce ($30,000)", text("item_bt@1"));
        Start.tap("item_bt@1");
        assertEquals(5_970_000, AppResources.getMoney());
        assertTrue(prefs().getBoolean("is_have_commerce_concession", false));
        assertEquals("Commerce: owned", text("item_bt@1"));
        assertFalse(Start.find("item_bt@1").isEnabled());
        Start.top().finish();
        Start.settle();

        Start.tap("actions_panel_rl");
        Start.tap("action_button@4");
        assertTrue(Start.top() instanceof SubsidiariesMain);
        assertEquals("Buy Traveling company ($10,000)", text("item_bt@1"));
        assertEquals("Buy Soccer team ($100,000)", text("item_bt@2"));
        Start.tap("item_bt@1");
        Start.tap("item_bt@2");
        assertEquals("Traveling company level 1: upgrade ($20,000)", text("item_bt@1"));
        // The two subsidiaries cost 10,000 and 100,000, so 5,970,000 minus 110,000 gives
        // 5,860,000.
        assertEquals(5_860_000, AppResources.getMoney());
        assertEquals(1, prefs().getInt("investments_soccer_team_leve", 0));
        assertTrue(prefs().getBoolean("investments_travlling_company", false));
        Start.top().finish();
        Start.settle();
        // The level is checked only after the subsidiaries screen closes and the home screen
        // settles.
        assertEquals(4, prefs().getInt("level", 0));
    }

    @Test
    public void levelTwoTutorialGoesFromConcessionsThroughSubsidiariesToTheRevenuesBoost() {
        // Levelling up from level 1 starts the level-2 tutorial chain.
        levelUp(game(1, 50_000));
        assertEquals("new feature - CONCESSIONS", text("title"));
        Start.tap("next_bt");
        Start.tap("action_button@2");
        Start.tap("item_bt@1");
        assertEquals("Subsidiaries", text("title"));
        Start.tap("next_bt");
        Start.tap("action_button@4");
        Start.tap("item_bt@1");
        assertEquals("Resources", text("title"));
        Start.tap("next_bt");
        Start.tap("action_button@3");
        Start.tap("next_bt");
        Start.tap("next_bt");
        // The sell on the resources screen is the sale of the oil found, which leads to the
        // revenues boost.
        Start.tap("trade_sell");
        Start.tap("next_bt");
        assertEquals("REVENUES BOOST ACTIVATED!", text("title"));
    }
}

/*
 * Drives the research, production and marketplace screens on saved games built by
 * WorldScreensTest.game and opened on the home's actions panel. It then checks what each tap
 * leaves in the preferences, AppResources and the managers. Each test needs the StandInServer rule
 * and an AppResources built in setUp before it plays. Rows are reached by their visible text
 * through tapRow, and amounts go through the trade dialog with enter. Timed work is completed by
 * idling Robolectric's main looper past its length and then calling Start.settle, so the screen
 * redraws with the result.
 */
package com.michael.business_tycoon_money_rush;

import static com.michael.business_tycoon_money_rush.WorldScreensTest.game;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.play;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.prefs;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.shows;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.tapAction;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.ResourcesManager;
import com.michael.business_tycoon_money_rush.screens.MarketplaceMain;
import com.michael.business_tycoon_money_rush.screens.ProductionMain;
import com.michael.business_tycoon_money_rush.screens.ResearchMain;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The research, production and marketplace screens of the actions panel, each opened from the
 * home screen on a saved game at the level it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionScreensTest {

    /**
     * Starts StandInServer before each test and stops it after, so the game's server calls are
     * answered during the test.
     */
    @Rule
    public final ExternalResource server = Start.server();

    @Before
    public void setUp() throws Exception {
        // A fresh AppResources is built on the test application before each test, ahead of every
        // static AppResources call the test makes.
        new AppResources(RuntimeEnvironment.getApplication());
    }

    /** A level-4 game past the production tutorial's start, on its home's actions panel. */
    private static void play4(SharedPreferences.Editor game) {
        // The level is put again on the editor, so an editor from game(4, ...) or any other opens
        // at level 4 with the tutorial flag set.
        play(game.putInt("level", 4).putBoolean("production_tut_shown", true), "actions_panel_rl");
    }

    /** Taps the row of the screen on top that shows this text. */
    private static void tapRow(String text) {
        // findViewsWithText matches a view when its text contains the given text, ignoring case,
        // so a prefix of a row's text is enough.
        ArrayList<View> found = new ArrayList<>();
        // Only the top activity's decor view is searched, so rows inside an open dialog are not
        // found here.
        Start.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match is clicked; when nothing shows the text, get(0) throws
        // IndexOutOfBoundsException and the test fails at the tap.
        found.get(0).performClick();
        // Settling lets the click open its dialog or screen before the caller looks for the next
        // view.
        Start.settle();
    }

    /** Types the amount into the open amount dialog and taps its button. */
    private static void enter(String amount, String button) {
        ((EditText) Start.find("trade_amount")).setText(amount);
        // Start.tap finds the button by its id name and settles after the click.
        Start.tap(button);
    }

    private static long spaProducts() {
        // Counts the products with id 0, which the tests below compare with the numbers on the Spa
        // Products rows.
        return ProductionManager.getInstance().getAmountById(0);
    }

    @Test
    public void expertAccountantsRaiseTheMaxDealSize() {
        // A level-2 game with 20 gold coins, enough for the 15-coin research.
        play(game(2, 1_000_000).putInt("gold_coins", 20), "actions_panel_rl");
        tapAction("Research");
        assertTrue(Start.top() instanceof ResearchMain);
        assertTrue(prefs().getBoolean("research_visited", false));
        // Before the research a 50,000 deal gets the max-deal message. After one Expert
        // Accountants level the same call returns an empty message, and the screen shows a
        // $100,000 limit.
        assertTrue(AppResources.validateBuy(50_000, 0, 0, true).startsWith("Max deal size exceeded!"));

        int coins = AppResources.getGoldCoinsAmount();
        tapRow("Expert Accountants, level 0: research for 15 gold coins");
        assertEquals(1, prefs().getInt("expet_accountents_level", 0));
        assertEquals(coins - 15, AppResources.getGoldCoinsAmount());
        assertEquals("", AppResources.validateBuy(50_000, 0, 0, true));
        assertTrue(shows("(max deal $100,000, next $1,000,000)"));
    }

    @Test
    public void productionOrderTakesTheResourcesAndAddsTheProductsWhenDone() {
        // The static flags are set to a known start, so the assertion below proves the production
        // screen itself set isAfterProductionTutorial.
        MyApplication.showProductionTut = true;
        MyApplication.isAfterProductionTutorial = false;
        // With 600 Salt and 100 Oil, the order of 10 Spa Products takes 500 Salt and all 100 Oil,
        // leaving the 100 and 0 asserted below.
        play4(game(4, 10_000).putInt("resource_salt", 600).putInt("resource_oil", 100));
        tapAction("Production");
        assertTrue(Start.top() instanceof ProductionMain);
        assertTrue(MyApplication.isAfterProductionTutorial);

        tapRow("Spa Products: 0 owned");
        enter("10", "trade_buy");
        assertEquals(100, ResourcesManager.getInstance().getAmountByResourceName("Salt"));
        assertEquals(0, ResourcesManager.getInstance().getAmountByResourceName("Oil"));
        // The products arrive only when the timed order ends. Idling 31 seconds passes that end,
        // and settling redraws the row as 10 owned.
        assertEquals(0, spaProducts());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Start.settle();
        assertEquals(10, spaProducts());
        assertEquals(10, prefs().getInt("spa_prod_produced", 0));
        assertTrue(shows("Spa Products: 10 owned"));
    }

    @Test
    public void orderShortOfResourcesIsRefused() {
        // 400 Salt is 100 short of the 500 the same order needs. The toast names 500, and no
        // resource is taken.
        play4(game(4, 10_000).putInt("resource_salt", 400).putInt("resource_oil", 100));
        tapAction("Production");
        tapRow("Spa Products: 0 owned");
        enter("10", "trade_buy");
        assertEquals("Not enough resources! 500 Salt needed", toast());
        assertEquals(400, ResourcesManager.getInstance().getAmountByResourceName("Salt"));
        assertEquals(100, ResourcesManager.getInstance().getAmountByResourceName("Oil"));
        // No timed task is saved, so the refused order leaves nothing to finish later.
        assertEquals("[]", prefs().getString("timed_tasks", "[]"));
    }

    @Test
    public void techUpgradeEndsInAHigherTechPower() {
        // $1,000,000 less the $250,000 upgrade leaves the $750,000 asserted below.
        play4(game(4, 1_000_000).putInt("expet_accountents_level", 2));
        tapAction("Production");
        tapRow("Tech power 1: upgrade ($250,000)");
        assertEquals(750_000, AppResources.getMoney());
        assertTrue(shows("Tech power 1: upgrading, 59 min left"));
        // Idling 61 minutes passes the 59 minutes shown as left. After that the tech power reads 2
        // and the next upgrade costs $500,000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        Start.settle();
        assertEquals(2, ProductionManager.getInstance().getTechPower());
        assertTrue(shows("Tech power 2: upgrade ($500,000)"));
    }

    @Test
    public void marketplaceSalePaysThePriceAndLowersTheAmount() {
        // As with production, the flags start in a known state, so the assertion proves the
        // marketplace set isAfterMarketPlaceTut.
        MyApplication.showMarketPlace = true;
        MyApplication.isAfterMarketPlaceTut = false;
        // p_Spa_Products is saved as a long and gives 100 Spa Products to sell.
        play4(game(4, 1_000).putLong("p_Spa_Products", 100));
        tapAction("Marketplace");
        assertTrue(Start.top() instanceof MarketplaceMain);
        assertTrue(MyApplication.isAfterMarketPlaceTut);

        tapRow("Spa Products: 100 x $3,025");
        enter("40", "trade_sell");
        // 40 x $3,025 = $121,000 is added to the starting $1,000. The amount drops from 100 to 60,
        // and the toast reports the $121,000.
        assertEquals(1_000 + 40 * 3_025, AppResources.getMoney());
        assertEquals(60, spaProducts());
        assertEquals(40, prefs().getInt("products_sold", 0));
        assertEquals("Products sold for $121,000", toast());
    }
}

/*
 * Checks the world map and the screens it opens. Each test saves a game state to shared
 * preferences, launches the app, taps views by name, then reads screens, toasts, dialogs and saved
 * preferences. game() builds an uncommitted save at a given level and cash that a test can extend
 * with more keys, and play() commits it before the launch. The helpers read the top screen, the
 * latest toast or the shown dialogs, so each must run after the taps that produce what it looks
 * for. Some tests first set MyApplication statics, which keep their values between tests.
 */
package com.michael.business_tycoon_money_rush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.classes.ResourcesManager;
import com.michael.business_tycoon_money_rush.screens.GoogleMaps;
import com.michael.business_tycoon_money_rush.screens.NewWorldSite;
import com.michael.business_tycoon_money_rush.screens.PropertiesMain;
import com.michael.business_tycoon_money_rush.screens.WorldSiteMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The world map (GoogleMaps) and the screens it opens: world sites (NewWorldSite), media sites
 * (WorldSiteMedia), properties (PropertiesMain) and banks, each reached as a
 * player reaches it from the home screen, on a saved game prepared for it.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldScreensTest {

    @Rule
    public final ExternalResource server = Start.server();

    @Before
    public void setUp() throws Exception {
        // A new AppResources is made on the test application before each test, ahead of game() and
        // prefs() reading AppResources.getSharedPrefs().
        new AppResources(RuntimeEnvironment.getApplication());
    }

    /** A saved game past the onboarding, at this level and cash. */
    static SharedPreferences.Editor game(int level, long money) {
        // Nothing is saved here: callers chain more put calls onto the returned editor, and play()
        // commits it. Every save starts with 400 actions, so a test can count the actions a move
        // costs.
        return AppResources.getSharedPrefs().edit().putBoolean("onboard", false).putBoolean("is_first_time", false)
                .putInt("level", level).putLong("money", money).putInt("actions", 400);
    }

    /** Saves the game, starts it from its launcher and taps the views named. */
    static void play(SharedPreferences.Editor game, String... taps) {
        game.commit();
        Start.launch();
        for (String view : taps)
            Start.tap(view);
    }

    static SharedPreferences prefs() {
        return AppResources.getSharedPrefs();
    }

    static String toast() {
        // Reads the text of the latest toast's custom view, so a toast with that view must have
        // been shown, or the chain fails on a null.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString();
    }

    static String text(String view) {
        return ((TextView) Start.find(view)).getText().toString();
    }

    /** Whether the screen on top shows this text. */
    static boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        Start.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Taps a view of the open dialog that shows this text. */
    static void tapIn(String text, int id) {
        // Dismissed dialogs stay in the shown list, so each dialog is checked for isShowing as
        // well as for the text. The first match is clicked, and the test fails if none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (dialog.isShowing() && !found.isEmpty()) {
                dialog.findViewById(id).performClick();
                Start.settle();
                return;
            }
        }
        fail("no dialog shows " + text);
    }

    /** Scrolls the home's actions panel to its end and taps the action named. */
    static void tapAction(String name) {
        GridView grid = (GridView) Start.find("actions_grid");
        // A GridView holds views only for its visible cells, so selecting the last item scrolls
        // the end into view before the search.
        grid.setSelection(grid.getCount() - 1);
        Start.settle();
        ArrayList<View> found = new ArrayList<>();
        // Actions are found by content description, not by shown text, and found.get(0) throws if
        // no cell carries the name.
        grid.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        Start.settle();
    }

    private static void bet(String amount) {
        ((EditText) Start.find("editText")).setText(amount);
        Start.tap("go");
    }

    @Test
    public void mapButtonListsTheWorldsPlacesForTheLevel() {
        play(game(3, 10_000), "map_btn");
        assertTrue(Start.top() instanceof GoogleMaps);
        assertTrue(Start.find("Las Vegas").isEnabled());
        assertTrue(Start.find("JPMorgan Chase").isEnabled());
        assertFalse(Start.find("France").isEnabled());
        // properties from level 5, product sell sites from level 4
        assertNull(Start.find("Q1"));
        assertNull(Start.find("Shanghai dock"));
    }

    @Test
    public void worldSiteBetTakesStakeAndActionsAndTheFirstBetWins() {
        // Accountants at level 3 lift the max deal enough for a $1,000,000 bet, while the next
        // test shows the base max of 25,000.
        play(game(5, 50_000_000).putInt("expet_accountents_level", 3), "map_btn", "Las Vegas");
        assertTrue(Start.top() instanceof NewWorldSite);
        bet("1000000");
        // the result shows when the bet's video ends
        assertTrue(text("result").startsWith("Winnings: $"));
        // Cash is 50,000,000 less the 1,000,000 stake plus the digits of the result text: a result
        // of $1,500,000 would leave 50,500,000.
        assertEquals(49_000_000 + Long.parseLong(text("result").replaceAll("[^0-9]", "")), AppResources.getMoney());
        assertEquals(395, prefs().getInt("actions", 0));
        assertFalse(prefs().getBoolean("world_site_first_time", true));
        assertFalse(Start.find("editText").isEnabled());
    }

    @Test
    public void worldSiteRefusesABetOverTheMaxDealAndKeepsItsCoolDownWhenReopened() {
        // Without accountant upgrades the max deal is 25,000, so the 30,000 bet is refused and the
        // cash is left untouched.
        play(game(5, 50_000_000), "map_btn", "Las Vegas");
        bet("30000");
        assertEquals("Max deal size exceeded, current max deal is: 25000\nUpgrade your accountants level for bigger deals", toast());
        assertEquals(50_000_000, AppResources.getMoney());

        // A 20,000 bet goes through, and leaving the site and opening it again still shows its
        // input and go button disabled.
        bet("20000");
        Start.tap("back");
        Start.tap("Las Vegas");
        assertFalse(Start.find("editText").isEnabled());
        assertFalse(Start.find("go").isEnabled());
    }

    @Test
    public void miningSiteFindsResourcesThatItsSellButtonSells() {
        play(game(5, 50_000_000).putInt("expet_accountents_level", 3), "map_btn", "Dead Sea");
        // The price is read before the bet, and found uses integer division: at a price of 300 the
        // stake would buy 3,333 units, worth 999,900.
        int price = AppResources.resource_salt_price;
        bet("1000000");
        long found = 1_000_000 / price;
        assertEquals(found, ResourcesManager.getInstance().getAmountByResourceName("Salt"));
        assertEquals("SELL FOR $" + AppResources.formatAsMoney(found * price), text("go"));

        // The same go button now sells the whole stock, so cash becomes the stake-reduced
        // 49,000,000 plus found times price, and the button's label returns to the site's usual
        // text.
        Start.tap("go");
        assertEquals(49_000_000 + found * price, AppResources.getMoney());
        assertEquals(0, ResourcesManager.getInstance().getAmountByResourceName("Salt"));
        assertEquals(AppResources.getButtonTextBySite("Dead Sea"), text("go"));
    }

    @Test
    public void productSiteListsItsProductsAtTheServersPrices() {
        play(game(4, 10_000), "map_btn", "Shanghai dock");
        // At level 4 the product site opens as a list dialog whose rows give a product's name, the
        // count held and its price.
        ListView products = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Spa Products: 0 x $3,176", products.getItemAtPosition(0));
    }

    @Test
    public void mediaSiteOpensItsCampaignsFromLevelNineThatNeedTwoHundredMillion() {
        // At level 8 the enter button is disabled and names the level needed, and the second play
        // relaunches within the same test at level 9.
        play(game(8, 10_000), "map_btn", "Omnicom Group");
        assertFalse(Start.find("btnEnter").isEnabled());
        assertEquals("Requires level 9", text("btnEnter"));

        play(game(9, 10_000), "map_btn", "Omnicom Group", "btnEnter");
        assertTrue(Start.top() instanceof WorldSiteMedia);
        assertEquals("Omnicom Group United States", text("site_name_tv"));
        Start.tap("Social Media");
        assertNull(Start.find("btnAction"));
        assertEquals("Campaign cost is minimum $200,000,000", text("tvAmount"));
    }

    @Test
    public void mediaCampaignChargesItsCostAndRunsForADay() {
        play(game(9, 300_000_000).putInt("expet_accountents_level", 8), "map_btn", "Omnicom Group", "btnEnter", "Social Media");
        // the player drags the cost below the minimum: it springs back
        Start.find("sbAmount").onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        Start.tap("btnAction");
        // 300,000,000 less 200,000,000 leaves 100,000,000, so the charge is exactly the minimum
        // even after the drag to the left.
        assertEquals(100_000_000, AppResources.getMoney());
        assertTrue(prefs().getBoolean("bra_cam_star", false));
        assertEquals(1, prefs().getInt("cam_star_num", 0));
        assertTrue(prefs().getString("timed_tasks", "").contains("\"type\":9"));
    }

    @Test
    public void finishedCampaignPaysBrandPointsWhenTheMediaSiteOpens() {
        // Seeds the separate media preferences file with one campaign costing 200,000,000 before
        // the launch. Opening the media site pays brand points for it and empties the list to [].
        RuntimeEnvironment.getApplication().getSharedPreferences("media", 0).edit()
                .putString("media", "[{\"name\":\"Social Media Advertising Campaign\",\"media_cost\":200000000}]").commit();
        play(game(9, 10_000), "map_btn", "Omnicom Group", "btnEnter");
        assertEquals("Brand Points Earned", text("tvPrizeName"));
        assertTrue(prefs().getLong("prestige_points", 0) > 0);
        assertEquals("[]", RuntimeEnvironment.getApplication().getSharedPreferences("media", 0).getString("media", ""));
    }

    @Test
    public void propertyOnTheMapOpensPropertiesWithItsTradeDialog() {
        // Tapping the property on the map shows its trade dialog, and the dialog is dismissed
        // before another property's enter button is used.
        play(game(5, 10_000), "map_btn", "Autonomous Taxi Factory");
        assertEquals("Autonomous Taxi Factory", text("property_name"));
        Start.tap("dismiss_iv");

        Start.tap("New Century Global Center");
        Start.tap("enter_BT");
        assertTrue(Start.top() instanceof PropertiesMain);
        assertEquals("New Century Global Center", text("name"));
        assertTrue(prefs().getBoolean("mis_pro_ent_wor_map", false));
    }

    @Test
    public void boughtPropertySharesArriveWhenTheirPurchaseTimeEnds() {
        play(game(5, 10_000_000).putInt("expet_accountents_level", 3), "map_btn", "New Century Global Center", "enter_BT");
        ((SeekBar) Start.find("invest_sk")).setProgress(10);
        Start.tap("trade");
        // Buying 10 shares takes 2,500,000 from 10,000,000, so a share costs 250,000 here.
        assertEquals(7_500_000, AppResources.getMoney());
        assertEquals(10, prefs().getInt("pro_cgc_own", 0));
        assertNotNull(Start.find("New Century Global Center - 10%"));
    }

    @Test
    public void soldPropertySharesPayAtOnceAndABuyOverTwentyMaxDealsIsRefused() {
        play(game(5, 10_000_000).putInt("pro_cgc_own", 20), "map_btn", "New Century Global Center", "enter_BT");
        ((SeekBar) Start.find("invest_sk")).setProgress(5);
        Start.tap("trade");
        // The seek bar sets the holding to keep: going from 20 to 5 sells 15 shares, paying 15 x
        // 250,000 = 3,750,000 at once and giving 13,750,000.
        assertEquals(13_750_000, AppResources.getMoney());
        assertEquals(5, prefs().getInt("pro_cgc_own", 0));

        Start.tap("New Century Global Center - 5%");
        ((SeekBar) Start.find("invest_sk")).setProgress(15);
        Start.tap("trade");
        assertEquals("max deal size for properties purchase is: 500,000 upgrade your accountants for larger deals", toast());
        assertEquals(13_750_000, AppResources.getMoney());
    }

    @Test
    public void propertyRevenueAccruesEveryFiveCyclesAndIsClaimedOnThePropertiesScreen() {
        // The save has 10 shares owned and four cycles already passed. Forwarding time once adds a
        // fifth cycle, after which 3,000,000 of revenue is stored for claiming.
        play(game(6, 10_000).putInt("pro_prt_own", 10).putInt("pro_prt_pas_cyc", 4), "forward_time_rl", "yes");
        assertEquals(3_000_000, prefs().getLong("pro_prt_rev", 0));

        long money = AppResources.getMoney();
        Start.tap("actions_panel_rl");
        tapAction("Properties");
        assertTrue(Start.top() instanceof PropertiesMain);
        Start.tap("claim_btn");
        assertEquals(money + 3_000_000, AppResources.getMoney());
        assertEquals(0, prefs().getLong("pro_prt_rev", -1));
        assertTrue(prefs().getBoolean("mis_pro_cla_revs", false));
    }

    @Test
    public void worldBusinessCenterPromptOpensTheMapOnIt() {
        // Set to false first, so the check below shows that this test's prompt turned it on,
        // whatever an earlier test left.
        MyApplication.wbc_first_time = false;
        play(game(4, 10_000));
        // At level 4 the home screen opens a dialog naming the World Business Center, and its
        // next_bt leads to the map with that place animated.
        tapIn("World Business Center", R.id.next_bt);
        assertTrue(Start.top() instanceof GoogleMaps);
        assertTrue(prefs().getBoolean("wbc_tut_showed", false));
        assertTrue(MyApplication.wbc_first_time);
        assertNotNull(Start.find("World Business Center").getAnimation());
    }

    @Test
    public void levelEightCountriesTutorialOpensTheMapOnTheCountries() {
        MyApplication.showGoodLuckFromCountry = false;
        // The level 7 save holds 60,000,000,000 cash, 60 attack points and four investments.
        // Closing the map returns to the screen behind it, where two proceed taps and a next_bt
        // lead back to the map with France animated.
        play(game(7, 60_000_000_000L).putInt("attack_points", 60).putBoolean("investments_mining_company", true)
                .putBoolean("investments_travlling_company", true).putBoolean("investments_soccer_team", true)
                .putBoolean("investments_robots_center", true), "map_btn");
        Start.top().finish();
        Start.settle();
        Start.tap("proceed");
        Start.tap("proceed");
        Start.tap("next_bt");
        assertTrue(Start.top() instanceof GoogleMaps);
        assertTrue(prefs().getBoolean("countries_tut_show", false));
        assertNotNull(Start.find("France").getAnimation());
        assertTrue(MyApplication.showGoodLuckFromCountry);
    }

    @Test
    public void bankLoanIsRepaidOverTenCyclesAndThenChargesNothing() {
        MyApplication.is_in_tut = false; // an earlier test's tutorial hides the cycle's snackbar
        // button1 takes the loan: cash goes from 10,000 to 35,000, the loan key holds the 25,000
        // still owed, and the actions key holds 10.
        play(game(5, 10_000).putBoolean("is_company_name_chosen", true), "map_btn", "JPMorgan Chase", "button1");
        assertEquals(35_000, AppResources.getMoney());
        assertEquals(25_000, prefs().getLong("25rem_loan_key", 0));
        assertEquals(10, prefs().getLong("25rem_actions_key", 0));
        Start.tap("JPMorgan Chase");
        assertNull(Start.find("button1"));

        // The map is closed so that the cycles below run with the screen behind it on top, whose
        // cash header and snackbar are checked.
        Start.top().finish();
        Start.settle();
        long[] earned = new long[12];
        for (int cycle = 1; cycle <= 11; cycle++) {
            long money = AppResources.getMoney();
            // Idles one second at a time until st_wi_ch falls to 22 minus the cycle number,
            // waiting at most an hour per cycle.
            for (int second = 0; second < 3600 && prefs().getInt("st_wi_ch", 22) > 22 - cycle; second++)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            earned[cycle] = AppResources.getMoney() - money;
            // Each cycle repays 2,500: after cycle 4 the loan is 15,000, after cycle 10 it is 0,
            // and Math.max keeps cycle 11 at 0.
            assertEquals(Math.max(0, 25_000 - 2_500 * cycle), prefs().getLong("25rem_loan_key", -1));
            assertEquals(22 - cycle, prefs().getInt("st_wi_ch", 22));
            // the header shows the cash the cycle left, and the cycle its snackbar
            assertEquals("$" + AppResources.formatAsMoney(AppResources.getMoney()), ((TextView) Start.find("cash_balance")).getText().toString());
            assertEquals("Earning time: -$" + AppResources.formatAsMoney(-earned[cycle]) + " LOST!", ((TextView) Start.find("sb__text")).getText().toString());
        }
        // The tenth cycle's whole change in cash is the last repayment, and the eleventh cycle,
        // with the loan gone, changes nothing.
        assertEquals(-2_500, earned[10]);
        assertEquals(0, earned[11]);
    }

    @Test
    public void attackedDialogOnTheMapOpensTheHomeArmyTab() {
        play(game(2, 10_000), "map_btn");
        AppResources.showAttackedDialog(Start.top(), "WE HAVE BEEN ATTACKED!", "Company 2 attacked us", "");
        Start.tap("attacks_BT");
        assertTrue(Start.top() instanceof NewHomeActivity);
        assertEquals(AppResources.NEW_TAB_ARMY, ((ViewPager) Start.top().findViewById(R.id.pager)).getCurrentItem());
    }
}

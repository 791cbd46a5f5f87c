/*
 * Drives the CEO screen through Robolectric. Each test saves a game into shared preferences,
 * reloads the CEOManager singleton from it, launches the game, and taps views that the Start
 * helper finds by id or by label. Results are read from three places: the manager (cash, TCoins,
 * salary, education level), the saved preferences, and the texts or toasts on screen. A test
 * therefore checks both what is shown and what is stored. openCeo has to run before the small
 * readers below, because they query manager state that init builds from the saved ceo_obj JSON.
 */
package com.michael.business_tycoon_money_rush;

import static com.michael.business_tycoon_money_rush.ProjectScreensTest.levelUp;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.game;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.prefs;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.shows;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.tapAction;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.text;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.screens.CEOMainScreen;
import com.michael.business_tycoon_money_rush.screens.MegaProjectsScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The CEO screen (CEOMainScreen), opened from the home's CEO icon or the CEO tutorial: the CEO's
 * assets and degrees, finishing a study now, the TCoins shop, the upgrades and the CEO ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class CeoScreensTest {

    @Rule
    public final ExternalResource server = Start.server();

    @Before
    public void setUp() throws Exception {
        // Constructed anew before each test against that test's Robolectric application. The
        // instance is dropped, so the constructor runs only for its effect.
        new AppResources(RuntimeEnvironment.getApplication());
    }

    /** Saves a level-7 game whose CEO has this cash and TCoins, starts it and taps the CEO icon. */
    private static void openCeo(long cash, long tcoins) {
        // The CEO is stored as JSON under ceo_obj with an empty assetsOwned list, so purchase
        // counts start at zero. For openCeo(300_000, 10) the string is
        // {"cash":300000,"tCoins":10,"assetsOwned":[]}.
        game(7, 10_000).putString("ceo_obj", "{\"cash\":" + cash + ",\"tCoins\":" + tcoins + ",\"assetsOwned\":[]}").commit();
        // init comes after the commit so the singleton holds the CEO just saved rather than the
        // state it had before.
        CEOManager.getInstance().init();
        Start.launch();
        Start.tap("ceo_iv");
    }

    /**
     * Returns the preferences key under which ownership of the named asset is stored, not the
     * ownership itself. Callers read that key as a boolean.
     */
    private static String owned(String asset) {
        return CEOManager.getInstance().getAssetByName(asset).getOwnStr();
    }

    private static long tcoins() {
        return CEOManager.getInstance().getCEO().gettCoins();
    }

    private static long cash() {
        return CEOManager.getInstance().getCEO().getCash();
    }

    @Test
    public void ceoIconOpensTheCeoScreenFromLevelSeven() {
        // At level 6 the icon is refused with a toast, and the home stays on top.
        WorldScreensTest.play(game(6, 10_000), "ceo_iv");
        assertTrue(Start.top() instanceof NewHomeActivity);
        assertEquals("CEO require level 7", toast());

        openCeo(300_000, 10);
        assertTrue(Start.top() instanceof CEOMainScreen);
        // The shown balance is compared with the manager's cash after formatAsMoney, so the check
        // follows whatever money format the app uses.
        assertEquals("$" + AppResources.formatAsMoney(cash()), text("cash_balance"));
        assertEquals("10", text("tcoin_balance"));
    }

    @Test
    public void megaProjectsTutorialHandsOverToTheCeoTutorial() {
        // Both flags are statics on MyApplication that outlive a test, so they are reset before
        // the mega-projects tutorial is walked.
        MyApplication.after_mega_projects_tut = MyApplication.showProductionTut = false;
        // The save holds 6,000,000,000 in money, 40 attack points and four investment flags.
        // levelUp carries it past level 6, and the taps that follow walk the tutorial screens.
        levelUp(game(6, 6_000_000_000L).putInt("attack_points", 40).putBoolean("investments_mining_company", true)
                .putBoolean("investments_travlling_company", true).putBoolean("investments_soccer_team", true)
                .putBoolean("investments_robots_center", true));
        Start.tap("next_bt");
        tapAction("Production");
        Start.tap("item_bt");
        assertTrue(Start.top() instanceof MegaProjectsScreen);
        assertTrue(MyApplication.after_mega_projects_tut);

        // Two finishes, each followed by settle, close the mega-projects screen and the one under
        // it. The two next_bt taps then lead into CEOMainScreen.
        Start.top().finish();
        Start.settle();
        Start.top().finish();
        Start.settle();
        Start.tap("next_bt");
        Start.tap("next_bt");
        assertTrue(Start.top() instanceof CEOMainScreen);
    }

    @Test
    public void boughtAssetIsOwnedAndSellsForHalfItsCost() {
        openCeo(300_000, 10);
        // Buttons are found by their label. 300,000 less the 200,000 price leaves the 100,000
        // asserted.
        Start.tap("Buy Town Apartment ($200,000)");
        assertEquals(100_000, cash());
        assertEquals(1, prefs().getInt(CEOManager.ASSET_BOUGHT_KEY, 0));
        assertEquals(1, prefs().getInt(CEOManager.HOUSE_BOUGHT_KEY, 0));
        assertTrue(prefs().getBoolean(owned("Town Apartment"), false));

        Start.tap("confirm");
        // Selling pays back half the 200,000 cost: 100,000 + 100,000 = 200,000, which is also the
        // balance shown.
        Start.tap("Sell Town Apartment ($100,000)");
        assertEquals(200_000, cash());
        assertFalse(prefs().getBoolean(owned("Town Apartment"), true));
        assertEquals("$200,000", text("cash_balance"));
    }

    @Test
    public void studyIsFinishedNowForFreeTheFirstTime() {
        openCeo(300_000, 10);
        // The bachelor study costs 200,000, leaving 100,000 of the 300,000.
        Start.tap("Study BACHELOR Entrepreneurship ($200,000)");
        assertEquals(100_000, cash());
        Start.tap("Finish Entrepreneurship now");
        // toUpperCase makes the check independent of the button label's case.
        assertEquals("FINISH NOW FOR FREE", text("yes").toUpperCase());
        Start.tap("yes");
        assertEquals(1, CEOManager.getInstance().getAssetEducationLevel(CEOManager.getInstance().getAssetByName("Entrepreneurship")));
        assertEquals(1, prefs().getInt("free_finish_now_used", 0));
        assertEquals(1, prefs().getInt("fin_now_num", 0));
        // The free finish leaves the 10 TCoins untouched, while free_finish_now_used and
        // fin_now_num each reach 1.
        assertEquals(10, tcoins());
    }

    @Test
    public void achievedAssetDialogSharesTheNews() {
        openCeo(300_000, 10);
        Start.tap("Buy Premium compact ($25,000)");
        Start.find("share").performClick();
        // The share click starts a chooser. The text of its wrapped intent is checked only by its
        // opening words.
        Intent chooser = shadowOf(Start.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("I just bought a Premium compact"));
    }

    @Test
    public void tcoinsShopListsThePackagesAndAPurchaseGrantsNothingUnpaid() {
        openCeo(300_000, 10);
        Start.tap("buy_tcoins_btn");
        assertEquals("BUY TCoins, CEO Cash", text("buy_coins"));
        assertEquals(8, ((ListView) Start.find("coins_lv")).getAdapter().getCount());
        // Tapping a package price closes the shop list without granting TCoins, so the balance
        // stays at the saved 10.
        Start.tap("package_price");
        assertNull(Start.find("coins_lv"));
        assertEquals(10, tcoins());
    }

    @Test
    public void taxUpgradeCostsTCoinsAndIsRefusedWithoutThem() {
        // With 4 TCoins, the first tax upgrade costs 3 and leaves 1. That is too few for the
        // second upgrade, so it is refused with a toast and the level stays at 1.
        openCeo(300_000, 4);
        Start.tap("upgrade_tax_btn");
        Start.tap("yes");
        assertEquals(1, tcoins());
        assertEquals(1, prefs().getInt(CEOManager.TAX_UPGRADE_LEVEL_KEY, 0));
        assertEquals("38% TAX", text("tax_val"));

        Start.tap("upgrade_tax_btn");
        Start.tap("yes");
        assertEquals("not enough Tcoins", toast());
        assertEquals(1, prefs().getInt(CEOManager.TAX_UPGRADE_LEVEL_KEY, 0));
    }

    @Test
    public void salaryRaiseCostsTCoinsAndRaisesTheSalary() {
        openCeo(300_000, 10);
        // Salary and step are read before the tap, so the check follows whatever the manager
        // computes. 10 TCoins less the raise's 5 leaves 5.
        int salary = CEOManager.getInstance().getSalary();
        int step = CEOManager.getInstance().getSalaryRaiseStep();
        Start.tap("upgrade_salary_btn");
        Start.tap("yes");
        assertEquals(5, tcoins());
        assertEquals(salary + step, CEOManager.getInstance().getSalary());
        assertEquals(1, prefs().getInt(CEOManager.SALARY_UPGRADE_LEVEL, 0));
    }

    @Test
    public void ceoDataReachesTheServerAndTheRankingComesBack() {
        openCeo(300_000, 10);
        // The CEO screen is closed and then reopened from the home icon. The rank text checked
        // afterwards, 1 / 1, is what the server returns when it holds only this test's CEO.
        Start.top().finish();
        Start.settle();
        Start.tap("ceo_iv");
        assertTrue(shows("CEO rank: 1 / 1"));
    }
}

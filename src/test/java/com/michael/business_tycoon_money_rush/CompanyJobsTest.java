/*
 * Checks the company's earning and buying rules, through the running home screen and, where a rule
 * is a plain static, by calling AppResources directly after loading a save. Saves are written with
 * HomeJobsTest.save or startSaved, which take alternating keys and values. The tests read money,
 * coins and counters back from AppResources and its preferences, and the shown income from the
 * home bar. Time moves by idling the main looper, so cycles and countdowns finish without real
 * waiting. Expected money is stated as 10,000 plus some multiple of the shown income.
 */
package com.michael.business_tycoon_money_rush;

import static com.michael.business_tycoon_money_rush.HomeJobsTest.save;
import static com.michael.business_tycoon_money_rush.HomeJobsTest.startSaved;
import static com.michael.business_tycoon_money_rush.HomeJobsTest.text;
import static com.michael.business_tycoon_money_rush.HomeJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.screens.NaturalResourcesMarket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The company jobs (earning cycles, offline earnings, buying, actions, ranks, resources and
 * production) and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {

    @Rule
    public final ExternalResource server = Start.server();

    /** The income per cycle the home screen shows. */
    static long cycleIncome() {
        // Strips $ and commas, so $1,234 parses as 1234. An empty text makes parseLong throw.
        return Long.parseLong(text("actions_bar_income").replaceAll("[$,]", ""));
    }

    @Test
    public void earningCyclePaysTheShownIncome() {
        startSaved();
        long income = cycleIncome();
        assertTrue(income > 0);
        // Ten minutes of looper time covers one earning cycle, which adds the shown income once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(10000 + income, AppResources.getMoney());
    }

    @Test
    public void completingTheCycleNowIsFreeThreeTimes() {
        // frw_ear_key counts free completions used. At 2, one of three is left, and this use takes
        // it to 3.
        startSaved("frw_ear_key", 2);
        long income = cycleIncome();
        Start.tap("forward_time_rl");
        assertEquals("Complete now for free? (1 free left )", text("greetingTextView"));
        Start.tap("yes");
        assertEquals(10000 + income, AppResources.getMoney());
        assertEquals(3, AppResources.getSharedPrefs().getInt("frw_ear_key", 0));
        assertEquals(1, AppResources.getSharedPrefs().getInt("for_tim_num", 0));
    }

    @Test
    public void completingTheCycleNowCostsTwoCoinsPerHalfMinuteLeftAndOneInTheLast() {
        // With all three free completions used, the price is in gold: 38 at the start of the
        // cycle, more than the 5 held. The coins shop opens and no money is paid.
        startSaved("frw_ear_key", 3);
        long income = cycleIncome();
        Start.tap("forward_time_rl");
        assertEquals("Complete now for 38 gold coins?", text("greetingTextView"));
        Start.tap("yes");
        assertEquals("Not enough gold coins", toast());
        assertNotNull(Start.find("coins_lv"));
        assertEquals(10000, AppResources.getMoney());

        Start.tap("close_bt");
        // Idling 565 seconds brings the cycle into its last half minute, so the price drops to 1
        // coin and 5 - 1 = 4 remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(565));
        Start.tap("forward_time_rl");
        assertEquals("Complete now for 1 gold coins?", text("greetingTextView"));
        Start.tap("yes");
        assertEquals(4, AppResources.getGoldCoinsAmount());
        assertEquals(10000 + income, AppResources.getMoney());
    }

    @Test
    public void offlineHoursEarnOneCycleAndTheVideoDoublesIt() {
        // Three hours away at level 2 earn one cycle at launch. The offline dialog shows the same
        // text as the income bar, and its yes button adds that income a second time.
        startSaved("level", 2, "time_retrieved_first_time", true, "time_for_offline_earnings", System.currentTimeMillis() - 3 * 3600000L);
        long income = cycleIncome();
        assertEquals(text("actions_bar_income"), text("text"));
        assertEquals(10000 + income, AppResources.getMoney());
        Start.tap("yes");
        assertEquals(10000 + 2 * income, AppResources.getMoney());
    }

    @Test
    public void offlineEarningsStopAtTenCyclesAndTwoMoreForEachCoCeo() {
        // Thirty days away is far beyond the cap, which with one co_ceo is 10 + 2 = 12 cycles.
        startSaved("level", 2, "co_ceo", 1, "time_retrieved_first_time", true, "time_for_offline_earnings", System.currentTimeMillis() - 30 * 24 * 3600000L);
        assertEquals(10000 + 12 * cycleIncome(), AppResources.getMoney());
    }

    @Test
    public void revenueBoostDoublesTheCycleThenOffersTheLevelBonus() {
        MyApplication.lvl_2_tut_finished = true; // the level-2 resources tutorial hands over to the home screen
        startSaved("level", 2);
        long income = cycleIncome();
        // At level 2 the start shows the revenue boost. After it is confirmed, the cycle completed
        // now pays twice the shown income.
        assertEquals("REVENUES BOOST ACTIVATED!", text("title"));
        Start.tap("confirmBT");
        assertEquals("REV BOOST!", text("actions_bar_text"));
        assertNotNull(Start.find("claim"));

        Start.tap("forward_time_rl");
        Start.tap("yes");
        assertEquals(10000 + 2 * income, AppResources.getMoney());
    }

    @Test
    public void transportAndBusinessBuyChecksMoneyGoldCountAndDealSize() {
        // Loads a save with money 50,000 straight into AppResources without opening any screen.
        save("money", 50000L, "bus_exe", 2);
        new AppResources(RuntimeEnvironment.getApplication());
        // 50,001 is one more than the 50,000 saved, so money is the first shortfall. With 100 the
        // 6 gold asked is above the 5 held.
        assertEquals("Not enough money!", AppResources.validateTraBusBuy(50001, 0, 6, false, 1, "Taxi", 0, 0));
        assertEquals("Not enough gold coins! currently have 5", AppResources.validateTraBusBuy(100, 0, 6, false, 1, "Taxi", 0, 0));
        // 390 owned of a 400 maximum leaves room for 10, fewer than the 20 asked.
        assertEquals("Max amount allowed for Taxi is: 400 You can only buy 10 more", AppResources.validateTraBusBuy(100, 0, 0, true, 20, "Taxi", 390, 400));
        assertTrue(AppResources.validateTraBusBuy(30000, 0, 0, true, 10, "Taxi", 390, 400).startsWith("Max deal size exceeded! Current max deal is: 25,000"));
        // 25,000 is within the deal size and 10 more taxis fit under 400, so every rule passes and
        // the message is empty.
        assertEquals("", AppResources.validateTraBusBuy(25000, 0, 5, true, 10, "Taxi", 390, 400));
        assertEquals(440000, AppResources.getMaxBuyAmountByName("Taxi"));
    }

    @Test
    public void buyValidationTellsTheFirstShortfallAndOpensTheCoinsShopOnlyWhenAsked() {
        startSaved("level", 2, "money", 50000L);
        assertEquals("Not enough money!", AppResources.validateBuy(50001, 0, 6, false));
        // With false the gold shortfall is reported and the shop stays closed. The plain
        // validateBuy below opens it.
        assertEquals("Not enough gold coins! currently have 5", AppResources.validateBuyWithCoinsShop(0, 0, 6, false, false));
        assertNull(Start.find("coins_lv"));
        assertEquals("Not enough gold coins! currently have 5", AppResources.validateBuy(0, 0, 6, false));
        assertNotNull(Start.find("coins_lv"));
        assertTrue(AppResources.validateBuy(30000, 0, 0, true).startsWith("Max deal size exceeded!"));
        // A deal size of 99 passed in replaces the usual cap in the message.
        assertTrue(AppResources.validateBuyWithSpecificDealSize(100, 0, 0, 99).startsWith("Max deal size exceeded! max deal is: 99"));
        assertEquals("", AppResources.validateBuy(30000, 0, 5, false));
    }

    @Test
    public void actionsGrowTenEveryHalfHourUpToTwoHundred() {
        long now = System.currentTimeMillis();
        // A raise time 75 minutes past counts two half hours: 50 + 2 × 10 = 70. The stored time
        // moves forward by 60 minutes to now - 15 minutes, which keeps the part of a half hour
        // already passed.
        startSaved("actions", 50, "next_time_for_action_raise", now - 75 * 60000L);
        assertEquals(70, AppResources.getSharedPrefs().getInt("actions", 0));
        long next = AppResources.getSharedPrefs().getLong("next_time_for_action_raise", 0);
        assertEquals(now - 15 * 60000L, next);

        // 195 with a raise due would reach 205, but the cap holds it at 200.
        AppResources.getSharedPrefs().edit().putInt("actions", 195).putLong("next_time_for_action_raise", next - 30 * 60000L).commit();
        Start.tap("launcher");
        assertEquals(200, AppResources.getSharedPrefs().getInt("actions", 0));
    }

    @Test
    public void ranksFollowNetWorthAndAttackPoints() {
        // At level 3, money 600,000 gives economy rank 3 and 60 attack points give offensive rank
        // 6.
        startSaved("level", 3, "money", 600000L, "attack_points", 60);
        assertEquals(3, AppResources.getSharedPrefs().getInt("economy_rank", 0));
        assertEquals(6, AppResources.getSharedPrefs().getInt("offensive_rank", 0));
    }

    @Test
    public void businessesEarnOnlyWithTheirConcessionAndBrandPointsAddFromLevelSix() {
        // Without the leisure concession, business income is 0. At level 6, 5,000 prestige points
        // add half the transport income, so a transport income of 1,000 gives a total of 1,500.
        save("level", 6, "prestige_points", 5000L, "is_have_lesure_concession", false);
        new AppResources(RuntimeEnvironment.getApplication());
        long transport = AppResources.calculateTransportationIncome();
        assertTrue(transport > 0);
        assertEquals(0, AppResources.calculateBusinessIncome());
        assertEquals(transport + transport / 2, AppResources.calculateIncome());
    }

    @Test
    public void resourcesMarketListsOnlyTheDiscoveredSpaceMetals() {
        // Only two space metals are marked discovered, and the market lists 11 rows with them.
        startSaved("re_unl_Platinum", true, "re_unl_Palladium", true);
        Start.tap("actions_panel_rl");
        Start.tap("action_button@3");
        assertTrue(Start.top() instanceof NaturalResourcesMarket);
        assertEquals(11, ((ListView) Start.find("LV")).getAdapter().getCount());
    }

    @Test
    public void reachingLevelFourStartsTheProductionTutorial() {
        // A level-3 save with 6,000,000 and two investments. Completing the cycle now brings the
        // level-up, and the two proceed taps pass its dialogs on to the production feature.
        startSaved("level", 3, "money", 6000000L, "investments_mining_company", true, "investments_travlling_company", true);
        Start.tap("forward_time_rl");
        Start.tap("yes");
        Start.tap("proceed");
        Start.tap("proceed");
        assertEquals("new feature - Production & MarketPlace", text("title"));
        Start.tap("next_bt");
        assertTrue(MyApplication.showProductionTut);
        assertTrue(AppResources.getSharedPrefs().getBoolean("production_tut_shown", false));
        // Once the production tutorial starts, only the production action is enabled among the two
        // checked.
        assertTrue(Start.find("action_button@7").isEnabled());
        assertFalse(Start.find("action_button@6").isEnabled());
    }

    @Test
    public void upgradesOfferTheMoneyBoostsOfTheLevel() {
        startSaved("level", 2);
        Start.tap("store_btn");
        ViewGroup items = (ViewGroup) Start.find("items_ll");
        // At level 2 the store holds five items. The fourth, at index 3, is the starter money
        // boost for 10 gold.
        assertEquals(5, items.getChildCount());
        assertEquals("Starter money boost - RECEIVE $5,000\n10 gold coins", ((TextView) items.getChildAt(3)).getText().toString());
    }
}

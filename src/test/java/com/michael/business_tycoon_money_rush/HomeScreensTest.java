/*
 * Opens each screen the home screen leads to, from the control a player would use, and runs the
 * job that screen hosts. Each test builds a save with BusinessScreensTest.game for a level, adds
 * keys on the returned editor and hands it to launch. Results are checked by the top activity's
 * class, texts looked up by id name and values the game stored. Static flags that tests set or
 * screens raise are cleared in tearDown, so each test starts without them.
 */
package com.michael.business_tycoon_money_rush;

import static com.michael.business_tycoon_money_rush.BusinessScreensTest.game;
import static com.michael.business_tycoon_money_rush.BusinessScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.classes.Alliance;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.classes.NewsItem;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.screens.AllinaceRankings;
import com.michael.business_tycoon_money_rush.screens.ChatRoom;
import com.michael.business_tycoon_money_rush.screens.CountryCongress;
import com.michael.business_tycoon_money_rush.screens.ExtraMain;
import com.michael.business_tycoon_money_rush.screens.GoogleMaps;
import com.michael.business_tycoon_money_rush.screens.HomeActivity;
import com.michael.business_tycoon_money_rush.screens.MissionsActivity;
import com.michael.business_tycoon_money_rush.screens.NaturalResourcesMarket;
import com.michael.business_tycoon_money_rush.screens.Settings;
import com.michael.business_tycoon_money_rush.screens.StartUpActivity;
import com.michael.business_tycoon_money_rush.screens.StockMarketMain;
import com.michael.business_tycoon_money_rush.screens.UpdatesActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens the home screen opens (missions, updates, store, stock market, start-ups, congress,
 * resources market, alliance rankings) and the old home's chat and settings, each from its caller on a
 * saved game prepared for it, and the jobs they host: the top-bar shortcuts, missions and their
 * rewards, news, the coins shop, the premium-sale badge, the start-ups draw, the IPO, the congress,
 * and the resources market with its tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * The same server rule as the other home tests, wrapped around every test.
     */
    @Rule
    public final ExternalResource server = Start.server();

    /**
     * Clears the static flags tests set to start tutorials, and showGoodLuck, which a screen sets.
     * These live beyond one test and would otherwise start a tutorial in the next.
     */
    @After
    public void tearDown() {
        AppResources.my_alliance = null;
        MyApplication.showStockMarket = MyApplication.afterStocksTut = MyApplication.showStartUpsTut = MyApplication.showGoodLuck = false;
        MyApplication.after_mining_tut = MyApplication.lvl_2_tut_finished = false;
    }

    private static void launch(SharedPreferences.Editor game) {
        // The editor is committed before the launch so the game reads the prepared save.
        game.commit();
        Start.launch();
    }

    private static SharedPreferences prefs() {
        return AppResources.getSharedPrefs();
    }

    /**
     * Some screens put a single text view as the root of their content. This reads that view's
     * text, such as the share price line or the congress intro.
     */
    private static String content() {
        return ((TextView) ((ViewGroup) Start.top().findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /** Scrolls a list or grid on screen to an item, as a player would, and taps it (or its view). */
    private static void tapItem(String list, int position, int view) {
        // setSelection scrolls the item into view, and settling lays it out. Children are indexed
        // from the first visible position: position 9 with row 4 first visible is child 5.
        AdapterView<?> items = (AdapterView<?>) Start.find(list);
        items.setSelection(position);
        Start.settle();
        View item = items.getChildAt(position - items.getFirstVisiblePosition());
        (view == 0 ? item : item.findViewById(view)).performClick();
        Start.settle();
    }

    /**
     * Finishing the top activity stands in for back, and settling lets the screen below resume.
     */
    private static void back() {
        Start.top().finish();
        Start.settle();
    }

    @Test
    public void missionsBadgeOpensTheListWhereAClaimPaysTheReward() throws Exception {
        // Level 2 with 5,000 cash and a chosen company name completes at least the naming mission.
        // The badge must equal the number of enabled rows, one per completed mission.
        launch(game(2).putLong("money", 5_000L).putBoolean("is_company_name_chosen", true));
        String badge = text("missions_noti");
        Start.tap("missions_fl");
        assertTrue(Start.top() instanceof MissionsActivity);
        // Opening the missions stores miss_blin_first_time as false.
        assertFalse(prefs().getBoolean("miss_blin_first_time", true));
        ViewGroup items = Start.top().findViewById(R.id.items_ll);
        int completed = 0;
        for (int i = 0; i < items.getChildCount(); i++)
            completed += items.getChildAt(i).isEnabled() ? 1 : 0;
        assertEquals(badge, String.valueOf(completed));

        // Claiming the naming mission pays its gold (the save's coins come to 21), sets mis_50 to
        // 3 and removes the row.
        mission(items, "Name your company").performClick();
        assertEquals(21, AppResources.getGoldCoinsAmount());
        assertEquals(3, prefs().getInt("mis_50", 0));
        assertNull(mission(items, "Name your company"));
    }

    @Test
    public void claimingTheYachtMissionLeavesTheTenAssetsMissionOpen() throws Exception {
        // A yacht bought at level 8 completes the yacht mission, which is claimed here. The second
        // launch writes a fresh level-8 save, and the ten-assets mission must still be listed.
        launch(game(8).putInt("ceo_yac_bou_num", 1));
        Start.tap("missions_fl");
        mission(Start.top().findViewById(R.id.items_ll), "CEO, buy a Yacht").performClick();
        launch(game(8));
        Start.tap("missions_fl");
        assertNotNull(mission(Start.top().findViewById(R.id.items_ll), "CEO, Buy 10 assets"));
    }

    @Test
    public void everyMissionRowShowsItsTextAndHowTo() throws Exception {
        launch(game(8));
        Start.tap("missions_fl");
        ViewGroup items = Start.top().findViewById(R.id.items_ll);
        assertTrue(items.getChildCount() > 0);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each row is at least two lines: a heading not indented with a space, then a
            // non-empty how-to line.
            String[] row = ((TextView) items.getChildAt(i)).getText().toString().split("\n");
            assertFalse(row[0].startsWith(" "));
            assertFalse(row[1].isEmpty());
        }
        // Progress such as (0/10) is part of the heading, and the how-to follows on the next line.
        assertNotNull(mission(items, "Make 10 country charity donation (0/10)\nEnter a country and make a coins or money donation"));
        assertNotNull(mission(items, "Reach 100 patriotism points"));
        assertNotNull(mission(items, "Log in after 3 days"));
    }

    /**
     * Matches by prefix, so a name can leave out the progress and how-to. Returns the first match,
     * or null.
     */
    private static View mission(ViewGroup items, String name) {
        for (int i = 0; i < items.getChildCount(); i++)
            if (((TextView) items.getChildAt(i)).getText().toString().startsWith(name))
                return items.getChildAt(i);
        return null;
    }

    @Test
    public void missionsBadgeAppearsWhenAMissionIsCompletedAway() throws Exception {
        // No mission is complete at first, so there is no badge. Buying the store item at
        // item_bt@3 completes one away from home, and after back the badge reads 1.
        launch(game(2).putLong("money", 5_000L));
        assertNull(Start.find("missions_noti"));
        Start.tap("add_cash");
        Start.tap("item_bt@3");
        back();
        assertEquals("1", text("missions_noti"));
    }

    @Test
    public void updatesBadgeCountsUnreadNewsUntilTheyAreOpened() throws Exception {
        // The session flag is cleared so the badge is not hidden by an earlier test's visit to the
        // updates.
        MyApplication.is_updates_opened_in_sess = false;
        launch(game(3));
        assertTrue(Integer.parseInt(text("news_noti")) > 0);
        Start.tap("updates_fl");
        assertTrue(Start.top() instanceof UpdatesActivity);
        // One row per news item. Opening the screen stores news_<id> as read for every item, so
        // the badge is gone on return.
        assertEquals(AppResources.getNews().size(), ((ViewGroup) Start.top().findViewById(R.id.items_ll)).getChildCount());
        for (NewsItem news : AppResources.getNews())
            assertTrue(prefs().getBoolean("news_" + news.id, false));
        back();
        assertTrue(Start.top() instanceof NewHomeActivity);
        assertNull(Start.find("news_noti"));
    }

    @Test
    public void cashAndStoreOpenTheUpgradesWhereOneIsBoughtWithGold() throws Exception {
        // The cash button and the store button both open ExtraMain: cash with Instant pay first,
        // and the store with Starter money boost at item_bt@3.
        launch(game(3));
        Start.tap("add_cash");
        assertTrue(Start.top() instanceof ExtraMain);
        assertTrue(text("item_bt").startsWith("Instant pay"));
        back();
        Start.tap("store_btn");
        assertTrue(text("item_bt@3").startsWith("Starter money boost"));
        Start.tap("item_bt@3");
        // The boost costs gold, leaving 10 coins. Money must equal 1,000,000 plus the level's
        // small reward, and upg_per is stored.
        assertEquals(10, AppResources.getGoldCoinsAmount());
        assertEquals(1_000_000L + AppResources.getLevelReward().small_reward, AppResources.getMoney());
        assertTrue(prefs().getBoolean("upg_per", false));
    }

    @Test
    public void upgradeShortOfGoldOpensTheCoinsShop() throws Exception {
        // With only 5 coins the upgrade at item_bt@1 opens the coin packs instead. The coins stay
        // 5 and rev_boost stays unset.
        launch(game(3).putInt("gold_coins", 5));
        Start.tap("add_cash");
        Start.tap("item_bt@1");
        assertNotNull(Start.find("package_price"));
        assertEquals(5, AppResources.getGoldCoinsAmount());
        assertFalse(prefs().getBoolean("rev_boost", false));
    }

    @Test
    public void coinShortcutsOpenThePacksWhosePurchaseStaysUnpaid() throws Exception {
        launch(game(3));
        // Both coin shortcuts lead to the packs. Tapping a pack's price leaves the player on
        // ExtraMain with the coins still 20, since no purchase completes.
        Start.tap("ceo_tcoins_container");
        assertTrue(Start.top() instanceof ExtraMain);
        assertNotNull(Start.find("package_price"));
        back();
        Start.tap("add_gold_coins");
        Start.tap("package_price");
        assertTrue(Start.top() instanceof ExtraMain);
        assertEquals(20, AppResources.getGoldCoinsAmount());
    }

    @Test
    public void newPremiumSaleBadgeOpensTheStoreOnTheOfferWhichStaysUnpaid() throws Exception {
        // At level 4 the sale badge shows and the store opens on the culinaria concession. Tapping
        // it neither grants the concession nor changes the 20 coins.
        launch(game(4));
        assertNotNull(Start.find("notification_icon"));
        Start.tap("store_btn");
        assertTrue(text("item_bt").startsWith("Culinaria concession"));
        Start.tap("item_bt");
        assertFalse(prefs().getBoolean("sp_culinaria_concession", false));
        assertEquals(20, AppResources.getGoldCoinsAmount());
    }

    @Test
    public void stockIconOpensTheMarketWhichChecksEligibility() throws Exception {
        // At level 5 with 40,000,000 cash, opening the market stores eligibility and shows the
        // share price as its root text.
        launch(game(5).putLong("money", 40_000_000L));
        Start.tap("stock_market_icon");
        assertTrue(Start.top() instanceof StockMarketMain);
        assertTrue(prefs().getBoolean("is_eligible_to_stocks_market", false));
        assertTrue(content().startsWith("Share price: $"));
    }

    @Test
    public void ipoTutorialHandsOverThroughTheMapToTheStartUps() throws Exception {
        // The flag starts the IPO tutorial. Grid item 9's action button opens the market, after
        // back the next button opens the map, and its Start-ups place ends the hand-over by
        // setting showGoodLuck.
        MyApplication.showStockMarket = true;
        launch(game(5).putLong("money", 40_000_000L));
        Start.tap("actions_panel_rl");
        tapItem("actions_grid", 9, R.id.action_button);
        assertTrue(Start.top() instanceof StockMarketMain);
        back();
        Start.tap("next_bt");
        assertTrue(Start.top() instanceof GoogleMaps);
        Start.tap("Start-ups");
        assertTrue(Start.top() instanceof StartUpActivity);
        assertTrue(MyApplication.showGoodLuck);
    }

    @Test
    public void startUpsDrawPaysTheWinnersShownOnTheStartUpsScreen() throws Exception {
        // st_wi_ch is set to 1, and every key built as country, field and _st_in gets a 1,000
        // investment, so each start-up has a stake.
        SharedPreferences.Editor game = game(5).putLong("money", 40_000_000L).putInt("st_wi_ch", 1);
        for (String country : "us ar au br ch ca fr ge in id it jp ko me ru za sa tu uk".split(" "))
            for (String field : "ht re ct ro dp en he".split(" "))
                game.putLong(country + "_" + field + "_st_in", 1_000L);
        launch(game);
        // Moving time forward one cycle runs the draw. Money must be 40,000,000 plus
        // startups_earned minus calculateOutcome, with start_up_win stored.
        Start.tap("forward_time_rl");
        Start.tap("yes");
        long earned = prefs().getLong("startups_earned", 0);
        assertTrue(earned > 0);
        assertEquals(40_000_000L + earned - AppResources.calculateOutcome(), AppResources.getMoney());
        assertTrue(prefs().getBoolean("start_up_win", false));

        Start.tap("map_btn");
        Start.tap("Start-ups");
        ViewGroup rows = Start.top().findViewById(R.id.items_ll);
        // The start-ups screen shows 7 rows, one per field code above. The first row ends with the
        // amount stored under us_ht_st_ea.
        assertEquals(7, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().endsWith("Earned: $" + AppResources.formatAsMoney(prefs().getLong("us_ht_st_ea", 0))));
    }

    @Test
    public void congressIntroOpensTheCongressThenAsksForTheCountry() throws Exception {
        // At level 6 the intro's next button opens the congress, stores its tutorial flag and
        // shows text mentioning the national congress. Back then asks for the country, and the
        // congress button reopens the screen.
        launch(game(6).putLong("money", 40_000_000L));
        Start.tap("next_bt");
        assertTrue(Start.top() instanceof CountryCongress);
        assertTrue(prefs().getBoolean("nationa_congress_tutorial_shown", false));
        assertTrue(content().contains("national congress"));
        back();
        assertNotNull(Start.find("country_confirm"));
        Start.tap("national_cogress_fl");
        assertTrue(Start.top() instanceof CountryCongress);
    }

    @Test
    public void resourcesItemOfTheActionsPanelOpensTheMarketWhereOilIsBought() throws Exception {
        launch(game(3));
        Start.tap("actions_panel_rl");
        // Grid item 3 opens the resources market. Row 5 of LV is the one bought from, and 10 units
        // must cost 10 times resource_oil_price.
        tapItem("actions_grid", 3, R.id.action_button);
        assertTrue(Start.top() instanceof NaturalResourcesMarket);
        tapItem("LV", 5, 0);
        ((EditText) Start.find("trade_amount")).setText("10");
        Start.tap("trade_buy");
        assertEquals(10, prefs().getInt("resource_oil", 0));
        assertEquals(1_000_000L - 10 * AppResources.resource_oil_price, AppResources.getMoney());
        // The stored actions count reads 195 after the trade.
        assertEquals(195, prefs().getInt("actions", 0));
    }

    @Test
    public void level2ResourcesTutorialSellsTheFoundOilAndEnds() throws Exception {
        // The flag starts the level-2 resources tutorial. Its next button leads to grid item 3,
        // and two more taps prefill the 10 found oil units for sale.
        MyApplication.after_mining_tut = true;
        launch(game(2).putLong("money", 5_000L).putInt("resource_oil", 10));
        Start.tap("next_bt");
        tapItem("actions_grid", 3, R.id.action_button);
        assertTrue(Start.top() instanceof NaturalResourcesMarket);
        Start.tap("next_bt");
        Start.tap("next_bt");
        assertEquals("10", text("trade_amount"));
        Start.tap("trade_sell");
        // Selling empties the oil and pays 10 times the oil price on top of the 5,000. The last
        // next returns home, where the revenues boost dialog opens.
        assertEquals(0, prefs().getInt("resource_oil", -1));
        assertEquals(5_000L + 10 * AppResources.resource_oil_price, AppResources.getMoney());
        Start.tap("next_bt");
        assertTrue(Start.top() instanceof NewHomeActivity);
        assertEquals("REVENUES BOOST ACTIVATED!", text("title"));
    }

    @Test
    public void chatSettingsAndAllianceRankingsOpenFromTheirCallers() throws Exception {
        launch(game(2).putLong("money", 5_000L));
        // An empty Alliance is set as the player's, so the home screen offers the alliance
        // competition.
        AppResources.my_alliance = new Alliance();
        long week = 7 * 24 * 3_600_000L;   // the alliance competition's last hour
        // The time is rounded up to the next whole multiple of a week, then one hour is taken off.
        // With a server time of 2.5 weeks this gives 3 weeks minus 3,600,000 ms.
        ServerTimeManager.getInstance().current_server_time = (ServerTimeManager.getInstance().getTime() / week + 1) * week - 3_600_000L;

        // The old home is opened on top of the new one; chat and settings open from its options
        // menu.
        Start.top().startActivity(new Intent(Start.top(), HomeActivity.class));
        Start.settle();
        shadowOf(Start.top()).clickMenuItem(R.id.chat);
        Start.settle();
        assertTrue(Start.top() instanceof ChatRoom);
        back();
        shadowOf(Start.top()).clickMenuItem(R.id.settings);
        Start.settle();
        assertTrue(Start.top() instanceof Settings);
        back();
        // Two backs close Settings and then the old home, so the tap lands on the new home's
        // competition panel.
        back();
        Start.tap("alliance_competition_rl");
        assertTrue(Start.top() instanceof AllinaceRankings);
    }
}

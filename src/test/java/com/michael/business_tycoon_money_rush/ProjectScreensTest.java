/*
 * Drives the mega projects screen and the space lands on saved games, and checks the money,
 * resources and saved flags each action leaves. Builds and expeditions end through saved timed
 * tasks. A task whose end has already passed, written by endedTask, is finished by the game while
 * it opens, so the completion tests only play and then inspect the preferences. Reaching space
 * needs a level-10 game that levels up to 11. toSpace primes the CEO and war managers and saves
 * the requirements, then levelUp passes the level-up screens before the tutorial's next tap.
 */
package com.michael.business_tycoon_money_rush;

import static com.michael.business_tycoon_money_rush.WorldScreensTest.game;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.play;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.prefs;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.tapIn;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.tapAction;
import static com.michael.business_tycoon_money_rush.WorldScreensTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ResourcesManager;
import com.michael.business_tycoon_money_rush.classes.WarsManager;
import com.michael.business_tycoon_money_rush.managers.CEOManager;

import com.michael.business_tycoon_money_rush.screens.MegaProjectsScreen;
import com.michael.business_tycoon_money_rush.screens.SpaceLandsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mega projects screen (MegaProjectsScreen, from the actions panel's production screen) and
 * the space lands (SpaceLandsActivity, from the level-11 tutorial), with the timed tasks that end
 * their work.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectScreensTest {

    /**
     * Runs StandInServer around each test, for the game's server calls.
     */
    @Rule
    public final ExternalResource server = Start.server();

    @Before
    public void setUp() throws Exception {
        new AppResources(RuntimeEnvironment.getApplication());
    }

    /** Starts the saved game and lets its home find the level reached, then goes on past the level-up. */
    static void levelUp(SharedPreferences.Editor game) {
        // play opens the home and waits for map_btn. Finishing the top activity makes Start.settle
        // destroy it and restart the one below, and the two proceed taps move on past the
        // level-up.
        play(game, "map_btn");
        Start.top().finish();
        Start.settle();
        Start.tap("proceed");
        Start.tap("proceed");
    }

    /** A level-10 game that reaches level 11 and follows its space tutorial. */
    private static void toSpace(SharedPreferences.Editor game) {
        // The CEO is committed at once, so the saved CEO is already in place when CEOManager's
        // init runs on the next line.
        game.putString("ceo_obj", "{\"prestige\":30000,\"cash\":300000,\"tCoins\":10}").commit();
        CEOManager.getInstance().init();
        WarsManager.getInstance().setPatriotsmPoints(10_000);
        // The saved state this level-10 game carries into the level-up: 250 attack points, ten
        // completed mega projects and four investments.
        levelUp(game.putInt("attack_points", 250).putInt("mega_proj_completed_num", 10)
                .putBoolean("investments_mining_company", true).putBoolean("investments_travlling_company", true)
                .putBoolean("investments_soccer_team", true).putBoolean("investments_robots_center", true));
        // The tutorial's next_bt leads on to SpaceLandsActivity, as the space tests assert.
        Start.tap("next_bt");
    }

    /** A saved timed task of this type that ended while the game was closed. */
    private static String endedTask(String name, int type) {
        // An endTime of 1 lies long before the current time, so the task is already due when the
        // game opens. The type values used below are 5 for the mega project and 6 for the Moon
        // expedition.
        return "[{\"buildingType\":\"" + name + "\",\"amount\":0,\"startTime\":0,\"endTime\":1,\"type\":" + type + ",\"title\":\"" + name + "\"}]";
    }

    @Test
    public void megaProjectTakesCashAndResourcesAndStartsBuilding() {
        // Production tech level 30 lets the build go ahead. The Geothermal Power Plant leaves
        // $500,000,000, 100,000 Iron and 0 Oil, so it takes $500,000,000, 500,000 Iron and all
        // 500,000 Oil.
        play(game(7, 1_000_000_000).putInt("prod_tech_level_key", 30).putInt("resource_iron", 600_000)
                .putInt("resource_aluminum", 1_000_000).putInt("resource_copper", 500_000).putInt("resource_oil", 500_000), "actions_panel_rl");
        tapAction("Production");
        Start.tap("item_bt");
        assertTrue(Start.top() instanceof MegaProjectsScreen);
        Start.tap("Build Geothermal Power Plant ($500,000,000)");
        assertEquals(500_000_000, AppResources.getMoney());
        assertEquals(100_000, ResourcesManager.getInstance().getAmountByResourceName("Iron"));
        assertEquals(0, ResourcesManager.getInstance().getAmountByResourceName("Oil"));
        // The m_p_u_ flag marks the project under construction, and its row shows the time left
        // starting with 28.
        assertTrue(prefs().getBoolean("m_p_u_cgeothermal_power_plant", false));
        assertTrue(shows("Geothermal Power Plant: under construction, 28"));
    }

    @Test
    public void megaProjectMissingProductionTechnologyIsRefused() {
        // The same money without the tech level: the toast names level 30 and the money is
        // untouched.
        play(game(7, 1_000_000_000), "actions_panel_rl");
        tapAction("Production");
        Start.tap("item_bt");
        Start.tap("Build Geothermal Power Plant ($500,000,000)");
        assertEquals("Requires production technology level 30", WorldScreensTest.toast());
        assertEquals(1_000_000_000, AppResources.getMoney());
    }

    @Test
    public void finishedMegaProjectIsCountedAndItsOfferPays() {
        // With the under-construction flag and an ended task, opening the game finishes the build.
        // The count becomes 1 and the flag is cleared.
        play(game(7, 10_000).putBoolean("m_p_u_cgeothermal_power_plant", true)
                .putString("timed_tasks", endedTask("Geothermal Power Plant", 5)));
        assertEquals(1, prefs().getInt("mega_proj_completed_num", 0));
        assertFalse(prefs().getBoolean("m_p_u_cgeothermal_power_plant", true));
        tapIn("Geothermal Power Plant", R.id.proceed);
        // Patriotism is read before the offer is taken, so the saved total must equal it plus the
        // offer's patriotism points.
        int patriotism = WarsManager.getInstance().getPatriotisamPoints();
        Start.tap("take_1");
        assertEquals("Mega project sold successfully!", WorldScreensTest.toast());
        assertTrue(AppResources.getMoney() > 10_000);
        // the first offer's patriotism adds up, and is kept
        long offered = prefs().getLong("patriotisam_points_mega_proj", 0);
        assertTrue(offered > 0);
        assertEquals(patriotism + offered, prefs().getInt("patriotisam_points", 0));
    }

    @Test
    public void levelElevenSpaceTutorialOpensTheSpaceLands() {
        // afterSpaceTut starts false, so the assertion below proves the tutorial set it.
        MyApplication.afterSpaceTut = false;
        // 20 trillion is less than the 500T land price, so the purchase is refused and pu_Moon
        // stays unset.
        toSpace(game(10, 20_000_000_000_000L));
        assertTrue(Start.top() instanceof SpaceLandsActivity);
        assertTrue(MyApplication.afterSpaceTut);
        Start.tap("Buy land ($500T)");
        assertEquals("Not enough money!", WorldScreensTest.toast());
        assertFalse(prefs().getBoolean("pu_Moon", false));
    }

    @Test
    public void spaceLandIsBoughtAndSendsAnExpeditionAway() {
        // 1,000T less the 500T land leaves the 500T asserted.
        toSpace(game(10, 1_000_000_000_000_000L));
        Start.tap("Buy land ($500T)");
        assertEquals(500_000_000_000_000L, AppResources.getMoney());
        assertTrue(prefs().getBoolean("pu_Moon", false));

        Start.tap("Geologist expedition");
        // Once the expedition leaves, ex_Moon holds a positive value and the screen shows 720
        // minutes until it returns.
        assertTrue(prefs().getLong("ex_Moon", 0) > 0);
        assertTrue(shows("Expedition returns in 720 min"));
    }

    @Test
    public void returningExpeditionGrantsItsRewardAndFirstDiscovery() {
        // The Moon is owned, ex_Moon is set and a type-6 Moon task has ended. Opening the game
        // grants the reward, unlocks and adds Platinum, marks the first space discovery and
        // removes ex_Moon.
        play(game(11, 10_000).putBoolean("pu_Moon", true).putLong("ex_Moon", 1)
                .putString("timed_tasks", endedTask("Moon", 6)));
        assertTrue(AppResources.getMoney() > 10_000);
        assertTrue(prefs().getBoolean("re_unl_Platinum", false));
        assertTrue(ResourcesManager.getInstance().getAmountByResourceName("Platinum") > 0);
        assertTrue(prefs().getBoolean("space_discovery", false));
        assertFalse(prefs().contains("ex_Moon"));
    }
}

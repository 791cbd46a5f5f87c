/*
 * Robolectric tests that drive the game's army and level features through saved preferences,
 * launches, taps and looper time, then check the stored values, singletons and dialogs that
 * result. Each test seeds a saved game with savedGame() or prefs() and calls Start.launch(). It
 * then reads results back through prefs(), Army.getInstance(), ArmyAttacksManager.getInstance() or
 * the shown dialogs. ChecksTest.newProcess() runs before every test, and the server rule wraps
 * each one. dialogWith picks out the dialog that holds a given view, because several dialogs can
 * be open at once and the latest one is not always the one under test.
 */
package com.michael.business_tycoon_money_rush;

import static com.michael.business_tycoon_money_rush.ChecksTest.events;
import static com.michael.business_tycoon_money_rush.ChecksTest.prefs;
import static com.michael.business_tycoon_money_rush.ChecksTest.savedGame;
import static com.michael.business_tycoon_money_rush.ChecksTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eclipsesource.json.Json;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.Army;
import com.michael.business_tycoon_money_rush.classes.ArmyAttack;
import com.michael.business_tycoon_money_rush.classes.ArmyAttacksManager;
import com.michael.business_tycoon_money_rush.classes.KeyValue;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.screens.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The army (kept, and reloaded from the server), its attacks and their results, its intro, and the
 * level-ups with their rewards, share, tutorials, bonus and progress.
 */
@RunWith(RobolectricTestRunner.class)
public class ArmyLevelsTest {

    /**
     * A JUnit rule built by Start.server(), applied around every test in this class.
     */
    @Rule
    public final ExternalResource server = Start.server();

    /**
     * Returns the last dialog in Robolectric's shown-dialog list that is still showing and
     * contains a view with the given id, or null when none does; a dismissed dialog that still
     * holds the view is passed over.
     */
    static Dialog dialogWith(int id) {
        Dialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(id) != null)
                latest = dialog;
        return latest;
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the singletons and saved state checked below start from the
        // state ChecksTest.newProcess() leaves.
        ChecksTest.newProcess();
    }

    @Test
    public void theArmyStartsAsTheDefaultIsSavedAndIsRebuiltWhenItsSaveIsLost() {
        // With onboard false the launch skips the first-run flow; the fresh army is expected to
        // have 20 unit types.
        prefs().edit().putBoolean("onboard", false).commit();
        Start.launch();
        assertEquals(20, Army.getInstance().units.size());
        // The changed count survives the relaunch only because write() stores it under the "army"
        // key first.
        Army.getInstance().setUnitAmountById(Army.SOLDIER_ID, 37);
        Army.getInstance().write();
        Start.tap("launcher");
        assertEquals(37, Army.getInstance().getUnitAmountById(Army.SOLDIER_ID));

        // Unparseable JSON under "army" makes the next start fall back to the default 20 units and
        // save them again, which the check for "SOLDIER" in the stored text confirms.
        prefs().edit().putString("army", "{broken").commit();
        Start.tap("launcher");
        assertEquals(20, Army.getInstance().units.size());
        assertTrue(prefs().getString("army", "").contains("SOLDIER"));
    }

    @Test
    public void theOldMenuReloadsTheArmyFromTheServer() {
        savedGame().putLong("money", 500).commit();
        Start.launch();
        // 37 is written and then sent on the next start; the in-memory count is then set to 5
        // without writing, so reading 37 after the menu reload shows the value came back from the
        // server, not from memory.
        Army.getInstance().setUnitAmountById(Army.SOLDIER_ID, 37);
        Army.getInstance().write();
        // the next start sends the army to the server with the user's data
        Start.tap("launcher");
        Army.getInstance().setUnitAmountById(Army.SOLDIER_ID, 5);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MyApplication.setCurrentActivity(home);
        // The menu item must open a loading dialog at once, still showing before settle() and
        // closed once the reload has finished.
        shadowOf(home).clickMenuItem(R.id.update_army);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Start.settle();
        assertEquals(37, Army.getInstance().getUnitAmountById(Army.SOLDIER_ID));
        assertFalse(loading.isShowing());
    }

    @Test
    public void theAttackCatalogueOpensAtLevelFour() {
        savedGame().putLong("money", 500).commit();
        Start.launch();
        assertEquals(4, ArmyAttacksManager.getInstance().getAttacksOpenLevel());
        // Collects the ids of the units taking part in the artillery barrage: light artillery must
        // be among them, soldiers must not.
        ArrayList<Integer> barrage = new ArrayList<>();
        for (com.michael.business_tycoon_money_rush.classes.ArmyUnit unit : ArmyAttacksManager.getInstance().getParticipatingUnitsByAttack(ArmyAttack.ARTILLERY_BARRAGE_ID))
            barrage.add(unit.id);
        assertTrue(barrage.contains(Army.LIGHT_ARTILLERY_ID));
        assertFalse(barrage.contains(Army.SOLDIER_ID));
    }

    @Test
    public void theDailyAttackCountersResetOncePerCoolDownOnTheServerClock() {
        // 25 hours back is past the cool-down, so the first launch clears both counters and moves
        // the replenish time forward; the server time-measure mode is saved so the check runs on
        // the server clock.
        long day_ago = System.currentTimeMillis() - 25 * ChecksTest.HOUR;
        savedGame().putLong("money", 500).putInt(ServerTimeManager.TIME_MEASURE_TYPE, ServerTimeManager.MEASURE_M_SERVER)
                .putInt("NUM_OF_DAILY_ATTACKS", 3).putInt("rv_attacks_daily", 2).putLong("last_attacks_replenish_time", day_ago).commit();
        Start.launch();
        assertEquals(0, ArmyAttacksManager.getInstance().getDailyAttacksNum());
        assertEquals(0, prefs().getInt("rv_attacks_daily", -1));
        long replenished = prefs().getLong("last_attacks_replenish_time", 0);
        assertTrue(replenished > day_ago);

        // The counter is set back to 3 after the reset; since the replenish time is now recent,
        // the next start keeps 3 and leaves the stored time unchanged.
        prefs().edit().putInt("NUM_OF_DAILY_ATTACKS", 3).commit();
        Start.tap("launcher");
        assertEquals(3, ArmyAttacksManager.getInstance().getDailyAttacksNum());
        assertEquals(replenished, prefs().getLong("last_attacks_replenish_time", 0));
    }

    @Test
    public void aWonAttackShowsItsPointsAndAVideoDoublesThemExceptForPayers() {
        savedGame().putLong("money", 500).putInt("level", 4).putInt("attack_points", 1000).commit();
        Start.launch();
        // A won attack worth 40 points: the video button adds them again (1000 + 40 = 1040),
        // counts one doubled reward and closes the dialog.
        AppResources.showAttackResultDialog("MAJOR SUCCESS", "", "", true, 40, false, null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("40 attack points won", text(result, R.id.attack_points_won_tv));
        result.findViewById(R.id.confirm_video_BT).performClick();
        assertEquals(1040, prefs().getInt("attack_points", 0));
        assertEquals(1, prefs().getInt("double_attack_points_rewarded", 0));
        assertFalse(result.isShowing());

        // Once the player is marked as a payer, the same result dialog hides the video button.
        AppResources.setValueToShredPrefrences("payer", true);
        AppResources.showAttackResultDialog("MAJOR SUCCESS", "", "", true, 40, false, null);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.confirm_video_BT).getVisibility());
    }

    @Test
    public void anAttackOnUsRemovesTheLostUnitsAndSavesTheArmy() {
        savedGame().putLong("money", 500).putInt("level", 4).commit();
        Start.launch();
        Army.getInstance().setUnitAmountById(Army.ANTI_AIRCRAFT_ID, 10);
        Army.getInstance().setUnitAmountById(Army.LIGHT_ARTILLERY_ID, 37);
        // An attack_result of 0 reports a failure and leaves the 10 anti-aircraft units untouched.
        assertEquals("Attack failed!", AppResources.updateAttackResults(Json.parse("{\"attack_type\":1,\"attack_result\":0}").asObject()));
        assertEquals(10, Army.getInstance().getUnitAmountById(Army.ANTI_AIRCRAFT_ID));

        // Only the types with a non-zero loss appear in the report: 10 - 4 leaves 6 anti-aircraft,
        // while the two zero entries add no line.
        String report = AppResources.updateAttackResults(Json.parse(
                "{\"attack_type\":1,\"attack_result\":3,\"ANTI_AIRCRAFT\":4,\"ANTI_SHIP_SHORE_TURRET\":0,\"AVENGER\":0}").asObject());
        assertEquals("4 Anti aircraft destroyed\n", report);
        assertEquals(6, Army.getInstance().getUnitAmountById(Army.ANTI_AIRCRAFT_ID));

        // The barrage with argument 25 is expected to take 37 light artillery down to 28 and to
        // return 6 entries; the relaunch shows both reduced counts were saved.
        ArrayList<KeyValue> lost = Army.getInstance().substractAmountByAttack(ArmyAttack.ARTILLERY_BARRAGE_ID, 25);
        assertEquals(28, Army.getInstance().getUnitAmountById(Army.LIGHT_ARTILLERY_ID));
        Start.tap("launcher");
        assertEquals(6, Army.getInstance().getUnitAmountById(Army.ANTI_AIRCRAFT_ID));
        assertEquals(28, Army.getInstance().getUnitAmountById(Army.LIGHT_ARTILLERY_ID));
        assertEquals(6, lost.size());
    }

    @Test
    public void aCycleEndLevelsUpWithTheRewardTheNewFeaturesAndTheLevelTutorial() {
        savedGame().putLong("money", 500).putInt("gold_coins", 0).commit();
        Start.launch();
        // Raising the saved money to 50000 and idling the main looper ten minutes lets the game's
        // timed cycle end and award level 2.
        prefs().edit().putLong("money", 50000).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // the new level is saved with its gold reward
        assertEquals(2, prefs().getInt("level", 0));
        assertEquals(AppResources.getGoldCoinsReward(2), AppResources.getGoldCoinsAmount());
        assertTrue(events().contains("level_up"));
        // the level-up dialog and its share
        Dialog level_up = dialogWith(R.id.level_number);
        assertEquals("LEVEL 2", text(level_up, R.id.level_number));
        // Share starts a chooser, so the shared text is read from the EXTRA_INTENT of the started
        // activity.
        level_up.findViewById(R.id.Share).performClick();
        Intent share = shadowOf(Start.top()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I leveled up to "));
        // Proceeding from the level dialog opens the new-features dialog, which repeats the gold
        // reward; actions must be at least 200 afterwards.
        level_up.findViewById(R.id.proceed).performClick();
        Dialog features = dialogWith(R.id.comp_levelTV);
        assertEquals(AppResources.getGoldCoinsReward(2) + " gold coins rewarded!", text(features, R.id.gold_coins_reward));
        assertTrue(prefs().getInt("actions", 0) >= 200);
        // level 2 goes on to the concessions tutorial
        features.findViewById(R.id.proceed).performClick();
        Start.settle();
        assertTrue(MyApplication.showConcessionsTut);
        assertEquals("new feature - CONCESSIONS", text(dialogWith(R.id.tut_progress), R.id.title));
    }

    @Test
    public void theArmyIntroLeadsToTheLevelBonusWhosePickIsGranted() {
        savedGame().putLong("money", 500).putInt("level", 4).commit();
        Start.launch();
        // With afterArmyIntro set, moving the pager off and back onto the company tab triggers the
        // army intro, which records itself as shown.
        MyApplication.afterArmyIntro = true;
        ViewPager pager = Start.top().findViewById(R.id.pager);
        // Setting item 0 first makes the move to NEW_TAB_MY_COMPANY a real page change even if
        // that tab was already current.
        pager.setCurrentItem(0);
        pager.setCurrentItem(AppResources.NEW_TAB_MY_COMPANY);
        Start.settle();
        assertTrue(prefs().getBoolean("is_army_intro_show", false));
        dialogWith(R.id.enter_BT).findViewById(R.id.enter_BT).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog bonus = dialogWith(R.id.first_rl);
        assertEquals("+400 Small Tanks", text(bonus, R.id.name_3));
        // Claiming with no option picked keeps the bonus open; after picking the third option,
        // claiming closes it and adds exactly 400 small tanks.
        bonus.findViewById(R.id.claim).performClick();
        assertTrue(bonus.isShowing());
        int tanks = Army.getInstance().getUnitAmountById(Army.SMALL_TANK_ID);
        bonus.findViewById(R.id.third_rl).performClick();
        bonus.findViewById(R.id.claim).performClick();
        assertFalse(bonus.isShowing());
        assertEquals(tanks + 400, Army.getInstance().getUnitAmountById(Army.SMALL_TANK_ID));
    }

    @Test
    public void theLevelProgressWeighsNetWorthMoneyAndInvestments() {
        // level 3 asks for $5M net worth (60 points), $500K cash (20) and 2 investments (10):
        // $600K cash and no investments give 7 + 20 + 0, and the offence part is free (10)
        savedGame().putLong("money", 600000).putInt("level", 3).commit();
        Start.launch();
        // The 7 in the expected 37 matches $600K being 12% of the $5M target, 7.2 of its 60
        // points, with the fraction dropped.
        assertEquals("37%", ((TextView) Start.top().findViewById(R.id.levelProgressTV)).getText().toString());
    }
}

/*
 * Checks, under Robolectric, rules of the country relations and special-sale managers by driving
 * them, then reading what they store in the game's shared preferences. Each test rebuilds
 * AppResources and takes its preferences. The server clock, which the sale test moves by hand, is
 * set back to 0 after each test because ServerTimeManager is one shared instance.
 */
package com.michael.business_tycoon_money_rush.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the world, politics and shop managers that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldRulesTest {

    /**
     * One day in milliseconds, 86,400,000, the step the server clock is moved in.
     */
    private static final long DAY = 24 * 3600000L;

    private SharedPreferences prefs;

    @Before
    public void loadGame() {
        new AppResources(RuntimeEnvironment.getApplication());
        prefs = AppResources.getSharedPrefs();
    }

    @After
    public void resetClock() {
        ServerTimeManager.getInstance().current_server_time = 0;
    }

    @Test
    public void relationPointsAddUpToKnownBusinessManThenAllies() {
        CountriesManager countries = CountriesManager.getInstance();
        // 999 points stay short of the flag; the next point, 1,000 in all, sets coun_kbm, and
        // 9,000 more, 10,000 in all, make Canada an ally.
        countries.updateRelationProgress("CANADA", 999);
        assertFalse(prefs.getBoolean("coun_kbm", false));
        countries.updateRelationProgress("CANADA", 1);
        assertTrue(prefs.getBoolean("coun_kbm", false));
        assertEquals(0, countries.getNumberOfAlliesCountries(), 0);

        countries.updateRelationProgress("CANADA", 9000);
        assertTrue(prefs.getBoolean("coun_all", false));
        assertEquals(1, countries.getNumberOfAlliesCountries(), 0);
    }

    @Test
    public void investmentsEarnEachCycleAndClaimTurnsWholeStepsIntoRelationPoints() {
        CountriesManager countries = CountriesManager.getInstance();
        // Earnings per cycle are 3% of the stored investment: 1,100,000,000 gives 33,000,000.
        prefs.edit().putLong("coun_inv_USA", 1_100_000_000L).apply();
        assertEquals(33_000_000, countries.getCountryInvestementCycleEarnings());
        assertEquals(22_000_000, countries.getCountrysInvestementCost(2));

        // USA: one relation point per $5,000,000
        countries.updateCountryInvestementRevs(1);
        // The first claim turns 33,000,000 into 6 points with 3,000,000 left. The second adds
        // 33,000,000 to make 36,000,000, giving 7 more points, 13 in all, with 1,000,000 left in
        // coun_rev_USA.
        countries.claimAllCountriesInvestementsRevs();
        assertEquals(6, prefs.getLong("coun_rel_USA", 0));
        countries.updateCountryInvestementRevs(1);
        countries.claimAllCountriesInvestementsRevs();
        assertEquals(13, prefs.getLong("coun_rel_USA", 0));
        assertEquals(1_000_000, prefs.getLong("coun_rev_USA", 0));
    }

    @Test
    public void aSpecialSaleComesEveryThreeDaysUntilAllAreBought() {
        SpecialItmesManager sales = SpecialItmesManager.getInstance();
        ServerTimeManager.getInstance().current_server_time = 10 * DAY;
        assertTrue(sales.isNewSpecialSaleAvailable());

        sales.onSalePurchased();
        assertTrue(prefs.getBoolean(SpecialItmesManager.CULINARIA_CONCESSION_KEY, false));
        // After a purchase the next sale waits exactly three days: one millisecond short is too
        // early, and the full three days is enough.
        ServerTimeManager.getInstance().current_server_time += 3 * DAY - 1;
        assertFalse(sales.isNewSpecialSaleAvailable());
        ServerTimeManager.getInstance().current_server_time += 1;
        assertTrue(sales.isNewSpecialSaleAvailable());
        sales.onSalePurchased();
        assertTrue(prefs.getBoolean(SpecialItmesManager.HEALTH_FITNESS_CONCESSION_KEY, false));

        // Ten more purchases make twelve in all; after the last one no sale appears, even 30 days
        // later.
        for (int sale = 3; sale <= 12; sale++)
            sales.onSalePurchased();
        assertTrue(prefs.getBoolean(SpecialItmesManager.GLOBAL_CELEBRITY_CAMPAIGN_KEY, false));
        ServerTimeManager.getInstance().current_server_time += 30 * DAY;
        assertFalse(sales.isNewSpecialSaleAvailable());
    }
}

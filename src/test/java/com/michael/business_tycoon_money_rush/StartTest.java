/*
 * Plays the app's start as a player would under Robolectric: the first test walks the onboarding
 * pages to the consent screen and on to the world map, and the second repeats that first run, then
 * taps the launcher view and checks the home screen's opening state. Start.server() gives a JUnit
 * rule that is set up before each test and torn down after it.
 */
package com.michael.business_tycoon_money_rush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.screens.GoogleMaps;
import com.michael.business_tycoon_money_rush.screens.OnBoard1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's two routes, tried as a player would: the first start and a later one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final ExternalResource server = Start.server();

    @Test
    public void firstStartShowsOnboardingThenConsentThenWorldMap() {
        Start.launch();
        assertTrue(Start.top() instanceof OnBoard1);
        // Three taps take the pager from page one to page four, where the button reads START.
        for (int page = 2; page <= 4; page++)
            Start.tap("next_bt");
        assertEquals("START", ((TextView) Start.find("next_bt")).getText().toString());

        Start.tap("next_bt");
        assertNotNull(Start.find("gdpr_confirm_bt"));

        Start.tap("gdpr_confirm_bt");
        assertTrue(Start.top() instanceof GoogleMaps);
    }

    @Test
    public void secondStartOpensHomeOnMyCompanyWithTheStartingMoney() {
        Start.launch();
        // Four taps clear the onboarding and the consent is then confirmed, so the launcher tap
        // below is a later start.
        for (int tap = 1; tap <= 4; tap++)
            Start.tap("next_bt");
        Start.tap("gdpr_confirm_bt");

        Start.tap("launcher");
        NewHomeActivity home = (NewHomeActivity) Start.top();
        assertEquals(AppResources.NEW_TAB_MY_COMPANY, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("$10,000", ((TextView) home.findViewById(R.id.cash_balance)).getText().toString());
        assertEquals(400, AppResources.getSharedPrefs().getInt("actions", 0));

        Start.tap("actions_panel_rl");
        assertNotNull(Start.find("actions_grid"));
    }
}

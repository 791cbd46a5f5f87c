/*
 * Drives the game's start-up, onboarding and home-screen prompts through Robolectric as a player
 * would. Most tests write a saved game with save, start it with Start.launch, then check the top
 * activity, view texts found by id name, the latest toast and what the game wrote back to its
 * preferences store. Prompts depend on the stored entrance counter, level and prompt flags, so
 * each test picks those values to bring up one dialog. Static fields on MyApplication and
 * AppResources outlive a test, so a test that depends on one sets it first.
 */
package com.michael.business_tycoon_money_rush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.screens.ChatRoom;
import com.michael.business_tycoon_money_rush.screens.CountryCongress;
import com.michael.business_tycoon_money_rush.screens.GoogleMaps;
import com.michael.business_tycoon_money_rush.screens.HomeActivity;
import com.michael.business_tycoon_money_rush.screens.MyCompanyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start-up, onboarding and home-screen jobs, tried from the launcher as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The rule comes from Start.server and wraps every test. The concession trend checked after
     * launch depends on it being in place before the game starts.
     */
    @Rule
    public final ExternalResource server = Start.server();

    /** Saves a game past its first home visit, with these values over it. Each start counts app_entrance_counter up by one. */
    static void save(Object... values) {
        // Base save: the onboarding and first-time flags off, 10,000 money, 5 gold coins, two
        // concessions, entrance counter 1 and a first entrance of now. The file name must be the
        // game's own preferences file, or the launched game would not read these values.
        SharedPreferences.Editor saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.michael.next_business_tycoon_preferences", 0).edit()
                .putBoolean("onboard", false).putBoolean("is_first_time", false).putLong("money", 10000L)
                .putInt("gold_coins", 5).putInt("business_pub", 15).putInt("transportaion_taxi", 10)
                .putBoolean("is_have_lesure_concession", true).putBoolean("is_have_ground_lines_concession", true)
                .putInt("app_entrance_counter", 1).putLong("APP_FIRST_ENTRENCE_TIME", System.currentTimeMillis());
        // The arguments alternate key and value. An odd count fails on values[i + 1], and a key
        // that is not a String fails the cast.
        for (int i = 0; i < values.length; i += 2) {
            String key = (String) values[i];
            Object value = values[i + 1];
            // The boxed type picks the put method, so a literal like 2 is stored as an int and
            // 123456L as a long. Keys the game reads as longs, such as money, must be passed with
            // an L suffix, or the game's long read fails on an int entry.
            if (value instanceof Integer) saved.putInt(key, (Integer) value);
            else if (value instanceof Long) saved.putLong(key, (Long) value);
            else if (value instanceof Boolean) saved.putBoolean(key, (Boolean) value);
            else saved.putString(key, (String) value);
        }
        // commit writes synchronously, so the values are stored before the launch that follows
        // reads them.
        saved.commit();
    }

    /** Starts the game from its launcher on a saved game (see save). */
    static void startSaved(Object... values) {
        // The save has to be complete before the launch, because the first screen reads it as it
        // starts.
        save(values);
        Start.launch();
    }

    /**
     * The view is looked up by its id name through Start.find and must be a TextView. A missing
     * view fails with a NullPointerException.
     */
    static String text(String view) {
        return ((TextView) Start.find(view)).getText().toString();
    }

    /** The world map's place of this title. */
    static View place(String title) {
        // Scans the children of places_ll in order and treats each as a TextView. It returns the
        // first whose text equals the title, or null when none does.
        ViewGroup places = (ViewGroup) Start.find("places_ll");
        for (int i = 0; i < places.getChildCount(); i++)
            if (((TextView) places.getChildAt(i)).getText().toString().equals(title))
                return places.getChildAt(i);
        return null;
    }

    /**
     * The game's toasts carry a custom view, so the message is read from its textToShow child
     * rather than from the toast itself.
     */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString();
    }

    @Test
    public void savedGameIsLoadedAndTheEntranceCounted() {
        // Counter 4 is saved and the start adds one, giving the 5 checked below. Money 123456 is
        // shown as $123,456.
        startSaved("money", 123456L, "level", 2, "app_entrance_counter", 4);
        assertTrue(Start.top() instanceof NewHomeActivity);
        assertEquals("$123,456", text("cash_balance"));
        assertEquals("LEVEL 2", text("level_value"));
        assertEquals(5, AppResources.getSharedPrefs().getInt("app_entrance_counter", 0));
        assertEquals(-3, AppResources.getSharedPrefs().getInt("leisure_t", 0)); // the server's concession trends
    }

    /**
     * Nothing is launched: process start-up alone must register the application, set the
     * google_bug fixed flag and store an account id of exactly 32 lowercase hex digits.
     */
    @Test
    public void processStartGivesTheAccountAnIdAndClearsTheOldMapTablesOnce() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getAppContext());
        assertTrue(app.getSharedPreferences("google_bug", 0).getBoolean("fixed", false));
        // written through the game's store as it stood when the process started
        assertTrue(AppResources.getSharedPrefs().getString(MyApplication.ACCOUNT_ID_STR_KEY, "").matches("[0-9a-f]{32}"));
    }

    @Test
    public void companyNameIsRefusedEmptyAndThenSaved() {
        // With no company name stored, tapping the name opens a dialog. Proceeding with an empty
        // field shows a toast and leaves the dialog up.
        startSaved();
        Start.tap("company_name");
        Start.tap("proceed");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_enter_company_name), toast());

        ((TextView) Start.find("choose_company_name")).setText("Acme");
        // Once a name is typed, proceed closes the dialog, so find returns null. The name then
        // shows in the header and is stored under company_name.
        Start.tap("proceed");
        assertNull(Start.find("proceed"));
        assertEquals("Acme", text("company_name"));
        assertEquals("Acme", AppResources.getSharedPrefs().getString("company_name", ""));
    }

    @Test
    public void financeReportShowsCashAndCycleIncome() {
        // Income is read from the actions bar before the report opens, and the report must show
        // the same string. Cash is the base save's 10,000.
        startSaved("level", 4);
        String income = text("actions_bar_income");
        Start.tap("info_btn");
        assertEquals("$10,000", text("current_money_value"));
        assertEquals(income, text("action_income"));
        assertNull(Start.find("properties_ll"));
    }

    @Test
    public void nextLevelDialogShowsTheRequirements() {
        // No level is saved, so the game's default applies and the dialog targets Level 2. With
        // the base 10,000 cash the money requirement shows done and net worth does not. Opening
        // the dialog stores next_level_checked.
        startSaved();
        Start.tap("level_info_btn");
        assertEquals("Level 2", text("comp_levelTV"));
        assertNotNull(Start.find("money_req_done"));
        assertNull(Start.find("net_worth_req_done"));
        assertTrue(AppResources.getSharedPrefs().getBoolean("next_level_checked", false));
    }

    @Test
    public void nextLevelDialogFromLevelTwelveShowsTheBrandPoints() {
        // From level 12 the requirements list brand points. The 5,000 saved prestige points lead
        // the fraction, followed by the target after the slash.
        startSaved("level", 12, "prestige_points", 5000L);
        Start.tap("level_info_btn");
        assertTrue(text("brand_points_req").startsWith("(5,000/"));
    }

    @Test
    public void welcomeTutorialWalksToTheActionsPanelWithOnlyTransportOpen() {
        // No save is written, so the game starts as a fresh install. Four next taps pass the
        // onboarding pages, then the GDPR confirm, then a relaunch through the launcher starts the
        // tutorial.
        Start.launch();
        for (int tap = 1; tap <= 4; tap++)
            Start.tap("next_bt");
        Start.tap("gdpr_confirm_bt");
        Start.tap("launcher");
        assertEquals("WELCOME!", text("title"));
        // Each next tap moves the progress label one step, from 2/10 to 6/10. The seventh tap
        // hides the next button while the tutorial flag stays set.
        for (int step = 2; step <= 6; step++) {
            Start.tap("next_bt");
            assertEquals(step + "/10", text("tut_progress"));
        }
        Start.tap("next_bt");
        assertNull(Start.find("next_bt"));
        assertTrue(MyApplication.is_in_tut);

        // In the tutorial the actions panel enables only the action_button matched with @1. The
        // plain match and @2 stay disabled.
        Start.tap("actions_panel_rl");
        assertFalse(Start.find("action_button").isEnabled());
        assertTrue(Start.find("action_button@1").isEnabled());
        assertFalse(Start.find("action_button@2").isEnabled());
    }

    @Test
    public void congressIntroAsksForTheCountryAndRefusesAnUnknownOne() {
        // Level 6 with the wbc tutorial marked seen makes the congress intro come first; its next
        // button opens CountryCongress.
        startSaved("level", 6, "wbc_tut_showed", true);
        Start.tap("next_bt");
        assertTrue(Start.top() instanceof CountryCongress);

        // Back returns home, where the country dialog is up. An unknown name is refused with a
        // toast, the dialog stays and the stored country stays UNDEFINED.
        Start.top().onBackPressed();
        Start.settle();
        ((TextView) Start.find("country_name")).setText("Atlantis");
        Start.tap("country_confirm");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.country_is_not_valid), toast());
        assertNotNull(Start.find("country_confirm"));
        assertEquals("UNDEFINED", AppResources.getCountry());
    }

    @Test
    public void refreshShowsRankLevelAndTheLevelLocks() {
        // Ranking 5 of 100 shows as 5/100, and a change of 3 is shown with a plus sign. At level 3
        // the daily trade lock is gone, while the congress still answers with a toast naming level
        // 6.
        startSaved("level", 3, "ranking", 5, "total_companies", 100, "ranking_change", 3, "app_entrance_counter", 3);
        assertEquals("5/100", text("world_ranking_TV"));
        assertEquals("+3", text("world_ranking_change_TV"));
        assertEquals("LEVEL 3", text("level_value"));
        assertNull(Start.find("daily_trade_lock"));
        Start.tap("national_cogress_fl");
        assertEquals("National Congress require level 6", toast());
    }

    @Test
    public void lowCashTipOpensTheWorldBanks() {
        // The tutorial test leaves is_in_tut true, and the low-cash tip is not shown inside a
        // tutorial.
        MyApplication.is_in_tut = false; // a new process starts outside any tutorial
        // With onboarding finished and the loan prompt already seen, 100 cash brings up the
        // assistant bubble instead of the loan dialog. Tapping the bubble opens the map with the
        // bank's place animated.
        startSaved("level", 2, "money", 100L, "finished_on_board", true, "loan_prompet", true);
        assertEquals("You are low on Liquid cash, you can take a loan from one of the world banks", text("assistant_bubble_text"));
        Start.tap("assistant_text_rl");
        assertTrue(Start.top() instanceof GoogleMaps);
        assertNotNull(place("JPMorgan Chase").getAnimation());
    }

    @Test
    public void rateUsPromptOnTheNinthEntrance() {
        // Counter 8 plus this start makes the ninth entrance. Free offers are marked already
        // prompted so the rate-us dialog is the one shown. Yes stores is_rate_me_prompted and sets
        // AppResources.is_in_rate_us.
        startSaved("app_entrance_counter", 8, "is_free_offers_prom", true);
        assertEquals("10 gold coins for free!", text("top_titleTV"));
        Start.tap("yes");
        assertTrue(AppResources.getSharedPrefs().getBoolean("is_rate_me_prompted", false));
        assertTrue(AppResources.is_in_rate_us);
    }

    @Test
    public void referralInfoAndChatInviteOnTheEighthEntrance() {
        // Counter 7 makes the eighth entrance. On launch the referral info is marked prompted, and
        // its dialog's yes opens the chat room and stores is_chat_prompted.
        startSaved("app_entrance_counter", 7, "is_free_offers_prom", true);
        assertTrue(AppResources.getSharedPrefs().getBoolean("is_referral_prompted", false));
        assertEquals("Bring your friends!", text("greetingTextView@1"));
        Start.tap("yes");
        assertTrue(Start.top() instanceof ChatRoom);
        assertTrue(AppResources.getSharedPrefs().getBoolean("is_chat_prompted", false));
    }

    @Test
    public void joinAlliancePromptOpensTheAlliancesTab() {
        // Counter 5 makes the sixth entrance. At level 3 yes turns the home pager to the alliances
        // tab and stores the prompt flag.
        startSaved("level", 3, "app_entrance_counter", 5, "is_free_offers_prom", true);
        Start.tap("yes");
        assertEquals(AppResources.NEW_TAB_ALLIANCES, ((ViewPager) Start.top().findViewById(R.id.pager)).getCurrentItem());
        assertTrue(AppResources.getSharedPrefs().getBoolean("is_alliance_dialog_prompted", false));
    }

    @Test
    public void freeOffersAndCoinsForVideosPrompts() {
        // The flag is cleared first so the final check proves the prompt set it.
        MyApplication.show_free_offers = false;
        // The first entrance is put 8 × 24 × 3,600,000 ms back, eight days, and counter 4 makes
        // the fifth entrance. Two prompts are stored, each dismissed by one yes, and after the
        // second no yes button remains.
        startSaved("app_entrance_counter", 4, "APP_FIRST_ENTRENCE_TIME", System.currentTimeMillis() - 8 * 24 * 3600000L);
        assertTrue(AppResources.getSharedPrefs().getBoolean("is_free_offers_prom", false));
        assertTrue(AppResources.getSharedPrefs().getBoolean("coins_sp_off_d_s", false));
        Start.tap("yes");
        Start.tap("yes");
        assertNull(Start.find("yes"));
        assertTrue(MyApplication.show_free_offers);
    }

    @Test
    public void worldBankLoanOfferWhenCashIsShort() {
        // At level 2 with 2,000 cash the loan dialog opens. Its yes goes to the map with the
        // bank's place animated and stores loan_prompet.
        startSaved("level", 2, "money", 2000L);
        Start.tap("yes");
        assertTrue(Start.top() instanceof GoogleMaps);
        assertTrue(AppResources.getSharedPrefs().getBoolean("loan_prompet", false));
        assertNotNull(place("JPMorgan Chase").getAnimation());
    }

    @Test
    public void brandPointsHelpFromLevelSix() {
        // Level 6 with both the congress and wbc tutorials marked seen leaves the brand points
        // help as the dialog shown. It displays the 40 saved points and stores its shown flag.
        startSaved("level", 6, "prestige_points", 40L, "nationa_congress_tutorial_shown", true, "wbc_tut_showed", true);
        assertEquals("Brand points!", text("title"));
        assertEquals("40", text("prestige_TV"));
        assertTrue(AppResources.getSharedPrefs().getBoolean("is_prestige_main_screen_help_shown", false));
    }

    @Test
    public void dailyCountersResetAfterTwentyHoursAndTheCeoOnesFromLevelSeven() {
        // The last entrance is 21 hours back, past the 20-hour reset, so the daily counters return
        // to 0 and false.
        long yesterday = System.currentTimeMillis() - 21 * 3600000L;
        startSaved("last_app_entrance_time", yesterday, "double_chance_rwd_seen_daily", 2, "rv_daily_free_gold_coins", true, "rv_wa_am_ke", 2);
        assertEquals(0, AppResources.getSharedPrefs().getInt("double_chance_rwd_seen_daily", -1));
        assertFalse(AppResources.getSharedPrefs().getBoolean("rv_daily_free_gold_coins", true));
        // At level 1 rv_wa_am_ke keeps its 2. It is reset only once the level is 7 or more.
        assertEquals(2, AppResources.getSharedPrefs().getInt("rv_wa_am_ke", -1));

        // The 21-hour gap is written back together with level 7, so the relaunch through the
        // launcher sees the same gap and clears rv_wa_am_ke.
        AppResources.getSharedPrefs().edit().putLong("last_app_entrance_time", yesterday).putInt("level", 7).commit();
        Start.tap("launcher");
        assertEquals(0, AppResources.getSharedPrefs().getInt("rv_wa_am_ke", -1));
    }

    @Test
    public void comingBackToTheTabShowsTheNewBalance() {
        startSaved();
        // Money is changed behind the home screen's back. Leaving the My Company tab and returning
        // must redraw the balance from the store.
        AppResources.setValueToShredPrefrences("money", 20000L);
        NewHomeActivity home = (NewHomeActivity) Start.top();
        home.setPagerPosition(AppResources.NEW_TAB_ARMY);
        Start.settle();
        home.setPagerPosition(AppResources.NEW_TAB_MY_COMPANY);
        Start.settle();
        assertEquals("$20,000", text("cash_balance"));
    }

    @Test
    public void shortScreenGetsTheCompactHeader() {
        startSaved(); // Robolectric's screen is 470 dp tall
        // The compact header is 230 pixels tall.
        assertEquals(230, Start.find("header").getLayoutParams().height);
    }

    @Test
    public void olderHomeOpensOnMyCompanyAmongItsTabs() {
        startSaved();
        // The older HomeActivity is built directly over the launched game. Idling the main looper
        // runs its posted work before the tabs and fragments are checked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // It has 9 action bar tabs, opens on pager index 5, and its MyCompanyFragment is resumed.
        assertEquals(9, home.getActionBar().getTabCount());
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(5, pager.getCurrentItem());
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyCompanyFragment && f.isResumed()));
    }
}

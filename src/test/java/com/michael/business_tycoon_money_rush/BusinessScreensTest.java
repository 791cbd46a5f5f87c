/*
 * Robolectric tests that open the World Business Center from a saved game and play its challenges,
 * ticket purchases and first-visit tutorial through taps. game() builds an uncommitted editor for
 * a saved game at a given level with the first-run prompts marked as seen, and noTickets() empties
 * the tickets on top of it. openCenter() commits that editor, launches and taps the center icon,
 * so every edit must be chained on before openCenter. text(), toast() and tickets() read back the
 * screen, the last toast and the saved ticket count.
 */
package com.michael.business_tycoon_money_rush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.BusinessQuestion;
import com.michael.business_tycoon_money_rush.classes.MissionsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.managers.BusinessChallengesManager;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.screens.BusinessCenter;
import com.michael.business_tycoon_money_rush.screens.BusinessChallengeActivity;
import com.michael.business_tycoon_money_rush.screens.TestGraphActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The World Business Center and its challenges, opened from the home screen's WBC
 * icon on a saved level-3 game, as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessScreensTest {

    /**
     * The same server rule as in the other test classes, applied around each test.
     */
    @Rule
    public final ExternalResource server = Start.server();

    /** A saved game at the given level, past its first start and the prompts it has seen, ready for more edits. */
    static SharedPreferences.Editor game(int level) throws ReflectiveOperationException {
        // AppResources is built first so that getSharedPrefs() below has the application to read
        // from.
        new AppResources(RuntimeEnvironment.getApplication());
        // a new process builds the missions from the saved game
        java.lang.reflect.Field missions = MissionsManager.class.getDeclaredField("missionsManager");
        missions.setAccessible(true);
        missions.set(null, null);
        // Returns the editor uncommitted so callers can add or override keys; the one million in
        // money, 20 gold and 200 actions are the baselines that later assertions measure against.
        return AppResources.getSharedPrefs().edit().putBoolean("onboard", false).putBoolean("is_first_time", false)
                .putInt("level", level).putLong("money", 1_000_000L).putInt("gold_coins", 20).putInt("actions", 200)
                .putBoolean("coins_sp_off_d_s", true).putBoolean("production_tut_shown", true).putBoolean("wbc_tut_showed", true)
                .putBoolean("is_prestige_main_screen_help_shown", true);
    }

    /** Starts the game from its launcher and taps the home screen's business center icon. */
    private static void openCenter(SharedPreferences.Editor game) {
        // The only commit, so every edit chained onto the editor reaches the launch.
        game.commit();
        Start.launch();
        Start.tap("world_business_center_iv");
    }

    /** No tickets left, the refill an hour away. */
    private static SharedPreferences.Editor noTickets(SharedPreferences.Editor game) {
        // Zero tickets and a refill time one hour (3,600,000 ms) ahead, so no refill happens
        // during the test.
        return game.putInt("cur_tickets_num_key", 0).putLong("time_for_tickets_replenish_key", System.currentTimeMillis() + 3_600_000);
    }

    static String text(String view) {
        return ((TextView) Start.find(view)).getText().toString();
    }

    /** The text of the last toast (the game's toasts are a custom view). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString();
    }

    static int tickets() {
        // Returns -1 when the ticket key is absent, a value no assertion expects.
        return AppResources.getSharedPrefs().getInt("cur_tickets_num_key", -1);
    }

    @Test
    public void centerOpensWithTheDailyTickets() throws Exception {
        openCenter(game(3));
        // With no ticket keys saved, the center must show 3 tickets and no coin purchase button.
        assertEquals("TICKETS REMAINING: 3", text("tickets_leftTV"));
        assertNull(Start.find("more_tickets_coins_bt"));
    }

    @Test
    public void dailyTradeUsesTheLastTicketAndCountsOnReturn() throws Exception {
        // Starts from one ticket, overriding the zero from noTickets; confirming the trade spends
        // it and opens the graph screen.
        openCenter(noTickets(game(3)).putInt("cur_tickets_num_key", 1));
        Start.tap("daily_challenge_rl");
        Start.tap("next_bt");
        Start.tap("next_bt");
        Start.tap("confirm_bt");
        assertTrue(Start.top() instanceof TestGraphActivity);
        assertEquals(0, tickets());

        // Finishing the graph screen returns to the center, which counts one completed challenge
        // and, now out of tickets, shows the refill countdown and the coin button.
        Start.top().finish();
        Start.settle();
        assertTrue(Start.top() instanceof BusinessCenter);
        assertEquals(1, AppResources.getSharedPrefs().getInt("wbc_chall_compl", 0));
        assertTrue(text("tickets_leftTV").endsWith("hours to replenish"));
        assertTrue(Start.find("more_tickets_coins_bt").isShown());
    }

    @Test
    public void businessChallengeRightAnswerPaysCash() throws Exception {
        openCenter(game(3));
        Start.tap("negotiations_rl");
        Start.tap("next_bt");
        Start.tap("next_bt");
        // The two next taps start the challenge and spend one of the 3 tickets.
        assertEquals(2, tickets());
        // The private question field is read by reflection so the test can tap the option that the
        // question marks as correct.
        java.lang.reflect.Field field = BusinessChallengeActivity.class.getDeclaredField("question");
        field.setAccessible(true);
        BusinessQuestion question = (BusinessQuestion) field.get(Start.top());

        Start.tap("option_" + question.correct_option + "_bt");
        // The reward is the money gained over the one million baseline and must be one of three
        // amounts.
        long reward = AppResources.getMoney() - 1_000_000L;
        assertTrue(reward == 10_000 || reward == 20_000 || reward == 30_000);
        assertTrue(text("result_tv").startsWith("Correct!"));
    }

    @Test
    public void challengesMarkTheBetterDealRight() throws Exception {
        game(3).commit();
        // Captures two "overall:" totals, A then B; DOTALL lets the match span line breaks in the
        // outcome text.
        Pattern overall = Pattern.compile("overall: ([\\d,]+).*overall: ([\\d,]+)", Pattern.DOTALL);
        // Draws 300 random questions of each kind: loan offers must have a positive rate, and
        // value questions must mark the better total.
        for (int i = 0; i < 300; i++) {
            assertTrue(BusinessChallengesManager.getInstance().getBusinssLoanQuestion().option_one.rate_in_percent > 0);

            BusinessQuestion question = BusinessChallengesManager.getInstance().getValueBusinessQuestion();
            Matcher totals = overall.matcher(question.outcome_str);
            assertTrue(totals.find());
            long a = Long.parseLong(totals.group(1).replace(",", ""));
            long b = Long.parseLong(totals.group(2).replace(",", ""));
            int cycles = Integer.parseInt(question.question_text.replaceAll("\\D", ""));
            // Stripping every non-digit assumes the question text holds one number, the cycle
            // count; B's units are the second word of the second additional-data entry, so with 10
            // cycles and 5 units B may trail A by up to 49.
            int units_b = Integer.parseInt(question.additional_data.get(1).split(" ")[1]);
            // B's revenue per unit is rounded down, so B may fall short of A by less than a dollar a unit and cycle
            assertTrue(question.outcome_str, question.correct_option == 1 ? a >= b : b + cycles * units_b > a);
        }
    }

    @Test
    public void infoButtonExplainsWithoutStartingAChallenge() throws Exception {
        openCenter(game(3));
        // The info button walks two pages and stays in the center: it records bc_info_showed and
        // keeps all 3 tickets.
        Start.tap("negotiation_info");
        Start.tap("next_bt");
        Start.tap("next_bt");
        assertTrue(Start.top() instanceof BusinessCenter);
        assertTrue(AppResources.getSharedPrefs().getBoolean("bc_info_showed", false));
        assertEquals(3, tickets());
    }

    @Test
    public void fiveTicketsForTenGoldCoins() throws Exception {
        openCenter(noTickets(game(3)));
        // Paying ten of the 20 gold coins refills the count to five tickets and updates the label.
        Start.tap("more_tickets_coins_bt");
        Start.tap("yesBT");
        assertEquals(10, AppResources.getGoldCoinsAmount());
        assertEquals(5, tickets());
        assertEquals("TICKETS REMAINING: 5", text("tickets_leftTV"));
    }

    @Test
    public void ticketsNeedTenGoldCoins() throws Exception {
        // With only 9 coins, the same taps change neither coins nor tickets.
        openCenter(noTickets(game(3)).putInt("gold_coins", 9));
        Start.tap("more_tickets_coins_bt");
        Start.tap("yesBT");
        assertEquals(9, AppResources.getGoldCoinsAmount());
        assertEquals(0, tickets());
    }

    @Test
    public void ceoModeSellsTicketsForTCoins() throws Exception {
        // Level 7 with 600 million in money, and 20 T-coins given to the CEO before launch; the
        // tickets must come out of the T-coins (20 to 10) while the 20 gold stays, and one
        // purchase is counted.
        SharedPreferences.Editor game = noTickets(game(7)).putLong("money", 600_000_000L);
        CEOManager.getInstance().getCEO().settCoins(20);
        openCenter(game);
        Start.tap("more_tickets_coins_bt");
        Start.tap("yesBT");
        assertEquals(10, CEOManager.getInstance().getCEO().gettCoins());
        assertEquals(20, AppResources.getGoldCoinsAmount());
        assertEquals(5, tickets());
        assertEquals(1, AppResources.getSharedPrefs().getInt(BusinessCenter.CEO_BUY_TICKETS_PURCHASED_AMOUNT_KEY, 0));
    }

    @Test
    public void rewardedVideoGivesATicket() throws Exception {
        openCenter(game(3));
        // The video button adds one ticket to the default 3, counts one watched video and shows
        // its toast.
        Start.tap("more_tickets_bt");
        assertEquals(4, tickets());
        assertEquals(1, AppResources.getSharedPrefs().getInt(BusinessCenter.CEO_RV_WATCHED_AMOUNT_KEY, 0));
        assertEquals("Ticket received!", toast());
    }

    @Test
    public void firstVisitTutorialCanLeaveBackHome() throws Exception {
        // Set before opening so the center starts its tutorial; leaving through noBT returns to
        // the home screen and clears the flag.
        MyApplication.wbc_first_time = true;
        openCenter(game(3));
        Start.tap("next_bt");
        Start.tap("next_bt");
        Start.tap("noBT");
        assertTrue(Start.top() instanceof NewHomeActivity);
        assertFalse(MyApplication.wbc_first_time);
    }
}

/*
 * Exercises the game's server requests against StandInServer, which the rule starts around each
 * test. The game's calls answer asynchronously on the main looper, so await idles the looper until
 * a condition holds. otherPlayer posts raw JSON straight to the server to act as a second company.
 * register first puts the game through registration. Each test then reads the result either from
 * the game's own state or, through gameCompanySeenByOther, from what the server returns to that
 * second company.
 */
package com.michael.business_tycoon_money_rush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.screens.HomeActivity;
import com.michael.business_tycoon_money_rush.stubserver.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The game's server calls against the stand-in server (stubs/.../stubserver/StandInServer).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCommunicationTest {

    @Rule
    public final ExternalResource server = Start.server();
    /**
     * Set in setUp; register passes it to the registration call.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new AppResources(app);
    }

    // runs the main looper (where loopj delivers answers) until the condition holds
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 300 rounds of 100 ms looper time, about 30 s of looper time and 6
        // s of real sleep. The final assertion fails the test if the condition never holds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives the HTTP client's background threads time to post their answers
            // to the looper.
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    // a request of another player, straight to the stand-in
    private static String otherPlayer(String request, String json) throws Exception {
        // The URL is the game.server.url property plus the request name. Without the property the
        // string starts with "null" and new URL throws MalformedURLException.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("game.server.url") + request).openConnection();
        c.setDoOutput(true);
        // Writing to the output stream with doOutput set turns the request into a POST carrying
        // the JSON body.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The whole answer body is read as UTF-8; an error status makes getInputStream throw
        // instead.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private void register() throws Exception {
        // Clearing is_registered and marking a registration in progress puts the game back to
        // unregistered, so the await only passes on a new registration.
        AppResources.setValueToShredPrefrences("is_registered", false);
        AppResources.is_in_registration_process = true;
        RestHttpClientUsage.registerUser(app);
        await(() -> AppResources.is_registered);
    }

    // the game's own company as another player at the same level sees it
    private JSONObject gameCompanySeenByOther() throws Exception {
        // A company named Rival is registered at the game's level, then asks for the companies at
        // that level. The assertion expects one entry, the game's own company, with Rival not
        // listed.
        int other = new JSONObject(otherPlayer("register", "{\"user_id\":\"other\",\"company_name\":\"Rival\",\"country\":\"France\",\"level\":" + AppResources.level + "}")).getInt("company_id");
        JSONArray same = new JSONArray(otherPlayer("same_level_companies", "{\"company_id\":" + other + ",\"level\":" + AppResources.level + "}"));
        assertEquals(1, same.length());
        return same.getJSONObject(0);
    }

    @Test
    public void registrationGivesTheCompanyItsId() throws Exception {
        // Only is_registered is cleared; setting up NewHomeActivity starts the registration. On a
        // freshly started server the first company gets id 1 and referral code R1.
        AppResources.setValueToShredPrefrences("is_registered", false);
        // the home screen registers a company that is not registered yet
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        await(() -> AppResources.is_registered);
        assertEquals(1, AppResources.company_id);
        assertEquals("R1", AppResources.referral_code);
        assertFalse(AppResources.is_in_registration_process);
        assertTrue(AppResources.getSharedPrefs().getBoolean("is_registered", false));
    }

    @Test
    public void companyNameChangeReachesTheServer() throws Exception {
        register();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.showChooseCompanyDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.choose_company_name)).setText("Acme Holdings");
        dialog.findViewById(R.id.proceed).performClick();
        // Exceptions from the HTTP calls count as not yet done, so a call that keeps failing ends
        // only when await's rounds run out.
        await(() -> {
            try {
                return gameCompanySeenByOther().getString("name").equals("Acme Holdings");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void locationUpdateReachesTheServer() throws Exception {
        register();
        // right after the congress intro the home screen asks for the country
        AppResources.setValueToShredPrefrences("player_country", "UNDEFINED");
        MyApplication.after_congress_intro = true;
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) dialog.findViewById(R.id.country_name)).setText("Spain");
        dialog.findViewById(R.id.country_confirm).performClick();
        await(() -> {
            try {
                return gameCompanySeenByOther().getString("country").equals("Spain");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void ceoRankingComesFromTheSentCeoData() throws Exception {
        register();
        // The game's CEO is sent with prestige 40. The saved ceo_ser_upd_time becoming non-zero is
        // what the await takes as the send's answer.
        CEOManager.getInstance().getCEO().setPrestige(40);
        CEOManager.getInstance().sendCEOData();
        await(() -> AppResources.getSharedPrefs().getLong("ceo_ser_upd_time", 0) != 0);
        int rival = new JSONObject(otherPlayer("register", "{\"user_id\":\"other\",\"company_name\":\"Rival\",\"country\":\"France\",\"level\":1}")).getInt("company_id");
        // The rival's CEO travels as a JSON string nested inside the request JSON, hence the
        // escaped quotes. Its prestige of 90 beats the game's 40, so the game ranks 2 of 2 and the
        // list starts with CEO Rival.
        otherPlayer("ceo_data", "{\"company_id\":" + rival + ",\"ceo\":\"{\\\"name\\\":\\\"CEO Rival\\\",\\\"prestige\\\":90}\"}");
        // A one-element array lets the callback set a flag that the method reads, since a lambda
        // can capture only effectively final locals.
        boolean[] received = {false};
        CEOManager.getInstance().getCEORanking(() -> received[0] = true);
        await(() -> received[0]);
        assertEquals(2, CEOManager.getInstance().getRank());
        assertEquals(2, CEOManager.getInstance().getTotalCEOS());
        assertEquals("CEO Rival", CEOManager.getInstance().ranks.get(0).getName());
    }

    @Test
    public void theHomeShowsTheWorldRankingByMoneyTheServerGives() throws Exception {
        // A saved game with $500 is the only company at first, so the home shows 1/1.
        ChecksTest.savedGame().putLong("money", 500).commit();
        Start.launch();
        Start.tap("launcher");
        assertEquals("1/1", HomeJobsTest.text("world_ranking_TV"));

        int rival = new JSONObject(otherPlayer("register", "{\"user_id\":\"other\",\"company_name\":\"Rival\",\"country\":\"France\",\"level\":1}")).getInt("company_id");
        // The rival's $1,000 outranks the game's $500. After the relaunch ranking_change is -1 for
        // the one place lost, and a further relaunch shows 2/2.
        otherPlayer("user_data", "{\"company_id\":" + rival + ",\"level\":1,\"money\":1000}");
        Start.tap("launcher");
        assertEquals(-1, AppResources.getSharedPrefs().getInt("ranking_change", 0));
        // the home shows the place saved when it opens, as the answer may come after it
        Start.tap("launcher");
        assertEquals("2/2", HomeJobsTest.text("world_ranking_TV"));
    }

    @Test
    public void serverTimeIsFetched() throws Exception {
        // MEASURE_M_SERVER has the time taken from the server. Resetting
        // is_time_fetched_in_session means the await can pass only on a new fetch.
        AppResources.getSharedPrefs().edit().putInt(ServerTimeManager.TIME_MEASURE_TYPE, ServerTimeManager.MEASURE_M_SERVER).apply();
        ServerTimeManager.getInstance().is_time_fetched_in_session = false;
        ServerTimeManager.getInstance().syncTime();
        await(() -> ServerTimeManager.getInstance().is_time_fetched_in_session);
        // Both the server and the test run on the same machine, so the fetched time must lie
        // within a minute of the local clock.
        assertTrue(Math.abs(ServerTimeManager.getInstance().getTime() - System.currentTimeMillis()) < 60_000);
    }

    @Test
    public void withTheServerStoppedTheTimeFetchEndsInTheOfflineDialog() throws Exception {
        // With the server stopped, the time request fails. The await looks for a dialog holding a
        // yesBT view, and its title must be the communication-failure text.
        StandInServer.stop();
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        AppResources.getSharedPrefs().edit().putInt(ServerTimeManager.TIME_MEASURE_TYPE, ServerTimeManager.MEASURE_M_SERVER).apply();
        ServerTimeManager.getInstance().syncTime();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.yesBT) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Server communication failed", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        StandInServer.start(); // for tearDown
    }
}

/*
 * Robolectric tests that feed purchases, activity results, taps and attribution data into the
 * game, then check coins, flags, toasts and analytics events. purchase() builds a Play Billing
 * Purchase from a JSON string, and purchasesUpdated() hands it to the application's
 * onPurchasesUpdated; this is how a billing answer reaches the game in these tests. Each test runs
 * after ChecksTest.newProcess() inside the server rule. Most tests seed a saved game and call
 * Start.launch() before acting.
 */
package com.michael.business_tycoon_money_rush;

import static com.michael.business_tycoon_money_rush.ChecksTest.events;
import static com.michael.business_tycoon_money_rush.ChecksTest.prefs;
import static com.michael.business_tycoon_money_rush.ChecksTest.savedGame;
import static com.michael.business_tycoon_money_rush.ChecksTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.AppsflyerManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.Package;
import com.michael.business_tycoon_money_rush.screens.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * In-app billing with its checks (only paid purchases granted, receipts validated), the old
 * billing result, the level sale and its cap, and the ads and campaign attribution around them.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingAdsTest {

    @Rule
    public final ExternalResource server = Start.server();

    /**
     * The Robolectric application cast to MyApplication, whose onPurchasesUpdated receives the
     * billing answers.
     */
    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** What Google Play answers for a purchase of sku; purchaseState 4 is a pending one. */
    static Purchase purchase(String sku, int state) throws Exception {
        // Builds the purchase JSON by concatenation, with token "t" and signature "sig"; sku is
        // inserted as is, so it must hold no quote character.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":" + state + ",\"purchaseToken\":\"t\"}", "sig");
    }

    static void purchasesUpdated(int response, Purchase purchase) {
        // Wraps one purchase in a list and passes it with a BillingResult whose only set field is
        // the response code.
        app().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(response).build(), List.of(purchase));
    }

    @Before
    public void setUp() throws Exception {
        ChecksTest.newProcess();
    }

    @Test
    public void billingIsUnavailableSoNothingIsPricedSoldOrPaidUnlessPurchased() throws Exception {
        savedGame().putLong("money", 500).putInt("gold_coins", 7).commit();
        Start.launch();
        // the real billing library finds no Play service: no prices, and a purchase flow starts nothing
        assertEquals("", MyApplication.getLocalizedPriceBySKU("one_dollar_package"));
        MyApplication.startInAppPurchaseFlow("one_dollar_package", 1);
        assertNull(shadowOf(Start.top()).getNextStartedActivity());
        // an answer that is not OK, or a purchase still pending, grants nothing
        purchasesUpdated(BillingResponseCode.BILLING_UNAVAILABLE, purchase("one_dollar_package", 0));
        purchasesUpdated(BillingResponseCode.OK, purchase("one_dollar_package", 4));
        assertEquals(7, AppResources.getGoldCoinsAmount());
        assertNull(MyApplication.lastIAPPurchaseData);
    }

    @Test
    public void aPaidPurchaseIsGrantedAndTakenBackWhenItsReceiptFailsValidation() throws Exception {
        savedGame().putLong("money", 500).putInt("gold_coins", 7).commit();
        Start.launch();
        // An OK answer with state 0 is granted: the last purchase records the startup package's
        // coins, the after-purchase flag is set and ads are turned off.
        purchasesUpdated(BillingResponseCode.OK, purchase("one_dollar_package", 0));
        assertEquals(Package.STARTUP_PACKAGE_GOLD_COINS_REWARD, MyApplication.lastIAPPurchaseData.gold_coins_earned);
        assertTrue(MyApplication.isAfterIAP);
        assertFalse(prefs().getBoolean("show_adds", true));
        // the receipt check (AppsFlyer) answers invalid: the coins are taken back, the player is no payer
        assertTrue(events().contains("purchase_scrapped_one_dollar_package"));
        assertEquals(7, AppResources.getGoldCoinsAmount());
        assertFalse(prefs().getBoolean("payer", false));
        assertEquals("Your purchase is invalid!", toast());
        // the home's next resume spares the player its interstitial, once
        Start.stack.get(Start.stack.size() - 1).pause().resume();
        assertFalse(MyApplication.isAfterIAP);
    }

    @Test
    public void theLevelSaleShowsItsPackAndItsPurchaseStartsTheFlowOnly() {
        // Level 2 with five entrances shows the sale icon; with no sale counted yet it reports two
        // more offers.
        savedGame().putLong("money", 50000).putInt("level", 2).putInt("app_entrance_counter", 5).commit();
        Start.launch();
        Start.tap("sale_fl");
        Dialog sale = ShadowDialog.getLatestDialog();
        assertEquals("+" + Package.L_2_SALE_PACKAGE_GOLD_COINS_REWARD, ((TextView) sale.findViewById(R.id.tvCoins)).getText().toString());
        assertEquals("* Available 2 more times", ((TextView) sale.findViewById(R.id.tvAvailable)).getText().toString());

        // The purchase button closes the dialog and records source 3, but grants nothing: money
        // stays 50000 and coins stay 0 without a purchase answer.
        sale.findViewById(R.id.btnPurchase).performClick();
        assertFalse(sale.isShowing());
        assertEquals(3, MyApplication.iap_source);
        assertEquals(50000, AppResources.getMoney());
        assertEquals(0, AppResources.getGoldCoinsAmount());
    }

    @Test
    public void theSaleIsOfferedAtMostTwicePerLevel() {
        // With one sale already counted the icon still shows; at MAX_SALES_PER_LEVEL the next
        // start hides it.
        savedGame().putLong("money", 50000).putInt("level", 2).putInt("app_entrance_counter", 5).putInt("l2_sale", 1).commit();
        Start.launch();
        assertNotNull(Start.find("sale_fl"));
        prefs().edit().putInt("l2_sale", MyApplication.MAX_SALES_PER_LEVEL).commit();
        Start.tap("launcher");
        assertNull(Start.find("sale_fl"));
    }

    @Test
    public void theOldBillingResultOnlyOpensTheShopTab() {
        savedGame().putLong("money", 500).putInt("gold_coins", 7).commit();
        // Builds AppResources directly without a launch, so the activity result is handled on a
        // bare HomeActivity.
        new AppResources(app());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"one_dollar_package\",\"purchaseToken\":\"t\"}");
        // A valid JSON payload only sets tabToShow to 8 and leaves the 7 coins as they were.
        home.onActivityResult(1001, Activity.RESULT_OK, data);
        assertEquals(8, HomeActivity.tabToShow);
        assertEquals(7, AppResources.getGoldCoinsAmount());

        // A payload that is not JSON ends in the failure toast.
        home.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "not json"));
        assertEquals("Purchase failed!", toast());
    }

    @Test
    public void theDailyFreeCoinVideoPaysOneCoinOnce() {
        savedGame().putLong("money", 500).putInt("gold_coins", 7).putInt("app_entrance_counter", 3).commit();
        Start.launch();
        // The video raises 7 coins to 8 and hides its icon, which must stay hidden after a
        // relaunch.
        Start.tap("free_coin_rv");
        assertEquals(8, AppResources.getGoldCoinsAmount());
        assertNull(Start.find("free_coin_rv"));
        Start.tap("launcher");
        assertNull(Start.find("free_coin_rv"));
    }

    @Test
    public void theCampaignOfAFirstLaunchIsReportedWithItsSegment() {
        new AppResources(app());
        // The first call, with no first-time flag, is reported as ROI; the second is flagged not
        // first and must not be reported; the third is reported as CPI.
        AppsflyerManager.segmentUserByCampaignOrigin(Map.of("campaign", "Spring_ROI_1"));
        AppsflyerManager.segmentUserByCampaignOrigin(Map.of("campaign", "x_cpi_", AppsflyerManager.APPS_FLYER_IS_FIRST_TIME_KEY, false));
        AppsflyerManager.segmentUserByCampaignOrigin(Map.of("campaign", "x_cpi_"));
        // a later launch's campaign is not reported
        List<String> segments = new ArrayList<>();
        // Pairs each segment_by_campaign event with the parameter bundle at the same index, so
        // events and eventParams must stay in step.
        for (int i = 0; i < events().size(); i++)
            if (events().get(i).equals("segment_by_campaign"))
                segments.add(FirebaseAnalytics.getInstance(null).eventParams.get(i).getString("segment"));
        assertEquals(List.of("ROI", "CPI"), segments);
    }
}

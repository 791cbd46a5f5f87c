/*
 * Wraps a single FirebaseAnalytics handle in a lazily created singleton and turns each game event
 * into a named event with a Bundle of parameters. Spend, earn and level-up events use Firebase's
 * standard event and parameter names. The other typed events use custom names, and the two
 * logEvent overloads pass a caller's name straight through.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * The game's analytics events, logged through Firebase Analytics.
 */
public class FireBaseAnalyticsManager {

    private static FireBaseAnalyticsManager instance;

    /**
     * Fetched once from the application context when the singleton is constructed, then reused for
     * every event.
     */
    private final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getAppContext());

    public static FireBaseAnalyticsManager getInstance() {
        if (instance == null) {
            instance = new FireBaseAnalyticsManager();
        }
        return instance;
    }

    /**
     * Logs the event with no parameters at all.
     */
    public void logEvent(String name) {
        firebaseAnalytics.logEvent(name, null);
    }

    public void logEvent(String name, Bundle params) {
        firebaseAnalytics.logEvent(name, params);
    }

    /**
     * The amount goes in as the standard VALUE parameter, while reason and category are custom
     * keys alongside the standard ones.
     */
    public void LogVirtualCurrencySpend(VirtualCurrenySpend spend) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, spend.currency);
        params.putInt(FirebaseAnalytics.Param.VALUE, spend.amount);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, spend.item);
        params.putString("reason", spend.reason);
        params.putString("category", spend.category);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, params);
    }

    /**
     * Same layout as a spend, with source as the only custom key.
     */
    public void LogVirtualCurrencyEarned(VirtualCurrenyEarned earned) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, earned.currency);
        params.putInt(FirebaseAnalytics.Param.VALUE, earned.amount);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, earned.item);
        params.putString("source", earned.source);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, params);
    }

    /**
     * The install's campaign and the segment it puts the player in, with the attribution data.
     */
    public void LogSegmentByCampaign(String campaign, String segment, Map<String, Object> data) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CAMPAIGN, campaign);
        params.putString("segment", segment);
        // The loop runs after campaign and segment are put, so a data key named "segment" replaces
        // the segment. Every value becomes text via String.valueOf, so a null is logged as "null".
        // A null map throws NullPointerException here.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            params.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        firebaseAnalytics.logEvent("segment_by_campaign", params);
    }

    /**
     * The price is logged as the standard VALUE under the custom event name "first_purchase".
     */
    public void LogFirstPurchaseEvent(int price) {
        Bundle params = new Bundle();
        params.putInt(FirebaseAnalytics.Param.VALUE, price);
        firebaseAnalytics.logEvent("first_purchase", params);
    }

    public void LogLevelUp(int level) {
        Bundle params = new Bundle();
        params.putInt(FirebaseAnalytics.Param.LEVEL, level);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, params);
    }
}

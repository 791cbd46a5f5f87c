/*
 * Serves the game's tunable settings from a fixed table of string defaults, built once in the
 * private constructor. Callers reach the single instance through getInstance and read values by
 * key with getString. startFetch leaves the table untouched, so every read returns the value put
 * here.
 */
package com.michael.business_tycoon_money_rush.classes;

import java.util.HashMap;

/**
 * The game's remotely tunable settings. No remote config service is served here, so every key
 * answers its in-app default.
 */
public class RemoteConfigManager {

    public static final String ENABLE_CONGRESS = "enable_congress";

    private static RemoteConfigManager instance;

    /**
     * Numbers and flags alike are stored as strings, so a caller reading "24" or "1" has to parse
     * it itself.
     */
    private final HashMap<String, String> defaults = new HashMap<>();

    private RemoteConfigManager() {
        // The flag-style keys (allow_, enable_, show_, use_, double_ and scrap_) all hold "1"
        // here.
        defaults.put("allow_one_dollar_package", "1");
        defaults.put("attacks_cool_down_houres", "24");
        defaults.put("ceo_max_bc_rv_daily", "3");
        defaults.put("ceo_max_tickets_purchase_daily", "3");
        defaults.put("coins_special_start_level", "5");
        defaults.put("daily_tickets_num", "3");
        defaults.put("double_attack_points_rwd", "1");
        defaults.put("double_attack_points_rwd_per_day", "3");
        defaults.put("double_chance_rwd", "1");
        defaults.put("double_chance_rwd_per_day", "3");
        defaults.put("double_chance_rwd_session_max", "1");
        defaults.put("earning_cycle_length", "600000");
        defaults.put("enable_appsflyer", "1");
        // The congress key goes through the ENABLE_CONGRESS constant, so callers can read it
        // without repeating the string.
        defaults.put(ENABLE_CONGRESS, "1");
        defaults.put("enable_coins_special_offer", "1");
        defaults.put("enable_offline_earnings_vid", "1");
        defaults.put("enable_rate_us", "1");
        defaults.put("enable_street_view", "1");
        defaults.put("free_forward_earning", "3");
        defaults.put("interval_for_time_change", "3600000");
        defaults.put("investors_reward", "100000");
        defaults.put("media_max_session_rv", "5");
        defaults.put("mega_proj_rv_session", "5");
        defaults.put("min_app_entrance_for_rate_us", "9");
        defaults.put("num_of_daily_trade_allowed", "5");
        defaults.put("num_of_street_views_per_day", "3");
        defaults.put("offline_earnings_vid_mul", "2");
        defaults.put("reward_for_rate_us", "10");
        defaults.put("scrap_invalidated_product", "1");
        defaults.put("show_assistant_bubble", "1");
        defaults.put("show_int_after_trade_challenge", "1");
        defaults.put("show_time_mani_warn_dialog", "1");
        defaults.put("tickets_replenish_interval", "86400000");
        defaults.put("trade_challenge_num_for_int", "3");
        defaults.put("use_account_id_in_iap", "1");
    }

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /**
     * A plain map lookup: getString("daily_tickets_num") returns "3", while a key the constructor
     * never put, or a misspelled one, returns null rather than a default.
     */
    public String getString(String key) {
        return defaults.get(key);
    }

    /**
     * There is no remote source to fetch from: the defaults stay.
     */
    public void startFetch() {
    }
}

/*
 * Holds one property's listing data as constructed: name, type, share price, the player's
 * ownership, expected yield, price and yield trends, a premium flag, and four prefs key names.
 * Every field is private and is read only through a getter, with no setters, so an instance never
 * changes after construction.
 */
package com.michael.business_tycoon_money_rush.classes;

import com.google.android.gms.maps.model.LatLng;

/**
 * A real-estate asset traded in shares of one percent. Its state lives in shared preferences under
 * the keys it carries.
 */
public class Property {
    private String name;
    private String type;
    private long share_price;
    private int player_ownership;
    /**
     * Expected yield is kept as text, so callers get a string rather than a number to compute
     * with.
     */
    private String expected_yield;
    private int price_trend;
    private int yield_trend;
    /**
     * These four hold key names, not values: reading the current ownership, revenues, passed
     * cycles or last yield value means looking the key up in prefs.
     */
    private String ownership_key;
    private String revs_key;
    private String passed_cycles_key;
    private String last_yield_val_key;
    private boolean premium;

    /**
     * Stores the arguments unchanged; it reads nothing from prefs and validates nothing.
     */
    public Property(String name, LatLng location, String type, int level, long price, long share_price, int player_ownership, String expected_yield, int price_trend, int yield_trend, int cycles_for_rev, String ownership_key, String revs_key, String passed_cycles_key, String last_yield_val_key, boolean premium) {
        this.name = name;
        this.type = type;
        this.share_price = share_price;
        this.player_ownership = player_ownership;
        this.expected_yield = expected_yield;
        this.price_trend = price_trend;
        this.yield_trend = yield_trend;
        this.ownership_key = ownership_key;
        this.revs_key = revs_key;
        this.passed_cycles_key = passed_cycles_key;
        this.last_yield_val_key = last_yield_val_key;
        this.premium = premium;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public long getShare_price() {
        return share_price;
    }

    public int getPlayer_ownership() {
        return player_ownership;
    }

    public String getExpected_yield() {
        return expected_yield;
    }

    public int getPrice_trend() {
        return price_trend;
    }

    public int getYield_trend() {
        return yield_trend;
    }

    public String getOwnership_key() {
        return ownership_key;
    }

    public String getRevs_key() {
        return revs_key;
    }

    public String getPassed_cycles_key() {
        return passed_cycles_key;
    }

    public String getLast_yield_val_key() {
        return last_yield_val_key;
    }

    public boolean isPremium() {
        return premium;
    }
}

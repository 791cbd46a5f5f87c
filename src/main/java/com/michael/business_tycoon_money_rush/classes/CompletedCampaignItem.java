package com.michael.business_tycoon_money_rush.classes;

/**
 * A finished media campaign waiting to be claimed. Stored as JSON with gson, so the field names are
 * the stored keys.
 */
public class CompletedCampaignItem {
    public String name;
    public int media_cost;
    public String media_targeting_country;
    public boolean is_claimed;
}

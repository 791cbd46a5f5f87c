/*
 * Collects an expedition's outcome: cash and brand points, flags for resource or army discovery,
 * and per-resource and per-unit counts. The two setters record the discovered name and amount and
 * also copy the amount into the matching public field. The getters hand back the recorded name and
 * amount, and an image id for display.
 */
package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.R;

/**
 * What an expedition brings back. Setting a discovered amount also fills the field of that resource
 * or unit, which is what gets granted.
 */
public class SpaceExpeditionReward {
    public long cash;
    public int brand_points;
    public boolean is_resource_discovery;
    public boolean is_army_discovery;

    public long platinum;
    public long palladium;
    public long iridium;

    public int spidar_infantry;
    public int mecahnized_artillery;
    public int mele_robot;

    private String discoverd_resource_name;
    private long discoverd_resource_amount;
    private String discoverd_army_unit_name;
    private int discoverd_army_unit_amount;

    /**
     * Records the name and amount, then copies the amount into platinum, palladium or iridium when
     * the name matches exactly: ("Palladium", 500) sets palladium to 500. A later call with
     * another name leaves the earlier field set, while any unlisted name is only recorded.
     */
    public void setDiscoveredResourceAmount(String resource_name, long amount) {
        discoverd_resource_name = resource_name;
        discoverd_resource_amount = amount;
        if (resource_name.equals("Platinum"))
            platinum = amount;
        else if (resource_name.equals("Palladium"))
            palladium = amount;
        else if (resource_name.equals("Iridium"))
            iridium = amount;
    }

    /**
     * Works the same way for units: ("Spider Infantry", 3) sets spidar_infantry to 3, and an
     * unlisted name is only recorded.
     */
    public void setDiscoveredArmyAmount(String army_unit_name, int amount) {
        discoverd_army_unit_name = army_unit_name;
        discoverd_army_unit_amount = amount;
        if (army_unit_name.equals("Spider Infantry"))
            spidar_infantry = amount;
        else if (army_unit_name.equals("Mechanized Artillery"))
            mecahnized_artillery = amount;
        else if (army_unit_name.equals("Robotic Main Battle Machine"))
            mele_robot = amount;
    }

    public String getDiscoverdResourceName() {
        return discoverd_resource_name;
    }

    public long getDiscoverdResourceAmount() {
        return discoverd_resource_amount;
    }

    /**
     * Looks up the image for the recorded resource name, so it depends on
     * setDiscoveredResourceAmount having run first.
     */
    public int getDiscoverdResourceImageId() {
        return AppResources.getResourceImage(discoverd_resource_name);
    }

    public String getDiscoverdArmyUnitName() {
        return discoverd_army_unit_name;
    }

    public int getDiscoverdArmyUnitAmount() {
        return discoverd_army_unit_amount;
    }

    /**
     * The images SpaceLandsManager gives these units when they are unlocked; 0 for no unit.
     */
    public int getDiscoverdArmyUnitImageId() {
        // Calls equals on the recorded name, so calling this before setDiscoveredArmyAmount throws
        // NullPointerException. An unlisted name falls through to 0.
        if (discoverd_army_unit_name.equals("Spider Infantry"))
            return R.drawable.spider_infantry;
        if (discoverd_army_unit_name.equals("Mechanized Artillery"))
            return R.drawable.mecanized_artillery;
        if (discoverd_army_unit_name.equals("Robotic Main Battle Machine"))
            return R.drawable.battle_robot;
        return 0;
    }
}

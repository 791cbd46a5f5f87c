package com.michael.business_tycoon_money_rush.classes;

/**
 * A unit a rewarded video unlocks, from level_available on; unit_enabled_key holds whether it is.
 */
public class UnitForRV {
    public static final int CHANNEL_BUSINESS = 0;
    public static final int CHANNEL_TRANSPORT = 1;
    public static final int CHANNEL_MEGA_PROJECTS = 2;

    public String name;
    public int level_available;
    public String unit_enabled_key;
}

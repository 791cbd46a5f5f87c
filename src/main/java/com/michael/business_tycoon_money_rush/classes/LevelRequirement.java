package com.michael.business_tycoon_money_rush.classes;

/**
 * The thresholds for the next level. A threshold left unset is 0, which any player meets.
 */
public class LevelRequirement {
    public long netWorth;
    public long money;
    public int investmentsNum;
    public int offensiveLevel;
    public long ceo_prestige;
    public int mega_projects_num;
    public int patriotism;
    public int brand_points;
    public int allied_countries;
}

package com.michael.business_tycoon_money_rush.classes;

/**
 * What opens at a level. Unset texts stay null.
 */
public class LevelFeatures {
    public String general_features;
    public String concessions;
    public String investements;
    public String world_sites;
    public boolean new_army_units;

    @Override
    public String toString() {
        return general_features;
    }
}

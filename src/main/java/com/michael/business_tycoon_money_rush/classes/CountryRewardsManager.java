package com.michael.business_tycoon_money_rush.classes;

/**
 * Singleton the national congress's country rewards (from level 6) start through. The rewards and
 * their claims belong to the congress screen, so init() has nothing of its own to set up.
 */
public class CountryRewardsManager {

    private static CountryRewardsManager instance = null;

    public static CountryRewardsManager getInstance() {
        if (instance == null) {
            instance = new CountryRewardsManager();
        }
        return instance;
    }

    private CountryRewardsManager() {}

    public void init() {
    }
}

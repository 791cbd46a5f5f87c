package com.michael.business_tycoon_money_rush.managers;

/**
 * Singleton of the subsidiaries' (investments') prices. Buying a subsidiary is its upgrade from
 * level 0, and the price doubles with every level.
 */
public class SubsidiariesUsageManager {

    private static SubsidiariesUsageManager instance = null;

    public static SubsidiariesUsageManager getInstance() {
        if (instance == null) {
            instance = new SubsidiariesUsageManager();
        }
        return instance;
    }

    private SubsidiariesUsageManager() {}

    /**
     * Type ids as AppResources.getInvestmentLevelByType has them. Any other type costs 0.
     */
    private long getBasePriceByType(int type) {
        switch (type) {
            case 0: // Traveling company
            case 1: // Mining company
                return 10000;
            case 2: // Soccer team
                return 100000;
            case 3: // Army experiments
            case 11: // Brokerage company
                return 250000;
            case 4: // Robotics program
                return 2500000;
            case 5: // Nuclear program
                return 10000000;
            case 7: // Advanced medical center
                return 1000000000;
            case 8: // Space center
                return 2500000000L;
        }
        return 0;
    }

    /**
     * The price of going from the given level to the next one.
     */
    public long getUpgradePriceByTypeAndLevel(int type, int level) {
        return getBasePriceByType(type) << level;
    }
}

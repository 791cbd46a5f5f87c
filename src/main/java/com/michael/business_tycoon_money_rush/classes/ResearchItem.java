package com.michael.business_tycoon_money_rush.classes;

/**
 * A research of the production screen's catalogue (ProductionManager, AppResources.fillR_D). The
 * project holds no code that reads an item's values, so none is kept.
 */
public class ResearchItem {
    public ResearchItem(String name, long price, String desc, int coins_cost, int level, String category, int type, boolean is_bought, int is_multi_level, String displayName, String displayDesc) {
    }
}

package com.michael.business_tycoon_money_rush.classes;

/**
 * A research of the research screen's catalogue (AppResources.fillR_D) or the production screen's
 * general research (ProductionManager.getGeneralResearch): what buying it costs and writes.
 */
public class ResearchItem {
    public String name;
    public long price;
    public int coins_cost;
    public int level;
    public int type;
    public int is_multi_level;

    public ResearchItem(String name, long price, String desc, int coins_cost, int level, String category, int type, boolean is_bought, int is_multi_level, String displayName, String displayDesc) {
        this.name = name;
        this.price = price;
        this.coins_cost = coins_cost;
        this.level = level;
        this.type = type;
        this.is_multi_level = is_multi_level;
    }
}

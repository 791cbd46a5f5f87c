package com.michael.business_tycoon_money_rush.classes;

public class ResearchItem {
    public String name;
    public long price;
    public String desc;
    public int coins_cost;
    public int level;
    public String category;
    public int type;
    public boolean is_bought;
    public int is_multi_level;
    public String displayName;
    public String displayDesc;

    public ResearchItem(String name, long price, String desc, int coins_cost, int level, String category, int type, boolean is_bought, int is_multi_level, String displayName, String displayDesc) {
        this.name = name;
        this.price = price;
        this.desc = desc;
        this.coins_cost = coins_cost;
        this.level = level;
        this.category = category;
        this.type = type;
        this.is_bought = is_bought;
        this.is_multi_level = is_multi_level;
        this.displayName = displayName;
        this.displayDesc = displayDesc;
    }
}

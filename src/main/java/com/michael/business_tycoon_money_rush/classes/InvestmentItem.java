package com.michael.business_tycoon_money_rush.classes;

/**
 * A subsidiary of AppResources.fillInvestments' catalogue, with what the subsidiaries screen shows
 * and charges: upgrade_price takes it from level to level + 1.
 */
public class InvestmentItem {
    public String name;
    public long upgrade_price;
    public int level;
    public int type;

    public InvestmentItem(String name, String description, long upgrade_price, int level, int type, int income, boolean premium) {
        this.name = name;
        this.upgrade_price = upgrade_price;
        this.level = level;
        this.type = type;
    }
}

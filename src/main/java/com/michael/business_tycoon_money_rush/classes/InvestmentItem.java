package com.michael.business_tycoon_money_rush.classes;

public class InvestmentItem {
    public String name;
    public String description;
    public long upgrade_price;
    public int level;
    public int type;
    public int income;
    public boolean premium;

    public InvestmentItem(String name, String description, long upgrade_price, int level, int type, int income, boolean premium) {
        this.name = name;
        this.description = description;
        this.upgrade_price = upgrade_price;
        this.level = level;
        this.type = type;
        this.income = income;
        this.premium = premium;
    }
}

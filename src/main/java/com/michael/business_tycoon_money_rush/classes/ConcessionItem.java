package com.michael.business_tycoon_money_rush.classes;

public class ConcessionItem {
    public String name;
    public int price;
    public String description;
    public int amount;
    public int level;
    public String displayName;

    public ConcessionItem(String name, int price, String description, int amount, int level, String displayName) {
        this.name = name;
        this.price = price;
        this.description = description;
        this.amount = amount;
        this.level = level;
        this.displayName = displayName;
    }
}

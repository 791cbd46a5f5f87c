package com.michael.business_tycoon_money_rush.classes;

/**
 * A material a product uses: its price per unit and the units one product needs.
 */
public class ResourceStat {
    public String name;
    public int price;
    public int amount;

    public ResourceStat(String name, int price, int amount) {
        this.name = name;
        this.price = price;
        this.amount = amount;
    }
}

package com.michael.business_tycoon_money_rush.classes;

/**
 * A concession of AppResources.fillConcessions' catalogue, with what the concessions screen shows
 * and charges.
 */
public class ConcessionItem {
    public String name;
    public int price;
    public String displayName;

    public ConcessionItem(String name, int price, String description, int amount, int level, String displayName) {
        this.name = name;
        this.price = price;
        this.displayName = displayName;
    }
}

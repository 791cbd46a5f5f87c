/*
 * A resource listing: internal name, display name, price and price change, all set once by the
 * constructor.
 */
package com.michael.business_tycoon_money_rush.classes;

public class ResourceItem {
    public String name;
    public int price;
    public int price_change;
    public String displayName;

    public ResourceItem(String name, int price, int price_change, int amount, String category, String displayName) {
        this.name = name;
        this.price = price;
        this.price_change = price_change;
        this.displayName = displayName;
    }
}

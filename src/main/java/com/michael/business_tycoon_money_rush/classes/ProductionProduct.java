/*
 * A product's name, its price and the material stats (ResourceStat) it is built from, held as
 * given.
 */
package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

public class ProductionProduct {
    public String name;
    public int price;
    public ArrayList<ResourceStat> stats;

    public ProductionProduct(String name, int price, ArrayList<ResourceStat> stats) {
        this.name = name;
        this.price = price;
        this.stats = stats;
    }
}

package com.michael.business_tycoon_money_rush.classes;

/**
 * An amount of a resource that a product or mega project needs.
 */
public class ProductionReq {
    public String name;
    public int amount;
    public int image;
}

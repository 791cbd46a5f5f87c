package com.michael.business_tycoon_money_rush.classes;

/**
 * Another player's company, as the server lists it.
 */
public class WorldCompany {
    public int id;
    public String name;
}

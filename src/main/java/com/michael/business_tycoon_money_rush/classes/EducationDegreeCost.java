/*
 * Plain holder for a degree's price in coins and cash.
 */
package com.michael.business_tycoon_money_rush.classes;

public class EducationDegreeCost {
    public int coins;
    public int cash;
}

/*
 * Holds one country's name only; it stays null until assigned.
 */
package com.michael.business_tycoon_money_rush.classes;

public class CountryData {
    public String name;
}

package com.michael.business_tycoon_money_rush.classes;

/**
 * Patriotism point rates of the war effort.
 */
public class WarDonation {

    /**
     * The smallest money donation; each one earns a patriotism point.
     */
    public static final int min_money_donation = 1000000;

    /**
     * Patriotism points a won attack earns.
     */
    public static final int points_per_attack = 5;
}

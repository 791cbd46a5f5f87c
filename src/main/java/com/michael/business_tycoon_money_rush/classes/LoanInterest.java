/*
 * A loan's interest rate in percent and its duration, both doubles.
 */
package com.michael.business_tycoon_money_rush.classes;

public class LoanInterest {
    public double rate_in_percent;
    public double duration;
}

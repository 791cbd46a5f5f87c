/*
 * A plain holder whose constructor copies its four arguments into public fields of the same names.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * An analytics record of virtual currency earned.
 */
public class VirtualCurrenyEarned {
    public String currency;
    /**
     * The amount is an int, so one record holds at most Integer.MAX_VALUE.
     */
    public int amount;
    public String item;
    public String source;

    public VirtualCurrenyEarned(String currency, int amount, String item, String source) {
        this.currency = currency;
        this.amount = amount;
        this.item = item;
        this.source = source;
    }
}

/*
 * A plain holder whose constructor copies its five arguments, in the same order, into public
 * fields of the same names.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * An analytics record of virtual currency spent.
 */
public class VirtualCurrenySpend {
    public String currency;
    /**
     * The amount is an int, so a single record cannot exceed Integer.MAX_VALUE.
     */
    public int amount;
    public String item;
    public String reason;
    public String category;

    public VirtualCurrenySpend(String currency, int amount, String item, String reason, String category) {
        this.currency = currency;
        this.amount = amount;
        this.item = item;
        this.reason = reason;
        this.category = category;
    }
}

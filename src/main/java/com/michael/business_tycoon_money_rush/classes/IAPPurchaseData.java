/*
 * What one purchase granted: gold coins, cash and a source, each set once by the constructor.
 */
package com.michael.business_tycoon_money_rush.classes;

public class IAPPurchaseData {
    public int gold_coins_earned;
    public long cash_earned;
    /**
     * A plain int, with no named values defined here.
     */
    public int source;

    public IAPPurchaseData(int gold_coins_earned, long cash_earned, int source) {
        this.gold_coins_earned = gold_coins_earned;
        this.cash_earned = cash_earned;
        this.source = source;
    }
}

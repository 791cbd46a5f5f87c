/*
 * Plain data for a sale offer: coins, money, price and its localized text.
 */
package com.michael.business_tycoon_money_rush.classes;

public class Sale {
    public int coins;
    public long money;
    public int price;
    public String localized_price;
}

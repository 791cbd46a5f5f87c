package com.michael.business_tycoon_money_rush.classes;

/**
 * A subsidiary of AppResources.fillInvestments' catalogue. The project holds no code that reads an
 * item's values, so none is kept.
 */
public class InvestmentItem {
    public InvestmentItem(String name, String description, long upgrade_price, int level, int type, int income, boolean premium) {
    }
}

/*
 * A bean pairing a count of properties with a market-share description and a revenue bonus
 * percentage-free int. Its fields start at 0 and null until their setters run, and nothing is
 * derived or checked.
 */
package com.michael.business_tycoon_money_rush.classes;

public class PropertiesMarketShare {
    private int properties_num;
    private String market_share_desc;
    private int revenues_bonus;

    public int getProperties_num() {
        return properties_num;
    }

    public void setProperties_num(int properties_num) {
        this.properties_num = properties_num;
    }

    public void setMarket_share_desc(String market_share_desc) {
        this.market_share_desc = market_share_desc;
    }

    public int getRevenues_bonus() {
        return revenues_bonus;
    }

    public void setRevenues_bonus(int revenues_bonus) {
        this.revenues_bonus = revenues_bonus;
    }
}

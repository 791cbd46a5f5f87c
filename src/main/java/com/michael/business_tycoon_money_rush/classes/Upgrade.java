package com.michael.business_tycoon_money_rush.classes;

/**
 * A gold-coins upgrade; the money boosts carry their cash in money_reward.
 */
public class Upgrade {
    public int price;
    public int type;
    public long money_reward;
    public String displayName;
    public String displayDesc;

    public Upgrade(String name, int price, String desc, int type, long money_reward, String displayName, String displayDesc) {
        this.price = price;
        this.type = type;
        this.money_reward = money_reward;
        this.displayName = displayName;
        this.displayDesc = displayDesc;
    }
}

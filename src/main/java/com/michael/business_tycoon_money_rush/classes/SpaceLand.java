/*
 * A space destination's name, its expedition cost in cash and in coins, and its distance as text,
 * set once by the constructor.
 */
package com.michael.business_tycoon_money_rush.classes;

public class SpaceLand {
    public String name;
    public long cash_cost;
    public int coins_cost;
    public String distance;

    public SpaceLand(String name, String desc, int image, long expedition_time, long cash_cost, int level, int coins_cost, String distance) {
        this.name = name;
        this.cash_cost = cash_cost;
        this.coins_cost = coins_cost;
        this.distance = distance;
    }
}

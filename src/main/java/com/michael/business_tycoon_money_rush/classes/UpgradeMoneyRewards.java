/*
 * Holds three cash reward amounts as longs, from small to large.
 */
package com.michael.business_tycoon_money_rush.classes;

public class UpgradeMoneyRewards {
    public long small_reward;
    public long medium_reward;
    public long large_rewward;
}

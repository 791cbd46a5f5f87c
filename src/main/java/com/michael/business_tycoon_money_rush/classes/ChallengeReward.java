package com.michael.business_tycoon_money_rush.classes;

/**
 * A trade challenge tier: reaching req wins money_reward and coins_reward.
 */
public class ChallengeReward {
    public String name;
    public int req;
    public long money_reward;
    public int coins_reward;

    public ChallengeReward(String name, int type, int req, long money_reward, int coins_reward) {
        this.name = name;
        this.req = req;
        this.money_reward = money_reward;
        this.coins_reward = coins_reward;
    }
}

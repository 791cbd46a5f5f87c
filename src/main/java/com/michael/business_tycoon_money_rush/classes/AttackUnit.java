package com.michael.business_tycoon_money_rush.classes;

/**
 * An entry of the older attack list (AppResources.fillAttack). Its ids follow the older attack
 * types, not ArmyAttack's.
 */
public class AttackUnit {
    public String name;
    public int attack_type;
    public int strength;
    public int required_power;
    public int is_steal;
    public int gold_coins_cost;

    public AttackUnit(String name, int attack_type, int strength, int required_power, int is_steal, int gold_coins_cost) {
        this.name = name;
        this.attack_type = attack_type;
        this.strength = strength;
        this.required_power = required_power;
        this.is_steal = is_steal;
        this.gold_coins_cost = gold_coins_cost;
    }
}

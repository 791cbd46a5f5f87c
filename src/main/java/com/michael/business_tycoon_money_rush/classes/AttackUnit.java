package com.michael.business_tycoon_money_rush.classes;

/**
 * An entry of the older attack list (AppResources.fillAttack). Its ids follow the older attack
 * types, not ArmyAttack's. Nothing in the project reads an entry's values, so none is kept.
 */
public class AttackUnit {
    public AttackUnit(String name, int attack_type, int strength, int required_power, int is_steal, int gold_coins_cost) {
    }
}

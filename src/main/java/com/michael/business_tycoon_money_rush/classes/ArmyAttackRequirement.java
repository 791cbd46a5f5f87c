package com.michael.business_tycoon_money_rush.classes;

/**
 * One condition of an attack: a unit count (type 0, unit_id), or ground (1) or air (2) attack
 * power, with unit_id -1. Nothing in the project reads a requirement's values, so none is kept.
 */
public class ArmyAttackRequirement {
    public ArmyAttackRequirement(int type, int unit_id, int amount, String desc) {
    }
}

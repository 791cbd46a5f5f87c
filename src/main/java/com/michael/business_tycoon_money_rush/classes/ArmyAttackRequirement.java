package com.michael.business_tycoon_money_rush.classes;

/**
 * One condition of an attack: a unit count (type 0, unit_id), or ground (1) or air (2) attack
 * power, with unit_id -1.
 */
public class ArmyAttackRequirement {
    public int type;
    public int unit_id;
    public int amount;
    public String desc;

    public ArmyAttackRequirement(int type, int unit_id, int amount, String desc) {
        this.type = type;
        this.unit_id = unit_id;
        this.amount = amount;
        this.desc = desc;
    }
}

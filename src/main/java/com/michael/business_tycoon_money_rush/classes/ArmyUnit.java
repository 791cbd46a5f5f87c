/*
 * Holds one army unit's catalogue data and the amount owned. The full constructor fills every
 * field. The two short ones set only id and name (plus own), leaving power and the other strings
 * null, numbers 0 and flags false; ArmyAttacksManager builds participating unit lists this way,
 * since only id and name are read there. toString prints just name, enabled and premium.
 */
package com.michael.business_tycoon_money_rush.classes;

public class ArmyUnit {

    public int id;
    public String name;
    public ArmyPower power;
    public int level;
    public int image_id;

    public int cost;
    public int max_purchase;
    public int level_to_unlock;
    public int maintainanceCost;
    public boolean enabled;
    public boolean premium;

    public String displayName;
    public String mainFunctionDisplayName;

    /**
     * Set by the full and three-argument constructors; the two-argument one leaves it at 0.
     */
    public int own;

    public String main_function;

    public ArmyUnit(int id, String name, String main_function, ArmyPower power, int level, int image_id, int own, int cost, int max_purchase, int level_to_unlock, int maintainanceCost, boolean enabled, boolean premium, String displayName, String mainFunctionDisplayName) {
        this.id = id;
        this.name = name;
        this.main_function = main_function;
        this.power = power;
        this.level = level;
        this.image_id = image_id;
        this.own = own;
        this.cost = cost;
        this.max_purchase = max_purchase;
        this.level_to_unlock = level_to_unlock;
        this.maintainanceCost = maintainanceCost;
        this.enabled = enabled;
        this.premium = premium;
        this.displayName = displayName;
        this.mainFunctionDisplayName = mainFunctionDisplayName;
    }

    public ArmyUnit(int id, String name){
        this.id = id;
        this.name = name;
    }

    public ArmyUnit(int id, String name, int own){
        this.id = id;
        this.name = name;
        this.own = own;
    }

    @Override
    public String toString() {
        return "ArmyUnit{" +
                "name='" + name + '\'' +
                ", enabled=" + enabled +
                ", premium=" + premium +
                '}';
    }
}

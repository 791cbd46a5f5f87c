/*
 * Describes one kind of attack and computes how strong it would be with the player's current army.
 * Each instance holds an id from the constants below, display text, costs and the units that may
 * take part. getAttackPower sums those units' powers from the Army singleton, adds an upgrade
 * bonus, then picks the air or ground attack figure by id. getParticipatingUnitsStr joins the unit
 * names for display.
 */
package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;
import java.util.List;

public class ArmyAttack {

    /**
     * Same value as ArmyAttacksManager.ATTACK_ACTIONS_COST, which is what init passes as each
     * attack's actions_cost.
     */
    public static final int ATTACK_ACTIONS_COST = 5;

    /**
     * Ids run from 1 to 12 with no gaps and are matched in getAttackType, getAttackPower and
     * ArmyAttacksManager lookups, so each must stay unique.
     */
    public static final int ARTILLERY_BARRAGE_ID = 2;
    public static final int MISSILES_ATTACK_ID = 1;
    public static final int DESTROY_TRTANSPORT_ID = 3;
    public static final int DESTROY_BUSINESS_ID = 4;
    public static final int DESTROY_RESOURCES_ID = 5;
    public static final int STEAL_MONEY_ID = 6;
    public static final int ENEMY_RECON_ID = 7;
    public static final int HEACKING_ID = 9;
    public static final int STEAL_RESOURCES_ID = 8;
    public static final int AIR_STRIKE_ID = 10;
    public static final int ALL_OUT_ATTACK_ID = 11;
    public static final int NAVAL_BOMBARDMENT = 12;


    public int id;
    public int imageID;
    public String name;
    public String desc;
    public int requiredLevel;
    public List<ArmyAttackRequirement> requirementList;
    public int attackPoints;
    /**
     * getAttackPower reads only each unit's id and getParticipatingUnitsStr only its name; owned
     * amounts and power come from Army by id. Several attacks can hold the same list object, so
     * changing it changes all of them.
     */
    public ArrayList<ArmyUnit> participatingUnits;
    public String defendingUnits;
    public String attackGif;
    public int actions_cost;
    public int coins_cost;
    public String locName;
    public String locDesc;

    public static final int ATTACK_TYPE_GROUND = 0;
    public static final int ATTACK_TYPE_AIR = 1;

    /**
     * Only AIR_STRIKE_ID counts as air; every other id, unknown ones included, is ground. This
     * decides which upgrade bonus getAttackPower applies.
     */
    public int getAttackType(){
        return this.id == AIR_STRIKE_ID ? ATTACK_TYPE_AIR : ATTACK_TYPE_GROUND;
    }


    /**
     * Both lists are stored as given, so later edits to the caller's lists show up in this attack.
     */
    public ArmyAttack(int id, int imageID, String name, String desc, int requiredLevel, List<ArmyAttackRequirement> requirementList, int attackPoints, ArrayList<ArmyUnit> participatingUnits, String defendingUnits, String attackGif, int actions_cost, int coins_cost, String locName, String locDesc, String locDescDe) {
        this.id = id;
        this.imageID = imageID;
        this.name = name;
        this.desc = desc;
        this.requiredLevel = requiredLevel;
        this.requirementList = requirementList;
        this.attackPoints = attackPoints;
        this.participatingUnits = participatingUnits;
        this.defendingUnits = defendingUnits;
        this.attackGif = attackGif;
        this.actions_cost = actions_cost;
        this.coins_cost = coins_cost;
        this.locName = locName;
        this.locDesc = locDesc;
    }

    public  int getID(){
        return id;
    }

    /**
     * Builds "A,B,C," and then cuts the trailing comma with substring. The list needs at least one
     * unit: when it is empty, ret is "" and substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    public String getParticipatingUnitsStr(){
        String ret = "";
        for (ArmyUnit unit: participatingUnits){
            ret += unit.name + ",";
        }
        return ret.substring(0, ret.length() - 1);
    }

    public ArrayList<ArmyUnit> getParticipatingUnits(){
        return participatingUnits;
    }

    /**
     * Units the player owns none of add nothing. Each owned unit's per-unit power is multiplied by
     * the owned amount and added to all four totals; for example, 20 units with 15 ground attack
     * add 300.
     */
    public AttackPower getAttackPower(){
        ArmyPower totalPower = new ArmyPower();
        AttackPower attackPower = new AttackPower();

        Army army = Army.getInstance();

        for (ArmyUnit unit: participatingUnits){
            int amount = army.getUnitAmountById(unit.id);
            if (amount > 0){
                ArmyPower unitPower = army.getUnitPowerById(unit.id);
                totalPower.g_defence += unitPower.g_defence * amount;
                totalPower.g_attack += unitPower.g_attack * amount;
                totalPower.a_defence += unitPower.a_defence * amount;
                totalPower.a_attack += unitPower.a_attack * amount;
            }
        }

        // Each upgrade level adds 5% of the summed attack: level 2 on 1000 ground attack gives a
        // bonus of 100, for 1100. An attack is either air or ground, so at most one of these two
        // blocks runs, and bonusPower keeps its default when the matching upgrade level is 0.
        if (getAttackType() == ATTACK_TYPE_GROUND && Army.getInstance().ground_upgrade_lvl > 0){
            long bonus = (long)(((5 * Army.getInstance().ground_upgrade_lvl) * totalPower.g_attack) / 100);
            totalPower.g_attack += bonus;
            attackPower.bonusPower = bonus;
        }

        if (getAttackType() == ATTACK_TYPE_AIR && Army.getInstance().air_upgrade_lvl > 0){
            long bonus = (long) (((5 * Army.getInstance().air_upgrade_lvl) * totalPower.a_attack) / 100);
            totalPower.a_attack += bonus;
            attackPower.bonusPower = bonus;
        }

        // Only AIR_STRIKE_ID reads air attack; the rest read ground attack.
        switch (id){
            // Every id from 1 to 12 has a case; any other id leaves totalPower at AttackPower's
            // default, although bonusPower may already be set.
            case MISSILES_ATTACK_ID:
                attackPower.totalPower = totalPower.g_attack;
                break;
            case ARTILLERY_BARRAGE_ID:
                attackPower.totalPower = totalPower.g_attack;
                break;
            case DESTROY_TRTANSPORT_ID:
                attackPower.totalPower = totalPower.g_attack;
                break;
            case DESTROY_BUSINESS_ID:
                attackPower.totalPower = totalPower.g_attack;
                break;
            case DESTROY_RESOURCES_ID:
                attackPower.totalPower = totalPower.g_attack;
                break;
            case STEAL_MONEY_ID:
                attackPower.totalPower = totalPower.g_attack;
                break;
            case ENEMY_RECON_ID:
                attackPower.totalPower = totalPower.g_attack;
                break;
            case HEACKING_ID:
                attackPower.totalPower = totalPower.g_attack;
                break;
            case STEAL_RESOURCES_ID:
                attackPower.totalPower = totalPower.g_attack;
                break;
            case AIR_STRIKE_ID:
                attackPower.totalPower = totalPower.a_attack;
                break;
            case NAVAL_BOMBARDMENT:
                attackPower.totalPower = totalPower.g_attack;
                break;
            case ALL_OUT_ATTACK_ID:
                attackPower.totalPower = totalPower.g_attack;
                break;

        }

        return attackPower;
    }
}

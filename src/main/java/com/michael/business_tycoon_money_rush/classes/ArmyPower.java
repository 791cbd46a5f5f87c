/*
 * Holds four public int strengths, set together by the four-argument constructor or left at 0 by
 * the empty one.
 */
package com.michael.business_tycoon_money_rush.classes;

public class ArmyPower {
    public int g_attack;
    public int g_defence;
    public int a_defence;
    public int a_attack;

    public ArmyPower() {
    }

    /**
     * Mind the order: the two defences sit between the attacks, with a_defence before a_attack.
     */
    public ArmyPower(int g_attack, int g_defence, int a_defence, int a_attack) {
        this.g_attack = g_attack;
        this.g_defence = g_defence;
        this.a_defence = a_defence;
        this.a_attack = a_attack;
    }
}

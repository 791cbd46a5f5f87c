/*
 * Keeps ten int trend values, one per concession field, each behind its own getter and setter.
 * Nothing checks the range, so a trend can be negative or above 100. The object is mutable, so a
 * change made through a setter is seen by every holder of the same instance.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * The current trend, in percent, of each concession field.
 */
public class ConcessionsTrend {
    /**
     * Field names keep their underscores, and the accessor names follow them, as in
     * getAir_transportation and setSpace_con.
     */
    private int commerce;
    private int leisure;
    private int air_transportation;
    private int sea_transportation;
    private int real_estate;
    private int war;
    private int space_con;
    private int robotics;
    private int nuclear;
    private int advanced_war;

    /**
     * All ten arguments are ints, so swapping two still compiles. Callers must pass them in field
     * order: commerce, leisure, air_transportation, sea_transportation, real_estate, war,
     * space_con, robotics, nuclear, advanced_war.
     */
    public ConcessionsTrend(int commerce, int leisure, int air_transportation, int sea_transportation, int real_estate, int war, int space_con, int robotics, int nuclear, int advanced_war) {
        this.commerce = commerce;
        this.leisure = leisure;
        this.air_transportation = air_transportation;
        this.sea_transportation = sea_transportation;
        this.real_estate = real_estate;
        this.war = war;
        this.space_con = space_con;
        this.robotics = robotics;
        this.nuclear = nuclear;
        this.advanced_war = advanced_war;
    }

    /**
     * Each getter returns the stored value as is, and each setter overwrites it with no clamping
     * or derivation.
     */
    public int getCommerce() {
        return commerce;
    }

    public void setCommerce(int commerce) {
        this.commerce = commerce;
    }

    public int getLeisure() {
        return leisure;
    }

    public void setLeisure(int leisure) {
        this.leisure = leisure;
    }

    public int getAir_transportation() {
        return air_transportation;
    }

    public void setAir_transportation(int air_transportation) {
        this.air_transportation = air_transportation;
    }

    public int getSea_transportation() {
        return sea_transportation;
    }

    public void setSea_transportation(int sea_transportation) {
        this.sea_transportation = sea_transportation;
    }

    public int getReal_estate() {
        return real_estate;
    }

    public void setReal_estate(int real_estate) {
        this.real_estate = real_estate;
    }

    public int getWar() {
        return war;
    }

    public void setWar(int war) {
        this.war = war;
    }

    public int getSpace_con() {
        return space_con;
    }

    public void setSpace_con(int space_con) {
        this.space_con = space_con;
    }

    public int getRobotics() {
        return robotics;
    }

    public void setRobotics(int robotics) {
        this.robotics = robotics;
    }

    public int getNuclear() {
        return nuclear;
    }

    public void setNuclear(int nuclear) {
        this.nuclear = nuclear;
    }

    public int getAdvanced_war() {
        return advanced_war;
    }

    public void setAdvanced_war(int advanced_war) {
        this.advanced_war = advanced_war;
    }
}

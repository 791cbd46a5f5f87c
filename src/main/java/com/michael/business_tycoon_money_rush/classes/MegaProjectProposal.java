/*
 * Bundles one country's proposal for a mega project: money, brand and patriotisam amounts plus two
 * army unit types with their amounts. relation_points is set by neither constructor and so starts
 * at 0.
 */
package com.michael.business_tycoon_money_rush.classes;

public class MegaProjectProposal {
    String country;
    long money;
    long brand;
    long patriotisam;
    int army_unit_id_one;
    int army_unit_amount_one;
    int army_unit_id_two;
    int army_unit_amount_two;
    int relation_points;

    public MegaProjectProposal(String country, long money, long brand, long patriotisam,
                               int army_unit_id_one, int army_unit_amount_one, int army_unit_id_two, int army_unit_amount_two) {
        this.country = country;
        this.money = money;
        this.brand = brand;
        this.patriotisam = patriotisam;
        this.army_unit_id_one = army_unit_id_one;
        this.army_unit_amount_one = army_unit_amount_one;
        this.army_unit_id_two = army_unit_id_two;
        this.army_unit_amount_two = army_unit_amount_two;
    }

    /**
     * Leaves every field at its default: null country and zero amounts.
     */
    public MegaProjectProposal(){

    }
}

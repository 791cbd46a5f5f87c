package com.michael.business_tycoon_money_rush.classes;

/**
 * An offer of unit_num units, each worth unit_val and earning cycle_rev per cycle.
 */
public class UnitCycleRev {
    public String unit_name;
    public long unit_val;
    public int cycle_rev;
    public int unit_num;

    public UnitCycleRev(String unit_name, long unit_val, int cycle_rev, int unit_num) {
        this.unit_name = unit_name;
        this.unit_val = unit_val;
        this.cycle_rev = cycle_rev;
        this.unit_num = unit_num;
    }
}

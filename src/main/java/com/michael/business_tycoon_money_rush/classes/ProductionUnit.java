/*
 * A production unit's name, id, tech level, the resource requirements (ProductionReq) it needs,
 * the amount held, its level and the string enabled_key. It is a plain holder whose fields are
 * filled once by its constructor.
 */
package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

public class ProductionUnit {
    public String name;
    public int id;
    public int tech_level;
    public ArrayList<ProductionReq> reqs;
    public long amount;
    public int level;
    public String enabled_key;

    public ProductionUnit(String name, int id, int tech_level, ArrayList<ProductionReq> reqs, long amount, int image, int level, String enabled_key, String displayName) {
        this.name = name;
        this.id = id;
        this.tech_level = tech_level;
        this.reqs = reqs;
        this.amount = amount;
        this.level = level;
        this.enabled_key = enabled_key;
    }
}

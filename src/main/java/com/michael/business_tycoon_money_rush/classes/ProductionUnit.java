package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

public class ProductionUnit {
    public String name;
    public int id;
    public long amount;

    public ProductionUnit(String name, int id, int tech_level, ArrayList<ProductionReq> reqs, long amount, int image, int level, String enabled_key, String displayName) {
        this.name = name;
        this.id = id;
        this.amount = amount;
    }
}

/*
 * Holds one mega project's definition and counters as public fields, all set once by the
 * constructor: display and localized text, image, construction length, production requirements,
 * level and tech gates, money cost, how many may be built and how many are done. The two flags
 * mark brand or military projects.
 */
package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

public class MegaProject {

    public String name;
    public String desc;
    public int image_id;
    public long const_length;
    public ArrayList<ProductionReq> requiremenets;
    public int min_level;
    public int max_amount;
    public int prod_tech_req;
    public String key;
    public long money_cost;
    public int projects_completed;
    public String locName;
    public String locDesc;
    public boolean is_brand_proj = false;
    public boolean is_military_proj = false;

    public MegaProject(String name, String desc, int image_id, long const_length,
                       ArrayList<ProductionReq> requiremenets, int min_level,
                       int max_amount, int prod_tech_req, String key, long money_cost,
                       int projects_completed, String locName, String locDesc,boolean is_brand_proj,boolean is_military_proj) {
        this.name = name;
        this.desc = desc;
        this.image_id = image_id;
        this.const_length = const_length;
        // The list reference is stored as given, so later changes to the caller's list show up
        // here.
        this.requiremenets = requiremenets;
        this.min_level = min_level;
        this.max_amount = max_amount;
        this.prod_tech_req = prod_tech_req;
        this.key = key;
        this.money_cost = money_cost;
        this.projects_completed = projects_completed;
        this.locName = locName;
        this.locDesc = locDesc;
        this.is_brand_proj = is_brand_proj;
        this.is_military_proj = is_military_proj;
    }
}

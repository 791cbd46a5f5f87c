/*
 * Extends the shared question record with a list of ProductionProduct entries and a resources
 * price kept as text, both public and set after construction.
 */
package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

public class BusinessProductionProfitabilityQuestion extends BusinessQuestion {

    public  ArrayList<ProductionProduct> products;

    public String resources_price_str;


    public  BusinessProductionProfitabilityQuestion(){


    }




}

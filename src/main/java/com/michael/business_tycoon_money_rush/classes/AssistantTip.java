/*
 * Pairs a tip's text with a flag saying whether the tip can be clicked.
 */
package com.michael.business_tycoon_money_rush.classes;

public class AssistantTip {
    public String tip;
    public boolean clickable;

    public AssistantTip(String tip, int tip_num, boolean clickable) {
        this.tip = tip;
        this.clickable = clickable;
    }
}

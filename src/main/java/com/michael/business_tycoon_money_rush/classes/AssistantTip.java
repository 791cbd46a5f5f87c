package com.michael.business_tycoon_money_rush.classes;

public class AssistantTip {
    public String tip;
    public int tip_num;
    public boolean clickable;

    public AssistantTip(String tip, int tip_num, boolean clickable) {
        this.tip = tip;
        this.tip_num = tip_num;
        this.clickable = clickable;
    }
}

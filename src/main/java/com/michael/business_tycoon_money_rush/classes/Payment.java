/*
 * Plain data holder for one in-app payment: the buying company's id and name, the amount, the
 * player's level and app entrance count, and the date as text, all set by the constructor.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * An in-app payment as reported to the server.
 */
public class Payment {
    public int company_id;
    public String company_name;
    public int amount;
    public int level;
    public int app_entrance_counter;
    public String date;

    public Payment(int company_id, String company_name, int amount, int level, int app_entrance_counter, String date) {
        this.company_id = company_id;
        this.company_name = company_name;
        this.amount = amount;
        this.level = level;
        this.app_entrance_counter = app_entrance_counter;
        this.date = date;
    }
}

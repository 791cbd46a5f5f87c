/*
 * Holds one news entry, whose read flag is stored in shared preferences under "news_" plus its id.
 * That flag survives restarts, and entries with the same id share it.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.content.SharedPreferences;

public class NewsItem {
    public int id,attacking_company_id;
    public String type,title,description,result,effect,date_time;
    public boolean isRead = false;
    public NewsItem(int id,String type,String title,String description,String result,String effect,String date_time){
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        this.result = result;
        this.effect = effect;
        this.date_time = date_time;
        SharedPreferences sp = AppResources.getSharedPrefs();
        // The read state is loaded from preferences when the item is built.
        this.isRead = sp.getBoolean("news_" + this.id,false);
    }

    public void setAttacking_company_id(int attacking_company_id) {
        this.attacking_company_id = attacking_company_id;
    }

    public void setAsRead() {
        SharedPreferences sp = AppResources.getSharedPrefs();
        // Only the stored flag is written; this object's isRead field keeps its old value.
        sp.edit().putBoolean("news_" + this.id,true).apply();
    }
}

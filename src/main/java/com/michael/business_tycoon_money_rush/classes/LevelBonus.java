package com.michael.business_tycoon_money_rush.classes;

import android.graphics.drawable.Drawable;

/**
 * One level-up reward. The flags tell how it is granted: an army unit or upgrade, a media campaign,
 * or a boolean, int or long preference under sp_item_name increased by amount.
 */
public class LevelBonus {
    public String name;
    public String sp_item_name;
    public int amount;
    public boolean is_boolean_key_val;
    public String info;
    public String field;
    public Drawable image;
    public boolean is_int_sp;
    public boolean is_long_sp;

    public int sp_val_defualt;
    public boolean is_army_unit;
    public int army_id;
    public boolean is_army_upgrades_type;
    public boolean is_media_campaign;

    public LevelBonus(String name, String sp_item_name, int amount, boolean is_boolean_key_val, String info, String field, Drawable image, boolean is_int_sp, boolean is_long_sp) {
        this.name = name;
        this.sp_item_name = sp_item_name;
        this.amount = amount;
        this.is_boolean_key_val = is_boolean_key_val;
        this.info = info;
        this.field = field;
        this.image = image;
        this.is_int_sp = is_int_sp;
        this.is_long_sp = is_long_sp;
    }
}

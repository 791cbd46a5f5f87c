/*
 * Holds one selling site's product prices as public int fields, with site_id telling the sites
 * apart. There are seventeen product prices, one per field after site_id, and the constructor
 * copies each argument into the same-named field in order.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * What one selling site pays for each product.
 */
public class SiteProductsPrices {
    public int site_id;
    public int spa_products_price;
    public int silverware_price;
    public int remote_control_price;
    public int gold_platted_watch_price;
    public int furniture_price;
    public int camera_price;
    public int diamonds_jewlery_price;
    public int gemstones_price;
    public int lxury_jewlery_price;
    public int computers_price;
    public int smarthphone_price;
    public int gaming_consols_price;
    public int family_cars_price;
    public int sport_cars_price;
    public int armored_cars_price;
    public int advanced_weapons_price;
    public int planes_price;

    /**
     * Eighteen int parameters in a fixed order. Because all share one type, swapping two arguments
     * still compiles and silently gives a price to the wrong product, so callers must follow the
     * order exactly.
     */
    public SiteProductsPrices(int site_id, int spa_products_price, int silverware_price, int remote_control_price, int gold_platted_watch_price, int furniture_price, int camera_price, int diamonds_jewlery_price, int gemstones_price, int lxury_jewlery_price, int computers_price, int smarthphone_price, int gaming_consols_price, int family_cars_price, int sport_cars_price, int armored_cars_price, int advanced_weapons_price, int planes_price) {
        this.site_id = site_id;
        this.spa_products_price = spa_products_price;
        this.silverware_price = silverware_price;
        this.remote_control_price = remote_control_price;
        this.gold_platted_watch_price = gold_platted_watch_price;
        this.furniture_price = furniture_price;
        this.camera_price = camera_price;
        this.diamonds_jewlery_price = diamonds_jewlery_price;
        this.gemstones_price = gemstones_price;
        this.lxury_jewlery_price = lxury_jewlery_price;
        this.computers_price = computers_price;
        this.smarthphone_price = smarthphone_price;
        this.gaming_consols_price = gaming_consols_price;
        this.family_cars_price = family_cars_price;
        this.sport_cars_price = sport_cars_price;
        this.armored_cars_price = armored_cars_price;
        this.advanced_weapons_price = advanced_weapons_price;
        this.planes_price = planes_price;
    }
}

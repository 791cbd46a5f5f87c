/*
 * A campaign catalogue entry whose public fields are filled once by the constructor from six of
 * its seven arguments.
 */
package com.michael.business_tycoon_money_rush.classes;

public class CampaignItem {
    public String name;
    public String description;
    public int min_level;
    public String title;
    /**
     * An int, so it carries an identifier rather than a picture object.
     */
    public int image;
    public String special_item_key;

    public CampaignItem(String name, int cost, String description, int min_level, String title, int image, String special_item_key) {
        this.name = name;
        this.description = description;
        this.min_level = min_level;
        this.title = title;
        this.image = image;
        this.special_item_key = special_item_key;
    }
}

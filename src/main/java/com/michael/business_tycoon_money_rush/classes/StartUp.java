/*
 * Holds a start-up's name, invested and earned amounts, image, country code and id. Only earned
 * has a setter, so it is the one value that can change after construction.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * A start-up of one type in one country. id is its index over all countries.
 */
public class StartUp {
    private String name;
    private long invested;
    private long earned;
    private int imageId;
    private String countryCode;
    private int id;

    public StartUp(String name, int type, long invested, long earned, int imageId, String desc, String countryCode, int id, String displayName, String displayDesc) {
        this.name = name;
        this.invested = invested;
        this.earned = earned;
        this.imageId = imageId;
        this.countryCode = countryCode;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getInvested() {
        return invested;
    }

    public long getEarned() {
        return earned;
    }

    /**
     * Replaces the earned amount rather than adding to it, so callers pass the new total.
     */
    public void setEarned(long earned) {
        this.earned = earned;
    }

    public int getImageId() {
        return imageId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getId() {
        return id;
    }
}

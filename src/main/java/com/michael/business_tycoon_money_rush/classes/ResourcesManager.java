/*
 * A lazily created singleton that answers two lookups by resource name. The held amount is read
 * from the prefs through AppResources' key mapping, and the current price is read from
 * AppResources' static price fields, so neither value is stored in this object.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * The player's stock of the natural resources, kept in the game's prefs under the keys
 * AppResources.getKeyByResourceName gives, and their current market prices.
 */
public class ResourcesManager {

    private static ResourcesManager instance;

    /**
     * In-memory copies that the code writing these stocks keeps beside the prefs.
     */
    public int resource_oil, resource_platinum, resource_palladium, resource_iridium;

    public static ResourcesManager getInstance() {
        if (instance == null) {
            instance = new ResourcesManager();
        }
        return instance;
    }

    /**
     * Reads the int stored under the name's key, so a resource the player has never held gives 0.
     */
    public int getAmountByResourceName(String resource_name) {
        return AppResources.getSharedPrefs().getInt(AppResources.getKeyByResourceName(resource_name), 0);
    }

    /**
     * Matches the exact English names, case included, so "salt" finds no case and falls through to
     * 0. Since this is a switch on a String, a null name throws NullPointerException.
     */
    public long getPriceByResourceName(String resource_name) {
        switch (resource_name) {
            case "Salt":
                return AppResources.resource_salt_price;
            case "Iron":
                return AppResources.resource_iron_price;
            case "Aluminum":
                return AppResources.resource_aluminum_price;
            case "Copper":
                return AppResources.resource_copper_price;
            case "Silver":
                return AppResources.resource_silver_price;
            case "Oil":
                return AppResources.resource_oil_price;
            case "Gold":
                return AppResources.resource_gold_price;
            case "Diamonds":
                return AppResources.resource_diamonds_price;
            case "Gems":
                return AppResources.resource_gems_price;
            case "Platinum":
                return AppResources.resource_platinum_price;
            case "Palladium":
                return AppResources.resource_palladium_price;
            case "Iridium":
                return AppResources.resource_iridium_price;
        }
        return 0;
    }
}

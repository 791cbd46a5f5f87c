package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

/**
 * Singleton of the resolutions (laws) the national congress is voting on, from level 6.
 */
public class ResolutionsManager {

    private static ResolutionsManager instance = null;

    private ArrayList<Object> resolutions;

    public static ResolutionsManager getInstance() {
        if (instance == null) {
            instance = new ResolutionsManager();
        }
        return instance;
    }

    private ResolutionsManager() {}

    /**
     * getResolutions stays null until this runs. Calling it again keeps the resolutions already
     * listed.
     */
    public void init() {
        if (resolutions == null) {
            resolutions = new ArrayList<>();
        }
    }

    public ArrayList<Object> getResolutions() {
        return resolutions;
    }
}

package com.michael.business_tycoon_money_rush.classes;

/**
 * Singleton that keeps the user's segment (the kind of campaign that brought the user) in shared
 * preferences.
 */
public class SegmantaionManager {

    public static final String SEGEMENT_ROI = "roi";
    public static final String SEGEMENT_CPI = "cpi";
    private static final String USER_SEGMENT_KEY = "user_segment";

    private static SegmantaionManager instance = null;

    public static SegmantaionManager getInstance() {
        if (instance == null) {
            instance = new SegmantaionManager();
        }
        return instance;
    }

    private SegmantaionManager() {}

    public void setUserSegement(String segment) {
        AppResources.getSharedPrefs().edit().putString(USER_SEGMENT_KEY, segment).apply();
    }
}

package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

/**
 * Singleton of the national congress wars (from level 6) and of the player's patriotism points,
 * which are kept in shared preferences.
 */
public class WarsManager {

    /**
     * Int counter of the wars won, read by the war missions.
     */
    public static final String WARS_WINS_KEY = "wars_wins";
    private static final String PATRIOTISM_POINTS_KEY = "patriotisam_points";

    private static WarsManager instance = null;

    public int patriotisam_points;

    private ArrayList<Object> ongoingWars;

    public static WarsManager getInstance() {
        if (instance == null) {
            instance = new WarsManager();
        }
        return instance;
    }

    private WarsManager() {
        patriotisam_points = AppResources.getSharedPrefs().getInt(PATRIOTISM_POINTS_KEY, 0);
    }

    /**
     * getOngoingWars stays null until this runs. Calling it again keeps the wars already listed.
     */
    public void init() {
        if (ongoingWars == null) {
            ongoingWars = new ArrayList<>();
        }
    }

    public ArrayList<Object> getOngoingWars() {
        return ongoingWars;
    }

    public int getPatriotisamPoints() {
        return patriotisam_points;
    }

    public void addToPatriotsmPoints(int points) {
        setPatriotsmPoints(patriotisam_points + points);
    }

    public void setPatriotsmPoints(int points) {
        patriotisam_points = points;
        AppResources.getSharedPrefs().edit().putInt(PATRIOTISM_POINTS_KEY, points).apply();
    }
}

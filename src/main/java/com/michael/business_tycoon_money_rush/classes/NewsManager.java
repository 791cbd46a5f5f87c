package com.michael.business_tycoon_money_rush.classes;

/**
 * Singleton that builds the game's news list once the saved game is loaded.
 */
public class NewsManager {

    private static NewsManager instance = null;

    public static NewsManager getInstance() {
        if (instance == null) {
            instance = new NewsManager();
        }
        return instance;
    }

    private NewsManager() {}

    public void init() {
        AppResources.fill_news();
    }
}

package com.michael.business_tycoon_money_rush.classes;

/**
 * Cloud save of the game's progress through the player's sign-in. Sign-in is not served here, so
 * the player is never signed in and nothing is saved or restored: the game's prefs stay the only
 * copy.
 */
public class ProgressSaveManager {

    private static ProgressSaveManager instance;

    public static ProgressSaveManager getInstance() {
        if (instance == null) {
            instance = new ProgressSaveManager();
        }
        return instance;
    }
}

package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;

/**
 * Singleton of the alliances competition: one competition a week, on server time, the next one
 * starting as the last one ends.
 */
public class AlliancesCompetitionManager {

    private static final long COMPETITION_LENGTH = 7 * 24 * 3600000L;

    private static AlliancesCompetitionManager instance = null;

    public static AlliancesCompetitionManager getInstance() {
        if (instance == null) {
            instance = new AlliancesCompetitionManager();
        }
        return instance;
    }

    private AlliancesCompetitionManager() {}

    public long getTimeLeftForAllianceCompetition() {
        return COMPETITION_LENGTH - ServerTimeManager.getInstance().getTime() % COMPETITION_LENGTH;
    }
}

package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

/**
 * Singleton catalogue of the units a rewarded video unlocks, per channel. A unit is unlocked when
 * its enabled key is true in shared preferences and the player has reached its level; the callers
 * check both.
 */
public class UnitForRVManager {

    private static final String UNIT_ENABLED_PREFIX = "rv_unit_enabled_";

    private static UnitForRVManager instance = null;

    public static UnitForRVManager getInstance() {
        if (instance == null) {
            instance = new UnitForRVManager();
        }
        return instance;
    }

    private UnitForRVManager() {}

    /**
     * Names must match those the business, transportation and mega project lists compare against.
     */
    public ArrayList<UnitForRV> getAllUnlockedUnits(int channel) {
        ArrayList<UnitForRV> units = new ArrayList<>();
        if (channel == UnitForRV.CHANNEL_BUSINESS) {
            units.add(createUnit("Electronics Shop", 2));
            units.add(createUnit("Sports Shop", 2));
            units.add(createUnit("Bowling Alley", 3));
            units.add(createUnit("SkyScraper", 4));
        } else if (channel == UnitForRV.CHANNEL_TRANSPORT) {
            units.add(createUnit("VIP Limousines", 2));
            units.add(createUnit("Tram Transport", 3));
            units.add(createUnit("Yacht", 3));
            units.add(createUnit("Traveling Helicopter", 4));
        } else if (channel == UnitForRV.CHANNEL_MEGA_PROJECTS) {
            units.add(createUnit("Amusement Park", ProductionManager.LEVEL_FOR_MEGA_PROJECTS + 1));
            units.add(createUnit("Aircraft Carrier", ProductionManager.LEVEL_FOR_MEGA_PROJECTS + 2));
        }
        return units;
    }

    private UnitForRV createUnit(String name, int levelAvailable) {
        UnitForRV unit = new UnitForRV();
        unit.name = name;
        unit.level_available = levelAvailable;
        unit.unit_enabled_key = UNIT_ENABLED_PREFIX + name;
        return unit;
    }
}

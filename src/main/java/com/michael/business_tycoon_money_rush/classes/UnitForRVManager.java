package com.michael.business_tycoon_money_rush.classes;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.interfaces.IListViewUpdated;
import com.michael.business_tycoon_money_rush.interfaces.IRewardedListener;
import com.michael.business_tycoon_money_rush.screens.ExtraMain;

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

    /**
     * Adds to the list one button per unit of the channel that the player's level has reached and
     * that is still locked: it plays a rewarded video and, once watched, unlocks the unit; the
     * screen then redraws its list.
     */
    public void addUnlockButtons(Activity activity, LinearLayout list, int channel, final IListViewUpdated screen) {
        for (final UnitForRV unit : getAllUnlockedUnits(channel)) {
            if (AppResources.level < unit.level_available || AppResources.getSharedPrefs().getBoolean(unit.unit_enabled_key, false))
                continue;
            ExtraMain.addItem(list, activity.getString(R.string.unlock_unit_by_video, unit.name), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdsManager.getInstance().setRewardedVideoListener(new IRewardedListener() {
                        @Override
                        public void onRewardedWatched() {
                            AppResources.setValueToShredPrefrences(unit.unit_enabled_key, true);
                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            screen.ListViewUpdated();
                        }
                    });
                    AdsManager.getInstance().showRewardedVideo(false);
                }
            });
        }
    }

    private UnitForRV createUnit(String name, int levelAvailable) {
        UnitForRV unit = new UnitForRV();
        unit.name = name;
        unit.level_available = levelAvailable;
        unit.unit_enabled_key = UNIT_ENABLED_PREFIX + name;
        return unit;
    }
}

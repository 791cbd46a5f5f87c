/*
 * Lists the missions in items_ll and lets the player claim completed ones. While the screen is
 * resumed it is MissionsManager's listener, and ListViewUpdated refreshes progress before it
 * rebuilds the rows. Only a completed mission's row gets a tap action; the tap hands the mission
 * to MissionsManager, which calls back to redraw the list.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.Mission;
import com.michael.business_tycoon_money_rush.classes.MissionsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.interfaces.IListViewUpdated;

/**
 * The missions of the player's level, completed ones first; a completed mission is claimed for its
 * reward with a tap, and the list refreshes when MissionsManager reports the claim.
 */
public class MissionsActivity extends Activity implements IListViewUpdated {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.items_list_screen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
        // Registered on resume and removed on pause, so the manager calls back only while this
        // screen is visible.
        MissionsManager.getInstance().setListener(this);
        ListViewUpdated();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MissionsManager.getInstance().removeListener();
    }

    @Override
    public void ListViewUpdated() {
        LinearLayout items_ll = findViewById(R.id.items_ll);
        items_ll.removeAllViews();
        // Progress is refreshed before the missions are read, so statuses and counters are current
        // when the rows are built.
        MissionsManager.getInstance().updateMissionsProgress();
        for (final Mission mission : MissionsManager.getInstance().getMissions()) {
            ExtraMain.addItem(items_ll, getString(R.string.mission_row,
                    // the missions with no localized text show their own
                    TextUtils.isEmpty(mission.localizedDesc) ? mission.desc : mission.localizedDesc,
                    TextUtils.isEmpty(mission.localizedHowTo) ? mission.how_to_desc : mission.localizedHowTo, getRewardText(mission),
                    mission.progressive ? "(" + mission.progress + "/" + mission.max_progress + ")" : ""), mission.status != Mission.STATUS_COMPLETED ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MissionsManager.getInstance().setMissionCompleted(mission);
                }
            });
        }
    }

    /**
     * Coin rewards show the gold coins text and TCoins rewards show "TCoins"; any other reward
     * type is shown as money, for example "$" followed by the formatted amount.
     */
    private String getRewardText(Mission mission) {
        if (mission.reward_type == Mission.REWARD_TYPE_COINS)
            return mission.reward + " " + getString(R.string.gold_coins);
        if (mission.reward_type == Mission.REWARD_TYPE_TCOINS)
            return mission.reward + " TCoins";
        return "$" + AppResources.formatAsMoney(mission.reward);
    }
}

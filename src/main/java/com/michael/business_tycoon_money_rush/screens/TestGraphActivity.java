package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;

import com.michael.business_tycoon_money_rush.classes.BusinessCenterManager;

/**
 * The trade graph of the business center's daily trade challenge. The project holds no code of the
 * trade itself: the screen only opens, for one ticket, and leaving it counts as a finished
 * trade challenge back in the business center.
 */
public class TestGraphActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusinessCenterManager.getInstance().consumeTickets(1);
    }

    @Override
    public void finish() {
        BusinessCenter.is_after_trade_challenge = true;
        super.finish();
    }
}

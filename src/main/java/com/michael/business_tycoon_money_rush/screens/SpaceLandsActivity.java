/*
 * Builds one row group per land from SpaceLandsManager, and setUI rebuilds the whole list on
 * resume, after each buy or send, and when a space expedition task finishes. Each land shows one
 * of three states: a buy button while it is not owned, the minutes left while getExpeditionTime
 * for it is above 0, or else one send button per expedition. Sending stores the return time in
 * shared preferences and adds a started TimedCompletion to TimedCompletionManager. This screen is
 * that manager's space expedition listener only between onResume and onPause, so a task finishing
 * while the screen is hidden is picked up by the setUI of the next resume.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.SpaceLand;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.managers.SpaceLandsManager;

/**
 * The space lands: buying a land, and on an owned land sending one of the four expeditions. An
 * expedition is a timed task; on its return the game rolls and shows its reward.
 */
public class SpaceLandsActivity extends Activity implements ITimedCompletionTaskListener {

    /**
     * Each index is passed to sendExpedition as the expedition type, so coins are charged only for
     * the entry whose index equals SpaceLandsManager.EXPEDITION_TYPE_PREMIUM_EXPERTS; the other
     * entries are sent for free.
     */
    private static final String[] EXPEDITIONS = {"Geologist expedition", "Environment experts expedition",
            "Weapons experts expedition", "Premium experts expedition (" + SpaceLandsManager.EXPERTS_EXPEDITION_COINS_COST + " gold coins)"};

    private LinearLayout lands_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.space_lands);
        lands_ll = findViewById(R.id.lands_ll);

        // The space tutorial ends here; back home it hands over to the level bonus.
        if (MyApplication.showSpaceTut) {
            MyApplication.showSpaceTut = false;
            MyApplication.afterSpaceTut = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
        // The listener is set before setUI, so a task that finishes after the list is drawn still
        // reaches onFinish and redraws it.
        TimedCompletionManager.getInstance().setListener(this, TimedCompletionManager.TYPE_SPACE_EXPEDITION);
        setUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the manager outlives this screen: let go of it
        TimedCompletionManager.getInstance().setListener(null, TimedCompletionManager.TYPE_SPACE_EXPEDITION);
    }

    private void setUI() {
        // Clearing first lets setUI run any number of times without duplicating rows.
        lands_ll.removeAllViews();
        final SpaceLandsManager manager = SpaceLandsManager.getInstance();
        for (final SpaceLand land : manager.getLands()) {
            TextView name = new TextView(this);
            name.setText(land.name + " - " + land.distance);
            lands_ll.addView(name);

            if (!manager.isLandOwned(land)) {
                Button buy = new Button(this);
                buy.setText(getString(R.string.buy_land, AppResources.formatAsMoney(land.cash_cost)));
                buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The buy takes no actions. An empty error string means it is allowed; on
                        // any message the method returns before money, coins or ownership change.
                        String error = AppResources.validateBuy(land.cash_cost, 0, land.coins_cost, false);
                        if (!error.isEmpty()) {
                            AppResources.ShowToast(SpaceLandsActivity.this, error, Toast.LENGTH_SHORT);
                            return;
                        }
                        AppResources.substractUser(land.cash_cost, 0, land.coins_cost);
                        // Ownership is written only after the cost is taken, and setUI then
                        // redraws the land with its expedition buttons.
                        AppResources.getSharedPrefs().edit().putBoolean(manager.getLandPurchaseKey(land), true).apply();
                        AppResources.playSound(SpaceLandsActivity.this, "buy");
                        setUI();
                    }
                });
                lands_ll.addView(buy);
            } else if (manager.getExpeditionTime(land) > 0) {
                TextView away = new TextView(this);
                // Return time minus server time, floored at 0 and divided by 60000 with integer
                // division: 150,000 ms left shows 2 minutes, and a return time already passed
                // shows 0 until onFinish redraws.
                away.setText(getString(R.string.expedition_away, Math.max(manager.getExpeditionTime(land) - ServerTimeManager.getInstance().getTime(), 0) / 60000));
                lands_ll.addView(away);
            } else {
                for (int type = 0; type < EXPEDITIONS.length; type++) {
                    final int expedition_type = type;
                    Button send = new Button(this);
                    send.setText(EXPEDITIONS[type]);
                    send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendExpedition(land, expedition_type);
                        }
                    });
                    lands_ll.addView(send);
                }
            }
        }
    }

    /**
     * The land's expedition key holds its return time while it is away.
     */
    private void sendExpedition(SpaceLand land, int type) {
        // The coin check and charge come before anything is stored, so a refused premium
        // expedition leaves the land free to send.
        if (type == SpaceLandsManager.EXPEDITION_TYPE_PREMIUM_EXPERTS) {
            String error = AppResources.validateBuy(0, 0, SpaceLandsManager.EXPERTS_EXPEDITION_COINS_COST, false);
            if (!error.isEmpty()) {
                AppResources.ShowToast(this, error, Toast.LENGTH_SHORT);
                return;
            }
            AppResources.substractUser(0, 0, SpaceLandsManager.EXPERTS_EXPEDITION_COINS_COST);
        }
        // Server time, not the device clock, sets both the stored return time and the task's end,
        // so the away row and the task agree.
        long now = ServerTimeManager.getInstance().getTime();
        AppResources.getSharedPrefs().edit().putLong(SpaceLandsManager.EXPEDITION_PREFIX + land.name, now + SpaceLandsManager.EXPEDITION_TIME).apply();
        TimedCompletion completion = new TimedCompletion(land.name, type, now, now + SpaceLandsManager.EXPEDITION_TIME, TimedCompletionManager.TYPE_SPACE_EXPEDITION, land.name);
        // The task is registered with the manager and then started; its finish reaches onFinish
        // below through the listener set in onResume.
        TimedCompletionManager.getInstance().addTimedTask(completion);
        completion.start();
        setUI();
    }

    @Override
    public void onTick(TimedCompletion timedCompletion, long tLeft) {
    }

    @Override
    public void onFinish(TimedCompletion timedCompletion) {
        // Redrawing lets the land's row pick up its state after the expedition ends.
        setUI();
    }
}

/*
 * Lists every non-premium property with the player's ownership percentage, and each row opens that
 * property's trade dialog. A claim button pays out the pending property revenues plus the
 * market-share bonus. While the screen is in front it listens to PropertiesManager for cycles and
 * to TimedCompletionManager for property-share tasks, and both listeners are removed in onPause.
 * Every change ends in setUI, which rebuilds the rows and the pending-revenue text from the
 * managers.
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
import com.michael.business_tycoon_money_rush.classes.Property;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.interfaces.IPropertiesCyclePassed;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.PropertiesManager;

import java.util.ArrayList;

/**
 * The properties screen: each tradable property with the player's share of it, opening its trade
 * dialog, and the claim of the pending property revenues with the market-share bonus. Opened from a
 * property on the map ("prop" names it, and its trade dialog opens at once) or from the actions
 * panel.
 */
public class PropertiesMain extends Activity implements IPropertiesCyclePassed, ITimedCompletionTaskListener {

    private LinearLayout properties_ll;
    private TextView pending_revs_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.properties_main);
        // This is set here as well as in onResume, so it already points to this screen when the
        // trade dialog may open from onCreate below.
        MyApplication.setCurrentActivity(this);
        properties_ll = findViewById(R.id.properties_ll);
        pending_revs_tv = findViewById(R.id.pending_revs_tv);

        findViewById(R.id.claim_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long revs = PropertiesManager.getInstance().getTotalPendingRevs();
                // With nothing pending (zero or less), only a toast is shown and nothing is paid.
                if (revs <= 0) {
                    AppResources.ShowToast(PropertiesMain.this, getString(R.string.no_pending_revenues), Toast.LENGTH_SHORT);
                    return;
                }
                // The bonus is computed on the pending total and added to it, so the player gets,
                // for example, 1000 plus getMarketShareBonus(1000). The toast then shows that
                // combined sum.
                revs += PropertiesManager.getInstance().getMarketShareBonus(revs);
                AppResources.addToUser(revs, false);
                // The manager is told only after the money has been added to the user.
                PropertiesManager.getInstance().onPropertiesRevenueClaimed();
                AppResources.playSound(PropertiesMain.this, "buy");
                AppResources.ShowToast(PropertiesMain.this, getString(R.string.revenues_claimed, AppResources.formatAsMoney(revs)), Toast.LENGTH_SHORT);
                setUI();
            }
        });

        // The properties tutorial ends here; back home it hands over to the level bonus.
        if (MyApplication.show_properties_tut) {
            MyApplication.show_properties_tut = false;
            MyApplication.afterPropertiesTut = true;
        }

        String prop = getIntent().getStringExtra("prop");
        // Only when opened from a map property. The name is looked up both as a Property and as
        // its index in the manager's list.
        if (prop != null)
            PropertiesManager.getInstance().showTradeDialog(PropertiesManager.getInstance().getPropertyByName(prop, false),
                    PropertiesManager.getInstance().getIndexByName(prop), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
        PropertiesManager.getInstance().setListener(this);
        TimedCompletionManager.getInstance().setListener(this, TimedCompletionManager.TYPE_PROPERTY_SHARES);
        setUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PropertiesManager.getInstance().removeListener();
        TimedCompletionManager.getInstance().setListener(null, TimedCompletionManager.TYPE_PROPERTY_SHARES);
    }

    private void setUI() {
        pending_revs_tv.setText(getString(R.string.pending_revenues, AppResources.formatAsMoney(PropertiesManager.getInstance().getTotalPendingRevs())));
        properties_ll.removeAllViews();
        ArrayList<Property> properties = PropertiesManager.getInstance().getProperties();
        // The loop runs over the full list, so index stays the property's position in
        // getProperties even when premium entries are skipped.
        for (int i = 0; i < properties.size(); i++) {
            final Property property = properties.get(i);
            if (property.isPremium())
                continue;
            final int index = i;
            Button button = new Button(this);
            // "(prp)" is removed from the shown name. The percentage is the stored ownership
            // value, or 0 if none is stored.
            button.setText(property.getName().replace("(prp)", "") + " - "
                    + AppResources.getSharedPrefs().getInt(property.getOwnership_key(), 0) + "%");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PropertiesManager.getInstance().showTradeDialog(property, index, PropertiesMain.this);
                }
            });
            properties_ll.addView(button);
        }
    }

    /**
     * Rebuilds the rows so a traded property shows its new percentage.
     */
    public void onAssetTrade() {
        setUI();
    }

    /**
     * Also called from the server-time thread when offline cycles are counted.
     */
    @Override
    public void onCyclePassed() {
        // setUI changes views, which must happen on the UI thread, so the rebuild is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUI();
            }
        });
    }

    @Override
    public void onTick(TimedCompletion timedCompletion, long tLeft) {
    }

    /** A share purchase has finished: its percentage shows at once. */
    @Override
    public void onFinish(TimedCompletion timedCompletion) {
        setUI();
    }
}

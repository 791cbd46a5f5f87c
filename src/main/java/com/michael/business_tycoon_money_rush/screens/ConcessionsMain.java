package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.ConcessionItem;
import com.michael.business_tycoon_money_rush.classes.MyApplication;

/**
 * The concessions screen of the actions panel: each concession of the player's level with its
 * price, bought once. Opened from the level-2 tutorial, its buy hands over to the subsidiaries step.
 * SubsidiariesMain lists the subsidiaries the same way.
 */
public class ConcessionsMain extends Activity {

    LinearLayout items_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.items_list_screen);
        items_ll = findViewById(R.id.items_ll);
        MyApplication.setCurrentActivity(this);
        setUI();
    }

    void setUI() {
        items_ll.removeAllViews();
        AppResources.fillConcessions();
        for (ConcessionItem concession : AppResources.getConcessions()) {
            // the special concessions have no key of their own: they are listed once their sale is bought
            boolean owned = AppResources.getKeyByConcessionName(concession.name).isEmpty() || AppResources.isHaveConcessionByName(concession.name);
            addRow(getString(owned ? R.string.concession_owned : R.string.concession_buy, concession.displayName, AppResources.formatAsMoney(concession.price)),
                    !owned, concession.price, AppResources.BUY_CONCESSIONS_ACTIONS_COST, AppResources.getKeyByConcessionName(concession.name), null, 0);
        }
    }

    /**
     * A row that buys for price and actions, then writes key true and, when there is one,
     * level_key the next level.
     */
    void addRow(String text, boolean enabled, final long price, final int actions, final String key, final String level_key, final int level) {
        ExtraMain.addItem(items_ll, text, !enabled ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String error = AppResources.validateBuy(price, actions, 0, false);
                if (!error.isEmpty()) {
                    AppResources.ShowToast(ConcessionsMain.this, error, Toast.LENGTH_SHORT);
                    return;
                }
                AppResources.substractUser(price, actions, 0);
                AppResources.setValueToShredPrefrences(key, true);
                if (level_key != null)
                    AppResources.setValueToShredPrefrences(level_key, level + 1);
                AppResources.playSound(ConcessionsMain.this, "buy");
                onBought();
                setUI();
            }
        });
    }

    void onBought() {
        // the level-2 tutorial's buy: back home it goes on to the subsidiaries
        if (MyApplication.showConcessionsTut) {
            MyApplication.showConcessionsTut = false;
            MyApplication.startInvestementsTut = true;
            finish();
        }
    }
}

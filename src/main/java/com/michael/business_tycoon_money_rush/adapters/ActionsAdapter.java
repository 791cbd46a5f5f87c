/*
 * Binds each action name to a grid cell and wires its button to the activity class at the same
 * index in SCREENS. A tap plays the click sound, starts that activity and dismisses the panel
 * dialog. Because one position indexes both arrays, the actions array must have no more entries
 * than SCREENS holds, which is eleven.
 */
package com.michael.business_tycoon_money_rush.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.screens.BusinessMain;
import com.michael.business_tycoon_money_rush.screens.ConcessionsMain;
import com.michael.business_tycoon_money_rush.screens.MarketplaceMain;
import com.michael.business_tycoon_money_rush.screens.NaturalResourcesMarket;
import com.michael.business_tycoon_money_rush.screens.ProductionMain;
import com.michael.business_tycoon_money_rush.screens.PropertiesMain;
import com.michael.business_tycoon_money_rush.screens.ResearchMain;
import com.michael.business_tycoon_money_rush.screens.StockMarketMain;
import com.michael.business_tycoon_money_rush.screens.SubsidiariesMain;
import com.michael.business_tycoon_money_rush.screens.TransportationMain;

/**
 * Cells of the actions panel grid, one per R.array.actions entry. An action's button opens the
 * screen the project has for it and closes the panel.
 */
public class ActionsAdapter extends BaseAdapter {

    /**
     * By index in R.array.actions: 0 business, 1 transportation, 2 concessions, 3 resources,
     * 4 subsidiaries, 5 research, 7 production (and from it the mega projects), 8 marketplace,
     * 9 stock market, 10 properties. The project has no screen for communication.
     */
    private static final Class<?>[] SCREENS = {BusinessMain.class, TransportationMain.class, ConcessionsMain.class,
            NaturalResourcesMarket.class, SubsidiariesMain.class, ResearchMain.class,
            null, ProductionMain.class, MarketplaceMain.class, StockMarketMain.class, PropertiesMain.class};

    private final Context m_context;
    private final String[] actions;
    /**
     * This is the panel that holds the grid, and it is closed once an action's screen has been
     * started.
     */
    private final Dialog dialog;

    public ActionsAdapter(Context context, String[] actions, Dialog dialog) {
        this.m_context = context;
        this.actions = actions;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return actions.length;
    }

    @Override
    public Object getItem(int position) {
        return actions[position];
    }

    /**
     * The position serves as the id, since the actions are fixed and have no ids of their own.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused; only a new one is inflated.
        if (convertView == null)
            convertView = LayoutInflater.from(m_context).inflate(R.layout.actions_item, parent, false);
        ((TextView) convertView.findViewById(R.id.action_name)).setText(actions[position]);

        // The button reads as its action's name to accessibility services.
        View action_button = convertView.findViewById(R.id.action_button);
        action_button.setContentDescription(actions[position]);
        // A null slot (index 6) has no screen to open.
        if (SCREENS[position] != null) {
            action_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppResources.playSound(m_context, "general_button_click");
                    // position is final so that the listener opens the screen of the cell it was
                    // bound for.
                    m_context.startActivity(new Intent(m_context, SCREENS[position]));
                    dialog.dismiss();
                }
            });
        } else {
            // A recycled cell may still carry another action's listener. Clearing it stops the
            // communication cell from opening some other screen.
            action_button.setOnClickListener(null);
        }
        return convertView;
    }
}

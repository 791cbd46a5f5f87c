/*
 * Lists either the businesses or the transport lines, as chosen by a flag fixed at construction.
 * ListViewUpdated rebuilds the whole list: it refills the matching AppResources data, adds one row
 * per item whose click opens a buy dialog, and appends the rewarded-video unlock buttons, passing
 * itself as their callback. The dialog checks the amount and the cost, charges the player, stores
 * the new owned count in shared preferences, and then rebuilds the list.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.BusinessItem;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.UnitForRV;
import com.michael.business_tycoon_money_rush.classes.UnitForRVManager;
import com.michael.business_tycoon_money_rush.interfaces.IListViewUpdated;

/**
 * The business screen of the actions panel: each business with its owned count, price and income
 * per cycle, bought any number at a time up to its cap, and a button for each unit a rewarded video
 * unlocks. TransportationMain shows the transport lines the same way.
 */
public class BusinessMain extends Activity implements IListViewUpdated {

    /**
     * Selects the data list, the preference key group and the unlock channel.
     */
    private final boolean transport;

    /**
     * Android creates activities through the public no-argument constructor, which gives the
     * business list; the package-private one lets a subclass in this package choose transport.
     */
    public BusinessMain() {
        this(false);
    }

    BusinessMain(boolean transport) {
        this.transport = transport;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.items_list_screen);
        MyApplication.setCurrentActivity(this);
        ListViewUpdated();
    }

    @Override
    public void ListViewUpdated() {
        LinearLayout items_ll = findViewById(R.id.items_ll);
        // The list is cleared before refilling, so repeated rebuilds do not stack rows.
        items_ll.removeAllViews();
        // The data is refilled before it is read in the loop below.
        if (transport)
            AppResources.fillTransportaion();
        else
            AppResources.fillBusiness();
        for (final BusinessItem item : transport ? AppResources.getTransportaion() : AppResources.getBusiness()) {
            ExtraMain.addItem(items_ll, getString(R.string.business_row, item.displayName, item.i_have,
                    AppResources.formatAsMoney(item.price), AppResources.formatAsMoney(item.action_income)), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBuyDialog(item);
                }
            });
        }
        // This screen is passed as the listener, so it can be called back through ListViewUpdated.
        UnitForRVManager.getInstance().addUnlockButtons(this, items_ll, transport ? UnitForRV.CHANNEL_TRANSPORT : UnitForRV.CHANNEL_BUSINESS, this);
    }

    private void showBuyDialog(final BusinessItem item) {
        final Dialog dialog = ProductionMain.amountDialog(this, item.displayName + " $" + AppResources.formatAsMoney(item.price),
                getString(R.string.owned, item.i_have), R.id.trade_buy);
        ((EditText) dialog.findViewById(R.id.trade_amount)).setText("1");
        dialog.findViewById(R.id.trade_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = ProductionMain.amount(dialog);
                // A negative value from ProductionMain.amount means unusable input; the dialog
                // stays open.
                if (amount < 0)
                    return;
                // amount is widened to long so the product is computed in long arithmetic; for
                // example, 50,000 × 100,000 is 5,000,000,000, beyond the int range.
                long cost = (long) amount * item.price;
                // The buy uses cash only, with zero actions and coins; the owned count and the
                // name's cap go in with the amount. An empty string means the buy may go ahead.
                String error = AppResources.validateTraBusBuy(cost, 0, 0, true, amount, item.Name, item.i_have,
                        AppResources.getMaxBuyAmountByName(item.Name));
                if (!error.isEmpty()) {
                    AppResources.ShowToast(BusinessMain.this, error, Toast.LENGTH_SHORT);
                    return;
                }
                AppResources.substractUser(cost, 0, 0);
                // The new owned count, i_have + amount, is stored under the item's key in the
                // "transportation" or "business" group.
                AppResources.setValueToShredPrefrences(AppResources.getKeyByBusinessName(item.Name, transport ? "transportation" : "business"),
                        item.i_have + amount);
                AppResources.playSound(BusinessMain.this, "buy");
                dialog.dismiss();
                // the first tutorial's buy: back home it goes on to the finance report
                if (transport && MyApplication.is_in_tut) {
                    MyApplication.showFinance = true;
                    finish();
                }
                ListViewUpdated();
            }
        });
    }
}

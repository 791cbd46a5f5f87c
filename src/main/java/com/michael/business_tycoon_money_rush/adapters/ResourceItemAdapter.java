/*
 * Each row shows a resource's price, its price change and the owned amount. Tapping a row builds a
 * new trade dialog whose buy and sell buttons check the typed amount, then update money and
 * actions through AppResources and the owned count in shared preferences. After either trade the
 * market screen is told through onAssetPurchase. The screen also uses animateRow and
 * openTutorialUnit to run its tutorial.
 */
package com.michael.business_tycoon_money_rush.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ResourceItem;
import com.michael.business_tycoon_money_rush.classes.ResourcesManager;
import com.michael.business_tycoon_money_rush.screens.NaturalResourcesMarket;

import java.util.ArrayList;

/**
 * Rows of the natural resources market: each resource with its price, its price change and the
 * amount owned. Tapping a row opens its trade dialog, where an amount is bought or sold at the
 * current price for TRADE_RESOURCES_ACTIONS_COST actions.
 */
public class ResourceItemAdapter extends ArrayAdapter<ResourceItem> {

    private final Context m_context;
    /**
     * This screen is notified after every trade and shows the tutorial's closing dialog.
     */
    private final NaturalResourcesMarket screen;

    public ResourceItemAdapter(Context context, ArrayList<ResourceItem> resources, NaturalResourcesMarket screen) {
        super(context, 0, resources);
        this.m_context = context;
        this.screen = screen;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(m_context).inflate(R.layout.resource_item, parent, false);
        // The change is shown with a plus sign when it is zero or more: 3 becomes +3%, 0 becomes
        // +0%, and -2 stays -2%.
        final ResourceItem item = getItem(position);

        ((ImageView) convertView.findViewById(R.id.resource_image)).setImageResource(AppResources.getResourceImage(item.name));
        ((TextView) convertView.findViewById(R.id.resource_name)).setText(item.displayName);
        ((TextView) convertView.findViewById(R.id.resource_price)).setText("$" + AppResources.formatAsMoney(item.price));
        ((TextView) convertView.findViewById(R.id.change)).setText((item.price_change >= 0 ? "+" : "") + item.price_change + "%");
        ((TextView) convertView.findViewById(R.id.resource_owned)).setText("Owned: "
                + AppResources.formatAsMoney(ResourcesManager.getInstance().getAmountByResourceName(item.name)));

        // The listener is set on every bind, so a recycled row opens the trade dialog of its
        // current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTradeDialog(item, false);
            }
        });
        return convertView;
    }

    /**
     * Starts (or stops) blinking the row at position, when it is on screen.
     */
    public void animateRow(int position, ListView list, boolean start) {
        // getChildAt counts only visible rows. With the first visible position at 5, position 7 is
        // child 2. A row that is off screen gives null and nothing happens.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null)
            return;
        if (start)
            MyApplication.startBlinkAnimation(row, 0);
        else
            row.clearAnimation();
    }

    /**
     * The tutorial's unit is the oil (row 5): its dialog opens with all the oil owned, and selling
     * it ends the tutorial.
     */
    public void openTutorialUnit() {
        // This depends on oil staying at index 5 of the list the adapter was given.
        showTradeDialog(getItem(5), true);
    }

    /**
     * The amount typed in a trade dialog, or -1 when what is typed is no number.
     */
    public static int typedAmount(EditText amount_et) {
        // Empty text, non-digits and values beyond int range all throw, and so give -1. A typed
        // negative such as -3 parses, and callers drop every amount below 0.
        try {
            return Integer.parseInt(amount_et.getText().toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void showTradeDialog(final ResourceItem item, final boolean tutorial) {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.resource_trade_dialog);

        final String key = AppResources.getKeyByResourceName(item.name);
        // The owned amount is read once when the dialog opens. Both buttons compute the new stored
        // amount from this snapshot.
        final int owned = ResourcesManager.getInstance().getAmountByResourceName(item.name);
        ((TextView) dialog.findViewById(R.id.trade_title)).setText(item.displayName + " $" + AppResources.formatAsMoney(item.price));
        ((TextView) dialog.findViewById(R.id.trade_owned)).setText("Owned: " + AppResources.formatAsMoney(owned));
        final EditText amount_et = (EditText) dialog.findViewById(R.id.trade_amount);
        // In the tutorial the field is filled with everything owned, so selling at once sells all
        // of it.
        if (tutorial)
            amount_et.setText(String.valueOf(owned));

        dialog.findViewById(R.id.trade_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = typedAmount(amount_et);
                // An amount that cannot be used leaves the dialog open without a message.
                if (amount < 0)
                    return;
                // The cast makes the product long, so 100000 units at 50000 each gives 5000000000
                // instead of wrapping past the int limit.
                long cost = (long) amount * item.price;
                // An empty string means the purchase is allowed; anything else is the message
                // shown to the player.
                String error = AppResources.validateBuy(cost, AppResources.TRADE_RESOURCES_ACTIONS_COST, 0, true);
                if (!error.isEmpty()) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), error, Toast.LENGTH_SHORT);
                    return;
                }
                // Money and actions are charged first, then the new amount is stored.
                AppResources.substractUser(cost, AppResources.TRADE_RESOURCES_ACTIONS_COST, 0);
                AppResources.setValueToShredPrefrences(key, owned + amount);
                AppResources.playSound(m_context, "buy");
                dialog.dismiss();
                screen.onAssetPurchase();
            }
        });

        dialog.findViewById(R.id.trade_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = typedAmount(amount_et);
                if (amount < 0)
                    return;
                // A sale can never take the owned amount below zero.
                if (amount > owned) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "Not enough " + item.displayName + "!", Toast.LENGTH_SHORT);
                    return;
                }
                long worth = (long) amount * item.price;
                // The money is credited first, then only the actions are charged, with 0 money.
                AppResources.addToUser(worth, false);
                AppResources.substractUser(0, AppResources.TRADE_RESOURCES_ACTIONS_COST, 0);
                AppResources.setValueToShredPrefrences(key, owned - amount);
                AppResources.playSound(m_context, "sell");
                AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(worth), Toast.LENGTH_SHORT);
                dialog.dismiss();
                screen.onAssetPurchase();
                // After the tutorial's sale the closing tip is shown, which ends the tutorial.
                if (tutorial)
                    screen.showTutorialDialog("Natural Resources", "Well done! Prices keep changing: buy when they are low and sell when they are high", 10);
            }
        });
        dialog.show();
    }
}

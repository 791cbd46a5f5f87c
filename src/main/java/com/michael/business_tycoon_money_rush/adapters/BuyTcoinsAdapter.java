package com.michael.business_tycoon_money_rush.adapters;

import android.app.Activity;
import android.app.Dialog;

import com.michael.business_tycoon_money_rush.classes.Package;

import java.util.ArrayList;

/**
 * Rows of the CEO shop (TCoins and CEO cash packages): the coins shop's rows, and starting a
 * purchase closes the shop.
 */
public class BuyTcoinsAdapter extends BuyPackegesItemAdapter {

    private final Dialog dialog;

    public BuyTcoinsAdapter(Activity context, ArrayList<Package> packages, int source, Dialog dialog) {
        super(context, packages, source, 0);
        this.dialog = dialog;
    }

    @Override
    protected void onPurchaseStarted() {
        dialog.dismiss();
    }
}

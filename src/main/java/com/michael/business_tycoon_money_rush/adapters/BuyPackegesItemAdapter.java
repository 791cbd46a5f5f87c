package com.michael.business_tycoon_money_rush.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.Package;

import java.util.ArrayList;

/**
 * Rows of the gold coins shop: each package with its coins and price. The price button starts the
 * package's purchase, marked with the shop's source.
 */
public class BuyPackegesItemAdapter extends ArrayAdapter<Package> {

    private final int source;

    /**
     * mode is what the coins shop passes beside its source; no row differs by it.
     */
    public BuyPackegesItemAdapter(Activity context, ArrayList<Package> packages, int source, int mode) {
        super(context, 0, packages);
        this.source = source;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.buy_package_item, parent, false);
        final Package pkg = getItem(position);
        ((ImageView) convertView.findViewById(R.id.package_image)).setImageResource(AppResources.getImageByPackageType(pkg.type));
        ((TextView) convertView.findViewById(R.id.package_title)).setText(pkg.title);
        ((TextView) convertView.findViewById(R.id.package_desc)).setText(pkg.desc);
        ((TextView) convertView.findViewById(R.id.package_description)).setText(pkg.description);

        TextView price = (TextView) convertView.findViewById(R.id.package_price);
        // The store's localized price is empty until the billing connection has listed it
        price.setText(pkg.localized_price.isEmpty() ? "$" + pkg.price : pkg.localized_price);
        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.startInAppPurchaseFlow(MyApplication.getSKUByType(pkg.type), source);
                onPurchaseStarted();
            }
        });
        return convertView;
    }

    protected void onPurchaseStarted() {
    }
}

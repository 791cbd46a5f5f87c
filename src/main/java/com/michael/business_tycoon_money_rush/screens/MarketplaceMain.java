package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.ProductionUnit;

/**
 * The marketplace: sells the products made. Each production unit is listed with its amount and
 * price; selling n pays n x the price, lowers the amount and adds n to the products-sold count
 * the missions read. Readings the code leaves open: the price is getBasePriceById, the base price
 * (getMarketPriceById is a world site's price, and the marketplace is no site); a sale costs no
 * actions.
 */
public class MarketplaceMain extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.items_list_screen);

        // The marketplace tutorial ends here; back home it points at the world's product sites.
        if (MyApplication.showMarketPlace) {
            MyApplication.showMarketPlace = false;
            MyApplication.isAfterMarketPlaceTut = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
        setUI();
    }

    private void setUI() {
        LinearLayout items_ll = findViewById(R.id.items_ll);
        items_ll.removeAllViews();
        for (final ProductionUnit unit : ProductionManager.getInstance().getProductionUnits()) {
            String price = AppResources.formatAsMoney(ProductionManager.getInstance().getBasePriceById(unit.id));
            ExtraMain.addItem(items_ll, getString(R.string.product_row, unit.name, unit.amount, price), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sell(unit);
                }
            });
        }
    }

    private void sell(final ProductionUnit unit) {
        final Dialog dialog = ProductionMain.amountDialog(this, unit.name, getString(R.string.owned, unit.amount), R.id.trade_sell);
        dialog.findViewById(R.id.trade_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = ProductionMain.amount(dialog);
                if (n <= 0)
                    return;
                if (n > unit.amount) {
                    AppResources.ShowToast(MarketplaceMain.this, "Not enough " + unit.name + "!", Toast.LENGTH_SHORT);
                    return;
                }
                long total = (long) n * ProductionManager.getInstance().getBasePriceById(unit.id);
                ProductionManager.getInstance().updateResourceAmountByID(unit.id, -n);
                AppResources.addToUser(total, false);
                // read by the "sell produced products" mission
                AppResources.getSharedPrefs().edit().putInt("products_sold", AppResources.getSharedPrefs().getInt("products_sold", 0) + n).apply();
                AppResources.playSound(MarketplaceMain.this, "sell");
                AppResources.ShowToast(MarketplaceMain.this, getString(R.string.products_sold, AppResources.formatAsMoney(total)), Toast.LENGTH_SHORT);
                dialog.dismiss();
                setUI();
            }
        });
    }
}

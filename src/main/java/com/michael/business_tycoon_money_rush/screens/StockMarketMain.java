package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;

/**
 * The stock market (the IPO screen of the level 5 tutorial, and the NYSE site of the map): the
 * company's share price, its shares and their value; opening it checks the company's eligibility
 * for the stock market. The project holds no code of the daily trades themselves.
 */
public class StockMarketMain extends Activity {

    public static final int LEVEL_FOR_STOCKS_MARKET_TRADE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppResources.ChcekStockMarketElgible();
        // the IPO tutorial ends here; back home it hands over to the start-ups tutorial
        if (MyApplication.showStockMarket) {
            MyApplication.showStockMarket = false;
            MyApplication.afterStocksTut = true;
        }
        TextView text_view = new TextView(this);
        text_view.setText(getString(R.string.stock_market_info, AppResources.formatAsMoney(AppResources.getSharePrice()),
                AppResources.formatAsMoney(AppResources.shares_amount), AppResources.formatAsMoney(AppResources.calcualteSharesvalue())));
        setContentView(text_view);
    }
}

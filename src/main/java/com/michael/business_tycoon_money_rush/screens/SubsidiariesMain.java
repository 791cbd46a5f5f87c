package com.michael.business_tycoon_money_rush.screens;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.InvestmentItem;
import com.michael.business_tycoon_money_rush.classes.MyApplication;

/**
 * The subsidiaries screen of the actions panel: each subsidiary with its level and the price of its
 * next level, bought (from level 0) or upgraded, as ConcessionsMain buys. Opened from the level-2
 * tutorial, its buy hands over to the found oil's sale.
 */
public class SubsidiariesMain extends ConcessionsMain {

    @Override
    void setUI() {
        items_ll.removeAllViews();
        AppResources.fillInvestments();
        for (InvestmentItem subsidiary : AppResources.getInvestments())
            addRow(getString(AppResources.isHaveInvestmentByType(subsidiary.type) ? R.string.subsidiary_upgrade : R.string.subsidiary_buy,
                    subsidiary.name, subsidiary.level, AppResources.formatAsMoney(subsidiary.upgrade_price)), true, subsidiary.upgrade_price,
                    AppResources.BUT_INVESTMENTS_ACTIONS_COST, AppResources.getKeyByInvestmentType(subsidiary.type),
                    AppResources.getInvestmentLevelKeyByInvestmentType(subsidiary.type), subsidiary.level);
    }

    @Override
    void onBought() {
        // the level-2 tutorial's buy: back home it goes on to the sale of the oil found
        if (MyApplication.showSubsidiariesTut) {
            MyApplication.showSubsidiariesTut = false;
            MyApplication.after_mining_tut = true;
            finish();
        }
    }
}

package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ResearchItem;

/**
 * The research screen: the catalogue of AppResources.fillR_D, each item bought a level at a time
 * (multi-level items) or once. An item costs its money price, or, priced 0, the gold coins of its
 * coins cost, and BUY_RESEARCH_ACTIONS_COST actions. Readings the code leaves open: a research is
 * a deal, so validateBuy checks the deal size as it does for the resources trade; Expert
 * Accountants stop where getNextMaxDealSize has no next step; a level with neither a price nor a
 * coins cost (past the end of its price table) is not for sale.
 */
public class ResearchMain extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.items_list_screen);
        // read by the "visit the Research screen" mission
        AppResources.getSharedPrefs().edit().putBoolean("research_visited", true).apply();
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
        AppResources.fillR_D();
        Runnable relist = new Runnable() {
            @Override
            public void run() {
                setUI();
            }
        };
        for (ResearchItem item : AppResources.getR_D())
            addResearch(this, items_ll, item, relist);
    }

    /** Lists a research with its level and cost; a tap buys it and lists the screen again. */
    static void addResearch(final Activity screen, LinearLayout items_ll, final ResearchItem item, final Runnable relist) {
        String name = item.is_multi_level == 1 ? screen.getString(R.string.research_level, item.name, item.level) : item.name;
        String cost = item.price > 0 ? "$" + AppResources.formatAsMoney(item.price) : screen.getString(R.string.gold_coins_cost, item.coins_cost);
        boolean for_sale = item.is_multi_level == 1 ? item.price > 0 || item.coins_cost > 0 : !AppResources.isReserchedByKey(item.type);
        if (item.type == 0)
            for_sale = AppResources.getNextMaxDealSize() > 0;
        String text = for_sale ? screen.getString(R.string.research_buy, name, cost) : screen.getString(R.string.research_done, name);
        if (item.type == 0)
            text += " " + screen.getString(R.string.next_max_deal, AppResources.formatAsMoney(AppResources.getMaxDealSize()), AppResources.formatAsMoney(AppResources.getNextMaxDealSize()));
        ExtraMain.addItem(items_ll, text, !for_sale ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pay(screen, item.price, item.price > 0 ? 0 : item.coins_cost))
                    return;
                if (item.is_multi_level == 1)
                    AppResources.setValueToShredPrefrences(AppResources.getKeyByResearchTypeLevelType(item.type), item.level + 1);
                else
                    AppResources.setValueToShredPrefrences(AppResources.getKeyByResearchType(item.type), true);
                // read by the "acquire any premium production technology" mission
                if (item.is_multi_level == 0 && item.type >= 62)
                    AppResources.getSharedPrefs().edit().putBoolean("prem_production_tech_aq", true).apply();
                relist.run();
            }
        });
    }

    /**
     * Takes a research's cost (money, gold coins and BUY_RESEARCH_ACTIONS_COST actions) when
     * validateBuy allows it; otherwise shows its message and takes nothing.
     */
    static boolean pay(Activity screen, long price, int coins) {
        String error = AppResources.validateBuy(price, AppResources.BUY_RESEARCH_ACTIONS_COST, coins, true);
        if (!error.isEmpty()) {
            AppResources.ShowToast(screen, error, Toast.LENGTH_SHORT);
            return false;
        }
        AppResources.substractUser(price, AppResources.BUY_RESEARCH_ACTIONS_COST, coins);
        AppResources.playSound(screen, "buy");
        return true;
    }
}

/*
 * Draws the CEO screen from CEOManager's state and keeps it in step with timed tasks. onResume
 * registers this screen for two task types, refreshes purchases, sends the CEO data and asks for
 * the ranking, which comes back through onCEODataReceived; setUI then redraws the balances, the
 * upgrade buttons and one button per asset. The running map ties the tasks to those buttons:
 * onTick adds a task the first time it appears and redraws, and onFinish removes it, refreshes
 * purchases and redraws. onPause unregisters both listeners, so no task callbacks reach the screen
 * while it is not in front.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.CEOAsset;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.classes.Utills;
import com.michael.business_tycoon_money_rush.interfaces.ICEODataReceived;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;

import java.util.HashMap;

/**
 * The CEO screen: the CEO's cash, TCoins, salary, tax, upkeep and rank among the CEOs; the TCoins
 * shop; the tax, upkeep and salary upgrades; and the assets and degrees, to buy or study (a timed
 * task), finish now, or sell (an asset sells for half its cash cost).
 */
public class CEOMainScreen extends Activity implements ICEODataReceived, ITimedCompletionTaskListener {

    private LinearLayout assets_ll;
    private Button upgrade_tax_btn, upgrade_upkeep_btn, upgrade_salary_btn;
    /**
     * The purchases and studies under way, by asset name, as their ticks report them.
     */
    private final HashMap<String, TimedCompletion> running = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ceo_main_screen);
        assets_ll = findViewById(R.id.assets_ll);
        upgrade_tax_btn = findViewById(R.id.upgrade_tax_btn);
        upgrade_upkeep_btn = findViewById(R.id.upgrade_upkeep_btn);
        upgrade_salary_btn = findViewById(R.id.upgrade_salary_btn);

        findViewById(R.id.buy_tcoins_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CEOManager.getInstance().showCoinsShop(CEOManager.PACKAGES_TYPE_BOTH);
            }
        });
        upgrade_tax_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets a title, an info line with the step, the current TCoin cost, the
                // upgrade type and this screen; UpgradeApplied below only refreshes the three
                // upgrade buttons.
                CEOManager.getInstance().showUpgradeDialog(getString(R.string.reduce_tax), getString(R.string.reduce_tax_info, CEOManager.TAX_UPGRADE_STEP),
                        0, CEOManager.getInstance().getTAXUpgradeCost(), CEOManager.UPGRADE_TYPE_TAX, CEOMainScreen.this);
            }
        });
        upgrade_upkeep_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CEOManager.getInstance().showUpgradeDialog(getString(R.string.reduce_upkeep), getString(R.string.reduce_upkeep_info, CEOManager.UPKEEP_UPGRADE_STEP),
                        0, CEOManager.getInstance().getUpkeepUpgradeCost(), CEOManager.UPGRADE_TYPE_UPKEEP, CEOMainScreen.this);
            }
        });
        upgrade_salary_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike tax and upkeep, the salary step comes from the manager instance rather
                // than a constant.
                CEOManager.getInstance().showUpgradeDialog(getString(R.string.raise_salary), getString(R.string.raise_salary_info, CEOManager.getInstance().getSalaryRaiseStep()),
                        0, CEOManager.getInstance().getSalaryUpgradeCost(), CEOManager.UPGRADE_TYPE_SALARY, CEOMainScreen.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
        // Both task types go to the same listener; they are unregistered as a pair in onPause.
        TimedCompletionManager.getInstance().setListener(this, TimedCompletionManager.TYPE_CEO_ASSET);
        TimedCompletionManager.getInstance().setListener(this, TimedCompletionManager.TYPE_CEO_EDUCATION);
        CEOManager.getInstance().showAssetsPurchased();
        CEOManager.getInstance().sendCEOData();
        // The ranking request hands over this screen, and onCEODataReceived updates the rank line
        // when the result arrives.
        CEOManager.getInstance().getCEORanking(this);
        setUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TimedCompletionManager.getInstance().setListener(null, TimedCompletionManager.TYPE_CEO_ASSET);
        TimedCompletionManager.getInstance().setListener(null, TimedCompletionManager.TYPE_CEO_EDUCATION);
    }

    private void setUI() {
        final CEOManager manager = CEOManager.getInstance();
        ((TextView) findViewById(R.id.cash_balance)).setText("$" + AppResources.formatAsMoney(manager.getCashBalance()));
        ((TextView) findViewById(R.id.tcoin_balance)).setText(AppResources.formatAsMoney(manager.getTcoinsBalance()));
        ((TextView) findViewById(R.id.salary_cycle_income)).setText("$" + AppResources.formatAsMoney(manager.getSalary()));
        ((TextView) findViewById(R.id.tax_val)).setText(manager.getTaxRate() + "% TAX");
        ((TextView) findViewById(R.id.tax_salary_cut)).setText("-$" + AppResources.formatAsMoney(manager.getSalaryTaxAmount()));
        ((TextView) findViewById(R.id.upkeep_val)).setText("$" + AppResources.formatAsMoney(manager.calculateAssetsUpkeepCost()) + " UK");
        ((TextView) findViewById(R.id.upkeep_salary_cost)).setText("-$" + AppResources.formatAsMoney(manager.calculateAssetsUpkeepCost()) + " UK");
        // Shows the rank values the manager already holds, before any new ranking arrives.
        onCEODataReceived();
        setUpgradeButtons();

        assets_ll.removeAllViews();
        // Walks every category id from house through education inclusive, so the assets appear
        // grouped in that numeric order.
        for (int category = CEOManager.ASSET_CATEGORY_HOUSE; category <= CEOManager.ASSET_CATEGORY_EDUCATION; category++) {
            for (final CEOAsset asset : manager.getAssets(category)) {
                Button button = new Button(this);
                final TimedCompletion task = running.get(asset.getName());
                boolean education = category == CEOManager.ASSET_CATEGORY_EDUCATION;
                // The first matching state wins: a running task gives finish-now, an owned
                // non-education asset gives sell, an education at level 3 or above is shown
                // disabled, and anything else offers buy or study.
                if (task != null) {
                    button.setText(getString(R.string.ceo_finish_now, asset.getName()));
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first finish-now is free, later ones cost a TCoin per hour left.
                            int cost = AppResources.getSharedPrefs().getInt("free_finish_now_used", 0) == 0 ? -1
                                    : (int) ((task.endTime - ServerTimeManager.getInstance().getTime()) / Utills.HOUR_IN_MILLIS) + 1;
                            manager.finishNowdialog(asset, task, cost);
                        }
                    });
                } else if (!education && AppResources.getSharedPrefs().getBoolean(asset.getOwnStr(), false)) {
                    // Half the cash cost, using integer division: a cost of 15,001 sells for
                    // 7,500.
                    button.setText(getString(R.string.ceo_sell, asset.getName(), AppResources.formatAsMoney(asset.getCash_cost() / 2)));
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sell(asset);
                        }
                    });
                } else if (education && manager.getAssetEducationLevel(asset) >= 3) {
                    button.setText(asset.getName());
                    button.setEnabled(false);
                } else {
                    // Premium assets are priced in TCoins, the others in cash.
                    String price = asset.is_premium_t_coin ? asset.getT_coins_cost() + " TCoins" : "$" + AppResources.formatAsMoney(asset.getCash_cost());
                    button.setText(education ? getString(R.string.ceo_study, manager.getAssetEducationDegreeDesc(asset), asset.getName(), price)
                            : getString(R.string.ceo_buy, asset.getName(), price));
                    // The button is enabled only once the player's level reaches the asset's
                    // minimum.
                    button.setEnabled(AppResources.level >= asset.getMin_level());
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buy(asset);
                        }
                    });
                }
                assets_ll.addView(button);
            }
        }
    }

    private void setUpgradeButtons() {
        CEOManager manager = CEOManager.getInstance();
        upgrade_tax_btn.setText(getString(R.string.reduce_tax) + " (" + manager.getTAXUpgradeCost() + " TCoins)");
        upgrade_tax_btn.setEnabled(!manager.isMaxTaxLevel());
        upgrade_upkeep_btn.setText(getString(R.string.reduce_upkeep) + " (" + manager.getUpkeepUpgradeCost() + " TCoins)");
        upgrade_upkeep_btn.setEnabled(!manager.isMaxUpkeepLevel());
        upgrade_salary_btn.setText(getString(R.string.raise_salary) + " (" + manager.getSalaryUpgradeCost() + " TCoins)");
        upgrade_salary_btn.setEnabled(!manager.isMaxSalaryLevel());
    }

    /**
     * Validates first; a non-empty string is shown as a toast and nothing is bought. A degree
     * takes the fixed education time, while another asset's time comes from its cash cost. Server
     * time sets both the start and the end.
     */
    private void buy(CEOAsset asset) {
        String error = CEOManager.getInstance().validateAssetPurchase(asset);
        if (!error.isEmpty()) {
            AppResources.ShowToast(this, error, Toast.LENGTH_SHORT);
            return;
        }
        CEOManager.getInstance().onAssetPurchased(asset);
        int type = asset.getAsset_category() == CEOManager.ASSET_CATEGORY_EDUCATION ? TimedCompletionManager.TYPE_CEO_EDUCATION : TimedCompletionManager.TYPE_CEO_ASSET;
        long length = type == TimedCompletionManager.TYPE_CEO_EDUCATION ? CEOManager.TIME_FOR_EDUCATION_DEGREE
                : TimedCompletionManager.getInstance().getTimeForFinish(type, asset.getCash_cost());
        long now = ServerTimeManager.getInstance().getTime();
        TimedCompletion completion = new TimedCompletion(asset.getName(), 1, now, now + length, type, asset.getName());
        TimedCompletionManager.getInstance().addTimedTask(completion);
        // The task is recorded under the asset's name before setUI runs, so that asset's button
        // turns into finish-now at once.
        running.put(asset.getName(), completion);
        completion.start();
        AppResources.playSound(this, "buy");
        setUI();
    }

    private void sell(CEOAsset asset) {
        // Clears the ownership flag, adds half the cash cost to the CEO's cash, redraws, and then
        // reports the sale with the value as an int.
        long value = asset.getCash_cost() / 2;
        AppResources.getSharedPrefs().edit().putBoolean(asset.getOwnStr(), false).apply();
        CEOManager.getInstance().getCEO().setCash(CEOManager.getInstance().getCEO().getCash() + value);
        setUI();
        CEOManager.getInstance().onAssetSold(asset, (int) value);
    }

    public void UpgradeApplied(int upgrade_type) {
        setUpgradeButtons();
    }

    @Override
    public void onCEODataReceived() {
        CEOManager manager = CEOManager.getInstance();
        ((TextView) findViewById(R.id.ceo_rank_tv)).setText(getString(R.string.ceo_rank, manager.getRank(), manager.getTotalCEOS(), manager.getRankChange()));
    }

    @Override
    public void onTick(TimedCompletion timedCompletion, long tLeft) {
        // put returns null only for a task the map did not hold yet, such as one started before
        // the screen opened; only then is the screen redrawn, and later ticks just replace the
        // entry.
        if (running.put(timedCompletion.buildingType, timedCompletion) == null)
            setUI();
    }

    @Override
    public void onFinish(TimedCompletion timedCompletion) {
        // Removing the task lets setUI show the asset as owned, or offer the next study, instead
        // of finish-now.
        running.remove(timedCompletion.buildingType);
        CEOManager.getInstance().showAssetsPurchased();
        setUI();
    }
}

/*
 * The store screen. onCreate wires the three tab buttons and shows the requested tab, and showTab
 * clears the shared list and fills it for that tab. Upgrade rows spend gold coins through
 * buyUpgrade, and coin package rows are built from an adapter. The offers tab shows at most one
 * item, the first special sale not yet owned, and starts the purchase flow with its SKU. addItem
 * is the static row builder that BusinessMain and ConcessionsMain also use.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.adapters.BuyPackegesItemAdapter;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.Upgrade;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;

/**
 * The store, opened on the tab the int extra "mode" names: the gold-coin upgrades of AppResources,
 * the gold coin packages (bought through the billing flow) and the special item now on sale.
 */
public class ExtraMain extends Activity {

    public static final int TAB_UPGRADES = 0;
    public static final int TAB_COINS = 1;
    public static final int TAB_PREMIUM_OFFERS = 2;
    /**
     * The source id passed both to the package adapter and to the purchase flow.
     */
    private static final int IAP_SOURCE = 2;

    /**
     * The special items in the order SpecialItmesManager puts them on sale: key, SKU, name.
     */
    private static final String[][] SPECIAL_SALES = {
            {SpecialItmesManager.CULINARIA_CONCESSION_KEY, "premium_concession", "Culinaria concession"},
            {SpecialItmesManager.HEALTH_FITNESS_CONCESSION_KEY, "premium_concession", "Health And fitness concession"},
            {SpecialItmesManager.ENTERTAINMENT_KEY, "premium_entertainment", "Entertainment and fun concession"},
            {SpecialItmesManager.GAMBLING_KEY, "premium_gambling", "Gambling concession"},
            {SpecialItmesManager.DRONES_PROD_KEY, "premium_drones", "Drones production"},
            {SpecialItmesManager.HEAVY_MACHINERY_PROD_KEY, "premium_heavy_machinery", "Heavy Machinery production"},
            {SpecialItmesManager.MP_MEDICAL_LAB_KEY, "premium_5_dollar_sale", "Medical Research Lab"},
            {SpecialItmesManager.MP_GIANT_TELESCOPE_KEY, "premium_6_dollar_sale", "Giant Telescope"},
            {SpecialItmesManager.MP_MILITARY_BASE_KEY, "premium_7_dollar_sale", "Military Ground Base"},
            {SpecialItmesManager.MP_B_21_KEY, "premium_8_dollar_sale", "B-21 Raider"},
            {SpecialItmesManager.PRIME_TIME_CAMPAIGN_KEY, "premium_prime_time_campaign", "Prime time TV campaign"},
            {SpecialItmesManager.GLOBAL_CELEBRITY_CAMPAIGN_KEY, "premium_global_talent_campaign", "Talent campaign"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extra_main);
        setTabButton(R.id.upgrades_tab_bt, TAB_UPGRADES);
        setTabButton(R.id.coins_tab_bt, TAB_COINS);
        setTabButton(R.id.premium_tab_bt, TAB_PREMIUM_OFFERS);

        // With no extra the store opens on the upgrades tab.
        int mode = getIntent().getIntExtra("mode", TAB_UPGRADES);
        // set when the player accepted the home screen's premium offers prompt
        if (MyApplication.show_premium_offers) {
            // The flag is cleared so later openings follow the intent's extra again.
            MyApplication.show_premium_offers = false;
            mode = TAB_PREMIUM_OFFERS;
        }
        showTab(mode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
    }

    private void setTabButton(int id, final int mode) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(mode);
            }
        });
    }

    private void showTab(int mode) {
        LinearLayout items_ll = findViewById(R.id.items_ll);
        // Clearing first means switching tabs replaces the rows instead of adding to them.
        items_ll.removeAllViews();
        if (mode == TAB_COINS) {
            AppResources.fill_packges();
            // The adapter is used only to build the views: each position is inflated with no view
            // to reuse and added straight to the layout.
            BuyPackegesItemAdapter adapter = new BuyPackegesItemAdapter(this, AppResources.packeges, IAP_SOURCE, mode);
            for (int i = 0; i < adapter.getCount(); i++)
                items_ll.addView(adapter.getView(i, null, items_ll));
        } else if (mode == TAB_UPGRADES) {
            AppResources.fill_upgrades();
            for (final Upgrade upgrade : AppResources.upgrades) {
                addItem(items_ll, getString(R.string.upgrade_row, upgrade.displayName, upgrade.displayDesc, upgrade.price), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyUpgrade(upgrade);
                    }
                });
            }
        } else if (SpecialItmesManager.getInstance().isNewSpecialSaleAvailable()) {
            for (final String[] sale : SPECIAL_SALES) {
                // Only the first sale whose flag is not set is listed, and the break stops the
                // loop there, so the array's order decides which offer appears.
                if (!AppResources.getSharedPrefs().getBoolean(sale[0], false)) {
                    addItem(items_ll, sale[2] + " " + MyApplication.getLocalizedPriceBySKU(sale[1]), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyApplication.startInAppPurchaseFlow(sale[1], IAP_SOURCE);
                        }
                    });
                    break;
                }
            }
        }
    }

    /** Adds a row button (item_bt) with this text to the list; with no listener it is disabled. */
    public static Button addItem(LinearLayout items_ll, String text, View.OnClickListener listener) {
        // Inflated without attaching to the parent, so the addView below adds it exactly once.
        Button button = (Button) LayoutInflater.from(items_ll.getContext()).inflate(R.layout.item_button, items_ll, false);
        button.setText(text);
        button.setEnabled(listener != null);
        button.setOnClickListener(listener);
        items_ll.addView(button);
        return button;
    }

    private void buyUpgrade(Upgrade upgrade) {
        // Only the gold coin price is checked; cash and actions are zero.
        String error = AppResources.validateBuy(0, 0, upgrade.price, false);
        if (!error.isEmpty()) {
            AppResources.ShowToast(this, error, Toast.LENGTH_SHORT);
            return;
        }
        AppResources.substractCoins(upgrade.price);
        // Coins are already taken. Type 0 completes an earnings cycle at once; type 6 sets a
        // revenue boost ending one hour (3,600,000 ms) after server time; type 4 sets show_adds to
        // false; any other type pays money_reward.
        if (upgrade.type == 0) {
            EarningCalculationManager.getInstance().completeCycle();
        } else if (upgrade.type == 6) {
            AppResources.getSharedPrefs().edit().putLong("revenue_boost_finish_time", ServerTimeManager.getInstance().getTime() + 1000L * 60L * 60L).apply();
            AppResources.getSharedPrefs().edit().putBoolean("rev_boost", true).apply();
        } else if (upgrade.type == 4) {
            AppResources.setValueToShredPrefrences("show_adds", false);
        } else {
            AppResources.addToUser(upgrade.money_reward, false);
        }
        // read by the "perform any upgrade" mission
        AppResources.getSharedPrefs().edit().putBoolean("upg_per", true).apply();
        // The message is chosen by upgrade type and reward, and shown after the upgrade has taken
        // effect.
        AppResources.ShowToast(this, AppResources.getPurchaseMessageByUpgradeType(upgrade.type, upgrade.money_reward), Toast.LENGTH_SHORT);
    }
}

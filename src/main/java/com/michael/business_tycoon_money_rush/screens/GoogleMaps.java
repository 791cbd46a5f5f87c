/*
 * Builds the world map screen as a list of buttons in places_ll. onCreate first reads the intent's
 * "yes" extras and two one-shot MyApplication flags, records tutorial progress, and then adds
 * buttons in a fixed order: the world sites, the properties, the product sites and the start-ups.
 * Each world site's id range decides which screen or dialog its button opens. addPlace creates
 * every button, and the bank and product-site buttons open the loan and sale dialogs, which change
 * the player's money through AppResources and ProductionManager.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.maps.model.Marker;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.Loan;
import com.michael.business_tycoon_money_rush.classes.MediaSitesManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.ProductionUnit;
import com.michael.business_tycoon_money_rush.classes.Property;
import com.michael.business_tycoon_money_rush.classes.WorldSiteItem;
import com.michael.business_tycoon_money_rush.managers.PropertiesManager;

import java.util.ArrayList;

/**
 * The world map. Google Maps can't draw here, so the map's places are a list of buttons, each
 * opening the game's own screen or dialog for it: the world sites, the business center, the stock
 * exchange, the media sites, the world banks (a loan), the properties, the product sell sites and
 * the start-ups. The countries are listed without an action. The places a tutorial or a prompt
 * opened the map for blink.
 */
public class GoogleMaps extends Activity {

    /**
     * A bank loan is the player's max deal size, paid back over this many earning cycles.
     */
    private static final int LOAN_CYCLES = 10;

    /**
     * The container every addPlace call appends to, so it must be found in onCreate before the
     * first place is added.
     */
    private LinearLayout places_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_maps);
        // onResume sets this again, so returning from a site, a bank or a tutorial screen restores
        // this activity as the current one.
        MyApplication.setCurrentActivity(this);
        places_ll = findViewById(R.id.places_ll);

        // An extra counts only when it is exactly "yes"; a missing extra gives null, and equals
        // returns false, so nothing is highlighted.
        boolean show_casino = "yes".equals(getIntent().getStringExtra("show_casino"));
        boolean show_wbc = "yes".equals(getIntent().getStringExtra("show_wbc"));
        boolean show_nyse = "yes".equals(getIntent().getStringExtra("show_nyse"));
        boolean countries_tut = "yes".equals(getIntent().getStringExtra("countries_relations_tut"));
        boolean media_tut = "yes".equals(getIntent().getStringExtra("media_tut"));
        boolean products_tut = "yes".equals(getIntent().getStringExtra("show_products_sites_tutorial"));
        boolean show_banks = MyApplication.show_world_banks;
        boolean show_eiffel = MyApplication.showEiffelTower;
        // Both static flags are cleared right after they are read, so the banks or the Eiffel
        // tower blink on this opening only, unless something sets the flag again.
        MyApplication.show_world_banks = false;
        MyApplication.showEiffelTower = false;

        // The casino visit is recorded as soon as the map is opened for it, whether or not the
        // player then taps a casino.
        if (show_casino)
            AppResources.getSharedPrefs().edit().putBoolean("visited_casino", true).apply();
        if (show_wbc) {
            // The business center opens with its first-visit tutorial, and the home prompt for it
            // is not shown again.
            MyApplication.wbc_first_time = true;
            AppResources.getSharedPrefs().edit().putBoolean("wbc_tut_showed", true).apply();
        }
        // Back on the home screen these tutorials hand over to the next one.
        if (countries_tut)
            MyApplication.showGoodLuckFromCountry = true;
        if (media_tut) {
            MyApplication.after_media = true;
            MyApplication.showGoodLuck = true;
        }

        // Called before the loop so that getWorldSites is read after the sites are filled.
        AppResources.FillWorldSites();
        for (final WorldSiteItem site : AppResources.getWorldSites()) {
            // The " (Site)" suffix is removed for both the highlight test and the extra sent to
            // NewWorldSite; "Las Vegas (Site)" becomes "Las Vegas".
            final String name = site.name.replace(" (Site)", "");
            // The id decides the action: 24 to 28 are banks, 100 and above are countries, 50 and
            // 51 are media sites, 39 is the business center, 38 is the stock exchange, and every
            // other id is a world site screen.
            if (site.id >= 24 && site.id <= 28) {
                addPlace(site.title, show_banks, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoanDialog(site);
                    }
                });
            } else if (site.id >= 100) {
                // Countries get no listener, so addPlace shows them disabled; they only blink
                // during the countries tutorial.
                addPlace(site.title, countries_tut, null);
            } else if (site.id == 50 || site.id == 51) {
                addPlace(site.title, media_tut, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The marker carries the full site name, suffix included, unlike the world
                        // site branch, which strips it.
                        MediaSitesManager.showMarkerDialog(GoogleMaps.this, new Marker(site.name));
                    }
                });
            } else if (site.id == 39) {
                addPlace(site.title, show_wbc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GoogleMaps.this, BusinessCenter.class));
                    }
                });
            } else if (site.id == 38) {
                addPlace(site.title, show_nyse, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GoogleMaps.this, StockMarketMain.class));
                    }
                });
            } else {
                // A site blinks only for its own prompt. With show_casino set, "Las Vegas" and "se
                // macau casino" blink, and "Eiffel tower" does not unless show_eiffel is also set.
                boolean highlight = (show_casino && (name.equals("Las Vegas") || name.equals("se macau casino")))
                        || (show_eiffel && name.equals("Eiffel tower"));
                addPlace(site.title, highlight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GoogleMaps.this, NewWorldSite.class);
                        // NewWorldSite reads this "site_name" extra in its onCreate to pick the
                        // site's image, text and odds.
                        intent.putExtra("site_name", name);
                        startActivity(intent);
                    }
                });
            }
        }

        // Properties, product sites and start-ups each appear only once the player's level reaches
        // their manager's threshold.
        if (AppResources.level >= PropertiesManager.LEVEL_FOR_PROPERTIES) {
            for (final Property property : PropertiesManager.getInstance().getProperties()) {
                // "(prp)" is removed only from the button text; the marker keeps the full property
                // name.
                addPlace(property.getName().replace("(prp)", ""), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Premium properties are not traded, so they get the details dialog only.
                        if (property.isPremium())
                            PropertiesManager.getInstance().showPropertyDialog(new Marker(property.getName()));
                        else
                            PropertiesManager.getInstance().showPropertyDialogWorldSite(new Marker(property.getName()));
                    }
                });
            }
        }

        if (AppResources.level >= ProductionManager.LEVEL_FOR_PRODUCTION) {
            for (final WorldSiteItem site : ProductionManager.getInstance().getWorldProductsItems()) {
                // Every product site blinks while the products tutorial opened the map.
                addPlace(site.title, products_tut, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProductsDialog(site);
                    }
                });
            }
        }

        if (AppResources.level >= StartUpActivity.STARTUPS_ALLOWED_LEVEL) {
            // The start-ups button blinks while MyApplication.showStartUpsTut is set; this screen
            // never clears that flag.
            addPlace(getString(R.string.start_ups), MyApplication.showStartUpsTut, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GoogleMaps.this, StartUpActivity.class));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
    }

    /**
     * A place with no action is shown disabled.
     */
    private void addPlace(String title, boolean highlight, View.OnClickListener listener) {
        // Buttons appear in the order addPlace is called, so the order of the blocks in onCreate
        // is the order of the list.
        Button place = new Button(this);
        place.setText(title);
        if (listener == null)
            place.setEnabled(false);
        else
            place.setOnClickListener(listener);
        places_ll.addView(place);
        if (highlight)
            MyApplication.startBlinkAnimation(place, 0L);
    }

    /**
     * A bank with a running loan shows what is left of it; otherwise it offers a new one.
     */
    private void showLoanDialog(final WorldSiteItem bank) {
        // The loan is looked up by the bank's site id, so each of the five banks keeps its own
        // loan.
        Loan loan = AppResources.getLoanBySiteNum(bank.id);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(bank.title);
        // A positive count of actions left means the loan is still running. That branch adds no
        // button, so a second loan at the same bank can't be taken until the first is paid off.
        if (loan.getActionsToReturn() > 0) {
            builder.setMessage(getString(R.string.loan_remaining, AppResources.formatAsMoney(loan.getRemainingSum()), loan.getActionsToReturn()));
        } else {
            // The amount is fixed when the dialog is built. The loan granted on tap equals the
            // amount shown, even if the max deal size changes while the dialog is open.
            final long amount = AppResources.getMaxDealSize();
            builder.setMessage(getString(R.string.loan_offer, AppResources.formatAsMoney(amount), LOAN_CYCLES));
            builder.setPositiveButton(R.string.take_loan, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The loan is recorded with its repayment cycles before the money is credited;
                    // "loan_taken" marks that the player has taken a loan at least once.
                    AppResources.updateLoanData(bank.id, amount, LOAN_CYCLES);
                    AppResources.addToUser(amount, false);
                    AppResources.getSharedPrefs().edit().putBoolean("loan_taken", true).apply();
                    AppResources.playSound(GoogleMaps.this, "buy");
                }
            });
        }
        builder.show();
    }

    /**
     * The products this site buys, at its prices. Picking one sells all the player has of it.
     */
    private void showProductsDialog(final WorldSiteItem site) {
        ProductionManager.getInstance().getProductionUnits();
        // The " (products)" suffix is removed to get the name under which ProductionManager lists
        // what this site buys.
        final ArrayList<ProductionUnit> products = ProductionManager.getInstance().getSelledItemsByName(site.name.replace(" (products)", ""));
        // One row per product in the same order as the products list, so the tapped row index
        // `which` picks its unit directly.
        String[] items = new String[products.size()];
        for (int i = 0; i < items.length; i++) {
            ProductionUnit unit = products.get(i);
            // Each row shows the owned amount and this site's market price, not the base price.
            items[i] = unit.name + ": " + unit.amount + " x $" + AppResources.formatAsMoney(ProductionManager.getInstance().getMarketPriceById(unit.id, site.id));
        }
        new AlertDialog.Builder(this).setTitle(site.title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ProductionUnit unit = products.get(which);
                // With nothing owned, only a toast is shown and money and stock stay unchanged.
                if (unit.amount <= 0) {
                    AppResources.ShowToast(GoogleMaps.this, getString(R.string.no_products_to_sell), Toast.LENGTH_SHORT);
                    return;
                }
                // The price is read again at tap time. For example, 4 units at a site price of 250
                // pay 1000.
                long total = unit.amount * ProductionManager.getInstance().getMarketPriceById(unit.id, site.id);
                // The whole owned amount is removed, so every sale empties that product.
                ProductionManager.getInstance().updateResourceAmountByID(unit.id, (int) -unit.amount);
                AppResources.addToUser(total, false);
                AppResources.playSound(GoogleMaps.this, "buy");
                AppResources.ShowToast(GoogleMaps.this, getString(R.string.products_sold, AppResources.formatAsMoney(total)), Toast.LENGTH_SHORT);
            }
        }).show();
    }
}

/*
 * Builds the production screen as one rebuilt list: an optional mega-projects entry, a
 * tech-upgrade row, the general research rows and one row per production unit. Tapping a unit
 * opens a one-button amount dialog. That dialog validates the typed amount against capacity and
 * stored resources, deducts the inputs, and registers a TimedCompletion of production type. The
 * tech upgrade charges through ResearchMain.pay, starts the research in ProductionManager and
 * registers a research-type TimedCompletion. The screen listens for both task types only between
 * onResume and onPause, and setUI is rerun after every change and every finished task.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.adapters.ResourceItemAdapter;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.ProductionReq;
import com.michael.business_tycoon_money_rush.classes.ProductionUnit;
import com.michael.business_tycoon_money_rush.classes.ResearchItem;
import com.michael.business_tycoon_money_rush.classes.ResourcesManager;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The production screen: from ProductionManager.LEVEL_FOR_MEGA_PROJECTS on the way to the mega
 * projects, the tech upgrade, the general research (bought as on the research screen) and the
 * production units. An order of n units takes each requirement x n from the stored resources and
 * is a timed task that, after getProdcutionTime, adds the n units; the tech upgrade is a timed task
 * that ends in a higher tech power. Readings the code leaves open: a unit can be ordered from its
 * tech level and its player level on, a premium unit once its research is bought;
 * getMaxProductionUnits caps one order; the tech upgrade costs getResearchPriceByLevel and
 * BUY_RESEARCH_ACTIONS_COST actions, checked as a deal, up to MAX_RESEARCH_LEVEL.
 */
public class ProductionMain extends Activity implements ITimedCompletionTaskListener {

    /**
     * Both task types this screen listens for, so a finished production order or a finished tech
     * upgrade rebuilds the list through onFinish.
     */
    private static final ArrayList<Integer> TYPES = new ArrayList<>(Arrays.asList(TimedCompletionManager.TYPE_PRODUCTION, TimedCompletionManager.TYPE_RESEARCH));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.items_list_screen);

        // The production tutorial ends here; back home it hands over to the marketplace's.
        if (MyApplication.showProductionTut) {
            MyApplication.showProductionTut = false;
            MyApplication.isAfterProductionTutorial = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
        // Registered here and cleared in onPause, so a task that finishes while another screen is
        // in front does not trigger setUI on this one.
        TimedCompletionManager.getInstance().setListeners(this, TYPES);
        setUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TimedCompletionManager.getInstance().setListeners(null, TYPES);
    }

    private void setUI() {
        LinearLayout items_ll = findViewById(R.id.items_ll);
        // setUI is called repeatedly, so the old rows are dropped before every rebuild to avoid
        // duplicates.
        items_ll.removeAllViews();
        ProductionManager pm = ProductionManager.getInstance();
        if (AppResources.level >= ProductionManager.LEVEL_FOR_MEGA_PROJECTS) {
            Button mega_projects = ExtraMain.addItem(items_ll, getString(R.string.mega_projects), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ProductionMain.this, MegaProjectsScreen.class));
                }
            });
            // the level-7 tutorial sent the player here for the mega projects
            if (MyApplication.showMegaProjects) {
                MyApplication.showMegaProjects = false;
                MyApplication.startBlinkAnimation(mega_projects, 0L);
            }
        }

        // While an upgrade runs, the row shows the remaining whole minutes and gets no click
        // handler, so a second upgrade cannot be started. For example, 150000 ms left shows as 2,
        // and a past end time shows as 0. At MAX_RESEARCH_LEVEL neither row appears.
        if (AppResources.getSharedPrefs().getBoolean(pm.IS_IN_UPGRADE_KEY, false)) {
            ExtraMain.addItem(items_ll, getString(R.string.tech_upgrading, pm.getTechPower(), Math.max(pm.getResrachEndTime() - System.currentTimeMillis(), 0) / 60000), null);
        } else if (pm.getTechPower() < pm.MAX_RESEARCH_LEVEL) {
            ExtraMain.addItem(items_ll, getString(R.string.tech_upgrade, pm.getTechPower(), AppResources.formatAsMoney(pm.getResearchPriceByLevel())), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgradeTech();
                }
            });
        }

        // Each research row is handed setUI, so the row can rebuild this list after it changes.
        Runnable relist = new Runnable() {
            @Override
            public void run() {
                setUI();
            }
        };
        for (ResearchItem item : pm.getGeneralResearch())
            ResearchMain.addResearch(this, items_ll, item, relist);

        for (final ProductionUnit unit : pm.getProductionUnits()) {
            // Joins the requirements as "amount name" pairs, for example reqs of 2 steel and 1
            // glass give "2 steel, 1 glass".
            String needs = "";
            for (ProductionReq req : unit.reqs)
                needs += (needs.isEmpty() ? "" : ", ") + req.amount + " " + req.name;
            // An empty enabled_key means the unit has no research gate. Otherwise the stored flag
            // must be true. All three conditions must hold, or the row is listed without a click
            // handler.
            boolean allowed = pm.getTechPower() >= unit.tech_level && AppResources.level >= unit.level
                    && (unit.enabled_key.isEmpty() || AppResources.getSharedPrefs().getBoolean(unit.enabled_key, false));
            ExtraMain.addItem(items_ll, getString(R.string.production_unit, unit.name, unit.amount, unit.tech_level, unit.level, needs), !allowed ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order(unit);
                }
            });
        }
    }

    private void upgradeTech() {
        ProductionManager pm = ProductionManager.getInstance();
        // If payment fails, nothing is started and the screen stays as it is.
        if (!ResearchMain.pay(this, pm.getResearchPriceByLevel(), 0))
            return;
        // The end time is read only after startResearch, so the timed task ends at whatever end
        // time that call leaves in ProductionManager.
        pm.startResearch();
        // Amount 1 of the tech-level key, running from the current server time to the research
        // end.
        TimedCompletion completion = new TimedCompletion(ProductionManager.PROD_TECH_LEVEL_KEY, 1, ServerTimeManager.getInstance().getTime(), pm.getResrachEndTime(), TimedCompletionManager.TYPE_RESEARCH, ProductionManager.PROD_TECH_LEVEL_KEY);
        TimedCompletionManager.getInstance().addTimedTask(completion);
        completion.start();
        setUI();
    }

    /** The resources market's trade dialog with only one of its buttons, the one given. */
    static Dialog amountDialog(Activity screen, String title, String text, int button) {
        Dialog dialog = new Dialog(screen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.resource_trade_dialog);
        ((TextView) dialog.findViewById(R.id.trade_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.trade_owned)).setText(text);
        // Only one button stays visible: passing trade_buy hides trade_sell, and any other id
        // hides trade_buy.
        dialog.findViewById(button == R.id.trade_buy ? R.id.trade_sell : R.id.trade_buy).setVisibility(View.GONE);
        dialog.show();
        return dialog;
    }

    /** The amount typed in the dialog; -1 when it is no number. */
    static int amount(Dialog dialog) {
        return ResourceItemAdapter.typedAmount((EditText) dialog.findViewById(R.id.trade_amount));
    }

    private void order(final ProductionUnit unit) {
        // Capacity is read once when the dialog opens, and each click checks against that same
        // value.
        final int capacity = ProductionManager.getInstance().getMaxProductionUnits();
        final Dialog dialog = amountDialog(this, unit.name, getString(R.string.production_capacity, capacity), R.id.trade_buy);
        ((Button) dialog.findViewById(R.id.trade_buy)).setText(R.string.produce);
        dialog.findViewById(R.id.trade_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = amount(dialog);
                // Zero and non-numbers (-1) are ignored silently, and the dialog stays open.
                if (n <= 0)
                    return;
                // Only the first problem is reported, because later checks run only while error is
                // still empty. For example, with capacity 5, n = 3 and a requirement of 4 steel
                // while 10 are stored, 12 are needed, so the steel error is shown.
                String error = n > capacity ? getString(R.string.production_capacity, capacity) : "";
                for (ProductionReq req : unit.reqs) {
                    if (error.isEmpty() && ResourcesManager.getInstance().getAmountByResourceName(req.name) < req.amount * n)
                        error = getString(R.string.not_enough_resource, req.amount * n, req.name);
                }
                if (!error.isEmpty()) {
                    AppResources.ShowToast(ProductionMain.this, error, Toast.LENGTH_SHORT);
                    return;
                }

                // Deduction starts only after every check has passed, so a rejected order never
                // takes part of the resources. Each resource is written back under its own key as
                // stored amount minus amount × n.
                for (ProductionReq req : unit.reqs) {
                    AppResources.setValueToShredPrefrences(AppResources.getKeyByResourceName(req.name),
                            ResourcesManager.getInstance().getAmountByResourceName(req.name) - req.amount * n);
                }
                long now = ServerTimeManager.getInstance().getTime();
                // The unit name is both the task's key and its target. The amount is the n units
                // ordered, and the end time is the server time now plus getProdcutionTime(now).
                TimedCompletion completion = new TimedCompletion(unit.name, n, now, now + ProductionManager.getInstance().getProdcutionTime(now), TimedCompletionManager.TYPE_PRODUCTION, unit.name);
                TimedCompletionManager.getInstance().addTimedTask(completion);
                completion.start();
                AppResources.playSound(ProductionMain.this, "buy");
                // The dialog closes only on success. A rejected amount leaves it open for another
                // try.
                dialog.dismiss();
                setUI();
            }
        });
    }

    @Override
    public void onTick(TimedCompletion timedCompletion, long tLeft) {
    }

    @Override
    public void onFinish(TimedCompletion timedCompletion) {
        setUI();
    }
}

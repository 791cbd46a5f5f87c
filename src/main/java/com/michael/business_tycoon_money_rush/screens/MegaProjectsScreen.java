/*
 * Shows one button per mega project and keeps the list in step with construction timers. setUI
 * rebuilds the list and chooses each button's state in a fixed order: finished (open the offers),
 * under construction (disabled, minutes left), level too low (disabled), or buildable. While the
 * screen is resumed it listens to TimedCompletionManager for mega project tasks, and a finished
 * task redraws the list. build checks money, production technology and every resource requirement
 * before taking anything. It then deducts the costs, starts the project and schedules its end from
 * server time. Unlock buttons for rewarded videos follow the projects, and an unlock redraws the
 * list through ListViewUpdated.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MegaProject;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.ProductionReq;
import com.michael.business_tycoon_money_rush.classes.ResourcesManager;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.classes.UnitForRV;
import com.michael.business_tycoon_money_rush.classes.UnitForRVManager;
import com.michael.business_tycoon_money_rush.interfaces.IListViewUpdated;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;

/**
 * The mega projects screen: each project, to build it (its cash, resources, production technology
 * and level), the time left on one under construction, and the offers for a finished one (the
 * proposal dialog), and a button for each project a rewarded video unlocks. The project's end is a
 * timed task, whose finish shows the offers.
 */
public class MegaProjectsScreen extends Activity implements ITimedCompletionTaskListener, IListViewUpdated {

    /**
     * Cleared and refilled on each setUI call, so redraws never duplicate buttons.
     */
    private LinearLayout mega_projects_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mega_projects_screen);
        mega_projects_ll = findViewById(R.id.mega_projects_ll);

        // The mega projects tutorial ends here; back home it hands over to the CEO tutorial.
        if (MyApplication.showMegaProjectsTut) {
            MyApplication.showMegaProjectsTut = false;
            MyApplication.after_mega_projects_tut = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
        // The listener is set on each resume and removed on pause, so onFinish redraws only while
        // this screen is in front.
        TimedCompletionManager.getInstance().setListener(this, TimedCompletionManager.TYPE_MEGA_PROJECT);
        setUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the manager outlives this screen: let go of it
        TimedCompletionManager.getInstance().setListener(null, TimedCompletionManager.TYPE_MEGA_PROJECT);
    }

    private void setUI() {
        mega_projects_ll.removeAllViews();
        final ProductionManager pm = ProductionManager.getInstance();
        for (final MegaProject project : pm.getMegaProjects()) {
            Button button = new Button(this);
            // A value of -1 means no construction is running for the project; any other value
            // means it is under way.
            long time_left = pm.getTimeRemainingForMegaProject(project);
            // The finished check comes first, so a finished project shows its offers whatever its
            // remaining time is.
            if (pm.checkIfMegaProjectFinished(project.name)) {
                button.setText(getString(R.string.mega_project_offers, project.name));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pm.showMegaProjectProposalDialog(pm.getProposalsByName(project.name), project.name, MegaProjectsScreen.this);
                    }
                });
            } else if (time_left != -1) {
                // Milliseconds become whole minutes by integer division, for example 150000 ms
                // shows 2. A negative remainder shows 0.
                button.setText(getString(R.string.mega_project_building, project.name, Math.max(time_left, 0) / 60000));
                button.setEnabled(false);
            } else if (AppResources.level < project.min_level) {
                button.setText(getString(R.string.mega_project_level, project.name, project.min_level));
                button.setEnabled(false);
            } else {
                button.setText(getString(R.string.mega_project_build, project.name, AppResources.formatAsMoney(project.money_cost)));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        build(project);
                    }
                });
            }
            mega_projects_ll.addView(button);
        }
        // Passing this screen as the listener makes an unlock call ListViewUpdated, which rebuilds
        // the list.
        UnitForRVManager.getInstance().addUnlockButtons(this, mega_projects_ll, UnitForRV.CHANNEL_MEGA_PROJECTS, this);
    }

    @Override
    public void ListViewUpdated() {
        setUI();
    }

    private void build(MegaProject project) {
        // An empty string means the check passed. Each later check runs only while no error is
        // set, so only the first failure is shown.
        String error = AppResources.validateBuy(project.money_cost, 0, 0, false);
        if (error.isEmpty() && ProductionManager.getInstance().getTechPower() < project.prod_tech_req)
            error = getString(R.string.production_tech_required, project.prod_tech_req);
        for (ProductionReq req : project.requiremenets) {
            if (error.isEmpty() && ResourcesManager.getInstance().getAmountByResourceName(req.name) < req.amount)
                error = getString(R.string.not_enough_resource, req.amount, req.name);
        }
        if (!error.isEmpty()) {
            AppResources.ShowToast(this, error, Toast.LENGTH_SHORT);
            return;
        }

        // Costs are taken only after every check has passed, so a failed build changes nothing.
        AppResources.substractUser(project.money_cost, 0, 0);
        for (ProductionReq req : project.requiremenets) {
            // Each resource is stored as its current amount minus the requirement, for example 500
            // steel less 120 leaves 380.
            AppResources.setValueToShredPrefrences(AppResources.getKeyByResourceName(req.name),
                    ResourcesManager.getInstance().getAmountByResourceName(req.name) - req.amount);
        }
        ProductionManager.getInstance().startMegaProject(project);
        // The end time comes from server time, so changing the device clock doesn't shorten
        // construction.
        long now = ServerTimeManager.getInstance().getTime();
        TimedCompletion completion = new TimedCompletion(project.name, 1, now, now + project.const_length, TimedCompletionManager.TYPE_MEGA_PROJECT, project.name);
        TimedCompletionManager.getInstance().addTimedTask(completion);
        completion.start();
        AppResources.playSound(this, "buy");
        setUI();
    }

    /**
     * Redraws the list after a purchase.
     */
    public void onAssetPurchased() {
        setUI();
    }

    /**
     * The remaining time is shown in whole minutes by setUI, so ticks don't redraw the list.
     */
    @Override
    public void onTick(TimedCompletion timedCompletion, long tLeft) {
    }

    @Override
    public void onFinish(TimedCompletion timedCompletion) {
        setUI();
    }
}

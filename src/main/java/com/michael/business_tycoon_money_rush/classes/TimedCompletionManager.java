package com.michael.business_tycoon_money_rush.classes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.PropertiesManager;
import com.michael.business_tycoon_money_rush.managers.SpaceLandsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the running timed tasks (saved as JSON in the game's prefs), ticks them on the game clock,
 * reports them to the listener registered for their type, and on their end hands each to the
 * game's finish handler for its type.
 */
public class TimedCompletionManager {

    public static final int TYPE_CEO_ASSET = 0;
    public static final int TYPE_CEO_EDUCATION = 1;
    public static final int TYPE_RESOURCES = 2;
    public static final int TYPE_PRODUCTION = 3;
    public static final int TYPE_RESEARCH = 4;
    public static final int TYPE_MEGA_PROJECT = 5;
    public static final int TYPE_SPACE_EXPEDITION = 6;
    public static final int TYPE_MEDIA_CAMPAIGN = 9;
    public static final int TYPE_PROPERTY_SHARES = 11;

    private static final String TASKS_KEY = "timed_tasks";

    private static TimedCompletionManager instance;

    private ArrayList<TimedCompletion> tasks = new ArrayList<>();
    private HashMap<Integer, ITimedCompletionTaskListener> listeners = new HashMap<>();

    private TimedCompletionManager() {
        init();
    }

    public static TimedCompletionManager getInstance() {
        if (instance == null) {
            instance = new TimedCompletionManager();
        }
        return instance;
    }

    /**
     * Stops the running countdowns and reloads the tasks from the prefs.
     */
    public void init() {
        for (TimedCompletion tc : tasks) {
            if (tc.timer != null) {
                tc.timer.cancel();
            }
        }
        tasks = new Gson().fromJson(AppResources.getSharedPrefs().getString(TASKS_KEY, "[]"), new TypeToken<ArrayList<TimedCompletion>>() {
        }.getType());
    }

    public void write() {
        AppResources.getSharedPrefs().edit().putString(TASKS_KEY, new Gson().toJson(tasks)).apply();
    }

    public void startTimers() {
        // A task already past its end can finish inside start(), which removes it from the list.
        for (TimedCompletion tc : new ArrayList<>(tasks)) {
            tc.start();
        }
    }

    public void addTimedTask(TimedCompletion tc) {
        tasks.add(tc);
        write();
    }

    public void setListener(ITimedCompletionTaskListener listener, int type) {
        listeners.put(type, listener);
    }

    public void setListeners(ITimedCompletionTaskListener listener, ArrayList<Integer> types) {
        for (int type : types) {
            listeners.put(type, listener);
        }
    }

    /**
     * How long a task of this type takes: a media campaign a day, a property share purchase a
     * second per $1,000,000 of its cost (value).
     */
    public long getTimeForFinish(int type, long value) {
        switch (type) {
            case TYPE_MEDIA_CAMPAIGN:
                return 24 * Utills.HOUR_IN_MILLIS;
            case TYPE_PROPERTY_SHARES:
                return value / 1000;
        }
        return 0;
    }

    /**
     * The wait, from now_time, until the production lines are free: the end of the last running
     * production.
     */
    public long getTimeAddition(long now_time) {
        long addition = 0;
        for (TimedCompletion tc : tasks) {
            if (tc.type == TYPE_PRODUCTION) {
                addition = Math.max(addition, tc.endTime - now_time);
            }
        }
        return addition;
    }

    void onTick(TimedCompletion tc, long tLeft) {
        ITimedCompletionTaskListener listener = listeners.get(tc.type);
        if (listener != null) {
            listener.onTick(tc, tLeft);
        }
    }

    void onFinish(final TimedCompletion tc) {
        // The finish handlers show their results on the current screen, so, as ServerTimeManager
        // does for offline earnings, this waits for a live screen other than the splash screen.
        Activity current = MyApplication.getCurrentActivity();
        if (current == null || current.isFinishing() || current.getClass().getSimpleName().equals("SplashScreen")) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    onFinish(tc);
                }
            }, 1000);
            return;
        }

        if (tc.type == TYPE_CEO_ASSET || tc.type == TYPE_CEO_EDUCATION) {
            onCEOAssetFinish(tc, true);
            return;
        }
        if (!remove(tc)) {
            return;
        }

        switch (tc.type) {
            case TYPE_RESOURCES:
                long stock = (long) ResourcesManager.getInstance().getAmountByResourceName(tc.buildingType) + tc.amount;
                AppResources.setValueToShredPrefrences(AppResources.getKeyByResourceName(tc.buildingType), (int) Math.min(stock, Integer.MAX_VALUE));
                break;
            case TYPE_PRODUCTION:
                for (ProductionUnit unit : ProductionManager.getInstance().getProductionUnits()) {
                    if (unit.name.equals(tc.buildingType)) {
                        ProductionManager.getInstance().updateResourceAmountByID(unit.id, tc.amount);
                        // read by the missions to produce spa products and smartphones
                        String produced = unit.id == ProductionManager.getInstance().SPA_PRODUCTS_TYPE ? "spa_prod_produced" : unit.id == ProductionManager.getInstance().SMARTHPHONE_TYPE ? "smarthphones_produced" : null;
                        if (produced != null)
                            AppResources.getSharedPrefs().edit().putInt(produced, AppResources.getSharedPrefs().getInt(produced, 0) + tc.amount).apply();
                        break;
                    }
                }
                break;
            case TYPE_RESEARCH:
                int tech = ProductionManager.getInstance().incrementTechPower();
                // the tech levels are read by the missions to reach production tech 4 and 20
                AppResources.getSharedPrefs().edit().putBoolean(ProductionManager.getInstance().IS_IN_UPGRADE_KEY, false)
                        .putBoolean("is_tech_level_4", tech >= 4).putBoolean("is_tech_level_20", tech >= 20).apply();
                break;
            case TYPE_MEGA_PROJECT:
                ProductionManager.getInstance().onMegaProjectFinish(tc.buildingType);
                break;
            case TYPE_SPACE_EXPEDITION:
                // The land's expedition is no longer active.
                AppResources.getSharedPrefs().edit().remove(SpaceLandsManager.EXPEDITION_PREFIX + tc.buildingType).apply();
                SpaceLandsManager.getInstance().onExpeditionFinished(tc.buildingType, tc.amount);
                break;
            case TYPE_MEDIA_CAMPAIGN:
                List<CompletedCampaignItem> completed = MediaSitesManager.getCompletedCampaignItems(current);
                if (completed == null) {
                    completed = new ArrayList<>();
                }
                CompletedCampaignItem campaign = new CompletedCampaignItem();
                campaign.name = tc.buildingType;
                campaign.media_cost = tc.media_cost;
                campaign.media_targeting_country = tc.media_targeting_country;
                completed.add(campaign);
                MediaSitesManager.saveCompletedCampaignItems(current, completed);
                MediaSitesManager.checkForFinishedMediaCampaigns();
                break;
            case TYPE_PROPERTY_SHARES:
                PropertiesManager.getInstance().addOwnershipAmount(PropertiesManager.getInstance().getPropertyByName(tc.buildingType, false), tc.amount);
                break;
        }
        notifyFinish(tc);
    }

    /**
     * Ends a CEO asset purchase or study: the asset becomes owned, or the degree goes up a level.
     * Its "achieved" dialog shows now, or with show_later waits for
     * CEOManager.showAssetsPurchased.
     */
    public void onCEOAssetFinish(TimedCompletion tc, boolean show_later) {
        if (!remove(tc)) {
            return;
        }
        CEOAsset asset = CEOManager.getInstance().getAssetByName(tc.buildingType);
        if (asset.getAsset_category() == CEOManager.ASSET_CATEGORY_EDUCATION) {
            int level = AppResources.getSharedPrefs().getInt(asset.getOwnStr(), 0);
            AppResources.getSharedPrefs().edit().putInt(asset.getOwnStr(), level + 1).apply();
        } else {
            AppResources.getSharedPrefs().edit().putBoolean(asset.getOwnStr(), true).apply();
        }
        if (show_later) {
            CEOManager.getInstance().addToAssetsPurchased(asset.getName());
        } else {
            CEOManager.getInstance().showCEOAssetAchivedDialog(asset);
        }
        notifyFinish(tc);
    }

    /**
     * Takes a task out of the running ones; false when it was not running (already finished).
     */
    private boolean remove(TimedCompletion tc) {
        if (tc.timer != null) {
            tc.timer.cancel();
        }
        tc.isFinished = true;
        boolean removed = tasks.remove(tc);
        write();
        return removed;
    }

    private void notifyFinish(TimedCompletion tc) {
        ITimedCompletionTaskListener listener = listeners.get(tc.type);
        if (listener != null) {
            listener.onFinish(tc);
        }
    }
}

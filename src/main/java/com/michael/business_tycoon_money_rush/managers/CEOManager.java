/*
 * Keeps the player's CEO profile (cash, T-coins, prestige, rank, avatar and owned-asset names) as
 * a single CEO object in a lazily created singleton, and stores it in shared preferences as Gson
 * JSON under CEO_KEY. The constructor runs init and then fillAssets, so the profile and the asset
 * catalogue both exist before any getter is used. Per-asset ownership flags, education degree
 * levels, tax, upkeep and salary upgrade levels, salary, purchase counters and server timestamps
 * are separate shared-preference keys that this class reads each time it derives a value, such as
 * upkeep after its discount, prestige per cycle, tax cut or T-coin price. Dialog methods first
 * validate the balance, then deduct it in memory, animate the balance views and log the spend.
 * Only setDefualtCEO and writeCEO write the JSON, so balance changes made through getCEO stay in
 * memory until writeCEO is called.
 */
package com.michael.business_tycoon_money_rush.managers;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.adapters.BuyTcoinsAdapter;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.CEO;
import com.michael.business_tycoon_money_rush.classes.CEOAsset;
import com.michael.business_tycoon_money_rush.classes.ChallengeReward;
import com.michael.business_tycoon_money_rush.classes.EducationDegreeCost;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.Package;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.classes.Utills;
import com.michael.business_tycoon_money_rush.classes.VirtualCurrenySpend;
import com.michael.business_tycoon_money_rush.interfaces.ICEODataReceived;
import com.michael.business_tycoon_money_rush.screens.CEOMainScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Singleton: the private constructor sets the static instance, loads the CEO through init, then
 * builds the asset catalogue. getInstance returns that one object to every caller, and every
 * caller works on the same in-memory CEO.
 */
public class CEOManager {

    // study types
    public static final int STUDY_BUSINESS_MANAGEMENET = 1;
    /**
     * Study-field ids. getImprovementPercentByStudyField matches them with == and maps each one to
     * the display name of an education asset. The values are not in declaration order, so compare
     * against the constant, never against a position.
     */
    public static final int STUDY_ENTREPRENEURSHIP = 4;
    public static final int STUDY_FINANCE_ACCOUNTING = 2;
    public static final int STUDY_HUMAN_RESOURCES = 5;
    public static final int STUDY_MARKETING_ADVERTISING = 3;
    public static final int STUDY_PROJECT_MANAGEMENT = 6;

    // init balance for new CEO
    private static final int CEO_STARTING_CASH = 300000;

    // salary
    public static String CEO_SALARY = "ceo_salary";
    /**
     * Default salary. It is also the sentinel in getSalary: when the stored salary equals this
     * value (or is absent), getSalary writes it back so the key exists.
     */
    private static final int BASE_SALARY = 3500;
    /**
     * getSalaryUpgradeCost returns this plus 2 per salary upgrade already bought. Example: after 3
     * upgrades the cost is 5 + 2*3 = 11 T-coins.
     */
    public static final int SALARY_UPGRADE_BASE_COST = 5;
    /**
     * Counts salary upgrades. Only upgradeSalary increments it, and getSalaryUpgradeCost reads it.
     */
    public static String SALARY_UPGRADE_LEVEL = "ceo_salary_upgrade_le";

    // server update timing
    private final static String CEO_LAST_RANK_FETCH_TIME = "ceo_last_fet_time";
    /**
     * Five minutes in milliseconds (60 * 5 * 1000 = 300000). It separately throttles sendCEOData
     * and getCEORanking.
     */
    private static final long INTERVAL_FOR_SERVER_UPDATE = 60 * 5 * 1000;

    // education
    public final static long TIME_FOR_EDUCATION_DEGREE = 60 * 60 * 24 * 1000;
    /**
     * Degree prices by current stored level: level 0 costs 200000 cash and level 1 costs 500000
     * cash. Level 2 uses EDUCATION_DOC_PRICE, which getEductaionDegreeCostByKey assigns to the
     * coins field, so that degree is paid in T-coins.
     */
    private static final int EDUCATION_BECH_PRICE = 200000;
    private static final int EDUCATION_MAST_PRICE = 500000;
    private static final int EDUCATION_DOC_PRICE = 400;

    // trade challenge
    private static final int TRADE_CHALLENGE_BASE_REWARD = 1000;

    public static int offline_earnings_cycles = 0;

    // asset categories
    public static final int ASSET_CATEGORY_HOUSE = 0;
    /**
     * Categories used to filter the catalogue in getAssets and the per-category sums. For every
     * category except education, ownership is a boolean stored under the asset's own key. For
     * education, the same key holds an int degree level.
     */
    public static final int ASSET_CATEGORY_CAR = 1;
    public static final int ASSET_CATEGORY_PLANES = 2;
    public static final int ASSET_CATEGORY_YACHTS = 3;
    public static final int ASSET_CATEGORY_COLLECTIONS = 4;
    public static final int ASSET_CATEGORY_EDUCATION = 5;

    /**
     * Base player level for CEO content. Catalogue entries require LEVEL_FOR_CEO up to
     * LEVEL_FOR_CEO + 4, and the starting cash and both reward formulas add a bonus per level
     * above it.
     */
    public static final int LEVEL_FOR_CEO = 7;

    // tax state
    public static String TAX_UPGRADE_LEVEL_KEY = "ceo_tax_upgrade_le";
    /**
     * getTaxRate returns 40 minus 2 per tax upgrade. At MAX_TAX_LEVEL (15) the rate is 40 - 30 =
     * 10 percent.
     */
    private static final int BASE_TAX_RATE = 40;
    public static final int TAX_UPGRADE_STEP = 2;
    /**
     * getTAXUpgradeCost returns this plus 5 per level already bought. Example: level 2 gives 3 +
     * 10 = 13 T-coins. The upkeep upgrade uses the same formula with its own key.
     */
    public static final int TAX_UPGRADE_BASE_COST = 3;

    // upkeep state
    public static String UPKEEP_UPGRADE_LEVEL_KEY = "ceo_upkeep_upgrade_le";
    /**
     * Each upkeep upgrade level removes 2 percent of the summed upkeep in
     * calculateAssetsUpkeepCost. At MAX_UPKEEP_UPGRADE (25) the reduction is 50 percent.
     */
    public static final int UPKEEP_UPGRADE_STEP = 2;
    public static final int UPKEEP_UPGRADE_BASE_COST = 3;

    public static final long T_COINS_FOR_RV = 1;
    /**
     * Selects which package list showCoinsShop loads into its list view.
     */
    public static final int PACKAGES_TYPE_TCOINS = 0;
    public static final int PACKAGES_TYPE_CEO_CASH = 1;
    public static final int PACKAGES_TYPE_BOTH = 2;

    /**
     * Cash units per T-coin in getCoinsCostByCashCost, before that method's volume discount. It is
     * public and not final, so changing it changes every coin price that fillAssets computes
     * afterwards.
     */
    public static int TCOIN_CASH_VALUE_DIVIDER = 10000;
    /**
     * Prestige per cycle is the discounted price divided by this value. Upkeep uses the much
     * smaller UPKEEP_BASE_DIVIDER, so upkeep comes out about 285 times larger than prestige for
     * the same price.
     */
    private static long PRESTIGE_BASE_DIVIDER = 50000;
    private static long UPKEEP_BASE_DIVIDER = 175;

    /**
     * Passed to showUpgradeDialog to choose which branch of its confirm handler runs, and back to
     * CEOMainScreen.UpgradeApplied.
     */
    public static final int UPGRADE_TYPE_TAX = 0;
    public static final int UPGRADE_TYPE_UPKEEP = 1;
    public static final int UPGRADE_TYPE_SALARY = 2;

    public static final String FIRST_TIME_KEY = "ceo_fi_tim";
    /**
     * Purchase counters. updateSPBoughtStats increments the total and, for car, house, plane or
     * yacht purchases, the matching per-category counter.
     */
    public static final String ASSET_BOUGHT_KEY = "ceo_asset_bought";
    public static final String CAR_BOUGHT_KEY = "ceo_car_bou_num";
    public static final String HOUSE_BOUGHT_KEY = "ceo_hou_bou_num";
    public static final String PLANE_BOUGHT_KEY = "ceo_pla_bou_num";
    public static final String YACHTS_BOUGHT_KEY = "ceo_yac_bou_num";
    /**
     * Written only by logLastUpdateTime. sendCEOData compares it with the clock, and getCEORanking
     * refuses to fetch while it is still 0.
     */
    private static final String CEO_LAST_UPDATE_TIME = "ceo_ser_upd_time";
    /**
     * Holds the rank difference that calculateRankChange computes and getRankChange displays.
     */
    private static final String CEO_RANK_CHANGE_KEY = "ceo_rank_change";
    public static final String TOTAL_CEOS_KEY = "tot_ceo";

    /**
     * Number of T-coin-priced assets bought, incremented in updateSPBoughtStats.
     */
    public static final String PREM_ASSET_NUM_KEY = "ceo_prem_assets_num";
    /**
     * Every catalogue entry's preference key is this prefix plus a short suffix. The key holds a
     * boolean ownership flag for physical assets and an int degree level for education entries.
     */
    public static final String ASSET_OWN_PREFIX = "ceo_ass_own_";

    /**
     * The in-memory profile. It is replaced by init (load) or setDefualtCEO (new), and written
     * back by writeCEO.
     */
    private CEO ceo;

    private static CEOManager instance;
    /**
     * One list shared by the three package builders. Each builder clears and refills it and then
     * returns it, so a list returned earlier changes when another builder runs.
     */
    private ArrayList<Package> packeges;
    public List<CEO> ranks;

    /**
     * Catalogue built by fillAssets. Refills clear and reuse this same list object, replacing
     * every CEOAsset in it.
     */
    ArrayList<CEOAsset> assets;

    /**
     * Names queued by addToAssetsPurchased. showAssetsPurchased shows one dialog per name and then
     * empties the queue.
     */
    public List<String> assets_purchased;

    /**
     * Trade challenge reward tiers, rebuilt by fillRewards on every read.
     */
    ArrayList<ChallengeReward> rewards;
    // ranking
    private int rank;
    private int last_rank_change;

    private int avatar_id;

    public ArrayList<CEO> ceos_data;
    public static boolean should_show_offline_earnings;

    public static boolean is_after_iap;

    /**
     * Limit returned by getMaxRVPerSession. session_num_of_rv below is the matching per-session
     * counter, and it is kept only in memory.
     */
    private final int MAX_SESSION_RV = 3;
    /**
     * Shared-preference key under which the whole CEO object is stored as JSON.
     */
    private final String CEO_KEY = "ceo_obj";

    public int session_num_of_rv = 0;

    /**
     * Caps checked by isMaxTaxLevel and isMaxUpkeepLevel. Neither the upgrade dialog nor
     * getTaxRate enforces them by itself.
     */
    private int MAX_TAX_LEVEL = 15;
    private int MAX_UPKEEP_UPGRADE = 25;

    /**
     * Assigns instance before init and fillAssets. ceo is always null at this point, so init
     * always runs and loads or creates the profile. fillAssets comes second because the education
     * entries read stored levels.
     */
    private CEOManager() {
        instance = this;
        if (ceo == null)
            init();
        fillAssets();
    }

    /**
     * Creates the manager on first use, which also loads the CEO from preferences. Later calls
     * return the same object.
     */
    public static CEOManager getInstance() {
        if (instance == null)
            instance = new CEOManager();
        return instance;
    }

    /**
     * Cost rises linearly with the stored tax level. Example: level 0 costs 3 and level 4 costs 23
     * T-coins.
     */
    public int getTAXUpgradeCost() {
        return TAX_UPGRADE_BASE_COST + 5 * AppResources.getSharedPrefs().getInt(TAX_UPGRADE_LEVEL_KEY, 0);
    }

    /**
     * Same formula as the tax upgrade but keyed on the upkeep level. Example: level 1 costs 8
     * T-coins.
     */
    public int getUpkeepUpgradeCost() {
        return UPKEEP_UPGRADE_BASE_COST + 5 * AppResources.getSharedPrefs().getInt(UPKEEP_UPGRADE_LEVEL_KEY, 0);
    }

    /**
     * Cost rises by 2 per salary upgrade already bought. Example: level 0 costs 5 and level 10
     * costs 25 T-coins.
     */
    public int getSalaryUpgradeCost() {
        return SALARY_UPGRADE_BASE_COST + 2 * AppResources.getSharedPrefs().getInt(SALARY_UPGRADE_LEVEL, 0);
    }

    /**
     * An absent key and a stored BASE_SALARY both return BASE_SALARY, and the value is written so
     * the key exists from then on. Any other stored value is returned unchanged.
     */
    public int getSalary() {
        if (AppResources.getSharedPrefs().getInt(CEO_SALARY, BASE_SALARY) == BASE_SALARY) {
            AppResources.getSharedPrefs().edit().putInt(CEOManager.CEO_SALARY, BASE_SALARY).apply();
            return BASE_SALARY;
        }
        return AppResources.getSharedPrefs().getInt(CEO_SALARY, BASE_SALARY);
    }

    /**
     * Adds the step to the stored salary, defaulting to BASE_SALARY when absent. Unlike
     * upgradeSalary, it leaves the salary upgrade level, and so the upgrade cost, unchanged.
     */
    public void increaseSalary(int step_salary) {
        int current_salary = AppResources.getSharedPrefs().getInt(CEOManager.CEO_SALARY, BASE_SALARY);
        current_salary = current_salary + step_salary;
        AppResources.getSharedPrefs().edit().putInt(CEOManager.CEO_SALARY, current_salary).apply();
    }

    /**
     * set avatar url of the CEO
     */
    public void setAvatarURL(String avatarURL) {
        // Goes through getCEO so the owned-assets list is non-null. The new value is only kept in
        // memory until writeCEO stores the profile.
        getCEO().setAvatarUrl(avatarURL);
    }

    /**
     * return correct local avatar by id
     */
    public int getAvatarById(String avatarURL, boolean isRanking) {
        // isRanking chooses between the profile drawables and the ranking-list drawables. Ids "2"
        // to "7" map to the six numbered avatars, while null, "1" and any other string give the
        // default of the chosen set. The outer else binds to the !isRanking test because the inner
        // chain ends with its own else.
        if (!isRanking)
            if (avatarURL == null)
                return R.drawable.ceo_avatar_default;
            else if (avatarURL.equals("1"))
                return R.drawable.ceo_avatar_default;
            else if (avatarURL.equals("2"))
                return R.drawable.ceo_avatar_01;
            else if (avatarURL.equals("3"))
                return R.drawable.ceo_avatar_02;
            else if (avatarURL.equals("4"))
                return R.drawable.ceo_avatar_03;
            else if (avatarURL.equals("5"))
                return R.drawable.ceo_avatar_04;
            else if (avatarURL.equals("6"))
                return R.drawable.ceo_avatar_05;
            else if (avatarURL.equals("7"))
                return R.drawable.ceo_avatar_06;
            else
                return R.drawable.ceo_avatar_default;
        else if (avatarURL == null)
            return R.drawable.ceo_rankings_avatar_default;
        else if (avatarURL.equals("1"))
            return R.drawable.ceo_rankings_avatar_default;
        else if (avatarURL.equals("2"))
            return R.drawable.ceo_rankings_avatar_01;
        else if (avatarURL.equals("3"))
            return R.drawable.ceo_rankings_avatar_02;
        else if (avatarURL.equals("4"))
            return R.drawable.ceo_rankings_avatar_03;
        else if (avatarURL.equals("5"))
            return R.drawable.ceo_rankings_avatar_04;
        else if (avatarURL.equals("6"))
            return R.drawable.ceo_rankings_avatar_05;
        else if (avatarURL.equals("7"))
            return R.drawable.ceo_rankings_avatar_06;
        else
            return R.drawable.ceo_rankings_avatar_default;
    }

    /**
     * Prestige per cycle from a price. The price is first discounted by tier (70, 80 or 90 percent
     * at 100M, 10M and 1M and above), then divided by 50000, or by 42500 when isCarsHouses is
     * true. fillAssets passes true exactly for the entries it marks as T-coin premium, whatever
     * their category. Example: 400000 with true gives 400000 / 42500 = 9.
     */
    private int calculatePrestigeAmount(long cost, boolean isCarsHouses) {
        long prestige_by_price = 0;
        long devider = PRESTIGE_BASE_DIVIDER;
        if (isCarsHouses)
            devider = (long) (devider * 0.85);
        if (cost >= 100000000)
            prestige_by_price = (long) (cost * 0.7);
        else if (cost >= 10000000)
            prestige_by_price = (long) (cost * 0.8);
        else if (cost >= 1000000)
            prestige_by_price = (long) (cost * 0.9);
        else
            prestige_by_price = cost;

        // Integer division truncates. Example: a 1,000,000 price with false is discounted to
        // 900000, and 900000 / 50000 gives 18.
        prestige_by_price = prestige_by_price / devider;
        // Even the cheapest asset yields at least 1 prestige. Example: 25000 / 50000 is 0, so it
        // becomes 1.
        if (prestige_by_price <= 0)
            prestige_by_price = 1;
        return (int) prestige_by_price;
    }

    /**
     * Same tiering as prestige but divided by 175. With the flag the divisor is 175 * 0.85 =
     * 148.75, cast to 148. Example: 200000 with false gives 200000 / 175 = 1142. A 250,000,000
     * island with true is discounted to 175000000, then 175000000 / 148 = 1182432.
     */
    private int calculateUpkeepPrice(long cost, boolean isCarsHouses) {
        long upkeep_by_price = 0;
        long devider = UPKEEP_BASE_DIVIDER;
        if (isCarsHouses)
            devider = (long) (devider * 0.85);
        if (cost >= 100000000)
            upkeep_by_price = (long) (cost * 0.7);
        else if (cost >= 10000000)
            upkeep_by_price = (long) (cost * 0.8);
        else if (cost >= 1000000)
            upkeep_by_price = (long) (cost * 0.9);
        else
            upkeep_by_price = cost;

        upkeep_by_price = upkeep_by_price / devider;
        if (upkeep_by_price <= 0)
            upkeep_by_price = 1;
        // Narrowing to int. The largest catalogue price (250M) yields about 1.18 million, well
        // inside int range.
        return (int) upkeep_by_price;
    }

    /**
     * Rebuilds the full catalogue in place on every call. Each entry takes a cash price, a T-coin
     * price from getCoinsCostByCashCost for premium entries (0 for most others), a preference key
     * from ASSET_OWN_PREFIX, upkeep and prestige derived from the price, a category, a drawable
     * and a required level of LEVEL_FOR_CEO or more. Because getAssets calls this for the
     * education category, asset objects held elsewhere can stop being members of the list.
     */
    public void fillAssets() {
        if (assets == null)
            assets = new ArrayList<>();
        assets.clear();
        // A cash-only entry: coin price 0, and upkeep and prestige computed with the false
        // divisor. Example: 200000 gives 1142 upkeep and 4 prestige.
        assets.add(new CEOAsset("Town Apartment", 200000, 0, ASSET_OWN_PREFIX + "toap", calculateUpkeepPrice(200000, false), calculatePrestigeAmount(200000, false), ASSET_CATEGORY_HOUSE, R.drawable.hou_town_apartement, LEVEL_FOR_CEO, false, false));
        assets.add(new CEOAsset("Big garden duplex house", 350000, 0, ASSET_OWN_PREFIX + "bigaduho", calculateUpkeepPrice(350000, false), calculatePrestigeAmount(350000, false), ASSET_CATEGORY_HOUSE, R.drawable.hou_duplex, LEVEL_FOR_CEO, false, false));
        // A premium entry: getCoinsCostByCashCost(400000) gives 40 T-coins, and the true flag
        // gives upkeep 400000 / 148 = 2702 and prestige 9.
        assets.add(new CEOAsset("Cottage", 400000, getCoinsCostByCashCost(400000), ASSET_OWN_PREFIX + "co", calculateUpkeepPrice(400000, true), calculatePrestigeAmount(400000, true), ASSET_CATEGORY_HOUSE, R.drawable.hou_cottage, LEVEL_FOR_CEO, true, false));
        assets.add(new CEOAsset("Penthouse", 1000000, 0, ASSET_OWN_PREFIX + "pe", calculateUpkeepPrice(1000000, false), calculatePrestigeAmount(1000000, false), ASSET_CATEGORY_HOUSE, R.drawable.hou_penthouse, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("SkyScrapper Penthouse", 2000000, getCoinsCostByCashCost(2000000), ASSET_OWN_PREFIX + "skpe", calculateUpkeepPrice(2000000, true), calculatePrestigeAmount(2000000, true), ASSET_CATEGORY_HOUSE, R.drawable.hou_skyscrapper_penthouse, LEVEL_FOR_CEO + 1, true, false));
        assets.add(new CEOAsset("Pool Villa", 5000000, 0, ASSET_OWN_PREFIX + "povi", calculateUpkeepPrice(5000000, false), calculatePrestigeAmount(5000000, false), ASSET_CATEGORY_HOUSE, R.drawable.hou_pool_villa, LEVEL_FOR_CEO + 2, false, false));
        // 10,000,000 falls into the lowest coin tier: 10000000 * 0.6 / 10000 = 600 T-coins. Upkeep
        // and prestige use the 80-percent price tier.
        assets.add(new CEOAsset("Beach Villa", 10000000, getCoinsCostByCashCost(10000000), ASSET_OWN_PREFIX + "bv", calculateUpkeepPrice(10000000, true), calculatePrestigeAmount(10000000, true), ASSET_CATEGORY_HOUSE, R.drawable.hou_beach_villa, LEVEL_FOR_CEO + 2, true, false));
        assets.add(new CEOAsset("Mansion", 25000000, 0, ASSET_OWN_PREFIX + "ma", calculateUpkeepPrice(25000000, false), calculatePrestigeAmount(25000000, false), ASSET_CATEGORY_HOUSE, R.drawable.hou_mansion, LEVEL_FOR_CEO + 3, false, false));
        assets.add(new CEOAsset("Chateau", 50000000, 0, ASSET_OWN_PREFIX + "ch", calculateUpkeepPrice(50000000, false), calculatePrestigeAmount(50000000, false), ASSET_CATEGORY_HOUSE, R.drawable.hou_chatua, LEVEL_FOR_CEO + 4, false, false));
        // Highest price in the catalogue. It costs 250000000 * 0.6 / 10000 = 15000 T-coins, with
        // upkeep 1182432 and prestige 175000000 / 42500 = 4117.
        assets.add(new CEOAsset("Private island complex", 250000000, getCoinsCostByCashCost(250000000), ASSET_OWN_PREFIX + "prisco", calculateUpkeepPrice(250000000, true), calculatePrestigeAmount(250000000, true), ASSET_CATEGORY_HOUSE, R.drawable.hou_private_island, LEVEL_FOR_CEO + 4, true, false));
        assets.add(new CEOAsset("Premium compact", 25000, 0, ASSET_OWN_PREFIX + "prco", calculateUpkeepPrice(25000, false), calculatePrestigeAmount(25000, false), ASSET_CATEGORY_CAR, R.drawable.car_premium_compact, LEVEL_FOR_CEO, false, false));
        assets.add(new CEOAsset("Compact executive", 100000, 0, ASSET_OWN_PREFIX + "coex", calculateUpkeepPrice(100000, false), calculatePrestigeAmount(100000, false), ASSET_CATEGORY_CAR, R.drawable.car_compact_executive, LEVEL_FOR_CEO, false, false));
        assets.add(new CEOAsset("ATV", 100000, getCoinsCostByCashCost(100000), ASSET_OWN_PREFIX + "atv", calculateUpkeepPrice(100000, true), calculatePrestigeAmount(100000, true), ASSET_CATEGORY_CAR, R.drawable.ceo_atv, LEVEL_FOR_CEO, true, false));
        assets.add(new CEOAsset("mid-size luxury", 150000, 0, ASSET_OWN_PREFIX + "misilu", calculateUpkeepPrice(150000, false), calculatePrestigeAmount(150000, false), ASSET_CATEGORY_CAR, R.drawable.car_mid_size_luxury, LEVEL_FOR_CEO, false, false));
        assets.add(new CEOAsset("Field Jeep", 150000, 0, ASSET_OWN_PREFIX + "fije", calculateUpkeepPrice(150000, false), calculatePrestigeAmount(150000, false), ASSET_CATEGORY_CAR, R.drawable.ceo_field_jeep, LEVEL_FOR_CEO, false, false));
        assets.add(new CEOAsset("Muscle car", 200000, getCoinsCostByCashCost(200000), ASSET_OWN_PREFIX + "muca", calculateUpkeepPrice(200000, true), calculatePrestigeAmount(200000, true), ASSET_CATEGORY_CAR, R.drawable.ceo_muscle_car, LEVEL_FOR_CEO, true, false));
        assets.add(new CEOAsset("Performance motorcycle", 100000, 0, ASSET_OWN_PREFIX + "pemo", calculateUpkeepPrice(100000, false), calculatePrestigeAmount(100000, false), ASSET_CATEGORY_CAR, R.drawable.ceo_fast_motorcycle, LEVEL_FOR_CEO, false, false));
        assets.add(new CEOAsset("Luxury saloon", 250000, 0, ASSET_OWN_PREFIX + "lusa", calculateUpkeepPrice(250000, false), calculatePrestigeAmount(250000, false), ASSET_CATEGORY_CAR, R.drawable.car_luxury_saloon, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Luxury limo", 350000, 350000, ASSET_OWN_PREFIX + "luli", calculateUpkeepPrice(350000, false), calculatePrestigeAmount(350000, false), ASSET_CATEGORY_CAR, R.drawable.ceo_limosine, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Hyper car", 350000, getCoinsCostByCashCost(350000), ASSET_OWN_PREFIX + "hyca", calculateUpkeepPrice(350000, true), calculatePrestigeAmount(350000, true), ASSET_CATEGORY_CAR, R.drawable.car_hyper_car_premium, LEVEL_FOR_CEO, true, false));
        assets.add(new CEOAsset("Ultra-luxury", 350000, 0, ASSET_OWN_PREFIX + "ullu", calculateUpkeepPrice(350000, false), calculatePrestigeAmount(350000, false), ASSET_CATEGORY_CAR, R.drawable.car_ultra_luxury, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Prototype Hyper-car", 600000, getCoinsCostByCashCost(600000), ASSET_OWN_PREFIX + "prohyca", calculateUpkeepPrice(600000, true), calculatePrestigeAmount(600000, true), ASSET_CATEGORY_CAR, R.drawable.car_prototype_hyper_premium, LEVEL_FOR_CEO + 1, true, false));
        assets.add(new CEOAsset("Super Off-road", 400000, 0, ASSET_OWN_PREFIX + "suof", calculateUpkeepPrice(400000, false), calculatePrestigeAmount(400000, false), ASSET_CATEGORY_CAR, R.drawable.ceo_offroad, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Luxury midsize SUV", 600000, 0, ASSET_OWN_PREFIX + "lumisu", calculateUpkeepPrice(600000, false), calculatePrestigeAmount(600000, false), ASSET_CATEGORY_CAR, R.drawable.car_mid_size_luxury, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Luxury SUV", 800000, 0, ASSET_OWN_PREFIX + "lusu", calculateUpkeepPrice(800000, false), calculatePrestigeAmount(800000, false), ASSET_CATEGORY_CAR, R.drawable.car_luxury_suv, LEVEL_FOR_CEO + 2, false, false));
        assets.add(new CEOAsset("Collectors classic", 900000, 0, ASSET_OWN_PREFIX + "cocl", calculateUpkeepPrice(900000, false), calculatePrestigeAmount(900000, false), ASSET_CATEGORY_CAR, R.drawable.ceo_classic, LEVEL_FOR_CEO + 2, false, false));
        assets.add(new CEOAsset("Unique Concept Car", 2000000, getCoinsCostByCashCost(2000000), ASSET_OWN_PREFIX + "uncoca", calculateUpkeepPrice(2000000, true), calculatePrestigeAmount(2000000, true), ASSET_CATEGORY_CAR, R.drawable.car_unique_concept_premium, LEVEL_FOR_CEO + 2, true, false));
        assets.add(new CEOAsset("Luxury \"Grand Touring\" Coupe", 2000000, 0, ASSET_OWN_PREFIX + "lugrtoco", calculateUpkeepPrice(2000000, false), calculatePrestigeAmount(2000000, false), ASSET_CATEGORY_CAR, R.drawable.car_grand_touring_coupe, LEVEL_FOR_CEO + 3, false, false));
        assets.add(new CEOAsset("Super Car", 5000000, 0, ASSET_OWN_PREFIX + "supca", calculateUpkeepPrice(5000000, false), calculatePrestigeAmount(5000000, false), ASSET_CATEGORY_CAR, R.drawable.car_super_car, LEVEL_FOR_CEO + 3, false, false));
        assets.add(new CEOAsset("Le Mans Winner Classic Car", 4000000, getCoinsCostByCashCost(4000000), ASSET_OWN_PREFIX + "lemawiclca", calculateUpkeepPrice(4000000, true), calculatePrestigeAmount(4000000, true), ASSET_CATEGORY_CAR, R.drawable.car_lemans_winner_premium, LEVEL_FOR_CEO + 3, true, false));
        assets.add(new CEOAsset("Electric performance limited edition", 6000000, 0, ASSET_OWN_PREFIX + "elpelied", calculateUpkeepPrice(6000000, false), calculatePrestigeAmount(6000000, false), ASSET_CATEGORY_CAR, R.drawable.ceo_electric_power_car, LEVEL_FOR_CEO + 3, false, false));
        assets.add(new CEOAsset("F-1 track tester", 8000000, getCoinsCostByCashCost(8000000), ASSET_OWN_PREFIX + "ftrte", calculateUpkeepPrice(8000000, true), calculatePrestigeAmount(8000000, true), ASSET_CATEGORY_CAR, R.drawable.ceo_f_1, LEVEL_FOR_CEO + 3, true, false));
        assets.add(new CEOAsset("Very Light jet", 250000, 0, ASSET_OWN_PREFIX + "velije", calculateUpkeepPrice(250000, false), calculatePrestigeAmount(250000, false), ASSET_CATEGORY_PLANES, R.drawable.plane_very_light, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Small light jet", 400000, 0, ASSET_OWN_PREFIX + "smlije", calculateUpkeepPrice(400000, false), calculatePrestigeAmount(400000, false), ASSET_CATEGORY_PLANES, R.drawable.plane_small_light, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Super Light Jet", 750000, 0, ASSET_OWN_PREFIX + "sulijet", calculateUpkeepPrice(750000, false), calculatePrestigeAmount(750000, false), ASSET_CATEGORY_PLANES, R.drawable.plane_luxury_light, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Executive helicopter", 1000000, getCoinsCostByCashCost(1000000), ASSET_OWN_PREFIX + "exhe", calculateUpkeepPrice(1000000, true), calculatePrestigeAmount(1000000, true), ASSET_CATEGORY_PLANES, R.drawable.plane_excutive_helicopter, LEVEL_FOR_CEO + 1, true, false));
        assets.add(new CEOAsset("Midsize Cabin Jet", 5000000, 0, ASSET_OWN_PREFIX + "micaje", calculateUpkeepPrice(5000000, false), calculatePrestigeAmount(5000000, false), ASSET_CATEGORY_PLANES, R.drawable.plane_midsize_cabin, LEVEL_FOR_CEO + 2, false, false));
        assets.add(new CEOAsset("Super Fast Transporter", 10000000, getCoinsCostByCashCost(10000000), ASSET_OWN_PREFIX + "sufatr", calculateUpkeepPrice(10000000, true), calculatePrestigeAmount(10000000, true), ASSET_CATEGORY_PLANES, R.drawable.ceo_super_fast_tranporter, LEVEL_FOR_CEO + 1, true, false));
        assets.add(new CEOAsset("Super Midsize Cabin Jet", 10000000, 0, ASSET_OWN_PREFIX + "sumicaje", calculateUpkeepPrice(10000000, false), calculatePrestigeAmount(10000000, false), ASSET_CATEGORY_PLANES, R.drawable.plane_super_midisize_cabin, LEVEL_FOR_CEO + 2, false, false));
        assets.add(new CEOAsset("Super Heavy Cabin Jet", 50000000, getCoinsCostByCashCost(50000000), ASSET_OWN_PREFIX + "suhecaje", calculateUpkeepPrice(75000000, false), calculatePrestigeAmount(75000000, false), ASSET_CATEGORY_PLANES, R.drawable.plane_heavy_cabin_jet, LEVEL_FOR_CEO + 3, false, false));
        assets.add(new CEOAsset("Heavy Jet", 50000000, 0, ASSET_OWN_PREFIX + "heje", calculateUpkeepPrice(50000000, false), calculatePrestigeAmount(50000000, false), ASSET_CATEGORY_PLANES, R.drawable.plane_heavy_jet, LEVEL_FOR_CEO + 2, false, false));
        assets.add(new CEOAsset("Twin engine Luxury", 75000000, getCoinsCostByCashCost(75000000), ASSET_OWN_PREFIX + "twenlu", calculateUpkeepPrice(75000000, true), calculatePrestigeAmount(75000000, true), ASSET_CATEGORY_PLANES, R.drawable.plane_twin_engine_luxury, LEVEL_FOR_CEO + 3, true, false));
        assets.add(new CEOAsset("Ultra-Long-Range Heavy Jet", 200000000, getCoinsCostByCashCost(200000000), ASSET_OWN_PREFIX + "ulloheje", calculateUpkeepPrice(200000000, true), calculatePrestigeAmount(200000000, true), ASSET_CATEGORY_PLANES, R.drawable.plane_ultra_long_range, LEVEL_FOR_CEO + 3, true, false));
        assets.add(new CEOAsset("Executive Liners/Bizliners", 200000000, 0, ASSET_OWN_PREFIX + "exli", calculateUpkeepPrice(200000000, false), calculatePrestigeAmount(200000000, false), ASSET_CATEGORY_PLANES, R.drawable.plane_bizliners, LEVEL_FOR_CEO + 3, false, false));
        assets.add(new CEOAsset("Jet Ski", 100000, 0, ASSET_OWN_PREFIX + "jesk", calculateUpkeepPrice(100000, false), calculatePrestigeAmount(100000, false), ASSET_CATEGORY_YACHTS, R.drawable.ceo_jet_ski, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Sailing Yacht", 1000000, 0, ASSET_OWN_PREFIX + "saya", calculateUpkeepPrice(1000000, false), calculatePrestigeAmount(1000000, false), ASSET_CATEGORY_YACHTS, R.drawable.yac_sailing_yacht, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Motor Yacht", 2000000, getCoinsCostByCashCost(2000000), ASSET_OWN_PREFIX + "moya", calculateUpkeepPrice(2000000, true), calculatePrestigeAmount(2000000, true), ASSET_CATEGORY_YACHTS, R.drawable.yac_motor_yacht, LEVEL_FOR_CEO + 1, true, false));
        assets.add(new CEOAsset("Classic Yacht", 10000000, 0, ASSET_OWN_PREFIX + "clya", calculateUpkeepPrice(10000000, false), calculatePrestigeAmount(10000000, false), ASSET_CATEGORY_YACHTS, R.drawable.yac_classic_yacht, LEVEL_FOR_CEO + 1, false, false));
        assets.add(new CEOAsset("Sport Cruiser", 10000000, getCoinsCostByCashCost(10000000), ASSET_OWN_PREFIX + "spcr", calculateUpkeepPrice(10000000, true), calculatePrestigeAmount(10000000, true), ASSET_CATEGORY_YACHTS, R.drawable.yac_sport_cruiser, LEVEL_FOR_CEO + 2, true, false));
        assets.add(new CEOAsset("Sailing Midsize Catamaran", 10000000, 0, ASSET_OWN_PREFIX + "samica", calculateUpkeepPrice(10000000, false), calculatePrestigeAmount(10000000, false), ASSET_CATEGORY_YACHTS, R.drawable.yac_sailing_catamaran, LEVEL_FOR_CEO + 2, false, false));
        assets.add(new CEOAsset("Power Catamaran", 13000000, 0, ASSET_OWN_PREFIX + "poca", calculateUpkeepPrice(13000000, false), calculatePrestigeAmount(13000000, false), ASSET_CATEGORY_YACHTS, R.drawable.yac_motor_catamaran, LEVEL_FOR_CEO + 2, false, false));
        assets.add(new CEOAsset("Displacement Luxury Yacht", 25000000, getCoinsCostByCashCost(25000000), ASSET_OWN_PREFIX + "diluya", calculateUpkeepPrice(25000000, true), calculatePrestigeAmount(25000000, true), ASSET_CATEGORY_YACHTS, R.drawable.yac_displacement_luxury_yacht, LEVEL_FOR_CEO + 2, true, false));
        assets.add(new CEOAsset("Ultra Luxury Cruiser", 25000000, 0, ASSET_OWN_PREFIX + "ullucr", calculateUpkeepPrice(25000000, false), calculatePrestigeAmount(25000000, false), ASSET_CATEGORY_YACHTS, R.drawable.yac_ultra_luxury_cruiser, LEVEL_FOR_CEO + 3, false, false));
        assets.add(new CEOAsset("Giant cruiser", 50000000, getCoinsCostByCashCost(50000000), ASSET_OWN_PREFIX + "gicr", calculateUpkeepPrice(50000000, true), calculatePrestigeAmount(50000000, true), ASSET_CATEGORY_YACHTS, R.drawable.yac_giant_cruiser, LEVEL_FOR_CEO + 3, true, false));
        assets.add(new CEOAsset("Classic handcrafted Sailing Yacht", 50000000, 0, ASSET_OWN_PREFIX + "clhasaya", calculateUpkeepPrice(50000000, false), calculatePrestigeAmount(50000000, false), ASSET_CATEGORY_YACHTS, R.drawable.yac_handcrafted_yacht_premium, LEVEL_FOR_CEO + 4, false, false));
        assets.add(new CEOAsset("Luxurious Mega-yacht", 100000000, getCoinsCostByCashCost(100000000), ASSET_OWN_PREFIX + "lumeya", calculateUpkeepPrice(100000000, true), calculatePrestigeAmount(100000000, true), ASSET_CATEGORY_YACHTS, R.drawable.yac_luxurious_mega_yacht, LEVEL_FOR_CEO + 4, true, false));
        // Education entries take their price from the current stored degree level, so they are
        // only correct right after a refill. Upkeep and prestige are passed as 0 because
        // getEductaionDegreePrestigePerCycleReward computes education prestige from the level.
        // Their premium flag turns true from level 2, when the price moves to T-coins.
        assets.add(new CEOAsset("Entrepreneurship", getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "ende").cash, getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "ende").coins, ASSET_OWN_PREFIX + "ende", 0, 0, ASSET_CATEGORY_EDUCATION, R.drawable.ceo_entreprenurship, LEVEL_FOR_CEO, isPremiumTcoinByEducationKey(ASSET_OWN_PREFIX + "ende"), false));
        assets.add(new CEOAsset("Business Management", getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "buma").cash, getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "buma").coins, ASSET_OWN_PREFIX + "buma", 0, 0, ASSET_CATEGORY_EDUCATION, R.drawable.ceo_business_management, LEVEL_FOR_CEO, isPremiumTcoinByEducationKey(ASSET_OWN_PREFIX + "buma"), false));
        assets.add(new CEOAsset("Project Management", getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "prma").cash, getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "prma").coins, ASSET_OWN_PREFIX + "prma", 0, 0, ASSET_CATEGORY_EDUCATION, R.drawable.ceo_project_management, LEVEL_FOR_CEO + 1, isPremiumTcoinByEducationKey(ASSET_OWN_PREFIX + "prma"), false));
        assets.add(new CEOAsset("Human Resources", getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "hure").cash, getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "hure").coins, ASSET_OWN_PREFIX + "hure", 0, 0, ASSET_CATEGORY_EDUCATION, R.drawable.ceo_human_resources, LEVEL_FOR_CEO + 1, isPremiumTcoinByEducationKey(ASSET_OWN_PREFIX + "hure"), false));
        assets.add(new CEOAsset("Finance and accounting", getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "fianac").cash, getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "fianac").coins, ASSET_OWN_PREFIX + "fianac", 0, 0, ASSET_CATEGORY_EDUCATION, R.drawable.ceo_finance_accouting, LEVEL_FOR_CEO + 1, isPremiumTcoinByEducationKey(ASSET_OWN_PREFIX + "fianac"), false));
        assets.add(new CEOAsset("Marketing and advertising", getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "maanad").cash, getEductaionDegreeCostByKey(ASSET_OWN_PREFIX + "maanad").coins, ASSET_OWN_PREFIX + "maanad", 0, 0, ASSET_CATEGORY_EDUCATION, R.drawable.ceo_marketing_advertising, LEVEL_FOR_CEO + 1, isPremiumTcoinByEducationKey(ASSET_OWN_PREFIX + "maanad"), false));
    }

    /**
     * Checks the name list inside the CEO object. The upkeep and prestige sums in this class
     * instead read the per-asset boolean preference, so the two records are maintained separately.
     * It reads the field directly, without getCEO's null guard.
     */
    public boolean isAssetOwned(String assetName) {
        if (ceo.getAssetsOwned().contains(assetName))
            return true;
        else
            return false;
    }

    /**
     * Returns the stored degree level for education entries and 0 for any other category.
     */
    public int getAssetEducationLevel(CEOAsset asset) {
        if (asset.getAsset_category() != ASSET_CATEGORY_EDUCATION)
            return 0;
        return AppResources.getSharedPrefs().getInt(asset.getOwnStr(), 0);
    }

    /**
     * Labels the degree the stored level leads to next: level 0 shows BACHELOR, 1 MASTERS, 2
     * DOCTOR and 3 DOCTOR OF. Any other level, or a non-education asset, gives an empty string.
     */
    public String getAssetEducationDegreeDesc(CEOAsset asset) {
        if (asset.getAsset_category() != ASSET_CATEGORY_EDUCATION)
            return "";
        int degree_level = AppResources.getSharedPrefs().getInt(asset.getOwnStr(), 0);
        if (degree_level == 0)
            return "BACHELOR";
        else if (degree_level == 1)
            return "MASTERS";
        else if (degree_level == 2)
            return "DOCTOR";
        else if (degree_level == 3)
            return "DOCTOR OF";
        return "";
    }

    /**
     * Level 0 sets cash to 200000, level 1 sets cash to 500000 and level 2 sets coins to 400. At
     * level 3 or more, both fields keep the defaults of a new EducationDegreeCost.
     */
    public EducationDegreeCost getEductaionDegreeCostByKey(String assetName) {
        EducationDegreeCost edc = new EducationDegreeCost();
        int current_level = AppResources.getSharedPrefs().getInt(assetName, 0);
        if (current_level == 0)
            edc.cash = EDUCATION_BECH_PRICE;
        else if (current_level == 1)
            edc.cash = EDUCATION_MAST_PRICE;
        if (current_level == 2)
            edc.coins = EDUCATION_DOC_PRICE;
        return edc;
    }

    /**
     * True from level 2, the point where getEductaionDegreeCostByKey switches the price to
     * T-coins. fillAssets uses it as the entry's premium flag.
     */
    public boolean isPremiumTcoinByEducationKey(String assetName) {
        int current_level = AppResources.getSharedPrefs().getInt(assetName, 0);
        if (current_level >= 2)
            return true;
        else return false;
    }

    /**
     * With show_results_for_achived false, the method looks at the last completed degree (stored
     * level minus 1), so stored level 0 becomes -1 and returns 0. The level results are: 0 gives
     * 400000 / 50000 = 8, 1 gives 750000 / 50000 = 15, and 2 or 3 give 1800000 * 0.9 / 42500 = 38.
     * Example: stored level 2 with false gives 15.
     */
    public int getEductaionDegreePrestigePerCycleReward(CEOAsset asset, boolean show_results_for_achived)
    {
        if (asset.getAsset_category() != ASSET_CATEGORY_EDUCATION)
            return 0;

        int current_level = AppResources.getSharedPrefs().getInt(asset.getOwnStr(), 0);
        if (!show_results_for_achived)
            current_level = current_level - 1;

        if (current_level == 0)
            return calculatePrestigeAmount(EDUCATION_BECH_PRICE + 200000, false);
        else if (current_level == 1)
            return calculatePrestigeAmount(EDUCATION_MAST_PRICE + 250000, false);
        else if (current_level == 2)
            return calculatePrestigeAmount(EDUCATION_MAST_PRICE + 1300000, true);
        else if (current_level == 3)
            return calculatePrestigeAmount(EDUCATION_MAST_PRICE + 1300000, true);
        return 0;
    }

    public void init()
    {
        // An empty stored string means no profile exists yet, so a default is created and saved.
        String jsonFavorites = AppResources.getSharedPrefs().getString(CEO_KEY, "");
        if (jsonFavorites.equals("")) {
            setDefualtCEO();
        } else {
            try {
                Gson gson = new Gson();
                // Parsed fields come from the saved JSON, but the company id is always replaced
                // with the current AppResources value. A parse failure is only logged, and ceo
                // keeps its previous value, which is null on the first construction.
                ceo = gson.fromJson(jsonFavorites, CEO.class);
                ceo.setCompanyId(AppResources.company_id);
            }
            catch (Exception e)
            {
                Log.e(AppResources.TAG, "Error reading CEO data");
            }
        }
    }

    /**
     * Creates a new profile with 10 T-coins, level-based starting cash, 0 prestige, avatar "1" and
     * an empty owned list. The rank 10000000 is the value getRankChange treats as "no real rank
     * yet". The profile is saved at once when preferences are available.
     */
    public void setDefualtCEO() {
        ceo = new CEO();
        ceo.rank = 10000000;
        ceo.setCompanyId(AppResources.company_id);
        ceo.settCoins(10);
        ceo.setCash(getCEOStartingCash());
        ceo.country = AppResources.getCountry();
        ceo.name = "CEO " + AppResources.company_name;
        ceo.setPrestige(0);
        ceo.companyName = AppResources.company_name;
        ceo.assetsOwned = new ArrayList<String>();
        ceo.setAvatarUrl("1");
        if (AppResources.getSharedPrefs() != null) {
            Gson gson = new Gson();
            String json = gson.toJson(ceo);
            AppResources.getSharedPrefs().edit().putString(CEO_KEY, json).apply();
        }
    }

    public long getCEOStartingCash() {
        // Adds 150000 per level above LEVEL_FOR_CEO. Example: level 9 gives 300000 + 2*150000 =
        // 600000. Below level 7 the term is negative, so level 6 gives 150000.
        long starting_cash_median_add = (AppResources.level - LEVEL_FOR_CEO) * 150000L;
        return CEO_STARTING_CASH + starting_cash_median_add;
    }

    /**
     * Returns a new filtered list on each call. The education category always forces a refill so
     * that degree prices match the current stored levels. The other categories refill only when
     * the catalogue is missing.
     */
    public ArrayList<CEOAsset> getAssets(int asset_type) {
        ArrayList<CEOAsset> ret_assets = new ArrayList<>();
        if (assets == null || asset_type == ASSET_CATEGORY_EDUCATION)
            fillAssets();

        for (CEOAsset asset : assets) {
            if (asset.getAsset_category() == asset_type)
                ret_assets.add(asset);
        }
        return ret_assets;
    }

    /**
     * Deducts either T-coins or cash according to the premium flag, with no balance check of its
     * own (validateAssetPurchase does that check). It does not set ownership and does not persist
     * the profile. The animation starts from the old balance, rebuilt by adding the cost back.
     * View errors, such as having no current activity, are swallowed so the deduction still
     * stands.
     */
    public void onAssetPurchased(CEOAsset asset) {
        Activity a_main = MyApplication.getCurrentActivity();
        TextView tcoin_view = null, cash_view = null;
        int cost = 0;
        String currency_name = "";
        if (asset.is_premium_t_coin) {
            cost = asset.t_coins_cost;
            currency_name = "t_coins";
            getCEO().settCoins(getCEO().gettCoins() - asset.t_coins_cost);
            try {
                tcoin_view = a_main.findViewById(R.id.tcoin_balance);
                startNumerAnimation(getCEO().gettCoins() + asset.t_coins_cost, getCEO().gettCoins(), tcoin_view, false, "", "");
            } catch (Exception e) {
            }
        } else {
            // The cash cost is narrowed to int only for the analytics event. The balance itself is
            // reduced by the full value.
            cost = (int) asset.cash_cost;
            currency_name = "ceo_cash";
            getCEO().setCash(getCEO().getCash() - asset.cash_cost);
            try {
                cash_view = a_main.findViewById(R.id.cash_balance);
                startNumerAnimation(getCEO().getCash() + asset.cash_cost, getCEO().getCash(), cash_view, true, "", "");
            } catch (Exception e) {
            }
        }
        VirtualCurrenySpend virtualCurrenySpend = new VirtualCurrenySpend(currency_name, cost, asset.name, "ceo_asset_purchase", "ceo");
        FireBaseAnalyticsManager.getInstance().LogVirtualCurrencySpend(virtualCurrenySpend);
        // Counters are updated only after the deduction and the analytics event.
        updateSPBoughtStats(asset);
    }


    /**
     * Only animates. It expects the caller to have already credited cash_value, because it
     * animates from balance minus value up to the current balance.
     */
    public void onAssetSold(CEOAsset asset, int cash_value) {
        Activity a_main = MyApplication.getCurrentActivity();
        TextView cash_view = a_main.findViewById(R.id.cash_balance);
        startNumerAnimation(getCEO().getCash() - cash_value, getCEO().getCash(), cash_view, true, "", "");
    }

    /**
     * Always increments the total. The category counter is incremented for cars, houses, planes
     * and yachts only (education has none), and the premium counter is incremented in addition
     * when the asset was priced in T-coins.
     */
    private void updateSPBoughtStats(CEOAsset asset) {
        int current_assets_counter = AppResources.getSharedPrefs().getInt(CEOManager.ASSET_BOUGHT_KEY, 0);
        AppResources.getSharedPrefs().edit().putInt(CEOManager.ASSET_BOUGHT_KEY, current_assets_counter + 1).apply();
        if (asset.getAsset_category() == CEOManager.ASSET_CATEGORY_CAR) {
            current_assets_counter = AppResources.getSharedPrefs().getInt(CEOManager.CAR_BOUGHT_KEY, 0);
            AppResources.getSharedPrefs().edit().putInt(CEOManager.CAR_BOUGHT_KEY, current_assets_counter + 1).apply();
        } else if (asset.getAsset_category() == CEOManager.ASSET_CATEGORY_HOUSE) {
            current_assets_counter = AppResources.getSharedPrefs().getInt(CEOManager.HOUSE_BOUGHT_KEY, 0);
            AppResources.getSharedPrefs().edit().putInt(CEOManager.HOUSE_BOUGHT_KEY, current_assets_counter + 1).apply();
        } else if (asset.getAsset_category() == CEOManager.ASSET_CATEGORY_PLANES) {
            current_assets_counter = AppResources.getSharedPrefs().getInt(CEOManager.PLANE_BOUGHT_KEY, 0);
            AppResources.getSharedPrefs().edit().putInt(CEOManager.PLANE_BOUGHT_KEY, current_assets_counter + 1).apply();
        } else if (asset.getAsset_category() == CEOManager.ASSET_CATEGORY_YACHTS) {
            current_assets_counter = AppResources.getSharedPrefs().getInt(CEOManager.YACHTS_BOUGHT_KEY, 0);
            AppResources.getSharedPrefs().edit().putInt(CEOManager.YACHTS_BOUGHT_KEY, current_assets_counter + 1).apply();
        }
        if (asset.is_premium_t_coin) {
            current_assets_counter = AppResources.getSharedPrefs().getInt(CEOManager.PREM_ASSET_NUM_KEY, 0);
            AppResources.getSharedPrefs().edit().putInt(CEOManager.PREM_ASSET_NUM_KEY, current_assets_counter +1).apply();
        }
    }

    /**
     * Sums the upkeep of every non-education entry whose ownership flag is true, then subtracts 2
     * percent per upkeep upgrade level through Utills.calculatePercentInUnits. Example: 10000
     * upkeep at level 3 has a 6 percent reduction removed. No owned assets gives 0.
     */
    public long calculateAssetsUpkeepCost() {
        if (assets == null)
            fillAssets();
        long upkeep_sum = 0;
        for (CEOAsset asset : assets) {
            if (asset.getAsset_category() != ASSET_CATEGORY_EDUCATION && AppResources.getSharedPrefs().getBoolean(asset.getOwnStr(), false)) {
                upkeep_sum += asset.getUpkeep_cost();
            }
        }

        int upgrade_level_upkeep = AppResources.getSharedPrefs().getInt(UPKEEP_UPGRADE_LEVEL_KEY, 0);
        int percent_upgrade = upgrade_level_upkeep * UPKEEP_UPGRADE_STEP;
        if (percent_upgrade > 0) {
            long upkeep_percent = Utills.calculatePercentInUnits(percent_upgrade, upkeep_sum);
            upkeep_sum -= upkeep_percent;
        }
        return upkeep_sum;
    }

    /**
     * Owned physical assets add their stored prestige. Education entries are not gated by the
     * ownership flag; each adds the reward of its last completed degree, which is 0 when the
     * stored level is 0. The total can therefore include education prestige while no boolean
     * ownership flag is set.
     */
    public long calculateAssetsPrestigePerCycle() {
        if (assets == null)
            fillAssets();
        long prestige_sum = 0;
        int prestige_for_asset = 0;
        for (CEOAsset asset : assets) {

            if (asset.getAsset_category() != ASSET_CATEGORY_EDUCATION) {
                if (!AppResources.getSharedPrefs().getBoolean(asset.getOwnStr(), false))
                    continue;
                else
                    prestige_for_asset = asset.getPrestige_cycle_income();
            }
            else
                prestige_for_asset = CEOManager.getInstance().getEductaionDegreePrestigePerCycleReward(asset, false);
            prestige_sum += prestige_for_asset;
        }
        return prestige_sum;
    }

    /**
     * Same rules as calculateAssetsPrestigePerCycle, restricted to one category. For education it
     * sums the last-completed-degree rewards of all six degrees.
     */
    public long calculateAssetsPrestigePerCycleByCategory(int category_type) {
        if (assets == null)
            fillAssets();
        long prestige_sum = 0;
        int prestige_for_asset = 0;
        for (CEOAsset asset : assets) {
            if (asset.getAsset_category() != category_type)
                continue;

            if (category_type != ASSET_CATEGORY_EDUCATION) {
                if (!AppResources.getSharedPrefs().getBoolean(asset.getOwnStr(), false))
                    continue;
                else
                    prestige_for_asset = asset.getPrestige_cycle_income();
            }
            else
                prestige_for_asset = getEductaionDegreePrestigePerCycleReward(asset, false);
            prestige_sum += prestige_for_asset;
        }
        return prestige_sum;
    }

    /**
     * These getters read ceo directly, so they rely on init having produced a profile.
     */
    public long getCashBalance() {
        return ceo.getCash();
    }

    public long getTcoinsBalance() {
        return ceo.gettCoins();
    }

    public long getCEOPrestige() {
        return ceo.getPrestige();
    }

    /**
     * Adds to the in-memory prestige. A negative value lowers it. Nothing is saved until writeCEO.
     */
    public void incrementCEOPrestige(long prestige_value) {
        getCEO().setPrestige(ceo.getPrestige() + prestige_value);
    }

    /**
     * Not clamped. The only cap is isMaxTaxLevel at 15, so callers must check it before buying.
     * Past level 20 the formula would go negative.
     */
    public int getTaxRate() {
        int upgrade_level_tax = AppResources.getSharedPrefs().getInt(TAX_UPGRADE_LEVEL_KEY, 0);
        return BASE_TAX_RATE - upgrade_level_tax * TAX_UPGRADE_STEP;
    }

    /**
     * Tax is a percentage of the current salary. Note that getSalary may write the salary key as a
     * side effect.
     */
    public long getSalaryTaxAmount() {
        return Utills.calculatePercentInUnits(getTaxRate(), getSalary());
    }

    public int getRank() {
        return getCEO().getRank();
    }

    public long getTotalCEOS() {
        return AppResources.getSharedPrefs().getLong(TOTAL_CEOS_KEY, 0);
    }

    /**
     * Returns an empty string when there is no change or the CEO still has the placeholder rank
     * from setDefualtCEO. Otherwise it returns the signed difference computed by
     * calculateRankChange.
     */
    public String getRankChange() {
        int rank_change = AppResources.getSharedPrefs().getInt(CEO_RANK_CHANGE_KEY, 0);
        if (rank_change == 0 || getCEO().getRank() == 10000000)
            return "";
        else
            return String.valueOf(rank_change);
    }

    public int getAvatarId() {
        return getAvatarById(getCEO().getAvatarUrl(), false);
    }

    /**
     * Parses the avatar string as a number. null or non-numeric text falls back to 1, the default
     * avatar id.
     */
    public int getAvatartURL() {
        try {
            return Integer.valueOf(getCEO().getAvatarUrl());
        } catch (Exception e) {
            return 1;
        }
    }

    public String getCEOName() {
        return ceo.getName();
    }

    /**
     * Saves the whole in-memory profile as JSON. When preferences are not available yet, the call
     * does nothing.
     */
    public void writeCEO() {
        if (AppResources.getSharedPrefs() != null) {
            Gson gson = new Gson();
            String json = gson.toJson(ceo);
            AppResources.getSharedPrefs().edit().putString(CEO_KEY, json).apply();
        }
    }

    public CEO getCEO() {
        // the owned-assets list is always present before the CEO is handed out
        if (ceo.getAssetsOwned() == null) {
            ceo.assetsOwned = new ArrayList<String>();
        }

        return ceo;
    }

    /**
     * An empty string means the purchase is affordable. Only the currency matching the premium
     * flag is checked, and a shortfall returns a message with the current balance.
     */
    public String validateAssetPurchase(CEOAsset asset) {
        String ret = "";
        if (asset.is_premium_t_coin) {
            if (getCEO().gettCoins() < asset.getT_coins_cost())
                ret = "Not enough TCoins currently have : " + getCEO().gettCoins();
        } else if (getCEO().getCash() < asset.getCash_cost())
            ret = "Not enough ceo cash currently have : $" + AppResources.formatAsMoney(getCEO().getCash());
        return ret;
    }

    /**
     * Checks T-coins before cash and returns the first shortfall. Costs of 0 or below skip their
     * check, so the -1 "free" cost from finishNowdialog always passes.
     */
    public String validatePurchase(long ceo_cost, long tcoins_cost) {
        String ret = "";
        if (tcoins_cost > 0)
            if (getCEO().gettCoins() < tcoins_cost) {
                ret = "not enough Tcoins";
                return ret;
            }
        if (ceo_cost > 0)
            if (getCEO().getCash() < ceo_cost) {
                ret = "not enough Cash";
                return ret;
            }
        return ret;
    }

    /**
     * cost -1 means a free finish: the coin icon is removed and nothing is deducted. Any other
     * cost is charged in T-coins. The confirm handler marks the timed completion finished and
     * hands it to TimedCompletionManager.
     */
    public void finishNowdialog(CEOAsset asset, TimedCompletion tc, int cost) {

        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.finish_now_dialog);
        ImageView closeBT = dialog.findViewById(R.id.closeBT);
        TextView text = dialog.findViewById(R.id.text);
        Button yes = dialog.findViewById(R.id.yes);

        // Puts a 25x25 scaled T-coin icon to the right of the confirm text. The free branch clears
        // it again below.
        Bitmap bitmap = ((BitmapDrawable) MyApplication.getAppContext().getResources().getDrawable(R.drawable.t_coin_icon)).getBitmap();
        yes.setCompoundDrawablesWithIntrinsicBounds(null, null, new BitmapDrawable(MyApplication.getAppContext().getResources(), Bitmap.createScaledBitmap(bitmap, 25, 25, true)), null);

        if (cost == -1) {
            if (asset.getAsset_category() != CEOManager.ASSET_CATEGORY_EDUCATION)
                text.setText("Finish purchasing " + tc.buildingType + " " + MyApplication.getAppContext().getResources().getString(R.string.for_free));
            else
                text.setText("Finish studying " + tc.buildingType + " " + MyApplication.getAppContext().getResources().getString(R.string.for_free));

            yes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            yes.setText(MyApplication.getAppContext().getResources().getString(R.string.finish_now_for_free));
        } else {
            if (asset.getAsset_category() != CEOManager.ASSET_CATEGORY_EDUCATION)
                text.setText("Finish purchasing " + tc.buildingType + " " + MyApplication.getAppContext().getResources().getString(R.string.for_str) + " " + cost + " " + MyApplication.getAppContext().getResources().getString(R.string.coins_lc));
            else
                text.setText("Finish studying " + tc.buildingType + " " + MyApplication.getAppContext().getResources().getString(R.string.for_str) + " " + cost + " " + MyApplication.getAppContext().getResources().getString(R.string.coins_lc));

            yes.setText(MyApplication.getAppContext().getResources().getString(R.string.finish_now) + " " + cost);
        }

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on click, not when the dialog opens, so the balance can have
                // changed while the dialog was showing.
                String ret = CEOManager.getInstance().validatePurchase(0, cost);
                if (ret.equals("")) {

                    // The completion is marked finished and stamped with the current time before
                    // onCEOAssetFinish receives it.
                    tc.endTime = System.currentTimeMillis();
                    tc.isFinished = true;
                    if (cost > 0 && cost != -1) {
                        // Removes cost T-coins in memory only (the first argument is cash). The
                        // balance animation then starts from the value before the deduction.
                        CEOManager.getInstance().DeductAsset(0, cost);
                        String asset_name = asset.getName();
                        VirtualCurrenySpend virtualCurrenySpend = new VirtualCurrenySpend("t_coins", cost, asset_name, "hurry_finish", "ceo");
                        FireBaseAnalyticsManager.getInstance().LogVirtualCurrencySpend(virtualCurrenySpend);

                        try {
                            Activity a_main = MyApplication.getCurrentActivity();
                            TextView tcoin_view = a_main.findViewById(R.id.tcoin_balance);
                            startNumerAnimation(getCEO().gettCoins() + cost, getCEO().gettCoins(), tcoin_view, false, "", "");

                        } catch (Exception e) {
                        }
                    }
                    // The free path also reaches here, without deduction or analytics.
                    TimedCompletionManager.getInstance().onCEOAssetFinish(tc, false);
                    if (cost == -1) {
                        // Free finishes get their own counter. Every successful finish, free or
                        // paid, also increments fin_now_num below.
                        int finish_now_used = AppResources.getSharedPrefs().getInt("free_finish_now_used", 0);
                        finish_now_used++;
                        AppResources.getSharedPrefs().edit().putInt("free_finish_now_used", finish_now_used).apply();
                    }
                    int fin_now_num = AppResources.getSharedPrefs().getInt("fin_now_num", 0);
                    fin_now_num++;
                    AppResources.getSharedPrefs().edit().putInt("fin_now_num", fin_now_num).apply();
                    dialog.dismiss();
                } else {
                    // On failure the dialog stays open so the player can close it or try again.
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), ret, Toast.LENGTH_LONG);
                }
            }
        });

        closeBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * The first argument is a cash amount and the second a T-coin amount. Values of 0 or below
     * leave that balance unchanged, and neither balance is floored at 0.
     */
    public void DeductAsset(int pops, int cappuccino) {
        if (pops > 0)
            ceo.setCash(ceo.getCash() - pops);
        if (cappuccino > 0)
            ceo.settCoins(ceo.gettCoins() - cappuccino);
    }

    /**
     * Bottom-anchored, full-width sheet whose list shows the package set for type. An unknown type
     * leaves the list without an adapter. requestWindowFeature comes before setContentView, as
     * Android requires.
     */
    public void showCoinsShop(int type)
    {
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.buy_coins_dialog);
        ListView coinsListView = dialog.findViewById(R.id.coins_lv);
        TextView title = dialog.findViewById(R.id.buy_coins);
        int divider_height = 10;
        coinsListView.setDividerHeight(divider_height);

        if (type == CEOManager.PACKAGES_TYPE_TCOINS)
        {
            title.setText("BUY TCoins");
            coinsListView.setAdapter(new BuyTcoinsAdapter(MyApplication.getCurrentActivity(), getTCoinsPackages(), 1, dialog));
        }
        else if (type == CEOManager.PACKAGES_TYPE_CEO_CASH)
        {
            title.setText("BUY CEO Cash");
            coinsListView.setAdapter(new BuyTcoinsAdapter(MyApplication.getCurrentActivity(), getCEOCashPackages(), 1, dialog));
        }
        else if (type == CEOManager.PACKAGES_TYPE_BOTH)
        {
            title.setText("BUY TCoins, CEO Cash");
            coinsListView.setAdapter(new BuyTcoinsAdapter(MyApplication.getCurrentActivity(), getTCoinsCashPackages(), 1, dialog));
        }
        ImageView closeBT = dialog.findViewById(R.id.close_bt);
        closeBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Five T-coin packages followed by three CEO-cash packages with type ids 20 to 22. Each one is
     * looked up for a localized store price through its SKU. The returned list is the shared
     * packeges field.
     */
    private ArrayList<Package> getTCoinsCashPackages()
    {
        if (packeges == null)
            packeges = new ArrayList<>();
        packeges.clear();
        packeges.add(new Package("Starting CEO", 1, "5 T-COINS", Package.STARTING_CEO, MyApplication.getAppContext().getResources().getString(R.string.starting_ceo), MyApplication.getAppContext().getResources().getString(R.string.starting_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.STARTING_CEO))));
        packeges.add(new Package("Promising CEO", 5, "30 T-COINS", Package.PROMISING_CEO, MyApplication.getAppContext().getResources().getString(R.string.promising_ceo), MyApplication.getAppContext().getResources().getString(R.string.promising_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.PROMISING_CEO))));
        packeges.add(new Package("Growth CEO", 10, "70 T-COINS", Package.GROWTH_CEO, MyApplication.getAppContext().getResources().getString(R.string.growth_ceo), MyApplication.getAppContext().getResources().getString(R.string.growth_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.GROWTH_CEO))));
        packeges.add(new Package("Expert CEO", 50, "420 T-COINS", Package.EXPERT_CEO, MyApplication.getAppContext().getResources().getString(R.string.expert_ceo), MyApplication.getAppContext().getResources().getString(R.string.expert_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.EXPERT_CEO))));
        packeges.add(new Package("Super CEO", 100, "1000 T-COINS", Package.SUPER_CEO, MyApplication.getAppContext().getResources().getString(R.string.super_ceo), MyApplication.getAppContext().getResources().getString(R.string.super_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.SUPER_CEO))));
        packeges.add(new Package("Starting CEO", 2, "$10,000 CEO CASH", 20, MyApplication.getAppContext().getResources().getString(R.string.starting_ceo), MyApplication.getAppContext().getResources().getString(R.string.starting_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.STARTING_CEO))));
        packeges.add(new Package("Promising CEO", 5, "$40,000 CEO CASH", 21, MyApplication.getAppContext().getResources().getString(R.string.promising_ceo), MyApplication.getAppContext().getResources().getString(R.string.promising_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.PROMISING_CEO))));
        packeges.add(new Package("Growth CEO", 10, "$100,000 CEO CASH", 22, MyApplication.getAppContext().getResources().getString(R.string.growth_ceo), MyApplication.getAppContext().getResources().getString(R.string.growth_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.GROWTH_CEO))));
        return packeges;
    }

    /**
     * The five T-coin packages only, written into the shared list.
     */
    private ArrayList<Package> getTCoinsPackages()
    {
        if (packeges == null)
            packeges = new ArrayList<>();
        packeges.clear();
        packeges.add(new Package("Starting CEO", 1, "5 T-COINS", Package.STARTING_CEO, MyApplication.getAppContext().getResources().getString(R.string.starting_ceo), MyApplication.getAppContext().getResources().getString(R.string.starting_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.STARTING_CEO))));
        packeges.add(new Package("Promising CEO", 5, "30 T-COINS", Package.PROMISING_CEO, MyApplication.getAppContext().getResources().getString(R.string.promising_ceo), MyApplication.getAppContext().getResources().getString(R.string.promising_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.PROMISING_CEO))));
        packeges.add(new Package("Growth CEO", 10, "70 T-COINS", Package.GROWTH_CEO, MyApplication.getAppContext().getResources().getString(R.string.growth_ceo), MyApplication.getAppContext().getResources().getString(R.string.growth_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.GROWTH_CEO))));
        packeges.add(new Package("Expert CEO", 50, "420 T-COINS", Package.EXPERT_CEO, MyApplication.getAppContext().getResources().getString(R.string.expert_ceo), MyApplication.getAppContext().getResources().getString(R.string.expert_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.EXPERT_CEO))));
        packeges.add(new Package("Super CEO", 100, "1000 T-COINS", Package.SUPER_CEO, MyApplication.getAppContext().getResources().getString(R.string.super_ceo), MyApplication.getAppContext().getResources().getString(R.string.super_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.SUPER_CEO))));
        return packeges;
    }

    /**
     * The three cash packages, with types 20, 21 and 22 used both as the package type and for the
     * SKU lookup.
     */
    private ArrayList<Package> getCEOCashPackages()
    {
        if (packeges == null)
            packeges = new ArrayList<>();
        packeges.clear();
        packeges.add(new Package("Starting CEO", 1, "$10K CEO CASH", 20, MyApplication.getAppContext().getResources().getString(R.string.starting_ceo), MyApplication.getAppContext().getResources().getString(R.string.starting_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(20))));
        packeges.add(new Package("Promising CEO", 5, "$30K CEO CASH", 21, MyApplication.getAppContext().getResources().getString(R.string.promising_ceo), MyApplication.getAppContext().getResources().getString(R.string.promising_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(21))));
        packeges.add(new Package("Growth CEO", 10, "$100K CEO CASH", 22, MyApplication.getAppContext().getResources().getString(R.string.growth_ceo), MyApplication.getAppContext().getResources().getString(R.string.growth_ceo_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(22))));
        return packeges;
    }

    public void logLastUpdateTime(long current_time) {
        AppResources.getSharedPrefs().edit().putLong(CEO_LAST_UPDATE_TIME, current_time).apply();
    }

    /**
     * Sends only when more than five minutes have passed since logLastUpdateTime. With no logged
     * time (0) the interval is the whole epoch time, so it sends. Any exception is logged instead
     * of thrown.
     */
    public void sendCEOData() {
        try {
            long last_update = AppResources.getSharedPrefs().getLong(CEO_LAST_UPDATE_TIME, 0);
            long update_interval = System.currentTimeMillis() - last_update;
            if (update_interval > CEOManager.INTERVAL_FOR_SERVER_UPDATE)
                RestHttpClientUsage.sendCEOData();
        } catch (Exception e) {
            Log.d(AppResources.TAG, "sendCEOData error " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until logLastUpdateTime has stored a time, so no ranking is fetched before the
     * first data send. After that it fetches at most once per five minutes, but only if
     * logLastRankingFetchTime is called to record each fetch.
     */
    public void getCEORanking(final ICEODataReceived listener) {
        try {
            long last_update = AppResources.getSharedPrefs().getLong(CEO_LAST_UPDATE_TIME, 0);
            if (last_update == 0)
                return;
            long update_interval = System.currentTimeMillis() - AppResources.getSharedPrefs().getLong(CEO_LAST_RANK_FETCH_TIME, 0);
            if (update_interval > CEOManager.INTERVAL_FOR_SERVER_UPDATE) {
                RestHttpClientUsage.getCEOData(listener);
            } else
                Log.d(AppResources.TAG, "sendCEOData Not enough time passed");
        } catch (Exception e) {
            Log.d(AppResources.TAG, "getCEORanking error " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void logLastRankingFetchTime() {
        AppResources.getSharedPrefs().edit().putLong(CEO_LAST_RANK_FETCH_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * Adds only positive amounts. Zero or negative amounts are ignored for that currency.
     */
    public void addCEOResource(long cash, long coins) {
        if (cash > 0)
            getCEO().setCash(getCEO().getCash() + cash);
        if (coins > 0)
            getCEO().settCoins(getCEO().gettCoins() + coins);
    }

    /**
     * Confirmation dialog for one tax, upkeep or salary upgrade paid in T-coins. It cannot be
     * dismissed by touching outside or by going back. On confirm it validates the coin cost,
     * deducts it, applies the chosen upgrade, animates the affected views and tells the screen
     * through UpgradeApplied. It does nothing when no activity is current.
     */
    public void showUpgradeDialog(String title, String info, int avergae_volume_per_min, int cost, int upgradeTypeSalary, final CEOMainScreen a_main) {

        if (MyApplication.getCurrentActivity() == null)
            return;
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.offline_earnings_dialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        AppResources.playSound(MyApplication.getAppContext(), "social");

        Button no = dialog.findViewById(R.id.no);
        Button yes = dialog.findViewById(R.id.yes);
        TextView text = dialog.findViewById(R.id.text);
        TextView topTitle = dialog.findViewById(R.id.top_titleTV);
        TextView greeting_txt = dialog.findViewById(R.id.greetingTextView);
        final int offline_earnings_cost = cost;
        topTitle.setText(title);
        greeting_txt.setText(info);
        text.setVisibility(View.GONE);

        no.setText(MyApplication.getAppContext().getResources().getString(R.string.cancel));
        no.setText("CANCEL");
        yes.setText("CONFIRM");

        yes.setBackgroundResource(R.drawable.green_button_new);
        no.setBackgroundResource(R.drawable.red_button_new);
        yes.setCompoundDrawables(null, null, null, null);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String canBuy = CEOManager.getInstance().validatePurchase(0, offline_earnings_cost);
                if (canBuy.equals("")) {
                    CEOManager.getInstance().getCEO().settCoins(CEOManager.getInstance().getCEO().gettCoins() - offline_earnings_cost);
                    startNumerAnimation(CEOManager.getInstance().getCEO().gettCoins() + offline_earnings_cost, CEOManager.getInstance().getCEO().gettCoins(), (TextView) a_main.findViewById(R.id.tcoin_balance), false, "", "");

                    // The old rate and tax cut are captured before the level is incremented, so
                    // the animations run from the old values to the new ones. Example: level 0 to
                    // 1 moves the rate from 40 to 38 percent.
                    if (upgradeTypeSalary == CEOManager.UPGRADE_TYPE_TAX)
                    {
                        int taxCurrentRate = getTaxRate();
                        long taxCashCut = CEOManager.getInstance().getSalaryTaxAmount();

                        int upgrade_level_tax = AppResources.getSharedPrefs().getInt(TAX_UPGRADE_LEVEL_KEY, 0);
                        AppResources.getSharedPrefs().edit().putInt(TAX_UPGRADE_LEVEL_KEY, ++upgrade_level_tax).apply();

                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "tax reduced successfully", Toast.LENGTH_SHORT);

                        int taxNewRate = getTaxRate();
                        long taxCashCutNew = CEOManager.getInstance().getSalaryTaxAmount();

                        startNumerAnimation(taxCurrentRate, taxNewRate, a_main.findViewById(R.id.tax_val), false, "% TAX", "");
                        startNumerAnimation(taxCashCut, taxCashCutNew, a_main.findViewById(R.id.tax_salary_cut), true, "", "-");
                        a_main.UpgradeApplied(CEOManager.UPGRADE_TYPE_TAX);
                        VirtualCurrenySpend virtualCurrenySpend = new VirtualCurrenySpend("t_coins", offline_earnings_cost, "tax", "tax_deduction", "ceo");
                        FireBaseAnalyticsManager.getInstance().LogVirtualCurrencySpend(virtualCurrenySpend);

                    }
                    else if (upgradeTypeSalary == CEOManager.UPGRADE_TYPE_UPKEEP)
                    {
                        // The upkeep sum is read before and after the level bump, so the displayed
                        // reduction is exactly the extra 2 percent.
                        long upkeepCurrentVolume = calculateAssetsUpkeepCost();

                        int upgrade_level_upkeep = AppResources.getSharedPrefs().getInt(UPKEEP_UPGRADE_LEVEL_KEY, 0);
                        AppResources.getSharedPrefs().edit().putInt(UPKEEP_UPGRADE_LEVEL_KEY, ++upgrade_level_upkeep).apply();
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "upkeep reduced successfully", Toast.LENGTH_SHORT);
                        long upkeepNewVolume = calculateAssetsUpkeepCost();
                        startNumerAnimation(upkeepCurrentVolume, upkeepNewVolume, a_main.findViewById(R.id.upkeep_val), true, " UK", "");
                        startNumerAnimation(upkeepCurrentVolume, upkeepNewVolume, a_main.findViewById(R.id.upkeep_salary_cost), true, " UK", "-");
                        a_main.UpgradeApplied(CEOManager.UPGRADE_TYPE_UPKEEP);
                        VirtualCurrenySpend virtualCurrenySpend = new VirtualCurrenySpend("t_coins", offline_earnings_cost, "upkeep", "upkeep_deduction", "ceo");
                        FireBaseAnalyticsManager.getInstance().LogVirtualCurrencySpend(virtualCurrenySpend);

                    }
                    else if (upgradeTypeSalary == CEOManager.UPGRADE_TYPE_SALARY)
                    {
                        // The raise is 10 percent of the current salary, truncated. Example: 3500
                        // gives a 350 raise, for 3850 in total. The tax cut is recomputed because
                        // it depends on the salary.
                        long cash_income = CEOManager.getInstance().getSalary();
                        long taxCashCut = CEOManager.getInstance().getSalaryTaxAmount();

                        int salaryStepIncrease = getSalaryRaiseStep();
                        upgradeSalary(salaryStepIncrease);
                        long cash_income_new = CEOManager.getInstance().getSalary();
                        long taxCashCutNew = CEOManager.getInstance().getSalaryTaxAmount();
                        startNumerAnimation(cash_income, cash_income_new, a_main.findViewById(R.id.salary_cycle_income), true, "", "");
                        startNumerAnimation(taxCashCut, taxCashCutNew, a_main.findViewById(R.id.tax_salary_cut), true, "", "-");
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "You got a $" + salaryStepIncrease + " salary raise!", Toast.LENGTH_SHORT);
                        a_main.UpgradeApplied(CEOManager.UPGRADE_TYPE_SALARY);
                        VirtualCurrenySpend virtualCurrenySpend = new VirtualCurrenySpend("t_coins", offline_earnings_cost, "salary", "salary_upgrade", "ceo");
                        FireBaseAnalyticsManager.getInstance().LogVirtualCurrencySpend(virtualCurrenySpend);
                    }
                } else
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), canBuy, Toast.LENGTH_SHORT);
                // Runs on both success and failure, so a failed validation closes the dialog after
                // its toast.
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Adds the step to the stored salary and increments the salary upgrade level, which raises the
     * next salary upgrade cost. The 0 default matters only if the key is absent. The dialog path
     * calls getSalary first, and getSalary writes the key.
     */
    public void upgradeSalary(int step_increase) {
        int current_salary = AppResources.getSharedPrefs().getInt(CEOManager.CEO_SALARY, 0);
        AppResources.getSharedPrefs().edit().putInt(CEO_SALARY, current_salary + step_increase).apply();
        int upgrade_level_salary = AppResources.getSharedPrefs().getInt(CEOManager.SALARY_UPGRADE_LEVEL, 0);
        AppResources.getSharedPrefs().edit().putInt(SALARY_UPGRADE_LEVEL, ++upgrade_level_salary).apply();
    }

    public boolean isMaxTaxLevel() {
        return (AppResources.getSharedPrefs().getInt(TAX_UPGRADE_LEVEL_KEY,0) >= MAX_TAX_LEVEL);
    }

    public boolean isMaxUpkeepLevel() {
        return (AppResources.getSharedPrefs().getInt(UPKEEP_UPGRADE_LEVEL_KEY,0) >= MAX_UPKEEP_UPGRADE);
    }

    /**
     * Salary upgrades stop once the salary reaches 2,500,000.
     */
    public boolean isMaxSalaryLevel() {
        return (getSalary() >= 2500000);
    }

    /**
     * Integer division. Example: a salary of 3855 gives a step of 385.
     */
    public int getSalaryRaiseStep() {
        return getSalary() / 10;
    }

    /**
     * Base 1000 plus 500 per level above LEVEL_FOR_CEO, plus a random value from -500 to 999.
     * Example: level 10 has a base of 2500, so the reward falls between 2000 and 3499.
     */
    public int getBusinessQuestionMoneyReward() {
        int reward = 1000;
        int addition_to_base = 0;
        int level_addition = AppResources.level - LEVEL_FOR_CEO;
        if (level_addition > 0)
            addition_to_base = (int) (500 * level_addition);
        reward += addition_to_base;
        int addition = new Random().nextInt(1500) - 500;
        reward += addition;
        return reward;
    }

    /**
     * The base is 1000 plus 500 per level above LEVEL_FOR_CEO, and the prize is that base times (1
     * + final_max_achivment). Example: level 9 with an achievement of 2 gives 2000 * 3 = 6000.
     */
    public int getTradeChallengePrize(int final_max_achivment) {
        int reward = TRADE_CHALLENGE_BASE_REWARD;
        int addition_to_base = 0;
        int level_addition = AppResources.level - LEVEL_FOR_CEO;
        if (level_addition > 0)
            addition_to_base = (int) (500 * level_addition);
        reward += addition_to_base;
        int addition = final_max_achivment * reward;
        reward += addition;
        return reward;
    }

    /**
     * Tiers are listed from the highest to the lowest. getDailyTradeWonChallenge returns the first
     * tier whose requirement is met, so this order decides which reward wins.
     */
    private void fillRewards() {
        if (rewards == null)
            rewards = new ArrayList<>();
        rewards.clear();
        rewards.add(new ChallengeReward(MyApplication.getAppContext().getResources().getString(R.string.ultimate_trader), 1, 220, 0, 2));
        rewards.add(new ChallengeReward(MyApplication.getAppContext().getResources().getString(R.string.master_trader), 0, 150, 3000, 0));
        rewards.add(new ChallengeReward(MyApplication.getAppContext().getResources().getString(R.string.experienced_trader), 0, 50, 2000, 0));
        rewards.add(new ChallengeReward(MyApplication.getAppContext().getResources().getString(R.string.decent_trader), 0, 10, 1000, 0));
    }

    /**
     * Linear search by display name, which fillAssets triggers if the catalogue is missing.
     * Returns null when no entry matches. With duplicate names, the first match is returned.
     */
    public CEOAsset getAssetByName(String asset_name) {
        if (assets == null)
            fillAssets();

        for (CEOAsset asset : assets) {
            if (asset.name.equals(asset_name))
                return asset;
        }
        return null;
    }

    public ArrayList<ChallengeReward> getTradeChallengeRewards() {
        fillRewards();
        return rewards;
    }

    /**
     * Rebuilds the tiers, then returns the first one whose req is at or below daily_won. Returns
     * null when none qualifies.
     */
    public ChallengeReward getDailyTradeWonChallenge(int daily_won) {
        fillRewards();
        for (ChallengeReward reward : rewards) {
            if (daily_won >= reward.req)
                return reward;
        }
        return null;
    }

    /**
     * Shows either a degree panel (education) or a purchase panel with the asset's image. The
     * whole body is inside a try, so a null asset or a missing activity shows nothing and raises
     * no error.
     */
    public void showCEOAssetAchivedDialog(final CEOAsset asset_item) {
        try {
            final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.ceo_asset_achived);
            ImageView closeBT = dialog.findViewById(R.id.close_bt);
            Button yes = dialog.findViewById(R.id.confirm);
            Button share = dialog.findViewById(R.id.share);
            LinearLayout asset_learned_ll = dialog.findViewById(R.id.asset_learned_ll);
            TextView degree_level = dialog.findViewById(R.id.degree_level);
            TextView degree_name = dialog.findViewById(R.id.degree_name);
            ImageView asset = dialog.findViewById(R.id.asset);
            TextView prestige = dialog.findViewById(R.id.prestige_val);
            TextView upgrade = dialog.findViewById(R.id.upgrade_text);
            TextView asset_name = dialog.findViewById(R.id.asset_name);
            ImageView asset_image = dialog.findViewById(R.id.asset_image);
            RelativeLayout asset_achived_rl = dialog.findViewById(R.id.asset_achived_rl);
            if (asset_item.getAsset_category() == CEOManager.ASSET_CATEGORY_EDUCATION) {
                asset_achived_rl.setVisibility(View.GONE);
                asset_learned_ll.setVisibility(View.VISIBLE);
                // The stored level after completion names the finished degree: 1 shows Bachelor, 2
                // Master and 3 Doctor. Prestige uses false so it reports the degree just earned,
                // while the upgrade text shows the effect at the next level.
                degree_level.setText(CEOManager.getInstance().getEducationDegreeByLevel(AppResources.getSharedPrefs().getInt(asset_item.getOwnStr(), 0)));
                degree_name.setText(asset_item.getName());
                asset.setImageResource(CEOManager.getInstance().getEducationBadgeByLevel(AppResources.getSharedPrefs().getInt(asset_item.getOwnStr(), 0)));
                prestige.setText("" + CEOManager.getInstance().getEductaionDegreePrestigePerCycleReward(CEOManager.getInstance().getAssetByName(asset_item.getName()), false));
                upgrade.setText(CEOManager.getInstance().getEducationUpgradeByName(asset_item.getName()));

            } else {
                asset_achived_rl.setVisibility(View.VISIBLE);
                asset_learned_ll.setVisibility(View.GONE);
                asset_name.setText(asset_item.getName());
                asset_image.setImageResource(asset_item.getImage_id());
            }

            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a plain-text share message that names the asset or degree and
                    // includes the store link, then opens the system chooser.
                    String store_url = MyApplication.getAppStoreURL();
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    if (asset_item.getAsset_category() == CEOManager.ASSET_CATEGORY_EDUCATION)
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, "I just got my " + CEOManager.getInstance().getEducationDegreeByLevel(AppResources.getSharedPrefs().getInt(asset_item.getOwnStr(), 0)) + " Diploma major in " + asset_item.name + " in Tycoon Business game! Check it out here " + store_url);
                    else
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, "I just bought a " + asset_item.name + " in Tycoon Business game! Check it out here " + store_url);
                    sharingIntent.setType("text/plain");
                    FireBaseAnalyticsManager.getInstance().logEvent("game_share_ceo_asset");
                    Intent chooser = Intent.createChooser(sharingIntent, null);
                    MyApplication.getCurrentActivity().startActivity(chooser);
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shakes the share button to draw attention. The duration and repeat count are passed
            // to MyApplication.startShakeAnimation.
            MyApplication.startShakeAnimation(share, 2000, 5);
            closeBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
        }
    }

    public void setTotalCeos(long total_ceo)
    {
        AppResources.getSharedPrefs().edit().putLong(CEOManager.TOTAL_CEOS_KEY, total_ceo).apply();
    }

    /**
     * Creates the queue on first use. Duplicate names are kept and produce repeated dialogs.
     */
    public void addToAssetsPurchased(String string) {
        if (assets_purchased == null)
            assets_purchased = new ArrayList<>();
        assets_purchased.add(string);
    }

    /**
     * Opens one dialog per queued name, so several can stack up, and then clears the queue so each
     * name is shown once.
     */
    public void showAssetsPurchased() {
        if (assets_purchased != null && assets_purchased.size() > 0) {
            for (String asset_name : assets_purchased) {
                showCEOAssetAchivedDialog(CEOManager.getInstance().getAssetByName(asset_name));
            }
            assets_purchased.clear();
        }
    }

    /**
     * Logs the summed cash prices per category. The education call refills the whole catalogue,
     * and education sums include only cash prices, so a level-2 degree adds 0.
     */
    public void printAssetsValues() {
        ArrayList<CEOAsset> assets = null;
        long cars_val = 0, houses_val = 0, planes_val = 0, yatcht_val = 0, educations_val = 0;
        assets = CEOManager.getInstance().getAssets(CEOManager.ASSET_CATEGORY_CAR);
        for (CEOAsset asset : assets)
            cars_val += asset.cash_cost;
        Log.d(AppResources.TAG, "Cars val: " + cars_val);
        assets = CEOManager.getInstance().getAssets(CEOManager.ASSET_CATEGORY_HOUSE);
        for (CEOAsset asset : assets)
            houses_val += asset.cash_cost;
        Log.d(AppResources.TAG, "houses val: " + houses_val);
        assets = CEOManager.getInstance().getAssets(CEOManager.ASSET_CATEGORY_PLANES);
        for (CEOAsset asset : assets)
            planes_val += asset.cash_cost;
        Log.d(AppResources.TAG, "Planes val: " + planes_val);
        assets = CEOManager.getInstance().getAssets(CEOManager.ASSET_CATEGORY_YACHTS);
        for (CEOAsset asset : assets)
            yatcht_val += asset.cash_cost;
        Log.d(AppResources.TAG, "Yachts val: " + yatcht_val);
        assets = CEOManager.getInstance().getAssets(CEOManager.ASSET_CATEGORY_EDUCATION);
        for (CEOAsset asset : assets)
            educations_val += asset.cash_cost;
        Log.d(AppResources.TAG, "education val: " + educations_val);

    }

    /**
     * T-coin price with a volume discount. Under 1M: 400000 / 10000 = 40. Under 10M: 2000000 * 0.8
     * / 10000 = 160. Otherwise: 50000000 * 0.6 / 10000 = 3000.
     */
    public int getCoinsCostByCashCost(int cash_cost)
    {
        if (cash_cost < 1000000)
            return cash_cost / CEOManager.TCOIN_CASH_VALUE_DIVIDER;
        else if (cash_cost < 10000000)
            return (int) (cash_cost * 0.8 / CEOManager.TCOIN_CASH_VALUE_DIVIDER);
        else
            return (int) (cash_cost * 0.6 / CEOManager.TCOIN_CASH_VALUE_DIVIDER);

    }

    /**
     * Must run after the CEO's rank has been updated, since it stores the current rank minus
     * last_rank. Example: rank 120 after 150 stores -30, which getRankChange later shows.
     */
    public void calculateRankChange(int last_rank) {
        int sharedRank = getCEO().getRank();
        int rank_diff = sharedRank - last_rank;
        AppResources.getSharedPrefs().edit().putInt(CEO_RANK_CHANGE_KEY, rank_diff).apply();
    }

    /**
     * Percent bonus from a study field's stored degree level. Business, entrepreneurship and
     * marketing give 2 percent per level, while the other three give 1 percent. With to_next_level
     * the level is raised by one, but never beyond 3. Example: Business at level 1 with
     * to_next_level gives 4. Unknown types give 0.
     */
    public int getImprovementPercentByStudyField(int type, boolean to_next_level) {

        if (type == CEOManager.STUDY_BUSINESS_MANAGEMENET) {
            int upgrade_level = CEOManager.getInstance().getAssetEducationLevel(CEOManager.getInstance().getAssetByName("Business Management"));
            if (to_next_level && upgrade_level < 3)
                upgrade_level++;
            return upgrade_level * 2;
        } else if (type == CEOManager.STUDY_ENTREPRENEURSHIP) {
            int upgrade_level = CEOManager.getInstance().getAssetEducationLevel(CEOManager.getInstance().getAssetByName("Entrepreneurship"));
            if (to_next_level && upgrade_level < 3)
                upgrade_level++;
            return upgrade_level * 2;
        } else if (type == CEOManager.STUDY_FINANCE_ACCOUNTING) {
            int upgrade_level = CEOManager.getInstance().getAssetEducationLevel(CEOManager.getInstance().getAssetByName("Finance and accounting"));
            if (to_next_level && upgrade_level < 3)
                upgrade_level++;
            return upgrade_level;
        } else if (type == CEOManager.STUDY_HUMAN_RESOURCES) {
            int upgrade_level = CEOManager.getInstance().getAssetEducationLevel(CEOManager.getInstance().getAssetByName("Human Resources"));
            if (to_next_level && upgrade_level < 3)
                upgrade_level++;
            return upgrade_level;
        } else if (type == CEOManager.STUDY_MARKETING_ADVERTISING) {
            int upgrade_level = CEOManager.getInstance().getAssetEducationLevel(CEOManager.getInstance().getAssetByName("Marketing and advertising"));
            if (to_next_level && upgrade_level < 3)
                upgrade_level++;
            return upgrade_level * 2;
        } else if (type == CEOManager.STUDY_PROJECT_MANAGEMENT) {
            int upgrade_level = CEOManager.getInstance().getAssetEducationLevel(CEOManager.getInstance().getAssetByName("Project Management"));
            if (to_next_level && upgrade_level < 3)
                upgrade_level++;
            return upgrade_level;
        }
        return 0;
    }

    /**
     * Builds the bonus line shown for the next degree of the named field. Any other name gives an
     * empty string.
     */
    public String getEducationUpgradeByName(String name) {
        if (name.equals("Business Management"))
            return "+%" + CEOManager.getInstance().getImprovementPercentByStudyField(CEOManager.STUDY_BUSINESS_MANAGEMENET, true) + " Business, Transport trends effect revs";
        else if (name.equals("Entrepreneurship"))
            return "+%" + CEOManager.getInstance().getImprovementPercentByStudyField(CEOManager.STUDY_ENTREPRENEURSHIP, true) + " Products max manufacturing amount";
        else if (name.equals("Finance and accounting"))
            return "-%" + CEOManager.getInstance().getImprovementPercentByStudyField(CEOManager.STUDY_FINANCE_ACCOUNTING, true) + " Business, Transport tax cost";
        else if (name.equals("Human Resources"))
            return "+%" + CEOManager.getInstance().getImprovementPercentByStudyField(CEOManager.STUDY_HUMAN_RESOURCES, true) + " Offline earnings";
        else if (name.equals("Marketing and advertising"))
            return "+%" + CEOManager.getInstance().getImprovementPercentByStudyField(CEOManager.STUDY_MARKETING_ADVERTISING, true) + " Brand points win from sites, Media campaigns";
        else if (name.equals("Project Management"))
            return "+%" + CEOManager.getInstance().getImprovementPercentByStudyField(CEOManager.STUDY_PROJECT_MANAGEMENT, true) + " Business, Transport max purchase amount";
        return "";
    }

    /**
     * Animates the number shown in cashView from previous_cash to current_cash,
     * skipped when either value does not fit in an int or the view is missing.
     */
    public void startNumerAnimation(long previous_cash, long current_cash, final TextView cashView, final boolean with_dollar_sign, final String additional_text_after, final String additional_text_before) {
        if (previous_cash > Integer.MAX_VALUE) {
            return;
        }
        if (current_cash > Integer.MAX_VALUE) {
            return;
        }

        if (cashView == null)
            return;

        // Counts in whole units over two seconds. Every frame rebuilds the text, adding the dollar
        // sign first and the before-text last, so a cut shows as "-$350".
        ValueAnimator animator = ValueAnimator.ofInt((int) previous_cash, (int) current_cash);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String val = AppResources.formatAsMoney(Integer.valueOf(animation.getAnimatedValue().toString()));
                if (with_dollar_sign)
                    val = "$" + val;
                if (!additional_text_after.isEmpty())
                    val += additional_text_after;
                if (!additional_text_before.isEmpty())
                    val = additional_text_before + val;
                cashView.setText(val);
            }
        });
        animator.start();
    }

    /**
     * Reads the catalogue without refilling it, so it relies on the constructor having filled it.
     * Returns -1 when no name matches.
     */
    public int getAssetCategoryByName(String card_name) {
        for (CEOAsset asset : assets) {
            if (asset.getName().equals(card_name))
                return asset.getAsset_category();
        }
        return -1;
    }

    /**
     * Level 0 or 1 shows the bachelor badge and level 2 the masters badge. Level 3 and higher all
     * show the doctorate badge.
     */
    private int getEducationBadgeByLevel(int degree_level) {
        if (degree_level == 0 || degree_level == 1)
            return R.drawable.ceo_bachelor_achievement_icon;
        else if (degree_level == 2)
            return R.drawable.ceo_masters_achievement_icon;
        return R.drawable.ceo_doctorate_achievement_icon;
    }

    /**
     * 2 gives Master and 3 gives Doctor. Every other level, including 0, is labelled Bachelor.
     */
    public String getEducationDegreeByLevel(int degree_level)
    {
        if (degree_level == 2)
            return "Master";
        else if (degree_level == 3)
            return "Doctor";
        return "Bachelor";
    }

    /**
     * Returns the fixed per-session limit, 3. The counter session_num_of_rv is kept separately by
     * callers.
     */
    public int getMaxRVPerSession() {
        return MAX_SESSION_RV;
    }
}

/*
 * Runs the game's factories, product stock, production research and mega projects, and keeps its
 * counts, levels, timers and unlock flags in the app's shared preferences under prefixed keys. The
 * production unit, research, sale site and mega project lists are rebuilt from hard-coded tables
 * on each call to their getters, so a list reflects the preference flags and player level at that
 * moment. Sale prices come from a server-supplied per-site list once setSitesPrices has run, and
 * from the base-price fields before that. A finished mega project goes from onMegaProjectFinish
 * through getProposalsByName into two chained dialogs, and takeMegaProject pays the chosen offer
 * into money, prestige, patriotism, army and country-relation stores.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;
import com.michael.business_tycoon_money_rush.screens.MegaProjectsScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shared through getInstance. Creating an instance fills the production unit list at once and
 * starts a site price fetch, so the first getInstance call already touches shared preferences, app
 * resources and the network client.
 */
public class ProductionManager {

    /**
     * Static and not final: the base factory capacity of 5000, which getMaxProductionUnits raises
     * through the "larger_factories" research level and, from player level 7, a CEO study bonus.
     */
    public static int max_production_units = 5000;
    public ArrayList<ProductionUnit> production_units;
    public ArrayList<MegaProject> megaProjects;
    public  int session_num_of_rv = 0;
    public  int media_ession_num_of_rv = 0;
    private static ProductionManager productionMan;
    /**
     * Player level thresholds. The mega project one is passed, alone or plus 1 or 2, into several
     * MegaProject constructors in getMegaProjects as the level value for those projects.
     */
    public static final int LEVEL_FOR_PRODUCTION = 4;
    public static int LEVEL_FOR_MEGA_PROJECTS = 7;
    private boolean is_init = false;
    /**
     * Holds the production tech level as an int. Readers default it to 1, so a fresh install has
     * level 1 with no write needed.
     */
    public static final String PROD_TECH_LEVEL_KEY = "prod_tech_level_key";
    /**
     * Product type ids 0 to 18. getAmountById switches on the bare numbers, while getPriceById,
     * getBasePriceById and getProductionReqs switch on these names, so a renumbered constant has
     * to be matched in all of them.
     */
    public final int SPA_PRODUCTS_TYPE = 0, SILVERWARE_TYPE = 1, REMOTE_CONTROL_CARS_TYPE = 2, GOLD_PLATTED_WATCH_TYPE = 3, FURNITURE_TYPE = 4, CAMERA_TYPE = 5, DIAMONDS_JEWLERY_TYPE = 6,
    GEMSTONES_TYPE = 7, COMPUTERS_TYPE = 8, SMARTHPHONE_TYPE = 9, GAMING_CONSOLS_TYPE = 10, FAMILY_CARS_TYPE = 11, SPORT_CARS_TYPE = 12, ARMORED_CARS_TYPE = 13,
    ADVANCED_WEAPONS_TYPE = 14, PLANES_TYPE = 15, LUXURY_JEWELEY = 16, DRONES = 17, HEAVY_MACHINERY = 18;


    /**
     * Base unit prices for each non-premium product. getDefualtSitesPrices packs them into the
     * fallback site price table, and getBasePriceById returns them directly; the two premium types
     * get a price computed from resource costs instead.
     */
    public int spa_products_base_price = 3025, silverware_base_price = 6490, remote_control_cars_price = 7150, gold_platted_watch_price = 9185, furniture_base_price = 8992, camera_price = 10835,
            diamonds_jewlery_base_price = 20240, gemstones_base_price = 29150, lxury_jewlery_base_price = 44000, computers_base_price =  28875, smarthphone_base_price = 24420, gaming_consols_base_price = 25575,
            family_cars_base_price = 40425, sport_cars_base_price = 49280, armored_cars_base_price = 66550, advanced_weapons_base_price = 67100, planes_base_price = 94600;
    /**
     * Stays null until setSitesPrices stores the server list; getSitePrices and getMarketPriceById
     * use that null to choose the base-price fallback.
     */
    ArrayList<SiteProductsPrices> prices;
    private final String PREMIUM_ID_RES_KEY = "prem_";

    public ArrayList<ResearchItem> research;
    public ArrayList<WorldSiteItem> world_products;
    /**
     * Stock counts of every product are stored as longs under this prefix plus a per-product
     * suffix, for example "p_Cameras"; fillUnits, getAmountById and updateResourceAmountByID must
     * build identical keys.
     */
    public static final String KEY_PREFIX = "p_";
    /**
     * Prefix for research preferences: int levels for "larger_factories" and
     * "manufacturing_managers", and booleans for the premium tech unlocks that
     * fillGeneralResearchUnits reads and some production units name as their research key.
     */
    public final String  G_R_PREFIX = "g_p_";
    private final String PROD_TECH_END_TIME_KEY  ="prod_tech_end_time_key";
    /**
     * One hour: 1000 * 60 * 60 = 3,600,000 ms, the fixed length of a tech research run.
     */
    public final int TECH_UPGRADE_TIME = 1000 * 60 * 60;
    /**
     * Also 3,600,000 ms. Mega project build lengths in getMegaProjects are multiples of it, for
     * example 48 hours = 172,800,000 ms.
     */
    public static long ONE_HOUR_MILLIS = 1000 * 60 * 60;
    /**
     * 30,000 ms. getProdcutionTime starts from this and never returns less.
     */
    public final int PRODUCTION_BASE_TIME = 30 * 1000;
    public final String IS_IN_UPGRADE_KEY = "is_in_upgrade_key";
    public final int MAX_RESEARCH_LEVEL = 38;
    /**
     * Int counter raised by one each time onMegaProjectFinish runs; read back by
     * getCompletedMegaProjectNum.
     */
    private static String MEGA_PROJECTS_COMPLETED_KEY = "mega_proj_completed_num";
    /**
     * Cost of one research step per tech level: getResearchPriceByLevel multiplies it by the
     * current level.
     */
    private final int BASE_TECH_RESEARCH_PRICE = 250000;
    /**
     * Set by setSitesPrices; once true, fetchSitesProductsPrices returns without a request.
     */
    private boolean isSitesPricesFetched = false;
    /**
     * Boolean preference per project, keyed by this prefix plus MegaProject.key; true from
     * startMegaProject until onMegaProjectFinish clears it.
     */
    private static String MEGA_PROJECT_IS_UNDER_CONST_PREFIX = "m_p_u_c";
    /**
     * Long preference per project holding the wall-clock finish time in ms, written by
     * startMegaProject and read by getTimeRemainingForMegaProject.
     */
    private static String MEGA_PROJECT_FINISh_TIME_PREFIX = "m_p_f_t";
    /**
     * Combined with the project name, not its key; checkIfMegaProjectFinished reads it and
     * takeMegaProject writes false to it.
     */
    public static String MEGA_PROJ_FINISHED_PREFIX_KEY = "m_p_fin_";
    /**
     * 3 hours = 10,800,000 ms; the product 1000 * 60 * 60 * 3 is still within int range before it
     * is widened to long.
     */
    public static long MEGA_PROJECT_RV_TIME_DEDUCTION = 1000 * 60 * 60 * 3;
    /**
     * 12 hours = 43,200,000 ms, also computed in int arithmetic and then widened.
     */
    public static long MEGA_PROJECT_FINISH_NOW_MIN_TIME = 1000 * 60 * 60 * 12;
    public static String MEGA_PROJ_TIME_REDUCE_RV_KEY = "mega_proj_time_reduce_rv";


    /**
     * Parses the remote config value as an int; a missing or non-numeric value makes
     * Integer.parseInt throw NumberFormatException to the caller.
     */
    public int getMegaProjectsRVPerSession() {
        return Integer.parseInt(RemoteConfigManager.getInstance().getString("mega_proj_rv_session"));
    }

    /**
     * Reads the stored tech level, returning 1 when nothing has been saved yet.
     */
    public int getTechPower() {
        return AppResources.getSharedPrefs().getInt(PROD_TECH_LEVEL_KEY, 1);
    }

    /**
     * Capacity = base + research level * (base / 20), plus a CEO bonus from player level 7.
     * Example at level 3 research below player level 7: 5000 + 3 * 250 = 5750.
     */
    public int getMaxProductionUnits() {
        int max = max_production_units;
        int level = AppResources.getSharedPrefs().getInt(G_R_PREFIX + "larger_factories", 0);
        // max / 20 is int division done before widening to double, so with the 5000 base the
        // factor is exactly 250.0.
        double factor = max / 20;
        max += (level * factor);
        // The CEO bonus is a percent of the unboosted base max_production_units, not of the
        // research-raised total computed above.
        if (AppResources.level >= 7) {
            max += Utills.calculatePercentInUnits(CEOManager.getInstance().getImprovementPercentByStudyField(4, false), max_production_units);
        }

        return max;
    }

    /**
     * Reads the level (default 1), writes level + 1 and returns the new value, so the first call
     * on a fresh install stores and returns 2.
     */
    public int incrementTechPower() {
        int level = AppResources.getSharedPrefs().getInt(PROD_TECH_LEVEL_KEY, 1);
        AppResources.getSharedPrefs().edit().putInt(PROD_TECH_LEVEL_KEY, (level += 1)).apply();

        return level;
    }

    /**
     * Lazily creates the single instance on first use; later calls return that same object with
     * its lists as last filled.
     */
    public static ProductionManager getInstance() {

        if (productionMan == null) {
            productionMan = new ProductionManager();
        }

        return productionMan;
    }

    /**
     * The list is made before fillUnits, then site prices are requested; fetchSitesProductsPrices
     * does nothing if prices were already marked fetched.
     */
    public ProductionManager() {
        if (production_units == null) {
            production_units = new ArrayList<>();
        }

        fillUnits();
        fetchSitesProductsPrices();
    }


    /**
     * Clears and refills production_units from scratch on each call, reading each unit's stock
     * from preferences, so the list is always current with stored counts and premium unlock flags.
     */
    public void fillUnits() {
        if (production_units == null) {
            production_units = new ArrayList<>();
        }

        if (production_units != null) {
            production_units.clear();
        }

        // Premium units are placed first in the list and only when their special-item flag is
        // true; if the flag is false at fill time, getProductionUnitByID cannot find that type.
        if (AppResources.getSharedPrefs().getBoolean(SpecialItmesManager.DRONES_PROD_KEY, false)) {
            production_units.add(new ProductionUnit("Drones", DRONES, 1, getProductionReqs(DRONES), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Drones", 0), R.drawable.production_drones, 5, "" ,""));
        }

        if (AppResources.getSharedPrefs().getBoolean(SpecialItmesManager.HEAVY_MACHINERY_PROD_KEY, false)) {
            production_units.add(new ProductionUnit("Heavy Machinery", HEAVY_MACHINERY, 1, getProductionReqs(HEAVY_MACHINERY), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Heavy_Machinery", 0), R.drawable.heavy_machinery, 6, "" ,""));
        }

        // Stock keys for most units are the display name with spaces turned into underscores,
        // which is what updateResourceAmountByID derives from unit.name; renaming a unit without
        // changing its key splits reads from writes.
        production_units.add(new ProductionUnit("Spa Products", SPA_PRODUCTS_TYPE, 1, getProductionReqs(SPA_PRODUCTS_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Spa_Products", 0), R.drawable.production_sea_products, 4, "" ,MyApplication.getAppContext().getResources().getString(R.string.spa_products)));
        production_units.add(new ProductionUnit("Silverware", SILVERWARE_TYPE, 3, getProductionReqs(SILVERWARE_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Silverware", 0), R.drawable.production_silverware, 4, "" ,MyApplication.getAppContext().getResources().getString(R.string.silverware)));
        production_units.add(new ProductionUnit("Remote Control Cars", REMOTE_CONTROL_CARS_TYPE, 5, getProductionReqs(REMOTE_CONTROL_CARS_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Remote_Control_Cars", 0), R.drawable.production_rc_cars, 4, "", MyApplication.getAppContext().getResources().getString(R.string.remote_control_cars)));
        production_units.add(new ProductionUnit("Gold Platted Watch", GOLD_PLATTED_WATCH_TYPE, 7, getProductionReqs(GOLD_PLATTED_WATCH_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Gold_Platted_Watch", 0), R.drawable.production_gold_plated_watch, 4,"", MyApplication.getAppContext().getResources().getString(R.string.gold_platted_watch)));
        // Furniture uses the short key "p_" + "fur" + "n" rather than its name, and
        // updateResourceAmountByID special-cases FURNITURE_TYPE to build the same string.
        production_units.add(new ProductionUnit("Iron Furniture's", FURNITURE_TYPE, 9, getProductionReqs(FURNITURE_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "fur" + "n", 0), R.drawable.production_iron_furniture, 4, "", MyApplication.getAppContext().getResources().getString(R.string.iron_furniture)));
        production_units.add(new ProductionUnit("Cameras", CAMERA_TYPE, 11, getProductionReqs(CAMERA_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Cameras", 0), R.drawable.production_cameras, 4, "", MyApplication.getAppContext().getResources().getString(R.string.cameras)));
        production_units.add(new ProductionUnit("Diamonds Jewelery", DIAMONDS_JEWLERY_TYPE, 13, getProductionReqs(DIAMONDS_JEWLERY_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Diamonds_Jewelery", 0), R.drawable.production_diamonds_jewlery, 5, "", MyApplication.getAppContext().getResources().getString(R.string.diamond_jewelery)));
        production_units.add(new ProductionUnit("Gemstones", GEMSTONES_TYPE, 15, getProductionReqs(GEMSTONES_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Gemstones", 0), R.drawable.production_gem_stones, 5, "", MyApplication.getAppContext().getResources().getString(R.string.gamestones)));
        // Luxury jewelry stock uses "p_lux_jew", another special case mirrored in
        // updateResourceAmountByID; its research key is the same "g_p_luxury_jewelry" boolean that
        // the research list reads.
        production_units.add(new ProductionUnit("luxury-jewelry", LUXURY_JEWELEY, 16, getProductionReqs(LUXURY_JEWELEY), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "lux_jew", 0), R.drawable.production_luxury_jewlery, 5, G_R_PREFIX + "luxury_jewelry", MyApplication.getAppContext().getResources().getString(R.string.luxury_jewelry)));
        production_units.add(new ProductionUnit("Computers", COMPUTERS_TYPE, 17, getProductionReqs(COMPUTERS_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Computers", 0), R.drawable.production_computers, 5, "", MyApplication.getAppContext().getResources().getString(R.string.computers)));
        // "Smart-phones" has no spaces, so the derived key stays "p_Smart-phones". The research
        // key "g_p_Smart-Phones" differs in case from the stock key and must match the research
        // item's preference exactly.
        production_units.add(new ProductionUnit("Smart-phones", SMARTHPHONE_TYPE, 19, getProductionReqs(SMARTHPHONE_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Smart-phones", 0), R.drawable.production_smart_phones, 5, G_R_PREFIX + "Smart-Phones", MyApplication.getAppContext().getResources().getString(R.string.smart_phones)));
        production_units.add(new ProductionUnit("Gaming Consoles", GAMING_CONSOLS_TYPE, 21, getProductionReqs(GAMING_CONSOLS_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Gaming_Consoles", 0), R.drawable.production_gaming_consoles, 5, "", MyApplication.getAppContext().getResources().getString(R.string.gaming_consoles)));
        production_units.add(new ProductionUnit("Family Cars", FAMILY_CARS_TYPE, 23, getProductionReqs(FAMILY_CARS_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Family_Cars", 0), R.drawable.production_family_cars, 6, "", MyApplication.getAppContext().getResources().getString(R.string.family_cars)));
        production_units.add(new ProductionUnit("Sports Cars", SPORT_CARS_TYPE, 25, getProductionReqs(SPORT_CARS_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Sports_Cars", 0), R.drawable.production_sports_car, 6, G_R_PREFIX + "Sports_Cars", MyApplication.getAppContext().getResources().getString(R.string.sports_car)));
        production_units.add(new ProductionUnit("Advanced Tactical Weapons", ADVANCED_WEAPONS_TYPE, 27, getProductionReqs(ADVANCED_WEAPONS_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Advanced_Tactical_Weapons", 0), R.drawable.production_advanced_weapons, 6, "", MyApplication.getAppContext().getResources().getString(R.string.advanced_tactical_weapons)));
        // Armored Vehicles is appended after the weapons unit, so list order does not follow the
        // numeric type ids.
        production_units.add(new ProductionUnit("Armored Vehicles", ARMORED_CARS_TYPE, 29, getProductionReqs(ARMORED_CARS_TYPE), AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Armored_Vehicles", 0), R.drawable.production_armoured_vehicles, 6, G_R_PREFIX + "armored_vehicles", MyApplication.getAppContext().getResources().getString(R.string.armored_veicles)));

    }

    /**
     * Only flips the is_init flag once; no other work happens here.
     */
    public void init() {
        if (!is_init) {
            is_init = true;
        }
    }

    /**
     * Reads stock straight from preferences rather than from production_units, so it also answers
     * for types not in the unit list, such as PLANES_TYPE (15). An id outside 0 to 18 returns 0.
     */
    public long getAmountById(int type) {
        long result = 0;
        switch (type) {
            case 0:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Spa_Products", 0);
                break;
            case 1:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Silverware", 0);
                break;
            case 2:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Remote_Control_Cars", 0);
                break;
            case 3:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Gold_Platted_Watch", 0);
                break;
            case 4:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "fur" + "n", 0);
                break;
            case 5:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Cameras", 0);
                break;
            case 6:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Diamonds_Jewelery", 0);
                break;
            case 7:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Gemstones", 0);
                break;
            case 8:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Computers", 0);
                break;
            case 9:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Smart-phones", 0);
                break;
            case 10:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Gaming_Consoles", 0);
                break;
            case 11:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Family_Cars", 0);
                break;
            case 12:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Sports_Cars", 0);
                break;
            // Id 13 is ARMORED_CARS_TYPE and 14 is ADVANCED_WEAPONS_TYPE, matching the constants
            // even though the unit list adds them in the other order.
            case 13:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Armored_Vehicles", 0);
                break;
            case 14:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Advanced_Tactical_Weapons", 0);
                break;
            case 15:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Planes", 0);
                break;
                case 16:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "lux_jew", 0);
                break;
            case 17:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Drones", 0);
            break;
            case 18:
                result = AppResources.getSharedPrefs().getLong(ProductionManager.KEY_PREFIX + "Heavy_Machinery", 0);
                break;
        }

        return result;
    }

    /**
     * Returns the sale price of a product at a site. Before any server prices arrive it prices
     * from the defaults (site 99); after that it looks up the given site and returns 0 when no
     * entry has that site id.
     */
    public int getMarketPriceById(int type, int site_id) {
        int result = 0;

        if (prices == null) {
            // With prices null, getSitePrices ignores the 99 and returns the base-price table.
            result = getPriceById(type, getSitePrices(99));
        } else if (prices != null) {
            // The matching entry is found here and then found again by getSitePrices using the
            // same id, which yields the same object.
            for (SiteProductsPrices p : prices) {
                if (p.site_id == site_id) {
                    result = getPriceById(type, getSitePrices(p.site_id));
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Maps a type id to the matching field of the given price table. The two premium types skip
     * the table and use the resource-cost price, so they sell for the same amount at every site.
     * An unknown type gives 0.
     */
    private int getPriceById(int type, SiteProductsPrices prices) {
        int result = 0;
       switch (type) {
           case SPA_PRODUCTS_TYPE:
               result = prices.spa_products_price;
               break;
           case SILVERWARE_TYPE:
               result = prices.silverware_price;
               break;
           case REMOTE_CONTROL_CARS_TYPE:
               result = prices.remote_control_price;
               break;
           case GOLD_PLATTED_WATCH_TYPE:
               result = prices.gold_platted_watch_price;
               break;
           case FURNITURE_TYPE:
               result = prices.furniture_price;
               break;
           case CAMERA_TYPE:
               result = prices.camera_price;
               break;
           case DIAMONDS_JEWLERY_TYPE:
               result = prices.diamonds_jewlery_price;
               break;
           case GEMSTONES_TYPE:
               result = prices.gemstones_price;
               break;
           case COMPUTERS_TYPE:
               result = prices.computers_price;
               break;
           case SMARTHPHONE_TYPE:
                result = prices.smarthphone_price;
               break;

           case GAMING_CONSOLS_TYPE:
               result = prices.gaming_consols_price;
               break;
           case FAMILY_CARS_TYPE:
               result = prices.family_cars_price;
               break;
           case SPORT_CARS_TYPE:
               result = prices.sport_cars_price;
               break;
           case ARMORED_CARS_TYPE:
               result = prices.armored_cars_price;
               break;
           case ADVANCED_WEAPONS_TYPE:
               result = prices.advanced_weapons_price;
               break;
           case PLANES_TYPE:
               result = prices.planes_price;
               break;
           case LUXURY_JEWELEY:
               result = prices.lxury_jewlery_price;
               break;
           case DRONES:
               result = getPremiumProductionItemPrice(DRONES);
               break;
           case HEAVY_MACHINERY:
               result = getPremiumProductionItemPrice(HEAVY_MACHINERY);
               break;
       }

        return result;
    }

    /**
     * Sum of requirement amount times current resource price, marked up by 10% and truncated.
     * Example for drones with every resource priced at 100: (25 + 30 + 25 + 25) * 100 = 10,500,
     * then 11,550.
     */
    public int getPremiumProductionItemPrice(int type) {
       int result = 0;
       ArrayList<ProductionReq> reqs = null;

       // Any type other than DRONES is priced with the heavy machinery recipe.
       if (type == DRONES) {
           reqs = getProductionReqs(DRONES);
       } else {
           reqs = getProductionReqs(HEAVY_MACHINERY);
       }

       for (ProductionReq r : reqs) {
           result += r.amount * ResourcesManager.getInstance().getPriceByResourceName(r.name);
       }

       // The int is multiplied as a double and cast back, so fractions are dropped: 10,501 becomes
       // 11,551, not 11,551.1.
       result = (int) (result * 1.1);

       return result;
    }

    /**
     * Same mapping as getPriceById but from this object's base-price fields, independent of any
     * server data; premium types again use the resource-cost price.
     */
    public int getBasePriceById(int type) {
    int result = 0;
        switch (type) {
            case SPA_PRODUCTS_TYPE:
                result = spa_products_base_price;
                break;
            case SILVERWARE_TYPE:
                result = silverware_base_price;
                break;
            case REMOTE_CONTROL_CARS_TYPE:
                result = remote_control_cars_price;
                break;
            case GOLD_PLATTED_WATCH_TYPE:
                result = gold_platted_watch_price;
                break;
            case FURNITURE_TYPE:
                result = furniture_base_price;
                break;
            case CAMERA_TYPE:
                result = camera_price;
                break;
            case DIAMONDS_JEWLERY_TYPE:
                result = diamonds_jewlery_base_price;
                break;
            case GEMSTONES_TYPE:
                result = gemstones_base_price;
                break;
            case COMPUTERS_TYPE:
                result = computers_base_price;
                break;
            case SMARTHPHONE_TYPE:
                result = smarthphone_base_price;
                break;
            case GAMING_CONSOLS_TYPE:
                result = gaming_consols_base_price;
                break;
            case FAMILY_CARS_TYPE:
                result = family_cars_base_price;
                break;
            case SPORT_CARS_TYPE:
                result = sport_cars_base_price;
                break;
            case ARMORED_CARS_TYPE:
                result = armored_cars_base_price;
                break;
            case ADVANCED_WEAPONS_TYPE:
                result = advanced_weapons_base_price;
                break;
            case PLANES_TYPE:
                result = planes_base_price;
                break;
            case LUXURY_JEWELEY:
                result = lxury_jewlery_base_price;
                break;
            case DRONES:
                result = getPremiumProductionItemPrice(DRONES);
                break;
            case HEAVY_MACHINERY:
                result = getPremiumProductionItemPrice(HEAVY_MACHINERY);
                break;
        }

        return result;
    }

    /**
     * Adds delta (which may be negative; this method applies it as given) to a unit's stored stock
     * and copies the new total onto the in-memory unit. Does nothing when the id is not in the
     * current production_units list.
     */
    public void updateResourceAmountByID(int id, int delta) {
        ProductionUnit unit = getProductionUnitByID(id);

        if (unit != null) {
            long res_amount = 0;
            String key = "";

            // Two units use fixed keys that cannot be derived from their names; every other unit's
            // key is rebuilt from its display name.
            if (unit.id == FURNITURE_TYPE) {
                key = KEY_PREFIX + "fur" + "n";
            } else if (unit.id == LUXURY_JEWELEY) {
                key = KEY_PREFIX + "lux_jew";
            } else {
                // Example: "Gold Platted Watch" becomes "p_Gold_Platted_Watch", the same string
                // fillUnits and getAmountById read.
                key = KEY_PREFIX + unit.name.replace(" ", "_");
            }

            res_amount = AppResources.getSharedPrefs().getLong(key, 0);
            // The += inside the call updates res_amount before it is both stored and assigned to
            // unit.amount, so the preference and the object hold the same total.
            AppResources.getSharedPrefs().edit().putLong(key, res_amount += delta).apply();
            unit.amount = res_amount;
        }
    }

    /**
     * Linear search of the list as last filled; returns null for ids never added, such as
     * PLANES_TYPE, or a premium unit whose flag was off at the last fillUnits.
     */
    public ProductionUnit getProductionUnitByID(int id) {
        ProductionUnit unit = null;

        if (production_units != null) {
            for (ProductionUnit u : production_units) {
               if (u.id == id) {
                   unit = u;
                   break;
               }
            }
        }

        return unit;
    }

   /**
    * Production time = (extra time + 30,000 ms) reduced by 5% per "manufacturing_managers" level,
    * but never below 30,000 ms.
    */
   public long getProdcutionTime(long now_time) {
       // The extra time from TimedCompletionManager is narrowed to int, so it must stay within int
       // range.
       int delta = (int) TimedCompletionManager.getInstance().getTimeAddition(now_time);
       int level = AppResources.getSharedPrefs().getInt(G_R_PREFIX +"manufacturing_managers", 0);
       // Example: extra 30,000 ms and level 5 gives 60,000 - (60,000 / 20.0 * 5) = 60,000 - 15,000
       // = 45,000 ms.
       int result = delta + PRODUCTION_BASE_TIME - (int)((delta + PRODUCTION_BASE_TIME) / 20.0 *  level);

        // Floor at the base time. With no extra time, any level gives 30,000 - cut, which is below
        // 30,000, so the result is 30,000 ms.
        if (result < PRODUCTION_BASE_TIME) {
            return PRODUCTION_BASE_TIME;
        }

       return result;
   }


    /**
     * Fixed at one hour whatever the tech level.
     */
    public int getResearchTime() {
        return TECH_UPGRADE_TIME;
    }

    /**
     * Returns the stored end time in ms, or 0 if no research was ever started.
     */
    public long getResrachEndTime() {
        return AppResources.getSharedPrefs().getLong(PROD_TECH_END_TIME_KEY, 0);
    }

    /**
     * Marks research as running and stores an end time one hour from now; the two values are
     * written in separate apply() calls.
     */
    public void startResearch() {
        AppResources.getSharedPrefs().edit().putBoolean(IS_IN_UPGRADE_KEY, true).apply();
        AppResources.getSharedPrefs().edit().putLong(PROD_TECH_END_TIME_KEY, System.currentTimeMillis() + getResearchTime()).apply();
    }

    /**
     * Ensures the list exists and rebuilds it, so callers always see levels and unlocks as
     * currently stored.
     */
    public List<ResearchItem> getGeneralResearch() {
        if (research == null) {
            research = new ArrayList<>();
        }
        fillGeneralResearchUnits();

        return research;
    }

    /**
     * Clears and refills the research list: two level-based production upgrades always, then
     * premium production unlocks gated by player level. Any exception while building is printed
     * and the partly filled list is returned.
     */
    public List<ResearchItem> fillGeneralResearchUnits() {
        if (research == null) {
            research = new ArrayList<>();
        }
        try {
            if (research != null) {
                research.clear();

                // These two items carry their current level read from the same "g_p_" int keys
                // that getMaxProductionUnits and getProdcutionTime use.
                research.add(new ResearchItem("Larger Factories", 0, "Enable larger production capacity", 15, AppResources.getSharedPrefs().getInt(G_R_PREFIX + "larger_factories", 0), "Production lines", 60, false, 1, MyApplication.getAppContext().getResources().getString(R.string.larger_factories), MyApplication.getAppContext().getResources().getString(R.string.larger_factories_desc)));
                research.add(new ResearchItem("Manufacturing Managers", 0, "Faster Production", 15, AppResources.getSharedPrefs().getInt(G_R_PREFIX + "manufacturing_managers", 0), "Production lines", 61, false, 1, MyApplication.getAppContext().getResources().getString(R.string.manufacturing_managers), MyApplication.getAppContext().getResources().getString(R.string.manufacturing_managers_desc)));

                // At player level 5 and above, two premium unlocks are listed, each showing
                // whether its boolean research key is already true.
                if (AppResources.level >= 5) {
                    research.add(new ResearchItem("Luxury Jewelry Production", 0, "Enable production of luxury jewelry", 15, 0, "Premium Tech", 62, AppResources.getSharedPrefs().getBoolean(G_R_PREFIX + "luxury_jewelry", false), 0, MyApplication.getAppContext().getResources().getString(R.string.luxury_jewlery_production), MyApplication.getAppContext().getResources().getString(R.string.luxury_jewlery_production_desc)));
                    research.add(new ResearchItem("Smart-Phones Production", 0, "Enable production of smart-phones", 15, 0, "Premium Tech", 63, AppResources.getSharedPrefs().getBoolean(G_R_PREFIX + "Smart-Phones", false), 0, MyApplication.getAppContext().getResources().getString(R.string.smart_phones_production), MyApplication.getAppContext().getResources().getString(R.string.smart_phones_production_desc)));
                }

                // Level 6 and above adds two more unlocks; a level 6 player therefore sees six
                // research items, a level 4 player two.
                if (AppResources.level >= 6) {
                    research.add(new ResearchItem("Sports Cars Production", 0, "Enable production of sports cars", 15, 0, "Premium Tech", 64, AppResources.getSharedPrefs().getBoolean(G_R_PREFIX + "Sports_Cars", false), 0, MyApplication.getAppContext().getResources().getString(R.string.sports_car_production), MyApplication.getAppContext().getResources().getString(R.string.sports_car_production_desc)));
                    research.add(new ResearchItem("Armored Vehicles Production", 0, "Enable production of armored vehicles", 15, 0, "Premium Tech", 65, AppResources.getSharedPrefs().getBoolean(G_R_PREFIX + "armored_vehicles", false), 0, MyApplication.getAppContext().getResources().getString(R.string.armored_vehicles_production), MyApplication.getAppContext().getResources().getString(R.string.armored_vehicles_production_desc)));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return research;
    }

    /**
     * Refreshes the unit list before returning it, so each call rebuilds every ProductionUnit
     * object.
     */
    public ArrayList<ProductionUnit> getProductionUnits() {
        fillUnits();
        return production_units;
    }


    /**
     * Clears and rebuilds the six product sale sites with fixed map coordinates and site ids 32 to
     * 37, returning the same list object each time.
     */
    public  ArrayList<WorldSiteItem> getWorldProductsItems() {
        if (world_products == null) {
            world_products = new ArrayList<>();
        }

        if (world_products != null) {
            world_products.clear();
        }

        // The display name here ends in " (products)", while getSelledItemsByName matches the name
        // without that suffix.
        world_products.add(new WorldSiteItem(30.626539, 122.064958, "Shanghai dock (products)", 32, 1, 50000, 0, true, "sell products at Shanghai dock", 9, MyApplication.getAppContext().getResources().getString(R.string.shangai_dock), MyApplication.getAppContext().getResources().getString(R.string.shangai_dock_desc)));
        world_products.add(new WorldSiteItem(26.124300, -80.128900, "AutoNation Cars Dealership (products)", 33, 1, 50000, 0, true, "sell cars at AutoNation dealership", 9, MyApplication.getAppContext().getResources().getString(R.string.autonations_delearhip), MyApplication.getAppContext().getResources().getString(R.string.autonations_delearhip_desc)));
        world_products.add(new WorldSiteItem(-37.885834, 145.082504, "Chadstone shopping mall (products)", 34, 1, 50000, 0, true, "sell products at Chadstone mall", 9, MyApplication.getAppContext().getResources().getString(R.string.chadstone_mall), MyApplication.getAppContext().getResources().getString(R.string.chadstone_mall_desc)));
        world_products.add(new WorldSiteItem(45.7595556, 4.8338192, "Jewelery boutique shop (products)", 35, 1, 50000, 0, true, "sell jewellery at boutique jewelery shop", 9, MyApplication.getAppContext().getResources().getString(R.string.jewelery_boutique_shop), MyApplication.getAppContext().getResources().getString(R.string.jewelery_boutique_shop_desc)));
        world_products.add(new WorldSiteItem(48.147778, 11.560556, "Luitpoldblock mall (products)", 37, 1, 50000, 0, true, "sell products at Luitpoldblock mall", 9, MyApplication.getAppContext().getResources().getString(R.string.ludipolblock_mall), MyApplication.getAppContext().getResources().getString(R.string.ludipolblock_mall_desc)));
        world_products.add(new WorldSiteItem(44.854900, -93.242200, "Mall Of America (products)", 36, 1, 50000, 0, true, "sell products at Mall Of America", 9, MyApplication.getAppContext().getResources().getString(R.string.mall_of_america), MyApplication.getAppContext().getResources().getString(R.string.mall_of_america_desc)));


        return world_products;
    }

    /**
     * Returns the units sold at a named site, filtered from production_units as last filled.
     * Unknown names give an empty list; units not currently in the list (for example a locked
     * premium unit) are never returned.
     */
    public ArrayList<ProductionUnit> getSelledItemsByName(String name) {
        ArrayList<ProductionUnit> result = new ArrayList<>();

        // The dock site takes furniture, advanced weapons, spa products and armored vehicles.
        if (name.equals("Shanghai dock")) {
            for (ProductionUnit u : production_units) {
               if (u.id == FURNITURE_TYPE || u.id == ADVANCED_WEAPONS_TYPE || u.id == SPA_PRODUCTS_TYPE || u.id == ARMORED_CARS_TYPE) {
                   result.add(u);
               }
            }
        } else if (name.equals("AutoNation Cars Dealership")) {
            // The car dealership site takes only the two car types.
            for (ProductionUnit u : production_units) {
               if (u.id == FAMILY_CARS_TYPE || u.id == SPORT_CARS_TYPE) {
                   result.add(u);
               }
            }
        } else if (name.equals("Chadstone shopping mall") || name.equals("Luitpoldblock mall") || name.equals("Mall Of America")) {
            for (ProductionUnit u : production_units) {
               if (u.id == SPA_PRODUCTS_TYPE || u.id == SILVERWARE_TYPE || u.id == REMOTE_CONTROL_CARS_TYPE || u.id == CAMERA_TYPE || u.id == COMPUTERS_TYPE || u.id == SMARTHPHONE_TYPE || u.id == GAMING_CONSOLS_TYPE) {
                   result.add(u);
               }
            }
        } else if (name.equals("Jewelery boutique shop")) {
            for (ProductionUnit u : production_units) {
               if (u.id == GOLD_PLATTED_WATCH_TYPE || u.id == DIAMONDS_JEWLERY_TYPE || u.id == LUXURY_JEWELEY || u.id == GEMSTONES_TYPE) {
                   result.add(u);
               }
            }
        }

        return result;
    }

    /**
     * Stores the server price list and marks prices as fetched, which stops further fetch calls
     * and switches lookups from defaults to this list.
     */
    public void setSitesPrices(ArrayList<SiteProductsPrices> pr) {
        isSitesPricesFetched = true;
        prices = pr;
    }

    /**
     * Before server prices arrive, any site id returns the default base-price table; afterwards a
     * site id with no entry returns null.
     */
    public SiteProductsPrices getSitePrices(int site_id) {
        if (prices == null) {
            return getDefualtSitesPrices();
        }

        for (SiteProductsPrices p : prices) {
           if (site_id == p.site_id) {
               return p;
           }
        }

        return null;
    }

    /**
     * Starts a one-time price request; repeated calls do nothing after setSitesPrices has run, and
     * exceptions from starting the request are logged, not thrown.
     */
    public void fetchSitesProductsPrices() {
        if (isSitesPricesFetched) {
            return;
        }
        try {

        RestHttpClientUsage.fetcProductsSitesPrices(null);
        } catch (Exception e) {
            Log.e(AppResources.TAG, "fetchSitesProductsPrices exception: " + e.getMessage());
        }
    }

    /**
     * Tech level times 250,000: level 1 costs 250,000 and level 4 costs 1,000,000.
     */
    public int getResearchPriceByLevel() {
        return getTechPower() * BASE_TECH_RESEARCH_PRICE;
    }

    /**
     * Builds a fresh default price table with site id 99 from the base-price fields, so
     * getMarketPriceById and getSitePrices share the same fallback.
     */
    private SiteProductsPrices getDefualtSitesPrices() {

        return new SiteProductsPrices(99, spa_products_base_price, silverware_base_price, remote_control_cars_price, gold_platted_watch_price,furniture_base_price, camera_price, diamonds_jewlery_base_price,
        gemstones_base_price, lxury_jewlery_base_price, computers_base_price, smarthphone_base_price, gaming_consols_base_price, family_cars_base_price, sport_cars_base_price, armored_cars_base_price, advanced_weapons_base_price, planes_base_price);
    }

    /**
     * Clears and rebuilds the mega project list on every call, so any caller that iterates
     * megaProjects right after calling this sees the current unlocks. Errors while building are
     * printed and the partial list is returned.
     */
    public ArrayList<MegaProject> getMegaProjects() {
        if (megaProjects == null) {
            megaProjects = new ArrayList<>();
        }

        try {

            if (megaProjects != null) {
                megaProjects.clear();
                // The geothermal plant is added unconditionally with a 48-hour build and a
                // 500,000,000 money cost.
                megaProjects.add(new MegaProject("Geothermal Power Plant", "Build a Geothermal Power Plant", R.drawable.megaprojects_geothermal_power_plant, ONE_HOUR_MILLIS * 48, getMegaProjectsProductionReqs("Geothermal Power Plant"), 7, 5, 30, "geothermal_power_plant", 500000000, 0, MyApplication.getAppContext().getResources().getString(R.string.geothrmal_power_plant), MyApplication.getAppContext().getResources().getString(R.string.geothrmal_power_plant_desc), false, false));

                //unlockable items
                ArrayList<UnitForRV> units = UnitForRVManager.getInstance().getAllUnlockedUnits(UnitForRV.CHANNEL_MEGA_PROJECTS);

                // Projects offered through the rewarded-unit channel appear only when the player
                // level reaches the unit's level and its enabled key is true.
                if (units != null) {
                    for (UnitForRV u : units) {
                        if (AppResources.level >= u.level_available && AppResources.getSharedPrefs().getBoolean(u.unit_enabled_key, false)) {
                            // The two name checks are independent ifs, so each unit name adds at
                            // most its own project.
                            if (u.name.equals("Amusement Park")) {
                                megaProjects.add(new MegaProject("Amusement Park", "Build an Amusement Park", R.drawable.megproject_amusement_park, ONE_HOUR_MILLIS * 24, getMegaProjectsProductionReqs("Amusement Park"), LEVEL_FOR_MEGA_PROJECTS + 1, 5, 30, "amusement_park", 500000000, 0, "", "", false, false));
                            } if (u.name.equals("Aircraft Carrier")) {
                                megaProjects.add(new MegaProject("Aircraft Carrier", "Build an Aircraft Carrier", R.drawable.megaproject_aircraft_carrier, ONE_HOUR_MILLIS * 72, getMegaProjectsProductionReqs("Aircraft Carrier"), LEVEL_FOR_MEGA_PROJECTS + 2, 5, 32, "aircraft_carrier", 2500000000l, 0, "", "", false, false));
                            }
                        }
                    }
                }

                // Four more projects depend on special-item flags; these are the projects with a
                // brand or military flag set, which steer getProposalsByName away from the
                // standard three-offer branch.
                if (AppResources.getSharedPrefs().getBoolean(SpecialItmesManager.MP_MEDICAL_LAB_KEY, false)) {
                    megaProjects.add(new MegaProject("Medical Research Lab", "Build a Medical Research Lab", R.drawable.megaprojects_medical_lab, ONE_HOUR_MILLIS * 48, getMegaProjectsProductionReqs("Medical Research Lab"), LEVEL_FOR_MEGA_PROJECTS, 5, -1, "medical_research_lab", 2000000000, 0, "", "", true, false));
                }

                if (AppResources.getSharedPrefs().getBoolean(SpecialItmesManager.MP_GIANT_TELESCOPE_KEY, false)) {
                    megaProjects.add(new MegaProject("Giant Telescope", "Build a Giant Telescope", R.drawable.megaprojects_giant_telescope, ONE_HOUR_MILLIS * 48, getMegaProjectsProductionReqs("Giant Telescope"), LEVEL_FOR_MEGA_PROJECTS + 1, 5, -1, "giant_telescope", 2000000000, 0, "", "", true, false));
                }

                if (AppResources.getSharedPrefs().getBoolean(SpecialItmesManager.MP_MILITARY_BASE_KEY, false)) {
                    megaProjects.add(new MegaProject("Military Ground Base", "Build a Military Ground Base", R.drawable.megaprojects_military_base, ONE_HOUR_MILLIS * 48, getMegaProjectsProductionReqs("Military Ground Base"), LEVEL_FOR_MEGA_PROJECTS, 5, -1, "Military_ground_base", 3000000000l, 0, "", "", false, true));
                }

                if (AppResources.getSharedPrefs().getBoolean(SpecialItmesManager.MP_B_21_KEY, false)) {
                    megaProjects.add(new MegaProject("B-21 Raider", "Build a B-21 Raider bomber plane", R.drawable.mega_projects_b_21, ONE_HOUR_MILLIS * 72, getMegaProjectsProductionReqs("B-21 Raider"), LEVEL_FOR_MEGA_PROJECTS + 1, 5, -1, "b_21_raider", 5000000000l, 0, "", "", false, true));
                }

                // Six projects are always listed after the gated ones, so list order depends on
                // which flags are set.
                megaProjects.add(new MegaProject("Satellite Spaceship", "Build a Satellite Spaceship", R.drawable.megaprojects_satelite_spacehip, ONE_HOUR_MILLIS * 72, getMegaProjectsProductionReqs("Satellite Spaceship"), 7, 2, 32, "sattellits", 5000000000l, 0, MyApplication.getAppContext().getResources().getString(R.string.satellite_spaceship), MyApplication.getAppContext().getResources().getString(R.string.satellite_spaceship_desc), false, false));
                megaProjects.add(new MegaProject("Nuclear Submarine", "Build a Nuclear Submarine", R.drawable.megaprojects_space_nuclear_submarine, ONE_HOUR_MILLIS * 72, getMegaProjectsProductionReqs("Nuclear Submarine"), 8, 5, 32, "nuclear_submarine", 2500000000l, 0, MyApplication.getAppContext().getResources().getString(R.string.nuclear_submarine), MyApplication.getAppContext().getResources().getString(R.string.nuclear_submarine_desc), false, false));
                megaProjects.add(new MegaProject("Underwater Hotel", "Build a Underwater Hotel", R.drawable.megaprojects_underwater_hotel, ONE_HOUR_MILLIS * 96, getMegaProjectsProductionReqs("Underwater Hotel"), 8, 5, 34, "underwater_hotel", 2000000000l, 0, MyApplication.getAppContext().getResources().getString(R.string.underwater_hotel), MyApplication.getAppContext().getResources().getString(R.string.underwater_hotel_desc), false, false));
                megaProjects.add(new MegaProject("Nuclear power plant", "Build a nuclear power plant", R.drawable.megaprojects_nuclear_power_plant, ONE_HOUR_MILLIS * 72, getMegaProjectsProductionReqs("Nuclear power plant"), 7, 5, 32, "nuclear_plant", 2500000000l, 0, MyApplication.getAppContext().getResources().getString(R.string.nuclear_power_plant), MyApplication.getAppContext().getResources().getString(R.string.nuclear_power_plant_desc), false, false));
                megaProjects.add(new MegaProject("Space Travelling Shuttle", "Build a Space Travelling Shuttle", R.drawable.megaprojects_space_traveling_shuttle, ONE_HOUR_MILLIS * 120, getMegaProjectsProductionReqs("Space Travelling Shuttle"), 9, 5, 34, "travelling_shuttle", 5000000000l, 0, MyApplication.getAppContext().getResources().getString(R.string.space_travelling_shuttle), MyApplication.getAppContext().getResources().getString(R.string.space_travelling_shuttle_desc), false, false));
                // The largest cost, 100,000,000,000, needs the long literal; the int-sized cost
                // literals elsewhere are widened when passed.
                megaProjects.add(new MegaProject("Space Elevator", "Build a Space Elevator", R.drawable.megaprojects_space_elevator, ONE_HOUR_MILLIS * 144, getMegaProjectsProductionReqs("Space Elevator"), 10, 1, 38, "space_elevator", 100000000000l, 0, MyApplication.getAppContext().getResources().getString(R.string.space_elevator), MyApplication.getAppContext().getResources().getString(R.string.space_elevator_desc), false, false));

            }
        } catch (Exception e) {
          e.printStackTrace();
        }

        return megaProjects;
    }


   /**
    * Returns four resource requirements for a known project name and an empty list for any other
    * name, so a new project added to getMegaProjects needs a matching branch here or it costs no
    * resources.
    */
   private ArrayList<ProductionReq> getMegaProjectsProductionReqs(String name) {
        ArrayList<ProductionReq> res = new ArrayList<>();

        if (name.equals("Geothermal Power Plant")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 500000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Aluminum";
            req2.amount = 1000000;
            req2.image = R.drawable.resources_aluminium;

            req3.name = "Copper";
            req3.amount = 500000;
            req3.image = R.drawable.resources_copper;

            req4.name = "Oil";
            req4.amount = 500000;
            req4.image = R.drawable.resources_oil;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);

        } else if (name.equals("Satellite Spaceship")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 650000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Aluminum";
            req2.amount = 250000;
            req2.image = R.drawable.resources_aluminium;

            req3.name = "Silver";
            req3.amount = 650000;
            req3.image = R.drawable.resources_silver;

            req4.name = "Oil";
            req4.amount = 600000;
            req4.image = R.drawable.resources_oil;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("Nuclear Submarine")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 250000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Aluminum";
            req2.amount = 250000;
            req2.image = R.drawable.resources_aluminium;

            req3.name = "Silver";
            req3.amount = 500000;
            req3.image = R.drawable.resources_silver;

            req4.name = "Oil";
            req4.amount = 750000;
            req4.image = R.drawable.resources_oil;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("Underwater Hotel")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 100000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Aluminum";
            req2.amount = 400000;
            req2.image = R.drawable.resources_aluminium;

            req3.name = "Gold";
            req3.amount = 150000;
            req3.image = R.drawable.resources_gold;

            req4.name = "Oil";
            req4.amount = 250000;
            req4.image = R.drawable.resources_oil;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("Nuclear power plant")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 350000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Aluminum";
            req2.amount = 350000;
            req2.image = R.drawable.resources_aluminium;

            req3.name = "Silver";
            req3.amount = 500000;
            req3.image = R.drawable.resources_silver;

            req4.name = "Oil";
            req4.amount = 500000;
            req4.image = R.drawable.resources_oil;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("Space Travelling Shuttle")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 250000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Aluminum";
            req2.amount = 250000;
            req2.image = R.drawable.resources_aluminium;

            req3.name = "Silver";
            req3.amount = 500000;
            req3.image = R.drawable.resources_silver;

            req4.name = "Diamonds";
            req4.amount = 25000;
            req4.image = R.drawable.resources_diamonds;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("Space Elevator")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 250000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Oil";
            req2.amount = 1500000;
            req2.image = R.drawable.resources_oil;

            req3.name = "Copper";
            req3.amount = 250000;
            req3.image = R.drawable.resources_copper;

            req4.name = "Diamonds";
            req4.amount = 50000;
            req4.image = R.drawable.resources_diamonds;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("Amusement Park")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 5000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Aluminum";
            req2.amount = 100000;
            req2.image = R.drawable.resources_aluminium;

            req3.name = "Copper";
            req3.amount = 50000;
            req3.image = R.drawable.resources_copper;

            req4.name = "Oil";
            req4.amount = 100000;
            req4.image = R.drawable.resources_oil;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("Aircraft Carrier")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 350000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Oil";
            req2.amount = 1000000;
            req2.image = R.drawable.resources_oil;

            req3.name = "Silver";
            req3.amount = 500000;
            req3.image = R.drawable.resources_silver;

            req4.name = "Gold";
            req4.amount = 50000;
            req4.image = R.drawable.resources_gold;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("Medical Research Lab")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 100000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Aluminum";
            req2.amount = 400000;
            req2.image = R.drawable.resources_aluminium;

            req3.name = "Copper";
            req3.amount = 100000;
            req3.image = R.drawable.resources_copper;

            req4.name = "Oil";
            req4.amount = 250000;
            req4.image = R.drawable.resources_oil;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("Giant Telescope")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 1000000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Aluminum";
            req2.amount = 4000000;
            req2.image = R.drawable.resources_aluminium;

            req3.name = "Copper";
            req3.amount = 10000;
            req3.image = R.drawable.resources_copper;

            req4.name = "Diamonds";
            req4.amount = 250000;
            req4.image = R.drawable.resources_diamonds;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("Military Ground Base")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 10000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Aluminum";
            req2.amount = 400000;
            req2.image = R.drawable.resources_aluminium;

            req3.name = "Copper";
            req3.amount = 100000;
            req3.image = R.drawable.resources_copper;

            req4.name = "Oil";
            req4.amount = 250000;
            req4.image = R.drawable.resources_oil;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        } else if (name.equals("B-21 Raider")) {
            ProductionReq req1 = new ProductionReq();
            ProductionReq req2 = new ProductionReq();
            ProductionReq req3 = new ProductionReq();
            ProductionReq req4 = new ProductionReq();

            req1.name = "Iron";
            req1.amount = 100000;
            req1.image = R.drawable.resources_iron;

            req2.name = "Oil";
            req2.amount = 400000;
            req2.image = R.drawable.resources_oil;

            req3.name = "Gold";
            req3.amount = 10000;
            req3.image = R.drawable.resources_gold;

            req4.name = "Diamonds";
            req4.amount = 20000;
            req4.image = R.drawable.resources_diamonds;

            res.add(req1);
            res.add(req2);
            res.add(req3);
            res.add(req4);
        }

       return res;
   }

    /**
     * Builds fresh requirement objects per call, so callers may change them without affecting
     * others. An unknown type, including any id not handled here, returns an empty list.
     */
    private ArrayList<ProductionReq> getProductionReqs(int type) {
        ArrayList<ProductionReq> res = new ArrayList<>();

       switch (type) {
           case SPA_PRODUCTS_TYPE:
               ProductionReq salt = new ProductionReq();
               ProductionReq oil = new ProductionReq();

               salt.name = "Salt";
               salt.amount = 50;
               salt.image = R.drawable.resources_salt;
               oil.name = "Oil";
               oil.amount = 10;
               oil.image = R.drawable.resources_oil;
               res.add(salt);
               res.add(oil);
               break;
           // In this branch the variable named oil holds the Silver requirement; only the name and
           // image set below decide what is listed.
           case SILVERWARE_TYPE:
               ProductionReq iron = new ProductionReq();
               oil = new ProductionReq();
               ProductionReq aluminum = new ProductionReq();

               iron.name = "Iron";
               iron.amount = 20;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 20;
               aluminum.image = R.drawable.resources_aluminium;
               oil.name = "Silver";
               oil.amount = 40;
               oil.image = R.drawable.resources_silver;
               res.add(iron);
               res.add(aluminum);
               res.add(oil);
               break;
           case REMOTE_CONTROL_CARS_TYPE:
               iron = new ProductionReq();
               oil = new ProductionReq();
               aluminum = new ProductionReq();
               ProductionReq copper = new ProductionReq();

               iron.name = "Iron";
               iron.amount = 20;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 10;
               aluminum.image = R.drawable.resources_aluminium;
               copper.name = "Copper";
               copper.amount = 20;
               copper.image = R.drawable.resources_copper;
               oil.name = "Oil";
               oil.amount = 25;
               oil.image = R.drawable.resources_oil;
               res.add(iron);
               res.add(aluminum);
               res.add(copper);
               res.add(oil);
               break;
           case GOLD_PLATTED_WATCH_TYPE:
               ProductionReq silver = new ProductionReq();
               copper = new ProductionReq();
               ProductionReq gold = new ProductionReq();
               ProductionReq gems = new ProductionReq();

               copper.name = "Copper";
               copper.amount = 5;
               copper.image = R.drawable.resources_copper;
               silver.name = "Silver";
               silver.amount = 5;
               silver.image = R.drawable.resources_silver;
               gold.name = "Gold";
               gold.amount = 25;
               gold.image = R.drawable.resources_gold;
               gems.name = "Gems";
               gems.amount = 5;
               gems.image = R.drawable.resources_gems;
               res.add(copper);
               res.add(silver);
               res.add(gold);
               res.add(gems);
               break;
           case FURNITURE_TYPE:
               iron = new ProductionReq();
               oil = new ProductionReq();
               aluminum = new ProductionReq();

               iron.name = "Iron";
               iron.amount = 20;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 25;
               aluminum.image = R.drawable.resources_aluminium;
               oil.name = "Oil";
               oil.amount = 40;
               oil.image = R.drawable.resources_oil;
               res.add(iron);
               res.add(aluminum);
               res.add(oil);
               break;
           case CAMERA_TYPE:
               iron = new ProductionReq();
               oil = new ProductionReq();
               aluminum = new ProductionReq();
               silver = new ProductionReq();

               iron.name = "Iron";
               iron.amount = 30;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 35;
               aluminum.image = R.drawable.resources_aluminium;
               silver.name = "Silver";
               silver.amount = 10;
               silver.image = R.drawable.resources_silver;
               oil.name = "Oil";
               oil.amount = 40;
               oil.image = R.drawable.resources_oil;
               res.add(iron);
               res.add(aluminum);
               res.add(silver);
               res.add(oil);
               break;
           case DIAMONDS_JEWLERY_TYPE:
               iron = new ProductionReq();
               silver = new ProductionReq();
               gold = new ProductionReq();
               ProductionReq diamonds = new ProductionReq();

               iron.name = "Iron";
               iron.amount = 10;
               iron.image = R.drawable.resources_iron;
               silver.name = "Silver";
               silver.amount = 20;
               silver.image = R.drawable.resources_silver;
               gold.name = "Gold";
               gold.amount = 20;
               gold.image = R.drawable.resources_gold;
               diamonds.name = "Diamonds";
               diamonds.amount = 40;
               diamonds.image = R.drawable.resources_diamonds;
               res.add(iron);
               res.add(silver);
               res.add(gold);
               res.add(diamonds);
               break;
           case GEMSTONES_TYPE:
               gold = new ProductionReq();
               gems = new ProductionReq();
               diamonds = new ProductionReq();

               gold.name = "Gold";
               gold.amount = 10;
               gold.image = R.drawable.resources_gold;
               gems.name = "Gems";
               gems.amount = 40;
               gems.image = R.drawable.resources_gems;
               diamonds.name =  "Diamonds";
               diamonds.amount = 15;
               diamonds.image = R.drawable.resources_diamonds;
               res.add(gold);
               res.add(gems);
               res.add(diamonds);
               break;
           case LUXURY_JEWELEY:
               gold = new ProductionReq();
                gems = new ProductionReq();
                diamonds = new ProductionReq();

               gold.name = "Gold";
               gold.amount = 40;
               gold.image = R.drawable.resources_gold;
               gems.name = "Gems";
               gems.amount = 40;
               gems.image = R.drawable.resources_gems;
               diamonds.name =  "Diamonds";
               diamonds.amount = 40;
               diamonds.image = R.drawable.resources_diamonds;
               res.add(gold);
               res.add(gems);
               res.add(diamonds);
               break;
           case COMPUTERS_TYPE:
               aluminum = new ProductionReq();
               copper = new ProductionReq();
               silver = new ProductionReq();
               oil = new ProductionReq();

               aluminum.name = "Aluminum";
               aluminum.amount = 50;
               aluminum.image = R.drawable.resources_aluminium;
               copper.name = "Copper";
               copper.amount = 50;
               copper.image = R.drawable.resources_copper;
               silver.name = "Silver";
               silver.amount = 50;
               silver.image = R.drawable.resources_silver;
               oil.name = "Oil";
               oil.amount = 100;
               oil.image = R.drawable.resources_oil;
               res.add(aluminum);
               res.add(copper);
               res.add(silver);
               res.add(oil);
               break;
           case SMARTHPHONE_TYPE:
               aluminum = new ProductionReq();
               silver = new ProductionReq();
               oil = new ProductionReq();

               aluminum.name = "Aluminum";
               aluminum.amount = 40;
               aluminum.image = R.drawable.resources_aluminium;
               silver.name = "Silver";
               silver.amount = 50;
               silver.image = R.drawable.resources_silver;
               oil.name = "Oil";
               oil.amount = 100;
               oil.image = R.drawable.resources_oil;
               res.add(aluminum);
               res.add(silver);
               res.add(oil);
               break;
           case GAMING_CONSOLS_TYPE:
               iron = new ProductionReq();
               oil = new ProductionReq();
               aluminum = new ProductionReq();
               copper = new ProductionReq();

               iron.name = "Iron";
               iron.amount = 100;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 50;
               aluminum.image = R.drawable.resources_aluminium;
               copper.name = "Copper";
               copper.amount = 100;
               copper.image = R.drawable.resources_copper;
               oil.name = "Oil";
               oil.amount = 75;
               oil.image = R.drawable.resources_oil;
               res.add(iron);
               res.add(aluminum);
               res.add(copper);
               res.add(oil);
               break;
           case FAMILY_CARS_TYPE:
               iron = new ProductionReq();
               oil = new ProductionReq();
               aluminum = new ProductionReq();

               iron.name = "Iron";
               iron.amount = 100;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 50;
               aluminum.image = R.drawable.resources_aluminium;
               oil.name = "Oil";
               oil.amount = 200;
               oil.image = R.drawable.resources_oil;
               res.add(iron);
               res.add(aluminum);
               res.add(oil);
               break;
           case SPORT_CARS_TYPE:
               iron = new ProductionReq();
               oil = new ProductionReq();
               aluminum = new ProductionReq();

               iron.name = "Iron";
               iron.amount = 100;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 100;
               aluminum.image = R.drawable.resources_aluminium;

               oil.name = "Oil";
               oil.amount = 230;
               oil.image = R.drawable.resources_oil;
               res.add(iron);
               res.add(aluminum);
               res.add(oil);
               break;
           case ARMORED_CARS_TYPE:
               iron = new ProductionReq();
               oil = new ProductionReq();
               aluminum = new ProductionReq();
               iron.name = "Iron";
               iron.amount = 250;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 100;
               aluminum.image = R.drawable.resources_aluminium;
               oil.name = "Oil";
               oil.amount = 300;
               oil.image = R.drawable.resources_oil;
               res.add(iron);
               res.add(aluminum);
               res.add(oil);
               break;
           case ADVANCED_WEAPONS_TYPE:
               iron = new ProductionReq();
               oil = new ProductionReq();
               aluminum = new ProductionReq();
               silver = new ProductionReq();
               iron.name = "Iron";
               iron.amount = 200;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 100;
               aluminum.image = R.drawable.resources_aluminium;
               silver.name = "Silver";
               silver.amount = 100;
               silver.image = R.drawable.resources_silver;
               oil.name = "Oil";
               oil.amount = 250;
               oil.image = R.drawable.resources_oil;

               res.add(iron);
               res.add(aluminum);
               res.add(silver);
               res.add(oil);
               break;
           case PLANES_TYPE:
               iron = new ProductionReq();
               oil = new ProductionReq();
               aluminum = new ProductionReq();
               copper = new ProductionReq();

               iron.name = "Iron";
               iron.amount = 150;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 100;
               aluminum.image = R.drawable.resources_aluminium;
               copper.name = "Copper";
               copper.amount = 100;
               copper.image = R.drawable.resources_copper;

               oil.name = "Oil";
               oil.amount = 250;
               oil.image = R.drawable.resources_oil;
               res.add(iron);
               res.add(aluminum);
               res.add(copper);
               res.add(oil);
               break;
           // Requirements are added as iron, silver, gold, aluminum, so this order, not the order
           // of the assignments, is what a UI listing shows.
           case HEAVY_MACHINERY:
               iron = new ProductionReq();
               silver = new ProductionReq();
               gold = new ProductionReq();
               aluminum = new ProductionReq();

               iron.name = "Iron";
               iron.amount = 50;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 70;
               aluminum.image = R.drawable.resources_aluminium;
               silver.name = "Silver";
               silver.amount = 80;
               silver.image = R.drawable.resources_silver;
               gold.name = "Gold";
               gold.amount = 50;
               gold.image = R.drawable.resources_gold;
               res.add(iron);
               res.add(silver);
               res.add(gold);
               res.add(aluminum);
               break;
           case DRONES:
               iron = new ProductionReq();
               aluminum = new ProductionReq();
               copper = new ProductionReq();
               oil = new ProductionReq();
               iron.name = "Iron";
               iron.amount = 25;
               iron.image = R.drawable.resources_iron;
               aluminum.name = "Aluminum";
               aluminum.amount = 30;
               aluminum.image = R.drawable.resources_aluminium;
               copper.name = "Copper";
               copper.amount = 25;
               copper.image = R.drawable.resources_copper;
               oil.name = "Oil";
               oil.amount = 25;
               oil.image = R.drawable.resources_oil;
               res.add(iron);
               res.add(aluminum);
               res.add(copper);
               res.add(oil);
               break;
       }

        return res;
    }

    /**
     * Builds the offers first, which also rebuilds megaProjects, then clears the project's
     * under-construction flag, records a completion and opens the finish dialog with no screen to
     * notify.
     */
    public void onMegaProjectFinish(String name) {
        ArrayList<MegaProjectProposal> proposals = getProposalsByName(name);
        // Only the first project with this name is updated; if the name is not in the list the
        // flag stays set, yet the completion is still counted.
        if (megaProjects != null) {
            for (MegaProject p : megaProjects) {
                if (p.name.equals(name)) {
                    AppResources.getSharedPrefs().edit().putBoolean(MEGA_PROJECT_IS_UNDER_CONST_PREFIX + p.key, false).apply();
                    break;
                }
            }
        }
        // A plain true flag set on every finish, alongside the running count below.
        AppResources.getSharedPrefs().edit().putBoolean("mega_proj_completed", true).apply();
        int y = AppResources.getSharedPrefs().getInt(MEGA_PROJECTS_COMPLETED_KEY, 0);
        // Reads, increments and writes back; two finishes give a count of 2.
        AppResources.getSharedPrefs().edit().putInt(MEGA_PROJECTS_COMPLETED_KEY, (y += 1)).apply();
        showProjectFinishDialog(name,proposals, null);
    }

    /**
     * Returns stored finish time minus now while the project is under construction, which becomes
     * zero or negative once the finish time passes; returns -1 when it is not under construction.
     */
    public long getTimeRemainingForMegaProject(MegaProject m) {
        if (AppResources.getSharedPrefs().getBoolean(MEGA_PROJECT_IS_UNDER_CONST_PREFIX + m.key, false)) {
            // If the finish time is missing, the default is the current time, giving about 0
            // instead of a large negative number.
            return AppResources.getSharedPrefs().getLong(MEGA_PROJECT_FINISh_TIME_PREFIX + m.key, System.currentTimeMillis()) -  System.currentTimeMillis();
        } else {
            return -1;
        }
    }

    /**
     * Marks the project as under construction and stores now + its build length as the finish
     * time, in two separate apply() calls.
     */
    public void startMegaProject(MegaProject proj) {
        AppResources.getSharedPrefs().edit().putBoolean(MEGA_PROJECT_IS_UNDER_CONST_PREFIX + proj.key, true).apply();
        AppResources.getSharedPrefs().edit().putLong(MEGA_PROJECT_FINISh_TIME_PREFIX + proj.key, System.currentTimeMillis() + proj.const_length).apply();
    }

    /**
     * Shows the non-cancellable completion dialog: one second later the image fades in, and when
     * that fade ends the button row fades in. Any exception while building the dialog is swallowed
     * and no dialog appears.
     */
    public void showProjectFinishDialog(String proj_name, ArrayList<MegaProjectProposal> proposals, MegaProjectsScreen screen) {
        try {
            final Dialog mainDialog = new Dialog(MyApplication.getCurrentActivity());
            mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mainDialog.setContentView(R.layout.mega_project_finish_dialog);

            final LinearLayout resData = (LinearLayout) mainDialog.findViewById(R.id.buttonsLL);
            final ImageView img = (ImageView) mainDialog.findViewById(R.id.img);
            TextView elements_name = (TextView) mainDialog.findViewById(R.id.label);
            TextView proj_mame = (TextView) mainDialog.findViewById(R.id.name);
            Button chare = (Button) mainDialog.findViewById(R.id.share_bt);
            Button proceed = (Button) mainDialog.findViewById(R.id.proceed);
            int image_id = getMegaProjectImageByName(proj_name);
            img.setImageResource(image_id);

            proj_mame.setText(proj_name);

            // The listener chains the two fades: the button row is made visible only in
            // onAnimationEnd of the image fade.
            final Animation animFadeIn = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.anim_fade_in);
            animFadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation a = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.anim_fade_in);
                    resData.setVisibility(View.VISIBLE);
                    resData.startAnimation(a);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // The delayed task plays the slide sound and starts the image fade on the thread that
            // created the Handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppResources.playSound(MyApplication.getAppContext(), "screen_slide");
                    img.setVisibility(View.VISIBLE);
                    img.startAnimation(animFadeIn);
                }
            }, 1000);

            // Opens the system share chooser with a text message naming the project and logs an
            // analytics event; failures here are ignored so the dialog stays open.
            chare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareBody = "I just finished " + proj_name + " MEGA project on Tycoon Business Game! https://play.google.com/store/apps/details?id=com.example.tycoon";
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MEGA project finished!");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        MyApplication.getCurrentActivity().startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        FireBaseAnalyticsManager.getInstance().logEvent("game_share_mega_proj");
                    } catch (Exception e) {
                    }
                }
            });

            // Closing this dialog before opening the proposal dialog keeps only one on screen; the
            // same proposals and screen are passed on.
            proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   mainDialog.dismiss();;
                    showMegaProjectProposalDialog(proposals, proj_name, screen);
                }
            });

            // The player cannot dismiss it by back or outside tap, so proceeding is the only way
            // on.
            mainDialog.setCanceledOnTouchOutside(false);
            mainDialog.setCancelable(false);
            mainDialog.show();
        } catch (Exception e) {
        }
    }

    private int getMegaProjectImageByName(String name) {

        if (getMegaProjects() != null) {
            for (MegaProject p : megaProjects) {
                if (p.name.equals(name)) {
                    return p.image_id;
                }
            }
        }

        return R.drawable.megaprojects_nuclear_power_plant;
    }

    public boolean checkIfMegaProjectFinished(String name) {
        return AppResources.getSharedPrefs().getBoolean(MEGA_PROJ_FINISHED_PREFIX_KEY + name, false);
    }

    public int getCompletedMegaProjectNum() {
        return AppResources.getSharedPrefs().getInt(MEGA_PROJECTS_COMPLETED_KEY, 0);
    }

    /**
     * Fills up to three offer panels from the proposals and wires each take button to
     * takeMegaProject. Reward rows with zero or unknown values are hidden, and panels beyond the
     * list size are hidden.
     */
    public void showMegaProjectProposalDialog(ArrayList<MegaProjectProposal> proposals, String proj_name, MegaProjectsScreen screen) {

        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mega_project_proposal_dialog);


        TextView name = (TextView) dialog.findViewById(R.id.name);
        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        TextView country_1_name = (TextView) dialog.findViewById(R.id.country_1_name);
        TextView country_2_name = (TextView) dialog.findViewById(R.id.country_2_name);
        TextView country_3_name = (TextView) dialog.findViewById(R.id.country_3_name);

        ImageView country_1_iv = (ImageView) dialog.findViewById(R.id.country_1_iv);
        ImageView country_2_iv = (ImageView) dialog.findViewById(R.id.country_2_iv);
        ImageView country_3_iv = (ImageView) dialog.findViewById(R.id.country_3_iv);

        TextView rv_1_1 = (TextView) dialog.findViewById(R.id.rv_1_1); //cash 1
        TextView rv_1_2 = (TextView) dialog.findViewById(R.id.rv_1_2); //brand 1
        TextView rv_1_3 = (TextView) dialog.findViewById(R.id.rv_1_3); //patriotism 1
        TextView rv_2_1 = (TextView) dialog.findViewById(R.id.rv_2_1); //cash 2
        TextView rv_3_1 = (TextView) dialog.findViewById(R.id.rv_3_1); //cash 3
        TextView rv_3_2 = (TextView) dialog.findViewById(R.id.rv_3_2); //first army unit 3
        TextView rv_3_3 = (TextView) dialog.findViewById(R.id.rv_3_3); //second army unit 3

        Button take_1 = (Button) dialog.findViewById(R.id.take_1);
        Button take_2 = (Button) dialog.findViewById(R.id.take_2);
        Button take_3 = (Button) dialog.findViewById(R.id.take_3);

        LinearLayout cash_reward_1_ll = (LinearLayout) dialog.findViewById(R.id.cash_reward_1_ll);
        LinearLayout brand_reward_1_ll = (LinearLayout) dialog.findViewById(R.id.brand_reward_1_ll);
        LinearLayout patriotism_reward_1_ll = (LinearLayout) dialog.findViewById(R.id.patriotism_reward_1_ll);
        LinearLayout brand_reward_2_ll = (LinearLayout) dialog.findViewById(R.id.brand_reward_2_ll);
        LinearLayout army_reward_1_1_ll = (LinearLayout) dialog.findViewById(R.id.army_reward_1_1_ll);
        LinearLayout army_reward_1_2_ll = (LinearLayout) dialog.findViewById(R.id.army_reward_1_2_ll);
        LinearLayout army_reward_2_1_ll = (LinearLayout) dialog.findViewById(R.id.army_reward_2_1_ll);
        LinearLayout army_reward_2_2_ll = (LinearLayout) dialog.findViewById(R.id.army_reward_2_2_ll);
        LinearLayout army_reward_3_1_ll = (LinearLayout) dialog.findViewById(R.id.army_reward_3_1_ll);
        LinearLayout army_reward_3_2_ll = (LinearLayout) dialog.findViewById(R.id.army_reward_3_2_ll);

        RelativeLayout proposal_2_rl = (RelativeLayout) dialog.findViewById(R.id.proposal_2_rl);
        RelativeLayout proposal_3_rl = (RelativeLayout) dialog.findViewById(R.id.proposal_3_rl);
        LinearLayout cash_reward_2_ll = (LinearLayout) dialog.findViewById(R.id.cash_reward_2_ll);

        LinearLayout relation_reward_1_ll = (LinearLayout) dialog.findViewById(R.id.relation_reward_1_ll);
        LinearLayout relation_reward_2_ll = (LinearLayout) dialog.findViewById(R.id.relation_reward_2_ll);

        TextView rv_1_4 = (TextView) dialog.findViewById(R.id.rv_1_4);
        TextView rv_2_4 = (TextView) dialog.findViewById(R.id.rv_2_4);
        TextView rv_2_2 = (TextView) dialog.findViewById(R.id.rv_2_2);

        TextView rv_1_5 = (TextView) dialog.findViewById(R.id.rv_1_5);
        TextView rv_1_6 = (TextView) dialog.findViewById(R.id.rv_1_6);
        TextView rv_2_5 = (TextView) dialog.findViewById(R.id.rv_2_5);
        TextView rv_2_6 = (TextView) dialog.findViewById(R.id.rv_2_6);

        name.setText(proj_name);
        // Looks the image up through the singleton, which also rebuilds the mega project list.
        image.setImageResource(getInstance().getMegaProjectImageByName(proj_name));

        // With a null or empty list no panel is filled or wired, and the dialog stays in its
        // layout default state.
        if (proposals != null && proposals.size() > 0) {
            final MegaProjectProposal proposal_1 = proposals.get(0);
            country_1_name.setText(proposal_1.country);
            setFlag(country_1_iv, proposal_1.country);

            // Each reward row is shown only for a positive value; a value of 0, or -1 as the brand
            // branch sets for patriotism, hides the row.
            if (proposal_1.money > 0) {
                rv_1_1.setText("$" + AppResources.formatAsMoney(proposal_1.money) + " " + MyApplication.getAppContext().getResources().getString(R.string.dollars));
            } else {
                cash_reward_1_ll.setVisibility(View.GONE);
            }

            if (proposal_1.brand > 0) {
                rv_1_2.setText("" + proposal_1.brand);
            } else {
                brand_reward_1_ll.setVisibility(View.GONE);
            }

            if (proposal_1.patriotisam > 0) {
                rv_1_3.setText("" + proposal_1.patriotisam);
            } else {
                patriotism_reward_1_ll.setVisibility(View.GONE);
            }

            if (proposal_1.relation_points > 0) {
                rv_1_4.setText("" + proposal_1.relation_points);
            } else {
                relation_reward_1_ll.setVisibility(View.GONE);
            }

            // An army row needs a unit type that Army can resolve, a non-zero id and a positive
            // amount; otherwise it is hidden.
            if (Army.getInstance().getArmyUnitByType(proposal_1.army_unit_id_one) != null) {
                if (proposal_1.army_unit_id_one != 0 && proposal_1.army_unit_amount_one > 0) {
                    rv_1_5.setText(AppResources.formatAsMoney(proposal_1.army_unit_amount_one) + " " + Army.getInstance().getArmyUnitByType(proposal_1.army_unit_id_one).name);
                } else {
                    army_reward_1_1_ll.setVisibility(View.GONE);
                }
            } else {
                army_reward_1_1_ll.setVisibility(View.GONE);
            }

            if (Army.getInstance().getArmyUnitByType(proposal_1.army_unit_id_two) != null) {
                if (proposal_1.army_unit_id_two != 0 && proposal_1.army_unit_amount_two > 0) {
                    rv_1_6.setText(AppResources.formatAsMoney(proposal_1.army_unit_amount_two) + " " + Army.getInstance().getArmyUnitByType(proposal_1.army_unit_id_two).name);
                } else {
                    army_reward_1_2_ll.setVisibility(View.GONE);
                }
            } else {
                army_reward_1_2_ll.setVisibility(View.GONE);
            }

            // Taking an offer pays it out, then closes the dialog; the other offers are discarded.
            take_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeMegaProject(proposal_1, proj_name, screen);
                    dialog.dismiss();
                }
            });

            // A single offer hides both the second and third panels together.
            if (proposals.size() < 2) {
                proposal_2_rl.setVisibility(View.GONE);
                proposal_3_rl.setVisibility(View.GONE);
            } else {
                final MegaProjectProposal proposal_2 = proposals.get(1);
                country_2_name.setText(proposal_2.country);
                setFlag(country_2_iv, proposal_2.country);

                // The second panel has cash, brand, relation and army rows but no patriotism row.
                if (proposal_2.money > 0) {
                    rv_2_1.setText("$" + AppResources.formatAsMoney(proposal_2.money) + " " + MyApplication.getAppContext().getResources().getString(R.string.dollars));
                } else {
                    cash_reward_2_ll.setVisibility(View.GONE);
                }

                if (proposal_2.brand > 0) {
                    rv_2_2.setText("" + proposal_2.brand);
                } else {
                    brand_reward_2_ll.setVisibility(View.GONE);
                }

                if (proposal_2.relation_points > 0) {
                    rv_2_4.setText("" + proposal_2.relation_points);
                } else {
                    relation_reward_2_ll.setVisibility(View.GONE);
                }

                if (Army.getInstance().getArmyUnitByType(proposal_2.army_unit_id_one) != null) {
                    if (proposal_2.army_unit_id_one != 0 && proposal_2.army_unit_amount_one > 0) {
                        rv_2_5.setText(AppResources.formatAsMoney(proposal_2.army_unit_amount_one) + " " + Army.getInstance().getArmyUnitByType(proposal_2.army_unit_id_one).name);
                    } else {
                        army_reward_2_1_ll.setVisibility(View.GONE);
                    }
                } else {
                    army_reward_2_1_ll.setVisibility(View.GONE);
                }

                if (Army.getInstance().getArmyUnitByType(proposal_2.army_unit_id_two) != null) {
                    if (proposal_2.army_unit_id_two != 0 && proposal_2.army_unit_amount_two > 0) {
                        rv_2_6.setText(AppResources.formatAsMoney(proposal_2.army_unit_amount_two) + " " + Army.getInstance().getArmyUnitByType(proposal_2.army_unit_id_two).name);
                    } else {
                        army_reward_2_2_ll.setVisibility(View.GONE);
                    }
                } else {
                    army_reward_2_2_ll.setVisibility(View.GONE);
                }

                take_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takeMegaProject(proposal_2, proj_name, screen);
                        dialog.dismiss();
                    }
                });

                // The third panel appears only for three or more offers; extra offers beyond three
                // are not shown.
                if (proposals.size() > 2) {
                    final MegaProjectProposal proposal_3 = proposals.get(2);
                    country_3_name.setText(proposal_3.country);
                    setFlag(country_3_iv, proposal_3.country);

                    // The third offer's cash is shown even when it is 0; it has no brand,
                    // patriotism or relation rows.
                    rv_3_1.setText("$" + AppResources.formatAsMoney(proposal_3.money) + " " + MyApplication.getAppContext().getResources().getString(R.string.dollars));

                    if (Army.getInstance().getArmyUnitByType(proposal_3.army_unit_id_one) != null) {
                        if (proposal_3.army_unit_id_one != 0 && proposal_3.army_unit_amount_one > 0) {
                            rv_3_2.setText(AppResources.formatAsMoney(proposal_3.army_unit_amount_one) + " " + Army.getInstance().getArmyUnitByType(proposal_3.army_unit_id_one).name);
                        } else {
                            army_reward_3_1_ll.setVisibility(View.GONE);
                        }
                    } else {
                        army_reward_3_1_ll.setVisibility(View.GONE);
                    }

                    if (Army.getInstance().getArmyUnitByType(proposal_3.army_unit_id_two) != null) {
                        if (proposal_3.army_unit_id_two != 0 && proposal_3.army_unit_amount_two > 0) {
                            rv_3_3.setText(AppResources.formatAsMoney(proposal_3.army_unit_amount_two) + " " + Army.getInstance().getArmyUnitByType(proposal_3.army_unit_id_two).name);
                        } else {
                            army_reward_3_2_ll.setVisibility(View.GONE);
                        }
                    } else {
                        army_reward_3_2_ll.setVisibility(View.GONE);
                    }

                    take_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            takeMegaProject(proposal_3, proj_name, screen);
                            dialog.dismiss();
                        }
                    });
                } else {
                    proposal_3_rl.setVisibility(View.GONE);
                }
            }
        }

        // The dialog can be cancelled only when there are no offers; otherwise the player must
        // take one.
        boolean no_offers = proposals == null || proposals.isEmpty();
        dialog.setCanceledOnTouchOutside(no_offers);
        dialog.setCancelable(no_offers);
        dialog.show();
    }

    /**
     * Builds one to three offers for a project: a base value from money cost plus resource cost,
     * scaled by 2.2, then split by project kind into brand, army or mixed offers from randomly
     * chosen countries. Any exception returns an empty list.
     */
    public ArrayList<MegaProjectProposal> getProposalsByName(String name) {
        try {
            ArrayList<MegaProjectProposal> res = new ArrayList<>();
            MegaProjectProposal first_prop = new MegaProjectProposal();
            MegaProjectProposal second_prop = new MegaProjectProposal();
            MegaProjectProposal third_prop = new MegaProjectProposal();
            long base_price = 0;
            boolean is_brand_proj = false;
            boolean is_miliatry_proj = false;
            ArrayList<String> countries = null;

            // getMegaProjects rebuilds the list first, so the search uses current unlocks; a name
            // not in the list leaves base_price at 0.
            if (getMegaProjects() != null) {
                for (MegaProject p : megaProjects) {
                    if (p.name.equals(name)) {
                        base_price += p.money_cost;
                        is_brand_proj = p.is_brand_proj;
                        is_miliatry_proj = p.is_military_proj;

                        if (p.requiremenets != null) {
                            for (ProductionReq r : p.requiremenets) {
                               // The price is cast to long before multiplying, so the product is
                               // computed in long arithmetic.
                               base_price += (long) ResourcesManager.getInstance().getPriceByResourceName(r.name) * r.amount;
                            }
                        }
                    }
                }
            }

            // The compound assignment adds 1.2 times the value and narrows back to long, so the
            // base becomes 2.2 times: 1,000,000,000 becomes 2,200,000,000.
            base_price += base_price * 1.20;
            long proposal_1_base_price = base_price;
            String first_country = "";

            String seccond_country = "";

            // A fresh list without the player's own country, so removals here do not affect later
            // calls.
            countries = getCountriesForMegaProjectProposals(AppResources.getCountry());
            // The first country is drawn at random and removed, so later offers go to different
            // countries.
            first_country = countries.get(new Random().nextInt(countries.size()));
            countries.remove(first_country);

            // Brand projects give one brand offer below player level 8 and two offers from level
            // 8.
            if (is_brand_proj) {

                // nextInt(8) gives 0 to 7, so the factor is 1.50 down to 1.15 in steps of 0.05.
                float f_1 = 1.50f - (new Random().nextInt(8) * 0.05f);
                // The offer value is base times (1 + factor): with base 1,000,000,000 and factor
                // 1.50 it is 2,500,000,000.
                long price_for_proposal_1 = (long) (base_price + f_1 * base_price);
                long current_base_price = price_for_proposal_1;

                if (AppResources.level < 8) {
                    // Brand points = value / 50,000,000 + 50 + 0..49; for 2,500,000,000 that is 50
                    // + 50 + random, so 100 to 149.
                    long brand = (current_base_price / 50000000) + 50 + new Random().nextInt(50);

                    first_prop.brand = brand;
                    first_prop.patriotisam = 0;
                    first_prop.relation_points = 0;
                    first_prop.country = first_country;

                    res.add(first_prop);
                } else {
                    // The loop runs twice: first a brand-plus-relations offer, then a brand-only
                    // offer from a second country.
                    for (int i = 0; i < 2; i++) {
                        if (i == 0) {
                            // 85% of the value goes to brand at one point per 25,000,000;
                            // 2,500,000,000 gives 85 + 50 + 0..49.
                            long brand = (long) (0.85 * current_base_price) / 25000000 + 50 + new Random().nextInt(50);

                            // 15% of the value is turned into relation points by the country's
                            // step size; the (int) narrowing caps the double at Integer.MAX_VALUE
                            // before the division.
                            long rel_ship=  (int)(0.15 * current_base_price) / CountriesManager.getInstance().getStepSizeByCountry(first_country, 0);

                            first_prop.brand = brand;
                            first_prop.patriotisam = -1;
                            first_prop.relation_points = (int)rel_ship;
                            first_prop.country = first_country;
                            countries.remove(first_country);
                            seccond_country = countries.get(new Random().nextInt(countries.size()));

                            res.add(first_prop);
                        } else if (i == 1) {
                           // The second offer counts the full value, not 85% of it, at one point
                           // per 25,000,000.
                           long brand = (price_for_proposal_1 / 25000000) + 50 + new Random().nextInt(50);

                           second_prop.brand = brand;
                            second_prop.patriotisam = -1;
                            second_prop.relation_points = 0;
                            second_prop.country = seccond_country;

                            res.add(second_prop);
                        }
                    }
                }
            } else if (is_miliatry_proj) {
               // Military projects pay in army units when any eligible unit ids exist, otherwise
               // one cash offer of the base value.
               ArrayList<Integer> ids = getRelevantArmyUnitId();

                first_prop.country = first_country;

                if (ids == null || ids.size() == 0) {
                    first_prop.money = proposal_1_base_price;
                    res.add(first_prop);
                    return res;
                }

                // Half the base value buys each of the two unit types in the first offer.
                long money = proposal_1_base_price / 2;

                // The counter is raised at the top of each pass and the loop stops at the third
                // pass or when no ids remain, so at most two offers are made.
                for (int i = 0; ids.size() > 0; ) {

                    if (i == 2) {
                        break;
                    }

                    i += 1;

                    int rand_unit_index = 0;
                    int rand_str_id = 0;
                    long amount_to_offer = 0;

                    rand_unit_index = new Random().nextInt(ids.size());
                    rand_str_id = ids.get(rand_unit_index);

                    if (i == 1) {
                        // Units offered = money / unit cost, truncated; a cost of 0 here throws
                        // and the catch returns an empty list.
                        amount_to_offer = money / Army.getInstance().getUnitCostById(rand_str_id);
                        first_prop.army_unit_id_one = rand_str_id;
                        first_prop.army_unit_amount_one = (int)amount_to_offer;

                        ids.remove(rand_unit_index);
                        // The second pick needs at least two eligible ids; with one, nextInt(0)
                        // throws and the whole method returns an empty list.
                        rand_unit_index = new Random().nextInt(ids.size());
                        rand_str_id = ids.get(rand_unit_index);

                        money = proposal_1_base_price / 2;
                        amount_to_offer = money / Army.getInstance().getUnitCostById(rand_str_id);

                        first_prop.army_unit_id_two = rand_str_id;
                        first_prop.army_unit_amount_two = (int)amount_to_offer;

                        res.add(first_prop);  //1st proposal - Army

                        // The first country was already removed, so this remove has no effect and
                        // the second country is picked from the rest.
                        countries.remove(first_country);
                        seccond_country = countries.get(new Random().nextInt(countries.size()));

                    } else if (i == 2 || i == 3) {

                        // The second offer is the full base value in one unit type chosen from the
                        // ids still left.
                        amount_to_offer = proposal_1_base_price / Army.getInstance().getUnitCostById(rand_str_id);

                        second_prop.army_unit_id_one = rand_str_id;
                        second_prop.army_unit_amount_one = (int)amount_to_offer;
                        second_prop.country = seccond_country;

                        res.add(second_prop); //2nd proposal - Army

                    }

                    // Removes the index picked last in this pass, so after the first pass two ids
                    // are gone in total.
                    ids.remove(rand_unit_index);
                }
            } else if (!is_brand_proj && !is_miliatry_proj) {

                // Standard projects give three offers: brand, cash and patriotism from the first
                // country, a large cash offer from a second, and an army or cash offer from a
                // third.
                long brand_points = (long) (0.60 * base_price) / 50000000 + 50 + new Random().nextInt(50);
                long cash = (long) (0.20 * base_price);
                // Patriotism = cash / minimum war donation + 400 - 0..100, so the random part
                // moves it down by up to 100.
                long patriotism = (cash / WarDonation.min_money_donation) + 400 - new Random().nextInt(101);

                first_prop.brand = brand_points;
                first_prop.patriotisam = patriotism;
                first_prop.money = (long)cash;
                first_prop.country = first_country;

                second_prop.country = countries.get(new Random().nextInt(countries.size()));
                // The second offer is the base plus 2,000,000,000 less a random 0 to 249,999,999,
                // narrowed from long arithmetic.
                second_prop.money = base_price + 2000000000 - new Random().nextInt(250000000);

                // Removing the second country before the third draw keeps the second and third
                // countries different.
                countries.remove(second_prop.country);

                third_prop.country = countries.get(new Random().nextInt(countries.size()));
                ArrayList<Integer> ids = getRelevantArmyUnitId();

                if (ids != null && ids.size() > 0) {
                    long money_for_units = (long)(0.70 * base_price);
                    long amount_to_offer = 0;
                    int rand_unit_index = new Random().nextInt(ids.size());
                    int rand_str_id = ids.get(rand_unit_index);
                    long unit_cost = Army.getInstance().getUnitCostById(rand_str_id);

                    // a unit without a known cost is valued at 300
                    amount_to_offer = (long) (0.15 * base_price) / (unit_cost == 0 ? 300 : unit_cost);

                    // Each army pick spends 15% of the base at the unit's cost, or at 300 when the
                    // cost is 0, and the offer also carries 70% of the base in cash.
                    third_prop.army_unit_id_one = rand_str_id;
                    third_prop.army_unit_amount_one = (int) amount_to_offer;
                    ids.remove(rand_unit_index);

                    // With only one eligible id left, the unspent 15% is added to the cash
                    // instead, so the offer totals 85% in cash plus one unit type.
                    if (ids.size() > 0) {
                        rand_unit_index = new Random().nextInt(ids.size());
                        rand_str_id = ids.get(rand_unit_index);
                        unit_cost = Army.getInstance().getUnitCostById(rand_str_id);

                        amount_to_offer = (long) (0.15 * base_price) / (unit_cost == 0 ? 300 : unit_cost);

                        third_prop.army_unit_id_two = rand_str_id;
                        third_prop.army_unit_amount_two = (int) amount_to_offer;
                    } else {
                        money_for_units += (long) (0.15 * base_price);
                    }

                    third_prop.money = money_for_units;
                } else {
                    // Without any eligible unit the third offer is cash: 20% plus 110% of the
                    // base.
                    third_prop.money = cash + (long) (1.1 * base_price);
                }


                res.add(first_prop);
                res.add(second_prop);
                res.add(third_prop);
            }

            // Offers are returned in creation order, which decides their panel in
            // showMegaProjectProposalDialog.
            return res;
        } catch (Exception e) {
        }

        return new ArrayList<MegaProjectProposal>();
    }

    /**
     * Lists unit ids the player is not already holding at Integer.MAX_VALUE, the cap that
     * takeMegaProject writes, so maxed units are never offered.
     */
    private ArrayList<Integer> getRelevantArmyUnitId() {
        ArrayList<Integer> ids = new ArrayList<>();

        if (Army.getInstance().getUnitAmountById(10) < Integer.MAX_VALUE) {
            ids.add(10);
        }

        if (Army.getInstance().getUnitAmountById(7) < Integer.MAX_VALUE) {
            ids.add(7);
        }

        if (Army.getInstance().getUnitAmountById(4) < Integer.MAX_VALUE) {
            ids.add(4);
        }

        if (Army.getInstance().getUnitAmountById(5) < Integer.MAX_VALUE) {
            ids.add(5);
        }

        if (Army.getInstance().getUnitAmountById(11) < Integer.MAX_VALUE) {
            ids.add(11);
        }

        if (Army.getInstance().getUnitAmountById(14) < Integer.MAX_VALUE) {
            ids.add(14);
        }

        if (Army.getInstance().getUnitAmountById(15) < Integer.MAX_VALUE) {
            ids.add(15);
        }

        return ids;
    }

    /**
     * Returns a new list of 19 countries minus the given one; removal needs an exact string match,
     * so an unknown name leaves all 19.
     */
    private ArrayList<String> getCountriesForMegaProjectProposals(String country_to_exclude) {
        ArrayList<String> countries = new ArrayList<>();

        countries.add("USA");
        countries.add("UNITED KINGDOM");
        countries.add("AUSTRALIA");
        countries.add("ARGENTINA");
        countries.add("BRAZIL");
        countries.add("CHINA");
        countries.add("CANADA");
        countries.add("GERMANY");
        countries.add("INDIA");
        countries.add("INDONESIA");
        countries.add("ITALY");
        countries.add("JAPAN");
        countries.add("KOREA");
        countries.add("MEXICO");
        countries.add("RUSSIA");
        countries.add("SAUDI ARABIA");
        countries.add("SOUTH AFRICA");
        countries.add("TURKEY");
        countries.add("FRANCE");

        countries.remove(country_to_exclude);

        return countries;
    }


    /**
     * Pays out each positive part of the chosen offer, marks the project's finished flag false by
     * name, shows a toast and notifies the screen if one was given.
     */
    private void takeMegaProject(MegaProjectProposal proposal, String projName, MegaProjectsScreen screen) {
        if (proposal.money > 0) {
            AppResources.addToUser(proposal.money, false);
        }

        // Brand points are added to the stored "prestige_points" total.
        if (proposal.brand > 0) {
            long brand = AppResources.getSharedPrefs().getLong("prestige_points", 0);
            AppResources.setValueToShredPrefrences("prestige_points", brand += proposal.brand);
        }

        // Patriotism is added both to a mega-project-only total and to the war system's patriotism
        // points.
        if (proposal.patriotisam > 0) {
           long ptrs = AppResources.getSharedPrefs().getLong("patriotisam_points_mega_proj", 0);
           AppResources.getSharedPrefs().edit().putLong("patriotisam_points_mega_proj", ptrs += proposal.patriotisam).apply();
            WarsManager.getInstance().addToPatriotsmPoints((int)proposal.patriotisam);

        }

        // The sum is done in long and capped at Integer.MAX_VALUE before narrowing, so a near-full
        // stock cannot wrap to a negative count.
        if (proposal.army_unit_id_one != 0 && proposal.army_unit_amount_one > 0) {
            long prev = Army.getInstance().getUnitAmountById(proposal.army_unit_id_one);
            prev += proposal.army_unit_amount_one;

            if (prev >= Integer.MAX_VALUE) {
                prev = Integer.MAX_VALUE;
            }

            Army.getInstance().setUnitAmountById(proposal.army_unit_id_one, (int)prev);
            Army.getInstance().write();
        }

        if (proposal.army_unit_id_two != 0 && proposal.army_unit_amount_two > 0) {
            long prev = Army.getInstance().getUnitAmountById(proposal.army_unit_id_two);
            prev += proposal.army_unit_amount_two;

            if (prev >= Integer.MAX_VALUE) {
                prev = Integer.MAX_VALUE;
            }

            Army.getInstance().setUnitAmountById(proposal.army_unit_id_two, (int)prev);
            Army.getInstance().write();
        }

        // Relation points go to the offer's own country.
        if (proposal.relation_points > 0) {
            CountriesManager.getInstance().updateRelationProgress(proposal.country, proposal.relation_points);
        }

        // Keyed by project name, so the same name must be used as when the flag was set.
        AppResources.getSharedPrefs().edit().putBoolean(MEGA_PROJ_FINISHED_PREFIX_KEY + projName, false).apply();

        AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.mega_project_sold_successfully) + "!", Toast.LENGTH_LONG);

        // The finish flow passes no screen, so only a caller that supplies one gets the refresh
        // callback.
        if (screen != null) {
            screen.onAssetPurchased();
        }
    }

    /**
     * Rebuilds the project list twice, once for the null check and once for the loop, and returns
     * the first name match or null.
     */
    public MegaProject getMegaProjectByName(String proj_name) {
        if (getMegaProjects() != null) {
            for (MegaProject megaProject : getMegaProjects()) {
                if (proj_name.equals(megaProject.name)) {
                    return megaProject;
                }
            }
        }

        return null;
    }

    /**
     * Looks up a flag drawable named by the country's lowercase code.
     */
    private void setFlag(ImageView iv, String country_name) {
        CountryCodes cc = new CountryCodes();
        String country_code = cc.getCode(country_name);
        Resources resources = MyApplication.getAppContext().getResources();
        // Resources.getIdentifier returns 0 when no drawable has that name, which selects the
        // general flag below.
        final int resourceId = resources.getIdentifier(country_code.toLowerCase(), "drawable", MyApplication.getAppContext().getPackageName());

        if (resourceId == 0) {
            iv.setImageResource(R.drawable.general_flag);
        } else {
            iv.setImageResource(resourceId);
        }
    }

}

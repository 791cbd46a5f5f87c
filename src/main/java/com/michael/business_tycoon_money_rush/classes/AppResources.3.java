package com.michael.business_tycoon_money_rush.classes;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import java.util.ArrayList;

// Holds the game's state; the constructor loads the saved state from shared preferences and starts the managers.
public class AppResources {
    /**
     * Time in milliseconds of the last server updates pull. It is written only after
     * UpdateUserData and getUpdates have both returned without throwing.
     */
    static long LAST_UPDATES_FROM_SERVER;
    /**
     * Time in milliseconds of the last resources fetch. It is 0 when none was ever saved, and that
     * makes the first launch pass the refresh check in the constructor.
     */
    static long LAST_RESOURCES_UPDATE;
    /**
     * When nothing was saved, this falls back to the current time at load.
     */
    public static long APP_FIRST_ENTRENCE_TIME;
    static long LAST_CONFIGURATION_CHANGE_CHECK;

    /**
     * Loaded from the "attack_points" key and defaults to 0.
     */
    public static int attack_points;

    /**
     * Ownership counts, each read from a preferences key equal to its field name and defaulting to
     * 0. Only the first 25 have matching price, income and tax fields below.
     */
    public static int business_clothes_shop, business_wall, business_supermarket, business_danceclub,
            business_pub, business_bowling, business_coffehouse, business_restaurant, business_fast_food,
            business_movie_theatre, business_living_building, business_office_building, business_tank,
            business_fighter_jet, business_espinoage_satellite, business_communication_satellite, business_robot_war
            , business_industry_robots, business_smart_bombs, business_balistic_missiles, business_KTZ9000
            , business_ZTZ9600, business_electronics_shop, business_sports_shop, business_skyscraper, business_chef_resturants
            , business_chocolatier_shop, business_gyms, business_crossfit_studio, business_spa_club
            , business_theater, business_pool_hall, business_escape_room, business_casino_hotels, business_lottery_shops;



    /**
     * Base prices. The electronics and sports entries use the keys "business_electronics_price"
     * and "business_sports_price", which lack the "_shop" that their income and tax keys carry.
     * Any writer must use the same keys or the defaults of 100 come back.
     */
    public static int business_clothes_shop_price,business_wall_price,business_supermarket_price,business_danceclub_price
            , business_pub_price, business_bowling_price, business_coffehouse_price, business_restaurant_price
            , business_fast_food_price, business_movie_theatre_price, business_living_building_price
            , business_office_building_price, business_tank_price, business_fighter_jet_price
            , business_espinoage_satellite_price, business_communication_satellite_price,
            business_robot_war_price, business_industry_robots_price , business_smart_bombs_price
            ,business_balistic_missiles_price, business_KTZ9000_price, business_ZTZ9600_price
            , business_electronics_price, business_sports_price, business_skyscraper_price;

    /**
     * Income per unit, read with fixed defaults that do not depend on level.
     */
    public static int business_clothes_shop_income,business_wall_income,business_supermarket_income,business_danceclub_income
            , business_pub_income, business_bowling_income, business_coffehouse_income
            , business_restaurant_income, business_fast_food_income, business_movie_theatre_income
            , business_living_building_income,business_office_building_income, business_tank_income
            , business_fighter_jet_income, business_espinoage_satellite_income
            , business_communication_satellite_income, business_robot_war_income
            , business_industry_robots_income, business_smart_bombs_income
            , business_balistic_missiles_income, business_KTZ9000_income
            , business_ZTZ9600_income, business_electronics_shop_income
            , business_sports_shop_income, business_skyscraper_income;

    /**
     * Tax per unit. Most defaults scale with getLevelTaxMult(), and the default is only used when
     * no value has been stored yet.
     */
    public static int business_clothes_shop_tax,business_wall_tax,business_supermarket_tax
            ,business_danceclub_tax, business_pub_tax, business_bowling_tax, business_coffehouse_tax
            , business_restaurant_tax, business_fast_food_tax, business_movie_theatre_tax
            , business_living_building_tax, business_office_building_tax, business_tank_tax,
            business_fighter_jet_tax, business_espinoage_satellite_tax
            , business_communication_satellite_tax, business_robot_war_tax
            , business_industry_robots_tax, business_smart_bombs_tax
            , business_balistic_missiles_tax, business_KTZ9000_tax
            , business_ZTZ9600_tax, business_electronics_shop_tax
            , business_sports_shop_tax, business_skyscraper_tax;

    /**
     * Security levels, each defaulting to 0 when nothing was saved.
     */
    public static int SECURITY_TRANSPORTAION_GUARD, SECURITY_BUSINESS_GUARD,
            SECURITY_RESOURCES_GUARD, SECURITY_TRANSPORTAION_CAMERA,
            SECURITY_BUSINESS_CAMERA, SECURITY_RESOURCES_CAMERA, SECURITY_ATTACK_DOGS;


    public static int army_command_center_level, air_com_level;

    /**
     * These static lists are replaced with new empty lists each time an AppResources is
     * constructed, so a second construction discards their contents.
     */
    static ArrayList<ConcessionItem> Concessions;
    static ArrayList<AttackUnit> attack_list;
    static ArrayList<InvestmentItem> Investments;

    /**
     * This is loaded from preferences inside the constructor, after UpdateActions(0) has already
     * been called.
     */
    public static int actions;
    /**
     * After construction this holds the count from before the current launch, while the stored
     * value is one higher. The first ever launch sees 0.
     */
    public static int app_entrance_counter;

    /**
     * This is only loaded when the player is both eligible for and allowed into the stock market.
     * Otherwise it keeps whatever value it already had.
     */
    public static long LAST_TIME_STOCKS_UPDATED;


    /**
     * Loads every saved field from shared preferences, builds fresh lists, and may start network
     * requests. All the statics are overwritten, so building a second instance resets shared state
     * for every user of this class.
     */
    public AppResources(Context context) {

        m_context = context;
        sharedPreferences = getSPFileType();
        // Ads are shown unless a false value was explicitly stored.
        show_adds = sharedPreferences.getBoolean("show_adds", true);
        // All lists are created before any step below that adds to them, such as the stock news
        // item.
        sounds = new ArrayList<>();
        resources = new ArrayList<>();
        businesse = new ArrayList<>();
        research = new ArrayList<>();
        transportaion = new ArrayList<>();
        news = new ArrayList<>();
        news_from_server = new ArrayList<>();
        Concessions = new ArrayList<>();
        attack_list = new ArrayList<>();
        world_sites = new ArrayList<>();
        Investments = new ArrayList<>();
        world_companies = new ArrayList<>();
        same_level_companies = new ArrayList<>();
        messages = new ArrayList<>();
        packeges = new ArrayList<>();
        upgrades = new ArrayList<>();


        // Daily counters are only read here. Nothing in this constructor resets them.
        number_of_ads_seen_daily = sharedPreferences.getInt("number_of_ads_seen_daily", 0);
        double_attack_points_rewarded = sharedPreferences.getInt("double_attack_points_rewarded", 0);
        double_chance_rwd_seen_daily = sharedPreferences.getInt("double_chance_rwd_seen_daily", 0);

        UpdateActions(0);

        app_entrance_counter = sharedPreferences.getInt("app_entrance_counter", 0);

        is_play_sound = sharedPreferences.getBoolean("is_play_sound", true);
        company_name = sharedPreferences.getString("company_name", "My Company");
        player_country = sharedPreferences.getString("player_country", "UNDEFINED");

        is_logeed_in = sharedPreferences.getBoolean("is_logeed_in", false);
        is_company_chosen = sharedPreferences.getBoolean("is_company_chosen", false);
        is_company_name_chosen = sharedPreferences.getBoolean("is_company_name_chosen", false);
        is_video_tutorials_prompted = sharedPreferences.getBoolean("is_video_tutorials_prompted", false);
        is_first_time = sharedPreferences.getBoolean("is_first_time", true);
        is_daily_bounus_given_first_time = sharedPreferences.getBoolean("is_daily_bounus_given_first_time", false);
        prestige_points = sharedPreferences.getLong("prestige_points", 0);
        // When nothing was saved, the default is the current time, so a first launch counts no
        // elapsed time since the last entrance.
        last_app_entrance_time = sharedPreferences.getLong("last_app_entrance_time", System.currentTimeMillis());

        this.actions = sharedPreferences.getInt("actions", 0);
        this.offensive_rank = sharedPreferences.getInt("offensive_rank", 1);
        this.economy_rank = sharedPreferences.getInt("economy_rank", 1);
        this.level = sharedPreferences.getInt("level", 1);
        // The value -99 is what these read as when nothing was saved. Callers should treat it as
        // "not set yet" rather than as a real rank or id.
        this.ranking = sharedPreferences.getInt("ranking", -99);
        this.ranking_change = sharedPreferences.getInt("ranking_change", 0);
        this.total_companies = sharedPreferences.getInt("total_companies", -99);
        this.company_id = sharedPreferences.getInt("company_id", -99);

        this.is_registered = sharedPreferences.getBoolean("is_registered", false);
        this.is_one_signal_id_set = sharedPreferences.getBoolean("is_one_signal_id_set", false);
        this.referral_code = sharedPreferences.getString("referral_code", "not_set");
        attack_points = sharedPreferences.getInt("attack_points", 0);

        // SharedPreferences has no double getter, so coordinates are stored as raw long bits.
        // Writers must store Double.doubleToLongBits(value) under these keys. The default decodes
        // to 0.0.
        company_latitude = Double.longBitsToDouble(sharedPreferences.getLong("company_latitude", Double.doubleToLongBits(0.0)));
        company_longtitude = Double.longBitsToDouble(sharedPreferences.getLong("company_longtitude", Double.doubleToLongBits(0.0)));
        is_rate_me_prompted = sharedPreferences.getBoolean("is_rate_me_prompted", false);
        is_chat_prompted = sharedPreferences.getBoolean("is_chat_prompted", false);
        is_free_offers_prom = sharedPreferences.getBoolean("is_free_offers_prom", false);
        is_alliance_dialog_prompted = sharedPreferences.getBoolean("is_alliance_dialog_prompted", false);
        is_world_map_clicked = sharedPreferences.getBoolean("is_world_map_clicked", false);
        is_prestige_site_help_shown = sharedPreferences.getBoolean("is_prestige_site_help_shown", false);
        is_prestige_main_screen_help_shown = sharedPreferences.getBoolean("is_prestige_main_screen_help_shown", false);
        is_referral_prompted = sharedPreferences.getBoolean("is_referral_prompted", false);
        is_pass_time_dialog_shown = sharedPreferences.getBoolean("is_pass_time_dialog_shown", false);
        is_out_of_actions_dialog_shown = sharedPreferences.getBoolean("is_out_of_actions_dialog_shown", false);
        is_army_intro_show = sharedPreferences.getBoolean("is_army_intro_show", false);
        is_concession_help_shown = sharedPreferences.getBoolean("is_concession_help_shown", false);
        is_army_help_shown = sharedPreferences.getBoolean("is_army_help_shown", false);
        is_chat_help_shown = sharedPreferences.getBoolean("is_chat_help_shown", false);
        is_chat_tip_shown = sharedPreferences.getBoolean("is_chat_tip_shown", false);
        is_investments_help_shown = sharedPreferences.getBoolean("is_investments_help_shown", false);
        is_refferal_help_shown = sharedPreferences.getBoolean("is_refferal_help_shown", false);

        // These timestamps must be loaded before the refresh checks below compare against them.
        LAST_RESOURCES_UPDATE = sharedPreferences.getLong("LAST_RESOURCES_UPDATE", 0);
        LAST_UPDATES_FROM_SERVER = sharedPreferences.getLong("LAST_UPDATES_FROM_SERVER", 0);
        APP_FIRST_ENTRENCE_TIME = sharedPreferences.getLong("APP_FIRST_ENTRENCE_TIME", System.currentTimeMillis());
        LAST_CONFIGURATION_CHANGE_CHECK = sharedPreferences.getLong("LAST_CONFIGURATION_CHANGE_CHECK", 0);
        last_interstatial_display = sharedPreferences.getLong("last_interstatial_display", 0);


        // With a stored stamp of 0, the difference from now is large, so the first launch fetches
        // resources.
        if(getTimesDiffrence(System.currentTimeMillis(), LAST_RESOURCES_UPDATE, 2) >= 2){
            try {
                RestHttpClientUsage.getResources();
                // The stamp is saved only if getResources did not throw. After a failure, the next
                // construction tries again.
                setValueToShredPrefrences("LAST_RESOURCES_UPDATE", System.currentTimeMillis());
            }catch(Exception e){ e.printStackTrace();}
        }



        is_have_ground_lines_concession = sharedPreferences.getBoolean("is_have_ground_lines_concession", false);
        is_have_commerce_concession = sharedPreferences.getBoolean("is_have_commerce_concession", false);
        is_have_lesure_concession = sharedPreferences.getBoolean("is_have_lesure_concession", false);
        is_have_air_transportaion_concession = sharedPreferences.getBoolean("is_have_air_transportaion_concession", false);
        is_have_sea_concession = sharedPreferences.getBoolean("is_have_sea_concession", false);
        is_have_real_estate_concession = sharedPreferences.getBoolean("is_have_real_estate_concession", false);

        is_have_war_concession = sharedPreferences.getBoolean("is_have_war_concession", false);
        is_have_space_concession = sharedPreferences.getBoolean("is_have_space_concession", false);
        is_have_robotics_concession = sharedPreferences.getBoolean("is_have_robotics_concession", false);
        is_have_nuclear_concession = sharedPreferences.getBoolean("is_have_nuclear_concession", false);
        is_have_advances_war_concession = sharedPreferences.getBoolean("is_have_advances_war_concession", false);


        // Default market prices apply only until values are stored. They rise from 25 for salt to
        // 15000 for iridium.
        this.resource_salt_price = sharedPreferences.getInt("resource_salt_price", 25);
        this.resource_iron_price = sharedPreferences.getInt("resource_iron_price", 40);
        this.resource_aluminum_price = sharedPreferences.getInt("resource_aluminum_price", 55);
        this.resource_copper_price = sharedPreferences.getInt("resource_copper_price", 70);
        this.resource_silver_price = sharedPreferences.getInt("resource_silver_price", 100);
        this.resource_oil_price = sharedPreferences.getInt("resource_oil_price", 150);
        this.resource_gold_price = sharedPreferences.getInt("resource_gold_price", 200);
        this.resource_diamonds_price = sharedPreferences.getInt("resource_diamonds_price", 300);
        this.resource_gems_price = sharedPreferences.getInt("resource_gems_price", 500);
        this.resource_platinum_price = sharedPreferences.getInt("resource_platinum_price", 5000);
        this.resource_palladium_price = sharedPreferences.getInt("resource_palladium_price", 10000);
        this.resource_iridium_price = sharedPreferences.getInt("resource_iridium_price", 15000);


        this.resource_salt_price_change = sharedPreferences.getInt("resource_salt_price_change", 0);
        this.resource_iron_price_change = sharedPreferences.getInt("resource_iron_price_change", 0);
        this.resource_aluminum_price_change = sharedPreferences.getInt("resource_aluminum_price_change", 0);
        this.resource_copper_price_change = sharedPreferences.getInt("resource_copper_price_change", 0);
        this.resource_silver_price_change = sharedPreferences.getInt("resource_silver_price_change", 0);
        this.resource_oil_price_change = sharedPreferences.getInt("resource_oil_price_change", 0);
        this.resource_gold_price_change = sharedPreferences.getInt("resource_gold_price_change", 0);
        this.resource_diamonds_price_change = sharedPreferences.getInt("resource_diamonds_price_change", 0);
        this.resource_gems_price_change = sharedPreferences.getInt("resource_gems_price_change", 0);
        this.resource_platinum_price_change = sharedPreferences.getInt("resource_platinum_price_change", 0);
        this.resource_palladium_price_change = sharedPreferences.getInt("resource_palladium_price_change", 0);
        this.resource_iridium_price_change = sharedPreferences.getInt("resource_iridium_price_change", 0);

        this.transportaion_taxi = sharedPreferences.getInt("transportaion_taxi", 0);
        this.transportaion_bus = sharedPreferences.getInt("transportaion_bus", 0);
        this.transportaion_train = sharedPreferences.getInt("transportaion_train", 0);
        this.transportaion_passangers_airplane = sharedPreferences.getInt("transportaion_passangers_airplane", 0);
        this.transportaion_cargo_airolane = sharedPreferences.getInt("transportaion_cargo_airolane", 0);
        this.transportaion_passangers_ship = sharedPreferences.getInt("transportaion_passangers_ship", 0);
        this.transportaion_cargo_ship = sharedPreferences.getInt("transportaion_cargo_ship", 0);
        this.transportaion_limousines = sharedPreferences.getInt("transportaion_limousines", 0);
        this.transportaion_tram = sharedPreferences.getInt("transportaion_tram", 0);
        this.transportaion_yacht = sharedPreferences.getInt("transportaion_yacht", 0);
        this.transportaion_helicopter = sharedPreferences.getInt("transportaion_helicopter", 0);
        this.transportaion_directories_airplane = sharedPreferences.getInt("transportaion_directories_airplane", 0);
        this.transportaion_ferris_ship = sharedPreferences.getInt("transportaion_ferris_ship", 0);
        this.transportaion_submarine = sharedPreferences.getInt("transportaion_submarine", 0);
        this.transportaion_space_travelling_shuttle = sharedPreferences.getInt("transportaion_space_travelling_shuttle", 0);
        this.transportaion_melee_robot = sharedPreferences.getInt("transportaion_melee_robot", 0);
        this.transportaion_super_tank = sharedPreferences.getInt("transportaion_super_tank", 0);
        this.transportaion_super_fast_trains = sharedPreferences.getInt("transportaion_super_fast_trains", 0);
        // This key does not match the field name; it is "transportaion_super_large_cargo_plane".
        // The hovercraft and crude fields below also read "transportaion_passenger_hovercraft" and
        // "transportaion_crude_carrier". Code that saves these counts has to use the same keys.
        this.transportaion_large_cargo_airolane = sharedPreferences.getInt("transportaion_super_large_cargo_plane", 0);
        this.transportaion_hovercraft = sharedPreferences.getInt("transportaion_passenger_hovercraft", 0);
        this.transportaion_crude = sharedPreferences.getInt("transportaion_crude_carrier", 0);
        this.transportaion_driverless_taxi = sharedPreferences.getInt("transportaion_driverless_taxi", 0);

        this.transportaion_taxi_price = sharedPreferences.getInt("transportaion_taxi_price", 5);
        this.transportaion_bus_price = sharedPreferences.getInt("transportaion_bus_price", 10);
        this.transportaion_train_price = sharedPreferences.getInt("transportaion_train_price", 20);
        this.transportaion_limousines_price = sharedPreferences.getInt("transportaion_limousines_price", 15);
        this.transportaion_passangers_airplane_price =
                sharedPreferences.getInt("transportaion_passangers_airplane_price", 50);
        this.transportaion_cargo_airolane_price =
                sharedPreferences.getInt("transportaion_cargo_airolane_price", 70);
        this.transportaion_passangers_ship_price =
                sharedPreferences.getInt("transportaion_passangers_ship_price", 80);
        this.transportaion_cargo_ship_price =
                sharedPreferences.getInt("transportaion_cargo_ship_price", 100);
        this.transportaion_tram_price =
                sharedPreferences.getInt("transportaion_tram_price", 17);
        this.transportaion_yacht_price =
                sharedPreferences.getInt("transportaion_cargo_ship_price", 60);
        this.transportaion_helicopter_price =
                sharedPreferences.getInt("transportaion_helicopter_price", 35);
        this.transportaion_directories_airplane_price=
                sharedPreferences.getInt("transportaion_directories_airplane_price", 200);
        this.transportaion_ferris_ship_price =
                sharedPreferences.getInt("transportaion_ferris_ship_price", 250);
        this.transportaion_submarinep_price =
                sharedPreferences.getInt("transportaion_submarinep_price", 400);
        this.transportaion_space_travelling_shuttle_price =
                sharedPreferences.getInt("transportaion_space_travelling_shuttle_price", 600);
        this.transportaion_melee_robot_price =
                sharedPreferences.getInt("transportaion_melee_robot_price", 800);
        this.transportaion_super_tank_price =
                sharedPreferences.getInt("transportaion_super_tank_price", 900);
        this.transportaion_super_fast_trains_price =
                sharedPreferences.getInt("transportaion_super_fast_trains_price", 40);
        this.transportaion_large_cargo_airolane_price =
                sharedPreferences.getInt("transportaion_large_cargo_airolane_price", 140);
        this.transportaion_hovercraft_price =
                sharedPreferences.getInt("transportaion_hovercraft_price", 85);
        this.transportaion_crude_price =
                sharedPreferences.getInt("transportaion_crude_price", 500);
        this.transportaion_driverless_price =
                sharedPreferences.getInt("transportaion_driverless_price", 18);

        // This runs after all transportation counts and prices are loaded and before their incomes
        // and taxes.
        fillConcessionsTrends();
        
        this.transportaion_taxi_income = sharedPreferences.getInt("transportaion_taxi_income", 1);
        this.transportaion_bus_income = sharedPreferences.getInt("transportaion_bus_income", 2);
        this.transportaion_train_income = sharedPreferences.getInt("transportaion_train_income", 3);
        this.transportaion_passangers_airplane_income = sharedPreferences.getInt("transportaion_passangers_airplane_income", 5);
        this.transportaion_cargo_airolane_income = sharedPreferences.getInt("transportaion_cargo_airolane_income", 6);
        this.transportaion_passangers_ship_income = sharedPreferences.getInt("transportaion_passangers_ship_income", 7);
        this.transportaion_cargo_ship_income = sharedPreferences.getInt("transportaion_cargo_ship_income", 8);
        this.transportaion_directories_airplane_income =
                sharedPreferences.getInt("transportaion_directories_airplane_income", 20);
        this.transportaion_ferris_ship_income =
                sharedPreferences.getInt("transportaion_ferris_ship_income", 23);
        // The value 27 is written under this key right before it is read back, so the read below
        // is meant to see 27 rather than an older saved income.
        setValueToShredPrefrences("transportaion_submarine_income", 27);
        this.transportaion_submarine_income =
                sharedPreferences.getInt("transportaion_submarine_income", 27);
        this.transportaion_space_travelling_shuttle_income =
                sharedPreferences.getInt("transportaion_space_travelling_shuttle_income", 42);
        this.transportaion_melee_robot_income =
                sharedPreferences.getInt("transportaion_melee_robot_income", 40);
        this.transportaion_super_tank_income =
                sharedPreferences.getInt("transportaion_super_tank_income", 42);
        this.transportaion_super_fast_trains_income =
                sharedPreferences.getInt("transportaion_super_fast_trains_income", 8);
        this.transportaion_large_cargo_airolane_income =
                sharedPreferences.getInt("transportaion_large_cargo_airolane_income", 15);
        this.transportaion_hovercraft_income =
                sharedPreferences.getInt("transportaion_hovercraft_income", 13);
        this.transportaion_crude_income =
                sharedPreferences.getInt("transportaion_crude_income", 55);
        this.transportaion_limousines_income =
                sharedPreferences.getInt("transportaion_crude_income", 3);
        this.transportaion_tram_income =
                sharedPreferences.getInt("transportaion_tram_income", 4);
        this.transportaion_yacht_income =
                sharedPreferences.getInt("transportaion_yacht_income", 9);
        this.transportaion_helicopter_income =
                sharedPreferences.getInt("transportaion_helicopter_income", 4);
        this.transportaion_driverless_taxi_income =
                sharedPreferences.getInt("transportaion_driverless_taxi_income", 3);


        // A default tax is the base number times getLevelTaxMult(). For example, with a multiplier
        // of 3, the bus default is 1 × 3 = 3 and the taxi default stays 0 × 3 = 0. A tax that is
        // already stored is not rescaled when the multiplier changes.
        this.transportaion_taxi_tax = sharedPreferences.getInt("transportaion_taxi_tax", 0 * getLevelTaxMult());
        this.transportaion_bus_tax = sharedPreferences.getInt("transportaion_bus_tax", 1 * getLevelTaxMult());
        this.transportaion_train_tax =
                sharedPreferences.getInt("transportaion_train_tax", 1 * getLevelTaxMult());
        this.transportaion_passangers_airplane_tax = sharedPreferences.getInt("transportaion_passangers_airplane_tax", 2 * getLevelTaxMult());
        this.transportaion_cargo_airolane_tax = sharedPreferences.getInt("transportaion_cargo_airolane_tax", 3 * getLevelTaxMult());
        this.transportaion_passangers_ship_tax = sharedPreferences.getInt("transportaion_passangers_ship_tax", 4 * getLevelTaxMult());
        this.transportaion_cargo_ship_tax = sharedPreferences.getInt("transportaion_cargo_ship_tax", 5 * getLevelTaxMult());
        // These four tax keys drop the "transportaion_" prefix that the other keys use.
        this.directories_airplane_tax =
                sharedPreferences.getInt("directories_airplane_tax", 11 * getLevelTaxMult());
        this.ferris_ship_tax =
                sharedPreferences.getInt("ferris_ship_tax", 12 * getLevelTaxMult());
        this.submarine_tax =
                sharedPreferences.getInt("submarine_tax", 10 * getLevelTaxMult());
        this.space_travelling_shuttle_tax =
                sharedPreferences.getInt("space_travelling_shuttle_tax", 20 * getLevelTaxMult());
        this.melee_robot_tax =
                sharedPreferences.getInt("melee_robot_tax", 12 * getLevelTaxMult());
        this.super_tank_tax =
                sharedPreferences.getInt("super_tank_tax", 12 * getLevelTaxMult());
        this.transportaion_super_fast_trains_tax =
                sharedPreferences.getInt("transportaion_super_fast_trains_tax", 2 * getLevelTaxMult());
        this.transportaion_large_cargo_airolane_tax =
                sharedPreferences.getInt("transportaion_large_cargo_airolane_tax", 2 * getLevelTaxMult());
        this.transportaion_hovercraft_tax =
                sharedPreferences.getInt("transportaion_hovercraft_tax", 5 * getLevelTaxMult());
        this.transportaion_crude_tax =
                sharedPreferences.getInt("transportaion_crude_tax", 14 * getLevelTaxMult());
        this.transportaion_limousines_tax =
                sharedPreferences.getInt("transportaion_limousines_tax", 1 * getLevelTaxMult());
        this.transportaion_tram_tax =
                sharedPreferences.getInt("transportaion_tram_tax", 1 * getLevelTaxMult());
        this.transportaion_yacht_tax =
                sharedPreferences.getInt("transportaion_yacht_tax", 3 * getLevelTaxMult());
        this.transportaion_helicopter_tax =
                sharedPreferences.getInt("transportaion_helicopter_tax", 1 * getLevelTaxMult());
        // This default is a flat 1 and does not scale with getLevelTaxMult().
        this.transportaion_driverless_taxi_tax =
                sharedPreferences.getInt("transportaion_driverless_taxi_tax", 1);

        this.business_clothes_shop = sharedPreferences.getInt("business_clothes_shop", 0);
        this.business_wall = sharedPreferences.getInt("business_wall", 0);
        this.business_supermarket = sharedPreferences.getInt("business_supermarket", 0);
        this.business_danceclub = sharedPreferences.getInt("business_danceclub", 0);
        this.business_pub = sharedPreferences.getInt("business_pub", 0);
        this.business_bowling = sharedPreferences.getInt("business_bowling", 0);
        this.business_coffehouse = sharedPreferences.getInt("business_coffehouse", 0);
        this.business_restaurant = sharedPreferences.getInt("business_restaurant", 0);
        this.business_fast_food = sharedPreferences.getInt("business_fast_food", 0);
        this.business_movie_theatre = sharedPreferences.getInt("business_movie_theatre", 0);
        this.business_living_building = sharedPreferences.getInt("business_living_building", 0);
        this.business_office_building = sharedPreferences.getInt("business_office_building", 0);
        this.business_tank = sharedPreferences.getInt("business_tank", 0);
        this.business_fighter_jet = sharedPreferences.getInt("business_fighter_jet", 0);
        this.business_espinoage_satellite = sharedPreferences.getInt("business_espinoage_satellite", 0);
        this.business_communication_satellite = sharedPreferences.getInt("business_communication_satellite", 0);
        this.business_robot_war = sharedPreferences.getInt("business_robot_war", 0);
        this.business_industry_robots = sharedPreferences.getInt("business_industry_robots", 0);
        this.business_smart_bombs = sharedPreferences.getInt("business_smart_bombs", 0);
        this.business_balistic_missiles = sharedPreferences.getInt("business_balistic_missiles", 0);
        this.business_KTZ9000 = sharedPreferences.getInt("business_KTZ9000", 0);
        this.business_ZTZ9600 = sharedPreferences.getInt("business_ZTZ9600", 0);
        this.business_electronics_shop = sharedPreferences.getInt("business_electronics_shop", 0);
        this.business_sports_shop = sharedPreferences.getInt("business_sports_shop", 0);
        this.business_skyscraper = sharedPreferences.getInt("business_skyscraper", 0);
        this.business_chef_resturants = sharedPreferences.getInt("business_chef_resturants", 0);
        this.business_chocolatier_shop = sharedPreferences.getInt("business_chocolatier_shop", 0);
        this.business_wineries = sharedPreferences.getInt("business_wineries", 0);
        this.business_gyms = sharedPreferences.getInt("business_gyms", 0);
        this.business_crossfit_studio = sharedPreferences.getInt("business_crossfit_studio", 0);
        this.business_spa_club = sharedPreferences.getInt("business_spa_club", 0);
        this.business_theater = sharedPreferences.getInt("business_theater", 0);
        this.business_pool_hall = sharedPreferences.getInt("business_pool_hall", 0);
        this.business_escape_room = sharedPreferences.getInt("business_escape_room", 0);
        this.business_casino_hotels = sharedPreferences.getInt("business_casino_hotels", 0);
        this.business_lottery_shops = sharedPreferences.getInt("business_lottery_shops", 0);

        this.business_clothes_shop_price = sharedPreferences.getInt("business_clothes_shop_price", 80);
        this.business_wall_price = sharedPreferences.getInt("business_wall_price", 500);
        this.business_supermarket_price = sharedPreferences.getInt("business_supermarket_price", 130);
        this.business_danceclub_price = sharedPreferences.getInt("business_danceclub_price", 80);
        this.business_pub_price = sharedPreferences.getInt("business_pub_price", 60);
        this.business_bowling_price = sharedPreferences.getInt("business_bowling_price", 200);
        this.business_coffehouse_price = sharedPreferences.getInt("business_coffehouse_price", 50);
        this.business_restaurant_price = sharedPreferences.getInt("business_restaurant_price", 120);
        this.business_fast_food_price = sharedPreferences.getInt("business_fast_food_price", 60);
        this.business_movie_theatre_price =
                sharedPreferences.getInt("business_movie_theatre_price", 200);
        this.business_living_building_price = sharedPreferences.getInt("business_living_building_price", 400);
        this.business_office_building_price = sharedPreferences.getInt("business_office_building_price", 420);
        this.business_tank_price = sharedPreferences.getInt("business_tank_price", 500);
        this.business_fighter_jet_price = sharedPreferences.getInt("business_fighter_jet_price", 650);
        this.business_espinoage_satellite_price = sharedPreferences.getInt("business_espinoage_satellite_price", 750);
        this.business_communication_satellite_price = sharedPreferences.getInt("business_communication_satellite_price", 800);
        this.business_robot_war_price = sharedPreferences.getInt("business_robot_war_price", 250);
        this.business_industry_robots_price = sharedPreferences.getInt("business_industry_robots_price", 200);
        this.business_smart_bombs_price = sharedPreferences.getInt("business_smart_bombs_price", 600);
        this.business_balistic_missiles_price = sharedPreferences.getInt("business_balistic_missiles_price", 1000);
        this.business_KTZ9000_price = sharedPreferences.getInt("business_KTZ9000_price", 750);
        this.business_ZTZ9600_price = sharedPreferences.getInt("business_ZTZ9600_price", 900);
        this.business_electronics_price = sharedPreferences.getInt("business_electronics_price", 100);
        this.business_sports_price = sharedPreferences.getInt("business_sports_price", 100);
        this.business_skyscraper_price = sharedPreferences.getInt("business_skyscraper_price", 1500);

        this.business_clothes_shop_income =
                sharedPreferences.getInt("business_clothes_shop_income", 6);
        this.business_wall_income = sharedPreferences.getInt("business_wall_income", 30);
        this.business_supermarket_income = sharedPreferences.getInt("business_supermarket_income", 11);
        this.business_danceclub_income = sharedPreferences.getInt("business_danceclub_income", 8);
        this.business_pub_income = sharedPreferences.getInt("business_pub_income", 5);
        this.business_bowling_income = sharedPreferences.getInt("business_bowling_income", 13);
        this.business_coffehouse_income = sharedPreferences.getInt("business_coffehouse_income", 4);
        this.business_restaurant_income = sharedPreferences.getInt("business_restaurant_income", 10);
        this.business_fast_food_income = sharedPreferences.getInt("business_fast_food_income", 3);
        this.business_movie_theatre_income =
                sharedPreferences.getInt("business_movie_theatre_income", 10);
        this.business_living_building_income =
                sharedPreferences.getInt("business_living_building_income", 24);
        this.business_office_building_income =
                sharedPreferences.getInt("business_office_building_income", 25);
        this.business_tank_income = sharedPreferences.getInt("business_tank_income", 30);
        this.business_fighter_jet_income = sharedPreferences.getInt("business_fighter_jet_income", 38);
        this.business_espinoage_satellite_income =
                sharedPreferences.getInt("business_espinoage_satellite_income", 40);
        this.business_communication_satellite_income =
                sharedPreferences.getInt("business_communication_satellite_income", 42);
        this.business_robot_war_income =
               sharedPreferences.getInt("business_robot_war_income", 8);
        this.business_industry_robots_income =
                sharedPreferences.getInt("business_industry_robots_income", 7);
        this.business_smart_bombs_income =
                sharedPreferences.getInt("business_smart_bombs_income", 20);
        this.business_balistic_missiles_income =
                sharedPreferences.getInt("business_balistic_missiles_income", 30);
        this.business_KTZ9000_income =
                sharedPreferences.getInt("business_KTZ9000_income", 24);
        this.business_ZTZ9600_income =
                sharedPreferences.getInt("business_ZTZ9600_income", 30);
        this.business_electronics_shop_income =
                sharedPreferences.getInt("business_electronics_shop_income", 7);
        this.business_sports_shop_income =
                sharedPreferences.getInt("business_sports_shop_income", 6);
        this.business_skyscraper_income =
                sharedPreferences.getInt("business_skyscraper_income", 75);

        this.business_clothes_shop_tax =
                sharedPreferences.getInt("business_clothes_shop_tax", 1 * getLevelTaxMult());
        this.business_wall_tax =
                sharedPreferences.getInt("business_wall_tax", 10 * getLevelTaxMult());
        this.business_supermarket_tax =
                sharedPreferences.getInt("business_supermarket_tax", 2 * getLevelTaxMult());
        this.business_danceclub_tax =
                sharedPreferences.getInt("business_danceclub_tax",getLevelTaxMult() * 2);
        this.business_pub_tax =
                sharedPreferences.getInt("business_pub_tax", getLevelTaxMult() * 1);
        this.business_bowling_tax =
                sharedPreferences.getInt("business_bowling_tax", getLevelTaxMult() * 2);
        this.business_coffehouse_tax =
                sharedPreferences.getInt("business_coffehouse_tax", getLevelTaxMult() * 1);
        this.business_restaurant_tax =
                sharedPreferences.getInt("business_restaurant_tax", getLevelTaxMult() * 3);
        this.business_fast_food_tax =
                sharedPreferences.getInt("business_fast_food_tax", 1  * getLevelTaxMult());
        this.business_movie_theatre_tax =
                sharedPreferences.getInt("business_movie_theatre_tax", 3 * getLevelTaxMult());
        this.business_living_building_tax =
                sharedPreferences.getInt("business_living_building_tax", 10 * getLevelTaxMult());
        this.business_office_building_tax =
                sharedPreferences.getInt("business_office_building_tax", 11 * getLevelTaxMult());
        this.business_tank_tax =
                sharedPreferences.getInt("business_tank_tax", 13 * getLevelTaxMult());
        this.business_fighter_jet_tax =
                sharedPreferences.getInt("business_fighter_jet_tax", 15 * getLevelTaxMult());
        this.business_espinoage_satellite_tax =
                sharedPreferences.getInt("business_espinoage_satellite_tax", 14 * getLevelTaxMult());
        this.business_communication_satellite_tax =
                sharedPreferences.getInt("business_communication_satellite_tax", 15 * getLevelTaxMult());
        // These defaults are 0 whatever the multiplier is, so the war businesses carry no tax
        // until a value is stored.
        this.business_robot_war_tax =
                sharedPreferences.getInt("business_robot_war_tax", 0 * getLevelTaxMult());
        this.business_industry_robots_tax =
                sharedPreferences.getInt("business_industry_robots_tax", 0 * getLevelTaxMult());
        this.business_smart_bombs_tax =
                sharedPreferences.getInt("business_smart_bombs_tax", 0 * getLevelTaxMult());
        this.business_balistic_missiles_tax =
                sharedPreferences.getInt("business_balistic_missiles_tax", 0 * getLevelTaxMult());
        this.business_KTZ9000_tax =
                sharedPreferences.getInt("business_KTZ9000_tax", 0 * getLevelTaxMult());
        this.business_ZTZ9600_tax =
                sharedPreferences.getInt("business_ZTZ9600_tax", 0 * getLevelTaxMult());
        // The electronics, sports and skyscraper defaults are flat values of 1, 1 and 20, with no
        // level multiplier.
        this.business_electronics_shop_tax =
                sharedPreferences.getInt("business_electronics_shop_tax", 1);
        this.business_sports_shop_tax =
                sharedPreferences.getInt("business_sports_shop_tax", 1);
        this.business_skyscraper_tax =
                sharedPreferences.getInt("business_skyscraper_tax", 20);
        
        this.is_eligible_to_stocks_market = sharedPreferences.getBoolean("is_eligible_to_stocks_market", false);
        this.can_enter_stock_market = sharedPreferences.getBoolean("can_enter_stock_market", false);
        this.investments_mining_company = sharedPreferences.getBoolean("investments_mining_company", false);
        this.investments_travlling_company = sharedPreferences.getBoolean("investments_travlling_company", false);
        this.investments_soccer_team = sharedPreferences.getBoolean("investments_soccer_team", false);
        this.investments_experiments_company = sharedPreferences.getBoolean("investments_experiments_company", false);
        this.investments_robots_center = sharedPreferences.getBoolean("investments_robots_center", false);
        this.investments_nuclear_facility = sharedPreferences.getBoolean("investments_nuclear_facility", false);
        this.investments_medical_center = sharedPreferences.getBoolean("investments_medical_center", false);
        this.investments_space_center = sharedPreferences.getBoolean("investments_space_center", false);
        this.investments_brockrage_company = sharedPreferences.getBoolean("investments_brockrage_company", false);

        // Mining starts at level 1 while the other investments start at 0. Apart from mining, the
        // keys end in "_leve", and writers must match them exactly.
        this.investments_mining_company_level = sharedPreferences.getInt("investments_mining_company_level", 1);
        this.investments_travlling_company_leve = sharedPreferences.getInt("investments_travlling_company_leve", 0);
        this.investments_soccer_team_leve = sharedPreferences.getInt("investments_soccer_team_leve", 0);
        this.investments_experiments_company_leve = sharedPreferences.getInt("investments_experiments_company_leve", 0);
        this.investments_robots_center_leve = sharedPreferences.getInt("investments_robots_center_leve", 0);
        this.investments_nuclear_facility_leve = sharedPreferences.getInt("investments_nuclear_facility_leve", 0);
        this.investments_medical_center_leve = sharedPreferences.getInt("investments_medical_center_leve", 0);
        this.investments_space_center_leve = sharedPreferences.getInt("investments_space_center_leve", 0);
        this.investments_stock_market_leve = sharedPreferences.getInt("investments_stock_market_leve", 0);
        // This defaults to 1, not 0.
        this.prestige_special_team_level = sharedPreferences.getInt("prestige_special_team_level", 1);


        this.SECURITY_TRANSPORTAION_GUARD = sharedPreferences.getInt("SECURITY_TRANSPORTAION_GUARD", 0);
        this.SECURITY_BUSINESS_GUARD = sharedPreferences.getInt("SECURITY_BUSINESS_GUARD", 0);
        this.SECURITY_RESOURCES_GUARD = sharedPreferences.getInt("SECURITY_RESOURCES_GUARD", 0);
        this.SECURITY_TRANSPORTAION_CAMERA = sharedPreferences.getInt("SECURITY_TRANSPORTAION_CAMERA", 0);
        this.SECURITY_BUSINESS_CAMERA = sharedPreferences.getInt("SECURITY_BUSINESS_CAMERA", 0);
        this.SECURITY_RESOURCES_CAMERA = sharedPreferences.getInt("SECURITY_RESOURCES_CAMERA", 0);
        this.SECURITY_ATTACK_DOGS = sharedPreferences.getInt("SECURITY_ATTACK_DOGS", 0);
        
        this.is_bought_attack_dogs = sharedPreferences.getBoolean("is_bought_attack_dogs", false);
        this.is_bought_concept_hotel = sharedPreferences.getBoolean("is_bought_concept_hotel", false);
        this.is_bought_special_thives = sharedPreferences.getBoolean("is_bought_special_thives", false);

        this.is_bought_directories_airplane = sharedPreferences.getBoolean("is_bought_directories_airplane", false);
        this.is_bought_ferris_ship = sharedPreferences.getBoolean("is_bought_ferris_ship", false);
        this.is_bought_concept_hotel = sharedPreferences.getBoolean("is_bought_concept_hotel", false);
        this.is_bought_submarine = sharedPreferences.getBoolean("is_bought_submarine", false);
        this.is_bought_directories_airplane = sharedPreferences.getBoolean("is_bought_directories_airplane", false);

        this.is_bought_space_travelling_shuttle = sharedPreferences.getBoolean("is_bought_space_travelling_shuttle", false);
        this.is_bought_melee_robot = sharedPreferences.getBoolean("is_bought_melee_robot", false);
        this.is_bought_nuclear_bomb = sharedPreferences.getBoolean("is_bought_nuclear_bomb", false);
        this.is_bought_super_tank = sharedPreferences.getBoolean("is_bought_super_tank", false);
        this.is_bought_navy_seal = sharedPreferences.getBoolean("is_bought_navy_seal", false);
        this.is_bought_concept_tank = sharedPreferences.getBoolean("is_bought_concept_tank", false);
        this.is_bought_mlrs = sharedPreferences.getBoolean("is_bought_mlrs", false);
        this.is_bought_avenger = sharedPreferences.getBoolean("is_bought_avenger", false);
        this.is_bought_stealth_airplane = sharedPreferences.getBoolean("is_bought_stealth_airplane", false);

        // Research and command levels all default to 0. army_command_center_level and
        // air_com_level are public statics, so other classes see them once this load has run.
        this.expet_accountents_level = sharedPreferences.getInt("expet_accountents_level", 0);
        this.hackers_level = sharedPreferences.getInt("hackers_level", 0);
        this.spies_level = sharedPreferences.getInt("spies_level", 0);
        this.settelite_linkage_level = sharedPreferences.getInt("settelite_linkage_level", 0);
        this.special_thives_level = sharedPreferences.getInt("special_thives_level", 0);
        this.elith_soldiers_level = sharedPreferences.getInt("elith_soldiers_level", 0);
        this.ground_com_level = sharedPreferences.getInt("ground_com_level", 0);
        this.army_command_center_level = sharedPreferences.getInt("army_command_center_level", 0);
        this.air_com_level = sharedPreferences.getInt("air_com_level", 0);
        this.sea_com_level = sharedPreferences.getInt("sea_com_level", 0);
        this.regional_manager_level = sharedPreferences.getInt("regional_manager_level", 0);
        this.country_lobbyists_level = sharedPreferences.getInt("country_lobbyists_level", 0);


        // These run after every count, price, income and level above has been loaded.
        fillLoans();
        fillStartUps();

        // Stock fields are read only when both flags are true. Otherwise they keep their current
        // values, and no daily stock update happens during this construction.
        if(is_eligible_to_stocks_market && can_enter_stock_market) {
            // When nothing was saved, the issue level defaults to 1 and every price and share
            // amount defaults to 0.
            is_issue_stocks_explenation_shown = sharedPreferences.getBoolean("is_issue_stocks_explenation_shown", false);

            this.stock_market_issue_level = sharedPreferences.getInt("stock_market_issue_level", 1);
            this.stock_price = sharedPreferences.getLong("stock_price", 0);
            this.shares_amount = sharedPreferences.getLong("shares_amount", 0);
            this.shares_amount_outstanding = sharedPreferences.getLong("shares_amount_outstanding", 0);
            this.daily_change_in_percent = sharedPreferences.getLong("daily_change_in_percent", 0);
            this.three_days_before_share_price = sharedPreferences.getLong("three_days_before_share_price", 0);
            this.two_days_before_share_price = sharedPreferences.getLong("two_days_before_share_price", 0);
            this.one_days_before_share_price = sharedPreferences.getLong("one_days_before_share_price", 0);
            this.today_share_price = sharedPreferences.getLong("today_share_price", 0);

            LAST_TIME_STOCKS_UPDATED = sharedPreferences.getLong("LAST_TIME_STOCKS_UPDATED", 0);

            // This uses the same time-difference call as the resource check but with a threshold
            // of 4. A stored stamp of 0 means the first eligible launch recalculates the share
            // price right away.
            if(getTimesDiffrence(System.currentTimeMillis(), LAST_TIME_STOCKS_UPDATED, 2) >= 4){
                setNewStockPriceSP(calculateSharePrice());

                // The news item is added to news_from_server, which was created empty at the top
                // of this constructor.
                news_from_server.add(new NewsItem(103, "Economy news", "Daily stocks trade",
                        "Stock Market", "", "Daily stocks trade is finished check out our share price at the stocks tab!",
                        Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                // This line is appended to the marquee. For entrance counts of 3 or less, the
                // welcome text below replaces the whole marquee, including this line.
                marqueeText = marqueeText + "\tDaily stocks trade finished check out how your stock performed at the \"Stocks\" tab";
            }
        }

        // These startup totals and the payer flag load regardless of the stock flags.
        startups_invested = sharedPreferences.getLong("startups_invested", 0);
        startups_earned = sharedPreferences.getLong("startups_earned", 0);
        startups_pres_earned = sharedPreferences.getLong("startups_pres_earned", 0);
        payer = sharedPreferences.getBoolean("payer", false);

        // Only the stored counter is incremented, and the static field keeps the old value. The
        // tip ranges below therefore use the count from before this launch.
        setValueToShredPrefrences("app_entrance_counter", app_entrance_counter + 1);

        // This is a plain assignment, so it discards any text appended earlier in this
        // constructor.
        if(app_entrance_counter <= 3) {
            marqueeText = "\tWelcome to World Of Tycoons - money rush! Start making money by buying some Transportation or business (swipe left to \"Actions\" tab and click \"Business\" or \"Transportation\" and buy some assets like taxis or buses";
            marqueeText = marqueeText + "\t";
            marqueeText = marqueeText + "If you cant efford buying more assets click on the pass time button on \"My Company\" screen. that will cause business cycle to pass and generate you daily profits";
            marqueeText = marqueeText + "\t";
            marqueeText = marqueeText + "You can check your financial report at the \"Finance\" tab and see how much money you will generate each action you make";
        }

        if(app_entrance_counter > 3 && app_entrance_counter <= 5){
            marqueeText = marqueeText + "\tClick on your company icon to switch to the world map";
        }

        // This range overlaps the next one at a count of 8, so an 8 gets both tips. Counts of 6
        // and 7 get only this tip, and 9 and 10 get only the next one.
        if(app_entrance_counter > 5 && app_entrance_counter <= 8){
            marqueeText = marqueeText + "\tYou can buy upgrades and research for new technologies at the Research screen, for example upgrade your accountants level to perform larger deals";
        }

        if(app_entrance_counter > 7 && app_entrance_counter <= 10){
            marqueeText = marqueeText + "\tYou can use your gold coins to buy diffrent kinds of upgrades at the Extra tab like actions regeneration money boost and more";
        }

        // These managers are initialised only after all saved state above has been loaded.
        Army.getInstance().init();
        ArmyAttacksManager.getInstance().init();
        NewsManager.getInstance().init() ;

        // Server sync is skipped on the first run. Because all calls share one try block, an
        // exception in UpdateUserData also skips getUpdates, the stamp, the trends fetch and the
        // contracts init.
        if(!is_first_time){
            try {
                RestHttpClientUsage.UpdateUserData(context);

                // updates from the server
                RestHttpClientUsage.getUpdates();
                // The stamp is written only after getUpdates has returned.
                setValueToShredPrefrences("LAST_UPDATES_FROM_SERVER", System.currentTimeMillis());

                RestHttpClientUsage.getConcessionsTrends(context);

                // Contracts start only from level 3, and only when the calls before this one in
                // the try block succeeded.
                if (level >= 3) {
                    ContractsManager.getInstance().init();
                }
            }catch(Exception e){ e.printStackTrace();}

        }

        // This uses MyApplication's context, not the context passed in.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getAppContext());

        // From level 4, the production manager is touched through getInstance, even on a first
        // run.
        if(level >= 4){
            ProductionManager.getInstance();
        }
    }
}

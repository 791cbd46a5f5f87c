package com.michael.business_tycoon_money_rush.classes;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * App-wide static state: the player's flags, prices, transport figures and
 * other shared values.
 */
public class AppResources
{
    /**
     * Being static, this one Context is shared by every user of the class until it is replaced.
     */
    private static Context m_context;
    private static FirebaseAnalytics mFirebaseAnalytics;
    public static ServiceConnection mServiceConn;
    private static List<Loan> loans;
    public static boolean is_play_sound= false;
    public static long last_app_entrance_time=0;
    public static boolean is_registered = false;
    public static boolean is_first_time=false;
    public static boolean is_have_new_messages = false;
    /* Alliance change*/
    public static ArrayList<Alliance> search_alliances;
    /**
     * Both timers start at 0 and are long, unlike the int counters around them.
     */
    public static long time_since_alliance_search_update=0;
    public static long time_since_alliance_messages_update=0;
    public static int level;
    /**
     * This int is private and starts at 0.
     */
    private static int SP_TYPE=0;
    public static ArrayList<WorldCompany> world_companies;
    public static int total_companies=0;
    /**
     * This starts as an empty string rather than null, so string calls on it work before any real
     * text is set.
     */
    public static String marqueeText = "";
    public static boolean is_resources_prices_updated = false;
    public static ArrayList<Message> messages; // holds app messages
    public static boolean payer = false; // player payment status
    static SharedPreferences sharedPreferences;
    /**
     * This map is null until assigned, and each of its keys maps to a whole list rather than a
     * single startup.
     */
    private static HashMap<String, ArrayList<StartUp>> starUps; // selectable startups, keyed by string
    public static long last_interstatial_display = 0;
    /**
     * The coordinates default to 0, and 0 is also an ordinary coordinate value. The number alone
     * does not show whether a location was ever stored.
     */
    public static double myLocationLongitude=0;
    public static double myLocationLatitude=0;
    public static String player_country;
    static ArrayList<ResearchItem> research;
    static ArrayList<ResourceItem> resources;
    static ArrayList<BusinessItem> transportaion;
    static ArrayList<WorldSiteItem> world_sites;
    static ArrayList<NewsItem> news;
    public static ArrayList<NewsItem> news_from_server;
    public static ArrayList<Package> packeges;
    public static boolean is_logeed_in = false;
    public static boolean is_world_map_clicked = false;

    // Companies that are in same level  that the main company
    public static ArrayList<WorldCompany> same_level_companies;

    // resource prices and their changes
    public static  int resource_oil_price;
    public static  int resource_platinum_price;
    public static  int resource_aluminum_price;
    public static  int resource_salt_price ;
    public static  int resource_iridium_price;
    public static  int resource_oil_price_change;
    public static  int resource_platinum_price_change;
    public static  int resource_aluminum_price_change;
    public static  int resource_salt_price_change ;
    public static  int resource_iridium_price_change;

    public static  int resource_gold_price;
    public static  int resource_silver_price;
    public static  int resource_copper_price;
    public static  int resource_iron_price;
    public static  int resource_gems_price;
    public static  int resource_gold_price_change;
    public static  int resource_silver_price_change;
    public static  int resource_copper_price_change;
    public static  int resource_iron_price_change;
    public static  int resource_gems_price_change;

    public static  int resource_palladium_price;
    public static  int resource_diamonds_price;
    public static  int resource_palladium_price_change;
    public static  int resource_diamonds_price_change;


    static ArrayList<MediaPlayer> sounds;
    public static boolean is_issue_stocks_explenation_shown = false;
    public static  boolean is_one_signal_id_set= false;
    public static  boolean is_company_chosen = false;
    public static  boolean is_company_name_chosen = false;



    /**
     * Every concession flag starts false, so a player owns none until code sets one.
     */
    public static boolean is_have_nuclear_concession = false;
    public static boolean is_have_space_concession = false;
    public static boolean is_have_robotics_concession = false;
    public static boolean is_have_war_concession = false;
    public static boolean is_have_commerce_concession = false;
    public static boolean is_have_ground_lines_concession = false;
    public static boolean is_have_sea_concession = false;
    public static boolean is_have_air_transportaion_concession = false;
    public static boolean is_have_real_estate_concession = false;
    public static boolean is_have_lesure_concession = false;
    public static boolean is_have_advances_war_concession = false;
    public static boolean is_rate_me_prompted = false;
    public static boolean is_referral_prompted = false;
    public static boolean is_video_tutorials_prompted = false;
    public static boolean is_chat_prompted = false;
    public static boolean is_daily_bounus_given_first_time = false;
    public static boolean is_out_of_actions_dialog_shown = false;
    public static boolean is_pass_time_dialog_shown = false;
    public static boolean is_concession_help_shown = false;
    public static boolean is_refferal_help_shown = false;
    public static boolean is_prestige_main_screen_help_shown = false;
    public static boolean is_prestige_site_help_shown = false;
    public static boolean is_investments_help_shown = false;
    public static boolean is_chat_tip_shown = false;


    // purchased assets

    public static  int transportaion_hovercraft;
    public static  int transportaion_bus;
    public static  int transportaion_taxi;
    public static  int transportaion_passangers_ship;
    public static  int transportaion_limousines;
    public static  int transportaion_train;
    public static  int transportaion_tram;
    public static  int transportaion_helicopter;
    public static  int transportaion_passangers_airplane;
    public static  int transportaion_crude;
    public static  int transportaion_cargo_ship;
    public static  int transportaion_cargo_airolane;
    public static  int transportaion_large_cargo_airolane;

    public static  int transportaion_submarine;
    public static  int transportaion_ferris_ship;
    public static  int transportaion_yacht;
    public static  int transportaion_super_fast_trains;
    public static  int transportaion_super_tank;
    public static  int transportaion_melee_robot;
    public static  int transportaion_space_travelling_shuttle;
    public static  int transportaion_directories_airplane;
    public static  int transportaion_driverless_taxi;
    public static  int transportaion_driverless_price;



    // Asset income
    public static  int transportaion_bus_income;
    public static  int transportaion_tram_income;
    public static  int transportaion_cargo_airolane_income;
    public static  int transportaion_crude_income;
    public static  int transportaion_melee_robot_income;
    public static  int transportaion_ferris_ship_income;
    public static  int transportaion_passangers_ship_income;
    public static  int transportaion_taxi_income;
    public static  int transportaion_helicopter_income;
    public static  int transportaion_super_tank_income;
    public static  int transportaion_large_cargo_airolane_income;
    public static  int transportaion_cargo_ship_income;
    public static  int transportaion_super_fast_trains_income;
    public static  int transportaion_hovercraft_income;
    public static  int transportaion_directories_airplane_income;
    public static  int transportaion_train_income;
    public static  int transportaion_driverless_taxi_income;
    public static  int transportaion_space_travelling_shuttle_income;
    public static  int transportaion_passangers_airplane_income;
    public static  int transportaion_yacht_income;
    public static  int transportaion_limousines_income;
    public static  int transportaion_submarine_income;


    //Taxes
    public static  int transportaion_bus_tax;
    public static  int transportaion_tram_tax;
    public static  int transportaion_cargo_airolane_tax;
    public static  int transportaion_crude_tax;
    public static  int transportaion_passangers_ship_tax;
    public static  int transportaion_taxi_tax;
    public static  int transportaion_helicopter_tax;
    public static  int transportaion_large_cargo_airolane_tax;
    public static  int transportaion_cargo_ship_tax;
    public static  int transportaion_super_fast_trains_tax;
    public static  int transportaion_hovercraft_tax;
    public static  int transportaion_train_tax;
    public static  int transportaion_driverless_taxi_tax;
    public static  int transportaion_passangers_airplane_tax;
    public static  int transportaion_yacht_tax;
    public static  int transportaion_limousines_tax;



    // Asset prices
    public static  int transportaion_bus_price;
    public static  int transportaion_tram_price;
    public static  int transportaion_cargo_airolane_price;
    public static  int transportaion_crude_price;
    public static  int transportaion_melee_robot_price;
    public static  int transportaion_ferris_ship_price;
    public static  int transportaion_passangers_ship_price;
    public static  int transportaion_taxi_price;
    public static  int transportaion_helicopter_price;
    public static  int transportaion_super_tank_price;
    public static  int transportaion_large_cargo_airolane_price;
    public static  int transportaion_cargo_ship_price;
    public static  int transportaion_super_fast_trains_price;
    public static  int transportaion_hovercraft_price;
    public static  int transportaion_directories_airplane_price;
    public static  int transportaion_train_price;
    public static  int transportaion_space_travelling_shuttle_price;
    public static  int transportaion_passangers_airplane_price;
    public static  int transportaion_yacht_price;
    public static  int transportaion_limousines_price;
    public static  int transportaion_submarinep_price;
    // Rates
    public static  int offensive_rank;
    public static  int ranking;
    public static  int regional_manager_level;
    public static  int ranking_change;


    /**
     * This is the only final value in the class, so it cannot be reassigned. At 10,000,000 it sits
     * well inside int range even though the share counts below are long.
     */
    public static final int max_share_amount= 10000000;
    /**
     * The share figures are long, unlike the int prices and incomes above, so they can hold values
     * past the int limit of 2,147,483,647.
     */
    public static  long stock_price;
    public static  long one_days_before_share_price;
    public static  long two_days_before_share_price;
    public static  long three_days_before_share_price;
    public static  long today_share_price;
    public static  long sum_shares_buy;
    public static  long sum_shares_sold;
    public static  long shares_amount;
    public static long rate_us_started_time = 0;

    public static boolean is_in_registration_process = false;
    public static boolean is_in_choose_location_process=false;
    /**
     * This field has no initializer, so it starts false like any unset static boolean.
     */
    public static boolean show_adds;
    public static ArrayList<Upgrade>  upgrades;

    // Special assets
    public static int spies_level;
    public static int special_thives_level;
    public static int submarine_tax;
    public static int super_tank_tax;
    public static int space_travelling_shuttle_tax;
    public static int melee_robot_tax;

    // social media assets
    public static int social_media_experts_level;
    public static int sign_celebrity_contract_level;
    public static int number_of_ads_seen_daily;

    // Prestige Points assets
    public static int sea_com_level;
    public static int settelite_linkage_level;
    public static int prestige_special_team_level;
    public static long prestige_points;

    public static String referral_code;
    /**
     * This starts empty rather than null, so it can be compared or measured before it is first
     * assigned.
     */
    public static String specailGoldCoinsSale = "";
    public static String specialAssetGranted = "";
    public static long next_time_for_action_raise = 0;
    public static  boolean is_eligible_to_stocks_market=false;
    /**
     * The threshold is not final, so any code can change it at runtime. Its starting value of
     * 30,000,000 is about 1.4% of the int maximum.
     */
    public static  int stock_market_min_net_worth_requirement=30000000;
    public static  int stock_market_issue_level=0;
    public static long shares_amount_outstanding = 0;
    public static  long startups_invested=0;
    public static long startups_earned=0;
    public static  long startups_pres_earned=0;

    public static boolean is_in_rate_us= false;
    public static boolean is_free_offers_prom=false;

    public static Alliance my_alliance;

    /**
     * Twelve entries, all 1. Any index read from this must stay within 0 to 11, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int[] levels_taxes = {
            1,1,1,1,1,1,1,1,1 ,1,1 ,1 } ;

    /**
     * This counter is private, starts at 0, and can only change inside this class.
     */
    private static int negetive_iccome_counter=0;

    /**
     * Unlike every other field here, this one is an instance field, so each AppResources object
     * holds its own copy, and it stays null until assigned.
     */
    String last_update_date;
}

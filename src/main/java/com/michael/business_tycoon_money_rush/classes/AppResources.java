package com.michael.business_tycoon_money_rush.classes;
import java.util.ArrayList;

/*
    This class provides a simplistic way to hold data during the application run time,
    Set variables in any activity and retrieve it in others.
 */
public class AppResources {
    /**
     * Static state is shared by every screen in the process and goes back to these initial values
     * when a new process starts. 1,800,000 equals 30 × 60 × 1000, so in milliseconds this is the
     * same 30 minutes as the next constant. Change both together.
     */
    public static final long TIME_FOR_ACTION_REGENERATION = 0x1b7740;
    /**
     * This is the minutes form of TIME_FOR_ACTION_REGENERATION, and TEXT_FOR_NO_ACTIONS states it
     * as "every half hour".
     */
    public static final long TIME_FOR_ACTION_REGENERATION_IN_MINUTES = 0x1e;
    public static final int HOURES_FOR_DAILY_SHARE_PRICE_UPDATE = 4;
    public static final int CREATE_ALLIANCE_COST = 10;
    /**
     * This is twice MAX_ACTIONS (400 against 200), so the two caps are separate values and not
     * interchangeable.
     */
    public static final int FIRST_TIME_MAX_ACTIONS = 400;
    /**
     * TEXT_FOR_NO_ACTIONS tells the player this number ("10 more actions"), so the text must be
     * edited if this changes.
     */
    public static final long ACTION_REGENERATION_UNIT = 10L;
    public static final int MAX_ACTIONS = 200;
    /**
     * The TAB_ and NEW_TAB_ constants are two separate index sets with overlapping values.
     * TAB_ALLIANCES and NEW_TAB_ALLIANCES are both 1, NEW_TAB_CONTRACTS and TAB_ACTIONS_ID are
     * both 3, and TAB_MY_COMPANY_ID and NEW_TAB_RANKINGS are both 4. Mixing the sets selects a
     * different tab with no error.
     */
    public static final int TAB_MARKET_RESEARCH = 0;
    public static final int TAB_ALLIANCES = 1;
    public static final int NEW_TAB_ALLIANCES = 1;
    public static final int TAB_CONTRACTS = 2;
    public static final int NEW_TAB_CONTRACTS = 3;
    public static final int TAB_ACTIONS_ID = 3;
    public static final int TAB_EXTRA_ID = 5;
    public static final int TAB_FOREIGN_ID = 6;
    public static final int TAB_STOCKS_ID = 7;
    public static final int NEW_TAB_ARMY = 0;
    public static final int NEW_TAB_MY_COMPANY = 2;
    public static final int TAB_MY_COMPANY_ID = 4;
    public static final int NEW_TAB_RANKINGS = 4;
    public static final int BUY_RESEARCH_ACTIONS_COST = 5;
    public static final int BUT_INVESTMENTS_ACTIONS_COST = 5;
    public static final int BUT_SECURITY_ACTIONS_COST = 5;
    public static final int STARTUP_INVESTEMENT_ACTIONS_COST = 5;
    public static final int TRADE_RESOURCES_ACTIONS_COST = 5;
    public static final int WORLD_SITE_ACTIONS_COST = 5;
    public static final int TRADE_ARMY_UNITS_ACTIONS_COST = 5;
    public static final int PASS_TIME_ACTIONS_COST = 5;
    /**
     * This is apart from CREATE_ALLIANCE_COST, which is 10, so creating an alliance is priced by
     * two different constants.
     */
    public static final int CREATE_ALLIANCE_ACTIONS_COST = 5;
    public static final int TRADE_SHARES_ACTIONS_COST = 5;
    /**
     * This has the same value as cost_for_entering_stock_market, but the two are separate
     * constants and can drift apart.
     */
    public static final int COST_FOR_STOCK_MARKET_ISSUE_IN_COINS = 10;
    public static final int BUY_CONCESSIONS_ACTIONS_COST = 10;
    public static final int MIN_LEVEL_FOR_ALLIANCE = 3;
    public static final int STOCK_MARKET_MAX_ISSUE_LEVEL = 10;
    public static final int ATTACK_POINTS_FOR_MAX_LEVEL = 99999;
    public static final int cost_for_entering_stock_market = 10;
    public static final int APP_ENTRANCE_FOR_ADD_DISPLAY_VEEDI = 1000;
    private static final int COUNTER_FOR_STARTUP_CHECK = 22;
    public static final int PRIZE_FOR_REFFERAL = 5;
    /**
     * The company starts owning 200,000 of 1,000,000 outstanding shares, which is 20%.
     */
    public static final int init_share_amount_outstanding = 1000000;
    public static final int init_share_amount_own = 200000;
    /**
     * These intervals and their LAST_ timestamps below have package access, so only classes in
     * this package can read or change them.
     */
    static final int TIME_FOR_SERVER_UPDATES = 2;
    static final int TIME_FOR_RESOURCES_UPDATE = 2;
    static final int TIME_FOR_CONFIGURATION_CHANGE_CHECK = 24;
    public static final int VEEDI_ID_GETTING_STARTED = 1;
    public static final int VEEDI_ID_ATTAKCS_SECURITY = 2;
    public static final int VEEDI_ID_WORLD_SITES = 3;
    /**
     * This text repeats ACTION_REGENERATION_UNIT (10) and the 30-minute regeneration time in
     * words. It must be updated by hand when either constant changes.
     */
    public static final String TEXT_FOR_NO_ACTIONS = "Every half hour you will gain 10 more actions, alternatively you can gain actions on the \"Extra\" tab (most right screen)";
    /* Levels */
    public static final String LEVEL_1_DESC = "LEVEL 1 - STARTING ENTREPRENEUR";
    public static final String LEVEL_1_DESC_ONLY = "STARTING ENTREPRENEUR";
    public static final String LEVEL_2_DESC = "LEVEL 2 - AMBITIOUS ENTREPRENEUR";
    public static final String LEVEL_2_DESC_ONLY = "AMBITIOUS ENTREPRENEUR";
    public static final int LEVEL_2_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_2_INVESTMENTS_NUMBER_REQUIREMENT = 0;
    /**
     * Money and net-worth thresholds are long. From level 7 on, the net-worth values pass
     * Integer.MAX_VALUE (2,147,483,647), and 5,000,000,000 would overflow an int. Keep comparisons
     * in long. The largest value, 100,000,000,000,000,000 at level 15, is still far below
     * Long.MAX_VALUE.
     */
    public static final long LEVEL_2_MONEY_REQUIREMENT = 1000L;
    /**
     * Here net worth is 17 times the money requirement. From level 3 to level 12 the ratio is 10,
     * for example 25,000 against 250,000.
     */
    public static final long LEVEL_2_NET_WORTH_REQUIREMENT = 17000L;
    public static final int LEVEL_2_OFFENSIVE_REQUIREMENT = 0;
    public static final String LEVEL_3_DESC = "LEVEL 3 - CITY WIDE ENTREPRENEUR";
    public static final String LEVEL_3_DESC_ONLY = "CITY WIDE ENTREPRENEUR";
    public static final int LEVEL_3_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_3_INVESTMENTS_NUMBER_REQUIREMENT = 0;
    public static final long LEVEL_3_MONEY_REQUIREMENT = 25000L;
    public static final long LEVEL_3_NET_WORTH_REQUIREMENT = 250000L;
    public static final int LEVEL_3_OFFENSIVE_REQUIREMENT = 0;
    public static final String LEVEL_4_DESC = "LEVEL 4 - NATIONAL ENTREPRENEUR";
    public static final String LEVEL_4_DESC_ONLY = "NATIONAL ENTREPRENEUR";
    public static final int LEVEL_4_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_4_INVESTMENTS_NUMBER_REQUIREMENT = 2;
    public static final long LEVEL_4_MONEY_REQUIREMENT = 500000L;
    public static final long LEVEL_4_NET_WORTH_REQUIREMENT = 5000000L;
    public static final int LEVEL_4_OFFENSIVE_REQUIREMENT = 0;
    public static final String LEVEL_5_DESC = "LEVEL 5 - ESTABLISHED BUSINESSMAN";
    public static final String LEVEL_5_DESC_ONLY = "ESTABLISHED BUSINESSMAN";
    public static final int LEVEL_5_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_5_INVESTMENTS_NUMBER_REQUIREMENT = 3;
    public static final long LEVEL_5_MONEY_REQUIREMENT = 2000000L;
    public static final long LEVEL_5_NET_WORTH_REQUIREMENT = 20000000L;
    public static final int LEVEL_5_OFFENSIVE_REQUIREMENT = 2;
    public static final String LEVEL_6_DESC = "LEVEL 6 - INTERNATIONAL BUSINESSMAN";
    public static final String LEVEL_6_DESC_ONLY = "INTERNATIONAL BUSINESSMAN";
    public static final int LEVEL_6_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_6_INVESTMENTS_NUMBER_REQUIREMENT = 3;
    public static final long LEVEL_6_MONEY_REQUIREMENT = 10000000L;
    public static final long LEVEL_6_NET_WORTH_REQUIREMENT = 100000000L;
    public static final int LEVEL_6_OFFENSIVE_REQUIREMENT = 4;
    public static final String LEVEL_7_DESC = "LEVEL 7 - BUSINESS EXPERT";
    public static final String LEVEL_7_DESC_ONLY = "BUSINESS EXPERT";
    public static final int LEVEL_7_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_7_INVESTMENTS_NUMBER_REQUIREMENT = 4;
    public static final long LEVEL_7_MONEY_REQUIREMENT = 500000000L;
    /**
     * This is the first threshold too large for an int.
     */
    public static final long LEVEL_7_NET_WORTH_REQUIREMENT = 5000000000L;
    public static final int LEVEL_7_OFFENSIVE_REQUIREMENT = 5;
    public static final String LEVEL_8_DESC = "LEVEL 8 - TOP BUSINESSMAN";
    public static final String LEVEL_8_DESC_ONLY = "TOP BUSINESSMAN";
    public static final int LEVEL_8_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_8_INVESTMENTS_NUMBER_REQUIREMENT = 4;
    public static final long LEVEL_8_MONEY_REQUIREMENT = 5000000000L;
    public static final long LEVEL_8_NET_WORTH_REQUIREMENT = 50000000000L;
    public static final int LEVEL_8_OFFENSIVE_REQUIREMENT = 6;
    /**
     * CEO prestige is checked only from level 9 and rises 1,000, 10,000, 30,000, 150,000 through
     * level 12.
     */
    public static final int LEVEL_9_CEO_PRESTIGE_REQ = 1000;
    public static final String LEVEL_9_DESC = "LEVEL 9 - BUSINESS SHARK!";
    public static final String LEVEL_9_DESC_ONLY = "BUSINESS SHARK!";
    public static final int LEVEL_9_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_9_INVESTMENTS_NUMBER_REQUIREMENT = 4;
    public static final long LEVEL_9_MONEY_REQUIREMENT = 100000000000L;
    public static final long LEVEL_9_NET_WORTH_REQUIREMENT = 1000000000000L;
    public static final int LEVEL_9_OFFENSIVE_REQUIREMENT = 8;
    public static final int LEVEL_10_CEO_PRESTIGE_REQ = 10000;
    public static final String LEVEL_10_DESC = "LEVEL 10 - BUSINESS TYCOON!";
    public static final String LEVEL_10_DESC_ONLY = "BUSINESS TYCOON!";
    public static final int LEVEL_10_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_10_INVESTMENTS_NUMBER_REQUIREMENT = 4;
    public static final long LEVEL_10_MONEY_REQUIREMENT = 1000000000000L;
    public static final long LEVEL_10_NET_WORTH_REQUIREMENT = 10000000000000L;
    public static final int LEVEL_10_OFFENSIVE_REQUIREMENT = 10;
    public static final int LEVEL_11_CEO_PRESTIGE_REQ = 30000;
    public static final String LEVEL_11_DESC = "LEVEL 11 - MEGA TYCOON!";
    public static final String LEVEL_11_DESC_ONLY = "MEGA TYCOON!";
    public static final int LEVEL_11_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_11_INVESTMENTS_NUMBER_REQUIREMENT = 4;
    /**
     * Levels 11 and 12 repeat level 10's money and net-worth values. What separates them is
     * prestige, mega projects and patriotism.
     */
    public static final int LEVEL_11_MEGA_PROJECTS_NUM = 10;
    public static final long LEVEL_11_MONEY_REQUIREMENT = 1000000000000L;
    public static final long LEVEL_11_NET_WORTH_REQUIREMENT = 10000000000000L;
    public static final int LEVEL_11_OFFENSIVE_REQUIREMENT = 10;
    public static final int LEVEL_11_PATRIOTISM = 10000;
    public static final int LEVEL_12_CEO_PRESTIGE_REQ = 150000;
    public static final String LEVEL_12_DESC = "LEVEL 12 - ULTIMATE TYCOON!";
    public static final String LEVEL_12_DESC_ONLY = "ULTIMATE TYCOON!";
    public static final int LEVEL_12_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_12_INVESTMENTS_NUMBER_REQUIREMENT = 4;
    public static final int LEVEL_12_MEGA_PROJECTS_NUM = 20;
    public static final long LEVEL_12_MONEY_REQUIREMENT = 1000000000000L;
    public static final long LEVEL_12_NET_WORTH_REQUIREMENT = 10000000000000L;
    public static final int LEVEL_12_OFFENSIVE_REQUIREMENT = 10;
    public static final int LEVEL_12_PATRIOTISM = 40000;
    /**
     * From level 13 the ratio of net worth to money becomes 15. For example, 3,333,333,333,333 ×
     * 15 is about 50,000,000,000,000.
     */
    public static final int LEVEL_13_BRAND_REQ = 25000;
    public static final String LEVEL_13_DESC = "LEVEL 13 - INTERNATIONAL BUSINESS TYCOON!";
    public static final String LEVEL_13_DESC_ONLY = "INTERNATIONAL BUSINESS TYCOON!";
    public static final int LEVEL_13_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_13_INVESTMENTS_NUMBER_REQUIREMENT = 4;
    public static final int LEVEL_13_MEGA_PROJECTS_NUM = 20;
    public static final long LEVEL_13_MONEY_REQUIREMENT = 3333333333333L;
    public static final long LEVEL_13_NET_WORTH_REQUIREMENT = 50000000000000L;
    public static final int LEVEL_13_OFFENSIVE_REQUIREMENT = 10;
    public static final int LEVEL_13_PATRIOTISM = 40000;
    /**
     * Levels 13 to 15 keep patriotism at 40,000 and mega projects at 20. They grow through brand,
     * country allies and the money values.
     */
    public static final int LEVEL_14_BRAND_REQ = 100000;
    public static final int LEVEL_14_COUNTRY_ALLIES_REQ = 5;
    public static final String LEVEL_14_DESC = "LEVEL 14 - GLOBAL BUSINESS TYCOON!";
    public static final String LEVEL_14_DESC_ONLY = "GLOBAL BUSINESS TYCOON!";
    public static final int LEVEL_14_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_14_INVESTMENTS_NUMBER_REQUIREMENT = 4;
    public static final int LEVEL_14_MEGA_PROJECTS_NUM = 20;
    public static final long LEVEL_14_MONEY_REQUIREMENT = 66666666666666L;
    public static final long LEVEL_14_NET_WORTH_REQUIREMENT = 1000000000000000L;
    public static final int LEVEL_14_OFFENSIVE_REQUIREMENT = 10;
    public static final int LEVEL_14_PATRIOTISM = 40000;
    public static final int LEVEL_15_BRAND_REQ = 350000;
    public static final int LEVEL_15_COUNTRY_ALLIES_REQ = 10;
    public static final String LEVEL_15_DESC = "LEVEL 15 - GLOBAL LEADER TYCOON!";
    public static final String LEVEL_15_DESC_ONLY = "GLOBAL LEADER TYCOON!";
    public static final int LEVEL_15_GOLD_COINS_REWARD = 3;
    public static final int LEVEL_15_INVESTMENTS_NUMBER_REQUIREMENT = 4;
    public static final int LEVEL_15_MEGA_PROJECTS_NUM = 20;
    public static final long LEVEL_15_MONEY_REQUIREMENT = 6666666666666666L;
    public static final long LEVEL_15_NET_WORTH_REQUIREMENT = 100000000000000000L;
    public static final int LEVEL_15_OFFENSIVE_REQUIREMENT = 10;
    public static final int LEVEL_15_PATRIOTISM = 40000;
    public static final String app_url = "https://play.google.com/store/apps/details?id=com.example.business_tycoon_money_rush";
    /**
     * Object references default to null, so these lists stay null until some code assigns them.
     * Readers must allow for that.
     */
    public static ArrayList<Message> alliance_messages;
    static ArrayList<AttackUnit> attack_list;
    /**
     * This is not final, so any class can reassign it at run time.
     */
    public static String TOKEN_KEY = "uni_tok";
    public static String TAG = "NBT";
    public static boolean can_enter_stock_market = false;
    public static int company_id = 0;
    public static String email;
    public static String company_name;
    static ArrayList<InvestmentItem> Investments;
    static ArrayList<ConcessionItem> Concessions;
    /**
     * businesse is spelled as it stands; references must use this exact name.
     */
    static ArrayList<BusinessItem> businesse;
    /**
     * Each of these businesses has an income, tax and price triple, all 0 until set. The names are
     * not uniform: business_electronics_price and business_sports_price lack "_shop", unlike their
     * income and tax fields.
     */
    public static int business_KTZ9000_income = 0;
    public static int business_KTZ9000_tax = 0;
    public static int business_KTZ9000_price = 0;
    public static int business_clothes_shop_income = 0;
    public static int business_clothes_shop_tax = 0;
    public static int business_clothes_shop_price = 0;
    public static int business_coffehouse_income = 0;
    public static int business_coffehouse_tax = 0;
    public static int business_coffehouse_price = 0;
    public static int business_wall_income = 0;
    public static int business_wall_tax = 0;
    public static int business_wall_price = 0;
    public static int business_pub_income = 0;
    public static int business_pub_price = 0;
    public static int business_pub_tax = 0;
    public static int business_danceclub_income = 0;
    public static int business_danceclub_price = 0;
    public static int business_danceclub_tax = 0;
    public static int business_restaurant_income = 0;
    public static int business_restaurant_price = 0;
    public static int business_restaurant_tax = 0;
    public static int business_electronics_shop_income = 0;
    public static int business_electronics_price = 0;
    public static int business_electronics_shop_tax = 0;
    public static int business_sports_shop_income = 0;
    public static int business_sports_price = 0;
    public static int business_sports_shop_tax = 0;
    public static int business_tank_income = 0;
    public static int business_tank_price = 0;
    public static int business_tank_tax = 0;
    public static int business_ZTZ9600_income = 0;
    public static int business_ZTZ9600_price = 0;
    public static int business_ZTZ9600_tax = 0;
    public static int business_robot_war_income = 0;
    public static int business_robot_war_price = 0;
    public static int business_robot_war_tax = 0;
    public static int business_smart_bombs_income = 0;
    public static int business_smart_bombs_price = 0;
    public static int business_smart_bombs_tax = 0;
    public static int business_bowling_income = 0;
    public static int business_bowling_price = 0;
    public static int business_bowling_tax = 0;
    public static int business_movie_theatre_income = 0;
    public static int business_movie_theatre_price = 0;
    public static int business_movie_theatre_tax = 0;
    public static int business_balistic_missiles_income = 0;
    public static int business_balistic_missiles_price = 0;
    public static int business_balistic_missiles_tax = 0;
    public static int business_fighter_jet_income = 0;
    public static int business_fighter_jet_price = 0;
    public static int business_fighter_jet_tax = 0;
    public static int business_fast_food_income = 0;
    public static int business_fast_food_price = 0;
    public static int business_fast_food_tax = 0;
    public static int business_skyscraper_income = 0;
    public static int business_skyscraper_price = 0;
    public static int business_skyscraper_tax = 0;
    public static int business_industry_robots_income = 0;
    public static int business_industry_robots_price = 0;
    public static int business_industry_robots_tax = 0;
    /**
     * This field has no _income, _price or _tax suffix and no matching triple.
     */
    public static int business_casino_hotels = 0;
    public static int business_living_building_income = 0;
    public static int business_living_building_price = 0;
    public static int business_living_building_tax = 0;
    public static int business_office_building_income = 0;
    public static int business_office_building_price = 0;
    public static int business_office_building_tax = 0;
    public static int business_supermarket_income = 0;
    public static int business_supermarket_price = 0;
    public static int business_supermarket_tax = 0;
    public static int business_communication_satellite_income = 0;
    public static int business_communication_satellite_price = 0;
    public static int business_communication_satellite_tax = 0;
    public static int business_espinoage_satellite_income = 0;
    public static int business_espinoage_satellite_price = 0;
    public static int business_espinoage_satellite_tax = 0;
    /**
     * This is a long while the business fields are int.
     */
    public static long daily_change_in_percent = 0;
    /**
     * These are per-business counts, starting at 0. Spa club, escape room, theater, gyms, lottery
     * shops, crossfit studio, chocolatier shop, chef resturants, wineries and pool hall have a
     * count here but no income, price or tax fields in this class.
     */
    public static int business_KTZ9000 = 0;
    public static int business_clothes_shop = 0;
    public static int business_coffehouse = 0;
    public static int business_wall = 0;
    public static int business_pub = 0;
    public static int business_danceclub = 0;
    public static int business_spa_club = 0;
    public static int business_restaurant = 0;
    public static int business_electronics_shop = 0;
    public static int business_sports_shop = 0;
    public static int business_tank = 0;
    public static int business_ZTZ9600 = 0;
    public static int business_robot_war = 0;
    public static int business_smart_bombs = 0;
    public static int business_bowling = 0;
    public static int business_movie_theatre = 0;
    public static int business_balistic_missiles = 0;
    public static int business_fighter_jet = 0;
    public static int business_fast_food = 0;
    public static int business_skyscraper = 0;
    public static int business_industry_robots = 0;
    public static int business_escape_room = 0;
    public static int business_theater = 0;
    public static int business_living_building = 0;
    public static int business_office_building = 0;
    public static int business_gyms = 0;
    public static int business_lottery_shops = 0;
    public static int business_supermarket = 0;
    public static int business_crossfit_studio = 0;
    public static int business_chocolatier_shop = 0;
    public static int business_chef_resturants = 0;
    public static int business_wineries = 0;
    public static int business_pool_hall = 0;
    public static int business_communication_satellite = 0;
    public static int business_espinoage_satellite = 0;
    public static boolean is_alliance_dialog_prompted = false;
    public static boolean is_alliance_messages_fetched = false;
    public static boolean is_army_help_shown = false;
    public static boolean is_army_intro_show = false;
    public static boolean is_chat_help_shown = false;
    public static boolean is_attacked = false;
    public static boolean is_bought_space_travelling_shuttle = false;
    public static boolean is_bought_ferris_ship = false;
    public static boolean is_bought_submarine = false;
    public static boolean is_bought_directories_airplane = false;
    public static int country_lobbyists_level = 0;
    public static int elith_soldiers_level = 0;
    /**
     * These fields have no initializer, so Java sets them to 0, the same as the explicit zeros
     * above.
     */
    public static int advertising_experts_level;
    public static int air_com_level;
    public static int ground_com_level;
    public static int army_command_center_level;
    public static int expet_accountents_level;
    public static int hackers_level;
    public static int app_entrance_counter;
    public static int ferris_ship_tax = 0;
    public static int directories_airplane_tax = 0;
    public static ConcessionsTrend concessionsTrend;
    /**
     * This is a fallback position in decimal degrees. Latitude must stay within -90..90 and
     * longitude within -180..180.
     */
    public static double defaultLocationLatitude = 40.7141667;
    public static double defaultLocationLongitude = -74.0063889;
    /**
     * These are 0.0 until assigned, and 0.0 is itself a valid coordinate.
     */
    public static double company_latitude;
    public static double company_longtitude;
    public static double inAppMultiplyer = 1.0;
    public static boolean isLvl2 = false;
    private static boolean completed_rewarded = false;
    private static boolean isTransportationIncomeSet = false;
    private static boolean isBusinessIncomeSet = false;
    /**
     * These are 0 until first set, so any time elapsed since them is the whole current time value.
     */
    static long LAST_UPDATES_FROM_SERVER = 0L;
    static long LAST_RESOURCES_UPDATE = 0L;
    static long LAST_CONFIGURATION_CHANGE_CHECK = 0L;
    public static String ONE_SIGNAL_USER_ID = "";
    public static String current_played_sound = "";
    public static long APP_FIRST_ENTRENCE_TIME = 0L;
    public static long LAST_TIME_STOCKS_UPDATED = 0L;
    public static int double_attack_points_rewarded = 0;
    public static int double_chance_rwd_seen_daily = 0;
    public static int attack_points = 0;
    public static int economy_rank = 0;
    /**
     * This has no initializer, so it starts at 0 actions and not at MAX_ACTIONS or
     * FIRST_TIME_MAX_ACTIONS.
     */
    public static int actions;
    /**
     * One declaration holds all twelve flags, and each starts false.
     */
    public static boolean is_bought_melee_robot = false, is_bought_navy_seal = false, is_bought_super_tank = false,
            is_bought_elite_soldiers = false, is_bought_concept_hotel = false, is_bought_concept_tank = false,
            is_bought_avenger = false, is_bought_special_thives = false, is_bought_nuclear_bomb = false,
            is_bought_mlrs = false, is_bought_stealth_airplane = false, is_bought_attack_dogs = false;
    /* Investments */
    public static int investments_experiments_company_leve;
    public static int investments_travlling_company_leve;
    public static int investments_nuclear_facility_leve;
    public static int investments_stock_market_leve;
    public static int investments_mining_company_level;
    public static int investments_robots_center_leve;
    public static int investments_medical_center_leve;
    public static int investments_soccer_team_leve;
    public static int investments_space_center_leve;
    /* All boolean variable describe if user has investments */
    public static boolean investments_robots_center;
    public static boolean investments_travlling_company;
    public static boolean investments_mining_company;
    public static boolean investments_nuclear_facility;
    public static boolean investments_experiments_company;
    public static boolean investments_brockrage_company;
    public static boolean investments_soccer_team;
    public static boolean investments_medical_center;
    public static boolean investments_space_center;
    /* Security */
    public static int SECURITY_BUSINESS_GUARD = 0;
    public static int SECURITY_BUSINESS_CAMERA = 0;
    public static int SECURITY_RESOURCES_GUARD = 0;
    public static int SECURITY_RESOURCES_CAMERA = 0;
    public static int SECURITY_TRANSPORTAION_GUARD = 0;
    public static int SECURITY_TRANSPORTAION_CAMERA = 0;
    public static int SECURITY_ATTACK_DOGS = 0;
}

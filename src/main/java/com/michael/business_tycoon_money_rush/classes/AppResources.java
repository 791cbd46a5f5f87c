package com.michael.business_tycoon_money_rush.classes;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eclipsesource.json.JsonObject;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.adapters.AttackUnitsAdapter;
import com.michael.business_tycoon_money_rush.adapters.BuyPackegesItemAdapter;
import com.michael.business_tycoon_money_rush.interfaces.IRewardedListener;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.PropertiesManager;
import com.michael.business_tycoon_money_rush.managers.SpaceLandsManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;
import com.michael.business_tycoon_money_rush.managers.SubsidiariesUsageManager;
import com.michael.business_tycoon_money_rush.screens.GoogleMaps;
import com.michael.business_tycoon_money_rush.screens.NewWorldSite;
import com.michael.business_tycoon_money_rush.screens.SendAttackNotification;
import com.michael.business_tycoon_money_rush.screens.StartUpActivity;
import com.michael.business_tycoon_money_rush.screens.StockMarketMain;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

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
     *
     * Preference key under which generateUniqueId stores the token it creates.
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
    /**
     * Strength for attack types 0, 1, 2, 7, 8, 9 and 10.
     */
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
    /**
     * This must be set before fillBusiness runs. If it is null, the first trend read throws, and
     * the catch leaves the list empty.
     *
     * Must be assigned before fillTransportaion runs. The fill reads it for the helicopter, yacht,
     * plane and ship rows, and a null here ends the fill inside the catch, leaving a partial list.
     *
     * Must be non-null whenever any concession flag is true, because the trend methods call its
     * getters after checking only the flag.
     */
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
    /**
     * The check in fill_packges compares this double with == 1, so only an exact 1.0 selects the
     * fixed catalogue. Any other value, even 1.0000001, selects the scaled one.
     *
     * The default of 1 leaves purchase rewards unscaled.
     */
    public static double inAppMultiplyer = 1.0;   // multiplies the gold coins rewards of the packages
    public static boolean isLvl2 = false;
    private static boolean completed_rewarded = false;
    /**
     * Stays false until the first fill that gets to its end, so the concession bonuses are folded
     * into the plane and ship incomes once rather than on every rebuild.
     */
    private static boolean isTransportationIncomeSet = false;
    // Concession trend bonuses are applied to the incomes only once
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
    /**
     * Loaded from the "attack_points" key and defaults to 0.
     */
    public static int attack_points = 0;
    public static int economy_rank = 0;
    /**
     * This has no initializer, so it starts at 0 actions and not at MAX_ACTIONS or
     * FIRST_TIME_MAX_ACTIONS.
     *
     * This is loaded from preferences inside the constructor, after UpdateActions(0) has already
     * been called.
     *
     * Held as int although stored as long; see the cast in the long setter.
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


    /**
     * Being static, this one Context is shared by every user of the class until it is replaced.
     */
    private static Context m_context;
    private static FirebaseAnalytics mFirebaseAnalytics;
    public static ServiceConnection mServiceConn;
    private static List<Loan> loans;
    public static boolean is_play_sound= false;
    /**
     * Cached by the long setter under the same name; the unit is whatever callers pass.
     */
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
    /**
     * Compared with each unit's level_available in fillBusiness. At 0, only units whose
     * level_available is 0 or lower pass.
     *
     * The prestige income bonus in calculateIncome applies only while this is above 5.
     *
     * The level-based lookups below cover levels 1 to 15. Any other value gives an empty string or
     * an object with nothing set.
     */
    public static int level;   // player level, unlocks research entries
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
    /**
     * This must be assigned before updateAttackNotifications, fillLoans or fillConcessionsTrends
     * runs.
     *
     * Fetched on the first write through getSPFileType and reused afterwards.
     *
     * The setters fill this on first use when it is still null, and reuse it afterwards.
     *
     * This must be assigned before UpdateActions runs, because that method reads it with no null
     * check.
     *
     * checkStartUpsWins writes through this field directly, so it must be assigned before that
     * method runs or the first win throws a NullPointerException.
     */
    static SharedPreferences sharedPreferences;
    /**
     * This map is null until assigned, and each of its keys maps to a whole list rather than a
     * single startup.
     *
     * Startups grouped by a string key. Only the invested amounts are read here.
     *
     * Startups grouped under a string key. Each StartUp id is matched against the 0..139 pool in
     * checkStartUpsWins. While this is null, no startup can win.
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
    /**
     * Never created in this class, so fillTransportaion does nothing until some other code assigns
     * a list here.
     */
    static ArrayList<BusinessItem> transportaion;
    /**
     * This class never creates the list. FillWorldSites only fills one that was assigned
     * elsewhere. Package-private and static, so every class in the package shares this one
     * instance.
     *
     * Package-private and null until assigned. getWorldSiteByName and
     * getStreetViewWorldSiteByName return null while it is unset.
     */
    static ArrayList<WorldSiteItem> world_sites;
    static ArrayList<NewsItem> news;
    /**
     * These items are shown only once app_entrance_counter is above 5.
     */
    public static ArrayList<NewsItem> news_from_server;
    /**
     * Refilled by fill_packges() each time showCoinsShop() runs.
     */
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
    /**
     * Strength for attack type 6.
     */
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
    /**
     * Each point raises transportation and business income by 0.01% once the level condition in
     * calculateIncome is met.
     */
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
    public static  int stock_market_min_net_worth_requirement=30000000;   //30M
    public static  int stock_market_issue_level=0;
    public static long shares_amount_outstanding = 0;
    public static  long startups_invested=0;
    /**
     * Running total of all startup winnings. It is written back to the "startups_earned"
     * preference after every single win.
     */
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

        // The stored counter and the static field both go up by one, so the tip ranges below
        // count this launch too.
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

    public static void setInAlliance(boolean inAlliance) {
        // apply() writes asynchronously; the new value is visible to readers of the same prefs
        // right away.
        if (inAlliance == false) {
            getSharedPrefs().edit().putBoolean("in_alliance", false).apply();
        } else {
            getSharedPrefs().edit().putBoolean("in_alliance", true).apply();
        }
    }

    private int getLevelTaxMult() {
        int mult = 1;
        try {
            // A level outside the array bounds falls into the catch, so the multiplier stays 1.
            mult = levels_taxes[AppResources.level];
        }
        catch (Exception ex) {
        }
        return mult;
    }

    public static void updateAttackNotifications() {
        long currentTime = System.currentTimeMillis();
        // sharedPreferences must already be assigned before this is called, or the call throws.
        long lastTime = sharedPreferences.getLong("lsnt", 0);
        // Whole days since the time stored under "lsnt", rounded down. A missing key reads as 0,
        // which gives a very large day count, so the two-day branch is taken. For example, 2.5
        // days ago gives days = 2.
        int days = (int) ((currentTime - lastTime) / (24*60*60*1000));
        long nextInterval = 24*60*60*1000;
        // If the last time was at most 3 days ago, the next alarm is 3 days out; otherwise it is 2
        // days out.
        if (days <= 3) nextInterval = nextInterval*3;
        else nextInterval = nextInterval*2;
        long timeToTrigger = currentTime + nextInterval;
        AlarmManager am = (AlarmManager) MyApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(MyApplication.getAppContext(), SendAttackNotification.class);
        // A fixed request code of 11 with FLAG_CANCEL_CURRENT means each call replaces the pending
        // alarm instead of adding another one. FLAG_IMMUTABLE is required for PendingIntents on
        // Android 12 and later.
        PendingIntent pi = PendingIntent.getBroadcast(MyApplication.getAppContext(), 11, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC uses wall-clock time and does not wake the device, so the broadcast may arrive late,
        // once the device is awake.
        am.set(AlarmManager.RTC, timeToTrigger, pi);
    }

    private static SharedPreferences getSPFileType() {
        return ObscuredSharedPreferences.getPrefs(MyApplication.getAppContext(), "com.michael.next_business_tycoon_preferences", Context.MODE_PRIVATE);
    }

    private void fillLoans() {
        // The list is rebuilt on every call. If a read throws, the loans added before the failure
        // stay in the list and the rest are skipped.
        loans = new ArrayList<>();
        try {
            Loan loan = new Loan();
            loan.setBankNum(24);
            loan.setTotalSum(sharedPreferences.getLong("24loan_sum_key", 0));
            loan.setRemainingSum(sharedPreferences.getLong("24rem_loan_key", 0));
            loan.setActionsToReturn(sharedPreferences.getLong("24rem_actions_key", 0));
            // The guard avoids dividing by zero when no actions remain. The integer division drops
            // the remainder: 1000 over 3 actions gives 333 per action.
            if (loan.getActionsToReturn() > 0)
                loan.setReturnPerAction((int) (loan.getRemainingSum() / loan.getActionsToReturn()));
            else loan.setReturnPerAction(0);
            loans.add(loan);

            loan = new Loan();
            loan.setBankNum(25);
            loan.setTotalSum(sharedPreferences.getLong("25loan_sum_key", 0));
            loan.setRemainingSum(sharedPreferences.getLong("25rem_loan_key", 0));
            loan.setActionsToReturn(sharedPreferences.getLong("25rem_actions_key", 0));
            if (loan.getActionsToReturn() > 0)
                loan.setReturnPerAction((int)(loan.getRemainingSum() / loan.getActionsToReturn()));
            else loan.setReturnPerAction(0);
            loans.add(loan);

            loan = new Loan();
            loan.setBankNum(26);
            loan.setTotalSum(sharedPreferences.getLong("26loan_sum_key", 0));
            loan.setRemainingSum(sharedPreferences.getLong("26rem_loan_key", 0));
            loan.setActionsToReturn(sharedPreferences.getLong("26rem_actions_key", 0));
            if (loan.getActionsToReturn() > 0)
                loan.setReturnPerAction((int)(loan.getRemainingSum() / loan.getActionsToReturn()));
            else loan.setReturnPerAction(0);
            loans.add(loan);

            loan = new Loan();
            loan.setBankNum(27);
            loan.setTotalSum(sharedPreferences.getLong("27loan_sum_key", 0));
            loan.setRemainingSum(sharedPreferences.getLong("27rem_loan_key", 0));
            loan.setActionsToReturn(sharedPreferences.getLong("27rem_actions_key", 0));
            if (loan.getActionsToReturn() > 0)
                loan.setReturnPerAction((int)(loan.getRemainingSum() / loan.getActionsToReturn()));
            else loan.setReturnPerAction(0);
            loans.add(loan);

            loan = new Loan();
            loan.setBankNum(28);
            loan.setTotalSum(sharedPreferences.getLong("28loan_sum_key", 0));
            loan.setRemainingSum(sharedPreferences.getLong("28rem_loan_key", 0));
            loan.setActionsToReturn(sharedPreferences.getLong("28rem_actions_key", 0));
            if (loan.getActionsToReturn() > 0)
                loan.setReturnPerAction((int)(loan.getRemainingSum() / loan.getActionsToReturn()));
            else loan.setReturnPerAction(0);
            loans.add(loan);
        }
        catch (Exception ex) {
            Log.e(TAG, "fillLoans exception: " + ex.getMessage());
        }
    }

    /**
     * Never returns null. When nothing matches, or the loans are not filled yet, a new empty Loan
     * is returned. Changes to that Loan are not kept in the list.
     */
    public static Loan getLoanBySiteNum(int siteNum) {
        if (loans != null)
            for (Loan l: loans) {
                if (l.getBankNum() == siteNum) return l;
            }
        return new Loan();
    }

    private void fillConcessionsTrends() {
        // Each missing trend key defaults to 0.
        concessionsTrend = new ConcessionsTrend(
                sharedPreferences.getInt("commerce_t", 0),
                sharedPreferences.getInt("leisure_t", 0),
                sharedPreferences.getInt("air_transportation_t", 0),
                sharedPreferences.getInt("sea_transportation_t", 0),
                sharedPreferences.getInt("real_estate_t", 0),
                sharedPreferences.getInt("war_t", 0),
                sharedPreferences.getInt("space_con_t", 0),
                sharedPreferences.getInt("robotics_t", 0),
                sharedPreferences.getInt("nuclear_t", 0),
                sharedPreferences.getInt("advanced_war_t", 0)
        );
    }

    public static void fillResources() {
        try {
            // Nothing happens when resources is null, because this method never creates the list.
            if (resources != null) {
                // Clearing first means repeated calls rebuild the list instead of adding
                // duplicates. Entries follow this fixed order.
                resources.clear();
                resources.add(new ResourceItem("Salt", AppResources.resource_salt_price, AppResources.resource_salt_price_change, 0, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.salt)));
                resources.add(new ResourceItem("Iron", AppResources.resource_iron_price, AppResources.resource_iron_price_change, 50, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.iron)));
                resources.add(new ResourceItem("Aluminum", AppResources.resource_aluminum_price, AppResources.resource_aluminum_price_change, 0, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.aluminum)));
                resources.add(new ResourceItem("Copper", AppResources.resource_copper_price, AppResources.resource_copper_price_change, 50, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.copper)));
                resources.add(new ResourceItem("Silver", AppResources.resource_silver_price, AppResources.resource_silver_price_change, 0, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.silver)));
                resources.add(new ResourceItem("Oil", AppResources.resource_oil_price, AppResources.resource_oil_price_change, 0, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.oil)));
                resources.add(new ResourceItem("Gold", AppResources.resource_gold_price, AppResources.resource_gold_price_change, 50, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.gold)));
                resources.add(new ResourceItem("Diamonds", AppResources.resource_diamonds_price, AppResources.resource_diamonds_price_change, 50, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.diamonds)));
                resources.add(new ResourceItem("Gems", AppResources.resource_gems_price, AppResources.resource_gems_price_change, 0, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.gems)));

                // Space resources are added only once unlocked, so the list holds between 9 and 12
                // items.
                if (SpaceLandsManager.getInstance().isResourceUnlocked("Platinum"))
                    resources.add(new ResourceItem("Platinum", AppResources.resource_platinum_price, AppResources.resource_platinum_price_change, 0, "natural_resources",
                            MyApplication.getAppContext().getResources().getString(R.string.platinum)));

                if (SpaceLandsManager.getInstance().isResourceUnlocked("Palladium"))
                    resources.add(new ResourceItem("Palladium", AppResources.resource_palladium_price, AppResources.resource_palladium_price_change, 0, "natural_resources",
                            MyApplication.getAppContext().getResources().getString(R.string.palladium)));

                if (SpaceLandsManager.getInstance().isResourceUnlocked("Iridium"))
                    resources.add(new ResourceItem("Iridium", AppResources.resource_iridium_price, AppResources.resource_iridium_price_change, 0, "natural_resources",
                            MyApplication.getAppContext().getResources().getString(R.string.iridium)));
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    /**
     * Returns the field itself, so callers see later refills and clears.
     */
    public static ArrayList<ResourceItem> getResources() {
        return resources;
    }

    /**
     * Rebuilds businesse in a fixed order: Leisure, then the unlocked units, Commerce, the
     * concessions, Real Estate, War Industry, Space, Robotics, Nuclear and Advanced war. On the
     * first complete pass it also raises each group's incomes by its trend value.
     */
    public static void fillBusiness() {
        try {
            // If the list has not been assigned, the method does nothing. The list is never
            // created here. It is cleared and refilled on every call, so the order of the add
            // calls below is the order of the list.
            if (businesse != null) {
                businesse.clear();

                // Each bonus is added to the stored income field itself, so the raised value
                // becomes the new base. If the helper returns 10 for an income of 100, the field
                // becomes 110. A second unguarded pass would then work from 110, which is why
                // every bonus block also checks isBusinessIncomeSet.
                if (concessionsTrend.getLeisure() != 0 && !isBusinessIncomeSet) {
                    business_pub_income += Utills.calculatePercentInUnits(concessionsTrend.getLeisure(),business_pub_income);
                    business_danceclub_income = business_danceclub_income + Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_danceclub_income);
                    business_coffehouse_income = business_coffehouse_income + Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_coffehouse_income);
                    business_restaurant_income = business_restaurant_income + Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_restaurant_income);
                    business_movie_theatre_income = business_movie_theatre_income + Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_movie_theatre_income);
                    business_bowling_income = business_bowling_income + Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_bowling_income);


                }
                // Base Leisure items are always added, whatever the level or preferences.
                businesse.add(new BusinessItem("Pub", business_pub_price, 1, business_pub, business_pub_tax, business_pub_income, "Leisure", concessionsTrend.getLeisure(), MyApplication.getAppContext().getResources().getString(R.string.pub)));
                businesse.add(new BusinessItem("Dance club", business_danceclub_price, 3, business_danceclub, business_danceclub_tax, business_danceclub_income, "Leisure", concessionsTrend.getLeisure(), MyApplication.getAppContext().getResources().getString(R.string.dance_club)));
                businesse.add(new BusinessItem("Coffee shop", business_coffehouse_price, 1, business_coffehouse, business_coffehouse_tax, business_coffehouse_income, "Leisure", concessionsTrend.getLeisure(), MyApplication.getAppContext().getResources().getString(R.string.coffe_shop)));
                businesse.add(new BusinessItem("Restaurant", business_restaurant_price, 6, business_restaurant, business_restaurant_tax, business_restaurant_income, "Leisure", concessionsTrend.getLeisure(), MyApplication.getAppContext().getResources().getString(R.string.restaurant)));
                businesse.add(new BusinessItem("Movie theater", business_movie_theatre_price, 6, business_movie_theatre, business_movie_theatre_tax, business_movie_theatre_income, "Leisure", concessionsTrend.getLeisure(), MyApplication.getAppContext().getResources().getString(R.string.movie_theater)));

                // businesses unlocked by level and enabled in the preferences

                ArrayList<UnitForRV> unitForRVArrayList = UnitForRVManager.getInstance().getAllUnlockedUnits(UnitForRV.CHANNEL_BUSINESS);

                // A null result skips all unlockable items. The rest of the list is still built.
                if (unitForRVArrayList != null) {
                    for (UnitForRV unitForRV : unitForRVArrayList) {
                        // A unit passes only if the current level has reached its level_available
                        // and its enabled preference is true. A missing preference counts as
                        // false. Each branch matches one exact unit name. A unit name that appears
                        // twice in the result adds the same item twice.
                        if (level >= unitForRV.level_available && getSharedPrefs().getBoolean(unitForRV.unit_enabled_key, false) && unitForRV.name.equals("Bowling Alley")) {
                            businesse.add(new BusinessItem("Bowling Alley", business_bowling_price, 6, business_bowling, business_bowling_tax, business_bowling_income, "Leisure", concessionsTrend.getLeisure(), MyApplication.getAppContext().getResources().getString(R.string.bowling_alley)));
                        }
                        if (level >= unitForRV.level_available && getSharedPrefs().getBoolean(unitForRV.unit_enabled_key, false) && unitForRV.name.equals("Electronics Shop")) {
                            businesse.add(new BusinessItem("Electronics Shop", business_electronics_price, 6, business_electronics_shop, business_electronics_shop_tax, business_electronics_shop_income, "Commerce", concessionsTrend.getCommerce(), MyApplication.getAppContext().getResources().getString(R.string.electronics_shop)));
                        }
                        if (level >= unitForRV.level_available && getSharedPrefs().getBoolean(unitForRV.unit_enabled_key, false) && unitForRV.name.equals("Sports Shop")) {
                            businesse.add(new BusinessItem("Sports Shop", business_sports_price, 6, business_sports_shop, business_sports_shop_tax, business_sports_shop_income, "Commerce", concessionsTrend.getCommerce(), MyApplication.getAppContext().getResources().getString(R.string.sports_shop)));

                        }
                        // SkyScraper is listed under Real Estate but is added inside this loop, so
                        // it appears before the Commerce items in the list.
                        if (level >= unitForRV.level_available && getSharedPrefs().getBoolean(unitForRV.unit_enabled_key, false) && unitForRV.name.equals("SkyScraper")) {
                            businesse.add(new BusinessItem("SkyScraper", business_skyscraper_price, 6, business_skyscraper, business_skyscraper_tax, business_skyscraper_income, "Real Estate", concessionsTrend.getReal_estate(), MyApplication.getAppContext().getResources().getString(R.string.skyscrapper)));
                        }
                    }
                }

                // This block comes after the unlock loop has already built its items. BusinessItem
                // receives the income value at the moment it is constructed. Moving this block or
                // the loop changes which income those items carry on the first pass.
                if (concessionsTrend.getCommerce() != 0 && !isBusinessIncomeSet) {
                    business_wall_income = business_wall_income + Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_wall_income);
                    business_clothes_shop_income = business_clothes_shop_income + Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_clothes_shop_income);
                    business_supermarket_income = business_supermarket_income + Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_supermarket_income);
                    business_fast_food_income = business_fast_food_income + Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_fast_food_income);
                    business_electronics_shop_income = business_electronics_shop_income + Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_electronics_shop_income);
                    business_sports_shop_income = business_sports_shop_income + Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_sports_shop_income);


                }
                // Base Commerce items are always added. Electronics and sports shops appear only
                // through the unlock loop above.
                businesse.add(new BusinessItem("Mall", business_wall_price, 3, business_wall, business_wall_tax, business_wall_income, "Commerce", concessionsTrend.getCommerce(), MyApplication.getAppContext().getResources().getString(R.string.mall)));
                businesse.add(new BusinessItem("Clothes shop", business_clothes_shop_price, 0, business_clothes_shop, business_clothes_shop_tax, business_clothes_shop_income, "Commerce", concessionsTrend.getCommerce(), MyApplication.getAppContext().getResources().getString(R.string.clothes_shop)));
                businesse.add(new BusinessItem("Supermarket", business_supermarket_price, 5, business_supermarket, business_supermarket_tax, business_supermarket_income, "Commerce", concessionsTrend.getCommerce(), MyApplication.getAppContext().getResources().getString(R.string.supermarket)));
                businesse.add(new BusinessItem("Fast food", business_fast_food_price, 10, business_fast_food, business_fast_food_tax, business_fast_food_income, "Commerce", concessionsTrend.getCommerce(), MyApplication.getAppContext().getResources().getString(R.string.fast_food)));

                // Concession businesses use literal price, tax and income values. No trend bonus
                // ever changes those values. Their display names are literal strings rather than
                // string resources.
                if (getSharedPrefs().getBoolean(SpecialItmesManager.CULINARIA_CONCESSION_KEY, false)) {
                    // The trend value passed here is Leisure or Commerce even though the category
                    // is Culinaria. The same pattern holds for the other concession groups below.
                    businesse.add(new BusinessItem("Chef restaurants", 300, 3, business_chef_resturants, 4, 20, "Culinaria", concessionsTrend.getLeisure(), "Chef restaurants"));
                    businesse.add(new BusinessItem("Chocolatier Shop", 150, 3, business_chocolatier_shop, 3, 11, "Culinaria", concessionsTrend.getCommerce(), "Chocolatier Shop"));
                    businesse.add(new BusinessItem("Wineries", 400, 3, business_wineries, 5, 25, "Culinaria", concessionsTrend.getCommerce(), "Wineries"));
                }
                if (getSharedPrefs().getBoolean(SpecialItmesManager.HEALTH_FITNESS_CONCESSION_KEY, false)) {
                    businesse.add(new BusinessItem("Gyms", 250, 3, business_gyms, 3, 15, "Health And fitness", concessionsTrend.getLeisure(), "Gyms"));
                    businesse.add(new BusinessItem("Crossfit Studio", 350, 3, business_crossfit_studio, 4, 22, "Health And fitness", concessionsTrend.getCommerce(), "Crossfit Studio"));
                    businesse.add(new BusinessItem("Spa Club", 500, 3, business_spa_club, 6, 33, "Health And fitness", concessionsTrend.getCommerce(), "Spa Club"));
                }
                if (getSharedPrefs().getBoolean(SpecialItmesManager.ENTERTAINMENT_KEY, false)) {
                    businesse.add(new BusinessItem("Theater", 400, 3, business_theater, 5, 26, "Entertainment and fun", concessionsTrend.getLeisure(), "Theaters"));
                    businesse.add(new BusinessItem("Pool Hall", 150, 3, business_pool_hall, 3, 11, "Entertainment and fun", concessionsTrend.getLeisure(), "Pool Hall"));
                    businesse.add(new BusinessItem("Escape Room", 150, 3, business_escape_room, 3, 12, "Entertainment and fun", concessionsTrend.getLeisure(), "Escape Room"));
                }

                // Casino Hotel's literal values are far above the other concession items. Check
                // them together with the constructor before changing them.
                if (getSharedPrefs().getBoolean(SpecialItmesManager.GAMBLING_KEY, false)) {
                    businesse.add(new BusinessItem("Casino Hotel", 2000, 3, business_casino_hotels, 35, 200, "Gambling", concessionsTrend.getCommerce(), "Casino Hotel"));
                    businesse.add(new BusinessItem("Lottery Shop", 150, 3, business_lottery_shops, 5, 10, "Gambling", concessionsTrend.getCommerce(), "Lottery Shop"));
                }

                // This block also comes after the unlock loop, which may already have built the
                // SkyScraper item.
                if (concessionsTrend.getReal_estate() != 0 && !isBusinessIncomeSet) {
                    business_living_building_income = business_living_building_income + Utills.calculatePercentInUnits(concessionsTrend.getReal_estate(), business_living_building_income);
                    business_office_building_income = business_office_building_income + Utills.calculatePercentInUnits(concessionsTrend.getReal_estate(), business_office_building_income);
                    business_skyscraper_income = business_skyscraper_income + Utills.calculatePercentInUnits(concessionsTrend.getReal_estate(), business_skyscraper_income);

                }
                // Real Estate, War Industry, Space, Robotics, Nuclear and Advanced war items are
                // added unconditionally. Each is added after its group's bonus block, so they
                // carry the raised income.
                businesse.add(new BusinessItem("Living building", business_living_building_price, 1, business_living_building, business_living_building_tax, business_living_building_income, "Real Estate", concessionsTrend.getReal_estate(), MyApplication.getAppContext().getResources().getString(R.string.living_building)));
                businesse.add(new BusinessItem("Office building", business_office_building_price, 1, business_office_building, business_office_building_tax, business_office_building_income, "Real Estate", concessionsTrend.getReal_estate(), MyApplication.getAppContext().getResources().getString(R.string.office_building)));


                if (concessionsTrend.getWar() != 0 && !isBusinessIncomeSet) {
                    business_tank_income = business_tank_income + Utills.calculatePercentInUnits(concessionsTrend.getWar(), business_tank_income);
                    business_fighter_jet_income = business_fighter_jet_income + Utills.calculatePercentInUnits(concessionsTrend.getWar(), business_fighter_jet_income);
                }
                businesse.add(new BusinessItem("Tank", business_tank_price, 1, business_tank, business_tank_tax, business_tank_income, "War Industry", concessionsTrend.getWar(), MyApplication.getAppContext().getResources().getString(R.string.tank)));
                businesse.add(new BusinessItem("Fighter plane", business_fighter_jet_price, 1, business_fighter_jet, business_fighter_jet_tax, business_fighter_jet_income, "War Industry", concessionsTrend.getWar(), MyApplication.getAppContext().getResources().getString(R.string.fighter_place)));


                if (concessionsTrend.getSpace_con() != 0 && !isBusinessIncomeSet) {
                    business_espinoage_satellite_income = business_espinoage_satellite_income + Utills.calculatePercentInUnits(concessionsTrend.getSpace_con(), business_espinoage_satellite_income);
                    business_communication_satellite_income = business_communication_satellite_income + Utills.calculatePercentInUnits(concessionsTrend.getSpace_con(), business_communication_satellite_income);
                }
                businesse.add(new BusinessItem("Espionage Satellite", business_espinoage_satellite_price, 1, business_espinoage_satellite, business_espinoage_satellite_tax, business_espinoage_satellite_income, "Space", concessionsTrend.getSpace_con(), MyApplication.getAppContext().getResources().getString(R.string.espionage_satellite)));
                businesse.add(new BusinessItem("Communication Satellite", business_communication_satellite_price, 1, business_communication_satellite, business_communication_satellite_tax, business_communication_satellite_income, "Space", concessionsTrend.getSpace_con(), MyApplication.getAppContext().getResources().getString(R.string.communication_sattelite)));


                if (concessionsTrend.getRobotics() != 0 && !isBusinessIncomeSet) {
                    business_robot_war_income = business_robot_war_income + Utills.calculatePercentInUnits(concessionsTrend.getRobotics(), business_robot_war_income);
                    business_industry_robots_income = business_industry_robots_income + Utills.calculatePercentInUnits(concessionsTrend.getRobotics(), business_industry_robots_income);
                }
                businesse.add(new BusinessItem("Defence Robot", business_robot_war_price, 1, business_robot_war, business_robot_war_tax, business_robot_war_income, "Robotics", concessionsTrend.getRobotics(), MyApplication.getAppContext().getResources().getString(R.string.defence_robot)));
                businesse.add(new BusinessItem("Industrial Bots", business_industry_robots_price, 1, business_industry_robots, business_industry_robots_tax, business_industry_robots_income, "Robotics", concessionsTrend.getRobotics(), MyApplication.getAppContext().getResources().getString(R.string.industrial_bots)));

                if (concessionsTrend.getNuclear() != 0 && !isBusinessIncomeSet) {
                    business_balistic_missiles_income = business_balistic_missiles_income + Utills.calculatePercentInUnits(concessionsTrend.getNuclear(), business_balistic_missiles_income);
                    business_smart_bombs_income = business_smart_bombs_income + Utills.calculatePercentInUnits(concessionsTrend.getNuclear(), business_smart_bombs_income);
                }
                businesse.add(new BusinessItem("Ballistic missiles", business_balistic_missiles_price, 1, business_balistic_missiles, business_balistic_missiles_tax, business_balistic_missiles_income, "Nuclear", concessionsTrend.getNuclear(), MyApplication.getAppContext().getResources().getString(R.string.balistic_milliles)));
                businesse.add(new BusinessItem("Smart bombs", business_smart_bombs_price, 1, business_smart_bombs, business_smart_bombs_tax, business_smart_bombs_income, "Nuclear", concessionsTrend.getNuclear(), MyApplication.getAppContext().getResources().getString(R.string.smart_bombs)));

                if (concessionsTrend.getAdvanced_war() != 0 && !isBusinessIncomeSet) {
                    business_KTZ9000_income = business_KTZ9000_income + Utills.calculatePercentInUnits(concessionsTrend.getAdvanced_war(), business_KTZ9000_income);
                    business_ZTZ9600_income = business_ZTZ9600_income + Utills.calculatePercentInUnits(concessionsTrend.getAdvanced_war(), business_ZTZ9600_income);
                }
                businesse.add(new BusinessItem("KTZ9000", business_KTZ9000_price, 1, business_KTZ9000, business_KTZ9000_tax, business_KTZ9000_income, "Advanced war", concessionsTrend.getAdvanced_war(), MyApplication.getAppContext().getResources().getString(R.string.ktz9000)));
                businesse.add(new BusinessItem("ZTZ9600", business_ZTZ9600_price, 1, business_ZTZ9600, business_ZTZ9600_tax, business_ZTZ9600_income, "Advanced war", concessionsTrend.getAdvanced_war(), MyApplication.getAppContext().getResources().getString(R.string.ztz9600)));


                // The flag is set only after a pass finishes without an exception, and it is set
                // even when every trend was zero. It is static, so the trend bonuses are added at
                // most once while the process lives. A trend that becomes non-zero after the first
                // full pass is never applied.
                isBusinessIncomeSet = true;
            }

        } catch (Exception e) {
            // The exception is printed and swallowed, so the caller gets no signal. The list keeps
            // whatever was added before the failure, and the income flag stays false.
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the transport list in place from the static fields. The ints are passed by value,
     * so each item keeps the amounts as they were at fill time, and later field changes show only
     * after another fill.
     */
    public static void fillTransportaion() {
        try {
            // With no list assigned, the method returns without touching the incomes or the flag.
            if (transportaion != null) {
                // Clearing first keeps the method safe to call repeatedly without duplicating
                // rows.
                transportaion.clear();

                // The first argument is also the key getAmountByBusinessName matches on, so a name
                // changed here must be changed there as well.
                transportaion.add(new BusinessItem("Taxi", transportaion_taxi_price,
                        5, transportaion_taxi, transportaion_taxi_tax,
                        transportaion_taxi_income, "Ground lines", 0, MyApplication.getAppContext().getResources().getString(R.string.taxi)));
                transportaion.add(new BusinessItem("Bus", transportaion_bus_price,
                        1, transportaion_bus, transportaion_bus_tax,
                        transportaion_bus_income, "Ground lines", 0, MyApplication.getAppContext().getResources().getString(R.string.bus)));

                // The driverless taxi row is read from shared preferences on every fill, so
                // flipping the flag takes effect on the next rebuild. Its position between Bus and
                // Train fixes the list order.
                if (getSharedPrefs().getBoolean("prem_pro_atf_bou", false))
                {
                    transportaion.add(new BusinessItem("DRIVERLESS TAXI", transportaion_driverless_price, 1, transportaion_driverless_taxi,
                            transportaion_driverless_taxi_tax, transportaion_driverless_taxi_income, "Ground lines", 0, MyApplication.getAppContext().getResources().getString(R.string.driver_less_taxi)));

                }

                transportaion.add(new BusinessItem("Train", transportaion_train_price,
                        5, transportaion_train, transportaion_train_tax,
                        transportaion_train_income, "Ground lines", 0, MyApplication.getAppContext().getResources().getString(R.string.train)));

                // A null result is skipped, and the unlockable rows are left out of the list.
                ArrayList<UnitForRV> transport = UnitForRVManager.getInstance().getAllUnlockedUnits(UnitForRV.CHANNEL_TRANSPORT);
                if (transport != null) {
                    for (UnitForRV transportItem : transport) {
                        // Both conditions are needed: the player's level must reach the unit's
                        // level, and the unit's own enabled flag must be set. Either one alone
                        // keeps the row hidden.
                        if (level >= transportItem.level_available && getSharedPrefs().getBoolean(transportItem.unit_enabled_key, false)) {
                            // Units are matched by exact, case-sensitive name; a unit whose name
                            // matches none of the four checks is ignored.
                            if (transportItem.name.equals("VIP Limousines"))
                            {
                                transportaion.add(new BusinessItem("VIP Limousines", transportaion_limousines_price, 0, transportaion_limousines,
                                        transportaion_limousines_tax, transportaion_limousines_income, "Ground lines", 0, MyApplication.getAppContext().getResources().getString(R.string.vip_limosines)));

                            }
                            if (transportItem.name.equals("Tram Transport")) {
                                transportaion.add(new BusinessItem("Tram Transport", transportaion_tram_price, 0, transportaion_tram,
                                        transportaion_tram_tax, transportaion_tram_income, "Ground lines", 0, MyApplication.getAppContext().getResources().getString(R.string.tram_transport)));

                            }
                            if (transportItem.name.equals("Yacht")) {
                                // The value before the display string is the concession passed to
                                // the item: the sea or air trend for those lines, and 0 for ground
                                // and premium rows.
                                transportaion.add(new BusinessItem("Yacht", transportaion_yacht_price, 0,
                                        transportaion_yacht, transportaion_yacht_tax, transportaion_yacht_income, "Sea lines", concessionsTrend.getSea_transportation(), MyApplication.getAppContext().getResources().getString(R.string.yacht)));

                            }
                            if (transportItem.name.equals("Traveling Helicopter")) {
                                transportaion.add(new BusinessItem("Traveling Helicopter", transportaion_helicopter_price, 0, transportaion_helicopter,
                                        transportaion_helicopter_tax, transportaion_helicopter_income, "Air lines", concessionsTrend.getAir_transportation(), MyApplication.getAppContext().getResources().getString(R.string.travelling_helicopter)));

                            }
                        }
                    }
                }

                // concession bonuses are added to the base incomes only on the first fill
                if (concessionsTrend.getAir_transportation() != 0 && !isTransportationIncomeSet) {
                    // This changes the static income itself, not just the row, so every later
                    // reader sees the raised value. Both the air and sea checks run before the
                    // flag is set, so on the first fill both bonuses can apply.
                    transportaion_passangers_airplane_income += Utills.calculatePercentInUnits(concessionsTrend.getAir_transportation(), transportaion_passangers_airplane_income);
                    transportaion_cargo_airolane_income += Utills.calculatePercentInUnits(concessionsTrend.getAir_transportation(), transportaion_cargo_airolane_income);
                }
                transportaion.add(new BusinessItem("Passengers plane", transportaion_passangers_airplane_price,
                        3, transportaion_passangers_airplane, transportaion_passangers_airplane_tax,
                        transportaion_passangers_airplane_income, "Air lines", concessionsTrend.getAir_transportation(), MyApplication.getAppContext().getResources().getString(R.string.passangers_plane)));
                transportaion.add(new BusinessItem("Cargo plane", transportaion_cargo_airolane_price,
                        3, transportaion_cargo_airolane, transportaion_cargo_airolane_tax,
                        transportaion_cargo_airolane_income, "Air lines", concessionsTrend.getAir_transportation(), MyApplication.getAppContext().getResources().getString(R.string.cargo_plane)));

                // When the sea concession is 0 on the first fill, this is skipped but the flag is
                // still set at the end, so a sea concession that becomes non-zero later is not
                // added to these incomes.
                if (concessionsTrend.getSea_transportation() != 0 && !isTransportationIncomeSet) {
                    transportaion_passangers_ship_income += Utills.calculatePercentInUnits(concessionsTrend.getSea_transportation(), transportaion_passangers_ship_income);
                    transportaion_cargo_ship_income += Utills.calculatePercentInUnits(concessionsTrend.getSea_transportation(), transportaion_cargo_ship_income);
                }
                transportaion.add(new BusinessItem("Passengers ship", transportaion_passangers_ship_price,
                        4, transportaion_passangers_ship, transportaion_passangers_ship_tax,
                        transportaion_passangers_ship_income, "Sea lines", concessionsTrend.getSea_transportation(), MyApplication.getAppContext().getResources().getString(R.string.passangers_ship)));
                transportaion.add(new BusinessItem("Cargo ship", transportaion_cargo_ship_price,
                        1, transportaion_cargo_ship, transportaion_cargo_ship_tax,
                        transportaion_cargo_ship_income, "Sea lines", concessionsTrend.getSea_transportation(), MyApplication.getAppContext().getResources().getString(R.string.cargo_ship)));

                // The first six premium rows are gated by static flags in memory, so they appear
                // only if those flags were set before the fill.
                if (is_bought_directories_airplane) {
                    transportaion.add(new BusinessItem("Luxury airplane", transportaion_directories_airplane_price, 0, transportaion_directories_airplane,
                            directories_airplane_tax, transportaion_directories_airplane_income, "Premium", 0, MyApplication.getAppContext().getResources().getString(R.string.luxury_airplace)));

                }
                if (is_bought_ferris_ship) {
                    transportaion.add(new BusinessItem("Ferries ship", transportaion_ferris_ship_price, 0, transportaion_ferris_ship,
                            ferris_ship_tax, transportaion_ferris_ship_income, "Premium", 0, MyApplication.getAppContext().getResources().getString(R.string.ferris_ship)));

                }
                if (is_bought_melee_robot) {
                    transportaion.add(new BusinessItem("Melee robot", transportaion_melee_robot_price, 0, transportaion_melee_robot,
                            melee_robot_tax, transportaion_melee_robot_income, "Premium", 0, MyApplication.getAppContext().getResources().getString(R.string.melee_robot)));

                }
                if (is_bought_space_travelling_shuttle) {
                    transportaion.add(new BusinessItem("Space travelling", transportaion_space_travelling_shuttle_price, 0, transportaion_space_travelling_shuttle,
                            space_travelling_shuttle_tax, transportaion_space_travelling_shuttle_income, "Premium", 0, MyApplication.getAppContext().getResources().getString(R.string.space_travelling)));

                }
                if (is_bought_submarine) {
                    transportaion.add(new BusinessItem("Submarine", transportaion_submarinep_price, 0, transportaion_submarine,
                            submarine_tax, transportaion_submarine_income, "Premium", 0, MyApplication.getAppContext().getResources().getString(R.string.submarine)));

                }
                if (is_bought_super_tank) {
                    transportaion.add(new BusinessItem("Super tank", transportaion_super_tank_price, 0, transportaion_super_tank,
                            super_tank_tax, transportaion_super_tank_income, "Premium", 0, MyApplication.getAppContext().getResources().getString(R.string.super_tank)));

                }
                // The remaining premium rows are gated by shared-preference keys read at fill time
                // instead of static flags.
                if (getSharedPrefs().getBoolean("is_bought_super_fast_trains", false))
                {
                    transportaion.add(new BusinessItem("Hi-Tech fast trains", transportaion_super_fast_trains_price, 0, transportaion_super_fast_trains,
                            transportaion_super_fast_trains_tax, transportaion_super_fast_trains_income, "Premium", 0, MyApplication.getAppContext().getResources().getString(R.string.hi_tech_fast_train)));

                }
                if (getSharedPrefs().getBoolean("is_bought_super_large_cargo_plane", false))
                {
                    transportaion.add(new BusinessItem("Giant cargo airplanes", transportaion_large_cargo_airolane_price, 0, transportaion_large_cargo_airolane,
                            transportaion_large_cargo_airolane_tax, transportaion_large_cargo_airolane_income, "Premium", 0, MyApplication.getAppContext().getResources().getString(R.string.giant_cargo_airplace)));

                }
                if (getSharedPrefs().getBoolean("is_bought_passenger_hovercraft", false))
                {
                    transportaion.add(new BusinessItem("Passengers Hovercraft", transportaion_hovercraft_price, 0, transportaion_hovercraft,
                            transportaion_hovercraft_tax, transportaion_hovercraft_income, "Premium", 0, MyApplication.getAppContext().getResources().getString(R.string.passangers_hovercraft)));

                }
                if (getSharedPrefs().getBoolean("is_bought_crude_carrier", false))
                {
                    transportaion.add(new BusinessItem("Crude carriers", transportaion_crude_price, 0, transportaion_crude,
                            transportaion_crude_tax, transportaion_crude_income, "Premium", 0, MyApplication.getAppContext().getResources().getString(R.string.crude_carriers)));
                }

                // Reached only when every add before it succeeds. If an earlier step throws, the
                // catch leaves the flag false, and the next fill applies the concession bonuses
                // again to the already-raised incomes.
                isTransportationIncomeSet = true;
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Maps a display name to the owned amount for that business. The match is exact and
     * case-sensitive, and it must use the same strings as the names given to the BusinessItem rows
     * in fillTransportaion. A null name throws before any check.
     */
    public static int getAmountByBusinessName(String fullName)
    {
        // The transport names are checked before the other businesses; a name is matched only by
        // the first branch that equals it.
        if (fullName.equals("Taxi")) {
            return transportaion_taxi;
        }else if (fullName.equals("Bus")) {
            return transportaion_bus;
        }else if (fullName.equals("Train")) {
            return transportaion_train;
        }else if (fullName.equals("DRIVERLESS TAXI")) {
            return transportaion_driverless_taxi;
        }else if (fullName.equals("Passengers plane")) {
            return transportaion_passangers_airplane;
        }else if (fullName.equals("Cargo plane")) {
            return transportaion_cargo_airolane;
        }else if (fullName.equals("Passengers ship")) {
            return transportaion_passangers_ship;
        }else if (fullName.equals("Cargo ship")) {
            return transportaion_cargo_ship;
        }else if (fullName.equals("VIP Limousines")) {
            return transportaion_limousines;
        }else if (fullName.equals("Tram Transport")) {
            return transportaion_tram;
        }else if (fullName.equals("Yacht")) {
            return transportaion_yacht;
        }else if (fullName.equals("Traveling Helicopter")) {
            return transportaion_helicopter;
        }else if (fullName.equals("Luxury airplane")) {
            return transportaion_directories_airplane;
        }else if (fullName.equals("Ferries ship")){
            return transportaion_ferris_ship;
        }else if (fullName.equals("Melee robot")) {
            return transportaion_melee_robot;
        }else if (fullName.equals("Space travelling")) {
            return transportaion_space_travelling_shuttle;
        }else if (fullName.equals("Submarine")) {
            return transportaion_submarine;
        }else if (fullName.equals("Super tank")) {
            return transportaion_super_tank;
        }else if (fullName.equals("Hi-Tech fast trains")) {
            return transportaion_super_fast_trains;
        }else if (fullName.equals("Giant cargo airplanes")) {
            return transportaion_large_cargo_airolane;
        }else if (fullName.equals("Passengers Hovercraft")) {
            return transportaion_hovercraft;
        }else if (fullName.equals("Crude carriers")) {
            return transportaion_crude;
        }else if (fullName.equals( "Mall")) {
            return business_wall;
        }else if (fullName.equals( "Clothes shop")) {
            return business_clothes_shop;
        }else if (fullName.equals( "Supermarket")) {
            return business_supermarket;
        }else if (fullName.equals( "Coffee shop")) {
            return business_coffehouse;
        }else if (fullName.equals( "Pub")) {
            return business_pub;
        }else if (fullName.equals( "Bowling Alley")) {
            return business_bowling;
        }else if (fullName.equals( "Electronics Shop")) {
            return business_electronics_shop;
        }else if (fullName.equals( "Sports Shop")) {
            return business_sports_shop;
        }else if (fullName.equals( "SkyScraper")) {
            return business_skyscraper;
        }else if (fullName.equals( "Movie theater")) {
            return business_movie_theatre;
        }else if (fullName.equals( "Fast food")) {
            return business_fast_food;
        }else if (fullName.equals( "Dance club")) {
            return business_danceclub;
        }else if (fullName.equals( "Restaurant")) {
            return business_restaurant;
        }else if (fullName.equals( "Living building")) {
            return business_living_building;
        }else if (fullName.equals( "Office building")) {
            return business_office_building;
        }else if (fullName.equals( "Tank")) {
            return business_tank;
        }else if (fullName.equals( "Fighter plane")) {
            return business_fighter_jet;
        }else if (fullName.equals( "Espionage Satellite")) {
            return business_espinoage_satellite;
        }else if (fullName.equals( "Communication Satellite")) {
            return business_communication_satellite;
        }else if (fullName.equals( "Defence Robot")) {
            return business_robot_war;
        }else if (fullName.equals( "Smart bombs")) {
            return business_smart_bombs;
        }else if (fullName.equals( "Ballistic missiles")) {
            return business_balistic_missiles;
        }else if (fullName.equals( "Industrial Bots")) {
            return business_industry_robots;
        }else if (fullName.equals( "KTZ9000")) {
            return business_KTZ9000;
        }else if (fullName.equals( "ZTZ9600")) {
            return business_ZTZ9600;
        }else if (fullName.equals( "Chef restaurants")) {
            return business_chef_resturants;
        }else if (fullName.equals( "Chocolatier Shop")) {
            return business_chocolatier_shop;
        }else if (fullName.equals( "Wineries")) {
            return business_wineries;
        }else if (fullName.equals( "Gyms")) {
            return business_gyms;
        }else if (fullName.equals( "Crossfit Studio")) {
            return business_crossfit_studio;
        }else if (fullName.equals( "Spa Club")) {
            return business_spa_club;
        }else if (fullName.equals( "Theater")) {
            return business_theater;
        }else if (fullName.equals( "Pool Hall")) {
            return business_pool_hall;
        }else if (fullName.equals( "Escape Room")) {
            return business_escape_room;
        }else if (fullName.equals( "Casino Hotel")) {
            return business_casino_hotels;
        }else if (fullName.equals( "Lottery Shop")) {
            return business_lottery_shops;
        }
        // Any name not listed, including a spelling or case difference, yields 0, which cannot be
        // told apart from owning none.
        return 0;
    }

    /**
     * Maps a display name within a cost group to its resource key. Both arguments are compared
     * with String.equals, so matching is exact and case-sensitive: "taxi" or "Taxi " give "". A
     * null businessCostGroup throws NullPointerException. A null businessName throws only when the
     * group is "transportation" or "business"; otherwise "" is returned before the name is read.
     */
    public static String getKeyByBusinessName(String  businessName,String businessCostGroup){
        // Only the two literal groups "transportation" and "business" are recognised. Any other
        // group, including one that differs only in case, falls through to the empty-string
        // result.
        if(businessCostGroup.equals("transportation")) {
            // Each key is returned exactly as spelled here, so editing one changes the key every
            // caller receives for that business. The key text need not follow the display name;
            // for example "Mall" yields "business_wall".
            if(businessName.equals("Taxi")){
                return "transportaion_taxi";
            }else if(businessName.equals("Bus")){
                return "transportaion_bus";

            }else if(businessName.equals("DRIVERLESS TAXI")){
                return "transportaion_driverless_taxi";
            }else if(businessName.equals("Train")){
                return "transportaion_train";
            }else if(businessName.equals("Passengers plane")){
                return "transportaion_passangers_airplane";
            }else if(businessName.equals("Cargo plane")){
                return "transportaion_cargo_airolane";
            }else if(businessName.equals("Passengers ship")){
                return "transportaion_passangers_ship";
            }else if(businessName.equals("Cargo ship")){
                return "transportaion_cargo_ship";
            }else if(businessName.equals("VIP Limousines")){
                return "transportaion_limousines";
            }else if(businessName.equals("Tram Transport")){
                return "transportaion_tram";
            }else if(businessName.equals("Yacht")){
                return "transportaion_yacht";
            }else if(businessName.equals("Traveling Helicopter")){
                return "transportaion_helicopter";
            }else if(businessName.equals("Luxury airplane")){
                return "transportaion_directories_airplane";
            }else if(businessName.equals("Ferries ship")){
                return "transportaion_ferris_ship";
            }else if(businessName.equals("Melee robot")){
                return "transportaion_melee_robot";
            }else if(businessName.equals("Space travelling")){
                return "transportaion_space_travelling_shuttle";
            }else if(businessName.equals("Submarine")){
                return "transportaion_submarine";
            }else if(businessName.equals("Super tank")){
                return "transportaion_super_tank";
            }
            else if(businessName.equals("Hi-Tech fast trains")){
                return "transportaion_super_fast_trains";
            }
            else if(businessName.equals("Giant cargo airplanes")){
                return "transportaion_super_large_cargo_plane";
            }else if(businessName.equals("Passengers Hovercraft")){
                return "transportaion_passenger_hovercraft";
            }
            else if(businessName.equals("Crude carriers")){
                return "transportaion_crude_carrier";
            }
        }else if(businessCostGroup.equals("business")) {
            if(businessName.equals("Mall")){
                return "business_wall";
            }else if(businessName.equals("Clothes shop")){
                return "business_clothes_shop";
            }else if(businessName.equals("Supermarket")){
                return "business_supermarket";
            }else if(businessName.equals("Coffee shop")){
                return "business_coffehouse";
            }else if(businessName.equals("Pub")) {
                return "business_pub";
            }else if(businessName.equals("Bowling Alley")) {
                return "business_bowling";
            }else if(businessName.equals("Electronics Shop")) {
                return "business_electronics_shop";
            }else if(businessName.equals("Sports Shop")) {
                return "business_sports_shop";
            }else if(businessName.equals("SkyScraper")) {
                return "business_skyscraper";
            }else if(businessName.equals("Movie theater")) {
                return "business_movie_theatre";
            }else if(businessName.equals("Fast food")) {
                return "business_fast_food";
            }else if(businessName.equals("Dance club")) {
                return "business_danceclub";
            }else if(businessName.equals("Restaurant")) {
                return "business_restaurant";
            }else if(businessName.equals("Living building")) {
                return "business_living_building";
            }else if(businessName.equals("Office building")) {
                return "business_office_building";
            }else if(businessName.equals("Tank")) {
                return "business_tank";
            }else if(businessName.equals("Fighter plane")) {
                return "business_fighter_jet";
            }else if(businessName.equals("Espionage Satellite")) {
                return "business_espinoage_satellite";
            }else if(businessName.equals("Communication Satellite")) {
                return "business_communication_satellite";
            }else if(businessName.equals("Defence Robot")) {
                return "business_robot_war";
            }else if(businessName.equals("Smart bombs")) {
                return "business_smart_bombs";
            }
            else if(businessName.equals("Ballistic missiles")) {
                return "business_balistic_missiles";
            }
            else if(businessName.equals("Industrial Bots")) {
                return "business_industry_robots";
            }
            else if(businessName.equals("KTZ9000")) {
                // This key keeps the name's upper-case letters: "KTZ9000" gives
                // "business_KTZ9000", unlike the lower-case keys around it.
                return "business_KTZ9000";
            }
            else if(businessName.equals("ZTZ9600")) {
                return "business_ZTZ9600";
            }
            else if(businessName.equals("Chef restaurants")) {
                return "business_chef_resturants";
            }
            else if(businessName.equals("Chocolatier Shop")) {
                return "business_chocolatier_shop";
            }
            else if(businessName.equals("Wineries")) {
                return "business_wineries";
            }
            else if(businessName.equals("Gyms")) {
                return "business_gyms";
            }
            else if(businessName.equals("Crossfit Studio")) {
                return "business_crossfit_studio";
            }
            else if(businessName.equals("Spa Club")) {
                return "business_spa_club";
            }
            else if(businessName.equals("Theater")) {
                return "business_theater";
            }
            else if(businessName.equals("Pool Hall")) {
                return "business_pool_hall";
            }
            else if(businessName.equals("Escape Room")) {
                return "business_escape_room";
            }
            else if(businessName.equals("Casino Hotel")) {
                return "business_casino_hotels";
            }
            else if(businessName.equals("Lottery Shop")) {
                return "business_lottery_shops";
            }

        }
        // An empty string means no match, whether the group was unknown or the name was not listed
        // in a known group. Callers cannot tell these two cases apart from the result.
        return "";

    }

    /**
     * Group-free variant that tests transportation names first, then business names, in one chain.
     * It relies on no display name being listed in both groups; a duplicate would always resolve
     * to whichever branch comes first. A null businessName throws NullPointerException.
     */
    public static String getKeyByBusinessName(String  businessName){
        if(businessName.equals("Taxi")){
            return "transportaion_taxi";
        }else if(businessName.equals("Bus")){
            return "transportaion_bus";

        }else if(businessName.equals("Train")){
            return "transportaion_train";
        }else if(businessName.equals("DRIVERLESS TAXI")){
            return "transportaion_driverless_taxi";
        }
        else if(businessName.equals("Passengers plane")){
            return "transportaion_passangers_airplane";
        }else if(businessName.equals("Cargo plane")){
            return "transportaion_cargo_airolane";
        }else if(businessName.equals("Passengers ship")){
            return "transportaion_passangers_ship";
        }else if(businessName.equals("Cargo ship")){
            return "transportaion_cargo_ship";
        }else if(businessName.equals("VIP Limousines")){
            return "transportaion_limousines";
        }else if(businessName.equals("Tram Transport")){
            return "transportaion_tram";
        }else if(businessName.equals("Yacht")){
            return "transportaion_yacht";
        }else if(businessName.equals("Traveling Helicopter")){
            return "transportaion_helicopter";
        }else if(businessName.equals("Luxury airplane")){
            return "transportaion_directories_airplane";
        }else if(businessName.equals("Ferries ship")){
            return "transportaion_ferris_ship";
        }else if(businessName.equals("Melee robot")){
            return "transportaion_melee_robot";
        }else if(businessName.equals("Space travelling")){
            return "transportaion_space_travelling_shuttle";
        }else if(businessName.equals("Submarine")){
            return "transportaion_submarine";
        }else if(businessName.equals("Super tank")){
            return "transportaion_super_tank";
        }
        else if(businessName.equals("Mall")){
            return "business_wall";
        }else if(businessName.equals("Clothes shop")){
            return "business_clothes_shop";
        }else if(businessName.equals("Supermarket")){
            return "business_supermarket";
        }else if(businessName.equals("Coffee shop")){
            return "business_coffehouse";
        }else if(businessName.equals("Pub")) {
            return "business_pub";
        }else if(businessName.equals("Bowling Alley")) {
            return "business_bowling";
        }else if(businessName.equals("Electronics Shop")) {
            return "business_electronics_shop";
        }else if(businessName.equals("Sports Shop")) {
            return "business_sports_shop";
        }else if(businessName.equals("SkyScraper")) {
            return "business_skyscraper";
        }else if(businessName.equals("Movie theater")) {
            return "business_movie_theatre";
        }else if(businessName.equals("Fast food")) {
            return "business_fast_food";
        }else if(businessName.equals("Dance club")) {
            return "business_danceclub";
        }else if(businessName.equals("Restaurant")) {
            return "business_restaurant";
        }else if(businessName.equals("Living building")) {
            return "business_living_building";
        }else if(businessName.equals("Office building")) {
            return "business_office_building";
        }else if(businessName.equals("Tank")) {
            return "business_tank";
        }else if(businessName.equals("Fighter plane")) {
            return "business_fighter_jet";
        }else if(businessName.equals("Espionage Satellite")) {
            return "business_espinoage_satellite";
        }else if(businessName.equals("Communication Satellite")) {
            return "business_communication_satellite";
        }else if(businessName.equals("Defence Robot")) {
            return "business_robot_war";
        }else if(businessName.equals("Smart bombs")) {
            return "business_smart_bombs";
        }
        else if(businessName.equals("Ballistic missiles")) {
            return "business_balistic_missiles";
        }
        else if(businessName.equals("Industrial Bots")) {
            return "business_industry_robots";
        }
        else if(businessName.equals("KTZ9000")) {
            return "business_KTZ9000";
        }
        else if(businessName.equals("ZTZ9600")) {
            return "business_ZTZ9600";
        }
        else if(businessName.equals("Chef restaurants")) {
            return "business_chef_resturants";
        }
        else if(businessName.equals("Chocolatier Shop")) {
            return "business_chocolatier_shop";
        }
        else if(businessName.equals("Wineries")) {
            return "business_wineries";
        }
        else if(businessName.equals("Gyms")) {
            return "business_gyms";
        }
        else if(businessName.equals("Crossfit Studio")) {
            return "business_crossfit_studio";
        }
        else if(businessName.equals("Spa Club")) {
            return "business_spa_club";
        }
        else if(businessName.equals("Theater")) {
            return "business_theater";
        }
        else if(businessName.equals("Pool Hall")) {
            return "business_pool_hall";
        }
        else if(businessName.equals("Escape Room")) {
            return "business_escape_room";
        }
        else if(businessName.equals("Casino Hotel")) {
            return "business_casino_hotels";
        }
        else if(businessName.equals("Lottery Shop")) {
            return "business_lottery_shops";
        }

        // Returns "" for any name not listed above. This includes "Hi-Tech fast trains", "Giant
        // cargo airplanes", "Passengers Hovercraft" and "Crude carriers", which the two-argument
        // overload does map.
        return "";

    }

    /**
     * Maps a display name to the drawable resource id of its picture. Matching is exact and
     * case-sensitive, and a null name throws NullPointerException. No group is taken, so each name
     * must be unique across both groups for its image to be unambiguous.
     */
    public static int getBusinessImage(String businessName){

        // Branch order does not change any result because every tested name is distinct. A lookup
        // makes one equals call per listed name until it finds a match.
        if(businessName.equals("Taxi")) {
            return R.drawable.transport_taxi;
        }else if(businessName.equals("Bus")) {
            return R.drawable.transport_bus;
        }else if(businessName.equals("Train")) {
            return R.drawable.transport_train;
        }else if(businessName.equals("DRIVERLESS TAXI")) {
            return R.drawable.premium_driverless_taxi;
        }else if(businessName.equals("Passengers plane")) {
            return R.drawable.transport_plane;
        }else if(businessName.equals("Cargo plane")) {
            return R.drawable.transport_cargo_plane;
        }else if(businessName.equals("Passengers ship")) {
            return R.drawable.transport_passengers_ship;
        }else if(businessName.equals("Cargo ship")) {
            return R.drawable.transport_cargo_ship;
        }else if(businessName.equals("VIP Limousines")) {
            return R.drawable.transport_limousine;
        }else if(businessName.equals("Tram Transport")) {
            return R.drawable.tram_140_70;
        }else if(businessName.equals("Yacht")) {
            return R.drawable.yacht_140_70;
        }else if(businessName.equals("Traveling Helicopter")) {
            return R.drawable.helicpter_140_70;
        }else if(businessName.equals("Luxury airplane")) {
            return R.drawable.directors_air_plane_200_100;
        }else if(businessName.equals("Ferries ship")) {
            return R.drawable.research_leisure_fairies;
        }else if(businessName.equals("Melee robot")) {
            return R.drawable.melee_combat_robot_200_100;
        }else if(businessName.equals("Space travelling")) {
            return R.drawable.space_shuttle_200_100;
        }else if(businessName.equals("Submarine")) {
            return R.drawable.research_submarine;
        }else if(businessName.equals("Super tank")) {
            return R.drawable.super_tank_140_70;
        }
        else if(businessName.equals("Hi-Tech fast trains")) {
            return R.drawable.congress_tech_superfast_trains;
        }else if(businessName.equals("Giant cargo airplanes")) {
            return R.drawable.congress_tech_baluga;
        }else if(businessName.equals("Passengers Hovercraft")) {
            return R.drawable.congress_tech_passangers_hover;
        } else if(businessName.equals("Crude carriers")) {
            return R.drawable.congress_tech_crude;
        }
        else if(businessName.equals("Fast food")) {
            return R.drawable.business_fastfood;
        }else if(businessName.equals("Shoes store")) {
            return R.drawable.shoes_store_140_70;
        }else if(businessName.equals("Supermarket")) {
            return R.drawable.business_supermarket;
        }else if(businessName.equals("Bowling Alley")) {
            return R.drawable.business_bowling;
        }else if(businessName.equals("Electronics Shop")) {
            return R.drawable.electronics_shop_140_70;
        }else if(businessName.equals("SkyScraper")) {
            return R.drawable.skyscraper_140_70;
        }else if(businessName.equals("Sports Shop")) {
            return R.drawable.sport_shop_140_70;
        }
        else if(businessName.equals("Pub")) {
            return R.drawable.business_pub;
        }else if(businessName.equals("Coffee shop")) {
            return R.drawable.business_cofee_shop;
        }else if(businessName.equals("Clothes shop")) {
            return R.drawable.business_clothes_shop;
        }else if(businessName.equals("Movie theater")) {
            return R.drawable.business_movie_theater;
        }else if(businessName.equals("Mall")) {
            return R.drawable.business_mall;
        }else if(businessName.equals("Dance club")) {
            return R.drawable.business_dance_club;
        } else if(businessName.equals("Restaurant")) {
            return R.drawable.business_restaruant;
        } else if(businessName.equals("Living building")) {
            return R.drawable.business_living_building;
        }else if(businessName.equals("Office building")) {
            return R.drawable.business_office_building;
        }else if(businessName.equals("Tank")) {
            return R.drawable.business_tank;
        }else if(businessName.equals("Fighter plane")) {
            return R.drawable.business_fighter_plane;
        }else if(businessName.equals("Espionage Satellite")) {
            return R.drawable.business_espionage_satellite;
        }else if(businessName.equals("Communication Satellite")) {
            return R.drawable.business_communication_sattelite;
        }else if(businessName.equals("Defence Robot")) {
            return R.drawable.business_defence_robot;
        }else if(businessName.equals("Smart bombs")) {
            return R.drawable.business_smart_bomb;
        }
        else if(businessName.equals("Ballistic missiles")) {
            return R.drawable.attack_units_balistic_missile;
        }
        else if(businessName.equals("Industrial Bots")) {
            return R.drawable.business_industrial_robot;
        }
        else if(businessName.equals("ZTZ9600")) {
            return R.drawable.business_ztz_9600;
        }
        else if(businessName.equals("KTZ9000")) {
            return R.drawable.business_ktz_9000;
        }
        else if(businessName.equals("Chef restaurants")) {
            return R.drawable.chaf_restuarnt;
        }
        else if(businessName.equals("Chocolatier Shop")) {
            return R.drawable.cocolitier_shop;
        }
        else if(businessName.equals("Wineries")) {
            return R.drawable.wineries;
        }
        else if(businessName.equals("Gyms")) {
            return R.drawable.gym;
        }
        else if(businessName.equals("Crossfit Studio")) {
            return R.drawable.crossfit;
        }
        else if(businessName.equals("Spa Club")) {
            return R.drawable.spa_club;
        }
        else if(businessName.equals("Theater")) {
            return R.drawable.sp_entertanment;
        }
        else if(businessName.equals("Pool Hall")) {
            return R.drawable.billiard;
        }
        else if(businessName.equals("Escape Room")) {
            return R.drawable.sp_escape_room;
        }
        else if(businessName.equals("Casino Hotel")) {
            return R.drawable.sp_hotel_casino;
        }
        else if(businessName.equals("Lottery Shop")) {
            return R.drawable.sp_lottery_shop;
        }




        // Unknown names fall back to a shared default image, so every path returns an R.drawable
        // id and none signals a miss. To detect an unknown name, compare the result with
        // R.drawable.next_business_tycoon.
        return R.drawable.next_business_tycoon;
    }

    //reserch
    public static void fillR_D() {
        // Rebuilds the research list from the current level and purchase state. Any exception is
        // printed and swallowed, which can leave the list holding only the entries added before
        // the failure.
        try {
            // The list is never created in this class, so until it is assigned elsewhere this
            // method does nothing.
            if (research != null) {
                // Cleared first so that calling fillR_D again rebuilds the list instead of
                // appending duplicates.
                research.clear();

                // getPriceByResearchType returns 0 for type 0, so this entry is listed at a price
                // of 0; type 51 on the Co CEO entry prices at 0 the same way.
                research.add(new ResearchItem("Expert Accountants", getPriceByResearchType(0), "Enables to perform larger deals", 15, expet_accountents_level, "Finance", 0, false, 1, MyApplication.getAppContext().getResources().getString(R.string.expert_accountant), MyApplication.getAppContext().getResources().getString(R.string.expert_accountant_desc)));
                // The level is read from the "bus_exe" preference rather than a static field, the
                // same key getKeyByResearchTypeLevelType returns for type 50.
                research.add(new ResearchItem("Business Executives", getPriceByResearchType(50), "increase max allowed businesses and transport", 0, getSharedPrefs().getInt("bus_exe", 0), "Finance", 50, false, 1, MyApplication.getAppContext().getResources().getString(R.string.business_excutives), MyApplication.getAppContext().getResources().getString(R.string.business_excutives_desc)));
                research.add(new ResearchItem("Co CEO", getPriceByResearchType(51), "Increase offline earnings", 15, getSharedPrefs().getInt("co_ceo", 0), "Finance", 51, false, 1, MyApplication.getAppContext().getResources().getString(R.string.co_ceo), MyApplication.getAppContext().getResources().getString(R.string.co_ceo_desc)));

                //Army research
                if (level >= Army.getInstance().getUnlockedLevelById(1))
                    research.add(new ResearchItem("Navy Seal", 0L, "Enables training of Navy Seals", 35, Army.getInstance().getUnlockedLevelById(1), "Army", 36, is_bought_navy_seal, 0, MyApplication.getAppContext().getResources().getString(R.string.navy_seal), MyApplication.getAppContext().getResources().getString(R.string.navy_seal_desc)));
                // As with the Navy Seal entry, each army entry appears once the player level
                // reaches that unit's unlock level, and that unlock level is passed as the entry's
                // level value.
                if (level >= Army.getInstance().getUnlockedLevelById(4))
                    research.add(new ResearchItem("Super heavy tank", 0L, "Enables production of super heavy tanks", 40, Army.getInstance().getUnlockedLevelById(4), "Army", 37, is_bought_super_tank, 0, MyApplication.getAppContext().getResources().getString(R.string.super_heavy_tank), MyApplication.getAppContext().getResources().getString(R.string.super_heavy_tank_desc)));
                if (level >= Army.getInstance().getUnlockedLevelById(7))
                    research.add(new ResearchItem("MLRS Artillery", 0L, "Enables production of MLRS artillery", 40, Army.getInstance().getUnlockedLevelById(7), "Army", 38, is_bought_mlrs, 0, MyApplication.getAppContext().getResources().getString(R.string.mlrs_artillery), MyApplication.getAppContext().getResources().getString(R.string.mlrs_artillery_desc)));
                if (level >= Army.getInstance().getUnlockedLevelById(9))
                    research.add(new ResearchItem("Avenger anti-aircraft", 0L, "Enables production of Avenger anti-aircraft", 35, Army.getInstance().getUnlockedLevelById(9), "Army", 39, is_bought_avenger, 0, MyApplication.getAppContext().getResources().getString(R.string.avenger_anti_aircraft), MyApplication.getAppContext().getResources().getString(R.string.avenger_anti_aircraft_desc)));
                if (level >= Army.getInstance().getUnlockedLevelById(10))
                    research.add(new ResearchItem("F-117 Nighthawk", 0L, "Enables production of F-117 Nighthawk", 50, Army.getInstance().getUnlockedLevelById(10), "Army", 40, is_bought_stealth_airplane, 0, MyApplication.getAppContext().getResources().getString(R.string.f_117_nighthawk), MyApplication.getAppContext().getResources().getString(R.string.f_117_nighthawk_desc)));

                //Transport research
                if (level >= 2) {
                    // One-time purchases pass their bought flag with 0 as the ninth argument.
                    // Leveled entries pass false with 1, together with their current level.
                    research.add(new ResearchItem("Directories airplane", 0L, "Enables the purchase of luxury airplanes", 35, 2, "Transport", 5, is_bought_directories_airplane, 0, MyApplication.getAppContext().getResources().getString(R.string.directories_airplane), MyApplication.getAppContext().getResources().getString(R.string.directories_airplane_desc)));
                    research.add(new ResearchItem("Leisure ferries", 0L, "Enables the purchase of leisure ferries", 40, 2, "Transport", 6, is_bought_ferris_ship, 0, MyApplication.getAppContext().getResources().getString(R.string.leisure_ferries), MyApplication.getAppContext().getResources().getString(R.string.leisure_ferries_desc)));
                }
                if (level >= 4) {
                    research.add(new ResearchItem("Ground Commander", getPriceByResearchType(33), "+5% ground attack", 0, ground_com_level, "Army", 33, false, 1, MyApplication.getAppContext().getResources().getString(R.string.ground_commander), MyApplication.getAppContext().getResources().getString(R.string.ground_commander_desc)));
                    research.add(new ResearchItem("Air Commander", getPriceByResearchType(34), "+5% air attack", 0, air_com_level, "Army", 34, false, 1, MyApplication.getAppContext().getResources().getString(R.string.air_commander), MyApplication.getAppContext().getResources().getString(R.string.air_commander_desc)));
                    research.add(new ResearchItem("Army Command Center", getPriceByResearchType(41), "+5% army size available for recruit", 0, army_command_center_level, "Army", 41, false, 1, MyApplication.getAppContext().getResources().getString(R.string.army_command_center), MyApplication.getAppContext().getResources().getString(R.string.army_command_center_desc)));
                    research.add(new ResearchItem("Submarine", 0L, "Enables the purchase of war submarines", 40, 3, "Transport", 8, is_bought_submarine, 0, MyApplication.getAppContext().getResources().getString(R.string.submarine), MyApplication.getAppContext().getResources().getString(R.string.submarine_desc)));
                }
                if (level >= 4) {
                    research.add(new ResearchItem("Space traveling shuttle", 0L, "Enables the purchase of space travelling shuttle", 40, 4, "Transport", 9, is_bought_space_travelling_shuttle, 0, MyApplication.getAppContext().getResources().getString(R.string.space_travelling_shuttle), MyApplication.getAppContext().getResources().getString(R.string.space_travelling_shuttle_desc)));
                    research.add(new ResearchItem("Melee robot", 0L, "Enables the purchase of Melee robot", 45, 4, "Transport", 10, is_bought_melee_robot, 0, MyApplication.getAppContext().getResources().getString(R.string.melle_robot), MyApplication.getAppContext().getResources().getString(R.string.melle_robot_desc)));
                }
                if (level >= 8) {
                    // These two entries pass empty strings where the others pass localized title
                    // and description resources.
                    research.add(new ResearchItem("Regional Managers", 0L, "Increase countries max investments size", 15, regional_manager_level, "Countries", 67, false, 1, "", ""));
                    research.add(new ResearchItem("Country Lobbyists", 0L, "Increase revenues from countries investments", 20, country_lobbyists_level, "Countries", 68, false, 1, "", ""));
                }
                if (level >= 9) {
                    // Levels for the media entries come straight from preferences, using the keys
                    // getKeyByResearchTypeLevelType returns for types 69 to 71.
                    research.add(new ResearchItem("Social Media Experts", 0L, "Increase social media effect", 15, getSharedPrefs().getInt("social_media_experts_level", 0), "Media", 69, false, 1, MyApplication.getAppContext().getResources().getString(R.string.social_media_experts), MyApplication.getAppContext().getResources().getString(R.string.social_media_experts_desc)));
                    research.add(new ResearchItem("Sign a Contract with a Global Celebrity", 0L, "Increase celebrity effect", 15, getSharedPrefs().getInt("sign_celebrity_contract_level", 0), "Media", 70, false, 1, MyApplication.getAppContext().getResources().getString(R.string.sign_celebrity_contract), MyApplication.getAppContext().getResources().getString(R.string.sign_celebrity_contract_desc)));
                    research.add(new ResearchItem("Advertising Experts", 0L, "Increase TV and local press effect", 15, getSharedPrefs().getInt("advertising_experts_level", 0), "Media", 71, false, 1, MyApplication.getAppContext().getResources().getString(R.string.advertising_experts), MyApplication.getAppContext().getResources().getString(R.string.advertising_experts_desc)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps the expert accountants level to the largest allowed deal. Levels outside 0 to 15 fall
     * through and return 0.
     */
    public static long getMaxDealSize() {
        switch (expet_accountents_level) {
            case 0:
                return 25000;
            case 1:
                return 100000;
            case 2:
                return 1000000;
            case 3:
                return 5000000;
            case 4:
                return 10000000;
            case 5:
                return 25000000;
            case 6:
                return 50000000;
            case 7:
                return 100000000;
            case 8:
                return 250000000;
            case 9:
                return 500000000;
            case 10:
                return 1000000000;
            case 11:
                return 2000000000;
            case 12:
                return 4000000000L;
            case 13:
                return 6000000000L;
            case 14:
                return 8000000000L;
            case 15:
                return 10000000000L;
        }
        return 0;
    }

    /**
     * Gives the cap one level ahead of getMaxDealSize: at level 2 the current cap is 1000000 and
     * the next is 5000000. Level 15 and above return 0 because no next step exists.
     */
    public static long getNextMaxDealSize() {
        switch (expet_accountents_level) {
            case 0:
                return 100000;
            case 1:
                return 1000000;
            case 2:
                return 5000000;
            case 3:
                return 10000000;
            case 4:
                return 25000000;
            case 5:
                return 50000000;
            case 6:
                return 100000000;
            case 7:
                return 250000000;
            case 8:
                return 500000000;
            case 9:
                return 1000000000;
            case 10:
                return 2000000000;
            case 11:
                return 4000000000L;
            case 12:
                return 6000000000L;
            case 13:
                return 8000000000L;
            case 14:
                return 10000000000L;
        }
        return 0;
    }

    /**
     * Maps a one-time research type to the preference key of its bought flag; unknown types get
     * "". Types 3 and 4 also have level keys in getKeyByResearchTypeLevelType, so which map
     * applies depends on the caller.
     */
    public static String getKeyByResearchType(int researchType) {
        String boughtKey = "";
        switch (researchType) {
            case 2:
                boughtKey = "is_bought_attack_dogs";
                break;
            case 3:
                boughtKey = "is_bought_elite_soldiers";
                break;
            case 4:
                boughtKey = "is_bought_special_thives";
                break;
            case 5:
                boughtKey = "is_bought_directories_airplane";
                break;
            case 6:
                boughtKey = "is_bought_ferris_ship";
                break;
            case 7:
                boughtKey = "is_bought_concept_hotel";
                break;
            case 8:
                boughtKey = "is_bought_submarine";
                break;
            case 9:
                boughtKey = "is_bought_space_travelling_shuttle";
                break;
            case 10:
                boughtKey = "is_bought_melee_robot";
                break;
            case 11:
                boughtKey = "is_bought_nuclear_bomb";
                break;
            case 12:
                boughtKey = "is_bought_super_tank";
                break;
            case 36:
                boughtKey = "is_bought_navy_seal";
                break;
            case 37:
                boughtKey = "is_bought_concept_tank";
                break;
            case 38:
                boughtKey = "is_bought_mlrs";
                break;
            case 39:
                boughtKey = "is_bought_avenger";
                break;
            case 40:
                boughtKey = "is_bought_stealth_airplane";
                break;
            // production keys share the "g_p_" prefix
            case 62: {
                // The returned instance is not used here.
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "luxury_jewelry";
                break;
            }
            case 63: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "Smart-Phones";
                break;
            }
            case 64: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "Sports_Cars";
                break;
            }
            case 65: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "armored_vehicles";
                break;
            }
            case 66: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "planes";
                break;
            }
            case 61: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "manufacturing_managers";
                break;
            }
            case 60: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "larger_factories";
                break;
            }
        }
        return boughtKey;
    }

    /**
     * Reports whether a one-time research id is owned. Ids 2 to 40 read the static flags, which
     * must already be loaded. Production ids 62 to 66 read preferences directly. Any other id
     * gives false, including 4, 60 and 61.
     */
    public static boolean isReserchedByKey(int id) {
        boolean isBought = false;
        switch (id) {
            case 2:
                isBought = is_bought_attack_dogs;
                break;
            case 3:
                isBought = is_bought_elite_soldiers;
                break;
            case 5:
                isBought = is_bought_directories_airplane;
                break;
            case 6:
                isBought = is_bought_ferris_ship;
                break;
            case 7:
                isBought = is_bought_concept_hotel;
                break;
            case 8:
                isBought = is_bought_submarine;
                break;
            case 9:
                isBought = is_bought_space_travelling_shuttle;
                break;
            case 10:
                isBought = is_bought_melee_robot;
                break;
            case 11:
                isBought = is_bought_nuclear_bomb;
                break;
            case 12:
                isBought = is_bought_super_tank;
                break;
            case 36:
                isBought = is_bought_navy_seal;
                break;
            case 37:
                isBought = is_bought_concept_tank;
                break;
            case 38:
                isBought = is_bought_mlrs;
                break;
            case 39:
                isBought = is_bought_avenger;
                break;
            case 40:
                isBought = is_bought_stealth_airplane;
                break;

            case 62: {
                ProductionManager.getInstance();
                isBought = getSharedPrefs().getBoolean("g_p_" + "luxury_jewelry", false);

                break;
            }
            case 63: {
                ProductionManager.getInstance();
                isBought = getSharedPrefs().getBoolean("g_p_" + "Smart-Phones", false);
                break;
            }
            case 64: {
                ProductionManager.getInstance();
                isBought = getSharedPrefs().getBoolean("g_p_" + "Sports_Cars", false);
                break;
            }
            case 65: {
                ProductionManager.getInstance();
                isBought = getSharedPrefs().getBoolean("g_p_" + "armored_vehicles", false);
                break;
            }
            case 66: {
                ProductionManager.getInstance();
                isBought = getSharedPrefs().getBoolean("g_p_" + "planes", false);
                break;
            }

        }
        return isBought;
    }

    /**
     * Maps a leveled research type to the preference key storing its level; unknown types get "".
     * Production types 60 and 61 use the same "g_p_" keys that getKeyByResearchType returns for
     * them.
     */
    public static String getKeyByResearchTypeLevelType(int researchType) {
        String boughtKey = "";
        switch (researchType) {
            case 0:
                boughtKey = "expet_accountents_level";
                break;
            case 50:
                boughtKey = "bus_exe";
                break;
            case 51:
                boughtKey = "co_ceo";
                break;
            case 52:
                boughtKey = "proj_man";
                break;
            case 35:
                boughtKey = "sea_com_level";
                break;
            case 33:
                boughtKey = "ground_com_level";
                break;
            case 34:
                boughtKey = "air_com_level";
                break;
            case 41:
                boughtKey = "army_command_center_level";
                break;
            case 3:
                boughtKey = "elith_soldiers_level";
                break;
            case 4:
                boughtKey = "special_thives_level";
                break;
            case 15:
                boughtKey = "spies_level";
                break;
            case 14:
                boughtKey = "hackers_level";
                break;
            case 16:
                boughtKey = "settelite_linkage_level";
                break;
            case 60: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "larger_factories";
                break;
            }
            case 61: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "manufacturing_managers";
                break;
            }
            case 67: {
                boughtKey = "regional_manager_level";
                break;
            }
            case 68: {
                boughtKey = "country_lobbyists_level";
                break;
            }
            case 69: {
                boughtKey = "social_media_experts_level";
                break;
            }
            case 70: {
                boughtKey = "sign_celebrity_contract_level";
                break;
            }
            case 71: {
                boughtKey = "advertising_experts_level";
                break;
            }
        }
        return boughtKey;
    }

    /**
     * Returns the price of the next step of a research type. Leveled types depend on the current
     * static or stored level, so that level must be loaded before this is called.
     */
    public static long getPriceByResearchType(int researchType) {
        switch (researchType) {
            // These types cost 0, and so does any type not listed in this switch.
            case 3:
                return 0L;
            case 51:
                return 0L;
            case 52:
                // This prices the next level, hence the +1 on the stored "proj_man" level. From
                // stored level 10 on, no case matches and the break falls through to a price of 0.
                switch (getSharedPrefs().getInt("proj_man", 0) + 1) {
                    case 1:
                        return 10000;
                    case 2:
                        return 50000;
                    case 3:
                        return 100000;
                    case 4:
                        return 500000;
                    case 5:
                        return 1000000;
                    case 6:
                        return 5000000;
                    case 7:
                        return 10000000;
                    case 8:
                        return 50000000;
                    case 9:
                        return 100000000;
                    case 10:
                        return 500000000;
                }
                break;
            case 50:
                // Same next-level pricing, read from "bus_exe". From stored level 20 on, the price
                // falls through to 0.
                switch (getSharedPrefs().getInt("bus_exe", 0) + 1) {
                    case 1:
                        return 10000;
                    case 2:
                        return 25000;
                    case 3:
                        return 50000;
                    case 4:
                        return 100000;
                    case 5:
                        return 250000;
                    case 6:
                        return 500000;
                    case 7:
                        return 1000000;
                    case 8:
                        return 2000000;
                    case 9:
                        return 4000000;
                    case 10:
                        return 8000000;
                    case 11:
                        return 10000000;
                    case 12:
                        return 25000000;
                    case 13:
                        return 50000000;
                    case 14:
                        return 75000000;
                    case 15:
                        return 100000000;
                    case 16:
                        return 200000000;
                    case 17:
                        return 400000000;
                    case 18:
                        return 500000000;
                    case 19:
                        return 700000000;
                    case 20:
                        return 1000000000;
                }
                break;
            case 0:
                return 0L;
            case 14:
                return 0L;
            case 16:
                // Next-level pricing for the satellite linkage. The fifth and sixth levels both
                // cost 10000000, and stored level 6 and above fall through to 0.
                switch (settelite_linkage_level + 1) {
                    case 1:
                        return 25000;
                    case 2:
                        return 100000;
                    case 3:
                        return 250000;
                    case 4:
                        return 5000000;
                    case 5:
                        return 10000000;
                    case 6:
                        return 10000000;
                }
                break;
            case 4:
                return 0L;
            case 15:
                return 0L;
            case 33: {
                // grows by 40% per level, capped at one trillion
                long price = 100000;
                // Level 0 and level 1 both cost 100000. Each level above 1 adds 40%, cut to a
                // whole number, so level 3 costs 100000 -> 140000 -> 196000.
                for (int i = 1; i < ground_com_level; i++) {
                    price = (long) ((double) price + (((double) price) * 0.4));
                    // Once the price passes one trillion, the loop stops early and returns exactly
                    // the cap.
                    if (price > 1000000000000L) {
                        return 1000000000000L;
                    }
                }
                return price;
            }
            case 34: {
                long price = 100000;
                // Same compounding curve as the ground commander, driven by air_com_level.
                for (int i = 1; i < air_com_level; i++) {
                    price = (long) ((double) price + (((double) price) * 0.4));
                    if (price > 1000000000000L) {
                        return 1000000000000L;
                    }
                }
                return price;
            }
            case 35:
                // This one grows linearly instead of compounding. Level 2 costs 100000 + 2 *
                // 500000 = 1100000.
                return 100000 + (sea_com_level * 5 * 100000);
            case 41: {
                long price = 100000;
                // Same compounding curve again, driven by army_command_center_level.
                for (int i = 1; i < army_command_center_level; i++) {
                    price = (long) ((double) price + (((double) price) * 0.4));
                    if (price > 1000000000000L) {
                        return 1000000000000L;
                    }
                }
                return price;
            }
        }
        return 0L;
    }

    /**
     * Returns the shared list itself, not a copy. Changes made by a caller are seen by every other
     * user and are discarded by the next fillR_D.
     */
    public static ArrayList<ResearchItem> getR_D() {
        return research;
    }

    public static ArrayList<BusinessItem> getBusiness() {
        return businesse;
    }

    public static ArrayList<BusinessItem> getTransportaion() {
        return transportaion;
    }

    /**
     * Matching is exact and case-sensitive, and a null name throws. Unknown names fall back to the
     * Gems image.
     */
    public static int getResourceImage(String resource_name) {
        if (resource_name.equals("Salt"))
            return R.drawable.resources_salt;
        if (resource_name.equals("Iron"))
            return R.drawable.resources_iron;
        if (resource_name.equals("Aluminum"))
            return R.drawable.resources_aluminium;
        if (resource_name.equals("Copper"))
            return R.drawable.resources_copper;
        if (resource_name.equals("Silver"))
            return R.drawable.resources_silver;
        if (resource_name.equals("Oil"))
            return R.drawable.resources_oil;
        if (resource_name.equals("Gold"))
            return R.drawable.resources_gold;
        if (resource_name.equals("Diamonds"))
            return R.drawable.resources_diamonds;
        if (resource_name.equals("Gems"))
            return R.drawable.resources_gems;
        if (resource_name.equals("Platinum"))
            return R.drawable.resource_platinum;
        if (resource_name.equals("Palladium"))
            return R.drawable.resource_palladium;
        if (resource_name.equals("Iridium"))
            return R.drawable.resource_iridium;

        return R.drawable.resources_gems;
    }

    /**
     * These keys must match the resource names used elsewhere exactly. Unknown names give an empty
     * key.
     */
    public static String getKeyByResourceName(String resource_name) {
        if (resource_name.equals("Salt"))
            return "resource_salt";
        if (resource_name.equals("Iron"))
            return "resource_iron";
        if (resource_name.equals("Aluminum"))
            return "resource_aluminum";
        if (resource_name.equals("Copper"))
            return "resource_copper";
        if (resource_name.equals("Silver"))
            return "resource_silver";
        if (resource_name.equals("Oil"))
            return "resource_oil";
        if (resource_name.equals("Gold"))
            return "resource_gold";
        if (resource_name.equals("Diamonds"))
            return "resource_diamonds";
        if (resource_name.equals("Gems"))
            return "resource_gems";
        if (resource_name.equals("Platinum"))
            return "resource_platinum";
        if (resource_name.equals("Palladium"))
            return "resource_palladium";
        if (resource_name.equals("Iridium"))
            return "resource_iridium";

        return "";
    }

    /**
     * The category spellings must match the strings passed to NewsItem exactly. Secretery and any
     * unknown category both use the assistant icon.
     */
    public static int getNewsIcon(String News_name) {
        if (News_name.equals("Economy news"))
            return R.drawable.economynews;
        if (News_name.equals("Attack news"))
            return R.drawable.attacknews;
        if (News_name.equals("Internal effeirs"))
            return R.drawable.internal_effairs;
        if (News_name.equals("Secretery"))
            return R.drawable.assistant;

        return R.drawable.assistant;
    }

    /**
     * Every known category maps to the assistant image. Only an unrecognised name gets the economy
     * image.
     */
    public static int getNewsAssistant(String News_name) {
        if (News_name.equals("Economy news"))
            return R.drawable.assistant;
        if (News_name.equals("Attack news"))
            return R.drawable.assistant;
        if (News_name.equals("Internal effeirs"))
            return R.drawable.assistant;
        if (News_name.equals("Secretery"))
            return R.drawable.assistant;

        return R.drawable.economy;
    }

    public static void fill_news() {

        try {
            // When news is null nothing is built and the method returns quietly.
            if (news != null) {

                // The list is rebuilt from scratch on every call. If anything below throws, the
                // list keeps only the items added before the failure.
                news.clear();


                // Server news is copied first, so it sits above every tip, but only from the sixth
                // entrance on (counter above 5) and only when the list is non-empty.
                if (app_entrance_counter > 5 && news_from_server != null && news_from_server.size() > 0) {

                    for (int i = 0; i < news_from_server.size(); i++) {
                        news.add(news_from_server.get(i));
                    }
                }

                // The tip windows overlap, so one entrance can show several sets. At counter 3 the
                // welcome, company-details and levelling tips all appear. At counter 6 the server
                // news, levelling, security, world-sites and communication items appear. At
                // counter 0 no tip is added.
                if (app_entrance_counter > 0 && app_entrance_counter < 4) {
                    news.add(new NewsItem(0, "Secretery", "Welcome boss!", "Welcome boss!", "", "As a young entrepreneur your overall assets includes 10 taxis + trains, travelling company + mining company and one brilliant secretary :)", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                    news.add(new NewsItem(1, "Secretery", "Start making money!", "Start making money!", "", "Start making money by buying some transportation or business: go to \"Actions\" tab -> \"transportation\" or \"Business\".\n Pass time when your liquid cash turns low to generate revenues", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                    news.add(new NewsItem(2, "Secretery", "World Map", "World Of Tycoons world map!", "", "Click on your company building to switch to Business Tycoon world map!", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                }

                if (app_entrance_counter > 1 && app_entrance_counter < 5) {
                    news.add(new NewsItem(3, "Secretery", "Company details", "Company details", "", "You can watch your company details using the device options button -> \"My company details\". Notice that \"company id\" is your unique company identifier and \"referral code\" is used in case someone referred you to the game", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                    news.add(new NewsItem(3, "Secretery", "Offline earnings", "Offline earnings", "", "When offline your company continue generating income but on slower pace", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                }

                if (app_entrance_counter > 2 && app_entrance_counter < 6) {
                    news.add(new NewsItem(4, "Secretery", "Levelling up!", "Levelling up!", "", "You should always inspire to level up, as new concessions, investments world sites and more will be revealed to you. You can check next level requirements by pressing the device options button -> \"Next level requirements\".", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                }

                if (app_entrance_counter > 3 && app_entrance_counter < 8) {
                    news.add(new NewsItem(5, "Secretery", "Security and attacks!", "Security and attacks!", "", "You can try to initiate attacks on other companies (Foreign tab) for example try to steal money or destroy assets. Successful Attacks can be extremely rewarding, but make sure your assets are secured by buying security or you risk of severe damages!", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                }

                if (app_entrance_counter > 4 && app_entrance_counter < 9) {
                    news.add(new NewsItem(6, "Secretery", "World sites", "World sites", "", "After making an investment you can perform diffrent operations on the world sites like mining for resources, making army experiments playing soccer matches and more. world sites are a very good way to make big money fast.", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                    news.add(new NewsItem(2, "Secretery", "Offline earnings", "Earnings while offline", "", "While offline your company will earn money but at slower pace than while online. Notice you can upgrade your earnings by researching Co CEO", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                }

                if (app_entrance_counter > 5 && app_entrance_counter < 10) {
                    news.add(new NewsItem(7, "Secretery", "Communication", "Communication", "", "Using the \"Communication\" screen you can communicate with other companies. send messages to  other companies by specifying their company id. this is the place to make connections.", Utills.getTimeDate(System.currentTimeMillis(), "date time")));

                }


                // The save-progress reminder needs the counter above 8 and a stored signed_email
                // equal to an empty string.
                if (app_entrance_counter > 8 && getSharedPrefs().getString("signed_email", "").equals("")) {
                    news.add(new NewsItem(8, "Secretery", "Save game progress", "Save game progress", "", "Save your game progress using Google sign in. Sign in via the options -> settings screen", Utills.getTimeDate(System.currentTimeMillis(), "date time")));

                }

                // The stock-exchange hint shows from the stock market level on, until the stored
                // daily_trade_compl count is above zero.
                if (level >= StockMarketMain.LEVEL_FOR_STOCKS_MARKET_TRADE && getSharedPrefs().getInt("daily_trade_compl", 0) <= 0) {
                    news.add(new NewsItem(8, "Secretery", MyApplication.getAppContext().getResources().getString(R.string.wall_street_stock_exchange), MyApplication.getAppContext().getResources().getString(R.string.visit_the) + " " + MyApplication.getAppContext().getResources().getString(R.string.wall_street_stock_exchange) + " world site in New York", "Go to world map and visit " + MyApplication.getAppContext().getResources().getString(R.string.wall_street_stock_exchange) + " where you can perform daily stocks trade!", "", Utills.getTimeDate(System.currentTimeMillis(), "date time")));

                }

                // getNews() returns this same news list, so these flag items land in the same list
                // as the tips above them.
                if (is_attacked)
                    getNews().add(new NewsItem(100, "Attack news", "We have been attacked!", "We have been attacked!", "", "Check the foreign attack for details!", Utills.getTimeDate(System.currentTimeMillis(), "date time")));


                if (is_resources_prices_updated)
                    getNews().add(new NewsItem(101, "Economy news", "Resources prices updated", "Resources prices updated", "", "Natural resources prices have changed, check the resources market for more details", Utills.getTimeDate(System.currentTimeMillis(), "date time")));


                if (is_have_new_messages)
                    getNews().add(new NewsItem(102, "Secretery", "New message!", "New message!", "", "You have received new message! check the \"Communication\" for details", Utills.getTimeDate(System.currentTimeMillis(), "date time")));


                // The properties revenue reminder needs level 5 or more and some pending revenue
                // across properties.
                if (level >= 5) {
                    if (PropertiesManager.getInstance().getTotalPendingRevs() > 0) {
                        news.add(new NewsItem(8, "Secretery", "Claim properties revenues", "Claim properties revenues", "", "You have pending revenues in your properties screen go claim them", Utills.getTimeDate(System.currentTimeMillis(), "date time")));

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This is the live shared list that fill_news() rebuilds in place.
     */
    public static ArrayList<NewsItem> getNews() {


        return news;

    }

    public static void fillConcessions() {

        try {

            if (Concessions != null) {

                // Clearing first lets this method be called again after a level change or a new
                // special flag without leaving duplicates.
                Concessions.clear();

                Concessions.add(new ConcessionItem("Ground Transport", 25000, "", 1, 1, MyApplication.getAppContext().getResources().getString(R.string.ground_transport)));

                Concessions.add(new ConcessionItem("Commerce", 30000, "", 1, 1, MyApplication.getAppContext().getResources().getString(R.string.commerce)));

                Concessions.add(new ConcessionItem("Leisure", 75000, "", 1, 1, MyApplication.getAppContext().getResources().getString(R.string.leisure)));

                // The special concessions do not depend on level. Each appears only while its
                // stored flag is true.
                if (getSharedPrefs().getBoolean(SpecialItmesManager.CULINARIA_CONCESSION_KEY, false))
                    Concessions.add(new ConcessionItem("Culinaria", 5000000, "", 1, 4, "Culinaria"));

                if (getSharedPrefs().getBoolean(SpecialItmesManager.HEALTH_FITNESS_CONCESSION_KEY, false))
                    Concessions.add(new ConcessionItem("Health And fitness", 10000000, "", 1, 5, "Health & fitness concession"));

                if (getSharedPrefs().getBoolean(SpecialItmesManager.ENTERTAINMENT_KEY, false))
                    Concessions.add(new ConcessionItem("Entertainment and fun", 15000000, "", 1, 5, "Entertainment and fun"));

                if (getSharedPrefs().getBoolean(SpecialItmesManager.GAMBLING_KEY, false))
                    Concessions.add(new ConcessionItem("Gambling", 1000000000, "", 1, 5, "Entertainment and fun"));

                // The level blocks add to each other. Level 4 gets the base three, the level 2, 3
                // and 4 pairs, and any flagged specials, in that order.
                if (level >= 2) {
                    Concessions.add(new ConcessionItem("Air Lines", 150000, "", 1, 2, MyApplication.getAppContext().getResources().getString(R.string.air_lines)));

                    Concessions.add(new ConcessionItem("Sea Lines", 400000, "", 3, 2, MyApplication.getAppContext().getResources().getString(R.string.sea_lines)));
                }
                if (level >= 3) {

                    Concessions.add(new ConcessionItem("Real Estate", 800000, "", 1, 3, MyApplication.getAppContext().getResources().getString(R.string.real_estate)));

                    Concessions.add(new ConcessionItem("War Industry", 1000000, "", 1, 3, MyApplication.getAppContext().getResources().getString(R.string.war_industry)));
                }

                if (level >= 4) {

                    Concessions.add(new ConcessionItem("Space", 2000000, "", 1, 4, MyApplication.getAppContext().getResources().getString(R.string.space)));

                    Concessions.add(new ConcessionItem("Robotics", 5000000, "", 1, 4, MyApplication.getAppContext().getResources().getString(R.string.robotics)));

                }

                if (level >= 5) {

                    Concessions.add(new ConcessionItem("Nuclear", 10000000, "", 1, 5, MyApplication.getAppContext().getResources().getString(R.string.nuclear)));

                    Concessions.add(new ConcessionItem("Advanced war", 50000000, "", 1, 5, MyApplication.getAppContext().getResources().getString(R.string.advanced_war)));
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Matching is exact and case-sensitive. Any other name gets the generic next-business image.
     */
    public static int getConcessionImage(String concession_name) {

        if (concession_name.equals("Ground Transport"))
            return R.drawable.concession_ground_transport;
        if (concession_name.equals("Commerce"))
            return R.drawable.concession_commerce;
        if (concession_name.equals("Leisure"))
            return R.drawable.concession_leisure;
        if (concession_name.equals("Air Lines"))
            return R.drawable.concession_airlines;
        if (concession_name.equals("Sea Lines"))
            return R.drawable.concession_sea_lines;
        if (concession_name.equals("Real Estate"))
            return R.drawable.concession_real_estate;
        if (concession_name.equals("War Industry"))
            return R.drawable.concession_war_industry;
        if (concession_name.equals("Space"))
            return R.drawable.concession_space;
        if (concession_name.equals("Robotics"))
            return R.drawable.concession_robotics;
        if (concession_name.equals("Nuclear"))
            return R.drawable.concession_nuclear;
        // Advanced war reuses the War Industry image.
        if (concession_name.equals("Advanced war"))
            return R.drawable.concession_war_industry;
        if (concession_name.equals("Culinaria"))
            return R.drawable.culinaria;
        if (concession_name.equals("Health And fitness"))
            return R.drawable.health_fitness;
        if (concession_name.equals("Entertainment and fun"))
            return R.drawable.sp_entertanment;
        if (concession_name.equals("Gambling"))
            return R.drawable.sp_gambling;


        return R.drawable.next_business_tycoon;
    }

    /**
     * This is the live shared list, not a copy. A later fillConcessions() clears and refills it
     * under any holder.
     */
    public static ArrayList<ConcessionItem> getConcessions() {

        return Concessions;


    }

    /**
     * Only the eleven regular concessions have a key. The four special ones, and any unknown name,
     * fall through to an empty key.
     */
    public static String getKeyByConcessionName(String concession_name) {

        if (concession_name.equals("Ground Transport"))
            return "is_have_ground_lines_concession";
        if (concession_name.equals("Commerce"))
            return "is_have_commerce_concession";
        if (concession_name.equals("Leisure"))
            return "is_have_lesure_concession";
        if (concession_name.equals("Air Lines"))
            return "is_have_air_transportaion_concession";
        if (concession_name.equals("Sea Lines"))
            return "is_have_sea_concession";
        if (concession_name.equals("Real Estate"))
            return "is_have_real_estate_concession";
        if (concession_name.equals("War Industry"))
            return "is_have_war_concession";
        if (concession_name.equals("Space"))
            return "is_have_space_concession";
        if (concession_name.equals("Robotics"))
            return "is_have_robotics_concession";
        if (concession_name.equals("Nuclear"))
            return "is_have_nuclear_concession";
        if (concession_name.equals("Advanced war"))
            return "is_have_advances_war_concession";


        return "";
    }

    public static void fillAttack() {
        try {
            if (attack_list != null) {
                // Entries are appended without clearing, so each call adds another full set of
                // nine.
                attack_list.add(new AttackUnit("Destroy Transport", 0, 2, 150, 0, 0));
                attack_list.add(new AttackUnit("Destroy Business", 1, 1, 100, 0, 0));
                attack_list.add(new AttackUnit("Destroy Resources", 2, 2, 200, 0, 0));
                attack_list.add(new AttackUnit("Hacking", 3, 1, 100, 0, 0));
                attack_list.add(new AttackUnit("Spying", 4, 1, 100, 0, 0));
                attack_list.add(new AttackUnit("Steal Money", 6, 1, 0, 1, 2));
                attack_list.add(new AttackUnit("Steal Resources", 7, 0, 100, 1, 2));
                attack_list.add(new AttackUnit("Steal Transport", 8, 0, 100, 1, 2));
                attack_list.add(new AttackUnit("Combined security attack", 10, 1, 0, 1, 2));

            }
        } catch (Exception e) {

        }
    }

    /**
     * This is the live shared list, so changes made by callers are seen everywhere.
     */
    public static ArrayList<AttackUnit> GetAttack() {

        return attack_list;
    }

    /**
     * Rebuilds world_sites from scratch. Display strings are read from the application context's
     * resources at call time, so they follow the locale in effect then. Calling again after a
     * configuration change reloads them. Repeated calls do not duplicate entries, because the list
     * is cleared first.
     */
    public static void FillWorldSites()
    {
        try
        {
            // A null list is skipped silently. Nothing is added, nothing is thrown, and the caller
            // gets no signal.
            if(world_sites!=null)
            {
                // Clearing first means the list ends up holding exactly the entries below, in this
                // order. List position is insertion order and differs from the fourth argument.
                // For example, positions 0, 1 and 2 carry 5, 7 and 2.
                world_sites.clear();
                // No two entries share the fourth argument. Values in use are 0 to 5, 7 to 16, 18
                // to 31, 38, 39, 50, 51 and 100 to 118, so 6, 17, 32 to 37 and 40 to 49 are free.
                world_sites.add(new WorldSiteItem(36.114647,-115.172813,"Las Vegas (Site)",5,1,50000,0,true,"Bet in Las Vegas",3, MyApplication.getAppContext().getResources().getString(R.string.las_vegas),MyApplication.getAppContext().getResources().getString(R.string.las_vegas_desc)));
                world_sites.add(new WorldSiteItem(51.503186,-0.119519,"London Eye (Site)",7,1,100000,0,true,"Provide London Eye ride services",3,MyApplication.getAppContext().getResources().getString(R.string.london_eye),MyApplication.getAppContext().getResources().getString(R.string.london_eye_desc)));


                // Every non-bank, non-country entry from here on passes 100000 in the sixth
                // position, except the three added after the banks, which pass 50000 like Las
                // Vegas.
                world_sites.add(new WorldSiteItem(31.494456,35.395733,"Dead Sea (Site)",2,1,100000,0,true,"Search resources in the dead sea",1,MyApplication.getAppContext().getResources().getString(R.string.dead_sea),MyApplication.getAppContext().getResources().getString(R.string.dead_sea_desc)));
                world_sites.add(new WorldSiteItem(27.175015,78.042155,"Taj Mahal (Site)",12,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.taj_mahal),MyApplication.getAppContext().getResources().getString(R.string.taj_mahal_desc)));
                world_sites.add(new WorldSiteItem(22.5658,88.339382,"Eden Gardens (Site)",15,1,100000,0,true,"Bet on Cricket games",0,MyApplication.getAppContext().getResources().getString(R.string.eden_gardens),MyApplication.getAppContext().getResources().getString(R.string.eden_gardens_desc)));
                world_sites.add(new WorldSiteItem(42.759167,-71.976103,"NBA (Site)",16,1,100000,0,true,"Bet on NBA games",0,MyApplication.getAppContext().getResources().getString(R.string.nba),MyApplication.getAppContext().getResources().getString(R.string.nba_desc)));


                world_sites.add(new WorldSiteItem(-23.7054236,-70.41778959,"Escondida Mine (Site)",1,1,100000,0,true,"Search for mattles resources",1,MyApplication.getAppContext().getResources().getString(R.string.escondida_mone),MyApplication.getAppContext().getResources().getString(R.string.escondida_mone_desc)));
                world_sites.add(new WorldSiteItem(48.85837,2.294481,"Eiffel tower (Site)",8,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.eifferl_tower),MyApplication.getAppContext().getResources().getString(R.string.eifferl_tower_desc)));
                world_sites.add(new WorldSiteItem(30.063994,31.338295,"Pyramids (Site)",9,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.pyramids),MyApplication.getAppContext().getResources().getString(R.string.pyramids_desc)));
                world_sites.add(new WorldSiteItem(37.608277,107.59407,"Chinese great wall (Site)",11,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.chinese_great_wall),MyApplication.getAppContext().getResources().getString(R.string.chinese_great_wall_desc)));
                world_sites.add(new WorldSiteItem(-13.163587,-72.545861,"Machu picchu (Site)",13,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.machu_picchu),MyApplication.getAppContext().getResources().getString(R.string.machu_picchu_desc)));
                world_sites.add(new WorldSiteItem(25.180223,55.223159,"Burj al arab (Site)",14,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.burj_al_arab),MyApplication.getAppContext().getResources().getString(R.string.burj_al_arab_desc)));


                // The blocks separated by blank lines step the fifth argument through 1, 2, 3, 4,
                // 5, 6 and 7. From here it is 2.
                world_sites.add(new WorldSiteItem(-4.052778,137.115833,"Grasberg mine (Site)",18,2,100000,0,true,"Search for silver and gold",1,MyApplication.getAppContext().getResources().getString(R.string.grasberg_mine),MyApplication.getAppContext().getResources().getString(R.string.grasberg_mine_desc)));
                world_sites.add(new WorldSiteItem(5.101485,-67.63177,"Orinoco Belt (Site)",4,2,100000,0,true,"Mine for resources in the Orinoco Belt",1,MyApplication.getAppContext().getResources().getString(R.string.orinoco_belt),MyApplication.getAppContext().getResources().getString(R.string.orinoco_belt_desc)));
                world_sites.add(new WorldSiteItem(41.3804851,2.1215902,"Camp Nou (Site)",3,2,100000,0,true,"Play soccer matches",4,MyApplication.getAppContext().getResources().getString(R.string.camp_nou),MyApplication.getAppContext().getResources().getString(R.string.camp_nou_desc)));
                world_sites.add(new WorldSiteItem(-22.912109,-43.230156,"Maracana (Site)",20,2,100000,0,true,"Play soccer matches",4,MyApplication.getAppContext().getResources().getString(R.string.maracana),MyApplication.getAppContext().getResources().getString(R.string.maracana_desc)));


                world_sites.add(new WorldSiteItem(-21.308333,25.369444,"Orapa (Site)",19,3,100000,0,true,"Diamonds and gems search",1,MyApplication.getAppContext().getResources().getString(R.string.orapa),MyApplication.getAppContext().getResources().getString(R.string.orapa_desc)));
                world_sites.add(new WorldSiteItem(48.567222,45.777778,"Kapustin yar (Site)",10,3,100000,0,true,"Perform top secred military experiments",5,MyApplication.getAppContext().getResources().getString(R.string.kapustin_yar),MyApplication.getAppContext().getResources().getString(R.string.kapustin_yar_desc)));


                world_sites.add(new WorldSiteItem(36.2048,137.2529,"Robotics center (Site)",21,4,100000,0,true,"Perform advanced robotics experiments",2,MyApplication.getAppContext().getResources().getString(R.string.robotics_center),MyApplication.getAppContext().getResources().getString(R.string.robotics_center_desc)));


                world_sites.add(new WorldSiteItem(37.245265,-115.803418,"Area 51 (Site)",0,5,100000,0,true,"Perform top secred military experiments",5,MyApplication.getAppContext().getResources().getString(R.string.area_51),MyApplication.getAppContext().getResources().getString(R.string.area_51_desc)));


                world_sites.add(new WorldSiteItem(43.82092,-79.404623,"Shouldice hospital (Site)",22,6,100000,0,true,"Research of new cures",6,MyApplication.getAppContext().getResources().getString(R.string.shouldince_hispital),MyApplication.getAppContext().getResources().getString(R.string.shouldince_hispital_desc)));


                world_sites.add(new WorldSiteItem(28.590303,-80.659333,"Kennedy space center (Site)",23,7,100000,0,true,"space and new planets research",6,MyApplication.getAppContext().getResources().getString(R.string.kennedy_space_center),MyApplication.getAppContext().getResources().getString(R.string.kennedy_space_center_desc)));


                // These two sit outside that grouping. They pass 2 and 4 in the fifth position and
                // 10 and 11 in the tenth. Their second string resource is not a *_desc key.
                world_sites.add(new WorldSiteItem(40.706005,-74.008827,"Wall Street Stock Exchange (Site)",38,2,100000,0,true,"rade stocks in NYSE stock exchange",10,MyApplication.getAppContext().getResources().getString(R.string.wall_street_stock_exchange),MyApplication.getAppContext().getResources().getString(R.string.trade_stocks_in_stock_exchange)));
                world_sites.add(new WorldSiteItem(35.1657,129.1314,"World Business Center (Site)",39,4,100000,0,true,"compete in business challenges",11,MyApplication.getAppContext().getResources().getString(R.string.world_business_center),MyApplication.getAppContext().getResources().getString(R.string.compete_in_business_challenges)));


                // Country entries: placed at the shared country coordinates, ids from 100 upwards
                world_sites.add(new WorldSiteItem(WorldSiteItem.USA_CORD.latitude,WorldSiteItem.USA_CORD.longitude,"USAcou",100,0,0,0,false,"USA",7, MyApplication.getAppContext().getResources().getString(R.string.usa),MyApplication.getAppContext().getResources().getString(R.string.usa)));
                // Each country entry, like the USA one, passes 0, 0, 0, false and 7. It uses the
                // same string resource for both display strings, so name and description are
                // identical.
                world_sites.add(new WorldSiteItem(WorldSiteItem.ARGENTINA_CORD.latitude,WorldSiteItem.ARGENTINA_CORD.longitude,"ARGENTINAcou",101,0,0,0,false, "ARGENTINA",7,MyApplication.getAppContext().getResources().getString(R.string.argentina),MyApplication.getAppContext().getResources().getString(R.string.argentina)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.AUSTRALIA_CORD.latitude,WorldSiteItem.AUSTRALIA_CORD.longitude,"AUSTRALIAcou",102,0,0,0,false, "AUSTRALIA",7,MyApplication.getAppContext().getResources().getString(R.string.australia),MyApplication.getAppContext().getResources().getString(R.string.australia)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.BRAZIL_CORD.latitude,WorldSiteItem.BRAZIL_CORD.longitude,"BRAZILcou",103,0,0,0,false, "BRAZIL",7,MyApplication.getAppContext().getResources().getString(R.string.brazil),MyApplication.getAppContext().getResources().getString(R.string.brazil)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.CHINA_CORD.latitude,WorldSiteItem.CHINA_CORD.longitude,"CHINAcou",104,0,0,0,false, "CHINA",7,MyApplication.getAppContext().getResources().getString(R.string.china),MyApplication.getAppContext().getResources().getString(R.string.china)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.CANADA_CORD.latitude,WorldSiteItem.CANADA_CORD.longitude,"CANADAcou",105,0,0,0,false, "CANADA",7,MyApplication.getAppContext().getResources().getString(R.string.canada),MyApplication.getAppContext().getResources().getString(R.string.canada)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.FRANCE_CORD.latitude,WorldSiteItem.FRANCE_CORD.longitude,"FRANCEcou",106,0,0,0,false, "FRANCE",7,MyApplication.getAppContext().getResources().getString(R.string.france),MyApplication.getAppContext().getResources().getString(R.string.france)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.GERMANY_CORD.latitude,WorldSiteItem.GERMANY_CORD.longitude,"GERMANYcou",107,0,0,0,false, "GERMANY",7,MyApplication.getAppContext().getResources().getString(R.string.germany),MyApplication.getAppContext().getResources().getString(R.string.germany)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.INDIA_CORD.latitude,WorldSiteItem.INDIA_CORD.longitude,"INDIAcou",108,0,0,0,false, "INDIA",7,MyApplication.getAppContext().getResources().getString(R.string.india),MyApplication.getAppContext().getResources().getString(R.string.india)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.INDONESIA_CORD.latitude,WorldSiteItem.INDONESIA_CORD.longitude,"INDONESIAcou",109,0,0,0,false, "INDONESIA",7,MyApplication.getAppContext().getResources().getString(R.string.indonesia),MyApplication.getAppContext().getResources().getString(R.string.indonesia)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.ITALY_CORD.latitude,WorldSiteItem.ITALY_CORD.longitude,"ITALYcou",110,0,0,0,false, "ITALY",7,MyApplication.getAppContext().getResources().getString(R.string.italy),MyApplication.getAppContext().getResources().getString(R.string.italy)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.JAPAN_CORD.latitude,WorldSiteItem.JAPAN_CORD.longitude,"JAPANcou",111,0,0,0,false, "JAPAN",7,MyApplication.getAppContext().getResources().getString(R.string.japan),MyApplication.getAppContext().getResources().getString(R.string.japan)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.KOREA_CORD.latitude,WorldSiteItem.KOREA_CORD.longitude,"KOREAcou",112,0,0,0,false, "KOREA",7,MyApplication.getAppContext().getResources().getString(R.string.korea),MyApplication.getAppContext().getResources().getString(R.string.korea)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.MEXICO_CORD.latitude,WorldSiteItem.MEXICO_CORD.longitude,"MEXICOcou",113,0,0,0,false, "MEXICO",7,MyApplication.getAppContext().getResources().getString(R.string.mexico),MyApplication.getAppContext().getResources().getString(R.string.mexico)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.RUSSIA_CORD.latitude,WorldSiteItem.RUSSIA_CORD.longitude,"RUSSIAcou",114,0,0,0,false, "RUSSIA",7,MyApplication.getAppContext().getResources().getString(R.string.russia),MyApplication.getAppContext().getResources().getString(R.string.russia)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.SAUDI_ARABIA_CORD.latitude,WorldSiteItem.SAUDI_ARABIA_CORD.longitude,"SAUDI ARABIAcou",115,0,0,0,false, "SAUDI ARABIA",7,MyApplication.getAppContext().getResources().getString(R.string.saudi_arabia),MyApplication.getAppContext().getResources().getString(R.string.saudi_arabia)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.SOUTH_AFRICA_CORD.latitude,WorldSiteItem.SOUTH_AFRICA_CORD.longitude,"SOUTH AFRICAcou",116,0,0,0,false, "SOUTH AFRICA",7,MyApplication.getAppContext().getResources().getString(R.string.south_africa),MyApplication.getAppContext().getResources().getString(R.string.south_africa)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.TURKEY_CORD.latitude,WorldSiteItem.TURKEY_CORD.longitude,"TURKEYcou",117,0,0,0,false, "TURKEY",7,MyApplication.getAppContext().getResources().getString(R.string.turkey),MyApplication.getAppContext().getResources().getString(R.string.turkey)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.UNITED_KINGDOM_CORD.latitude,WorldSiteItem.UNITED_KINGDOM_CORD.longitude,"UNITED KINGDOMcou",118,0,0,0,false, "UNITED KINGDOM",7,MyApplication.getAppContext().getResources().getString(R.string.united_kingdom),MyApplication.getAppContext().getResources().getString(R.string.united_kingdom)));

                // The banks use 24 to 28 in the fourth position. Like the countries, they pass 0,
                // 0, 0 and false, and all share 8 in the tenth position.
                world_sites.add(new WorldSiteItem(37.9042,115.407396,"Industrial and Commercial Bank of China (Site)",24,0,0,0,false,"Take loans and make investments",8,MyApplication.getAppContext().getResources().getString(R.string.industrial_and_commercial_bank_of_china),MyApplication.getAppContext().getResources().getString(R.string.industrial_and_commercial_bank_of_china_desc)));
                world_sites.add(new WorldSiteItem(43.7558,-73.9754,"JPMorgan Chase (Site)",25,0,0,0,false,"Take loans and make investments",8,MyApplication.getAppContext().getResources().getString(R.string.jp_morgan_chase),MyApplication.getAppContext().getResources().getString(R.string.jp_morgan_chase_desc)));
                world_sites.add(new WorldSiteItem(50.905446,-0.017381,"HSBC bank (Site)",26,0,0,0,false,"Take loadns and make investments",8,MyApplication.getAppContext().getResources().getString(R.string.hsbc_bank),MyApplication.getAppContext().getResources().getString(R.string.hsbc_bank_desc)));
                world_sites.add(new WorldSiteItem(45.871486,1.337131,"BNP Paribas bank (Site)",27,0,0,0,false,"Take loans and make investments",8,MyApplication.getAppContext().getResources().getString(R.string.bnb_paribas_bank),MyApplication.getAppContext().getResources().getString(R.string.bnb_paribas_bank_desc)));
                world_sites.add(new WorldSiteItem(36.694003,139.753595,"Mitsubishi UFJ Financial Group (Site)",28,0,0,0,false,"Take loans and make investments",8,MyApplication.getAppContext().getResources().getString(R.string.mitsubishi_ufj_financial_group),MyApplication.getAppContext().getResources().getString(R.string.mitsubishi_ufj_financial_group_desc)));

                // These three return to the 1, 50000, 0, true pattern of the Las Vegas entry, with
                // 0 in the tenth position.
                world_sites.add(new WorldSiteItem(22.1904,113.5461,"se macau casino (Site)",29,1,50000,0,true,"Bet in Macau casino",0,MyApplication.getAppContext().getResources().getString(R.string.se_mecau_casino),MyApplication.getAppContext().getResources().getString(R.string.se_mecau_casino_desc)));
                world_sites.add(new WorldSiteItem(38.2527,-85.764771,"churchill downs horse racing (Site)",30,1,50000,0,true,"Bet on horse racing",0,MyApplication.getAppContext().getResources().getString(R.string.churchill_downs_horse_racing),MyApplication.getAppContext().getResources().getString(R.string.churchill_downs_horse_racing_desc)));
                world_sites.add(new WorldSiteItem(45.504,-73.527,"montreal grand prix (Site)",31,1,50000,0,true,"Bet on formula 1 races",0,MyApplication.getAppContext().getResources().getString(R.string.montreal_grand_prix),MyApplication.getAppContext().getResources().getString(R.string.montreal_grand_prix_desc)));

                // These two jump to 50 and 51 in the fourth position and pass 9, 0, 0, true and
                // 12. Their labels carry no "(Site)" suffix, unlike every other non-country entry.
                world_sites.add(new WorldSiteItem(42.99021,-73.61684,"Omnicom Group United States",50,9,0,0,true,"Run celebrities and social media campaigns",12,MyApplication.getAppContext().getResources().getString(R.string.omnicom_group),MyApplication.getAppContext().getResources().getString(R.string.omnicom_group_desc)));

                world_sites.add(new WorldSiteItem(40.8274,-75.98213,"American Broadcasting Company",51,9,0,0,true,"Run localized campaigns",12,MyApplication.getAppContext().getResources().getString(R.string.american_broadcasting),MyApplication.getAppContext().getResources().getString(R.string.american_broadcasting_desc)));
            }
        }
        catch (Exception e)
        {
            // The exception is printed and the method returns normally. Any failure in a resource
            // lookup or constructor keeps the entries added before it and drops the rest, and the
            // caller is not told.
            e.printStackTrace();
        }
    }

        public static WorldSiteItem getWorldSiteByName(String name){
            if (world_sites==null)
                return null;
            // Linear scan, so the first entry with an equal name is returned when names repeat.
            for (WorldSiteItem item : world_sites)
                if (item.name.equals(name))
                    return item;

            return null;
        }

        public static WorldSiteItem getStreetViewWorldSiteByName(String name){
            // only these sites are looked up, matched by name prefix
            boolean cont = name.equals("se macau casino")||name.equals("churchill downs horse racing")||
                    name.equals("montreal grand prix")||name.equals("Las Vegas")
                    ||name.equals("London Eye")
                    ||name.equals("Dead Sea")
                    ||name.equals("Taj Mahal")
                    ||name.equals("Escondida Mine")
                    ||name.equals("Eiffel tower")
                    ||name.equals("Machu picchu")
                    ||name.equals("Camp Nou")
                    ||name.equals("Shouldice hospital");

            // The exact-match check runs before the list check, so a name outside the set returns
            // null even when world_sites holds a matching entry.
            if (!cont||world_sites==null)
                return null;


            // The first entry whose name starts with the given name wins, so list order decides
            // the result when several entries share that prefix. For example, "Dead Sea" also
            // matches an entry named "Dead Sea" followed by more text.
            for(int i=0;i<world_sites.size();i++)
                if(world_sites.get(i).name.startsWith(name))
                    return world_sites.get(i);

            return null;
        }

        /**
         * This loop has no null check on world_sites the way getWorldSiteByName has. world_sites
         * must already be assigned, or the call throws NullPointerException.
         */
        public static WorldSiteItem getCountryByNume(String name){
            for(int i=0;i<world_sites.size();i++)
                if(world_sites.get(i).name.equals(name))
                    return world_sites.get(i);

                return null;
        }

        /**
         * Expects upper-case country names. A lower-case "usa" or any unlisted name still ends at
         * the fallback below.
         */
        public static int getCountryIconByName(String name){


                if(name.equals(("USA")))
                    return R.drawable.countries_usa;
                else
                if(name.equals("ARGENTINA"))
                    return R.drawable.countries_argentina;
                else
                if(name.equals("AUSTRALIA"))
                    return R.drawable.countries_austraila;
                else
                if(name.equals("BRAZIL"))
                    return R.drawable.countries_brazil;
                else
                if(name.equals("CHINA"))
                    return R.drawable.countreis_china;
                else
                if(name.equals("CANADA"))
                    return R.drawable.countries_canada;
                else
                if(name.equals("FRANCE"))
                    return R.drawable.countries_france;
                else
                if(name.equals("GERMANY"))
                    return R.drawable.countries_germany;
                else
                if(name.equals("INDIA"))
                    return R.drawable.countries_india;
                else
                if(name.equals("INDONESIA"))
                    return  R.drawable.countries_indonesia;
                else
                if(name.equals("ITALY"))
                    return R.drawable.countries_italy;
                else
                if(name.equals("JAPAN"))
                    return R.drawable.countries_japan;
                else
                if(name.equals("KOREA"))
                    return R.drawable.countries_korea;
                else
                if(name.equals("MEXICO"))
                    return R.drawable.countries_mexico;
                else
                if(name.equals("RUSSIA"))
                    return R.drawable.countries_russia;
                else
                if(name.equals("SAUDI ARABIA"))
                    return R.drawable.countries_saudi_arabia;
                else
                if(name.equals("SOUTH AFRICA"))
                    return R.drawable.countries_south_africa;
                else
                if(name.equals("TURKEY"))
                    return R.drawable.countries_turkey;
                else
                if(name.equals ("UNITED KINGDOM"))
                    return R.drawable.countries_great_britain;

            // Unknown names get the USA flag, so a caller cannot tell an unmatched name from
            // "USA".
            return R.drawable.countries_usa;
        }

        /**
         * Returns the stored list itself, so callers that add or remove entries change what every
         * lookup in this class sees. The result is null while the list is unset.
         */
        public static ArrayList<WorldSiteItem> getWorldSites(){
            return world_sites;
        }

        /**
         * The strings returned here label buttons, so they are display text, not keys. Sites not
         * listed, such as the banks and shops, get "Go!".
         */
        public static String getButtonTextBySite(String type){
            if (type.equals("Las Vegas")||type.equals("NBA")||type.equals("Eden Gardens")
                    ||type.equals("se macau casino")||type.equals("churchill downs horse racing")
                    ||type.equals("montreal grand prix"))
                return "Bet";

            if (type.equals("London Eye")||type.equals("Taj Mahal")||type.equals("Eiffel tower")
                    ||type.equals("Pyramids")||type.equals("Chinese great wall")
                    ||type.equals("Machu picchu")||type.equals("Burj al arab")||type.equals("Chinese great wall")
                    ||type.equals("Machu picchu"))
                return "Arrange";

            if (type.equals("Escondida Mine")||type.equals("Dead Sea")||type.equals("Grasberg mine")
                    ||type.equals("Orinoco Belt")||type.equals("Orapa"))
                return "Search";

            if (type.equals("Camp Nou")||type.equals("Maracana"))
                return "Play";

            if (type.equals("Kapustin yar")||type.equals("Robotics center")||type.equals("Area 51"))
                return "Experiment";

            if (type.equals("Kennedy space center"))
                return "Launch";

            if (type.equals("Shouldice hospital"))
                return "Research";

            if (type.equals("Wall Street Stock Exchange"))
                return "Trade";

            if (type.equals("World Business Center"))
                return "Enter";

            return "Go!";
        }

     /**
      * Betting sites and "World Business Center" have no branch here and get "actions", although
      * getButtonTextBySite gives them "Bet" and "Enter".
      */
     public static String getWorldSiteFuncion(String site){

         if(site.equals("London Eye")||site.equals("Taj Mahal")||site.equals("Eiffel tower")
                 ||site.equals("Pyramids")||site.equals("Chinese great wall")
                 ||site.equals("Machu picchu")||site.equals("Burj al arab")||site.equals("Chinese great wall")
                 ||site.equals("Machu picchu"))
             return "Tours";

         if(site.equals("Escondida Mine")||site.equals("Dead Sea")||site.equals("Grasberg mine")
                 ||site.equals("Orinoco Belt")||site.equals("Orapa"))
             return "SEARCHES";

         if(site.equals("Camp Nou")||site.equals("Maracana"))
             return "Matches";

         if(site.equals("Kapustin yar")||site.equals("Robotics center")||site.equals("Area 51"))
             return "Experiments";

         if(site.equals("Kennedy space center"))
             return "Launches";

         if (site.equals("Shouldice hospital"))
             return "Researches";

         if(site.equals("Wall Street Stock Exchange"))
             return "Trades";

         return "actions";
     }

     /**
      * This uses the same grouping as getButtonTextBySite, with progressive wording. The fallback
      * "Go!" equals that method's fallback.
      */
     public static String getActionDescBySite(String site){
         if(site.equals("Las Vegas")||site.equals("NBA")||site.equals("Eden Gardens")
                 ||site.equals("se macau casino")||site.equals("churchill downs horse racing")
                 ||site.equals("montreal grand prix"))
             return "Bet!";

         if(site.equals("London Eye")||site.equals("Taj Mahal")||site.equals("Eiffel tower")
                 ||site.equals("Pyramids")||site.equals("Chinese great wall")
                 ||site.equals("Machu picchu")||site.equals("Burj al arab")||site.equals("Chinese great wall")
                 ||site.equals("Machu picchu"))
             return "Arranging...";

         if (site.equals("Escondida Mine")||site.equals("Dead Sea")||site.equals("Grasberg mine")
                 ||site.equals("Orinoco Belt")||site.equals("Orapa"))
             return "Searching";

         if(site.equals("Camp Nou")||site.equals("Maracana"))
             return "Playing";

         if (site.equals("Kapustin yar")||site.equals("Robotics center")||site.equals("Area 51"))
             return "Experimenting";

         if (site.equals("Kennedy space center"))
             return "Performing Launch";

         if (site.equals("Shouldice hospital"))
             return "Researching";

         if (site.equals("Wall Street Stock Exchange"))
             return "Trading";

         if (site.equals("World Business Center"))
             return "Entering";

         return "Go!";
     }

     /**
      * The first matching branch returns, so only the first check for a name has any effect. Any
      * name without a branch, including typos, shows the next_business_tycoon image.
      */
     public static int getSiteImageByType(String iconName){
        if (iconName.equals("Las Vegas"))
             return R.drawable.las_vegas;
        if (iconName.equals("London Eye"))
             return R.drawable.london_eye;
        if (iconName.equals("Area 51"))
             return R.drawable.world_sites_area51;
        if (iconName.equals("Dead Sea"))
             return R.drawable.world_sites_dead_sea;
        if (iconName.equals("Orinoco Belt"))
             return R.drawable.world_sites_orionco_belt;
        if (iconName.equals("Camp Nou"))
                return R.drawable.world_sites_camp_nou;
        if (iconName.equals("Taj Mahal"))
             return R.drawable.world_sites_taj_mahal;
        if (iconName.equals("Eden Gardens"))
                return R.drawable.world_sites_eden_cricket;
        if (iconName.equals("NBA"))
             return R.drawable.world_sites_nba;
        if (iconName.equals("Escondida Mine"))
             return R.drawable.world_sites_copper_mine;
        if (iconName.equals("Eiffel tower"))
             return R.drawable.world_sites_eiffell;
        if (iconName.equals("Pyramids"))
             return R.drawable.world_sites_pyramids;
        if (iconName.equals("Chinese great wall"))
             return R.drawable.world_sites_great_wall;
        if (iconName.equals("Machu picchu"))
             return R.drawable.world_sites_machu_pichu;
        if (iconName.equals("Burj al arab"))
             return R.drawable.world_sites_burj_el_arab;
        if (iconName.equals("Grasberg mine"))
             return R.drawable.world_sites_grasberg;
        if (iconName.equals("Orinoco Belt"))
             return R.drawable.world_sites_orionco_belt;
        if (iconName.equals("Camp Nou"))
             return R.drawable.world_sites_camp_nou;
        if (iconName.equals("Maracana"))
             return R.drawable.world_sites_maracana;
        if (iconName.equals("Orapa"))
             return R.drawable.world_sites_orapa;
        if (iconName.equals("Kapustin yar"))
             return R.drawable.world_sites_kapustin;
        if (iconName.equals("Robotics center"))
             return R.drawable.world_sites_japan_robotics;
        if (iconName.equals("Robotics center"))
             return R.drawable.world_sites_japan_robotics;
        if (iconName.equals("Kennedy space center"))
             return R.drawable.world_sites_keneddy_space;
        if (iconName.equals("Shouldice hospital"))
             return R.drawable.shouldice_hospital_600_250;
        if (iconName.equals("Wall Street Stock Exchange"))
         return R.drawable.world_sites_wall_street;
        if (iconName.equals("World Business Center"))
             return R.drawable.busines_center_600_250;
        if (iconName.equals("Industrial and Commercial Bank of China"))
             return R.drawable.world_sites_icbc_bank;
        if (iconName.equals("JPMorgan Chase"))
             return R.drawable.world_sites_jpmorgan;
        if (iconName.equals("HSBC bank"))
             return R.drawable.world_sites_hsbc;
        if (iconName.equals("BNP Paribas bank"))
             return R.drawable.world_sites_pnb_paribas;
        if (iconName.equals("Mitsubishi UFJ Financial Group"))
             return R.drawable.world_sites_japan_post;
        if (iconName.equals("Mitsubishi UFJ Financial Group"))
             return R.drawable.world_sites_japan_post;
        if (iconName.equals("Mitsubishi UFJ Financial Group"))
             return R.drawable.world_sites_japan_post;
        if (iconName.equals("Mitsubishi UFJ Financial Group"))
             return R.drawable.world_sites_japan_post;
        if (iconName.equals("se macau casino"))
             return R.drawable.world_sites_macau_casino;
        if (iconName.equals("churchill downs horse racing"))
             return R.drawable.world_sites_churchill_downs;
        if (iconName.equals("montreal grand prix"))
             return R.drawable.world_sites_montreal_;

        if (iconName.equals("Shanghai dock"))
            return R.drawable.port_of_shanghai;
        if (iconName.equals("AutoNation Cars Dealership"))
             return R.drawable.car_sale;
        if (iconName.equals("Chadstone shopping mall"))
                return R.drawable.electronics_shop;
        if (iconName.equals("Jewelery boutique shop"))
             return R.drawable.jewelery_shop;
        if (iconName.equals("Luitpoldblock mall"))
             return R.drawable.berlin_mall;
        if (iconName.equals("Mall Of America"))
             return R.drawable.mall_of_america;

        if (iconName.equals("American Broadcasting Company"))
           return R.drawable.world_sites_american_brodcasting;
        if (iconName.equals("Omnicom Group United States"))
           return R.drawable.world_sites_omnicorp;
    return R.drawable.next_business_tycoon;
    }

    /**
     * Unlisted names return 1, the same as the betting sites, so a level of 1 does not show that a
     * name was recognised.
     */
    public static int getSiteLevel(String iconName){
         if (iconName.equals("Las Vegas"))
             return 1;
             if (iconName.equals("London Eye"))
             return 2;
             if (iconName.equals("Area 51"))
             return 7;
             if (iconName.equals("Dead Sea"))
             return 2;
             if (iconName.equals("Orinoco Belt"))
             return 2;
             if (iconName.equals("Camp Nou"))
             return 2;
             if (iconName.equals("Taj Mahal"))
             return 2;
             if (iconName.equals("Eden Gardens"))
             return 1;
             if (iconName.equals("NBA"))
             return 1;
             if (iconName.equals("Escondida Mine"))
             return 2;
             if (iconName.equals("Eiffel tower"))
             return 2;
             if (iconName.equals("Pyramids"))
             return 2;
             if (iconName.equals("Chinese great wall"))
             return 2;
             if (iconName.equals("Machu picchu"))
             return 2;
             if (iconName.equals("Burj al arab"))
             return 2;
             if (iconName.equals("Grasberg mine"))
             return 2;
             if (iconName.equals("Eiffel tower"))
             return 2;
             if (iconName.equals("Camp Nou"))
             return 2;
             if (iconName.equals("Maracana"))
             return 2;
             if (iconName.equals("Orapa"))
             return 3;
             if (iconName.equals("Kapustin yar"))
             return 3;
             if (iconName.equals("Robotics center"))
             return 4;
             if (iconName.equals("Kennedy space center"))
             return 7;
             if (iconName.equals("Shouldice hospital"))
             return 6;
             if (iconName.equals("Wall Street Stock Exchange"))
             return 3;
             if (iconName.equals("World Business Center"))
             return 3;
             if (iconName.equals("se macau casino"))
             return 1;
             if (iconName.equals("churchill downs horse racing"))
             return 1;
             if (iconName.equals("montreal grand prix"))
             return 1;

             return 1;
         }

        /**
         * Sites without a branch, such as "Wall Street Stock Exchange", "World Business Center",
         * the banks and the shops, get an empty description.
         */
        public static String getSiteDescription(String iconName){
             if (iconName.equals("Las Vegas"))
                 return "Bet in Las Vegas";
             if (iconName.equals("London Eye"))
                 return "Arrange tourists rides";
             if (iconName.equals("Area 51"))
                 return "Perform top secret army experiments";
             if (iconName.equals("Dead Sea"))
                 return "Search for salt";
             if (iconName.equals("Orinoco Belt"))
                 return "Search for Oil";

             if (iconName.equals("Taj Mahal"))
                 return ("Arrange tourists guides");
             if (iconName.equals("Eden Gardens"))
                 return ("Bet on Cricket matches");
             if (iconName.equals("NBA"))
                 return "Bet on NBA matches";
             if (iconName.equals("Escondida Mine"))
                 return "Search for Iron, Aluminum and copper";
             if (iconName.equals("Eiffel tower"))
                 return "Arrange tourists guides";
             if (iconName.equals("Pyramids"))
                 return "Arrange tourists guides";
             if (iconName.equals("Chinese great wall"))
                 return "Arrange tourists guides";
             if (iconName.equals("Machu picchu"))
                 return "Arrange tourists guides";
             if (iconName.equals("Burj al arab"))
                 return "Arrange tourists guides";
             if (iconName.equals("Grasberg mine"))
                 return "Search for silver and gold";

             if (iconName.equals("Camp Nou"))
                 return "Play soccer matches";

             if (iconName.equals("Maracana"))
                 return "Play soccer matches";

             if (iconName.equals("Orapa"))
                 return "Search for diamonds and gems";

             if (iconName.equals("Kapustin yar"))
                 return "Perform top secret army experiments";

             if (iconName.equals("Robotics center"))
                 return "Perform advance robotics experiments";

             if (iconName.equals("Kennedy space center"))
                 return "Space and new planets research";

             if (iconName.equals("Shouldice hospital"))
                 return "Research new cures and medicine";

             if (iconName.equals("se macau casino"))
                 return "Bet in one of the world most famous casinos";

             if (iconName.equals("churchill downs horse racing"))
                 return "Bet on horse racing";

             if (iconName.equals("montreal grand prix"))
                 return "Bet on formula one racing montreal";

             return "";
         }

        /**
         * Sites in the same group share a code, for example 3 for every tour site and 0 for every
         * betting site. Unlisted names fall back to 1, the same code as the mining sites.
         */
        public static int getSiteIncomeType(String iconName){
             if (iconName.equals("Las Vegas"))
                 return 0;
             if (iconName.equals("London Eye"))
                 return 3;
             if (iconName.equals("Area 51"))
                 return 5;
             if (iconName.equals("Dead Sea"))
                 return 1;
             if (iconName.equals("Orinoco Belt"))
                 return 1;

             if (iconName.equals("Taj Mahal"))
                 return 3;
             if (iconName.equals("Eden Gardens"))
                 return 0;
             if (iconName.equals("NBA"))
                 return 0;
             if (iconName.equals("Escondida Mine"))
                 return 1;
             if (iconName.equals("Eiffel tower"))
                 return 3;
             if (iconName.equals("Pyramids"))
                 return 3;
             if (iconName.equals("Chinese great wall"))
                 return 3;
             if (iconName.equals("Machu picchu"))
                 return 3;
             if (iconName.equals("Burj al arab"))
                 return 3;
             if (iconName.equals("Grasberg mine"))
                 return 1;

             if (iconName.equals("Eiffel tower"))
                 return 3;

             if (iconName.equals("Camp Nou"))
                 return 4;

             if (iconName.equals("Maracana"))
                 return 4;

             if (iconName.equals("Orapa"))
                 return 1;

             if (iconName.equals("Kapustin yar"))
                 return 5;

             if (iconName.equals("Robotics center"))
                 return 2;

             if (iconName.equals("Kennedy space center"))
                 return 6;

             if (iconName.equals("Shouldice hospital"))
                 return 6;

             if (iconName.equals("Wall Street Stock Exchange"))
                 return 10;

             if (iconName.equals("World Business Center"))
                 return 11;

             if (iconName.equals("se macau casino"))
                 return 0;

             if (iconName.equals("churchill downs horse racing"))
                 return 0;

             if (iconName.equals("montreal grand prix"))
                 return 0;

             return 1;
         }

        /**
         * Maps a site name to an investment code that matches the type codes tested in
         * isHaveInvestmentByType. For example, "Dead Sea" gives 1, which reads
         * investments_mining_company, and "Shouldice hospital" gives 7, which reads
         * investments_medical_center. Codes 6, 9, 10 and 12 have no flag there, so those sites
         * always report no investment.
         */
        public static int getInvestmentNameBySiteName(String iconName){
             if (iconName.equals("Las Vegas"))
                 return 6;
             if (iconName.equals("London Eye"))
                 return 0;
             if (iconName.equals("Area 51"))
                 return 5;
             if (iconName.equals("Dead Sea"))
                 return 1;
             if (iconName.equals("Orinoco Belt"))
                 return 1;
             if (iconName.equals("Taj Mahal"))
                 return 0;
             if (iconName.equals("Eden Gardens"))
                 return 6;
             if (iconName.equals("NBA"))
                 return 6;
             if (iconName.equals("Escondida Mine"))
                 return 1;
             if (iconName.equals("Eiffel tower"))
                 return 0;
             if (iconName.equals("Pyramids"))
                 return 0;
             if (iconName.equals("Chinese great wall"))
                 return 0;
             if (iconName.equals("Machu picchu"))
                 return 0;
             if (iconName.equals("Burj al arab"))
                 return 0;
             if (iconName.equals("Grasberg mine"))
                 return 1;
             if (iconName.equals("Camp Nou"))
                 return 2;
             if (iconName.equals("Maracana"))
                return 2;
             if (iconName.equals("Orapa"))
                 return 1;
             if (iconName.equals("Kapustin yar"))
                 return 3;
             if (iconName.equals("Robotics center"))
                 return 4;
             if (iconName.equals("Kennedy space center"))
                 return 8;
             if (iconName.equals("Shouldice hospital"))
                 return 7;
             if (iconName.equals("Wall Street Stock Exchange"))
                 return 11;
             if (iconName.equals("World Business Center"))
                 return 12;

             // All banks share code 9, which has no flag in isHaveInvestmentByType.
             if (iconName.equals("Industrial and Commercial Bank of China"))
                 return 9 ;
             if (iconName.equals("JPMorgan Chase"))
                 return 9;
             if (iconName.equals("HSBC bank"))
                 return 9;
             if (iconName.equals("BNP Paribas bank"))
                 return 9 ;
             if (iconName.equals("Mitsubishi UFJ Financial Group"))
                 return 9 ;
             if (iconName.equals("se macau casino"))
                 return 6 ;
             if (iconName.equals("churchill downs horse racing"))
                 return 6;
             if (iconName.equals("montreal grand prix"))
                 return 6 ;

             // All six retail sites share code 10. isHaveInvestmentByType has no flag for 10, so
             // they always report no investment.
             if (iconName.equals("Shanghai dock")||
                     iconName.equals("AutoNation Cars Dealership")||
                     iconName.equals("Chadstone shopping mall")||
                     iconName.equals("Jewelery boutique shop")||
                     iconName.equals("Luitpoldblock mall")||
                     iconName.equals("Mall Of America"))
                 return 10;

             // Unlisted names fall back to 1, the mining code, so an unknown site reads the mining
             // flag rather than getting false.
             return 1;
         }

        /**
         * Codes 6, 9, 10 and 12 have no branch here, and neither does any other value, so they
         * return false. Changing a code here means changing getInvestmentNameBySiteName to match.
         */
        public static boolean isHaveInvestmentByType(int type){

             if (type==3)
             return investments_experiments_company;

             if (type==1)
                 return investments_mining_company;

             if (type==5)
                return investments_nuclear_facility;

             if (type==4)
                 return investments_robots_center;

             if (type==2)
           return investments_soccer_team;

             if (type==0)
                 return investments_travlling_company;

             if (type==7)
      return investments_medical_center;

             if (type==8)
                 return investments_space_center;

             if (type==11)
                  return investments_brockrage_company;

             return false;

         }

    /**
     * Maps a rank to its badge drawable. With is_plus_minus_one_rank the next rank is shown, e.g.
     * offensive_rank 4 gives r5.
     */
    public static int  getOffnsiveRankImage(boolean is_plus_minus_one_rank) {
        // Adding one to rank 17 gives 18, which falls to the default r1 rather than a higher
        // badge.
        int current_rank = is_plus_minus_one_rank ? offensive_rank + 1 : offensive_rank;
        switch (current_rank) {
            // Rank 0 shares the first badge with rank 1.
            case 0:
            case 1:
                return R.drawable.r1;
            case 2:
                return R.drawable.r2;
            case 3:
                return R.drawable.r3;
            case 4:
                return R.drawable.r4;
            case 5:
                return R.drawable.r5;
            case 6:
                return R.drawable.r6;
            case 7:
                return R.drawable.r7;
            case 8:
                return R.drawable.r8;
            case 9:
                return R.drawable.r9;
            case 10:
                return R.drawable.r10;
            case 11:
                return R.drawable.r11;
            case 12:
                return R.drawable.r12;
            case 13:
                return R.drawable.r13;
            case 14:
                return R.drawable.r14;
            case 15:
                return R.drawable.r15;
            case 16:
                return R.drawable.r16;
            case 17:
                return R.drawable.r17;
            // Negative ranks and ranks above 17 also show r1.
            default:
                return R.drawable.r1;
        }
    }

    public static void setValueToShredPrefrences(String key, boolean value) {
        // Every setter repeats this check, so any of them can be the first call.
        if (sharedPreferences==null){
            sharedPreferences = getSPFileType();
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // apply writes to disk asynchronously and returns at once; the long and double overloads
        // use commit instead, which blocks until written. In both cases the in-memory edit is
        // visible to later reads right away.
        editor.apply();
        // The key is written to preferences before this chain runs, so a key not listed here is
        // still persisted but leaves no static field updated. Each key string is the exact field
        // name, so renaming a field also means changing its string here and in every caller. A
        // null key throws NullPointerException at key.equals.
        if (key.equals("is_logeed_in")) {
            is_logeed_in = value;
        }
        else if (key.equals("is_company_chosen")) {
            is_company_chosen = value;
        }
        else if (key.equals("is_company_name_chosen")) {
            is_company_name_chosen = value;
        }
        else if (key.equals("is_video_tutorials_prompted")) {
            is_video_tutorials_prompted = value;
        }
        else if (key.equals("is_daily_bounus_given_first_time")) {
            is_daily_bounus_given_first_time = value;
        }

        else if (key.equals("is_first_time")) {
            is_first_time = value;
        }
        else if (key.equals("is_registered")) {
            is_registered = value;
        }
        else if (key.equals("is_one_signal_id_set")) {
            is_one_signal_id_set = value;
        }
        else if (key.equals("show_adds")) {
            show_adds = value;
        }

        else if (key.equals("is_play_sound")) {
            is_play_sound = value;
        }
        else if (key.equals("is_rate_me_prompted")) {
            is_rate_me_prompted = value;
        }
        else if (key.equals("is_chat_prompted")) {
            is_chat_prompted= value;
        }
        else if (key.equals("is_free_offers_prom")) {
            is_free_offers_prom= value;
        }

        else if (key.equals("is_alliance_dialog_prompted")) {
            is_alliance_dialog_prompted= value;
        }
        else if (key.equals("is_world_map_clicked")) {
            is_world_map_clicked = value;
        }
        else if (key.equals("is_prestige_site_help_shown")) {
            is_prestige_site_help_shown  = value;
        }
        else if (key.equals("is_prestige_main_screen_help_shown")) {
            is_prestige_main_screen_help_shown  = value;
        }
        else if (key.equals("is_referral_prompted")) {
            is_referral_prompted = value;
        }

        else if (key.equals("is_pass_time_dialog_shown")) {
            is_pass_time_dialog_shown = value;
        }
        else if (key.equals("is_out_of_actions_dialog_shown")) {
            is_out_of_actions_dialog_shown = value;
        }
        else if (key.equals("is_army_intro_show")) {
            is_army_intro_show = value;
        }
        else if (key.equals("is_concession_help_shown")) {
            is_concession_help_shown = value;
        }
        else if (key.equals("is_army_help_shown")) {
            is_army_help_shown = value;
        }
        else if (key.equals("is_chat_help_shown")) {
            is_chat_help_shown = value;
        }
        else if (key.equals("is_chat_tip_shown")) {
            is_chat_tip_shown = value;
        }

        else if (key.equals("is_investments_help_shown")) {
            is_investments_help_shown = value;
        }
        else if (key.equals("is_refferal_help_shown")) {
            is_refferal_help_shown = value;
        }

        else if (key.equals("is_have_ground_lines_concession")) {
            is_have_ground_lines_concession = value;
        }
        else if (key.equals("is_have_commerce_concession")) {
            is_have_commerce_concession  = value;
        }
        else if (key.equals("is_have_lesure_concession")) {
            is_have_lesure_concession = value;
        }
        else if (key.equals("is_have_air_transportaion_concession")) {
            is_have_air_transportaion_concession = value;
        }
        else if (key.equals("is_have_sea_concession")) {
            is_have_sea_concession  = value;
        }
        else if (key.equals("is_have_real_estate_concession")) {
            is_have_real_estate_concession = value;
        }
        else if (key.equals("is_have_war_concession")) {
            is_have_war_concession = value;
        }
        else if (key.equals("is_have_space_concession")) {
            is_have_space_concession  = value;
        }
        else if (key.equals("is_have_robotics_concession")) {
            is_have_robotics_concession = value;
        }
        else if (key.equals("is_have_nuclear_concession")) {
            is_have_nuclear_concession   = value;
        }
        else if (key.equals("is_have_advances_war_concession")) {
            is_have_advances_war_concession = value;
        }

        else if (key.equals("investments_mining_company")) {
            investments_mining_company = value;
        }
        else if (key.equals("investments_travlling_company")) {
            investments_travlling_company = value;
        }
        else if (key.equals("investments_soccer_team")) {
            investments_soccer_team = value;
        }
        else if (key.equals("investments_experiments_company")) {
            investments_experiments_company = value;
        }
        else if (key.equals("investments_robots_center")) {
            investments_robots_center  = value;
        }
        else if (key.equals("investments_nuclear_facility")) {
            investments_nuclear_facility  = value;
        }
        else if (key.equals("investments_medical_center")) {
            investments_medical_center = value;
        }
        else if (key.equals("investments_space_center")) {
            investments_space_center = value;
        }
        else if (key.equals("investments_brockrage_company")) {
            investments_brockrage_company = value;
        }
        else if (key.equals("is_bought_attack_dogs")) {
            is_bought_attack_dogs  = value;
        }
        else if (key.equals("is_bought_concept_hotel")) {
            is_bought_concept_hotel = value;
        }
        else if (key.equals("is_bought_directories_airplane")) {
            is_bought_directories_airplane = value;
        }
        else if (key.equals("is_bought_elite_soldiers")) {
            is_bought_elite_soldiers  = value;
        }
        else if (key.equals("is_bought_ferris_ship")) {
            is_bought_ferris_ship = value;
        }
        else if (key.equals("is_bought_melee_robot")) {
            is_bought_melee_robot = value;
        }
        else if (key.equals("is_bought_nuclear_bomb")) {
            is_bought_nuclear_bomb  = value;
        }
        else if (key.equals("is_bought_space_travelling_shuttle")) {
            is_bought_space_travelling_shuttle = value;
        }
        else if (key.equals("is_bought_special_thives")) {
            is_bought_special_thives   = value;
        }
        else if (key.equals("is_bought_submarine")) {
            is_bought_submarine = value;
        }
        else if (key.equals("is_bought_super_tank")) {
            is_bought_super_tank = value;
        }
        else if (key.equals("is_bought_navy_seal")) {
            is_bought_navy_seal  = value;
        }
        else if (key.equals("is_bought_concept_tank")) {
            is_bought_concept_tank = value;
        }
        else if (key.equals("is_bought_mlrs")) {
            is_bought_mlrs = value;
        }
        else if (key.equals("is_bought_avenger")) {
            is_bought_avenger = value;
        }
        else if (key.equals("is_bought_stealth_airplane")) {
            is_bought_stealth_airplane   = value;
        }
        else if (key.equals("is_eligible_to_stocks_market")) {
            is_eligible_to_stocks_market = value;
        }
        else if (key.equals("can_enter_stock_market")) {
            can_enter_stock_market = value;
        }
        else if (key.equals("is_issue_stocks_explenation_shown")) {
            is_issue_stocks_explenation_shown = value;
        }
        else if (key.equals("payer")) {
            payer = value;
        }
    }

    public static void setValueToShredPrefrences(String key, double value) {
        if (sharedPreferences==null){
            sharedPreferences = getSPFileType();
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Doubles are stored as their raw 64-bit pattern under a long entry, so any reader must
        // call getLong and then Double.longBitsToDouble; reading the key with getFloat would fail,
        // since the stored type is long.
        editor.putLong(key, Double.doubleToRawLongBits(value));
        if (key.equals("company_latitude")) {
            company_latitude= value;
        }
        else if (key.equals("company_longtitude")) {
            company_longtitude = value;
        }
        // The result of commit is ignored; the cached field above is already updated even if the
        // disk write fails.
        editor.commit();
    }

    public static void setValueToShredPrefrences(String key, long value) {
        if (sharedPreferences==null){
            sharedPreferences = getSPFileType();
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        // A long argument selects this overload rather than the double one, so for these two keys
        // the long is stored as a plain number and widened into the double field (for example 32
        // becomes 32.0), not decoded from bits.
        if (key.equals("company_latitude")) {
            company_latitude = value;
        }
        else if (key.equals("company_longtitude")) {
            company_longtitude = value;
        }
        else if (key.equals("money")) {
            // only stored in the preferences, no cached field to update
        }
        else if (key.equals("last_app_entrance_time")) {
            last_app_entrance_time = value;
        }
        else if (key.equals("actions")) {
            // The narrowing cast keeps only the low 32 bits, so a stored value above
            // Integer.MAX_VALUE would come back as a different, possibly negative, int.
            actions =  (int) value;
        }
        else if (key.equals("LAST_RESOURCES_UPDATE")) {
            LAST_RESOURCES_UPDATE =  value;
        }
        else if (key.equals("LAST_UPDATES_FROM_SERVER")) {
            LAST_UPDATES_FROM_SERVER =  value;
        }
        else if (key.equals("last_interstatial_display")) {
            last_interstatial_display =  value;
        }
        else if (key.equals("APP_FIRST_ENTRENCE_TIME")) {
            APP_FIRST_ENTRENCE_TIME =  value;
        }

        else if (key.equals("today_share_price")) {
            today_share_price =  value;
        }
        else if (key.equals("three_days_before_share_price")) {
            three_days_before_share_price =  value;
        }
        else if (key.equals("two_days_before_share_price")) {
            two_days_before_share_price =  value;
        }
        else if (key.equals("one_days_before_share_price")) {
            one_days_before_share_price =  value;
        }
        else if (key.equals("shares_amount")) {
            shares_amount =  value;
        }
        else if (key.equals("stock_price")) {
            stock_price =  value;
        }
        else if (key.equals("shares_amount_outstanding")) {
            shares_amount_outstanding =  value;
        }
        else if (key.equals("daily_change_in_percent")) {
            daily_change_in_percent =  value;
        }
        else if (key.equals("sum_shares_buy")) {
            sum_shares_buy =  value;
        }
        else if (key.equals("sum_shares_sold")) {
            sum_shares_sold =  value;
        }
        else if (key.equals("LAST_TIME_STOCKS_UPDATED")) {
            LAST_TIME_STOCKS_UPDATED =  value;
        }
        else if (key.equals("prestige_points")) {
            prestige_points =  value;
        }
        // The cached field is assigned before commit, so memory and disk can differ if the write
        // fails.
        editor.commit();
    }

    /**
     * Rebuilds the list in place from the current level fields, so prices reflect the levels at
     * the time of the call. When Investments is null nothing is built and getInvestments keeps
     * returning null.
     */
    public static void fillInvestments() {
        try {

        if (Investments != null) {
            // Clearing first means an exception partway through leaves the list emptied and only
            // partly refilled; the exception is printed, not rethrown.
            Investments.clear();
            // The type id appears twice in each entry, once for the price lookup and once as a
            // constructor argument; both must match. The ids are not in list order: 1, 0, 2, 11,
            // 3, 4, 5, 7, 8.
            Investments.add(new InvestmentItem(
                    "Mining company", "Search and mine natural resources",
                    SubsidiariesUsageManager.getInstance().getUpgradePriceByTypeAndLevel(1, investments_mining_company_level),
                    investments_mining_company_level,1,0,
                    false));

            Investments.add(new InvestmentItem("Traveling company",
                    "Arrange tourists attractions",
                    SubsidiariesUsageManager.getInstance().getUpgradePriceByTypeAndLevel(0, investments_travlling_company_leve),
                    investments_travlling_company_leve,0,250,
                    false));

            Investments.add(new InvestmentItem("Soccer team",
                    "Buy a soccer team and play in the worlds most famous stadiums",
                    SubsidiariesUsageManager.getInstance().getUpgradePriceByTypeAndLevel(2, investments_soccer_team_leve),
                    investments_soccer_team_leve,2,1500,
                    false));

            // This entry takes its level from investments_stock_market_leve, not from the boolean
            // investments_brockrage_company.
            Investments.add(new InvestmentItem("Brokerage company",
                    "Trade in NYSE stock market",
                    SubsidiariesUsageManager.getInstance().getUpgradePriceByTypeAndLevel(11, investments_stock_market_leve),
                    investments_stock_market_leve,11,2000,false));

            Investments.add(new InvestmentItem("Army experiments",
                    "Perform top secret army experiments",
                    SubsidiariesUsageManager.getInstance().getUpgradePriceByTypeAndLevel(3, investments_experiments_company_leve),
                    investments_experiments_company_leve,3,5000,
                    false));

            Investments.add(new InvestmentItem("Robotics program",
                    "Develop and experiment innovative robotics technology",
                    SubsidiariesUsageManager.getInstance().getUpgradePriceByTypeAndLevel(4, investments_robots_center_leve),
                    investments_robots_center_leve,4,15000,false));
            Investments.add(new InvestmentItem("Nuclear program",
                        "Build and develop large scale bombs and missles",
                        SubsidiariesUsageManager.getInstance().getUpgradePriceByTypeAndLevel(5, investments_nuclear_facility_leve),
                        investments_nuclear_facility_leve,5,40000,false));

            // Only this entry and the next pass true as the final argument.
            Investments.add(new InvestmentItem("Advanced medical center",
                    "Research new cures and medicine",
                    SubsidiariesUsageManager.getInstance().getUpgradePriceByTypeAndLevel(7, investments_medical_center_leve),
                    investments_medical_center_leve,7,100000,true));

            Investments.add(new InvestmentItem("Space center",
                    "Space and new planets research",
                    SubsidiariesUsageManager.getInstance().getUpgradePriceByTypeAndLevel(8, investments_space_center_leve),
                    investments_space_center_leve,8,100000,true));
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the same list instance that fillInvestments clears and refills, so a caller holding
     * it sees later refills.
     */
    public static ArrayList<InvestmentItem> getInvestments(){
        return Investments;
    }

    /**
     * Maps a brokerage level to a localized risk label; needs MyApplication.getAppContext to be
     * available when called.
     */
    public  static String getRiskLevelByBrockgrageCompany(int investments_stock_market_lev) {
        switch (investments_stock_market_lev){
            case 0 : {
                // Level 0 gets an empty label rather than a risk text.
                return "";
            }
            case 1 : {
                return MyApplication.getAppContext().getResources().getString(R.string.low_risk);
            }
            case 2 : {
                return MyApplication.getAppContext().getResources().getString(R.string.medium_risk);
            }
            case 3 : {
                return MyApplication.getAppContext().getResources().getString(R.string.high_risk);
            }
            case 4 : {
                return MyApplication.getAppContext().getResources().getString(R.string.very_high_risk);
            }
            // Levels 5 and 6 share the highest label.
            case 5 :
            case 6 : {
                return MyApplication.getAppContext().getResources().getString(R.string.crazy_risk);
            }
            // Negative levels and levels above 6 fall back to the low-risk label, the same as
            // level 1.
            default:{
                return MyApplication.getAppContext().getResources().getString(R.string.low_risk);
            }
        }
    }

    /**
     * Persists the value, then mirrors it into the matching static field so later reads skip
     * SharedPreferences. A key with no branch below is persisted only and leaves every field
     * unchanged. apply() updates the in-memory preferences at once and writes to disk in the
     * background.
     */
    public static void setValueToShredPrefrences(String resourceName,int amount) {
        if (sharedPreferences == null) {
            sharedPreferences = getSPFileType();
        }
        SharedPreferences.Editor speditor = sharedPreferences.edit();
        speditor.putInt(resourceName, amount);
        speditor.apply();
        // Keys are matched exactly and case-sensitively, and the first matching branch wins.
        if(resourceName.equals("level")){
            level = amount;

        }else if(resourceName.equals("actions")){
            actions = amount;
        }else if(resourceName.equals("app_entrance_counter")){
            app_entrance_counter = amount;
        }else if(resourceName.equals("money")){
           actions = amount;
        }else if(resourceName.equals("gold_coins")){
            // gold coins are only stored, not cached in a field
        }else if(resourceName.equals("economy_rank")){
            economy_rank = amount;
        }else if(resourceName.equals("ranking_change")){
            ranking_change = amount;
        }else if(resourceName.equals("ranking")){
            ranking = amount;
        }else if(resourceName.equals("total_companies")){
            total_companies = amount;
        }else if(resourceName.equals("company_id")){
            company_id = amount;
        }else if(resourceName.equals("attack_points")){
            attack_points = amount;
        }else if(resourceName.equals("offensive_rank")){
            offensive_rank = amount;
        }else if(resourceName.equals("number_of_ads_seen_daily")){
            number_of_ads_seen_daily = amount;
        }else if(resourceName.equals("double_attack_points_rewarded")){
           double_attack_points_rewarded = amount;
        }else if(resourceName.equals("double_chance_rwd_seen_daily")){
            double_chance_rwd_seen_daily = amount;
        }
        //Transportion
        else if(resourceName.equals("transportaion_taxi")){
            transportaion_taxi = amount;
        }
        else if(resourceName.equals("transportaion_bus")){
            transportaion_bus = amount;
        }
        else if(resourceName.equals("transportaion_driverless_taxi")){
            transportaion_driverless_taxi = amount;
        }
        else if(resourceName.equals("transportaion_train")){
            transportaion_train = amount;
        }
        else if(resourceName.equals("transportaion_passangers_airplane")){
            transportaion_passangers_airplane = amount;
        }
        else if(resourceName.equals("transportaion_cargo_airolane")){
            transportaion_cargo_airolane = amount;
        }
        else if(resourceName.equals("transportaion_passangers_ship")){
            transportaion_passangers_ship = amount;
        }
        else if(resourceName.equals("transportaion_cargo_ship")){
            transportaion_cargo_ship = amount;
        }
        else if(resourceName.equals("transportaion_limousines")){
            transportaion_limousines = amount;
        }
        else if(resourceName.equals("transportaion_tram")){
            transportaion_tram = amount;
        }
        else if(resourceName.equals("transportaion_yacht")){
            transportaion_yacht = amount;
        }
        else if(resourceName.equals("transportaion_helicopter")){
            transportaion_helicopter = amount;
        }
        else if(resourceName.equals("transportaion_directories_airplane")){
            transportaion_directories_airplane = amount;
        }
        else if(resourceName.equals("transportaion_ferris_ship")){
            transportaion_ferris_ship = amount;
        }
        else if(resourceName.equals("transportaion_submarine")){
            transportaion_submarine = amount;
        }
        else if(resourceName.equals("transportaion_space_travelling_shuttle")){
            transportaion_space_travelling_shuttle = amount;
        }
        else if(resourceName.equals("transportaion_melee_robot")){
            transportaion_melee_robot = amount;
        }
        else if(resourceName.equals("transportaion_super_tank")){
            transportaion_super_tank = amount;
        }
        else if(resourceName.equals("transportaion_super_fast_trains")){
            transportaion_super_fast_trains = amount;
        }
        else if(resourceName.equals("transportaion_super_large_cargo_plane")){
            // The stored key differs from the field name here. Callers must pass
            // "transportaion_super_large_cargo_plane"; passing the field name only writes a
            // separate, uncached preference key.
            transportaion_large_cargo_airolane = amount;
        }
        else if(resourceName.equals("transportaion_passenger_hovercraft")){
            // Key "transportaion_passenger_hovercraft" maps onto the shorter field
            // transportaion_hovercraft.
            transportaion_hovercraft = amount;
        }
        else if(resourceName.equals("transportaion_crude_carrier")){
            // Key "transportaion_crude_carrier" maps onto the field transportaion_crude.
            transportaion_crude = amount;
        }
        //Businesses
        else if(resourceName.equals("business_clothes_shop")){
            business_clothes_shop = amount;
        }
        else if(resourceName.equals("business_wall")){
            business_wall = amount;
        }
        else if(resourceName.equals("business_supermarket")){
            business_supermarket = amount;
        }
        else if(resourceName.equals("business_danceclub")){
            business_danceclub = amount;
        }
        else if(resourceName.equals("business_pub")){
            business_pub = amount;
        }
        else if(resourceName.equals("business_bowling")){
            business_bowling = amount;
        }
        else if(resourceName.equals("business_electronics_shop")){
            business_electronics_shop = amount;
        }
        else if(resourceName.equals("business_sports_shop")){
            business_sports_shop = amount;
        }
        else if(resourceName.equals("business_skyscraper")){
            business_skyscraper = amount;
        }
        else if(resourceName.equals("business_coffehouse")){
            business_coffehouse = amount;
        }
        else if(resourceName.equals("business_restaurant")){
            business_restaurant = amount;
        }
        else if(resourceName.equals("business_fast_food")){
            business_fast_food = amount;
        }
        else if(resourceName.equals("business_movie_theatre")){
            business_movie_theatre = amount;
        }
        else if(resourceName.equals("business_living_building")){
            business_living_building = amount;
        }
        else if(resourceName.equals("business_office_building")){
            business_office_building = amount;
        }
        else if(resourceName.equals("business_tank")){
            business_tank = amount;
        }
        else if(resourceName.equals("business_fighter_jet")){
            business_fighter_jet = amount;
        }
        else if(resourceName.equals("business_espinoage_satellite")){
            business_espinoage_satellite = amount;
        }
        else if(resourceName.equals("business_communication_satellite")){
            business_communication_satellite = amount;
        }
        else if(resourceName.equals("business_robot_war")){
            business_robot_war = amount;
        }
        else if(resourceName.equals("business_industry_robots")){
            business_industry_robots = amount;
        }
        else if(resourceName.equals("business_smart_bombs")){
            business_smart_bombs = amount;
        }
        else if(resourceName.equals("business_balistic_missiles")){
            business_balistic_missiles = amount;
        }
        else if(resourceName.equals("business_KTZ9000")){
            business_KTZ9000 = amount;
        }
        else if(resourceName.equals("business_ZTZ9600")){
            business_ZTZ9600 = amount;
        }
        else if(resourceName.equals("business_chef_resturants")){
            business_chef_resturants = amount;
        }
        else if(resourceName.equals("business_chocolatier_shop")){
            business_chocolatier_shop = amount;
        }
        else if(resourceName.equals("business_wineries")){
            business_wineries = amount;
        }
        else if(resourceName.equals("business_gyms")){
            business_gyms = amount;
        }
        else if(resourceName.equals("business_crossfit_studio")){
            business_crossfit_studio = amount;
        }
        else if(resourceName.equals("business_spa_club")){
            business_spa_club = amount;
        }
        else if(resourceName.equals("business_theater")){
            business_theater = amount;
        }
        else if(resourceName.equals("business_pool_hall")){
            business_pool_hall = amount;
        }
        else if(resourceName.equals("business_escape_room")){
            business_escape_room = amount;
        }
        else if(resourceName.equals("business_casino_hotels")){
            business_casino_hotels = amount;
        }
        else if(resourceName.equals("business_lottery_shops")){
            business_lottery_shops = amount;
        }
        //Resources
        else if(resourceName.equals("resource_salt_price")){
            resource_salt_price = amount;
        }
        else if(resourceName.equals("resource_iron_price")){
            resource_iron_price = amount;
        }
        else if(resourceName.equals("resource_aluminum_price")){
            resource_aluminum_price = amount;
        }
        else if(resourceName.equals("resource_copper_price")){
            resource_copper_price = amount;
        }
        else if(resourceName.equals("resource_silver_price")){
            resource_silver_price = amount;
        }
        else if(resourceName.equals("resource_oil_price")){
            resource_oil_price = amount;
        }
        else if(resourceName.equals("resource_gold_price")){
            resource_gold_price = amount;
        }
        else if(resourceName.equals("resource_diamonds_price")){
            resource_diamonds_price = amount;
        }
        else if(resourceName.equals("resource_gems_price")){
            resource_gems_price = amount;
        }
        else if(resourceName.equals("resource_platinum_price")){
            resource_platinum_price = amount;
        }
        else if(resourceName.equals("resource_palladium_price")){
            resource_palladium_price = amount;
        }
        else if(resourceName.equals("resource_iridium_price")){
            resource_iridium_price = amount;
        }


        //price change
        else if(resourceName.equals("resource_salt_price_change")){
            resource_salt_price_change = amount;
        }
        else if(resourceName.equals("resource_iron_price_change")){
            resource_iron_price_change = amount;
        }
        else if(resourceName.equals("resource_aluminum_price_change")){
            resource_aluminum_price_change = amount;
        }
        else if(resourceName.equals("resource_copper_price_change")){
            resource_copper_price_change = amount;
        }
        else if(resourceName.equals("resource_silver_price_change")){
            resource_silver_price_change = amount;
        }
        else if(resourceName.equals("resource_oil_price_change")){
            resource_oil_price_change = amount;
        }
        else if(resourceName.equals("resource_gold_price_change")){
            resource_gold_price_change = amount;
        }
        else if(resourceName.equals("resource_diamonds_price_change")){
            resource_diamonds_price_change = amount;
        }
        else if(resourceName.equals("resource_gems_price_change")){
            resource_gems_price_change = amount;
        }
        else if(resourceName.equals("resource_platinum_price_change")){
            resource_platinum_price_change = amount;
        }
        else if(resourceName.equals("resource_palladium_price_change")){
            resource_palladium_price_change = amount;
        }
        else if(resourceName.equals("resource_iridium_price_change")){
            resource_iridium_price_change = amount;
        }
        //Security
        else if(resourceName.equals("SECURITY_BUSINESS_CAMERA")){
            SECURITY_BUSINESS_CAMERA = amount;
        }
        else if(resourceName.equals("SECURITY_BUSINESS_GUARD")){
            SECURITY_BUSINESS_GUARD = amount;
        }
        else if(resourceName.equals("SECURITY_RESOURCES_CAMERA")){
            SECURITY_RESOURCES_CAMERA = amount;
        }
        else if(resourceName.equals("SECURITY_RESOURCES_GUARD")){
            SECURITY_RESOURCES_GUARD = amount;
        }
        else if(resourceName.equals("SECURITY_TRANSPORTAION_CAMERA")){
            SECURITY_TRANSPORTAION_CAMERA = amount;
        }
        else if(resourceName.equals("SECURITY_TRANSPORTAION_GUARD")){
            SECURITY_TRANSPORTAION_GUARD = amount;
        }
        else if(resourceName.equals("SECURITY_ATTACK_DOGS")){
            SECURITY_ATTACK_DOGS = amount;
        }
        //Investments
        else if(resourceName.equals("investments_mining_company_level")){
            investments_mining_company_level = amount;
        }
        else if(resourceName.equals("investments_travlling_company_leve")){
            investments_travlling_company_leve = amount;
        }
        else if(resourceName.equals("investments_soccer_team_leve")){
            investments_soccer_team_leve = amount;
        }
        else if(resourceName.equals("investments_experiments_company_leve")){
            investments_experiments_company_leve = amount;
        }
        else if(resourceName.equals("investments_robots_center_leve")){
            investments_robots_center_leve = amount;
        }
        else if(resourceName.equals("investments_nuclear_facility_leve")){
            investments_nuclear_facility_leve = amount;
        }
        else if(resourceName.equals("investments_medical_center_leve")){
            investments_medical_center_leve = amount;
        }
        else if(resourceName.equals("investments_space_center_leve")){
            investments_space_center_leve = amount;
        }
        else if(resourceName.equals("investments_stock_market_leve")){
            investments_stock_market_leve = amount;
        }
        else if(resourceName.equals("investments_stock_market_leve")){
            investments_stock_market_leve = amount;
        }

        //Military/Spies levels
        else if(resourceName.equals("elith_soldiers_level")){
            elith_soldiers_level = amount;
        }
        else if(resourceName.equals("expet_accountents_level")){
            expet_accountents_level = amount;
        }
        else if(resourceName.equals("hackers_level")){
            hackers_level = amount;
        }
        else if(resourceName.equals("settelite_linkage_level")){
            settelite_linkage_level = amount;
        }
        else if(resourceName.equals("special_thives_level")){
            special_thives_level = amount;
        }
        else if(resourceName.equals("spies_level")){
            spies_level = amount;
        }
        else if(resourceName.equals("ground_com_level")){
            ground_com_level = amount;
        }
        else if(resourceName.equals("air_com_level")){
            air_com_level = amount;
        }
        else if(resourceName.equals("sea_com_level")){
            sea_com_level = amount;
        }
        else if(resourceName.equals("army_command_center_level")){
            army_command_center_level = amount;
        }
        else if(resourceName.equals("stock_market_issue_level")){
            stock_market_issue_level = amount;
        }
        else if(resourceName.equals("regional_manager_level")){
            regional_manager_level = amount;
        }
        else if(resourceName.equals("country_lobbyists_level")){
            country_lobbyists_level = amount;
        }
        else if(resourceName.equals("resource_oil")){
            // Oil stock lives on the ResourcesManager singleton, not in a field of this class, so
            // its cached copy is updated there.
            ResourcesManager.getInstance().resource_oil = amount;

        }

    }

    /**
     * Maps a numeric research type to its level. Types 50-52, 60, 61 and 69-71 are read from
     * SharedPreferences on every call. The rest come from cached fields, so they reflect only
     * values that have been assigned to those fields. Any other type returns 0.
     */
    public static int getLevelByResearchType(int research_type){
        switch (research_type){
            case 50:
                return getSharedPrefs().getInt("bus_exe", 0);
            case 52:
                return getSharedPrefs().getInt("proj_man", 0);
            case 51:
                return getSharedPrefs().getInt("co_ceo", 0);
            case 71:
                return getSharedPrefs().getInt("advertising_experts_level", 0);
            case 70:
                return getSharedPrefs().getInt("sign_celebrity_contract_level", 0);
            case 69:
                return getSharedPrefs().getInt("social_media_experts_level", 0);
            case 61:
                // The stored key is the "g_p_" prefix plus the name, for example
                // "g_p_manufacturing_managers".
                return getSharedPrefs().getInt("g_p_" + "manufacturing_managers", 0);
            case 60:
                return getSharedPrefs().getInt("g_p_" + "larger_factories", 0);
            case 0:
                return expet_accountents_level;
            case 3:
                return elith_soldiers_level;
            case 4:
                return special_thives_level;
            case 14:
                return hackers_level;
            case 16:
                return settelite_linkage_level;
            case 15:
                return spies_level;
            case 33:
                return ground_com_level;
            case 34:
                return air_com_level;
            case 35:
                return sea_com_level;
            case 41:
                return army_command_center_level;
            case 67:
                return regional_manager_level;
            case 68:
                return country_lobbyists_level;
        }
        return 0;
    }

    /**
     * String counterpart of the int setter. Only company_name, player_country and referral_code
     * are mirrored into fields; any other key is stored only.
     */
    public static void setValueToShredPrefrences(String resourceName,String amount) {
        if (sharedPreferences == null) {
            sharedPreferences = getSPFileType();
        }
        SharedPreferences.Editor speditor = sharedPreferences.edit();
        speditor.putString(resourceName, amount);
        if (resourceName.equals("company_name")) {
            company_name = amount;
        }else if(resourceName.equals("player_country")){
            player_country = amount;
        }else if(resourceName.equals("referral_code")){
            referral_code = amount;
        }
        // The field is already set before apply(), so readers of the statics see the new value
        // even before the disk write finishes.
        speditor.apply();

    }

    /**
     * Gold coins are not cached in a field, so every call reads SharedPreferences. Returns 0 when
     * nothing was stored.
     */
    public static int getGoldCoinsAmount(){
        return getSharedPrefs().getInt("gold_coins",0);
    }

    /**
     * Returns an empty string when the purchase may proceed, otherwise the message for the first
     * failed check. Checks run in the order money, gold coins, deal size. A buyer short on both
     * money and coins only sees the money message, and the coins shop does not open.
     */
    public static String validateBuy(long costAmount,int costLevel,int coinsCost,boolean validateByDealsSize){
        // The cost > 0 guard means a zero or negative cost never fails the money check, even when
        // the balance is already negative. Example: with money 100, a cost of 150 gives "Not
        // enough money!". A cost of 100 passes, since 100 - 100 is not below 0.
        if(getMoney()-costAmount<0 && costAmount> 0){
            return "Not enough money!";
        }else if(getGoldCoinsAmount() -coinsCost < 0 && coinsCost> 0){
            // Opening the coins shop is a side effect of validation. This call therefore needs the
            // UI thread and a current activity.
            showCoinsShop();
            return "Not enough gold coins! currently have " +getGoldCoinsAmount();
        }
        else if(validateByDealsSize && (costAmount > getMaxDealSize())){
            return "Max deal size exceeded! Current max deal is: " + formatAsMoney(getMaxDealSize()) + "\n\nUpgrade your accountants from the \"Research screen\"";
        }
        return "";
    }

    /**
     * Runs the same checks as validateBuy, but the deal size cap is always enforced, against the
     * caller's max_deal_size instead of getMaxDealSize().
     */
    public static String validateBuyWithSpecificDealSize(long costAmount,int costLevel,int coinsCost,long max_deal_size){
        if(getMoney()-costAmount<0 && costAmount > 0){
            return "Not enough money!";
        }else if(getGoldCoinsAmount() -coinsCost < 0 && coinsCost> 0){
            showCoinsShop();
            return "Not enough gold coins! currently have " +getGoldCoinsAmount();
        }
        else if(costAmount > max_deal_size){
            return "Max deal size exceeded! max deal is: " + formatAsMoney(max_deal_size) + "\n\nUpgrade your accountants from the \"Research screen\"";
        }
        return "";
    }

    /**
     * Runs the same checks as validateBuy, except the coins shop opens only when dismiss is true.
     * Callers can then get the coins message without another dialog appearing.
     */
    public static String validateBuyWithCoinsShop(long costAmount,int costLevel,int coinsCost,boolean validateByDealsSize,boolean dismiss){
        if(getMoney()-costAmount<0&& costAmount > 0){
            return "Not enough money!";
        }else if(getGoldCoinsAmount() -coinsCost < 0&& coinsCost > 0){
            if(dismiss){
                showCoinsShop();
            }

            return "Not enough gold coins! currently have " +getGoldCoinsAmount();
        }
        else if(validateByDealsSize && (costAmount > getMaxDealSize())){
            // Same deal size rule as validateBuy, with a different wording that names no screen.
            return "Max deal size exceeded! Current max deal is: " +formatAsMoney(getMaxDealSize()) + "\nUpgrade your accountants level for bigger deals";
        }
        return "";
    }

    /**
     * Builds and shows the gold coin package list as a dialog over the current activity. Android
     * dialogs must be created and shown on the UI thread.
     */
    private static void showCoinsShop() {
        Dialog d =new Dialog(MyApplication.getCurrentActivity());
        // requestWindowFeature must come before setContentView; Android rejects it once content
        // has been set.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the layout draw its own shape instead of the default
        // dialog frame.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.buy_coins_dialog);

        ListView lv = (ListView) d.findViewById(R.id.coins_lv);

        // Refills the shared packeges list before the adapter is built on it, so the adapter sees
        // the list as fill_packges leaves it.
        fill_packges();
        BuyPackegesItemAdapter itemAdapter = new BuyPackegesItemAdapter(MyApplication.getCurrentActivity(), packeges,1,2);
        lv.setAdapter(itemAdapter);

        ImageView close = (ImageView) d.findViewById(R.id.close_bt);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures d, so closing affects only this dialog instance.
                d.dismiss();
            }
        });
        // Anchors the dialog to the bottom edge of the screen.
        d.getWindow().setGravity(Gravity.BOTTOM);
        d.show();
    }

    public static String validateTraBusBuy(long cost_in_money,int cost_in_acections,int cost_in_gold,boolean is_check_deal_size,int amount,String transport_busniess_name,int total_transportation_amount ,int max_amount)
    {

        // Checks run in order (money, gold, count cap, deal size), and the first failure's message
        // is returned. An empty string means the purchase may go ahead. A cost of zero or less
        // skips the matching balance check.
        if ((getMoney() - cost_in_money < 0 && cost_in_money > 0))
            return "Not enough money!";

        if ((getGoldCoinsAmount() - cost_in_gold) < 0 && cost_in_gold > 0)
            return "Not enough gold coins! currently have "+ getGoldCoinsAmount();

        // A max_amount of zero or less skips the count cap entirely.
        if(max_amount>0)
        {
            int amount_to_buy = max_amount;
            if(amount_to_buy<=0)
                amount_to_buy = getMaxBuyAmountByName(transport_busniess_name);

            int max_purchase_allowedby_name = amount_to_buy - total_transportation_amount;
            // Example: cap 400, already owning 390, buying 20 is refused with "You can only buy 10
            // more".
            if(total_transportation_amount + amount > amount_to_buy)
                return "Max amount allowed for "+transport_busniess_name+" is: "+amount_to_buy+" You can only buy "+max_purchase_allowedby_name+" more";
        }

        // Only the money cost is compared with the deal size limit.
        if(is_check_deal_size)
            if (cost_in_money>getMaxDealSize())
                return "Max deal size exceeded! Current max deal is: "+formatAsMoney(getMaxDealSize())+"\nUpgrade your accountants level for bigger deals";

        return "";
    }

    public static int getMaxBuyAmountByName(String transport_busniess_name)
    {
        int max_amount=0;
        int bus_exc_level =getSharedPrefs().getInt("bus_exe", 0);
        int tier1_max_cost =1000000000, tier2_max_cost =750000000, tier3_max_cost =200000000, tier4_max_cost =20000000, tier5_max_cost =2000000;

        if(bus_exc_level >0)
        {
            // 5 percent per bus_exe level. Example: level 2 gives 0.10, so tier5 becomes 2,000,000
            // + 200,000 = 2,200,000 and the Taxi cap becomes 440,000.
            double bonus_factor = (bus_exc_level *5); // bonus 5 percent per level
            bonus_factor/=100;
            tier5_max_cost+=(int)(2000000*bonus_factor);
            tier4_max_cost+=(int)(20000000*bonus_factor);
            tier3_max_cost+=(int)(200000000*bonus_factor);
            tier2_max_cost+=(int)(750000000*bonus_factor);
            tier1_max_cost+=(int)(1000000000*bonus_factor);
        }

        if (level>=7)
        {
            // Applied after the bus_exe bonus, so the CEO percent compounds on the already raised
            // tiers.
            int bonus_factor_ceo_improvement_percersnt = CEOManager.getInstance().getImprovementPercentByStudyField(6,false);
            tier5_max_cost+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,tier5_max_cost);
            tier4_max_cost+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,tier4_max_cost);
            tier3_max_cost+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,tier3_max_cost);
            tier2_max_cost+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,tier2_max_cost);
            tier1_max_cost+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,tier1_max_cost);
        }

        // Matching is exact and case sensitive, for example "DRIVERLESS TAXI". A name not listed
        // falls through and the cap stays 0.
        if(transport_busniess_name.equals("Taxi"))
            max_amount=tier5_max_cost/5;
        else if(transport_busniess_name.equals("Bus"))
            max_amount=tier5_max_cost/10;

        else if(transport_busniess_name.equals("DRIVERLESS TAXI"))
            max_amount=tier2_max_cost/18;
        else if(transport_busniess_name.equals("Train"))
            max_amount=tier4_max_cost/20;


        else if(transport_busniess_name.equals("Passengers plane"))
            max_amount=tier4_max_cost/50;
        else if(transport_busniess_name.equals("Cargo plane"))
            max_amount=tier4_max_cost/70;
        else if(transport_busniess_name.equals("Passengers ship"))
            max_amount=tier4_max_cost/80;
        else if(transport_busniess_name.equals("Cargo ship"))
            max_amount=tier4_max_cost/100;

        else if(transport_busniess_name.equals("VIP Limousines"))
            max_amount=tier4_max_cost/15;
        else if(transport_busniess_name.equals("Tram Transport"))
            max_amount=tier4_max_cost/17;
        else if(transport_busniess_name.equals("Yacht"))
            max_amount=tier4_max_cost/60;
        else if(transport_busniess_name.equals("Traveling Helicopter"))
            max_amount=tier4_max_cost/35;

        else if(transport_busniess_name.equals("Luxury airplane"))
            max_amount=tier3_max_cost/200;
        else if(transport_busniess_name.equals("Ferries ship"))
            max_amount=tier3_max_cost/250;
        else if(transport_busniess_name.equals("Melee robot"))
            max_amount=tier3_max_cost/800;
        else if(transport_busniess_name.equals("Space travelling"))
            max_amount=tier3_max_cost/600;

        else if(transport_busniess_name.equals("Submarine"))
            max_amount=tier2_max_cost/400;
        else if(transport_busniess_name.equals("Super tank"))
            max_amount=tier2_max_cost/900;
        else if(transport_busniess_name.equals("Hi-Tech fast trains"))
            max_amount=tier2_max_cost/40;
        else if(transport_busniess_name.equals("Giant cargo airplanes"))
            max_amount=tier2_max_cost/140;
        else if(transport_busniess_name.equals("Passengers Hovercraft"))
            max_amount=tier2_max_cost/85;

        else if(transport_busniess_name.equals("Crude carriers"))
            max_amount=tier1_max_cost/500;

        else if(transport_busniess_name.equals("Mall"))
            max_amount=tier4_max_cost/500;

        else if(transport_busniess_name.equals("Clothes shop"))
            max_amount=tier5_max_cost/80;
        else if(transport_busniess_name.equals("Supermarket"))
            max_amount=tier4_max_cost/130;
        else if(transport_busniess_name.equals("Coffee shop"))
            max_amount=tier5_max_cost/50;
        else if(transport_busniess_name.equals("Pub"))
            max_amount=tier5_max_cost/60;
        else if(transport_busniess_name.equals("Bowling Alley"))
            max_amount=tier5_max_cost/200;
        else if(transport_busniess_name.equals("Electronics Shop"))
            max_amount=tier5_max_cost/100;
        else if(transport_busniess_name.equals("Sports Shop"))
            max_amount=tier5_max_cost/100;

        else if(transport_busniess_name.equals("SkyScraper"))
            max_amount=tier3_max_cost/1500;
        else if(transport_busniess_name.equals("Movie theater"))
            max_amount=tier5_max_cost/200;
        else if(transport_busniess_name.equals("Fast food"))
            max_amount=tier5_max_cost/60;
        else if(transport_busniess_name.equals("Dance club"))
            max_amount=tier5_max_cost/80;
        else if(transport_busniess_name.equals("Restaurant"))
            max_amount=tier4_max_cost/120;

        else if(transport_busniess_name.equals("Living building"))
            max_amount=tier3_max_cost/400;
        else if(transport_busniess_name.equals("Office building"))
            max_amount=tier3_max_cost/420;

        else if(transport_busniess_name.equals("Tank"))
            max_amount=tier3_max_cost/500;
        else if(transport_busniess_name.equals("Fighter plane"))
            max_amount=tier3_max_cost/650;

        else if(transport_busniess_name.equals("Espionage Satellite"))
            max_amount=tier2_max_cost/750;
        else if(transport_busniess_name.equals("Communication Satellite"))
            max_amount=tier2_max_cost/800;
        else if(transport_busniess_name.equals("Defence Robot"))
            max_amount=tier2_max_cost/200;
        else if(transport_busniess_name.equals("Smart bombs"))
            max_amount=tier2_max_cost/600;

        else if(transport_busniess_name.equals("Ballistic missiles"))
            max_amount=tier1_max_cost/1000;

        else if(transport_busniess_name.equals("Industrial Bots"))
            max_amount=tier1_max_cost/200;
        else if(transport_busniess_name.equals("KTZ9000"))
            max_amount=tier1_max_cost/750;
        else if(transport_busniess_name.equals("ZTZ9600"))
            max_amount=tier1_max_cost/900;

        else if(transport_busniess_name.equals("Chef restaurants"))
            max_amount=tier3_max_cost/300;
        else if(transport_busniess_name.equals("Chocolatier Shop"))
            max_amount=tier3_max_cost/150;
        else if(transport_busniess_name.equals("Wineries"))
            max_amount=tier3_max_cost/400;

        else if(transport_busniess_name.equals("Gyms"))
            max_amount=tier2_max_cost/250;
        else if(transport_busniess_name.equals("Crossfit Studio"))
            max_amount=tier2_max_cost/350;
        else if(transport_busniess_name.equals("Spa Club"))
            max_amount=tier2_max_cost/500;
        else if(transport_busniess_name.equals("Theater"))
            max_amount=tier2_max_cost/400;
        else if(transport_busniess_name.equals("Pool Hall"))
            max_amount=tier2_max_cost/150;
        else if(transport_busniess_name.equals("Escape Room"))
            max_amount=tier2_max_cost/150;

        else if(transport_busniess_name.equals("Casino Hotel"))
            max_amount=tier1_max_cost/2000;
        else if(transport_busniess_name.equals("Lottery Shop"))
            max_amount=tier1_max_cost/150;

        return max_amount;
    }

    public static void substractCoins(int amount)
    {
        // A zero or negative amount is ignored.
        if(amount>0)
            setValueToShredPrefrences("gold_coins",(getGoldCoinsAmount()-amount));
    }

    public static void substractUser(long amount,int actions_amount,int gold_coins_amount)
    {
        // No balance check here. Money, actions and gold can go below zero, so callers should
        // validate first, for example with validateTraBusBuy. The new action count is based on the
        // static actions field, not on the saved value.
        setValueToShredPrefrences("money",(getMoney()-amount));
        setValueToShredPrefrences("actions",actions-actions_amount);

        if(gold_coins_amount>0)
            setValueToShredPrefrences("gold_coins",(getGoldCoinsAmount()-gold_coins_amount));
    }

    public static void addToUser(long amount,boolean is_for_mafia_or_high_value_target)
    {

        if(is_for_mafia_or_high_value_target)
        {

            // Mismatch between getMoney() and the stored "money" value ends the process: it logs
            // the event, notifies ExitNotifier, finishes the current activity and calls
            // System.exit(0). A missing key reads as -1 here, so it only matches if getMoney()
            // also returns -1.
            if(getMoney()!=getSharedPrefs().getLong("money",-1))
            {
                FireBaseAnalyticsManager.getInstance().logEvent("ADD_TO_USER_MONEY_DIFF_EXCEPTION",new Bundle());
                ExitNotifier.getInstance().doExit(true);
                try
                {
                    MyApplication.getCurrentActivity().finish();
                }
                catch (Exception e){}
                System.exit(0);
            }
            else
                setValueToShredPrefrences("money", (AppResources.getSharedPrefs().getLong("money", 0) + amount));
        }
        else
            setValueToShredPrefrences("money",(AppResources.getSharedPrefs().getLong("money",0)+amount));
    }

    public static void ShowToast(Context context, String text, int duration)
    {
        try
        {
        // The context must be an Activity. Any failure, including a failed cast or a missing view,
        // is swallowed and no toast is shown.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) ((Activity) context).findViewById(R.id.custom_toast_layout));

        // set a message

        ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
        image.setImageResource(R.drawable.assistant);
        TextView msgTextView = (TextView) layout.findViewById(R.id.textToShow);
        msgTextView.setText(text);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
        }
        catch (Exception e){}
    }

    public static void ShowSnackbarMessage(String text,int duration)
    {
        SnackbarManager.show(
                Snackbar.with(MyApplication.getAppContext())
                        .text(text)
                        .textColor(Color.GREEN)
                        .color(Color.BLACK)
                        .actionColor(Color.RED)
                        .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                , MyApplication.getCurrentActivity() );

    }

    public static long passTurn(Context context)
    {
        // A pass turn costs 5 actions and no money or gold.
        substractUser(0,5,0);
        long pass_turn_val = calculatePassTurnMoney();
        setValueToShredPrefrences("money",(getMoney()+pass_turn_val));

        // calculatePassTurnMoney already called shouldCheckStartUps once, so one pass turn moves
        // the startup countdown by two steps.
        if(shouldCheckStartUps(1))
            checkStartUpsWins(1);

        return pass_turn_val;
    }

    public static boolean shouldCheckStartUps(int passturns)
    {
        // Below STARTUPS_ALLOWED_LEVEL the countdown is left untouched and the result is false.
        // This reads the static sharedPreferences field directly, so that field must already be
        // set.
        if(level>=StartUpActivity.STARTUPS_ALLOWED_LEVEL)
        {
            // Countdown kept in "st_wi_ch", starting at 22. It returns true once the countdown
            // reaches zero or below, then resets to 22. Every caller shares the one counter, and
            // each call counts.
            int turns_untill_winds_checks = sharedPreferences.getInt("st_wi_ch", 22);
            turns_untill_winds_checks-=passturns;
            if(turns_untill_winds_checks<=0)
            {
                turns_untill_winds_checks = 22;
                sharedPreferences.edit().putInt("st_wi_ch",turns_untill_winds_checks).apply();
                return true;
            }
            else
                sharedPreferences.edit().putInt("st_wi_ch",turns_untill_winds_checks).apply();
        }

        return false;
    }

    public static long calculateCycleRevenues()
    {
        long money_from_trans_businesses_and_factories = calculateIncome(),actions_packs_cost = calculateOutcome(),business_trends = calculateTrends();
        // Each call moves every open loan forward by one action and saves it. Calling this only to
        // preview revenue still changes the loans.
        updateLoans();

        if(shouldCheckStartUps(1))
            checkStartUpsWins(1);

        return (money_from_trans_businesses_and_factories - actions_packs_cost) +business_trends;
    }

    public static long calculatePassTurnMoney()
    {
        long money_from_trans_businesses_and_factories = calculateIncome(),actions_packs_cost = calculateOutcome(),business_trends = calculateTrends();
        // Same loan side effect as in calculateCycleRevenues. The startup money is added to
        // startups_invested and saved, but it is not part of the returned value.
        updateLoans();
        long money_from_startups = calculateStartups();
        startups_invested+=money_from_startups;
        getSharedPrefs().edit().putLong("startups_invested", startups_invested).apply();

        // new_income is the same value as the one returned. It drives the negative income warning
        // only after the loans and startups above have been updated.
        long new_income = (money_from_trans_businesses_and_factories - actions_packs_cost) +business_trends;
        if(new_income<0)
        {
            negetive_iccome_counter++;
            if(negetive_iccome_counter>10)
            {
                showNewMessagesDialog(MyApplication.getCurrentActivity(), "NEGATIVE INCOME", "you are losing money!", "your company is losing money! sell army units or other assets which cost you money to maintain\nIf you cant overcome the loss consider starting over from options -> reset company");
                // Setting the counter to -15 instead of 0 delays the next warning: it takes 26
                // more negative turns in a row to pass 10 again (-15 to 11). The counter is static
                // and not saved, so it restarts at 0 with the process.
                negetive_iccome_counter = -15;
            }
        }
        else
            negetive_iccome_counter = 0;

        if(shouldCheckStartUps(1))
            checkStartUpsWins(1);

        return (money_from_trans_businesses_and_factories - actions_packs_cost)+business_trends;
    }

    private static void updateLoans()
    {

        if(loans!=null)
            for (Loan l : loans)
            {
                if(l.getActionsToReturn()>0)
                {
                    // Example: 10 actions left, remaining 5000, return 500 per action gives 9
                    // actions and 4500. Loans with no actions left are skipped.
                    long new_balance = l.getActionsToReturn()-1, new_remaining_sum = l.getRemainingSum() - l.getReturnPerAction();
                    l.setActionsToReturn(new_balance);
                    l.setRemainingSum(new_remaining_sum);

                    // A paid-off loan charges nothing more, as fillLoans loads it.
                    if(l.getActionsToReturn()==0)
                        l.setReturnPerAction(0);

                    SharedPreferences.Editor loader = sharedPreferences.edit();
                    // Only banks 24 to 28 are saved. A loan with any other bank number changes in
                    // memory only and reverts on the next load.
                    if(l.getBankNum()==24)
                    {
                        loader.putLong("24rem_loan_key",new_remaining_sum);
                        loader.putLong("24rem_actions_key",new_balance);
                        loader.apply();
                    }
                    else if(l.getBankNum()==25)
                    {
                        loader.putLong("25rem_loan_key",new_remaining_sum);
                        loader.putLong("25rem_actions_key",new_balance);
                        loader.apply();
                    }
                    else if(l.getBankNum()==26)
                    {
                        loader.putLong("26rem_loan_key",new_remaining_sum);
                        loader.putLong("26rem_actions_key",new_balance);
                        loader.apply();
                    }
                    else if(l.getBankNum()==27)
                    {
                        loader.putLong("27rem_loan_key",new_remaining_sum);
                        loader.putLong("27rem_actions_key",new_balance);
                        loader.apply();
                    }
                    else if(l.getBankNum()==28)
                    {
                        loader.putLong("28rem_loan_key",new_remaining_sum);
                        loader.putLong("28rem_actions_key",new_balance);
                        loader.apply();
                    }
                }
            }
    }

    public static long calculateTrends()
    {
        long ret_val = 0;
        ret_val+= calculateTransportationsTrends();
        ret_val+= calculateBusinessTrends();

        // From level 7 the CEO percent for study field 1 is added to the combined transport and
        // business trend, so a negative trend grows more negative as well.
        if(level>=7)
        {
            int bonus_factor_ceo_improvement_percersnt = CEOManager.getInstance().getImprovementPercentByStudyField(1,false);
            ret_val+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,ret_val);
        }

        return ret_val;
    }

    // type 0 sums the air transportation trends, type 1 the sea transportation trends
    public static long calculateTransportationsTrendsbyType(int type)
    {
        long specific_factors_trand_val=0;

           // Any type other than 0 or 1 returns 0.
           if(type==0) {

               // concessionsTrend must be set whenever a concession flag is true. A trend of 0
               // adds nothing.
               if (is_have_air_transportaion_concession) {
                   if (concessionsTrend.getAir_transportation() != 0)
                   {
                       // The per-unit trend is multiplied by the number of units owned, so the
                       // result scales with fleet size.
                       specific_factors_trand_val += Utills.calculatePercentInUnits(concessionsTrend.getAir_transportation(), transportaion_passangers_airplane_income) * transportaion_passangers_airplane;
                       specific_factors_trand_val += Utills.calculatePercentInUnits(concessionsTrend.getAir_transportation(), transportaion_cargo_airolane_income) * transportaion_cargo_airolane;
                   }
               }

           }
            else if(type==1)
           {
               if (is_have_sea_concession)
               {
                   if (concessionsTrend.getSea_transportation() != 0)
                   {
                       specific_factors_trand_val += Utills.calculatePercentInUnits(concessionsTrend.getSea_transportation(), transportaion_passangers_ship_income) * transportaion_passangers_ship;
                       specific_factors_trand_val += Utills.calculatePercentInUnits(concessionsTrend.getSea_transportation(), transportaion_cargo_ship_income) * transportaion_cargo_ship;
                   }
               }
           }

        return specific_factors_trand_val;
    }

    public static long calculateTransportationsTrends()
    {
        long specific_factors_trand_val=0;

        // Gives the same result as calculateTransportationsTrendsbyType(0) plus
        // calculateTransportationsTrendsbyType(1).
        if(is_have_air_transportaion_concession)
        {
            if(concessionsTrend.getAir_transportation()!=0)
            {
                specific_factors_trand_val+= Utills.calculatePercentInUnits(concessionsTrend.getAir_transportation(),transportaion_passangers_airplane_income)*transportaion_passangers_airplane;
                specific_factors_trand_val+= Utills.calculatePercentInUnits(concessionsTrend.getAir_transportation(),transportaion_cargo_airolane_income)*transportaion_cargo_airolane;
            }
        }

        if(is_have_sea_concession)
        {
            if(concessionsTrend.getSea_transportation()!=0)
            {
                specific_factors_trand_val+= Utills.calculatePercentInUnits(concessionsTrend.getSea_transportation(),transportaion_passangers_ship_income)*transportaion_passangers_ship;
                specific_factors_trand_val+= Utills.calculatePercentInUnits(concessionsTrend.getSea_transportation(),transportaion_cargo_ship_income)*transportaion_cargo_ship;
            }
        }

        return specific_factors_trand_val;
    }

    /**
     * Returns the trend bonus for one concession group: 0 commerce, 1 leisure, 2 real estate, 3
     * war, 4 space, 5 robotics, 6 nuclear, 7 advanced war. Any other type returns 0, and so does a
     * group whose concession is not owned or whose trend is 0.
     */
    public static long calculateBusinessTrendsbyType(int type) {
        long money = 0;

        if (type == 0) {// commerece
            if (is_have_commerce_concession) {
                // A nonzero trend is applied whether it is positive or negative. concessionsTrend
                // must be set before this runs for an owned concession, or the getter call throws
                // NullPointerException.
                if (concessionsTrend.getCommerce() != 0) {
                    money += business_wall * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_wall_income);
                    money += business_clothes_shop * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_clothes_shop_income);
                    money += business_supermarket * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_supermarket_income);
                    money += business_fast_food * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_fast_food_income);
                    money += business_electronics_shop * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_electronics_shop_income);
                    money += business_sports_shop * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_sports_shop_income);
                }
            }
        } else if (type == 1) {//leisure
            if (is_have_lesure_concession) {
                if (concessionsTrend.getLeisure() != 0) {
                    money += business_pub * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_pub_income);
                    money += business_danceclub * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_danceclub_income);
                    money += business_coffehouse * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_coffehouse_income);
                    money += business_restaurant * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_restaurant_income);
                    money += business_movie_theatre * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_movie_theatre_income);
                    money += business_bowling * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_bowling_income);
                }

            }
        } else if (type == 2) { // real estate
            if (is_have_real_estate_concession) {
                if (concessionsTrend.getReal_estate() != 0) {
                    money += business_living_building * Utills.calculatePercentInUnits(concessionsTrend.getReal_estate(), business_living_building_income);
                    money += business_office_building * Utills.calculatePercentInUnits(concessionsTrend.getReal_estate(), business_office_building_income);
                    money += business_skyscraper * Utills.calculatePercentInUnits(concessionsTrend.getReal_estate(), business_skyscraper_income);

                }
            }
        } else if (type == 3) { //war
            if (is_have_war_concession) {
                if (concessionsTrend.getWar() != 0) {
                    money += business_tank * Utills.calculatePercentInUnits(concessionsTrend.getWar(), business_tank_income);
                    money += business_fighter_jet * Utills.calculatePercentInUnits(concessionsTrend.getWar(), business_fighter_jet_income);
                }
            }
        } else if (type == 4) { //space
            if (is_have_space_concession) {
                if (concessionsTrend.getSpace_con() != 0) {
                    money += business_espinoage_satellite * Utills.calculatePercentInUnits(concessionsTrend.getSpace_con(), business_espinoage_satellite_income);
                    money += business_communication_satellite * Utills.calculatePercentInUnits(concessionsTrend.getSpace_con(), business_communication_satellite_income);
                }
            }
        } else if (type == 5) { // robotics
            if (is_have_robotics_concession) {
                if (concessionsTrend.getRobotics() != 0) {
                    money += business_robot_war * Utills.calculatePercentInUnits(concessionsTrend.getRobotics(), business_robot_war_income);
                    money += business_industry_robots * Utills.calculatePercentInUnits(concessionsTrend.getRobotics(), business_industry_robots_income);
                }
            }
        } else if (type == 6) { // nuclear
            if (is_have_nuclear_concession) {
                if (concessionsTrend.getNuclear() != 0) {
                    money += business_smart_bombs * Utills.calculatePercentInUnits(concessionsTrend.getNuclear(), business_smart_bombs_income);
                    money += business_balistic_missiles * Utills.calculatePercentInUnits(concessionsTrend.getNuclear(), business_balistic_missiles_income);
                }
            }
        } else if (type == 7) { //advanced war

            if (is_have_advances_war_concession) {
                if (concessionsTrend.getAdvanced_war() != 0) {
                    money += business_KTZ9000 * Utills.calculatePercentInUnits(concessionsTrend.getAdvanced_war(), business_KTZ9000_income);
                    money += business_ZTZ9600 * Utills.calculatePercentInUnits(concessionsTrend.getAdvanced_war(), business_ZTZ9600_income);
                }
            }
        }

        return money;
    }

    /**
     * Sums the same business lists as calculateBusinessTrendsbyType for all eight types. The
     * result equals the sum of that method over types 0 to 7, so a business added to one method
     * has to be added to the other too.
     */
    public static long calculateBusinessTrends() {
        long money = 0;


        // Each group is skipped unless its concession is owned. This keeps unowned groups from
        // touching concessionsTrend at all.
        if (is_have_commerce_concession) {
            if (concessionsTrend.getCommerce() != 0) {
                money += business_wall * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_wall_income);
                money += business_clothes_shop * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_clothes_shop_income);
                money += business_supermarket * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_supermarket_income);
                money += business_fast_food * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_fast_food_income);
                money += business_electronics_shop * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_electronics_shop_income);
                money += business_sports_shop * Utills.calculatePercentInUnits(concessionsTrend.getCommerce(), business_sports_shop_income);
            }
        }
        if (is_have_lesure_concession) {
            if (concessionsTrend.getLeisure() != 0) {
                money += business_pub * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_pub_income);
                money += business_danceclub * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_danceclub_income);
                money += business_coffehouse * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_coffehouse_income);
                money += business_restaurant * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_restaurant_income);
                money += business_movie_theatre * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_movie_theatre_income);
                money += business_bowling * Utills.calculatePercentInUnits(concessionsTrend.getLeisure(), business_bowling_income);
            }
        }


        if (is_have_real_estate_concession) {
            if (concessionsTrend.getReal_estate() != 0) {
                money += business_living_building * Utills.calculatePercentInUnits(concessionsTrend.getReal_estate(), business_living_building_income);
                money += business_office_building * Utills.calculatePercentInUnits(concessionsTrend.getReal_estate(), business_office_building_income);
                money += business_skyscraper * Utills.calculatePercentInUnits(concessionsTrend.getReal_estate(), business_skyscraper_income);
            }
        }


        if (is_have_war_concession) {
            if (concessionsTrend.getWar() != 0) {
                money += business_tank * Utills.calculatePercentInUnits(concessionsTrend.getWar(), business_tank_income);
                money += business_fighter_jet * Utills.calculatePercentInUnits(concessionsTrend.getWar(), business_fighter_jet_income);
            }
        }


        if (is_have_space_concession) {
            if (concessionsTrend.getSpace_con() != 0) {

                money += business_espinoage_satellite * Utills.calculatePercentInUnits(concessionsTrend.getSpace_con(), business_espinoage_satellite_income);
                money += business_communication_satellite * Utills.calculatePercentInUnits(concessionsTrend.getSpace_con(), business_communication_satellite_income);

            }
        }


        if (is_have_robotics_concession) {
            if (concessionsTrend.getRobotics() != 0) {

                money += business_robot_war * Utills.calculatePercentInUnits(concessionsTrend.getRobotics(), business_robot_war_income);
                money += business_industry_robots * Utills.calculatePercentInUnits(concessionsTrend.getRobotics(), business_industry_robots_income);

            }

        }


        if (is_have_nuclear_concession) {
            if (concessionsTrend.getNuclear() != 0) {

                money += business_smart_bombs * Utills.calculatePercentInUnits(concessionsTrend.getNuclear(), business_smart_bombs_income);
                money += business_balistic_missiles * Utills.calculatePercentInUnits(concessionsTrend.getNuclear(), business_balistic_missiles_income);

            }

        }
        if (is_have_advances_war_concession) {
            if (concessionsTrend.getAdvanced_war() != 0) {

                money += business_KTZ9000 * Utills.calculatePercentInUnits(concessionsTrend.getAdvanced_war(), business_KTZ9000_income);
                money += business_ZTZ9600 * Utills.calculatePercentInUnits(concessionsTrend.getAdvanced_war(), business_ZTZ9600_income);

            }

        }

        return money;
    }

    /**
     * Only business cameras, business guards and transportation cameras add to this total, at 1
     * per unit. The other security counts are multiplied by 0, so the result is the sum of those
     * three counts.
     */
    public static long calculateSecurityExpenses() {

        long money = 0;

        money += SECURITY_BUSINESS_CAMERA * 1L;
        money += SECURITY_BUSINESS_GUARD * 1L;
        money += SECURITY_TRANSPORTAION_CAMERA * 1L;
        money += SECURITY_TRANSPORTAION_GUARD * 0L;
        money += SECURITY_RESOURCES_GUARD * 0L;
        money += SECURITY_RESOURCES_CAMERA * 0L;
        money += SECURITY_ATTACK_DOGS * 0L;

        return money;
    }

    /**
     * Total recurring expenses: business taxes, transportation, investment upkeep, loan payments,
     * startup stakes, army costs and country investments of type 1.
     */
    public static long calculateOutcome() {

        long money = 0;
        long transportationOutcome = calculateTransportationOutcome();
        long BusinessesOutcome = calculateBusinessOutcome();

        // From level 7 on, business and transportation outcomes are cut by the share that
        // Utills.calculatePercentInUnits computes from the CEO improvement percent. The other
        // components are never reduced.
        if (AppResources.level >= 7) {

            // The same percent is used for both the business cut and the transportation cut.
            long businessPercent = CEOManager.getInstance().getImprovementPercentByStudyField(2, false);
            long BusinessOutcomeTax = Utills.calculatePercentInUnits(businessPercent, BusinessesOutcome);
            BusinessesOutcome -= BusinessOutcomeTax;

            //transportation
            long transportationTax = Utills.calculatePercentInUnits(businessPercent, transportationOutcome);
            transportationOutcome -= transportationTax;

        }

        // The reductions above must come before this sum, or the cut would not reach the total.
        money += transportationOutcome + BusinessesOutcome + calcuateInvestmentsMaintaince() + calculateLoans() + calculateStartups() + calculateArmyExpanses()+calculateCountriesInvestements(1);

        return money;
    }

    /**
     * Delegates to CountriesManager; calculateOutcome always passes type 1.
     */
    public static long calculateCountriesInvestements(int mType) {
        return CountriesManager.getInstance().getCountrysInvestementCost(mType);
    }

    public static long calculateArmyExpanses() {
        return Army.getInstance().expensesCost();
    }

    /**
     * Sums the invested amount of every startup in every list. If the map is null the result is 0.
     * A null list stored in the map would throw in the for-each loop, so each value must be a
     * list, even an empty one.
     */
    public static long calculateStartups() {
        long money = 0;
        if (starUps != null && starUps.entrySet() != null && starUps.entrySet().iterator() != null) {
            Iterator<Map.Entry<String, ArrayList<StartUp>>> itr = starUps.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry<String, ArrayList<StartUp>> entry = itr.next();
                for (StartUp startup : entry.getValue()) {
                    money += startup.getInvested();
                }
            }
        }

        return money;
    }

    /**
     * Sums the per-action repayment of every loan, truncated to long. A null loan list counts as
     * 0.
     */
    private static long calculateLoans() {
        long money = 0;
        if (loans != null) {
            for (Loan loan : loans) {
                money += (long) loan.getReturnPerAction();
            }
        }
        return money;
    }

    /**
     * Adds a fixed upkeep for each investment the player owns; a mining company adds 0. For
     * example, a travelling company plus a soccer team gives 250 + 1500 = 1750.
     */
    public static long calcuateInvestmentsMaintaince() {
        long investmentsLiabilities = 0;

        if (investments_travlling_company) {
            investmentsLiabilities += 250;
        }

        if (investments_experiments_company) {
            investmentsLiabilities += 5000;
        }

        if (investments_mining_company) {
            investmentsLiabilities += 0;
        }

        if (investments_nuclear_facility) {
            investmentsLiabilities += 40000;
        }

        if (investments_robots_center) {
            investmentsLiabilities += 15000;
        }

        if (investments_soccer_team) {
            investmentsLiabilities += 1500;
        }

        return investmentsLiabilities;
    }

    /**
     * Sums count times per-unit tax for each concession group the player owns, then adds the
     * special concessions stored in shared preferences.
     */
    public static long calculateBusinessOutcome() {
        long money = 0;
        //commerce business
        if (is_have_commerce_concession) {

            // The cast to long happens before the multiply, so count times tax is computed in 64
            // bits. For example, 50,000 units at a tax of 50,000 gives 2,500,000,000, which is
            // past the int maximum of 2,147,483,647 and would wrap if multiplied as int.
            money += (long) business_clothes_shop * business_clothes_shop_tax;
            money += (long) business_wall * business_wall_tax;
            money += (long) business_supermarket * business_supermarket_tax;
            money += (long) business_fast_food * business_fast_food_tax;
            money += (long) business_electronics_shop * business_electronics_shop_tax;
            money += (long) business_sports_shop * business_sports_shop_tax;

        }

        //leisure businesses
        if (is_have_lesure_concession) {
            money += (long) business_danceclub * business_danceclub_tax;
            money += (long) business_coffehouse * business_coffehouse_tax;
            money += (long) business_pub * business_pub_tax;
            money += (long) business_restaurant * business_restaurant_tax;
            money += (long) business_movie_theatre * business_movie_theatre_tax;
            money += (long) business_bowling * business_bowling_tax;
        }

        //real estate busineses
        if (is_have_real_estate_concession) {
            money += (long) business_living_building * business_living_building_tax;
            money += (long) business_office_building * business_office_building_tax;
            money += (long) business_skyscraper * business_skyscraper_tax;
        }

        //war  businesses
        if (is_have_war_concession) {
            money += (long) business_tank * business_tank_tax;
            money += (long) business_fighter_jet * business_fighter_jet_tax;
        }
        //space  business
        if (is_have_space_concession) {
            money += (long) business_espinoage_satellite * business_espinoage_satellite_tax;
            money += (long) business_communication_satellite * business_communication_satellite_tax;
        }
        //robotics business
        if (is_have_robotics_concession) {
            money += (long) business_robot_war * business_robot_war_tax;
            money += (long) business_industry_robots * business_industry_robots_tax;
        }


        // nuclear concession
        if (is_have_nuclear_concession) {

            money += (long) business_smart_bombs * business_smart_bombs_tax;
            money += (long) business_balistic_missiles * business_balistic_missiles_tax;

        }

        //advanced war
        if (is_have_nuclear_concession) {
            money += (long) business_KTZ9000 * business_KTZ9000_tax;
            money += (long) business_ZTZ9600 * business_ZTZ9600_tax;
        }


        // A key that is absent from shared preferences reads as false, so the player is treated as
        // not owning that special concession. Its costs are fixed per unit rather than read from
        // tax fields.
        if (getSharedPrefs().getBoolean(SpecialItmesManager.CULINARIA_CONCESSION_KEY, false)) {
            money += business_chef_resturants * 4L;
            money += business_chocolatier_shop * 3L;
            money += business_wineries * 5L;
        }


        if (getSharedPrefs().getBoolean(SpecialItmesManager.HEALTH_FITNESS_CONCESSION_KEY, false)) {
            money += business_gyms * 3L;
            money += business_crossfit_studio * 4L;
            money += business_spa_club * 6L;
        }


        if (getSharedPrefs().getBoolean(SpecialItmesManager.ENTERTAINMENT_KEY, false)) {
            money += business_theater * 5L;
            money += business_pool_hall * 3L;
            money += business_escape_room * 3L;
        }


        if (getSharedPrefs().getBoolean(SpecialItmesManager.GAMBLING_KEY, false)) {
            // Each casino hotel costs 35 per unit. For example, 4 hotels and 2 lottery shops add
            // 4*35 + 2*5 = 150.
            money += business_casino_hotels * 35L;
            money += business_lottery_shops * 5L;
        }


        return money;
    }

    /**
     * Each band is half-open, from its lower bound up to but not including the next. For example,
     * 750,000 gives rank 3 and exactly 5,000,000 gives rank 4. A negative net worth, where loans
     * exceed assets, falls into rank 1. The last branch takes everything from one trillion up, so
     * every long maps to exactly one rank from 1 to 10.
     */
    public static void calculateEconomicRank() {
        // Net worth is recomputed in full on every call, including the shared preference reads
        // inside the business value sum.
        long networth = calculateNetWorth();
        if (networth < 200000) {
            setValueToShredPrefrences("economy_rank", 1);
        } else if (networth >= 200000 && networth < 500000) {
            setValueToShredPrefrences("economy_rank", 2);
        } else if (networth >= 500000 && networth < 5000000) {
            setValueToShredPrefrences("economy_rank", 3);
        } else if (networth >= 5000000 && networth < 20000000) {
            setValueToShredPrefrences("economy_rank", 4);
        } else if (networth >= 20000000 && networth < 100000000) {
            setValueToShredPrefrences("economy_rank", 5);
        } else if (networth >= 100000000 && networth < 500000000) {
            setValueToShredPrefrences("economy_rank", 6);
        } else if (networth >= 500000000 && networth < 5000000000L) {
            setValueToShredPrefrences("economy_rank", 7);
        } else if (networth >= 5000000000L && networth < 10000000000L) {
            setValueToShredPrefrences("economy_rank", 8);
        } else if (networth >= 10000000000L && networth < 1000000000000L) {
            setValueToShredPrefrences("economy_rank", 9);
        } else if (networth >= 1000000000000L) {
            setValueToShredPrefrences("economy_rank", 10);
        }
    }

    /* ---- Networth calculation methods----- */
    public static long calculateNetWorth() {
        // Net worth is cash plus the value of all holdings minus outstanding loans, so it can be
        // negative. The terms are plain sums, so their order does not change the result.
        long networth = 0;
        networth += getMoney();
        networth += calculateResourcesValue();
        networth += calculateBusinessnValue();
        networth += calculateTransportationValue();
        networth += calcualteSharesvalue();
        networth += calculatePropertiesValue();
        // Loans are subtracted last, so a player with only debt has a negative net worth.
        networth -= getTotalLoans();
        networth += 0;
        return networth;
    }

    /**
     * Property value comes entirely from PropertiesManager's own total.
     */
    public static long calculatePropertiesValue() {
        return PropertiesManager.getInstance().getPropertiesValue();
    }

    /**
     * Each amount is cast to long before it is multiplied, so the product is computed in 64 bits.
     * For example, 1,000,000 units at a price of 5,000 gives 5,000,000,000, which would not fit in
     * an int. The name strings must match the names ResourcesManager stores for each resource.
     */
    public static long calculateResourcesValue() {
        long resourceVal = 0L;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Salt") * resource_salt_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Iron") * resource_iron_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Aluminum") * resource_aluminum_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Copper") * resource_copper_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Silver") * resource_silver_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Oil") * resource_oil_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Gold") * resource_gold_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Diamonds") * resource_diamonds_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Gems") * resource_gems_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Platinum") * resource_platinum_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Palladium") * resource_palladium_price;

        resourceVal += (long) ResourcesManager.getInstance().getAmountByResourceName("Iridium") * resource_iridium_price;

        resourceVal += (long) 0;

        return resourceVal;
    }

    /**
     * A category counts toward value only while its concession flag is set. Counts held without
     * the concession are ignored, not lost. The four special concessions are read from shared
     * preferences on each call, not from static fields.
     */
    public static long calculateBusinessnValue() {
        long businessValue = 0L;
        if (is_have_commerce_concession) {
            /* Business Values, Unlocked By Buying Commerce Concession */
            businessValue += (long) business_clothes_shop * business_clothes_shop_price;
            businessValue += (long) business_wall * business_wall_price;
            businessValue += (long) business_supermarket * business_supermarket_price;
            businessValue += (long) business_fast_food * business_fast_food_price;
            businessValue += (long) business_electronics_shop * business_electronics_price;
            businessValue += (long) business_sports_shop * business_sports_price;
        }
        if (is_have_lesure_concession) {
            businessValue += (long) business_danceclub * business_danceclub_price;
            businessValue += (long) business_coffehouse * business_coffehouse_price;
            businessValue += (long) business_pub * business_pub_price;
            businessValue += (long) business_restaurant * business_restaurant_price;
            businessValue += (long) business_movie_theatre * business_movie_theatre_price;
            businessValue += (long) business_bowling * business_bowling_price;
        }
        if (is_have_real_estate_concession) {
            businessValue += (long) business_living_building * business_living_building_price;
            businessValue += (long) business_office_building * business_office_building_price;
            businessValue += (long) business_skyscraper * business_skyscraper_price;
        }

        if (is_have_war_concession) {
            businessValue += (long) business_tank * business_tank_price;
            businessValue += (long) business_fighter_jet * business_fighter_jet_price;
        }

        if (is_have_space_concession) {
            businessValue += (long) business_espinoage_satellite * business_espinoage_satellite_price;
            businessValue += (long) business_communication_satellite * business_communication_satellite_price;
        }

        if (is_have_robotics_concession) {
            businessValue += (long) business_robot_war * business_robot_war_price;
            businessValue += (long) business_industry_robots * business_industry_robots_price;
        }

        if (is_have_nuclear_concession) {
            businessValue += (long) business_smart_bombs * business_smart_bombs_price;
            businessValue += (long) business_balistic_missiles * business_balistic_missiles_price;

        }

        if (is_have_nuclear_concession) {
            businessValue += (long) business_KTZ9000 * business_KTZ9000_price;
            businessValue += (long) business_ZTZ9600 * business_ZTZ9600_price;

        }

        /* Culinaria Concession Values */
        if (getSharedPrefs().getBoolean(SpecialItmesManager.CULINARIA_CONCESSION_KEY, false)) {
            // A count multiplied by a long literal widens to long before multiplying. For example,
            // 3 restaurants at 300 gives 900. These per-unit values are fixed here and are
            // separate from the income rates in calculateBusinessIncome.
            businessValue += business_chef_resturants * 300L;
            businessValue += business_chocolatier_shop * 150L;
            businessValue += business_wineries * 400L;
        }

        /* Health And Fitness Concession Values */
        if (getSharedPrefs().getBoolean(SpecialItmesManager.HEALTH_FITNESS_CONCESSION_KEY, false)) {
            businessValue += business_gyms * 250L;
            businessValue += business_crossfit_studio * 350L;
            businessValue += business_spa_club * 500L;
        }

        /* Entertainment Concession Values */
        if (getSharedPrefs().getBoolean(SpecialItmesManager.ENTERTAINMENT_KEY, false)) {
            businessValue += business_theater * 400L;
            businessValue += business_pool_hall * 150L;
            businessValue += business_escape_room * 150L;
        }

        /* Gambling Concession Values */
        if (getSharedPrefs().getBoolean(SpecialItmesManager.GAMBLING_KEY, false)) {
            // 2 casino hotels at 2,000 plus 10 lottery shops at 150 adds 5,500.
            businessValue += business_casino_hotels * 2000L;
            businessValue += business_lottery_shops * 150L;
        }
        return businessValue;
    }

    /**
     * Taxi, bus, train and driverless taxi always count toward value. Air and sea vehicles count
     * only while their concession is held. The bought special vehicles add nothing to value here;
     * they appear only in income and outcome.
     */
    public static long calculateTransportationValue() {
        long transportaionValue = 0L;
        transportaionValue += (long) transportaion_taxi * transportaion_taxi_price;
        transportaionValue += (long) transportaion_bus * transportaion_bus_price;
        transportaionValue += (long) transportaion_train * transportaion_train_price;
        transportaionValue += (long) transportaion_driverless_taxi * transportaion_driverless_price;
        transportaionValue += 0;

        if (is_have_air_transportaion_concession) {
            transportaionValue += (long) transportaion_passangers_airplane * transportaion_passangers_airplane_price;
            transportaionValue += (long) transportaion_cargo_airolane * transportaion_cargo_airolane_price;
        }

        if (is_have_sea_concession) {
            transportaionValue += (long) transportaion_passangers_ship * transportaion_passangers_ship_price;
            transportaionValue += (long) transportaion_cargo_ship * transportaion_cargo_ship_price;
        }

        return transportaionValue;
    }

    /**
     * Sums the taxes paid for all owned transportation.
     *
     * @return The whole transportation outcome
     */
    public static long calculateTransportationOutcome() {

        long transportationOutcomeVal = 0L;

        transportationOutcomeVal += (long) transportaion_taxi * transportaion_taxi_tax;
        transportationOutcomeVal += (long) transportaion_bus * transportaion_bus_tax;
        transportationOutcomeVal += (long) transportaion_train * transportaion_train_tax;
        transportationOutcomeVal += (long) transportaion_driverless_taxi * transportaion_driverless_taxi_tax;
        transportationOutcomeVal += 0;

        if (is_have_air_transportaion_concession) {
            transportationOutcomeVal += (long) transportaion_passangers_airplane * transportaion_passangers_airplane_tax;
            transportationOutcomeVal += (long) transportaion_cargo_airolane * transportaion_cargo_airolane_tax;
        }

        if (is_have_sea_concession) {
            transportationOutcomeVal += (long) transportaion_passangers_ship * transportaion_passangers_ship_tax;
            transportationOutcomeVal += (long) transportaion_cargo_ship * transportaion_cargo_ship_tax;
        }

        // These six vehicles are gated by static flags rather than preferences, so they count only
        // while the flag in memory is true.
        if (is_bought_directories_airplane) {
            transportationOutcomeVal += (long) (transportaion_directories_airplane * directories_airplane_tax);
        }

        if (is_bought_ferris_ship) {
            transportationOutcomeVal += (long) (transportaion_ferris_ship * ferris_ship_tax);
        }

        if (is_bought_melee_robot) {
            transportationOutcomeVal += (long) (transportaion_melee_robot * melee_robot_tax);
        }

        if (is_bought_space_travelling_shuttle) {
            transportationOutcomeVal += (long) (transportaion_space_travelling_shuttle * space_travelling_shuttle_tax);
        }

        if (is_bought_submarine) {
            transportationOutcomeVal += (long) (transportaion_submarine * submarine_tax);
        }

        if (is_bought_super_tank) {
            transportationOutcomeVal += (long) (transportaion_super_tank * super_tank_tax);
        }
        /* Special transportation items count only once they are bought */
        if (getSharedPrefs().getBoolean("is_bought_super_fast_trains", false)) {
            transportationOutcomeVal += (long) (transportaion_super_fast_trains * transportaion_super_fast_trains_tax);
        }
        if (getSharedPrefs().getBoolean("is_bought_super_large_cargo_plane", false)) {
            transportationOutcomeVal += (long) (transportaion_large_cargo_airolane * transportaion_large_cargo_airolane_tax);
        }
        if (getSharedPrefs().getBoolean("is_bought_passenger_hovercraft", false)) {
            transportationOutcomeVal += (long) (transportaion_hovercraft * transportaion_hovercraft_tax);
        }
        if (getSharedPrefs().getBoolean("is_bought_crude_carrier", false)) {
            transportationOutcomeVal += (long) (transportaion_crude * transportaion_crude_tax);
        }
        if (getSharedPrefs().getBoolean("is_bought_limousines", false)) {
            transportationOutcomeVal += (long) (transportaion_limousines * transportaion_limousines_tax);
        }
        if (getSharedPrefs().getBoolean("is_bought_tram_transport", false)) {
            transportationOutcomeVal += (long) (transportaion_tram * transportaion_tram_tax);
        }
        if (getSharedPrefs().getBoolean("is_bought_yacht", false)) {
            transportationOutcomeVal += (long) (transportaion_yacht * transportaion_yacht_tax);
        }
        if (getSharedPrefs().getBoolean("is_bought_traveling_helicopter", false)) {
            transportationOutcomeVal += transportaion_helicopter * transportaion_helicopter_tax;
        }

        return transportationOutcomeVal;
    }

    /**
     * The gates here match calculateTransportationOutcome one for one, so a vehicle earns income
     * exactly when it is also taxed.
     */
    public static long calculateTransportationIncome() {

        long transportationIncomeVal = 0L;

        transportationIncomeVal += (long) transportaion_taxi * transportaion_taxi_income;
        transportationIncomeVal += (long) transportaion_bus * transportaion_bus_income;
        transportationIncomeVal += (long) transportaion_train * transportaion_train_income;
        transportationIncomeVal += (long) transportaion_driverless_taxi * transportaion_driverless_taxi_income;
        transportationIncomeVal += 0;

        // Air vehicles contribute only with the air transportation concession, as in the value and
        // outcome sums.
        if (is_have_air_transportaion_concession) {
            transportationIncomeVal += (long) transportaion_passangers_airplane * transportaion_passangers_airplane_income;
            transportationIncomeVal += (long) transportaion_cargo_airolane * transportaion_cargo_airolane_income;
        }

        if (is_have_sea_concession) {
            transportationIncomeVal += (long) transportaion_passangers_ship * transportaion_passangers_ship_income;
            transportationIncomeVal += (long) transportaion_cargo_ship * transportaion_cargo_ship_income;
        }

        if (is_bought_directories_airplane) {
            transportationIncomeVal += (long) transportaion_directories_airplane * transportaion_directories_airplane_income;
        }

        if (is_bought_ferris_ship) {
            transportationIncomeVal += (long) transportaion_ferris_ship * transportaion_ferris_ship_income;
        }

        if (is_bought_melee_robot) {
            transportationIncomeVal += (long) transportaion_melee_robot * transportaion_melee_robot_income;
        }

        if (is_bought_space_travelling_shuttle) {
            transportationIncomeVal += (long) transportaion_space_travelling_shuttle * transportaion_space_travelling_shuttle_income;
        }

        if (is_bought_submarine) {
            transportationIncomeVal += (long) transportaion_submarine * transportaion_submarine_income;
        }

        if (is_bought_super_tank) {
            transportationIncomeVal += (long) transportaion_super_tank * transportaion_super_tank_income;
        }
        /* Special transportation items count only once they are bought */
        if (getSharedPrefs().getBoolean("is_bought_super_fast_trains", false)) {
            transportationIncomeVal += (long) transportaion_super_fast_trains * transportaion_super_fast_trains_income;
        }
        if (getSharedPrefs().getBoolean("is_bought_super_large_cargo_plane", false)) {
            transportationIncomeVal += (long) transportaion_large_cargo_airolane * transportaion_large_cargo_airolane_income;
        }
        if (getSharedPrefs().getBoolean("is_bought_passenger_hovercraft", false)) {
            transportationIncomeVal += (long) transportaion_hovercraft * transportaion_hovercraft_income;
        }
        if (getSharedPrefs().getBoolean("is_bought_crude_carrier", false)) {
            transportationIncomeVal += (long) transportaion_crude * transportaion_crude_income;
        }
        if (getSharedPrefs().getBoolean("is_bought_limousines", false)) {
            transportationIncomeVal += (long) (transportaion_limousines * transportaion_limousines_income);
        }
        if (getSharedPrefs().getBoolean("is_bought_tram_transport", false)) {
            transportationIncomeVal += (long) (transportaion_tram * transportaion_tram_income);
        }
        if (getSharedPrefs().getBoolean("is_bought_yacht", false)) {
            transportationIncomeVal += (long) (transportaion_yacht * transportaion_yacht_income);
        }
        if (getSharedPrefs().getBoolean("is_bought_traveling_helicopter", false)) {
            transportationIncomeVal += transportaion_helicopter * transportaion_helicopter_income;
        }

        return transportationIncomeVal;
    }

    /**
     * This method takes all incomes in the game and collect them so they combine as incomes.
     *
     * @return The whole passive income
     */
    public static long calculateIncome() {
        /* If prestige point is more than 0, transportation and business income is increased according to
         the amount of prestige points. Every PP - + 0,01% to that income */
        long incomeSum = 0;
        // This is gross income. Transportation taxes from calculateTransportationOutcome are not
        // subtracted here.
        incomeSum += calculateTransportationIncome();
        incomeSum += calculateBusinessIncome();
        long countryEarnings = CountriesManager.getInstance().getCountryInvestementCycleEarnings();

        // The bonus applies only when the player is above level 5 and has a positive number of
        // prestige points. At level 5 or below, income is left unchanged whatever the points.
        if (prestige_points > 0 && level > 5) {
            // The bonus is prestige_points / 10000.0 of the summed income, so each point adds
            // 0.01%. For example, 250 points on an income of 40,000 gives 0.025 * 40,000 = 1,000
            // extra. The cast back to long drops any fraction, so small incomes or few points can
            // add nothing.
            long individual_prestige = (long) (prestige_points / 10000.0 * incomeSum);
            incomeSum += individual_prestige;
        }

        // Country earnings are added after the bonus, so they never receive the prestige
        // multiplier even though they were fetched before it.
        incomeSum += countryEarnings;

        return incomeSum;
    }

    public static long calculateBusinessIncome() {
        long businessIncomeVal = 0L;
        if (is_have_commerce_concession) {
            /* We Increase Business Incomes, Unlocked By Buying Commerce Concession */
            businessIncomeVal += (long) business_clothes_shop * business_clothes_shop_income;
            businessIncomeVal += (long) business_wall * business_wall_income;
            businessIncomeVal += (long) business_supermarket * business_supermarket_income;
            businessIncomeVal += (long) business_fast_food * business_fast_food_income;
            businessIncomeVal += (long) business_electronics_shop * business_electronics_shop_income;
            businessIncomeVal += (long) business_sports_shop * business_sports_shop_income;
        }

        if (is_have_lesure_concession) {
            businessIncomeVal += (long) business_danceclub * business_danceclub_income;
            businessIncomeVal += (long) business_coffehouse * business_coffehouse_income;
            businessIncomeVal += (long) business_pub * business_pub_income;
            businessIncomeVal += (long) business_restaurant * business_restaurant_income;
            businessIncomeVal += (long) business_movie_theatre * business_movie_theatre_income;
            businessIncomeVal += (long) business_bowling * business_bowling_income;
        }

        if (is_have_real_estate_concession) {
            businessIncomeVal += (long) business_living_building * business_living_building_income;
            businessIncomeVal += (long) business_office_building * business_office_building_income;
            businessIncomeVal += (long) business_skyscraper * business_skyscraper_income;
        }

        if (is_have_war_concession) {
            businessIncomeVal += (long) business_tank * business_tank_income;
            businessIncomeVal += (long) business_fighter_jet * business_fighter_jet_income;
        }

        if (is_have_space_concession) {
            businessIncomeVal += (long) business_espinoage_satellite * business_espinoage_satellite_income;
            businessIncomeVal += (long) business_communication_satellite * business_communication_satellite_income;
        }

        if (is_have_robotics_concession) {
            businessIncomeVal += (long) business_robot_war * business_robot_war_income;
            businessIncomeVal += (long) business_industry_robots * business_industry_robots_income;
        }

        if (is_have_nuclear_concession) {
            businessIncomeVal += (long) business_smart_bombs * business_smart_bombs_income;
            businessIncomeVal += (long) business_balistic_missiles * business_balistic_missiles_income;

        }

        if (is_have_advances_war_concession) {
            businessIncomeVal += (long) business_KTZ9000 * business_KTZ9000_income;
            businessIncomeVal += (long) business_ZTZ9600 * business_ZTZ9600_income;

        }

        /* Culinaria Concession Incomes */
        if (getSharedPrefs().getBoolean(SpecialItmesManager.CULINARIA_CONCESSION_KEY, false)) {
            // Special concession incomes use fixed per-unit rates. For example, 4 wineries at 25
            // give 100 per cycle.
            businessIncomeVal += business_chef_resturants * 20L;
            businessIncomeVal += business_chocolatier_shop * 11L;
            businessIncomeVal += business_wineries * 25L;
        }

        /* Health And Fitness Concession Incomes */
        if (getSharedPrefs().getBoolean(SpecialItmesManager.HEALTH_FITNESS_CONCESSION_KEY, false)) {
            businessIncomeVal += business_gyms * 15L;
            businessIncomeVal += business_crossfit_studio * 22L;
            businessIncomeVal += business_spa_club * 33L;
        }

        /* Entertainment Concession Incomes */
        if (getSharedPrefs().getBoolean(SpecialItmesManager.ENTERTAINMENT_KEY, false)) {
            businessIncomeVal += business_theater * 26L;
            businessIncomeVal += business_pool_hall * 11L;
            businessIncomeVal += business_escape_room * 12L;
        }

        /* Gambling Concession Incomes */
        if (getSharedPrefs().getBoolean(SpecialItmesManager.GAMBLING_KEY, false)) {
            businessIncomeVal += business_casino_hotels * 200L;
            businessIncomeVal += business_lottery_shops * 10L;
        }
        return businessIncomeVal;

    }

    /* Universal Formatters */
    public static String formatAsMoney(long value) {
        if (value < 1000000000) {
            // A new formatter is built on each call, because DecimalFormat instances are not
            // thread-safe and so cannot be shared between callers.
            DecimalFormat df = new DecimalFormat("#");
            df.setGroupingUsed(true);
            df.setGroupingSize(3);

            return df.format(value);
        } else {
            return Utills.coolFormat(value, 0);
        }
    }

    /**
     * This method switches to the short form far earlier, from 10,000 up. For example, 9,999
     * prints as "9,999", while 10,000 goes to Utills.coolFormat.
     */
    public static String formatAsMoneyCutFromM(long value) {
        if (value < 10000) {
            DecimalFormat df = new DecimalFormat("#");
            df.setGroupingUsed(true);
            df.setGroupingSize(3);

            return df.format(value);
        } else {
            return Utills.coolFormat(value, 0);
        }
    }

    /**
     * The "#" pattern prints no fraction digits and uses DecimalFormat's default half-even
     * rounding, so 2.5 prints as "2" and 3.5 as "4".
     */
    public static String formatAsMoney(double value) {
        if (value < 1000000000) {
            DecimalFormat df = new DecimalFormat("#");
            df.setGroupingUsed(true);
            df.setGroupingSize(3);

            return df.format(value);
        } else {
            return Utills.coolFormat(value, 0);
        }
    }

    /**
     * Test method *
     */
    public static int TESTLevelImage(){
        // nextInt(10) + 1 always gives 1 to 10, so the default case is never reached.
        int num = new Random().nextInt((10 - 1) + 1) + 1; // from 1 to 10
        switch(num){
            case 1: return R.drawable.level_1;
            case 2: return R.drawable.level_2;
            case 3: return R.drawable.level_3;
            case 4: return R.drawable.level_4;
            case 5: return R.drawable.level_5;
            case 6: return R.drawable.level_6;
            case 7: return R.drawable.level_7;
            case 8: return R.drawable.level_8;
            case 9: return R.drawable.level_9;
            case 10: return R.drawable.level_10;
            default: return R.drawable.level_1;
        }
    }

    /**
     * Helpers *
     */

    public static String formatAsMoney(int money){
        // Pattern "#" prints no fraction digits and groups by thousands, so 1234567 becomes
        // 1,234,567. The separator comes from the default locale.
        DecimalFormat formatter = new DecimalFormat("#");

        formatter.setGroupingUsed(true);
        formatter.setGroupingSize(3);

        return formatter.format(money);
    }

    /**
     * Maps a site name to one or more resources and adds the find to the stored stock through
     * setValueToShredPrefrences. It also bumps the lifetime "_mined" counters and arms sell_btn so
     * that one click pays out the find. An unknown site name changes nothing and returns an empty
     * string. Every price used as a divisor must be nonzero. For multi-resource sites, their
     * integer average must be nonzero too, or the long division throws ArithmeticException.
     */
    public static String performResourcesSearch(String resource_name, final long budget, final Button sell_btn, final NewWorldSite screen) {
        /** Dead Sea = Salt **/
        if (resource_name.equals("Dead Sea")) {
            // Integer division drops the remainder: a budget of 1050 at price 100 gives 10 salt,
            // and 50 of the budget buys nothing.
            final long salt_found = budget / AppResources.resource_salt_price;
            // Only finds above 1 take this path. A find of 0 or 1 falls to the else branch. That
            // branch grants exactly one salt and does not touch salt_mined or sell_btn.
            if (salt_found > 1) {
                // The sum is a long, so it can exceed the int range without wrapping. The stored
                // stock is an int, so it is capped at Integer.MAX_VALUE and the sell button is
                // hidden. The mined counter is not updated on this path.
                if (ResourcesManager.getInstance().getAmountByResourceName("Salt") + salt_found > Integer.MAX_VALUE) {
                    AppResources.setValueToShredPrefrences("resource_salt", Integer.MAX_VALUE);
                    int sza = Integer.MAX_VALUE - ResourcesManager.getInstance().getAmountByResourceName("Salt");
                    sell_btn.setVisibility(View.GONE);
                    return "Found " + AppResources.formatAsMoney(sza) + " salt! our warehouses are full please sell some if you wish to perform more searches!";
                }
                int salt_mined = getSharedPrefs().getInt("salt_mined", 0);
                getSharedPrefs().edit().putInt("salt_mined", (int)(salt_mined + salt_found)).apply();
                AppResources.setValueToShredPrefrences("resource_salt", (int)salt_found + ResourcesManager.getInstance().getAmountByResourceName("Salt"));
                // Valued at the same price that produced salt_found, so it never exceeds the
                // budget: 10 salt at 100 gives 1000 of a 1050 budget.
                final long total_cash_worth = salt_found * AppResources.resource_salt_price;
                sell_btn.setVisibility(View.VISIBLE);
                sell_btn.setText("SELL FOR $" + AppResources.formatAsMoney(total_cash_worth));
                // The listener captures the final amount and value from this search. A click pays
                // that value and subtracts that amount from whatever the stock is at click time.
                // Each search replaces the previous listener, so only the latest find can be sold
                // with this button.
                sell_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppResources.addToUser(total_cash_worth, false);
                        AppResources.setValueToShredPrefrences("resource_salt", ResourcesManager.getInstance().getAmountByResourceName("Salt") - (int) salt_found);
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(total_cash_worth), Toast.LENGTH_SHORT);
                        screen.onResourcesSold();
                    }
                });
                return "Found " + AppResources.formatAsMoney(salt_found) + " Salt!!!";
            } else {
                AppResources.setValueToShredPrefrences("resource_salt", 1 + ResourcesManager.getInstance().getAmountByResourceName("Salt"));
                return "Found 1 Salt!!!";
            }
        }
        /** Grasberg mine = Gold, Silver **/
        else if (resource_name.equals("Grasberg mine")) {
            // Gives units per share: budget / integer average price / 10. With silver 20 and gold
            // 80 the average is 50. A budget of 10,000 then buys 200 units, so each share is 20
            // units. A budget below ten times the average gives 0 of both, and unlike salt and oil
            // there is no minimum of one.
            long cash_donated = budget / ((AppResources.resource_silver_price + AppResources.resource_gold_price) / 2) / 10;
            // the find is split in ten shares between silver and gold
            final long silver_shares = randInt(0, 10);
            final long gold_found = (10 - silver_shares) * cash_donated;
            final long silver_found = silver_shares * cash_donated;
            long total_gold = ResourcesManager.getInstance().getAmountByResourceName("Gold") + gold_found;
            long total_silver = ResourcesManager.getInstance().getAmountByResourceName("Silver") + silver_found;
            if (total_silver > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_silver", Integer.MAX_VALUE);
            } else {
                int silver_mined = getSharedPrefs().getInt("silver_mined", 0);
                getSharedPrefs().edit().putInt("silver_mined", (int)(silver_mined + silver_found)).apply();
                AppResources.setValueToShredPrefrences("resource_silver", (int) (silver_found) + ResourcesManager.getInstance().getAmountByResourceName("Silver"));
            }

            if (total_gold > Integer.MAX_VALUE || total_silver > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_gold", Integer.MAX_VALUE);
                return "Found " + AppResources.formatAsMoney(silver_found) + " Silver and " + AppResources.formatAsMoney(gold_found) + " Gold! our warehouses are full please sell some if you wish to perform more searches!";
            } else {
                int gold_mined = getSharedPrefs().getInt("gold_mined", 0);
                getSharedPrefs().edit().putInt("gold_mined", (int)(gold_mined + gold_found)).apply();
                AppResources.setValueToShredPrefrences("resource_gold", (int) (gold_found) + ResourcesManager.getInstance().getAmountByResourceName("Gold"));
                // Each metal is valued at its own price, not the average. The sale value can
                // therefore be above or below the budget depending on the split.
                final long total_cash_worth = (gold_found * AppResources.resource_gold_price) + (silver_found * AppResources.resource_silver_price);
                sell_btn.setVisibility(View.VISIBLE);
                sell_btn.setText("SELL FOR $" + AppResources.formatAsMoney(total_cash_worth));
                sell_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppResources.addToUser(total_cash_worth, false);
                        // Zero shares skip the write, so a resource that was not found is left
                        // untouched.
                        if (gold_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_gold", ResourcesManager.getInstance().getAmountByResourceName("Gold") - (int) gold_found);
                        }
                        if (silver_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_silver", ResourcesManager.getInstance().getAmountByResourceName("Silver") - (int) silver_found);
                        }
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(total_cash_worth), Toast.LENGTH_SHORT);
                        screen.onResourcesSold();
                    }
                });
                return "Found " + AppResources.formatAsMoney(silver_found) +  " Silver and " + AppResources.formatAsMoney(gold_found) + " Gold!!!";
            }
        }
        /** Orinoco Belt = Oil **/
        else if (resource_name.equals("Orinoco Belt")) {
            // Same scheme as the salt branch: one resource, integer division by its price, and a
            // minimum find of one barrel.
            final long oil_found = budget / AppResources.resource_oil_price;
            if (oil_found > 1) {
                if (ResourcesManager.getInstance().getAmountByResourceName("Oil") + oil_found > Integer.MAX_VALUE) {
                    AppResources.setValueToShredPrefrences("resource_oil", Integer.MAX_VALUE);
                    int oza = Integer.MAX_VALUE - ResourcesManager.getInstance().getAmountByResourceName("Oil");
                    return "Found " + "1" + " Oil Barrel! our warehouses are full please sell some if you wish to perform more searches!";
                }
                int oil_mined = getSharedPrefs().getInt("oil_mined", 0);
                getSharedPrefs().edit().putInt("oil_mined", (int)(oil_mined + oil_found)).apply();

                AppResources.setValueToShredPrefrences("resource_oil", (int)(oil_found) + ResourcesManager.getInstance().getAmountByResourceName("Oil"));
                final long total_cash_worth = oil_found * AppResources.resource_oil_price;
                sell_btn.setVisibility(View.VISIBLE);
                sell_btn.setText("SELL FOR $" + AppResources.formatAsMoney(total_cash_worth));
                sell_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppResources.addToUser(total_cash_worth, false);
                        AppResources.setValueToShredPrefrences("resource_oil", ResourcesManager.getInstance().getAmountByResourceName("Oil") - (int) oil_found);
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(total_cash_worth), Toast.LENGTH_SHORT);
                        screen.onResourcesSold();
                    }
                });
                return "Found " + AppResources.formatAsMoney(oil_found) + " Oil Barrels!!!";

            } else {
                AppResources.setValueToShredPrefrences("resource_oil", 1 + ResourcesManager.getInstance().getAmountByResourceName("Oil"));
                return "Found 1 Oil Barrel!!!";
            }
        }
        /** Orapa = Diamonds, Gems **/
        else if (resource_name.equals("Orapa")) {
            // Same ten-share scheme as the gold and silver branch. Here the random count goes to
            // diamonds and the rest to gems.
            long cash_donated = budget / ((AppResources.resource_diamonds_price + AppResources.resource_gems_price) / 2) / 10;
            // the find is split in ten shares between diamonds and gems
            final long diamond_shares = randInt(0, 10);
            final long diamonds_found = diamond_shares * cash_donated;
            final long gems_found = (10 - diamond_shares) * cash_donated;
            long t_diamonds = ResourcesManager.getInstance().getAmountByResourceName("Diamonds") + diamonds_found;
            long t_gems = ResourcesManager.getInstance().getAmountByResourceName("Gems") + gems_found;
            if (t_gems > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_gems", Integer.MAX_VALUE);
            } else {
                int gems_mined = getSharedPrefs().getInt("gems_mined", 0);
                getSharedPrefs().edit().putInt("gems_mined", (int)(gems_mined + gems_found)).apply();
                AppResources.setValueToShredPrefrences("resource_gems", (int) (gems_found) + ResourcesManager.getInstance().getAmountByResourceName("Gems"));
            }

            if (t_diamonds > Integer.MAX_VALUE || t_gems > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_diamonds", Integer.MAX_VALUE);
                return "Found " + AppResources.formatAsMoney(diamonds_found) + " Diamonds and " + AppResources.formatAsMoney(gems_found) + " Gems! our warehouses are full please sell some if you wish to perform more searches!";
            } else {
                int diamonds_mined = getSharedPrefs().getInt("diamonds_mined", 0);
                getSharedPrefs().edit().putInt("diamonds_mined", (int)(diamonds_mined + diamonds_found)).apply();
                AppResources.setValueToShredPrefrences("resource_diamonds", (int) (diamonds_found) + ResourcesManager.getInstance().getAmountByResourceName("Diamonds"));

                final long total_cash_worth = (diamonds_found * AppResources.resource_diamonds_price) + (gems_found * AppResources.resource_gems_price);
                sell_btn.setVisibility(View.VISIBLE);
                sell_btn.setText("SELL FOR $" + AppResources.formatAsMoney(total_cash_worth));
                sell_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppResources.addToUser(total_cash_worth, false);
                        if (diamonds_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_diamonds", ResourcesManager.getInstance().getAmountByResourceName("Diamonds") - (int) diamonds_found);
                        }
                        if (gems_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_gems", ResourcesManager.getInstance().getAmountByResourceName("Gems") - (int) gems_found);
                        }
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(total_cash_worth), Toast.LENGTH_SHORT);
                        screen.onResourcesSold();
                    }
                });
                return "Found " + AppResources.formatAsMoney(diamonds_found) + " Diamonds and " + AppResources.formatAsMoney(gems_found) + " Gems!!!";
            }
        }
        /** Escondida Mine = Aluminum, Iron, Copper **/
        else if (resource_name.equals("Escondida Mine")) {
            // Integer average of three prices: aluminum 10, iron 20 and copper 31 give 61 / 3 =
            // 20.
            long cash_donated = budget / ((AppResources.resource_aluminum_price + AppResources.resource_iron_price + AppResources.resource_copper_price) / 3) / 10;
            // the find is split in ten shares between aluminum, iron and copper
            final long aluminum_shares = randInt(0, 10);
            // Iron draws only from the shares aluminum left, and copper takes the remainder. The
            // three counts always sum to 10. For example, 4 aluminum and 2 iron leave 4 copper.
            final long iron_shares = randInt(0, 10 - (int) aluminum_shares);
            final long aluminum_found = aluminum_shares * cash_donated;
            final long iron_found = iron_shares * cash_donated;
            final long copper_found = (10 - aluminum_shares - iron_shares) * cash_donated;
            long t_aluminum = ResourcesManager.getInstance().getAmountByResourceName("Aluminum") + aluminum_found;
            long t_iron = ResourcesManager.getInstance().getAmountByResourceName("Iron") + iron_found;
            long t_copper = ResourcesManager.getInstance().getAmountByResourceName("Copper") + copper_found;
            if (t_aluminum > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_aluminum", Integer.MAX_VALUE);
            } else {
                int aluminum_mined = getSharedPrefs().getInt("aluminum_mined", 0);
                getSharedPrefs().edit().putInt("aluminum_mined", (int)(aluminum_mined + aluminum_found)).apply();
                AppResources.setValueToShredPrefrences("resource_aluminum", (int) (aluminum_found) + ResourcesManager.getInstance().getAmountByResourceName("Aluminum"));
            }

            if (t_iron > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_iron", Integer.MAX_VALUE);
            } else {
                int iron_mined = getSharedPrefs().getInt("iron_mined", 0);
                getSharedPrefs().edit().putInt("iron_mined", (int)(iron_mined + iron_found)).apply();
                AppResources.setValueToShredPrefrences("resource_iron", (int) (iron_found) + ResourcesManager.getInstance().getAmountByResourceName("Iron"));
            }

            if (t_copper > Integer.MAX_VALUE || t_iron > Integer.MAX_VALUE || t_aluminum > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_copper", Integer.MAX_VALUE);
                return "Found " + aluminum_found + " Aluminum, " + iron_found + " Iron and " + copper_found + " Copper! our warehouses are full please sell some if you wish to perform more searches!";
            } else {
                int copper_mined = getSharedPrefs().getInt("copper_mined", 0);
                getSharedPrefs().edit().putInt("copper_mined", (int)(copper_mined + copper_found)).apply();
                AppResources.setValueToShredPrefrences("resource_copper", (int) (copper_found) + ResourcesManager.getInstance().getAmountByResourceName("Copper"));
                // Valued per metal at each metal's own price, as in the two-metal branches.
                final long total_cash_worth = (aluminum_found * AppResources.resource_aluminum_price) + (copper_found * AppResources.resource_copper_price) + (iron_found * AppResources.resource_iron_price);
                sell_btn.setVisibility(View.VISIBLE);
                sell_btn.setText("SELL FOR $" + AppResources.formatAsMoney(total_cash_worth));
                final long aluminumFound = aluminum_found;
                sell_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppResources.addToUser(total_cash_worth, false);
                        if (aluminumFound > 0) {
                            AppResources.setValueToShredPrefrences("resource_aluminum", ResourcesManager.getInstance().getAmountByResourceName("Aluminum") - (int) aluminumFound);
                        }
                        if (copper_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_copper", ResourcesManager.getInstance().getAmountByResourceName("Copper") - (int) copper_found);
                        }
                        if (iron_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_iron", ResourcesManager.getInstance().getAmountByResourceName("Iron") - (int) iron_found);
                        }
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(total_cash_worth), Toast.LENGTH_SHORT);
                        screen.onResourcesSold();
                    }
                });
                return "Found " + AppResources.formatAsMoney(aluminum_found) + " Aluminum, " +  AppResources.formatAsMoney(iron_found) + " Iron and " + AppResources.formatAsMoney(copper_found) + " Copper!";
            }
        }

        return "";
    }

    /**
     * randInt(0, 100) has 101 outcomes, so a chance of 50 succeeds 51 times in 101. A chance of 0
     * still succeeds 1 time in 101, any chance of 100 or more always succeeds, and a negative
     * chance never does.
     */
    public static boolean IsSuccess(int chance){
        int val = randInt(0,100);
        if(val <= chance)
            return true;
        else
            return false;
    }

    /**
     * Both bounds are inclusive. max below min makes the nextInt bound zero or negative, which
     * throws IllegalArgumentException. A new Random is created on every call.
     */
    public static int randInt(int min, int max) {

        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    public static void delay(int delay){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, delay);
    }

    // LEVELING
    public static int calculateCurrentLevel() {
        // Tiers are tested from lowest to highest and each match overwrites curLevel, so the
        // highest tier whose conditions hold wins, even if a lower tier's conditions fail. Tiers 9
        // to 15 are tested only once the in-memory level is already 7 or more. Every money
        // threshold above Integer.MAX_VALUE uses an L suffix so the comparison is done in long.
        int curLevel = 1;
        long networth = calculateNetWorth();

        // Level up?
        if (networth > 17000 && getMoney() > 1000)
            curLevel = 2;
        // getNumberOfInvestments never returns less than 0, so that term always holds here. Only
        // the money and net worth limits and offensive_rank decide this tier.
        if (networth > 250000 && getMoney() > 25000 && getNumberOfInvestments() >= 0 && offensive_rank >= 0)
            curLevel = 3;
        if (networth > 5000000 && getMoney() > 500000 && getNumberOfInvestments() >= 2 && offensive_rank >= 0)
            curLevel = 4;
        if (networth > 20000000 && getMoney() > 2000000 && getNumberOfInvestments() >= 3 && offensive_rank >= 2)
            curLevel = 5;
        if (networth > 100000000 && getMoney() > 10000000 && getNumberOfInvestments() >= 3 && offensive_rank >= 4)
            curLevel = 6;
        if (networth > 5000000000L  && getMoney() > 500000000 && getNumberOfInvestments() >= 4 && offensive_rank >= 5)
            curLevel = 7;
        if (networth > 50000000000L  && getMoney() > 5000000000L && getNumberOfInvestments() >= 4 && offensive_rank >= 6)
            curLevel = 8;
        if (AppResources.level >= 7) {
            if (networth > 1000000000000L  && getMoney() > 100000000000L && getNumberOfInvestments() >= 4 && offensive_rank >= 8 && CEOManager.getInstance().getCEOPrestige() >= 1000)
                curLevel = 9;
            if (networth > 10000000000000L  && getMoney() > 1000000000000L && getNumberOfInvestments() >= 4 && offensive_rank >= 10 && CEOManager.getInstance().getCEOPrestige() >= 10000)
                curLevel = 10;
            if (networth > 10000000000000L && getMoney() > 1000000000000L && getNumberOfInvestments() >= 4 && offensive_rank >= 10 && ProductionManager.getInstance().getCompletedMegaProjectNum() >= 10
                    && WarsManager.getInstance().getPatriotisamPoints() >= 10000 && CEOManager.getInstance().getCEOPrestige() >= 30000)
                curLevel = 11;
            if (networth > 10000000000000L && getMoney() >= 1000000000000L && getNumberOfInvestments() >= 4 && offensive_rank >= 10 && ProductionManager.getInstance().getCompletedMegaProjectNum() >= 20
                    && WarsManager.getInstance().getPatriotisamPoints() >= 40000 && CEOManager.getInstance().getCEOPrestige() >= 150000)
                curLevel = 12;
            // From tier 13 on, the investment count and offensive_rank are no longer checked.
            // Saved prestige_points, read as a long, and allied countries take their place. Tier
            // 15 also drops the patriotism and CEO prestige checks.
            if (networth > 50000000000000L  && getMoney() >= 3333333333333L && getSharedPrefs().getLong("prestige_points", 0) >= 25000
                    && WarsManager.getInstance().getPatriotisamPoints() >= 40000 && CEOManager.getInstance().getCEOPrestige() >= 150000)
                curLevel = 13;
            if (networth > 1000000000000000L  && getMoney() >= 66666666666666L && getSharedPrefs().getLong("prestige_points", 0) >= 100000 && CountriesManager.getInstance().getNumberOfAlliesCountries() >= 5
                    && WarsManager.getInstance().getPatriotisamPoints() >= 40000 && CEOManager.getInstance().getCEOPrestige() >= 150000)
                curLevel = 14;
            if (networth > 100000000000000000L  && getMoney() >= 6666666666666666L && getSharedPrefs().getLong("prestige_points", 0) >= 350000 && CountriesManager.getInstance().getNumberOfAlliesCountries() >= 10)
                curLevel = 15;
        }

        // Level Down?
        if(curLevel <= AppResources.level)
            return AppResources.level;

        // Possible Hack Noticed?
        else if(curLevel <= getSharedPrefs().getInt("level",1)) {
            // Reached only when the computed level is above the in-memory level but not above the
            // level saved in shared preferences. This is treated as a mismatch: it is logged with
            // both levels and the money, the saved level is written back, and the process ends.
            int level_on_shared_prefrences = getSharedPrefs().getInt("level",1);
            Bundle params = new Bundle();
            params.putInt("level",AppResources.level);
            params.putInt("sp_level",level_on_shared_prefrences);
            params.putLong("money",getMoney());
            FireBaseAnalyticsManager.getInstance().logEvent("ERROR_HIGER_SP_LEVEL",params);
            AppResources.setValueToShredPrefrences("level",level_on_shared_prefrences);
            ExitNotifier.getInstance().doExit(true);
            MyApplication.getCurrentActivity().finish();
            // System.exit ends the process, so the return below is not reached in practice.
            System.exit(0);
            return level_on_shared_prefrences;
        }

        // Else the new level is correct
        else {
            // If persisting the new level throws, an already set in-memory level is returned
            // instead. With a level of 0 or less, the new level is returned anyway.
            try {
                AppResources.setValueToShredPrefrences("level",curLevel);
            } catch (Exception e){
                if(AppResources.level > 0)
                    return AppResources.level;
            }
            return curLevel;
        }
    }

    /**
     * Counts the investment flags that are set, giving a result from 0 to 9.
     */
    public static int getNumberOfInvestments(){
        int counter = 0;

        if(AppResources.investments_mining_company) counter++;
        if(AppResources.investments_travlling_company) counter++;
        if(AppResources.investments_soccer_team) counter++;
        if(AppResources.investments_experiments_company) counter++;
        if(AppResources.investments_robots_center) counter++;
        if(AppResources.investments_nuclear_facility) counter++;
        if(AppResources.investments_medical_center) counter++;
        if(AppResources.investments_space_center) counter++;
        if(AppResources.investments_brockrage_company) counter++;

        return counter;
    }

    /**
     * Returns an empty string for any level outside 1 to 15.
     */
    public static String getLevelDesc(){
        String level_desc = "";
        if(level == 1 ){
            level_desc = "LEVEL 1 - STARTING ENTREPRENEUR";
        }
        else if(level == 2 ){
            level_desc = "LEVEL 2 - AMBITIOUS ENTREPRENEUR";
        }
        else if(level == 3 ){
            level_desc = "LEVEL 3 - CITY WIDE ENTREPRENEUR";
        }
        else if(level == 4 ){
            level_desc = "LEVEL 4 - NATIONAL ENTREPRENEUR";
        }
        else if(level == 5 ){
            level_desc = "LEVEL 5 - ESTABLISHED BUSINESSMAN";
        }
        else if(level == 6 ){
            level_desc = "LEVEL 6 - INTERNATIONAL BUSINESSMAN";
        }
        else if(level == 7 ){
            level_desc = "LEVEL 7 - BUSINESS EXPERT";
        }
        else if(level == 8 ){
            level_desc = "LEVEL 8 - TOP BUSINESSMAN";
        }
        else if(level == 9 ){
            level_desc = "LEVEL 9 - BUSINESS SHARK!";
        }
        else if(level == 10 ){
            level_desc = "LEVEL 10 - BUSINESS TYCOON!";
        }
        else if(level == 11 ){
            level_desc = "LEVEL 11 - MEGA TYCOON!";
        }
        else if(level == 12 ){
            level_desc = "LEVEL 12 - ULTIMATE TYCOON!";
        }
        else if(level == 13 ){
            level_desc = "LEVEL 13 - INTERNATIONAL BUSINESS TYCOON!";
        }
        else if(level == 14 ){
            level_desc = "LEVEL 14 - GLOBAL BUSINESS TYCOON!";
        }
        else if(level == 15 ){
            level_desc = "LEVEL 15 - GLOBAL LEADER TYCOON!";
        }
        return level_desc;
    }

    /**
     * With next set, this returns the title for level + 1. Level 16 repeats the level 15 title, so
     * asking for the next title at the top level still gives text. Values outside 1 to 16 give an
     * empty string.
     */
    public static String getLevelDescOnly(boolean next){
        int Level = level;
        if(next){
            Level = Level + 1;
        }
        String level_desc = "";
        if(Level == 1 ){
            level_desc = "STARTING ENTREPRENEUR";
        }
        else if(Level == 2 ){
            level_desc = "AMBITIOUS ENTREPRENEUR";
        }
        else if(Level == 3 ){
            level_desc = "CITY WIDE ENTREPRENEUR";
        }
        else if(Level == 4 ){
            level_desc = "NATIONAL ENTREPRENEUR";
        }
        else if(Level == 5 ){
            level_desc = "ESTABLISHED BUSINESSMAN";
        }
        else if(Level == 6 ){
            level_desc = "INTERNATIONAL BUSINESSMAN";
        }
        else if(Level == 7 ){
            level_desc = "BUSINESS EXPERT";
        }
        else if(Level == 8 ){
            level_desc = "TOP BUSINESSMAN";
        }
        else if(Level == 9 ){
            level_desc = "BUSINESS SHARK!";
        }
        else if(Level == 10 ){
            level_desc = "BUSINESS TYCOON!";
        }
        else if(Level == 11 ){
            level_desc = "MEGA TYCOON!";
        }
        else if(Level == 12 ){
            level_desc = "ULTIMATE TYCOON!";
        }
        else if(Level == 13 ){
            level_desc = "INTERNATIONAL BUSINESS TYCOON!";
        }
        else if(Level == 14 ){
            level_desc = "GLOBAL BUSINESS TYCOON!";
        }
        else if(Level == 15 ){
            level_desc = "GLOBAL LEADER TYCOON!";
        }
        else if(Level == 16 ){
            level_desc = "GLOBAL LEADER TYCOON!";
        }

        return level_desc;
    }

    /**
     * Returns the whole units elapsed from last_app_time to time, truncated toward zero. Type 0
     * gives seconds, 1 gives minutes, and 2 or any other value gives hours. For example, 5,400,000
     * ms gives 5400 seconds, 90 minutes or 1 hour.
     */
    public static int getTimesDiffrence(long time, long last_app_time, int type) {
        //in milliseconds
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        // When time is earlier than last_app_time the result is 0, never a negative count. A clock
        // moved backwards therefore grants nothing rather than taking anything away.
        if(time >= last_app_time){
            long time_difrence = (time - last_app_time);
            long elapsedHours = time_difrence / hoursInMilli;
            long elapsedMinutes = time_difrence / minutesInMilli;
            long elapsedSeconds = time_difrence / secondsInMilli;

            long elapsedDays = time_difrence / daysInMilli;
            System.out.println("seconds:" +(elapsedMinutes/60) );
            System.out.println("Minutes:" + elapsedMinutes);

            if (type == 0) {
                return (int) elapsedSeconds;
            }
            else if (type == 1) {
                return (int) elapsedMinutes;
            }
            else if (type == 2) {
                return (int) elapsedHours;
            }
            return (int) elapsedHours;
        }
        else return 0;
    }

    public static void UpdateActions(long server_time) {
        // server_time is added to the device clock as an offset, so the result is the device time
        // shifted by that amount.
        long laster_app_entrance_time = new Date(System.currentTimeMillis()).getTime() + server_time;

        // -99 marks a key that was never stored. On the first run the base time is seeded with now
        // and the player starts with the full 200 actions.
        long next_time_for_action_raise = sharedPreferences.getLong("next_time_for_action_raise", -99);
        if (next_time_for_action_raise != -99) {
            int minutes_difrence = getTimesDiffrence(laster_app_entrance_time, next_time_for_action_raise, 1);// minutes
            // Under 30 minutes nothing is written and the base time is not moved, so short gaps
            // accumulate until a full interval has passed.
            if (minutes_difrence >= 30) {
                // 10 actions are added for every 30 minutes, up to 200
                int mini_times = (int) (minutes_difrence / 30);
                int new_actions_to_add = 10 * mini_times;
                // The int value is summed in a long, so the addition cannot wrap before the cap is
                // applied.
                long num_of_current_actions = sharedPreferences.getInt("actions", -99);
                num_of_current_actions = num_of_current_actions + new_actions_to_add;
                // The cap applies to the total after the addition, so a stored count already above
                // 200 is also cut back to 200.
                if(num_of_current_actions > 200){
                    setValueToShredPrefrences("actions", 200);
                }
                else {
                    setValueToShredPrefrences("actions", (int) num_of_current_actions);
                }
                // The base advances by whole 30-minute intervals rather than to the current time,
                // so leftover minutes count toward the next grant. For example, after 75 minutes
                // 20 actions are added, the base moves 60 minutes, and 15 minutes carry over. The
                // 1000L keeps the product in long. In int arithmetic it would overflow from 1194
                // intervals, since 1194 × 1,800,000 exceeds 2,147,483,647.
                setValueToShredPrefrences("next_time_for_action_raise", next_time_for_action_raise + (mini_times * 1000L * 60 * 30));
            }

        } else {
            setValueToShredPrefrences("next_time_for_action_raise", laster_app_entrance_time);
            setValueToShredPrefrences("actions", 200);

        }
    }

    /**
     * Returns the thresholds needed to leave the current level. Fields a case does not set keep
     * their LevelRequirement defaults. Level 15 and any level outside 1 to 14 return an object
     * with no field set.
     */
    public static LevelRequirement getNextLevelRequierment() {
        LevelRequirement lq = new LevelRequirement();
        switch (level) {
            case 1:
                //level 1 requierements
                lq.netWorth = 17000;
                lq.money = 1000;
                lq.investmentsNum = 0;
                lq.offensiveLevel = 0;
                return lq;

            case 2:
                //level 2 requierements
                lq.netWorth = 250000;
                lq.money = 25000;
                lq.investmentsNum = 0;
                lq.offensiveLevel = 0;
                return lq;

            case 3:
                //level 3 requierements
                lq.netWorth = 5000000;
                lq.money = 500000;
                lq.investmentsNum = 2;
                lq.offensiveLevel = 0;
                return lq;
            case 4:
                //level 4 requierements
                lq.netWorth = 20000000;
                lq.money = 2000000;
                lq.investmentsNum = 3;
                lq.offensiveLevel = 2;
                return lq;

            case 5:
                //level 5 requierements
                lq.netWorth = 100000000;
                lq.money = 10000000;
                lq.investmentsNum = 3;
                lq.offensiveLevel = 4;
                return lq;

            case 6:
                //level 6 requierements
                lq.netWorth = 5000000000L;
                lq.money = 500000000L;
                lq.investmentsNum = 4;
                lq.offensiveLevel = 5;
                return lq;
            case 7:
                //level 7 requierements
                lq.netWorth = 50000000000L;
                lq.money = 5000000000L;
                lq.investmentsNum = 4;
                lq.offensiveLevel = 6;
                return lq;
            case 8:
                //level 8 requierements
                lq.netWorth = 1000000000000L;
                lq.money = 100000000000L;
                lq.investmentsNum = 4;
                lq.offensiveLevel = 8;
                // ceo_prestige is first required at level 8. mega_projects_num and patriotism
                // start at 10, brand_points at 12 and allied_countries at 13.
                lq.ceo_prestige = 1000L;
                return lq;

            case 9:
                //level 9 requierements
                lq.netWorth = 10000000000000L;
                lq.money = 1000000000000L;
                lq.investmentsNum = 4;
                lq.offensiveLevel = 10;
                lq.ceo_prestige = 10000L;
                return lq;
            case 10:
                //level 10 requierements - MEGA TYCOON
                lq.netWorth = 10000000000000L;
                lq.money = 1000000000000L;
                lq.investmentsNum = 4;
                lq.offensiveLevel = 10;
                lq.mega_projects_num = 10;
                lq.patriotism = 10000;
                lq.ceo_prestige = 30000L;
                return lq;

            case 11:
                //level 11 requierements
                lq.netWorth = 10000000000000L;
                lq.money = 1000000000000L;
                lq.investmentsNum = 4;
                lq.offensiveLevel = 10;
                lq.mega_projects_num = 20;
                lq.patriotism = 40000;
                lq.ceo_prestige = 150000L;
                return lq;
            case 12:
                //level 12 requierements
                lq.netWorth = 50000000000000L;
                lq.money = 3333333333333L;
                lq.investmentsNum = 4;
                lq.offensiveLevel = 10;
                lq.mega_projects_num = 20;
                lq.patriotism = 40000;
                lq.brand_points = 25000;
                lq.ceo_prestige = 150000L;
                return lq;
            case 13:
                //level 13 requierements
                lq.netWorth = 1000000000000000L;
                lq.money = 66666666666666L;
                lq.investmentsNum = 4;
                lq.offensiveLevel = 10;
                lq.mega_projects_num = 20;
                lq.patriotism = 40000;
                lq.brand_points = 100000;
                lq.allied_countries = 5;
                lq.ceo_prestige = 150000L;

                return lq;

            case 14:
                //level 14 requierements
                lq.netWorth = 100000000000000000L;
                lq.money = 6666666666666666L;
                lq.investmentsNum = 4;
                lq.offensiveLevel = 10;
                lq.mega_projects_num = 20;
                lq.patriotism = 40000;
                lq.brand_points = 350000;
                lq.allied_countries = 10;
                lq.ceo_prestige = 150000L;
                return lq;

            default:
                return lq;
        }

    }

    /**
     * Display text for the next level. It holds its own copies of the numbers, so changing a value
     * in getNextLevelRequierment does not change this text.
     */
    public static String getNextLevelRequirementsString() {
        switch (level) {
            case 1:
                return "LEVEL 2 - AMBITIOUS ENTREPRENEUR\n\nRequirements:\n\nNetWorth: $" + formatAsMoney(17000L) + "\nMoney: $" + formatAsMoney(1000L);

            case 2:
                return "LEVEL 3 - CITY WIDE ENTREPRENEUR\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(250000L) + "\nMoney: $" + formatAsMoney(25000L) + "\nOffensive level: " + 0 + "\nInvestments: " + 0;

            case 3:
                return "LEVEL 4 - NATIONAL ENTREPRENEUR\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(5000000L) + "\nMoney: $" + formatAsMoney(500000L) + "\nOffensive level: " + 0 + "\nInvestments: " + 2;
            case 4:
                return "LEVEL 5 - ESTABLISHED BUSINESSMAN\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(20000000L) + "\nMoney: $" + formatAsMoney(2000000L) + "\nOffensive level: " + 2 + "\nInvestments: " + 3;
            case 5:
                return "LEVEL 6 - INTERNATIONAL BUSINESSMAN\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(100000000L) + "\nMoney: $" + formatAsMoney(10000000L) + "\nOffensive level: " + 4 + "\nInvestments: " + 3;

            case 6:
                return "LEVEL 7 - BUSINESS EXPERT\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(5000000000L) + "\nMoney: $" + formatAsMoney(500000000L) + "\nOffensive level: " + 5 + "\nInvestments: " + 4;
            case 7:
                return "LEVEL 8 - TOP BUSINESSMAN\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(50000000000L) + "\nMoney: $" + formatAsMoney(5000000000L) + "\nOffensive level: " + 6 + "\nInvestments: " + 4;
            case 8:
                return "LEVEL 9 - BUSINESS SHARK!\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(1000000000000L) + "\nMoney: $" + formatAsMoney(100000000000L) + "\nOffensive level: " + 8 + "\nInvestments: " + 4;
            case 9:
                return "LEVEL 10 - BUSINESS TYCOON!\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(10000000000000L) + "\nMoney: $" + formatAsMoney(1000000000000L) + "\nOffensive level: " + 10 + "\nInvestments: " + 4;
            case 10:
                return "LEVEL 11 - MEGA TYCOON!\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(10000000000000L) + "\nMoney: $" + formatAsMoney(1000000000000L) + "\nOffensive level: " + 10 + "\nInvestments: " + 4 + "\nMega Projects: " + 4 + "\nPatriotism: " + 10000;

            case 11:
                return "LEVEL 12 - ULTIMATE TYCOON!\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(10000000000000L) + "\nMoney: $" + formatAsMoney(1000000000000L) + "\nOffensive level: " + 10 + "\nInvestments: " + 4 + "\nMega Projects: " + 4 + "\nPatriotism: " + 40000;
            case 12:
                return "LEVEL 13 - INTERNATIONAL BUSINESS TYCOON!\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(50000000000000L) + "\nMoney: $" + formatAsMoney(3333333333333L) + "\nOffensive level: " + 10 + "\nInvestments: " + 4 + "\nMega Projects: " + 4 + "\nPatriotism: " + 40000 + "\nBrand Points: " + 25000;
            case 13:
                return "LEVEL 14 - GLOBAL BUSINESS TYCOON!\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(1000000000000000L) + "\nMoney: $" + formatAsMoney(66666666666666L) + "\nOffensive level: " + 10 + "\nInvestments: " + 4 + "\nMega Projects: " + 4 + "\nPatriotism: " + 40000 + "\nBrand Points: " + 100000 + "\nAllied countries: " + 100000;
            case 14:
                return "LEVEL 15 - GLOBAL LEADER TYCOON!\n\nRequirements:\n\nNet Worth: $" + formatAsMoney(100000000000000000L) + "\nMoney: $" + formatAsMoney(6666666666666666L) + "\nOffensive level: " + 10 + "\nInvestments: " + 4 + "\nMega Projects: " + 4 + "\nPatriotism: " + 40000 + "\nBrand Points: " + 350000 + "\nAllied countries: " + 350000;
            case 15:
                // Level 15 is the last level with a next-level text. Any other value outside 1 to
                // 15 gives an empty string.
                return "TOP LEVEL";
            default:
                return "";
        }
    }

    /**
     * Describes what opens on reaching the current level. Levels 1 and 13 and above, and any
     * unknown value, return a new LevelFeatures with nothing assigned. Levels 11 and 12 assign
     * empty strings explicitly.
     */
    public static LevelFeatures getLevelFeatures() {
        LevelFeatures features = new LevelFeatures();
        switch (level) {
            case 2:
                features.general_features = "CONCESSIONS, INVESTMENTS, RESOURCES AND R&D ARE NOW OPEN!";
                features.concessions = "";
                features.investements = "";
                features.world_sites = "";
                features.new_army_units = false;
                break;
            case 3:
                features.general_features = "INTERNATIONAL CONTRACTS";
                features.concessions = "Real Estate, War Industry";
                features.investements = "Brokerage Company, War Experiments Company";
                features.world_sites = "NYSE Stock Market, World Business Center, Kapustin yar";
                features.new_army_units = false;
                break;
            case 4:
                features.general_features = "PRODUCTION LINES ARE NOW OPEN! ARMY TRAINING AND ATTACKS ARE NOW OPEN!";
                features.concessions = "Robotics, Space";
                features.investements = "Robotics Program";
                features.world_sites = "Japan Robotics Center, New Marketplace sites, Business challenges";
                features.new_army_units = true;
                break;
            case 5:
                features.general_features = "STOCK MARKET IS NOW OPEN!";
                features.concessions = "Advanced War";
                features.investements = "Nuclear program";
                features.world_sites = "Area 51";
                features.new_army_units = true;
                break;
            case 6:
                features.general_features = "NATIONAL CONGRESS NOW ENABLED";
                features.concessions = "";
                features.investements = "";
                features.world_sites = "Shouldice hospital";
                features.new_army_units = true;
                break;
            case 7:
                features.general_features = "MEGA PROJECTS ARE NOW ENABLED";
                features.concessions = "";
                features.investements = "";
                features.world_sites = "Kennedy space center";
                features.new_army_units = true;
                break;
            case 8:
                features.general_features = "COUNTRIES RELATIONS ENABLED! ";
                features.concessions = "";
                features.investements = "";
                features.world_sites = "";
                features.new_army_units = false;
                break;
            case 9:
                features.general_features = "MORE MEGA PROJECTS ENABLED";
                features.concessions = "";
                features.investements = "";
                features.world_sites = "";
                features.new_army_units = false;
                break;
            case 10:
                features.general_features = "MORE MEGA PROJECTS ENABLED";
                features.concessions = "";
                features.investements = "";
                features.world_sites = "";
                features.new_army_units = false;
                break;
            case 11:
                features.general_features = "";
                features.concessions = "";
                features.investements = "";
                features.world_sites = "";
                features.new_army_units = false;
                break;
            case 12:
                features.general_features = "";
                features.concessions = "";
                features.investements = "";
                features.world_sites = "";
                features.new_army_units = false;
                break;
            default:
                break;
        }
        return features;
    }

    /**
     * Needs world_companies to be assigned, since size() is called on it directly. The upper bound
     * passed is the last valid index. The result reads "id (name)", and an empty list gives the
     * fixed fallback text.
     */
    public static String getRandomFromWorldCompanies() {
        if (world_companies.size() > 0) {
            int _id = randInt(0, world_companies.size() - 1);
            return world_companies.get(_id).id + " (" + world_companies.get(_id).name + ")";
        } else return "no company found";
    }

    /**
     * Same contract as getRandomFromWorldCompanies, but drawn from same_level_companies.
     */
    public static String getRandomFromSameLevelCompanies() {
        if(same_level_companies.size() > 0 ) {
            int _id = randInt(0, same_level_companies.size() - 1);
            return same_level_companies.get(_id).id + " (" + same_level_companies.get(_id).name + ")";
        }
        else return "no company found";
    }

    /**
     * Rebuilds the shared package list in place. A null list is left untouched and nothing is
     * created.
     */
    public static void fill_packges(){
        int startup_package_coins = 0;
        int entreprenuear_package_coins = 0;
        int business_package_coins = 0;
        try{
            if(packeges == null) return;
            // Clearing first stops repeated calls from duplicating entries. It also means a
            // failure partway through leaves a partial list, not the previous one.
            packeges.clear();
            if(inAppMultiplyer == 1) {
                // The one-unit startup package is listed only when the remote config string equals
                // "1"; any other value hides it. The five other packages are always listed.
                if(RemoteConfigManager.getInstance().getString("allow_one_dollar_package").equals("1")){
                    packeges.add(new Package("StartUp package", 1, "5 GOLD COINS", Package.STARTUP_PACKAGE, MyApplication.getAppContext().getResources().getString(R.string.startup_pcakage), MyApplication.getAppContext().getResources().getString(R.string.startup_pcakage_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.STARTUP_PACKAGE))));
                }
                packeges.add(new Package("Entrepreneur package ", 5, "30 GOLD COINS", Package.ENTREPRENEUR_PACKAGE, MyApplication.getAppContext().getResources().getString(R.string.entreprenuear_package), MyApplication.getAppContext().getResources().getString(R.string.entreprenuear_package_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.ENTREPRENEUR_PACKAGE))));
                packeges.add(new Package("Business package ", 10, "70 GOLD COINS", Package.BUSINESS_PACKAGE, MyApplication.getAppContext().getResources().getString(R.string.business_package), MyApplication.getAppContext().getResources().getString(R.string.business_package_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.BUSINESS_PACKAGE))));
                packeges.add(new Package("SUPER TYCOON package", 50, "420 GOLD COINS!", Package.SUPER_TYCOON_PACKAGE, MyApplication.getAppContext().getResources().getString(R.string.supers_tycoon_package), MyApplication.getAppContext().getResources().getString(R.string.supers_tycoon_package_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.SUPER_TYCOON_PACKAGE))));
                packeges.add(new Package("MEGA TYCOON package", 100, "1000 GOLD COINS!!", Package.MEGA_TYCOON_PACKAGE, MyApplication.getAppContext().getResources().getString(R.string.mega_tycoon_package), MyApplication.getAppContext().getResources().getString(R.string.mega_tycoon_package_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.MEGA_TYCOON_PACKAGE))));
                packeges.add(new Package("SUPER MEGA TYCOON package", 300, "3500 GOLD COINS!!!", Package.SUPER_MEGA_TYCOON_PACKAGE, MyApplication.getAppContext().getResources().getString(R.string.super_mega_tycoon_package), MyApplication.getAppContext().getResources().getString(R.string.super_mega_tycoon_package_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.SUPER_MEGA_TYCOON_PACKAGE))));
            }
            else{
                // With a multiplier other than 1, only the first three packages are offered, and
                // the startup package appears regardless of remote config. Coin counts are
                // truncated toward zero; for example, a multiplier of 1.5 on a reward of 5 gives
                // 7.
                startup_package_coins = (int) (Package.STARTUP_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
                entreprenuear_package_coins = (int) (Package.ENTREPRENEUR_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
                business_package_coins = (int) (Package.BUSINESS_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
                packeges.add(new Package("StartUp package", 1, startup_package_coins + " GOLD COINS", Package.STARTUP_PACKAGE, MyApplication.getAppContext().getResources().getString(R.string.startup_pcakage), MyApplication.getAppContext().getResources().getString(R.string.startup_pcakage_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.STARTUP_PACKAGE))));
                packeges.add(new Package("Entrepreneur package ", 5, entreprenuear_package_coins + " GOLD COINS", Package.ENTREPRENEUR_PACKAGE, MyApplication.getAppContext().getResources().getString(R.string.entreprenuear_package), MyApplication.getAppContext().getResources().getString(R.string.entreprenuear_package_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.ENTREPRENEUR_PACKAGE))));
                packeges.add(new Package("Business package ", 10, business_package_coins + " GOLD COINS", Package.BUSINESS_PACKAGE, MyApplication.getAppContext().getResources().getString(R.string.business_package), MyApplication.getAppContext().getResources().getString(R.string.business_package_desc), MyApplication.getLocalizedPriceBySKU(MyApplication.getSKUByType(Package.BUSINESS_PACKAGE))));
            }

        }
        catch (Exception e){
            // on failure the packages filled so far are kept
        }


    }

    public static int getImageByPackageType(final int package_type) {

            if (package_type == Package.BUSINESS_PACKAGE)
        return R.drawable.tycoon_pk_new;
        else if (package_type == Package.ENTREPRENEUR_PACKAGE)
            return R.drawable.entrep_pk;
        else if (package_type == Package.STARTUP_PACKAGE)
            return R.drawable.startup_pk;
        else if (package_type == Package.TYCOON_PACKAGE)
            return R.drawable.tycoon_pk_no_rb;
        else if (package_type == Package.SUPER_TYCOON_PACKAGE)
                return R.drawable.super_tycoon_pk;
        else if (package_type == Package.MEGA_TYCOON_PACKAGE)
        return R.drawable.meag_tycoon_pk;
        else if (package_type == Package.SUPER_MEGA_TYCOON_PACKAGE)
        return R.drawable.meag_tycoon_pk;

        else if (package_type == Package.STARTING_CEO)
            return R.drawable.shop_tcoins_bundle_01;
        else if (package_type == Package.PROMISING_CEO)
            return R.drawable.shop_tcoins_bundle_02;
        else if (package_type == Package.GROWTH_CEO)
            return R.drawable.shop_tcoins_bundle_03;
        else if (package_type == Package.EXPERT_CEO)
            return R.drawable.shop_tcoins_bundle_04;
        else if (package_type == Package.SUPER_CEO)
            return R.drawable.shop_tcoins_bundle_05;
        else if (package_type == 20)
                return R.drawable.shop_cash_bundle_01;
        else if (package_type == 21)
            return R.drawable.shop_cash_bundle_02;
        else if (package_type == 22)
            return R.drawable.shop_cash_bundle_03;
        // Returns 0 when no package type matches, so callers get no drawable for unknown types.
        return 0;
    }

    /**
     * Rebuilds the shared upgrade list in place and does nothing while the list is null. The three
     * fixed upgrades always come first, followed by the money boosts for the current level.
     */
    public static void fill_upgrades(){
        try{
            if(upgrades != null) {
                upgrades.clear();
                // The fourth constructor argument is the upgrade type that
                // getPurchaseMessageByUpgradeType switches on: 0 is instant pay, 6 revenue boost,
                // 4 ad removal, and 1 to 3 the money boosts. Changing a number here changes which
                // purchase message is shown.
                upgrades.add(new Upgrade("Instant pay", 15, "Complete earning Cycle", 0, 0,MyApplication.getAppContext().getResources().getString(R.string.instant_pay),MyApplication.getAppContext().getResources().getString(R.string.instant_pay_desc)));
                upgrades.add(new Upgrade("Revenue boost", 60, "Double income for one hour", 6, 0,MyApplication.getAppContext().getResources().getString(R.string.revenue_boost),MyApplication.getAppContext().getResources().getString(R.string.revenue_boost_desc)));
                upgrades.add(new Upgrade("Adds removal", 30, "Remove ads!", 4, 0,MyApplication.getAppContext().getResources().getString(R.string.adds_removal),MyApplication.getAppContext().getResources().getString(R.string.adds_removal_desc)));
                UpgradeMoneyRewards upgradeMoneyRewards = getLevelReward();
                if (upgradeMoneyRewards == null)
                    return;
                // A tier whose reward is 0 for the current level adds no upgrade. At level 1 no
                // money boost is listed, and at level 2 only the small and medium ones are.
                if (upgradeMoneyRewards.small_reward > 0)
                    upgrades.add(new Upgrade("Starter money boost", 10, MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.small_reward), 1, upgradeMoneyRewards.small_reward,MyApplication.getAppContext().getResources().getString(R.string.starter_money_boost),MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.small_reward)));
                if (upgradeMoneyRewards.medium_reward > 0)
                    upgrades.add(new Upgrade("entrepreneur money boost", 15, MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.medium_reward), 2, upgradeMoneyRewards.medium_reward,MyApplication.getAppContext().getResources().getString(R.string.entreprenuer_money_boost),MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.medium_reward)));
                if (upgradeMoneyRewards.large_rewward > 0)
                    upgrades.add(new Upgrade("Business money boost", 25, MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.large_rewward), 3, upgradeMoneyRewards.large_rewward,MyApplication.getAppContext().getResources().getString(R.string.business_money_boost),MyApplication.getAppContext().getResources().getString(R.string.receive_cl) + " $" + AppResources.formatAsMoney(upgradeMoneyRewards.large_rewward)));
            }
        } catch (Exception e){

        }
    }

    /**
     * Returns the three money-boost amounts for AppResources.level. From level 3 on, each tier is
     * double the one before; level 4, for example, gives 75,000, 150,000 and 300,000. Levels
     * outside 1 to 15 match no case and return the object as it was created.
     */
    public static UpgradeMoneyRewards getLevelReward() {
        UpgradeMoneyRewards upgradeMoneyRewards = new UpgradeMoneyRewards();
        switch (AppResources.level) {
            case 1:
                upgradeMoneyRewards.small_reward = 0;
                upgradeMoneyRewards.medium_reward = 0;
                upgradeMoneyRewards.large_rewward = 0;
                break;
            case 2:
                upgradeMoneyRewards.small_reward = 5000;
                upgradeMoneyRewards.medium_reward = 10000;
                upgradeMoneyRewards.large_rewward = 0;
                break;
            case 3:
                upgradeMoneyRewards.small_reward = 12500;
                upgradeMoneyRewards.medium_reward = 25000;
                upgradeMoneyRewards.large_rewward = 50000;
                break;
            case 4:
                upgradeMoneyRewards.small_reward = 75000;
                upgradeMoneyRewards.medium_reward = 150000;
                upgradeMoneyRewards.large_rewward = 300000;
                break;
            case 5:
                upgradeMoneyRewards.small_reward = 500000;
                upgradeMoneyRewards.medium_reward = 1000000;
                upgradeMoneyRewards.large_rewward = 2000000;
                break;
            case 6:
                upgradeMoneyRewards.small_reward = 7500000;
                upgradeMoneyRewards.medium_reward = 15000000;
                upgradeMoneyRewards.large_rewward = 30000000;
                break;
            case 7:
                upgradeMoneyRewards.small_reward = 50000000;
                upgradeMoneyRewards.medium_reward = 100000000;
                upgradeMoneyRewards.large_rewward = 200000000;
                break;
            case 8:
                upgradeMoneyRewards.small_reward = 150000000;
                upgradeMoneyRewards.medium_reward = 300000000;
                upgradeMoneyRewards.large_rewward = 600000000;
                break;
            case 9:
                upgradeMoneyRewards.small_reward = 1000000000;
                upgradeMoneyRewards.medium_reward = 2000000000;
                // This value is beyond the int range, so it needs the L suffix; the reward fields
                // therefore hold longs, and any value past 2,147,483,647 must keep the suffix.
                upgradeMoneyRewards.large_rewward = 4000000000L;
                break;
            // Levels 10 to 12 share the same amounts, as do levels 13 to 15.
            case 10:
                upgradeMoneyRewards.small_reward = 2000000000;
                upgradeMoneyRewards.medium_reward = 4000000000L;
                upgradeMoneyRewards.large_rewward = 8000000000L;
                break;
            case 11:
                upgradeMoneyRewards.small_reward = 2000000000;
                upgradeMoneyRewards.medium_reward = 4000000000L;
                upgradeMoneyRewards.large_rewward = 8000000000L;
                break;
            case 12:
                upgradeMoneyRewards.small_reward = 2000000000;
                upgradeMoneyRewards.medium_reward = 4000000000L;
                upgradeMoneyRewards.large_rewward = 8000000000L;
                break;
            case 13:
                upgradeMoneyRewards.small_reward = 50000000000L;
                upgradeMoneyRewards.medium_reward = 100000000000L;
                upgradeMoneyRewards.large_rewward = 200000000000L;
                break;
            case 14:
                upgradeMoneyRewards.small_reward = 50000000000L;
                upgradeMoneyRewards.medium_reward = 100000000000L;
                upgradeMoneyRewards.large_rewward = 200000000000L;
                break;
            case 15:
                upgradeMoneyRewards.small_reward = 50000000000L;
                upgradeMoneyRewards.medium_reward = 100000000000L;
                upgradeMoneyRewards.large_rewward = 200000000000L;
                break;
        }
        return upgradeMoneyRewards;
    }

    public static String getPurchaseMessageByUpgradeType(int upgrade_type, long earning) {

        if (upgrade_type == 0)
            return MyApplication.getAppContext().getResources().getString(R.string.earning_cycle_completed);
        else if (upgrade_type == 4)
            return MyApplication.getAppContext().getResources().getString(R.string.adds_will_no_longer_show_in_app);
        else if (upgrade_type == 1 || upgrade_type == 2 || upgrade_type == 3|| upgrade_type == 5) {
            // Types 1, 2, 3 and 5 all report the credited amount taken from earning. An unknown
            // type returns an empty string rather than null.
            return "$" + AppResources.formatAsMoney(earning) + " " + MyApplication.getAppContext().getResources().getString(R.string.have_been_added_yo_your_account);
        } else if (upgrade_type == 6) {
            return MyApplication.getAppContext().getResources().getString(R.string.your_revenues_are_boosted_for_next_hour);
        }
        return "";

    }

    public static void showAttackResultDialog(String title, String subtitle, String lost_units_text, final boolean attack_succeeded, int attack_points_win, boolean show_patriotism_points, ArrayList<KeyValue> units) {

        // The dialog is attached to the current activity, not to an argument context, so a current
        // activity must exist when this is called.
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_attack_result_dialog);
        Utills.setTransperentDialog(dialog);

        ImageView result_iv = (ImageView) dialog.findViewById(R.id.resultIV);
        TextView result_title_tv = (TextView) dialog.findViewById(R.id.result_title);
        TextView result_title_sub_tv = (TextView) dialog.findViewById(R.id.result_title_sub);
        TextView attack_points_won_tv = (TextView) dialog.findViewById(R.id.attack_points_won_tv);
        TextView lost_units_tv = (TextView) dialog.findViewById(R.id.lost_units_tv);
        RelativeLayout additional_texts_layout = (RelativeLayout) dialog.findViewById(R.id.additional_textsRL);
        TextView patriot_points_tv = (TextView) dialog.findViewById(R.id.patr_points);

        ListView units_lv = (ListView) dialog.findViewById(R.id.units_lv);

        Button confirm_no_video_bt = (Button) dialog.findViewById(R.id.confirm_no_video_BT);
        final Button confirm_video_bt = (Button) dialog.findViewById(R.id.confirm_video_BT);

        ImageView close_iv = (ImageView) dialog.findViewById(R.id.close_iv);

        // With no units, both the list and its lost-units caption are hidden, so lost_units_text
        // is never visible.
        if (units == null || units.size() == 0) {
            units_lv.setVisibility(View.GONE);
            lost_units_tv.setVisibility(View.GONE);
        } else {
            units_lv.setAdapter(new AttackUnitsAdapter(MyApplication.getCurrentActivity(), units, attack_succeeded));
        }

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if(show_patriotism_points){
            patriot_points_tv.setVisibility(View.VISIBLE);
            patriot_points_tv.setText(WarDonation.points_per_attack+" "+MyApplication.getAppContext().getResources().getString(R.string.patriotism_points_earned));
        }
        else
            patriot_points_tv.setVisibility(View.GONE);

        result_title_tv.setText(title);
        lost_units_tv.setText(lost_units_text);

        if (attack_succeeded) {
            result_iv.setImageResource(R.drawable.attack_suc);
            attack_points_won_tv.setText(attack_points_win + " "+MyApplication.getAppContext().getResources().getString(R.string.attack_points_won));
            result_title_sub_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.our_attack_have_succeeded));
            result_title_tv.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
        } else {
            result_iv.setImageResource(R.drawable.attack_failed);
            attack_points_won_tv.setVisibility(View.GONE);
            result_title_sub_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.our_attack_failed));
            additional_texts_layout.setVisibility(View.GONE);
            result_title_tv.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
        }



        View.OnClickListener confirm_listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AdsManager.getInstance().showInterstitial(AdsManager.TYPE_ATTACKS);
                dialog.dismiss();

            }
        };
        int max_rewarded_per_day = 0;
        try{
            // If the remote value is missing or not a number, the cap stays 0. The daily-count
            // check below then fails for any non-negative count, so the video button is never
            // offered.
            max_rewarded_per_day = Integer.valueOf(RemoteConfigManager.getInstance().getString("double_attack_points_rwd_per_day"));
        } catch (Exception e){}
        // The video button needs all of these: a successful attack, a loaded rewarded ad, the
        // remote flag exactly "1", fewer rewarded doublings today than the remote cap, and a
        // player who has not paid.
        if (attack_succeeded && AdsManager.getInstance().isRewardedReady(false) && RemoteConfigManager.getInstance().getString("double_attack_points_rwd").equals("1") && double_attack_points_rewarded < max_rewarded_per_day && !payer) {
            confirm_no_video_bt.setVisibility(View.VISIBLE);
            confirm_video_bt.setVisibility(View.VISIBLE);


            confirm_no_video_bt.setOnClickListener(confirm_listener);

            confirm_video_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "double_attack_points");
                    mFirebaseAnalytics.logEvent("rwd_clicked", bundle);

                    AdsManager.getInstance().setRewardedVideoListener(new IRewardedListener() {
                        @Override
                        public void onRewardedWatched() {
                            // This is a static flag shared by every dialog. It is cleared only in
                            // the close callback after a completed video, so the close handler
                            // must run before the next rewarded video starts.
                            completed_rewarded = true;
                            AppResources.setValueToShredPrefrences("double_attack_points_rewarded", double_attack_points_rewarded + 1);
                            // This stores the win a second time on top of the current points. For
                            // example, 1,000 points plus a 40 point win are saved as 1,040, which
                            // is what the "additional" toast reports.
                            AppResources.setValueToShredPrefrences("attack_points", attack_points + attack_points_win);

                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            if (completed_rewarded) {
                                ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.additional) + " " + attack_points_win + " "+MyApplication.getAppContext().getResources().getString(R.string.attack_points_won), 3000);
                                completed_rewarded = false;
                            } else {
                                ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.video_not_completed), 3000);
                            }
                        }
                    });

                    FireBaseAnalyticsManager.getInstance().logEvent("rv_show_double_attack_points");

                    // The dialog is dismissed right after the video is requested. The listener
                    // keeps its own copy of attack_points_win, so the reward still works after the
                    // dialog is gone.
                    AdsManager.getInstance().showRewardedVideo(false);

                    dialog.dismiss();

                }
            });
        } else {
            confirm_video_bt.setVisibility(View.GONE);
            confirm_no_video_bt.setVisibility(View.VISIBLE);
            // When only one button is visible, it is centred so the layout does not keep the space
            // for the hidden video button.
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) confirm_no_video_bt.getLayoutParams();
            layout.addRule(RelativeLayout.CENTER_IN_PARENT);
            confirm_no_video_bt.setLayoutParams(layout);
            confirm_no_video_bt.setOnClickListener(confirm_listener);
        }

        dialog.show();
    }

    public static void showHelpDailog(final Context context, String title, String text) {
        playSound(context, "social");
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_help_dialog);
        dialog.setTitle("Help");

        TextView title_tv = (TextView) dialog.findViewById(R.id.title);
        TextView text_tv = (TextView) dialog.findViewById(R.id.text);
        title_tv.setText(title);
        text_tv.setText(text);

        // The title is compared exactly and case-sensitively; only "My company" keeps the icons
        // row visible. A null title throws here.
        if (!title.equals("My company"))
            dialog.findViewById(R.id.icons_layout).setVisibility(View.GONE);

        if (title.equals("My company") || title.equals("Foreign")) {

        } else if (title.equals("Actions")) {

        }

        ImageView back_iv = (ImageView) dialog.findViewById(R.id.back_BT);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(context, "general_button_click");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static void showNewMessagesDialog(Context context, String title, String greeting, String status) {
        playSound(context, "social");
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_title_and_text);

        TextView greeting_tv = (TextView) dialog.findViewById(R.id.greetingTextView);
        TextView title_tv = (TextView) dialog.findViewById(R.id.top_titleTV);
        TextView status_tv = (TextView) dialog.findViewById(R.id.dailyStatusTextView);

        Button proceed_bt = (Button) dialog.findViewById(R.id.proceed_BT);

        greeting_tv.setText(greeting);
        title_tv.setText(title);
        status_tv.setText(status);

        proceed_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog cannot be closed with back or an outside tap; the proceed button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showAttackedDialog(final Context context, String title, String greeting, String status) {
        playSound(context, "social");
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_title_and_text_two_buttons);

        TextView greeting_tv = (TextView) dialog.findViewById(R.id.greetingTextView);
        TextView title_tv = (TextView) dialog.findViewById(R.id.top_titleTV);
        TextView status_tv = (TextView) dialog.findViewById(R.id.dailyStatusTextView);

        Button proceed_bt = (Button) dialog.findViewById(R.id.proceed_BT);
        Button attacks_bt = (Button) dialog.findViewById(R.id.attacks_BT);

        greeting_tv.setText(greeting);
        title_tv.setText(title);
        status_tv.setText(status);

        proceed_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        attacks_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home screen is opened on its army tab only when the dialog was shown from
                // GoogleMaps. From any other screen, this button just closes the dialog.
                if(context instanceof GoogleMaps) {
                    Intent intent = new Intent((GoogleMaps) context, NewHomeActivity.class);
                    intent.putExtra("tab_to_show", NEW_TAB_ARMY);
                    context.startActivity(intent);
                }
                else
                    dialog.dismiss();
                dialog.dismiss();
            }
        });

        // As with the messages dialog, only the two buttons can close this one.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showStartUpWinDialog(Context context, String description, String total_earned_text, String money_earned_text, int image_res_id, final long earning){
        try {
            AppResources.playSound(MyApplication.getAppContext(), "social");

            // The dialog uses the current activity; the context argument is not used here.
            Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.startup_win);
            TextView desc_tv = (TextView) dialog.findViewById(R.id.descTV);
            Button watch_rv_bt = (Button) dialog.findViewById(R.id.watch_rv);
            desc_tv.setText(description);
            TextView total_earned_tv = (TextView) dialog.findViewById(R.id.totalEaTV);
            total_earned_tv.setText(total_earned_text);
            TextView money_earned_tv = (TextView) dialog.findViewById(R.id.moneyEarnedTV);
            money_earned_tv.setText(money_earned_text);
            Button proceed_bt = (Button) dialog.findViewById(R.id.proceed);
            Button share_bt = (Button) dialog.findViewById(R.id.Share);
            ImageView imageIV = (ImageView)dialog.findViewById(R.id.imageIV);

            proceed_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            imageIV.setImageResource(image_res_id);
            if(AdsManager.getInstance().isRewardedReady(false) && MyApplication.numOfAvailableSURVS <= 2) {
                // Integer division, so the extra reward rounds down: an earning of 1,000,000
                // offers 66,666, and any earning below 15 offers 0.
                final long relative_earning = earning / 15;
                watch_rv_bt.setText("WATCH AD FOR $" + AppResources.formatAsMoney(relative_earning));
                // This is a one-element array so that the anonymous listener can set the flag.
                // Money is added only if the video was watched before it closed.
                final boolean[] is_watched = {false};
                // The counter goes up when the button is offered, not when the video is watched.
                // Once it passes 2, later wins show no video button at all.
                MyApplication.numOfAvailableSURVS++;
                Log.d(TAG,"SU rvs: "+ MyApplication.numOfAvailableSURVS);
                watch_rv_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AdsManager.getInstance().setRewardedVideoListener(new IRewardedListener() {
                            @Override
                            public void onRewardedWatched() {
                                is_watched[0] = true;
                            }

                            @Override
                            public void onRewardedVideoAdClosed() {
                                if(is_watched[0]) {
                                    AppResources.addToUser(relative_earning, false);
                                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "$" + AppResources.formatAsMoney(relative_earning) + " added to your account", 0);
                                }
                            }
                        });
                        FireBaseAnalyticsManager.getInstance().logEvent("rv_show_startup_win_extra");
                        AdsManager.getInstance().showRewardedVideo(false);
                        dialog.dismiss();
                    }
                });
            }
            else
                watch_rv_bt.setVisibility(View.GONE);
            dialog.show();
        } catch (Exception e){

        }
    }

/**
 * Turns the JSON result of an attack into label and amount pairs for the given attack type.
 * Entries appear in the order of the checks, and a count is added only when it is above zero. A
 * key that is absent, or a value the reads cannot turn into a number, throws inside the try, and
 * the whole case returns null. Types with no case, such as 0 and 11, return an empty list instead.
 * Callers therefore have to handle null, an empty list, and -99 marker entries. Types 6 and 8 also
 * write to stored preferences, so this is not only a formatting call.
 */
public static ArrayList<KeyValue> updateAttackResultStr(JSONObject json_object,int type)
    {
        ArrayList<KeyValue> result_as_keyValue=new ArrayList<KeyValue>();
        // Only cases 1, 2, 10 and 12 read this flag. When it stays false they add a -99 "No units
        // destroyed" entry. The other cases return an empty list when nothing matched.
        boolean is_there_anything_to_destroy=false;
        String str="";
        switch (type)
        {
            // Buildings and special units. Every key in this case must be present, because one
            // missing key makes getLong throw and the case returns null. Lookups are exact and
            // case-sensitive, so keys such as coffe_shop, Industrial_Bots and balistic_missiles
            // must keep these spellings.
            case 4:
                try {
                    // getLong only performs the zero check. The count itself is read with
                    // getString and Integer.parseInt, which accepts only a plain integer string
                    // within int range. A count such as 3000000000 passes the check, then parseInt
                    // throws, and this whole case returns null. The same applies to every parseInt
                    // read in cases 3, 4 and 5.
                    if(json_object.getLong("mall")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Mall",Integer.parseInt(json_object.getString("mall"))));
                        str+="\nMall destroyed: "+json_object.getString("mall");
                    }

                    if(json_object.getLong("clothes_shop")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("clothes shop",Integer.parseInt(json_object.getString("clothes_shop"))));
                        str+="\nclothes shop destroyed: "+json_object.getString("clothes_shop");
                    }
                    if(json_object.getLong("supermarket")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Supermarket",Integer.parseInt(json_object.getString("supermarket"))));
                        str+="\nSupermarket destroyed: "+json_object.getString("supermarket");
                    }
                    if(json_object.getLong("fast_food")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Fast food",Integer.parseInt(json_object.getString("fast_food"))));
                        str+="\nFast food destroyed: "+json_object.getString("fast_food");
                    }
                    if(json_object.getLong("pub")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Pub",Integer.parseInt(json_object.getString("pub"))));
                        str+="\nPub destroyed: "+json_object.getString("pub");
                    }
                    if(json_object.getLong("dance_club")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Dance club",Integer.parseInt(json_object.getString("dance_club"))));
                        str+="\nDance club destroyed: "+json_object.getString("dance_club");
                    }
                    if(json_object.getLong("coffe_shop")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Coffee shop",Integer.parseInt(json_object.getString("coffe_shop"))));
                        str+="\nCoffee shop destroyed: "+json_object.getString("coffe_shop");
                    }
                    if(json_object.getLong("restaurant")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Restaurant",Integer.parseInt(json_object.getString("restaurant"))));
                        str+="\nRestaurant destroyed: "+json_object.getString("restaurant");
                    }
                    if(json_object.getLong("movie_theater")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Movie theater",Integer.parseInt(json_object.getString("movie_theater"))));
                        str+="\nMovie theater destroyed: "+json_object.getString("movie_theater");
                    }
                    if(json_object.getLong("living_building")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Living building",Integer.parseInt(json_object.getString("living_building"))));
                        str+="\nLiving building destroyed: "+json_object.getString("living_building");
                    }
                    if(json_object.getLong("office_building")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Office building",Integer.parseInt(json_object.getString("office_building"))));
                        str+="\nOffice building destroyed: "+json_object.getString("office_building");
                    }
                    if(json_object.getLong("tank")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Tank",Integer.parseInt(json_object.getString("tank"))));
                        str+="\nTank destroyed: "+json_object.getString("tank");
                    }
                    if(json_object.getLong("fighter_plane")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Fighter plane",Integer.parseInt(json_object.getString("fighter_plane"))));
                        str+="\nFighter plane destroyed: "+json_object.getString("fighter_plane");
                    }
                    if(json_object.getLong("espionage_satellite")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Espionage Satellite",Integer.parseInt(json_object.getString("espionage_satellite"))));
                        str+="\nEspionage Satellite destroyed: "+json_object.getString("espionage_satellite");
                    }
                    if(json_object.getLong("communication_satellite")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Communication Satellite",Integer.parseInt(json_object.getString("communication_satellite"))));
                        str+="\nCommunication Satellite destroyed: "+json_object.getString("communication_satellite");
                    }
                    if(json_object.getLong("defence_robot")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Defence Robot",Integer.parseInt(json_object.getString("defence_robot"))));
                        str+="\nDefence Robot destroyed: "+json_object.getString("defence_robot");
                    }
                    if(json_object.getLong("Industrial_Bots")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Industrial Bots",Integer.parseInt(json_object.getString("Industrial_Bots"))));
                        str+="\nIndustrial Bots destroyed: "+json_object.getString("Industrial_Bots");
                    }
                    if(json_object.getLong("balistic_missiles")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Ballistic missiles",Integer.parseInt(json_object.getString("balistic_missiles"))));
                        str+="\nBallistic missiles destroyed: "+json_object.getString("balistic_missiles");
                    }
                    if(json_object.getLong("smart_bombs")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Smart bombs",Integer.parseInt(json_object.getString("smart_bombs"))));
                        str+="\nSmart bombs destroyed: "+json_object.getString("smart_bombs");
                    }
                    if(json_object.getLong("KTZ9000")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("KTZ9000",Integer.parseInt(json_object.getString("KTZ9000"))));
                        str+="\nKTZ9000 destroyed: "+json_object.getString("KTZ9000");
                    }
                    if(json_object.getLong("ZTZ9600")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("ZTZ9600",Integer.parseInt(json_object.getString("ZTZ9600"))));
                        str+="\nZTZ9600 destroyed: "+json_object.getString("ZTZ9600");
                    }



                    // Empty when no count was above zero. Unlike cases 1, 2, 10 and 12, no marker
                    // entry is added here.
                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    // Any failure discards the entries added so far, and the caller gets null
                    // rather than a partial list.
                    ex.printStackTrace();
                    return null;
                }
            // Mine resources destroyed. This uses the same read pattern and failure rule as case
            // 4: all eight keys are required and each count must parse as an int. Nothing is
            // written to the player's stock here; case 8 is the one that adds resources.
            case 5: //Mine companies
                try {
                    if(json_object.getLong("salt")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Salt",Integer.parseInt(json_object.getString("salt"))));
                        str+="\nSalt destroyed: "+json_object.getString("salt");
                    }
                    if(json_object.getLong("iron")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("iron",Integer.parseInt(json_object.getString("iron"))));
                        str+="\niron destroyed: "+json_object.getString("iron");
                    }
                    if(json_object.getLong("aluminum")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Aluminum",Integer.parseInt(json_object.getString("aluminum"))));
                        str+="\nAluminum destroyed: "+json_object.getString("aluminum");
                    }
                    if(json_object.getLong("copper")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Copper",Integer.parseInt(json_object.getString("copper"))));
                        str+="\nCopper destroyed: "+json_object.getString("copper");
                    }
                    if(json_object.getLong("silver")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Silver",Integer.parseInt(json_object.getString("silver"))));
                        str+="\nSilver destroyed: "+json_object.getString("silver");
                    }
                    if(json_object.getLong("gold")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Gold",Integer.parseInt(json_object.getString("gold"))));
                        str+="\nGold destroyed: "+json_object.getString("gold");
                    }
                    if(json_object.getLong("diamonds")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Diamonds",Integer.parseInt(json_object.getString("diamonds"))));
                        str+="\nDiamonds destroyed: "+json_object.getString("diamonds");
                    }
                    if(json_object.getLong("gems")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Gems",Integer.parseInt(json_object.getString("gems"))));
                        str+="\nGems destroyed: "+json_object.getString("gems");
                    }


                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Transportation destroyed. All seven keys must exist, and passangers_plane and
            // passangers_ship are the exact key names.
            case 3: //Destroy Transportation
                try {
                    if(json_object.getLong("taxi")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Taxi",Integer.parseInt(json_object.getString("taxi"))));
                        str+="\nTaxi destroyed: "+json_object.getString("taxi");
                    }
                    if(json_object.getLong("bus")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Bus",Integer.parseInt(json_object.getString("bus"))));
                        str+="\nBus destroyed: "+json_object.getString("bus");
                    }
                    if(json_object.getLong("train")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Train",Integer.parseInt(json_object.getString("train"))));
                        str+="\ntrain destroyed: "+json_object.getString("train");
                    }
                    if(json_object.getLong("passangers_plane")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Passengers plane",Integer.parseInt(json_object.getString("passangers_plane"))));
                        str+="\nPassengers plane destroyed: "+json_object.getString("passangers_plane");
                    }
                    if(json_object.getLong("cargo_airplane")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Cargo airplane",Integer.parseInt(json_object.getString("cargo_airplane"))));
                        str+="\nCargo airplane destroyed: "+json_object.getString("cargo_airplane");
                    }
                    if(json_object.getLong("passangers_ship")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Passengers ship",Integer.parseInt(json_object.getString("passangers_ship"))));
                        str+="\nPassengers ship destroyed: "+json_object.getString("passangers_ship");
                    }
                    if(json_object.getLong("cargo_ship")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Cargo ship",Integer.parseInt(json_object.getString("cargo_ship"))));
                        str+="\nCargo ship destroyed: "+json_object.getString("cargo_ship");
                    }



                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Enemy unit counts, reported without the "destroyed" suffix. The keys here are
            // upper-case and differ from the lower-case keys of cases 1, 2, 10 and 12, so one JSON
            // shape cannot be read by the other case. Counts are read with getInt rather than
            // getString and parseInt.
            case 7: //Enemy power units
                try {
                    if(json_object.getLong("SOLDIER")>0) {
                        is_there_anything_to_destroy = true;
                        result_as_keyValue.add(new KeyValue("Soldiers", json_object.getInt("SOLDIER")));
                        str += "\nSoldiers: " +  json_object.getInt("SOLDIER");
                    }
                    if(json_object.getLong("SMALL_TANK")>0) {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("small tanks",json_object.getInt("SMALL_TANK")));
                        str+="\nsmall tanks: "+json_object.getInt("SMALL_TANK");
                    }
                    if(json_object.getLong("MEDIUM_TANK")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("medium tanks",json_object.getInt("MEDIUM_TANK")));
                        str+="\nmedium tanks: "+json_object.getInt("MEDIUM_TANK");
                    }
                    if(json_object.getLong("HEAVY_TANK")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy tanks",json_object.getInt("HEAVY_TANK")));
                        str+="\nheavy tanks: "+json_object.getInt("HEAVY_TANK");
                    }
                    if(json_object.getLong("CYBER_WARRIOR")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("cyber soldiers",json_object.getInt("CYBER_WARRIOR")));
                        str+="\ncyber soldiers: "+json_object.getInt("CYBER_WARRIOR");
                    }
                    if(json_object.getLong("LIGHT_ARTILLERY")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("light artillery",json_object.getInt("LIGHT_ARTILLERY")));
                        str+="\nlight artillery: "+json_object.getInt("LIGHT_ARTILLERY");
                    }
                    if(json_object.getLong("SPECIAL_FORCES")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("special forces",json_object.getInt("SPECIAL_FORCES")));
                        str+="\nspecial forces: "+json_object.getInt("SPECIAL_FORCES");
                    }
                    if(json_object.getLong("HEAVY_ARTILLERY")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy artillery",json_object.getInt("HEAVY_ARTILLERY")));
                        str+="\nheavy artillery: "+json_object.getInt("HEAVY_ARTILLERY");
                    }
                    if(json_object.getLong("INTELLIGENCE_AIRCRAFT")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("intelligence aircraft",json_object.getInt("INTELLIGENCE_AIRCRAFT")));
                        str+="\nintelligence aircraft: "+json_object.getInt("INTELLIGENCE_AIRCRAFT");
                    }
                    if(json_object.getLong("ANTI_AIRCRAFT")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("anti aircraft",json_object.getInt("ANTI_AIRCRAFT")));
                        str+="\nanti aircraft: "+json_object.getInt("ANTI_AIRCRAFT");
                    }
                    if(json_object.getLong("AIRCRAFT")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("aircraft",json_object.getInt("AIRCRAFT")));
                        str+="\naircraft: "+json_object.getInt("AIRCRAFT");
                    }
                    if(json_object.getLong("GUNSHIP")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("gunships",json_object.getInt("GUNSHIP")));
                        str+="\ngunships: "+json_object.getInt("GUNSHIP");
                    }
                    if(json_object.getLong("BATTLE_CRUISER")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("battle cruiser",json_object.getInt("BATTLE_CRUISER")));
                        str+="\nbattle cruiser: "+json_object.getInt("BATTLE_CRUISER");
                    }
                    if(json_object.getLong("ANTI_SHIP_SHORE_TURRET")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("anti ship shore turret",json_object.getInt("ANTI_SHIP_SHORE_TURRET")));
                        str+="\nanti ship shore turret: "+json_object.getInt("ANTI_SHIP_SHORE_TURRET");
                    }
                    if(json_object.getLong("BALISTIC_MISSLE")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("ballistic missile",json_object.getInt("BALISTIC_MISSLE")));
                        str+="\nballistic missile: "+json_object.getInt("BALISTIC_MISSLE");
                    }

                    // Empty when every count is zero. This case adds no marker entry.
                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Resources taken from the enemy. This case changes the player's stock as well as
            // building the list. Each resource's current amount comes from ResourcesManager, and
            // the new total is stored under "resource_" plus the lower-case resource name. The
            // stores happen one resource at a time. If a later key is missing or unreadable, the
            // case returns null, but the resources already handled stay stored.
            case 8: //Show What I stole from the enemy
                try {
                    if(json_object.getLong("salt")>0) {
                        is_there_anything_to_destroy = true;
                        // The getLong value makes this a long sum, so it does not wrap at int
                        // range before IsIntegeOverflow receives it.
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Salt")+json_object.getLong("salt")))
                        {
                            // Capped branch. The stock is set to Integer.MAX_VALUE, and the entry
                            // reports only the headroom that fit, not the full amount taken.
                            // Example: with a stock of 2,147,483,000 and 1,000 taken, the entry
                            // shows 647 and 2,147,483,647 is stored. Both the entry and the text
                            // compute the headroom from the stock as read before the store below.
                            result_as_keyValue.add(new KeyValue("Salt", Integer.MAX_VALUE - ResourcesManager.getInstance().getAmountByResourceName("Salt")));
                            str += "\nSalt stolen: " + (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Salt"));
                            AppResources.setValueToShredPrefrences("resource_salt", Integer.MAX_VALUE);
                        }
                        else
                        {
                        // Uncapped branch. The full amount from the JSON is reported and added to
                        // the current stock.
                        result_as_keyValue.add(new KeyValue("Salt", json_object.getInt("salt")));
                        AppResources.setValueToShredPrefrences("resource_salt", ResourcesManager.getInstance().getAmountByResourceName("Salt") + json_object.getInt("salt"));
                        str += "\nSalt stolen: " + json_object.getInt("salt");
                    }}
                    if(json_object.getLong("iron")!=0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Iron")+json_object.getLong("iron")))
                        {
                            result_as_keyValue.add(new KeyValue("Iron",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Iron")));
                            str+="\niron stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Iron"));
                            AppResources.setValueToShredPrefrences("resource_iron", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Iron",json_object.getInt("iron")));
                        AppResources.setValueToShredPrefrences("resource_iron",ResourcesManager.getInstance().getAmountByResourceName("Iron")+ json_object.getInt("iron"));
                        str+="\nIron stolen: "+json_object.getInt("iron");
                    }}
                    if(json_object.getLong("aluminum")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Aluminum")+json_object.getLong("aluminum")))
                        {
                            result_as_keyValue.add(new KeyValue("Aluminum",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Aluminum")));
                            str+="\nAluminum stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Aluminum"));
                            AppResources.setValueToShredPrefrences("resource_aluminum", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Aluminum",json_object.getInt("aluminum")));
                        AppResources.setValueToShredPrefrences("resource_aluminum",ResourcesManager.getInstance().getAmountByResourceName("Aluminum")+ json_object.getInt("aluminum"));
                        str+="\nAluminum stolen: "+json_object.getInt("aluminum");
                    }}
                    if(json_object.getLong("copper")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Copper")+json_object.getLong("copper")))
                        {
                            result_as_keyValue.add(new KeyValue("Copper",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Copper")));
                            str+="\nCopper stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Copper"));
                            AppResources.setValueToShredPrefrences("resource_copper", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Copper",json_object.getInt("copper")));
                        AppResources.setValueToShredPrefrences("resource_copper",ResourcesManager.getInstance().getAmountByResourceName("Copper")+ json_object.getInt("copper"));
                        str+="\nCopper stolen: "+json_object.getInt("copper");
                    }}
                    if(json_object.getLong("silver")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Silver")+json_object.getLong("silver")))
                        {
                            result_as_keyValue.add(new KeyValue("Silver",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Silver")));
                            str+="\nSilver stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Silver"));
                            AppResources.setValueToShredPrefrences("resource_silver", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Silver",json_object.getInt("silver")));
                        AppResources.setValueToShredPrefrences("resource_silver",ResourcesManager.getInstance().getAmountByResourceName("Silver")+ json_object.getInt("silver"));
                        str+="\nSilver stolen: "+json_object.getInt("silver");
                    }}
                    if(json_object.getLong("gold")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Gold")+json_object.getLong("gold")))
                        {
                            result_as_keyValue.add(new KeyValue("Gold",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Gold")));
                            str+="\nGold stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Gold"));
                            AppResources.setValueToShredPrefrences("resource_gold", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Gold",json_object.getInt("gold")));
                        AppResources.setValueToShredPrefrences("resource_gold",ResourcesManager.getInstance().getAmountByResourceName("Gold")+ json_object.getInt("gold"));
                        str+="\nGold stolen: "+json_object.getInt("gold");
                    }}
                    if(json_object.getLong("diamonds")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Diamonds")+json_object.getLong("diamonds")))
                        {
                            result_as_keyValue.add(new KeyValue("Diamonds",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Diamonds")));
                            str+="\nDiamonds stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Diamonds"));
                            AppResources.setValueToShredPrefrences("resource_diamonds", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Diamonds",json_object.getInt("diamonds")));
                        AppResources.setValueToShredPrefrences("resource_diamonds",ResourcesManager.getInstance().getAmountByResourceName("Diamonds")+ json_object.getInt("diamonds"));
                        str+="\nDiamonds stolen: "+json_object.getInt("diamonds");
                    }}
                    if(json_object.getLong("gems")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Gems")+json_object.getLong("gems")))
                        {
                            result_as_keyValue.add(new KeyValue("Gems",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Gems")));
                            str+="\nGems stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Gems"));
                            AppResources.setValueToShredPrefrences("resource_gems", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Gems",json_object.getInt("gems")));
                        AppResources.setValueToShredPrefrences("resource_gems",ResourcesManager.getInstance().getAmountByResourceName("Gems")+ json_object.getInt("gems"));
                        str+="\nGems stolen: "+json_object.getInt("gems");
                    }}


                    // Empty when nothing was taken. There is no -99 entry in this case.
                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Money taken from the enemy. Money is a long, so the amount goes into kv.long_value
            // and the int value is 0. The new balance is stored before the entry is built, and
            // only when the amount is above zero.
            case 6://Stealing money
                try {
                    // Zero or a negative amount counts as nothing taken. The -99 value marks the
                    // "No effect on balance" entry rather than a count.
                    if (json_object.getLong("money_stolen") > 0) {
                        AppResources.setValueToShredPrefrences("money", AppResources.getMoney() + json_object.getLong("money_stolen"));
                        KeyValue kv = new KeyValue("Money stolen from enemy", 0);
                        kv.long_value = json_object.getLong("money_stolen");
                        result_as_keyValue.add(kv);
                    } else
                        result_as_keyValue.add(new KeyValue("No effect on balance", -99));

                    return result_as_keyValue;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            // Enemy balance, read only; nothing is stored in this case. A balance of zero or below
            // is reported as unavailable with the -99 marker, the same way as a failed lookup.
            case 9: //Enemy balance
                try {
                    if(json_object.getLong("company_money")>0) {
                        str+="Enemy current balance: "+AppResources.formatAsMoney(json_object.getLong("company_money"))+"$";
                        // The balance travels in long_value. The int value 0 here is not a count.
                        KeyValue kv=new KeyValue("Enemy current balance",0);
                        kv.long_value = json_object.getLong("company_money");
                        result_as_keyValue.add(kv);
                    }
                    else
                    {
                        str+="Unable to retrieve enemy balance";
                        result_as_keyValue.add(new KeyValue("Unable to retrieve enemy balance",-99));
                    }
                    return result_as_keyValue;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            // Only three unit kinds. The key names match those of cases 10 and 12.
            case 1:
                try {
                    if(json_object.getLong("anti_aircraft")>0) {
                        is_there_anything_to_destroy = true;
                        result_as_keyValue.add(new KeyValue("anti aircraft", json_object.getInt("anti_aircraft")));
                        str += "\nanti aircraft destroyed: " +  json_object.getInt("anti_aircraft");
                    }
                    if(json_object.getLong("anti_ship_shore_turret")>0) {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("anti ship shore turret",json_object.getInt("anti_ship_shore_turret")));
                        str+="\nanti ship shore turret destroyed: "+json_object.getInt("anti_ship_shore_turret");
                    }
                    if(json_object.getLong("avenger")>0) {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("avenger",json_object.getInt("avenger")));
                        str+="\navenger destroyed: "+json_object.getInt("avenger");
                    }
                    // -99 marks an entry that reports that nothing happened. Cases 2, 6, 9, 10 and
                    // 12 use the same value.
                    if(!is_there_anything_to_destroy)
                    {
                        result_as_keyValue.add(new KeyValue("No units destroyed",-99));
                    }
                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Military units destroyed. All twelve keys must exist, or the case returns null.
            case 2: //destroy military
                try {
                    if(json_object.getLong("soldiers")>0) {
                        is_there_anything_to_destroy = true;
                        result_as_keyValue.add(new KeyValue("Soldiers", json_object.getInt("soldiers")));
                        str += "\nSoldiers destroyed: " +  json_object.getInt("soldiers");
                    }
                    if(json_object.getLong("small_tanks")>0) {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("small tanks",json_object.getInt("small_tanks")));
                        str+="\nsmall tanks destroyed: "+json_object.getInt("small_tanks");
                    }
                    if(json_object.getLong("medium_tanks")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("medium tanks",json_object.getInt("medium_tanks")));
                        str+="\nmedium tanks destroyed: "+json_object.getInt("medium_tanks");
                    }
                    if(json_object.getLong("heavy_tanks")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy tanks",json_object.getInt("heavy_tanks")));
                        str+="\nheavy tanks destroyed: "+json_object.getInt("heavy_tanks");
                    }
                    if(json_object.getLong("cyber_warrior")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("cyber warrior",json_object.getInt("cyber_warrior")));
                        str+="\ncyber warrior destroyed: "+json_object.getInt("cyber_warrior");
                    }
                    if(json_object.getLong("special_forces")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("special forces",json_object.getInt("special_forces")));
                        str+="\nspecial forces destroyed: "+json_object.getInt("special_forces");
                    }
                    // light_artilery and heavy_artilery are the exact keys, and cases 10 and 12
                    // use the same spelling.
                    if(json_object.getLong("light_artilery")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("light artillery",json_object.getInt("light_artilery")));
                        str+="\nlight artillery destroyed: "+json_object.getInt("light_artilery");
                    }
                    if(json_object.getLong("heavy_artilery")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy artillery",json_object.getInt("heavy_artilery")));
                        str+="\nheavy artillery destroyed: "+json_object.getInt("heavy_artilery");
                    }
                    if(json_object.getLong("navy_seal")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("navy seal",json_object.getInt("navy_seal")));
                        str+="\nnavy_seal destroyed: "+json_object.getInt("navy_seal");
                    }
                    if(json_object.getLong("mlrs")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("mlrs",json_object.getInt("mlrs")));
                        str+="\nmlrs destroyed: "+json_object.getInt("mlrs");
                    }
                    if(json_object.getLong("concept_tank")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("concept tank",json_object.getInt("concept_tank")));
                        str+="\nconcept tank destroyed: "+json_object.getInt("concept_tank");
                    }
                    if(json_object.getLong("avenger")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("avenger",json_object.getInt("avenger")));
                        str+="\navenger destroyed: "+json_object.getInt("avenger");
                    }
                    if(!is_there_anything_to_destroy)
                    {
                        result_as_keyValue.add(new KeyValue("No units destroyed",-99));
                    }
                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Types 10 and 12 share one reading. Its keys cover every key of cases 1 and 2, plus
            // missiles, aircraft and ships. Every key listed must exist, or the case returns null.
            case 10:
            case 12:
                try {
                    if(json_object.getLong("soldiers")>0) {
                        is_there_anything_to_destroy = true;
                        result_as_keyValue.add(new KeyValue("Soldiers", json_object.getInt("soldiers")));
                        str += "\nSoldiers destroyed: " +  json_object.getInt("soldiers");
                    }
                    if(json_object.getLong("small_tanks")>0) {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("small tanks",json_object.getInt("small_tanks")));
                        str+="\nsmall tanks destroyed: "+json_object.getInt("small_tanks");
                    }
                    if(json_object.getLong("medium_tanks")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("medium tanks",json_object.getInt("medium_tanks")));
                        str+="\nmedium tanks destroyed: "+json_object.getInt("medium_tanks");
                    }
                    if(json_object.getLong("heavy_tanks")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy tanks",json_object.getInt("heavy_tanks")));
                        str+="\nheavy tanks destroyed: "+json_object.getInt("heavy_tanks");
                    }
                    if(json_object.getLong("cyber_warrior")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("cyber warrior",json_object.getInt("cyber_warrior")));
                        str+="\ncyber warrior destroyed: "+json_object.getInt("cyber_warrior");
                    }
                    if(json_object.getLong("special_forces")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("special forces",json_object.getInt("special_forces")));
                        str+="\nspecial forces destroyed: "+json_object.getInt("special_forces");
                    }
                    // ballistic_missle, battle_crusier and stealth_air are the exact key names for
                    // this case.
                    if(json_object.getLong("ballistic_missle")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("ballistic missile",json_object.getInt("ballistic_missle")));
                        str+="\nballistic missile destroyed: "+json_object.getInt("ballistic_missle");
                    }
                    if(json_object.getLong("intelligence_aircraft")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("intelligence aircraft",json_object.getInt("intelligence_aircraft")));
                        str+="\nintelligence aircraft destroyed: "+json_object.getInt("intelligence_aircraft");
                    }
                    if(json_object.getLong("light_artilery")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("light artillery",json_object.getInt("light_artilery")));
                        str+="\nlight artillery destroyed: "+json_object.getInt("light_artilery");
                    }
                    if(json_object.getLong("heavy_artilery")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy artillery",json_object.getInt("heavy_artilery")));
                        str+="\nheavy artillery destroyed: "+json_object.getInt("heavy_artilery");
                    }
                    if(json_object.getLong("anti_aircraft")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("anti aircraft",json_object.getInt("anti_aircraft")));
                        str+="\nanti aircraft destroyed: "+json_object.getInt("anti_aircraft");
                    }
                    if(json_object.getLong("aircraft")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("aircraft",json_object.getInt("aircraft")));
                        str+="\naircraft destroyed: "+json_object.getInt("aircraft");
                    }
                    if(json_object.getLong("gunship")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("gunships",json_object.getInt("gunship")));
                        str+="\ngunships destroyed: "+json_object.getInt("gunship");
                    }
                    if(json_object.getLong("battle_crusier")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("battle cruiser",json_object.getInt("battle_crusier")));
                        str+="\nbattle cruiser destroyed: "+json_object.getInt("battle_crusier");
                    }
                    if(json_object.getLong("anti_ship_shore_turret")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("anti ship shore turret",json_object.getInt("anti_ship_shore_turret")));
                        str+="\nanti ship shore turret destroyed: "+json_object.getInt("anti_ship_shore_turret");
                    }
                    if(json_object.getLong("navy_seal")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("navy seal",json_object.getInt("navy_seal")));
                        str+="\nnavy seal destroyed: "+json_object.getInt("navy_seal");
                    }
                    if(json_object.getLong("mlrs")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("mlrs",json_object.getInt("mlrs")));
                        str+="\nmlrs destroyed: "+json_object.getInt("mlrs");
                    }
                    if(json_object.getLong("concept_tank")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("concept tank",json_object.getInt("concept_tank")));
                        str+="\nconcept tank destroyed: "+json_object.getInt("concept_tank");
                    }
                    if(json_object.getLong("avenger")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("avenger",json_object.getInt("avenger")));
                        str+="\navenger destroyed: "+json_object.getInt("avenger");
                    }
                    if(json_object.getLong("stealth_air")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("F-117 NIGHTHAWK",json_object.getInt("stealth_air")));
                        str+="\nF-117 NIGHTHAWK destroyed: "+json_object.getInt("stealth_air");
                    }
                    // Reached only when all twenty keys were read and none was above zero.
                    if(!is_there_anything_to_destroy)
                    {
                        result_as_keyValue.add(new KeyValue("No units destroyed",-99));
                    }

                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Unhandled types return an empty list, not null, and nothing is stored.
            default:
                return result_as_keyValue;
        }
    }

        /**
         * Maps an attack type to the level that powers it. Types 0, 1, 2, 7, 8, 9 and 10 use
         * elith_soldiers_level, type 3 uses hackers_level, and type 6 uses special_thives_level.
         * Types 4, 5, 11 and 12, and any unknown value, return 0. Type 12 shares a case with 10 in
         * updateAttackResultStr but falls to the default here.
         */
        public static int getAttackStrengthByAttackType(int attack_type)
    {
        switch (attack_type)
        {
            case 9:
            case 10:
            case 7:
            case 2:
            case 1:
            case 8:
            case 0:
                return elith_soldiers_level;
            case 3:
                return hackers_level;
            case 6:
                return special_thives_level;
            // A level that was never set is also 0, so a 0 result does not show whether the type
            // was mapped.
            default:
                return 0;



        }

    }

    /**
     * applies the attack results to the defender's holdings and returns a summary of the losses
     * @param resultJsonObject attack result with the attack type, the result and the destroyed or stolen amounts
     */

    public static String updateAttackResults(JsonObject resultJsonObject) {
        // Each reported loss adds one line ending in a newline. An empty s after a branch means
        // nothing was removed, and most branches turn that into a 'No ...' message.
        String s="";
        // Both attack_type and attack_result must be present and numeric. With minimal-json, get
        // returns null for a missing key, so asInt would then throw.
        int attack_type=resultJsonObject.get("attack_type").asInt();
        // A result of 0 or 7 ends the call before any holding is read or changed, so a failed
        // attack needs no keys beyond these two.
        int result=resultJsonObject.get("attack_result").asInt();
        //if the attack failed
       if(result==0||result==7) return "Attack failed!";
       else
       switch (attack_type){
               // Attack type 1 removes only anti aircraft (id 9), anti ship shore turret (id 15)
               // and Avenger (id 18). All three keys must be present, even when their amount is 0.
               case 1: {
                    //get anti units
                    int anti_air=resultJsonObject.get("ANTI_AIRCRAFT").asInt();
                    int anti_ship=resultJsonObject.get("ANTI_SHIP_SHORE_TURRET").asInt();
                    int avenger=resultJsonObject.get("AVENGER").asInt();
                    //if they were destroyed
                    if(anti_air>0) { //update army
                        // The unit amount is set to the stored amount minus the loss. For example,
                        // 10 held and 4 destroyed leaves 6.
                        int army_anti_air=Army.getInstance().getUnitAmountById(9);
                        Army.getInstance().setUnitAmountById(9,army_anti_air-anti_air);
                        s+=anti_air+" Anti aircraft destroyed\n";
                    }
                    if(anti_ship>0) {
                        int army_anti_ship_shore_turet=Army.getInstance().getUnitAmountById(15);
                        Army.getInstance().setUnitAmountById(15,army_anti_ship_shore_turet-anti_ship);
                        s+=anti_ship+" Anti ship shore turret destroyed\n";
                    }
                    if(avenger>0) {
                        int army_avenger;
                        army_avenger=Army.getInstance().getUnitAmountById(18);
                        Army.getInstance().setUnitAmountById(18,army_avenger-avenger);
                        s+=avenger+" Avenger destroyed\n";
                    }
                    // write() is reached only when s is non-empty, which means at least one of the
                    // three amounts was above zero.
                    if(s.isEmpty()) {
                        return "No units destroyed";
                    } else {
                        Army.getInstance().write();
                        return s;
                    }
                }

                 //security forces destroyed
               case 2:{
                   //get security forces
                   int soldiers=resultJsonObject.get("SOLDIER").asInt();
                   int small_tank=resultJsonObject.get("SMALL_TANK").asInt();
                   int medium_tank=resultJsonObject.get("MEDIUM_TANK").asInt();
                   int heavy_tank=resultJsonObject.get("HEAVY_TANK").asInt();
                   int light_artillery=resultJsonObject.get("LIGHT_ARTILLERY").asInt();
                   int heavy_artillery=resultJsonObject.get("HEAVY_ARTILLERY").asInt();
                   int cyber_solider=resultJsonObject.get("CYBER_WARRIOR").asInt();
                   int special_forces=resultJsonObject.get("SPECIAL_FORCES").asInt();
                   int navy_seal=resultJsonObject.get("NAVY_SEAL").asInt();
                   int MLRS=resultJsonObject.get("MLRS").asInt();
                   int super_tank=resultJsonObject.get("CONCEPT_TANK").asInt();
                   int avenger=resultJsonObject.get("AVENGER").asInt();
                   // Attack type 2 uses these unit ids: soldier 1, small tank 2, medium tank 3,
                   // heavy tank 4, light artillery 6, heavy artillery 7, special forces 8, cyber
                   // warrior 12, navy seal 16, MLRS 17, concept tank 19 and Avenger 18. Types 1,
                   // 10 and 12 use the same key-to-id pairing, so changing one pairing means
                   // changing it in every branch.
                   Army army=Army.getInstance();
                   // The checks run in this order, not in id order, and this order sets the order
                   // of lines in the returned text.
                   if(soldiers>0)
                   {
                       int army_soldiers=army.getUnitAmountById(1);
                       army.setUnitAmountById(1,army_soldiers-soldiers);
                       s+=soldiers+" Soldiers destroyed\n";
                   }
                   if(small_tank>0)
                   {
                       int army_small_tank=army.getUnitAmountById(2);
                       army.setUnitAmountById(2,army_small_tank-small_tank);
                       s+=small_tank+" Small_tank destroyed\n";
                   }
                   if(medium_tank>0)
                   {
                       int army_medium_tank=army.getUnitAmountById(3);
                       army.setUnitAmountById(3,army_medium_tank-medium_tank);
                       s+=medium_tank+" Medium tank destroyed\n";
                   }
                   if(heavy_tank>0)
                   {
                       int army_heavy_tank=army.getUnitAmountById(4);
                       army.setUnitAmountById(4,army_heavy_tank-heavy_tank);
                       s+=heavy_tank+" Heavy tank destroyed\n";
                   }
                   if(light_artillery>0)
                   {
                       int army_light_artillery=army.getUnitAmountById(6);
                       army.setUnitAmountById(6,army_light_artillery-light_artillery);
                      s+=light_artillery+" Light artillery destroyed\n";
                   }
                   if(heavy_artillery>0)
                   {
                       int army_heavy_artillery=army.getUnitAmountById(7);
                       army.setUnitAmountById(7,army_heavy_artillery-heavy_artillery);
                       s+=heavy_artillery+" Heavy artillery destroyed\n";
                   }
                   if(cyber_solider>0)
                   {
                       int army_cyber_soldier=army.getUnitAmountById(12);
                       army.setUnitAmountById(12,army_cyber_soldier-cyber_solider);
                       s+=cyber_solider+" Cyber warrior destroyed\n";
                   }
                   if(special_forces>0)
                   {
                       int army_special_forces=army.getUnitAmountById(8);
                       army.setUnitAmountById(8,army_special_forces-special_forces);
                       s+=special_forces+" Special forces destroyed\n";
                   }
                   if(navy_seal>0)
                   {
                       int army_navy_seal=army.getUnitAmountById(16);
                       army.setUnitAmountById(16,army_navy_seal-navy_seal);
                       s+=navy_seal+" Navy seal destroyed\n";
                   }
                   if(MLRS>0)
                   {
                       int army_MLRS=army.getUnitAmountById(17);
                       army.setUnitAmountById(17,army_MLRS-MLRS);
                       s+=MLRS+" MLRS destroyed\n";
                   }
                   if(super_tank>0)
                   {
                       int army_super_tank=army.getUnitAmountById(19);
                       army.setUnitAmountById(19,army_super_tank-super_tank);
                       s+=super_tank+" Super tank destroyed\n";
                   }
                   if(avenger>0)
                   {
                       int army_avenger=army.getUnitAmountById(18);
                       army.setUnitAmountById(18,army_avenger-avenger);
                       s+=avenger+" Avenger destroyed\n";
                   }
                   if(s.isEmpty())
                   return "No security destroyed!";
                   return s;
               }
               // Attack type 3 destroys transport. All seven keys are read before any concession
               // check, so each one must be present even for a category the player holds no
               // concession for. Key lookups are case-sensitive, and 'Bus' and 'Train' are
               // capitalised while the other keys are not.
               case 3:{
                   //if was destroyed transport for ground lines
                   int taxi=resultJsonObject.get("taxi").asInt();
                   int bus=resultJsonObject.get("Bus").asInt();
                   int train=resultJsonObject.get("Train").asInt();
                   int cargo_airolane=resultJsonObject.get("cargo_airplane").asInt();
                   int passangers_plane=resultJsonObject.get("passangers_plane").asInt();
                   int cargo_ship=resultJsonObject.get("cargo_ship").asInt();;
                   int passangers_ship=resultJsonObject.get("passangers_ship").asInt();
                   // Ground losses apply only with the ground lines concession. Without it, the
                   // taxi, bus and train amounts are ignored and left out of the summary.
                   if(AppResources.is_have_ground_lines_concession) {
                       if(taxi>0)
                       {
                           // The stored count never goes below zero. For example, holding 3 taxis
                           // and losing 5 stores 0, while holding 8 and losing 5 stores 3. The
                           // summary line reports the destroyed amount from the result, which can
                           // be larger than what was held.
                           if(AppResources.transportaion_taxi-taxi<0) AppResources.setValueToShredPrefrences("transportaion_taxi",0);
                           else
                           AppResources.setValueToShredPrefrences("transportaion_taxi",AppResources.transportaion_taxi-taxi);
                           if(taxi>0)s+=taxi+" Taxi destroyed\n";
                       }
                       if(bus>0)
                       {
                           if(AppResources.transportaion_bus-bus<0) AppResources.setValueToShredPrefrences("transportaion_bus",0);
                           else
                           AppResources.setValueToShredPrefrences("transportaion_bus",AppResources.transportaion_bus-bus);
                           if(bus>0)s+=bus+" Bus destroyed\n";
                       }
                       if(train>0)
                       {
                           if(AppResources.transportaion_train-train<0) AppResources.setValueToShredPrefrences("transportaion_train",0);
                           else
                           AppResources.setValueToShredPrefrences("transportaion_train",AppResources.transportaion_train-train);
                           if(train>0)s+=train+" Train destroyed\n";
                       }
                   }
                   // if was destroyed transportations for air transportations
                   if(AppResources.is_have_air_transportaion_concession)
                   {
                       if(passangers_plane>0)
                       {

                           if(AppResources.transportaion_passangers_airplane-passangers_plane<0) AppResources.setValueToShredPrefrences("transportaion_passangers_airplane",0);
                           else
                           AppResources.setValueToShredPrefrences("transportaion_passangers_airplane",AppResources.transportaion_passangers_airplane-passangers_plane);
                           if(passangers_plane>0)s+=passangers_plane+" Passengers plane destroyed\n";
                       }
                       if(cargo_airolane>0)
                       {
                           // Each preference key in this method is spelled the same as the static
                           // field it is checked against, so a rename has to change both.
                           if(AppResources.transportaion_cargo_airolane-cargo_airolane<0)AppResources.setValueToShredPrefrences("transportaion_cargo_airolane",0);
                           else
                           AppResources.setValueToShredPrefrences("transportaion_cargo_airolane",AppResources.transportaion_cargo_airolane-cargo_airolane);
                           if(cargo_airolane>0)s+=cargo_airolane+" Cargo plane destroyed\n";
                       }
                   }
                   //if was destroyed transport for water transportation
                   if(AppResources.is_have_sea_concession) {
                   if(cargo_ship>0)
                   {
                       if(AppResources.transportaion_cargo_ship-cargo_ship<0) AppResources.setValueToShredPrefrences("transportaion_cargo_ship",0);
                       else
                       AppResources.setValueToShredPrefrences("transportaion_cargo_ship",AppResources.transportaion_cargo_ship-cargo_ship);
                       if(cargo_ship>0)s+=cargo_ship+" Cargo ship destroyed\n";
                   }
                   if(passangers_ship>0)
                   {
                       if(AppResources.transportaion_passangers_ship-passangers_ship<0) AppResources.setValueToShredPrefrences("transportaion_passangers_ship",0);
                       else
                       AppResources.setValueToShredPrefrences("transportaion_passangers_ship",AppResources.transportaion_passangers_ship-passangers_ship);
                       if(passangers_ship>0)s+=passangers_ship+" Passengers ship destroyed\n";
                   }
               }
                   return s;
               }

               // Attack type 4 destroys businesses. As in type 3, all twenty-one keys are read up
               // front, before any concession check, so every one must be present. Some key names
               // differ from the field they feed: 'fighter_plane' feeds business_fighter_jet,
               // 'defence_robot' feeds business_robot_war and 'Industrial_Bots' feeds
               // business_industry_robots.
               case 4:
               {
                   //define destroyed businesses
                   int mall=resultJsonObject.get("mall").asInt();
                   int clothes_shop=resultJsonObject.get("clothes_shop").asInt();
                   int supermarket=resultJsonObject.get("supermarket").asInt();
                   int coffe_shop=resultJsonObject.get("coffe_shop").asInt();
                   int pub=resultJsonObject.get("pub").asInt();
                   int movie_theater=resultJsonObject.get("movie_theater").asInt();
                   int fast_food=resultJsonObject.get("fast_food").asInt();
                   int dance_club=resultJsonObject.get("dance_club").asInt();
                   int restaurant=resultJsonObject.get("restaurant").asInt();
                   int living_building=resultJsonObject.get("living_building").asInt();
                   int office_building=resultJsonObject.get("office_building").asInt();
                   int tank=resultJsonObject.get("tank").asInt();
                   int jet_fighter=resultJsonObject.get("fighter_plane").asInt();
                   int espionage_satellite=resultJsonObject.get("espionage_satellite").asInt();
                   int communication_satellite=resultJsonObject.get("communication_satellite").asInt();
                   int defence_robot=resultJsonObject.get("defence_robot").asInt();
                   int smart_bombs=resultJsonObject.get("smart_bombs").asInt();
                   int balistic_missiles=resultJsonObject.get("balistic_missiles").asInt();
                   int industrial_robots=resultJsonObject.get("Industrial_Bots").asInt();
                   int KTZ9000=resultJsonObject.get("KTZ9000").asInt();
                   int ZTZ9600=resultJsonObject.get("ZTZ9600").asInt();

                   //if commerce businesses were destroyed
                   if(AppResources.is_have_commerce_concession){
                   if(mall>0)
                   {
                       // Malls are held in business_wall and saved under a preference key with the
                       // same name. For example, 5 held and 7 destroyed stores 0.
                       if(AppResources.business_wall-mall<0) AppResources.setValueToShredPrefrences("business_wall",0);
                       else
                       AppResources.setValueToShredPrefrences("business_wall",AppResources.business_wall-mall);
                       if(mall>0)s+=mall+" Mall destroyed\n";
                   }
                   if(clothes_shop>0)
                   {
                       if(AppResources.business_clothes_shop-clothes_shop<0) AppResources.setValueToShredPrefrences("business_clothes_shop",0);
                       else
                       AppResources.setValueToShredPrefrences("business_clothes_shop",AppResources.business_clothes_shop-clothes_shop);
                       if(clothes_shop>0)s+=clothes_shop+" Clothes shop destroyed\n";
                   }
                   if(supermarket>0)
                   {
                       if(AppResources.business_supermarket-supermarket<0) AppResources.setValueToShredPrefrences("business_supermarket",0);
                       else
                       AppResources.setValueToShredPrefrences("business_supermarket",AppResources.business_supermarket-supermarket);
                       if(supermarket>0)s+=supermarket+" Supermarket destroyed\n";
                   }
                   // Fast food is counted as a commerce business, not a leisure one, so it is lost
                   // only with the commerce concession.
                   if(fast_food>0)
                   {
                       if(AppResources.business_fast_food-fast_food<0) AppResources.setValueToShredPrefrences("business_fast_food",0);
                       else
                       AppResources.setValueToShredPrefrences("business_fast_food",AppResources.business_fast_food-fast_food);
                       if(fast_food>0)s+=fast_food+" Fast food destroyed\n";
                   }
                   }
                   //if leasure businesses were destroyed
                   if(AppResources.is_have_lesure_concession) {
                   if(pub>0)
                   {
                       if(AppResources.business_pub-pub<0) AppResources.setValueToShredPrefrences("business_pub",0);
                       else
                       AppResources.setValueToShredPrefrences("business_pub",AppResources.business_pub-pub);
                       if(pub>0)s+=pub+" Pub destroyed\n";
                   }
                   if(dance_club>0)
                   {
                       if(AppResources.business_danceclub-dance_club<0) AppResources.setValueToShredPrefrences("business_danceclub",0);
                       else
                       AppResources.setValueToShredPrefrences("business_danceclub",AppResources.business_danceclub-dance_club);
                       if(dance_club>0)s+=dance_club+" Dance club destroyed\n";
                   }
                   if(coffe_shop>0)
                   {
                       if(AppResources.business_coffehouse-coffe_shop<0) AppResources.setValueToShredPrefrences("business_coffehouse",0);
                       else
                       AppResources.setValueToShredPrefrences("business_coffehouse",AppResources.business_coffehouse-coffe_shop);
                       if(coffe_shop>0)s+=coffe_shop+" Coffe house destroyed\n";
                   }
                   if(restaurant>0)
                   {
                       if(AppResources.business_restaurant-restaurant<0) AppResources.setValueToShredPrefrences("business_restaurant",0);
                       else
                       AppResources.setValueToShredPrefrences("business_restaurant",AppResources.business_restaurant-restaurant);
                       if(restaurant>0)s+=restaurant+" Restarant destroyed\n";
                   }
                   if(movie_theater>0)
                   {
                       if(AppResources.business_movie_theatre-movie_theater<0) AppResources.setValueToShredPrefrences("business_movie_theatre",0);
                       else
                       AppResources.setValueToShredPrefrences("business_movie_theatre",AppResources.business_movie_theatre-movie_theater);
                       if(movie_theater>0)s+=movie_theater+" Movie theatre destroyed\n";
                   }
                   }

                   //if estate businesses were destroyed
                   if(AppResources.is_have_real_estate_concession) {
                   if(living_building>0)
                   {
                       if(AppResources.business_living_building-living_building<0) AppResources.setValueToShredPrefrences("business_living_building",0);
                       else
                       AppResources.setValueToShredPrefrences("business_living_building",AppResources.business_living_building-living_building);
                       if(living_building>0)s+=living_building+" Living building Destroyed\n";
                   }
                   if(office_building>0)
                   {
                       if(AppResources.business_office_building-office_building<0) AppResources.setValueToShredPrefrences("business_office_building",0);
                       else
                       AppResources.setValueToShredPrefrences("business_office_building",AppResources.business_office_building-office_building);
                       if(office_building>0)s+=office_building+" Office building Destroyed\n";
                   }
                   }
                   //destroyed businesses for war tytoon
                   if(AppResources.is_have_war_concession) {
                   if(tank>0)
                   {
                       if(AppResources.business_tank-tank<0) AppResources.setValueToShredPrefrences("business_tank",0);
                       else
                       AppResources.setValueToShredPrefrences("business_tank",AppResources.business_tank-tank);
                       if(tank>0)s+=tank+" Tank Destroyed\n";
                   }
                   if(jet_fighter>0)
                   {
                       if(AppResources.business_fighter_jet-jet_fighter<0) AppResources.setValueToShredPrefrences("business_fighter_jet",0);
                       else
                       AppResources.setValueToShredPrefrences("business_fighter_jet",AppResources.business_fighter_jet-jet_fighter);
                       if(jet_fighter>0)s+=jet_fighter+" Fighter jet Destroyed\n";
                   }
                   }

                   //destroyed businesses for space
                   if(AppResources.is_have_space_concession) {
                   if(espionage_satellite>0)
                   {
                       if(AppResources.business_espinoage_satellite-espionage_satellite<0) AppResources.setValueToShredPrefrences("business_espinoage_satellite",0);
                       else
                       AppResources.setValueToShredPrefrences("business_espinoage_satellite",AppResources.business_espinoage_satellite-espionage_satellite);
                       if(espionage_satellite>0)s+=espionage_satellite+" Espionage satellite Destroyed\n";
                   }
                   if(communication_satellite>0)
                   {
                       if(AppResources.business_communication_satellite-communication_satellite<0) AppResources.setValueToShredPrefrences("business_communication_satellite",0);
                       else
                       AppResources.setValueToShredPrefrences("business_communication_satellite",AppResources.business_communication_satellite-communication_satellite);
                       if(communication_satellite>0)s+=communication_satellite+" Communication satellite Destroyed\n";
                   }
                   }

                   //destroyed businesses for robotics
                   if(AppResources.is_have_robotics_concession) {
                   if(defence_robot>0)
                   {
                       if(AppResources.business_robot_war-defence_robot<0) AppResources.setValueToShredPrefrences("business_robot_war",0);
                       else
                       AppResources.setValueToShredPrefrences("business_robot_war",AppResources.business_robot_war-defence_robot);
                       if(defence_robot>0)s+=defence_robot+" War robot Destroyed\n";
                   }
                   if(industrial_robots>0)
                   {
                       if(AppResources.business_industry_robots-industrial_robots<0)AppResources.setValueToShredPrefrences("business_industry_robots",0);
                       else
                       AppResources.setValueToShredPrefrences("business_industry_robots",AppResources.business_industry_robots-industrial_robots);
                       if(industrial_robots>0)s+=industrial_robots+" Industry robot Destroyed\n";
                   }
                   }

                   //destroyed businesses for nuclear concession
                   if(AppResources.is_have_nuclear_concession) {
                   // These are business holdings under the nuclear concession. They are separate
                   // from the army's ballistic missile unit (id 5), which only types 10 and 12
                   // remove.
                   if(balistic_missiles>0)
                   {
                       if(AppResources.business_balistic_missiles-balistic_missiles<0) AppResources.setValueToShredPrefrences("business_balistic_missiles",0);
                       else
                       AppResources.setValueToShredPrefrences("business_balistic_missiles",AppResources.business_balistic_missiles-balistic_missiles);
                       if(balistic_missiles>0)s+=balistic_missiles+" Balistic missles Destroyed\n";
                   }
                   if(smart_bombs>0)
                   {
                       if(AppResources.business_smart_bombs-smart_bombs<0) AppResources.setValueToShredPrefrences("business_smart_bombs",0);
                       else
                       AppResources.setValueToShredPrefrences("business_smart_bombs",AppResources.business_smart_bombs-smart_bombs);
                       if(smart_bombs>0)s+=smart_bombs+" Smart bombs Destroyed\n";
                   }
                   }
                   //if game has advances war concession
                   if(AppResources.is_have_advances_war_concession) {
                   if(KTZ9000>0)
                   {
                       if(AppResources.business_KTZ9000-KTZ9000<0)AppResources.setValueToShredPrefrences("business_KTZ9000",0);
                       else
                       AppResources.setValueToShredPrefrences("business_KTZ9000",AppResources.business_KTZ9000-KTZ9000);
                       if(KTZ9000>0)s+=KTZ9000+" KTZ9000 Destroyed\n";
                   }
                   if(ZTZ9600>0)
                   {
                       if(AppResources.business_ZTZ9600-ZTZ9600<0) AppResources.setValueToShredPrefrences("business_ZTZ9600",0);
                       else
                       AppResources.setValueToShredPrefrences("business_ZTZ9600",AppResources.business_ZTZ9600-ZTZ9600);
                        if(ZTZ9600>0)s+=ZTZ9600+" ZTZ9600 Destroyed\n";
                   }
                   }
                   // One message covers every business category. If no concession applied, or
                   // every amount was 0, this returns 'No business destroyed!'.
                   if(s.isEmpty())
                   return "No business destroyed!";
                   return s;
               }

               // Attack type 5 removes resources with no concession gate. A resource is read from
               // ResourcesManager by its capitalised name, such as 'Salt', but saved under the
               // lower-case key, such as 'resource_salt', so both names have to refer to the same
               // resource.
               case 5:
               {
                   //take out resources
                   int salt=resultJsonObject.get("salt").asInt();
                   int iron=resultJsonObject.get("iron").asInt();
                   int aluminum=resultJsonObject.get("aluminum").asInt();
                   int copper=resultJsonObject.get("copper").asInt();
                   int silver=resultJsonObject.get("silver").asInt();
                   int oil=resultJsonObject.get("oil").asInt();
                   int gold=resultJsonObject.get("gold").asInt();
                   int diamonds=resultJsonObject.get("diamonds").asInt();
                   int gems=resultJsonObject.get("gems").asInt();

                   //substract taken out resources
                   if(salt>0)
                   {
                       // getAmountByResourceName is called once for the check and once more for
                       // the new value. For example, 40 salt held and 15 taken stores 25, while 10
                       // held stores 0.
                       if(ResourcesManager.getInstance().getAmountByResourceName("Salt")-salt<0) AppResources.setValueToShredPrefrences("resource_salt",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_salt",ResourcesManager.getInstance().getAmountByResourceName("Salt")-salt);
                       if(salt>0) s+=salt+" Salt Destroyed\n";
                   }
                   if(iron>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Iron")-iron<0) AppResources.setValueToShredPrefrences("resource_iron",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_iron",ResourcesManager.getInstance().getAmountByResourceName("Iron")-iron);
                       if(iron>0) s+=iron+" Iron Destroyed\n";
                   }
                   if(aluminum>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Aluminum")-aluminum<0) AppResources.setValueToShredPrefrences("resource_aluminum",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_aluminum",ResourcesManager.getInstance().getAmountByResourceName("Aluminum")-aluminum);
                       if(aluminum>0) s+=aluminum+" Aluminum Destroyed\n";
                   }
                   if(copper>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Copper")-copper<0) AppResources.setValueToShredPrefrences("resource_copper",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_copper",ResourcesManager.getInstance().getAmountByResourceName("Copper")-copper);
                       if(copper>0) s+=copper+" Copper Destroyed\n";
                   }
                   if(silver>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Silver")-silver<0) AppResources.setValueToShredPrefrences("resource_silver",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_silver",ResourcesManager.getInstance().getAmountByResourceName("Silver")-silver);
                       if(silver>0) s+=silver+" Silver Destroyed\n";
                   }
                   if(oil>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Oil")-oil<0) AppResources.setValueToShredPrefrences("resource_oil",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_oil",ResourcesManager.getInstance().getAmountByResourceName("Oil")-oil);
                       if(oil>0) s+=oil+" Oil Destroyed\n";
                   }
                   if(gold>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Gold")-gold<0) AppResources.setValueToShredPrefrences("resource_gold",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_gold",ResourcesManager.getInstance().getAmountByResourceName("Gold")-gold);
                       if(gold>0) s+=gold+" Gold Destroyed\n";
                   }
                   if(diamonds>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Diamonds")-diamonds<0) AppResources.setValueToShredPrefrences("resource_diamonds",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_diamonds",ResourcesManager.getInstance().getAmountByResourceName("Diamonds")-diamonds);
                       if(diamonds>0) s+=diamonds+" Diamonds Destroyed\n";
                   }
                   if(gems>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Gems")-gems<0) AppResources.setValueToShredPrefrences("resource_gems",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_gems",ResourcesManager.getInstance().getAmountByResourceName("Gems")-gems);
                       if(gems>0) s+=gems+" Gems Destroyed\n";
                   }
                   if(s.isEmpty())
                       return "No resources destroyed!";
                   else
                   return s;
               }

                   // Attack type 6 takes money. money_stolen is read as a long to match the
                   // balance, and the balance is never set below 0.
                   case 6:
                   {
                       //if it's money attack
                       long mon=resultJsonObject.get("money_stolen").asLong();;
                       // For example, a balance of 300 with 500 stolen stores 0, yet the message
                       // still reports 500. This branch has no 'nothing stolen' message, even when
                       // money_stolen is 0.
                       if((getMoney()-mon)<0L)
                           setValueToShredPrefrences("money", 0L);
                       else
                           setValueToShredPrefrences("money", getMoney()-mon);
                       return String.valueOf(mon)+" stolen from our account!!!";
                   }

               // Attack type 7 changes nothing and returns the empty summary.
               case 7:
                   return s;

               // Attack type 8 does the same subtraction as type 5 over the same nine keys. Only
               // the wording differs ('Stolen' and 'No resources stolen!'), so a change to the
               // resource list or its keys belongs in both branches.
               case 8: {
                   //get taken out resources
                   int salt=resultJsonObject.get("salt").asInt();
                   int iron=resultJsonObject.get("iron").asInt();
                   int aluminum=resultJsonObject.get("aluminum").asInt();
                   int copper=resultJsonObject.get("copper").asInt();
                   int silver=resultJsonObject.get("silver").asInt();
                   int oil=resultJsonObject.get("oil").asInt();
                   int gold=resultJsonObject.get("gold").asInt();
                   int diamonds=resultJsonObject.get("diamonds").asInt();
                   int gems=resultJsonObject.get("gems").asInt();

                   //calculate taken out resources
                   if(salt>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Salt")-salt<0) AppResources.setValueToShredPrefrences("resource_salt",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_salt",ResourcesManager.getInstance().getAmountByResourceName("Salt")-salt);
                       if(salt>0) s+=salt+" Salt Stolen\n";
                   }
                   if(iron>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Iron")-iron<0) AppResources.setValueToShredPrefrences("resource_iron",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_iron",ResourcesManager.getInstance().getAmountByResourceName("Iron")-iron);
                       if(iron>0) s+=iron+" Iron Stolen\n";
                   }
                   if(aluminum>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Aluminum")-aluminum<0) AppResources.setValueToShredPrefrences("resource_aluminum",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_aluminum",ResourcesManager.getInstance().getAmountByResourceName("Aluminum")-aluminum);
                       if(aluminum>0) s+=aluminum+" Aluminum Stolen\n";
                   }
                   if(copper>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Copper")-copper<0) AppResources.setValueToShredPrefrences("resource_copper",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_copper",ResourcesManager.getInstance().getAmountByResourceName("Copper")-copper);
                       if(copper>0) s+=copper+" Copper Stolen\n";
                   }
                   if(silver>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Silver")-silver<0) AppResources.setValueToShredPrefrences("resource_silver",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_silver",ResourcesManager.getInstance().getAmountByResourceName("Silver")-silver);
                       if(silver>0) s+=silver+" Silver Stolen\n";
                   }
                   if(oil>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Oil")-oil<0) AppResources.setValueToShredPrefrences("resource_oil",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_oil",ResourcesManager.getInstance().getAmountByResourceName("Oil")-oil);
                       if(oil>0) s+=oil+" Oil Stolen\n";
                   }
                   if(gold>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Gold")-gold<0) AppResources.setValueToShredPrefrences("resource_gold",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_gold",ResourcesManager.getInstance().getAmountByResourceName("Gold")-gold);
                       if(gold>0) s+=gold+" Gold Stolen\n";
                   }
                   if(diamonds>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Diamonds")-diamonds<0) AppResources.setValueToShredPrefrences("resource_diamonds",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_diamonds",ResourcesManager.getInstance().getAmountByResourceName("Diamonds")-diamonds);
                       if(diamonds>0) s+=diamonds+" Diamonds Stolen\n";
                   }
                   if(gems>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Gems")-gems<0) AppResources.setValueToShredPrefrences("resource_gems",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_gems",ResourcesManager.getInstance().getAmountByResourceName("Gems")-gems);
                       if(gems>0) s+=gems+" Gems Stolen\n";
                   }
                   if(s.isEmpty())
                       return "No resources stolen!";
                   return s;
               }

               // Attack type 9 also changes nothing and returns the empty summary.
               case 9:
                   return s;

               //army units destroyed
               case 10:
               // Types 10 and 12 share one branch that can remove any army unit, covering every
               // unit id from 1 to 20. All twenty keys must be present. When nothing was lost it
               // returns the same 'No security destroyed!' text as type 2.
               case 12:
               {
                   //get security forces
                   int soldiers=resultJsonObject.get("SOLDIER").asInt();
                   int small_tank=resultJsonObject.get("SMALL_TANK").asInt();
                   int medium_tank=resultJsonObject.get("MEDIUM_TANK").asInt();
                   int heavy_tank=resultJsonObject.get("HEAVY_TANK").asInt();
                   int light_artillery=resultJsonObject.get("LIGHT_ARTILLERY").asInt();
                   int heavy_artillery=resultJsonObject.get("HEAVY_ARTILLERY").asInt();
                   int cyber_solider=resultJsonObject.get("CYBER_WARRIOR").asInt();
                   int special_forces=resultJsonObject.get("SPECIAL_FORCES").asInt();
                   int intelligence_aircraft=resultJsonObject.get("INTELLIGENCE_AIRCRAFT").asInt();
                   int balistic_missle=resultJsonObject.get("BALISTIC_MISSLE").asInt();
                   int navy_seal=resultJsonObject.get("NAVY_SEAL").asInt();
                   int MLRS=resultJsonObject.get("MLRS").asInt();
                   int super_tank=resultJsonObject.get("CONCEPT_TANK").asInt();
                   int anti_air=resultJsonObject.get("ANTI_AIRCRAFT").asInt();
                   int anti_ship=resultJsonObject.get("ANTI_SHIP_SHORE_TURRET").asInt();
                   int avenger=resultJsonObject.get("AVENGER").asInt();
                   int gunship=resultJsonObject.get("GUNSHIP").asInt();
                   int aircraft=resultJsonObject.get("AIRCRAFT").asInt();
                   int battle_cruiser=resultJsonObject.get("BATTLE_CRUISER").asInt();
                   int stealth_air=resultJsonObject.get("STEALTH_AIR").asInt();
                   Army army=Army.getInstance();
                   if(soldiers>0)
                   {
                       int army_soldiers=army.getUnitAmountById(1);
                       army.setUnitAmountById(1,army_soldiers-soldiers);
                       s+=soldiers+" Soldiers destroyed\n";
                   }
                   if(small_tank>0)
                   {
                       int army_small_tank=army.getUnitAmountById(2);
                       army.setUnitAmountById(2,army_small_tank-small_tank);
                       s+=small_tank+" Small_tank destroyed\n";
                   }
                   if(medium_tank>0)
                   {
                       int army_medium_tank=army.getUnitAmountById(3);
                       army.setUnitAmountById(3,army_medium_tank-medium_tank);
                       s+=medium_tank+" Medium tank destroyed\n";
                   }
                   if(heavy_tank>0)
                   {
                       int army_heavy_tank=army.getUnitAmountById(4);
                       army.setUnitAmountById(4,army_heavy_tank-heavy_tank);
                       s+=heavy_tank+" Heavy tank destroyed\n";
                   }
                   if(light_artillery>0)
                   {
                       int army_light_artillery=army.getUnitAmountById(6);
                       army.setUnitAmountById(6,army_light_artillery-light_artillery);
                       s+=light_artillery+" Light artillery destroyed\n";
                   }
                   if(heavy_artillery>0)
                   {
                       int army_heavy_artillery=army.getUnitAmountById(7);
                       army.setUnitAmountById(7,army_heavy_artillery-heavy_artillery);
                       s+=heavy_artillery+" Heavy artillery destroyed\n";
                   }
                   if(cyber_solider>0)
                   {
                       int army_cyber_soldier=army.getUnitAmountById(12);
                       army.setUnitAmountById(12,army_cyber_soldier-cyber_solider);
                       s+=cyber_solider+" Cyber warrior destroyed\n";
                   }
                   if(special_forces>0)
                   {
                       int army_special_forces=army.getUnitAmountById(8);
                       army.setUnitAmountById(8,army_special_forces-special_forces);
                       s+=special_forces+" Special forces destroyed\n";
                   }
                   if(intelligence_aircraft>0)
                   {
                       int army_intelligence_aircraft=army.getUnitAmountById(13);
                       army.setUnitAmountById(13,army_intelligence_aircraft-intelligence_aircraft);
                       s+=intelligence_aircraft+" Intelligence aircraft destroyed\n";
                   }
                   if(balistic_missle>0)
                   {
                       // Army id 5 is the ballistic missile unit, and it is removed only in this
                       // branch.
                       int army_balistic_missle=army.getUnitAmountById(5);
                       army.setUnitAmountById(5,army_balistic_missle-balistic_missle);
                       s+=balistic_missle+" Ballistic missle destroyed\n";
                   }
                   if(navy_seal>0)
                   {
                       int army_navy_seal=army.getUnitAmountById(16);
                       army.setUnitAmountById(16,army_navy_seal-navy_seal);
                       s+=navy_seal+" Navy seal destroyed\n";
                   }
                   if(MLRS>0)
                   {
                       int army_MLRS=army.getUnitAmountById(17);
                       army.setUnitAmountById(17,army_MLRS-MLRS);
                       s+=MLRS+" MLRS destroyed\n";
                   }
                   if(super_tank>0)
                   {
                       int army_super_tank=army.getUnitAmountById(19);
                       army.setUnitAmountById(19,army_super_tank-super_tank);
                       s+=super_tank+" Super tank destroyed\n";
                   }
                   if(anti_air>0)
                   {
                       int army_anti_air=army.getUnitAmountById(9);
                       army.setUnitAmountById(9,army_anti_air-anti_air);
                       s+=anti_air+" Anti aircraft destroyed\n";
                   }
                   if(anti_ship>0)
                   {
                       int army_anti_ship=army.getUnitAmountById(15);
                       army.setUnitAmountById(15,army_anti_ship-anti_ship);
                       s+=anti_ship+" Anti ship shore turret destroyed\n";
                   }
                   if(avenger>0)
                   {
                       int army_avenger=army.getUnitAmountById(18);
                       army.setUnitAmountById(18,army_avenger-avenger);
                       s+=avenger+" Avenger destroyed\n";
                   }
                   if(gunship>0)
                   {
                       int army_gunship=army.getUnitAmountById(11);
                       army.setUnitAmountById(11,army_gunship-gunship);
                       s+=gunship+" Gunship destroyed\n";
                   }
                   if(aircraft>0)
                   {
                       int army_aircraft=army.getUnitAmountById(10);
                       army.setUnitAmountById(10,army_aircraft-aircraft);
                       s+=aircraft+" Aircrafts destroyed\n";
                   }
                   if(battle_cruiser>0)
                   {
                       int army_battle_cruiser=army.getUnitAmountById(14);
                       army.setUnitAmountById(14,army_battle_cruiser-battle_cruiser);
                       s+=battle_cruiser+" Battle cruiser destroyed\n";
                   }
                   if(stealth_air>0)
                   {
                       int army_stealth_air=army.getUnitAmountById(20);
                       army.setUnitAmountById(20,army_stealth_air-stealth_air);
                       s+=stealth_air+" F-117 NIGHTHAWK destroyed\n";
                   }
                   if(s.isEmpty())
                       return "No security destroyed!";
                   return s;
               }
           }
       // This line is reached only for an attack type outside 1 to 10 and 12, such as 11, and no
       // holding is changed.
       return "no content";
    }

    public static String getCompanyLevelAndRankWtr(int level_var, int rank, String country, long net_worth) {
        return "Country!!" + country + " level@@" + String.valueOf(level_var) + " Rank##" + String.valueOf(rank) + " net_worth" +
                "$$" + String.valueOf(net_worth);
    }

    /**
     * Maps attack_points to an offensive rank from 1 to 17. Each band includes its upper bound: 10
     * gives rank 2, 11 gives rank 3, and anything above 1500 gives 17. Zero or negative points
     * give rank 1. Because the branches are checked in order, the lower-bound tests repeat what
     * earlier branches already excluded. Any band edits must keep the bands contiguous, so every
     * int still gets a rank.
     */
    public static void calculateOffensiveRank() {
        if (attack_points <= 0) {
            setValueToShredPrefrences("offensive_rank",1);
        } else if(attack_points > 0 && attack_points <= 10){
            setValueToShredPrefrences("offensive_rank",2);

        }
        else if(attack_points > 10 && attack_points <= 20){
            setValueToShredPrefrences("offensive_rank",3);

        }
        else if(attack_points > 20 && attack_points <= 35){
            setValueToShredPrefrences("offensive_rank",4);

        }
        else if(attack_points > 35 && attack_points <= 50){
            setValueToShredPrefrences("offensive_rank",5);

        }
        else if(attack_points > 50 && attack_points <= 75){
            setValueToShredPrefrences("offensive_rank",6);

        }
        else if(attack_points > 75 && attack_points <= 100){
            setValueToShredPrefrences("offensive_rank",7);

        }
        else if(attack_points > 100 && attack_points <= 140){
            setValueToShredPrefrences("offensive_rank",8);

        }
        else if(attack_points > 140 && attack_points <= 200){
            setValueToShredPrefrences("offensive_rank",9);

        }
        else if(attack_points > 200 && attack_points <= 270){
            setValueToShredPrefrences("offensive_rank",10);

        }
        else if(attack_points > 270 && attack_points <= 325){
            setValueToShredPrefrences("offensive_rank",11);

        }
        else if(attack_points > 325 && attack_points <= 370){
            setValueToShredPrefrences("offensive_rank",12);

        }
        else if(attack_points > 370 && attack_points <= 450){
            setValueToShredPrefrences("offensive_rank",13);

        }
        else if(attack_points > 450 && attack_points <= 550){
            setValueToShredPrefrences("offensive_rank",14);

        }
        else if(attack_points > 550 && attack_points <= 800){
            setValueToShredPrefrences("offensive_rank",15);

        }
        else if(attack_points > 800 && attack_points <= 1500){
            setValueToShredPrefrences("offensive_rank",16);

        }
        else if(attack_points > 1500){
            setValueToShredPrefrences("offensive_rank",17);

        }

    }

    /**
     * Removes every key in the preferences and writes synchronously with commit(). This requires
     * sharedPreferences to be set beforehand.
     */
    public static void resetSharedPrefrences() {
        sharedPreferences.edit().clear().commit();
    }

    /**
     * Adds the rewards of a bought package to the stored totals, or subtracts them when is_refund
     * is true. A packageName that matches no branch changes nothing.
     */
    public static void updateUserDataAfterPurchase(Context context, int packageName, boolean is_refund) {
        if (packageName == Package.STARTUP_PACKAGE) {
            // Gold coin rewards are scaled by inAppMultiplyer and then truncated to int. For
            // example, 150 * 1.5 = 225, and 99 * 1.5 = 148.5 becomes 148. A refund negates the
            // amount computed now, so it only cancels the purchase if the multiplier has not
            // changed in between.
            int reward = (int) (Package.STARTUP_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}
            // This is a read-then-write of the current total, so two updates interleaving on the
            // same key can lose one of them.
            setValueToShredPrefrences("gold_coins", getGoldCoinsAmount() + reward);
        }  else if (packageName == Package.ENTREPRENEUR_PACKAGE) {
            int reward = (int) (Package.ENTREPRENEUR_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}

            setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() +reward);

        } else if (packageName == Package.TYCOON_PACKAGE) {
            int reward = (int) (Package.BUSINESS_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}

            setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + reward);


        } else if (packageName == Package.SUPER_TYCOON_PACKAGE) {
            int reward = (int) (Package.SUPER_TYCOON_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}

            setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + reward);

        }


        else if (packageName == Package.MEGA_TYCOON_PACKAGE) {
            int reward = (int) (Package.MEGA_TYCOON_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}

            setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + reward);

        }

        else if (packageName == Package.SUPER_MEGA_TYCOON_PACKAGE) {
            int reward = (int) (Package.SUPER_MEGA_TYCOON_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}

            setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() +reward);

        }

        else if (packageName == Package.L_2_SALE_PACKAGE) {
            int l2_reward = (int) (Package.L_2_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l2_reward=-l2_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l2_reward);
                // Money rewards are not scaled by inAppMultiplyer, so a refund takes back exactly
                // the fixed amount.
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_2_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l2_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_2_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_3_SALE_PACKAGE) {
            int l3_reward = (int) (Package.L_3_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l3_reward=-l3_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l3_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_3_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l3_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_3_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_4_SALE_PACKAGE) {
            int l4_reward = (int) (Package.L_4_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l4_reward=-l4_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l4_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_4_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l4_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_4_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_5_SALE_PACKAGE) {
            int l5_reward = (int) (Package.L_5_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { l5_reward=-l5_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l5_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_5_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l5_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_5_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_6_SALE_PACKAGE) {
            int l6_reward = (int) (Package.L_6_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l6_reward=-l6_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l6_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_6_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l6_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_6_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_7_SALE_PACKAGE) {
            int l7_reward = (int) (Package.L_7_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l7_reward=-l7_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l7_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_7_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l7_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_7_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_8_SALE_PACKAGE) {
            int l8_reward = (int) (Package.L_8_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l8_reward=-l8_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l8_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_8_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l8_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_8_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_9_SALE_PACKAGE) {
            int l9_reward = (int) (Package.L_9_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l9_reward=-l9_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l9_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_9_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l9_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_9_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_10_SALE_PACKAGE) {
            int l10_reward = (int) (Package.L_10_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l10_reward=-l10_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l10_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_10_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l10_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_10_SALE_PACKAGE_MONEY_REWARD);
            }
        }
        // Counts sale purchases per player level under the key "l<level>_sale". For example, level
        // 4 uses "l4_sale". The key follows the current level at purchase time, and refunds never
        // decrease the count.
        if (!is_refund) {
            if (packageName == Package.L_2_SALE_PACKAGE || packageName == Package.L_3_SALE_PACKAGE || packageName == Package.L_4_SALE_PACKAGE || packageName == Package.L_5_SALE_PACKAGE || packageName == Package.L_6_SALE_PACKAGE || packageName == Package.L_7_SALE_PACKAGE || packageName == Package.L_8_SALE_PACKAGE || packageName == Package.L_9_SALE_PACKAGE || packageName == Package.L_10_SALE_PACKAGE) {


                int numberOfTimeTheSalePurchased = getSharedPrefs().getInt("l" + level + "_sale", 0);
                // apply() writes to disk asynchronously; the in-memory value is visible to readers
                // at once.
                getSharedPrefs().edit().putInt("l" + level + "_sale", numberOfTimeTheSalePurchased + 1).apply();


            }
        }
    }

    /**
     * Plays the named sound only when the ringer is not silent and is_play_sound is set. Any
     * exception is printed and swallowed, so the caller never sees a failure.
     */
    public static void playSound(Context context, String sound_name) {

        // Check for user volume

        AudioManager audioManager = (AudioManager) MyApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        try {
            if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && is_play_sound) {

                MediaPlayer player = null;

                // Names are matched exactly and case-sensitively. An unrecognised name leaves
                // player null.
                if (sound_name.equals("buy")) {
                    player = MediaPlayer.create(context, R.raw.buy);
                    // The name is recorded before playback so that stopallSounds can tell when a
                    // splash sound was the last one requested.
                    AppResources.current_played_sound = "buy";
                } else if (sound_name.equals("sell")) {
                    player = MediaPlayer.create(context, R.raw.sell);
                    AppResources.current_played_sound = "sell";
                } else if (sound_name.equals("screen_slide")) {
                    player = MediaPlayer.create(context, R.raw.tab_swipe);
                    AppResources.current_played_sound = "screen_slide";
                } else if (sound_name.equals("attack_button")) {
                    player = MediaPlayer.create(context, R.raw.attack_button);
                    AppResources.current_played_sound = "attack_button";
                } else if (sound_name.equals("pass_time")) {
                    player = MediaPlayer.create(context, R.raw.pass_time);
                    AppResources.current_played_sound = "pass_time";
                } else if (sound_name.equals("update_panel")) {
                    player = MediaPlayer.create(context, R.raw.update);
                    AppResources.current_played_sound = "update_panel";
                } else if (sound_name.equals("negetive")) {
                    player = MediaPlayer.create(context, R.raw.negetive_alert);
                    AppResources.current_played_sound = "negetive";
                } else if (sound_name.equals("buy_sell_panel")) {
                    player = MediaPlayer.create(context, R.raw.buy_sell_panel);
                    AppResources.current_played_sound = "buy_sell_panel";
                } else if (sound_name.equals("business")) {
                    player = MediaPlayer.create(context, R.raw.buisness_button);
                    AppResources.current_played_sound = "business";
                } else if (sound_name.equals("transportation")) {
                    player = MediaPlayer.create(context, R.raw.transportation);
                    AppResources.current_played_sound = "transportation";
                } else if (sound_name.equals("concessions")) {
                    player = MediaPlayer.create(context, R.raw.concessions_button);
                    AppResources.current_played_sound = "concessions";
                } else if (sound_name.equals("resources")) {
                    player = MediaPlayer.create(context, R.raw.resources_button);
                    AppResources.current_played_sound = "resources";
                } else if (sound_name.equals("communication")) {
                    player = MediaPlayer.create(context, R.raw.communication_button);
                    AppResources.current_played_sound = "communication";
                } else if (sound_name.equals("investments")) {
                    player = MediaPlayer.create(context, R.raw.investments_sound);
                    AppResources.current_played_sound = "investments";
                } else if (sound_name.equals("research")) {
                    player = MediaPlayer.create(context, R.raw.research_button);
                    AppResources.current_played_sound = "research";
                } else if (sound_name.equals("general_button_click")) {
                    player = MediaPlayer.create(context, R.raw.general_button_click);
                    AppResources.current_played_sound = "general_button_click";
                } else if (sound_name.equals("world_map_music")) {
                    player = MediaPlayer.create(context, R.raw.world_map_music);
                    AppResources.current_played_sound = "world_map_music";
                } else if (sound_name.equals("security")) {
                    player = MediaPlayer.create(context, R.raw.security_sound);
                    AppResources.current_played_sound = "security";
                } else if (sound_name.equals("social")) {
                    player = MediaPlayer.create(context, R.raw.social);
                    AppResources.current_played_sound = "social";
                } else if (sound_name.equals("start_page")) {
                    player = MediaPlayer.create(context, R.raw.start_page);
                    AppResources.current_played_sound = "start_page";
                } else if (sound_name.equals("level_up")) {
                    player = MediaPlayer.create(context, R.raw.level_up);
                    AppResources.current_played_sound = "level_up";
                } else if (sound_name.equals("splash")) {
                    player = MediaPlayer.create(context, R.raw.splash_sound);
                    AppResources.current_played_sound = "splash";
                } else if (sound_name.equals("splash_2")) {
                    player = MediaPlayer.create(context, R.raw.splash_2);
                    AppResources.current_played_sound = "splash_2";
                } else if (sound_name.equals("stock_issue_first_time")) {
                    player = MediaPlayer.create(context, R.raw.wall_street_opening_adjusted);
                    AppResources.current_played_sound = "stock_issue_first_time";
                } else if (sound_name.equals("roulette_wheel")) {
                    player = MediaPlayer.create(context, R.raw.roulette_wheel);
                    AppResources.current_played_sound = "roulette_wheel";
                } else if (sound_name.equals("trade_about_to_finish")) {
                    player = MediaPlayer.create(context, R.raw.trade_about_to_finish);
                    AppResources.current_played_sound = "trade_about_to_finish";
                }

                // Every player is kept in sounds so that stopallSounds can stop it later. This
                // requires sounds to be initialised before the first call.
                AppResources.sounds.add(player);

                player.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases all tracked players, unless the most recently requested sound was
     * "splash" or "splash_2". In that case nothing is stopped and the list is kept.
     */
    public static void stopallSounds(Context context) {
        if (current_played_sound.equals("splash") || current_played_sound.equals("splash_2")) {
            //do nothing
        } else {

            if (AppResources.sounds != null) {
                for (MediaPlayer player : sounds) {
                    if (player != null) {
                        // Only players still playing are stopped and released. The list is cleared
                        // afterwards either way.
                        if (player.isPlaying()) {
                            player.stop();
                            player.release();
                        }
                    }
                }
                AppResources.sounds.clear();
            }
        }
    }

    /**
     * Falls back to "UNDEFINED" while no country has been assigned.
     */
    public static String getCountry(){

        if (player_country!=null){
            return player_country;
        }
        else return "UNDEFINED";
    }

    /**
     * Returns true only when the value is above Integer.MAX_VALUE; values below Integer.MIN_VALUE
     * return false. Text that is not a number, or that is outside the long range, throws
     * NumberFormatException.
     */
    public static boolean IsIntegeOverflow(String number){
        Long long_value = Long.parseLong(number);
        if (long_value>Integer.MAX_VALUE){
            return true;
        }
        else  return false;
    }

    /**
     * Derives a share price from net worth, randomly nudged up or down and then cut by 40%.
     * Example: net worth 3,000,000,000 gives a base of 300; with b = 50 added, 350 becomes 350 -
     * 140 = 210.
     */
    public static long calculateSharePrice(){
        long net_worth = calculateNetWorth();
        long price;
        try {
            long base_price = (net_worth/10000000);
            // b is drawn from 0 up to a third of the base, so the swing is at most about a third
            // either way before the cut. If this throws, the plain base price is returned without
            // the 40% cut.
            int b = AppResources.randInt(0,(int)(base_price/3));
            if (AppResources.randInt(0,1) == 0) {
                price = base_price + b;
            } else {
                price = base_price - b;
            }
        }
        catch (Exception e){
            return (net_worth/10000000);
        }
        double p = price;
        // The cast truncates the 40% share, so the kept part rounds up. For example, 7 becomes 7 -
        // 2 = 5.
        price = price - (long)(p*0.4);

        try {
            String precentage = "0";

            // A non-positive result is clamped to 1. Only in that case is a percentage computed
            // against the stored stock_price; otherwise a change of 0 is stored.
            if (price<=0) {
                precentage = Utills.calculatePrecentage(price,stock_price);
                price = 1;
            }

            // Long.valueOf needs a plain integer string. If it throws, nothing is stored, and the
            // method returns the uncut base price instead of the clamped price.
            setValueToShredPrefrences("daily_change_in_percent",Long.valueOf(precentage).longValue());
            return price;
        }
        catch (Exception e){
            // fall back to the price derived from the net worth
        }
        return (net_worth/10000000);
    }

    /**
     * Returns true once any resource produced by the named site has reached Integer.MAX_VALUE.
     * Site names are matched exactly, and unknown names return false.
     */
    public static boolean chcekIfReachedResourceLimit(String resource_name){

        if (resource_name.equals("Dead Sea")) {
            long resources_amount  = ResourcesManager.getInstance().getAmountByResourceName("Salt");
            if (resources_amount>=Integer.MAX_VALUE){
                return true;
            }
        }

        else if (resource_name.equals("Orinoco Belt")) {
            long resources_amount  = ResourcesManager.getInstance().getAmountByResourceName("Oil");

            if (resources_amount>=Integer.MAX_VALUE){
                return true;
            }
        }

        else if (resource_name.equals("Escondida Mine")) {
            if (ResourcesManager.getInstance().getAmountByResourceName("Aluminum")>=Integer.MAX_VALUE
                    || ResourcesManager.getInstance().getAmountByResourceName("Iron")>=Integer.MAX_VALUE
                    || ResourcesManager.getInstance().getAmountByResourceName("Copper")>=Integer.MAX_VALUE
                    ){
                return true;
            }
        }

        else if (resource_name.equals("Grasberg mine")) {
            if (ResourcesManager.getInstance().getAmountByResourceName("Gold")>=Integer.MAX_VALUE
                    || ResourcesManager.getInstance().getAmountByResourceName("Silver")>=Integer.MAX_VALUE
                    ){
                return true;
            }
        }

        else if (resource_name.equals("Orapa")){
            if (ResourcesManager.getInstance().getAmountByResourceName("Diamonds")>=Integer.MAX_VALUE
                    || ResourcesManager.getInstance().getAmountByResourceName("Gems")>=Integer.MAX_VALUE
                    ){
                return true;
            }
        }
        return false;
    }

    public static long getSharePrice(){
        return stock_price;
    }

    /**
     * Both values are long, so the product is computed in 64 bits.
     */
    public static long calcualteSharesvalue(){
        return stock_price * shares_amount;
    }

    public static int getStockMarketIssueLevel(){
        return stock_market_issue_level;
    }

    /**
     * Names not listed have no minimum and return 0.
     */
    public static long getMinInvestMoney(String name){
        if(name.equals("Kennedy space center"))
            return 50000000;
        else if(name.equals("Shouldice hospital"))
            return 50000000;
        return 0;
    }

    /**
     * Integer division gives one point per whole 50M. For example, 120,000,000 gives 2, and
     * anything below 50M gives 0. Names not listed always give 0.
     */
    public static long getPrestigePoints(long money, String name){
        if(name.equals("Kennedy space center"))
            return  money/50000000;
        else if(name.equals("Shouldice hospital"))
            return  money/50000000;
        return 0;
    }

    /**
     * The chance in percent that a world site action of this investment type succeeds: 30 plus 5
     * per level of the matching subsidiary (getInvestmentLevelByType), at most 95. With next_level
     * it gives the chance one level up.
     */
    public static int getSuccessRateByInvestmentType(int type, boolean next_level){
        int level = getInvestmentLevelByType(type) + (next_level ? 1 : 0);
        return Math.min(30 + level * 5, 95);
    }

    /**
     * The chance in percent for a prestige site, raised by the prestige special team the same way
     * a subsidiary raises its sites' chance.
     */
    public static int getPrestigeSiteSuccessChance(){
        return Math.min(30 + prestige_special_team_level * 5, 95);
    }

    /**
     * What a won world site action pays back, the stake included (it was taken before the roll).
     * Bets (income type 0) pay double; the other sites pay the stake plus half of it per site
     * level, so a level 2 site pays twice the stake and a level 7 site four and a half times.
     */
    public static long calculateWinnings(long invested_amount, int site_type, String site_name){
        if(site_type == 0)
            return invested_amount * 2;
        return invested_amount + invested_amount * getSiteLevel(site_name) / 2;
    }

    /**
     * Writes to preferences first and then to the in-memory trend object. fillBusiness and
     * fillTransportaion run last so they see the new values. Both sharedPreferences and
     * concessionsTrend must already be set.
     */
    public static void setConcessionsTrends(int commrece, int leisure, int air_transportation, int sea_transportation, int real_estate, int war, int space_con, int robotics, int nuclear, int advanced_war){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("commerce_t",commrece);
        editor.putInt("leisure_t",leisure);
        editor.putInt("air_transportation_t",air_transportation);
        editor.putInt("sea_transportation_t",sea_transportation);
        editor.putInt("real_estate_t",real_estate);
        editor.putInt("war_t",war);
        editor.putInt("space_con_t",space_con);
        editor.putInt("robotics_t",robotics);
        editor.putInt("nuclear_t",nuclear);
        editor.putInt("advanced_war_t",advanced_war);
        editor.apply();
        concessionsTrend.setCommerce(commrece);
        concessionsTrend.setLeisure(leisure);
        concessionsTrend.setAir_transportation(air_transportation);
        concessionsTrend.setSea_transportation(sea_transportation);
        concessionsTrend.setReal_estate(real_estate);
        concessionsTrend.setWar(war);
        concessionsTrend.setSpace_con(space_con);
        concessionsTrend.setRobotics(robotics);
        concessionsTrend.setNuclear(nuclear);
        concessionsTrend.setAdvanced_war(advanced_war);
        fillBusiness();
        fillTransportaion();
    }

    /**
     * Returns milliseconds until the next action refill, which is the stored raise time plus 30
     * minutes, minus now. For example, a raise time stored 10 minutes ago gives 1,800,000 -
     * 600,000 = 1,200,000 ms. A zero or negative result means the refill is already due. If the
     * key was never written, the -99 default makes the result hugely negative.
     */
    public static long getNextActionsRefillTime(){
        Date currentDate = new Date(System.currentTimeMillis());
        long due_time = currentDate.getTime();
        // next raise time plus half an hour, minus now
        return (sharedPreferences.getLong("next_time_for_action_raise", -99L) + 1800000L) - (due_time);
    }

    /**
     * Any unmatched name falls back to the airplane drawable.
     */
    public static int getAssetDrawableByName(String asset_name){
        if(asset_name.equals("Luxury Airplane"))
            return R.drawable.directors_air_plane_200_100;
        else if(asset_name.equals("Ferris Ship"))
            return R.drawable.research_leisure_fairies;
        else if(asset_name.equals("Melee Robot"))
            return R.drawable.melee_combat_robot_200_100;
        else if(asset_name.equals("Nuclear Bomb"))
            return R.drawable.nuclear_bomb_140_70;
        else if(asset_name.equals("Travelling Shuttle"))
            return R.drawable.space_shuttle_200_100;
        else if(asset_name.equals("Submarine"))
            return R.drawable.research_submarine;
        else if(asset_name.equals("Super Tank"))
            return R.drawable.super_tank_140_70;

        return R.drawable.directors_air_plane_200_100;
    }

    /**
     * Creates the preferences object on first use. Other methods read the field directly, so they
     * only work once this or another path has set it.
     */
    public static SharedPreferences getSharedPrefs(){
        if(sharedPreferences == null)
            sharedPreferences = getSPFileType();
        return sharedPreferences;
    }

    /**
     * The net worth must be strictly above 30M and the level at least 5. The flag is only ever set
     * to true here, never cleared.
     */
    public static void ChcekStockMarketElgible(){
        if(calculateNetWorth() > stock_market_min_net_worth_requirement && level >= 5){
            setValueToShredPrefrences("is_eligible_to_stocks_market", true);
        }
    }

    /**
     * Sets up a fresh listing: 200,000 shares held and 1,000,000 outstanding. Buy and sell totals
     * and the three earlier-day prices go to 0, and only today's slot holds the issue price. The
     * local stock_price hides the static field, so AppResources.stock_price is left unchanged.
     */
    public static void performStockIsuue(){
        long stock_price =  calculateSharePrice();
        setValueToShredPrefrences("stock_price", stock_price);
        setValueToShredPrefrences("shares_amount", 200000L);//200K shares
        setValueToShredPrefrences("shares_amount_outstanding", 1000000L);//1M shares
        setValueToShredPrefrences("sum_shares_buy", 0L);
        setValueToShredPrefrences("sum_shares_sold", 0L);

        setValueToShredPrefrences("three_days_before_share_price", 0L);
        setValueToShredPrefrences("two_days_before_share_price", 0L);
        setValueToShredPrefrences("one_days_before_share_price", 0L);
        setValueToShredPrefrences("today_share_price", stock_price);
        setValueToShredPrefrences("can_enter_stock_market", true);
    }

    /**
     * All three old prices are read before any write, because each write replaces a value that the
     * next slot still needs. The history moves back one day: today goes to one day before, and so
     * on. The old three-days-before price is dropped. The static stock_price field is not touched
     * here.
     */
    public static void setNewStockPriceSP(long new_price){
        long today_price = sharedPreferences.getLong("today_share_price", 0L);
        long one_day_before_p = sharedPreferences.getLong("one_days_before_share_price", 0L);
        long two_day_before_p = sharedPreferences.getLong("two_days_before_share_price", 0L);
        setValueToShredPrefrences("stock_price", new_price);
        setValueToShredPrefrences("today_share_price", new_price);
        setValueToShredPrefrences("one_days_before_share_price", today_price);
        setValueToShredPrefrences("two_days_before_share_price", one_day_before_p);
        setValueToShredPrefrences("three_days_before_share_price", two_day_before_p);
        setValueToShredPrefrences("LAST_TIME_STOCKS_UPDATED", System.currentTimeMillis());
    }

    /**
     * An unknown site gives "".
     */
    public static String getResourceNameBySerachSite(String site_name){
        if(site_name.equals("Dead Sea"))
            return "salt";
        else if(site_name.equals("Orinoco Belt"))
            return "oil";
        else if(site_name.equals("Escondida Mine"))
            return "iron aluminum and copper";
        else if(site_name.equals("Grasberg mine"))
            return "silver and gold";
        else if(site_name.equals("Orapa"))
            return "diamonds and gems";
        return "";
    }

    /*------------    handle loans logic ---------------------------*/
    public static void updateLoanData(int loan_num, long remMoney, int actions_num){
        Loan loan = getLoanBySiteNum(loan_num);
        loan.setRemainingSum(remMoney);
        loan.setActionsToReturn((long) actions_num);
        loan.setReturnPerAction(((int) remMoney)/actions_num);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(loan_num == 24){
            editor.putLong("24loan_sum_key", remMoney);
            editor.putLong("24rem_loan_key", remMoney);
            editor.putLong("24rem_actions_key", actions_num);
            editor.apply();
        } else if(loan_num == 25){
            editor.putLong("25loan_sum_key", remMoney);
            editor.putLong("25rem_loan_key", remMoney);
            editor.putLong("25rem_actions_key", actions_num);
            editor.apply();
        } else if(loan_num == 26){
            editor.putLong("26loan_sum_key", remMoney);
            editor.putLong("26rem_loan_key", remMoney);
            editor.putLong("26rem_actions_key", actions_num);
            editor.apply();
        } else if(loan_num == 27){
            editor.putLong("27loan_sum_key", remMoney);
            editor.putLong("27rem_loan_key", remMoney);
            editor.putLong("27rem_actions_key", actions_num);
            editor.apply();
        } else if(loan_num == 28){
            editor.putLong("28loan_sum_key", remMoney);
            editor.putLong("28rem_loan_key", remMoney);
            editor.putLong("28rem_actions_key", actions_num);
            editor.apply();
        }
    }

    /**
     * Returns 0 when the loans list has not been created.
     */
    public static long getTotalLoans(){
        long sum = 0;
        if(loans != null) {
            for (Loan loan : loans) {
                sum += loan.getRemainingSum();
            }
        }
        return sum;
    }

    /**
     * Adds up the per-action repayment of every loan, and returns 0 when there are no loans.
     */
    public static long getLoansCostPerAction(){
        long sum = 0;
        if(loans != null) {
            for (Loan loan : loans) {
                sum += loan.getReturnPerAction();
            }
        }
        return sum;
    }

    /**
     * Builds seven startups per country code, and index keeps counting across countries instead of
     * restarting. With 19 codes this gives indexes 0 to 132, so "us" gets 0 to 6 and "ar" gets 7
     * to 13. The stored amounts are read from keys such as "us_ht_st_in" and "us_ht_st_ea", and a
     * missing key gives 0. Although this is an instance method, it replaces the static map.
     */
    private void fillStartUps(){
        starUps = new HashMap<>();
        List<String> countriesCodes = getCountriesCodes();
        int index = 0;
        for(int i = 0; i < countriesCodes.size(); i++) {
            StartUp startUp;
            ArrayList<StartUp> startUps = new ArrayList<>();
            startUp = new StartUp("High Tech startup", StartUpActivity.TECH_TYPE,
                        sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("High Tech startup") + "_st_in", 0L),
                        sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("High Tech startup") + "_st_ea", 0L),
                        StartUpActivity.TECH_TYPE_IMAGE_ID, "invest in high tech firm", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.hight_tech_startup),
                    MyApplication.getAppContext().getResources().getString(R.string.hight_tech_startup_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Retail startup", StartUpActivity.RETAIL_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Retail startup") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Retail startup") + "_st_ea", 0L),
                    StartUpActivity.RETAIL_TYPE_IMAGE_ID, "invest in retail startUp", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.retail_startup),
                    MyApplication.getAppContext().getResources().getString(R.string.retail_startup_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Cyber technology", StartUpActivity.CYBER_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Cyber technology") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Cyber technology") + "_st_ea", 0L),
                    StartUpActivity.CYBER_TYPE_IMAGE_ID, "invest in Cyber warfare company", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.cyber_technology),
                    MyApplication.getAppContext().getResources().getString(R.string.cyber_technology_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Robotic", StartUpActivity.ROBOTIC_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Robotic") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Robotic") + "_st_ea", 0L),
                    StartUpActivity.ROBOTIC_TYPE_IMAGE_ID, "invest in robots research", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.robotic),
                    MyApplication.getAppContext().getResources().getString(R.string.robotics_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Space", StartUpActivity.SPACE_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Space") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Space") + "_st_ea", 0L),
                    StartUpActivity.SPACE_TYPE_IMAGE_ID, "invest in Space venture", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.space),
                    MyApplication.getAppContext().getResources().getString(R.string.space_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Environment", StartUpActivity.ENVIRONMENT_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Environment") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Environment") + "_st_ea", 0L),
                    StartUpActivity.ENVIRONMENT_TYPE_IMAGE_ID, "invest in environment study", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.environment),
                    MyApplication.getAppContext().getResources().getString(R.string.environment_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Health", StartUpActivity.HEALTH_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Health") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Health") + "_st_ea", 0L),
                    StartUpActivity.HEALTH_TYPE_IMAGE_ID, "invest in new cures startup", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.health),
                    MyApplication.getAppContext().getResources().getString(R.string.health_desc));
            startUps.add(startUp);
            index++;
            starUps.put(countriesCodes.get(i), startUps);
        }
    }

    /**
     * These short keys form part of saved preference keys, so renaming one makes values that were
     * already saved unreachable. An unknown name gives "", which would produce keys like
     * "us__st_in".
     */
    public static String getStartUpFieldKey(String fullStartUpName) {
        if(fullStartUpName.equals("High Tech startup"))
                return "ht";
        else if(fullStartUpName.equals("Retail startup"))
            return "re";
        else if(fullStartUpName.equals("Cyber technology"))
            return "ct";
        else if(fullStartUpName.equals("Robotic"))
            return "ro";
        else if(fullStartUpName.equals("Space"))
            return "dp";
        else if(fullStartUpName.equals("Environment"))
            return "en";
        else if(fullStartUpName.equals("Health"))
            return "he";

        return "";
    }

    /**
     * The order of this list decides each startup's index in fillStartUps. Reordering or inserting
     * codes moves the indexes of every country after the change.
     */
    private List<String> getCountriesCodes(){
        List<String> list = new ArrayList<>();
        list.add("us");list.add("ar");list.add("au");list.add("br");list.add("ch");list.add("ca");list.add("fr");list.add("ge");
        list.add("in");list.add("id");list.add("it");list.add("jp");list.add("ko");list.add("me");list.add("ru");list.add("za");
        list.add("sa");list.add("tu");list.add("uk");
        return list;
    }

    /**
     * This is the reverse of getCountryCode and uses the same "za"/"sa" pairing. An unknown code
     * gives "".
     */
    private static String getCountryByCode(String code){
        if(code.equals("us"))
            return "United States";
        else if(code.equals("ar"))
            return "Argentina";
        else if(code.equals("au"))
            return "AUSTRALIA";
        else if(code.equals("br"))
            return "Brazil";
        else if(code.equals("ch"))
            return "China";
        else if(code.equals("ca"))
            return "Canada";
        else if(code.equals("fr"))
            return "France";
        else if(code.equals("ge"))
            return "Germany";
        else if(code.equals("in"))
            return "India";
        else if(code.equals("id"))
            return "Indonesia";
        else if(code.equals("it"))
            return "Italy";
        else if(code.equals("jp"))
            return "Japan";
        else if(code.equals("ko"))
            return "Korea";
        else if(code.equals("me"))
            return "Mexico";
        else if(code.equals("ru"))
            return "Russia";
        else if(code.equals("za"))
            return "Saudi Arabia";
        else if(code.equals("sa"))
            return "South Africa";
        else if(code.equals("tu"))
            return "Turkey";
        else if(code.equals("uk"))
            return "United Kingdom";

        return "";
    }

    /**
     * Returns an empty list only before the map has been filled. An unknown country still gets the
     * "us" list, because getCountryCode falls back to "us".
     */
    public static ArrayList<StartUp> getStartups(String country){
        if(starUps != null) {
            return starUps.get(getCountryCode(country));
        }
        else
            return new ArrayList<>();
    }

    /**
     * Matching is exact and case-sensitive: "USA" is the only short form, and every other name is
     * upper case. Any name that doesn't match falls back to "us". The pairing of "za" and "sa"
     * must stay the same as in getCountryByCode and in the saved keys.
     */
    public static String getCountryCode(String country){
        if(country.equals("USA"))
            return "us";
        else if(country.equals("ARGENTINA"))
            return "ar";
        else if(country.equals("AUSTRALIA"))
            return "au";
        else if(country.equals("BRAZIL"))
            return "br";
        else if(country.equals("CHINA"))
            return "ch";
        else if(country.equals("CANADA"))
            return "ca";
        else if(country.equals("FRANCE"))
            return "fr";
        else if(country.equals("GERMANY"))
            return "ge";
        else if(country.equals("INDIA"))
            return "in";
        else if(country.equals("INDONESIA"))
            return "id";
        else if(country.equals("ITALY"))
            return "it";
        else if(country.equals("JAPAN"))
            return "jp";
        else if(country.equals("KOREA"))
            return "ko";
        else if(country.equals("MEXICO"))
            return "me";
        else if(country.equals("RUSSIA"))
            return "ru";
        else if(country.equals("SAUDI ARABIA"))
            return "za";
        else if(country.equals("SOUTH AFRICA"))
            return "sa";
        else if(country.equals("TURKEY"))
            return "tu";
        else if(country.equals("UNITED KINGDOM"))
            return "uk";

        return "us";
    }

    /**
     * Runs one lottery round per day. Every startup with money invested can win at most once per
     * day, but may win again on later days. Winnings go into each startup's earned value and the
     * running total at once. The player's money gets a single credit with the sum after all days.
     */
    public static void checkStartUpsWins(int days) {
        ArrayList<Integer> ids_list = new ArrayList<>();
        // Ids 0..139 form the draw pool. A startup whose id is outside this range never wins.
        for (int i = 0; i < 140; i++) {
            ids_list.add(new Integer(i));
        }
        long all_income = 0;
        for (int i = 0; i < days; i++) {
            Log.d(TAG, "checking startups win counter: " + i);
            Collections.shuffle(ids_list);  // will generate different results for random pick
            // The four tiers are disjoint slices of one shuffled list, holding 27, 21, 10 and 3 of
            // the 140 ids. So about 61 ids win something on a given day, and the rarer tiers pay
            // larger multipliers.
            List<Integer> ids_for_gain_2_3 = ids_list.subList(0, 27);
            List<Integer> ids_for_gain_4_7 = ids_list.subList(28, 49);
            List<Integer> ids_for_gain_10 = ids_list.subList(50, 60);
            List<Integer> ids_for_gain_30 = ids_list.subList(61, 64);
            // With no startups loaded, the day loop still runs, and 0 is credited at the end.
            if (starUps != null) {

                for (Map.Entry<String, ArrayList<StartUp>> entry : starUps.entrySet()) {
                    ArrayList<StartUp> base = entry.getValue();
                    // The else-if chain below checks tiers from most to least common. Since the
                    // slices share no id, the order does not change which tier a startup lands in.
                    Random r = new Random();
                    for (StartUp s : base) {

                        // The getInvested() > 0 check means a startup with nothing invested never
                        // wins or shows a dialog, even when its id is drawn.
                        if (ids_for_gain_2_3.contains(s.getId()) && s.getInvested() > 0) { // multiplier 5-45
                            int rand = r.nextInt(41) + 5;
                            // Example: 1,000 invested with rand 12 gives an income of 12,000, and
                            // earned grows by 12,000.
                            long income = s.getInvested() * (rand);
                            s.setEarned(s.getEarned() + income);

                            // The per-startup earned value is stored under
                            // "<countryCode>_<fieldKey>_st_ea", so the same name in two countries
                            // keeps separate totals.
                            AppResources.sharedPreferences.edit().putLong(s.getCountryCode() + "_" + getStartUpFieldKey(s.getName()) + "_st_ea", s.getEarned()).apply();

                            all_income += income;

                            startups_earned += income;
                            // Saved after every win rather than once at the end, so the total on
                            // disk matches memory after each win.
                            AppResources.sharedPreferences.edit().putLong("startups_earned", startups_earned).apply();

                            String msg = "your " + s.getName() + " company based in " + getCountryByCode(s.getCountryCode()) + " just signed a deal with tier - 1 client!";
                            String percent = "YOUR INVESTMENT IS MULTIPLIED BY " + (rand);
                            String calc = "$" + AppResources.formatAsMoney(s.getInvested()) + " * " + (rand) + " = $" + AppResources.formatAsMoney(income);
                            // The flag is set on every win, whether or not a dialog can be shown.
                            AppResources.getSharedPrefs().edit().putBoolean("start_up_win", true).apply();
                            // Without a current activity, the win is still applied and saved, but
                            // no dialog appears. Each win opens its own dialog, so several wins in
                            // one call open several dialogs.
                            if (MyApplication.getCurrentActivity() != null) {
                                showStartUpWinDialog(MyApplication.getCurrentActivity(), msg, percent, calc, s.getImageId(), income);
                            }


                        } else if (ids_for_gain_4_7.contains(s.getId()) && s.getInvested() > 0) { // multiplier 5-85
                            // Same steps as the first tier. nextInt(81) + 5 yields 5..85.
                            int rand = r.nextInt(81) + 5;
                            long income = s.getInvested() * (rand);
                            s.setEarned(s.getEarned() + income);

                            AppResources.sharedPreferences.edit().putLong(s.getCountryCode() + "_" + getStartUpFieldKey(s.getName()) + "_st_ea", s.getEarned()).apply();

                            all_income += income;

                            startups_earned += income;
                            AppResources.sharedPreferences.edit().putLong("startups_earned", startups_earned).apply();

                            String msg = "your " + s.getName() + " company based in " + getCountryByCode(s.getCountryCode()) + " just completed a significant milestone!";
                            String percent = "YOUR INVESTMENT IS MULTIPLIED BY " + (rand);
                            String calc = "$" + AppResources.formatAsMoney(s.getInvested()) + " * " + (rand) + " = $" + AppResources.formatAsMoney(income);
                            AppResources.getSharedPrefs().edit().putBoolean("start_up_win", true).apply();
                            if (MyApplication.getCurrentActivity() != null) {
                                showStartUpWinDialog(MyApplication.getCurrentActivity(), msg, percent, calc, s.getImageId(), income);
                            }


                        } else if (ids_for_gain_10.contains(s.getId()) && s.getInvested() > 0) { // multiplier 20-250
                            // nextInt(231) + 20 yields 20..250. Example: 500 invested with rand
                            // 250 gives an income of 125,000.
                            int rand = r.nextInt(231) + 20;
                            long income = s.getInvested() * (rand);
                            s.setEarned(s.getEarned() + income);

                            AppResources.sharedPreferences.edit().putLong(s.getCountryCode() + "_" + getStartUpFieldKey(s.getName()) + "_st_ea", s.getEarned()).apply();

                            all_income += income;

                            startups_earned += income;
                            AppResources.sharedPreferences.edit().putLong("startups_earned", startups_earned).apply();

                            String msg = "your " + s.getName() + " company based in " + getCountryByCode(s.getCountryCode()) + " just announced outstanding results for last quarter!";
                            String percent = "YOUR INVESTMENT IS MULTIPLIED BY " + (rand);
                            String calc = "$" + AppResources.formatAsMoney(s.getInvested()) + " * " + (rand) + " = $" + AppResources.formatAsMoney(income);
                            AppResources.getSharedPrefs().edit().putBoolean("start_up_win", true).apply();
                            if (MyApplication.getCurrentActivity() != null) {
                                showStartUpWinDialog(MyApplication.getCurrentActivity(), msg, percent, calc, s.getImageId(), income);
                            }


                        } else if (ids_for_gain_30.contains(s.getId()) && s.getInvested() > 0) { // multiplier 30-1000
                            // nextInt(971) + 30 yields 30..1000. This is the rarest tier, with
                            // only 3 of the 140 ids per day.
                            int rand = r.nextInt(971) + 30;
                            long income = s.getInvested() * (rand);
                            s.setEarned(s.getEarned() + income);

                            AppResources.sharedPreferences.edit().putLong(s.getCountryCode() + "_" + getStartUpFieldKey(s.getName()) + "_st_ea", s.getEarned()).apply();

                            all_income += income;

                            startups_earned += income;
                            AppResources.sharedPreferences.edit().putLong("startups_earned", startups_earned).apply();

                            String msg = "your " + s.getName() + " company based in " + getCountryByCode(s.getCountryCode()) + " just announced a huge exit!";
                            String percent = "YOUR INVESTMENT IS MULTIPLIED BY " + (rand);
                            String calc = "$" + AppResources.formatAsMoney(s.getInvested()) + " * " + (rand) + " = $" + AppResources.formatAsMoney(income);
                            AppResources.getSharedPrefs().edit().putBoolean("start_up_win", true).apply();
                            if (MyApplication.getCurrentActivity() != null) {
                                showStartUpWinDialog(MyApplication.getCurrentActivity(), msg, percent, calc, s.getImageId(), income);
                            }
                        }

                    }
                }
            }

        }

        // Called even when nothing was won, or when days <= 0, with all_income 0 in that case.
        AppResources.addToUser(all_income, false);
    }

    /**
     * Matches exact, case-sensitive display names. Any other name returns false, and a null name
     * throws a NullPointerException.
     */
    public static boolean isHaveConcessionByName(String name) {
        if (name.equals("Ground Transport")) {
            return is_have_ground_lines_concession;
        } else if (name.equals("Commerce")) {
            return is_have_commerce_concession;
        } else if (name.equals("Leisure")) {
            return is_have_lesure_concession;
        } else if (name.equals("Air Lines")) {
            return is_have_air_transportaion_concession;
        } else if (name.equals("Sea Lines")) {
            return is_have_sea_concession;
        } else if (name.equals("Real Estate")) {
            return is_have_real_estate_concession;
        } else if (name.equals("War Industry")) {
            return is_have_war_concession;
        } else if (name.equals("Space")) {
            return is_have_space_concession;
        } else if (name.equals("Robotics")) {
            return is_have_robotics_concession;
        } else if (name.equals("Nuclear")) {
            return is_have_nuclear_concession;
        } else if (name.equals("Advanced war")) {
            return is_have_advances_war_concession;
        }
        return false;
    }

    /**
     * Type codes 0-5, 7, 8 and 11 map to a stored level. Any other type returns 1. A mapped type
     * whose level was never set returns 0, not 1.
     */
    public static int getInvestmentLevelByType(int type) {
        int level = 1;
        if (type == 3) {
            level = investments_experiments_company_leve;
        } else if (type == 1) {
            level = investments_mining_company_level;
        } else if (type == 5) {
            level = investments_nuclear_facility_leve;
        } else if (type == 4) {
            level = investments_robots_center_leve;
        } else if (type == 2) {
            level = investments_soccer_team_leve;
        } else if (type == 0) {
            level = investments_travlling_company_leve;
        } else if (type == 7) {
            level = investments_medical_center_leve;
        } else if (type == 8) {
            level = investments_space_center_leve;
        } else if (type == 11) {
            level = investments_stock_market_leve;
        }


        return level;
    }

    /**
     * Every call creates a new random UUID and overwrites the stored token, so call it only when a
     * new token is wanted.
     */
    public static String generateUniqueId() {
        String uni_id = UUID.randomUUID().toString();
        getSharedPrefs().edit().putString(AppResources.TOKEN_KEY, uni_id).apply();
        return uni_id;
    }

    /**
     * Returns 0 when no "money" value has been saved yet.
     */
    public static long getMoney() {
        return getSharedPrefs().getLong("money", 0);
    }

    /**
     * Result ranges from 0 to 11, one per concession flag.
     */
    public static int getPlayerConcessionsNum() {
        int count = 0;

        if (AppResources.is_have_ground_lines_concession)    // ground lines
            count++;
        if (AppResources.is_have_commerce_concession) //commerce
            count++;
        if (AppResources.is_have_lesure_concession)    // leisure
            count++;
        if (AppResources.is_have_air_transportaion_concession)    // air
            count++;
        if (AppResources.is_have_sea_concession)    // sea
            count++;
        if (AppResources.is_have_real_estate_concession)    // real estate
            count++;
        if (AppResources.is_have_war_concession)    // war industry
            count++;
        if (AppResources.is_have_space_concession)    // space
            count++;
        if (AppResources.is_have_robotics_concession)    // robotics
            count++;
        if (AppResources.is_have_nuclear_concession)    // nuclear
            count++;
        if (AppResources.is_have_advances_war_concession) // advanced war
            count++;


        return count;
    }

    /**
     * Only the upper int bound is compared. For example, 2147483648 returns true, while
     * -2147483649 returns false.
     */
    public static boolean IsIntegeOverflow(long value) {
        return value > 2147483647L;
    }

    /**
     * Any nonzero value, including a negative one, returns true.
     */
    public static boolean convertIntToB(int i) {
        return i != 0;
    }

    public static void fillAttackNews() {
    }

    /**
     * Types 1-10 and 12 cost 5 actions each. Type 0, type 11 and any unknown type cost 0.
     */
    public static int getActionsCostByAttackType(int type) {
        int actions = 0;
        switch (type) {
            case 1:
                actions = 5;
                break;
            case 2:
                actions = 5;
                break;
            case 3:
                actions = 5;
                break;
            case 4:
                actions = 5;
                break;
            case 5:
                actions = 5;
                break;
            case 6:
                actions = 5;
                break;
            case 7:
                actions = 5;
                break;
            case 8:
                actions = 5;
                break;
            case 9:
                actions = 5;
                break;
            case 10:
                actions = 5;
                break;
            case 12:
                actions = 5;
                break;
        }
        return actions;
    }

    public static int getAppIcon() {
        return R.drawable.nbt_3_144_144;
    }

    /**
     * Returns 0 for an unlisted type, and 0 is never a valid Android resource id. Several types
     * share a drawable: 21 with 11, 22 with 14, 23 with 20, and 24 with 19.
     */
    public static int getArmyItemImageByType(int type) {
        int image_id = 0;

        if (type == 1) {
            image_id = R.drawable.attack_units_soldier;
        } else if (type == 16) {
            image_id = R.drawable.attack_units_navy_seal;
        } else if (type == 2) {
            image_id = R.drawable.attack_units_small_tank;
        } else if (type == 3) {
            image_id = R.drawable.attack_units_medium_tank;
        } else if (type == 4) {
            image_id = R.drawable.attack_units_heavy_tank;
        } else if (type == 19) {
            image_id = R.drawable.attack_units_super_heavy_tank;
        } else if (type == 12) {
            image_id = R.drawable.attack_units_cyber_soldier;
        } else if (type == 8) {
            image_id = R.drawable.attack_units_special_forces;
        } else if (type == 7) {
            image_id = R.drawable.attack_units_heavy_artilery;
        } else if (type == 17) {
            image_id = R.drawable.attack_units_mlrs;
        } else if (type == 13) {
            image_id = R.drawable.attack_units_inteligence_aircraft;
        } else if (type == 6) {
            image_id = R.drawable.attack_units_light_artilery;
        } else if (type == 9) {
            image_id = R.drawable.attack_units_anti_air;
        } else if (type == 18) {
            image_id = R.drawable.attack_units_avenger;
        } else if (type == 10) {
            image_id = R.drawable.attack_units_aircraft;
        } else if (type == 20) {
            image_id = R.drawable.attack_units_f117;
        } else if (type == 11) {
            image_id = R.drawable.attack_units_gunship;
        } else if (type == 14) {
            image_id = R.drawable.attack_units_battle_cruiser;
        } else if (type == 15) {
            image_id = R.drawable.attack_units_anti_ship;
        } else if (type == 5) {
            image_id = R.drawable.attack_units_balistic_missile;
        } else if (type == 21) {
            image_id = R.drawable.attack_units_gunship;
        } else if (type == 22) {
            image_id = R.drawable.attack_units_battle_cruiser;
        } else if (type == 23) {
            image_id = R.drawable.attack_units_f117;
        } else if (type == 24) {
            image_id = R.drawable.attack_units_super_heavy_tank;
        } else if (type == 25) {
            image_id = R.drawable.attack_units_sabotage_suqad;
        } else if (type == 26) {
            image_id = R.drawable.attack_units_army_radar;
        } else if (type == 27) {
            image_id = R.drawable.abrhams_tank;
        } else if (type == 28) {
            image_id = R.drawable.military_hecker;
        } else if (type == 29) {
            image_id = R.drawable.premium_uav;
        } else if (type == 30) {
            image_id = R.drawable.spider_infantry;
        } else if (type == 31) {
            image_id = R.drawable.mecanized_artillery;
        } else if (type == 32) {
            image_id = R.drawable.battle_robot;
        }

        return image_id;
    }

    /**
     * Types 4 and 5 share the same text. An unlisted type returns "".
     */
    public static String getAttackDescription(int type) {
        String s = "";
        switch (type) {
            case 1:
                s = "Destroy business units";
                break;
            case 2:
                s = "Destroy resources";
                break;
            case 3:
                s = "Reveal enemy liquid cash";
                break;
            case 4:
                s = "Reveal enemy security level";
                break;
            case 5:
                s = "Reveal enemy security level";
                break;
            case 6:
                s = "Steal money from enemy";
                break;
            case 7:
                s = "Steal resources from enemy";
                break;
            case 8:
                s = "Steal transport units from enemy";
                break;
            case 9:
                s = "Large scale attack: Destroy enemy assets and enemy resources and money";
                break;
            case 10:
                s = "Massive Attack on enemy security defences";
                break;
            case 0:
                s = "Destroy transport units";
                break;
            case 11:
                s = "Total Immunity to enemy attacks for one day";
                break;
            case 12:
                s = "Advanced electronic attack which will take out enemy security fo 5 minutes!";
                break;
        }

        return s;
    }

    /**
     * Type 0 and any unlisted type fall back to the destroy-transport image.
     */
    public static int getAttackImage(int attack) {
        int id = R.drawable.attack_destroy_transport;
        switch (attack) {
            case 1:
                id = R.drawable.attack_destroy_business;
                break;
            case 2:
                id = R.drawable.attack_destroy_resources;
                break;
            case 3:
                id = R.drawable.attack_hack;
                break;
            case 4:
                id = R.drawable.spying_140_70;
                break;
            case 5:
                id = R.drawable.setelite_inteligence_280_140;
                break;
            case 6:
                id = R.drawable.attack_steal_money;
                break;
            case 7:
                id = R.drawable.attack_steal_resources;
                break;
            case 8:
                id = R.drawable.stealtransport_140_70;
                break;
            case 9:
                id = R.drawable.massive_looting_280_140;
                break;
            case 10:
                id = R.drawable.combined_security_attack;
                break;
            case 11:
                id = R.drawable.gold_armour_280_140;
                break;
            case 12:
                id = R.drawable.electronic_warfare_280_140;
                break;
        }
        return id;
    }

    /**
     * Type 0, type 11 and any unlisted type return "".
     */
    public static String getAttackNameByType(int attack_type) {
        String name = "";
        switch (attack_type) {
            case 1:
                name = "Ballistic missiles";
                break;
            case 2:
                name = "Artillery barrage";
                break;
            case 3:
                name = "Destroy transport";
                break;
            case 4:
                name = "Destroy business";
                break;
            case 5:
                name = "Destroy resources";
                break;
            case 6:
                name = "Steal money";
                break;
            case 7:
                name = "Spying";
                break;
            case 8:
                name = "Steal resources";
                break;
            case 9:
                name = "Hacking";
                break;
            case 10:
                name = "Air strike";
                break;
            case 12:
                name = "Naval bombardment";
                break;
        }
        return name;
    }

    /**
     * An unlisted type gives 0 points.
     */
    public static int getAttackPointsByType(int type) {
        int points = 0;
        switch (type) {
            case 0:
                points = 3;
                break;
            case 1:
                points = 3;
                break;
            case 2:
                points = 3;
                break;
            case 3:
                points = 2;
                break;
            case 4:
                points = 2;
                break;
            case 5:
                points = 5;
                break;
            case 6:
                points = 20;
                break;
            case 7:
                points = 15;
                break;
            case 8:
                points = 15;
                break;
            case 9:
                points = 20;
                break;
            case 10:
                points = 10;
                break;
            case 11:
                points = 20;
                break;
            case 12:
                points = 20;
                break;
        }
        return points;
    }

    /**
     * Thresholds rise with the type code, from 1 at type 2 up to 99999 at type 18. Types 0 and 1
     * and any code outside 2..18 require 0.
     */
    public static int getAttackPointsRequirement(int type) {

        int requirement = 0;

        switch (type) {
            case 2:
                requirement = 1;
                break;
            case 3:
                requirement = 11;
                break;
            case 4:
                requirement = 21;
                break;
            case 5:
                requirement = 36;
                break;
            case 6:
                requirement = 51;
                break;
            case 7:
                requirement = 76;
                break;
            case 8:
                requirement = 101;
                break;
            case 9:
                requirement = 141;
                break;
            case 10:
                requirement = 201;
                break;
            case 11:
                requirement = 271;
                break;
            case 12:
                requirement = 326;
                break;
            case 13:
                requirement = 371;
                break;
            case 14:
                requirement = 451;
                break;
            case 15:
                requirement = 551;
                break;
            case 16:
                requirement = 801;
                break;
            case 17:
                requirement = 1501;
                break;
            case 18:
                requirement = 99999;
                break;
        }

        return requirement;
    }

    /**
     * Numbers other than 24..28 get the default name. Both 25 and the default return the same
     * bank.
     */
    private static String getBankNameByNum(int bankNum) {

        String bank_name = "JPMorgan Chase";

        if (bankNum == 24) {
            bank_name = "Industrial and Commercial Bank of China";
        } else if (bankNum == 25) {
            bank_name = "JPMorgan Chase";
        } else if (bankNum == 26) {
            bank_name = "HSBC bank";
        } else if (bankNum == 27) {
            bank_name = "BNP Paribas bank";
        } else if (bankNum == 28) {
            bank_name = "Mitsubishi UFJ Financial Group";
        }

        return bank_name;
    }

    /**
     * Levels 10 through 20 share the top icon. Levels below 2 or above 20 get the level 1 icon.
     */
    public static int getCompanyMapIconByLevel(int level) {

        int ico = R.drawable.level_1_world_icon;
        switch (level) {
            case 2:
                ico = R.drawable.level_2_world_icon;
                break;

            case 3:
                ico = R.drawable.level_3_world_icon;
                break;

            case 4:
                ico = R.drawable.level_4_world_icon;
                break;

            case 5:
                ico = R.drawable.level_5_world_icon;
                break;

            case 6:
                ico = R.drawable.level_6_world_icon;
                break;

            case 7:
                ico = R.drawable.level_7_world_icon;
                break;

            case 8:
                ico = R.drawable.level_8_world_icon;
                break;

            case 9:
                ico = R.drawable.level_9_world_icon;
                break;

            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                ico = R.drawable.level_10_world_icon;
                break;
        }
        return ico;
    }

    /**
     * Result codes 5 and 6, and any other unlisted code, return "".
     */
    public static String getDescByAttackResult(int result_type) {
        String desc = "";
        if (result_type == 0) {
            desc = "Minor faliure";
        } else if (result_type == 1) {
            desc = "Minor success";
        } else if (result_type == 2) {
            desc = "Medium success";
        } else if (result_type == 3) {
            desc = "Major success";
        } else if (result_type == 4) {
            desc = "Enemy have gold armour defence";
        } else if (result_type == 7) {
            desc = "Major faliure";
        }
        return desc;
    }

    /**
     * Levels outside 1..10 fall back to the same image as level 1.
     */
    public static int getEconomyRankImage(int level) {

        int image_id = R.drawable.e1;
        if (level == 1) {
            image_id = R.drawable.e1;
        } else if (level == 2) {
            image_id = R.drawable.e2;
        } else if (level == 3) {
            image_id = R.drawable.e4;
        } else if (level == 4) {
            image_id = R.drawable.e5;
        } else if (level == 5) {
            image_id = R.drawable.e7;
        } else if (level == 6) {
            image_id = R.drawable.e8;
        } else if (level == 7) {
            image_id = R.drawable.e10;
        } else if (level == 8) {
            image_id = R.drawable.e11;
        } else if (level == 9) {
            image_id = R.drawable.e13;
        } else if (level == 10) {
            image_id = R.drawable.e14;
        }

        return image_id;
    }

    /**
     * Only types 6, 7, 8 and 10 cost 2 gold coins. Every other type costs nothing.
     */
    public static int getGoldCoinsCostByAttackType(int attack_type) {
        int coins = 0;
        if (attack_type == 6
                || attack_type == 7
                || attack_type == 8
                || attack_type == 10) {
            coins = 2;
        }
        return coins;
    }

    /**
     * Types 2 through 15 each reward 3 coins. Any other type rewards 0.
     */
    public static int getGoldCoinsReward(int attack_type) {
        int coins = 0;
        switch (attack_type) {
            case 2:
                coins = 3;
                break;
            case 3:
                coins = 3;
                break;
            case 4:
                coins = 3;
                break;
            case 5:
                coins = 3;
                break;
            case 6:
                coins = 3;
                break;
            case 7:
                coins = 3;
                break;
            case 8:
                coins = 3;
                break;
            case 9:
                coins = 3;
                break;
            case 10:
                coins = 3;
                break;
            case 11:
                coins = 3;
                break;
            case 12:
                coins = 3;
                break;
            case 13:
                coins = 3;
                break;
            case 14:
                coins = 3;
                break;
            case 15:
                coins = 3;
                break;
        }

        return coins;
    }

    /**
     * An unlisted upgrade type returns 0, which is not a usable drawable id.
     */
    public static int getImageByUpgradeType(int type) {
        int image = 0;
        if (type == 0) {
            image = R.drawable.fill_actions;
        } else if (type == 4) {
            image = R.drawable.no_ads_new;
        } else if (type == 1) {
            image = R.drawable.starter_money_bag;
        } else if (type == 2) {
            image = R.drawable.entre_money_bag;
        } else if (type == 3) {
            image = R.drawable.business_money_bag;
        } else if (type == 5) {
            image = R.drawable.tycoon_monay_bag;
        }
        return image;
    }

    /**
     * An unlisted type returns the default next_business_tycoon image.
     */
    public static int getInvestmentImage(int type) {
        int image = R.drawable.next_business_tycoon;
        if (type == 3) {
            image = R.drawable.subsidaries_army_experiments;
        } else if (type == 1) {
            image = R.drawable.subsidaries_mining_compant;
        } else if (type == 5) {
            image = R.drawable.subsidaries_nuclear_program;
        } else if (type == 4) {
            image = R.drawable.subsidaries_robotics_program;
        } else if (type == 2) {
            image = R.drawable.subsidaries_soccer_team;
        } else if (type == 0) {
            image = R.drawable.subsidaries_traveling_company;
        } else if (type == 7) {
            image = R.drawable.subsidaries_advanced_medical_center;
        } else if (type == 8) {
            image = R.drawable.subsidaries_space_center;
        } else if (type == 11) {
            image = R.drawable.subsidaries_brokerage_company;
        }
        return image;
    }

    /**
     * Each returned string spells the name of the matching level field, including its spelling. It
     * covers the same type codes as getInvestmentLevelByType, so a new type must be added to both.
     */
    public static String getInvestmentLevelKeyByInvestmentType(int type) {
        String name = "";
        if (type == 3) {
            name = "investments_experiments_company_leve";
        } else if (type == 1) {
            name = "investments_mining_company_level";
        } else if (type == 5) {
            name = "investments_nuclear_facility_leve";
        } else if (type == 4) {
            name = "investments_robots_center_leve";
        } else if (type == 2) {
            name = "investments_soccer_team_leve";
        } else if (type == 0) {
            name = "investments_travlling_company_leve";
        } else if (type == 7) {
            name = "investments_medical_center_leve";
        } else if (type == 8) {
            name = "investments_space_center_leve";
        } else if (type == 11) {
            name = "investments_stock_market_leve";
        }
        return name;
    }

    /**
     * Type 11 is not listed here and returns "", although the other investment lookups map it.
     */
    public static String getInvestmentNameByName(int type) {
        String name = "";
        if (type == 3) {
            name = "Army experiments company";
        } else if (type == 1) {
            name = "Mining company";
        } else if (type == 5) {
            name = "Nuclear facility";
        } else if (type == 4) {
            name = "Robotics center";
        } else if (type == 2) {
            name = "Soccer team";
        } else if (type == 0) {
            name = "Travelling company";
        } else if (type == 7) {
            name = "Advanced medical center";
        } else if (type == 8) {
            name = "Space center";
        }
        return name;
    }

    /**
     * The keys differ from the level keys by the missing "_leve"/"_level" suffix. Type 11 uses a
     * different stem, "brockrage_company", instead of "stock_market". An unlisted type returns "".
     */
    public static String getKeyByInvestmentType(int type) {
        String name = "";
        if (type == 3) {
            name = "investments_experiments_company";
        } else if (type == 1) {
            name = "investments_mining_company";
        } else if (type == 5) {
            name = "investments_nuclear_facility";
        } else if (type == 4) {
            name = "investments_robots_center";
        } else if (type == 2) {
            name = "investments_soccer_team";
        } else if (type == 0) {
            name = "investments_travlling_company";
        } else if (type == 7) {
            name = "investments_medical_center";
        } else if (type == 8) {
            name = "investments_space_center";
        } else if (type == 11) {
            name = "investments_brockrage_company";
        }
        return name;
    }

    /**
     * Maps a research id to its drawable. The ids are sparse: 0 to 16 with gaps, 33 to 41, 50 to
     * 52, and 60 to 71. Ids 50 and 52 resolve to the same image.
     */
    public static int getResearchImage( int researchId ) {
        // -99 is returned for every id without a case, including 2 and 11, which
        // getResearchNameByType does name. It is not a drawable id, so a caller must test for it
        // before passing the result to a resource lookup.
        int resId = -99;
        switch ( researchId ) {
            case 0:
                resId = R.drawable.research_expert_accountant;
                break;
            case 1:
                resId = R.drawable.upgradetransportation_140_70;
                break;
            case 3:
                resId = R.drawable.elite_soldiers_140_70;
                break;
            case 4:
                resId = R.drawable.proffesionatlhieves_140_70;
                break;
            case 5:
                resId = R.drawable.research_directors_airplane;
                break;
            case 6:
                resId = R.drawable.research_leisure_fairies;
                break;
            case 7:
                resId = R.drawable.concept_hotel_140_70;
                break;
            case 8:
                resId = R.drawable.research_submarine;
                break;
            case 9:
                resId = R.drawable.research_space_traveling_shuttle;
                break;
            case 10:
                resId = R.drawable.research_melee_robot;
                break;
            case 12:
                resId = R.drawable.super_tank_140_70;
                break;
            case 13:
                resId = R.drawable.upgrade_business_140_70;
                break;
            case 14:
                resId = R.drawable.attack_hack;
                break;
            case 15:
                resId = R.drawable.spying_140_70;
                break;
            case 16:
                resId = R.drawable.setelite_inteligence_280_140;
                break;
            case 33:
                resId = R.drawable.research_ground_commander;
                break;
            case 34:
                resId = R.drawable.research_air_commander;
                break;
            case 35:
                resId = R.drawable.rsz_naval_commander;
                break;
            case 36:
                resId = R.drawable.attack_units_navy_seal;
                break;
            case 37:
                resId = R.drawable.attack_units_super_heavy_tank;
                break;
            case 38:
                resId = R.drawable.attack_units_mlrs;
                break;
            case 39:
                resId = R.drawable.attack_units_avenger;
                break;
            case 40:
                resId = R.drawable.attack_units_f117;
                break;
            case 41:
                resId = R.drawable.research_army_commander_center;
                break;
            case 50:
                resId = R.drawable.research_business_executives;
                break;
            case 51:
                resId = R.drawable.research_co_ceo;
                break;
            case 52:
                resId = R.drawable.research_business_executives;
                break;
            case 60:
                resId = R.drawable.prod_research_larger_factories;
                break;
            case 61:
                resId = R.drawable.prod_research_manufacturing_managers;
                break;
            case 62:
                resId = R.drawable.production_luxury_jewlery;
                break;
            case 63:
                resId = R.drawable.production_smart_phones;
                break;
            case 64:
                resId = R.drawable.production_sports_car;
                break;
            case 65:
                resId = R.drawable.production_armoured_vehicles;
                break;
            case 66:
                resId = R.drawable.plane;
                break;
            case 67:
                resId = R.drawable.business_excutives_140_70;
                break;
            case 68:
                resId = R.drawable.lobbiysts_200_100;
                break;
            case 69:
                resId = R.drawable.research_social_media_experts;
                break;
            case 70:
                resId = R.drawable.research_celebrity_contract;
                break;
            case 71:
                resId = R.drawable.research_advertising_experts;
                break;
        }
        return resId;
    }

    /**
     * Returns a constant-style name for research types 2 to 12. The strings are returned exactly
     * as written, so changing one changes every value this method produces.
     */
    public static String getResearchNameByType( int type ) {
        // Types without a case, such as 0, 1, anything above 12 or a negative, give an empty
        // string, never null.
        String name = "";
        switch ( type ) {
            case 2:
                name = "ATTACK_DOGS";
                break;
            case 6:
                name = "LEISURE_SHIP";
                break;
            case 5:
                name = "DIRECTORIES_AIRPLANE";
                break;
            case 12:
                name = "SUPER_TANK";
                break;
            case 8:
                name = "SUBMARINE";
                break;
            case 10:
                name = "MELEE_ROBOT";
                break;
            case 11:
                name = "NUCLEAR_BOMB";
                break;
            case 9:
                name = "SPACE_TRAVELLING_SHUTTLE";
                break;
            case 4:
                name = "SPECIAL_THIVES";
                break;
            case 3:
                name = "ELITE_SOLDIRES";
                break;
            case 7:
                name = "CONCEPT_HOTEl";
                break;
        }
        return name;
    }

    /**
     * Maps a site type to its small icon. World sites use 0 to 39 plus 50 and 51, and countries
     * use 100 to 118. Types 3 and 20 share the stadium icon, and 34, 36 and 37 share the mall
     * icon.
     */
    public static int getSiteIconImageByType( int type ) {
        //World
        switch ( type ){
            case 0:
                return R.drawable.area_51_icon_44_44;
            case 1:
                return R.drawable.escondidat_mone_icon_44_44;
            case 2:
                return R.drawable.dead_sea_icon_44_44;
            case 3:
                return R.drawable.soccer_stadium_png_44_44;
            case 4:
                return R.drawable.orinoco_belt_icon_png_44_44;
            case 5:
                return R.drawable.las_vegas_icon_48_48;
            case 7:
                return R.drawable.london_eye_png_44_44;
            case 8:
                return R.drawable.eiffel_tower_png_44_44;
            case 9:
                return R.drawable.pyramids_icon_png_44_44;
            case 10:
                return R.drawable.kapustin_icon_png_44_44;
            case 11:
                return R.drawable.chinese_grea_wall_icon_44_44;
            case 12:
                return R.drawable.taj_mahal_icon_png_44_44;
            case 13:
                return R.drawable.machu_picchu_icon_png_44_44;
            case 14:
                return R.drawable.burj_al_arab_png_44_44;
            case 15:
                return R.drawable.cricket_44_44;
            case 16:
                return R.drawable.nba_icon_44_44;
            case 18:
                return R.drawable.grasberg_mine_icon_png_44_44;
            case 19:
                return R.drawable.orapa_mine_icon_png_44_44;
            case 20:
                return R.drawable.soccer_stadium_png_44_44;
            case 21:
                return R.drawable.robots_44_44;
            case 22:
                return R.drawable.shouldice_hospital_icon_44_44;
            case 23:
                return R.drawable.space_program_44_44;
            // Types 24 to 28 share one bank icon, although getSiteImageByType gives each of them
            // its own image.
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return R.drawable.bank_icon_22_22;
            case 29:
                return R.drawable.casino_icon_22_22;
            case 30:
                return R.drawable.horse_racing_22_22;
            case 31:
                return R.drawable.formula_1_22_22;
            case 32:
                return R.drawable.dock_icon;
            case 33:
                return R.drawable.car_icon;
            case 34:
                return R.drawable.mall;
            case 35:
                return R.drawable.jewelery_shop_icon;
            case 36:
            case 37:
                return R.drawable.mall;
            case 38:
                return R.drawable.wall_street_small_icon;
            case 39:
                return R.drawable.business_center_world_icon;
            case 50:
                return R.drawable.omnicom;
            case 51:
                return R.drawable.american_broadcasting;
            case 100:
                return R.drawable.us_24;
            case 101:
                return R.drawable.argentina_24;
            case 102:
                return R.drawable.australia_24;
            case 103:
                return R.drawable.brazil_24;
            case 104:
                return R.drawable.china_24;
            case 105:
                return R.drawable.canada_24;
            case 106:
                return R.drawable.france_24;
            case 107:
                return R.drawable.germany_24;
            case 108:
                return R.drawable.india_24;
            case 109:
                return R.drawable.indonesia_24;
            case 110:
                return R.drawable.italy_24;
            case 111:
                return R.drawable.japan_24;
            case 112:
                return R.drawable.southkorea_24;
            case 113:
                return R.drawable.mexico_24;
            case 114:
                return R.drawable.russia_24;
            case 115:
                return R.drawable.saudi_arabia_24;
            case 116:
                return R.drawable.south_africa_24;
            case 117:
                return R.drawable.turkey_24;
            case 118:
                return R.drawable.uk_24;


            // Any unlisted type, such as 6, 17, 40 to 49, negatives or anything above 118, falls
            // back to the Las Vegas icon, so this method always returns a real drawable.
            default:
                return  R.drawable.las_vegas_icon_48_48;
        }
    }

    /**
     * Maps a site type to its full-size image. Only world sites up to 39 have their own picture.
     */
    public static int getSiteImageByType( int type ) {
        //World
        switch ( type ) {
            case 0:
                return R.drawable.world_sites_area51;
            case 1:
                return R.drawable.world_sites_copper_mine;
            case 2:
                return R.drawable.world_sites_dead_sea;
            case 3:
                return R.drawable.world_sites_camp_nou;
            case 4:
                return R.drawable.world_sites_orionco_belt;
            case 5:
                return R.drawable.world_sites_las_vegas;
            case 7:
                return R.drawable.world_sites_london_eye;
            case 8:
                return R.drawable.world_sites_eiffell;
            case 9:
                return R.drawable.world_sites_pyramids;
            case 10:
                return R.drawable.world_sites_kapustin;
            case 11:
                return R.drawable.world_sites_great_wall;
            case 12:
                return R.drawable.world_sites_taj_mahal;
            case 13:
                return R.drawable.world_sites_machu_pichu;
            case 14:
                return R.drawable.world_sites_burj_el_arab;
            case 15:
                return R.drawable.world_sites_eden_cricket;
            case 16:
                return R.drawable.world_sites_nba;
            case 18:
                return R.drawable.world_sites_grasberg;
            case 19:
                return R.drawable.world_sites_orapa;
            case 20:
                return R.drawable.world_sites_maracana;
            case 21:
                return R.drawable.world_sites_japan_robotics;
            // 22 and 23 share one full-size image even though their icons differ.
            case 22:
            case 23:
                return R.drawable.world_sites_keneddy_space;
            //banks
            case 24:
                return R.drawable.world_sites_icbc_bank;
            case 25:
                return R.drawable.world_sites_jpmorgan;
            case 26:
                return R.drawable.world_sites_hsbc;
            case 27:
                return R.drawable.world_sites_pnb_paribas;
            case 28:
                return R.drawable.world_sites_japan_post;
            case 29:
                return R.drawable.world_sites_macau_casino;
            case 30:
                return R.drawable.world_sites_churchill_downs;
            case 31:
                return R.drawable.world_sites_montreal_;
            case 38:
                return R.drawable.world_sites_wall_street;
            case 39:
                return R.drawable.busines_center_600_250;
            // Unlisted types, including 32 to 37, 50, 51 and the country codes from 100, get a
            // generic image rather than failing. The icon and image tables cover different sets of
            // types, so adding a site may need a case in both.
            default:
                return R.drawable.next_business_tycoon;
        }
    }

    public static String validateSell( int sites ) {
        String message = "";
        return message;
    }

    /**
     * Maps an upgrade type from 0 to 5 to a constant-style name.
     */
    public static String getUpgradeNameByType( int upgradeType ) {
        // Any type outside 0 to 5 leaves the name empty. Each value is tested exactly once, so the
        // order of the branches has no effect on the result.
        String upgradeName = "";
        if ( upgradeType == 0 ) {
            upgradeName = "ACTIONS_REGENERATION";
        }
        else if ( upgradeType == 4 ) {
            upgradeName = "REMOVE_ADS";
        }
        else if ( upgradeType == 1 ) {
            upgradeName = "SMALL_MONEY_BAG";
        }
        else if ( upgradeType == 2 ) {
            upgradeName = "MEDIUM_MONEY_BAG";
        }
        else if ( upgradeType == 3 ) {
            upgradeName = "BIG_MONEY_BAG";
        }
        else if ( upgradeType == 5 ) {
            upgradeName = "HUGH_MONEY_BAG";
        }
        return upgradeName;
    }

    /**
     * Maps a level number from 1 to 12 to its badge drawable.
     */
    public static int getLevelImage( int levelType ) {
        if ( levelType == 1 ) {
            return R.drawable.level_1;
        }
        else if ( levelType == 2 ) {
            return R.drawable.level_2;
        }
        else if ( levelType == 3 ) {
            return R.drawable.level_3;
        }
        else if ( levelType == 4 ) {
            return R.drawable.level_4;
        }
        else if ( levelType == 5 ) {
            return R.drawable.level_5;
        }
        else if ( levelType == 6 ) {
            return R.drawable.level_6;
        }
        else if ( levelType == 7 ) {
            return R.drawable.level_7;
        }
        else if ( levelType == 8 ) {
            return R.drawable.level_8;
        }
        else if ( levelType == 9 ) {
            return R.drawable.level_9;
        }
        else if ( levelType == 10 ) {
            return R.drawable.level_10;
        }
        else if ( levelType == 11 ) {
            return R.drawable.level_10;
        }
        else if ( levelType == 12 ) {
            return R.drawable.level_10;
        }
        else {
            return R.drawable.level_1;
        }
    }

    /**
     * Returns the smallest of the three values using only comparisons, so no arithmetic can
     * overflow. On a tie the earlier argument is kept. For example, getMinimum(5, 3, 7) is 3, and
     * getMinimum(4, 4, 9) is 4.
     */
    public static long getMinimum( long one, long two, long three ) {
        long min = one;
        if ( two < one ) {
            min = two;
        }
        if ( three < min ) {
            min = three;
        }
        return min;
    }
}

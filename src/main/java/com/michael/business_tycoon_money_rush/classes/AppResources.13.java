package com.michael.business_tycoon_money_rush.classes;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.adapters.BuyPackegesItemAdapter;
import java.util.ArrayList;

/**
 * Process-wide holder of player state. Each static field mirrors a SharedPreferences value, so
 * screens can read it without a preferences lookup.
 */
public class AppResources {
    /**
     * The setters fill this on first use when it is still null, and reuse it afterwards.
     */
    static SharedPreferences sharedPreferences;
    //Taxi-Bus-Drivesless taxi-train-Passengers Airplane-Cargo Airplane-Passengers ship-Cargo ship-Limousines-Traam-Yacht-Helicopter
    public static int transportaion_taxi,transportaion_bus,transportaion_driverless_taxi,transportaion_train,transportaion_passangers_airplane,transportaion_cargo_airolane,transportaion_passangers_ship,transportaion_cargo_ship,transportaion_limousines,transportaion_tram,transportaion_yacht,transportaion_helicopter,transportaion_directories_airplane,transportaion_ferris_ship,transportaion_submarine,transportaion_space_travelling_shuttle,transportaion_melee_robot,transportaion_super_tank,transportaion_super_fast_trains,transportaion_large_cargo_airolane,transportaion_hovercraft,transportaion_crude;

   /**
    * Like every int field here, these read 0 until assigned.
    */
   public static int business_clothes_shop,business_wall,business_supermarket,business_danceclub,business_pub,business_bowling,business_electronics_shop,business_sports_shop,business_skyscraper,business_coffehouse,business_restaurant,business_fast_food,business_movie_theatre,business_living_building,business_office_building,business_tank,business_fighter_jet,business_espinoage_satellite,business_communication_satellite,business_robot_war,business_industry_robots,business_smart_bombs,business_balistic_missiles,business_KTZ9000,business_ZTZ9600,business_chef_resturants,business_chocolatier_shop,business_wineries,business_gyms,business_crossfit_studio,business_spa_club,business_theater,business_pool_hall,business_escape_room,business_casino_hotels,business_lottery_shops;


    public static int resource_salt_price,resource_iron_price,resource_aluminum_price,resource_copper_price,resource_silver_price,resource_oil_price,resource_gold_price,resource_diamonds_price,resource_gems_price,resource_platinum_price,resource_palladium_price,resource_iridium_price,resource_salt_price_change,resource_iron_price_change,resource_aluminum_price_change,resource_copper_price_change,resource_silver_price_change, resource_oil_price_change,resource_gold_price_change,resource_diamonds_price_change,resource_gems_price_change,resource_platinum_price_change,resource_palladium_price_change,resource_iridium_price_change;

   public static int company_id = 0, actions = 0, SECURITY_BUSINESS_CAMERA,SECURITY_BUSINESS_GUARD,SECURITY_RESOURCES_CAMERA,SECURITY_RESOURCES_GUARD,SECURITY_TRANSPORTAION_CAMERA,SECURITY_TRANSPORTAION_GUARD,SECURITY_ATTACK_DOGS,investments_mining_company_level,investments_travlling_company_leve,investments_soccer_team_leve,investments_experiments_company_leve,investments_robots_center_leve,investments_nuclear_facility_leve,investments_medical_center_leve,investments_space_center_leve,investments_stock_market_leve;



   public static int elith_soldiers_level,regional_manager_level,country_lobbyists_level,expet_accountents_level,hackers_level,settelite_linkage_level,special_thives_level,spies_level,ground_com_level,air_com_level,sea_com_level,army_command_center_level,stock_market_issue_level;
   public static int ranking,ranking_change,economy_rank,offensive_rank,total_companies,attack_points;
   public static int level,app_entrance_counter,number_of_ads_seen_daily,double_attack_points_rewarded,double_chance_rwd_seen_daily;
    /**
     * The String fields stay null until assigned.
     */
    public static String company_name;
    public static String player_country;
    public static String referral_code;
    /**
     * Refilled by fill_packges() each time showCoinsShop() runs.
     */
    public static ArrayList<Package> packeges;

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


}

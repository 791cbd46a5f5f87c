package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.managers.PropertiesManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;

import java.text.DecimalFormat;

public class AppResources {
    /**
     * The prestige income bonus in calculateIncome applies only while this is above 5.
     */
    public static int level;
    /**
     * Each point raises transportation and business income by 0.01% once the level condition in
     * calculateIncome is met.
     */
    public static long prestige_points;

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

    /* Business Counts and Incomes */
    public static int business_clothes_shop;
    public static int business_clothes_shop_income;

    public static int business_wall;
    public static int business_wall_income;

    public static int business_supermarket;
    public static int business_supermarket_income;

    public static int business_fast_food;
    public static int business_fast_food_income;

    public static int business_electronics_shop;
    public static int business_electronics_shop_income;

    public static int business_sports_shop;
    public static int business_sports_shop_income;

    public static int business_danceclub;
    public static int business_danceclub_income;

    public static int business_coffehouse;
    public static int business_coffehouse_income;

    public static int business_pub;
    public static int business_pub_income;

    public static int business_restaurant;
    public static int business_restaurant_income;

    public static int business_movie_theatre;
    public static int business_movie_theatre_income;

    public static int business_bowling;
    public static int business_bowling_income;

    /**
     * Concession flags start false. Until one is set, the counts of its businesses are ignored by
     * both the value and the income sums.
     */
    public static boolean is_have_real_estate_concession = false;

    public static int business_living_building;
    public static int business_living_building_income;

    public static int business_office_building;
    public static int business_office_building_income;

    public static int business_skyscraper;
    public static int business_skyscraper_income;

    public static boolean is_have_robotics_concession = false;

    public static int business_industry_robots;
    public static int business_industry_robots_income;

    public static int business_robot_war;
    public static int business_robot_war_income;

    public static boolean is_have_war_concession = false;

    public static int business_fighter_jet;
    public static int business_fighter_jet_income;

    public static int business_tank;
    public static int business_tank_income;

    public static boolean is_have_space_concession = false;

    public static int business_espinoage_satellite;
    public static int business_espinoage_satellite_income;

    public static int business_communication_satellite;
    public static int business_communication_satellite_income;

    public static boolean is_have_nuclear_concession = false;

    public static int business_smart_bombs;
    public static int business_smart_bombs_income;

    public static int business_balistic_missiles;
    public static int business_balistic_missiles_income;

    public static boolean is_have_advances_war_concession = false;

    public static int business_ZTZ9600;
    public static int business_ZTZ9600_income;

    public static int business_KTZ9000;
    public static int business_KTZ9000_income;

    /* Culinaria Concession */
    public static int business_chef_resturants;
    public static int business_chocolatier_shop;
    public static int business_wineries;

    /* Health And Fitness Concession */
    public static int business_gyms;
    public static int business_crossfit_studio;
    public static int business_spa_club;

    /* Entertainment Concession */
    public static int business_theater;
    public static int business_pool_hall;
    public static int business_escape_room;

    /* Gambling Concession */
    public static int business_lottery_shops;
    public static int business_casino_hotels;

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

    /* Concessions */
    public static boolean is_have_commerce_concession = false;
    public static boolean is_have_lesure_concession = false;

    /* Transportation Counts, Incomes and Taxes */
    public static int transportaion_taxi;
    public static int transportaion_taxi_tax;

    public static int transportaion_bus;
    public static int transportaion_bus_income;
    public static int transportaion_bus_tax;

    public static int transportaion_train;
    public static int transportaion_train_tax;

    public static int transportaion_driverless_taxi;
    public static int transportaion_driverless_taxi_income;
    public static int transportaion_driverless_taxi_tax;

    /**
     * While false, passenger and cargo airplanes add neither value, income nor tax.
     */
    public static boolean is_have_air_transportaion_concession = false;

    public static int transportaion_passangers_airplane;
    public static int transportaion_passangers_airplane_tax;

    public static int transportaion_cargo_airolane;
    public static int transportaion_cargo_airolane_income;
    public static int transportaion_cargo_airolane_tax;

    /**
     * While false, passenger and cargo ships add neither value, income nor tax.
     */
    public static boolean is_have_sea_concession = false;

    public static int transportaion_passangers_ship;
    public static int transportaion_passangers_ship_tax;

    public static int transportaion_cargo_ship;
    public static int transportaion_cargo_ship_income;
    public static int transportaion_cargo_ship_tax;

    public static int transportaion_helicopter;
    public static int transportaion_helicopter_tax;

    public static int transportaion_limousines;
    public static int transportaion_limousines_tax;

    public static int transportaion_super_fast_trains;
    public static int transportaion_super_fast_trains_tax;

    public static int transportaion_large_cargo_airolane;
    public static int transportaion_large_cargo_airolane_tax;

    public static int transportaion_hovercraft;
    public static int transportaion_hovercraft_tax;

    public static int transportaion_crude;
    public static int transportaion_crude_income;
    public static int transportaion_crude_tax;

    public static int transportaion_tram;
    public static int transportaion_tram_tax;

    public static int transportaion_yacht;
    public static int transportaion_yacht_tax;

    /**
     * Each special vehicle pairs a bought flag with its count. Both sums ignore the count while
     * the flag is false.
     */
    public static boolean is_bought_directories_airplane = false;
    public static int transportaion_directories_airplane;
    public static int transportaion_directories_airplane_income;
    public static int directories_airplane_tax;

    public static boolean is_bought_ferris_ship = false;
    public static int transportaion_ferris_ship;
    public static int ferris_ship_tax;

    public static boolean is_bought_melee_robot = false;
    public static int transportaion_melee_robot;
    public static int melee_robot_tax;

    public static boolean is_bought_space_travelling_shuttle = false;
    public static int transportaion_space_travelling_shuttle;
    public static int space_travelling_shuttle_tax;

    public static boolean is_bought_submarine = false;
    public static int transportaion_submarine;
    public static int submarine_tax;

    public static boolean is_bought_super_tank = false;
    public static int transportaion_super_tank;
    public static int super_tank_tax;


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


}

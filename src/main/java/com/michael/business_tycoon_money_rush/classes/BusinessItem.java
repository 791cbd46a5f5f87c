/*
 * Holds one purchasable item as a mutable record, plus a fixed table of base figures for business
 * and transport kinds. Each kind gets three int constants in a row: a price, a tax and an income.
 * They are package-private static finals, so only classes in this package can read them. The item
 * fields are public and the constructor sets them once. Nothing in this class reads the constant
 * table, so code that builds items must copy the matching triple in itself.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * Instances have no behaviour beyond the constructor, so every rule about valid values lives in
 * the code that fills or reads the public fields.
 */
public class BusinessItem {
    /**
     * Capitalised, unlike the other fields, so the constructor can assign it without this. (Java
     * names are case-sensitive, so the parameter name does not hide it).
     */
    public String Name;
    public int price;
    /**
     * Declared float although the constructor takes an int, so a fractional value can only be set
     * by assigning the field after construction; passing 3 stores 3.0f.
     */
    public float change;
    public int i_have;
    public int tax;
    public int action_income;
    public String related_concession;
    public int concessionTrendEffect;
    public String displayName;


    /**
     * Copies each argument into its field with no validation, so negative, zero or null values are
     * stored as given; the list and strings are kept by reference.
     */
    public BusinessItem(String name, int price, int change, int i_have, int tax, int action_income, String related_concession, int concessionTrendEffect, String displayName) {
        Name = name;
        this.price = price;
        this.change = change;
        this.i_have = i_have;
        this.change = change;
        this.tax = tax;
        this.action_income = action_income;
        this.related_concession = related_concession;
        this.concessionTrendEffect = concessionTrendEffect;
        this.displayName = displayName;
    }


    /**
     * Static final ints with constant initialisers are compile-time constants, so Java copies
     * their values into every class that uses them; after changing one, recompile those classes
     * too.
     */
    final static int BUSINESS_BOWLING_PRICE = 200;
    final static int BUSINESS_BOWLING_PRICE_BASE_TAX = 2;
    final static int BUSINESS_BOWLING_PRICE_BASE_INCOME = 13;

    /**
     * Robots factory has zero tax. So do KTZ9000, robot war, smart bombs, uranium enrichment and
     * ZTZ9600 below, and the taxi among transports; these seven are the only zero-tax kinds.
     */
    final static int BUSINESS_ROBOTS_FACTORY_PRICE = 200;
    final static int BUSINESS_ROBOTS_FACTORY_PRICE_BASE_TAX = 0;
    final static int BUSINESS_ROBOTS_FACTORY_PRICE_BASE_INCOME = 7;

    /**
     * From here some groups drop the PRICE_BASE_ infix and use plain _TAX and _INCOME suffixes, so
     * the suffix style varies by group and each name must be looked up exactly.
     */
    final static int BUSINESS_CHAF_RESTUARANTS_PRICE = 300;
    final static int BUSINESS_CHAF_RESTUARANTS_TAX = 4;
    final static int BUSINESS_CHAF_RESTUARANTS_INCOME = 20;

    final static int BUSINESS_GYM_PRICE = 250;
    final static int BUSINESS_GYM_TAX = 3;
    final static int BUSINESS_GYM_INCOME = 15;

    final static int BUSINESS_LIVING_BUILDING_PRICE = 400;
    final static int BUSINESS_LIVING_BUILDING_PRICE_BASE_TAX = 10;
    final static int BUSINESS_LIVING_BUILDING_PRICE_BASE_INCOME = 24;

    /**
     * The clothes shop price constant has no _PRICE suffix; its 80 sits first in the triple, the
     * place other groups use for the price.
     */
    final static int BUSINESS_CLOTHES_SHOP = 80;
    final static int BUSINESS_CLOTHES_SHOP_BASE_TAX = 1;
    final static int BUSINESS_CLOTHES_SHOP_BASE_INCOME = 6;

    final static int BUSINESS_PUB_PRICE = 60;
    final static int BUSINESS_PUB_PRICE_BASE_TAX = 1;
    final static int BUSINESS_PUB_PRICE_BASE_INCOME = 5;

    final static int BUSINESS_SKY_SCRAPPER_PRICE = 1500;
    final static int BUSINESS_SKY_SCRAPPER_TAX = 20;
    final static int BUSINESS_SKY_SCRAPPER_INCOME = 75;

    final static int BUSINESS_THEATERS_PRICE = 400;
    final static int BUSINESS_THEATERS_TAX = 5;
    final static int BUSINESS_THEATERS_INCOME = 26;

    final static int BUSINESS_LOTTERY_SHOPS_PRICE = 150;
    final static int BUSINESS_LOTTERY_SHOPS_TAX = 5;
    final static int BUSINESS_LOTTERY_SHOPS_INCOME = 10;

    /**
     * Casino hotel holds the largest value in the whole table for all three: price 2000, tax 35,
     * income 200.
     */
    final static int BUSINESS_CASINO_HOTEL_PRICE = 2000;
    final static int BUSINESS_CASINO_HOTEL_TAX = 35;
    final static int BUSINESS_CASINO_HOTEL_INCOME = 200;

    final static int BUSINESS_POOL_HALL_PRICE = 150;
    final static int BUSINESS_POOL_HALL_TAX = 3;
    final static int BUSINESS_POOL_HALL_INCOME = 11;

    final static int BUSINESS_WINERIES_PRICE = 400;
    final static int BUSINESS_WINERIES_TAX = 5;
    final static int BUSINESS_WINERIES_INCOME = 25;

    final static int BUSINESS_ESCAPE_ROOM_PRICE = 150;
    final static int BUSINESS_ESCAPE_ROOM_TAX = 3;
    final static int BUSINESS_ESCAPE_ROOM_INCOME = 12;


    final static int BUSINESS_CHOCOLITIER_PRICE = 150;
    final static int BUSINESS_CHOCOLITIER_TAX = 3;
    final static int BUSINESS_CHOCOLITIER_INCOME = 11;

    final static int BUSINESS_CROSSFIT_PRICE = 350;
    final static int BUSINESS_CROSSFIT_TAX = 4;
    final static int BUSINESS_CROSSFIT_INCOME = 22;

    final static int BUSINESS_WATER_PARK_PRICE = 600;
    final static int BUSINESS_WATER_PARK_TAX = 10;
    final static int BUSINESS_WATER_PARK_INCOME = 32;

    final static int BUSINESS_SPA_CLUB_PRICE = 500;
    final static int BUSINESS_SPA_CLUB_TAX = 6;
    final static int BUSINESS_SPA_CLUB_INCOME = 33;

    final static int BUSINESS_SPORTS_SHOP_PRICE = 100;
    final static int BUSINESS_SPORTS_SHOP_TAX = 1;
    final static int BUSINESS_SPORTS_SHOP_INCOME = 6;

    final static int BUSINESS_ELCTRONICS_SHOP_PRICE = 100;
    final static int BUSINESS_ELCTRONICS_SHOP_TAX = 1;
    final static int BUSINESS_ELCTRONICS_SHOP_INCOME = 7;

    final static int BUSINESS_MOVIE_THEATRE_PRICE = 200;
    final static int BUSINESS_MOVIE_THEATRE_PRICE_BASE_TAX = 3;
    final static int BUSINESS_MOVIE_THEATRE_PRICE_BASE_INCOME = 10;

    /**
     * Coffeehouse at 50 is the cheapest business. Fast food below costs 60 but has income 3, less
     * than the coffeehouse's 4, so price and income do not rise together.
     */
    final static int BUSINESS_COFFEHOUSE_PRICE = 50;
    final static int BUSINESS_COFFEHOUSE_PRICE_BASE_TAX = 1;
    final static int BUSINESS_COFFEHOUSE_PRICE_BASE_INCOME = 4;

    final static int BUSINESS_FAST_FOOD_PRICE = 60;
    final static int BUSINESS_FAST_FOOD_PRICE_BASE_TAX = 1;
    final static int BUSINESS_FAST_FOOD_PRICE_BASE_INCOME = 3;

    final static int BUSINESS_SUPERMARKET_PRICE = 130;
    final static int BUSINESS_SUPERMARKET_PRICE_BASE_TAX = 2;
    final static int BUSINESS_SUPERMARKET_PRICE_BASE_INCOME = 11;

    final static int BUSINESS_OFFICE_BUILDING_PRICE = 420;
    final static int BUSINESS_OFFICE_BUILDING_PRICE_BASE_TAX = 11;
    final static int BUSINESS_OFFICE_BUILDING_PRICE_BASE_INCOME = 25;

    final static int BUSINESS_DANCECLUB_PRICE = 80;
    final static int BUSINESS_DANCECLUB_PRICE_BASE_TAX = 2;
    final static int BUSINESS_DANCECLUB_PRICE_BASE_INCOME = 8;

    final static int BUSINESS_KTZ9000_PRICE = 750;
    final static int BUSINESS_KTZ9000_PRICE_BASE_TAX = 0;
    final static int BUSINESS_KTZ9000_PRICE_BASE_INCOME = 24;

    final static int BUSINESS_RESTAURANT_PRICE = 120;
    final static int BUSINESS_RESTAURANT_PRICE_BASE_TAX = 3;
    final static int BUSINESS_RESTAURANT_PRICE_BASE_INCOME = 10;

    final static int BUSINESS_ROBOT_WAR_PRICE = 250;
    final static int BUSINESS_ROBOT_WAR_PRICE_BASE_TAX = 0;
    final static int BUSINESS_ROBOT_WAR_PRICE_BASE_INCOME = 8;

    final static int BUSINESS_SMART_BOMBS_PRICE = 600;
    final static int BUSINESS_SMART_BOMBS_PRICE_BASE_TAX = 0;
    final static int BUSINESS_SMART_BOMBS_PRICE_BASE_INCOME = 20;

    final static int BUSINESS_URANIUM_ENRICHMENT_PRICE = 1000;
    final static int BUSINESS_URANIUM_ENRICHMENT_PRICE_BASE_TAX = 0;
    final static int BUSINESS_URANIUM_ENRICHMENT_PRICE_BASE_INCOME = 30;

    final static int BUSINESS_ZTZ9600_PRICE = 900;
    final static int BUSINESS_ZTZ9600_PRICE_BASE_TAX = 0;
    final static int BUSINESS_ZTZ9600_PRICE_BASE_INCOME = 30;

    final static int BUSINESS_WALL_PRICE = 500;
    final static int BUSINESS_WALL_PRICE_BASE_TAX = 10;
    final static int BUSINESS_WALL_PRICE_BASE_INCOME = 30;

    final static int BUSINESS_COMMUNICATION_SATELLITE_PRICE = 800;
    final static int BUSINESS_COMMUNICATION_SATELLITE_PRICE_BASE_TAX = 15;
    final static int BUSINESS_COMMUNICATION_SATELLITE_PRICE_BASE_INCOME = 42;

    final static int BUSINESS_ESPINOAGE_SATELLITE_PRICE = 750;
    final static int BUSINESS_ESPINOAGE_SATELLITE_PRICE_BASE_TAX = 14;
    final static int BUSINESS_ESPINOAGE_SATELLITE_PRICE_BASE_INCOME = 40;

    final static int BUSINESS_FIGHTER_JET_PRICE = 650;
    final static int BUSINESS_FIGHTER_JET_PRICE_BASE_TAX = 15;
    final static int BUSINESS_FIGHTER_JET_PRICE_BASE_INCOME = 38;

    final static int BUSINESS_TANK_PRICE = 500;
    final static int BUSINESS_TANK_PRICE_BASE_TAX = 13;
    final static int BUSINESS_TANK_PRICE_BASE_INCOME = 30;


    /**
     * Transport kinds start here; every name uses the prefix spelled TRANSPORTAION. The taxi is
     * the cheapest entry in the table at 5.
     */
    final static int TRANSPORTAION_TAXI_BASE_PRICE = 5;
    final static int TRANSPORTAION_TAXI_BASE_TAX = 0;
    final static int TRANSPORTAION_TAXI_BASE_INCOME = 1;


    final static int TRANSPORTAION_LIMOSINES_BASE_PRICE = 15;
    /**
     * This tax name spells LIMOUSINES while its price and income neighbours spell LIMOSINES, so
     * one text search will not find all three.
     */
    final static int TRANSPORTAION_LIMOUSINES_BASE_TAX = 1;
    final static int TRANSPORTAION_LIMOSINES_BASE_INCOME = 3;

    final static int TRANSPORTAION_TRAIN_BASE_PRICE = 20;
    final static int TRANSPORTAION_TRAIN_BASE_TAX = 1;
    final static int TRANSPORTAION_TRAIN_BASE_INCOME = 3;

    final static int TRANSPORTAION_SUPER_FAST_TRAINS_BASE_PRICE = 40;
    final static int TRANSPORTAION_SUPER_FAST_TRAINS_BASE_TAX = 2;
    final static int TRANSPORTAION_SUPER_FAST_TRAINS_BASE_INCOME = 8;

    final static int TRANSPORTAION_BUS_BASE_PRICE = 10;
    final static int TRANSPORTAION_BUS_BASE_TAX = 1;
    final static int TRANSPORTAION_BUS_BASE_INCOME = 2;

    /**
     * The price name says SUPER_LARGE while the matching tax and income names say only LARGE; the
     * three belong together by position.
     */
    final static int TRANSPORTAION_SUPER_LARGE_CARGO_AIROLANE_BASE_PRICE = 140;
    final static int TRANSPORTAION_LARGE_CARGO_AIROLANE_BASE_TAX = 4;
    final static int TRANSPORTAION_LARGE_CARGO_AIROLANE_BASE_INCOME = 15;


    /**
     * The plain CARGO_AIROLANE names form their own group, separate from the larger cargo group
     * above.
     */
    final static int TRANSPORTAION_CARGO_AIROLANE_BASE_PRICE = 70;
    final static int TRANSPORTAION_CARGO_AIROLANE_BASE_TAX = 3;
    final static int TRANSPORTAION_CARGO_AIROLANE_BASE_INCOME = 6;

    final static int TRANSPORTAION_PASSANGERS_AIRPLANE_BASE_PRICE = 50;
    final static int TRANSPORTAION_PASSANGERS_AIRPLANE_BASE_TAX = 2;
    final static int TRANSPORTAION_PASSANGERS_AIRPLANE_BASE_INCOME = 5;

    final static int TRANSPORTAION_PASSANGERS_SHIP_BASE_PRICE = 80;
    final static int TRANSPORTAION_PASSANGERS_SHIP_BASE_TAX = 4;
    final static int TRANSPORTAION_PASSANGERS_SHIP_BASE_INCOME = 7;


    final static int TRANSPORTAION_FERRIS_SHIP_BASE_PRICE = 250;
    /**
     * Several transport tax names mix in lower case, as here and for directories airplane, melee
     * robot, space travelling shuttle, submarine and super tank, so references must use that exact
     * case.
     */
    final static int TRANSPORTAION_ferris_ship_TAX = 12;
    final static int TRANSPORTAION_FERRIS_SHIP_INCOME = 23;

    final static int TRANSPORTAION_YACHT_BASE_PRICE = 60;
    final static int TRANSPORTAION_YACHT_BASE_TAX = 3;
    final static int TRANSPORTAION_YACHT_BASE_INCOME = 9;

    final static int TRANSPORTAION_CARGO_SHIP_BASE_PRICE = 100;
    final static int TRANSPORTAION_CARGO_SHIP_BASE_TAX = 5;
    final static int TRANSPORTAION_CARGO_SHIP_BASE_INCOME = 8;

    final static int TRANSPORTAION_TRAM_BASE_PRICE = 17;
    final static int TRANSPORTAION_TRAM_BASE_TAX = 1;
    final static int TRANSPORTAION_TRAM_BASE_INCOME = 4;

    final static int TRANSPORTAION_DIRECTORIES_AIRPLANE_BASE_PRICE = 200;
    final static int TRANSPORTAION_directories_airplane_TAX = 11;
    final static int TRANSPORTAION_DIRECTORIES_AIRPLANE_BASE_INCOME = 20;


    final static int TRANSPORTAION_DRIVERLESS_TAXI_BASE_PRICE = 18;
    final static int TRANSPORTAION_DRIVERLESS_TAXI_BASE_TAX = 1;
    /**
     * The driverless taxi income name lacks the BASE_ infix that its price and tax names have.
     */
    final static int TRANSPORTAION_DRIVERLESS_TAXI_INCOME = 3;


    final static int TRANSPORTAION_MELEE_ROBOT_BASE_PRICE = 800;
    final static int TRANSPORTAION_melee_robot_BASE_TAX = 12;
    final static int TRANSPORTAION_MELEE_ROBOT_BASE_INCOME = 40;


    final static int TRANSPORTAION_SPACE_TRAVELLING_SHUTTLE_BASE_PRICE = 600;
    final static int TRANSPORTAION_space_travelling_shuttle_BASE_TAX = 20;
    final static int TRANSPORTAION_SPACE_TRAVELLING_SHUTTLE_BASE_INCOME = 42;


    final static int TRANSPORTAION_HELICOPTERS_BASE_PRICE = 35;
    final static int TRANSPORTAION_HELICOPTERS_BASE_TAX = 1;
    final static int TRANSPORTAION_HELICOPTERS_BASE_INCOME = 4;


    final static int TRANSPORTAION_SUBMARINE_BASE_PRICE = 400;
    final static int TRANSPORTAION_submarine_BASE_TAX = 10;
    final static int TRANSPORTAION_SUBMARINE_BASE_INCOME = 27;

    final static int TRANSPORTAION_HOVERCRAFT_BASE_PRICE = 85;
    final static int TRANSPORTAION_HOVERCRAFT_BASE_TAX = 5;
    final static int TRANSPORTAION_HOVERCRAFT_BASE_INCOME = 13;

    /**
     * The super tank at 900 is the dearest transport kind, ahead of the melee robot at 800.
     */
    final static int TRANSPORTAION_SUPER_TANK_BASE_PRICE = 900;
    final static int TRANSPORTAION_super_tank_BASE_TAX = 12;
    final static int TRANSPORTAION_SUPER_TANK_BASE_INCOME = 42;

    /**
     * Crude has the highest transport income at 55 while costing 500.
     */
    final static int TRANSPORTAION_CRUDE_BASE_PRICE = 500;
    final static int TRANSPORTAION_CRUDE_BASE_TAX = 14;
    final static int TRANSPORTAION_CRUDE_BASE_INCOME = 55;
}

package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.R;
import java.util.ArrayList;

/**
 * Game state held as public static fields so any screen can read or change it; fillTransportaion
 * turns the transport fields into the list the UI shows.
 */
public class AppResources {

    public static int level;
    /**
     * Must be assigned before fillTransportaion runs. The fill reads it for the helicopter, yacht,
     * plane and ship rows, and a null here ends the fill inside the catch, leaving a partial list.
     */
    public static ConcessionsTrend concessionsTrend;
    public static int transportaion_taxi_income;
    public static int transportaion_taxi_price;
    public static int transportaion_taxi_tax;
    public static int transportaion_taxi;
    public static int transportaion_bus_income;
    public static int transportaion_bus_tax;
    public static int transportaion_bus_price;
    public static int transportaion_bus;
    public static int transportaion_train_income;
    public static int transportaion_train_tax;
    public static int transportaion_train_price;
    public static int transportaion_train;
    public static int transportaion_driverless_taxi_income;
    public static int transportaion_driverless_taxi_tax;
    public static int transportaion_driverless_price;
    public static int transportaion_driverless_taxi;

    public static int transportaion_tram_income;
    public static int transportaion_tram_tax;
    public static int transportaion_tram_price;
    public static int transportaion_tram;

    public static int transportaion_yacht_income;
    public static int transportaion_yacht_tax;
    public static int transportaion_yacht_price;
    public static int transportaion_yacht;

    public static int transportaion_helicopter_income;
    public static int transportaion_helicopter_tax;
    public static int transportaion_helicopter_price;
    public static int transportaion_helicopter;

    public static int transportaion_limousines_income;
    public static int transportaion_limousines_tax;
    public static int transportaion_limousines_price;
    public static int transportaion_limousines;

    public static int transportaion_passangers_airplane_income;
    public static int transportaion_passangers_airplane_tax;
    public static int transportaion_passangers_airplane_price;
    public static int transportaion_passangers_airplane;
    public static int transportaion_cargo_airolane_income;
    public static int transportaion_cargo_airolane_tax;
    public static int transportaion_cargo_airolane_price;
    public static int transportaion_cargo_airolane;

    public static int transportaion_passangers_ship_income;
    public static int transportaion_passangers_ship_tax;
    public static int transportaion_passangers_ship_price;
    public static int transportaion_passangers_ship;
    public static int transportaion_cargo_ship_income;
    public static int transportaion_cargo_ship_tax;
    public static int transportaion_cargo_ship_price;
    public static int transportaion_cargo_ship;

    public static int directories_airplane_tax;
    public static int transportaion_directories_airplane_income;
    public static int transportaion_directories_airplane_price;
    public static int transportaion_directories_airplane;
    public static boolean is_bought_directories_airplane;

    public static int ferris_ship_tax;
    public static int transportaion_ferris_ship_income;
    public static int transportaion_ferris_ship_price;
    public static int transportaion_ferris_ship;
    public static boolean is_bought_ferris_ship;

    public static int melee_robot_tax;
    public static int transportaion_melee_robot_income;
    public static int transportaion_melee_robot_price;
    public static int transportaion_melee_robot;
    public static boolean is_bought_melee_robot;

    public static int space_travelling_shuttle_tax;
    public static int transportaion_space_travelling_shuttle_income;
    public static int transportaion_space_travelling_shuttle_price;
    public static int transportaion_space_travelling_shuttle;
    public static boolean is_bought_space_travelling_shuttle;

    public static int submarine_tax;
    public static int transportaion_submarine_income;
    public static int transportaion_submarinep_price;
    public static int transportaion_submarine;
    public static boolean is_bought_submarine;

    public static int super_tank_tax;
    public static int transportaion_super_tank_income;
    public static int transportaion_super_tank_price;
    public static int transportaion_super_tank;
    public static boolean is_bought_super_tank;

    public static int transportaion_super_fast_trains_income;
    public static int transportaion_super_fast_trains_tax;
    public static int transportaion_super_fast_trains_price;
    public static int transportaion_super_fast_trains;

    public static int transportaion_large_cargo_airolane_income;
    public static int transportaion_large_cargo_airolane_tax;
    public static int transportaion_large_cargo_airolane_price;
    public static int transportaion_large_cargo_airolane;

    public static int transportaion_hovercraft_income;
    public static int transportaion_hovercraft_tax;
    public static int transportaion_hovercraft_price;
    public static int transportaion_hovercraft;

    public static int transportaion_crude_income;
    public static int transportaion_crude_tax;
    public static int transportaion_crude_price;
    public static int transportaion_crude;

    public static int business_coffehouse;
    public static int business_clothes_shop;
    public static int business_bowling;
    public static int business_electronics_shop;
    public static int business_danceclub;
    public static int business_fast_food;
    public static int business_living_building;

    public static int business_fighter_jet;
    public static int business_espinoage_satellite;
    public static int business_communication_satellite;
    public static int business_balistic_missiles;

    public static int business_industry_robots;
    public static int business_KTZ9000;
    public static int business_ZTZ9600;

    public static int business_chef_resturants;
    public static int business_chocolatier_shop;
    public static int business_gyms;
    public static int business_crossfit_studio;
    public static int business_escape_room;
    public static int business_casino_hotels;
    public static int business_lottery_shops;

    /**
     * Never created in this class, so fillTransportaion does nothing until some other code assigns
     * a list here.
     */
    static ArrayList<BusinessItem> transportaion;
    /**
     * Stays false until the first fill that gets to its end, so the concession bonuses are folded
     * into the plane and ship incomes once rather than on every rebuild.
     */
    private static boolean isTransportationIncomeSet  = false;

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
}

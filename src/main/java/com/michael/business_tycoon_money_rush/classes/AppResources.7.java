package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.R;

// Static lookups that map business names to resource keys and drawable resource ids.
public class AppResources {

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
}

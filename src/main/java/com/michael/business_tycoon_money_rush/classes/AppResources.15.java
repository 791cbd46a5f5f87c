package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Process-wide static game state. Until they are assigned, the flags start false, the counts and
 * prices start 0, and the object references start null, so every calculation here reads whatever
 * was last stored.
 */
public class AppResources {


    /**
     * Concession ownership flags. Each one gates both the trend bonus and the taxes of its
     * business group.
     */
    public static boolean is_have_commerce_concession;
    public static boolean is_have_lesure_concession;
    public static boolean is_have_real_estate_concession;
    public static boolean is_have_war_concession;
    public static boolean is_have_space_concession;
    public static boolean is_have_robotics_concession;
    public static boolean is_have_nuclear_concession;
    public static boolean is_have_advances_war_concession;

    /**
     * Owned investments. Each one that is set adds a fixed amount in
     * calcuateInvestmentsMaintaince.
     */
    public static boolean investments_travlling_company;
    public static boolean investments_experiments_company;
    public static boolean investments_mining_company;
    public static boolean investments_nuclear_facility;
    public static boolean investments_robots_center;
    public static boolean investments_soccer_team;

    /**
     * Counts of security units. Only some of them are charged in calculateSecurityExpenses.
     */
    public static int SECURITY_ATTACK_DOGS;
    public static int SECURITY_BUSINESS_CAMERA;
    public static int SECURITY_BUSINESS_GUARD;
    public static int SECURITY_RESOURCES_CAMERA;
    public static int SECURITY_RESOURCES_GUARD;
    public static int SECURITY_TRANSPORTAION_CAMERA;
    public static int SECURITY_TRANSPORTAION_GUARD;

    /**
     * For each business: the number owned, the income per unit used for the trend bonus, and the
     * tax per unit used for outcome. Businesses with only a count are charged fixed per-unit costs
     * in calculateBusinessOutcome.
     */
    public static int business_KTZ9000;
    public static int business_KTZ9000_income;
    public static int business_KTZ9000_tax;
    public static int business_ZTZ9600;
    public static int business_ZTZ9600_income;
    public static int business_ZTZ9600_tax;
    public static int business_balistic_missiles;
    public static int business_balistic_missiles_income;
    public static int business_balistic_missiles_tax;
    public static int business_bowling;
    public static int business_bowling_income;
    public static int business_bowling_tax;
    public static int business_casino_hotels;
    public static int business_chef_resturants;
    public static int business_chocolatier_shop;
    public static int business_clothes_shop;
    public static int business_clothes_shop_income;
    public static int business_clothes_shop_tax;
    public static int business_coffehouse;
    public static int business_coffehouse_income;
    public static int business_coffehouse_tax;
    public static int business_communication_satellite;
    public static int business_communication_satellite_income;
    public static int business_communication_satellite_tax;
    public static int business_crossfit_studio;
    public static int business_danceclub;
    public static int business_danceclub_income;
    public static int business_danceclub_tax;
    public static int business_electronics_shop;
    public static int business_electronics_shop_income;
    public static int business_electronics_shop_tax;
    public static int business_escape_room;
    public static int business_espinoage_satellite;
    public static int business_espinoage_satellite_income;
    public static int business_espinoage_satellite_tax;
    public static int business_fast_food;
    public static int business_fast_food_income;
    public static int business_fast_food_tax;
    public static int business_fighter_jet;
    public static int business_fighter_jet_income;
    public static int business_fighter_jet_tax;
    public static int business_gyms;
    public static int business_industry_robots;
    public static int business_industry_robots_income;
    public static int business_industry_robots_tax;
    public static int business_living_building;
    public static int business_living_building_income;
    public static int business_living_building_tax;
    public static int business_lottery_shops;
    public static int business_movie_theatre;
    public static int business_movie_theatre_income;
    public static int business_movie_theatre_tax;
    public static int business_office_building;
    public static int business_office_building_income;
    public static int business_office_building_tax;
    public static int business_pool_hall;
    public static int business_pub;
    public static int business_pub_income;
    public static int business_pub_tax;
    public static int business_restaurant;
    public static int business_restaurant_income;
    public static int business_restaurant_tax;
    public static int business_robot_war;
    public static int business_robot_war_income;
    public static int business_robot_war_tax;
    public static int business_skyscraper;
    public static int business_skyscraper_income;
    public static int business_skyscraper_tax;
    public static int business_smart_bombs;
    public static int business_smart_bombs_income;
    public static int business_smart_bombs_tax;
    public static int business_spa_club;
    public static int business_sports_shop;
    public static int business_sports_shop_income;
    public static int business_sports_shop_tax;
    public static int business_supermarket;
    public static int business_supermarket_income;
    public static int business_supermarket_tax;
    public static int business_tank;
    public static int business_tank_income;
    public static int business_tank_tax;
    public static int business_theater;
    public static int business_wall;
    public static int business_wall_income;
    public static int business_wall_tax;
    public static int business_wineries;

    /**
     * Must be non-null whenever any concession flag is true, because the trend methods call its
     * getters after checking only the flag.
     */
    public static ConcessionsTrend concessionsTrend;
    public static int level;
    private static List<Loan> loans;
    /**
     * Startups grouped by a string key. Only the invested amounts are read here.
     */
    private static HashMap<String, ArrayList<StartUp>> starUps;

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
}

package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;

import java.util.ArrayList;

/**
 * Holds game state in static fields and rebuilds the business list from it. Everything here is
 * shared by every caller in the process.
 */
public class AppResources {

    /**
     * Compared with each unit's level_available in fillBusiness. At 0, only units whose
     * level_available is 0 or lower pass.
     */
    public static int level = 0;

    static ArrayList<BusinessItem> businesse;
    /**
     * This must be set before fillBusiness runs. If it is null, the first trend read throws, and
     * the catch leaves the list empty.
     */
    public static ConcessionsTrend concessionsTrend;
    // Concession trend bonuses are applied to the incomes only once
    private static boolean isBusinessIncomeSet;

    /**
     * Per-business counters passed into each BusinessItem. The concession businesses have counters
     * here but no matching price, income or tax fields.
     */
    public static int business_pub = 0;
    public static int business_coffehouse = 0;
    public static int business_restaurant = 0;
    public static int business_danceclub = 0;
    public static int business_movie_theatre = 0;
    public static int business_bowling = 0;

    public static int business_wall = 0;
    public static int business_clothes_shop = 0;
    public static int business_supermarket = 0;
    public static int business_fast_food = 0;
    public static int business_electronics_shop = 0;
    public static int business_sports_shop = 0;

    public static int business_chef_resturants = 0;
    public static int business_chocolatier_shop = 0;
    public static int business_wineries = 0;
    public static int business_gyms = 0;
    public static int business_crossfit_studio = 0;
    public static int business_spa_club = 0;

    public static int business_theater = 0;
    public static int business_pool_hall = 0;
    public static int business_escape_room = 0;
    public static int business_casino_hotels = 0;
    public static int business_lottery_shops = 0;
    public static int business_skyscraper = 0;

    public static int business_living_building = 0;
    public static int business_office_building = 0;
    public static int business_tank = 0;
    public static int business_fighter_jet = 0;
    public static int business_espinoage_satellite = 0;
    public static int business_communication_satellite = 0;

    public static int business_robot_war = 0;
    public static int business_industry_robots = 0;
    public static int business_balistic_missiles = 0;
    public static int business_smart_bombs = 0;
    public static int business_KTZ9000 = 0;
    public static int business_ZTZ9600 = 0;

    /**
     * The price, income and tax fields have no initializer, so they stay 0 until assigned. The
     * concession businesses are absent from these blocks because fillBusiness uses literals for
     * them.
     */
    public static int business_pub_price;
    public static int business_coffehouse_price;
    public static int business_restaurant_price;
    public static int business_danceclub_price;
    public static int business_movie_theatre_price;
    public static int business_bowling_price;

    public static int business_wall_price;
    public static int business_clothes_shop_price;
    public static int business_supermarket_price;
    public static int business_fast_food_price;
    public static int business_electronics_price;
    public static int business_sports_price;

    public static int business_skyscraper_price;

    public static int business_living_building_price;
    public static int business_office_building_price;
    public static int business_tank_price;
    public static int business_fighter_jet_price;
    public static int business_espinoage_satellite_price;
    public static int business_communication_satellite_price;

    public static int business_robot_war_price;
    public static int business_industry_robots_price;
    public static int business_balistic_missiles_price;
    public static int business_smart_bombs_price;
    public static int business_KTZ9000_price;
    public static int business_ZTZ9600_price;

    /**
     * The trend bonus is added into these income fields in place. After the first full
     * fillBusiness pass they hold the raised values, not the base values.
     */
    public static int business_pub_income;
    public static int business_coffehouse_income;
    public static int business_restaurant_income;
    public static int business_danceclub_income;
    public static int business_movie_theatre_income;
    public static int business_bowling_income;


    public static int business_wall_income;
    public static int business_clothes_shop_income;
    public static int business_supermarket_income;
    public static int business_fast_food_income;
    public static int business_electronics_shop_income;
    public static int business_sports_shop_income;

    public static int business_skyscraper_income;

    public static int business_living_building_income;
    public static int business_office_building_income;
    public static int business_tank_income;
    public static int business_fighter_jet_income;
    public static int business_espinoage_satellite_income;
    public static int business_communication_satellite_income;

    public static int business_robot_war_income;
    public static int business_industry_robots_income;
    public static int business_balistic_missiles_income;
    public static int business_smart_bombs_income;
    public static int business_KTZ9000_income;
    public static int business_ZTZ9600_income;

    public static int business_pub_tax;
    public static int business_coffehouse_tax;
    public static int business_restaurant_tax;
    public static int business_danceclub_tax;
    public static int business_movie_theatre_tax;
    public static int business_bowling_tax;


    public static int business_wall_tax;
    public static int business_clothes_shop_tax;
    public static int business_supermarket_tax;
    public static int business_fast_food_tax;
    public static int business_electronics_shop_tax;
    public static int business_sports_shop_tax;

    public static int business_skyscraper_tax;

    public static int business_living_building_tax;
    public static int business_office_building_tax;
    public static int business_tank_tax;
    public static int business_fighter_jet_tax;
    public static int business_espinoage_satellite_tax;
    public static int business_communication_satellite_tax;

    public static int business_robot_war_tax;
    public static int business_balistic_missiles_tax;
    public static int business_smart_bombs_tax;
    public static int business_industry_robots_tax;
    public static int business_KTZ9000_tax;
    public static int business_ZTZ9600_tax;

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

}

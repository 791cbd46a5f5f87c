package com.michael.business_tycoon_money_rush.classes;
import android.content.SharedPreferences;
import android.util.Log;
import com.michael.business_tycoon_money_rush.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Static game state and lookup tables. Most lookups map a numeric type code to a label, drawable
 * or cost, and fall back to a default (0, "" or a fixed drawable) when the code is not listed.
 */
public class AppResources {

    public static String TAG = "NBT";
    /**
     * Preference key under which generateUniqueId stores the token it creates.
     */
    public static String TOKEN_KEY = "uni_tok";
    /**
     * checkStartUpsWins writes through this field directly, so it must be assigned before that
     * method runs or the first win throws a NullPointerException.
     */
    static SharedPreferences sharedPreferences;

    /**
     * Concession ownership flags, all false until set elsewhere. isHaveConcessionByName and
     * getPlayerConcessionsNum read exactly these eleven fields.
     */
    public static boolean is_have_lesure_concession = false;
    public static boolean is_have_ground_lines_concession = false;
    public static boolean is_have_commerce_concession = false;
    public static boolean is_have_air_transportaion_concession = false;
    public static boolean is_have_sea_concession = false;
    public static boolean is_have_real_estate_concession = false;
    public static boolean is_have_war_concession = false;
    public static boolean is_have_space_concession = false;
    public static boolean is_have_robotics_concession = false;
    public static boolean is_have_nuclear_concession = false;
    public static boolean is_have_advances_war_concession = false;

    /**
     * Investment levels, indexed by type code through getInvestmentLevelByType. Being ints, they
     * read as 0 until assigned.
     */
    public static int investments_travlling_company_leve;
    public static int investments_mining_company_level;
    public static int investments_soccer_team_leve;
    public static int investments_experiments_company_leve;
    public static int investments_robots_center_leve;
    public static int investments_nuclear_facility_leve;
    public static int investments_medical_center_leve;
    public static int investments_space_center_leve;
    public static int investments_stock_market_leve;

    /**
     * Running total of all startup winnings. It is written back to the "startups_earned"
     * preference after every single win.
     */
    public static long startups_earned = 0;

    /**
     * Startups grouped under a string key. Each StartUp id is matched against the 0..139 pool in
     * checkStartUpsWins. While this is null, no startup can win.
     */
    private static HashMap<String, ArrayList<StartUp>> starUps;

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
}

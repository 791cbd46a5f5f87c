package com.michael.business_tycoon_money_rush.classes;

import android.content.SharedPreferences;
import com.michael.business_tycoon_money_rush.R;
import java.util.ArrayList;
import java.util.Date;

/**
 * Static holder for the game state shared across the app: the current level, the package
 * multiplier, the company lists and the package catalogue. Every member is static, so all callers
 * see and change the same values.
 */
public class AppResources {

    /**
     * This must be assigned before UpdateActions runs, because that method reads it with no null
     * check.
     */
    static SharedPreferences sharedPreferences;

    /**
     * The level-based lookups below cover levels 1 to 15. Any other value gives an empty string or
     * an object with nothing set.
     */
    public static int level;
    /**
     * The check in fill_packges compares this double with == 1, so only an exact 1.0 selects the
     * fixed catalogue. Any other value, even 1.0000001, selects the scaled one.
     */
    public static double inAppMultiplyer = 1;   // multiplies the gold coins rewards of the packages
    public static ArrayList<WorldCompany> world_companies;
    public static ArrayList<WorldCompany> same_level_companies;
    public static ArrayList<Package> packeges;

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
}

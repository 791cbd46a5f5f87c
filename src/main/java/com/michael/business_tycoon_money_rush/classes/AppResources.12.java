package com.michael.business_tycoon_money_rush.classes;
import android.content.SharedPreferences;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.managers.SubsidiariesUsageManager;
import java.util.ArrayList;

/**
 * Static cache of game state mirrored in SharedPreferences. The setValueToShredPrefrences
 * overloads write a value to preferences and, for known keys, to the matching field, so code can
 * read the fields without preference lookups. Fields with no branch in these setters, such as
 * offensive_rank and the *_leve levels, are never written by these methods.
 */
public class AppResources {

    /**
     * Fetched on the first write through getSPFileType and reused afterwards.
     */
    static SharedPreferences sharedPreferences;
    public static boolean is_first_time;
    public static boolean is_company_chosen = false;
    public static boolean is_company_name_chosen;
    public static boolean is_one_signal_id_set;
    public static boolean payer;
    public static boolean show_adds;
    public static boolean is_eligible_to_stocks_market;

    public static boolean is_play_sound;
    public static boolean is_video_tutorials_prompted;
    public static boolean is_prestige_site_help_shown;
    public static boolean is_prestige_main_screen_help_shown;
    public static boolean is_pass_time_dialog_shown;
    public static boolean is_out_of_actions_dialog_shown;
    public static boolean is_referral_prompted;
    public static boolean is_alliance_dialog_prompted;
    public static boolean is_issue_stocks_explenation_shown;

    public static boolean is_army_intro_show;
    public static boolean is_concession_help_shown;
    public static boolean is_army_help_shown;
    public static boolean is_chat_help_shown;
    public static boolean is_chat_tip_shown;

    public static boolean is_investments_help_shown;
    public static boolean is_refferal_help_shown;
    public static boolean is_world_map_clicked = false;
    public static boolean is_free_offers_prom;

    public static boolean is_rate_me_prompted = false;

    /**
     * Cached by the long setter under the same name; the unit is whatever callers pass.
     */
    public static long last_app_entrance_time;
    public static long last_interstatial_display;

    public static boolean is_logeed_in;
    public static boolean is_registered;
    public static boolean is_chat_prompted;

    public static boolean is_have_ground_lines_concession;
    public static boolean is_have_lesure_concession;
    public static boolean is_have_commerce_concession;
    public static boolean is_have_air_transportaion_concession;
    public static boolean is_have_sea_concession;
    public static boolean is_have_real_estate_concession;
    public static boolean is_have_war_concession;
    public static boolean is_have_space_concession;
    public static boolean is_have_robotics_concession;
    public static boolean is_have_nuclear_concession;
    public static boolean is_have_advances_war_concession;
    public static boolean is_daily_bounus_given_first_time;

    public static boolean investments_mining_company;
    public static boolean investments_travlling_company;
    public static boolean investments_soccer_team;
    public static boolean investments_experiments_company;
    public static boolean investments_robots_center;
    public static boolean investments_nuclear_facility;
    public static boolean investments_medical_center;
    public static boolean investments_space_center;
    public static boolean investments_brockrage_company;

    public static int investments_mining_company_level;
    public static int investments_travlling_company_leve;
    public static int investments_soccer_team_leve;
    public static int investments_experiments_company_leve;
    public static int investments_robots_center_leve;
    public static int investments_nuclear_facility_leve;
    public static int investments_medical_center_leve;
    public static int investments_space_center_leve;
    public static int investments_stock_market_leve;

    public static boolean is_bought_attack_dogs;
    public static boolean is_bought_concept_hotel;
    public static boolean is_bought_directories_airplane;
    public static boolean is_bought_elite_soldiers;
    public static boolean is_bought_ferris_ship;
    public static boolean is_bought_melee_robot;
    public static boolean is_bought_nuclear_bomb;
    public static boolean is_bought_space_travelling_shuttle;
    public static boolean is_bought_special_thives;
    public static boolean is_bought_submarine;
    public static boolean is_bought_super_tank;
    public static boolean is_bought_navy_seal;
    public static boolean is_bought_concept_tank;
    public static boolean is_bought_stealth_airplane;
    public static boolean is_bought_mlrs;
    public static boolean is_bought_avenger;

    public static long two_days_before_share_price;
    public static long three_days_before_share_price;
    public static long one_days_before_share_price;
    public static long today_share_price;
    public static long stock_price;
    public static long shares_amount;
    public static long shares_amount_outstanding;
    public static long prestige_points;
    public static long daily_change_in_percent;
    public static long sum_shares_sold;
    public static long sum_shares_buy;
    public static long LAST_TIME_STOCKS_UPDATED;
    public static boolean can_enter_stock_market;
    /**
     * Written through the double setter as raw bits; the long setter also assigns these fields,
     * widening its argument.
     */
    public static double company_latitude;
    public static double company_longtitude;
    static long LAST_RESOURCES_UPDATE;
    static long LAST_UPDATES_FROM_SERVER;
    public static int offensive_rank;
    /**
     * Held as int although stored as long; see the cast in the long setter.
     */
    public static int actions;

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
     * Cached by the long setter under the key "APP_FIRST_ENTRENCE_TIME".
     */
    public static long APP_FIRST_ENTRENCE_TIME;

    static ArrayList<InvestmentItem> Investments;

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

}

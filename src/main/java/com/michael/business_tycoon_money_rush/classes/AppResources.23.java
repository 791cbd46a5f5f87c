package com.michael.business_tycoon_money_rush.classes;

import android.content.SharedPreferences;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.screens.StartUpActivity;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AppResources {

    public static ConcessionsTrend concessionsTrend;
    private static List<Loan> loans;
    private static HashMap<String, ArrayList<StartUp>> starUps;
    public static int stock_market_min_net_worth_requirement = 30000000;//30M
    public static int level;
    public static long stock_price;
    public static long shares_amount;
    public static int stock_market_issue_level;
    static SharedPreferences sharedPreferences;

    public static long getSharePrice(){
        return stock_price;
    }

    /**
     * Both values are long, so the product is computed in 64 bits.
     */
    public static long calcualteSharesvalue(){
        return stock_price * shares_amount;
    }

    public static int getStockMarketIssueLevel(){
        return stock_market_issue_level;
    }

    /**
     * Names not listed have no minimum and return 0.
     */
    public static long getMinInvestMoney(String name){
        if(name.equals("Kennedy space center"))
            return 50000000;
        else if(name.equals("Shouldice hospital"))
            return 50000000;
        return 0;
    }

    /**
     * Integer division gives one point per whole 50M. For example, 120,000,000 gives 2, and
     * anything below 50M gives 0. Names not listed always give 0.
     */
    public static long getPrestigePoints(long money, String name){
        if(name.equals("Kennedy space center"))
            return  money/50000000;
        else if(name.equals("Shouldice hospital"))
            return  money/50000000;
        return 0;
    }
    /**
     * Writes to preferences first and then to the in-memory trend object. fillBusiness and
     * fillTransportaion run last so they see the new values. Both sharedPreferences and
     * concessionsTrend must already be set.
     */
    public static void setConcessionsTrends(int commrece, int leisure, int air_transportation, int sea_transportation, int real_estate, int war, int space_con, int robotics, int nuclear, int advanced_war){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("commerce_t",commrece);
        editor.putInt("leisure_t",leisure);
        editor.putInt("air_transportation_t",air_transportation);
        editor.putInt("sea_transportation_t",sea_transportation);
        editor.putInt("real_estate_t",real_estate);
        editor.putInt("war_t",war);
        editor.putInt("space_con_t",space_con);
        editor.putInt("robotics_t",robotics);
        editor.putInt("nuclear_t",nuclear);
        editor.putInt("advanced_war_t",advanced_war);
        editor.apply();
        concessionsTrend.setCommerce(commrece);
        concessionsTrend.setLeisure(leisure);
        concessionsTrend.setAir_transportation(air_transportation);
        concessionsTrend.setSea_transportation(sea_transportation);
        concessionsTrend.setReal_estate(real_estate);
        concessionsTrend.setWar(war);
        concessionsTrend.setSpace_con(space_con);
        concessionsTrend.setRobotics(robotics);
        concessionsTrend.setNuclear(nuclear);
        concessionsTrend.setAdvanced_war(advanced_war);
        fillBusiness();
        fillTransportaion();
    }

    /**
     * Returns milliseconds until the next action refill, which is the stored raise time plus 30
     * minutes, minus now. For example, a raise time stored 10 minutes ago gives 1,800,000 -
     * 600,000 = 1,200,000 ms. A zero or negative result means the refill is already due. If the
     * key was never written, the -99 default makes the result hugely negative.
     */
    public static long getNextActionsRefillTime(){
        Date currentDate = new Date(System.currentTimeMillis());
        long due_time = currentDate.getTime();
        // next raise time plus half an hour, minus now
        return (sharedPreferences.getLong("next_time_for_action_raise", -99L) + 1800000L) - (due_time);
    }

    /**
     * Any unmatched name falls back to the airplane drawable.
     */
    public static int getAssetDrawableByName(String asset_name){
        if(asset_name.equals("Luxury Airplane"))
            return R.drawable.directors_air_plane_200_100;
        else if(asset_name.equals("Ferris Ship"))
            return R.drawable.research_leisure_fairies;
        else if(asset_name.equals("Melee Robot"))
            return R.drawable.melee_combat_robot_200_100;
        else if(asset_name.equals("Nuclear Bomb"))
            return R.drawable.nuclear_bomb_140_70;
        else if(asset_name.equals("Travelling Shuttle"))
            return R.drawable.space_shuttle_200_100;
        else if(asset_name.equals("Submarine"))
            return R.drawable.research_submarine;
        else if(asset_name.equals("Super Tank"))
            return R.drawable.super_tank_140_70;

        return R.drawable.directors_air_plane_200_100;
    }

    /**
     * Creates the preferences object on first use. Other methods read the field directly, so they
     * only work once this or another path has set it.
     */
    public static SharedPreferences getSharedPrefs(){
        if(sharedPreferences == null)
            sharedPreferences = getSPFileType();
        return sharedPreferences;
    }

    /**
     * The net worth must be strictly above 30M and the level at least 5. The flag is only ever set
     * to true here, never cleared.
     */
    public static void ChcekStockMarketElgible(){
        if(calculateNetWorth() > stock_market_min_net_worth_requirement && level >= 5){
            setValueToShredPrefrences("is_eligible_to_stocks_market", true);
        }
    }

    /**
     * Sets up a fresh listing: 200,000 shares held and 1,000,000 outstanding. Buy and sell totals
     * and the three earlier-day prices go to 0, and only today's slot holds the issue price. The
     * local stock_price hides the static field, so AppResources.stock_price is left unchanged.
     */
    public static void performStockIsuue(){
        long stock_price =  calculateSharePrice();
        setValueToShredPrefrences("stock_price", stock_price);
        setValueToShredPrefrences("shares_amount", 200000L);//200K shares
        setValueToShredPrefrences("shares_amount_outstanding", 1000000L);//1M shares
        setValueToShredPrefrences("sum_shares_buy", 0L);
        setValueToShredPrefrences("sum_shares_sold", 0L);

        setValueToShredPrefrences("three_days_before_share_price", 0L);
        setValueToShredPrefrences("two_days_before_share_price", 0L);
        setValueToShredPrefrences("one_days_before_share_price", 0L);
        setValueToShredPrefrences("today_share_price", stock_price);
        setValueToShredPrefrences("can_enter_stock_market", true);
    }

    /**
     * All three old prices are read before any write, because each write replaces a value that the
     * next slot still needs. The history moves back one day: today goes to one day before, and so
     * on. The old three-days-before price is dropped. The static stock_price field is not touched
     * here.
     */
    public static void setNewStockPriceSP(long new_price){
        long today_price = sharedPreferences.getLong("today_share_price", 0L);
        long one_day_before_p = sharedPreferences.getLong("one_days_before_share_price", 0L);
        long two_day_before_p = sharedPreferences.getLong("two_days_before_share_price", 0L);
        setValueToShredPrefrences("stock_price", new_price);
        setValueToShredPrefrences("today_share_price", new_price);
        setValueToShredPrefrences("one_days_before_share_price", today_price);
        setValueToShredPrefrences("two_days_before_share_price", one_day_before_p);
        setValueToShredPrefrences("three_days_before_share_price", two_day_before_p);
        setValueToShredPrefrences("LAST_TIME_STOCKS_UPDATED", System.currentTimeMillis());
    }

    /**
     * An unknown site gives "".
     */
    public static String getResourceNameBySerachSite(String site_name){
        if(site_name.equals("Dead Sea"))
            return "salt";
        else if(site_name.equals("Orinoco Belt"))
            return "oil";
        else if(site_name.equals("Escondida Mine"))
            return "iron aluminum and copper";
        else if(site_name.equals("Grasberg mine"))
            return "silver and gold";
        else if(site_name.equals("Orapa"))
            return "diamonds and gems";
        return "";
    }
    /*------------    handle loans logic ---------------------------*/
    public static void updateLoanData(int loan_num, long remMoney, int actions_num){
        Loan loan = getLoanBySiteNum(loan_num);
        loan.setRemainingSum(remMoney);
        loan.setActionsToReturn((long) actions_num);
        loan.setReturnPerAction(((int) remMoney)/actions_num);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(loan_num == 24){
            editor.putLong("24loan_sum_key", remMoney);
            editor.putLong("24rem_loan_key", remMoney);
            editor.putLong("24rem_actions_key", actions_num);
            editor.apply();
        } else if(loan_num == 25){
            editor.putLong("25loan_sum_key", remMoney);
            editor.putLong("25rem_loan_key", remMoney);
            editor.putLong("25rem_actions_key", actions_num);
            editor.apply();
        } else if(loan_num == 26){
            editor.putLong("26loan_sum_key", remMoney);
            editor.putLong("26rem_loan_key", remMoney);
            editor.putLong("26rem_actions_key", actions_num);
            editor.apply();
        } else if(loan_num == 27){
            editor.putLong("27loan_sum_key", remMoney);
            editor.putLong("27rem_loan_key", remMoney);
            editor.putLong("27rem_actions_key", actions_num);
            editor.apply();
        } else if(loan_num == 28){
            editor.putLong("28loan_sum_key", remMoney);
            editor.putLong("28rem_loan_key", remMoney);
            editor.putLong("28rem_actions_key", actions_num);
            editor.apply();
        }
    }

    /**
     * Returns 0 when the loans list has not been created.
     */
    public static long getTotalLoans(){
        long sum = 0;
        if(loans != null) {
            for (Loan loan : loans) {
                sum += loan.getRemainingSum();
            }
        }
        return sum;
    }

    /**
     * Adds up the per-action repayment of every loan, and returns 0 when there are no loans.
     */
    public static long getLoansCostPerAction(){
        long sum = 0;
        if(loans != null) {
            for (Loan loan : loans) {
                sum += loan.getReturnPerAction();
            }
        }
        return sum;
    }

    /**
     * Builds seven startups per country code, and index keeps counting across countries instead of
     * restarting. With 19 codes this gives indexes 0 to 132, so "us" gets 0 to 6 and "ar" gets 7
     * to 13. The stored amounts are read from keys such as "us_ht_st_in" and "us_ht_st_ea", and a
     * missing key gives 0. Although this is an instance method, it replaces the static map.
     */
    private void fillStartUps(){
        starUps = new HashMap<>();
        List<String> countriesCodes = getCountriesCodes();
        int index = 0;
        for(int i = 0; i < countriesCodes.size(); i++) {
            StartUp startUp;
            ArrayList<StartUp> startUps = new ArrayList<>();
            startUp = new StartUp("High Tech startup", StartUpActivity.TECH_TYPE,
                        sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("High Tech startup") + "_st_in", 0L),
                        sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("High Tech startup") + "_st_ea", 0L),
                        StartUpActivity.TECH_TYPE_IMAGE_ID, "invest in high tech firm", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.hight_tech_startup),
                    MyApplication.getAppContext().getResources().getString(R.string.hight_tech_startup_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Retail startup", StartUpActivity.RETAIL_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Retail startup") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Retail startup") + "_st_ea", 0L),
                    StartUpActivity.RETAIL_TYPE_IMAGE_ID, "invest in retail startUp", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.retail_startup),
                    MyApplication.getAppContext().getResources().getString(R.string.retail_startup_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Cyber technology", StartUpActivity.CYBER_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Cyber technology") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Cyber technology") + "_st_ea", 0L),
                    StartUpActivity.CYBER_TYPE_IMAGE_ID, "invest in Cyber warfare company", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.cyber_technology),
                    MyApplication.getAppContext().getResources().getString(R.string.cyber_technology_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Robotic", StartUpActivity.ROBOTIC_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Robotic") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Robotic") + "_st_ea", 0L),
                    StartUpActivity.ROBOTIC_TYPE_IMAGE_ID, "invest in robots research", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.robotic),
                    MyApplication.getAppContext().getResources().getString(R.string.robotics_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Space", StartUpActivity.SPACE_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Space") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Space") + "_st_ea", 0L),
                    StartUpActivity.SPACE_TYPE_IMAGE_ID, "invest in Space venture", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.space),
                    MyApplication.getAppContext().getResources().getString(R.string.space_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Environment", StartUpActivity.ENVIRONMENT_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Environment") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Environment") + "_st_ea", 0L),
                    StartUpActivity.ENVIRONMENT_TYPE_IMAGE_ID, "invest in environment study", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.environment),
                    MyApplication.getAppContext().getResources().getString(R.string.environment_desc));
            startUps.add(startUp);
            index++;
            startUp = new StartUp("Health", StartUpActivity.HEALTH_TYPE,
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Health") + "_st_in", 0L),
                    sharedPreferences.getLong(countriesCodes.get(i) + "_" + AppResources.getStartUpFieldKey("Health") + "_st_ea", 0L),
                    StartUpActivity.HEALTH_TYPE_IMAGE_ID, "invest in new cures startup", countriesCodes.get(i), index, MyApplication.getAppContext().getResources().getString(R.string.health),
                    MyApplication.getAppContext().getResources().getString(R.string.health_desc));
            startUps.add(startUp);
            index++;
            starUps.put(countriesCodes.get(i), startUps);
        }
    }

    /**
     * These short keys form part of saved preference keys, so renaming one makes values that were
     * already saved unreachable. An unknown name gives "", which would produce keys like
     * "us__st_in".
     */
    public static String getStartUpFieldKey(String fullStartUpName) {
        if(fullStartUpName.equals("High Tech startup"))
                return "ht";
        else if(fullStartUpName.equals("Retail startup"))
            return "re";
        else if(fullStartUpName.equals("Cyber technology"))
            return "ct";
        else if(fullStartUpName.equals("Robotic"))
            return "ro";
        else if(fullStartUpName.equals("Space"))
            return "dp";
        else if(fullStartUpName.equals("Environment"))
            return "en";
        else if(fullStartUpName.equals("Health"))
            return "he";

        return "";
    }

    /**
     * The order of this list decides each startup's index in fillStartUps. Reordering or inserting
     * codes moves the indexes of every country after the change.
     */
    private List<String> getCountriesCodes(){
        List<String> list = new ArrayList<>();
        list.add("us");list.add("ar");list.add("au");list.add("br");list.add("ch");list.add("ca");list.add("fr");list.add("ge");
        list.add("in");list.add("id");list.add("it");list.add("jp");list.add("ko");list.add("me");list.add("ru");list.add("za");
        list.add("sa");list.add("tu");list.add("uk");
        return list;
    }

    /**
     * This is the reverse of getCountryCode and uses the same "za"/"sa" pairing. An unknown code
     * gives "".
     */
    private static String getCountryByCode(String code){
        if(code.equals("us"))
            return "United States";
        else if(code.equals("ar"))
            return "Argentina";
        else if(code.equals("au"))
            return "AUSTRALIA";
        else if(code.equals("br"))
            return "Brazil";
        else if(code.equals("ch"))
            return "China";
        else if(code.equals("ca"))
            return "Canada";
        else if(code.equals("fr"))
            return "France";
        else if(code.equals("ge"))
            return "Germany";
        else if(code.equals("in"))
            return "India";
        else if(code.equals("id"))
            return "Indonesia";
        else if(code.equals("it"))
            return "Italy";
        else if(code.equals("jp"))
            return "Japan";
        else if(code.equals("ko"))
            return "Korea";
        else if(code.equals("me"))
            return "Mexico";
        else if(code.equals("ru"))
            return "Russia";
        else if(code.equals("za"))
            return "Saudi Arabia";
        else if(code.equals("sa"))
            return "South Africa";
        else if(code.equals("tu"))
            return "Turkey";
        else if(code.equals("uk"))
            return "United Kingdom";

        return "";
    }

    /**
     * Returns an empty list only before the map has been filled. An unknown country still gets the
     * "us" list, because getCountryCode falls back to "us".
     */
    public static ArrayList<StartUp> getStartups(String country){
        if(starUps != null) {
            return starUps.get(getCountryCode(country));
        }
        else
            return new ArrayList<>();
    }

    /**
     * Matching is exact and case-sensitive: "USA" is the only short form, and every other name is
     * upper case. Any name that doesn't match falls back to "us". The pairing of "za" and "sa"
     * must stay the same as in getCountryByCode and in the saved keys.
     */
    public static String getCountryCode(String country){
        if(country.equals("USA"))
            return "us";
        else if(country.equals("ARGENTINA"))
            return "ar";
        else if(country.equals("AUSTRALIA"))
            return "au";
        else if(country.equals("BRAZIL"))
            return "br";
        else if(country.equals("CHINA"))
            return "ch";
        else if(country.equals("CANADA"))
            return "ca";
        else if(country.equals("FRANCE"))
            return "fr";
        else if(country.equals("GERMANY"))
            return "ge";
        else if(country.equals("INDIA"))
            return "in";
        else if(country.equals("INDONESIA"))
            return "id";
        else if(country.equals("ITALY"))
            return "it";
        else if(country.equals("JAPAN"))
            return "jp";
        else if(country.equals("KOREA"))
            return "ko";
        else if(country.equals("MEXICO"))
            return "me";
        else if(country.equals("RUSSIA"))
            return "ru";
        else if(country.equals("SAUDI ARABIA"))
            return "za";
        else if(country.equals("SOUTH AFRICA"))
            return "sa";
        else if(country.equals("TURKEY"))
            return "tu";
        else if(country.equals("UNITED KINGDOM"))
            return "uk";

        return "us";
    }
}

package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.managers.PropertiesManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;
import com.michael.business_tycoon_money_rush.screens.StockMarketMain;
import java.util.ArrayList;

public class AppResources {

    static ArrayList<ConcessionItem> Concessions;
    /**
     * This counter controls which onboarding tips fill_news() adds.
     */
    public static int app_entrance_counter;
    static ArrayList<AttackUnit> attack_list;
    /**
     * Each flag adds one extra item at the end of the news list while it is set.
     */
    public static boolean is_attacked, is_have_new_messages, is_resources_prices_updated;
    public static int level;
    static ArrayList<NewsItem> news;
    /**
     * These items are shown only once app_entrance_counter is above 5.
     */
    public static ArrayList<NewsItem> news_from_server;

    /**
     * Matching is exact and case-sensitive, and a null name throws. Unknown names fall back to the
     * Gems image.
     */
    public static int getResourceImage(String resource_name) {
        if (resource_name.equals("Salt"))
            return R.drawable.resources_salt;
        if (resource_name.equals("Iron"))
            return R.drawable.resources_iron;
        if (resource_name.equals("Aluminum"))
            return R.drawable.resources_aluminium;
        if (resource_name.equals("Copper"))
            return R.drawable.resources_copper;
        if (resource_name.equals("Silver"))
            return R.drawable.resources_silver;
        if (resource_name.equals("Oil"))
            return R.drawable.resources_oil;
        if (resource_name.equals("Gold"))
            return R.drawable.resources_gold;
        if (resource_name.equals("Diamonds"))
            return R.drawable.resources_diamonds;
        if (resource_name.equals("Gems"))
            return R.drawable.resources_gems;
        if (resource_name.equals("Platinum"))
            return R.drawable.resource_platinum;
        if (resource_name.equals("Palladium"))
            return R.drawable.resource_palladium;
        if (resource_name.equals("Iridium"))
            return R.drawable.resource_iridium;

        return R.drawable.resources_gems;
    }

    /**
     * These keys must match the resource names used elsewhere exactly. Unknown names give an empty
     * key.
     */
    public static String getKeyByResourceName(String resource_name) {
        if (resource_name.equals("Salt"))
            return "resource_salt";
        if (resource_name.equals("Iron"))
            return "resource_iron";
        if (resource_name.equals("Aluminum"))
            return "resource_aluminum";
        if (resource_name.equals("Copper"))
            return "resource_copper";
        if (resource_name.equals("Silver"))
            return "resource_silver";
        if (resource_name.equals("Oil"))
            return "resource_oil";
        if (resource_name.equals("Gold"))
            return "resource_gold";
        if (resource_name.equals("Diamonds"))
            return "resource_diamonds";
        if (resource_name.equals("Gems"))
            return "resource_gems";
        if (resource_name.equals("Platinum"))
            return "resource_platinum";
        if (resource_name.equals("Palladium"))
            return "resource_palladium";
        if (resource_name.equals("Iridium"))
            return "resource_iridium";

        return "";
    }

    /**
     * The category spellings must match the strings passed to NewsItem exactly. Secretery and any
     * unknown category both use the assistant icon.
     */
    public static int getNewsIcon(String News_name) {
        if (News_name.equals("Economy news"))
            return R.drawable.economynews;
        if (News_name.equals("Attack news"))
            return R.drawable.attacknews;
        if (News_name.equals("Internal effeirs"))
            return R.drawable.internal_effairs;
        if (News_name.equals("Secretery"))
            return R.drawable.assistant;

        return R.drawable.assistant;
    }

    /**
     * Every known category maps to the assistant image. Only an unrecognised name gets the economy
     * image.
     */
    public static int getNewsAssistant(String News_name) {
        if (News_name.equals("Economy news"))
            return R.drawable.assistant;
        if (News_name.equals("Attack news"))
            return R.drawable.assistant;
        if (News_name.equals("Internal effeirs"))
            return R.drawable.assistant;
        if (News_name.equals("Secretery"))
            return R.drawable.assistant;

        return R.drawable.economy;
    }

    public static void fill_news() {

        try {
            // When news is null nothing is built and the method returns quietly.
            if (news != null) {

                // The list is rebuilt from scratch on every call. If anything below throws, the
                // list keeps only the items added before the failure.
                news.clear();


                // Server news is copied first, so it sits above every tip, but only from the sixth
                // entrance on (counter above 5) and only when the list is non-empty.
                if (app_entrance_counter > 5 && news_from_server != null && news_from_server.size() > 0) {

                    for (int i = 0; i < news_from_server.size(); i++) {
                        news.add(news_from_server.get(i));
                    }
                }

                // The tip windows overlap, so one entrance can show several sets. At counter 3 the
                // welcome, company-details and levelling tips all appear. At counter 6 the server
                // news, levelling, security, world-sites and communication items appear. At
                // counter 0 no tip is added.
                if (app_entrance_counter > 0 && app_entrance_counter < 4) {
                    news.add(new NewsItem(0, "Secretery", "Welcome boss!", "Welcome boss!", "", "As a young entrepreneur your overall assets includes 10 taxis + trains, travelling company + mining company and one brilliant secretary :)", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                    news.add(new NewsItem(1, "Secretery", "Start making money!", "Start making money!", "", "Start making money by buying some transportation or business: go to \"Actions\" tab -> \"transportation\" or \"Business\".\n Pass time when your liquid cash turns low to generate revenues", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                    news.add(new NewsItem(2, "Secretery", "World Map", "World Of Tycoons world map!", "", "Click on your company building to switch to Business Tycoon world map!", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                }

                if (app_entrance_counter > 1 && app_entrance_counter < 5) {
                    news.add(new NewsItem(3, "Secretery", "Company details", "Company details", "", "You can watch your company details using the device options button -> \"My company details\". Notice that \"company id\" is your unique company identifier and \"referral code\" is used in case someone referred you to the game", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                    news.add(new NewsItem(3, "Secretery", "Offline earnings", "Offline earnings", "", "When offline your company continue generating income but on slower pace", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                }

                if (app_entrance_counter > 2 && app_entrance_counter < 6) {
                    news.add(new NewsItem(4, "Secretery", "Levelling up!", "Levelling up!", "", "You should always inspire to level up, as new concessions, investments world sites and more will be revealed to you. You can check next level requirements by pressing the device options button -> \"Next level requirements\".", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                }

                if (app_entrance_counter > 3 && app_entrance_counter < 8) {
                    news.add(new NewsItem(5, "Secretery", "Security and attacks!", "Security and attacks!", "", "You can try to initiate attacks on other companies (Foreign tab) for example try to steal money or destroy assets. Successful Attacks can be extremely rewarding, but make sure your assets are secured by buying security or you risk of severe damages!", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                }

                if (app_entrance_counter > 4 && app_entrance_counter < 9) {
                    news.add(new NewsItem(6, "Secretery", "World sites", "World sites", "", "After making an investment you can perform diffrent operations on the world sites like mining for resources, making army experiments playing soccer matches and more. world sites are a very good way to make big money fast.", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                    news.add(new NewsItem(2, "Secretery", "Offline earnings", "Earnings while offline", "", "While offline your company will earn money but at slower pace than while online. Notice you can upgrade your earnings by researching Co CEO", Utills.getTimeDate(System.currentTimeMillis(), "date time")));
                }

                if (app_entrance_counter > 5 && app_entrance_counter < 10) {
                    news.add(new NewsItem(7, "Secretery", "Communication", "Communication", "", "Using the \"Communication\" screen you can communicate with other companies. send messages to  other companies by specifying their company id. this is the place to make connections.", Utills.getTimeDate(System.currentTimeMillis(), "date time")));

                }


                // The save-progress reminder needs the counter above 8 and a stored signed_email
                // equal to an empty string.
                if (app_entrance_counter > 8 && getSharedPrefs().getString("signed_email", "").equals("")) {
                    news.add(new NewsItem(8, "Secretery", "Save game progress", "Save game progress", "", "Save your game progress using Google sign in. Sign in via the options -> settings screen", Utills.getTimeDate(System.currentTimeMillis(), "date time")));

                }

                // The stock-exchange hint shows from the stock market level on, until the stored
                // daily_trade_compl count is above zero.
                if (level >= StockMarketMain.LEVEL_FOR_STOCKS_MARKET_TRADE && getSharedPrefs().getInt("daily_trade_compl", 0) <= 0) {
                    news.add(new NewsItem(8, "Secretery", MyApplication.getAppContext().getResources().getString(R.string.wall_street_stock_exchange), MyApplication.getAppContext().getResources().getString(R.string.visit_the) + " " + MyApplication.getAppContext().getResources().getString(R.string.wall_street_stock_exchange) + " world site in New York", "Go to world map and visit " + MyApplication.getAppContext().getResources().getString(R.string.wall_street_stock_exchange) + " where you can perform daily stocks trade!", "", Utills.getTimeDate(System.currentTimeMillis(), "date time")));

                }

                // getNews() returns this same news list, so these flag items land in the same list
                // as the tips above them.
                if (is_attacked)
                    getNews().add(new NewsItem(100, "Attack news", "We have been attacked!", "We have been attacked!", "", "Check the foreign attack for details!", Utills.getTimeDate(System.currentTimeMillis(), "date time")));


                if (is_resources_prices_updated)
                    getNews().add(new NewsItem(101, "Economy news", "Resources prices updated", "Resources prices updated", "", "Natural resources prices have changed, check the resources market for more details", Utills.getTimeDate(System.currentTimeMillis(), "date time")));


                if (is_have_new_messages)
                    getNews().add(new NewsItem(102, "Secretery", "New message!", "New message!", "", "You have received new message! check the \"Communication\" for details", Utills.getTimeDate(System.currentTimeMillis(), "date time")));


                // The properties revenue reminder needs level 5 or more and some pending revenue
                // across properties.
                if (level >= 5) {
                    if (PropertiesManager.getInstance().getTotalPendingRevs() > 0) {
                        news.add(new NewsItem(8, "Secretery", "Claim properties revenues", "Claim properties revenues", "", "You have pending revenues in your properties screen go claim them", Utills.getTimeDate(System.currentTimeMillis(), "date time")));

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This is the live shared list that fill_news() rebuilds in place.
     */
    public static ArrayList<NewsItem> getNews() {


        return news;

    }

    public static void fillConcessions() {

        try {

            if (Concessions != null) {

                // Clearing first lets this method be called again after a level change or a new
                // special flag without leaving duplicates.
                Concessions.clear();

                Concessions.add(new ConcessionItem("Ground Transport", 25000, "", 1, 1, MyApplication.getAppContext().getResources().getString(R.string.ground_transport)));

                Concessions.add(new ConcessionItem("Commerce", 30000, "", 1, 1, MyApplication.getAppContext().getResources().getString(R.string.commerce)));

                Concessions.add(new ConcessionItem("Leisure", 75000, "", 1, 1, MyApplication.getAppContext().getResources().getString(R.string.leisure)));

                // The special concessions do not depend on level. Each appears only while its
                // stored flag is true.
                if (getSharedPrefs().getBoolean(SpecialItmesManager.CULINARIA_CONCESSION_KEY, false))
                    Concessions.add(new ConcessionItem("Culinaria", 5000000, "", 1, 4, "Culinaria"));

                if (getSharedPrefs().getBoolean(SpecialItmesManager.HEALTH_FITNESS_CONCESSION_KEY, false))
                    Concessions.add(new ConcessionItem("Health And fitness", 10000000, "", 1, 5, "Health & fitness concession"));

                if (getSharedPrefs().getBoolean(SpecialItmesManager.ENTERTAINMENT_KEY, false))
                    Concessions.add(new ConcessionItem("Entertainment and fun", 15000000, "", 1, 5, "Entertainment and fun"));

                if (getSharedPrefs().getBoolean(SpecialItmesManager.GAMBLING_KEY, false))
                    Concessions.add(new ConcessionItem("Gambling", 1000000000, "", 1, 5, "Entertainment and fun"));

                // The level blocks add to each other. Level 4 gets the base three, the level 2, 3
                // and 4 pairs, and any flagged specials, in that order.
                if (level >= 2) {
                    Concessions.add(new ConcessionItem("Air Lines", 150000, "", 1, 2, MyApplication.getAppContext().getResources().getString(R.string.air_lines)));

                    Concessions.add(new ConcessionItem("Sea Lines", 400000, "", 3, 2, MyApplication.getAppContext().getResources().getString(R.string.sea_lines)));
                }
                if (level >= 3) {

                    Concessions.add(new ConcessionItem("Real Estate", 800000, "", 1, 3, MyApplication.getAppContext().getResources().getString(R.string.real_estate)));

                    Concessions.add(new ConcessionItem("War Industry", 1000000, "", 1, 3, MyApplication.getAppContext().getResources().getString(R.string.war_industry)));
                }

                if (level >= 4) {

                    Concessions.add(new ConcessionItem("Space", 2000000, "", 1, 4, MyApplication.getAppContext().getResources().getString(R.string.space)));

                    Concessions.add(new ConcessionItem("Robotics", 5000000, "", 1, 4, MyApplication.getAppContext().getResources().getString(R.string.robotics)));

                }

                if (level >= 5) {

                    Concessions.add(new ConcessionItem("Nuclear", 10000000, "", 1, 5, MyApplication.getAppContext().getResources().getString(R.string.nuclear)));

                    Concessions.add(new ConcessionItem("Advanced war", 50000000, "", 1, 5, MyApplication.getAppContext().getResources().getString(R.string.advanced_war)));
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Matching is exact and case-sensitive. Any other name gets the generic next-business image.
     */
    public static int getConcessionImage(String concession_name) {

        if (concession_name.equals("Ground Transport"))
            return R.drawable.concession_ground_transport;
        if (concession_name.equals("Commerce"))
            return R.drawable.concession_commerce;
        if (concession_name.equals("Leisure"))
            return R.drawable.concession_leisure;
        if (concession_name.equals("Air Lines"))
            return R.drawable.concession_airlines;
        if (concession_name.equals("Sea Lines"))
            return R.drawable.concession_sea_lines;
        if (concession_name.equals("Real Estate"))
            return R.drawable.concession_real_estate;
        if (concession_name.equals("War Industry"))
            return R.drawable.concession_war_industry;
        if (concession_name.equals("Space"))
            return R.drawable.concession_space;
        if (concession_name.equals("Robotics"))
            return R.drawable.concession_robotics;
        if (concession_name.equals("Nuclear"))
            return R.drawable.concession_nuclear;
        // Advanced war reuses the War Industry image.
        if (concession_name.equals("Advanced war"))
            return R.drawable.concession_war_industry;
        if (concession_name.equals("Culinaria"))
            return R.drawable.culinaria;
        if (concession_name.equals("Health And fitness"))
            return R.drawable.health_fitness;
        if (concession_name.equals("Entertainment and fun"))
            return R.drawable.sp_entertanment;
        if (concession_name.equals("Gambling"))
            return R.drawable.sp_gambling;


        return R.drawable.next_business_tycoon;
    }

    /**
     * This is the live shared list, not a copy. A later fillConcessions() clears and refills it
     * under any holder.
     */
    public static ArrayList<ConcessionItem> getConcessions() {

        return Concessions;


    }

    /**
     * Only the eleven regular concessions have a key. The four special ones, and any unknown name,
     * fall through to an empty key.
     */
    public static String getKeyByConcessionName(String concession_name) {

        if (concession_name.equals("Ground Transport"))
            return "is_have_ground_lines_concession";
        if (concession_name.equals("Commerce"))
            return "is_have_commerce_concession";
        if (concession_name.equals("Leisure"))
            return "is_have_lesure_concession";
        if (concession_name.equals("Air Lines"))
            return "is_have_air_transportaion_concession";
        if (concession_name.equals("Sea Lines"))
            return "is_have_sea_concession";
        if (concession_name.equals("Real Estate"))
            return "is_have_real_estate_concession";
        if (concession_name.equals("War Industry"))
            return "is_have_war_concession";
        if (concession_name.equals("Space"))
            return "is_have_space_concession";
        if (concession_name.equals("Robotics"))
            return "is_have_robotics_concession";
        if (concession_name.equals("Nuclear"))
            return "is_have_nuclear_concession";
        if (concession_name.equals("Advanced war"))
            return "is_have_advances_war_concession";


        return "";
    }

    public static void fillAttack() {
        try {
            if (attack_list != null) {
                // Entries are appended without clearing, so each call adds another full set of
                // nine.
                attack_list.add(new AttackUnit("Destroy Transport", 0, 2, 150, 0, 0));
                attack_list.add(new AttackUnit("Destroy Business", 1, 1, 100, 0, 0));
                attack_list.add(new AttackUnit("Destroy Resources", 2, 2, 200, 0, 0));
                attack_list.add(new AttackUnit("Hacking", 3, 1, 100, 0, 0));
                attack_list.add(new AttackUnit("Spying", 4, 1, 100, 0, 0));
                attack_list.add(new AttackUnit("Steal Money", 6, 1, 0, 1, 2));
                attack_list.add(new AttackUnit("Steal Resources", 7, 0, 100, 1, 2));
                attack_list.add(new AttackUnit("Steal Transport", 8, 0, 100, 1, 2));
                attack_list.add(new AttackUnit("Combined security attack", 10, 1, 0, 1, 2));

            }
        } catch (Exception e) {

        }
    }

    /**
     * This is the live shared list, so changes made by callers are seen everywhere.
     */
    public static ArrayList<AttackUnit> GetAttack() {

        return attack_list;
    }


}

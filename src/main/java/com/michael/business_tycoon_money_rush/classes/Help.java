/*
 * Static help texts, one per screen, each built by joining string literals with +. They are public
 * non-final fields, so any code can replace a text at run time.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * The help text of each screen, shown by its help button.
 */
public class Help {

    /**
     * Each joined piece ends with ". ", and dropping that trailing space would run two sentences
     * together.
     */
    public static String my_company = "This is your company's headquarters. Here you see your cash, your gold coins, your net worth and your level. "
            + "Every earning cycle your businesses and transportation pay their income and their expenses; the bar shows the time left in the current cycle. "
            + "Reach the next level's requirements to unlock new concessions, investments, world sites and more.";

    public static String research = "Research upgrades your company: each research level makes a part of it stronger, for example your accountants, "
            + "your soldiers, your spies or your commanders. Higher levels cost more.";

    public static String finance = "Finance shows your company's report: the income and the expenses of every earning cycle, your loans and what they cost each cycle, "
            + "your stocks, your trends and your net worth.";

    public static String alliances = "Join an alliance or found one with other companies. Alliance members compete together in the alliance competitions.";

    public static String contracts = "Contracts are deals with clients: complete them to earn money and grow your company.";

    public static String actions = "Actions is where you spend your money: buy businesses and transportation, resources, concessions, investments, research and more. "
            + "Every purchase or sale uses actions; actions come back over time.";

    public static String foreign = "Here you deal with other companies: build your army and security, attack other companies to steal their money or destroy their assets, "
            + "and see the attacks made on you.";

    public static String stock_market = "Issue your company's stocks and trade other companies' stocks. Your share price changes with your company's worth every day.";

    public static String extra = "Extra holds the upgrades, the gold coins packages and the special offers.";

    /**
     * The figures are text only and nothing here computes the bonus. At 0.01% per point, 100 brand
     * points read as a 1% raise, so keep the wording in line with the game's rules.
     */
    public static String prestige = "Brand points are your company's prestige. Every brand point raises your businesses' and transportation's income by 0.01% (from level 6). "
            + "Win brand points at prestige world sites, with media campaigns, space expeditions and mega projects.";

    /**
     * The rest between operations is given no length, so the text holds whatever the rest time is.
     */
    public static String world_site = "Invest in this world site to try your luck: a successful operation pays according to your investment, a failed one loses it. "
            + "After every operation the site needs a short rest before the next one.";

    public static String prestige_site = "A prestige site wins you brand points instead of money. The more you invest, the more brand points a success brings.";
}

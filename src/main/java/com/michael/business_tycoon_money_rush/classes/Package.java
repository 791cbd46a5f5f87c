/*
 * Defines the shop's package type codes, the coins and cash each level sale grants, and a Package
 * value that carries one listed offer. The codes come in three bands: 1 to 7 for coin packages, 10
 * to 14 for CEO packages and 32 to 40 for level sales, so a type alone tells which band an offer
 * belongs to.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * A shop package. Every type below is distinct, and distinct from the CEO cash packages 20 to 22,
 * since the shop tells the packages apart by type. TYCOON_PACKAGE is what a "ten_dollar_package"
 * purchase grants, BUSINESS_PACKAGE is how the shop lists it.
 */
public class Package {

    /**
     * Coin packages in rising size; the coin rewards listed below follow the same order, from 5
     * for the startup package up to 3500.
     */
    public static final int STARTUP_PACKAGE = 1;
    public static final int ENTREPRENEUR_PACKAGE = 2;
    public static final int BUSINESS_PACKAGE = 3;
    public static final int TYCOON_PACKAGE = 4;
    public static final int SUPER_TYCOON_PACKAGE = 5;
    public static final int MEGA_TYCOON_PACKAGE = 6;
    public static final int SUPER_MEGA_TYCOON_PACKAGE = 7;

    /**
     * CEO packages sit at 10 to 14, clear of both the coin band and the 20 to 22 CEO cash
     * packages.
     */
    public static final int STARTING_CEO = 10;
    public static final int PROMISING_CEO = 11;
    public static final int GROWTH_CEO = 12;
    public static final int EXPERT_CEO = 13;
    public static final int SUPER_CEO = 14;

    /**
     * Level n's sale uses code 30 + n: level 5 gives 35, and subtracting 30 from a code gives the
     * level back.
     */
    public static final int L_2_SALE_PACKAGE = 32;
    public static final int L_3_SALE_PACKAGE = 33;
    public static final int L_4_SALE_PACKAGE = 34;
    public static final int L_5_SALE_PACKAGE = 35;
    public static final int L_6_SALE_PACKAGE = 36;
    public static final int L_7_SALE_PACKAGE = 37;
    public static final int L_8_SALE_PACKAGE = 38;
    public static final int L_9_SALE_PACKAGE = 39;
    public static final int L_10_SALE_PACKAGE = 40;

    // The coins the shop lists for each package.
    public static final int STARTUP_PACKAGE_GOLD_COINS_REWARD = 5;
    public static final int ENTREPRENEUR_PACKAGE_GOLD_COINS_REWARD = 30;
    public static final int BUSINESS_PACKAGE_GOLD_COINS_REWARD = 70;
    public static final int SUPER_TYCOON_PACKAGE_GOLD_COINS_REWARD = 420;
    public static final int MEGA_TYCOON_PACKAGE_GOLD_COINS_REWARD = 1000;
    public static final int SUPER_MEGA_TYCOON_PACKAGE_GOLD_COINS_REWARD = 3500;

    // A level sale (3, 10, then 15 dollars) gives twice the shop's coins per dollar, and the cash
    // the next level asks for.
    public static final int L_2_SALE_PACKAGE_GOLD_COINS_REWARD = 42;
    public static final int L_3_SALE_PACKAGE_GOLD_COINS_REWARD = 140;
    public static final int L_4_SALE_PACKAGE_GOLD_COINS_REWARD = 210;
    /**
     * From level 4 on the coin reward stays 210, so only the cash reward grows with the level.
     */
    public static final int L_5_SALE_PACKAGE_GOLD_COINS_REWARD = 210;
    public static final int L_6_SALE_PACKAGE_GOLD_COINS_REWARD = 210;
    public static final int L_7_SALE_PACKAGE_GOLD_COINS_REWARD = 210;
    public static final int L_8_SALE_PACKAGE_GOLD_COINS_REWARD = 210;
    public static final int L_9_SALE_PACKAGE_GOLD_COINS_REWARD = 210;
    public static final int L_10_SALE_PACKAGE_GOLD_COINS_REWARD = 210;

    /**
     * Cash rewards are long because from level 7 on (5,000,000,000) they pass the int maximum of
     * 2,147,483,647.
     */
    public static final long L_2_SALE_PACKAGE_MONEY_REWARD = 25000L;
    public static final long L_3_SALE_PACKAGE_MONEY_REWARD = 500000L;
    public static final long L_4_SALE_PACKAGE_MONEY_REWARD = 2000000L;
    public static final long L_5_SALE_PACKAGE_MONEY_REWARD = 10000000L;
    public static final long L_6_SALE_PACKAGE_MONEY_REWARD = 500000000L;
    /**
     * The L suffix makes this literal a long; as a plain int literal it would not compile.
     */
    public static final long L_7_SALE_PACKAGE_MONEY_REWARD = 5000000000L;
    public static final long L_8_SALE_PACKAGE_MONEY_REWARD = 100000000000L;
    public static final long L_9_SALE_PACKAGE_MONEY_REWARD = 1000000000000L;
    public static final long L_10_SALE_PACKAGE_MONEY_REWARD = 1000000000000L;

    /**
     * price is numeric while localized_price holds the price as text; desc and description are two
     * separate strings, both kept.
     */
    public int price;
    public String desc;
    public int type;
    public String title;
    public String description;
    public String localized_price;

    /**
     * Copies the arguments into the fields unchanged, with no checks.
     */
    public Package(String name, int price, String desc, int type, String title, String description, String localized_price) {
        this.price = price;
        this.desc = desc;
        this.type = type;
        this.title = title;
        this.description = description;
        this.localized_price = localized_price;
    }
}

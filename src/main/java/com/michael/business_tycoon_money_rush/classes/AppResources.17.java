package com.michael.business_tycoon_money_rush.classes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.screens.NewWorldSite;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * Process-wide static game state: investment flags, resource prices, level and offensive rank.
 * Also holds helpers for resource searches, random rolls, money formatting and level computation.
 */
public class AppResources {

    /**
     * Fields *
     */

    public static boolean investments_mining_company;
    public static boolean investments_travlling_company;
    public static boolean investments_soccer_team;
    public static boolean investments_experiments_company;
    public static boolean investments_robots_center;
    public static boolean investments_nuclear_facility;
    public static boolean investments_medical_center;
    public static boolean investments_space_center;
    public static boolean investments_brockrage_company;

    public static int level;
    public static int resource_salt_price;
    public static int resource_oil_price;
    public static int resource_gold_price;
    public static int resource_silver_price;
    public static int resource_aluminum_price;
    public static int resource_iron_price;
    public static int resource_copper_price;
    public static int resource_diamonds_price;
    public static int resource_gems_price;


    public static int offensive_rank;

    /**
     * Test method *
     */
    public static int TESTLevelImage(){
        // nextInt(10) + 1 always gives 1 to 10, so the default case is never reached.
        int num = new Random().nextInt((10 - 1) + 1) + 1; // from 1 to 10
        switch(num){
            case 1: return R.drawable.level_1;
            case 2: return R.drawable.level_2;
            case 3: return R.drawable.level_3;
            case 4: return R.drawable.level_4;
            case 5: return R.drawable.level_5;
            case 6: return R.drawable.level_6;
            case 7: return R.drawable.level_7;
            case 8: return R.drawable.level_8;
            case 9: return R.drawable.level_9;
            case 10: return R.drawable.level_10;
            default: return R.drawable.level_1;
        }
    }


    /**
     * Helpers *
     */

    public static String formatAsMoney(int money){
        // Pattern "#" prints no fraction digits and groups by thousands, so 1234567 becomes
        // 1,234,567. The separator comes from the default locale.
        DecimalFormat formatter = new DecimalFormat("#");

        formatter.setGroupingUsed(true);
        formatter.setGroupingSize(3);

        return formatter.format(money);
    }

    /**
     * Maps a site name to one or more resources and adds the find to the stored stock through
     * setValueToShredPrefrences. It also bumps the lifetime "_mined" counters and arms sell_btn so
     * that one click pays out the find. An unknown site name changes nothing and returns an empty
     * string. Every price used as a divisor must be nonzero. For multi-resource sites, their
     * integer average must be nonzero too, or the long division throws ArithmeticException.
     */
    public static String performResourcesSearch(String resource_name, final long budget, final Button sell_btn, final NewWorldSite screen) {
        /** Dead Sea = Salt **/
        if (resource_name.equals("Dead Sea")) {
            // Integer division drops the remainder: a budget of 1050 at price 100 gives 10 salt,
            // and 50 of the budget buys nothing.
            final long salt_found = budget / AppResources.resource_salt_price;
            // Only finds above 1 take this path. A find of 0 or 1 falls to the else branch. That
            // branch grants exactly one salt and does not touch salt_mined or sell_btn.
            if (salt_found > 1) {
                // The sum is a long, so it can exceed the int range without wrapping. The stored
                // stock is an int, so it is capped at Integer.MAX_VALUE and the sell button is
                // hidden. The mined counter is not updated on this path.
                if (ResourcesManager.getInstance().getAmountByResourceName("Salt") + salt_found > Integer.MAX_VALUE) {
                    AppResources.setValueToShredPrefrences("resource_salt", Integer.MAX_VALUE);
                    int sza = Integer.MAX_VALUE - ResourcesManager.getInstance().getAmountByResourceName("Salt");
                    sell_btn.setVisibility(View.GONE);
                    return "Found " + AppResources.formatAsMoney(sza) + " salt! our warehouses are full please sell some if you wish to perform more searches!";
                }
                int salt_mined = getSharedPrefs().getInt("salt_mined", 0);
                getSharedPrefs().edit().putInt("salt_mined", (int)(salt_mined + salt_found)).apply();
                AppResources.setValueToShredPrefrences("resource_salt", (int)salt_found + ResourcesManager.getInstance().getAmountByResourceName("Salt"));
                // Valued at the same price that produced salt_found, so it never exceeds the
                // budget: 10 salt at 100 gives 1000 of a 1050 budget.
                final long total_cash_worth = salt_found * AppResources.resource_salt_price;
                sell_btn.setVisibility(View.VISIBLE);
                sell_btn.setText("SELL FOR $" + AppResources.formatAsMoney(total_cash_worth));
                // The listener captures the final amount and value from this search. A click pays
                // that value and subtracts that amount from whatever the stock is at click time.
                // Each search replaces the previous listener, so only the latest find can be sold
                // with this button.
                sell_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppResources.addToUser(total_cash_worth, false);
                        AppResources.setValueToShredPrefrences("resource_salt", ResourcesManager.getInstance().getAmountByResourceName("Salt") - salt_found);
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(total_cash_worth), Toast.LENGTH_SHORT);
                        screen.onResourcesSold();
                    }
                });
                return "Found " + AppResources.formatAsMoney(salt_found) + " Salt!!!";
            } else {
                AppResources.setValueToShredPrefrences("resource_salt", 1 + ResourcesManager.getInstance().getAmountByResourceName("Salt"));
                return "Found 1 Salt!!!";
            }
        }
        /** Grasberg mine = Gold, Silver **/
        else if (resource_name.equals("Grasberg mine")) {
            // Gives units per share: budget / integer average price / 10. With silver 20 and gold
            // 80 the average is 50. A budget of 10,000 then buys 200 units, so each share is 20
            // units. A budget below ten times the average gives 0 of both, and unlike salt and oil
            // there is no minimum of one.
            long cash_donated = budget / ((AppResources.resource_silver_price + AppResources.resource_gold_price) / 2) / 10;
            // the find is split in ten shares between silver and gold
            final long silver_shares = randInt(0, 10);
            final long gold_found = (10 - silver_shares) * cash_donated;
            final long silver_found = silver_shares * cash_donated;
            long total_gold = ResourcesManager.getInstance().getAmountByResourceName("Gold") + gold_found;
            long total_silver = ResourcesManager.getInstance().getAmountByResourceName("Silver") + silver_found;
            if (total_silver > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_silver", Integer.MAX_VALUE);
            } else {
                int silver_mined = getSharedPrefs().getInt("silver_mined", 0);
                getSharedPrefs().edit().putInt("silver_mined", (int)(silver_mined + silver_found)).apply();
                AppResources.setValueToShredPrefrences("resource_silver", (int) (silver_found) + ResourcesManager.getInstance().getAmountByResourceName("Silver"));
            }

            if (total_gold > Integer.MAX_VALUE || total_silver > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_gold", Integer.MAX_VALUE);
                return "Found " + AppResources.formatAsMoney(silver_found) + " Silver and " + AppResources.formatAsMoney(gold_found) + " Gold! our warehouses are full please sell some if you wish to perform more searches!";
            } else {
                int gold_mined = getSharedPrefs().getInt("gold_mined", 0);
                getSharedPrefs().edit().putInt("gold_mined", (int)(gold_mined + gold_found)).apply();
                AppResources.setValueToShredPrefrences("resource_gold", (int) (gold_found) + ResourcesManager.getInstance().getAmountByResourceName("Gold"));
                // Each metal is valued at its own price, not the average. The sale value can
                // therefore be above or below the budget depending on the split.
                final long total_cash_worth = (gold_found * AppResources.resource_gold_price) + (silver_found * AppResources.resource_silver_price);
                sell_btn.setVisibility(View.VISIBLE);
                sell_btn.setText("SELL FOR $" + AppResources.formatAsMoney(total_cash_worth));
                sell_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppResources.addToUser(total_cash_worth, false);
                        // Zero shares skip the write, so a resource that was not found is left
                        // untouched.
                        if (gold_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_gold", ResourcesManager.getInstance().getAmountByResourceName("Gold") - gold_found);
                        }
                        if (silver_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_silver", ResourcesManager.getInstance().getAmountByResourceName("Silver") - silver_found);
                        }
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(total_cash_worth), Toast.LENGTH_SHORT);
                        screen.onResourcesSold();
                    }
                });
                return "Found " + AppResources.formatAsMoney(silver_found) +  " Silver and " + AppResources.formatAsMoney(gold_found) + " Gold!!!";
            }
        }
        /** Orinoco Belt = Oil **/
        else if (resource_name.equals("Orinoco Belt")) {
            // Same scheme as the salt branch: one resource, integer division by its price, and a
            // minimum find of one barrel.
            final long oil_found = budget / AppResources.resource_oil_price;
            if (oil_found > 1) {
                if (ResourcesManager.getInstance().getAmountByResourceName("Oil") + oil_found > Integer.MAX_VALUE) {
                    AppResources.setValueToShredPrefrences("resource_oil", Integer.MAX_VALUE);
                    int oza = Integer.MAX_VALUE - ResourcesManager.getInstance().getAmountByResourceName("Oil");
                    return "Found " + "1" + " Oil Barrel! our warehouses are full please sell some if you wish to perform more searches!";
                }
                int oil_mined = getSharedPrefs().getInt("oil_mined", 0);
                getSharedPrefs().edit().putInt("oil_mined", (int)(oil_mined + oil_found)).apply();

                AppResources.setValueToShredPrefrences("resource_oil", (int)(oil_found) + ResourcesManager.getInstance().getAmountByResourceName("Oil"));
                final long total_cash_worth = oil_found * AppResources.resource_oil_price;
                sell_btn.setVisibility(View.VISIBLE);
                sell_btn.setText("SELL FOR $" + AppResources.formatAsMoney(total_cash_worth));
                sell_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppResources.addToUser(total_cash_worth, false);
                        AppResources.setValueToShredPrefrences("resource_oil", ResourcesManager.getInstance().getAmountByResourceName("Oil") - oil_found);
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(total_cash_worth), Toast.LENGTH_SHORT);
                        screen.onResourcesSold();
                    }
                });
                return "Found " + AppResources.formatAsMoney(oil_found) + " Oil Barrels!!!";

            } else {
                AppResources.setValueToShredPrefrences("resource_oil", 1 + ResourcesManager.getInstance().getAmountByResourceName("Oil"));
                return "Found 1 Oil Barrel!!!";
            }
        }
        /** Orapa = Diamonds, Gems **/
        else if (resource_name.equals("Orapa")) {
            // Same ten-share scheme as the gold and silver branch. Here the random count goes to
            // diamonds and the rest to gems.
            long cash_donated = budget / ((AppResources.resource_diamonds_price + AppResources.resource_gems_price) / 2) / 10;
            // the find is split in ten shares between diamonds and gems
            final long diamond_shares = randInt(0, 10);
            final long diamonds_found = diamond_shares * cash_donated;
            final long gems_found = (10 - diamond_shares) * cash_donated;
            long t_diamonds = ResourcesManager.getInstance().getAmountByResourceName("Diamonds") + diamonds_found;
            long t_gems = ResourcesManager.getInstance().getAmountByResourceName("Gems") + gems_found;
            if (t_gems > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_gems", Integer.MAX_VALUE);
            } else {
                int gems_mined = getSharedPrefs().getInt("gems_mined", 0);
                getSharedPrefs().edit().putInt("gems_mined", (int)(gems_mined + gems_found)).apply();
                AppResources.setValueToShredPrefrences("resource_gems", (int) (gems_found) + ResourcesManager.getInstance().getAmountByResourceName("Gems"));
            }

            if (t_diamonds > Integer.MAX_VALUE || t_gems > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_diamonds", Integer.MAX_VALUE);
                return "Found " + AppResources.formatAsMoney(diamonds_found) + " Diamonds and " + AppResources.formatAsMoney(gems_found) + " Gems! our warehouses are full please sell some if you wish to perform more searches!";
            } else {
                int diamonds_mined = getSharedPrefs().getInt("diamonds_mined", 0);
                getSharedPrefs().edit().putInt("diamonds_mined", (int)(diamonds_mined + diamonds_found)).apply();
                AppResources.setValueToShredPrefrences("resource_diamonds", (int) (diamonds_found) + ResourcesManager.getInstance().getAmountByResourceName("Diamonds"));

                final long total_cash_worth = (diamonds_found * AppResources.resource_diamonds_price) + (gems_found * AppResources.resource_gems_price);
                sell_btn.setVisibility(View.VISIBLE);
                sell_btn.setText("SELL FOR $" + AppResources.formatAsMoney(total_cash_worth));
                sell_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppResources.addToUser(total_cash_worth, false);
                        if (diamonds_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_diamonds", ResourcesManager.getInstance().getAmountByResourceName("Diamonds") - diamonds_found);
                        }
                        if (gems_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_gems", ResourcesManager.getInstance().getAmountByResourceName("Gems") - gems_found);
                        }
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(total_cash_worth), Toast.LENGTH_SHORT);
                        screen.onResourcesSold();
                    }
                });
                return "Found " + AppResources.formatAsMoney(diamonds_found) + " Diamonds and " + AppResources.formatAsMoney(gems_found) + " Gems!!!";
            }
        }
        /** Escondida Mine = Aluminum, Iron, Copper **/
        else if (resource_name.equals("Escondida Mine")) {
            // Integer average of three prices: aluminum 10, iron 20 and copper 31 give 61 / 3 =
            // 20.
            long cash_donated = budget / ((AppResources.resource_aluminum_price + AppResources.resource_iron_price + AppResources.resource_copper_price) / 3) / 10;
            // the find is split in ten shares between aluminum, iron and copper
            final long aluminum_shares = randInt(0, 10);
            // Iron draws only from the shares aluminum left, and copper takes the remainder. The
            // three counts always sum to 10. For example, 4 aluminum and 2 iron leave 4 copper.
            final long iron_shares = randInt(0, 10 - (int) aluminum_shares);
            final long aluminum_found = aluminum_shares * cash_donated;
            final long iron_found = iron_shares * cash_donated;
            final long copper_found = (10 - aluminum_shares - iron_shares) * cash_donated;
            long t_aluminum = ResourcesManager.getInstance().getAmountByResourceName("Aluminum") + aluminum_found;
            long t_iron = ResourcesManager.getInstance().getAmountByResourceName("Iron") + iron_found;
            long t_copper = ResourcesManager.getInstance().getAmountByResourceName("Copper") + copper_found;
            if (t_aluminum > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_aluminum", Integer.MAX_VALUE);
            } else {
                int aluminum_mined = getSharedPrefs().getInt("aluminum_mined", 0);
                getSharedPrefs().edit().putInt("aluminum_mined", (int)(aluminum_mined + aluminum_found)).apply();
                AppResources.setValueToShredPrefrences("resource_aluminum", (int) (aluminum_found) + ResourcesManager.getInstance().getAmountByResourceName("Aluminum"));
            }

            if (t_iron > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_iron", Integer.MAX_VALUE);
            } else {
                int iron_mined = getSharedPrefs().getInt("iron_mined", 0);
                getSharedPrefs().edit().putInt("iron_mined", (int)(iron_mined + iron_found)).apply();
                AppResources.setValueToShredPrefrences("resource_iron", (int) (iron_found) + ResourcesManager.getInstance().getAmountByResourceName("Iron"));
            }

            if (t_copper > Integer.MAX_VALUE || t_iron > Integer.MAX_VALUE || t_aluminum > Integer.MAX_VALUE) {
                AppResources.setValueToShredPrefrences("resource_copper", Integer.MAX_VALUE);
                return "Found " + aluminum_found + " Aluminum, " + iron_found + " Iron and " + copper_found + " Copper! our warehouses are full please sell some if you wish to perform more searches!";
            } else {
                int copper_mined = getSharedPrefs().getInt("copper_mined", 0);
                getSharedPrefs().edit().putInt("copper_mined", (int)(copper_mined + copper_found)).apply();
                AppResources.setValueToShredPrefrences("resource_copper", (int) (copper_found) + ResourcesManager.getInstance().getAmountByResourceName("Copper"));
                // Valued per metal at each metal's own price, as in the two-metal branches.
                final long total_cash_worth = (aluminum_found * AppResources.resource_aluminum_price) + (copper_found * AppResources.resource_copper_price) + (iron_found * AppResources.resource_iron_price);
                sell_btn.setVisibility(View.VISIBLE);
                sell_btn.setText("SELL FOR $" + AppResources.formatAsMoney(total_cash_worth));
                final long aluminumFound = aluminum_found;
                sell_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppResources.addToUser(total_cash_worth, false);
                        if (aluminumFound > 0) {
                            AppResources.setValueToShredPrefrences("resource_aluminum", ResourcesManager.getInstance().getAmountByResourceName("Aluminum") - aluminumFound);
                        }
                        if (copper_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_copper", ResourcesManager.getInstance().getAmountByResourceName("Copper") - copper_found);
                        }
                        if (iron_found > 0) {
                            AppResources.setValueToShredPrefrences("resource_iron", ResourcesManager.getInstance().getAmountByResourceName("Iron") - iron_found);
                        }
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Resources sold for $" + AppResources.formatAsMoney(total_cash_worth), Toast.LENGTH_SHORT);
                        screen.onResourcesSold();
                    }
                });
                return "Found " + AppResources.formatAsMoney(aluminum_found) + " Aluminum, " +  AppResources.formatAsMoney(iron_found) + " Iron and " + AppResources.formatAsMoney(copper_found) + " Copper!";
            }
        }

        return "";
    }


    /**
     * randInt(0, 100) has 101 outcomes, so a chance of 50 succeeds 51 times in 101. A chance of 0
     * still succeeds 1 time in 101, any chance of 100 or more always succeeds, and a negative
     * chance never does.
     */
    public static boolean IsSuccess(int chance){
        int val = randInt(0,100);
        if(val <= chance)
            return true;
        else
            return false;
    }

    /**
     * Both bounds are inclusive. max below min makes the nextInt bound zero or negative, which
     * throws IllegalArgumentException. A new Random is created on every call.
     */
    public static int randInt(int min, int max) {

        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    public static void delay(int delay){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, delay);
    }

    // LEVELING
    public static int calculateCurrentLevel() {
        // Tiers are tested from lowest to highest and each match overwrites curLevel, so the
        // highest tier whose conditions hold wins, even if a lower tier's conditions fail. Tiers 9
        // to 15 are tested only once the in-memory level is already 7 or more. Every money
        // threshold above Integer.MAX_VALUE uses an L suffix so the comparison is done in long.
        int curLevel = 1;
        long networth = calculateNetWorth();

        // Level up?
        if (networth > 17000 && getMoney() > 1000)
            curLevel = 2;
        // getNumberOfInvestments never returns less than 0, so that term always holds here. Only
        // the money and net worth limits and offensive_rank decide this tier.
        if (networth > 250000 && getMoney() > 25000 && getNumberOfInvestments() >= 0 && offensive_rank >= 0)
            curLevel = 3;
        if (networth > 5000000 && getMoney() > 500000 && getNumberOfInvestments() >= 2 && offensive_rank >= 0)
            curLevel = 4;
        if (networth > 20000000 && getMoney() > 2000000 && getNumberOfInvestments() >= 3 && offensive_rank >= 2)
            curLevel = 5;
        if (networth > 100000000 && getMoney() > 10000000 && getNumberOfInvestments() >= 3 && offensive_rank >= 4)
            curLevel = 6;
        if (networth > 5000000000L  && getMoney() > 500000000 && getNumberOfInvestments() >= 4 && offensive_rank >= 5)
            curLevel = 7;
        if (networth > 50000000000L  && getMoney() > 5000000000L && getNumberOfInvestments() >= 4 && offensive_rank >= 6)
            curLevel = 8;
        if (AppResources.level >= 7) {
            if (networth > 1000000000000L  && getMoney() > 100000000000L && getNumberOfInvestments() >= 4 && offensive_rank >= 8 && CEOManager.getInstance().getCEOPrestige() >= 1000)
                curLevel = 9;
            if (networth > 10000000000000L  && getMoney() > 1000000000000L && getNumberOfInvestments() >= 4 && offensive_rank >= 10 && CEOManager.getInstance().getCEOPrestige() >= 10000)
                curLevel = 10;
            if (networth > 10000000000000L && getMoney() > 1000000000000L && getNumberOfInvestments() >= 4 && offensive_rank >= 10 && ProductionManager.getInstance().getCompletedMegaProjectNum() >= 10
                    && WarsManager.getInstance().getPatriotisamPoints() >= 10000 && CEOManager.getInstance().getCEOPrestige() >= 30000)
                curLevel = 11;
            if (networth > 10000000000000L && getMoney() >= 1000000000000L && getNumberOfInvestments() >= 4 && offensive_rank >= 10 && ProductionManager.getInstance().getCompletedMegaProjectNum() >= 20
                    && WarsManager.getInstance().getPatriotisamPoints() >= 40000 && CEOManager.getInstance().getCEOPrestige() >= 150000)
                curLevel = 12;
            // From tier 13 on, the investment count and offensive_rank are no longer checked.
            // Saved prestige_points, read as a long, and allied countries take their place. Tier
            // 15 also drops the patriotism and CEO prestige checks.
            if (networth > 50000000000000L  && getMoney() >= 3333333333333L && getSharedPrefs().getLong("prestige_points", 0) >= 25000
                    && WarsManager.getInstance().getPatriotisamPoints() >= 40000 && CEOManager.getInstance().getCEOPrestige() >= 150000)
                curLevel = 13;
            if (networth > 1000000000000000L  && getMoney() >= 66666666666666L && getSharedPrefs().getLong("prestige_points", 0) >= 100000 && CountriesManager.getInstance().getNumberOfAlliesCountries() >= 5
                    && WarsManager.getInstance().getPatriotisamPoints() >= 40000 && CEOManager.getInstance().getCEOPrestige() >= 150000)
                curLevel = 14;
            if (networth > 100000000000000000L  && getMoney() >= 6666666666666666L && getSharedPrefs().getLong("prestige_points", 0) >= 350000 && CountriesManager.getInstance().getNumberOfAlliesCountries() >= 10)
                curLevel = 15;
        }

        // Level Down?
        if(curLevel <= AppResources.level)
            return AppResources.level;

        // Possible Hack Noticed?
        else if(curLevel <= getSharedPrefs().getInt("level",1)) {
            // Reached only when the computed level is above the in-memory level but not above the
            // level saved in shared preferences. This is treated as a mismatch: it is logged with
            // both levels and the money, the saved level is written back, and the process ends.
            int level_on_shared_prefrences = getSharedPrefs().getInt("level",1);
            Bundle params = new Bundle();
            params.putInt("level",AppResources.level);
            params.putInt("sp_level",level_on_shared_prefrences);
            params.putLong("money",getMoney());
            FireBaseAnalyticsManager.getInstance().logEvent("ERROR_HIGER_SP_LEVEL",params);
            AppResources.setValueToShredPrefrences("level",level_on_shared_prefrences);
            ExitNotifier.getInstance().doExit(true);
            MyApplication.getCurrentActivity().finish();
            // System.exit ends the process, so the return below is not reached in practice.
            System.exit(0);
            return level_on_shared_prefrences;
        }

        // Else the new level is correct
        else {
            // If persisting the new level throws, an already set in-memory level is returned
            // instead. With a level of 0 or less, the new level is returned anyway.
            try {
                AppResources.setValueToShredPrefrences("level",curLevel);
            } catch (Exception e){
                if(AppResources.level > 0)
                    return AppResources.level;
            }
            return curLevel;
        }
    }

    /**
     * Counts the investment flags that are set, giving a result from 0 to 9.
     */
    public static int getNumberOfInvestments(){
        int counter = 0;

        if(AppResources.investments_mining_company) counter++;
        if(AppResources.investments_travlling_company) counter++;
        if(AppResources.investments_soccer_team) counter++;
        if(AppResources.investments_experiments_company) counter++;
        if(AppResources.investments_robots_center) counter++;
        if(AppResources.investments_nuclear_facility) counter++;
        if(AppResources.investments_medical_center) counter++;
        if(AppResources.investments_space_center) counter++;
        if(AppResources.investments_brockrage_company) counter++;

        return counter;
    }
}

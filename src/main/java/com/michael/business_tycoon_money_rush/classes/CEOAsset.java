/*
 * Describes one buyable asset: cash and tCoin costs, upkeep, prestige_cycle_income, category,
 * image id, minimum level and two premium flags. It is a plain bean whose getters and setters only
 * read or assign fields. Unlike the CEO setters, none of them saves anything. Six fields are
 * package-private, so outside this package they can be reached only through the accessors. Name,
 * both costs and both premium flags are also public.
 */
package com.michael.business_tycoon_money_rush.classes;

public class CEOAsset {
    public  String name;
    public long cash_cost;
    /**
     * An int, while cash_cost is a long, so a tCoin cost can be at most Integer.MAX_VALUE.
     */
    public int t_coins_cost;
    String own_str;
    long upkeep_cost;
    int prestige_cycle_income;
    int asset_category;
    int image_id;
    public boolean is_premium_t_coin;
    public boolean is_premium_iap;
    int min_level;

    public int getMin_level() {
        return min_level;
    }

    public void setMin_level(int min_level) {
        this.min_level = min_level;
    }

    /**
     * min_level comes before the two booleans in the argument list, although it is declared after
     * them. Swapping the two booleans still compiles, because both have the same type.
     */
    public CEOAsset(String name, long cash_cost, int t_coins_cost, String own_str, long upkeep_cost, int prestige_cycle_income, int asset_category, int image_id,int min_level, boolean is_premium_t_coin,boolean is_premium_iap) {
        this.name = name;
        this.cash_cost = cash_cost;
        this.t_coins_cost = t_coins_cost;
        this.own_str = own_str;
        this.upkeep_cost = upkeep_cost;
        this.prestige_cycle_income = prestige_cycle_income;
        this.asset_category = asset_category;
        this.image_id = image_id;
        this.min_level = min_level;
        this.is_premium_t_coin = is_premium_t_coin;
        this.is_premium_iap = is_premium_iap;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCash_cost() {
        return cash_cost;
    }

    public void setCash_cost(long cash_cost) {
        this.cash_cost = cash_cost;
    }

    public int getT_coins_cost() {
        return t_coins_cost;
    }

    public void setT_coins_cost(int t_coins_cost) {
        this.t_coins_cost = t_coins_cost;
    }

    /**
     * The accessor pair for own_str is named getOwnStr and setIsOwnStr, not in the underscore
     * style of the other accessors.
     */
    public String getOwnStr() {
        return own_str;
    }

    public void setIsOwnStr(String own_str) {
        this.own_str = own_str;
    }

    public long getUpkeep_cost() {
        return upkeep_cost;
    }

    public void setUpkeep_cost(long upkeep_cost) {
        this.upkeep_cost = upkeep_cost;
    }

    public int getPrestige_cycle_income() {
        return prestige_cycle_income;
    }

    public void setPrestige_cycle_income(int prestige_cycle_income) {
        this.prestige_cycle_income = prestige_cycle_income;
    }

    public int getAsset_category() {
        return asset_category;
    }

    public void setAsset_category(int asset_category) {
        this.asset_category = asset_category;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public boolean isIs_premium_t_coin() {
        return is_premium_t_coin;
    }

    public void setIs_premium_t_coin(boolean is_premium_t_coin) {
        this.is_premium_t_coin = is_premium_t_coin;
    }

    public boolean isIs_premium_iap() {
        return is_premium_iap;
    }

    public void setIs_premium_iap(boolean is_premium_iap) {
        this.is_premium_iap = is_premium_iap;
    }
}

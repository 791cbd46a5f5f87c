/*
 * Holds a company profile: id, cash, tCoins, prestige, rank, name strings and the list of owned
 * asset names. Most setters assign their field and then call CEOManager.getInstance().writeCEO(),
 * so every change triggers a save through the shared manager. setCompanyId is the one setter that
 * does not. Constructors and direct writes to the public fields also skip the save, so code that
 * assigns fields directly must save on its own.
 */
package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.managers.CEOManager;

import java.util.ArrayList;

public class CEO {
    public int companyId;

    public final static int UNDETERMINED_RANK = 10000000;
    public long cash;
    public long tCoins ;
    public String companyName;
    public String name;
    public String country;
    public long prestige;
    public String avatarUrl;
    public ArrayList<String> assetsOwned;
    public int rank;

    public long gettCoins() {
        return tCoins;
    }

    public void settCoins(long tCoins) {
        this.tCoins = tCoins;
        // The field is assigned first, so a save that reads this object sees the new value; the
        // save runs on every call, even if the value has not changed.
        CEOManager.getInstance().writeCEO();
    }

    public int getCompanyId() {
        return companyId;
    }

    /**
     * Unlike the other setters, this one does not call writeCEO, so a new id stays in memory only
     * until some other call saves.
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
        CEOManager.getInstance().writeCEO();
    }

    /**
     * Argument order differs from field order: company_name comes last, after rank.
     */
    public CEO(int companyId, String name, String country, long prestige, String avatarUrl, ArrayList<String> assetsOwned, long cash, long tCoins, int rank, String company_name) {
        this.companyId = companyId;
        this.name = name;
        this.country = country;
        this.prestige = prestige;
        this.avatarUrl = avatarUrl;
        this.assetsOwned = assetsOwned;
        this.cash = cash;
        this.tCoins = tCoins;
        this.rank = rank;
        this.companyName = company_name;
        // A null list is replaced by a new empty list, so later calls on assetsOwned do not hit
        // null; a list that is passed in is kept by reference.
        if (assetsOwned == null){
            this.assetsOwned = new ArrayList<>();
        }

        if (this.avatarUrl == null){
            this.avatarUrl = "";
        }

    }


    /**
     * Leaves every field at its Java default (null strings and list, zero numbers), so the null
     * replacements in the other constructor do not happen here.
     */
    public CEO(){


    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        CEOManager.getInstance().writeCEO();
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
        CEOManager.getInstance().writeCEO();
    }

    public long getPrestige() {
        return prestige;
    }

    public void setPrestige(long prestige) {
        this.prestige = prestige;
        CEOManager.getInstance().writeCEO();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        CEOManager.getInstance().writeCEO();
    }

    /**
     * Returns the stored list itself; adding or removing names through it changes this object
     * without calling writeCEO.
     */
    public ArrayList<String> getAssetsOwned() {
        return assetsOwned;
    }

    public void setAssetsOwned(ArrayList<String> assetsOwned) {
        this.assetsOwned = assetsOwned;
        CEOManager.getInstance().writeCEO();
    }

    public long getCash() {
        return cash;
    }

    public void setCash(long cash) {
        this.cash = cash;
        CEOManager.getInstance().writeCEO();
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        CEOManager.getInstance().writeCEO();
    }
}

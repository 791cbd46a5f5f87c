package com.michael.business_tycoon_money_rush.classes;

import android.content.SharedPreferences;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClient;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Singleton of the G-20 countries the player has business relations with (from level 8). Relation
 * points, the money invested in each country and its unclaimed investment revenues live only in
 * shared preferences, under keys that end with the country name.
 */
public class CountriesManager {

    private static CountriesManager instance = null;

    /**
     * Names as the map sites and the mega project proposals spell them.
     */
    private static final String[] COUNTRY_NAMES = {"USA", "CHINA", "JAPAN", "GERMANY", "UNITED KINGDOM", "FRANCE", "INDIA",
            "ITALY", "BRAZIL", "CANADA", "RUSSIA", "KOREA", "AUSTRALIA", "MEXICO", "INDONESIA", "SAUDI ARABIA", "TURKEY",
            "ARGENTINA", "SOUTH AFRICA"};

    /**
     * Money worth one relation point with each country, in the order of COUNTRY_NAMES: the larger
     * the economy, the more a point costs.
     */
    private static final int[] STEP_SIZES = {5000000, 5000000, 2500000, 2500000, 2500000, 2500000, 2500000,
            2500000, 2500000, 2500000, 2500000, 2500000, 1000000, 1000000, 1000000, 1000000, 1000000,
            1000000, 1000000};

    private static final int KNOWN_BUSINESS_MAN_POINTS = 1000;
    private static final int ALLIES_POINTS = 10000;

    /**
     * Per earning cycle, an investment costs 1% of the money invested and earns 3% of it.
     */
    private static final int INVESTMENT_CYCLE_COST_PERCENT = 1;
    private static final int INVESTMENT_CYCLE_EARNINGS_PERCENT = 3;

    private static final String RELATION_PREFIX = "coun_rel_";
    private static final String INVESTMENT_PREFIX = "coun_inv_";
    private static final String PENDING_REVS_PREFIX = "coun_rev_";

    /**
     * Mission flags: a country reached "Known Business Man", a country reached "Allies".
     */
    private static final String KNOWN_BUSINESS_MAN_MISSION_KEY = "coun_kbm";
    private static final String ALLIES_MISSION_KEY = "coun_all";

    public ArrayList<CountryData> countries;

    public static CountriesManager getInstance() {
        if (instance == null) {
            instance = new CountriesManager();
        }
        return instance;
    }

    private CountriesManager() {
        countries = new ArrayList<>();
        for (String name : COUNTRY_NAMES) {
            CountryData country = new CountryData();
            country.name = name;
            countries.add(country);
        }
    }

    /**
     * Money that earns one relation point with the country, 0 for a name that is not one of the
     * countries. Every caller passes 0 as the second argument, which does not change the step.
     */
    public int getStepSizeByCountry(String country, int type) {
        int index = Arrays.asList(COUNTRY_NAMES).indexOf(country);
        return index < 0 ? 0 : STEP_SIZES[index];
    }

    private long getRelationProgress(String country) {
        return AppResources.getSharedPrefs().getLong(RELATION_PREFIX + country, 0);
    }

    public void updateRelationProgress(String country, int points) {
        long progress = getRelationProgress(country) + points;
        SharedPreferences.Editor editor = AppResources.getSharedPrefs().edit().putLong(RELATION_PREFIX + country, progress);
        if (progress >= KNOWN_BUSINESS_MAN_POINTS) {
            editor.putBoolean(KNOWN_BUSINESS_MAN_MISSION_KEY, true);
        }
        if (progress >= ALLIES_POINTS) {
            editor.putBoolean(ALLIES_MISSION_KEY, true);
        }
        editor.apply();
    }

    private long getInvestment(String country) {
        return AppResources.getSharedPrefs().getLong(INVESTMENT_PREFIX + country, 0);
    }

    /**
     * The upkeep of every country investment for the given number of cycles.
     */
    public long getCountrysInvestementCost(int cycles) {
        long cost = 0;
        for (CountryData country : countries) {
            cost += getInvestment(country.name) * INVESTMENT_CYCLE_COST_PERCENT / 100;
        }
        return cost * cycles;
    }

    private long getCycleEarnings(String country) {
        return getInvestment(country) * INVESTMENT_CYCLE_EARNINGS_PERCENT / 100;
    }

    /**
     * The money all country investments earn in one cycle. It is part of the cycle's income.
     */
    public long getCountryInvestementCycleEarnings() {
        long earnings = 0;
        for (CountryData country : countries) {
            earnings += getCycleEarnings(country.name);
        }
        return earnings;
    }

    /**
     * Adds the revenues of the passed cycles to each country's unclaimed revenues.
     */
    public void updateCountryInvestementRevs(int cycles) {
        SharedPreferences.Editor editor = AppResources.getSharedPrefs().edit();
        for (CountryData country : countries) {
            long revs = AppResources.getSharedPrefs().getLong(PENDING_REVS_PREFIX + country.name, 0);
            editor.putLong(PENDING_REVS_PREFIX + country.name, revs + getCycleEarnings(country.name) * cycles);
        }
        editor.apply();
    }

    /**
     * The money itself is paid with the cycle's income, so claiming turns each country's unclaimed
     * revenues into relation points with it, one point per step size. What is left below one step
     * stays unclaimed.
     */
    public void claimAllCountriesInvestementsRevs() {
        for (CountryData country : countries) {
            long revs = AppResources.getSharedPrefs().getLong(PENDING_REVS_PREFIX + country.name, 0);
            int step = getStepSizeByCountry(country.name, 0);
            int points = (int) (revs / step);
            if (points > 0) {
                AppResources.getSharedPrefs().edit().putLong(PENDING_REVS_PREFIX + country.name, revs - (long) points * step).apply();
                updateRelationProgress(country.name, points);
            }
        }
    }

    public void SendRelationDataToServer() {
        RequestParams params = new RequestParams();
        params.put("company_id", AppResources.company_id);
        for (CountryData country : countries) {
            params.put(country.name, getRelationProgress(country.name));
        }
        RestHttpClient.post(MyApplication.getAppContext(), "relations", params, new JsonHttpResponseHandler());
    }

    /**
     * The number of countries whose relation reached "Allies".
     */
    public double getNumberOfAlliesCountries() {
        int allies = 0;
        for (CountryData country : countries) {
            if (getRelationProgress(country.name) >= ALLIES_POINTS) {
                allies++;
            }
        }
        return allies;
    }
}

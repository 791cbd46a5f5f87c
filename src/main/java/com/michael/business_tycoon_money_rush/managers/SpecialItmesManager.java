package com.michael.business_tycoon_money_rush.managers;

import android.content.SharedPreferences;

import com.michael.business_tycoon_money_rush.classes.AppResources;

/**
 * Singleton of the special (premium) items. Owning one is a true flag in shared preferences under
 * its key below. The items go on sale one at a time, in SALES order: a new special sale is
 * available when an item is left unbought and SALE_INTERVAL of server time has passed since the
 * last special sale was bought.
 */
public class SpecialItmesManager {

    public static final String CULINARIA_CONCESSION_KEY = "sp_culinaria_concession";
    public static final String HEALTH_FITNESS_CONCESSION_KEY = "sp_health_fitness_concession";
    public static final String ENTERTAINMENT_KEY = "sp_entertainment";
    public static final String GAMBLING_KEY = "sp_gambling";
    public static final String DRONES_PROD_KEY = "sp_drones_prod";
    public static final String HEAVY_MACHINERY_PROD_KEY = "sp_heavy_machinery_prod";
    public static final String MP_MEDICAL_LAB_KEY = "sp_mp_medical_lab";
    public static final String MP_GIANT_TELESCOPE_KEY = "sp_mp_giant_telescope";
    public static final String MP_MILITARY_BASE_KEY = "sp_mp_military_base";
    public static final String MP_B_21_KEY = "sp_mp_b_21";
    public static final String PRIME_TIME_CAMPAIGN_KEY = "sp_prime_time_campaign";
    public static final String GLOBAL_CELEBRITY_CAMPAIGN_KEY = "sp_global_celebrity_campaign";

    /**
     * In the order of the levels the items serve: concessions, production, mega projects, media.
     */
    private static final String[] SALES = {CULINARIA_CONCESSION_KEY, HEALTH_FITNESS_CONCESSION_KEY, ENTERTAINMENT_KEY,
            GAMBLING_KEY, DRONES_PROD_KEY, HEAVY_MACHINERY_PROD_KEY, MP_MEDICAL_LAB_KEY, MP_GIANT_TELESCOPE_KEY,
            MP_MILITARY_BASE_KEY, MP_B_21_KEY, PRIME_TIME_CAMPAIGN_KEY, GLOBAL_CELEBRITY_CAMPAIGN_KEY};

    private static final long SALE_INTERVAL = 3 * 24 * 3600000L;
    private static final String LAST_SALE_PURCHASE_TIME_KEY = "sp_last_sale_time";

    private static SpecialItmesManager instance = null;

    public static SpecialItmesManager getInstance() {
        if (instance == null) {
            instance = new SpecialItmesManager();
        }
        return instance;
    }

    private SpecialItmesManager() {}

    /**
     * The first item in SALES not bought yet, or null when all are.
     */
    private String getCurrentSale() {
        for (String key : SALES) {
            if (!AppResources.getSharedPrefs().getBoolean(key, false)) {
                return key;
            }
        }
        return null;
    }

    public boolean isNewSpecialSaleAvailable() {
        return getCurrentSale() != null && ServerTimeManager.getInstance().getTime()
                - AppResources.getSharedPrefs().getLong(LAST_SALE_PURCHASE_TIME_KEY, 0) >= SALE_INTERVAL;
    }

    /**
     * Grants the item on sale and starts the wait for the next sale.
     */
    public void onSalePurchased() {
        String sale = getCurrentSale();
        if (sale != null) {
            SharedPreferences.Editor editor = AppResources.getSharedPrefs().edit();
            editor.putBoolean(sale, true);
            editor.putLong(LAST_SALE_PURCHASE_TIME_KEY, ServerTimeManager.getInstance().getTime());
            editor.apply();
        }
    }
}

package com.michael.business_tycoon_money_rush.classes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.managers.SpaceLandsManager;
import com.michael.business_tycoon_money_rush.screens.SendAttackNotification;
import java.util.ArrayList;
import java.util.List;

public class AppResources {
    /**
     * This must be assigned before updateAttackNotifications, fillLoans or fillConcessionsTrends
     * runs.
     */
    static SharedPreferences sharedPreferences;
    public static int level = 0;
    private static int[] levels_taxes = {1,1,1,1,1,1,1,1,1,1,1,1};
    private static List<Loan> loans;
    public static ConcessionsTrend concessionsTrend;
    static ArrayList<ResourceItem> resources;
    public static int resource_oil_price = 0;
    public static int resource_oil_price_change = 0;
    public static int resource_salt_price = 0;
    public static int resource_salt_price_change = 0;
    public static int resource_iron_price = 0;
    public static int resource_iron_price_change = 0;
    public static int resource_aluminum_price = 0;
    public static int resource_aluminum_price_change = 0;
    public static int resource_copper_price = 0;
    public static int resource_copper_price_change = 0;
    public static int resource_silver_price = 0;
    public static int resource_silver_price_change = 0;
    public static int resource_gold_price = 0;
    public static int resource_gold_price_change = 0;
    public static int resource_diamonds_price = 0;
    public static int resource_diamonds_price_change = 0;
    public static int resource_gems_price = 0;
    public static int resource_gems_price_change = 0;
    public static int resource_iridium_price = 0;
    public static int resource_iridium_price_change = 0;
    public static int resource_palladium_price = 0;
    public static int resource_palladium_price_change = 0;
    public static int resource_platinum_price = 0;
    public static int resource_platinum_price_change = 0;
    public static String TAG = "NBT";

    public static void setInAlliance(boolean inAlliance) {
        // apply() writes asynchronously; the new value is visible to readers of the same prefs
        // right away.
        if (inAlliance == false) {
            getSharedPrefs().edit().putBoolean("in_alliance", false).apply();
        } else {
            getSharedPrefs().edit().putBoolean("in_alliance", true).apply();
        }
    }

    private int getLevelTaxMult() {
        int mult = 1;
        try {
            // A level outside the array bounds falls into the catch, so the multiplier stays 1.
            mult = levels_taxes[AppResources.level];
        }
        catch (Exception ex) {
        }
        return mult;
    }

    public static void updateAttackNotifications() {
        long currentTime = System.currentTimeMillis();
        // sharedPreferences must already be assigned before this is called, or the call throws.
        long lastTime = sharedPreferences.getLong("lsnt", 0);
        // Whole days since the time stored under "lsnt", rounded down. A missing key reads as 0,
        // which gives a very large day count, so the two-day branch is taken. For example, 2.5
        // days ago gives days = 2.
        int days = (int) ((currentTime - lastTime) / (24*60*60*1000));
        long nextInterval = 24*60*60*1000;
        // If the last time was at most 3 days ago, the next alarm is 3 days out; otherwise it is 2
        // days out.
        if (days <= 3) nextInterval = nextInterval*3;
        else nextInterval = nextInterval*2;
        long timeToTrigger = currentTime + nextInterval;
        AlarmManager am = (AlarmManager) MyApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(MyApplication.getAppContext(), SendAttackNotification.class);
        // A fixed request code of 11 with FLAG_CANCEL_CURRENT means each call replaces the pending
        // alarm instead of adding another one. FLAG_IMMUTABLE is required for PendingIntents on
        // Android 12 and later.
        PendingIntent pi = PendingIntent.getBroadcast(MyApplication.getAppContext(), 11, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC uses wall-clock time and does not wake the device, so the broadcast may arrive late,
        // once the device is awake.
        am.set(AlarmManager.RTC, timeToTrigger, pi);
    }

    private static SharedPreferences getSPFileType() {
        return ObscuredSharedPreferences.getPrefs(MyApplication.getAppContext(), "com.michael.next_business_tycoon_preferences", Context.MODE_PRIVATE);
    }

    private void fillLoans() {
        // The list is rebuilt on every call. If a read throws, the loans added before the failure
        // stay in the list and the rest are skipped.
        loans = new ArrayList<>();
        try {
            Loan loan = new Loan();
            loan.setBankNum(24);
            loan.setTotalSum(sharedPreferences.getLong("24loan_sum_key", 0));
            loan.setRemainingSum(sharedPreferences.getLong("24rem_loan_key", 0));
            loan.setActionsToReturn(sharedPreferences.getLong("24rem_actions_key", 0));
            // The guard avoids dividing by zero when no actions remain. The integer division drops
            // the remainder: 1000 over 3 actions gives 333 per action.
            if (loan.getActionsToReturn() > 0)
                loan.setReturnPerAction((int) (loan.getRemainingSum() / loan.getActionsToReturn()));
            else loan.setReturnPerAction(0);
            loans.add(loan);

            loan = new Loan();
            loan.setBankNum(25);
            loan.setTotalSum(sharedPreferences.getLong("25loan_sum_key", 0));
            loan.setRemainingSum(sharedPreferences.getLong("25rem_loan_key", 0));
            loan.setActionsToReturn(sharedPreferences.getLong("25rem_actions_key", 0));
            if (loan.getActionsToReturn() > 0)
                loan.setReturnPerAction((int)(loan.getRemainingSum() / loan.getActionsToReturn()));
            else loan.setReturnPerAction(0);
            loans.add(loan);

            loan = new Loan();
            loan.setBankNum(26);
            loan.setTotalSum(sharedPreferences.getLong("26loan_sum_key", 0));
            loan.setRemainingSum(sharedPreferences.getLong("26rem_loan_key", 0));
            loan.setActionsToReturn(sharedPreferences.getLong("26rem_actions_key", 0));
            if (loan.getActionsToReturn() > 0)
                loan.setReturnPerAction((int)(loan.getRemainingSum() / loan.getActionsToReturn()));
            else loan.setReturnPerAction(0);
            loans.add(loan);

            loan = new Loan();
            loan.setBankNum(27);
            loan.setTotalSum(sharedPreferences.getLong("27loan_sum_key", 0));
            loan.setRemainingSum(sharedPreferences.getLong("27rem_loan_key", 0));
            loan.setActionsToReturn(sharedPreferences.getLong("27rem_actions_key", 0));
            if (loan.getActionsToReturn() > 0)
                loan.setReturnPerAction((int)(loan.getRemainingSum() / loan.getActionsToReturn()));
            else loan.setReturnPerAction(0);
            loans.add(loan);

            loan = new Loan();
            loan.setBankNum(28);
            loan.setTotalSum(sharedPreferences.getLong("28loan_sum_key", 0));
            loan.setRemainingSum(sharedPreferences.getLong("28rem_loan_key", 0));
            loan.setActionsToReturn(sharedPreferences.getLong("28rem_actions_key", 0));
            if (loan.getActionsToReturn() > 0)
                loan.setReturnPerAction((int)(loan.getRemainingSum() / loan.getActionsToReturn()));
            else loan.setReturnPerAction(0);
            loans.add(loan);
        }
        catch (Exception ex) {
            Log.e(TAG, "fillLoans exception: " + ex.getMessage());
        }
    }

    /**
     * Never returns null. When nothing matches, or the loans are not filled yet, a new empty Loan
     * is returned. Changes to that Loan are not kept in the list.
     */
    public static Loan getLoanBySiteNum(int siteNum) {
        if (loans != null)
            for (Loan l: loans) {
                if (l.getBankNum() == siteNum) return l;
            }
        return new Loan();
    }

    private void fillConcessionsTrends() {
        // Each missing trend key defaults to 0.
        concessionsTrend = new ConcessionsTrend(
                sharedPreferences.getInt("commerce_t", 0),
                sharedPreferences.getInt("leisure_t", 0),
                sharedPreferences.getInt("air_transportation_t", 0),
                sharedPreferences.getInt("sea_transportation_t", 0),
                sharedPreferences.getInt("real_estate_t", 0),
                sharedPreferences.getInt("war_t", 0),
                sharedPreferences.getInt("space_con_t", 0),
                sharedPreferences.getInt("robotics_t", 0),
                sharedPreferences.getInt("nuclear_t", 0),
                sharedPreferences.getInt("advanced_war_t", 0)
        );
    }

    public static void fillResources() {
        try {
            // Nothing happens when resources is null, because this method never creates the list.
            if (resources != null) {
                // Clearing first means repeated calls rebuild the list instead of adding
                // duplicates. Entries follow this fixed order.
                resources.clear();
                resources.add(new ResourceItem("Salt", AppResources.resource_salt_price, AppResources.resource_salt_price_change, 0, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.salt)));
                resources.add(new ResourceItem("Iron", AppResources.resource_iron_price, AppResources.resource_iron_price_change, 50, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.iron)));
                resources.add(new ResourceItem("Aluminum", AppResources.resource_aluminum_price, AppResources.resource_aluminum_price_change, 0, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.aluminum)));
                resources.add(new ResourceItem("Copper", AppResources.resource_copper_price, AppResources.resource_copper_price_change, 50, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.copper)));
                resources.add(new ResourceItem("Silver", AppResources.resource_silver_price, AppResources.resource_silver_price_change, 0, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.silver)));
                resources.add(new ResourceItem("Oil", AppResources.resource_oil_price, AppResources.resource_oil_price_change, 0, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.oil)));
                resources.add(new ResourceItem("Gold", AppResources.resource_gold_price, AppResources.resource_gold_price_change, 50, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.gold)));
                resources.add(new ResourceItem("Diamonds", AppResources.resource_diamonds_price, AppResources.resource_diamonds_price_change, 50, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.diamonds)));
                resources.add(new ResourceItem("Gems", AppResources.resource_gems_price, AppResources.resource_gems_price_change, 0, "natural_resources",
                        MyApplication.getAppContext().getResources().getString(R.string.gems)));

                // Space resources are added only once unlocked, so the list holds between 9 and 12
                // items.
                if (SpaceLandsManager.getInstance().isResourceUnlocked("Platinum"))
                    resources.add(new ResourceItem("Platinum", AppResources.resource_platinum_price, AppResources.resource_platinum_price_change, 0, "natural_resources",
                            MyApplication.getAppContext().getResources().getString(R.string.platinum)));

                if (SpaceLandsManager.getInstance().isResourceUnlocked("Palladium"))
                    resources.add(new ResourceItem("Palladium", AppResources.resource_palladium_price, AppResources.resource_palladium_price_change, 0, "natural_resources",
                            MyApplication.getAppContext().getResources().getString(R.string.palladium)));

                if (SpaceLandsManager.getInstance().isResourceUnlocked("Palladium"))
                    resources.add(new ResourceItem("Iridium", AppResources.resource_iridium_price, AppResources.resource_iridium_price_change, 0, "natural_resources",
                            MyApplication.getAppContext().getResources().getString(R.string.iridium)));
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    /**
     * Returns the field itself, so callers see later refills and clears.
     */
    public static ArrayList<ResourceItem> getResources() {
        return resources;
    }
}

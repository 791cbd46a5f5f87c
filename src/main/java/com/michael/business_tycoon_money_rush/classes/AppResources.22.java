package com.michael.business_tycoon_money_rush.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import com.michael.business_tycoon_money_rush.R;
import java.util.ArrayList;

public class AppResources {

    public static String player_country;
    public static boolean is_play_sound;
    static ArrayList<MediaPlayer> sounds;
    public static String current_played_sound = "";
    public static int level;
      static SharedPreferences sharedPreferences;
    public static int attack_points;
    public static long stock_price;
    /**
     * The default of 1 leaves purchase rewards unscaled.
     */
    public static double inAppMultiplyer = 1;


    public static String getCompanyLevelAndRankWtr(int level_var, int rank, String country, long net_worth) {
        return "Country!!" + country + " level@@" + String.valueOf(level_var) + " Rank##" + String.valueOf(rank) + " net_worth" +
                "$$" + String.valueOf(net_worth);
    }

    /**
     * Maps attack_points to an offensive rank from 1 to 17. Each band includes its upper bound: 10
     * gives rank 2, 11 gives rank 3, and anything above 1500 gives 17. Zero or negative points
     * give rank 1. Because the branches are checked in order, the lower-bound tests repeat what
     * earlier branches already excluded. Any band edits must keep the bands contiguous, so every
     * int still gets a rank.
     */
    public static void calculateOffensiveRank() {
        if (attack_points <= 0) {
            setValueToShredPrefrences("offensive_rank",1);
        } else if(attack_points > 0 && attack_points <= 10){
            setValueToShredPrefrences("offensive_rank",2);

        }
        else if(attack_points > 10 && attack_points <= 20){
            setValueToShredPrefrences("offensive_rank",3);

        }
        else if(attack_points > 20 && attack_points <= 35){
            setValueToShredPrefrences("offensive_rank",4);

        }
        else if(attack_points > 35 && attack_points <= 50){
            setValueToShredPrefrences("offensive_rank",5);

        }
        else if(attack_points > 50 && attack_points <= 75){
            setValueToShredPrefrences("offensive_rank",6);

        }
        else if(attack_points > 75 && attack_points <= 100){
            setValueToShredPrefrences("offensive_rank",7);

        }
        else if(attack_points > 100 && attack_points <= 140){
            setValueToShredPrefrences("offensive_rank",8);

        }
        else if(attack_points > 140 && attack_points <= 200){
            setValueToShredPrefrences("offensive_rank",9);

        }
        else if(attack_points > 200 && attack_points <= 270){
            setValueToShredPrefrences("offensive_rank",10);

        }
        else if(attack_points > 270 && attack_points <= 325){
            setValueToShredPrefrences("offensive_rank",11);

        }
        else if(attack_points > 325 && attack_points <= 370){
            setValueToShredPrefrences("offensive_rank",12);

        }
        else if(attack_points > 370 && attack_points <= 450){
            setValueToShredPrefrences("offensive_rank",13);

        }
        else if(attack_points > 450 && attack_points <= 550){
            setValueToShredPrefrences("offensive_rank",14);

        }
        else if(attack_points > 550 && attack_points <= 800){
            setValueToShredPrefrences("offensive_rank",15);

        }
        else if(attack_points > 800 && attack_points <= 1500){
            setValueToShredPrefrences("offensive_rank",16);

        }
        else if(attack_points > 1500){
            setValueToShredPrefrences("offensive_rank",17);

        }

    }

    /**
     * Removes every key in the preferences and writes synchronously with commit(). This requires
     * sharedPreferences to be set beforehand.
     */
    public static void resetSharedPrefrences() {
        sharedPreferences.edit().clear().commit();
    }


    /**
     * Adds the rewards of a bought package to the stored totals, or subtracts them when is_refund
     * is true. A packageName that matches no branch changes nothing.
     */
    public static void updateUserDataAfterPurchase(Context context, int packageName, boolean is_refund) {
        if (packageName == Package.STARTUP_PACKAGE) {
            // Gold coin rewards are scaled by inAppMultiplyer and then truncated to int. For
            // example, 150 * 1.5 = 225, and 99 * 1.5 = 148.5 becomes 148. A refund negates the
            // amount computed now, so it only cancels the purchase if the multiplier has not
            // changed in between.
            int reward = (int) (Package.STARTUP_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}
            // This is a read-then-write of the current total, so two updates interleaving on the
            // same key can lose one of them.
            setValueToShredPrefrences("gold_coins", getGoldCoinsAmount() + reward);
        }  else if (packageName == Package.ENTREPRENEUR_PACKAGE) {
            int reward = (int) (Package.ENTREPRENEUR_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}

            setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() +reward);

        } else if (packageName == Package.TYCOON_PACKAGE) {
            int reward = (int) (Package.BUSINESS_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}

            setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + reward);


        } else if (packageName == Package.SUPER_TYCOON_PACKAGE) {
            int reward = (int) (Package.SUPER_TYCOON_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}

            setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + reward);

        }


        else if (packageName == Package.MEGA_TYCOON_PACKAGE) {
            int reward = (int) (Package.MEGA_TYCOON_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}

            setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + reward);

        }

        else if (packageName == Package.SUPER_MEGA_TYCOON_PACKAGE) {
            int reward = (int) (Package.SUPER_MEGA_TYCOON_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { reward=-reward;}

            setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() +reward);

        }

        else if (packageName == Package.L_2_SALE_PACKAGE) {
            int l2_reward = (int) (Package.L_2_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l2_reward=-l2_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l2_reward);
                // Money rewards are not scaled by inAppMultiplyer, so a refund takes back exactly
                // the fixed amount.
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_2_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l2_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_2_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_3_SALE_PACKAGE) {
            int l3_reward = (int) (Package.L_3_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l3_reward=-l3_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l3_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_3_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l3_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_3_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_4_SALE_PACKAGE) {
            int l4_reward = (int) (Package.L_4_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l4_reward=-l4_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l4_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_4_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l4_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_4_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_5_SALE_PACKAGE) {
            int l5_reward = (int) (Package.L_5_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);
            if (is_refund) { l5_reward=-l5_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l5_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_5_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l5_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_5_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_6_SALE_PACKAGE) {
            int l6_reward = (int) (Package.L_6_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l6_reward=-l6_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l6_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_6_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l6_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_6_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_7_SALE_PACKAGE) {
            int l7_reward = (int) (Package.L_7_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l7_reward=-l7_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l7_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_7_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l7_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_7_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_8_SALE_PACKAGE) {
            int l8_reward = (int) (Package.L_8_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l8_reward=-l8_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l8_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_8_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l8_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_8_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_9_SALE_PACKAGE) {
            int l9_reward = (int) (Package.L_9_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l9_reward=-l9_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l9_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_9_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l9_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_9_SALE_PACKAGE_MONEY_REWARD);
            }
        }

        else if (packageName == Package.L_10_SALE_PACKAGE) {
            int l10_reward = (int) (Package.L_10_SALE_PACKAGE_GOLD_COINS_REWARD * inAppMultiplyer);

            if (is_refund) { l10_reward=-l10_reward;
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l10_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + (-Package.L_10_SALE_PACKAGE_MONEY_REWARD));
            }else {
                setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + l10_reward);
                setValueToShredPrefrences("money", AppResources.getMoney() + Package.L_10_SALE_PACKAGE_MONEY_REWARD);
            }
        }
        // Counts sale purchases per player level under the key "l<level>_sale". For example, level
        // 4 uses "l4_sale". The key follows the current level at purchase time, and refunds never
        // decrease the count.
        if (!is_refund) {
            if (packageName == Package.L_2_SALE_PACKAGE || packageName == Package.L_3_SALE_PACKAGE || packageName == Package.L_4_SALE_PACKAGE || packageName == Package.L_5_SALE_PACKAGE || packageName == Package.L_6_SALE_PACKAGE || packageName == Package.L_7_SALE_PACKAGE || packageName == Package.L_8_SALE_PACKAGE || packageName == Package.L_9_SALE_PACKAGE || packageName == Package.L_10_SALE_PACKAGE) {


                int numberOfTimeTheSalePurchased = getSharedPrefs().getInt("l" + level + "_sale", 0);
                // apply() writes to disk asynchronously; the in-memory value is visible to readers
                // at once.
                getSharedPrefs().edit().putInt("l" + level + "_sale", numberOfTimeTheSalePurchased + 1).apply();


            }
        }
    }

    /**
     * Plays the named sound only when the ringer is not silent and is_play_sound is set. Any
     * exception is printed and swallowed, so the caller never sees a failure.
     */
    public static void playSound(Context context, String sound_name) {

        // Check for user volume

        AudioManager audioManager = (AudioManager) MyApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        try {
            if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && is_play_sound) {

                MediaPlayer player = null;

                // Names are matched exactly and case-sensitively. An unrecognised name leaves
                // player null.
                if (sound_name.equals("buy")) {
                    player = MediaPlayer.create(context, R.raw.buy);
                    // The name is recorded before playback so that stopallSounds can tell when a
                    // splash sound was the last one requested.
                    AppResources.current_played_sound = "buy";
                } else if (sound_name.equals("sell")) {
                    player = MediaPlayer.create(context, R.raw.sell);
                    AppResources.current_played_sound = "sell";
                } else if (sound_name.equals("screen_slide")) {
                    player = MediaPlayer.create(context, R.raw.tab_swipe);
                    AppResources.current_played_sound = "screen_slide";
                } else if (sound_name.equals("attack_button")) {
                    player = MediaPlayer.create(context, R.raw.attack_button);
                    AppResources.current_played_sound = "attack_button";
                } else if (sound_name.equals("pass_time")) {
                    player = MediaPlayer.create(context, R.raw.pass_time);
                    AppResources.current_played_sound = "pass_time";
                } else if (sound_name.equals("update_panel")) {
                    player = MediaPlayer.create(context, R.raw.update);
                    AppResources.current_played_sound = "update_panel";
                } else if (sound_name.equals("negetive")) {
                    player = MediaPlayer.create(context, R.raw.negetive_alert);
                    AppResources.current_played_sound = "negetive";
                } else if (sound_name.equals("buy_sell_panel")) {
                    player = MediaPlayer.create(context, R.raw.buy_sell_panel);
                    AppResources.current_played_sound = "buy_sell_panel";
                } else if (sound_name.equals("business")) {
                    player = MediaPlayer.create(context, R.raw.buisness_button);
                    AppResources.current_played_sound = "business";
                } else if (sound_name.equals("transportation")) {
                    player = MediaPlayer.create(context, R.raw.transportation);
                    AppResources.current_played_sound = "transportation";
                } else if (sound_name.equals("concessions")) {
                    player = MediaPlayer.create(context, R.raw.concessions_button);
                    AppResources.current_played_sound = "concessions";
                } else if (sound_name.equals("resources")) {
                    player = MediaPlayer.create(context, R.raw.resources_button);
                    AppResources.current_played_sound = "resources";
                } else if (sound_name.equals("communication")) {
                    player = MediaPlayer.create(context, R.raw.communication_button);
                    AppResources.current_played_sound = "communication";
                } else if (sound_name.equals("investments")) {
                    player = MediaPlayer.create(context, R.raw.investments_sound);
                    AppResources.current_played_sound = "investments";
                } else if (sound_name.equals("research")) {
                    player = MediaPlayer.create(context, R.raw.research_button);
                    AppResources.current_played_sound = "research";
                } else if (sound_name.equals("general_button_click")) {
                    player = MediaPlayer.create(context, R.raw.general_button_click);
                    AppResources.current_played_sound = "general_button_click";
                } else if (sound_name.equals("world_map_music")) {
                    player = MediaPlayer.create(context, R.raw.world_map_music);
                    AppResources.current_played_sound = "world_map_music";
                } else if (sound_name.equals("security")) {
                    player = MediaPlayer.create(context, R.raw.security_sound);
                    AppResources.current_played_sound = "security";
                } else if (sound_name.equals("social")) {
                    player = MediaPlayer.create(context, R.raw.social);
                    AppResources.current_played_sound = "social";
                } else if (sound_name.equals("start_page")) {
                    player = MediaPlayer.create(context, R.raw.start_page);
                    AppResources.current_played_sound = "start_page";
                } else if (sound_name.equals("level_up")) {
                    player = MediaPlayer.create(context, R.raw.level_up);
                    AppResources.current_played_sound = "level_up";
                } else if (sound_name.equals("splash")) {
                    player = MediaPlayer.create(context, R.raw.splash_sound);
                    AppResources.current_played_sound = "splash";
                } else if (sound_name.equals("splash_2")) {
                    player = MediaPlayer.create(context, R.raw.splash_2);
                    AppResources.current_played_sound = "splash_2";
                } else if (sound_name.equals("stock_issue_first_time")) {
                    player = MediaPlayer.create(context, R.raw.wall_street_opening_adjusted);
                    AppResources.current_played_sound = "stock_issue_first_time";
                } else if (sound_name.equals("roulette_wheel")) {
                    player = MediaPlayer.create(context, R.raw.roulette_wheel);
                    AppResources.current_played_sound = "roulette_wheel";
                } else if (sound_name.equals("trade_about_to_finish")) {
                    player = MediaPlayer.create(context, R.raw.trade_about_to_finish);
                    AppResources.current_played_sound = "trade_about_to_finish";
                }

                // Every player is kept in sounds so that stopallSounds can stop it later. This
                // requires sounds to be initialised before the first call.
                AppResources.sounds.add(player);

                player.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases all tracked players, unless the most recently requested sound was
     * "splash" or "splash_2". In that case nothing is stopped and the list is kept.
     */
    public static void stopallSounds(Context context) {
        if (current_played_sound.equals("splash") || current_played_sound.equals("splash_2")) {
            //do nothing
        } else {

            if (AppResources.sounds != null) {
                for (MediaPlayer player : sounds) {
                    if (player != null) {
                        // Only players still playing are stopped and released. The list is cleared
                        // afterwards either way.
                        if (player.isPlaying()) {
                            player.stop();
                            player.release();
                        }
                    }
                }
                AppResources.sounds.clear();
            }
        }
    }


    /**
     * Falls back to "UNDEFINED" while no country has been assigned.
     */
    public static String getCountry(){

        if (player_country!=null){
            return player_country;
        }
        else return "UNDEFINED";
    }

    /**
     * Returns true only when the value is above Integer.MAX_VALUE; values below Integer.MIN_VALUE
     * return false. Text that is not a number, or that is outside the long range, throws
     * NumberFormatException.
     */
    public static boolean IsIntegeOverflow(String number){
        Long long_value = Long.parseLong(number);
        if (long_value>Integer.MAX_VALUE){
            return true;
        }
        else  return false;
    }

    /**
     * Derives a share price from net worth, randomly nudged up or down and then cut by 40%.
     * Example: net worth 3,000,000,000 gives a base of 300; with b = 50 added, 350 becomes 350 -
     * 140 = 210.
     */
    public static long calculateSharePrice(){
        long net_worth = calculateNetWorth();
        long price;
        try {
            long base_price = (net_worth/10000000);
            // b is drawn from 0 up to a third of the base, so the swing is at most about a third
            // either way before the cut. If this throws, the plain base price is returned without
            // the 40% cut.
            int b = AppResources.randInt(0,(int)(base_price/3));
            if (AppResources.randInt(0,1) == 0) {
                price = base_price + b;
            } else {
                price = base_price - b;
            }
        }
        catch (Exception e){
            return (net_worth/10000000);
        }
        double p = price;
        // The cast truncates the 40% share, so the kept part rounds up. For example, 7 becomes 7 -
        // 2 = 5.
        price = price - (long)(p*0.4);

        try {
            String precentage = "0";

            // A non-positive result is clamped to 1. Only in that case is a percentage computed
            // against the stored stock_price; otherwise a change of 0 is stored.
            if (price<=0) {
                precentage = Utills.calculatePrecentage(price,stock_price);
                price = 1;
            }

            // Long.valueOf needs a plain integer string. If it throws, nothing is stored, and the
            // method returns the uncut base price instead of the clamped price.
            setValueToShredPrefrences("daily_change_in_percent",Long.valueOf(precentage).longValue());
            return price;
        }
        catch (Exception e){
            // fall back to the price derived from the net worth
        }
        return (net_worth/10000000);
    }


    /**
     * Returns true once any resource produced by the named site has reached Integer.MAX_VALUE.
     * Site names are matched exactly, and unknown names return false.
     */
    public static boolean chcekIfReachedResourceLimit(String resource_name){

        if (resource_name.equals("Dead Sea")) {
            long resources_amount  = ResourcesManager.getInstance().getAmountByResourceName("Salt");
            if (resources_amount>=Integer.MAX_VALUE){
                return true;
            }
        }

        else if (resource_name.equals("Orinoco Belt")) {
            long resources_amount  = ResourcesManager.getInstance().getAmountByResourceName("Oil");

            if (resources_amount>=Integer.MAX_VALUE){
                return true;
            }
        }

        else if (resource_name.equals("Escondida Mine")) {
            if (ResourcesManager.getInstance().getAmountByResourceName("Aluminum")>=Integer.MAX_VALUE
                    || ResourcesManager.getInstance().getAmountByResourceName("Iron")>=Integer.MAX_VALUE
                    || ResourcesManager.getInstance().getAmountByResourceName("Copper")>=Integer.MAX_VALUE
                    ){
                return true;
            }
        }

        else if (resource_name.equals("Grasberg mine")) {
            if (ResourcesManager.getInstance().getAmountByResourceName("Gold")>=Integer.MAX_VALUE
                    || ResourcesManager.getInstance().getAmountByResourceName("Silver")>=Integer.MAX_VALUE
                    ){
                return true;
            }
        }

        else if (resource_name.equals("Orapa")){
            if (ResourcesManager.getInstance().getAmountByResourceName("Diamonds")>=Integer.MAX_VALUE
                    || ResourcesManager.getInstance().getAmountByResourceName("Gems")>=Integer.MAX_VALUE
                    ){
                return true;
            }
        }
        return false;
    }


}

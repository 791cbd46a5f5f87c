/*
 * Runs the game's space-land feature: it builds a fixed catalogue of eight lands, keeps ownership
 * and unlock flags in shared preferences under prefixed keys, and settles finished expeditions.
 * onExpeditionFinished looks up the land and rolls a random cash base and a discovery roll. It
 * then lets one or more perform*Reward helpers fill a SpaceExpeditionReward and hands that to
 * showExpeditionResults, which credits it through grantReward and shows a dialog. Resources and
 * army units unlock in a fixed order, and the random pickers rely on that order. State lives in
 * shared preferences, in the ResourcesManager and Army singletons, and in the reused lands list.
 */
package com.michael.business_tycoon_money_rush.managers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.Army;
import com.michael.business_tycoon_money_rush.classes.ArmyPower;
import com.michael.business_tycoon_money_rush.classes.ArmyUnit;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ResourcesManager;
import com.michael.business_tycoon_money_rush.classes.SpaceExpeditionReward;
import com.michael.business_tycoon_money_rush.classes.SpaceLand;
import com.michael.business_tycoon_money_rush.classes.Utills;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class SpaceLandsManager {

    /**
     * Prefix for the shared-preferences key that records whether a land is owned; the full key is
     * this prefix plus the land name, as built by both isLandOwned and getLandPurchaseKey.
     */
    private final String PURCHASE_PREFIX = "pu_";
    /**
     * Prefixes for the boolean unlock flags of space resources and space army units; each key is
     * the prefix plus the display name exactly as written in the arrays below, so renaming an
     * entry stops its saved flag from being found.
     */
    private final String RESOURCE_PREFIX = "re_unl_";
    private final String ARMY_UNIT_PREFIX = "ar_unl_";

    /**
     * Order matters: getAvailableResourceDiscovery unlocks in this order, and
     * getRandomDiscoveredResource picks only from the first N entries, where N is the number
     * already unlocked.
     */
    String [] resources = new String[]{"Platinum","Palladium","Iridium"};
    /**
     * Same ordering rule as resources; these names are also uppercased to find the matching units
     * in the Army roster.
     */
    String [] army_units = new String[]{"Spider Infantry","Mechanized Artillery","Robotic Main Battle Machine"};


    /**
     * Values passed as expeditionType to onExpeditionFinished and showExpeditionResults; any other
     * value skips every reward helper, and the dialog then shows only the reward object's
     * untouched values.
     */
    public static final int EXPEDITION_TYPE_GEOLOGIST = 0;
    public static final int EXPEDITION_TYPE_ENVIRONMENT = 1;
    public static final int EXPEDITION_TYPE_WEAPONS = 2;
    public static final int EXPEDITION_TYPE_PREMIUM_EXPERTS = 3;


    public static final long EXPEDITION_TIME = 12 * Utills.HOUR_IN_MILLIS;
    public static final int EXPERTS_EXPEDITION_COINS_COST = 30;
    public static final String EXPEDITION_PREFIX = "ex_";

    public  final static int TYPE_MOON = 0;
    public  final static int TYPE_MARS = 1;
    public  final static int TYPE_VENUS = 2;
    public  final static int TYPE_MERCURY = 3;
    public  final static int TYPE_JUPITAR = 4;
    public  final static int TYPE_SATURN = 5;
    public  final static int TYPE_URANUS = 6;
    public  final static int TYPE_NEPTUNE = 7;
    public static final int LEVEL_FOR_SPACE = 11;

    private static SpaceLandsManager instance = null;

    ArrayList<SpaceLand> lands;


    /**
     * Lazily creates the single shared instance on first call; the private constructor forces
     * every caller through here.
     */
    public static SpaceLandsManager getInstance() {
        if (instance == null) {
            instance = new SpaceLandsManager();
        }
        return instance;
    }

    private SpaceLandsManager() {}

    /**
     * Ownership is a boolean under pu_ plus the land name and reads false until something stores
     * true under the key from getLandPurchaseKey.
     */
    public boolean isLandOwned(SpaceLand land){
        return  AppResources.getSharedPrefs().getBoolean(PURCHASE_PREFIX + land.name, false);
    }

    //if expedition isnt active it returns 0
    public long getExpeditionTime(SpaceLand land){
        // Reads a long under ex_ plus the land name; EXPEDITION_PREFIX is public, so other code
        // can write to the same key.
        return  AppResources.getSharedPrefs().getLong(EXPEDITION_PREFIX + land.name, 0);
    }

    /**
     * Rebuilds the catalogue on every call: the same ArrayList object is cleared and refilled with
     * new SpaceLand objects. A list reference held from an earlier call therefore sees the fresh
     * entries, and changes made to the old SpaceLand objects are not carried over.
     */
    public ArrayList<SpaceLand> getLands(){
        if (lands == null)
            lands = new ArrayList<>();
        else
            lands.clear();

        // These names are the keys for the ownership and expedition prefs and are compared by
        // exact string in onExpeditionFinished, so they must stay in step.
        lands.add(new SpaceLand("Moon",  "Buy Land On The Moon",      R.drawable.moon_land,     24 * Utills.HOUR_IN_MILLIS, 500_000_000_000_000L,    14,   0,    "384,400 KM"));
        lands.add(new SpaceLand("Mars", "Buy Land On Mars",           R.drawable.mars_land,     48 * Utills.HOUR_IN_MILLIS, 1_000_000_000_000_000L ,   14,   0,     "78,340,000 KM"));
        lands.add(new SpaceLand("Venus",  "Buy Land On Venus",        R.drawable.venus_land,    48 * Utills.HOUR_IN_MILLIS, 3_000_000_000_000_000L,    14,   0,    "238,940,000 KM"));
        lands.add(new SpaceLand("Mercury",  "Buy Land On Mercury", R.drawable.mercury_land,  48 * Utills.HOUR_IN_MILLIS, 5_000_000_000_000_000L ,   14,   0,   "103,700,000 KM"));
        lands.add(new SpaceLand("Jupiter",  "Buy Land On Jupiter", R.drawable.jupitar_land,  72 * Utills.HOUR_IN_MILLIS, 6_000_000_000_000_000L ,   14,   0,   "628,730,000 KM"));
        lands.add(new SpaceLand("Saturn",  "Buy Land On Saturn",    R.drawable.saturn_land,     72 * Utills.HOUR_IN_MILLIS, 6_000_000_000_000_000L ,    14,   0,    "1,275,000,000 KM"));
        lands.add(new SpaceLand("Uranus",  "Buy Land On Uranus",    R.drawable.uranus_land,     72 * Utills.HOUR_IN_MILLIS, 7_000_000_000_000_000L ,    14,   0,    "2,723,950,000 KM"));
        lands.add(new SpaceLand("Neptune",  "Buy Land On Neptune", R.drawable.neptune_land,  96 * Utills.HOUR_IN_MILLIS, 8_000_000_000_000_000L ,   14,   0,   "4,351,400,000 KM"));

        return lands;
    }

    /**
     * Returns the same key that isLandOwned reads, so a purchase stored under it marks the land as
     * owned.
     */
    public String getLandPurchaseKey(SpaceLand land){
        return PURCHASE_PREFIX + land.name;
    }

    public boolean isResourceUnlocked(String resourceName){
        return  AppResources.getSharedPrefs().getBoolean(RESOURCE_PREFIX + resourceName, false);
    }

    /**
     * Writes asynchronously via apply(), but the in-memory SharedPreferences updates at once, so
     * an isResourceUnlocked call that follows already sees true.
     */
    public void setResourceUnlocked(String resourceName ){
        AppResources.getSharedPrefs().edit().putBoolean(RESOURCE_PREFIX + resourceName, true).apply();
    }

    public boolean isArmyUnlocked(String armyUnitName){
        return  AppResources.getSharedPrefs().getBoolean(ARMY_UNIT_PREFIX + armyUnitName, false);
    }

    public void setArmyUnlocked(String armyUnitName){
        AppResources.getSharedPrefs().edit().putBoolean(ARMY_UNIT_PREFIX + armyUnitName, true).apply();
    }



    /**
     * Linear search over a freshly rebuilt catalogue; returns null for an unknown name or a name
     * with different casing.
     */
    public SpaceLand getLandByName(String landName){
            for (SpaceLand l : getLands()){
                if (l.name.equals(landName)){
                    return l;
                }
            }

        return null;
    }

    /**
     * Settles one finished expedition end to end; an unknown land name returns before any reward
     * is rolled or shown.
     */
    public void onExpeditionFinished(String landName, int expeditionType){
        SpaceExpeditionReward reward = new SpaceExpeditionReward();

        SpaceLand land = getLandByName(landName);
        if(land == null)
            return;

        // Example: a cash_cost of 500,000,000,000,000 gives a reward_base of 50,000,000,000.
        long reward_base = land.cash_cost / 10000;


        // nextInt(15) yields 0 to 14, so percent runs from 10 to 150 in steps of 10, and
        // reward_basic lies between 0.1 and 1.5 times the base. With the base above and dis_in 4,
        // percent is 50 and reward_basic is 25,000,000,000.
        int dis_in = new Random().nextInt(15);
        int percent = 10 +  (dis_in * 10);
        double variance = (double) percent / 100;
        long reward_basic = (long) (variance * (double) reward_base);

        // One roll in 0 to 99 is shared by the geologist and army checks, so a premium expedition
        // tests both chances against the same number. Because the test is roll <= chance, a chance
        // of 15 succeeds on 16 of the 100 values.
        int roll = new Random().nextInt(100);

        int geologist_chance_update = 30;
        int army_chance_update = 30;

        // Per-land discovery chances keyed by exact name; Moon and any name not listed fall
        // through to the final else, which gives 5 and 5.
        if(landName.equals("Mars")){
            geologist_chance_update = 10;
            army_chance_update = 10;
        }
        else if(landName.equals("Venus")){
            geologist_chance_update = 15;
            army_chance_update = 15;
        }
        else if(landName.equals("Mercury")){
            geologist_chance_update = 20;
            army_chance_update = 15;
        }
        else if(landName.equals("Jupiter")){
            geologist_chance_update = 30;
            army_chance_update = 15;
        }
        else if(landName.equals("Saturn")){
            geologist_chance_update = 15;
            army_chance_update = 25;
        }
        else if(landName.equals("Uranus") || landName.equals("Neptune")){
            geologist_chance_update = 15;
            army_chance_update = 30;
        }
        else{
            geologist_chance_update = 5;
            army_chance_update = 5;
        }

        //geologist
        if(expeditionType == EXPEDITION_TYPE_GEOLOGIST){

          performGeologistExpeditionReward(reward,geologist_chance_update,roll,reward_basic);

        }//environmental expert
        else if(expeditionType == EXPEDITION_TYPE_ENVIRONMENT){

            performEnvironmentalExpeditionReward(reward,reward_basic);

        }//army expedition
        else if(expeditionType == EXPEDITION_TYPE_WEAPONS){

            performArmyExpeditionReward(reward,army_chance_update,roll,reward_basic);

        }
        //premium experts
        else if(expeditionType == EXPEDITION_TYPE_PREMIUM_EXPERTS){

            // Premium stacks the geologist, environmental and army outcomes onto one reward
            // object, so a single dialog can report brand points, a resource amount and an army
            // unit amount.
            performGeologistExpeditionReward(reward,geologist_chance_update,roll,reward_basic);

            performEnvironmentalExpeditionReward(reward,reward_basic);

            performArmyExpeditionReward(reward,army_chance_update,roll,reward_basic);

            // Must stay after the helpers: each of them overwrites reward.cash, and this line sets
            // the premium cash to half of reward_basic.
            reward.cash = (long) ((double)reward_basic * 0.5);

        }

        // Reached for every expedition type, including an unrecognised one; the reward is credited
        // inside showExpeditionResults.
        showExpeditionResults(landName,expeditionType,reward);

    }

    /**
     * Fills the expedition_discovery_dialog layout from the reward, credits the reward, then shows
     * the dialog; the Dialog and the share chooser both use MyApplication.getCurrentActivity() as
     * their context.
     */
    private void showExpeditionResults(String landName, int expeditionType, SpaceExpeditionReward reward){
        final Dialog final_dialog = new Dialog(MyApplication.getCurrentActivity());
        final_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final_dialog.setContentView(R.layout.expedition_discovery_dialog);

        final_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final ImageView close_bt = (ImageView) final_dialog.findViewById(R.id.close_bt);
        LinearLayout new_discovery_ll = (LinearLayout) final_dialog.findViewById(R.id.new_discovery_ll);
        TextView discovery_desc = (TextView) final_dialog.findViewById(R.id.discovery_desc);
        TextView discovery_name = (TextView) final_dialog.findViewById(R.id.discovery_name);
        ImageView asset = (ImageView) final_dialog.findViewById(R.id.asset);
        TextView cash_discovery_val = (TextView) final_dialog.findViewById(R.id.cash_discovery_val);
        LinearLayout additiona_finding_rl = (LinearLayout) final_dialog.findViewById(R.id.additiona_finding_rl_2);
        ImageView second_finding_iv = (ImageView) final_dialog.findViewById(R.id.second_finding_iv);
        TextView second_finding_val = (TextView) final_dialog.findViewById(R.id.second_finding_val);
        Button confirm = (Button) final_dialog.findViewById(R.id.confirm);
        Button share = (Button) final_dialog.findViewById(R.id.share);

        TextView additiona_finding_tv = (TextView) final_dialog.findViewById(R.id.additiona_finding_tv);
        LinearLayout additiona_finding_rl_3 = (LinearLayout) final_dialog.findViewById(R.id.additiona_finding_rl_3);
        ImageView third_finding_iv = (ImageView) final_dialog.findViewById(R.id.third_finding_iv);
        TextView third_finding_val = (TextView) final_dialog.findViewById(R.id.third_finding_val);

        LinearLayout additiona_finding_rl_4 = (LinearLayout) final_dialog.findViewById(R.id.additiona_finding_rl_4);
        ImageView four_finding_iv = (ImageView) final_dialog.findViewById(R.id.four_finding_iv);
        TextView four_finding_val = (TextView) final_dialog.findViewById(R.id.four_finding_val);

        // Rows three and four start hidden, and only the premium branch below turns them back on.
        additiona_finding_rl_3.setVisibility(View.GONE);
        additiona_finding_rl_4.setVisibility(View.GONE);
        cash_discovery_val.setText("$" + AppResources.formatAsMoney(reward.cash) + " Dollars");

        // A new unlock gets the headline block and sets the space_discovery flag. When both flags
        // are set, as can happen on a premium expedition, the resource wins and only it is
        // headlined. When neither is set, the headline block is hidden and the rows are titled
        // FINDINGS.
        if(reward.is_resource_discovery){
            discovery_desc.setText("NEW NATURAL RESOURCE");
            discovery_name.setText(reward.getDiscoverdResourceName());
            asset.setImageResource(reward.getDiscoverdResourceImageId());
            additiona_finding_tv.setText("ADDITIONAL FINDING");
            AppResources.getSharedPrefs().edit().putBoolean("space_discovery", true).apply();
        }
        else if(reward.is_army_discovery){
            discovery_desc.setText("NEW ARMY UNIT");
            discovery_name.setText(reward.getDiscoverdArmyUnitName());
            asset.setImageResource(reward.getDiscoverdArmyUnitImageId());
            additiona_finding_tv.setText("ADDITIONAL FINDING");
            AppResources.getSharedPrefs().edit().putBoolean("space_discovery", true).apply();
        }else
        {
            new_discovery_ll.setVisibility(View.GONE);
            additiona_finding_tv.setText("FINDINGS");
        }


        //environmental
       if(expeditionType == EXPEDITION_TYPE_ENVIRONMENT){
           second_finding_iv.setImageResource(R.drawable.brand_icon);
           second_finding_val.setText(reward.brand_points + " Brand points");

        }
        else if(expeditionType == EXPEDITION_TYPE_GEOLOGIST){
           second_finding_iv.setImageResource(reward.getDiscoverdResourceImageId());
           second_finding_val.setText(AppResources.formatAsMoney(reward.getDiscoverdResourceAmount()) + " " + reward.getDiscoverdResourceName());
        }
        else if(expeditionType == EXPEDITION_TYPE_WEAPONS){
            second_finding_iv.setImageResource(reward.getDiscoverdArmyUnitImageId());
            second_finding_val.setText(AppResources.formatAsMoney(reward.getDiscoverdArmyUnitAmount()) + " " + reward.getDiscoverdArmyUnitName());
        }//premium
        else if(expeditionType == EXPEDITION_TYPE_PREMIUM_EXPERTS){
            second_finding_iv.setImageResource(R.drawable.brand_icon);
            second_finding_val.setText(reward.brand_points + " Brand points");

            additiona_finding_rl_3.setVisibility(View.VISIBLE);
            third_finding_iv.setImageResource(reward.getDiscoverdResourceImageId());
            third_finding_val.setText(AppResources.formatAsMoney(reward.getDiscoverdResourceAmount()) + " " + reward.getDiscoverdResourceName());

            additiona_finding_rl_4.setVisibility(View.VISIBLE);
            four_finding_iv.setImageResource(reward.getDiscoverdArmyUnitImageId());
            four_finding_val.setText(AppResources.formatAsMoney(reward.getDiscoverdArmyUnitAmount()) + " " + reward.getDiscoverdArmyUnitName());

        }

        // Both buttons only dismiss; the reward is granted before show(), so closing can neither
        // undo it nor repeat it.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final_dialog.dismiss();
            }
        });

        close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final_dialog.dismiss();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares plain text naming the land plus the store link through the system
                // chooser, and logs the analytics event under the name as written.
                String link = MyApplication.getAppStoreURL();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "My expedition to " + landName + " just returned! " +
                        MyApplication.getAppContext().getResources().getString(R.string.check_it_out) +": " + link);
                sendIntent.setType("text/plain");

                FireBaseAnalyticsManager.getInstance().logEvent("game_share_daily_trade_cha");

                Intent shareIntent = Intent.createChooser(sendIntent, null);
                MyApplication.getCurrentActivity().startActivity(shareIntent);
            }
        });


        // Credits the reward before the dialog appears, so the crediting does not depend on which
        // button later closes it.
        grantReward(reward);

        // The back button and outside taps cannot dismiss the dialog; only confirm or close_bt
        // can.
        final_dialog.setCancelable(false);
        final_dialog.setCanceledOnTouchOutside(false);
        final_dialog.show();

    }

    /**
     * Adds cash, caps each resource total at Integer.MAX_VALUE, adds brand points to the long
     * prestige_points pref and raises army unit counts; amounts of zero or less are skipped.
     */
    private void grantReward(SpaceExpeditionReward reward) {
        AppResources.addToUser(reward.cash, false);
        if(reward.platinum > 0){
            // The capped total is written both to prefs and to the ResourcesManager field, so the
            // stored total and the in-memory total match.
            long amount = ResourcesManager.getInstance().getAmountByResourceName("Platinum")  + reward.platinum;
            if(amount > Integer.MAX_VALUE){
                AppResources.getSharedPrefs().edit().putInt("resource_platinum", Integer.MAX_VALUE).apply();
                ResourcesManager.getInstance().resource_platinum = Integer.MAX_VALUE;
            }
            else {
                AppResources.getSharedPrefs().edit().putInt("resource_platinum", (int) amount).apply();
                ResourcesManager.getInstance().resource_platinum =  (int) amount;
            }
        }

        if(reward.palladium > 0){
            long amount = ResourcesManager.getInstance().getAmountByResourceName("Palladium")  + reward.palladium;
            if(amount > Integer.MAX_VALUE){
                AppResources.getSharedPrefs().edit().putInt("resource_palladium", Integer.MAX_VALUE).apply();
                ResourcesManager.getInstance().resource_palladium = Integer.MAX_VALUE;
            }
            else {
                AppResources.getSharedPrefs().edit().putInt("resource_palladium", (int) amount).apply();
                ResourcesManager.getInstance().resource_palladium =  (int) amount;
            }
        }

        if(reward.iridium > 0){
            long amount = ResourcesManager.getInstance().getAmountByResourceName("Iridium") + reward.iridium;
            if(amount > Integer.MAX_VALUE){
                AppResources.getSharedPrefs().edit().putInt("resource_iridium", Integer.MAX_VALUE).apply();
                ResourcesManager.getInstance().resource_iridium = Integer.MAX_VALUE;
            }
            else {
                AppResources.getSharedPrefs().edit().putInt("resource_iridium", (int) amount).apply();
                ResourcesManager.getInstance().resource_iridium =  (int) amount;
            }
        }

        if(reward.brand_points > 0){
            // Brand points accumulate in the long prestige_points pref, which is read with a
            // default of 0.
            AppResources.setValueToShredPrefrences("prestige_points", AppResources.getSharedPrefs().getLong("prestige_points", 0) + reward.brand_points);
        }

        if(reward.spidar_infantry > 0){
            // Looks the unit up by its uppercase name, the form that unlockArmyUnit adds to the
            // roster; write() persists the Army after each change.
            int unitId = Army.getInstance().getUnitIdByName("SPIDER INFANTRY");
            Army.getInstance().setUnitAmountById(unitId, Army.getInstance().getUnitAmountById(unitId) + reward.spidar_infantry );
            Army.getInstance().write();
        }

        if(reward.mecahnized_artillery > 0){
            int unitId = Army.getInstance().getUnitIdByName("MECHANIZED ARTILLERY");
            Army.getInstance().setUnitAmountById(unitId, Army.getInstance().getUnitAmountById(unitId) + reward.mecahnized_artillery );
            Army.getInstance().write();
        }

        if(reward.mele_robot > 0){
            int unitId = Army.getInstance().getUnitIdByName("ROBOTIC MAIN BATTLE MACHINE");
            Army.getInstance().setUnitAmountById(unitId, Army.getInstance().getUnitAmountById(unitId) + reward.mele_robot );
            Army.getInstance().write();
        }
    }

    /**
     * Keeps 90 percent of reward_basic as cash and converts a thousandth of it into brand points
     * at 50,000,000 per point, truncated. Example: reward_basic 50,000,000,000 gives
     * 45,000,000,000 cash and 1 brand point, while any reward_basic below 50,000,000,000 gives 0
     * points.
     */
    private void performEnvironmentalExpeditionReward(SpaceExpeditionReward reward, long reward_basic) {

        reward.cash = (long)((double)reward_basic * 0.9);

        reward.brand_points = (int)((long)((double)reward_basic * 0.001) / 50000000);
    }

    /**
     * Weapons branch: takes 90 percent as cash, then either unlocks the next locked space unit or
     * picks an already unlocked one, and sizes the unit amount from reward_basic.
     */
    private void performArmyExpeditionReward(SpaceExpeditionReward reward,int army_chance_update, int roll, long reward_basic) {
        reward.cash = (long)((double)reward_basic * 0.9);
        //army premium reward check
        String is_first_army_discoverd = getAvailableArmyDiscovery();
        // The first_army_expedition flag defaults to true, so the first weapons or premium
        // expedition forces a chance of 100 and then clears the flag. This guarantees an unlock
        // only while some unit is still locked.
        if(AppResources.getSharedPrefs().getBoolean("first_army_expedition", true)){
            army_chance_update = 100;
            AppResources.getSharedPrefs().edit().putBoolean("first_army_expedition",false).apply();
        }

        String discoverd_army;
        // On success the unit is flagged as unlocked and added to the Army roster. On failure, or
        // when all three units are already unlocked, an unlocked unit is picked at random, which
        // is an empty string if none has been unlocked yet.
        if(!is_first_army_discoverd.isEmpty()){
            if(roll <= army_chance_update){
                discoverd_army =  is_first_army_discoverd;
                reward.is_army_discovery = true;
                setArmyUnlocked(is_first_army_discoverd);
                unlockArmyUnit(discoverd_army);
            }
            else{
                discoverd_army = getRandomDiscoveredArmy();
            }

        }else
        {
            discoverd_army = getRandomDiscoveredArmy();
        }

        // Uppercased with Locale.ROOT so that the lookup matches the roster names whatever the
        // device locale.
        int discoverd_army_id = Army.getInstance().getUnitIdByName(discoverd_army.toUpperCase(Locale.ROOT));
        long discoverd_army_price = Army.getInstance().getUnitCostById(discoverd_army_id);


        // The amount is one millionth of reward_basic divided by the unit cost, truncated to int.
        // Example: reward_basic 25,000,000,000 and a cost of 5,000 give 25,000 / 5,000 = 5 units.
        reward.setDiscoveredArmyAmount(discoverd_army,(int) (((double)reward_basic * 0.000001) / (double)discoverd_army_price)  );

    }


    /**
     * Geologist branch: takes half of reward_basic as cash, then follows the same unlock-or-random
     * pattern as the army branch for resources, with its own first_geologist_expedition flag
     * forcing the first attempt.
     */
    private void performGeologistExpeditionReward(SpaceExpeditionReward reward,int geologist_chance_update, int roll, long reward_basic) {
        reward.cash = (long) ((double)reward_basic * 0.5);
       //geologist discovery reward
        String is_first_resource_discoverd = getAvailableResourceDiscovery();
        if(AppResources.getSharedPrefs().getBoolean("first_geologist_expedition", true)){
            geologist_chance_update = 100;
            AppResources.getSharedPrefs().edit().putBoolean("first_geologist_expedition",false).apply();
        }

        String discoverd_resource;
        if(!is_first_resource_discoverd.isEmpty()){
            if(roll <= geologist_chance_update){
                discoverd_resource =  is_first_resource_discoverd;
                reward.is_resource_discovery = true;
                setResourceUnlocked(is_first_resource_discoverd);
            }
            else{
                discoverd_resource = getRandomDiscoveredResource();
            }

        }
        else
        {
            discoverd_resource = getRandomDiscoveredResource();
        }


        // discoverd_resource is empty when the roll fails and no resource has been unlocked yet;
        // the price lookup then receives an empty name.
        long discoverd_resource_price = ResourcesManager.getInstance().getPriceByResourceName(discoverd_resource);


        // The amount is a thousandth of reward_basic divided by the resource price, truncated to
        // long. Example: reward_basic 25,000,000,000 and a price of 1,000,000 give 25,000,000 /
        // 1,000,000 = 25.
        reward.setDiscoveredResourceAmount(discoverd_resource, (long) (((double)reward_basic * 0.001) / (double)discoverd_resource_price ));

    }


    /**
     * Appends the roster entry for a newly unlocked space unit, using ids 30 to 32 and the
     * uppercase names that the reward code looks up. An unmatched name adds nothing but still
     * writes the Army.
     */
    private void unlockArmyUnit(String discoverd_army) {

        if(discoverd_army.equals("Spider Infantry")){
            Army.getInstance().units.add(new ArmyUnit(30, "SPIDER INFANTRY", "GROUND CONTROL", new ArmyPower(12, 12, 10, 0),
                    1, R.drawable.spider_infantry , 0 , 7000, 50000, 11, 93 , true, true, "", ""));
        }
        else if(discoverd_army.equals("Mechanized Artillery")){
            Army.getInstance().units.add(new ArmyUnit(31, "MECHANIZED ARTILLERY", "GROUND CONTROL", new ArmyPower(25, 25, 20, 0),
                    1, R.drawable.mecanized_artillery , 0 , 12000, 50000, 11, 160 , true, true, "", ""));
        }
        else if(discoverd_army.equals("Robotic Main Battle Machine")){
            Army.getInstance().units.add(new ArmyUnit(32, "ROBOTIC MAIN BATTLE MACHINE", "GROUND CONTROL", new ArmyPower(35, 35, 35, 0),
                    1, R.drawable.battle_robot , 0 , 16000, 50000, 11, 213 , true, true, "", ""));
        }

        Army.getInstance().write();
    }

    /**
     * Counts unlocked resources and picks uniformly among the first that many names, which is
     * right because unlocks follow the array order. Example: with Platinum and Palladium unlocked,
     * dis is 2 and nextInt(2) picks one of those two. Returns an empty string when none is
     * unlocked.
     */
    public String getRandomDiscoveredResource() {
        int dis = 0;

        if(isResourceUnlocked("Platinum")){
            dis++;
        }

        if(isResourceUnlocked("Palladium")){
            dis++;
        }

        if(isResourceUnlocked("Iridium")){
            dis++;
        }

        if(dis > 0){
            int rand = new Random().nextInt(dis);
            return resources[rand];
        }

        return "";
    }


    /**
     * Returns the next resource to unlock in fixed array order, or an empty string when all three
     * are unlocked.
     */
    private String getAvailableResourceDiscovery() {
        if (!isResourceUnlocked("Platinum")) {
            return "Platinum";
        } else if (!isResourceUnlocked("Palladium")) {
            return "Palladium";
        } else if (!isResourceUnlocked("Iridium")) {
            return "Iridium";
        } else return "";
    }

    /**
     * Returns the next army unit to unlock in fixed array order, or an empty string when all three
     * are unlocked.
     */
    private String getAvailableArmyDiscovery() {
        if(!isArmyUnlocked("Spider Infantry")){
            return "Spider Infantry";
        }
        else if(!isArmyUnlocked("Mechanized Artillery")){
            return "Mechanized Artillery";
        }
        else if(!isArmyUnlocked("Robotic Main Battle Machine")){
            return "Robotic Main Battle Machine";
        }

        return "";
    }

    /**
     * Same counting scheme as getRandomDiscoveredResource: it picks among the first N army names,
     * which relies on units unlocking in array order, and returns an empty string when none is
     * unlocked.
     */
    public String getRandomDiscoveredArmy() {
        int dis = 0;

        if(isArmyUnlocked("Spider Infantry")){
            dis++;
        }

        if(isArmyUnlocked("Mechanized Artillery")){
            dis++;
        }

        if(isArmyUnlocked("Robotic Main Battle Machine")){
            dis++;
        }

        if(dis > 0){
            int rand = new Random().nextInt(dis);
            return army_units[rand];
        }

        return "";
    }


}

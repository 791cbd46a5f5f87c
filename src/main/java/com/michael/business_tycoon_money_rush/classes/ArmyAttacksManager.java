/*
 * Holds the attack catalogue and the per-period attack counters. getInstance returns one shared
 * object whose attacks list stays empty until init fills it from fixed data and localized string
 * resources; getParticipatingUnitsByAttack and getAttacksOpenLevel read that list. The attack
 * count, a second rv counter and the time of the last reset live in shared preferences.
 * SyncDailyAttacks and setAttackReplenishTime zero both counters and restamp the reset time, with
 * the cool-down length read in hours from the remote config key "attacks_cool_down_houres".
 */
package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;

import java.util.ArrayList;
import java.util.List;

public class ArmyAttacksManager {

    public static final int ATTACK_ACTIONS_COST = 5;
    /**
     * The count methods below read and write the literal key "NUM_OF_DAILY_ATTACKS", not this
     * field's value.
     */
    public final String NUM_OF_DAILY_ATTACKS = "attacks_daily";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ArmyAttacksManager instance;

    /**
     * Filled only by init, which appends without clearing, so a second init call would add a
     * second copy of every attack.
     */
    public ArrayList<ArmyAttack> attacks;

    /**
     * Holds the server time, in milliseconds, of the last counter reset; a missing value reads as
     * 0.
     */
    private final String LAST_ATTACKS_REPLENISH_TIME_KEY = "last_attacks_replenish_time";

    /**
     * Zeroed together with the daily attack count on every reset.
     */
    public final String NUM_OF_RV_DAILY_ATTACKS = "rv_attacks_daily";

    private ArmyAttacksManager(){
        attacks = new ArrayList<>();
    }

    /**
     * Returns the milliseconds left until the cool-down that began at the last reset ends, clamped
     * at 0. With a cool-down of "24" and a reset 20 hours ago, 4 hours remain, which is
     * 14,400,000. The config string must parse as a number, or Long.valueOf throws
     * NumberFormatException; the product is computed in long.
     */
    public long getNextReplanishTime(){
        long lastReplanishTime = AppResources.getSharedPrefs().getLong(LAST_ATTACKS_REPLENISH_TIME_KEY, 0);
        long res = (lastReplanishTime + Long.valueOf(RemoteConfigManager.getInstance().getString("attacks_cool_down_houres")) * 3600 * 1000) - ServerTimeManager.getInstance().getTime();
        return res > 0 ? res : 0;
    }

    /**
     * Returns 0 until incrementAttacksNum or a reset has written the key.
     */
    public int getDailyAttacksNum(){
        return AppResources.getSharedPrefs().getInt("NUM_OF_DAILY_ATTACKS", 0);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so the
     * next getDailyAttacksNum already sees the new count.
     */
    public void incrementAttacksNum(){
        int prev = AppResources.getSharedPrefs().getInt("NUM_OF_DAILY_ATTACKS", 0);
        AppResources.getSharedPrefs().edit().putInt("NUM_OF_DAILY_ATTACKS", prev + 1).apply();
    }

    /**
     * Unlike getNextReplanishTime, this counts from AppResources.last_app_entrance_time and is not
     * clamped, so it turns negative once the cool-down has passed. The hours × 3,600,000 product
     * is int arithmetic, so it stays correct only up to 596 hours.
     */
    public long getNextAttacksRefill(){
        long nextRefill = AppResources.last_app_entrance_time + Integer.valueOf(RemoteConfigManager.getInstance().getString("attacks_cool_down_houres")) * 1000 * 3600 - ServerTimeManager.getInstance().getTime();
        return nextRefill;
    }

    public static ArmyAttacksManager getInstance(){
        if (instance == null)
            instance = new ArmyAttacksManager();
        return instance;
    }

    /**
     * Appends eleven attacks in a fixed order, none of them for ALL_OUT_ATTACK_ID, so lookups for
     * that id find nothing. It reads string resources through MyApplication's context, which must
     * already exist. The localized texts are fixed in whatever language is in effect when init
     * runs.
     */
    public void init(){

        // This variable is reused across blocks. An attack keeps a reference to whichever list it
        // held when the attack was added, so attacks added before the next reassignment share one
        // list object.
        ArrayList<ArmyUnit> participatingUnits;

        //DESTROY TRANSPORT
        List<ArmyAttackRequirement> destroyTransportRequirements = new ArrayList<>();
        // Destroy transport, destroy business and destroy resources all use this list, because the
        // variable is next reassigned only in the artillery block.
        participatingUnits = new ArrayList<>();
        participatingUnits.add(new ArmyUnit(1, "Soldiers"));
        participatingUnits.add(new ArmyUnit(16, "Navy seals"));
        participatingUnits.add(new ArmyUnit(2, "Small tank"));
        participatingUnits.add(new ArmyUnit(3, "Medium tank"));
        participatingUnits.add(new ArmyUnit(4, "Heavy tank"));
        participatingUnits.add(new ArmyUnit(19, "Super heavy tanks"));
        participatingUnits.add(new ArmyUnit(24, "Experimental Modern Tank"));
        participatingUnits.add(new ArmyUnit(27, "Abrams Tanks"));
        participatingUnits.add(new ArmyUnit(29, "UAV"));
        participatingUnits.add(new ArmyUnit(32, "Robotic Main Battle Machine"));
        participatingUnits.add(new ArmyUnit(30, "Spider Infantry"));
        destroyTransportRequirements.add(new ArmyAttackRequirement(1, -1, 150, "150 ground attack power"));
        // The arguments are, in order: id, image, English name and description, required level 4,
        // requirements, 3 attack points, units, defender text, animation address, actions cost,
        // coins cost 0, and then the localized name, description and a third localized string.
        attacks.add(new ArmyAttack(ArmyAttack.DESTROY_TRTANSPORT_ID, R.drawable.attack_destroy_transport, "Destroy transport", "Destroy enemy commercial transport units", 4, destroyTransportRequirements, 3, participatingUnits, "ground defence units", "https://i.gifer.com/2cuO.gif", ATTACK_ACTIONS_COST, 0, MyApplication.getAppContext().getResources().getString(R.string.destroy_transport), MyApplication.getAppContext().getResources().getString(R.string.destroy_transport_desc), MyApplication.getAppContext().getResources().getString(R.string.destroy_transport_de)));

        //DESTROY BUSINESS
        List<ArmyAttackRequirement> destroyBusinessRequirements = new ArrayList<>();
        // Each attack gets its own requirement list even when its content matches another's, so
        // editing one attack's requirements leaves the others alone.
        destroyBusinessRequirements.add(new ArmyAttackRequirement(1, -1, 150, "150 ground attack power"));
        attacks.add(new ArmyAttack(ArmyAttack.DESTROY_BUSINESS_ID, R.drawable.attack_destroy_business, "Destroy business", "Destroy enemy commercial business units", 4, destroyBusinessRequirements, 3, participatingUnits, "ground defence units", "https://i.gifer.com/2cuO.gif", ATTACK_ACTIONS_COST, 0, MyApplication.getAppContext().getResources().getString(R.string.destroy_business), MyApplication.getAppContext().getResources().getString(R.string.destroy_business_desc), MyApplication.getAppContext().getResources().getString(R.string.destroy_business_de)));

        //DESTROY NATURAL RESOURCES
        List<ArmyAttackRequirement> destroyResourcesRequirement = new ArrayList<>();
        destroyResourcesRequirement.add(new ArmyAttackRequirement(1, -1, 150, "150 ground attack power"));
        attacks.add(new ArmyAttack(ArmyAttack.DESTROY_RESOURCES_ID, R.drawable.attack_destroy_resources, "Destroy natural resources", "Destroy enemy natural resources warehouses", 4, destroyResourcesRequirement, 3, participatingUnits, "ground defence units", "https://media.giphy.com/media/Ob9AzfCDBU90I/giphy.gif", ATTACK_ACTIONS_COST, 0, MyApplication.getAppContext().getResources().getString(R.string.destroy_natural_resources), MyApplication.getAppContext().getResources().getString(R.string.destroy_natural_resources_desc), MyApplication.getAppContext().getResources().getString(R.string.destroy_natural_resources_de)));

        //ARTILLERY BARAGE
        List<ArmyAttackRequirement> artilleryBaregeRequirements = new ArrayList<>();
        participatingUnits = new ArrayList<>();
        participatingUnits.add(new ArmyUnit(6, "Light artillery"));
        participatingUnits.add(new ArmyUnit(7, "Heavy artillery"));
        participatingUnits.add(new ArmyUnit(17, "MLRS artillery"));
        participatingUnits.add(new ArmyUnit(22, "Missile Ship"));
        participatingUnits.add(new ArmyUnit(29, "UAV"));
        participatingUnits.add(new ArmyUnit(31, "Mechanized Artillery"));
        artilleryBaregeRequirements.add(new ArmyAttackRequirement(0, 6, 30, "30 artillery units"));
        attacks.add(new ArmyAttack(ArmyAttack.ARTILLERY_BARRAGE_ID, R.drawable.attack_artillery_barage, "Artillery barrage", "Bomb enemy army units", 5, artilleryBaregeRequirements, 3, participatingUnits, "artillery", "https://media.giphy.com/media/jOQ5D7zTG5BLO/giphy.gif", ATTACK_ACTIONS_COST, 0, MyApplication.getAppContext().getResources().getString(R.string.artillery_barrage), MyApplication.getAppContext().getResources().getString(R.string.artillery_barrage_desc), MyApplication.getAppContext().getResources().getString(R.string.artillery_barrage_de)));

        //HACK BANKS
        List<ArmyAttackRequirement> hackEnemyBanksRequirements = new ArrayList<>();
        // This list is shared by hack, steal money and steal resources.
        participatingUnits = new ArrayList<>();
        participatingUnits.add(new ArmyUnit(8, "Special forces"));
        participatingUnits.add(new ArmyUnit(12, "Cyber soldiers"));
        participatingUnits.add(new ArmyUnit(25, "Sabotage squad"));
        participatingUnits.add(new ArmyUnit(28, "Hackers squad"));
        participatingUnits.add(new ArmyUnit(29, "UAV"));
        hackEnemyBanksRequirements.add(new ArmyAttackRequirement(0, 8, 50, "50 special forces soldiers"));
        hackEnemyBanksRequirements.add(new ArmyAttackRequirement(0, 12, 10, "10 cyber soldiers"));
        attacks.add(new ArmyAttack(ArmyAttack.HEACKING_ID, R.drawable.attack_hack, "Hack enemy banks", "Reveal enemy liquid cash and natural resources", 5, hackEnemyBanksRequirements, 3, participatingUnits, "ground defence units", "https://media.giphy.com/media/26FPKhUtNG3TW74f6/giphy.gif", ATTACK_ACTIONS_COST, 0, MyApplication.getAppContext().getResources().getString(R.string.hack_enemy_banks), MyApplication.getAppContext().getResources().getString(R.string.hack_enemy_banks_desc), MyApplication.getAppContext().getResources().getString(R.string.hack_enemy_banks_de)));

        //STEAL MONEY
        List<ArmyAttackRequirement> stealMoneyRequirements = new ArrayList<>();
        stealMoneyRequirements.add(new ArmyAttackRequirement(0, 8, 50, "50 special forces soldiers"));
        stealMoneyRequirements.add(new ArmyAttackRequirement(0, 12, 10, "10 cyber soldiers"));
        // Differs from hack in having 10 attack points and a coins cost of 2. Its requirements
        // repeat the hack entries in a new list.
        attacks.add(new ArmyAttack(ArmyAttack.STEAL_MONEY_ID, R.drawable.attack_steal_money, "Steal money", "Infiltrate enemy banks and steal money", 5, stealMoneyRequirements, 10, participatingUnits, "ground defence units", "https://media.giphy.com/media/VGwTq3G6a39cI/giphy.gif", ATTACK_ACTIONS_COST, 2, MyApplication.getAppContext().getResources().getString(R.string.steal_money_lc), MyApplication.getAppContext().getResources().getString(R.string.steal_money_desc), MyApplication.getAppContext().getResources().getString(R.string.steal_money_desc_de)));

        //STEAL RESOURCES
        List<ArmyAttackRequirement> stealResourcesRequirements = new ArrayList<>();
        stealResourcesRequirements.add(new ArmyAttackRequirement(0, 12, 25, "25 cyber soldiers"));
        // Has 8 attack points and a coins cost of 1, and only the cyber soldier requirement
        // applies.
        attacks.add(new ArmyAttack(ArmyAttack.STEAL_RESOURCES_ID, R.drawable.attack_steal_resources, "Steal resources", "Infiltrate enemy warehouses and steal resources", 5, stealResourcesRequirements, 8, participatingUnits, "ground defence units", "https://media.giphy.com/media/sTkPZBD1ZBPqw/giphy.gif", ATTACK_ACTIONS_COST, 1, MyApplication.getAppContext().getResources().getString(R.string.steal_resources), MyApplication.getAppContext().getResources().getString(R.string.steal_resources_desc), MyApplication.getAppContext().getResources().getString(R.string.steal_resources_de)));

        //ENEMY RECON
        List<ArmyAttackRequirement> enemyReconRequiremtns = new ArrayList<>();
        // A fresh list, so the recon units do not join the previous attacks' shared list.
        participatingUnits = new ArrayList<>();
        participatingUnits.add(new ArmyUnit(13, "Intelligence aircraft's"));
        participatingUnits.add(new ArmyUnit(26, "Radar's"));
        participatingUnits.add(new ArmyUnit(28, "Hackers squad"));
        enemyReconRequiremtns.add(new ArmyAttackRequirement(0, 13, 25, "25 intelligence aircrafts"));
        attacks.add(new ArmyAttack(ArmyAttack.ENEMY_RECON_ID, R.drawable.attack_enemy_recon, "Enemy recon", "reveal enemy army units", 4, enemyReconRequiremtns, 3, participatingUnits, "air defence units", "https://media.giphy.com/media/9uPRN02bvGG2s/giphy.gif", ATTACK_ACTIONS_COST, 0, MyApplication.getAppContext().getResources().getString(R.string.enemy_recon), MyApplication.getAppContext().getResources().getString(R.string.enemy_recon_desc), MyApplication.getAppContext().getResources().getString(R.string.enemy_recon_de)));

        //AIR STRIKE ATTACK
        List<ArmyAttackRequirement> airStrikeAttackRequirements = new ArrayList<>();
        // A fresh list again, so the air strike units join no earlier attack.
        participatingUnits = new ArrayList<>();
        participatingUnits.add(new ArmyUnit(10, "Aircrafts"));
        participatingUnits.add(new ArmyUnit(11, "Gunships"));
        participatingUnits.add(new ArmyUnit(20, "F-117 Nighthawk"));
        participatingUnits.add(new ArmyUnit(21, "Apache Gunship"));
        participatingUnits.add(new ArmyUnit(23, "F-35 Stealth Bomber"));
        participatingUnits.add(new ArmyUnit(26, "Radar's"));
        participatingUnits.add(new ArmyUnit(28, "Hackers squad"));
        participatingUnits.add(new ArmyUnit(29, "UAV"));
        airStrikeAttackRequirements.add(new ArmyAttackRequirement(2, -1, 250, "250 air attack power"));
        // This is the only attack whose getAttackType is air, so its power is the summed air
        // attack plus the air upgrade bonus.
        attacks.add(new ArmyAttack(ArmyAttack.AIR_STRIKE_ID, R.drawable.attack_air_strike, "Air strike", "Destroy enemy military ground units", 6, airStrikeAttackRequirements, 5, participatingUnits, "air defence", "https://media.giphy.com/media/zcz8VPKMyTxp6/giphy.gif", ATTACK_ACTIONS_COST, 0, MyApplication.getAppContext().getResources().getString(R.string.air_strike), MyApplication.getAppContext().getResources().getString(R.string.air_strike_desc), MyApplication.getAppContext().getResources().getString(R.string.air_strike_de)));

        //NAVAL BOMBARDMENT
        List<ArmyAttackRequirement> navalBombRequriemnts = new ArrayList<>();
        participatingUnits = new ArrayList<>();
        participatingUnits.add(new ArmyUnit(14, "Battle cruisers"));
        participatingUnits.add(new ArmyUnit(22, "Missile Ship"));
        participatingUnits.add(new ArmyUnit(31, "Mechanized Artillery"));
        navalBombRequriemnts.add(new ArmyAttackRequirement(0, 14, 250, "250 Battle cruisers"));
        attacks.add(new ArmyAttack(ArmyAttack.NAVAL_BOMBARDMENT, R.drawable.attack_naval_bombing, "Naval bombardment", "Destroy enemy army units", 6, navalBombRequriemnts, 5, participatingUnits, "Naval defence units", "https://media.giphy.com/media/b5jJbL7VsFwNa/giphy.gif", ATTACK_ACTIONS_COST, 0, MyApplication.getAppContext().getResources().getString(R.string.naval_bombardement), MyApplication.getAppContext().getResources().getString(R.string.naval_bombardement_desc), MyApplication.getAppContext().getResources().getString(R.string.naval_bombardement_de)));

        //MISSILES ATTACK
        List<ArmyAttackRequirement> missilesAttackRequirements = new ArrayList<>();
        participatingUnits = new ArrayList<>();
        participatingUnits.add(new ArmyUnit(5, "Balistic missles"));
        participatingUnits.add(new ArmyUnit(26, "Radar's"));
        participatingUnits.add(new ArmyUnit(31, "Mechanized Artillery"));
        missilesAttackRequirements.add(new ArmyAttackRequirement(0, 5, 50, "50 ballistic missiles"));
        // Its required level of 7 is the highest in the catalogue. The lowest, 4, is what
        // getAttacksOpenLevel returns after init.
        attacks.add(new ArmyAttack(ArmyAttack.MISSILES_ATTACK_ID, R.drawable.attack_balistic_attack, "Ballistic missiles attack", "destroy enemy air defences", 7, missilesAttackRequirements, 4, participatingUnits, "air defence units", "https://media.giphy.com/media/Bom5hTsAsI8sFnH68k/giphy.gif", ATTACK_ACTIONS_COST, 0, MyApplication.getAppContext().getResources().getString(R.string.ballistic_missile_attack), MyApplication.getAppContext().getResources().getString(R.string.ballistic_missile_attack_desc), MyApplication.getAppContext().getResources().getString(R.string.ballistic_missile_attack_de)));

    }

    /**
     * Searches linearly and returns the first matching attack's own list object, not a copy.
     * Returns null when no attack matches, including before init and for ALL_OUT_ATTACK_ID.
     */
    public ArrayList<ArmyUnit> getParticipatingUnitsByAttack(int attackId){
        for(ArmyAttack attack: attacks){
            if (attack.getID() == attackId){
                return attack.getParticipatingUnits();
            }
        }
        return null;
    }

    /**
     * Takes the minimum requiredLevel, starting from 100. After init this is 4, from the destroy
     * and recon attacks; with an empty list it stays 100.
     */
    public int getAttacksOpenLevel(){
        int ret = 100;
        for (ArmyAttack attack: attacks){
            if (attack.requiredLevel < ret)
                ret = attack.requiredLevel;
        }
        return ret;
    }

    /**
     * Resets when the getTimesDiffrence value between server time now and the stored reset time
     * reaches the configured cool-down. With "24", a difference of 23 keeps the counters and 24 or
     * more zeroes them. A reset stores the current server time, so the next window starts now
     * rather than at the previous boundary.
     */
    public void SyncDailyAttacks(){
        long last_refill = AppResources.getSharedPrefs().getLong(LAST_ATTACKS_REPLENISH_TIME_KEY, 0);
        int resetTime = Integer.valueOf(RemoteConfigManager.getInstance().getString("attacks_cool_down_houres"));
        long diffInHoures = AppResources.getTimesDiffrence(ServerTimeManager.getInstance().getTime(),last_refill, 2);
        if (diffInHoures >= resetTime){
            AppResources.getSharedPrefs().edit().putInt("NUM_OF_DAILY_ATTACKS", 0).apply();
            AppResources.getSharedPrefs().edit().putInt(NUM_OF_RV_DAILY_ATTACKS, 0).apply();
            AppResources.getSharedPrefs().edit().putLong(LAST_ATTACKS_REPLENISH_TIME_KEY, ServerTimeManager.getInstance().getTime()).apply();
        }
    }

    /**
     * Does the same reset as SyncDailyAttacks without checking elapsed time, so each call restarts
     * the cool-down from the current server time.
     */
    public void setAttackReplenishTime(){
        AppResources.getSharedPrefs().edit().putInt("NUM_OF_DAILY_ATTACKS", 0).apply();
        AppResources.getSharedPrefs().edit().putInt(NUM_OF_RV_DAILY_ATTACKS, 0).apply();
        AppResources.getSharedPrefs().edit().putLong(LAST_ATTACKS_REPLENISH_TIME_KEY, ServerTimeManager.getInstance().getTime()).apply();
    }

    /**
     * Codes 0 and 7 are failures, 1 to 3 are successes of rising size, and 5 and 6 are the two
     * company cases. Any other value, such as 4, returns an empty string.
     */
    public static String getAttackResultStr(int attackResult){
        if (attackResult == 0)
            return "MINOR FAILURE";
        else if (attackResult == 7)
            return "MAJOR FAILURE";
        else if (attackResult == 1)
            return "MINOR SUCCESS";
        else if (attackResult == 2)
            return "MEDIUM SUCCESS";
        else if (attackResult == 3)
            return "MAJOR SUCCESS";
        else if (attackResult == 5)
            return "NO SUCH COMPANY";
        else if (attackResult == 6)
            return "DIFFERENT LEVEL COMAPNY";
        return "";
    }
}

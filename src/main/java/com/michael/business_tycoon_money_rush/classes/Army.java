/*
 * A process-wide singleton that holds the player's army: the list of units, the upgrade levels,
 * and lookups by unit id over that list. init either builds the default roster, restores the
 * singleton from JSON in shared preferences with Gson, or falls back to a server load. write and
 * setDefualtArmy save the whole singleton back under the same key. Power and upkeep are summed
 * over enabled units multiplied by owned counts, and attack losses remove a percentage of each
 * participating unit's count and then save. Most lookups scan the list in order and return 0, null
 * or -1 when the list is null or the id is absent.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;

import java.util.ArrayList;

public class Army {

    /**
     * The shared instance. init can replace it with a freshly deserialized copy, so a reference
     * taken before that keeps pointing at the old object.
     */
    private static Army myInsatnce;

    /**
     * Serialized by Gson together with the upgrade levels. It is null until init or setDefualtArmy
     * runs, which is why every lookup checks it first.
     */
    public ArrayList<ArmyUnit> units;

    /**
     * Shared-preferences key under which the whole serialized singleton is stored.
     */
    private final static String ARMY_KEY = "army";

    public final static int SOLDIER_ID = 1;
    /**
     * From this player level, a restored army with no units is treated as an error and reloaded
     * from the server.
     */
    public final static int ARMY_MIN_LEVEL = 4;
    public final static int SMALL_TANK_ID = 2;
    public final static int MEDIUM_TANK_ID = 3;
    public final static int HEAVY_TANK_ID = 4;
    public final static int BALISTIC_MISSLE_ID = 5;
    public final static int LIGHT_ARTILLERY_ID = 6;
    public final static int HEAVY_ARTILLERY_ID = 7;
    public final static int SPECIAL_FORCES_ID = 8;
    public final static int ANTI_AIRCRAFT_ID = 9;
    public final static int AIRCRAFT_ID = 10;
    public final static int GUNSHIP_ID = 11;
    public final static int CYBER_SOLDIER_ID = 12;
    public final static int INTELIGENCE_AIRCRAFT_ID = 13;
    public final static int BATTLE_CRUISER_ID = 14;
    public final static int ANTI_SHIP_TURRET_ID = 15;
    public final static int NAVY_SEAL_ID = 16;
    public final static int MLRS_ID = 17;
    public final static int AVENGER_ID = 18;
    public final static int CONCEPT_TANK_ID = 19;
    public final static int STEALTH_AIR_ID = 20;
    public final static int APACHE_ID = 21;
    public final static int MISSILE_SHIP_ID = 22;
    public final static int F_35_ID = 23;
    public final static int FUTURE_TANK_ID = 24;
    public final static int SABOTAGE_SQUAD = 25;
    public final static int RADAR = 26;
    public final static int ABRAMS_TANK = 27;
    public final static int HEACKER_SQUAD = 28;
    public final static int UAV = 29;
    public final static int SPIDER_INFANTEY = 30;
    public final static int MECANIZED_ARTILLERY = 31;
    public final static int BATTLE_ROBOT = 32;


    public int ground_upgrade_lvl = 0;
    public int air_upgrade_lvl = 0;
    /**
     * Read by getMaxPurchaseByUnit, where each level raises a unit's purchase cap.
     */
    public int army_command_center_lvl = 0;

    /**
     * Private, so instances come only from getInstance or from Gson deserialization in init.
     */
    private Army()
    {

    }

    public void setGroundUpgradeLevel(int ground_upgrade_lvl) {
        this.ground_upgrade_lvl = ground_upgrade_lvl;
    }

    public void setAirUpgradeLevel(int air_upgrade_lvl) {
        this.air_upgrade_lvl = air_upgrade_lvl;
    }

    public void setArmyGeneralsUpgradeLevel(int army_command_center_lvl) {
        this.army_command_center_lvl= army_command_center_lvl;
    }

    
    /**
     * Returns the cap of the first unit with this id, raised by the command center level, or 0 if
     * the list is null or the id is unknown.
     */
    public int getMaxPurchaseByUnit(int id)
    {
        if(units != null)
        {
            for (ArmyUnit unit: units)
            {
                    if(unit.id == id)
                    {
                        if(army_command_center_lvl> 0)
                        {
                            // each command center level adds 5% to the unit's purchase limit
                            long increaseNumber = Army.getInstance().army_command_center_lvl * 5 * unit.max_purchase/100;

                            long newMax = unit.max_purchase+increaseNumber;
                            // Clamped before the narrowing cast so a large cap cannot wrap to a
                            // negative int.
                            if(newMax < Integer.MAX_VALUE)
                            {

                                return (int) newMax;
                            }
                            else
                                return Integer.MAX_VALUE;
                        }
                        else
                            return unit.max_purchase;
                    }
            }
        }
        return 0;
    }

    /**
     * Starts from a fresh ArmyPower and adds each enabled unit's four components multiplied by its
     * owned count. For example, a unit with a_attack 7 and 3 owned adds 21 to a_attack. Disabled
     * units and a null list add nothing.
     */
    public ArmyPower getPower()
    {

        ArmyPower user_power =  new ArmyPower();

        if(units != null)
        {

            for (ArmyUnit unit: units)
            {
                if(unit.enabled)
                {

                    user_power.a_attack += (unit.power.a_attack * unit.own);
                    user_power.a_defence += (unit.power.a_defence * unit.own);

                    user_power.g_defence += (unit.power.g_defence * unit.own);
                    user_power.g_attack += (unit.power.g_attack * unit.own);

                }
            }
        }
        return user_power;
    }


    /**
     * Creates the instance on first call. After init restores saved data, this returns the
     * restored object.
     */
    public static Army getInstance()
    {
        if(myInsatnce == null)
        {
            myInsatnce = new Army();
        }
        return myInsatnce;
    }

    /**
     * Must run before lookups are useful. The order of checks is first launch, then saved JSON,
     * then a server fallback.
     */
    public void init()
    {
        // The current object gets an empty list before any branch, so lookups on it find nothing
        // instead of hitting null.
        units = new ArrayList<>();

        if(AppResources.is_first_time)
        {
            // On first launch the saved JSON is ignored, and the default roster is built and
            // saved.
            this.setDefualtArmy();

            return;
        }

        String jsonStr = AppResources.sharedPreferences.getString(ARMY_KEY,"");
        // getString returns the "" default when nothing is saved yet, which also leads to the
        // default roster.
        if(jsonStr.equals(""))
        {
            this.setDefualtArmy();
        }
        else
        {
            try
            {
                // Replaces the singleton with the deserialized object, which brings back the units
                // and upgrade levels.
                myInsatnce = new Gson().fromJson(jsonStr, Army.class);

                if(AppResources.level >= ARMY_MIN_LEVEL)
                {
                    // At level 4 and above, an empty restored list is logged to analytics and
                    // reloaded from the server without combining. Below that level an empty list
                    // is kept as it is.
                    if( getInstance().units == null || getInstance().units.size() == 0)
                    {
                        Log.d(AppResources.TAG, "army_creation_error loadArmyFromServer");

                        FireBaseAnalyticsManager.getInstance().logEvent("army_creation_error");
                        loadArmyFromServer(false);
                    }
                }
            }
            catch (Exception e)
            {
                // If parsing throws, the assignment above never happens, so the singleton stays as
                // it was, and a server load is started.
                loadArmyFromServer(false);
            }


        }

    }

    /**
     * combine chooses between the two server calls. Any exception thrown while starting the
     * request is printed and swallowed, so callers never see it.
     */
    public void loadArmyFromServer(boolean combine)
    {
        try
        {
            if(combine)
            {
                RestHttpClientUsage.getUserArmy(combine);
            }
            else {
                RestHttpClientUsage.getUserArmyNoPG();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the singleton's unit list with a fixed default roster, then saves the whole
     * singleton.
     */
    public void setDefualtArmy()
    {
        // Works on getInstance() rather than this, so the roster always lands on the current
        // singleton.
        getInstance().units = new ArrayList<>();

        getInstance().units.add(new ArmyUnit(SOLDIER_ID,"SOLDIER","ALL ROUND", new ArmyPower(1,1,1,0),1 , R.drawable.attack_units_soldier,0,100,50000, 4, 4,true,false,MyApplication.getAppContext().getResources().getString(R.string.soldier),MyApplication.getAppContext().getResources().getString(R.string.soldier_desc)));
        // Some units, this one among them, take one constructor flag from an AppResources purchase
        // flag instead of the literal true that the basic units use.
        getInstance().units.add(new ArmyUnit(NAVY_SEAL_ID,"NAVY SEAL","ALL ROUND",new ArmyPower(2,2,2,0),1,R.drawable.attack_units_navy_seal,0,130,50000,4,5,AppResources.is_bought_navy_seal,true,MyApplication.getAppContext().getResources().getString(R.string.navy_seal_cl),MyApplication.getAppContext().getResources().getString(R.string.navy_seal_cl_desc)));
        getInstance().units.add(new ArmyUnit(SMALL_TANK_ID,"SMALL TANK", "GROUND CONTROL",new ArmyPower(7,7,1,0),1,R.drawable.attack_units_small_tank,0,450,50000,4,22 ,true,false,MyApplication.getAppContext().getResources().getString(R.string.small_tank),MyApplication.getAppContext().getResources().getString(R.string.small_tank_desc)));
        getInstance().units.add(new ArmyUnit(MEDIUM_TANK_ID,"MEDIUM TANK","GROUND CONTROL",new ArmyPower(9, 9, 2,0),1,R.drawable.attack_units_medium_tank,0,700,50000,5,31,true,false,MyApplication.getAppContext().getResources().getString(R.string.medium_tank),MyApplication.getAppContext().getResources().getString(R.string.medium_tank_desc)));
        getInstance().units.add(new ArmyUnit(HEAVY_TANK_ID,"HEAVY TANK","GROUND CONTROL",new ArmyPower(11, 11, 3,0),1,R.drawable.attack_units_heavy_tank,0,1000,50000,6,40, true,false,MyApplication.getAppContext().getResources().getString(R.string.heavy_tank),MyApplication.getAppContext().getResources().getString(R.string.heavy_tank_desc)));
        getInstance().units.add(new ArmyUnit(CONCEPT_TANK_ID,"SUPER HEAVY TANK","GROUND CONTROL",new ArmyPower(15, 15, 5,0),1,R.drawable.attack_units_super_heavy_tank,0,1300,50000,6,52,AppResources.is_bought_concept_tank,true,MyApplication.getAppContext().getResources().getString(R.string.super_heavy_tank),MyApplication.getAppContext().getResources().getString(R.string.super_heavy_tank_desc)));
        getInstance().units.add(new ArmyUnit(CYBER_SOLDIER_ID,"CYBER SOLDIER","CYBER WARFARE",new ArmyPower(3, 2, 0,0),1,R.drawable.attack_units_cyber_soldier,0,200,50000,5,8 ,true,false,MyApplication.getAppContext().getResources().getString(R.string.cyber_soldier),MyApplication.getAppContext().getResources().getString(R.string.cyber_soldier_desc)));
        getInstance().units.add(new ArmyUnit(LIGHT_ARTILLERY_ID,"LIGHT ARTILLERY","RANGED ATTACK",new ArmyPower(8, 2, 0,0),1,R.drawable.attack_units_light_artilery,0,250,50000,4,12 ,true,false,MyApplication.getAppContext().getResources().getString(R.string.light_artillery),MyApplication.getAppContext().getResources().getString(R.string.light_artillery_desc)));
        getInstance().units.add(new ArmyUnit(SPECIAL_FORCES_ID,"SPECIAL FORCES","SPECIAL OPS",new ArmyPower(10, 2, 1,0),1,R.drawable.attack_units_special_forces,0,300,50000,5,12 ,true,false,MyApplication.getAppContext().getResources().getString(R.string.special_forces),MyApplication.getAppContext().getResources().getString(R.string.special_forces_desc)));
        getInstance().units.add(new ArmyUnit(HEAVY_ARTILLERY_ID,"HEAVY ARTILLERY","RANGED ATTACK",new ArmyPower(12, 5, 0,0),1,R.drawable.attack_units_heavy_artilery,0,500,50000,5,29,true,false,MyApplication.getAppContext().getResources().getString(R.string.heavy_artillery),MyApplication.getAppContext().getResources().getString(R.string.heavy_artillery_desc)));
        getInstance().units.add(new ArmyUnit(MLRS_ID,"MLRS ARTILLERY","RANGED ATTACK",new ArmyPower(16, 8, 0,0),1,R.drawable.attack_units_mlrs,0,650,50000,5,38,AppResources.is_bought_mlrs,false,MyApplication.getAppContext().getResources().getString(R.string.mlrs_artillery_cl),MyApplication.getAppContext().getResources().getString(R.string.mlrs_artillery_cl_desc)));
        getInstance().units.add(new ArmyUnit(INTELIGENCE_AIRCRAFT_ID,"INTELLIGENCE AIRCRAFT","INTELLIGENCE",new ArmyPower(0, 0,5,0),1,R.drawable.attack_units_inteligence_aircraft,0,800,50000,4,40,true,false,MyApplication.getAppContext().getResources().getString(R.string.intelligence_aircraft),MyApplication.getAppContext().getResources().getString(R.string.intelligence_aircraft_desc)));
        getInstance().units.add(new ArmyUnit(ANTI_AIRCRAFT_ID,"ANTI AIRCRAFT","AIR DEFENCE",new ArmyPower(0, 2, 10,0),1,R.drawable.attack_units_anti_air,0,300,50000,6,17,true,false,MyApplication.getAppContext().getResources().getString(R.string.anti_aircraft),MyApplication.getAppContext().getResources().getString(R.string.anti_aircraft_desc)));
        getInstance().units.add(new ArmyUnit(AVENGER_ID,"AVENGER ANTI-AIRCRAFT","AIR DEFENCE",new ArmyPower(0, 4, 14,0),1,R.drawable.attack_units_avenger,0,400,50000,6,23,AppResources.is_bought_avenger,false,MyApplication.getAppContext().getResources().getString(R.string.avenger_anti_aircraft),MyApplication.getAppContext().getResources().getString(R.string.avenger_anti_aircraft_desc)));
        getInstance().units.add(new ArmyUnit(AIRCRAFT_ID,"AIRCRAFT","AIR ATTACK",new ArmyPower(0, 4, 10,25),1,R.drawable.attack_units_aircraft,0,2200,50000,6,115,true,false,MyApplication.getAppContext().getResources().getString(R.string.aircraft),MyApplication.getAppContext().getResources().getString(R.string.aircraft_desc)));
        getInstance().units.add(new ArmyUnit(STEALTH_AIR_ID,"F-117 NIGHTHAWK","AIR ATTACK",new ArmyPower(0, 8, 10,40),1,R.drawable.attack_units_f117,0,3000,50000,6,157,AppResources.is_bought_stealth_airplane,false,MyApplication.getAppContext().getResources().getString(R.string.f_117_nighthalk),MyApplication.getAppContext().getResources().getString(R.string.f_117_nighthalk_desc)));
        getInstance().units.add(new ArmyUnit(GUNSHIP_ID,"GUNSHIP","AIR ATTACK",new ArmyPower(0, 4, 2,20),1,R.drawable.attack_units_gunship,0,1500,50000,6,88,true,false,MyApplication.getAppContext().getResources().getString(R.string.gunship),MyApplication.getAppContext().getResources().getString(R.string.gunship_desc)));
        getInstance().units.add(new ArmyUnit(BATTLE_CRUISER_ID,"BATTLE CRUISER","SEA BOMBARDMENT",new ArmyPower(20, 5, 0,0),1,R.drawable.attack_units_battle_cruiser,0,2000,50000,6,117,true,false,MyApplication.getAppContext().getResources().getString(R.string.battle_crusier),MyApplication.getAppContext().getResources().getString(R.string.battle_crusier_desc)));
        getInstance().units.add(new ArmyUnit(ANTI_SHIP_TURRET_ID,"ANTI SHIP TURRET","SEA DEFENCE",new ArmyPower(3, 20, 0,0),1,R.drawable.attack_units_anti_ship,0,1500,100000,6,71,true,false,MyApplication.getAppContext().getResources().getString(R.string.anti_ship_turret),MyApplication.getAppContext().getResources().getString(R.string.anti_ship_turret_desc)));
        getInstance().units.add(new ArmyUnit(BALISTIC_MISSLE_ID,"BALISTIC MISSILE","RANGED ATTACK",new ArmyPower(20, 0, 0,0),1,R.drawable.attack_units_balistic_missile,0,700,100000,7,25,true,false,MyApplication.getAppContext().getResources().getString(R.string.balistic_missile),MyApplication.getAppContext().getResources().getString(R.string.balistic_missile_desc)));

        // If preferences are not set yet, the save is skipped, and the roster lives only in memory
        // until a later write.
        if(AppResources.sharedPreferences != null)
            AppResources.sharedPreferences.edit().putString(ARMY_KEY,new Gson().toJson(myInsatnce)).apply();
    }


    /**
     * Saves the whole singleton, including units and upgrade levels, under ARMY_KEY. It does
     * nothing when preferences are missing, and logs an analytics event instead when the singleton
     * is null.
     */
    public void write()
    {

        if(AppResources.sharedPreferences == null)
            return;

        if(myInsatnce == null)
        {
            FireBaseAnalyticsManager.getInstance().logEvent("ERROR_ARMY_NULL!");
            return;
        }

        AppResources.sharedPreferences.edit().putString(Army.ARMY_KEY,new Gson().toJson(myInsatnce)).apply();
    }

    /**
     * Returns the cost of the first unit with this id, or 0 when it is not found.
     */
    public int getUnitCostById(int id)
    {
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.id == id)
                    return  unit.cost;
            }

        }
        return 0;
    }

    /**
     * Total upkeep of enabled units. Each cost is cast to long before multiplying so the product
     * cannot overflow an int; for example, a cost of 40 with 1000 owned adds 40000.
     */
    public long expensesCost()
    {
        long sumExp = 0 ;
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.enabled)
                    sumExp += (long)(unit.maintainanceCost) * unit.own;
            }

        }
        return sumExp;
    }

    /**
     * Returns 0 for an unknown id, which cannot be told apart from owning none.
     */
    public int getUnitAmountById(int id)
    {
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.id == id)
                    return  unit.own;
            }

        }
        return 0;
    }

    /**
     * Sets the count on every unit with this id, since the loop does not stop at the first match.
     * Zero or negative values are stored as 0. Nothing is saved here.
     */
    public void setUnitAmountById(int id,int num)
    {
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.id == id)
                {
                    if(num <=0)
                    {
                        unit.own = 0 ;
                    }
                    else
                    unit.own = num;
                }
            }

        }
        else {
            Log.d(AppResources.TAG,"TEST units are null");
        }
    }

    /**
     * An unknown id returns a new all-zero power instead of null, so callers need no null check.
     */
    public ArmyPower getUnitPowerById(int id)
    {
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.id == id)
                    return  unit.power;
            }

        }
        return new ArmyPower(0,0,0,0);
    }

    /**
     * Adds one request parameter per unit, keyed by its name with spaces turned into underscores
     * and valued by the owned count. For example, "SMALL TANK" becomes "SMALL_TANK".
     */
    public void updateParams(RequestParams params)
    {
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                params.add(unit.name.replace(" ","_"),String.valueOf(unit.own));
            }

        }
    }

    /**
     * For each unit that took part in the attack, removes percent% of the current count, records
     * the loss as a KeyValue and then saves. Example: 37 owned at 20 percent loses 37*20/100 = 7,
     * leaving 30. With 4 owned, 20 percent truncates to 0 lost. With no participants, the list
     * comes back empty but the army is still saved.
     */
    public ArrayList<KeyValue> substractAmountByAttack(int attackId,int percent)
    {
        ArrayList<KeyValue> armyUnitsHash = new ArrayList<>();
        ArrayList<ArmyUnit> armyUnitsThatParticipatedInAttack = ArmyAttacksManager.getInstance().getParticipatingUnitsByAttack(attackId);


        String desc = "";
        if(armyUnitsThatParticipatedInAttack != null)
        {
            ArrayList<ArmyUnit> armyUnits = new ArrayList<>();
            for (ArmyUnit unitThatParticipatedInAttack: armyUnitsThatParticipatedInAttack)
            {
                // The count is read from this army's own list by id, not taken from the
                // participant object.
                int currentUnitAmount = getUnitAmountById(unitThatParticipatedInAttack.id);

                int percentForUnit = (currentUnitAmount * percent)/100;

                setUnitAmountById(unitThatParticipatedInAttack.id,currentUnitAmount-percentForUnit);

                armyUnits.add(new ArmyUnit(unitThatParticipatedInAttack.id,unitThatParticipatedInAttack.name,percentForUnit));

                desc += ( "\n" + percentForUnit + " " +unitThatParticipatedInAttack.name);

                armyUnitsHash.add(new KeyValue(unitThatParticipatedInAttack.name,percentForUnit));
            }


        }

        write();

        return  armyUnitsHash;
    }

    /**
     * Returns the unlock level of the first matching unit, or 0 if it is not found.
     */
    public int getUnlockedLevelById(int id)
    {
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.id == id)
                    return  unit.level_to_unlock;
            }

        }
        return 0;
    }

    /**
     * Sets the flag on every unit with this id. The change stays in memory only until write runs.
     */
    public void setEnabled(int id,boolean enable)
    {
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.id == id)
                {
                    Log.d(AppResources.TAG,"setting id: " + id +enable);
                    unit.enabled = enable;
                }
            }

        }
    }

    /**
     * Lowest unlock level across all units, enabled or not. It returns 1000 when the list is null
     * or empty.
     */
    public int getMinLevelForUnlockedArmyUnits()
    {
        int min = 1000;
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.level_to_unlock<min)
                    min = unit.level_to_unlock;
            }

        }
        return min;

    }

    /**
     * Returns the live unit object, so changes made to it change the army; returns null when the
     * id is absent.
     */
    public ArmyUnit getArmyUnitByType(int id)
    {
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.id == id)
                {
                    return unit;


                }

            }

        }
        return null;

    }

    public boolean isArmyUnitExist(int id)
    {
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.id == id)
                {
                    return true;
                }

            }

        }
        return false;

    }

    /**
     * Names must match exactly, including case. Returns -1 when no unit matches.
     */
    public int getUnitIdByName(String name)
    {
        if(this.units != null)
        {
            for (ArmyUnit unit: this.units)
            {
                if(unit.name.equals(name))
                {
                    return unit.id;
                }

            }

        }
        return -1;

    }

}

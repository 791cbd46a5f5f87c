package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Static attack helpers and the levels that set attack strength. The level fields are shared by
 * every caller in the process and stay 0 until something assigns them.
 */
public class AppResources {
    /**
     * Strength for attack types 0, 1, 2, 7, 8, 9 and 10.
     */
    public static int elith_soldiers_level;
    /**
     * Strength for attack type 3.
     */
    public static int hackers_level;
    /**
     * Strength for attack type 6.
     */
    public static int special_thives_level;

/**
 * Turns the JSON result of an attack into label and amount pairs for the given attack type.
 * Entries appear in the order of the checks, and a count is added only when it is above zero. A
 * key that is absent, or a value the reads cannot turn into a number, throws inside the try, and
 * the whole case returns null. Types with no case, such as 0 and 11, return an empty list instead.
 * Callers therefore have to handle null, an empty list, and -99 marker entries. Types 6 and 8 also
 * write to stored preferences, so this is not only a formatting call.
 */
public static ArrayList<KeyValue> updateAttackResultStr(JSONObject json_object,int type)
    {
        ArrayList<KeyValue> result_as_keyValue=new ArrayList<KeyValue>();
        // Only cases 1, 2, 10 and 12 read this flag. When it stays false they add a -99 "No units
        // destroyed" entry. The other cases return an empty list when nothing matched.
        boolean is_there_anything_to_destroy=false;
        String str="";
        switch (type)
        {
            // Buildings and special units. Every key in this case must be present, because one
            // missing key makes getLong throw and the case returns null. Lookups are exact and
            // case-sensitive, so keys such as coffe_shop, Industrial_Bots and balistic_missiles
            // must keep these spellings.
            case 4:
                try {
                    // getLong only performs the zero check. The count itself is read with
                    // getString and Integer.parseInt, which accepts only a plain integer string
                    // within int range. A count such as 3000000000 passes the check, then parseInt
                    // throws, and this whole case returns null. The same applies to every parseInt
                    // read in cases 3, 4 and 5.
                    if(json_object.getLong("mall")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Mall",Integer.parseInt(json_object.getString("mall"))));
                        str+="\nMall destroyed: "+json_object.getString("mall");
                    }

                    if(json_object.getLong("clothes_shop")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("clothes shop",Integer.parseInt(json_object.getString("clothes_shop"))));
                        str+="\nclothes shop destroyed: "+json_object.getString("clothes_shop");
                    }
                    if(json_object.getLong("supermarket")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Supermarket",Integer.parseInt(json_object.getString("supermarket"))));
                        str+="\nSupermarket destroyed: "+json_object.getString("supermarket");
                    }
                    if(json_object.getLong("fast_food")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Fast food",Integer.parseInt(json_object.getString("fast_food"))));
                        str+="\nFast food destroyed: "+json_object.getString("fast_food");
                    }
                    if(json_object.getLong("pub")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Pub",Integer.parseInt(json_object.getString("pub"))));
                        str+="\nPub destroyed: "+json_object.getString("pub");
                    }
                    if(json_object.getLong("dance_club")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Dance club",Integer.parseInt(json_object.getString("dance_club"))));
                        str+="\nDance club destroyed: "+json_object.getString("dance_club");
                    }
                    if(json_object.getLong("coffe_shop")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Coffee shop",Integer.parseInt(json_object.getString("coffe_shop"))));
                        str+="\nCoffee shop destroyed: "+json_object.getString("coffe_shop");
                    }
                    if(json_object.getLong("restaurant")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Restaurant",Integer.parseInt(json_object.getString("restaurant"))));
                        str+="\nRestaurant destroyed: "+json_object.getString("restaurant");
                    }
                    if(json_object.getLong("movie_theater")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Movie theater",Integer.parseInt(json_object.getString("movie_theater"))));
                        str+="\nMovie theater destroyed: "+json_object.getString("movie_theater");
                    }
                    if(json_object.getLong("living_building")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Living building",Integer.parseInt(json_object.getString("living_building"))));
                        str+="\nLiving building destroyed: "+json_object.getString("living_building");
                    }
                    if(json_object.getLong("office_building")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Office building",Integer.parseInt(json_object.getString("office_building"))));
                        str+="\nOffice building destroyed: "+json_object.getString("office_building");
                    }
                    if(json_object.getLong("tank")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Tank",Integer.parseInt(json_object.getString("tank"))));
                        str+="\nTank destroyed: "+json_object.getString("tank");
                    }
                    if(json_object.getLong("fighter_plane")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Fighter plane",Integer.parseInt(json_object.getString("fighter_plane"))));
                        str+="\nFighter plane destroyed: "+json_object.getString("fighter_plane");
                    }
                    if(json_object.getLong("espionage_satellite")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Espionage Satellite",Integer.parseInt(json_object.getString("espionage_satellite"))));
                        str+="\nEspionage Satellite destroyed: "+json_object.getString("espionage_satellite");
                    }
                    if(json_object.getLong("communication_satellite")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Communication Satellite",Integer.parseInt(json_object.getString("communication_satellite"))));
                        str+="\nCommunication Satellite destroyed: "+json_object.getString("communication_satellite");
                    }
                    if(json_object.getLong("defence_robot")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Defence Robot",Integer.parseInt(json_object.getString("defence_robot"))));
                        str+="\nDefence Robot destroyed: "+json_object.getString("defence_robot");
                    }
                    if(json_object.getLong("Industrial_Bots")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Industrial Bots",Integer.parseInt(json_object.getString("Industrial_Bots"))));
                        str+="\nIndustrial Bots destroyed: "+json_object.getString("Industrial_Bots");
                    }
                    if(json_object.getLong("balistic_missiles")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Ballistic missiles",Integer.parseInt(json_object.getString("balistic_missiles"))));
                        str+="\nBallistic missiles destroyed: "+json_object.getString("balistic_missiles");
                    }
                    if(json_object.getLong("smart_bombs")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Smart bombs",Integer.parseInt(json_object.getString("smart_bombs"))));
                        str+="\nSmart bombs destroyed: "+json_object.getString("smart_bombs");
                    }
                    if(json_object.getLong("KTZ9000")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("KTZ9000",Integer.parseInt(json_object.getString("KTZ9000"))));
                        str+="\nKTZ9000 destroyed: "+json_object.getString("KTZ9000");
                    }
                    if(json_object.getLong("ZTZ9600")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("ZTZ9600",Integer.parseInt(json_object.getString("ZTZ9600"))));
                        str+="\nZTZ9600 destroyed: "+json_object.getString("ZTZ9600");
                    }



                    // Empty when no count was above zero. Unlike cases 1, 2, 10 and 12, no marker
                    // entry is added here.
                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    // Any failure discards the entries added so far, and the caller gets null
                    // rather than a partial list.
                    ex.printStackTrace();
                    return null;
                }
            // Mine resources destroyed. This uses the same read pattern and failure rule as case
            // 4: all eight keys are required and each count must parse as an int. Nothing is
            // written to the player's stock here; case 8 is the one that adds resources.
            case 5: //Mine companies
                try {
                    if(json_object.getLong("salt")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Salt",Integer.parseInt(json_object.getString("salt"))));
                        str+="\nSalt destroyed: "+json_object.getString("salt");
                    }
                    if(json_object.getLong("iron")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("iron",Integer.parseInt(json_object.getString("iron"))));
                        str+="\niron destroyed: "+json_object.getString("iron");
                    }
                    if(json_object.getLong("aluminum")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Aluminum",Integer.parseInt(json_object.getString("aluminum"))));
                        str+="\nAluminum destroyed: "+json_object.getString("aluminum");
                    }
                    if(json_object.getLong("copper")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Copper",Integer.parseInt(json_object.getString("copper"))));
                        str+="\nCopper destroyed: "+json_object.getString("copper");
                    }
                    if(json_object.getLong("silver")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Silver",Integer.parseInt(json_object.getString("silver"))));
                        str+="\nSilver destroyed: "+json_object.getString("silver");
                    }
                    if(json_object.getLong("gold")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Gold",Integer.parseInt(json_object.getString("gold"))));
                        str+="\nGold destroyed: "+json_object.getString("gold");
                    }
                    if(json_object.getLong("diamonds")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Diamonds",Integer.parseInt(json_object.getString("diamonds"))));
                        str+="\nDiamonds destroyed: "+json_object.getString("diamonds");
                    }
                    if(json_object.getLong("gems")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Gems",Integer.parseInt(json_object.getString("gems"))));
                        str+="\nGems destroyed: "+json_object.getString("gems");
                    }


                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Transportation destroyed. All seven keys must exist, and passangers_plane and
            // passangers_ship are the exact key names.
            case 3: //Destroy Transportation
                try {
                    if(json_object.getLong("taxi")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Taxi",Integer.parseInt(json_object.getString("taxi"))));
                        str+="\nTaxi destroyed: "+json_object.getString("taxi");
                    }
                    if(json_object.getLong("bus")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Bus",Integer.parseInt(json_object.getString("bus"))));
                        str+="\nBus destroyed: "+json_object.getString("bus");
                    }
                    if(json_object.getLong("train")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Train",Integer.parseInt(json_object.getString("train"))));
                        str+="\ntrain destroyed: "+json_object.getString("train");
                    }
                    if(json_object.getLong("passangers_plane")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Passengers plane",Integer.parseInt(json_object.getString("passangers_plane"))));
                        str+="\nPassengers plane destroyed: "+json_object.getString("passangers_plane");
                    }
                    if(json_object.getLong("cargo_airplane")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Cargo airplane",Integer.parseInt(json_object.getString("cargo_airplane"))));
                        str+="\nCargo airplane destroyed: "+json_object.getString("cargo_airplane");
                    }
                    if(json_object.getLong("passangers_ship")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Passengers ship",Integer.parseInt(json_object.getString("passangers_ship"))));
                        str+="\nPassengers ship destroyed: "+json_object.getString("passangers_ship");
                    }
                    if(json_object.getLong("cargo_ship")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("Cargo ship",Integer.parseInt(json_object.getString("cargo_ship"))));
                        str+="\nCargo ship destroyed: "+json_object.getString("cargo_ship");
                    }



                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Enemy unit counts, reported without the "destroyed" suffix. The keys here are
            // upper-case and differ from the lower-case keys of cases 1, 2, 10 and 12, so one JSON
            // shape cannot be read by the other case. Counts are read with getInt rather than
            // getString and parseInt.
            case 7: //Enemy power units
                try {
                    if(json_object.getLong("SOLDIER")>0) {
                        is_there_anything_to_destroy = true;
                        result_as_keyValue.add(new KeyValue("Soldiers", json_object.getInt("SOLDIER")));
                        str += "\nSoldiers: " +  json_object.getInt("SOLDIER");
                    }
                    if(json_object.getLong("SMALL_TANK")>0) {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("small tanks",json_object.getInt("SMALL_TANK")));
                        str+="\nsmall tanks: "+json_object.getInt("SMALL_TANK");
                    }
                    if(json_object.getLong("MEDIUM_TANK")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("medium tanks",json_object.getInt("MEDIUM_TANK")));
                        str+="\nmedium tanks: "+json_object.getInt("MEDIUM_TANK");
                    }
                    if(json_object.getLong("HEAVY_TANK")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy tanks",json_object.getInt("HEAVY_TANK")));
                        str+="\nheavy tanks: "+json_object.getInt("HEAVY_TANK");
                    }
                    if(json_object.getLong("CYBER_WARRIOR")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("cyber soldiers",json_object.getInt("CYBER_WARRIOR")));
                        str+="\ncyber soldiers: "+json_object.getInt("CYBER_WARRIOR");
                    }
                    if(json_object.getLong("LIGHT_ARTILLERY")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("light artillery",json_object.getInt("LIGHT_ARTILLERY")));
                        str+="\nlight artillery: "+json_object.getInt("LIGHT_ARTILLERY");
                    }
                    if(json_object.getLong("SPECIAL_FORCES")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("special forces",json_object.getInt("SPECIAL_FORCES")));
                        str+="\nspecial forces: "+json_object.getInt("SPECIAL_FORCES");
                    }
                    if(json_object.getLong("HEAVY_ARTILLERY")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy artillery",json_object.getInt("HEAVY_ARTILLERY")));
                        str+="\nheavy artillery: "+json_object.getInt("HEAVY_ARTILLERY");
                    }
                    if(json_object.getLong("INTELLIGENCE_AIRCRAFT")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("intelligence aircraft",json_object.getInt("INTELLIGENCE_AIRCRAFT")));
                        str+="\nintelligence aircraft: "+json_object.getInt("INTELLIGENCE_AIRCRAFT");
                    }
                    if(json_object.getLong("ANTI_AIRCRAFT")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("anti aircraft",json_object.getInt("ANTI_AIRCRAFT")));
                        str+="\nanti aircraft: "+json_object.getInt("ANTI_AIRCRAFT");
                    }
                    if(json_object.getLong("AIRCRAFT")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("aircraft",json_object.getInt("AIRCRAFT")));
                        str+="\naircraft: "+json_object.getInt("AIRCRAFT");
                    }
                    if(json_object.getLong("GUNSHIP")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("gunships",json_object.getInt("GUNSHIP")));
                        str+="\ngunships: "+json_object.getInt("GUNSHIP");
                    }
                    if(json_object.getLong("BATTLE_CRUISER")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("battle cruiser",json_object.getInt("BATTLE_CRUISER")));
                        str+="\nbattle cruiser: "+json_object.getInt("BATTLE_CRUISER");
                    }
                    if(json_object.getLong("ANTI_SHIP_SHORE_TURRET")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("anti ship shore turret",json_object.getInt("ANTI_SHIP_SHORE_TURRET")));
                        str+="\nanti ship shore turret: "+json_object.getInt("ANTI_SHIP_SHORE_TURRET");
                    }
                    if(json_object.getLong("BALISTIC_MISSLE")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("ballistic missile",json_object.getInt("BALISTIC_MISSLE")));
                        str+="\nballistic missile: "+json_object.getInt("BALISTIC_MISSLE");
                    }

                    // Empty when every count is zero. This case adds no marker entry.
                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Resources taken from the enemy. This case changes the player's stock as well as
            // building the list. Each resource's current amount comes from ResourcesManager, and
            // the new total is stored under "resource_" plus the lower-case resource name. The
            // stores happen one resource at a time. If a later key is missing or unreadable, the
            // case returns null, but the resources already handled stay stored.
            case 8: //Show What I stole from the enemy
                try {
                    if(json_object.getLong("salt")>0) {
                        is_there_anything_to_destroy = true;
                        // The getLong value makes this a long sum, so it does not wrap at int
                        // range before IsIntegeOverflow receives it.
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Salt")+json_object.getLong("salt")))
                        {
                            // Capped branch. The stock is set to Integer.MAX_VALUE, and the entry
                            // reports only the headroom that fit, not the full amount taken.
                            // Example: with a stock of 2,147,483,000 and 1,000 taken, the entry
                            // shows 647 and 2,147,483,647 is stored. Both the entry and the text
                            // compute the headroom from the stock as read before the store below.
                            result_as_keyValue.add(new KeyValue("Salt", Integer.MAX_VALUE - ResourcesManager.getInstance().getAmountByResourceName("Salt")));
                            str += "\nSalt stolen: " + (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Salt"));
                            AppResources.setValueToShredPrefrences("resource_salt", Integer.MAX_VALUE);
                        }
                        else
                        {
                        // Uncapped branch. The full amount from the JSON is reported and added to
                        // the current stock.
                        result_as_keyValue.add(new KeyValue("Salt", json_object.getInt("salt")));
                        AppResources.setValueToShredPrefrences("resource_salt", ResourcesManager.getInstance().getAmountByResourceName("Salt") + json_object.getInt("salt"));
                        str += "\nSalt stolen: " + json_object.getInt("salt");
                    }}
                    if(json_object.getLong("iron")!=0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Iron")+json_object.getLong("iron")))
                        {
                            result_as_keyValue.add(new KeyValue("Iron",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Iron")));
                            str+="\niron stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Iron"));
                            AppResources.setValueToShredPrefrences("resource_iron", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Iron",json_object.getInt("iron")));
                        AppResources.setValueToShredPrefrences("resource_iron",ResourcesManager.getInstance().getAmountByResourceName("Iron")+ json_object.getInt("iron"));
                        str+="\nIron stolen: "+json_object.getInt("iron");
                    }}
                    if(json_object.getLong("aluminum")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Aluminum")+json_object.getLong("aluminum")))
                        {
                            result_as_keyValue.add(new KeyValue("Aluminum",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Aluminum")));
                            str+="\nAluminum stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Aluminum"));
                            AppResources.setValueToShredPrefrences("resource_aluminum", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Aluminum",json_object.getInt("aluminum")));
                        AppResources.setValueToShredPrefrences("resource_aluminum",ResourcesManager.getInstance().getAmountByResourceName("Aluminum")+ json_object.getInt("aluminum"));
                        str+="\nAluminum stolen: "+json_object.getInt("aluminum");
                    }}
                    if(json_object.getLong("copper")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Copper")+json_object.getLong("copper")))
                        {
                            result_as_keyValue.add(new KeyValue("Copper",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Copper")));
                            str+="\nCopper stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Copper"));
                            AppResources.setValueToShredPrefrences("resource_copper", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Copper",json_object.getInt("copper")));
                        AppResources.setValueToShredPrefrences("resource_copper",ResourcesManager.getInstance().getAmountByResourceName("Copper")+ json_object.getInt("copper"));
                        str+="\nCopper stolen: "+json_object.getInt("copper");
                    }}
                    if(json_object.getLong("silver")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Silver")+json_object.getLong("silver")))
                        {
                            result_as_keyValue.add(new KeyValue("Silver",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Silver")));
                            str+="\nSilver stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Silver"));
                            AppResources.setValueToShredPrefrences("resource_silver", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Silver",json_object.getInt("silver")));
                        AppResources.setValueToShredPrefrences("resource_silver",ResourcesManager.getInstance().getAmountByResourceName("Silver")+ json_object.getInt("silver"));
                        str+="\nSilver stolen: "+json_object.getInt("silver");
                    }}
                    if(json_object.getLong("gold")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Gold")+json_object.getLong("gold")))
                        {
                            result_as_keyValue.add(new KeyValue("Gold",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Gold")));
                            str+="\nGold stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Gold"));
                            AppResources.setValueToShredPrefrences("resource_gold", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Gold",json_object.getInt("gold")));
                        AppResources.setValueToShredPrefrences("resource_gold",ResourcesManager.getInstance().getAmountByResourceName("Gold")+ json_object.getInt("gold"));
                        str+="\nGold stolen: "+json_object.getInt("gold");
                    }}
                    if(json_object.getLong("diamonds")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Diamonds")+json_object.getLong("diamonds")))
                        {
                            result_as_keyValue.add(new KeyValue("Diamonds",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Diamonds")));
                            str+="\nDiamonds stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Diamonds"));
                            AppResources.setValueToShredPrefrences("resource_diamonds", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Diamonds",json_object.getInt("diamonds")));
                        AppResources.setValueToShredPrefrences("resource_diamonds",ResourcesManager.getInstance().getAmountByResourceName("Diamonds")+ json_object.getInt("diamonds"));
                        str+="\nDiamonds stolen: "+json_object.getInt("diamonds");
                    }}
                    if(json_object.getLong("gems")>0)
                    {
                        is_there_anything_to_destroy=true;
                        if(AppResources.IsIntegeOverflow(ResourcesManager.getInstance().getAmountByResourceName("Gems")+json_object.getLong("gems")))
                        {
                            result_as_keyValue.add(new KeyValue("Gems",Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Gems")));
                            str+="\nGems stolen: "+ (Integer.MAX_VALUE-ResourcesManager.getInstance().getAmountByResourceName("Gems"));
                            AppResources.setValueToShredPrefrences("resource_gems", Integer.MAX_VALUE);
                        }
                        else
                        {
                        result_as_keyValue.add(new KeyValue("Gems",json_object.getInt("gems")));
                        AppResources.setValueToShredPrefrences("resource_gems",ResourcesManager.getInstance().getAmountByResourceName("Gems")+ json_object.getInt("gems"));
                        str+="\nGems stolen: "+json_object.getInt("gems");
                    }}


                    // Empty when nothing was taken. There is no -99 entry in this case.
                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Money taken from the enemy. Money is a long, so the amount goes into kv.long_value
            // and the int value is 0. The new balance is stored before the entry is built, and
            // only when the amount is above zero.
            case 6://Stealing money
                try {
                    // Zero or a negative amount counts as nothing taken. The -99 value marks the
                    // "No effect on balance" entry rather than a count.
                    if (json_object.getLong("money_stolen") > 0) {
                        AppResources.setValueToShredPrefrences("money", AppResources.getMoney() + json_object.getLong("money_stolen"));
                        KeyValue kv = new KeyValue("Money stolen from enemy", 0);
                        kv.long_value = json_object.getLong("money_stolen");
                        result_as_keyValue.add(kv);
                    } else
                        result_as_keyValue.add(new KeyValue("No effect on balance", -99));

                    return result_as_keyValue;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            // Enemy balance, read only; nothing is stored in this case. A balance of zero or below
            // is reported as unavailable with the -99 marker, the same way as a failed lookup.
            case 9: //Enemy balance
                try {
                    if(json_object.getLong("company_money")>0) {
                        str+="Enemy current balance: "+AppResources.formatAsMoney(json_object.getLong("company_money"))+"$";
                        // The balance travels in long_value. The int value 0 here is not a count.
                        KeyValue kv=new KeyValue("Enemy current balance",0);
                        kv.long_value = json_object.getLong("company_money");
                        result_as_keyValue.add(kv);
                    }
                    else
                    {
                        str+="Unable to retrieve enemy balance";
                        result_as_keyValue.add(new KeyValue("Unable to retrieve enemy balance",-99));
                    }
                    return result_as_keyValue;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            // Only three unit kinds. The key names match those of cases 10 and 12.
            case 1:
                try {
                    if(json_object.getLong("anti_aircraft")>0) {
                        is_there_anything_to_destroy = true;
                        result_as_keyValue.add(new KeyValue("anti aircraft", json_object.getInt("anti_aircraft")));
                        str += "\nanti aircraft destroyed: " +  json_object.getInt("anti_aircraft");
                    }
                    if(json_object.getLong("anti_ship_shore_turret")>0) {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("anti ship shore turret",json_object.getInt("anti_ship_shore_turret")));
                        str+="\nanti ship shore turret destroyed: "+json_object.getInt("anti_ship_shore_turret");
                    }
                    if(json_object.getLong("avenger")>0) {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("avenger",json_object.getInt("avenger")));
                        str+="\navenger destroyed: "+json_object.getInt("avenger");
                    }
                    // -99 marks an entry that reports that nothing happened. Cases 2, 6, 9, 10 and
                    // 12 use the same value.
                    if(!is_there_anything_to_destroy)
                    {
                        result_as_keyValue.add(new KeyValue("No units destroyed",-99));
                    }
                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Military units destroyed. All twelve keys must exist, or the case returns null.
            case 2: //destroy military
                try {
                    if(json_object.getLong("soldiers")>0) {
                        is_there_anything_to_destroy = true;
                        result_as_keyValue.add(new KeyValue("Soldiers", json_object.getInt("soldiers")));
                        str += "\nSoldiers destroyed: " +  json_object.getInt("soldiers");
                    }
                    if(json_object.getLong("small_tanks")>0) {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("small tanks",json_object.getInt("small_tanks")));
                        str+="\nsmall tanks destroyed: "+json_object.getInt("small_tanks");
                    }
                    if(json_object.getLong("medium_tanks")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("medium tanks",json_object.getInt("medium_tanks")));
                        str+="\nmedium tanks destroyed: "+json_object.getInt("medium_tanks");
                    }
                    if(json_object.getLong("heavy_tanks")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy tanks",json_object.getInt("heavy_tanks")));
                        str+="\nheavy tanks destroyed: "+json_object.getInt("heavy_tanks");
                    }
                    if(json_object.getLong("cyber_warrior")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("cyber warrior",json_object.getInt("cyber_warrior")));
                        str+="\ncyber warrior destroyed: "+json_object.getInt("cyber_warrior");
                    }
                    if(json_object.getLong("special_forces")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("special forces",json_object.getInt("special_forces")));
                        str+="\nspecial forces destroyed: "+json_object.getInt("special_forces");
                    }
                    // light_artilery and heavy_artilery are the exact keys, and cases 10 and 12
                    // use the same spelling.
                    if(json_object.getLong("light_artilery")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("light artillery",json_object.getInt("light_artilery")));
                        str+="\nlight artillery destroyed: "+json_object.getInt("light_artilery");
                    }
                    if(json_object.getLong("heavy_artilery")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy artillery",json_object.getInt("heavy_artilery")));
                        str+="\nheavy artillery destroyed: "+json_object.getInt("heavy_artilery");
                    }
                    if(json_object.getLong("navy_seal")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("navy seal",json_object.getInt("navy_seal")));
                        str+="\nnavy_seal destroyed: "+json_object.getInt("navy_seal");
                    }
                    if(json_object.getLong("mlrs")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("mlrs",json_object.getInt("mlrs")));
                        str+="\nmlrs destroyed: "+json_object.getInt("mlrs");
                    }
                    if(json_object.getLong("concept_tank")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("concept tank",json_object.getInt("concept_tank")));
                        str+="\nconcept tank destroyed: "+json_object.getInt("concept_tank");
                    }
                    if(json_object.getLong("avenger")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("avenger",json_object.getInt("avenger")));
                        str+="\navenger destroyed: "+json_object.getInt("avenger");
                    }
                    if(!is_there_anything_to_destroy)
                    {
                        result_as_keyValue.add(new KeyValue("No units destroyed",-99));
                    }
                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Types 10 and 12 share one reading. Its keys cover every key of cases 1 and 2, plus
            // missiles, aircraft and ships. Every key listed must exist, or the case returns null.
            case 10:
            case 12:
                try {
                    if(json_object.getLong("soldiers")>0) {
                        is_there_anything_to_destroy = true;
                        result_as_keyValue.add(new KeyValue("Soldiers", json_object.getInt("soldiers")));
                        str += "\nSoldiers destroyed: " +  json_object.getInt("soldiers");
                    }
                    if(json_object.getLong("small_tanks")>0) {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("small tanks",json_object.getInt("small_tanks")));
                        str+="\nsmall tanks destroyed: "+json_object.getInt("small_tanks");
                    }
                    if(json_object.getLong("medium_tanks")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("medium tanks",json_object.getInt("medium_tanks")));
                        str+="\nmedium tanks destroyed: "+json_object.getInt("medium_tanks");
                    }
                    if(json_object.getLong("heavy_tanks")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy tanks",json_object.getInt("heavy_tanks")));
                        str+="\nheavy tanks destroyed: "+json_object.getInt("heavy_tanks");
                    }
                    if(json_object.getLong("cyber_warrior")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("cyber warrior",json_object.getInt("cyber_warrior")));
                        str+="\ncyber warrior destroyed: "+json_object.getInt("cyber_warrior");
                    }
                    if(json_object.getLong("special_forces")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("special forces",json_object.getInt("special_forces")));
                        str+="\nspecial forces destroyed: "+json_object.getInt("special_forces");
                    }
                    // ballistic_missle, battle_crusier and stealth_air are the exact key names for
                    // this case.
                    if(json_object.getLong("ballistic_missle")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("ballistic missile",json_object.getInt("ballistic_missle")));
                        str+="\nballistic missile destroyed: "+json_object.getInt("ballistic_missle");
                    }
                    if(json_object.getLong("intelligence_aircraft")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("intelligence aircraft",json_object.getInt("intelligence_aircraft")));
                        str+="\nintelligence aircraft destroyed: "+json_object.getInt("intelligence_aircraft");
                    }
                    if(json_object.getLong("light_artilery")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("light artillery",json_object.getInt("light_artilery")));
                        str+="\nlight artillery destroyed: "+json_object.getInt("light_artilery");
                    }
                    if(json_object.getLong("heavy_artilery")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("heavy artillery",json_object.getInt("heavy_artilery")));
                        str+="\nheavy artillery destroyed: "+json_object.getInt("heavy_artilery");
                    }
                    if(json_object.getLong("anti_aircraft")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("anti aircraft",json_object.getInt("anti_aircraft")));
                        str+="\nanti aircraft destroyed: "+json_object.getInt("anti_aircraft");
                    }
                    if(json_object.getLong("aircraft")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("aircraft",json_object.getInt("aircraft")));
                        str+="\naircraft destroyed: "+json_object.getInt("aircraft");
                    }
                    if(json_object.getLong("gunship")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("gunships",json_object.getInt("gunship")));
                        str+="\ngunships destroyed: "+json_object.getInt("gunship");
                    }
                    if(json_object.getLong("battle_crusier")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("battle cruiser",json_object.getInt("battle_crusier")));
                        str+="\nbattle cruiser destroyed: "+json_object.getInt("battle_crusier");
                    }
                    if(json_object.getLong("anti_ship_shore_turret")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("anti ship shore turret",json_object.getInt("anti_ship_shore_turret")));
                        str+="\nanti ship shore turret destroyed: "+json_object.getInt("anti_ship_shore_turret");
                    }
                    if(json_object.getLong("navy_seal")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("navy seal",json_object.getInt("navy_seal")));
                        str+="\nnavy seal destroyed: "+json_object.getInt("navy_seal");
                    }
                    if(json_object.getLong("mlrs")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("mlrs",json_object.getInt("mlrs")));
                        str+="\nmlrs destroyed: "+json_object.getInt("mlrs");
                    }
                    if(json_object.getLong("concept_tank")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("concept tank",json_object.getInt("concept_tank")));
                        str+="\nconcept tank destroyed: "+json_object.getInt("concept_tank");
                    }
                    if(json_object.getLong("avenger")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("avenger",json_object.getInt("avenger")));
                        str+="\navenger destroyed: "+json_object.getInt("avenger");
                    }
                    if(json_object.getLong("stealth_air")>0)
                    {
                        is_there_anything_to_destroy=true;
                        result_as_keyValue.add(new KeyValue("F-117 NIGHTHAWK",json_object.getInt("stealth_air")));
                        str+="\nF-117 NIGHTHAWK destroyed: "+json_object.getInt("stealth_air");
                    }
                    // Reached only when all twenty keys were read and none was above zero.
                    if(!is_there_anything_to_destroy)
                    {
                        result_as_keyValue.add(new KeyValue("No units destroyed",-99));
                    }

                    return result_as_keyValue;
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    return null;
                }
            // Unhandled types return an empty list, not null, and nothing is stored.
            default:
                return result_as_keyValue;
        }
    }
        /**
         * Maps an attack type to the level that powers it. Types 0, 1, 2, 7, 8, 9 and 10 use
         * elith_soldiers_level, type 3 uses hackers_level, and type 6 uses special_thives_level.
         * Types 4, 5, 11 and 12, and any unknown value, return 0. Type 12 shares a case with 10 in
         * updateAttackResultStr but falls to the default here.
         */
        public static int getAttackStrengthByAttackType(int attack_type)
    {
        switch (attack_type)
        {
            case 9:
            case 10:
            case 7:
            case 2:
            case 1:
            case 8:
            case 0:
                return elith_soldiers_level;
            case 3:
                return hackers_level;
            case 6:
                return special_thives_level;
            // A level that was never set is also 0, so a 0 result does not show whether the type
            // was mapped.
            default:
                return 0;



        }

    }

}

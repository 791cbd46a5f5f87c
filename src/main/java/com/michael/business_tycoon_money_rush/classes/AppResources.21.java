package com.michael.business_tycoon_money_rush.classes;

import com.eclipsesource.json.JsonObject;

/**
 * Holds the static counters and concession flags, and applies attack results from a JSON object
 * to the player's army, resources, business and transport holdings.
 */
public class AppResources {

    /**
     * All concession flags start false, so until something sets them, the matching loss sections
     * in attack types 3 and 4 are skipped and those holdings stay untouched.
     */
    public static boolean is_have_air_transportaion_concession;//define concession
    public static boolean is_have_sea_concession;//define concession
    public static boolean is_have_nuclear_concession;//define concession
    public static boolean is_have_robotics_concession;//define concession
    public static boolean is_have_space_concession;//define concession
    public static boolean is_have_real_estate_concession;//define concession
    public static boolean is_have_lesure_concession;//define concession
    public static boolean is_have_commerce_concession;//define concession
    public static boolean is_have_war_concession;//define concession
    public static boolean is_have_advances_war_concession;//define concession
    public static boolean is_have_ground_lines_concession;//define concession

    /**
     * applies the attack results to the defender's holdings and returns a summary of the losses
     * @param resultJsonObject attack result with the attack type, the result and the destroyed or stolen amounts
     */

    public static String updateAttackResults(JsonObject resultJsonObject) {
        // Each reported loss adds one line ending in a newline. An empty s after a branch means
        // nothing was removed, and most branches turn that into a 'No ...' message.
        String s="";
        // Both attack_type and attack_result must be present and numeric. With minimal-json, get
        // returns null for a missing key, so asInt would then throw.
        int attack_type=resultJsonObject.get("attack_type").asInt();
        // A result of 0 or 7 ends the call before any holding is read or changed, so a failed
        // attack needs no keys beyond these two.
        int result=resultJsonObject.get("attack_result").asInt();
        //if the attack failed
       if(result==0||result==7) return "Attack failed!";
       else
       switch (attack_type){
               // Attack type 1 removes only anti aircraft (id 9), anti ship shore turret (id 15)
               // and Avenger (id 18). All three keys must be present, even when their amount is 0.
               case 1: {
                    //get anti units
                    int anti_air=resultJsonObject.get("ANTI_AIRCRAFT").asInt();
                    int anti_ship=resultJsonObject.get("ANTI_SHIP_SHORE_TURRET").asInt();
                    int avenger=resultJsonObject.get("AVENGER").asInt();
                    //if they were destroyed
                    if(anti_air>0) { //update army
                        // The unit amount is set to the stored amount minus the loss. For example,
                        // 10 held and 4 destroyed leaves 6.
                        int army_anti_air=Army.getInstance().getUnitAmountById(9);
                        Army.getInstance().setUnitAmountById(9,army_anti_air-anti_air);
                        s+=anti_air+" Anti aircraft destroyed\n";
                    }
                    if(anti_ship>0) {
                        int army_anti_ship_shore_turet=Army.getInstance().getUnitAmountById(15);
                        Army.getInstance().setUnitAmountById(15,army_anti_ship_shore_turet-anti_ship);
                        s+=anti_ship+" Anti ship shore turret destroyed\n";
                    }
                    if(avenger>0) {
                        int army_avenger;
                        army_avenger=Army.getInstance().getUnitAmountById(18);
                        Army.getInstance().setUnitAmountById(18,army_avenger-avenger);
                        s+=avenger+" Avenger destroyed\n";
                    }
                    // write() is reached only when s is non-empty, which means at least one of the
                    // three amounts was above zero.
                    if(s.isEmpty()) {
                        return "No units destroyed";
                    } else {
                        Army.getInstance().write();
                        return s;
                    }
                }

                 //security forces destroyed
               case 2:{
                   //get security forces
                   int soldiers=resultJsonObject.get("SOLDIER").asInt();
                   int small_tank=resultJsonObject.get("SMALL_TANK").asInt();
                   int medium_tank=resultJsonObject.get("MEDIUM_TANK").asInt();
                   int heavy_tank=resultJsonObject.get("HEAVY_TANK").asInt();
                   int light_artillery=resultJsonObject.get("LIGHT_ARTILLERY").asInt();
                   int heavy_artillery=resultJsonObject.get("HEAVY_ARTILLERY").asInt();
                   int cyber_solider=resultJsonObject.get("CYBER_WARRIOR").asInt();
                   int special_forces=resultJsonObject.get("SPECIAL_FORCES").asInt();
                   int navy_seal=resultJsonObject.get("NAVY_SEAL").asInt();
                   int MLRS=resultJsonObject.get("MLRS").asInt();
                   int super_tank=resultJsonObject.get("CONCEPT_TANK").asInt();
                   int avenger=resultJsonObject.get("AVENGER").asInt();
                   // Attack type 2 uses these unit ids: soldier 1, small tank 2, medium tank 3,
                   // heavy tank 4, light artillery 6, heavy artillery 7, special forces 8, cyber
                   // warrior 12, navy seal 16, MLRS 17, concept tank 19 and Avenger 18. Types 1,
                   // 10 and 12 use the same key-to-id pairing, so changing one pairing means
                   // changing it in every branch.
                   Army army=Army.getInstance();
                   // The checks run in this order, not in id order, and this order sets the order
                   // of lines in the returned text.
                   if(soldiers>0)
                   {
                       int army_soldiers=army.getUnitAmountById(1);
                       army.setUnitAmountById(1,army_soldiers-soldiers);
                       s+=soldiers+" Soldiers destroyed\n";
                   }
                   if(small_tank>0)
                   {
                       int army_small_tank=army.getUnitAmountById(2);
                       army.setUnitAmountById(2,army_small_tank-small_tank);
                       s+=small_tank+" Small_tank destroyed\n";
                   }
                   if(medium_tank>0)
                   {
                       int army_medium_tank=army.getUnitAmountById(3);
                       army.setUnitAmountById(3,army_medium_tank-medium_tank);
                       s+=medium_tank+" Medium tank destroyed\n";
                   }
                   if(heavy_tank>0)
                   {
                       int army_heavy_tank=army.getUnitAmountById(4);
                       army.setUnitAmountById(4,army_heavy_tank-heavy_tank);
                       s+=heavy_tank+" Heavy tank destroyed\n";
                   }
                   if(light_artillery>0)
                   {
                       int army_light_artillery=army.getUnitAmountById(6);
                       army.setUnitAmountById(6,army_light_artillery-light_artillery);
                      s+=light_artillery+" Light artillery destroyed\n";
                   }
                   if(heavy_artillery>0)
                   {
                       int army_heavy_artillery=army.getUnitAmountById(7);
                       army.setUnitAmountById(7,army_heavy_artillery-heavy_artillery);
                       s+=heavy_artillery+" Heavy artillery destroyed\n";
                   }
                   if(cyber_solider>0)
                   {
                       int army_cyber_soldier=army.getUnitAmountById(12);
                       army.setUnitAmountById(12,army_cyber_soldier-cyber_solider);
                       s+=cyber_solider+" Cyber warrior destroyed\n";
                   }
                   if(special_forces>0)
                   {
                       int army_special_forces=army.getUnitAmountById(8);
                       army.setUnitAmountById(8,army_special_forces-special_forces);
                       s+=special_forces+" Special forces destroyed\n";
                   }
                   if(navy_seal>0)
                   {
                       int army_navy_seal=army.getUnitAmountById(16);
                       army.setUnitAmountById(16,army_navy_seal-navy_seal);
                       s+=navy_seal+" Navy seal destroyed\n";
                   }
                   if(MLRS>0)
                   {
                       int army_MLRS=army.getUnitAmountById(17);
                       army.setUnitAmountById(17,army_MLRS-MLRS);
                       s+=MLRS+" MLRS destroyed\n";
                   }
                   if(super_tank>0)
                   {
                       int army_super_tank=army.getUnitAmountById(19);
                       army.setUnitAmountById(19,army_super_tank-super_tank);
                       s+=super_tank+" Super tank destroyed\n";
                   }
                   if(avenger>0)
                   {
                       int army_avenger=army.getUnitAmountById(18);
                       army.setUnitAmountById(18,army_avenger-avenger);
                       s+=avenger+" Avenger destroyed\n";
                   }
                   if(s.isEmpty())
                   return "No security destroyed!";
                   return s;
               }
               // Attack type 3 destroys transport. All seven keys are read before any concession
               // check, so each one must be present even for a category the player holds no
               // concession for. Key lookups are case-sensitive, and 'Bus' and 'Train' are
               // capitalised while the other keys are not.
               case 3:{
                   //if was destroyed transport for ground lines
                   int taxi=resultJsonObject.get("taxi").asInt();
                   int bus=resultJsonObject.get("Bus").asInt();
                   int train=resultJsonObject.get("Train").asInt();
                   int cargo_airolane=resultJsonObject.get("cargo_airplane").asInt();
                   int passangers_plane=resultJsonObject.get("passangers_plane").asInt();
                   int cargo_ship=resultJsonObject.get("cargo_ship").asInt();;
                   int passangers_ship=resultJsonObject.get("passangers_ship").asInt();
                   // Ground losses apply only with the ground lines concession. Without it, the
                   // taxi, bus and train amounts are ignored and left out of the summary.
                   if(AppResources.is_have_ground_lines_concession) {
                       if(taxi>0)
                       {
                           // The stored count never goes below zero. For example, holding 3 taxis
                           // and losing 5 stores 0, while holding 8 and losing 5 stores 3. The
                           // summary line reports the destroyed amount from the result, which can
                           // be larger than what was held.
                           if(AppResources.transportaion_taxi-taxi<0) AppResources.setValueToShredPrefrences("transportaion_taxi",0);
                           else
                           AppResources.setValueToShredPrefrences("transportaion_taxi",AppResources.transportaion_taxi-taxi);
                           if(taxi>0)s+=taxi+" Taxi destroyed\n";
                       }
                       if(bus>0)
                       {
                           if(AppResources.transportaion_bus-bus<0) AppResources.setValueToShredPrefrences("transportaion_bus",0);
                           else
                           AppResources.setValueToShredPrefrences("transportaion_bus",AppResources.transportaion_bus-bus);
                           if(bus>0)s+=bus+" Bus destroyed\n";
                       }
                       if(train>0)
                       {
                           if(AppResources.transportaion_train-train<0) AppResources.setValueToShredPrefrences("transportaion_train",0);
                           else
                           AppResources.setValueToShredPrefrences("transportaion_train",AppResources.transportaion_train-train);
                           if(train>0)s+=train+" Train destroyed\n";
                       }
                   }
                   // if was destroyed transportations for air transportations
                   if(AppResources.is_have_air_transportaion_concession)
                   {
                       if(passangers_plane>0)
                       {

                           if(AppResources.transportaion_passangers_airplane-passangers_plane<0) AppResources.setValueToShredPrefrences("transportaion_passangers_airplane",0);
                           else
                           AppResources.setValueToShredPrefrences("transportaion_passangers_airplane",AppResources.transportaion_passangers_airplane-passangers_plane);
                           if(passangers_plane>0)s+=passangers_plane+" Passengers plane destroyed\n";
                       }
                       if(cargo_airolane>0)
                       {
                           // Each preference key in this method is spelled the same as the static
                           // field it is checked against, so a rename has to change both.
                           if(AppResources.transportaion_cargo_airolane-cargo_airolane<0)AppResources.setValueToShredPrefrences("transportaion_cargo_airolane",0);
                           else
                           AppResources.setValueToShredPrefrences("transportaion_cargo_airolane",AppResources.transportaion_cargo_airolane-cargo_airolane);
                           if(cargo_airolane>0)s+=cargo_airolane+" Cargo plane destroyed\n";
                       }
                   }
                   //if was destroyed transport for water transportation
                   if(AppResources.is_have_sea_concession) {
                   if(cargo_ship>0)
                   {
                       if(AppResources.transportaion_cargo_ship-cargo_ship<0) AppResources.setValueToShredPrefrences("transportaion_cargo_ship",0);
                       else
                       AppResources.setValueToShredPrefrences("transportaion_cargo_ship",AppResources.transportaion_cargo_ship-cargo_ship);
                       if(cargo_ship>0)s+=cargo_ship+" Cargo ship destroyed\n";
                   }
                   if(passangers_ship>0)
                   {
                       if(AppResources.transportaion_passangers_ship-passangers_ship<0) AppResources.setValueToShredPrefrences("transportaion_passangers_ship",0);
                       else
                       AppResources.setValueToShredPrefrences("transportaion_passangers_ship",AppResources.transportaion_passangers_ship-passangers_ship);
                       if(passangers_ship>0)s+=passangers_ship+" Passengers ship destroyed\n";
                   }
               }
                   return s;
               }

               // Attack type 4 destroys businesses. As in type 3, all twenty-one keys are read up
               // front, before any concession check, so every one must be present. Some key names
               // differ from the field they feed: 'fighter_plane' feeds business_fighter_jet,
               // 'defence_robot' feeds business_robot_war and 'Industrial_Bots' feeds
               // business_industry_robots.
               case 4:
               {
                   //define destroyed businesses
                   int mall=resultJsonObject.get("mall").asInt();
                   int clothes_shop=resultJsonObject.get("clothes_shop").asInt();
                   int supermarket=resultJsonObject.get("supermarket").asInt();
                   int coffe_shop=resultJsonObject.get("coffe_shop").asInt();
                   int pub=resultJsonObject.get("pub").asInt();
                   int movie_theater=resultJsonObject.get("movie_theater").asInt();
                   int fast_food=resultJsonObject.get("fast_food").asInt();
                   int dance_club=resultJsonObject.get("dance_club").asInt();
                   int restaurant=resultJsonObject.get("restaurant").asInt();
                   int living_building=resultJsonObject.get("living_building").asInt();
                   int office_building=resultJsonObject.get("office_building").asInt();
                   int tank=resultJsonObject.get("tank").asInt();
                   int jet_fighter=resultJsonObject.get("fighter_plane").asInt();
                   int espionage_satellite=resultJsonObject.get("espionage_satellite").asInt();
                   int communication_satellite=resultJsonObject.get("communication_satellite").asInt();
                   int defence_robot=resultJsonObject.get("defence_robot").asInt();
                   int smart_bombs=resultJsonObject.get("smart_bombs").asInt();
                   int balistic_missiles=resultJsonObject.get("balistic_missiles").asInt();
                   int industrial_robots=resultJsonObject.get("Industrial_Bots").asInt();
                   int KTZ9000=resultJsonObject.get("KTZ9000").asInt();
                   int ZTZ9600=resultJsonObject.get("ZTZ9600").asInt();

                   //if commerce businesses were destroyed
                   if(AppResources.is_have_commerce_concession){
                   if(mall>0)
                   {
                       // Malls are held in business_wall and saved under a preference key with the
                       // same name. For example, 5 held and 7 destroyed stores 0.
                       if(AppResources.business_wall-mall<0) AppResources.setValueToShredPrefrences("business_wall",0);
                       else
                       AppResources.setValueToShredPrefrences("business_wall",AppResources.business_wall-mall);
                       if(mall>0)s+=mall+" Mall destroyed\n";
                   }
                   if(clothes_shop>0)
                   {
                       if(AppResources.business_clothes_shop-clothes_shop<0) AppResources.setValueToShredPrefrences("business_clothes_shop",0);
                       else
                       AppResources.setValueToShredPrefrences("business_clothes_shop",AppResources.business_clothes_shop-clothes_shop);
                       if(clothes_shop>0)s+=clothes_shop+" Clothes shop destroyed\n";
                   }
                   if(supermarket>0)
                   {
                       if(AppResources.business_supermarket-supermarket<0) AppResources.setValueToShredPrefrences("business_supermarket",0);
                       else
                       AppResources.setValueToShredPrefrences("business_supermarket",AppResources.business_supermarket-supermarket);
                       if(supermarket>0)s+=supermarket+" Supermarket destroyed\n";
                   }
                   // Fast food is counted as a commerce business, not a leisure one, so it is lost
                   // only with the commerce concession.
                   if(fast_food>0)
                   {
                       if(AppResources.business_fast_food-fast_food<0) AppResources.setValueToShredPrefrences("business_fast_food",0);
                       else
                       AppResources.setValueToShredPrefrences("business_fast_food",AppResources.business_fast_food-fast_food);
                       if(fast_food>0)s+=fast_food+" Fast food destroyed\n";
                   }
                   }
                   //if leasure businesses were destroyed
                   if(AppResources.is_have_lesure_concession) {
                   if(pub>0)
                   {
                       if(AppResources.business_pub-pub<0) AppResources.setValueToShredPrefrences("business_pub",0);
                       else
                       AppResources.setValueToShredPrefrences("business_pub",AppResources.business_pub-pub);
                       if(pub>0)s+=pub+" Pub destroyed\n";
                   }
                   if(dance_club>0)
                   {
                       if(AppResources.business_danceclub-dance_club<0) AppResources.setValueToShredPrefrences("business_danceclub",0);
                       else
                       AppResources.setValueToShredPrefrences("business_danceclub",AppResources.business_danceclub-dance_club);
                       if(dance_club>0)s+=dance_club+" Dance club destroyed\n";
                   }
                   if(coffe_shop>0)
                   {
                       if(AppResources.business_coffehouse-coffe_shop<0) AppResources.setValueToShredPrefrences("business_coffehouse",0);
                       else
                       AppResources.setValueToShredPrefrences("business_coffehouse",AppResources.business_coffehouse-coffe_shop);
                       if(coffe_shop>0)s+=coffe_shop+" Coffe house destroyed\n";
                   }
                   if(restaurant>0)
                   {
                       if(AppResources.business_restaurant-restaurant<0) AppResources.setValueToShredPrefrences("business_restaurant",0);
                       else
                       AppResources.setValueToShredPrefrences("business_restaurant",AppResources.business_restaurant-restaurant);
                       if(restaurant>0)s+=restaurant+" Restarant destroyed\n";
                   }
                   if(movie_theater>0)
                   {
                       if(AppResources.business_movie_theatre-movie_theater<0) AppResources.setValueToShredPrefrences("business_movie_theatre",0);
                       else
                       AppResources.setValueToShredPrefrences("business_movie_theatre",AppResources.business_movie_theatre-movie_theater);
                       if(movie_theater>0)s+=movie_theater+" Movie theatre destroyed\n";
                   }
                   }

                   //if estate businesses were destroyed
                   if(AppResources.is_have_real_estate_concession) {
                   if(living_building>0)
                   {
                       if(AppResources.business_living_building-living_building<0) AppResources.setValueToShredPrefrences("business_living_building",0);
                       else
                       AppResources.setValueToShredPrefrences("business_living_building",AppResources.business_living_building-living_building);
                       if(living_building>0)s+=living_building+" Living building Destroyed\n";
                   }
                   if(office_building>0)
                   {
                       if(AppResources.business_office_building-office_building<0) AppResources.setValueToShredPrefrences("business_office_building",0);
                       else
                       AppResources.setValueToShredPrefrences("business_office_building",AppResources.business_office_building-office_building);
                       if(office_building>0)s+=office_building+" Office building Destroyed\n";
                   }
                   }
                   //destroyed businesses for war tytoon
                   if(AppResources.is_have_war_concession) {
                   if(tank>0)
                   {
                       if(AppResources.business_tank-tank<0) AppResources.setValueToShredPrefrences("business_tank",0);
                       else
                       AppResources.setValueToShredPrefrences("business_tank",AppResources.business_tank-tank);
                       if(tank>0)s+=tank+" Tank Destroyed\n";
                   }
                   if(jet_fighter>0)
                   {
                       if(AppResources.business_fighter_jet-jet_fighter<0) AppResources.setValueToShredPrefrences("business_fighter_jet",0);
                       else
                       AppResources.setValueToShredPrefrences("business_fighter_jet",AppResources.business_fighter_jet-jet_fighter);
                       if(jet_fighter>0)s+=jet_fighter+" Fighter jet Destroyed\n";
                   }
                   }

                   //destroyed businesses for space
                   if(AppResources.is_have_space_concession) {
                   if(espionage_satellite>0)
                   {
                       if(AppResources.business_espinoage_satellite-espionage_satellite<0) AppResources.setValueToShredPrefrences("business_espinoage_satellite",0);
                       else
                       AppResources.setValueToShredPrefrences("business_espinoage_satellite",AppResources.business_espinoage_satellite-espionage_satellite);
                       if(espionage_satellite>0)s+=espionage_satellite+" Espionage satellite Destroyed\n";
                   }
                   if(communication_satellite>0)
                   {
                       if(AppResources.business_communication_satellite-communication_satellite<0) AppResources.setValueToShredPrefrences("business_communication_satellite",0);
                       else
                       AppResources.setValueToShredPrefrences("business_communication_satellite",AppResources.business_communication_satellite-communication_satellite);
                       if(communication_satellite>0)s+=communication_satellite+" Communication satellite Destroyed\n";
                   }
                   }

                   //destroyed businesses for robotics
                   if(AppResources.is_have_robotics_concession) {
                   if(defence_robot>0)
                   {
                       if(AppResources.business_robot_war-defence_robot<0) AppResources.setValueToShredPrefrences("business_robot_war",0);
                       else
                       AppResources.setValueToShredPrefrences("business_robot_war",AppResources.business_robot_war-defence_robot);
                       if(defence_robot>0)s+=defence_robot+" War robot Destroyed\n";
                   }
                   if(industrial_robots>0)
                   {
                       if(AppResources.business_industry_robots-industrial_robots<0)AppResources.setValueToShredPrefrences("business_industry_robots",0);
                       else
                       AppResources.setValueToShredPrefrences("business_industry_robots",AppResources.business_industry_robots-industrial_robots);
                       if(industrial_robots>0)s+=industrial_robots+" Industry robot Destroyed\n";
                   }
                   }

                   //destroyed businesses for nuclear concession
                   if(AppResources.is_have_nuclear_concession) {
                   // These are business holdings under the nuclear concession. They are separate
                   // from the army's ballistic missile unit (id 5), which only types 10 and 12
                   // remove.
                   if(balistic_missiles>0)
                   {
                       if(AppResources.business_balistic_missiles-balistic_missiles<0) AppResources.setValueToShredPrefrences("business_balistic_missiles",0);
                       else
                       AppResources.setValueToShredPrefrences("business_balistic_missiles",AppResources.business_balistic_missiles-balistic_missiles);
                       if(balistic_missiles>0)s+=balistic_missiles+" Balistic missles Destroyed\n";
                   }
                   if(smart_bombs>0)
                   {
                       if(AppResources.business_smart_bombs-smart_bombs<0) AppResources.setValueToShredPrefrences("business_smart_bombs",0);
                       else
                       AppResources.setValueToShredPrefrences("business_smart_bombs",AppResources.business_smart_bombs-smart_bombs);
                       if(smart_bombs>0)s+=smart_bombs+" Smart bombs Destroyed\n";
                   }
                   }
                   //if game has advances war concession
                   if(AppResources.is_have_advances_war_concession) {
                   if(KTZ9000>0)
                   {
                       if(AppResources.business_KTZ9000-KTZ9000<0)AppResources.setValueToShredPrefrences("business_KTZ9000",0);
                       else
                       AppResources.setValueToShredPrefrences("business_KTZ9000",AppResources.business_KTZ9000-KTZ9000);
                       if(KTZ9000>0)s+=KTZ9000+" KTZ9000 Destroyed\n";
                   }
                   if(ZTZ9600>0)
                   {
                       if(AppResources.business_ZTZ9600-ZTZ9600<0) AppResources.setValueToShredPrefrences("business_ZTZ9600",0);
                       else
                       AppResources.setValueToShredPrefrences("business_ZTZ9600",AppResources.business_ZTZ9600-ZTZ9600);
                        if(ZTZ9600>0)s+=ZTZ9600+" ZTZ9600 Destroyed\n";
                   }
                   }
                   // One message covers every business category. If no concession applied, or
                   // every amount was 0, this returns 'No business destroyed!'.
                   if(s.isEmpty())
                   return "No business destroyed!";
                   return s;
               }

               // Attack type 5 removes resources with no concession gate. A resource is read from
               // ResourcesManager by its capitalised name, such as 'Salt', but saved under the
               // lower-case key, such as 'resource_salt', so both names have to refer to the same
               // resource.
               case 5:
               {
                   //take out resources
                   int salt=resultJsonObject.get("salt").asInt();
                   int iron=resultJsonObject.get("iron").asInt();
                   int aluminum=resultJsonObject.get("aluminum").asInt();
                   int copper=resultJsonObject.get("copper").asInt();
                   int silver=resultJsonObject.get("silver").asInt();
                   int oil=resultJsonObject.get("oil").asInt();
                   int gold=resultJsonObject.get("gold").asInt();
                   int diamonds=resultJsonObject.get("diamonds").asInt();
                   int gems=resultJsonObject.get("gems").asInt();

                   //substract taken out resources
                   if(salt>0)
                   {
                       // getAmountByResourceName is called once for the check and once more for
                       // the new value. For example, 40 salt held and 15 taken stores 25, while 10
                       // held stores 0.
                       if(ResourcesManager.getInstance().getAmountByResourceName("Salt")-salt<0) AppResources.setValueToShredPrefrences("resource_salt",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_salt",ResourcesManager.getInstance().getAmountByResourceName("Salt")-salt);
                       if(salt>0) s+=salt+" Salt Destroyed\n";
                   }
                   if(iron>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Iron")-iron<0) AppResources.setValueToShredPrefrences("resource_iron",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_iron",ResourcesManager.getInstance().getAmountByResourceName("Iron")-iron);
                       if(iron>0) s+=iron+" Iron Destroyed\n";
                   }
                   if(aluminum>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Aluminum")-aluminum<0) AppResources.setValueToShredPrefrences("resource_aluminum",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_aluminum",ResourcesManager.getInstance().getAmountByResourceName("Aluminum")-aluminum);
                       if(aluminum>0) s+=aluminum+" Aluminum Destroyed\n";
                   }
                   if(copper>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Copper")-copper<0) AppResources.setValueToShredPrefrences("resource_copper",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_copper",ResourcesManager.getInstance().getAmountByResourceName("Copper")-copper);
                       if(copper>0) s+=copper+" Copper Destroyed\n";
                   }
                   if(silver>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Silver")-silver<0) AppResources.setValueToShredPrefrences("resource_silver",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_silver",ResourcesManager.getInstance().getAmountByResourceName("Silver")-silver);
                       if(silver>0) s+=silver+" Silver Destroyed\n";
                   }
                   if(oil>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Oil")-oil<0) AppResources.setValueToShredPrefrences("resource_oil",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_oil",ResourcesManager.getInstance().getAmountByResourceName("Oil")-oil);
                       if(oil>0) s+=oil+" Oil Destroyed\n";
                   }
                   if(gold>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Gold")-gold<0) AppResources.setValueToShredPrefrences("resource_gold",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_gold",ResourcesManager.getInstance().getAmountByResourceName("Gold")-gold);
                       if(gold>0) s+=gold+" Gold Destroyed\n";
                   }
                   if(diamonds>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Diamonds")-diamonds<0) AppResources.setValueToShredPrefrences("resource_diamonds",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_diamonds",ResourcesManager.getInstance().getAmountByResourceName("Diamonds")-diamonds);
                       if(diamonds>0) s+=diamonds+" Diamonds Destroyed\n";
                   }
                   if(gems>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Gems")-gems<0) AppResources.setValueToShredPrefrences("resource_gems",0);
                       else
                       AppResources.setValueToShredPrefrences("resource_gems",ResourcesManager.getInstance().getAmountByResourceName("Gems")-gems);
                       if(gems>0) s+=gems+" Gems Destroyed\n";
                   }
                   if(s.isEmpty())
                       return "No resources destroyed!";
                   else
                   return s;
               }

                   // Attack type 6 takes money. money_stolen is read as a long to match the
                   // balance, and the balance is never set below 0.
                   case 6:
                   {
                       //if it's money attack
                       long mon=resultJsonObject.get("money_stolen").asLong();;
                       // For example, a balance of 300 with 500 stolen stores 0, yet the message
                       // still reports 500. This branch has no 'nothing stolen' message, even when
                       // money_stolen is 0.
                       if((getMoney()-mon)<0L)
                           setValueToShredPrefrences("money", 0L);
                       else
                           setValueToShredPrefrences("money", getMoney()-mon);
                       return String.valueOf(mon)+" stolen from our account!!!";
                   }

               // Attack type 7 changes nothing and returns the empty summary.
               case 7:
                   return s;

               // Attack type 8 does the same subtraction as type 5 over the same nine keys. Only
               // the wording differs ('Stolen' and 'No resources stolen!'), so a change to the
               // resource list or its keys belongs in both branches.
               case 8: {
                   //get taken out resources
                   int salt=resultJsonObject.get("salt").asInt();
                   int iron=resultJsonObject.get("iron").asInt();
                   int aluminum=resultJsonObject.get("aluminum").asInt();
                   int copper=resultJsonObject.get("copper").asInt();
                   int silver=resultJsonObject.get("silver").asInt();
                   int oil=resultJsonObject.get("oil").asInt();
                   int gold=resultJsonObject.get("gold").asInt();
                   int diamonds=resultJsonObject.get("diamonds").asInt();
                   int gems=resultJsonObject.get("gems").asInt();

                   //calculate taken out resources
                   if(salt>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Salt")-salt<0) AppResources.setValueToShredPrefrences("resource_salt",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_salt",ResourcesManager.getInstance().getAmountByResourceName("Salt")-salt);
                       if(salt>0) s+=salt+" Salt Stolen\n";
                   }
                   if(iron>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Iron")-iron<0) AppResources.setValueToShredPrefrences("resource_iron",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_iron",ResourcesManager.getInstance().getAmountByResourceName("Iron")-iron);
                       if(iron>0) s+=iron+" Iron Stolen\n";
                   }
                   if(aluminum>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Aluminum")-aluminum<0) AppResources.setValueToShredPrefrences("resource_aluminum",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_aluminum",ResourcesManager.getInstance().getAmountByResourceName("Aluminum")-aluminum);
                       if(aluminum>0) s+=aluminum+" Aluminum Stolen\n";
                   }
                   if(copper>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Copper")-copper<0) AppResources.setValueToShredPrefrences("resource_copper",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_copper",ResourcesManager.getInstance().getAmountByResourceName("Copper")-copper);
                       if(copper>0) s+=copper+" Copper Stolen\n";
                   }
                   if(silver>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Silver")-silver<0) AppResources.setValueToShredPrefrences("resource_silver",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_silver",ResourcesManager.getInstance().getAmountByResourceName("Silver")-silver);
                       if(silver>0) s+=silver+" Silver Stolen\n";
                   }
                   if(oil>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Oil")-oil<0) AppResources.setValueToShredPrefrences("resource_oil",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_oil",ResourcesManager.getInstance().getAmountByResourceName("Oil")-oil);
                       if(oil>0) s+=oil+" Oil Stolen\n";
                   }
                   if(gold>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Gold")-gold<0) AppResources.setValueToShredPrefrences("resource_gold",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_gold",ResourcesManager.getInstance().getAmountByResourceName("Gold")-gold);
                       if(gold>0) s+=gold+" Gold Stolen\n";
                   }
                   if(diamonds>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Diamonds")-diamonds<0) AppResources.setValueToShredPrefrences("resource_diamonds",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_diamonds",ResourcesManager.getInstance().getAmountByResourceName("Diamonds")-diamonds);
                       if(diamonds>0) s+=diamonds+" Diamonds Stolen\n";
                   }
                   if(gems>0)
                   {
                       if(ResourcesManager.getInstance().getAmountByResourceName("Gems")-gems<0) AppResources.setValueToShredPrefrences("resource_gems",0);
                       else
                           AppResources.setValueToShredPrefrences("resource_gems",ResourcesManager.getInstance().getAmountByResourceName("Gems")-gems);
                       if(gems>0) s+=gems+" Gems Stolen\n";
                   }
                   if(s.isEmpty())
                       return "No resources stolen!";
                   return s;
               }

               // Attack type 9 also changes nothing and returns the empty summary.
               case 9:
                   return s;

               //army units destroyed
               case 10:
               // Types 10 and 12 share one branch that can remove any army unit, covering every
               // unit id from 1 to 20. All twenty keys must be present. When nothing was lost it
               // returns the same 'No security destroyed!' text as type 2.
               case 12:
               {
                   //get security forces
                   int soldiers=resultJsonObject.get("SOLDIER").asInt();
                   int small_tank=resultJsonObject.get("SMALL_TANK").asInt();
                   int medium_tank=resultJsonObject.get("MEDIUM_TANK").asInt();
                   int heavy_tank=resultJsonObject.get("HEAVY_TANK").asInt();
                   int light_artillery=resultJsonObject.get("LIGHT_ARTILLERY").asInt();
                   int heavy_artillery=resultJsonObject.get("HEAVY_ARTILLERY").asInt();
                   int cyber_solider=resultJsonObject.get("CYBER_WARRIOR").asInt();
                   int special_forces=resultJsonObject.get("SPECIAL_FORCES").asInt();
                   int intelligence_aircraft=resultJsonObject.get("INTELLIGENCE_AIRCRAFT").asInt();
                   int balistic_missle=resultJsonObject.get("BALISTIC_MISSLE").asInt();
                   int navy_seal=resultJsonObject.get("NAVY_SEAL").asInt();
                   int MLRS=resultJsonObject.get("MLRS").asInt();
                   int super_tank=resultJsonObject.get("CONCEPT_TANK").asInt();
                   int anti_air=resultJsonObject.get("ANTI_AIRCRAFT").asInt();
                   int anti_ship=resultJsonObject.get("ANTI_SHIP_SHORE_TURRET").asInt();
                   int avenger=resultJsonObject.get("AVENGER").asInt();
                   int gunship=resultJsonObject.get("GUNSHIP").asInt();
                   int aircraft=resultJsonObject.get("AIRCRAFT").asInt();
                   int battle_cruiser=resultJsonObject.get("BATTLE_CRUISER").asInt();
                   int stealth_air=resultJsonObject.get("STEALTH_AIR").asInt();
                   Army army=Army.getInstance();
                   if(soldiers>0)
                   {
                       int army_soldiers=army.getUnitAmountById(1);
                       army.setUnitAmountById(1,army_soldiers-soldiers);
                       s+=soldiers+" Soldiers destroyed\n";
                   }
                   if(small_tank>0)
                   {
                       int army_small_tank=army.getUnitAmountById(2);
                       army.setUnitAmountById(2,army_small_tank-small_tank);
                       s+=small_tank+" Small_tank destroyed\n";
                   }
                   if(medium_tank>0)
                   {
                       int army_medium_tank=army.getUnitAmountById(3);
                       army.setUnitAmountById(3,army_medium_tank-medium_tank);
                       s+=medium_tank+" Medium tank destroyed\n";
                   }
                   if(heavy_tank>0)
                   {
                       int army_heavy_tank=army.getUnitAmountById(4);
                       army.setUnitAmountById(4,army_heavy_tank-heavy_tank);
                       s+=heavy_tank+" Heavy tank destroyed\n";
                   }
                   if(light_artillery>0)
                   {
                       int army_light_artillery=army.getUnitAmountById(6);
                       army.setUnitAmountById(6,army_light_artillery-light_artillery);
                       s+=light_artillery+" Light artillery destroyed\n";
                   }
                   if(heavy_artillery>0)
                   {
                       int army_heavy_artillery=army.getUnitAmountById(7);
                       army.setUnitAmountById(7,army_heavy_artillery-heavy_artillery);
                       s+=heavy_artillery+" Heavy artillery destroyed\n";
                   }
                   if(cyber_solider>0)
                   {
                       int army_cyber_soldier=army.getUnitAmountById(12);
                       army.setUnitAmountById(12,army_cyber_soldier-cyber_solider);
                       s+=cyber_solider+" Cyber warrior destroyed\n";
                   }
                   if(special_forces>0)
                   {
                       int army_special_forces=army.getUnitAmountById(8);
                       army.setUnitAmountById(8,army_special_forces-special_forces);
                       s+=special_forces+" Special forces destroyed\n";
                   }
                   if(intelligence_aircraft>0)
                   {
                       int army_intelligence_aircraft=army.getUnitAmountById(13);
                       army.setUnitAmountById(13,army_intelligence_aircraft-intelligence_aircraft);
                       s+=intelligence_aircraft+" Intelligence aircraft destroyed\n";
                   }
                   if(balistic_missle>0)
                   {
                       // Army id 5 is the ballistic missile unit, and it is removed only in this
                       // branch.
                       int army_balistic_missle=army.getUnitAmountById(5);
                       army.setUnitAmountById(5,army_balistic_missle-balistic_missle);
                       s+=balistic_missle+" Ballistic missle destroyed\n";
                   }
                   if(navy_seal>0)
                   {
                       int army_navy_seal=army.getUnitAmountById(16);
                       army.setUnitAmountById(16,army_navy_seal-navy_seal);
                       s+=navy_seal+" Navy seal destroyed\n";
                   }
                   if(MLRS>0)
                   {
                       int army_MLRS=army.getUnitAmountById(17);
                       army.setUnitAmountById(17,army_MLRS-MLRS);
                       s+=MLRS+" MLRS destroyed\n";
                   }
                   if(super_tank>0)
                   {
                       int army_super_tank=army.getUnitAmountById(19);
                       army.setUnitAmountById(19,army_super_tank-super_tank);
                       s+=super_tank+" Super tank destroyed\n";
                   }
                   if(anti_air>0)
                   {
                       int army_anti_air=army.getUnitAmountById(9);
                       army.setUnitAmountById(9,army_anti_air-anti_air);
                       s+=anti_air+" Anti aircraft destroyed\n";
                   }
                   if(anti_ship>0)
                   {
                       int army_anti_ship=army.getUnitAmountById(15);
                       army.setUnitAmountById(15,army_anti_ship-anti_ship);
                       s+=anti_ship+" Anti ship shore turret destroyed\n";
                   }
                   if(avenger>0)
                   {
                       int army_avenger=army.getUnitAmountById(18);
                       army.setUnitAmountById(18,army_avenger-avenger);
                       s+=avenger+" Avenger destroyed\n";
                   }
                   if(gunship>0)
                   {
                       int army_gunship=army.getUnitAmountById(11);
                       army.setUnitAmountById(11,army_gunship-gunship);
                       s+=gunship+" Gunship destroyed\n";
                   }
                   if(aircraft>0)
                   {
                       int army_aircraft=army.getUnitAmountById(10);
                       army.setUnitAmountById(10,army_aircraft-aircraft);
                       s+=aircraft+" Aircrafts destroyed\n";
                   }
                   if(battle_cruiser>0)
                   {
                       int army_battle_cruiser=army.getUnitAmountById(14);
                       army.setUnitAmountById(14,army_battle_cruiser-battle_cruiser);
                       s+=battle_cruiser+" Battle cruiser destroyed\n";
                   }
                   if(stealth_air>0)
                   {
                       int army_stealth_air=army.getUnitAmountById(20);
                       army.setUnitAmountById(20,army_stealth_air-stealth_air);
                       s+=stealth_air+" F-117 NIGHTHAWK destroyed\n";
                   }
                   if(s.isEmpty())
                       return "No security destroyed!";
                   return s;
               }
           }
       // This line is reached only for an attack type outside 1 to 10 and 12, such as 11, and no
       // holding is changed.
       return "no content";
    }

    /**
     *all the players private business resources
     */
    public static int  business_wall=0;
    /**
     * Like business_wall, each count starts at 0 and is read by attack type 4 only under its own
     * concession.
     */
    public static int business_clothes_shop=0;
    public static int business_supermarket=0;
    public static int business_fast_food=0;
    public static int business_pub=0;
    public static int business_danceclub=0;
    public static int business_coffehouse=0;
    public static int business_restaurant=0;
    public static int business_movie_theatre=0;
    public static int business_living_building=0;
    public static int business_office_building=0;
    public static int business_tank=0;
    public static int business_fighter_jet=0;
    public static int business_espinoage_satellite=0;
    public static int business_communication_satellite=0;
    public static int business_robot_war=0;
    public static int business_industry_robots=0;
    public static int business_balistic_missiles=0;
    public static int business_smart_bombs=0;
    public static int business_KTZ9000=0;
    public static int business_ZTZ9600=0;

    /**
     * Transport counts start at 0 and are read by attack type 3 under the ground lines, air
     * transportation and sea concessions.
     */
    public static int transportaion_taxi=0;
    public static int transportaion_bus=0;
    public static int transportaion_train=0;
    public static int transportaion_passangers_airplane=0;
    public static int transportaion_cargo_airolane=0;
    public static int transportaion_cargo_ship=0;
    public static int transportaion_passangers_ship=0;

}

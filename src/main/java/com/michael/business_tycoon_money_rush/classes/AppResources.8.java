package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.R;
import java.util.ArrayList;

public class AppResources {

    /**
     * These lists are only read and cleared in this class and are never assigned here.
     */
    static ArrayList<ResearchItem> research;
    static ArrayList<BusinessItem> businesse;
    static ArrayList<BusinessItem> transportaion;
    //R&D resources
    public static int level; // player level, unlocks research entries
    /**
     * Indexes getMaxDealSize and getNextMaxDealSize, which only have values for 0 to 15.
     */
    public static int expet_accountents_level;
    public static int sea_com_level;
    public static int ground_com_level;
    public static int air_com_level;
    public static int army_command_center_level;
    public static boolean is_bought_attack_dogs;
    public static boolean is_bought_elite_soldiers;
    public static boolean is_bought_directories_airplane;
    public static boolean is_bought_ferris_ship;
    public static boolean is_bought_concept_hotel;
    public static boolean is_bought_submarine;
    public static boolean is_bought_space_travelling_shuttle;
    public static boolean is_bought_melee_robot;
    public static boolean is_bought_nuclear_bomb;
    public static boolean is_bought_super_tank;
    public static boolean is_bought_navy_seal;
    public static boolean is_bought_concept_tank;
    public static boolean is_bought_mlrs;
    public static boolean is_bought_avenger;
    public static boolean is_bought_stealth_airplane;
    public static int settelite_linkage_level;
    public static int regional_manager_level;
    public static int country_lobbyists_level;

    //reserch
    public static void fillR_D() {
        // Rebuilds the research list from the current level and purchase state. Any exception is
        // printed and swallowed, which can leave the list holding only the entries added before
        // the failure.
        try {
            // The list is never created in this class, so until it is assigned elsewhere this
            // method does nothing.
            if (research != null) {
                // Cleared first so that calling fillR_D again rebuilds the list instead of
                // appending duplicates.
                research.clear();

                // getPriceByResearchType returns 0 for type 0, so this entry is listed at a price
                // of 0; type 51 on the Co CEO entry prices at 0 the same way.
                research.add(new ResearchItem("Expert Accountants", getPriceByResearchType(0), "Enables to perform larger deals", 15, expet_accountents_level, "Finance", 0, false, 1, MyApplication.getAppContext().getResources().getString(R.string.expert_accountant), MyApplication.getAppContext().getResources().getString(R.string.expert_accountant_desc)));
                // The level is read from the "bus_exe" preference rather than a static field, the
                // same key getKeyByResearchTypeLevelType returns for type 50.
                research.add(new ResearchItem("Business Executives", getPriceByResearchType(50), "increase max allowed businesses and transport", 0, getSharedPrefs().getInt("bus_exe", 0), "Finance", 50, false, 1, MyApplication.getAppContext().getResources().getString(R.string.business_excutives), MyApplication.getAppContext().getResources().getString(R.string.business_excutives_desc)));
                research.add(new ResearchItem("Co CEO", getPriceByResearchType(51), "Increase offline earnings", 15, getSharedPrefs().getInt("co_ceo", 0), "Finance", 51, false, 1, MyApplication.getAppContext().getResources().getString(R.string.co_ceo), MyApplication.getAppContext().getResources().getString(R.string.co_ceo_desc)));

                //Army research
                if (level >= Army.getInstance().getUnlockedLevelById(1))
                    research.add(new ResearchItem("Navy Seal", 0L, "Enables training of Navy Seals", 35, Army.getInstance().getUnlockedLevelById(1), "Army", 36, is_bought_navy_seal, 0, MyApplication.getAppContext().getResources().getString(R.string.navy_seal), MyApplication.getAppContext().getResources().getString(R.string.navy_seal_desc)));
                // As with the Navy Seal entry, each army entry appears once the player level
                // reaches that unit's unlock level, and that unlock level is passed as the entry's
                // level value.
                if (level >= Army.getInstance().getUnlockedLevelById(4))
                    research.add(new ResearchItem("Super heavy tank", 0L, "Enables production of super heavy tanks", 40, Army.getInstance().getUnlockedLevelById(4), "Army", 37, is_bought_super_tank, 0, MyApplication.getAppContext().getResources().getString(R.string.super_heavy_tank), MyApplication.getAppContext().getResources().getString(R.string.super_heavy_tank_desc)));
                if (level >= Army.getInstance().getUnlockedLevelById(7))
                    research.add(new ResearchItem("MLRS Artillery", 0L, "Enables production of MLRS artillery", 40, Army.getInstance().getUnlockedLevelById(7), "Army", 38, is_bought_mlrs, 0, MyApplication.getAppContext().getResources().getString(R.string.mlrs_artillery), MyApplication.getAppContext().getResources().getString(R.string.mlrs_artillery_desc)));
                if (level >= Army.getInstance().getUnlockedLevelById(9))
                    research.add(new ResearchItem("Avenger anti-aircraft", 0L, "Enables production of Avenger anti-aircraft", 35, Army.getInstance().getUnlockedLevelById(9), "Army", 39, is_bought_avenger, 0, MyApplication.getAppContext().getResources().getString(R.string.avenger_anti_aircraft), MyApplication.getAppContext().getResources().getString(R.string.avenger_anti_aircraft_desc)));
                if (level >= Army.getInstance().getUnlockedLevelById(10))
                    research.add(new ResearchItem("F-117 Nighthawk", 0L, "Enables production of F-117 Nighthawk", 50, Army.getInstance().getUnlockedLevelById(10), "Army", 40, is_bought_stealth_airplane, 0, MyApplication.getAppContext().getResources().getString(R.string.f_117_nighthawk), MyApplication.getAppContext().getResources().getString(R.string.f_117_nighthawk_desc)));

                //Transport research
                if (level >= 2) {
                    // One-time purchases pass their bought flag with 0 as the ninth argument.
                    // Leveled entries pass false with 1, together with their current level.
                    research.add(new ResearchItem("Directories airplane", 0L, "Enables the purchase of luxury airplanes", 35, 2, "Transport", 5, is_bought_directories_airplane, 0, MyApplication.getAppContext().getResources().getString(R.string.directories_airplane), MyApplication.getAppContext().getResources().getString(R.string.directories_airplane_desc)));
                    research.add(new ResearchItem("Leisure ferries", 0L, "Enables the purchase of leisure ferries", 40, 2, "Transport", 6, is_bought_ferris_ship, 0, MyApplication.getAppContext().getResources().getString(R.string.leisure_ferries), MyApplication.getAppContext().getResources().getString(R.string.leisure_ferries_desc)));
                }
                if (level >= 4) {
                    research.add(new ResearchItem("Ground Commander", getPriceByResearchType(33), "+5% ground attack", 0, ground_com_level, "Army", 33, false, 1, MyApplication.getAppContext().getResources().getString(R.string.ground_commander), MyApplication.getAppContext().getResources().getString(R.string.ground_commander_desc)));
                    research.add(new ResearchItem("Air Commander", getPriceByResearchType(34), "+5% air attack", 0, air_com_level, "Army", 34, false, 1, MyApplication.getAppContext().getResources().getString(R.string.air_commander), MyApplication.getAppContext().getResources().getString(R.string.air_commander_desc)));
                    research.add(new ResearchItem("Army Command Center", getPriceByResearchType(41), "+5% army size available for recruit", 0, army_command_center_level, "Army", 41, false, 1, MyApplication.getAppContext().getResources().getString(R.string.army_command_center), MyApplication.getAppContext().getResources().getString(R.string.army_command_center_desc)));
                    research.add(new ResearchItem("Submarine", 0L, "Enables the purchase of war submarines", 40, 3, "Transport", 8, is_bought_submarine, 0, MyApplication.getAppContext().getResources().getString(R.string.submarine), MyApplication.getAppContext().getResources().getString(R.string.submarine_desc)));
                }
                if (level >= 4) {
                    research.add(new ResearchItem("Space traveling shuttle", 0L, "Enables the purchase of space travelling shuttle", 40, 4, "Transport", 9, is_bought_space_travelling_shuttle, 0, MyApplication.getAppContext().getResources().getString(R.string.space_travelling_shuttle), MyApplication.getAppContext().getResources().getString(R.string.space_travelling_shuttle_desc)));
                    research.add(new ResearchItem("Melee robot", 0L, "Enables the purchase of Melee robot", 45, 4, "Transport", 10, is_bought_melee_robot, 0, MyApplication.getAppContext().getResources().getString(R.string.melle_robot), MyApplication.getAppContext().getResources().getString(R.string.melle_robot_desc)));
                }
                if (level >= 8) {
                    // These two entries pass empty strings where the others pass localized title
                    // and description resources.
                    research.add(new ResearchItem("Regional Managers", 0L, "Increase countries max investments size", 15, regional_manager_level, "Countries", 67, false, 1, "", ""));
                    research.add(new ResearchItem("Country Lobbyists", 0L, "Increase revenues from countries investments", 20, country_lobbyists_level, "Countries", 68, false, 1, "", ""));
                }
                if (level >= 9) {
                    // Levels for the media entries come straight from preferences, using the keys
                    // getKeyByResearchTypeLevelType returns for types 69 to 71.
                    research.add(new ResearchItem("Social Media Experts", 0L, "Increase social media effect", 15, getSharedPrefs().getInt("social_media_experts_level", 0), "Media", 69, false, 1, MyApplication.getAppContext().getResources().getString(R.string.social_media_experts), MyApplication.getAppContext().getResources().getString(R.string.social_media_experts_desc)));
                    research.add(new ResearchItem("Sign a Contract with a Global Celebrity", 0L, "Increase celebrity effect", 15, getSharedPrefs().getInt("sign_celebrity_contract_level", 0), "Media", 70, false, 1, MyApplication.getAppContext().getResources().getString(R.string.sign_celebrity_contract), MyApplication.getAppContext().getResources().getString(R.string.sign_celebrity_contract_desc)));
                    research.add(new ResearchItem("Advertising Experts", 0L, "Increase TV and local press effect", 15, getSharedPrefs().getInt("advertising_experts_level", 0), "Media", 71, false, 1, MyApplication.getAppContext().getResources().getString(R.string.advertising_experts), MyApplication.getAppContext().getResources().getString(R.string.advertising_experts_desc)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps the expert accountants level to the largest allowed deal. Levels outside 0 to 15 fall
     * through and return 0.
     */
    public static long getMaxDealSize() {
        switch (expet_accountents_level) {
            case 0:
                return 25000;
            case 1:
                return 100000;
            case 2:
                return 1000000;
            case 3:
                return 5000000;
            case 4:
                return 10000000;
            case 5:
                return 25000000;
            case 6:
                return 50000000;
            case 7:
                return 100000000;
            case 8:
                return 250000000;
            case 9:
                return 500000000;
            case 10:
                return 1000000000;
            case 11:
                return 2000000000;
            case 12:
                return 4000000000L;
            case 13:
                return 6000000000L;
            case 14:
                return 8000000000L;
            case 15:
                return 10000000000L;
        }
        return 0;
    }

    /**
     * Gives the cap one level ahead of getMaxDealSize: at level 2 the current cap is 1000000 and
     * the next is 5000000. Level 15 and above return 0 because no next step exists.
     */
    public static long getNextMaxDealSize() {
        switch (expet_accountents_level) {
            case 0:
                return 100000;
            case 1:
                return 1000000;
            case 2:
                return 5000000;
            case 3:
                return 10000000;
            case 4:
                return 25000000;
            case 5:
                return 50000000;
            case 6:
                return 100000000;
            case 7:
                return 250000000;
            case 8:
                return 500000000;
            case 9:
                return 1000000000;
            case 10:
                return 2000000000;
            case 11:
                return 4000000000L;
            case 12:
                return 6000000000L;
            case 13:
                return 8000000000L;
            case 14:
                return 10000000000L;
        }
        return 0;
    }

    /**
     * Maps a one-time research type to the preference key of its bought flag; unknown types get
     * "". Types 3 and 4 also have level keys in getKeyByResearchTypeLevelType, so which map
     * applies depends on the caller.
     */
    public static String getKeyByResearchType(int researchType) {
        String boughtKey = "";
        switch (researchType) {
            case 2:
                boughtKey = "is_bought_attack_dogs";
                break;
            case 3:
                boughtKey = "is_bought_elite_soldiers";
                break;
            case 4:
                boughtKey = "is_bought_special_thives";
                break;
            case 5:
                boughtKey = "is_bought_directories_airplane";
                break;
            case 6:
                boughtKey = "is_bought_ferris_ship";
                break;
            case 7:
                boughtKey = "is_bought_concept_hotel";
                break;
            case 8:
                boughtKey = "is_bought_submarine";
                break;
            case 9:
                boughtKey = "is_bought_space_travelling_shuttle";
                break;
            case 10:
                boughtKey = "is_bought_melee_robot";
                break;
            case 11:
                boughtKey = "is_bought_nuclear_bomb";
                break;
            case 12:
                boughtKey = "is_bought_super_tank";
                break;
            case 36:
                boughtKey = "is_bought_navy_seal";
                break;
            case 37:
                boughtKey = "is_bought_concept_tank";
                break;
            case 38:
                boughtKey = "is_bought_mlrs";
                break;
            case 39:
                boughtKey = "is_bought_avenger";
                break;
            case 40:
                boughtKey = "is_bought_stealth_airplane";
                break;
            // production keys share the "g_p_" prefix
            case 62: {
                // The returned instance is not used here.
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "luxury_jewelry";
                break;
            }
            case 63: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "Smart-Phones";
                break;
            }
            case 64: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "Sports_Cars";
                break;
            }
            case 65: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "armored_vehicles";
                break;
            }
            case 66: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "planes";
                break;
            }
            case 61: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "manufacturing_managers";
                break;
            }
            case 60: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "larger_factories";
                break;
            }
        }
        return boughtKey;
    }

    /**
     * Reports whether a one-time research id is owned. Ids 2 to 40 read the static flags, which
     * must already be loaded. Production ids 62 to 66 read preferences directly. Any other id
     * gives false, including 4, 60 and 61.
     */
    public static boolean isReserchedByKey(int id) {
        boolean isBought = false;
        switch (id) {
            case 2:
                isBought = is_bought_attack_dogs;
                break;
            case 3:
                isBought = is_bought_elite_soldiers;
                break;
            case 5:
                isBought = is_bought_directories_airplane;
                break;
            case 6:
                isBought = is_bought_ferris_ship;
                break;
            case 7:
                isBought = is_bought_concept_hotel;
                break;
            case 8:
                isBought = is_bought_submarine;
                break;
            case 9:
                isBought = is_bought_space_travelling_shuttle;
                break;
            case 10:
                isBought = is_bought_melee_robot;
                break;
            case 11:
                isBought = is_bought_nuclear_bomb;
                break;
            case 12:
                isBought = is_bought_super_tank;
                break;
            case 36:
                isBought = is_bought_navy_seal;
                break;
            case 37:
                isBought = is_bought_concept_tank;
                break;
            case 38:
                isBought = is_bought_mlrs;
                break;
            case 39:
                isBought = is_bought_avenger;
                break;
            case 40:
                isBought = is_bought_stealth_airplane;
                break;

            case 62: {
                ProductionManager.getInstance();
                isBought = getSharedPrefs().getBoolean("g_p_" + "luxury_jewelry", false);

                break;
            }
            case 63: {
                ProductionManager.getInstance();
                isBought = getSharedPrefs().getBoolean("g_p_" + "Smart-Phones", false);
                break;
            }
            case 64: {
                ProductionManager.getInstance();
                isBought = getSharedPrefs().getBoolean("g_p_" + "Sports_Cars", false);
                break;
            }
            case 65: {
                ProductionManager.getInstance();
                isBought = getSharedPrefs().getBoolean("g_p_" + "armored_vehicles", false);
                break;
            }
            case 66: {
                ProductionManager.getInstance();
                isBought = getSharedPrefs().getBoolean("g_p_" + "planes", false);
                break;
            }

        }
        return isBought;
    }

    /**
     * Maps a leveled research type to the preference key storing its level; unknown types get "".
     * Production types 60 and 61 use the same "g_p_" keys that getKeyByResearchType returns for
     * them.
     */
    public static String getKeyByResearchTypeLevelType(int researchType) {
        String boughtKey = "";
        switch (researchType) {
            case 0:
                boughtKey = "expet_accountents_level";
                break;
            case 50:
                boughtKey = "bus_exe";
                break;
            case 51:
                boughtKey = "co_ceo";
                break;
            case 52:
                boughtKey = "proj_man";
                break;
            case 35:
                boughtKey = "sea_com_level";
                break;
            case 33:
                boughtKey = "ground_com_level";
                break;
            case 34:
                boughtKey = "air_com_level";
                break;
            case 41:
                boughtKey = "army_command_center_level";
                break;
            case 3:
                boughtKey = "elith_soldiers_level";
                break;
            case 4:
                boughtKey = "special_thives_level";
                break;
            case 15:
                boughtKey = "spies_level";
                break;
            case 14:
                boughtKey = "hackers_level";
                break;
            case 16:
                boughtKey = "settelite_linkage_level";
                break;
            case 60: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "larger_factories";
                break;
            }
            case 61: {
                ProductionManager.getInstance();
                boughtKey = "g_p_" + "manufacturing_managers";
                break;
            }
            case 67: {
                boughtKey = "regional_manager_level";
                break;
            }
            case 68: {
                boughtKey = "country_lobbyists_level";
                break;
            }
            case 69: {
                boughtKey = "social_media_experts_level";
                break;
            }
            case 70: {
                boughtKey = "sign_celebrity_contract_level";
                break;
            }
            case 71: {
                boughtKey = "advertising_experts_level";
                break;
            }
        }
        return boughtKey;
    }

    /**
     * Returns the price of the next step of a research type. Leveled types depend on the current
     * static or stored level, so that level must be loaded before this is called.
     */
    public static long getPriceByResearchType(int researchType) {
        switch (researchType) {
            // These types cost 0, and so does any type not listed in this switch.
            case 3:
                return 0L;
            case 51:
                return 0L;
            case 52:
                // This prices the next level, hence the +1 on the stored "proj_man" level. From
                // stored level 10 on, no case matches and the break falls through to a price of 0.
                switch (getSharedPrefs().getInt("proj_man", 0) + 1) {
                    case 1:
                        return 10000;
                    case 2:
                        return 50000;
                    case 3:
                        return 100000;
                    case 4:
                        return 500000;
                    case 5:
                        return 1000000;
                    case 6:
                        return 5000000;
                    case 7:
                        return 10000000;
                    case 8:
                        return 50000000;
                    case 9:
                        return 100000000;
                    case 10:
                        return 500000000;
                }
                break;
            case 50:
                // Same next-level pricing, read from "bus_exe". From stored level 20 on, the price
                // falls through to 0.
                switch (getSharedPrefs().getInt("bus_exe", 0) + 1) {
                    case 1:
                        return 10000;
                    case 2:
                        return 25000;
                    case 3:
                        return 50000;
                    case 4:
                        return 100000;
                    case 5:
                        return 250000;
                    case 6:
                        return 500000;
                    case 7:
                        return 1000000;
                    case 8:
                        return 2000000;
                    case 9:
                        return 4000000;
                    case 10:
                        return 8000000;
                    case 11:
                        return 10000000;
                    case 12:
                        return 25000000;
                    case 13:
                        return 50000000;
                    case 14:
                        return 75000000;
                    case 15:
                        return 100000000;
                    case 16:
                        return 200000000;
                    case 17:
                        return 400000000;
                    case 18:
                        return 500000000;
                    case 19:
                        return 700000000;
                    case 20:
                        return 1000000000;
                }
                break;
            case 0:
                return 0L;
            case 14:
                return 0L;
            case 16:
                // Next-level pricing for the satellite linkage. The fifth and sixth levels both
                // cost 10000000, and stored level 6 and above fall through to 0.
                switch (settelite_linkage_level + 1) {
                    case 1:
                        return 25000;
                    case 2:
                        return 100000;
                    case 3:
                        return 250000;
                    case 4:
                        return 5000000;
                    case 5:
                        return 10000000;
                    case 6:
                        return 10000000;
                }
                break;
            case 4:
                return 0L;
            case 15:
                return 0L;
            case 33: {
                // grows by 40% per level, capped at one trillion
                long price = 100000;
                // Level 0 and level 1 both cost 100000. Each level above 1 adds 40%, cut to a
                // whole number, so level 3 costs 100000 -> 140000 -> 196000.
                for (int i = 1; i < ground_com_level; i++) {
                    price = (long) ((double) price + (((double) price) * 0.4));
                    // Once the price passes one trillion, the loop stops early and returns exactly
                    // the cap.
                    if (price > 1000000000000L) {
                        return 1000000000000L;
                    }
                }
                return price;
            }
            case 34: {
                long price = 100000;
                // Same compounding curve as the ground commander, driven by air_com_level.
                for (int i = 1; i < air_com_level; i++) {
                    price = (long) ((double) price + (((double) price) * 0.4));
                    if (price > 1000000000000L) {
                        return 1000000000000L;
                    }
                }
                return price;
            }
            case 35:
                // This one grows linearly instead of compounding. Level 2 costs 100000 + 2 *
                // 500000 = 1100000.
                return 100000 + (sea_com_level * 5 * 100000);
            case 41: {
                long price = 100000;
                // Same compounding curve again, driven by army_command_center_level.
                for (int i = 1; i < army_command_center_level; i++) {
                    price = (long) ((double) price + (((double) price) * 0.4));
                    if (price > 1000000000000L) {
                        return 1000000000000L;
                    }
                }
                return price;
            }
        }
        return 0L;
    }

    /**
     * Returns the shared list itself, not a copy. Changes made by a caller are seen by every other
     * user and are discarded by the next fillR_D.
     */
    public static ArrayList<ResearchItem> getR_D() {
        return research;
    }

    public static ArrayList<BusinessItem> getBusiness() {
        return businesse;
    }

    public static ArrayList<BusinessItem> getTransportaion() {
        return transportaion;
    }

}

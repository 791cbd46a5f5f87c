/*
 * Keeps the game's single list of missions, each gated by player level and tracked by a stored
 * status: 1 while open, 2 once completed but not yet claimed, and 3 after a one-time mission is
 * claimed. Construction builds every mission with its saved status from shared preferences, then
 * runs updateMissionsProgress, which turns counters, boolean flags or live values from the army,
 * wars, CEO and properties managers into progress and status. checkMissions re-evaluates one
 * category after a player action. getMissions and getCompletedUnclaimedMissionNum feed the
 * display. setMissionCompleted pays the reward, retires or reopens the mission and notifies the
 * one registered list listener.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.os.Bundle;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.interfaces.IListViewUpdated;
import com.michael.business_tycoon_money_rush.managers.BusinessChallengesManager;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.PropertiesManager;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.screens.StockMarketMain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Held as a lazily created singleton, so every caller reads and changes the same in-memory Mission
 * objects. Each status change is written to shared preferences as it happens, under mis_<id>, so a
 * new instance rebuilds the same state from storage.
 */
public class MissionsManager {
    public static final String MISSION_COMPLETED_KEY = "any_mis_com";

    /**
     * Missions in the order fillMissions adds them. getMissions relies on this order to break
     * priority ties and to place completed missions. setMissionCompleted removes claimed one-time
     * missions, so the list shrinks during a session.
     */
    private ArrayList<Mission> missions = new ArrayList<>();
    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static MissionsManager missionsManager;
    /**
     * The single callback told after each claim in setMissionCompleted. setListener replaces any
     * earlier one, so only the most recently registered screen is notified.
     */
    private IListViewUpdated listener;
    /**
     * Missions 108 to 111 read these exact strings as their boolean flag keys, so renaming one
     * changes which preference those missions watch. The strings are copied into each mission's
     * key array when fillMissions runs, so reassigning a field afterwards does not reach missions
     * already built.
     */
    public static String BUY_PROP_MISSION_KEY = "mis_pro_pur";
    public static String ENTER_PROP_MISSION_KEY="mis_pro_ent_wor_map";
    public static String CLAIM_REVS_PROP_MISSION_KEY="mis_pro_cla_revs";
    public static String OWN_PROP_MISSION_KEY = "mis_pro_own_pro";

    /**
     * Private, so getInstance is the only way to obtain the manager. Because the list is built
     * here, the first getInstance call already reads shared preferences and string resources
     * through MyApplication's context, and through updateMissionsProgress it may read the army,
     * wars, CEO, properties and server-time managers.
     */
    private MissionsManager() {
        fillMissions();
    }

    /**
     * Builds the manager on the first call and returns that same object on every call after it.
     * That first call therefore needs the application context and shared preferences to be usable.
     */
    public static MissionsManager getInstance() {
        if (MissionsManager.missionsManager == null) {
            MissionsManager.missionsManager = new MissionsManager();
        }
        return MissionsManager.missionsManager;
    }

    /**
     * Builds a new list for display each call. Open missions (status 1) are sorted by priority,
     * then completed-but-unclaimed ones (status 2) are put in front, both limited to missions
     * whose req_level the player has reached; claimed ones (status 3) never appear. The list is
     * new, but the Mission objects in it are the shared ones.
     */
    public ArrayList<Mission> getMissions() {
        ArrayList<Mission> sortedMissions = new ArrayList<>();
        for (Mission m : missions) {
            if (AppResources.level >= m.req_level) {
                // Status 2 passes this test only to be skipped below. This loop keeps status 1
                // alone, and the second loop adds status 2 after sorting, so completed missions
                // are never mixed into the priority order.
                if (m.status == 1 || m.status == 2) {
                    if (m.status == 2) {
                        continue;
                    }

                    sortedMissions.add(m);
                }
            }
        }

        try {
            // Sorts from highest priority to lowest. With o1.priority 3 and o2.priority 6 the
            // comparator returns 1, so the priority-6 mission comes first. Collections.sort is
            // stable, so missions with equal priority keep the order in which fillMissions added
            // them.
            Collections.sort(sortedMissions, new Comparator<Mission>() {
                @Override
                public int compare(Mission o1, Mission o2) {
                    if (o2.priority > o1.priority) {
                        return 1;
                    } else if (o2.priority < o1.priority) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        } catch (Exception e) {

        }

        // completed but unclaimed missions are shown first
        for (Mission m : missions) {
            // Each match is inserted at index 0, which reverses their list order. If missions 25
            // and 31 are both completed, 25 is inserted first and 31 then goes ahead of it, so the
            // later-declared mission ends up on top.
            if (AppResources.level >= m.req_level) {
                if (m.status == 2) {
                    sortedMissions.add(0,m);
                }
            }
        }


        return sortedMissions;
    }

    /**
     * Counts the same set that getMissions places at the front: status 2 missions whose req_level
     * the player has reached. Missions already removed by setMissionCompleted are no longer in the
     * list, so they are not counted.
     */
    public int getCompletedUnclaimedMissionNum() {
        if(missions==null){
            return 0;
        }

        int num = 0;
        for (Mission mission : missions) {
            if(mission.req_level<=AppResources.level){
                if(mission.status == 2){
                    num++;
                }
            }
        }
        return  num;
    }

    /**
     * Rebuilds the whole list from scratch: clear it, add one Mission per entry, then call
     * updateMissionsProgress to reconcile with the current counters. Each status argument is read
     * from mis_<id> with a default of 1. A never-seen mission therefore starts open, and a stored
     * 3 keeps a claimed one-time mission out of progress updates and out of getMissions.
     */
    private void fillMissions() {
        if (missions == null) {
            missions = new ArrayList<>();
        }

        // Clearing first means a second run replaces the list instead of appending duplicates. It
        // also drops in-memory progress, which updateMissionsProgress recomputes at the end.
        missions.clear();

        // The first argument is the mission id, and it also forms the preference names mis_<id>
        // and p_mis_<id>, so ids must stay unique. Two missions with one id would share a single
        // stored status. Ids do not follow list order: this one, 50, is added first.
        missions.add(new Mission(50, "Name your company", 1, 0,
                AppResources.getSharedPrefs().getInt("mis_50", 1),
                2, "Click options -> Set company name", "mis_1", R.drawable.feature_img,
                9, false, 0, 15,
                false, 0, new String[]{"is_company_name_chosen"}, 15, true,
                6, MyApplication.getAppContext().getResources().getString(R.string.name_your_comp),
                MyApplication.getAppContext().getResources().getString(R.string.name_your_comp_desc)));

        // Progress is the sum of seven transport counters read as ints, so each unit of any listed
        // kind adds one toward 50. Missions 2, 3, 5, 8, 9 and 81 read some of the same counters,
        // so one purchase can advance several missions at once.
        missions.add(new Mission(1, "Own 50 transport units of any kind",
                1, 0, AppResources.getSharedPrefs().getInt("mis_1", 1), 2,
                "Go to Actions -> Business screen and buy more business", "mis_1", R.drawable.transportation_200_100,
                2, true, 0, 50, false, 0,
                new String[]{"transportaion_taxi", "transportaion_bus", "transportaion_train", "transportaion_passangers_airplane", "transportaion_cargo_airolane", "transportaion_passangers_ship", "transportaion_cargo_ship"},
                50, false, 4,
                MyApplication.getAppContext().getResources().getString(R.string.own_50_transport),
                MyApplication.getAppContext().getResources().getString(R.string.own_50_transport_desc)));

        // The last two arguments are read from string resources while fillMissions runs, and only
        // the constructor runs fillMissions. This text therefore reflects the locale at the moment
        // the singleton was built and keeps it for the life of the instance.
        missions.add(new Mission(2, "Own 100 taxis",
                1, 0, AppResources.getSharedPrefs().getInt("mis_2", 1), 2,
                "Go to Actions -> Transportation screen and buy more Taxies", "mis_2", R.drawable.transport_taxi,
                2, true, 0, 100, false, 0,
                new String[]{"transportaion_taxi"},
                100, false, 4,
                MyApplication.getAppContext().getResources().getString(R.string.own_100_taxis),
                MyApplication.getAppContext().getResources().getString(R.string.own_100_taxis_desc)));

        // A single counter is read, so progress equals the stored train total, capped at 500 once
        // the mission completes.
        missions.add(new Mission(3, "Own 500 trains",
                1, 0, AppResources.getSharedPrefs().getInt("mis_3", 1), 2,
                "Go to Actions -> Transportation screen and buy more trains", "mis_1", R.drawable.transport_train,
                2, true, 0, 500, false, 0,
                new String[]{"transportaion_train"},
                500, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_500_trains),
                MyApplication.getAppContext().getResources().getString(R.string.own_500_trains_desc)));

        // casino_bet_win is a running total, not a count taken from the moment this mission became
        // visible. If the counter already holds 10 when the player reaches this mission's level,
        // the mission is completed as soon as progress is recomputed.
        missions.add(new Mission(23, "Win 10 bets on Las Vegas casino",
                1, 0, AppResources.getSharedPrefs().getInt("mis_23", 1), 3,
                "Go to world map and win 10 bets on Las Vegas or Se Macau casinos", "mis_1", R.drawable.world_sites_las_vegas,
                4, true, 0, 10, false, 0,
                new String[]{"casino_bet_win"}, 10, false, 6,
                MyApplication.getAppContext().getResources().getString(R.string.win_10_bets),
                MyApplication.getAppContext().getResources().getString(R.string.win_10_bets_desc)));

        missions.add(new Mission(48, "Perform 15 \"finish now\"",
                1, 0, AppResources.getSharedPrefs().getInt("mis_48", 1), 3,
                "Perform 15 construction finish now", "mis_1", R.drawable.feature_img, 9,
                true, 0, 15, false, 0,
                new String[]{"fin_now_num"}, 15, false, 5,
                MyApplication.getAppContext().getResources().getString(R.string.perform_15_finish_now),
                MyApplication.getAppContext().getResources().getString(R.string.perform_15_finish_now_desc)));

        // for_tim_num is also read by mission 84, so each forward-time action counts toward both.
        // Mission 84 needs 1 and this mission needs 15.
        missions.add(new Mission(49, "Perform 15 \"forward time\"",
                1, 0, AppResources.getSharedPrefs().getInt("mis_49", 1), 3,
                "Perform 15 forward time on the the main company screen", "mis_1",
                R.drawable.feature_img, 9,
                true, 0, 15, false, 0,
                new String[]{"for_tim_num"}, 15, false, 5,
                MyApplication.getAppContext().getResources().getString(R.string.perform_15_forward_time),
                MyApplication.getAppContext().getResources().getString(R.string.perform_15_forward_time_desc)));

        // Login missions have null keys, and their status comes from time rather than counters.
        // The long argument 86,400,000 is one day in milliseconds (24 × 60 × 60 × 1000).
        // updateMissionsProgress compares it with the time elapsed since the stored start time.
        Mission mission45 = new Mission(45, "Login after 1 day",
                1, 0, AppResources.getSharedPrefs().getInt("mis_45", 1), 2,
                "Open the game 1 day in a row", "mis_1",
                R.drawable.feature_img, 9,
                false, 0, 1000000,
                true, 86400000L, null,
                0, false, 5,
                MyApplication.getAppContext().getResources().getString(R.string.login_after_one_day),
                MyApplication.getAppContext().getResources().getString(R.string.login_after_one_day_desc));
        // Without this flag the mission would fall into the key-based paths, and both
        // checkMissions and updateMissionsProgress would try to read its null keys. The flag sends
        // it to the id-based login handling instead.
        mission45.isCustomHandling = true;
        missions.add(mission45);

        // 259,200,000 ms is three days (3 × 86,400,000). The second and third arguments, 2 and 0,
        // line up with reward and reward_type in setMissionCompleted, where type 0 adds gold
        // coins.
        Mission mission46 = new Mission(46, "Login after 3 days",
                2, 0, AppResources.getSharedPrefs().getInt("mis_46", 1), 3,
                "Open the game 3 days in a row", "mis_1",
                R.drawable.feature_img, 9,
                false, 0, 1000000,
                true, 259200000L, null,
                0, false, 5,
                MyApplication.getAppContext().getResources().getString(R.string.login_after_3_days),
                MyApplication.getAppContext().getResources().getString(R.string.login_after_3_days_desc));
        mission46.isCustomHandling = true;
        missions.add(mission46);

        // 604,800,000 ms is seven days. The start time is reset only when the mission is claimed,
        // so the seven days count from the last claim or from the first time the mission was seen.
        // Once the time has passed, the mission stays at status 2 until it is claimed.
        Mission mission47 = new Mission(47, "Login after 7 days",
                3, 0, AppResources.getSharedPrefs().getInt("mis_47", 1), 3,
                "Open the game 7 days in a row", "mis_1",
                R.drawable.feature_img, 9,
                false, 0, 1000000,
                true, 604800000L, null,
                0, false, 5,
                MyApplication.getAppContext().getResources().getString(R.string.login_after_7_days),
                MyApplication.getAppContext().getResources().getString(R.string.login_after_7_days_desc));
        mission47.isCustomHandling = true;
        missions.add(mission47);

        // Progress comes from the army's count for unit id 2, read in updateMissionsProgress.
        // checkMissions skips custom missions, so this mission moves only when
        // updateMissionsProgress runs: at construction, or when other code calls that public
        // method.
        Mission mission36 = new Mission(36, "Own 2000 small tanks",
                1, 0, AppResources.getSharedPrefs().getInt("mis_36", 1), 3,
                "Go to Army -> My Army screen and buy more small tanks", "mis_1",
                R.drawable.attack_units_small_tank, 7,
                true, 0, 2000, false, 0, null,
                2000, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_2000_small_tanks),
                MyApplication.getAppContext().getResources().getString(R.string.own_2000_small_tanks_desc));
        // This flag must stay set because keys is null. The progressive path in
        // updateMissionsProgress reads m.keys.length, and checkMissions iterates keys on its
        // boolean path.
        mission36.isCustomHandling = true;
        missions.add(mission36);

        missions.add(new Mission(24, "Arrange 10 successful tourists trips",
                2, 0, AppResources.getSharedPrefs().getInt("mis_24", 1), 3,
                "Go to world map and arrange 10 successful tourists guides", "mis_1", R.drawable.subsidaries_traveling_company
                , 4, true, 0, 10, false, 0,
                new String[]{"trips_suc_arr"},
                10, false, 6,
                MyApplication.getAppContext().getResources().getString(R.string.arrange_10_successful_tourists),
                MyApplication.getAppContext().getResources().getString(R.string.arrange_10_successful_tourists_desc)));
        // loan_taken is read as a boolean flag, not a count. The mission completes once the flag
        // is true, and neither boolean path looks at the 0 amounts passed here.
        missions.add(new Mission(25, "Take a loan",
                1, 0, AppResources.getSharedPrefs().getInt("mis_25", 1), 2,
                "Go to world map and take a loan at one of the world banks", "mis_1", R.drawable.world_sites_jpmorgan,
                4, false, 0, 0, false, 0,
                new String[]{"loan_taken"},
                0, true, 6,
                MyApplication.getAppContext().getResources().getString(R.string.take_loan),
                MyApplication.getAppContext().getResources().getString(R.string.take_a_loan_desc)));
        missions.add(new Mission(4, "Buy air lines concession",
                1, 0, AppResources.getSharedPrefs().getInt("mis_4", 1), 3,
                "Go to Actions -> Concessions screen and buy Air lines concession", "mis_1", R.drawable.concession_airlines,
                2, false, 0,
                1, false, 0, new String[]{"is_have_air_transportaion_concession"}, 1, true, 6,
                MyApplication.getAppContext().getResources().getString(R.string.biy_air_lines_concession),
                MyApplication.getAppContext().getResources().getString(R.string.biy_air_lines_concession_desc)));
        // Two counters are summed: passenger and cargo planes. With 1,800 passenger and 700 cargo
        // planes the sum is 2,500, and the >= test treats that as reaching the target even though
        // the title says more than 2,500.
        missions.add(new Mission(5, "Own more than 2500 planes (transport and cargo)",
                2, 0, AppResources.getSharedPrefs().getInt("mis_5", 1), 3,
                "Go to Actions -> Transportation screen and buy more planes", "mis_1", R.drawable.transport_plane,
                2, true, 0,
                2500, false, 0, new String[]{"transportaion_passangers_airplane", "transportaion_cargo_airolane"},
                2500, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_2500_planes),
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_2500_planes_desc)));
        missions.add(new Mission(26, "Buy nuclear program",
                2, 0, AppResources.getSharedPrefs().getInt("mis_26", 1), 5,
                "Go to Actions -> Subsidiaries and buy a nuclear program company", "mis_1",
                R.drawable.nuclear_200_100, 4, false, 0,
                0, false, 0, new String[]{"investments_nuclear_facility"},
                0, true, 3,
                MyApplication.getAppContext().getResources().getString(R.string.buy_nuclear_program),
                MyApplication.getAppContext().getResources().getString(R.string.buy_nuclear_program_desc)));
        // business_movie_theatre is also one of the five counters summed by mission 12.
        missions.add(new Mission(10, "Own more than 500 Movie theaters",
                1, 0, AppResources.getSharedPrefs().getInt("mis_10", 1), 2,
                "Go to Actions -> Business screen and buy more Movie theaters", "mis_1", R.drawable.business_movie_theater,
                1, true, 0, 500, false, 0,
                new String[]{"business_movie_theatre"},
                500, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_500_movie),
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_500_movie_desc)));
        // oil_mined is also part of mission 19's nine-counter sum, so oil mined here counts toward
        // both.
        missions.add(new Mission(16, "Mine more then 500 oil barrels",
                2, 0, AppResources.getSharedPrefs().getInt("mis_16", 1), 3,
                "Go to world map and mine oil at the Orinoco Belt", "mis_1", R.drawable.resources_oil,
                3, true, 0, 500, false, 0,
                new String[]{"oil_mined"},
                500, false, 6,
                MyApplication.getAppContext().getResources().getString(R.string.mine_more_than_500_oil),
                MyApplication.getAppContext().getResources().getString(R.string.mine_more_than_500_oil_desc)));
        // business_restaurant is also read by missions 12 and 80, so the first 50 restaurants
        // complete mission 80 on the way to this mission's 500.
        missions.add(new Mission(11, "Own more than 500 Restaurants",
                1, 0, AppResources.getSharedPrefs().getInt("mis_11", 1), 2,
                "Go to Actions -> Business screen and buy more Movie Restaurants", "mis_1", R.drawable.business_restaruant,
                1, true, 0, 500, false, 0,
                new String[]{"business_restaurant"},
                500, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_500_res),
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_500_res_desc)));
        missions.add(new Mission(6, "Buy Luxury airplane premium unit",
                2, 0, AppResources.getSharedPrefs().getInt("mis_6", 1), 3,
                "Go to Actions -> Research screen and research Directories airplane",
                "mis_1",
                R.drawable.research_directors_airplane,
                2,
                false, 0, 1, false, 0, new String[]{"is_bought_directories_airplane"},
                1, true, 3,
                MyApplication.getAppContext().getResources().getString(R.string.buy_luxury_airplance),
                MyApplication.getAppContext().getResources().getString(R.string.buy_luxury_airplance_desc)));
        missions.add(new Mission(8, "Own more than 1000 cargo ships",
                1, 0, AppResources.getSharedPrefs().getInt("mis_8", 1), 4,
                "Go to Actions -> Transportation screen and buy more cargo ships", "mis_1",
                R.drawable.transport_cargo_ship,
                2,
                true, 0, 1000, false, 0, new String[]{"transportaion_cargo_ship"},
                1000, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_100_cargo),
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_100_cargo_desc)));
        missions.add(new Mission(31, "Win a contract",
                2, 0, AppResources.getSharedPrefs().getInt("mis_31", 1), 4,
                "Go to Contracts screen - win a contract", "mis_1",
                R.drawable.research_business_executives,
                5,
                false, 0, 0, false, 0, new String[]{"contract_won"},
                0, true, 3,
                MyApplication.getAppContext().getResources().getString(R.string.win_a_contract),
                MyApplication.getAppContext().getResources().getString(R.string.win_a_contract_desc)));
        // Only the passenger airplane counter is read here; mission 5 adds the same counter to
        // cargo planes, and mission 1 sums it with every other transport kind.
        missions.add(new Mission(9, "Own more than 10,000 transport planes",
                1, 0, AppResources.getSharedPrefs().getInt("mis_9", 1), 4,
                "Go to Actions -> Transportation screen and buy more transport planes", "mis_1",
                R.drawable.transport_plane,
                2,
                true, 0, 10000, false, 0, new String[]{"transportaion_passangers_airplane"},
                10000, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_10000_transport),
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_10000_transport_desc)));
        missions.add(new Mission(20, "Buy a soccer team",
                1, 0, AppResources.getSharedPrefs().getInt("mis_20", 1), 3,
                "Go to Actions -> Subsidiaries and buy a Soccer team", "mis_1",
                R.drawable.subsidaries_soccer_team,
                4,
                false, 0, 1, false, 0, new String[]{"investments_soccer_team"},
                1, true, 4,
                MyApplication.getAppContext().getResources().getString(R.string.buy_a_soccer_team),
                MyApplication.getAppContext().getResources().getString(R.string.buy_a_soccer_team_desc)));
        // soccer_matches_won is a cumulative int, so wins counted before this mission opens
        // already count toward the 10.
        missions.add(new Mission(21, "Win 10 soccer games ",
                2, 0, AppResources.getSharedPrefs().getInt("mis_21", 1), 4,
                "Go to world map and win 10 matches at Camp Nou or Maracana stadiums", "mis_1",
                R.drawable.subsidaries_soccer_team,
                4,
                true, 0, 10, false, 0, new String[]{"soccer_matches_won"},
                10, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.win_10_soccer_matchase),
                MyApplication.getAppContext().getResources().getString(R.string.win_10_soccer_matchase_desc)));
        // Five business counters are summed toward 10,000. The restaurant and movie theatre counts
        // are the same ones missions 10, 11 and 80 read.
        missions.add(new Mission(12, "Own more than 10,000 leisure businesses",
                2, 0, AppResources.getSharedPrefs().getInt("mis_12",
                1),
                4,
                "Go to Actions -> Business screen and buy more leisure businesses",
                "mis_1",
                R.drawable.concession_leisure,
                1,
                true, 0, 10000, false, 0,
                new String[]{"business_pub", "business_danceclub", "business_coffehouse",
                        "business_restaurant", "business_movie_theatre"}, 10000, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_10000_lesuire),
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_10000_lesuire_desc)));
        // Missions 13 and 85 both read business_wall, so the first 50 malls complete mission 85
        // while counting toward this mission's 1,000.
        missions.add(new Mission(13, "Own 1,000 malls",
                1, 0, AppResources.getSharedPrefs().getInt("mis_13",
                1),
                3,
                "Go to Actions -> Business screen and buy more malls",
                "mis_1",
                R.drawable.business_mall,
                1,
                true, 0, 1000, false, 0,
                new String[]{"business_wall"}, 1000, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_1000_malls),
                MyApplication.getAppContext().getResources().getString(R.string.own_1000_malls_desc)));
        missions.add(new Mission(14, "Own more than 1000 Office buildings",
                1, 0, AppResources.getSharedPrefs().getInt("mis_14",
                1),
                4,
                "Go to Actions -> Business screen and buy more Office buildings",
                "mis_1",
                R.drawable.business_office_building,
                1,
                true, 0, 1000, false, 0,
                new String[]{"business_office_building"}, 1000, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_1000_office_buildings),
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_1000_office_buildings_desc)));
        missions.add(new Mission(15, "Buy Commerce concession",
                1, 0, AppResources.getSharedPrefs().getInt("mis_15",
                1),
                2,
                "Go to Actions -> Concessions screen and buy Commerce concession",
                "mis_1",
                R.drawable.concession_commerce,
                1,
                false, 0, 1, false, 0,
                new String[]{"is_have_commerce_concession"}, 1, true, 4,
                MyApplication.getAppContext().getResources().getString(R.string.buy_commerce_concession),
                MyApplication.getAppContext().getResources().getString(R.string.buy_commerce_concession_desc)));
        // diamonds_mined also feeds mission 19's sum of mined resources.
        missions.add(new Mission(17, "Mine more than 5000 diamonds ",
                2, 0, AppResources.getSharedPrefs().getInt("mis_17",
                1),
                4,
                "Go to world map and mine oil at Orapa mine",
                "mis_1",
                R.drawable.resources_diamonds,
                3,
                true, 0, 5000, false, 0,
                new String[]{"diamonds_mined"}, 5000, false, 6,
                MyApplication.getAppContext().getResources().getString(R.string.mine_more_than_5000_diamonds),
                MyApplication.getAppContext().getResources().getString(R.string.mine_more_than_5000_diamonds_desc)));
        missions.add(new Mission(18, "Sell 50,000 units of any resources",
                2, 0, AppResources.getSharedPrefs().getInt("mis_18",
                1),
                4,
                "Go to Actions -> Resources and sell more resources",
                "mis_1",
                R.drawable.resources_gold,
                3,
                true, 0, 50000, false, 0,
                new String[]{"resources_sold"}, 50000, false, 2,
                MyApplication.getAppContext().getResources().getString(R.string.sell_50000_units_of_any_resources),
                MyApplication.getAppContext().getResources().getString(R.string.sell_50000_units_of_any_resources_desc)));
        // Nine mined-resource counters are summed; oil and diamonds are the same counters missions
        // 16 and 17 read alone. For example, 60,000 oil, 30,000 diamonds and 10,000 of the rest
        // together reach 100,000.
        missions.add(new Mission(19, "Mine 100,000 resources of any kind",
                2, 0, AppResources.getSharedPrefs().getInt("mis_19",
                1),
                4,
                "Go to world map and mine more resources",
                "mis_1",
                R.drawable.resources_gems,
                3,
                true, 0, 100000, false, 0,
                new String[]{"oil_mined", "diamonds_mined", "salt_mined", "silver_mined", "gold_mined", "gems_mined",
                        "aluminum_mined",
                        "iron_mined",
                        "copper_mined"}, 100000, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.mine_100000_resources_of_any_kind),
                MyApplication.getAppContext().getResources().getString(R.string.mine_100000_resources_of_any_kind_desc)));
        // The summed key here holds a level, not a count: a stored mining company level of 3 meets
        // the target of 3.
        missions.add(new Mission(22, "Upgrade mining company to level 3",
                2, 0, AppResources.getSharedPrefs().getInt("mis_22",
                1),
                4,
                "Go to Actions -> Subsidiaries and upgrade your mining company to level 3",
                "mis_1",
                R.drawable.subsidaries_mining_compant,
                4,
                true, 0, 3, false, 0,
                new String[]{"investments_mining_company_level"}, 3, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.upgrade_mining_company_to_level_3),
                MyApplication.getAppContext().getResources().getString(R.string.upgrade_mining_company_to_level_3_desc)));
        missions.add(new Mission(27, "Perform 5 successful experiments at Kapustin yar",
                2, 0, AppResources.getSharedPrefs().getInt("mis_27",
                1),
                4,
                "Go to world map and perform army experments at Kapustin Yar site",
                "mis_1",
                R.drawable.nuclear_200_100,
                4,
                true, 0, 5, false, 0,
                new String[]{"kap_yar_suc"}, 5, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.perform_5_successful_experiments_at_kapusthin),
                MyApplication.getAppContext().getResources().getString(R.string.perform_5_successful_experiments_at_kapusthin_desc)));
        missions.add(new Mission(28, "Perform 5 launches at Kennedy Space center",
                2, 0, AppResources.getSharedPrefs().getInt("mis_28",
                1),
                7,
                "Go to world map and perform 5 launches at Kennedy Space center site",
                "mis_1",
                R.drawable.world_sites_keneddy_space,
                4,
                true, 0, 5, false, 0,
                new String[]{"ken_space_suc"}, 5, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.perform_5_launches_at_kennedy_space_center),
                MyApplication.getAppContext().getResources().getString(R.string.perform_5_launches_at_kennedy_space_center_desc)));
        missions.add(new Mission(29, "Invest in one of the countries startups",
                1, 0, AppResources.getSharedPrefs().getInt("mis_29",
                1),
                4,
                "Go to world map -> enter one of the countries and invest in a startup",
                "mis_1",
                R.drawable.hige_tech_startup_280_140,
                4,
                false, 0, 0, false, 0,
                new String[]{"start_up_invested"}, 0, true, 6,
                MyApplication.getAppContext().getResources().getString(R.string.invest_in_one_of_the_countires_startups),
                MyApplication.getAppContext().getResources().getString(R.string.invest_in_one_of_the_countires_startups_desc)));
        missions.add(new Mission(30, "Achieve a milestone with a startup company",
                2, 0, AppResources.getSharedPrefs().getInt("mis_30",
                1),
                5,
                "Invest in a startup - wait for it to perform business breakthrough",
                "mis_1",
                R.drawable.hige_tech_startup_280_140,
                4,
                false, 0, 0, false, 0,
                new String[]{"start_up_win"}, 0, true, 3,
                MyApplication.getAppContext().getResources().getString(R.string.achinve_a_milestoner_with_a_startup),
                MyApplication.getAppContext().getResources().getString(R.string.achinve_a_milestoner_with_a_startup_desc)));
        missions.add(new Mission(32, "Make 20 contracts bids",
                2, 0, AppResources.getSharedPrefs().getInt("mis_32",
                1),
                5,
                "Go to Contracts screen - bid on contracts",
                "mis_1",
                R.drawable.research_business_executives,
                5,
                true, 0, 20, false, 0,
                new String[]{"contract_bid"}, 20, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.make_20_contract_bids),
                MyApplication.getAppContext().getResources().getString(R.string.make_20_contract_bids_desc)));
        missions.add(new Mission(33, "Send 20 private messages",
                2, 0, AppResources.getSharedPrefs().getInt("mis_33",
                1),
                2,
                "Go to Actions -> Communication screen and send 20 messages",
                "mis_1",
                R.drawable.research_business_executives,
                6,
                true, 0, 20, false, 0,
                new String[]{"pri_mes_sent"}, 20, false, 5,
                MyApplication.getAppContext().getResources().getString(R.string.send_20_private_messages),
                MyApplication.getAppContext().getResources().getString(R.string.send_20_private_messages_desc)));
        missions.add(new Mission(34, "Join an alliance",
                2, 0, AppResources.getSharedPrefs().getInt("mis_34",
                1),
                3,
                "Go to alliances screen and join an alliance",
                "mis_1",
                R.drawable.business_corporation,
                6,
                false, 0, 20, false, 0,
                new String[]{"joind_alli"}, 20, true, 6,
                MyApplication.getAppContext().getResources().getString(R.string.join_an_alliance),
                MyApplication.getAppContext().getResources().getString(R.string.join_an_alliance_desc)));
        missions.add(new Mission(35, "Send alliance message",
                1, 0, AppResources.getSharedPrefs().getInt("mis_35",
                1),
                4,
                "Go to alliances screen and send 20 messages ",
                "mis_1",
                R.drawable.business_corporation,
                6,
                true, 0, 1, false, 0,
                new String[]{"alli_mes_count"}, 1, false, 5,
                MyApplication.getAppContext().getResources().getString(R.string.send_alliance_message),
                MyApplication.getAppContext().getResources().getString(R.string.send_alliance_message_desc)));
        // updateMissionsProgress casts the army's ground attack value to int, so any fractional
        // part is dropped before the comparison with 100,000.
        Mission mission37 = new Mission(37, "Reach more than 100,000 ground attack power",
                1, 0, AppResources.getSharedPrefs().getInt("mis_37",
                1),
                4,
                "Go to Army -> My Army screen and buy more offensive units",
                "mis_1",
                R.drawable.research_ground_commander, 7, true,
                0, 100000, false, 0, null, 100000,
                false, 2,
                MyApplication.getAppContext().getResources().getString(R.string.reach_more_than_100000_ground_attack_power),
                MyApplication.getAppContext().getResources().getString(R.string.reach_more_than_100000_ground_attack_power_desc));
        // The mission is marked custom after construction and before it is added, so the first
        // updateMissionsProgress run already sees the flag.
        mission37.isCustomHandling = true;
        missions.add(mission37);
        missions.add(new Mission(38, "Perform 20 successful destroy attack",
                2, 0, AppResources.getSharedPrefs().getInt("mis_38",
                1),
                4,
                "Go to Army -> Attack center and perform more destroy attacks",
                "mis_1",
                R.drawable.attack_destroy_resources, 7, true,
                0, 20, false, 0, new String[]{"destroy_att_succ"},
                20, false, 5,
                MyApplication.getAppContext().getResources().getString(R.string.perform_20_successfull_destroy_attack),
                MyApplication.getAppContext().getResources().getString(R.string.perform_20_successfull_destroy_attack_desc)));
        missions.add(new Mission(39, "Perform 10 successful steal attacks",
                2, 0, AppResources.getSharedPrefs().getInt("mis_39",
                1),
                5,
                "Go to Army -> Attack center and perform more steal attacks",
                "mis_1",
                R.drawable.attack_steal_money, 7, true,
                0, 10, false, 0, new String[]{"steal_att_succ"},
                10, false, 2,
                MyApplication.getAppContext().getResources().getString(R.string.perform_10_steal_attacks),
                MyApplication.getAppContext().getResources().getString(R.string.perform_10_steal_attacks_desc)));
        Mission mission40 = new Mission(40, "Reach more than 1,000,000 air attack power",
                2, 0, AppResources.getSharedPrefs().getInt("mis_40",
                1),
                5,
                "Go to Army -> My Army screen and buy more air units",
                "mis_1",
                R.drawable.business_fighter_plane, 7, true,
                0, 1000000, false, 0, null,
                1000000, false, 2,
                MyApplication.getAppContext().getResources().getString(R.string.reach_more_than_1000000_air_attack_power),
                MyApplication.getAppContext().getResources().getString(R.string.reach_more_than_1000000_air_attack_power_desc));
        mission40.isCustomHandling = true;
        missions.add(mission40);
        // Reads the same ground attack value as mission 37 with a target a thousand times higher
        // (100,000,000), so both advance together and 37 completes first.
        Mission mission41 = new Mission(41, "Reach more than 100,000,000 ground attack power",
                2, 0, AppResources.getSharedPrefs().getInt("mis_41",
                1),
                5,
                "Go to Army -> My Army screen and buy more offensive units",
                "mis_1",
                R.drawable.research_ground_commander, 7, true,
                0, 100000000, false, 0, null,
                100000000, false, 1,
                MyApplication.getAppContext().getResources().getString(R.string.reach_more_than_100000000_gtound_attack_power),
                MyApplication.getAppContext().getResources().getString(R.string.reach_more_than_100000000_gtound_attack_power_desc));
        mission41.isCustomHandling = true;
        missions.add(mission41);
        Mission mission42 = new Mission(42, "Own more then 50,000 heavy tanks",
                2, 0, AppResources.getSharedPrefs().getInt("mis_42",
                1),
                5,
                "Go to Army -> My Army screen and buy more heavy tanks",
                "mis_1",
                R.drawable.attack_units_heavy_tank, 7, true,
                0, 50000, false, 0, null,
                50000, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_50000_heavy_tanks),
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_50000_heavy_tanks_desc));
        mission42.isCustomHandling = true;
        missions.add(mission42);
        // Like missions 36 and 42, the amount is an army unit count chosen by a unit id in
        // updateMissionsProgress, not a stored counter.
        Mission mission43 = new Mission(43, "Own more then 10,000 fighter airplanes",
                2, 0, AppResources.getSharedPrefs().getInt("mis_43",
                1),
                6,
                "Go to Army -> My Army screen and buy more airplanes",
                "mis_1",
                R.drawable.business_fighter_plane, 7, true,
                0, 10000, false, 0, null,
                10000, false, 3,
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_10000_figher_airplanes),
                MyApplication.getAppContext().getResources().getString(R.string.own_more_than_10000_figher_airplanes_desc));
        mission43.isCustomHandling = true;
        missions.add(mission43);
        missions.add(new Mission(44, "Perform 10 successful ballistic missiles attack",
                2, 0, AppResources.getSharedPrefs().getInt("mis_44",
                1),
                6,
                "Go to Army -> My Army screen and buy more Ballistic missiles",
                "mis_1",
                R.drawable.attack_units_balistic_missile,
                7,
                true,
                0,
                10,
                false, 0,
                new String[]{"missile_att_succ"}, 10,
                false,
                3,
                MyApplication.getAppContext().getResources().getString(R.string.perform_10_successfull_balisting_attacks),
                MyApplication.getAppContext().getResources().getString(R.string.perform_10_successfull_balisting_attacks_desc)));
        missions.add(new Mission(51, "Perform any upgrade from \"UPGRADES\" screen",
                2, 0, AppResources.getSharedPrefs().getInt("mis_51",
                1),
                2,
                "Go to Extra -> Upgrades screen and perform any upgrade",
                "mis_1",
                R.drawable.feature_img,
                9,
                false,
                0,
                1,
                false, 0,
                new String[]{"upg_per"}, 1,
                true,
                5,
                MyApplication.getAppContext().getResources().getString(R.string.perform_any_upgrade_from_upgrades),
                MyApplication.getAppContext().getResources().getString(R.string.perform_any_upgrade_from_upgrades_desc)));
        missions.add(new Mission(52, "Issue stocks",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_52", 1),
                5,
                "Go to Stocks -> Issue your company",
                "mis_1",
                R.drawable.wall_street_stock_exchange,
                8,
                false,
                0,
                1,
                false,
                0,
                new String[]{"sto_iss"},
                1,
                true,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.issue_stocks_mis),
                MyApplication.getAppContext().getResources().getString(R.string.issue_stocks_mis_desc)));
        missions.add(new Mission(53, "Win a number bet on Roulette game",
                1, 0,
                AppResources.getSharedPrefs().getInt("mis_53", 1),
                3,
                "Go to world map and win a number bet on Las Vegas or Se Macau casinos",
                "mis_1",
                R.drawable.world_sites_las_vegas,
                4,
                false,
                0,
                1,
                false,
                0,
                new String[]{"casino_number_win"},
                1,
                true,
                2,
                MyApplication.getAppContext().getResources().getString(R.string.win_a_number_bet_on_roulette_game),
                MyApplication.getAppContext().getResources().getString(R.string.win_a_number_bet_on_roulette_game_desc)));
        // spa_prod_produced is summed alone toward 1,000.
        missions.add(new Mission(54, "Produce 1,000 spa products units",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_54", 1),
                4,
                "Go to the production screen and produce 1000 spa products",
                "mis_1",
                R.drawable.production_sea_products,
                11,
                true,
                0,
                1000,
                false,
                0,
                new String[]{"spa_prod_produced"},
                1000,
                false,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.produce_10000_spa_products_units),
                MyApplication.getAppContext().getResources().getString(R.string.produce_10000_spa_products_units_desc)));
        // products_sold is a single counter, so every produced product sold counts toward 10,000
        // regardless of kind.
        missions.add(new Mission(55, "Sell 10,000 of any produced products",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_55", 1),
                4,
                "Go to the the Marketplace screen and sell produced units",
                "mis_1",
                R.drawable.feature_img,
                11,
                true,
                0,
                10000,
                false,
                0,
                new String[]{"products_sold"},
                10000,
                false,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.sell_10000_of_any_produced_products),
                MyApplication.getAppContext().getResources().getString(R.string.sell_10000_of_any_produced_products_desc)));
        missions.add(new Mission(56, "Sell 5,000 gold platted watches at world markets sites",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_56", 1),
                4,
                "Go to the the one of the world markets like the \"Mall Of America\" and sell watches",
                "mis_1",
                R.drawable.production_gold_plated_watch,
                11,
                true,
                0,
                5000,
                false,
                0,
                new String[]{"watches_sold"},
                5000,
                false,
                3,
                MyApplication.getAppContext().getResources().getString(R.string.sell_5000_gold_platted_watches_at_world),
                MyApplication.getAppContext().getResources().getString(R.string.sell_5000_gold_platted_watches_at_world_desc)));
        missions.add(new Mission(57, "Sell 10,000 diamonds jewelry at world markets sites",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_57", 1),
                5,
                "Go to the the Marketplace screen and sell produced units",
                "mis_1",
                R.drawable.production_diamonds_jewlery,
                11,
                true,
                0,
                10000,
                false,
                0,
                new String[]{"diamonds_jewelery_sold_sold"},
                10000,
                false,
                3,
                MyApplication.getAppContext().getResources().getString(R.string.sell_10000_jewelery),
                MyApplication.getAppContext().getResources().getString(R.string.sell_10000_jewelery_desc)));
        missions.add(new Mission(58, "Sell 50,000 family/sports cars at the AutoNation world site",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_58", 1),
                6,
                "Go to AutoNation site and sell manufactured items",
                "mis_1",
                R.drawable.production_family_cars,
                11,
                true,
                0,
                50000,
                false,
                0,
                new String[]{"cars_sold"},
                50000,
                false,
                3,
                MyApplication.getAppContext().getResources().getString(R.string.sell_50000_family_sports_cars_at),
                MyApplication.getAppContext().getResources().getString(R.string.sell_50000_family_sports_cars_at_desc)));
        missions.add(new Mission(59, "Reach production tech level 4",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_59", 1),
                4,
                "Go to \"Production Tech\" screen and reach level 4 tech",
                "mis_1",
                R.drawable.feature_img,
                11,
                false,
                0,
                50000,
                false,
                0,
                new String[]{"is_tech_level_4"},
                50000,
                true,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.reach_production_tech_level_4),
                MyApplication.getAppContext().getResources().getString(R.string.reach_production_tech_level_4_desc)));
        missions.add(new Mission(60, "Reach production tech level 20",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_60", 1),
                5,
                "Go to \"Production Tech\" screen and reach level 4 tech",
                "mis_1",
                R.drawable.feature_img,
                11,
                false,
                0,
                50000,
                false,
                0,
                new String[]{"is_tech_level_20"},
                50000,
                true,
                2,
                MyApplication.getAppContext().getResources().getString(R.string.reach_production_tech_level_20),
                MyApplication.getAppContext().getResources().getString(R.string.reach_production_tech_level_20_desc)));
        missions.add(new Mission(61, "Acquire any premium production technology",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_61", 1),
                6,
                "Go to \"Production research\" screen and acquire premium production technology",
                "mis_1",
                R.drawable.production_luxury_jewlery,
                11,
                false,
                0,
                50000,
                false,
                0,
                new String[]{"prem_production_tech_aq"},
                50000,
                true,
                3,
                MyApplication.getAppContext().getResources().getString(R.string.acquire_any_premium_production_technology),
                MyApplication.getAppContext().getResources().getString(R.string.acquire_any_premium_production_technology_desc)));
        // smarthphones_produced must match the exact counter name the production code writes;
        // otherwise the sum stays 0.
        missions.add(new Mission(62, "Produce 100,000 Smartphone units",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_62", 1),
                6,
                "Go to the production screen and produce 100,000 Smartphones",
                "mis_1",
                R.drawable.production_smart_phones,
                11,
                true,
                0,
                100000,
                false,
                0,
                new String[]{"smarthphones_produced"},
                100000,
                false,
                1,
                MyApplication.getAppContext().getResources().getString(R.string.produce_100000_smarthphone_units),
                MyApplication.getAppContext().getResources().getString(R.string.produce_100000_smarthphone_units_desc)));
        missions.add(new Mission(63, "Post a resolution on your country congress",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_63", 1),
                6,
                "Go to the national congress resolutions screen and post a resolution",
                "mis_1",
                R.drawable.feature_img,
                12,
                false,
                0,
                50000,
                false,
                0,
                new String[]{"res_posted"},
                50000,
                true,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.post_a_resolution_on_your_country_congress),
                MyApplication.getAppContext().getResources().getString(R.string.post_a_resolution_on_your_country_congress_desc)));
        // res_voted is summed as an int, so each vote adds one toward 10.
        missions.add(new Mission(64, "Vote on 10 resolutions",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_64", 1),
                6,
                "Go to the national congress resolutions vote on 10 resolutions",
                "mis_1",
                R.drawable.feature_img,
                12,
                true,
                0,
                10,
                false,
                0,
                new String[]{"res_voted"},
                10,
                false,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.vote_on_10_resolutions),
                MyApplication.getAppContext().getResources().getString(R.string.vote_on_10_resolutions_desc)));
        // keys holds one empty string, but the custom flag set below sends the mission to
        // WarsManager's patriotism points before any key is read.
        Mission missionForPatriotismPoints = new Mission(65, "Reach 100 patriotism points",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_65", 1),
                6,
                "Participate in wars - donate and attack other companies from rival country",
                "mis_1",
                R.drawable.feature_img,
                12,
                true,
                0,
                100,
                false,
                0,
                new String[]{""},
                100,
                false,
                3,
                MyApplication.getAppContext().getResources().getString(R.string.reach_100_patriotism_points),
                MyApplication.getAppContext().getResources().getString(R.string.reach_100_patriotism_points_desc));
        missionForPatriotismPoints.isCustomHandling = true;
        missions.add(missionForPatriotismPoints);
        // Missions 66 and 67 both read WarsManager.WARS_WINS_KEY, so the first war win completes
        // 66 and also counts as one of the ten needed by 67.
        missions.add(new Mission(66, "Win a war",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_66", 1),
                6,
                "Win a war against other country",
                "mis_1",
                R.drawable.feature_img,
                12,
                true,
                0,
                1,
                false,
                0,
                new String[]{WarsManager.WARS_WINS_KEY},
                1,
                false,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.win_a_war),
                MyApplication.getAppContext().getResources().getString(R.string.win_a_war_desc)));
        missions.add(new Mission(67, "Win 10 wars",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_67", 1),
                7,
                "Win 10 wars against other countries",
                "mis_1",
                R.drawable.feature_img,
                12,
                true,
                0,
                10,
                false,
                0,
                new String[]{WarsManager.WARS_WINS_KEY},
                10,
                false,
                2,
                MyApplication.getAppContext().getResources().getString(R.string.win_10_wars),
                MyApplication.getAppContext().getResources().getString(R.string.win_10_wars_desc)));
        // coun_tech_cla is summed toward 3, so each claimed country technology adds one.
        missions.add(new Mission(69, "Claim 3 country technologies",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_69", 1),
                6,
                "Go to country congress and claim 3 country technologies",
                "mis_1",
                R.drawable.feature_img,
                12,
                true,
                0,
                3,
                false,
                0,
                new String[]{"coun_tech_cla"},
                3,
                false,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.claim_3_country_technologies),
                MyApplication.getAppContext().getResources().getString(R.string.claim_3_country_technologies_desc)));
        // war_donation_made is shared with mission 71, so the first donation completes this
        // mission and counts one of 71's ten.
        missions.add(new Mission(70, "Make a war donation",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_70", 1),
                6,
                "Go to country congress enter a war and make a donation",
                "mis_1",
                R.drawable.feature_img,
                12,
                true,
                0,
                1,
                false,
                0,
                new String[]{"war_donation_made"},
                1,
                false,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.make_a_war_donation),
                MyApplication.getAppContext().getResources().getString(R.string.make_a_war_donation_desc)));
        missions.add(new Mission(71, "Make 10 war donations",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_71", 1),
                7,
                "Go to country congress enter a war and make 10 donations",
                "mis_1",
                R.drawable.feature_img,
                12,
                true,
                0,
                10,
                false,
                0,
                new String[]{"war_donation_made"},
                10,
                false,
                3,
                MyApplication.getAppContext().getResources().getString(R.string.make_10_war_donations),
                MyApplication.getAppContext().getResources().getString(R.string.make_10_war_donations_desc)));
        missions.add(new Mission(72, "Send a message on the country chat",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_72", 1),
                6,
                "Go to country congress - chat room and send a message",
                "mis_1",
                R.drawable.feature_img,
                12,
                false,
                0,
                10,
                false,
                0,
                new String[]{"count_chat_mes_sent"},
                1,
                true,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.send_a_message_on_the_country_chat),
                MyApplication.getAppContext().getResources().getString(R.string.send_a_message_on_the_country_chat_desc)));
        missions.add(new Mission(73, "Finish a mega-project",
                4, 0,
                AppResources.getSharedPrefs().getInt("mis_73", 1),
                6,
                "Go to production -> mega projects screen and complete a mega-project",
                "mis_1",
                R.drawable.megaprojects_nuclear_power_plant,
                11,
                false,
                0,
                10,
                false,
                0,
                new String[]{"mega_proj_completed"},
                1,
                true,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.finish_a_mega_project),
                MyApplication.getAppContext().getResources().getString(R.string.finish_a_mega_project_desc)));
        missions.add(new Mission(74, "Save game progress",
                3, 0,
                AppResources.getSharedPrefs().getInt("mis_74", 1),
                3,
                "Go to settings -> connect via google sign in",
                "mis_1",
                R.drawable.feature_img,
                9,
                false,
                0,
                1,
                false,
                0,
                new String[]{"progress_saved_b"},
                1,
                true,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.save_game_progress),
                MyApplication.getAppContext().getResources().getString(R.string.save_game_progress_desc)));
        // The level argument comes from StockMarketMain.LEVEL_FOR_STOCKS_MARKET_TRADE, so this
        // mission's level gate follows that constant and needs no separate edit here.
        missions.add(new Mission(75, "Complete 10 daily trades",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_75", 1),
                StockMarketMain.LEVEL_FOR_STOCKS_MARKET_TRADE,
                "Go to world map -> enter NYSE stock market in New York and perform 10 daily trades",
                "mis_1",
                R.drawable.wall_street_stock_exchange,
                9,
                true,
                0,
                10,
                false,
                0,
                new String[]{"daily_trade_compl"},
                10,
                false,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.daily_trade_mission_name),
                MyApplication.getAppContext().getResources().getString(R.string.daily_trade_mission_desc)));
        // wbc_chall_compl is summed toward 7 completed challenges.
        missions.add(new Mission(76, "Complete 7 challenges at world business center",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_76", 1),
                3,
                "Go to world map -> enter World Business Center and complete 7 challenges",
                "mis_1",
                R.drawable.busines_center_600_250,
                9,
                true,
                0,
                7,
                false,
                0,
                new String[]{"wbc_chall_compl"},
                7,
                false,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.complete_challenge_missions_name),
                MyApplication.getAppContext().getResources().getString(R.string.complete_challenge_missions_desc)));
        // wbc_comp_exp_tra is read as a boolean flag, so the mission completes when that single
        // flag is true, not when a count is reached.
        missions.add(new Mission(77, "Complete \"Experienced Trader\" challenge at the world business center",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_77", 1),
                3,
                "Go to world map -> enter World Business Center and complete the Experienced Trader challenge",
                "mis_1",
                R.drawable.busines_center_600_250,
                9,
                false,
                0,
                1,
                false,
                0,
                new String[]{"wbc_comp_exp_tra"},
                1,
                true,
                3,
                MyApplication.getAppContext().getResources().getString(R.string.complete_exp_trad_challenge_missions_name),
                MyApplication.getAppContext().getResources().getString(R.string.complete_exp_trad_challenge_missions_desc)));
        // The returned instance is discarded, so this call matters only for what
        // BusinessChallengesManager.getInstance does when invoked, and it runs before missions 78
        // and 79 are added.
        BusinessChallengesManager.getInstance();
        // Missions 78 and 79 both sum chal_c_ans_, so the tenth correct answer completes 78 while
        // counting toward 79's 50.
        missions.add(new Mission(78, "Answer 10 correct answers at the Business Challenge",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_78", 1),
                3,
                "Go to world map -> enter the World Business Center and complete business challenges",
                "mis_1",
                R.drawable.busines_center_600_250,
                9,
                true,
                0,
                10,
                false,
                0,
                new String[]{"chal_c_ans_"},
                10,
                false,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.business_challenge_mission),
                MyApplication.getAppContext().getResources().getString(R.string.business_challenge_mission_desc)));
        BusinessChallengesManager.getInstance();
        missions.add(new Mission(79, "Answer 50 correct answers at the Business Challenge",
                4, 0,
                AppResources.getSharedPrefs().getInt("mis_79", 1),
                4,
                "Go to world map -> enter the World Business Center and complete business challenges",
                "mis_1",
                R.drawable.busines_center_600_250,
                9,
                true,
                0,
                50,
                false,
                0,
                new String[]{"chal_c_ans_"},
                50,
                false,
                6,
                MyApplication.getAppContext().getResources().getString(R.string.business_challenge_mission),
                MyApplication.getAppContext().getResources().getString(R.string.business_challenge_mission_desc)));
        // The pair 7000, 1 takes reward type 1, which setMissionCompleted pays as cash through
        // AppResources.addToUser. The name and description are literal English strings rather than
        // string resources.
        missions.add(new Mission(80, "Own 50 Restaurants",
                7000, 1,
                AppResources.getSharedPrefs().getInt("mis_80", 1),
                2,
                "Go to Actions -> Business screen and buy 50 Restaurants",
                "mis_1",
                R.drawable.business_restaruant,
                1,
                true,
                0,
                50,
                false,
                0,
                new String[]{"business_restaurant"},
                50,
                false,
                6,
                "Own 50 Restaurants",
                "Go to Actions -> Business screen and buy 50 Restaurants"));
        // transportaion_bus is also one of the seven counters mission 1 sums, so these buses count
        // toward both.
        missions.add(new Mission(81, "Own 100 buses",
                7000, 1,
                AppResources.getSharedPrefs().getInt("mis_81", 1),
                2,
                "Go to Actions -> Transportation screen and buy 100 buses",
                "mis_1",
                R.drawable.transport_bus,
                1,
                true,
                0,
                100,
                false,
                0,
                new String[]{"transportaion_bus"},
                100,
                false,
                6,
                "Own 100 buses",
                "Go to Actions -> Transportation screen and buy 100 buses"));
        missions.add(new Mission(82, "Visit the \"Research\" screen",
                5000, 1,
                AppResources.getSharedPrefs().getInt("mis_82", 1),
                2,
                "Go to Actions -> Research screen",
                "mis_1",
                R.drawable.research_co_ceo,
                1,
                false,
                0,
                1,
                false,
                0,
                new String[]{"research_visited"},
                1,
                true,
                6,
                "Visit the \"Research\" screen",
                "Go to Actions -> Research screen"));
        missions.add(new Mission(83, "Check next level requirements",
                5000, 1,
                AppResources.getSharedPrefs().getInt("mis_83", 1),
                2,
                "Click on your company level description",
                "mis_1",
                R.drawable.feature_img,
                1,
                false,
                0,
                1,
                false,
                0,
                new String[]{"next_level_checked"},
                1,
                true,
                6,
                "Check next level requirements",
                "Click on your company level description"));
        missions.add(new Mission(84, "Perform \"forward time\"",
                5000, 1,
                AppResources.getSharedPrefs().getInt("mis_84", 1),
                2,
                "Perform forward time using the forward button",
                "mis_1",
                R.drawable.feature_img,
                9,
                true,
                0,
                1,
                false,
                0,
                new String[]{"for_tim_num"},
                1,
                true,
                6,
                "Perform \"forward time\"",
                "Perform forward time using the forward button"));
        // business_wall is the same mall counter mission 13 reads; this mission's target of 50 is
        // reached well before 13's 1,000.
        missions.add(new Mission(85, "Own 50 malls",
                10000, 1,
                AppResources.getSharedPrefs().getInt("mis_85", 1),
                2,
                "Go to Actions -> Business screen and buy 50 malls",
                "mis_1",
                R.drawable.business_mall,
                9,
                true,
                0,
                50,
                false,
                0,
                new String[]{"business_wall"},
                50,
                false,
                6,
                "Own 50 malls",
                "Go to Actions -> Business screen and buy 50 malls"));
        missions.add(new Mission(86, "Visit world map from map icon",
                5000, 1,
                AppResources.getSharedPrefs().getInt("mis_86", 1),
                2,
                "Click on your globe icon on \"My Company\" screen",
                "mis_1",
                R.drawable.feature_img,
                9,
                false,
                0,
                1,
                false,
                0,
                new String[]{"company_icon_clicked"},
                1,
                true,
                6,
                "Visit world map from company icon",
                "Click on the map icon in \"My Company\" screen"));

        // coun_dona is summed as an int toward 10 donations.
        missions.add(new Mission(87, "Make 10 country charity donation", 2, 0,
                AppResources.getSharedPrefs().getInt("mis_87", 1),
                8,
                "Enter a country and make a coins or money donation",
                "mis_1",
                R.drawable.feature_img,
                1,
                true,
                0,
                10,
                false,
                0,
                new String[]{"coun_dona"},
                10,
                false,
                6,
                "",
                "")
        );

        missions.add(new Mission(88, "Reach \"Known Business Man\" relation with a country", 2, 0,
                AppResources.getSharedPrefs().getInt("mis_88", 1),
                8,
                "Donate, and invest in countries industries to advance in relations",
                "mis_1",
                R.drawable.feature_img,
                1,
                false,
                0,
                1,
                false,
                0,
                new String[]{"coun_kbm"},
                1,
                true,
                6,
                "",
                "")
        );

        missions.add(new Mission(89, "Reach \"Allies\" relation with a country", 2, 0,
                AppResources.getSharedPrefs().getInt("mis_89", 1),
                8,
                "Donate, and invest in countries industries to advance in relations",
                "mis_1",
                R.drawable.feature_img,
                1,
                false,
                0,
                1,
                false,
                0,
                new String[]{"coun_all"},
                1,
                true,
                6,
                "",
                "")
        );

        missions.add(new Mission(90, "Unlock a country \"Nuclear Industry\" industry", 2, 0,
                AppResources.getSharedPrefs().getInt("mis_90", 1),
                8,
                "Watch rvs to unlock the \"nuclear industry\" industry",
                "mis_1",
                R.drawable.feature_img,
                1,
                false,
                0,
                1,
                false,
                0,
                new String[]{"coun_nuc_indu"},
                1,
                true,
                6,
                "",
                "")
        );

        missions.add(new Mission(91, "Run a brand campaign", 2, 0,
                AppResources.getSharedPrefs().getInt("mis_91", 1),
                9,
                "Go to Media - Omnicom world site and run a Brand campaign",
                "mis_1",
                R.drawable.campaign_social_media_,
                1,
                false,
                0,
                1,
                false,
                0,
                new String[]{"bra_cam_star"},
                1,
                true,
                6,
                "",
                "")
        );

        missions.add(new Mission(92, "Run a country targeted campaign", 2, 0,
                AppResources.getSharedPrefs().getInt("mis_92", 1),
                9,
                "Go to Media - ABC world site and run a country targeted campaign",
                "mis_1",
                R.drawable.campaign_tv,
                1,
                false,
                0,
                1,
                false,
                0,
                new String[]{"tar_cam_star"},
                1,
                true,
                6,
                "",
                "")
        );

        // Missions 93 and 94 both read cam_star_num; the tenth campaign completes 93 and counts
        // toward 94's 50.
        missions.add(new Mission(93, "Run 10 Media campaigns", 2, 0,
                AppResources.getSharedPrefs().getInt("mis_93", 1),
                9,
                "Go to Media sites and run campaigns",
                "mis_1",
                R.drawable.campaign_tv,
                1,
                true,
                0,
                10,
                false,
                0,
                new String[]{"cam_star_num"},
                10,
                false,
                6,
                "",
                "")
        );

        missions.add(new Mission(94, "Run 50 Media campaigns", 5, 0,
                AppResources.getSharedPrefs().getInt("mis_94", 1),
                9,
                "Go to Media sites and run campaigns",
                "mis_1",
                R.drawable.campaign_tv,
                1,
                true,
                0,
                50,
                false,
                0,
                new String[]{"cam_star_num"},
                50,
                false,
                6,
                "",
                "")
        );

        // The pair 5000, 3 takes reward type 3, which setMissionCompleted sends to
        // CEOManager.addCEOResource as its first amount and logs as ceo_cash. Missions 96 to 98
        // use the same type with 10,000, 15,000 and 20,000.
        missions.add(new Mission(95, "CEO, buy a car", 5000, 3,
                AppResources.getSharedPrefs().getInt("mis_95", 1),
                7,
                "Go to CEO -> cars and buy any car",
                "mis_1",
                R.drawable.cars_banner,
                1,
                true,
                0,
                1,
                false,
                0,
                new String[]{"ceo_car_bou_num"},
                1,
                false,
                6,
                "",
                "")
        );

        missions.add(new Mission(96, "CEO, buy a house", 10000, 3,
                AppResources.getSharedPrefs().getInt("mis_96", 1),
                7,
                "Go to CEO -> houses and buy any house",
                "mis_1",
                R.drawable.housing_banner,
                1,
                true,
                0,
                1,
                false,
                0,
                new String[]{"ceo_hou_bou_num"},
                1,
                false,
                6,
                "",
                "")
        );

        missions.add(new Mission(97, "CEO, buy a airplane", 15000, 3,
                AppResources.getSharedPrefs().getInt("mis_97", 1),
                7,
                "Go to CEO -> Planes and buy any plane",
                "mis_1",
                R.drawable.planes_banner,
                1,
                true,
                0,
                1,
                false,
                0,
                new String[]{"ceo_pla_bou_num"},
                1,
                false,
                6,
                "",
                "")
        );

        missions.add(new Mission(98, "CEO, buy a Yacht", 20000, 3,
                AppResources.getSharedPrefs().getInt("mis_98", 1),
                7,
                "Go to CEO -> Yachts and buy any yacht",
                "mis_1",
                R.drawable.yachts_banner,
                1,
                true,
                0,
                1,
                false,
                0,
                new String[]{"ceo_yac_bou_num"},
                1,
                false,
                6,
                "",
                "")
        );

        // Reward type 2 is sent to addCEOResource as its second amount and logged as t_coins.
        missions.add(new Mission(115, "CEO, Buy 10 assets", 2, 2,
                AppResources.getSharedPrefs().getInt("mis_115", 1),
                8,
                "Go to CEO -> Buy 10 assets of any kind",
                "mis_1",
                R.drawable.ceo_business_management,
                1,
                true,
                0,
                10,
                false,
                0,
                new String[]{"ceo_asset_bought"},
                10,
                false,
                6,
                "",
                "")
        );

        // ceo_car_bou_num is shared with mission 95, so the first car bought completes 95 and
        // counts one of the five needed here.
        missions.add(new Mission(99, "CEO, buy 5 cars", 1, 2,
                AppResources.getSharedPrefs().getInt("mis_99", 1),
                8,
                "Go to CEO -> buy 5 cars",
                "mis_1",
                R.drawable.cars_banner,
                1,
                true,
                0,
                5,
                false,
                0,
                new String[]{"ceo_car_bou_num"},
                5,
                false,
                6,
                "",
                "")
        );

        missions.add(new Mission(100, "CEO, buy 5 houses", 2, 2,
                AppResources.getSharedPrefs().getInt("mis_100", 1),
                8,
                "Go to CEO -> buy 5 houses",
                "mis_1",
                R.drawable.housing_banner,
                1,
                true,
                0,
                5,
                false,
                0,
                new String[]{"ceo_hou_bou_num"},
                5,
                false,
                6,
                "",
                "")
        );

        missions.add(new Mission(101, "CEO, buy 5 airplanes", 2, 2,
                AppResources.getSharedPrefs().getInt("mis_101", 1),
                8,
                "Go to CEO -> buy 5 airplanes",
                "mis_1",
                R.drawable.planes_banner,
                1,
                true,
                0,
                5,
                false,
                0,
                new String[]{"ceo_pla_bou_num"},
                5,
                false,
                6,
                "",
                "")
        );

        missions.add(new Mission(102, "CEO, buy 3 Yachts", 2, 2,
                AppResources.getSharedPrefs().getInt("mis_102", 1),
                8,
                "Go to CEO -> buy 3 yachts",
                "mis_1",
                R.drawable.yachts_banner,
                1,
                true,
                0,
                3,
                false,
                0,
                new String[]{"ceo_yac_bou_num"},
                3,
                false,
                6,
                "",
                "")
        );

        // ceo_prem_assets_num is read here as a counter. Missions 104 and 105 list the same key
        // but never read it, because they are custom-handled.
        missions.add(new Mission(103, "CEO, buy a premium Asset", 2, 2,
                AppResources.getSharedPrefs().getInt("mis_103", 1),
                7,
                "Go to CEO -> buy a premium TCoins asset",
                "mis_1",
                R.drawable.cars_banner,
                1,
                true,
                0,
                1,
                false,
                0,
                new String[]{"ceo_prem_assets_num"},
                1,
                false,
                6,
                "",
                "")
        );

        // Prestige comes from CEOManager.getCEOPrestige in updateMissionsProgress, but only once
        // the player's level is at least 7. Below that, the amount stays 0 and progress shows 0.
        Mission missionWithCustomHandling = new Mission(104, "CEO, Reach 50 prestige points", 2, 2,
                AppResources.getSharedPrefs().getInt("mis_104", 1),
                7,
                "Go to CEO -> buy assets which gain prestige",
                "mis_1",
                R.drawable.cars_banner,
                1,
                true,
                0,
                50,
                false,
                0,
                new String[]{"ceo_prem_assets_num"},
                50,
                false,
                6,
                "",
                "");
        missionWithCustomHandling.isCustomHandling = true;
        missions.add(missionWithCustomHandling);

        // Same prestige source as mission 104, with a target of 1,000 instead of 50, so both rise
        // together and 104 completes first.
        Mission missionWithCustomHandling2 = new Mission(105, "CEO, Reach 1000 prestige points", 2, 2,
                AppResources.getSharedPrefs().getInt("mis_105", 1),
                8,
                "Go to CEO -> buy assets which gain prestige",
                "mis_1",
                R.drawable.cars_banner,
                1,
                true,
                0,
                1000,
                false,
                0,
                new String[]{"ceo_prem_assets_num"},
                1000,
                false,
                6,
                "",
                "");
        missionWithCustomHandling2.isCustomHandling = true;
        missions.add(missionWithCustomHandling2);


        // Ids 106 and 107 take the login path in updateMissionsProgress, each with its own
        // start-time key there.
        Mission mission106 = new Mission(106, "CEO, Login after 1 day",
                1, 2,
                AppResources.getSharedPrefs().getInt("mis_106",
                        1),
                7,
                "Open the game 1 day in a row",
                "mis_1",
                R.drawable.feature_img, 9,
                false, 0, 1000000,
                true, 86400000L, null,
                0, false, 5,
                MyApplication.getAppContext().getResources().getString(R.string.login_after_one_day),
                MyApplication.getAppContext().getResources().getString(R.string.login_after_one_day_desc));
        mission106.isCustomHandling = true;
        missions.add(mission106);

        Mission mission107 = new Mission(107, "CEO, Login after 3 day",
                2, 2,
                AppResources.getSharedPrefs().getInt("mis_107",
                        1), 7,
                "Open the game 3 days in a row",
                "mis_1",
                R.drawable.feature_img, 9,
                false, 0, 1000000,
                true, 259200000L, null,
                0, false, 5,
                MyApplication.getAppContext().getResources().getString(R.string.login_after_3_days),
                MyApplication.getAppContext().getResources().getString(R.string.login_after_3_days_desc));
        mission107.isCustomHandling = true;
        missions.add(mission107);

        // The boolean key is BUY_PROP_MISSION_KEY, so the property code and this mission share a
        // single flag name defined at the top of the class.
        missions.add(new Mission(108, "Buy any percent of property",
                1, 0,
                AppResources.getSharedPrefs().getInt("mis_108",
                        1),
                5,
                "Go to properties screen and buy a part of property",
                "mis_1",
                R.drawable.residential_properties,
                9,
                false, 0,
                1,
                false, 0, new String[]{BUY_PROP_MISSION_KEY},
                1, true, 6,
                "",
                ""));

        // Reads ENTER_PROP_MISSION_KEY as its boolean flag.
        missions.add(new Mission(109, "Enter a property from the world map",
                1, 0,
                AppResources.getSharedPrefs().getInt("mis_109",
                        1),
                5,
                "Go to the world map and enter a property",
                "mis_1",
                R.drawable.residential_properties,
                9,
                false, 0,
                1,
                false, 0, new String[]{ENTER_PROP_MISSION_KEY},
                1, true, 6,
                "",
                ""));

        // Reads CLAIM_REVS_PROP_MISSION_KEY as its boolean flag.
        missions.add(new Mission(110, "Claim property revenues",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_110",
                        1),
                5,
                "Go to properties screen and claim owned property revenues",
                "mis_1",
                R.drawable.residential_properties,
                9,
                false, 0,
                1,
                false, 0, new String[]{CLAIM_REVS_PROP_MISSION_KEY},
                1, true, 6,
                "",
                ""));

        // Reads OWN_PROP_MISSION_KEY as its boolean flag, so whatever decides that more than half
        // of a property is owned must set that flag.
        missions.add(new Mission(111, "Own more than 50% of a property",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_111",
                        1),
                5,
                "Go to properties screen and buy more than 50% of any property",
                "mis_1",
                R.drawable.residential_properties,
                9,
                false, 0,
                1,
                false, 0, new String[]{OWN_PROP_MISSION_KEY},
                1, true, 3,
                "",
                ""));

        // The owned-property count comes from PropertiesManager's market share description, read
        // only at level 5 or above. With 4 properties against a target of 3, progress becomes 3
        // and status becomes 2.
        Mission mission112 = new Mission(112,
                "own at least 3 properties",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_112",
                        1), 6,
                "Go to properties screen and buy at least 3 properties",
                "mis_1",
                R.drawable.residential_properties, 9,
                true, 0, 3,
                false, 0, null,
                3, false, 3,
                "own at least 3 properties",
                "Go to properties screen and buy at least 3 properties");
        mission112.isCustomHandling = true;
        missions.add(mission112);

        // Same property count as mission 112, with a target of 7.
        Mission mission113 = new Mission(113, "own at least 7 properties",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_113",
                        1), 7,
                "Go to properties screen and buy at least 7 properties",
                "mis_1", R.drawable.commerce_properties,
                9,
                true, 0, 7,
                false, 0, null,
                7, false, 3,
                "own at least 7 properties",
                "Go to properties screen and buy at least 7 properties");
        mission113.isCustomHandling = true;
        missions.add(mission113);

        // Same property count again, with a target of 12, so missions 112, 113 and 114 complete in
        // that order as properties are added.
        Mission mission114 = new Mission(114, "own at least 12 properties",
                2, 0,
                AppResources.getSharedPrefs().getInt("mis_114",
                        1), 8,
                "Go to properties screen and buy at least 12 properties",
                "mis_1", R.drawable.industrial_properties,
                9,
                true, 0, 12,
                false, 0, null,
                12, false, 3,
                "own at least 12 properties",
                "Go to properties screen and buy at least 12 properties");
        mission114.isCustomHandling = true;
        missions.add(mission114);

        // Runs last so that the statuses read from preferences are reconciled with the current
        // counters before any caller sees the list. Completed missions get full progress and open
        // ones get their current amount.
        updateMissionsProgress();
    }

    /**
     * Recomputes status and progress for every mission still in the list and writes each change to
     * mis_<id>. No mission at status 2 or 3 is ever moved back, and only the login path writes
     * status 1.
     */
    public void updateMissionsProgress() {
        for (Mission m : missions) {
            // Claimed one-time missions are skipped; getMissions filters them out as well, so
            // their progress is never shown.
            if (m.status == 3) {
                continue;
            }
            // A completed mission stays at status 2 until it is claimed, even if its counter later
            // drops. Progress is pinned to the target so the mission reads as full.
            if (m.status == 2) {
                m.progress = m.required_amount;
                continue;
            }
            // Custom missions take their amount from live game state chosen by id rather than from
            // keys. A custom id matched by none of the checks below keeps an amount of 0.
            if (m.isCustomHandling) {
                int currentMissionAmount = 0;

                if (m.id == 36) {
                    currentMissionAmount = Army.getInstance().getUnitAmountById(2);
                }
                if (m.id == 37) {
                    currentMissionAmount = (int) Army.getInstance().getPower().g_attack;
                }
                if (m.id == 40) {
                    currentMissionAmount = (int) Army.getInstance().getPower().a_attack;
                }
                if (m.id == 41) {
                    currentMissionAmount = (int) Army.getInstance().getPower().g_attack;
                }
                if (m.id == 42) {
                    currentMissionAmount = Army.getInstance().getUnitAmountById(4);
                }
                if (m.id == 43) {
                    currentMissionAmount = Army.getInstance().getUnitAmountById(10);
                }
                // login missions complete once their repeat time has passed since the stored start time
                if (m.id == 45 || m.id == 46 || m.id == 47 || m.id == 106 || m.id == 107) {
                    // Each login id is given its own start-time key here. The same ids are
                    // mapped again in setMissionCompleted, so both places must change
                    // together.
                    String key = "";
                    if (m.id == 45) {
                        key = "d_1_rec_time";
                    }

                    if (m.id == 46) {
                        key = "d_3_rec_time";
                    }

                    if (m.id == 47) {
                        key = "d_7_rec_time";
                    }

                    if (m.id == 106) {
                        key = "ceo_d_1_rec_time";
                    }

                    if (m.id == 107) {
                        key = "ceo_d_3_rec_time";
                    }

                    // The stored start time lives under one key per login mission, such as
                    // d_1_rec_time. A value of 0 means no start time
                    // has been recorded yet. The elapsed time is the current ServerTimeManager
                    // time minus this stored value, so both must be in the same units.
                    long timer = AppResources.getSharedPrefs().getLong(key, 0);

                    // On first sight, a login mission records now as its start time and stays
                    // open. With a stored start of 1,000,000 and a check at 1,000,000 +
                    // 86,400,000, the elapsed time is exactly one day, which meets mission 45's
                    // repeat time and sets status 2; one millisecond less leaves it at 1.
                    if (timer == 0) {
                        AppResources.getSharedPrefs().edit().putLong(key, ServerTimeManager.getInstance().getTime()).apply();
                        m.status = 1;
                        AppResources.getSharedPrefs().edit().putInt("mis_" + m.id, 1).apply();
                    } else {
                        if (ServerTimeManager.getInstance().getTime() - timer >= m.repeat_time) {
                            m.status = 2;
                            AppResources.getSharedPrefs().edit().putInt("mis_" + m.id, 2).apply();
                        } else {
                            m.status = 1;
                            AppResources.getSharedPrefs().edit().putInt("mis_" + m.id, 1).apply();
                        }
                    }

                    // Login missions skip the shared amount comparison below, and their progress
                    // field is never set on this path.
                    continue;
                }

                // Mission 65 reads the player's patriotism points from WarsManager.
                if (m.id == 65 || m.id == 68) {
                    currentMissionAmount = WarsManager.getInstance().getPatriotisamPoints();
                }
                // Below level 7 CEOManager is not consulted and the amount stays 0, so missions
                // 104 and 105 show no progress.
                if (AppResources.level >= 7 && (m.id == 104 || m.id == 105)) {
                    CEOManager man = CEOManager.getInstance();
                    currentMissionAmount = (int) man.getCEOPrestige();
                }

                // Below level 5 PropertiesManager is not consulted and the amount stays 0.
                if (AppResources.level >= 5 && (m.id == 112 || m.id == 113 || m.id == 114)) {
                    currentMissionAmount = PropertiesManager.getInstance().getMarketShareDesc().getProperties_num();
                }

                // Uses >=, so reaching the target exactly completes the mission: a ground attack
                // of 100,000 meets mission 37's 100,000.
                if (currentMissionAmount >= m.required_amount) {
                    m.progress = m.required_amount;
                    m.status = 2;
                    AppResources.getSharedPrefs().edit().putInt("mis_" + m.id,
                            2).apply();
                } else {
                    m.progress = currentMissionAmount;
                }

                continue;
            }


            // Progressive missions sum int counters across all their keys. For mission 12, pubs
            // 4,000, dance clubs 3,000, coffee houses 2,000, restaurants 500 and movie theatres
            // 600 total 10,100, which completes it. A key never written reads as 0.
            if (m.progressive) {
                String progressKeys[] = m.keys;
                int counter = 0;
                // keys cannot be null here: every mission built with null keys is custom-handled
                // and has already left the loop above.
                for (int i = 0; i < progressKeys.length; i++) {
                    String key = progressKeys[i];
                    counter += AppResources.getSharedPrefs().getInt(key, 0);
                }

                if (counter >= m.required_amount) {
                    m.progress = m.required_amount;
                    m.status = 2;
                    AppResources.getSharedPrefs().edit().putInt("mis_" + m.id, 2).apply();
                } else {
                    m.progress = counter;
                }
            } else {
                // Non-progressive missions complete when their first key is true. Only keys[0] is
                // read, while checkMissions requires every key, but each non-progressive mission
                // built in fillMissions has a single key, so both agree. Progress is not set on
                // this path.
                String key = m.keys[0];
                boolean value = AppResources.getSharedPrefs().getBoolean(key, false);
                if (value) {
                    m.status = 2;
                    AppResources.getSharedPrefs().edit().putInt("mis_" + m.id, 2).apply();
                }
            }
        }
    }

    /**
     * Re-evaluates only open, non-custom missions of one category and returns true if at least one
     * moved to status 2. Unlike updateMissionsProgress, it ignores req_level, so a mission above
     * the player's level can complete here and show up once that level is reached. It chooses the
     * boolean path by isBooleanCheck rather than by progressive.
     */
    public boolean checkMissions(int category) {
        boolean isChanged = false;
        if (missions == null) {
            return false;
        }

        for (Mission mission : missions) {

            if (category == mission.category) {
                if (mission.status == 1 && !mission.isCustomHandling) {
                    int numberOfActionPerformed = 0;

                    // Every key must be true. The first false key stops the scan, and a missing
                    // key reads as false.
                    if (mission.isBooleanCheck) {
                        boolean isAllSet = true;
                        for (String key : mission.keys) {
                            boolean isCompletedOne = AppResources.getSharedPrefs().getBoolean(key, false);
                            if (isCompletedOne == false) {
                                isAllSet = false;
                                break;
                            }
                        }
                        if (isAllSet) {
                            mission.status = 2;
                            AppResources.getSharedPrefs().edit().putInt("mis_" + mission.id, 2).apply();
                            isChanged = true;
                        }
                    } else {
                        // Missions without keys add nothing to the count here.
                        if (mission.keys != null) {
                            // Each missing counter reads as 0, so a key that was never written
                            // adds nothing to the sum.
                            for (String key : mission.keys) {
                                int amount = AppResources.getSharedPrefs().getInt(key, 0);
                                numberOfActionPerformed += amount;
                            }
                        }

                        // Progress is not updated on completion here; the next
                        // updateMissionsProgress run sets it to the target because the status is
                        // 2.
                        if (numberOfActionPerformed >= mission.required_amount) {
                            mission.status = 2;
                            AppResources.getSharedPrefs().edit().putInt("mis_" + mission.id, 2).apply();
                            isChanged = true;
                        } else {
                            mission.progress = numberOfActionPerformed;
                            // Progress is also saved under p_mis_<id>, but nothing in this class
                            // reads that entry back. After a restart, progress is recomputed from
                            // the counters instead.
                            AppResources.getSharedPrefs().edit().putInt("p_mis_" + mission.id, numberOfActionPerformed).apply();
                        }
                    }
                }
            }
        }

        return isChanged;

    }

    /**
     * Claims a mission: plays the level-up sound, retires it if one-time or restarts its login
     * timer if repetitive, pays the reward, logs analytics and notifies the listener. The
     * mission's status is not checked here, so each call pays the reward again; callers decide
     * when a claim is allowed.
     */
    public void setMissionCompleted(Mission mis) {
        AppResources.playSound(MyApplication.getCurrentActivity(), "level_up");
        if (!mis.repetitive) {
            // Stored status 3 keeps the mission out of every later build. The in-memory object is
            // set to 2 and removed from the list, so a screen still holding that object sees
            // status 2.
            AppResources.getSharedPrefs().edit().putInt("mis_" + mis.id, 3).apply();
            mis.status = 2;
            missions.remove(mis);
        } else {
            // The start time is reset to the moment of the claim, so the next completion needs a
            // full repeat period from now. Claiming mission 46 at time T keeps it open until T +
            // 259,200,000.
            String key = "";
            if (mis.id == 45) {
                key = "d_1_rec_time";
            }

            if (mis.id == 46) {
                key = "d_3_rec_time";
            }

            if (mis.id == 47) {
                key = "d_7_rec_time";
            }

            if (mis.id == 106) {
                key = "ceo_d_1_rec_time";
            }

            if (mis.id == 107) {
                key = "ceo_d_3_rec_time";
            }

            // The key stays empty unless the id is a login mission id. Those ids must match the key
            // mapping in updateMissionsProgress so that both read and write the same start time.
            AppResources.getSharedPrefs().edit().putLong(key, ServerTimeManager.getInstance().getTime()).apply();

            // Reopens the mission both in preferences and in memory, so getMissions lists it as
            // open again at once.
            AppResources.getSharedPrefs().edit().putInt("mis_" + mis.id, 1).apply();
            mis.status = 1;
        }

        // This is the default label for the analytics record. A reward_type outside 0 to 3 pays
        // nothing and shows no toast, but the claim is still logged as coins.
        String type = "coins";

        if (mis.reward_type == 0) {

            // Gold coins are added by reading the current amount and writing the sum back under
            // gold_coins.
            AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + mis.reward);

            AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.rewarded) + " " + mis.reward + " " + MyApplication.getAppContext().getResources().getString(R.string.coins_lc) + "!", Toast.LENGTH_SHORT);
            type = "coins";
        } else if (mis.reward_type == 1) {
            AppResources.addToUser(mis.reward, false);
            AppResources.ShowToast(MyApplication.getCurrentActivity(), String.format("$%s rewarded!", AppResources.formatAsMoney(mis.reward)), Toast.LENGTH_SHORT);
            type = "cash";
        } else if (mis.reward_type == 2) {
            CEOManager man = CEOManager.getInstance();
            // addCEOResource takes two amounts. Type 2 fills the second and type 3 the first,
            // matching the t_coins and ceo_cash labels logged below.
            man.addCEOResource(0L, mis.reward);
            AppResources.ShowToast(MyApplication.getCurrentActivity(), String.format("%s rewarded!", AppResources.formatAsMoney(mis.reward)), Toast.LENGTH_SHORT);
            type = "t_coins";
        } else if (mis.reward_type == 3) {
            CEOManager man = CEOManager.getInstance();
            man.addCEOResource(mis.reward, 0L);
            AppResources.ShowToast(MyApplication.getCurrentActivity(), String.format("$%s rewarded!", AppResources.formatAsMoney(mis.reward)), Toast.LENGTH_SHORT);
            type = "ceo_cash";
        }

        // Every claim is logged as earned virtual currency with missions as its source, using the
        // type label chosen above and the raw reward amount.
        VirtualCurrenyEarned info = new VirtualCurrenyEarned(type, mis.reward, "missions", "missions");
        FireBaseAnalyticsManager.getInstance().LogVirtualCurrencyEarned(info);

        // The listener runs after the reward is paid and the list has changed, so a refreshed list
        // no longer contains a retired mission.
        if (listener != null) {
            listener.ListViewUpdated();
        }

        // The event carries the mission's desc field as its only parameter.
        Bundle bundle = new Bundle();
        bundle.putString("mission", mis.desc);
        FireBaseAnalyticsManager.getInstance().logEvent("mission_completed", bundle);
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public void setListener(IListViewUpdated listener) {
        this.listener = listener;
    }

    /**
     * After this, claims still pay rewards but notify no screen.
     */
    public void removeListener() {
        this.listener = null;
    }
}

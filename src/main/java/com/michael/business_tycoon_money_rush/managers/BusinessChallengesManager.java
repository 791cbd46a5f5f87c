/*
 * Hands out challenge questions and picks a challenge difficulty for each business from how many
 * answers it has got right, with the counts kept in shared preferences. Each of the three question
 * getters creates a single BusinessChallenge on first use and reuses it, so every question kind
 * comes from the same object. incrementCorrectAnswers raises the business's count and a grand
 * total, and getDifficultyLevel reads that business's count back against two thresholds.
 */
package com.michael.business_tycoon_money_rush.managers;

import android.content.SharedPreferences;

import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.BusinessChallenge;
import com.michael.business_tycoon_money_rush.classes.BusinessLoanQuestion;
import com.michael.business_tycoon_money_rush.classes.BusinessProductionProfitabilityQuestion;
import com.michael.business_tycoon_money_rush.classes.CyclesValueBusinessQuestion;

public class BusinessChallengesManager {
    private static BusinessChallengesManager instance;
    /**
     * Created by whichever question getter runs first and then kept for the life of the singleton.
     */
    BusinessChallenge challenge;
    public static final int DIFFICULTY_EASY = 1;
    public static final int DIFFICULTY_MEDIUM = 2;
    public static final int DIFFICULTY_HARD = 3;
    /**
     * Keys are this prefix plus the business id, e.g. business 7 uses "chal_c_ans_7"; the bare
     * prefix with no id holds the total across all businesses.
     */
    public final String CHALLANGE_CORRECT_ANSWERS_PREFIX = "chal_c_ans_";
    /**
     * Thresholds on the stored count: 4 or more correct answers gives medium, 10 or more gives
     * hard.
     */
    private int q_for_medium_diff = 4;
    private int q_for_hard_diff = 10;

    private BusinessChallengesManager(){

    }

    public static BusinessChallengesManager getInstance() {
        if(instance==null) {
            return instance = new BusinessChallengesManager();
        }
        return instance;
    }

    public BusinessLoanQuestion getBusinssLoanQuestion() {
        if(challenge == null) {
            challenge = new BusinessChallenge();
        }
        return challenge.getLoanQuestion();
    }

    //cycles
    public CyclesValueBusinessQuestion getValueBusinessQuestion() {
        if(challenge == null) {
            challenge = new BusinessChallenge();
        }
        return challenge.getCyclesValueProfitabilityQuestion();
    }

    //scale your business production
    public BusinessProductionProfitabilityQuestion getBusinessProductionProfitabilityQuestion() {
        if(challenge == null) {
            challenge = new BusinessChallenge();
        }
        return challenge.getProductionProfitabilityQuestion();
    }


    /**
     * The hard check comes first because a count of 10 or more also passes the medium check; e.g.
     * 3 gives easy, 4 to 9 give medium, 12 gives hard, and a business with no stored key reads as
     * 0 and is easy.
     */
    public int getDifficultyLevel(int business_id) {
        SharedPreferences prefs = AppResources.getSharedPrefs();
        int correct_ans = prefs.getInt(CHALLANGE_CORRECT_ANSWERS_PREFIX + business_id,0);

        if(correct_ans >= q_for_hard_diff) {
            return DIFFICULTY_HARD;
        }
        else if (correct_ans>=q_for_medium_diff) {
            return DIFFICULTY_MEDIUM;
        }
        else {
            return DIFFICULTY_EASY;
        }

    }

    //increments the value of question for current business and helps for determing the difficulty level
    public void incrementCorrectAnswers(int business_id) {
        SharedPreferences prefs = AppResources.getSharedPrefs();
        // Read-add-write; apply updates the in-memory preferences at once, so the next
        // getDifficultyLevel call already sees the new count.
        int new_val = prefs.getInt(CHALLANGE_CORRECT_ANSWERS_PREFIX + business_id,0) + 1;
        prefs.edit().putInt(CHALLANGE_CORRECT_ANSWERS_PREFIX + business_id, new_val).apply();

        //total correct answers aggregation
        int total_correct_answers_value = prefs.getInt(CHALLANGE_CORRECT_ANSWERS_PREFIX , 0) + 1;
        prefs.edit().putInt(CHALLANGE_CORRECT_ANSWERS_PREFIX , total_correct_answers_value).apply();
    }
}

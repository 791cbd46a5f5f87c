/*
 * Base record for questions, extended by the loan and production-profitability classes. All fields
 * are public and are filled after the empty constructor runs.
 */
package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

public class BusinessQuestion {


    public static final int Q_TYPE_LOAN = 0;
    public static final int Q_TYPE_PROD = 1;
    public static final int Q_TYPE_CYCLES_PROF = 2;

    /**
     * Takes one of the three Q_TYPE codes only by convention; nothing in this class rejects other
     * values.
     */
    public int q_type;
    public long q_time;
    public  ArrayList<String> additional_data;
    public String question_text;
    public int user_answer_type;

    public String outcome_str;
    public int correct_option;
    public String hint;

    public BusinessQuestion(){

    }

    @Override
    public String toString() {
        // user_answer_type is not part of this text.
        return "BusinessQuestion{" +
                "question_text='" + question_text + '\'' +
                ", q_type=" + q_type +
                ", q_time=" + q_time +
                ", additional_data=" + additional_data +
                ", outcome_str='" + outcome_str + '\'' +
                ", correct_option=" + correct_option +
                ", hint='" + hint + '\'' +
                '}';
    }
}

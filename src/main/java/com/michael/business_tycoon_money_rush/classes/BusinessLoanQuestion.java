/*
 * Extends the shared question record with a loan length, one LoanInterest option, a list of
 * LoanInterest options and a cost for a third option, all public and filled after construction.
 */
package com.michael.business_tycoon_money_rush.classes;

import java.util.ArrayList;

public class BusinessLoanQuestion extends BusinessQuestion {


    public int total_loan_duration_monthes;

    public LoanInterest option_one;
    public ArrayList<LoanInterest> option_two;
    public double option_three_cost;

    public BusinessLoanQuestion() {


    }


    @Override
    public String toString() {
        // The text has the parent's fields first, then the duration and the first two options;
        // option_three_cost is not included.
        return super.toString() +
                " BusinessLoanQuestion{" +
                "total_loan_duration_monthes=" + total_loan_duration_monthes +
                ", option_one=" + option_one +
                ", option_two=" + option_two +
                '}';
    }
}

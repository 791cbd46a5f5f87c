/*
 * Runs one business quiz round. onCreate spends a ticket, picks one of three question kinds at
 * random, fills in the question, the info block and up to three option buttons, and starts a
 * countdown when the question has a time limit. Every result goes through answer: a button passes
 * its 1-based option number and the countdown's end passes 0. answer stops the countdown, locks
 * the buttons, pays and counts a right answer, shows the outcome and sets BusinessCenter's flag.
 * The timer field is shared by onCreate, answer and onDestroy so the countdown can be stopped from
 * any of them.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.BusinessCenterManager;
import com.michael.business_tycoon_money_rush.classes.BusinessLoanQuestion;
import com.michael.business_tycoon_money_rush.classes.BusinessProductionProfitabilityQuestion;
import com.michael.business_tycoon_money_rush.classes.BusinessQuestion;
import com.michael.business_tycoon_money_rush.classes.ProductionProduct;
import com.michael.business_tycoon_money_rush.managers.BusinessChallengesManager;
import com.michael.business_tycoon_money_rush.managers.CEOManager;

import java.util.Random;

/**
 * The business (negotiation) challenge of the business center: one question of
 * BusinessChallengesManager for one ticket, answered within its time limit if it has one. The right
 * answer earns the question's cash reward (CEO cash when opened with from_ceo) and counts toward
 * that question type's difficulty.
 */
public class BusinessChallengeActivity extends Activity {

    private BusinessQuestion question;
    private boolean from_ceo;
    private Button[] options;
    /**
     * Null when the question has no time limit, so each cancel checks it first.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_challenge);
        // A missing extra or any value other than "true" gives false; calling equals on the
        // literal means a missing extra causes no exception.
        from_ceo = "true".equals(getIntent().getStringExtra("from_ceo"));
        // The ticket is spent when the screen opens, before any answer, so leaving without
        // answering still uses it.
        BusinessCenterManager.getInstance().consumeTickets(1);

        // nextInt(3) yields 0, 1 or 2; a value that matches neither the loan nor the production
        // constant falls through to the value question.
        int q_type = new Random().nextInt(3);
        if (q_type == BusinessQuestion.Q_TYPE_LOAN)
            question = BusinessChallengesManager.getInstance().getBusinssLoanQuestion();
        else if (q_type == BusinessQuestion.Q_TYPE_PROD)
            question = BusinessChallengesManager.getInstance().getBusinessProductionProfitabilityQuestion();
        else
            question = BusinessChallengesManager.getInstance().getValueBusinessQuestion();

        ((TextView) findViewById(R.id.question_tv)).setText(question.question_text);
        // Stays empty for loan and value questions, so their info box shows only the hint; a
        // production question adds its resource prices and one line per product.
        String info = "";
        if (question instanceof BusinessProductionProfitabilityQuestion) {
            BusinessProductionProfitabilityQuestion prod_question = (BusinessProductionProfitabilityQuestion) question;
            info = prod_question.resources_price_str + "\n";
            for (ProductionProduct product : prod_question.products)
                info += getString(R.string.challenge_product_price, product.name, product.price) + "\n";
        }
        ((TextView) findViewById(R.id.info_tv)).setText(info + question.hint);

        options = new Button[]{findViewById(R.id.option_1_bt), findViewById(R.id.option_2_bt), findViewById(R.id.option_3_bt)};
        // The first two answer labels come from additional_data positions 0 and 1.
        options[0].setText(question.additional_data.get(0));
        options[1].setText(question.additional_data.get(1));
        // The third button is shown only for a loan question whose option_three_cost is above
        // zero; otherwise it keeps the visibility the layout gives it.
        if (question instanceof BusinessLoanQuestion && ((BusinessLoanQuestion) question).option_three_cost > 0) {
            options[2].setText(getString(R.string.challenge_pay_total_interest, AppResources.formatAsMoney(((BusinessLoanQuestion) question).option_three_cost)));
            options[2].setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < options.length; i++) {
            // The button at index i reports i + 1, so the buttons send 1, 2 and 3, the numbering
            // correct_option is compared against; the final copy lets the anonymous listener
            // capture it.
            final int option = i + 1;
            options[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(option);
                }
            });
        }

        if (question.q_time > 0) {
            final TextView timer_tv = findViewById(R.id.timer_tv);
            // q_time is given to CountDownTimer as milliseconds, with a tick each second.
            timer = new CountDownTimer(question.q_time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds, rounded down: 4,999 ms left shows 4.
                    timer_tv.setText(getString(R.string.challenge_seconds_left, (int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    // Running out of time answers with 0, a number no button sends, so it is
                    // judged like any pick that misses correct_option.
                    answer(0);
                }
            }.start();
        }
    }

    private void answer(int option) {
        // Cancelling stops a later onFinish from answering a second time, and disabling the
        // buttons blocks further clicks.
        if (timer != null)
            timer.cancel();
        for (Button button : options)
            button.setEnabled(false);

        String result;
        if (option == question.correct_option) {
            // Right answers are counted per question type.
            BusinessChallengesManager.getInstance().incrementCorrectAnswers(question.q_type);
            long reward;
            // A screen opened from the CEO pays the CEO's reward into the CEO's cash; otherwise
            // the business center's reward goes to the player.
            if (from_ceo) {
                reward = CEOManager.getInstance().getBusinessQuestionMoneyReward();
                CEOManager.getInstance().addCEOResource(reward, 0);
            } else {
                reward = BusinessCenterManager.getInstance().getBusinessQuestionMoneyReward();
                AppResources.addToUser(reward, false);
            }
            result = getString(R.string.challenge_correct, AppResources.formatAsMoney(reward));
        } else
            result = getString(R.string.challenge_wrong);
        ((TextView) findViewById(R.id.result_tv)).setText(result + "\n\n" + question.outcome_str);
        // Set after both right and wrong answers.
        BusinessCenter.is_after_business_challenge = true;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks do not keep updating the views after the activity is
        // gone.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}

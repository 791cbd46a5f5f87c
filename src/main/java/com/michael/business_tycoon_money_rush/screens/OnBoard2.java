/*
 * Shows onboarding page 2, with its own background and the second dot filled, and logs an
 * analytics event when created. The next button moves on to OnBoard3 and finishes this activity,
 * so back does not return here.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;

public class OnBoard2 extends Activity {

    ImageView circle_1;
    ImageView circle_2;
    ImageView circle_3;
    ImageView circle_4;
    Button nextBT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.test_onboard_image_only);

        circle_1 = (ImageView) findViewById(R.id.circle_1);
        circle_2 = (ImageView) findViewById(R.id.circle_2);
        circle_3 = (ImageView) findViewById(R.id.circle_3);
        circle_4 = (ImageView) findViewById(R.id.circle_4);

        Button next_bt = (Button) findViewById(R.id.next_bt);

        circle_2.setImageResource(R.drawable.circle_filled);

        RelativeLayout main_layout = (RelativeLayout) findViewById(R.id.main_layout);
        main_layout.setBackgroundResource(R.drawable.on_b_2);

        next_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.animator.slide_in_left, R.animator.slide_out_left);
                // Uses the current activity, which onResume sets, as the intent's context.
                Intent intent = new Intent(MyApplication.getCurrentActivity(), OnBoard3.class);
                startActivity(intent);
                // Finishing removes this page from the back stack once the next one is started.
                finish();
            }
        });

        FireBaseAnalyticsManager.getInstance().logEvent("on_board_2");
    }

    protected void onResume() {
        super.onResume();
        // Keeps MyApplication's current-activity reference pointing at this page while it is
        // visible.
        MyApplication.setCurrentActivity(this);
    }
}

/*
 * Runs a four-page onboarding flow inside one activity, with a page counter held in a one-element
 * array. Each tap on the next button changes the background and page dots, logs an analytics event
 * and restarts a 5-second timer that makes the button blink if the user waits. The fourth tap
 * opens a non-cancelable consent dialog. Its confirm button opens the GoogleMaps screen, closes
 * this one and stores "onboard" as false. onDestroy removes any pending blink.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;

public class OnBoard1 extends Activity {

    ImageView circle_1;
    ImageView circle_2;
    ImageView circle_3;
    ImageView circle_4;
    Button nextBT;

    /**
     * Blinks the next button through MyApplication.startBlinkAnimationWithCount. It is posted
     * through handler as an idle reminder.
     */
    Runnable runnable;
    /**
     * Created on the main thread, so the posted runnable also runs there.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.test_onboard_image_only);


        circle_1 = (ImageView) findViewById(R.id.circle_1);
        circle_2 = (ImageView) findViewById(R.id.circle_2);
        circle_3 = (ImageView) findViewById(R.id.circle_3);
        circle_4 = (ImageView) findViewById(R.id.circle_4);

        final Button next_bt = (Button) findViewById(R.id.next_bt);

        runnable = new Runnable() {
            @Override
            public void run() {
               MyApplication.startBlinkAnimationWithCount(next_bt, 0, 2, 5, false);
            }
        };

        handler = new Handler();

        // Page 1 starts with only the first dot filled; the other dots keep their layout images.
        circle_1.setImageResource(R.drawable.circle_filled);

        final RelativeLayout main_layout = (RelativeLayout) findViewById(R.id.main_layout);
        main_layout.setBackgroundResource(R.drawable.on_b_1);

        // Page index 0 to 3, kept in an array so the click listener can change it.
        final int[] mode = {0};

        next_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode[0] == 0)
                {
                    // Each step removes the pending blink and stops the current one, then restarts
                    // the 5-second countdown for the new page.
                    handler.removeCallbacks(runnable);
                    next_bt.clearAnimation();
                    handler.postDelayed(runnable, 5000);

                    FireBaseAnalyticsManager.getInstance().logEvent("on_board_2");

                    main_layout.setBackgroundResource(R.drawable.on_b_2);

                    circle_1.setImageResource(R.drawable.circle_empty);
                    circle_2.setImageResource(R.drawable.circle_filled);
                    circle_3.setImageResource(R.drawable.circle_empty);
                    circle_4.setImageResource(R.drawable.circle_empty);

                    mode[0] = 1;
                }
                else if(mode[0] == 1)
                {
                    handler.removeCallbacks(runnable);
                    next_bt.clearAnimation();
                    handler.postDelayed(runnable, 5000);

                    FireBaseAnalyticsManager.getInstance().logEvent("on_board_3");

                    main_layout.setBackgroundResource(R.drawable.on_b_3);

                    circle_1.setImageResource(R.drawable.circle_empty);
                    circle_2.setImageResource(R.drawable.circle_empty);
                    circle_3.setImageResource(R.drawable.circle_filled);
                    circle_4.setImageResource(R.drawable.circle_empty);

                    mode[0] = 2;
                }
                else if(mode[0] == 2)
                {
                    handler.removeCallbacks(runnable);
                    next_bt.clearAnimation();
                    handler.postDelayed(runnable, 5000);

                    FireBaseAnalyticsManager.getInstance().logEvent("on_board_4");

                    main_layout.setBackgroundResource(R.drawable.on_b_4);

                    circle_1.setImageResource(R.drawable.circle_empty);
                    circle_2.setImageResource(R.drawable.circle_empty);
                    circle_3.setImageResource(R.drawable.circle_empty);
                    circle_4.setImageResource(R.drawable.circle_filled);

                    // The last page relabels the button to mark the end of the flow.
                    next_bt.setText("START");

                    mode[0] = 3;
                }
                else if(mode[0] == 3)
                {
                    handler.removeCallbacks(runnable);
                    next_bt.clearAnimation();
                    // No new blink is posted here, and mode stays 3, so another tap would open the
                    // dialog again.
                    showGDPRDialog();
                }

            }
        });

        // Starts the idle reminder for the first page.
        handler.postDelayed(runnable, 5000);

        // Pages 2 to 4 log their events in the click listener.
        FireBaseAnalyticsManager.getInstance().logEvent("on_board_1");
    }

    protected void onResume() {
        super.onResume();
        // showGDPRDialog and the confirm intent both depend on this current-activity reference.
        MyApplication.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removes any blink still pending, so it cannot fire after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void showGDPRDialog()
    {
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.gdpr_dialog);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        AppResources.playSound(MyApplication.getAppContext(), "social");

        TextView privacyView = (TextView) dialog.findViewById(R.id.privacy_policy);
        TextView tosView = (TextView) dialog.findViewById(R.id.terms_of_use);
        Button confirmBT = (Button) dialog.findViewById(R.id.gdpr_confirm_bt);

        // The two text views open the privacy and terms pages in an external viewer through
        // ACTION_VIEW intents.
        privacyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy")));
            }
        });

        tosView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/terms")));
            }
        });

        // Logs consent, opens the GoogleMaps screen, closes the dialog and this activity, then
        // clears the "onboard" preference. The write still runs because finish() does not end the
        // method.
        confirmBT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FireBaseAnalyticsManager.getInstance().logEvent("gdpr_confirm");
                Intent intent = new Intent(MyApplication.getCurrentActivity(), GoogleMaps.class);
                startActivity(intent);
                dialog.dismiss();
                finish();
                AppResources.getSharedPrefs().edit().putBoolean("onboard", false).apply();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes the dialog, so it can only be left through
        // confirm or the links.
        dialog.setCancelable(false);

        FireBaseAnalyticsManager.getInstance().logEvent("gdpr_dialog");
        dialog.show();
    }
}

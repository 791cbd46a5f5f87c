/*
 * Shows the last onboarding page, with the fourth dot filled and a START button, and logs an
 * analytics event. The button opens a consent dialog linking to the privacy and terms pages.
 * Confirming logs the consent, opens the GoogleMaps screen, finishes this activity and stores
 * "onboard" as false in shared preferences.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;

public class OnBoard4 extends Activity {

    ImageView circle_1;
    ImageView circle_2;
    ImageView circle_3;
    ImageView circle_4;
    /**
     * Passed to AppResources.playSound when the dialog opens.
     */
    Context m_context;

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

        circle_4.setImageResource(R.drawable.circle_filled);
        // Relabels the shared layout's button, since this is the final page.
        next_bt.setText("START");

        RelativeLayout main_layout = (RelativeLayout) findViewById(R.id.main_layout);
        main_layout.setBackgroundResource(R.drawable.on_b_4);

        next_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGDPRDialog();
            }
        });

        FireBaseAnalyticsManager.getInstance().logEvent("on_board_4");
    }

    /**
     * Builds a full-width dialog that cannot be cancelled, on the activity MyApplication reports
     * as current. The window's dim flag is cleared, so the page stays undimmed behind it.
     */
    private void showGDPRDialog()
    {
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.gdpr_dialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        AppResources.playSound(m_context, "social");

        TextView privacyView = (TextView) dialog.findViewById(R.id.privacy_policy);
        TextView tosView = (TextView) dialog.findViewById(R.id.terms_of_use);
        Button confirmBT = (Button) dialog.findViewById(R.id.gdpr_confirm_bt);

        privacyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy page with an ACTION_VIEW intent and leaves the dialog open.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy")));
            }
        });

        tosView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/terms")));
            }
        });

        confirmBT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the activity finishes. The "onboard" preference
                // is written last, with apply.
                FireBaseAnalyticsManager.getInstance().logEvent("gdpr_confirm");
                Intent intent = new Intent(MyApplication.getCurrentActivity(), GoogleMaps.class);
                startActivity(intent);
                dialog.dismiss();
                finish();
                AppResources.getSharedPrefs().edit().putBoolean("onboard", false).apply();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches are ignored, so confirm is the only way out.
        dialog.setCancelable(false);

        FireBaseAnalyticsManager.getInstance().logEvent("gdpr_dialog");
        dialog.show();
    }

    protected void onResume() {
        super.onResume();
        // The dialog and the confirm intent both rely on this reference being set.
        MyApplication.setCurrentActivity(this);
    }
}

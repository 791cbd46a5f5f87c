package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.interfaces.IBannedInformationReceived;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;

import org.json.JSONException;

/**
 * The launcher. Loads the saved game, keeps a ban in force while the server tells of time left,
 * checks the device clock and starts the time sync, then opens the onboarding on a first run
 * ("onboard" is set false once its consent is given) or else the home screen, passing on the
 * extras a notification started it with.
 */
public class SplashScreen extends Activity {

    private static final int SPLASH_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);
        MyApplication.setCurrentActivity(this);

        new AppResources(this);

        // A banned player gets the ban dialog, whose only ways out are the appeal and closing the
        // game. -99 is the ban answer with no known end, until the server tells the time left.
        if (AppResources.getSharedPrefs().getBoolean(MyApplication.IS_BANNED_KEY, false)) {
            MyApplication.showBannedDialog(-99);
            try {
                RestHttpClientUsage.updateTimeManiupulatioFoul((IBannedInformationReceived) getApplication());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        AppResources.playSound(this, "splash");
        // a clock warning shown before this start is not this start's
        MyApplication.warning_dialog = null;
        MyApplication.checkTimeDiffsFromLocaldevice();
        ServerTimeManager.getInstance().syncTime();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A ban answered for a clock jump keeps its dialog here; the clock warning holds
                // the hand-over until it is confirmed.
                if (AppResources.getSharedPrefs().getBoolean(MyApplication.IS_BANNED_KEY, false))
                    return;
                if (MyApplication.warning_dialog != null && MyApplication.warning_dialog.isShowing()) {
                    new Handler().postDelayed(this, 500);
                    return;
                }
                Intent intent;
                if (AppResources.getSharedPrefs().getBoolean("onboard", true))
                    intent = new Intent(SplashScreen.this, OnBoard1.class);
                else
                    intent = new Intent(SplashScreen.this, NewHomeActivity.class).putExtras(getIntent());
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME);
    }
}

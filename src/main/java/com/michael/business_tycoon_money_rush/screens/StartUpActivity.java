/*
 * Builds the start-up list once, in onCreate, with nothing rebuilt on resume. Each start-up that
 * AppResources.getStartups returns for the player's country gets one text row with its name and
 * its invested and earned amounts formatted as money, and its image on the left. An empty list
 * leaves the screen empty. Opening the screen also ends the start-ups tutorial and raises the
 * good-luck flag.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.StartUp;

/**
 * The start-ups of the player's country: what is invested in each and what it has earned in the
 * start-ups draw, open from STARTUPS_ALLOWED_LEVEL. The project holds no code for investing in one.
 */
public class StartUpActivity extends Activity {

    public static final int STARTUPS_ALLOWED_LEVEL = 5;

    /**
     * Type codes run from 1 to 7, and each pairs by name with the drawable id of the same prefix
     * below.
     */
    public static final int TECH_TYPE = 1;
    public static final int RETAIL_TYPE = 2;
    public static final int CYBER_TYPE = 3;
    public static final int ROBOTIC_TYPE = 4;
    public static final int SPACE_TYPE = 5;
    public static final int ENVIRONMENT_TYPE = 6;
    public static final int HEALTH_TYPE = 7;

    /**
     * Drawable resources for the seven types, in the same order as the type codes.
     */
    public static final int TECH_TYPE_IMAGE_ID = R.drawable.hige_tech_startup_280_140;
    public static final int RETAIL_TYPE_IMAGE_ID = R.drawable.business_supermarket;
    public static final int CYBER_TYPE_IMAGE_ID = R.drawable.military_hecker;
    public static final int ROBOTIC_TYPE_IMAGE_ID = R.drawable.subsidaries_robotics_program;
    public static final int SPACE_TYPE_IMAGE_ID = R.drawable.subsidaries_space_center;
    public static final int ENVIRONMENT_TYPE_IMAGE_ID = R.drawable.megaprojects_geothermal_power_plant;
    public static final int HEALTH_TYPE_IMAGE_ID = R.drawable.subsidaries_advanced_medical_center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.items_list_screen);
        // the start-ups tutorial ends here; back home it hands over to the level bonus
        if (MyApplication.showStartUpsTut) {
            MyApplication.showStartUpsTut = false;
            MyApplication.showGoodLuck = true;
        }
        LinearLayout items_ll = findViewById(R.id.items_ll);
        // The rows follow the order of getStartups, and every row is added to the layout's items
        // list.
        for (StartUp start_up : AppResources.getStartups(AppResources.getCountry())) {
            TextView text_view = new TextView(this);
            text_view.setText(getString(R.string.start_up_row, start_up.getName(), AppResources.formatAsMoney(start_up.getInvested()),
                    AppResources.formatAsMoney(start_up.getEarned())));
            // The image takes the start position; the zeros leave the top, end and bottom without
            // a drawable.
            text_view.setCompoundDrawablesWithIntrinsicBounds(start_up.getImageId(), 0, 0, 0);
            items_ll.addView(text_view);
        }
    }
}

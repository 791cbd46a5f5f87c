package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.CountryRewardsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ResolutionsManager;
import com.michael.business_tycoon_money_rush.classes.WarsManager;

/**
 * The national congress of the player's country: the player's patriotism points and how many wars
 * and resolutions are ongoing. The project holds no code of the wars, resolutions or country
 * rewards themselves. Opened with tutorial "1" it is the congress intro, after which the home
 * screen asks for the player's country.
 */
public class CountryCongress extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WarsManager.getInstance().init();
        ResolutionsManager.getInstance().init();
        CountryRewardsManager.getInstance().init();
        if ("1".equals(getIntent().getStringExtra("tutorial")))
            MyApplication.after_congress_intro = true;

        TextView text_view = new TextView(this);
        text_view.setText(getString(R.string.congress_info, AppResources.getCountry(), WarsManager.getInstance().getPatriotisamPoints(),
                WarsManager.getInstance().getOngoingWars().size(), ResolutionsManager.getInstance().getResolutions().size()));
        setContentView(text_view);
    }
}

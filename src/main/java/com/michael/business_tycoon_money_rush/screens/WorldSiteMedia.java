package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.CampaignItem;
import com.michael.business_tycoon_money_rush.classes.MediaSitesManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;

/**
 * A media site ("siteName" is its map title): its campaigns, each opening the campaign dialog,
 * and the results of the campaigns that have finished. A campaign opens at its level, and one with
 * a special-item key only once that item is owned.
 */
public class WorldSiteMedia extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.world_site_media);
        String site_name = getIntent().getStringExtra("siteName");
        ((TextView) findViewById(R.id.site_name_tv)).setText(site_name);

        LinearLayout campaigns_ll = findViewById(R.id.campaigns_ll);
        for (final CampaignItem campaign : MediaSitesManager.getCampaigns(site_name)) {
            Button button = new Button(this);
            button.setText(campaign.title);
            button.setEnabled(AppResources.level >= campaign.min_level && (campaign.special_item_key.isEmpty()
                    || AppResources.getSharedPrefs().getBoolean(campaign.special_item_key, false)));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaSitesManager.showCampaignDialog(WorldSiteMedia.this, campaign);
                }
            });
            campaigns_ll.addView(button);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setCurrentActivity(this);
        MediaSitesManager.checkForFinishedMediaCampaigns();
    }
}

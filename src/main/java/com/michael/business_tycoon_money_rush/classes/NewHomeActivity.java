package com.michael.business_tycoon_money_rush.classes;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.screens.NewMyCompanyFragment;
import com.michael.business_tycoon_money_rush.screens.SendOnBoardMessage;

import java.util.Locale;

/**
 * The current home: the balances header and a ViewPager whose pages are indexed by the
 * AppResources.NEW_TAB_ constants. The project holds a fragment for My Company only, so the army,
 * alliances, contracts and rankings pages are empty. It opens on My Company, or on the page an
 * Intent names in "tab_to_show".
 */
public class NewHomeActivity extends FragmentActivity {

    public static boolean choCom;
    public IMissionIncementer incementer;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_home_activity);

        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == AppResources.NEW_TAB_MY_COMPANY)
                    return new NewMyCompanyFragment();
                return new Fragment();
            }

            @Override
            public int getCount() {
                // NEW_TAB_ARMY (0) to NEW_TAB_RANKINGS (4)
                return 5;
            }
        });
        setPagerPosition(getIntent().getIntExtra("tab_to_show", AppResources.NEW_TAB_MY_COMPANY));

        // Extras of the notifications, passed on by the splash screen.
        if (savedInstanceState == null && getIntent().getBooleanExtra("onboard_money", false)) {
            AppResources.addToUser(SendOnBoardMessage.ON_BOARD_MONEY, false);
            AppResources.ShowToast(this, "$" + AppResources.formatAsMoney(SendOnBoardMessage.ON_BOARD_MONEY) + " dollars received!", 1);
            FireBaseAnalyticsManager.getInstance().logEvent("not_clickonboard_money");
        } else if (savedInstanceState == null && getIntent().getBooleanExtra("attackNot", false)) {
            AppResources.setValueToShredPrefrences("lsnt", System.currentTimeMillis());
            Bundle params = new Bundle();
            params.putString("not_type", "attack");
            FireBaseAnalyticsManager.getInstance().logEvent("notification_click", params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the fragments resume: they show their dialogs on the current activity.
        MyApplication.setCurrentActivity(this);
    }

    public void setPagerPosition(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * A level-up bonus was claimed: shows the new balances in the header.
     */
    public void onPrizeGranted() {
        ((TextView) findViewById(R.id.cash_balance)).setText(String.format(Locale.US, "$%s", AppResources.formatAsMoney(AppResources.getMoney())));
        ((TextView) findViewById(R.id.gold_coins_balance)).setText(String.format(Locale.US, "%s", AppResources.getGoldCoinsAmount()));
    }

    public void removeIncrementListener() {
        this.incementer = null;
    }

    public void setincementerLisener(IMissionIncementer incementer) {
        this.incementer = incementer;
    }
}

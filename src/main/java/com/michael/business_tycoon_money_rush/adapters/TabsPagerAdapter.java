package com.michael.business_tycoon_money_rush.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.michael.business_tycoon_money_rush.screens.MyCompanyFragment;

/**
 * The pages of HomeActivity's nine tabs, in the order of its tabs array. The project holds a
 * fragment for "My Company" (tab 5) only, so the other tabs are empty pages.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        if (index == 5)
            return new MyCompanyFragment();
        return new Fragment();
    }

    @Override
    public int getCount() {
        return 9;
    }
}

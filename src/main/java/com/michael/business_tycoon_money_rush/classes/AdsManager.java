package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.interfaces.IRewardedListener;

/**
 * The game's ads. No ad network is served here: the network behind this is a plain stand-in that
 * shows nothing, always has a rewarded video ready and counts it as watched at once.
 */
public class AdsManager {

    public static final int TYPE_MY_COMPANY = 0;
    public static final int TYPE_ATTACKS = 1;
    public static final int TYPE_DAILY_TRADE_CHALLENGE = 2;

    private static AdsManager instance;

    private IRewardedListener rewardedListener;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public boolean isRewardedReady(boolean flag) {
        return true;
    }

    public void setRewardedVideoListener(IRewardedListener listener) {
        rewardedListener = listener;
    }

    public void showRewardedVideo(boolean flag) {
        rewardedListener.onRewardedWatched();
        rewardedListener.onRewardedVideoAdClosed();
    }

    public void showInterstitial(int type) {
    }
}

/*
 * Callbacks around an earnings calculation; onCalculationTick takes millisFinished and returns a
 * long.
 */
package com.michael.business_tycoon_money_rush.interfaces;

public interface IEarningCalculationListener {
    void onCalculatioStartinish();

    long onCalculationTick(long millisFinished);

    void onCalculationFinish();

    void onOfflineEarningsReceived();
}

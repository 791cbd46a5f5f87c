/*
 * Receives how long a ban has left, plus the isTimeMani flag.
 */
package com.michael.business_tycoon_money_rush.interfaces;

public interface IBannedInformationReceived {
    void onBanInformationReceived(long ban_left_time, boolean isTimeMani);
}

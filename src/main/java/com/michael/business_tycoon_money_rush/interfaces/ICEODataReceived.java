/*
 * A callback with no arguments, called when the CEO data has arrived.
 */
package com.michael.business_tycoon_money_rush.interfaces;

public interface ICEODataReceived {
    void onCEODataReceived();
}

package com.michael.business_tycoon_money_rush.screens;

/**
 * The transportation screen of the actions panel: BusinessMain over the transport lines.
 */
public class TransportationMain extends BusinessMain {

    public TransportationMain() {
        super(true);
    }
}

package com.michael.business_tycoon_money_rush.classes;

/**
 * A concession of AppResources.fillConcessions' catalogue. The project holds no code that reads an
 * item's values, so none is kept.
 */
public class ConcessionItem {
    public ConcessionItem(String name, int price, String description, int amount, int level, String displayName) {
    }
}

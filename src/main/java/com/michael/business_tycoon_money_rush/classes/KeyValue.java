package com.michael.business_tycoon_money_rush.classes;

/**
 * A name and a count. A money amount goes into long_value, with value 0.
 */
public class KeyValue {
    public String key;
    public int value;
    public long long_value;

    public KeyValue(String key, int value) {
        this.key = key;
        this.value = value;
    }
}

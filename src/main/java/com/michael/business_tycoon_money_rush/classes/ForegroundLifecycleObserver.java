package com.michael.business_tycoon_money_rush.classes;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the whole app: each time it comes to the foreground, the device clock is checked for
 * jumps.
 */
public class ForegroundLifecycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        MyApplication.checkTimeDiffsFromLocaldevice();
    }
}

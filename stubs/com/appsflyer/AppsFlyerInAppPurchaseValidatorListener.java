package com.appsflyer;

/**
 * Stand-in for the AppsFlyer SDK's listener of the same name (com.appsflyer:af-android-sdk is not
 * served here): the methods the game implements. The AppsFlyerLib stand-in only ever calls
 * onValidateInAppFailure.
 */
public interface AppsFlyerInAppPurchaseValidatorListener {

    void onValidateInApp();

    void onValidateInAppFailure(String error);
}

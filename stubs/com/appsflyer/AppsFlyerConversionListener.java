package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for the AppsFlyer SDK's listener of the same name (com.appsflyer:af-android-sdk is not
 * served here): the methods the game implements. The AppsFlyerLib stand-in never calls them.
 */
public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}

/*
 * Static helpers that forward analytics events and in-app purchase validation to the AppsFlyer
 * SDK, and that sort an install into a user segment from its attribution data. Events use the
 * application context, while purchase validation uses the current activity.
 * segmentUserByCampaignOrigin stops early on a non-first launch, then matches the lowercased
 * campaign name against the ROI and CPI markers. It logs the result to Firebase analytics and sets
 * a segment only when a marker matches.
 */
package com.michael.business_tycoon_money_rush.classes;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsflyerManager {
    public static final String APPS_FLYER_IS_FIRST_TIME_KEY = "is_first_launch";
    public static final String APPS_FLYER_CAMPAIGN_NAME_KEY = "campaign";


    //campaigns
    public static final String ROI_CAMPAIGN = "_roi_";
    public static final String CPI_CAMPAIGN = "_cpi_";


    public static void logEvent(String key ,HashMap<String,Object> values)
    {
        AppsFlyerLib.getInstance().logEvent(MyApplication.getAppContext(), key, values);
    }

    public static void validateAndLogInAppPurchase(String base64, String signature, String purchaseData, String price, String currency,HashMap<String,String> map)
    {
         AppsFlyerLib.getInstance().validateAndLogInAppPurchase(MyApplication.getCurrentActivity(),base64,signature,purchaseData,price,currency,map);
    }

    public static void segmentUserByCampaignOrigin(Map<String,Object> data)
    {
        // When the first-launch key is missing, processing goes on as if this were a first launch;
        // only an explicit false stops it.
        if(data.containsKey(AppsflyerManager.APPS_FLYER_IS_FIRST_TIME_KEY))
            if(!(Boolean)data.get(AppsflyerManager.APPS_FLYER_IS_FIRST_TIME_KEY))
                return;

        String campaign = (String)data.get(AppsflyerManager.APPS_FLYER_CAMPAIGN_NAME_KEY);
        // A missing campaign is still logged, with "null" as the name, but no segment is set.
        if(campaign == null)
        {
            FireBaseAnalyticsManager.getInstance().LogSegmentByCampaign("null","CAMPAIGN_NOT_PROVIDED",data);

            return;
        }
        // ROI is checked first, so a name holding both markers becomes ROI; for example
        // "Summer_ROI_US" lowercases to "summer_roi_us", which contains "_roi_".
        if(campaign.toLowerCase().contains(ROI_CAMPAIGN))
        {
            FireBaseAnalyticsManager.getInstance().LogSegmentByCampaign(campaign,"ROI",data);

            SegmantaionManager.getInstance().setUserSegement(SegmantaionManager.SEGEMENT_ROI);
        }
        else if(campaign.toLowerCase().contains(CPI_CAMPAIGN))
        {
            FireBaseAnalyticsManager.getInstance().LogSegmentByCampaign(campaign,"CPI",data);

            SegmantaionManager.getInstance().setUserSegement(SegmantaionManager.SEGEMENT_CPI);
        }
        else
        {
            FireBaseAnalyticsManager.getInstance().LogSegmentByCampaign(campaign,"NONE",data);

        }

    }
}

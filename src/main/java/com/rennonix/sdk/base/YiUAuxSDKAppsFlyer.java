/*
 * Connects the game to AppsFlyer attribution. onInit starts the library with a dev key and a
 * listener, and AppsFlyerRecord turns a "charge" action into a purchase event. The lifecycle
 * overrides do nothing, so after onInit only explicit record calls add events.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class YiUAuxSDKAppsFlyer extends YiUAuxSDKBase {

	@Override
	public void onInit(Activity activity,Context context,String strDevKey,String strAppKey,String strChannel) {
        // Each callback body is empty, so attribution and conversion data are received but
        // dropped.
        AppsFlyerConversionListener appsFlyerConversionListener = new AppsFlyerConversionListener() {
			@Override
			public void onAppOpenAttribution(Map<String, String> attributionData) {
			}

			@Override
			public void onAttributionFailure(String errorMessage) {
			}

			@Override
			public void onConversionDataFail(String errorMessage) {
			}

			@Override
			public void onConversionDataSuccess(Map<String, Object> conversionData) {
			}
		};
		
	    // init registers the key and listener with the application context before startTracking
	    // begins tracking on the Application; reportTrackSession then sends a session report
	    // through the given context.
	    AppsFlyerLib.getInstance().setDebugLog(true);
	    AppsFlyerLib.getInstance().init(strDevKey, appsFlyerConversionListener, activity.getApplicationContext());
	    AppsFlyerLib.getInstance().startTracking(activity.getApplication(), strDevKey);
		
	    AppsFlyerLib.getInstance().reportTrackSession(context);
	}
	
	
	/**
	 * Only strAct "charge" is recorded, and strLevel carries the amount: "4.99" becomes revenue
	 * 4.99 in USD, quantity 1, content id targetId. A non-numeric amount makes parseFloat throw,
	 * and a null strAct throws on equals.
	 */
	public static void AppsFlyerRecord(String strAct,String strLevel,String strCoin,String targetId){
		if(strAct.equals("charge")){
			float revenue = Float.parseFloat(strLevel);
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put(AFInAppEventParameterName.REVENUE, revenue);
		    params.put(AFInAppEventParameterName.CURRENCY, "USD");
		    params.put(AFInAppEventParameterName.QUANTITY, 1);
		    params.put(AFInAppEventParameterName.CONTENT_ID, targetId);
		    AppsFlyerLib.getInstance().trackEvent(m_Activity.getApplicationContext(), AFInAppEventType.PURCHASE, params);
		}
	}
	

	@Override
	public void onResume(Activity activity) {
	}
	
	@Override
	public void onPause(Activity activity) {
	}
	
	@Override
	public void onDestroy() {
	}



}

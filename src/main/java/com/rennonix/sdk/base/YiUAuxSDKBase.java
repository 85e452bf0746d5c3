package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;

/**
 * Base for one auxiliary SDK (analytics, attribution) that YiUSDKHelper.loadAuxSDK creates from the
 * AUX_SDK_* metadata. The activity and context are static, so the last defaultInit wins across all
 * instances.
 */
public abstract class YiUAuxSDKBase {

	/**
	 * Shared by every aux SDK, so each defaultInit overwrites what the others read.
	 */
	protected static Activity m_Activity = null;
	protected static Context  m_Context = null;

	/**
	 * Each stays "0" until defaultInit sets it.
	 */
	protected String   m_appId   = "0";
	protected String   m_appKey  = "0";
	protected String   m_channel = "0";

	/**
	 * Must run before onInit, since the static helpers of the subclasses read m_Activity.
	 */
	public void defaultInit(Activity _activity,Context _context,String appId,String strAppKey,String strChannel){
		// The context is stored next to the activity; they may be the same object, as AppActivity
		// passes itself for both.
		m_Activity = _activity;
		m_Context  = _context;
		m_appId    = appId;
		m_appKey   = strAppKey;
		m_channel  = strChannel;
	}

	public abstract void onInit(Activity activity,Context context,String strAppId,String strAppKey,String strChannel);

	public abstract void onResume(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onDestroy();

}

/*
 * Defines what a store or ad SDK wrapper must provide: banner, native, interstitial and video ads,
 * purchases, sharing and social login, exit handling and activity lifecycle hooks. defaultInit
 * stores the views, ids and callback in fields that start as null or "0". The callback interface
 * carries results back to the game.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Base for one store or ad SDK; the activity, context and callback are static, so the last
 * defaultInit wins across all instances.
 */
public abstract class YiUSDKBase {

	protected static Activity m_Activity = null;
	protected static Context  m_Context = null;
	protected static IYiUSDKCallback m_callback = null;
	/**
	 * Unlike the three static fields above, these view references belong to each instance.
	 */
	protected View m_bannerView = null;
	protected View m_mediumBannerView = null;
	protected View m_nativeView = null;
	
	/**
	 * "0" stays until defaultInit replaces it.
	 */
	protected String   m_appId   = "0";
	protected String   m_appKey  = "0";

	/**
	 * Values are stored as passed with no checks, so a null view or callback stays null.
	 */
	public void defaultInit(Activity _activity,Context _context,View bannerView,View mediumView,String appId,String strAppKey,IYiUSDKCallback callback){
		m_Activity     = _activity;
		m_Context      = _context;
		m_callback     = callback;
		m_bannerView   = bannerView;
		m_mediumBannerView = mediumView;
		// the native ad shares the medium banner view
		m_nativeView   = mediumView;
		m_appId        = appId;
		m_appKey       = strAppKey;
	}

	/**
	 * It has no parameters, so any setup data has to come from the fields that defaultInit sets.
	 */
	public abstract void onInit();

	public abstract void doShowBanner(boolean value);
	
	public abstract void doShowNativeAd(boolean value, float px, float py, float fscalex, float fscaley,int direction);
	
	public abstract boolean isMediumLoaded();
	
	public abstract void doShowInterstitialAd(int value);

	public abstract boolean isInterAdsReady();
	
	public abstract void doShowVideo(int value);
	
	
	public abstract void doPay(String strItemId,int iItemNum);
	
	public abstract void jumpToWebPage(String strWebPagePath);
	
	public abstract void doShareGameLink(String strContex);
	
	public abstract void doInviteFriends();
	
	public abstract void doFacebookLogin(boolean bForceLogin);
	
	public abstract boolean isFacebookLogin();
	
	public abstract boolean onBackPressed();
	
	public abstract boolean canShowExit();
	public abstract boolean onShowExit();

	public abstract void onDoInitQuery();
	public abstract void DoDebugClearAllItems();
	
	public abstract boolean isMusicEnabled();

	public abstract void onStart();
	
	public abstract void onRestart();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void onStop();

	public abstract void onDestroy();
	
	public abstract void doRegNotify(String strKey,String strValue);
	public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);
	
	public abstract String getIapSDKName();

}

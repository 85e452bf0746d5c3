/*
 * Bridges a Cocos2d-x JavaScript game to native Android ad, billing, social and analytics SDKs,
 * and reports device state back to the game. Init stores the activity and context, reads the
 * version and device id, builds the shared IYiUSDKCallback, and creates the main SDK from a class
 * named in manifest meta-data. Script calls the static SDK_ methods, which store a callback id in
 * a static field and run the request on the UI thread. Results return through the callback, which
 * posts a window._BASE.CallbackEntry(id, ...) call to the GL thread. All state is static, so Init
 * must run before most methods.
 */
package com.rennonix.sdk.base;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BroadcastReceiver only for onReceive; every other member is static, so all instances
 * share one set of state.
 */
public class YiUSDKHelper extends BroadcastReceiver {
    /**
     * Returned by getOperatorByMnc; NONE covers no ready SIM, an unparseable code and any code not
     * listed in its switch.
     */
    public enum CARRIOR_TYPE {
        NONE,
        CHINA_MOBILE,
        CHINA_UNION,
        CHINA_TELECOM,
    }

    /**
     * Only onSetInitOk changes it, setting it to true; nothing shown sets it back to false. It
     * gates the SDK_Set*Callback methods and onActivityResult.
     */
    private static boolean m_bInitOk = false;

    /**
     * Fallback that loadGameInfo keeps when ANDROID_ID is empty or the package lookup fails first.
     */
    private static String m_deviceId = "0000000000";

    /**
     * Fallback that loadGameInfo overwrites with the installed versionCode.
     */
    private static int m_iGameVersion = 10000;

    /**
     * Every result dispatcher casts this to Cocos2dxActivity to reach runOnGLThread, so Init must
     * receive that activity as its ctx.
     */
    private static Context m_Context = null;

    private static Activity m_Activity = null;

    /**
     * Filled by loadAuxSDK in m_AuxSDKNames order; the lifecycle methods walk it by index.
     */
    private static Vector<YiUAuxSDKBase> m_AuxSdks = new Vector<YiUAuxSDKBase>();

    /**
     * Item ids registered from script; as a set it keeps one copy of each id.
     */
    private static Set<String> m_PermanentItemSet = new HashSet<String>();

    /**
     * Main SDK created by reflection in loadSDKCfg; it stays null before that and when the class
     * cannot be loaded, so most callers check for null or catch the failure.
     */
    private static YiUSDKBase m_BdSDK;

    /**
     * One callback object shared by the main SDK and OnNetStateChanged; null until InitCallback
     * runs.
     */
    private static IYiUSDKCallback m_bdSDKCallback = null;

    /**
     * Each name forms the meta-data keys AUX_SDK_ID/KEY/CHANNEL.<name> and the class name read in
     * loadAuxSDK.
     */
    private static String[] m_AuxSDKNames = {"Umeng", "AppsFlyer"};

    private static AudioDetector m_audioDetector = null;
    private static ContentObserver mBrightnessObserver = null;

    private static String m_sBillingIndex = "";

    /**
     * Busy flag: SDK_DoInitQuery and SDK_ShowExit ignore new requests while it is true. The exit,
     * recovery and permanent-item results clear it, and so does a failed dispatch.
     */
    private static boolean m_bHasCallback = false;
    /**
     * Pending id for the request that holds m_bHasCallback.
     */
    private static int m_callbackFuncId = 0;
    /**
     * Callback ids are ints passed in from script; 0 means nothing registered, and most
     * dispatchers drop results when their id is 0.
     */
    private static int m_initCallbackFuncId = 0;
    private static int m_payCallbackFuncId = 0;
    private static int m_showVideoCallbackFuncId = 0;
    private static int m_showInterstitialCallbackFuncId = 0;
    private static int m_showNativeAdsCallbackFuncId = 0;
    private static int m_payRecoveryCallbackFuncId = 0;
    private static int m_netStateChangedCallbackFuncId = 0;
    private static int m_chargerStatesChangedFuncId = 0;
    private static int m_sdkInitCallbackFuncId = 0;
    private static ConnectivityManager mConnManager = null;
    private static int m_VolumeChangedCallbackFuncId = 0;
    private static int m_AudioNoiseChangedCallbackFuncId = 0;
    private static int m_BrightnessChangedCallbackFuncId = 0;
    private static int m_ItemsPriceCallbackFuncId = 0;
    /**
     * Starts true; onPermissionsGranted(false) sets it to false so that a later Init loads the aux
     * SDKs itself.
     */
    private static boolean m_bGrantedCallback = true;
    private static int m_facebookResultCallbackFuncId = 0;
    /**
     * Obtained in Init; SDK_UMengRecord uses it only for the charge event.
     */
    private static FirebaseAnalytics mFirebaseAnalytics = null;

    /**
     * Order matters: the version and device id are read first, then the callback is built, then
     * the init flag is set before the main SDK is created. As a result, the helper counts as
     * initialised even when loadSDKCfg fails.
     */
    public static void Init(Activity activity, Context ctx, View bannerView, View mediumView) {
        m_Context = ctx;
        m_Activity = activity;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(m_Activity);
        mConnManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        loadGameInfo(ctx);
       // The callback must exist before loadSDKCfg passes m_bdSDKCallback to the main SDK's
       // defaultInit; with the order swapped, the SDK would receive null.
       InitCallback();
        onSetInitOk();

        loadSDKCfg(activity, ctx, bannerView, mediumView);

        // Aux SDKs load here only when a denial was reported before Init. Otherwise they wait for
        // onPermissionsGranted(true), and a denial reported after Init loads nothing.
        if (!m_bGrantedCallback){
            loadAuxSDK(m_Activity, m_Context);
        }
    }

    /**
     * Each callback method turns its result into a JavaScript call string and posts it to the GL
     * thread, where the script engine runs. Ids are copied into finals before any field is reset,
     * so the queued Runnable still has the right id when it runs.
     */
    public static void InitCallback(){
        m_bdSDKCallback = new IYiUSDKCallback() {
            public void onInitResult(int code) {
               // No script listener is registered, so the result is dropped.
               if (m_sdkInitCallbackFuncId == 0){
                   return;
               }

                // The code goes out as a bare number: code 1 with id 7 evaluates
                // window._BASE.CallbackEntry(7,1).
                final  String  result = code + "";
                final  int iCallbackID = m_sdkInitCallbackFuncId;
                ((Cocos2dxActivity) m_Context).runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + "," + result + ")");
                    }
                });
            }

            public void onPayResult(int code, final String payData) {
                // Example: code 0 and payData "abc" with id 3 evaluate CallbackEntry(3,'0,abc'), a
                // single quoted string.
                final String sResult = code + "," + payData;
                final int iCallbackID = m_payCallbackFuncId;
                ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ",'" + sResult + "')");
                    }
                });
                // Reset after posting, because the Runnable holds its own copy; each SDK_DoPay
                // registration therefore gets one result.
                m_payCallbackFuncId = 0;
                m_callbackFuncId = 0;
            }

            public void onPayFailed() {
                ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
                    // This field initializer runs when the Runnable object is built, before run(),
                    // so it reads the id at posting time. onPayFailed leaves the pay id
                    // registered.
                    final int iCallbackID = m_payCallbackFuncId;

                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ",-1)");
                    }
                });
            }

            public void onGetPermanentItemResult(String itemId, int isPurchased, final String sExtra){
                // The purchase flag comes first and then the id: isPurchased 1 and item "x" give
                // '1,x', sent to the recovery callback id along with sExtra.
                final String sResult = isPurchased + "," + itemId;
                final int iCallbackID = m_payRecoveryCallbackFuncId;
                ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ",'" + sResult + "','" + sExtra + "')");
                    }
                });
                // Clearing the busy flag lets the next SDK_DoInitQuery or SDK_ShowExit through.
                m_bHasCallback = false;
                m_callbackFuncId = 0;
            }

            public void onPayRecoveryResult(final int code, final String itemdata) {
                final String sResult = code + "," + itemdata;
                final int iCallbackID = m_payRecoveryCallbackFuncId;
                ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ",'" + sResult + "')");
                    }
                });
                // Releases the busy flag, as in onGetPermanentItemResult.
                m_bHasCallback = false;
                m_callbackFuncId = 0;
            }

            public void onExitGameResult(final int code) {
                ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
                    final int iCallbackID = m_callbackFuncId;

                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ",)");
                    }
                });
                // Releases the busy flag that SDK_ShowExit set.
                m_bHasCallback = false;
                m_callbackFuncId = 0;
            }

            public void onViewVideoResult(final int resultCode) {

                // Results that arrive while no SDK_ShowVideo request is pending are dropped.
                if (m_showVideoCallbackFuncId == 0){
                    return;
                }
                ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
                    // Captured when the Runnable is built, before the reset below, so the posted
                    // call keeps the id.
                    final int iCallbackID = m_showVideoCallbackFuncId;

                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + "," + resultCode + ")");
                    }
                });
                // Each SDK_ShowVideo gets one result; later results are dropped by the check
                // above.
                m_showVideoCallbackFuncId = 0;
            }

            public void onViewInterstitialsAdsResult(final int code) {
                if (m_showInterstitialCallbackFuncId == 0){
                    return;
                }
                // The code is wrapped in double quotes: code 2 evaluates CallbackEntry(id,"2").
                final String sResult = "" + code;
                ((Cocos2dxActivity) m_Context).runOnGLThread(new Runnable() {
                    final int iCallbackID = m_showInterstitialCallbackFuncId ;

                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ",\"" + sResult + "\")");
                    }
                });
                // Only code 0 ends the registration. Any other code keeps the id, so later events
                // for the same ad still reach script.
                if (code == 0) {
                    m_showInterstitialCallbackFuncId = 0;
                }
            }

            public void onViewNativeAdsResult(final int code ){
                if (m_showNativeAdsCallbackFuncId == 0){
                    return;
                }
                final String sResult = "" + code;
                ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
                    final int iCallbackID = m_showNativeAdsCallbackFuncId;

                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + "," + sResult + ")");
                    }
                });
                // One result per SDK_ShowNativeAd; the next call must register again.
                m_showNativeAdsCallbackFuncId = 0;
            }

            public void  onFacebookResult(final String result, final int code) {

                if (m_facebookResultCallbackFuncId == 0){
                    return;
                }
                // Example: result "ok" with code 1 sends "ok,1". The id is not reset, so every
                // later result goes to the same callback until a new one is registered.
                final String sResult = result + "," + code;
                ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
                    final int iCallbackID = m_facebookResultCallbackFuncId;

                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ",\"" + sResult + "\")");
                    }
                });
            }

            // The id is not reset, so one registration receives the price of every product the SDK
            // reports.
            public void onGetStoreItemResult(final String sProductId, final String sPrice) {
                if (m_ItemsPriceCallbackFuncId == 0){
                    return;
                }

                ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
                    final int iCallbackID = m_ItemsPriceCallbackFuncId;
                    public void run() {
                        // Product id and price go as two separate double-quoted arguments.
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ",\"" + sProductId + "\",\"" + sPrice + "\")");
                    }
                });
            }

            public void onNetStateChanged(boolean connected)
            {
                if (m_netStateChangedCallbackFuncId == 0)
                    return;

                final int iCallbackID = m_netStateChangedCallbackFuncId;
                // Sent as the quoted string 'true' or 'false', not as a script boolean.
                final String sResult = connected?"true":"false";
                ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ",'" + sResult + "')");
                    }
                });
            }
        };
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must be called from a
     * looper thread. onDestroy unregisters the observer.
     */
    public static void InitBrightnessObserver(){

        mBrightnessObserver = new ContentObserver(new Handler()){
            @Override
            public void onChange(boolean selfChange) {
                ContentResolver resolver = m_Activity.getContentResolver();

                double brightness_value;
                try {
                    int rawBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
                    // Scales the 0-255 setting to a percentage and truncates it: raw 128 gives
                    // 128/255*100 = 50.19, then 50, stored as 50.0.
                    brightness_value = (int) ((double) rawBrightness / 255 * 100);
                } catch (Exception e) {

                    // If the setting cannot be read, this change is skipped and no script
                    // notification is sent.
                    e.printStackTrace();
                    return;
                }

                try {
                    OnBrightnessChanged(brightness_value);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // Passing true also delivers changes for URIs below the brightness setting.
        m_Context.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                true, mBrightnessObserver);


    }

    /**
     * Only sets the flag; SDK_Init and Init both call it.
     */
    public static void onSetInitOk() {
        m_bInitOk = true;
    }

    public static boolean isInitOk() {
        return m_bInitOk;
    }

    /**
     * Reports 1 through the init callback when initialised, otherwise 0. Requires InitCallback to
     * have run. Called from SDK_Init right after the flag is set, it always reports 1 there.
     */
    public static boolean onInitSDK() {
        if(m_bInitOk) {
            m_bdSDKCallback.onInitResult(1);
        } else {
            m_bdSDKCallback.onInitResult(0);
        }
         return m_bInitOk;
    }

    /**
     * The null check lets network broadcasts arrive before Init without failing.
     */
    public static void OnNetStateChanged(boolean connected){

        IYiUSDKCallback callback = m_bdSDKCallback;
        if(callback != null) {
            callback.onNetStateChanged(connected);
        }
    }

    /**
     * Returns false when the helper is not initialised or there is no main SDK, so the caller
     * handles the result itself.
     */
    public static boolean onActivityResult(int requestCode, int responseCode, Intent data) {
        if(m_bInitOk && m_BdSDK != null) {
            return m_BdSDK.onActivityResult(requestCode, responseCode, data);
        }
        return false;
    }

    /**
     * Aux SDKs are paused first, then the main SDK; onResume uses the same order.
     */
    public static void onPause(){
        if(m_AuxSdks != null) {
            for(int i = 0; i < m_AuxSdks.size(); i ++)   {
                YiUAuxSDKBase auxSDK = m_AuxSdks.elementAt(i);
                if(auxSDK != null) {
                    auxSDK.onPause(m_Activity);
                }
            }
        }
        if(m_BdSDK != null) {
            m_BdSDK.onPause();
        }
    }

    /**
     * A grant loads the aux SDKs immediately; a denial only sets a flag that Init reads.
     */
    public static void onPermissionsGranted(boolean granted){
        if (granted){
            loadAuxSDK(m_Activity, m_Context);
        }else {
            m_bGrantedCallback = false;
        }
    }


    public static void onResume(){
        if(m_AuxSdks != null  ) {
            for(int i = 0; i < m_AuxSdks.size(); i ++) {
                YiUAuxSDKBase auxSDK = m_AuxSdks.elementAt(i);
                if(auxSDK != null) {
                    auxSDK.onResume(m_Activity);
                }
            }
        }
        if(m_BdSDK != null) {
            m_BdSDK.onResume();
        }
    }

    /**
     * Only the main SDK receives stop; aux SDKs get no onStop or onRestart.
     */
    public static void onStop(){
        if(m_BdSDK != null) {
            m_BdSDK.onStop();
        }
    }

    public static boolean onBackPressed() {
        if(m_BdSDK != null) {
            return m_BdSDK.onBackPressed();
        }
        return false;
    }

    /**
     * Tears down the aux SDKs, then the main SDK, then the brightness observer. The observer
     * exists only if InitBrightnessObserver ran.
     */
    public static void onDestroy() {

        if(m_AuxSdks != null) {
            for(int i = 0; i < m_AuxSdks.size(); i ++) {
                YiUAuxSDKBase base = m_AuxSdks.elementAt(i);
                if(base != null) {
                    base.onDestroy();
                }
            }
        }
        if(m_BdSDK != null) {
            m_BdSDK.onDestroy();
        }
        if(mBrightnessObserver != null) {
            m_Context.getContentResolver().unregisterContentObserver(mBrightnessObserver);
        }
    }

    public static void onRestart() {

        if(m_BdSDK != null) {
            m_BdSDK.onRestart();
        }
    }

    /**
     * Reads the SDKImplName meta-data class name, creates it through its no-argument constructor,
     * then calls defaultInit and onInit. Returns true only if every step succeeds. A missing key
     * or class returns false and leaves m_BdSDK null. A failure inside defaultInit or onInit
     * leaves m_BdSDK set but still returns false.
     */
    public static boolean loadSDKCfg(Activity activity, Context ctx, View bannerView, View mediumView) {
        boolean bOK = false;
        try {
            // Without GET_META_DATA, ai.metaData is null.
            ActivityInfo ai = m_Activity.getPackageManager().getActivityInfo(m_Activity.getComponentName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;

            String cfgName = bundle.getString("SDKImplName");
            // Both values pass through getAndroidValueString, which trims one character from each
            // end.
            String appId = getAndroidValueString(bundle, "SDK_APP_ID.NORMAL");
            String appKey = getAndroidValueString(bundle, "SDK_APP_KEY.NORMAL");

            Class cls = Class.forName(cfgName);
            if(cls != null) {
                m_BdSDK = (YiUSDKBase) cls.newInstance();
                m_BdSDK.defaultInit(activity, ctx, bannerView, mediumView, appId, appKey, m_bdSDKCallback);
                m_BdSDK.onInit();
                bOK = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return bOK;
    }

    public static void loadAuxSDK(Activity activity, Context ctx) {
             // Each aux SDK is loaded only if AUX_SDK_ID.<name> exists and is non-empty, and its
             // class must be com.rennonix.sdk.base.YiUAuxSDK<name>. A failure is logged and the loop
             // moves on to the next name.
             for(int i = 0; i < m_AuxSDKNames.length; i ++)
                 try {
                           String auxSDKName = m_AuxSDKNames[i];
                            if(auxSDKName != null) {
                                    // The meta-data is read again for each name; a failed lookup
                                    // skips only this name.
                                    ActivityInfo ai = m_Activity.getPackageManager().getActivityInfo(m_Activity.getComponentName(), PackageManager.GET_META_DATA);

                                    Bundle bundle = ai.metaData;

                                 if(bundle.containsKey("AUX_SDK_ID." + auxSDKName)) {
                                         String appId = bundle.getString("AUX_SDK_ID." + auxSDKName);
                                         if(appId != null && !appId.equals("")) {
                                                 String appKey = bundle.getString("AUX_SDK_KEY." + auxSDKName);
                                                 String appChannel = bundle.getString("AUX_SDK_CHANNEL." + auxSDKName);
                                                 Class cls = Class.forName("com.rennonix.sdk.base.YiUAuxSDK" + auxSDKName);
                                                 if(cls != null) {
                                                     YiUAuxSDKBase auxSDK = (YiUAuxSDKBase) cls.newInstance();
                                                     if(auxSDK != null) {
                                                             // defaultInit runs before onInit. The SDK joins
                                                             // m_AuxSdks only if both return normally, so an SDK
                                                             // that throws gets no lifecycle calls.
                                                             auxSDK.defaultInit(activity, ctx, appId, appKey, appChannel);
                                                             auxSDK.onInit(activity, ctx, appId, appKey, appChannel);
                                                             m_AuxSdks.add(auxSDK);
                                                         }
                                                 }
                                             }
                                     }
                             }
                     } catch(Exception e) {
                             e.printStackTrace();
                         }

    }

    //获取默认游戏版本号
    public static  int  getGameVersion(){

        return m_iGameVersion;
    }

    //获取默认设备ID
    public  static String getDeviceId(){

        return  m_deviceId;
    }

    /**
     * Drops the first and last character: "x123y" becomes "123". A missing key gives "". A value
     * shorter than two characters makes substring throw, which reaches the caller.
     */
    public static String getAndroidValueString(Bundle bundle, String sName) {
        String sValue = bundle.getString(sName);
        return sValue == null?"":sValue.substring(1, sValue.length() - 1);
    }

    public static Context getContext() {
        return m_Context;
    }

    private static boolean getSimState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no ready SIM, the operator is reported as empty.
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Returns the SIM operator string, or "" when the SIM is not ready or the operator is null.
     */
    public static String getOperator(Context context) {
        if(getSimState(context)) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator_code = telephonyManager.getSimOperator();
            return operator_code != null?operator_code:"";
        } else {
            return "";
        }
    }

    public static CARRIOR_TYPE getOperatorCode() {
        return getOperatorByMnc(getOperator(getContext()));

    }

    /**
     * Parses the string and maps it through the switch: "46001" gives CHINA_UNION. "abc" fails to
     * parse, leaves code 0 and gives NONE, as does any unlisted number.
     */
    public static CARRIOR_TYPE getOperatorByMnc(String mnc) {
        if(TextUtils.isEmpty(mnc)) {
            return CARRIOR_TYPE.NONE;
        }
        int code = 0;
        try {
            code = Integer.parseInt(mnc);
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }

        CARRIOR_TYPE carriorType = CARRIOR_TYPE.NONE;
        switch(code) {
            case 46000:
            case 46002:
            case 46007:
                carriorType = CARRIOR_TYPE.CHINA_MOBILE;
                break;
            case 46001:
            case 46006:
                carriorType = CARRIOR_TYPE.CHINA_UNION;
                break;
            case 46003:
            case 46005:
            case 46011:
                carriorType = CARRIOR_TYPE.CHINA_TELECOM;
                break;
            case 46020:
                carriorType = CARRIOR_TYPE.CHINA_MOBILE;
                break;
        }

        return carriorType;
    }

    /**
     * The four On*Changed methods share one pattern: return without a context or a registered id,
     * otherwise format and post. Here true or false goes out unquoted, so script receives a
     * boolean.
     */
    public static void OnPowerChargerStatesChanged(boolean isCharger)
    {
        if (m_Context == null)
            return;

        if (m_chargerStatesChangedFuncId == 0)
            return;

        final String sResult = "" + isCharger;
        final int iCallbackID = m_chargerStatesChangedFuncId;
        ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ","
                        + sResult + ")");
            }
        });
    }

    public static void OnVolumeStateChanged(int iVolume, int nMaxVolume)
    {
        if (m_Context == null)
            return;

        if (m_VolumeChangedCallbackFuncId == 0)
            return;

        // Volume 7 of 15 evaluates CallbackEntry(id,7,15), two numeric arguments.
        final String sResult = "" + iVolume + "," + nMaxVolume;
        final int iCallbackID = m_VolumeChangedCallbackFuncId;
        ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ","
                        + sResult + ")");
            }
        });
    }

    public static void OnAudioNoiseDPChanged(double nDPValue)
    {
        if (m_Context == null)
            return;

        if (m_AudioNoiseChangedCallbackFuncId == 0)
            return;

        // Uses Java's double formatting, so script receives values such as 42.5.
        final String sResult = "" + nDPValue;
        final int iCallbackID = m_AudioNoiseChangedCallbackFuncId;
        ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ","
                        + sResult + ")");
            }
        });
    }

    public static void OnBrightnessChanged(final double brightnessValue)
    {
        if (m_Context == null)
            return;

        if (m_BrightnessChangedCallbackFuncId == 0)
            return;

        // Values from the observer and SDK_GetBrightness are whole numbers, so this sends, for
        // example, 50.0.
        final String sResult = "" + brightnessValue;
        final int iCallbackID = m_BrightnessChangedCallbackFuncId;
        ((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window._BASE.CallbackEntry(" + iCallbackID + ","
                        + sResult + ")");
            }
        });
    }

    /**
     * Returns false when no main SDK was loaded.
     */
    public static boolean SDK_CanShowExit() {
       if(m_BdSDK != null){

           return  m_BdSDK.canShowExit();
        }

       return  false;
    }

    //通知初始化完成
    public static boolean SDK_Init(int funcId){
        // Replaces any earlier init id, sets the flag, and reports through onInitSDK; it always
        // returns true.
        m_sdkInitCallbackFuncId = funcId;
        onSetInitOk();
        onInitSDK();
        return true;
    }

    /**
     * Only whether the lookup succeeds matters; NameNotFoundException means the package is not
     * installed.
     */
    public static boolean SDK_IsApkExists(String pkgName) {
        PackageManager packageManager = m_Activity.getPackageManager();

        boolean bExists = true ;

        try
        {
            packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            bExists = false ;
        }

        return  bExists;
    }

    /**
     * Runs one request at a time: the id is stored and the busy flag set before the query goes to
     * the UI thread. A call made while busy is ignored with no result. A thrown exception releases
     * the flag; otherwise it stays set until a result clears it.
     */
    public static  void  SDK_DoInitQuery(final int funcId) {

        final AppActivity appActivity = (AppActivity)Cocos2dxActivity.getContext();
        if (appActivity != null &&!m_bHasCallback && m_Activity != null) {
            m_callbackFuncId = funcId;
            m_bHasCallback = true;
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        m_BdSDK.onDoInitQuery();
                    } catch (Exception e) {
                        m_bHasCallback = false;
                        m_callbackFuncId = 0;
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * nTime is in milliseconds; nothing happens if there is no vibrator service.
     */
    public static void SDK_DoVibrate(int nTime){

        Vibrator vibrator  = (Vibrator)m_Context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(nTime);
        }

    }

    /**
     * Runs on the UI thread; failures are only logged.
     */
    public static final void SDK_JumpToWebPage(final String sUrl) {
        if (m_Activity == null || m_BdSDK == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.jumpToWebPage(sUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static final void SDK_DoShareGameLink(final String urlStr) {
        if (m_Activity == null || m_BdSDK == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doShareGameLink(urlStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the pay id and code, then posts doPay with the same code and id. Requires the current
     * Cocos2dx context to be an AppActivity.
     */
    public static void  SDK_DoPay(final  String payCode, final int fid) {
        final AppActivity appActivity = (AppActivity)Cocos2dxActivity.getContext();
        if (appActivity != null && m_Context != null) {
            m_payCallbackFuncId = fid;
            m_sBillingIndex = payCode;
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        m_BdSDK.doPay(payCode, fid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void SDK_ShowVideo(final int fid) {

        if (m_Activity == null) {
            return;
        }

        // The id is stored before posting, so a result that arrives quickly still finds it.
        m_showVideoCallbackFuncId = fid;

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doShowVideo(fid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * No id is stored; showing or hiding the banner produces no script callback here.
     */
    public static void  SDK_ShowBanner(final boolean bIsShow) {

        if (m_Activity == null) {
            return;
        }
        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doShowBanner(bIsShow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static void  SDK_ShowInterstitialAd(final int fid) {

        if (m_Activity == null) {
            return;
        }

        // The id stays registered across non-zero interstitial results; see
        // onViewInterstitialsAdsResult.
        m_showInterstitialCallbackFuncId = fid;

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doShowInterstitialAd(fid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static void SDK_ShowNativeAd(boolean show, final float nX, final float nY, final float nWidth,
                                                     final float nHeight, final int fid) {

        if (m_Activity == null) {
            return;
        }

        boolean bIsConnect = isNetworkConnected();
        // Showing is forced off when offline: show=true with no network passes false to the SDK.
        final boolean bShowNative = bIsConnect?show:false;
        m_showNativeAdsCallbackFuncId = fid;
        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doShowNativeAd(bShowNative, nX, nY, nWidth, nHeight, fid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static boolean SDK_IsMediumLoaded(){
        if (m_Activity != null && m_BdSDK != null)
        {
            return m_BdSDK.isMediumLoaded();
        }
        return  false;
    }

    /**
     * Returns true only when the exit UI was posted. False covers no context, a busy flag, or an
     * SDK that cannot show exit.
     */
    public static boolean SDK_ShowExit(int callbackFuncId){
       if (m_Context == null){
           return false;
       }

       final AppActivity appActivity = (AppActivity)Cocos2dxActivity.getContext();
       if (appActivity != null &&!m_bHasCallback) {

            m_callbackFuncId = callbackFuncId;
            m_bHasCallback = true;
            // The lock is set before this check and released again when no exit can be shown.
            boolean isShowExitGame = SDK_CanShowExit();
            if (isShowExitGame){
               m_Activity.runOnUiThread(new Runnable() {
                   public void run() {
                       try {
                             m_BdSDK.onShowExit();
                       } catch (Exception e) {
                           m_bHasCallback = false;
                           m_callbackFuncId = 0;
                           e.printStackTrace();
                       }
                   }
               });
               return  true;
            }
            // Releases the lock taken above because no exit will be shown, so no result will clear
            // it.
            m_bHasCallback = false;
            m_callbackFuncId = 0;
            return false;

        }

        return false;
    }

    /**
     * Returns only when the context is null; m_Activity is still needed to post the toast.
     */
    public static void SDK_ShowToastText(final String sText){

        if (m_Context == null) {
            return;
        }
        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(m_Context, sText, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 检查权限
     *
     * @param bShowTip 是否弹窗提示
     * @return true：权限已全部通过；false：权限有部分拒绝
     */
    public static final boolean SDK_CheckPermissionGranted(final boolean bShowTip) {
        // Returns the state at call time. The permission dialog is asynchronous and answers to the
        // activity under AppActivity.REQUEST_RECORD_AUDIO, so a first call returns false even if
        // the user then grants.
        boolean isPass = false;

        final String per_recoder = Manifest.permission.RECORD_AUDIO;
        isPass = selfPermissionGranted(per_recoder);

        if (!isPass) {

            if(bShowTip){
                m_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ActivityCompat.requestPermissions(m_Activity, new String[]{per_recoder},
                                AppActivity.REQUEST_RECORD_AUDIO);
                    }
                });
            }

        }

        return isPass;
    }

    /**
     * 获取当前游戏版本
     *
     * @return 游戏版本号，如10030
     */
    public static final int SDK_GetGameVersion() {
        return getGameVersion();
    }

    /**
     * 获取设备Id
     *
     * @return 设备id
     */
    public static final String SDK_GetDeviceId() {
        return getDeviceId();
    }

    /**
     * 检查充电状态
     *
     * @return true：正在充电；false：不是充电状态
     */
    public static final boolean SDK_GetPowerChargerState() {

        if(null == m_Context)
            return false;

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver this returns the current sticky battery intent without registering
        // anything.
        Intent batteryStatus = m_Context.registerReceiver(null, ifilter);

        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging, along with actively charging.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        return isCharging;
    }

    /**
     * 获取当前音量大小
     *
     * @return 当前音量,最大音量 如 7,15
     */
    public static final String SDK_GetVolumeState() {

        String sData = "";

        // Reads the music stream; returns "" if no AudioManager is available.
        AudioManager audioManager = (AudioManager) m_Context.getSystemService(Context.AUDIO_SERVICE);

        if (null != audioManager) {

            int nCurrVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int nMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            sData = nCurrVolume + "," + nMaxVolume;
        }


        return sData;
    }

    /**
     * 获取当前屏幕亮度
     *
     * @return 亮度值
     */
    public static final int SDK_GetBrightness() {
        // Uses the same calculation as the brightness observer and also pushes the value to the
        // brightness callback, so each read sends a script event. Returns 0 when the setting
        // cannot be read.
        ContentResolver resolver = m_Activity.getContentResolver();

        double brightness_value;
        try {
            int rawBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
            brightness_value = (int) ((double) rawBrightness / 255 * 100);
        } catch (Exception e) {

            e.printStackTrace();
            return 0;
        }

        try {
            OnBrightnessChanged(brightness_value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) brightness_value;
    }

    public static boolean selfPermissionGranted(String permission) {


        // Before Android M, permissions are granted at install time, so they count as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        boolean result = true;
        int targetSdkVersion = m_Activity.getApplicationInfo().targetSdkVersion;

        // Apps targeting M or later use the context check; older targets go through
        // PermissionChecker.
        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            result = (m_Activity.getApplicationContext().checkSelfPermission(permission) ==
                    PackageManager.PERMISSION_GRANTED);
        } else {
            result = PermissionChecker.checkSelfPermission(m_Activity.getApplicationContext(), permission) ==
                    PermissionChecker.PERMISSION_GRANTED;
        }

        return result;
    }

    /**
     * 获取语言
     *
     * @return 语言 zh 英文 en 法语 fr
     */
    public static final String SDK_GetLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * 获取国家
     *
     * @return 国家 CN 中国 US 美国
     */
    public static final String SDK_GetCountry() {
        Locale locale = Locale.getDefault();
        return locale.getCountry();
    }

    /**
     * Each SDK_Set*Callback method stores the id only once the helper is initialised. Otherwise it
     * returns false and the previous id stays. Passing 0 unregisters, since the dispatchers skip
     * id 0.
     */
    public static boolean SDK_SetPayRecoveryCallback(int payRecoveryFuncId)
    {
        if (isInitOk())
        {
            m_payRecoveryCallbackFuncId = payRecoveryFuncId;
            return true;
        }
        return false;
    }

    public static boolean SDK_SetChargerStatesChangedCallback(int chargerStatesChangedFuncId){

        if (isInitOk()) {

            m_chargerStatesChangedFuncId = chargerStatesChangedFuncId;
            return true;
        }

        return false;
    }

    public static boolean SDK_SetVolumeChangedCallback(int VolumeChangedCallbackFuncId){
        if (isInitOk()) {

            m_VolumeChangedCallbackFuncId = VolumeChangedCallbackFuncId;
            return true;
        }

        return false;
    }

    public static boolean SDK_SetAudioNoiseDPChangedCallback(int AudioNoiseChangedCallbackFuncId){
        if (isInitOk()) {

            m_AudioNoiseChangedCallbackFuncId = AudioNoiseChangedCallbackFuncId;
            return true;
        }

        return false;
    }

    public static boolean SDK_SetBrightnessChangedCallback(int BrightnessChangedCallbackFuncId){
        if (isInitOk()) {

            m_BrightnessChangedCallbackFuncId = BrightnessChangedCallbackFuncId;

            return true;
        }

        return false;
    }

    public static boolean SDK_SetStoreItemPriceCallback(int itemsPriceFuncId) {
        if (isInitOk())
        {
            m_ItemsPriceCallbackFuncId = itemsPriceFuncId;
            return true;
        }
        return false;
    }


    /**
     * The contains check is redundant for a set, so duplicates are ignored either way.
     */
    public static void SDK_AddPermanentItemId(String itemId) {
        if (m_PermanentItemSet.contains(itemId) == false) {
            m_PermanentItemSet.add(itemId);
        }
    }

    /**
     * Returns the field itself, so a caller's changes alter what isPermanentItem sees.
     */
    public static Set<String> GetPermanentItemSet(){
        return m_PermanentItemSet;
    }

    public static void SDK_DoDebugClearAllItems() {
        if (m_Activity == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.DoDebugClearAllItems();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static boolean isPermanentItem(String itemId) {
        if(m_PermanentItemSet.contains(itemId)){
            return true;
        }
        return false;
    }

    /**
     * Matches exactly one hard-coded product id.
     */
    public static boolean isSubscribeItems(String itemId) {
        if(itemId.equals("brain.prod.006")){
            return true;
        }
        return false;
    }

    /**
     * True only when the active network is Wi-Fi, mobile, or ethernet (the last only if the field
     * exists). Other active types, or no active network, give false.
     */
    public static boolean isNetworkConnected() {

        if (m_Context == null) {
            return false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) m_Activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
            List<Integer> validTypes = new ArrayList<Integer>();
            validTypes.add(ConnectivityManager.TYPE_WIFI);
            validTypes.add(ConnectivityManager.TYPE_MOBILE);

            // TYPE_ETHERNET is read by reflection; skipped when the field is absent
            try {
                Field type = ConnectivityManager.class.getDeclaredField("TYPE_ETHERNET");
                validTypes.add(type.getInt(null));
            } catch (NoSuchFieldException e) {

            } catch (IllegalAccessException e) {
                // An IllegalAccessException is rethrown unchecked instead of being skipped.
                throw new RuntimeException(e);
            }

            if (activeNetInfo != null && validTypes.contains(activeNetInfo.getType()))
                return true;
        }

        return false;
    }

    /**
     * Needs both an activity and the init flag before storing the id.
     */
    public static boolean SDK_SetNetStateChangedCallback(int netStateCallbackFuncId)
    {
        if (m_Activity == null)
            return false;

        if (isInitOk())
        {
            m_netStateChangedCallbackFuncId = netStateCallbackFuncId;
            return true;
        }
        return false;
    }

    /**
     * Calls the SDK on the calling thread, unlike the posted SDK_ methods.
     */
    public static void SDK_DoFacebookLogin(boolean bIsLogin){
        if (m_BdSDK == null)
        {
            return;
        }
        m_BdSDK.doFacebookLogin(bIsLogin);
    }

    public static boolean SDK_IsFacebookLogin(){
        if (m_BdSDK == null)
        {
            return false;
        }
        return m_BdSDK.isFacebookLogin();
    }

    public static void SDK_DoFacebookInviteFriends(){

        if (m_Activity == null || m_BdSDK == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doInviteFriends();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same rules as SDK_SetNetStateChangedCallback: needs an activity and the init flag.
     */
    public static boolean SDK_SetFacebookResultCallback(int funcId){
        if (m_Activity == null) {
            return false;
        }

        if (isInitOk())
        {
            m_facebookResultCallbackFuncId = funcId;
            return true;
        }
        return  false;
    }

    /**
     * Uses the manager cached in Init; returns false before Init.
     */
    public static boolean SDK_IsLocalWiFiAvailable() {
        if(mConnManager == null) {
            return false;
        }

        NetworkInfo.State wifi = mConnManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        if(NetworkInfo.State.CONNECTED == wifi) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Any available active network counts, whatever its type.
     */
    public static boolean SDK_IsInternetConnectionAvailable() {
            if(mConnManager == null) {
                return false;
            }

            NetworkInfo activeNetInfo = mConnManager.getActiveNetworkInfo();

            if(activeNetInfo != null && activeNetInfo.isAvailable()) {
                return true;
            }else {
                return false;
            }
    }

    public static boolean SDK_IsInterAdsReady()
    {
        if (m_Activity != null && m_BdSDK != null)
        {
            return m_BdSDK.isInterAdsReady();
        }
        return false;
    }

    /**
     * Runs on the calling thread; nothing happens without an activity and a main SDK.
     */
    public static void  SDK_DoRegLocalNotify(String sTitle, String sContent)
    {
        if (m_Activity != null && m_BdSDK != null)
        {
             m_BdSDK.doRegNotify(sTitle, sContent);
        }
    }



    /**
     * Throws JSONException for malformed text.
     */
    public static JSONObject getJSON(String json) throws JSONException
    {
        JSONObject myObject = new JSONObject(json);
        return myObject;
    }

    /**
     * Wi-Fi connected gives 1; otherwise any available network gives 2; none gives 0.
     */
    public static int SDK_GetInternetConnectionStatus() {
        return SDK_IsLocalWiFiAvailable()?1:(SDK_IsInternetConnectionAvailable()?2:0);
    }

    /**
     * Opens the system Wi-Fi picker through its action string; requires m_Activity.
     */
    public static void SDK_JumpToSelectWifi() {
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        m_Activity.startActivity(intent);
    }

    /**
     * Keeps at most one detector: opening twice does not start a second one. Closing stops it and
     * nulls it, so the next open creates a fresh detector.
     */
    public static final void SDK_SetOpenAudioDetector(final boolean open) {
        if (open) {
            if (m_audioDetector == null) {
                m_audioDetector = new AudioDetector();
                m_audioDetector.start();
            }
        } else if (m_audioDetector != null) {
            m_audioDetector.stop();
            m_audioDetector = null;
        }
    }

    /**
     * Requires a main SDK, but only the aux recorders and Firebase are called. A "charge"
     * operation also logs a Firebase iap_pay event with money set to sVal1.
     */
    public static void SDK_UMengRecord(final String sOp, final String sVal1, final String sVal2, final String sVal3){
        if (m_Activity != null && m_BdSDK != null)
        {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        YiUAuxSDKUmeng.UMengRecord(sOp, sVal1, sVal2, sVal3);
                        YiUAuxSDKAppsFlyer.AppsFlyerRecord(sOp, sVal1, sVal2, sVal3);
                        if(sOp.equals("charge") && mFirebaseAnalytics != null ) {
                            Bundle params = new Bundle();
                            params.putString("money",sVal1);
                            mFirebaseAnalytics.logEvent("iap_pay",params);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Connectivity broadcasts report whether an active network is available; OnNetStateChanged
     * skips them when no callback exists.
     */
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if(networkInfo != null && networkInfo.isAvailable()) {
            OnNetStateChanged(true);
        } else {
            OnNetStateChanged(false);
        }
    }

    public static void SDK_Run(){

    }

    /**
     * Reads the versionCode, then ANDROID_ID. If the package lookup fails, it returns false before
     * reading the id, so both defaults can stay. An empty ANDROID_ID keeps the default id.
     */
    public static boolean loadGameInfo(Context ctx) {
        try {
            m_iGameVersion = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            m_deviceId = androidId;
        }
        return true;
    }


}

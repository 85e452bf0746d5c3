/*
 * Checks AppActivity's start-up and lifecycle wiring through YiUSDKHelper, reading its statics by
 * reflection. It covers which SDK and aux SDKs are created, that the aux SDKs load once when the
 * microphone is already granted, that pause, stop and destroy reach the SDKs, and how activity
 * results and back presses are routed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.LinearLayout;

import com.appsflyer.AppsFlyerProperties;
import com.appsflyer.Foreground;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.reddream.game.drawgame.R;
import com.rennonix.sdk.base.YiUAuxSDKAppsFlyer;
import com.rennonix.sdk.base.YiUSDKHelper;
import com.rennonix.sdk.impl.YiUSDKImpl_IronSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class AppActivityTest extends AppTestBase {

    @Test
    public void startLoadsTheNamedSdkAndBothAuxSdksAndAnswersInit() throws Exception {
        assertTrue(helperField("m_BdSDK").get(null) instanceof YiUSDKImpl_IronSource);
        List<String> auxSdks = new ArrayList<>();
        for (Object auxSdk : (List<?>) helperField("m_AuxSdks").get(null)) {
            auxSdks.add(auxSdk.getClass().getSimpleName());
        }
        // The list order is the order in which the aux SDKs were created, so the expected list
        // checks order as well as membership.
        assertEquals(List.of("YiUAuxSDKUmeng", "YiUAuxSDKAppsFlyer"), auxSdks);

        // Init both returns true and answers 1 through callback id 7.
        assertTrue(YiUSDKHelper.SDK_Init(7));
        assertEquals(callback(7, "1"), lastEvaluated());
    }

    @Test
    public void appsFlyerTracksWithTheDevKeyItIsGiven() {
        Foreground.listener = null; // AppsFlyer starts tracking once a process: let it start again
        new YiUAuxSDKAppsFlyer().onInit(activity, activity, "test-dev-key", "test-app-id", "GooglePlay");
        assertEquals("test-dev-key", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.AF_KEY));
    }

    @Test
    public void auxSdksLoadOnceWhenTheMicrophoneIsGrantedAtStart() throws Exception {
        ((List<?>) helperField("m_AuxSdks").get(null)).clear();
        helperField("m_bGrantedCallback").set(null, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The list was emptied above, so a count of exactly two after this launch shows the
        // granted path loads each aux SDK once. The absent permission request shows no prompt was
        // made.
        AppActivity granted = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertEquals(null, shadowOf(granted).getLastRequestedPermission());
        assertEquals(2, ((List<?>) helperField("m_AuxSdks").get(null)).size());
    }

    @Test
    public void lifecycleCallsReachTheSdks() {
        ShadowLog.clear();
        controller.pause();
        // One UMGameAgent log line per pause shows the pause reached that aux SDK.
        assertEquals(1, ShadowLog.getLogsForTag("UMGameAgent").size());

        IronSourceBannerLayout banner = (IronSourceBannerLayout)
                ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0);
        // Stop and destroy must both destroy the banner layout and end with the agent's
        // onKillProcess call.
        controller.stop().destroy();
        assertTrue(banner.isDestroyed());
        assertEquals("onKillProcess", lastLog("MobclickAgent"));
    }

    @Test
    public void anActivityResultAfterInitIsHandled() {
        // The helper returns true when an SDK handled the result; this holds after Init has run in
        // setup.
        assertTrue(YiUSDKHelper.onActivityResult(64206, Activity.RESULT_OK, null));
    }

    @Test
    public void backPressGoesToTheActivityWhenTheSdkDoesNotTakeIt() {
        // The helper declines the press, so super finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(YiUSDKHelper.onBackPressed());
    }
}

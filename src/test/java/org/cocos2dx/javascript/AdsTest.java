package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.IronSource;
import com.reddream.game.drawgame.R;
import com.rennonix.sdk.base.YiUSDKHelper;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Set;

public class AdsTest extends AppTestBase {

    @Test
    public void aWatchedRewardedVideoAnswersOne() throws Exception {
        YiUSDKHelper.SDK_ShowVideo(3);
        awaitEvaluated(callback(3, "1"));
    }

    @Test
    public void aRewardedVideoThatIsNotAvailableAnswersMinusOne() throws Exception {
        Field initialised = IronSource.class.getDeclaredField("sInitialised");
        initialised.setAccessible(true);
        ((Set<?>) initialised.get(null)).clear();

        YiUSDKHelper.SDK_ShowVideo(3);
        assertEquals(callback(3, "-1"), lastEvaluated());
    }

    @Test
    public void anInterstitialIsReadyAfterInitAndShows() {
        assertTrue(YiUSDKHelper.SDK_IsInterAdsReady());
        YiUSDKHelper.SDK_ShowInterstitialAd(4);
        assertEquals("showInterstitial", lastLog("IronSource"));
        // the next one is loaded when the shown one closes
        assertTrue(YiUSDKHelper.SDK_IsInterAdsReady());
    }

    @Test
    public void theBannerLoadsOnlyFiveSecondsAfterInitAndThenShows() throws Exception {
        View bannerContainer = activity.findViewById(R.id.banner_container);
        View banner = ((LinearLayout) bannerContainer).getChildAt(0);
        YiUSDKHelper.SDK_ShowBanner(true);
        assertEquals(View.INVISIBLE, banner.getVisibility());

        Object sdk = helperField("m_BdSDK").get(null);
        Field initTime = sdk.getClass().getDeclaredField("mInitSDKTime");
        initTime.setAccessible(true);
        initTime.setLong(sdk, System.currentTimeMillis() - 5001);
        YiUSDKHelper.SDK_ShowBanner(true); // starts the load
        assertEquals(View.INVISIBLE, banner.getVisibility());
        YiUSDKHelper.SDK_ShowBanner(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        YiUSDKHelper.SDK_ShowBanner(false);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void theNativeAdShowsAndHidesAndStaysHiddenWithoutNetwork() {
        View nativeLayout = (View) activity.findViewById(R.id.native_ad_media).getParent();
        assertEquals(View.INVISIBLE, nativeLayout.getVisibility());

        YiUSDKHelper.SDK_ShowNativeAd(true, 0, 0, 100, 50, 6);
        assertEquals(callback(6, "1"), lastEvaluated());
        assertEquals(View.VISIBLE, nativeLayout.getVisibility());
        YiUSDKHelper.SDK_ShowNativeAd(false, 0, 0, 100, 50, 6);
        assertEquals(callback(6, "0"), lastEvaluated());
        assertEquals(View.INVISIBLE, nativeLayout.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        YiUSDKHelper.SDK_ShowNativeAd(true, 0, 0, 100, 50, 6);
        assertEquals(callback(6, "0"), lastEvaluated());
        assertEquals(View.INVISIBLE, nativeLayout.getVisibility());
        assertFalse(YiUSDKHelper.SDK_IsMediumLoaded());
    }
}

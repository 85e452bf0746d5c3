/*
 * Drives the ad entry points of YiUSDKHelper on a started AppActivity and checks the scripts the
 * game receives, log lines, and what is actually drawn. The banner's five-second wait, after Init
 * and after a failed load, is skipped by moving the SDK object's mInitSDKTime back by reflection.
 * drawnScreen renders the content view to a bitmap so that pixel alpha shows which area each ad
 * covers.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.IronSource;
import com.reddream.game.drawgame.R;
import com.rennonix.sdk.base.YiUSDKHelper;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Set;

/**
 * Native graphics make drawnScreen produce real pixels, which the alpha checks below read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest extends AppTestBase {

    @Test
    public void aWatchedRewardedVideoAnswersOne() throws Exception {
        YiUSDKHelper.SDK_ShowVideo(3);
        // The watched answer arrives later, so awaitEvaluated polls while running the main looper.
        // The unavailable answer in the next test is read at once instead.
        awaitEvaluated(callback(3, "1"));
    }

    @Test
    public void aRewardedVideoThatIsNotAvailableAnswersMinusOne() throws Exception {
        // Clearing the static sInitialised set by reflection leaves no video available, so the
        // call answers -1 immediately.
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
        // Within five seconds of Init the call neither loads nor shows the banner.
        assertEquals(View.INVISIBLE, banner.getVisibility());

        moveInitFiveSecondsBack();
        YiUSDKHelper.SDK_ShowBanner(true); // starts the load
        assertEquals(View.INVISIBLE, banner.getVisibility());
        YiUSDKHelper.SDK_ShowBanner(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // its placeholder is drawn along the bottom of the screen, and nothing above it
        Bitmap screen = drawnScreen();
        // The bottom-middle pixel is opaque where the banner is drawn. One pixel above the
        // banner's height it has zero alpha, so the full-screen banner layer stays transparent
        // elsewhere.
        assertNotEquals(0, Color.alpha(screen.getPixel(screen.getWidth() / 2, screen.getHeight() - 1)));
        assertEquals(0, Color.alpha(screen.getPixel(screen.getWidth() / 2, screen.getHeight() - banner.getHeight() - 1)));
        YiUSDKHelper.SDK_ShowBanner(false);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void aFailedBannerLoadIsRetriedFiveSecondsLater() throws Exception {
        View banner = ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0);
        moveInitFiveSecondsBack();
        IronSource.failNextBannerLoad();
        YiUSDKHelper.SDK_ShowBanner(true); // the load fails
        YiUSDKHelper.SDK_ShowBanner(true); // within 5 s of the failure: nothing
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // Moving the reference time back again is enough for the next call to load.
        moveInitFiveSecondsBack();
        YiUSDKHelper.SDK_ShowBanner(true); // loads again
        YiUSDKHelper.SDK_ShowBanner(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void theNativeAdShowsAndHidesAndStaysHiddenWithoutNetwork() {
        View nativeLayout = (View) activity.findViewById(R.id.native_ad_media).getParent();
        assertEquals(View.INVISIBLE, nativeLayout.getVisibility());

        // The last argument is the callback id the answer carries. Showing answers 1 and hiding
        // answers 0.
        YiUSDKHelper.SDK_ShowNativeAd(true, 0, 0, 100, 50, 6);
        assertEquals(callback(6, "1"), lastEvaluated());
        assertEquals(View.VISIBLE, nativeLayout.getVisibility());
        // it is drawn in its own box alone, leaving the rest of the screen to the game
        Bitmap screen = drawnScreen();
        assertNotEquals(0, Color.alpha(screen.getPixel(1, 1)));
        assertTrue(nativeLayout.getBottom() < screen.getHeight());
        // Pixel (1,1) lies inside the ad box. The row at nativeLayout.getBottom() is the first row
        // below it and must have zero alpha.
        assertEquals(0, Color.alpha(screen.getPixel(1, nativeLayout.getBottom())));
        YiUSDKHelper.SDK_ShowNativeAd(false, 0, 0, 100, 50, 6);
        assertEquals(callback(6, "0"), lastEvaluated());
        assertEquals(View.INVISIBLE, nativeLayout.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network a show request answers 0, the layout stays hidden, and
        // SDK_IsMediumLoaded reports false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        YiUSDKHelper.SDK_ShowNativeAd(true, 0, 0, 100, 50, 6);
        assertEquals(callback(6, "0"), lastEvaluated());
        assertEquals(View.INVISIBLE, nativeLayout.getVisibility());
        assertFalse(YiUSDKHelper.SDK_IsMediumLoaded());
    }

    /** Moves the SDK's reference time for the lazy banner load 5 s into the past. */
    private static void moveInitFiveSecondsBack() throws Exception {
        Object sdk = helperField("m_BdSDK").get(null);
        Field initTime = sdk.getClass().getDeclaredField("mInitSDKTime");
        initTime.setAccessible(true);
        // Subtracting 5001 ms puts the reference time just over five seconds in the past at the
        // moment of the call.
        initTime.setLong(sdk, System.currentTimeMillis() - 5001);
    }

    /** Lays out the activity's content and draws it once, as the screen would show it. */
    private Bitmap drawnScreen() {
        View content = activity.findViewById(android.R.id.content);
        // Idling the main looper runs pending layout first, so the content has its measured size
        // before the bitmap is sized from it. A zero width or height would make createBitmap
        // throw.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap screen = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(screen));
        return screen;
    }
}

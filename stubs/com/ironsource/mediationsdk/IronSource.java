// Stand-in for the IronSource ad network's SDK (the 7.x SDK that the project calls is not served;
// the served 8.x has none of these listeners). It serves no real ads: each unit fills at once
// with a test ad, so that the project's listeners run in the order that the SDK calls them.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;

/**
 * Every callback fires synchronously inside the calling method, on the caller's thread, whereas
 * the SDK reports loads and shows later; all state is static, and onPause and onResume do nothing.
 */
public class IronSource {

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        BANNER,
    }

    private static final String TAG = "IronSource";
    private static final Set<AD_UNIT> sInitialised = EnumSet.noneOf(AD_UNIT.class);
    private static RewardedVideoListener sRewardedVideoListener;
    private static InterstitialListener sInterstitialListener;
    private static boolean sInterstitialReady = false;
    private static boolean sFailNextBannerLoad = false;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        for (AD_UNIT unit : adUnits) {
            sInitialised.add(unit);
            Log.d(TAG, "init " + unit + " with app key " + appKey);
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner.getBannerListener() == null) {
            return;
        }
        if (sFailNextBannerLoad) {
            sFailNextBannerLoad = false;
            banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError(606, "no fill"));
        } else {
            banner.getBannerListener().onBannerAdLoaded();
        }
    }

    /** For tests only: the next banner load fails with no fill. */
    public static void failNextBannerLoad() {
        sFailNextBannerLoad = true;
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        sRewardedVideoListener = listener;
    }

    /**
     * True from the moment init names REWARDED_VIDEO, even before a listener is set or after a
     * show, unlike the SDK, which reports whether a video is loaded.
     */
    public static boolean isRewardedVideoAvailable() {
        return sInitialised.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showRewardedVideo() {
        RewardedVideoListener listener = sRewardedVideoListener;
        if (listener == null) {
            return;
        }
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdStarted();
        listener.onRewardedVideoAdEnded();
        listener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
        listener.onRewardedVideoAdClosed();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        sInterstitialListener = listener;
    }

    public static void loadInterstitial() {
        sInterstitialReady = true;
        if (sInterstitialListener != null) {
            sInterstitialListener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return sInterstitialReady;
    }

    public static void showInterstitial() {
        Log.d(TAG, "showInterstitial");
        sInterstitialReady = false;
        InterstitialListener listener = sInterstitialListener;
        if (listener == null) {
            return;
        }
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
        listener.onInterstitialAdClosed();
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}

/*
 * Connects the game to IronSource ads, Play billing, Facebook login and game requests, AppsFlyer
 * and Firebase analytics, the Play review flow and local notifications. onInit must run first: it
 * creates the hidden banner, initializes the three ad units, installs the ad listeners, sets up
 * billing and Facebook, and starts a timer that every 5 seconds reloads any interstitial or
 * rewarded video that is not ready. Results go back to the game through m_callback as integer
 * codes; for rewarded video, 1 means rewarded, 0 means closed without reward and -1 means
 * unavailable or failed. Banner loading is gated by the shared fields mBannerLoaded and
 * mInitSDKTime. The rewarded outcome passes from the video listener to its close handler through
 * mVideoFinished.
 */
package com.rennonix.sdk.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.reddream.game.drawgame.R;
import com.rennonix.sdk.base.YiUSDKBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

/**
 * Relies on fields it does not declare, such as m_Activity, m_Context, m_appId, m_callback,
 * m_bannerView and m_nativeView, so these must be set before onInit runs.
 */
public class YiUSDKImpl_IronSource extends YiUSDKBase {

    /**
     * Set to true only when billing setup reports OK, and set back to false when the billing
     * service disconnects.
     */
    private boolean m_bInitOk = false;
    private boolean m_bIsFetchingVideo = false;
    private boolean m_bIsFetchingInterstitialAd = false;

    private boolean m_bBanerLoadedOk = false;
    /**
     * One-shot flag: DoDebugClearAllItems raises it and onDoInitQuery passes it on once and then
     * clears it.
     */
    private boolean m_bDebugClearAllItems = false;

    private IronSourceBannerLayout mIronSourceBannerLayout = null;

    private LinearLayout adView;

    private AdView nativeAd;

    private NativeAdLayout nativeAdLayout;

    private Timer mTimer;

    /**
     * Reference time for the banner's 5-second load gate; set at the end of onInit and moved
     * forward again on each banner load failure.
     */
    private long mInitSDKTime = 0L;

    /**
     * Doubles as a guard against repeated loads: doShowBanner sets it before loading, the load
     * callback confirms it and a load failure clears it.
     */
    private boolean mBannerLoaded = false;

    /**
     * Shared by the login callback and each invite dialog; it stays null until doInitFacebook
     * runs, and onActivityResult depends on it.
     */
    private CallbackManager mCallbackManager = null;

    private GameRequestDialog requestDialog = null;

    static final int RC_REQUEST = 10001;

    private String TAG = "YiUSDKImpl_IronSource";
    /**
     * Counts how many times doShowBanner has shown the banner; nothing in this class resets it.
     */
    private int mShowBannerTimes = 0;

    ShareDialog shareDialog;

    @Override
    public void onInit() {

        // Created before any listener is installed, because the video listener logs Firebase
        // events only when this is non-null.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(m_Activity);

        // Creates and attaches the banner layout, kept invisible, before the ad units are
        // initialized; the actual banner load waits for doShowBanner.
        initBanner();
        // Each ad unit is initialized in its own call with the same app id.
        IronSource.init(m_Activity, m_appId, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(m_Activity, m_appId, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(m_Activity, m_appId, IronSource.AD_UNIT.BANNER);

        // Only installs the rewarded video listener; it does not request an ad.
        doFetchVideoAd();
        // Installs the interstitial listener and requests the first interstitial.
        doFetchInterstitialAd();

        doInitIapHelper();
        doInitFacebook();

        // Starts the 5-second window that doShowBanner waits out before its first banner load.
        mInitSDKTime = System.currentTimeMillis();


        // Periodically reload interstitial and rewarded video ads that are not ready
        mTimer = new Timer();
        // First run after 5000 ms, then every 5000 ms. TimerTask runs on a background thread, so
        // the SDK calls are posted to the UI thread. When no video is available, doFetchVideoAd
        // installs a fresh rewarded listener.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                m_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!IronSource.isInterstitialReady()) {
                            IronSource.loadInterstitial();
                        }

                        if (!IronSource.isRewardedVideoAvailable()) {
                            doFetchVideoAd();
                        }

                    }
                });
            }
        }, 5000, 5000);
    }

    /**
     * Binds a Facebook native ad into m_nativeView. It unregisters the ad's earlier view binding
     * first so the same view can be registered again, then fills the text fields, tags the icon
     * view and registers the whole view for clicks.
     */
    private void inflateAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        View adView = m_nativeView;

        // Add the Ad Choices icon
        ImageView adChoicesView = adView.findViewById(R.id.native_ad_icon);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is built from the nativeAdLayout field together with the ad.
        AdOptionsView adOptionsView = new AdOptionsView(m_Activity, nativeAd, nativeAdLayout);
        // The container is cleared first so that binding again does not stack a second AdChoices
        // view next to the old one.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        ImageView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContent = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContent.setText(nativeAd.getAdSocialContext());

        Log.d(TAG, "Native ad impression logged!  " + nativeAd.getAdvertiserName());
        Log.d(TAG, "Native ad impression logged!  " + nativeAd.getAdCoverImage().toString());

        // Tag the icon view and register the ad view for interaction
        NativeAdBase.NativeComponentTag.tagView(adChoicesView, NativeAdBase.NativeComponentTag.AD_ICON);
        nativeAd.registerViewForInteraction(adView, null);
    }

    private FirebaseAnalytics mFirebaseAnalytics = null;

    /**
     * Hands the activity and the game callback to BillingClientManager, which sends purchase
     * results straight to m_callback.
     */
    public void doInitIapHelper() {
        BillingClientManager.init(m_Activity, m_callback);
    }
    /**
     * Login codes reported to the game are 1 for success, -1 for cancel and 0 for error. Results
     * only arrive if onActivityResult forwards them to mCallbackManager.
     */
    public void doInitFacebook() {
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        m_callback.onFacebookResult("login",1);
                    }

                    @Override
                    public void onCancel() {
                        m_callback.onFacebookResult("login",-1);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        m_callback.onFacebookResult("login",0);
                        m_callback.onFacebookResult("share",-100);
                    }
                });
    }

    @Override
    public void onDoInitQuery() {
        // The flag is passed on before it is cleared, so only this one query after
        // DoDebugClearAllItems carries true.
        BillingClientManager.DoQueryAndRestore(m_bDebugClearAllItems);
        m_bDebugClearAllItems = false;
    }



    /**
     * Records whether the billing connection is up in m_bInitOk; setup results other than OK leave
     * the flag unchanged.
     */
    BillingClientStateListener mBillingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG,"onBillingSetupFinished BillingResponseCode.OK");
                m_bInitOk = true;
            }
        }
        @Override
        public void onBillingServiceDisconnected() {
            Log.d(TAG,"onBillingServiceDisconnected");
            m_bInitOk = false;
        }
    };

    /**
     * Needs m_bannerView to be inflated and to contain banner_container. The layout goes in at
     * index 0, with wrapped width and the container's full height.
     */
    private void initBanner() {
        mIronSourceBannerLayout = IronSource.createBanner(m_Activity, ISBannerSize.BANNER);
        mIronSourceBannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Confirms the flag that doShowBanner already set when it started the load.
                mBannerLoaded = true;
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // Moves the reference time to now, so the 5-second gate in doShowBanner is
                // measured from this failure rather than from init, and lets doShowBanner load again.
                mInitSDKTime = System.currentTimeMillis() - 10;
                mBannerLoaded = false;
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        // Precondition: m_bannerView must already hold a banner_container child, or the addView
        // below throws.
        LinearLayout adContainer = m_bannerView.findViewById(R.id.banner_container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);

        adContainer.addView(mIronSourceBannerLayout, 0, params);
        // Stays hidden until doShowBanner(true), even after an ad has loaded.
        mIronSourceBannerLayout.setVisibility(View.INVISIBLE);
    }

    private void loadBanner() {
        // load the created banner ad
        IronSource.loadBanner(mIronSourceBannerLayout);
    }
    private void destroyBanner() {
        IronSource.destroyBanner(mIronSourceBannerLayout);
    }

    private void loadNativeAd() {
    }

    /**
     * Forwards every activity result to the Facebook callback manager so login and invite dialogs
     * get their outcome, and always reports the result as handled.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallbackManager.onActivityResult(requestCode, resultCode, data);

        return true;
    }

    @Override
    public void onPause() {
        // Any exception from the SDK pause is swallowed so the activity lifecycle continues.
        try {
            IronSource.onPause(m_Activity);
        } catch (Exception localException) {
        }
    }

    @Override
    public void onResume() {
        // Any exception from the SDK resume is swallowed, the same way as in onPause.
        try {
            IronSource.onResume(m_Activity);
        } catch (Exception localException) {
        }
    }

    /**
     * mTimer is created only in onInit, so onInit must have run before this is called.
     */
    @Override
    public void onDestroy() {
        destroyBanner();
        mTimer.cancel();
    }

    /**
     * fid is ignored. The product "brain.prod.006" is bought as a subscription ("subs"); every
     * other id is bought as a one-time product ("inapp").
     */
    @Override
    public void doPay(String itemId, int fid) {

        if(itemId.equals("brain.prod.006")){
            BillingClientManager.launchPurchaseItem(itemId,"subs");
        }
        else{
            BillingClientManager.launchPurchaseItem(itemId,"inapp");
        }

    }


    /**
     * Chooses by param. An empty string opens this app's store page, falling back to the web page
     * when no market handler exists. "SHOW_REVIEW" starts the in-app review flow. Any other value
     * is parsed as a URI and opened. Nothing happens when m_Context is null, and param must not be
     * null.
     */
    @Override
    public void jumpToWebPage(String param) {
        if (m_Context != null) {
            if (param.equals("")) {
                String appPkg = m_Context.getPackageName();
                try {
                    // using Google Play
                    m_Activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPkg)));
                } catch (ActivityNotFoundException anfe) {
                    // using WebBrowser
                    m_Activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg)));
                }
            } else if(param.equals("SHOW_REVIEW")){
                ReviewManager manager = ReviewManagerFactory.create(m_Activity);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                // Two steps: request the ReviewInfo, then launch the flow with it. A failed
                // request is dropped silently, and the empty completion listener means the game
                // never hears the outcome.
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();

                        Task<Void> flow = manager.launchReviewFlow(m_Activity, reviewInfo);
                        flow.addOnCompleteListener(task2 -> {
                        });
                    }
                });
            } else {
                m_Activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(param)));
            }
        }
    }

    /**
     * Replaces the global rewarded video listener, and does so on each timer tick while no video
     * is available. Either the rewarded or the ended callback marks the view as finished.
     */
    public void doFetchVideoAd() {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.d("TRICKY_BRAIN", "onRewardedVideoAdRewarded");
                mVideoFinished = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Report the result shortly after closing so the rewarded/ended flag is set
                mVideoCallbackTimer = new Timer();
                // Delay 500 ms. Example: ended sets mVideoFinished, then closed, then 500 ms later
                // 1 is reported with the tracking events. If the video is closed early, the flag
                // is still false and 0 is reported. The report runs on the Timer thread, not the
                // UI thread.
                mVideoCallbackTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (m_callback != null) {
                            if (mVideoFinished) {
                                m_callback.onViewVideoResult(1);
                                HashMap<String, Object> eventValues = new HashMap<String, Object>();
                                // Tracking for a completed view happens only on the rewarded path,
                                // never on an early close.
                                AppsFlyerLib.getInstance().trackEvent(m_Activity.getApplicationContext(), "af_ad_view", eventValues);
                                if (mFirebaseAnalytics != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("show_type", "video");
                                    mFirebaseAnalytics.logEvent("ads_showed", bundle);
                                }
                            } else {
                                m_callback.onViewVideoResult(0);
                            }
                        }
                        // One report per timer: ends this timer's thread.
                        mVideoCallbackTimer.cancel();
                    }
                }, 500);
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                // Reported as -1, the same code doShowVideo uses when no video is available.
                Log.d("TRICKY_BRAIN", "onRewardedVideoAdShowFailed");
                if (m_callback != null) {
                    m_callback.onViewVideoResult(-1);
                }
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                // Clicks are tracked in AppsFlyer and, when Firebase exists, logged as
                // "ads_clicked" with show_type "video".
                HashMap<String, Object> eventValues = new HashMap<String, Object>();
                AppsFlyerLib.getInstance().trackEvent(m_Activity.getApplicationContext(), "af_ad_click", eventValues);
                if (mFirebaseAnalytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("show_type", "video");
                    mFirebaseAnalytics.logEvent("ads_clicked", bundle);
                }
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Log.d("TRICKY_BRAIN", "onRewardedVideoAdStarted");
            }

            @Override
            public void onRewardedVideoAdEnded() {
                Log.d("TRICKY_BRAIN", "onRewardedVideoAdEnded");
                mVideoFinished = true;
            }
        });
    }

    /**
     * A new timer is assigned on each close; each one reports once and then cancels itself.
     */
    private Timer mVideoCallbackTimer;

    /**
     * Only the closed callback acts: it reloads the interstitial right away so the next one is
     * ready. After a load failure nothing happens here, and the next attempt comes from the
     * 5-second timer in onInit.
     */
    public void doFetchInterstitialAd() {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        IronSource.loadInterstitial();
    }


    /**
     * Reset by doShowVideo before each show and set by the rewarded or ended callback; read only
     * by the delayed close report.
     */
    private boolean mVideoFinished = false;

    /**
     * fid is ignored. The flag is cleared before showing so a finished state left from an earlier
     * video cannot count for this one.
     */
    @Override
    public void doShowVideo(int fid) {
        mVideoFinished = false;
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        } else {
            if(m_callback != null) {
                m_callback.onViewVideoResult(-1);
            }
        }
    }

    /**
     * Does nothing and reports nothing when no interstitial is ready; callers can check
     * isInterAdsReady first.
     */
    @Override
    public void doShowInterstitialAd(int fid) {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    /**
     * The position and size arguments are ignored; only the visibility of m_nativeView changes.
     * Hiding reports 0 and, if a Facebook AdView is held in nativeAd, starts a new load so fresh
     * content is ready for the next show.
     */
    @Override
    public void doShowNativeAd(boolean show, float x, float y, float w, float h, int loc) {
        if (m_nativeView == null) {
            return;
        }

        if (show) {
            m_nativeView.setVisibility(View.VISIBLE);
            if (m_callback != null) {
                m_callback.onViewNativeAdsResult(1);
            }
        } else {
            m_nativeView.setVisibility(View.INVISIBLE);
            if (m_callback != null) {
                m_callback.onViewNativeAdsResult(0);
            }
            if (nativeAd != null) {
                nativeAd.loadAd();
            }
        }
    }

    @Override
    public void doShowBanner(boolean show) {
        // Load the banner lazily, at least 5 seconds after init or after the last load failure
        if (!mBannerLoaded) {
            // Example: init at t=0. A call at t=3s fails 5000 < 3000, so nothing happens. A call
            // at t=6s starts the load and returns without showing; only the next call shows or
            // hides the banner.
            if (mInitSDKTime + 5000 < System.currentTimeMillis()) {
                // Set before the load so that later calls do not issue repeat loads. From then on,
                // calls show or hide the layout whether or not the ad has arrived, until a load
                // failure clears it.
                mBannerLoaded = true;
                loadBanner();
            }

            return;
        }

        if (show) {
            // Counted on each show call, including calls made while the banner is already visible.
            mShowBannerTimes += 1;
            m_bannerView.setVisibility(View.VISIBLE);
            mIronSourceBannerLayout.setVisibility(View.VISIBLE);
            // Both the container and the banner are raised so other views drawn over the game do
            // not cover the banner.
            m_bannerView.bringToFront();
            mIronSourceBannerLayout.bringToFront();
        } else {
            m_bannerView.setVisibility(View.INVISIBLE);
            mIronSourceBannerLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reflects IronSource's current readiness; nothing is cached here.
     */
    @Override
    public boolean isInterAdsReady() {
        if (IronSource.isInterstitialReady()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fixed answer; this variant never offers an exit dialog.
     */
    @Override
    public boolean canShowExit() {
        return false;
    }

    @Override
    public boolean isMusicEnabled() {
        // Fixed answer; music is always reported as disabled.
        return false;
    }

    @Override
    public void doShareGameLink(String url) {
        // Uses the placeholder strings "title" and "subject", so the chooser always gets a title
        // and subject extra.
        shareUrl(url, "title", "subject");
    }

    /**
     * Requests the current user's profile from the Graph API with the listed fields. When the
     * reply arrives, it reads a few of them into locals and shows the raw JSON in a toast; nothing
     * is passed to the game.
     */
    public void getLoginInfo(AccessToken accessToken)
    {
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null)
                        {
                            String id = object.optString("id");                //Facebook 的 ID
                            String name = object.optString("name");            //Facebook Name
                            String gender = object.optString("gender");        //性别
                            String email = object.optString("email");        //邮箱
                            JSONObject picture = object.optJSONObject("picture");        //头像的一些数据
                            String profilePicture = picture.optJSONObject("data").optString("url");  //头像
                            String locale = object.optString("locale");
                            Toast.makeText(m_Activity, "" + object.toString(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields","id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();        //发送请求,并返回数据 json 数据可以打印出来看一下
    }

    /**
     * A login result arrives later through the callback set up in doInitFacebook. A logout reports
     * 0 at once, the same code as a login error.
     */
    @Override
    public void doFacebookLogin(boolean isLogin) {
        if (isLogin)
        {
            LoginManager.getInstance().logInWithReadPermissions(m_Activity, Arrays.asList("public_profile", "email"));
        }
        else
        {
            LoginManager.getInstance().logOut();
            m_callback.onFacebookResult("login", 0);
        }
    }

    /**
     * A new dialog is built on each call and registered on the shared callback manager. Its codes
     * are 1 for sent, -1 for cancelled and 0 for error, tagged "invite".
     */
    @Override
    public void doInviteFriends() {
        requestDialog = new GameRequestDialog(m_Activity);
        requestDialog.registerCallback(mCallbackManager, new FacebookCallback<GameRequestDialog.Result>() {
            @Override
            public void onSuccess(GameRequestDialog.Result result) {
                m_callback.onFacebookResult("invite",1);

            }

            @Override
            public void onCancel() {
                m_callback.onFacebookResult("invite",-1);
            }

            @Override
            public void onError(FacebookException error) {
                m_callback.onFacebookResult("invite",0);
            }
        });

        GameRequestContent content = new GameRequestContent.Builder()
                .setTitle("Come play this level with me")
                .setMessage("Come play this level with me")
                .build();

        requestDialog.show(content);
    }

    @Override
    public boolean isFacebookLogin() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // Counts as logged in only when a token exists and has not expired; no refresh is
        // attempted.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        return isLoggedIn;
    }

    @Override
    public void DoDebugClearAllItems() {
        // Runs the purchase query right away with the flag raised; onDoInitQuery then clears it.
        m_bDebugClearAllItems = true;
        onDoInitQuery();
    }

    /**
     * Posts the notification at once, with no delay. Tapping it opens AppActivity. The fixed id 1
     * means each new notification replaces the one before.
     */
    @Override
    public void doRegNotify(String title, String content) {
        NotificationManager manager = (NotificationManager) m_Activity.getSystemService(Context.NOTIFICATION_SERVICE); //获得通知管理器
        Intent notificationIntent = new Intent(m_Activity, AppActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(m_Activity, 0, notificationIntent,0);
        //对 Notification 添加各种设置：通知的内容、图标等

        Notification notification = new Notification.Builder(m_Activity)
                .setContentTitle(title)                     //通知标题
                .setSmallIcon(R.mipmap.ic_launcher)                 //通知的小图标
                .setContentText(content)                            //通知的内容
                .setWhen(5000)                                      //通知被创建的时间
                .setContentIntent(pendingIntent)                    //设置被点击后发出的意图
                .build();
        notification.defaults = Notification.DEFAULT_SOUND;
        manager.notify(1, notification);                        //让通知显示出来
    }

    /**
     * True only for a non-null, non-empty string; for example, "" and null both return false.
     */
    public static boolean stringCheck(String object) {
        if (object != null && !TextUtils.isEmpty(object)) {
            return true;
        }
        return false;
    }

    /**
     * Sends the URL as plain text through the system chooser. The title and subject extras are
     * added when they are non-empty. The chooser is started from m_Context, so that must not be
     * null.
     */
    public void shareUrl(String url, String title, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        if (stringCheck(title)) {
            shareIntent.putExtra(Intent.EXTRA_TITLE, title);
        }
        if (stringCheck(content)) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,content);
        }
        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
        shareIntent = Intent.createChooser(shareIntent, "分享到：");
        m_Context.startActivity(shareIntent);
    }

    @Override
    public boolean isMediumLoaded() {
        // Fixed answer; no medium-size ad is ever reported as loaded.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so back presses are never consumed here.
        return false;
    }

    @Override
    public void onRestart() {
    }

    @Override
    public boolean onShowExit() {
        // Fixed answer matching canShowExit: no exit dialog is shown.
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public String getIapSDKName() {
        // Returns no name for the billing SDK.
        return null;
    }


}

/*
 * Adapts a com.facebook.ads NativeAd to the SDK's NativeAdsLoader base class. CreateAdsWrapper
 * copies the ad's text fields, the slot, the network name and this loader into a YiUNativeAds
 * wrapper, then starts DownloadImageTask for the icon and cover images when they have URLs.
 */
package com.rennonix.sdk.impl;

import android.view.View;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;

public class NativeAdsLoaderFacebook extends NativeAdsLoader {

    private NativeAd m_nativeAd = null;

    private String[] m_facebookAdUnitID = new String[]{"YOUR_FACEBOOK_PLACEMENT_ID"};

    @Override
    public void doClick(View view) {

    }

    @Override
    public void loadAds(int placeid) {

    }

    @Override
    public void registerView(View view, int[] viewID) {

    }

    @Override
    public void onDestroy() {

    }


    /**
     * placeid becomes the wrapper's position, and this loader is stored in the wrapper.
     */
    private YiUNativeAds CreateAdsWrapper(NativeAd ad, int placeid) {
        YiUNativeAds wrapper = new YiUNativeAds();
        wrapper.SetType(2);
        wrapper.SetPos(placeid);
        wrapper.SetAdsLoader(this);
        wrapper.SetNetwork("facebook");
        wrapper.SetTitle(ad.getAdvertiserName());
        wrapper.SetBody(ad.getAdBodyText());
        wrapper.SetCallToAction(ad.getAdCallToAction());

        wrapper.SetSocial(ad.getAdSocialContext());

        NativeAdBase.Image adIcon = ad.getAdIcon();
        NativeAdBase.Image adChoiceIcon = ad.getAdChoicesIcon();
        NativeAdBase.Image adCoverImage = ad.getAdCoverImage();


        // All three image slots start marked as loaded. Only slots 0 (icon) and 2 (cover) get a
        // recorded name and a DownloadImageTask, and only when their URL is non-null and
        // non-empty.
        wrapper.SetImgLoadOk(0, true);
        wrapper.SetImgLoadOk(1, true);
        wrapper.SetImgLoadOk(2, true);

        if (adIcon != null && adIcon.getUrl() != null && !adIcon.getUrl().equals("")) {
            wrapper.SetLoadImgName(0, adIcon.getUrl());
            new DownloadImageTask(wrapper, 0).execute(adIcon.getUrl());
        }

        if (adCoverImage != null && adCoverImage.getUrl() != null && !adCoverImage.getUrl().equals("")) {
            wrapper.SetLoadImgName(2, adCoverImage.getUrl());
            new DownloadImageTask(wrapper, 2).execute(adCoverImage.getUrl());
        }

        return wrapper;
    }
}

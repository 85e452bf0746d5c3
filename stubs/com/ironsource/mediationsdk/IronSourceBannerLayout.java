// Stand-in for the IronSource ad network's SDK (not served): the banner's view, which reports to
// its BannerListener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    private BannerListener mBannerListener;
    private boolean mDestroyed = false;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        mBannerListener = listener;
    }

    public BannerListener getBannerListener() {
        return mBannerListener;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    void destroy() {
        mDestroyed = true;
        mBannerListener = null;
        removeAllViews();
    }
}

// Stand-in for the IronSource ad network's SDK (not served): the banner's view, which reports to
// its BannerListener. Its test ad is one solid green placeholder of a standard banner's size,
// 320 x 50 dp.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    private BannerListener mBannerListener;
    private boolean mDestroyed = false;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        // The size argument is ignored: every banner is 320 x 50 dp.
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(320 * density));
        setMinimumHeight(Math.round(50 * density));
        setBackgroundColor(Color.rgb(0x3F, 0xA0, 0x5F));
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

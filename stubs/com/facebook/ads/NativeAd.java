// Stand-in for the Facebook SDK (the served SDK resolves only with AndroidX AARs whose resources and
// R classes a Maven build does not have). It serves no ads: a native ad with no content.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

public class NativeAd extends NativeAdBase {

    public void registerViewForInteraction(View view, ImageView iconView) {
    }

    @Override
    public void unregisterView() {
    }

    @Override
    public String getAdvertiserName() {
        return null;
    }

    @Override
    public String getAdBodyText() {
        return null;
    }

    @Override
    public String getAdCallToAction() {
        return null;
    }

    @Override
    public String getAdSocialContext() {
        return null;
    }

    @Override
    public Image getAdIcon() {
        return null;
    }

    @Override
    public Image getAdChoicesIcon() {
        return null;
    }

    @Override
    public Image getAdCoverImage() {
        return null;
    }
}

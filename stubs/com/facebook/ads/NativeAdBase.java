// Stand-in for the Facebook SDK (the served SDK resolves only with AndroidX AARs whose resources and
// R classes a Maven build does not have). It serves no ads: the native ad's base, its images and view tags.
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase {

    public static class Image {
        private final String mUrl;

        public Image(String url) {
            mUrl = url;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    public enum NativeComponentTag {
        AD_ICON;

        public static void tagView(View view, NativeComponentTag tag) {
            if (view != null) {
                view.setTag(tag);
            }
        }
    }

    public abstract void unregisterView();

    public abstract String getAdvertiserName();

    public abstract String getAdBodyText();

    public abstract String getAdCallToAction();

    public abstract String getAdSocialContext();

    public abstract Image getAdIcon();

    public abstract Image getAdChoicesIcon();

    public abstract Image getAdCoverImage();
}

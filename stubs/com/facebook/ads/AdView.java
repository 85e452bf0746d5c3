// Stand-in for the Facebook SDK (the served SDK resolves only with AndroidX AARs whose resources and
// R classes a Maven build does not have). It serves no ads: loading one fills nothing.
package com.facebook.ads;

public class AdView {
    public void loadAd() {
    }
}

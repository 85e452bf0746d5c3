package com.rennonix.sdk.impl;

import android.view.View;

/**
 * Base for one native-ad network: loads ads for a placement and binds them to the game's views.
 */
public abstract class NativeAdsLoader {

    public abstract void doClick(View view);

    public abstract void loadAds(int placeid);

    public abstract void registerView(View view, int[] viewID);

    /**
     * The base class has no state; each network's subclass implements all four.
     */
    public abstract void onDestroy();
}

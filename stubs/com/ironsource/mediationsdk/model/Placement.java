// Stand-in for the IronSource ad network's SDK (not served): the placement a reward came from.
package com.ironsource.mediationsdk.model;

public class Placement {

    private final String mPlacementName;

    public Placement(String placementName) {
        mPlacementName = placementName;
    }

    @Override
    public String toString() {
        return mPlacementName;
    }
}

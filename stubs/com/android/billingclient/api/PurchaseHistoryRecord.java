// Stand-in for Google Play Billing (the 3.x API that the project calls is not served; 4.x and later
// dropped Purchase.getSku): a past purchase.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {

    private final String mSku;
    private final String mPurchaseToken;

    PurchaseHistoryRecord(String sku, String purchaseToken) {
        mSku = sku;
        mPurchaseToken = purchaseToken;
    }

    public String getSku() {
        return mSku;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }
}

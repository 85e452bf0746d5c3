// Stand-in for Google Play Billing (the 3.x API that the project calls is not served; 4.x and later
// dropped Purchase.getSku): a listener.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

// Stand-in for Google Play Billing (the 3.x API that the project calls is not served; 4.x and later
// dropped Purchase.getSku). No store is reached: every purchase flow is cancelled, so the player has paid
// for nothing, unless a test's own call to markNextFlowPaid() has marked the next flow paid. Each
// client built starts with nothing owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final BillingResult RESULT_OK = new BillingResult(BillingResponseCode.OK, "");

    private static final Map<String, Purchase> sOwned = new LinkedHashMap<>();
    private static boolean sNextFlowPaid = false;
    private static int sOrderCount = 0;

    private final PurchasesUpdatedListener mListener;
    private boolean mConnected = false;

    /** For tests alone: the next purchase flow is paid instead of cancelled. */
    public static void markNextFlowPaid() {
        sNextFlowPaid = true;
    }

    /** For tests alone: an item bought earlier whose purchase was never consumed or acknowledged. */
    public static void addUnconsumedPurchase(String sku, String skuType) {
        Purchase purchase = new Purchase(sku, skuType, "token." + (++sOrderCount));
        sOwned.put(purchase.getPurchaseToken(), purchase);
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
        // Every new client empties the shared owned map, unlike Play Billing, where owned items
        // belong to the user's account and outlive any client.
        sOwned.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        mConnected = true;
        // Setup finishes at once on the calling thread and a disconnect is never reported, whereas
        // the library answers after binding to the Play service.
        listener.onBillingSetupFinished(RESULT_OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            // Details are made up for every requested id, where the library returns only products
            // the store knows.
            details.add(new SkuDetails(sku, params.getSkuType()));
        }
        listener.onSkuDetailsResponse(RESULT_OK, details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails details = params.getSkuDetails();
        if (!sNextFlowPaid) {
            mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "cancelled"), null);
            return RESULT_OK;
        }
        sNextFlowPaid = false;
        Purchase purchase = new Purchase(details.getSku(), details.getType(), "token." + (++sOrderCount));
        sOwned.put(purchase.getPurchaseToken(), purchase);
        mListener.onPurchasesUpdated(RESULT_OK, Collections.singletonList(purchase));
        return RESULT_OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : sOwned.values()) {
            if (purchase.getType().equals(skuType)) {
                purchases.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(RESULT_OK, purchases);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = sOwned.remove(params.getPurchaseToken());
        listener.onConsumeResponse(ownedResult(purchase), params.getPurchaseToken());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = sOwned.get(params.getPurchaseToken());
        if (purchase != null) {
            purchase.acknowledge();
        }
        listener.onAcknowledgePurchaseResponse(ownedResult(purchase));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : queryPurchases(skuType).getPurchasesList()) {
            // History is built from items owned now, so consumed purchases drop out of it, unlike
            // the library's history.
            records.add(new PurchaseHistoryRecord(purchase.getSku(), purchase.getPurchaseToken()));
        }
        listener.onPurchaseHistoryResponse(RESULT_OK, records);
    }

    public BillingResult isFeatureSupported(String feature) {
        // Any feature counts as supported once connected, where the library can answer
        // FEATURE_NOT_SUPPORTED.
        return mConnected ? RESULT_OK
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    private static BillingResult ownedResult(Purchase purchase) {
        return purchase != null ? RESULT_OK
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "item not owned");
    }
}

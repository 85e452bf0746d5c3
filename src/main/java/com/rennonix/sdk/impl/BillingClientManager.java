/*
 * Wraps the Play Billing library's BillingClient in static methods so the rest of the SDK can buy,
 * finish and restore in-app items. init builds the single client with a purchases listener, stores
 * the callback and activity, and starts the connection. Most public methods throw
 * IllegalArgumentException while the client is missing, and several call connectionService again
 * when the shared mIsServiceConnected flag is false. Purchase results flow from the listener into
 * acknowledgePurchase or consumeAsync and then out through IYiUSDKCallback. DoQueryAndRestore
 * reports already owned purchases through the same kind of callback, so init must run before any
 * other call.
 */
package com.rennonix.sdk.impl;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.rennonix.sdk.base.IYiUSDKCallback;
import com.rennonix.sdk.base.YiUSDKHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingClientManager {
    private static final String TAG = BillingClientManager.class.getName();
    /**
     * Set by init and read only by DoQueryAndRestore; the purchases listener uses init's callback
     * parameter, which it captures directly.
     */
    private static IYiUSDKCallback m_callback = null;
    /**
     * Null until init runs; the guard checks in the methods below depend on this to detect a
     * missing init.
     */
    private static BillingClient billingClient;

    /**
     * Each call replaces the client, callback and activity, so the most recent caller's callback
     * receives purchase results from then on.
     */
    public static void init(Activity activity, @NonNull IYiUSDKCallback callback) {
        m_callback = callback;
        billingClient = BillingClient.newBuilder(activity)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                        Log.d(TAG, "onPurchasesUpdated: ");

                        // Only an OK result with a non-empty list is handled, and only its first
                        // element; other purchases in the same update are not looked at here.
                        // Response codes other than OK and USER_CANCELED produce no callback.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                            Purchase purchase = purchases.get(0);
                            if (purchase == null) {
                                return;
                            }
                            // The SKU brain.prod.006 and items that YiUSDKHelper reports as
                            // permanent are acknowledged, so they stay owned; every other SKU is
                            // consumed, which lets it be bought again.
                            if (purchase.getSku().equals("brain.prod.006") || YiUSDKHelper.isPermanentItem(purchase.getSku())) {
                                acknowledgePurchase(purchase, new AcknowledgePurchaseResponseListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                        // The callback fires only on an OK acknowledgement.
                                        // acknowledgePurchase sends nothing for a purchase that is
                                        // not PURCHASED or is already acknowledged, so in those
                                        // cases this listener never runs and no result is
                                        // reported.
                                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            if (purchase.getSku().equals("brain.prod.006")) {
                                                // brain.prod.006 is reported through
                                                // onGetPermanentItemResult together with its
                                                // purchase token; other permanent items go through
                                                // onPayResult with 1.
                                                callback.onGetPermanentItemResult("brain.prod.006", 1, purchase.getPurchaseToken());
                                            } else {
                                                callback.onPayResult(1, purchase.getSku());
                                            }
                                        }
                                    }
                                });
                            } else {
                                // consumeAsync sends a request only for PURCHASED purchases, so a
                                // purchase in any other state gets no onPayResult from this
                                // branch.
                                consumeAsync(purchase, new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult result, String outToken) {
                                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            callback.onPayResult(1, purchase.getSku());
                                        }
                                    }
                                });
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            // A cancelled flow is reported as -1 with an empty SKU, because no
                            // purchase is available in this case.
                            callback.onPayResult(-1, "");
                        }
                    }
                }).enablePendingPurchases().build();
        // This activity later hosts the billing UI that launchPurchaseItem and launchBillingFlow
        // open.
        mActivity = activity;
        connectionService();
    }

    private static Activity mActivity = null;
    /**
     * Written only by the state listener: it becomes true after setup returns OK and false on
     * disconnect. Callers read it to decide whether to start another connection.
     */
    private static boolean mIsServiceConnected = false;

    /**
     * Each call starts a new asynchronous connection and returns before setup finishes, so the
     * flag stays false until onBillingSetupFinished runs. A setup result other than OK leaves the
     * flag unchanged.
     */
    public static void connectionService() {
        if (billingClient == null) {
            throw new IllegalArgumentException("Please call init(); first!");
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    mIsServiceConnected = true;
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                mIsServiceConnected = false;
            }
        });
    }

    /**
     * Looks up details for the single itemID of type itemType, then opens the billing flow for the
     * first detail returned. The purchase outcome arrives later in the PurchasesUpdatedListener
     * set up in init.
     */
    public static void launchPurchaseItem(String itemID, String itemType) {
        if (mIsServiceConnected == false) {
            connectionService();
        }
        List<String> skuList = new ArrayList<>();
        skuList.add(itemID);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(itemType);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult res, List<SkuDetails> skuDetailsList) {
                        // A null or empty detail list, such as for an unknown ID, ends the call
                        // silently; the response code in res is not checked.
                        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                            SkuDetails skuDetails = skuDetailsList.get(0);
                            BillingFlowParams billingParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                            billingClient.launchBillingFlow(mActivity, billingParams);
                        }
                    }
                });
    }

    /**
     * Reads cached in-app purchases first and then subscription purchases through the synchronous
     * queryPurchases, and reports owned items with 3. Each do/while(false) block lets break skip
     * straight to the next section when a query returns null or an empty list.
     */
    public static void DoQueryAndRestore(boolean clearAllItems) {
        do {
            List<Purchase> purchases = queryPurchases(BillingClient.SkuType.INAPP);
            if (purchases == null || purchases.isEmpty()) {
                break;
            }
            for (int i = 0; i < purchases.size(); i++) {
                final Purchase purchase = purchases.get(i);
                if (purchase == null) {
                    continue;
                }
                // With clearAllItems every in-app purchase is consumed; without it only
                // non-permanent ones are. Consumed items are reported after an OK consume, while
                // kept permanent items are reported at once with an empty token.
                if (clearAllItems || YiUSDKHelper.isPermanentItem(purchase.getSku()) == false) {
                    consumeAsync(purchase, new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult result, String outToken) {
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                m_callback.onGetPermanentItemResult(purchase.getSku(), 3, "");
                            }
                        }
                    });
                } else {
                    m_callback.onGetPermanentItemResult(purchase.getSku(), 3, "");
                }
            }

        } while (false);

        do {
            List<Purchase> purchases = queryPurchases(BillingClient.SkuType.SUBS);
            if (purchases == null || purchases.isEmpty()) {
                break;
            }
            for (int i = 0; i < purchases.size(); i++) {
                final Purchase purchase = purchases.get(i);
                if (purchase == null) {
                    continue;
                }
                // From subscriptions only brain.prod.006 is reported, together with its purchase
                // token; any other subscription is ignored.
                if (purchase.getSku().equals("brain.prod.006")) {
                    m_callback.onGetPermanentItemResult(purchase.getSku(), 3, purchase.getPurchaseToken());
                }
            }

        } while (false);
    }

    /**
     * query all pruduct detail
     *
     * @param itemType inapp/subs
     * @param listener callback all pruduct detail
     * @param skuList  pruduct ids
     */
    public static void querySkuDetailsAsync(String itemType
            , SkuDetailsResponseListener listener
            , @NonNull String... skuList) {
        if (null == billingClient) {
            throw new IllegalArgumentException("querySkuDetailsAsync(); error . Please call init(); first!");
        }

        if (mIsServiceConnected == false) connectionService();

        // The varargs become the SKU list through Arrays.asList, so a call with "a" and "b"
        // queries both IDs in one request and listener receives the raw result.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
            .setType(itemType)
            .setSkusList(Arrays.asList(skuList))
            .build();
        billingClient.querySkuDetailsAsync(params, listener);
    }

    /**
     * launch pay productdetail list
     *
     * @param skuDetails product detail
     * @return 游戏支付结果
     */
    public static BillingResult launchBillingFlow(@NonNull SkuDetails skuDetails) {
        if (null == mActivity || null == billingClient) {
            throw new IllegalArgumentException("launchBillingFlow(); error . Please call init(); first!");
        }

        if (mIsServiceConnected == false) connectionService();

        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build();
        // The returned result covers only the launch of the flow; whether the user paid arrives in
        // init's PurchasesUpdatedListener.
        BillingResult result = billingClient.launchBillingFlow(mActivity, purchaseParams);

        return result;
    }

    public static boolean isFeatureSupported(String feature) {
        if (null == billingClient) {
            throw new IllegalArgumentException("isFeatureSupported(); error . Please call init(); first!");
        }

        if (mIsServiceConnected == false) connectionService();

        BillingResult result = billingClient.isFeatureSupported(feature);
        // Any response code other than OK counts as unsupported and is logged with the library's
        // debug message.
        if (BillingClient.BillingResponseCode.OK == result.getResponseCode()) {
            return true;
        }

        Log.e(TAG, "isFeatureSupported: isFeatureSupported = false , errorMsg : " + result.getDebugMessage());
        return false;
    }

    /**
     * 消耗地支付
     */
    public static void consumeAsync(@NonNull Purchase purchase, ConsumeResponseListener listener) {
        if (null == billingClient) {
            throw new IllegalArgumentException("consumeAsync(); error . Please call init(); first!");
        }

        if (mIsServiceConnected == false) connectionService();

        // Purchases in any other state are skipped without calling listener, so callers get no
        // response for them.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * 确认新的购买订单
     */
    public static void acknowledgePurchase(@NonNull Purchase purchase
        , AcknowledgePurchaseResponseListener listener) {
        if (null == billingClient) {
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");
        }

        if (mIsServiceConnected == false) connectionService();

        // Already acknowledged purchases are skipped, so a repeat call for the same purchase sends
        // nothing and never calls listener.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
            !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
        }
    }

    public static List<Purchase> queryPurchases(String itemType) {
        if (null == billingClient) {
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");
        }
        // Reads the library's cached purchases without reconnecting. It returns null on a response
        // code other than OK, so callers must handle null and an empty list separately, as
        // DoQueryAndRestore does.
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(itemType);
        if (BillingClient.BillingResponseCode.OK == purchasesResult.getResponseCode()) {
            return purchasesResult.getPurchasesList();
        }
        return null;
    }

    public static void queryPurchaseHistoryAsync(String itemType, PurchaseHistoryResponseListener listener) {
        if (null == billingClient) {
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");
        }

        // Results go straight to listener, with no check of mIsServiceConnected.
        billingClient.queryPurchaseHistoryAsync(itemType, listener);
    }

}

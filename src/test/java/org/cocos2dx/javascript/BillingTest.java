/*
 * Runs purchases, restores and debug clearing through YiUSDKHelper against the billing client,
 * checking both the answer strings the script gets and what remains owned. After payment, a
 * consumable is consumed, while a permanent item or the subscription is acknowledged and kept. A
 * restore answers 3 for each owned item through the recovery callback. A flow not marked with
 * BillingClient.markNextFlowPaid answers -1, as the cancelled test shows.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.rennonix.sdk.base.YiUSDKHelper;
import com.rennonix.sdk.impl.BillingClientManager;

import org.junit.Test;

import java.util.List;

public class BillingTest extends AppTestBase {

    /**
     * This id is handled as a subscription. It is queried under SkuType.SUBS, and its answer
     * carries the purchase token.
     */
    private static final String SUBSCRIPTION = "brain.prod.006";

    @Test
    public void aPaidConsumableIsConsumedAndAnswersOneWithItsId() {
        BillingClient.markNextFlowPaid();
        YiUSDKHelper.SDK_DoPay("coin.pack", 8);
        // A paid answer is the quoted string '1,<id>'. Nothing is left under INAPP because the
        // purchase was consumed.
        assertEquals(callback(8, "'1,coin.pack'"), lastEvaluated());
        assertTrue(BillingClientManager.queryPurchases(BillingClient.SkuType.INAPP).isEmpty());
    }

    @Test
    public void aCancelledPurchaseAnswersMinusOne() {
        YiUSDKHelper.SDK_DoPay("coin.pack", 8);
        assertEquals(callback(8, "'-1,'"), lastEvaluated());
    }

    @Test
    public void theSubscriptionIsAcknowledgedAndAnswersAsAPermanentItemWithItsToken() {
        // The subscription's answer goes to recovery callback 9 rather than pay id 8, and it adds
        // the token as a second quoted argument.
        assertTrue(YiUSDKHelper.SDK_SetPayRecoveryCallback(9));
        BillingClient.markNextFlowPaid();
        YiUSDKHelper.SDK_DoPay(SUBSCRIPTION, 8);

        List<com.android.billingclient.api.Purchase> owned = BillingClientManager.queryPurchases(BillingClient.SkuType.SUBS);
        assertEquals(1, owned.size());
        assertTrue(owned.get(0).isAcknowledged());
        assertEquals("window._BASE.CallbackEntry(9,'1," + SUBSCRIPTION + "','" + owned.get(0).getPurchaseToken() + "')",
                lastEvaluated());
    }

    @Test
    public void aPermanentItemIsAcknowledgedNotConsumedAndAnswersOne() {
        // Registering the id before paying makes the purchase acknowledged instead of consumed.
        YiUSDKHelper.SDK_AddPermanentItemId("no.ads");
        BillingClient.markNextFlowPaid();
        YiUSDKHelper.SDK_DoPay("no.ads", 8);

        assertEquals(callback(8, "'1,no.ads'"), lastEvaluated());
        List<com.android.billingclient.api.Purchase> owned = BillingClientManager.queryPurchases(BillingClient.SkuType.INAPP);
        assertEquals(1, owned.size());
        assertTrue(owned.get(0).isAcknowledged());
    }

    @Test
    public void restoreAnswersThreeForPermanentItemsAndTheSubscriptionAndConsumesTheRest() {
        assertTrue(YiUSDKHelper.SDK_SetPayRecoveryCallback(9));
        YiUSDKHelper.SDK_AddPermanentItemId("no.ads");
        BillingClient.markNextFlowPaid();
        YiUSDKHelper.SDK_DoPay("no.ads", 8);
        BillingClient.markNextFlowPaid();
        YiUSDKHelper.SDK_DoPay(SUBSCRIPTION, 8);
        String token = BillingClientManager.queryPurchases(BillingClient.SkuType.SUBS).get(0).getPurchaseToken();
        // This coin pack is owned but unconsumed before the restore. It is answered with 3 and
        // then consumed, so only no.ads remains under INAPP.
        BillingClient.addUnconsumedPurchase("coin.pack", BillingClient.SkuType.INAPP);
        int before = evaluated().size();

        YiUSDKHelper.SDK_DoInitQuery(10);

        // Answers come in this order: permanent items, then other in-app items, then the
        // subscription. Only the subscription carries a non-empty token.
        assertEquals(List.of("window._BASE.CallbackEntry(9,'3,no.ads','')",
                "window._BASE.CallbackEntry(9,'3,coin.pack','')",
                "window._BASE.CallbackEntry(9,'3," + SUBSCRIPTION + "','" + token + "')"),
                evaluated().subList(before, evaluated().size()));
        assertEquals(1, BillingClientManager.queryPurchases(BillingClient.SkuType.INAPP).size());
    }

    @Test
    public void debugClearAllItemsConsumesThePermanentItemsToo() {
        YiUSDKHelper.SDK_AddPermanentItemId("no.ads");
        BillingClient.markNextFlowPaid();
        YiUSDKHelper.SDK_DoPay("no.ads", 8);

        YiUSDKHelper.SDK_DoDebugClearAllItems();
        assertTrue(BillingClientManager.queryPurchases(BillingClient.SkuType.INAPP).isEmpty());
    }

    @Test
    public void onlyOneRestoreIsPendingAtOnceAndAnAnswerReleasesIt() {
        assertTrue(YiUSDKHelper.SDK_SetPayRecoveryCallback(9));
        YiUSDKHelper.SDK_DoInitQuery(10); // nothing owned: no answer, the request stays pending
        BillingClient.addUnconsumedPurchase("coin.pack", BillingClient.SkuType.INAPP);
        int before = evaluated().size();
        // A second restore while one is pending is ignored, with no new answer even though a coin
        // pack is now owned.
        YiUSDKHelper.SDK_DoInitQuery(10);
        assertEquals(before, evaluated().size());

        BillingClient.markNextFlowPaid();
        YiUSDKHelper.SDK_DoPay(SUBSCRIPTION, 8); // its answer releases the pending request
        YiUSDKHelper.SDK_DoDebugClearAllItems();
        // Once the pending request is released, the coin pack's answer with code 3 reaches
        // callback 9 among the new scripts.
        assertTrue(evaluated().subList(before, evaluated().size()).contains(callback(9, "'3,coin.pack',''")));
    }

    @Test
    public void anExitThatCannotBeShownLeavesRestoreWorking() {
        // Exit cannot be shown here, so both calls return false; the restore that follows must
        // still answer.
        assertFalse(YiUSDKHelper.SDK_CanShowExit());
        assertFalse(YiUSDKHelper.SDK_ShowExit(17));

        assertTrue(YiUSDKHelper.SDK_SetPayRecoveryCallback(9));
        BillingClient.addUnconsumedPurchase("coin.pack", BillingClient.SkuType.INAPP);
        YiUSDKHelper.SDK_DoInitQuery(10);
        assertEquals(callback(9, "'3,coin.pack',''"), lastEvaluated());
    }

    @Test
    public void theStorePriceCallbackRegistersOnceInitIsDone() {
        // Registering succeeds because Init completed during activity setup.
        assertTrue(YiUSDKHelper.SDK_SetStoreItemPriceCallback(18));
    }
}

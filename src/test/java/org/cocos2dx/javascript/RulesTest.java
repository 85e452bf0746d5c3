/*
 * Checks rules the SDK helper keeps, read back through the Android log that Robolectric's
 * ShadowLog captures. It covers which analytics actions each reporting library records and in what
 * form, how a network code string maps to a carrier, and how manifest metadata strings are cut.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.rennonix.sdk.base.YiUSDKHelper;
import com.rennonix.sdk.base.YiUSDKHelper.CARRIOR_TYPE;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;


public class RulesTest extends AppTestBase {

    @Test
    public void aChargeIsRecordedToUmengAppsFlyerAndFirebase() throws Exception {
        YiUSDKHelper.SDK_UMengRecord("charge", "4.99", "60", "coin.pack");
        // The count "60" is logged as 60.0, so it passes through a number conversion before
        // reaching Umeng.
        assertEquals("pay 4.99 60.0 1", lastLog("UMGameAgent"));
        assertEquals("iap_pay money=4.99", lastLog("FirebaseAnalytics"));
        // The AppsFlyer event is waited for rather than read at once, so it may be logged after
        // the call returns.
        awaitLogged("AppsFlyer_5.4.3", "af_purchase");
    }

    @Test
    public void umengRecordsEachActionAndOnlyChargeReachesAppsFlyerAndFirebase() throws Exception {
        // Each row holds an action, its value and the last Umeng line expected after it; the final
        // two rows expect the line use_item left, which is how they show nothing new was logged.
        String[][] records = {
                {"start_level", "3", "startLevel 3"},
                {"finish_level", "3", "finishLevel 3"},
                {"failed_level", "4", "failLevel 4"},
                {"set_level", "12", "setPlayerLevel 12"},
                {"game_event", "tutorial_done", "onEvent tutorial_done"},
                {"use_item", "hint", "use hint 1 1.0"},
                {"open_shop", "1", "use hint 1 1.0"}, // unknown: nothing recorded
                {"set_level", "twelve", "use hint 1 1.0"}, // not a number: nothing recorded
        };
        // Clearing the captured log first means the AppsFlyer and Firebase counts below take in
        // only this test's calls.
        ShadowLog.clear();
        for (String[] record : records) {
            YiUSDKHelper.SDK_UMengRecord(record[0], record[1], "0", "");
            assertEquals(record[2], lastLog("UMGameAgent"));
        }
        YiUSDKHelper.SDK_UMengRecord("charge", "0.99", "10", "");
        awaitLogged("AppsFlyer_5.4.3", "af_purchase");
        int purchases = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyer_5.4.3")) {
            purchases += item.msg.contains("af_purchase") ? 1 : 0;
        }
        // One purchase and one Firebase entry after nine actions show that only the charge reached
        // either library.
        assertEquals(1, purchases);
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }

    @Test
    public void operatorsComeFromTheMncTable() {
        assertEquals(CARRIOR_TYPE.CHINA_MOBILE, YiUSDKHelper.getOperatorByMnc("46000"));
        assertEquals(CARRIOR_TYPE.CHINA_MOBILE, YiUSDKHelper.getOperatorByMnc("46020"));
        assertEquals(CARRIOR_TYPE.CHINA_UNION, YiUSDKHelper.getOperatorByMnc("46006"));
        assertEquals(CARRIOR_TYPE.CHINA_TELECOM, YiUSDKHelper.getOperatorByMnc("46011"));
        // Codes the table does not hold, including malformed and empty ones, map to NONE instead
        // of failing.
        assertEquals(CARRIOR_TYPE.NONE, YiUSDKHelper.getOperatorByMnc("310260"));
        assertEquals(CARRIOR_TYPE.NONE, YiUSDKHelper.getOperatorByMnc("4600x"));
        assertEquals(CARRIOR_TYPE.NONE, YiUSDKHelper.getOperatorByMnc(""));
    }

    @Test
    public void metaDataValuesLoseTheirFirstAndLastCharacter() {
        Bundle bundle = new Bundle();
        bundle.putString("SDK_APP_ID.NORMAL", "[abc123]");
        // The stored "[abc123]" comes back as "abc123"; a key with no entry gives an empty string
        // rather than null.
        assertEquals("abc123", YiUSDKHelper.getAndroidValueString(bundle, "SDK_APP_ID.NORMAL"));
        assertEquals("", YiUSDKHelper.getAndroidValueString(bundle, "SDK_APP_KEY.NORMAL"));
    }

}

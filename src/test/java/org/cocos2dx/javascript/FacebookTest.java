/*
 * Drives the helper's Facebook calls against the stubbed SDK and checks what reaches script. Each
 * call ends in one script evaluation that hands the registered callback id a quoted "action,code"
 * string. Login status follows the expiry of the static current token.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.AccessToken;
import com.rennonix.sdk.base.YiUSDKHelper;

import org.junit.Test;

import java.util.Date;

public class FacebookTest extends AppTestBase {

    @Test
    public void loginLogoutAndInviteAnswerTheFacebookCallback() throws Exception {
        // Registering id 11 succeeds, and every expected callback below is built with that same
        // id.
        assertTrue(YiUSDKHelper.SDK_SetFacebookResultCallback(11));

        YiUSDKHelper.SDK_DoFacebookLogin(true);
        assertEquals(callback(11, "\"login,-1\""), lastEvaluated());
        YiUSDKHelper.SDK_DoFacebookLogin(false);
        assertEquals(callback(11, "\"login,0\""), lastEvaluated());
        YiUSDKHelper.SDK_DoFacebookInviteFriends();
        assertEquals(callback(11, "\"invite,-1\""), lastEvaluated());
    }

    @Test
    public void onlyAnUnexpiredTokenCountsAsLoggedIn() {
        try {
            assertFalse(YiUSDKHelper.SDK_IsFacebookLogin());
            AccessToken.setCurrentAccessToken(new AccessToken("token", new Date(System.currentTimeMillis() - 1000)));
            assertFalse(YiUSDKHelper.SDK_IsFacebookLogin());
            AccessToken.setCurrentAccessToken(new AccessToken("token", new Date(System.currentTimeMillis() + 60000)));
            assertTrue(YiUSDKHelper.SDK_IsFacebookLogin());
        } finally {
            // Clears the static token so tests that run later start with none, even when an
            // assertion above fails.
            AccessToken.setCurrentAccessToken(null);
        }
    }
}

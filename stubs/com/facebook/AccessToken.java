// Stand-in for the Facebook SDK (the served SDK resolves only with AndroidX AARs whose resources and
// R classes a Maven build does not have). No one signs in here: there is no current token until
// setCurrentAccessToken sets one.
package com.facebook;

import java.util.Date;

public class AccessToken {

    private static AccessToken sCurrent = null;

    private final String mToken;
    private final Date mExpires;

    public AccessToken(String token, Date expires) {
        mToken = token;
        mExpires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        sCurrent = accessToken;
    }

    public boolean isExpired() {
        return new Date().after(mExpires);
    }
}

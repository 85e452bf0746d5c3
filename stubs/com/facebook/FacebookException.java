// Stand-in for the Facebook SDK (the served SDK resolves only with AndroidX AARs whose resources and
// R classes a Maven build does not have): an SDK error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

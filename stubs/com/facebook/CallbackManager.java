// Stand-in for the Facebook SDK (the served SDK resolves only with AndroidX AARs whose resources and
// R classes a Maven build does not have): routes activity results to the SDK's dialogs; none is pending here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // This always returns false, unlike the real manager, which handles its own
                    // results.
                    return false;
                }
            };
        }
    }
}

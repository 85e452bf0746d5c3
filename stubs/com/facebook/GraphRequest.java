// Stand-in for the Facebook SDK (the served SDK resolves only with AndroidX AARs whose resources and
// R classes a Maven build does not have). No graph server is reached: a request calls back with no object.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters = new Bundle();

    private GraphRequest(GraphJSONObjectCallback callback) {
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    public void executeAsync() {
        if (mCallback != null) {
            // This calls back at once, though the real request is asynchronous.
            mCallback.onCompleted(null, new GraphResponse());
        }
    }
}

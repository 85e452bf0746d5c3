// Stand-in for the Facebook SDK (the served SDK resolves only with AndroidX AARs whose resources and
// R classes a Maven build does not have): the outcome of a login or dialog.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

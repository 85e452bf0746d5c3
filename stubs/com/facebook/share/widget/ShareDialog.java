// Stand-in for the Facebook SDK (the served SDK resolves only with AndroidX AARs whose resources and
// R classes a Maven build does not have): the share dialog, which the project only declares.
package com.facebook.share.widget;

public class ShareDialog {
}

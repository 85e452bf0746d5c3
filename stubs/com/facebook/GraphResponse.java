// Stand-in for the Facebook SDK (the served SDK resolves only with AndroidX AARs whose resources and
// R classes a Maven build does not have): the answer to a graph request.
package com.facebook;

public class GraphResponse {
}

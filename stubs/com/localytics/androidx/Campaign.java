// Stand-in for com.localytics.androidx.Campaign (Localytics analytics SDK, not served by Maven
// Central): the campaign a call-to-action comes from; the app only passes it through.
package com.localytics.androidx;

public abstract class Campaign {
}

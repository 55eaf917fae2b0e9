// Stand-in for the Localytics analytics SDK (com.localytics.androidx.Localytics), which Maven
// Central does not serve: it keeps what the app hands it (customer, profile attributes, tagged
// events, opt-out and test-mode flags, push token) in memory and sends nothing anywhere.
package com.localytics.androidx;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Localytics {

    public enum ProfileScope {
        APPLICATION,
        ORGANIZATION
    }

    /** Events tagged so far, each as its name and its attributes (null when it had none). */
    public static final List<Map.Entry<String, Map<String, String>>> taggedEvents = new ArrayList<>();
    public static final Map<String, Object> profileAttributes = new HashMap<>();
    public static String customerId;
    public static String customerFullName;
    public static String customerEmail;
    public static String pushRegistrationId;
    public static Activity resumedActivity;
    private static boolean optedOut;
    private static boolean testModeEnabled;

    private Localytics() {
    }

    /** A push belongs to Localytics when it carries its campaign marker "ll". */
    public static synchronized boolean handleFirebaseMessage(Map<String, String> data) {
        return data != null && data.containsKey("ll");
    }

    public static synchronized void setPushRegistrationId(String id) {
        pushRegistrationId = id;
    }

    /**
     * Does nothing in this stub, whereas the SDK reads the intent for push-open and campaign data.
     */
    public static synchronized void onNewIntent(Activity activity, Intent intent) {
    }

    public static synchronized void onActivityResume(Activity activity) {
        resumedActivity = activity;
    }

    public static synchronized void onActivityPause(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    public static synchronized void tagEvent(String name) {
        tagEvent(name, null);
    }

    public static synchronized void tagEvent(String name, Map<String, String> attributes) {
        if (!optedOut) {
            taggedEvents.add(new HashMap.SimpleEntry<>(name, attributes));
        }
    }

    public static synchronized void upload() {
    }

    public static synchronized void setOptedOut(boolean value) {
        optedOut = value;
    }

    public static synchronized boolean isOptedOut() {
        return optedOut;
    }

    public static synchronized void setTestModeEnabled(boolean value) {
        testModeEnabled = value;
    }

    public static synchronized boolean isTestModeEnabled() {
        return testModeEnabled;
    }

    public static synchronized void setProfileAttribute(String name, String value, ProfileScope scope) {
        profileAttributes.put(scope + ":" + name, value);
    }

    public static synchronized void setProfileAttribute(String name, String[] values, ProfileScope scope) {
        profileAttributes.put(scope + ":" + name, values);
    }

    public static synchronized void deleteProfileAttribute(String name, ProfileScope scope) {
        profileAttributes.remove(scope + ":" + name);
    }

    public static synchronized void setCustomerId(String id) {
        customerId = id;
    }

    public static synchronized void setCustomerFullName(String name) {
        customerFullName = name;
    }

    public static synchronized void setCustomerEmail(String email) {
        customerEmail = email;
    }

    /**
     * The customer and method name are ignored in this stub, so only the event and its attributes
     * are recorded and customerId, customerFullName and customerEmail stay unchanged; the SDK also
     * takes the customer's details from the Customer it is given.
     */
    public static synchronized void tagCustomerRegistered(Customer customer, String methodName, Map<String, String> attributes) {
        tagEvent("Localytics Customer Registered", attributes);
    }

    public static synchronized void tagCustomerLoggedIn(Customer customer, String methodName, Map<String, String> attributes) {
        tagEvent("Localytics Customer Logged In", attributes);
    }

    public static synchronized void tagCustomerLoggedOut(Map<String, String> attributes) {
        tagEvent("Localytics Customer Logged Out", attributes);
        customerId = null;
    }

    public static synchronized void clearInAppMessageDisplayActivity() {
    }

    public static synchronized void closeSession() {
    }
}

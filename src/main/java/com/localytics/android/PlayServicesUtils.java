/*
 * Probes once, at class load, which Google Play and referrer classes are on the classpath and
 * exposes those flags through simple getters. The task helpers combine the GCM flag with a device
 * check for Play Services, a manifest lookup of the task service and the background-service
 * setting from the shared configuration, and only then schedule or cancel a one-off
 * GcmNetworkManager task. The attribution helper connects a referrer client asynchronously,
 * reports the referrer string or a retry hint through the caller's callbacks, and ends the
 * connection after either outcome.
 */
package com.localytics.android;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;

import unnamed.h;
import unnamed.InstallReferrerStateListener;
import unnamed.InstallReferrerDetails;

/**
 * Google Play Services Utility class
 */
public class PlayServicesUtils {
    /**
     * Each flag is fixed once in the static initializer and does not change for the life of the
     * process, so the is*Available getters below are plain field reads.
     */
    public static final boolean GCM_IN_CLASSPATH;
    public static final boolean FCM_IN_CLASSPATH;
    public static final boolean LOCATION_IN_CLASSPATH;
    public static final boolean ADVERTISING_IN_CLASSPATH;
    public static final boolean ATTRIBUTION_IN_CLASSPATH;

    static {
        boolean gcm;
        // Catching Throwable rather than only ClassNotFoundException also turns linkage errors
        // such as NoClassDefFoundError into a false flag, so a partly present library cannot make
        // class initialization fail.
        try { Class.forName("com.google.android.gms.gcm.GcmNetworkManager"); gcm = true; } catch (final Throwable ignored) { gcm = false; }
        GCM_IN_CLASSPATH = gcm;

        boolean fcm;
        try { Class.forName("com.google.firebase.iid.FirebaseInstanceId"); fcm = true; } catch (final Throwable ignored) { fcm = false; }
        FCM_IN_CLASSPATH = fcm;

        boolean gms;
        try { Class.forName("com.google.android.gms.location.LocationServices"); gms = true; } catch (final Throwable ignored) { gms = false; }
        LOCATION_IN_CLASSPATH = gms;

        boolean gads;
        try { Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient"); gads = true; } catch (final Throwable ignored) { gads = false; }
        ADVERTISING_IN_CLASSPATH = gads;

        // The install referrer client class is looked up by its name
        boolean attribution;
        try { Class.forName("h"); attribution = true; } catch (final Throwable ignored) { attribution = false; }
        ATTRIBUTION_IN_CLASSPATH = attribution;
    }

    /**
     * Both the classpath flag and a live device check must hold; the flag is read first, so the
     * device query runs only when the GCM classes were found.
     */
    public static boolean canUseGCMNetworkManager(final Context context) {
        return isGCMAvailable() && isPlayServicesAvailableOnDevice(context);
    }

    public static void cancelBackgroundTask(@NonNull final Context context,
                                            final String tag,
                                            @NonNull final Class<? extends GcmTaskService> serviceClass,
                                            final Logger logger) {
        final LocalyticsConfiguration configuration = LocalyticsConfiguration.getInstance();
        final boolean isBGServiceEnabled = configuration.isPlacesBackgroundServiceEnabled();

        // Uses the same three conditions as scheduleBackgroundTask; if any of them fails, nothing
        // is cancelled and nothing is logged.
        if (canUseGCMNetworkManager(context) && isServiceInManifest(context, serviceClass, logger) && isBGServiceEnabled) {
            GcmNetworkManager.getInstance(context).cancelTask(tag, serviceClass);
        }
    }

    /**
      * Asynchronously fetches attribution ID
      * @param context the context used to access attrId
      * @param logger logger instance for logging
      * @param onSuccess callback called with attrId on success
      * @param onFailure callback called with boolean specifying if this can be retried
      */
    @UiThread
    public static void collectAttributionId(Context context, final Logger logger, final LocalyticsConsumer<String> onSuccess,
                                            final LocalyticsConsumer<Boolean> onFailure) {
        // When the library is absent, neither callback is invoked, so a caller waiting on
        // onSuccess or onFailure never gets an answer.
        if (!isAttributionAvailable()) {
            logger.log(Logger.LogLevel.DEBUG,
                "The Android InstallReferrer library is unavailable, suppressing check for Attribution ID");
            return;
        }

        final h referrerClient = h.newBuilder(context).build();
        // The listener runs later, once the connection attempt finishes; this method itself
        // returns immediately.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only response code 0 reads the referrer details; an exception while reading them
                // is logged, but onFailure is not called in that case.
                if (responseCode == 0) {
                    try {
                        final InstallReferrerDetails installReferrerDetails = referrerClient.getReferrerDetails();
                        final String attributionId = installReferrerDetails.getInstallReferrer();
                        onSuccess.consume(attributionId);
                    } catch (Throwable t) {
                        logger.log(Logger.LogLevel.ERROR, "Failed to collect attribution id with error", t);
                    }
                } else {
                    logger.log(Logger.LogLevel.DEBUG, "Failed to collect attribution id");

                    // Only the response codes -1 and 1 are worth retrying
                    final boolean retryable = responseCode == -1 || responseCode == 1;
                    onFailure.consume(retryable);
                }

                // Runs after both branches, so the client is released whether or not a referrer
                // string was obtained.
                referrerClient.endConnection(); // close connection
            }

            // A disconnect is ignored: no reconnection is attempted and no callback fires.
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    public static boolean isAdvertisingAvailable() {
        return ADVERTISING_IN_CLASSPATH;
    }

    public static boolean isAttributionAvailable() {
        return ATTRIBUTION_IN_CLASSPATH;
    }

    public static boolean isFCMAvailable() {
        return FCM_IN_CLASSPATH;
    }

    public static boolean isGCMAvailable() {
        return GCM_IN_CLASSPATH;
    }

    public static boolean isLocationAvailable() {
        return LOCATION_IN_CLASSPATH;
    }

    public static boolean isPlayServicesAvailableOnDevice(final Context context) {
        // Any status other than ConnectionResult.SUCCESS, for example services that are missing,
        // outdated or disabled, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isServiceInManifest(@NonNull final Context context,
                                              @NonNull final Class serviceClass,
                                              final Logger logger) {
        // Either ManifestUtil check passing is enough; the second is consulted only when the
        // canonical name is not found by the first.
        final String serviceClassName = serviceClass.getCanonicalName();
        return ManifestUtil.isServiceInManifest(context, serviceClassName, logger)
            || ManifestUtil.isServiceSubclassedInManifest(context, serviceClassName, logger);
    }

    public static void scheduleBackgroundTask(@NonNull final Context context,
                                              @NonNull final Class<? extends GcmTaskService> serviceClass,
                                              final String tag,
                                              final int requiredNetworkState,
                                              final Bundle extras,
                                              final Logger logger) {
        final boolean gcmPlayServicesAvailable = canUseGCMNetworkManager(context);
        final LocalyticsConfiguration configuration = LocalyticsConfiguration.getInstance();
        final boolean isBGServiceEnabled = configuration.isPlacesBackgroundServiceEnabled();

        if (!gcmPlayServicesAvailable
                || !PlayServicesUtils.isServiceInManifest(context, serviceClass, logger)
                || !isBGServiceEnabled) {
            final String error = "Task failed due to ";
            final String reason;

            // Picks one reason even when several conditions failed. For example, with GCM usable,
            // the background service enabled and the service missing, the log reads "Service not
            // found in manifest". With the background service disabled, that message is reported
            // even if the manifest check failed as well.
            if (!gcmPlayServicesAvailable) {
                reason = "GCM not imported or unavailable on this device.";
            } else if (isBGServiceEnabled) {
                reason = "Service not found in manifest";
            } else {
                reason = "BackgroundService not enabled in localytics.xml";
            }

            logger.log(Logger.LogLevel.ERROR,
                String.format("Unable to schedule task %s. %s", tag, error + reason));
            return;
        }

        // An execution window of 0 to 30 seconds lets the task run right away and no later than
        // half a minute after scheduling. setUpdateCurrent(true) replaces a pending task with the
        // same tag instead of queueing a second one.
        final OneoffTask task = new OneoffTask.Builder()
            .setService(serviceClass)
            .setExecutionWindow(0, 30)
            .setTag(tag)
            .setUpdateCurrent(true)
            .setRequiredNetwork(requiredNetworkState)
            .setRequiresCharging(false)
            .setExtras(extras)
            .build();
        GcmNetworkManager.getInstance(context).schedule(task);
    }
}

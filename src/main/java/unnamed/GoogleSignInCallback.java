/*
 * Serves two unrelated callback roles through one Object field, whose type depends on the caller.
 * As a CredentialManagerCallback, it casts the field to CredentialHolder and handles a Google ID
 * token sign-in result. As the measurement zzr callback, it casts the field to MeasurementService
 * and routes a log message to one of the logger's channels. The Context constructor stores an
 * application context instead, so calling either callback on an instance built that way throws
 * ClassCastException. Every sign-in failure path ends in holder.notifyCallback, while success
 * hands the name, email and token to the ActivityCallbacks.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.gms.internal.measurement.zzr;

import java.util.List;

@VisibleForTesting
public final class GoogleSignInCallback implements CredentialManagerCallback, zzr {
    /**
     * Holds a CredentialHolder, a MeasurementService or an application Context, depending on the
     * constructor and caller. Each callback casts it without a check.
     */
    public final Object callback;

    public GoogleSignInCallback(Object callback) {
        this.callback = callback;
    }

    @Override
    public void onError(@NonNull Object error) {
        GetCredentialException ex = (GetCredentialException) error;
        CredentialHolder holder = (CredentialHolder) this.callback;
        // A missing credential and any other error are logged with different messages, but both
        // end in notifyCallback.
        if (ex instanceof NoCredentialException) {
            Logger2.logException(ex, "No Google Credential Found! Have you declared one?");
            holder.notifyCallback();
        } else {
            Logger2.logException(ex, "Credential error:");
            holder.notifyCallback();
        }
    }

    @Override
    public void onResult(Object resultObj) {
        GetCredentialResponse result = (GetCredentialResponse) resultObj;
        CredentialHolder holder = (CredentialHolder) this.callback;
        // The type is checked on the response's credential, and checked again after the cast to
        // CustomCredential.
        if ("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(result.getCredential().getType())) {
            Credential credential = result.getCredential();
            if (credential instanceof CustomCredential) {
                CustomCredential customCredential = (CustomCredential) credential;
                if (customCredential.getType().equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
                    try {
                        // Any exception thrown between parsing the bundle and showing the dialog
                        // is caught, logged and reported through notifyCallback.
                        GoogleIdCredential item = GoogleIdCredential.fromBundle(customCredential.getData());
                        String id = item.idToken;
                        new GoogleAuthCredential(id, null);
                        Logger2.logInfo("signInWithGoogle: success");
                        String s = "You SignIn with Google as :" + item.displayName + " (" + item.email + ")";
                        Logger2.logVerbose(s);
                        String displayName = item.displayName;
                        String email = item.email;
                        TrimmedString address = TrimmedString.ofNullable(email);
                        // When callbackRef yields null, the successful result is dropped and
                        // notifyCallback is not called.
                        ActivityCallbacks callbacks = holder.callbackRef.get();
                        if (callbacks != null) {
                            callbacks.showDialog(displayName, address, id);
                        }
                    } catch (Exception e) {
                        Logger2.logTagged("handleSignIn", "Unexpected error", e);
                        holder.notifyCallback();
                    }
                } else {
                    return;
                }
            } else {
                Logger2.logTagged("handleSignIn", "Unexpected type of credential");
                holder.notifyCallback();
            }
        } else {
            Logger2.logError("Credential error: Not the expected type TYPE_GOOGLE_ID_TOKEN_CREDENTIAL !");
            holder.notifyCallback();
        }
    }

    @Override
    public void zza(int i, String str, List list, boolean z, boolean z2) {
        MeasurementService measurementService = (MeasurementService) this.callback;
        LogChannel channel;
        // Example: i = 2 gives case 1, and with z false and z2 true the internalError channel is
        // chosen. i = 3, and any i outside 1 to 5, falls to the verbose channel.
        switch (i - 1) {
            case 0: {
                // Every branch calls ensureInitialized on the logger before reading a channel
                // field from it.
                AnalyticsLogger3 analyticsLogger = ((MeasurementHost) measurementService.host).logger;
                MeasurementHost.ensureInitialized(analyticsLogger);
                channel = analyticsLogger.debug;
                break;
            }
            case 1: {
                // z takes priority over z2: the service channel if z is set, otherwise the plain
                // error channel if z2 is clear, otherwise internalError.
                if (z) {
                    AnalyticsLogger3 analyticsLogger = ((MeasurementHost) measurementService.host).logger;
                    MeasurementHost.ensureInitialized(analyticsLogger);
                    channel = analyticsLogger.serviceError;
                    break;
                } else if (!z2) {
                    AnalyticsLogger3 analyticsLogger = ((MeasurementHost) measurementService.host).logger;
                    MeasurementHost.ensureInitialized(analyticsLogger);
                    channel = analyticsLogger.error;
                    break;
                } else {
                    AnalyticsLogger3 analyticsLogger = ((MeasurementHost) measurementService.host).logger;
                    MeasurementHost.ensureInitialized(analyticsLogger);
                    channel = analyticsLogger.internalError;
                    break;
                }
            }
            case 2:
            default: {
                AnalyticsLogger3 analyticsLogger = ((MeasurementHost) measurementService.host).logger;
                MeasurementHost.ensureInitialized(analyticsLogger);
                channel = analyticsLogger.verbose;
                break;
            }
            case 3: {
                AnalyticsLogger3 analyticsLogger = ((MeasurementHost) measurementService.host).logger;
                MeasurementHost.ensureInitialized(analyticsLogger);
                channel = analyticsLogger.info;
                break;
            }
            case 4: {
                // Follows the same priority as the error case: serviceWarning if z is set, warning
                // if z2 is clear, otherwise internalWarning.
                if (z) {
                    AnalyticsLogger3 analyticsLogger = ((MeasurementHost) measurementService.host).logger;
                    MeasurementHost.ensureInitialized(analyticsLogger);
                    channel = analyticsLogger.serviceWarning;
                    break;
                } else if (!z2) {
                    AnalyticsLogger3 analyticsLogger = ((MeasurementHost) measurementService.host).logger;
                    MeasurementHost.ensureInitialized(analyticsLogger);
                    channel = analyticsLogger.warning;
                    break;
                } else {
                    AnalyticsLogger3 analyticsLogger = ((MeasurementHost) measurementService.host).logger;
                    MeasurementHost.ensureInitialized(analyticsLogger);
                    channel = analyticsLogger.internalWarning;
                    break;
                }
            }
        }
        // Passes str with up to three list items. A list of more than three items drops all of
        // them and logs str alone.
        int size = list.size();
        if (size == 0) {
            channel.log(str);
        } else if (size == 1) {
            // With a single item, the argument order differs: the item comes before str.
            channel.log(list.get(0), str);
        } else if (size == 2) {
            channel.log(str, list.get(0), list.get(1));
        } else if (size != 3) {
            channel.log(str);
        } else {
            channel.log(str, list.get(0), list.get(1), list.get(2));
        }
    }

    /**
     * Null-checks the context and its application context, then keeps only the application
     * context, so an Activity passed in is not retained.
     */
    @VisibleForTesting
    public GoogleSignInCallback(Context context) {
        Preconditions2.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions2.checkNotNull(applicationContext);
        this.callback = applicationContext;
    }
}

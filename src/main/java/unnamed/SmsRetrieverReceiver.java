/*
 * Receives the SMS Retriever broadcast while a PendingCallback is registered in the static pending
 * field. It then pulls a code out of the message and hands it to the waiting verification activity
 * on its UI thread. Handling a message clears pending, so later broadcasts are ignored until a new
 * one is set.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;

import java.util.regex.Matcher;

public final class SmsRetrieverReceiver extends BroadcastReceiver {
    public static PendingCallback pending;

    public interface SmsCallback {
    }

    public static final class PendingCallback {
        public SmsCallback callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action, or arriving while nothing is pending, are ignored.
        if (pending == null || !"com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            return;
        }
        BaseBundle extras = intent.getExtras();
        Status status = extras == null ? null
                : ParcelHelper.getParcelableExtra(intent, "com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
        // A missing status becomes 13, which is neither 0 nor 15, so it is logged as a plain
        // error.
        int status2 = status == null ? 13 : status.getStatusCode();
        if (status2 != 0) {
            if (status2 != 15) {
                Logger2.error("Sms catcher has returned with error: " + status2);
                return;
            }
            Logger2.error("Sms catcher has time out after " + "5 minutes.");
            return;
        }
        String message = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        boolean hasCallback = pending.callback != null;
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        if (!TextUtils.isEmpty(null) && message.matches(null)) {
            throw null;
        }
        if (hasCallback) {
            SmsCallback callback = pending.callback;
            if (callback != null) {
                SmsCodeListener.PatternCallback patternCallback = (SmsCodeListener.PatternCallback) callback;
                Logger2.info("UnRegistering SmsBroadcastReceiver ...");
                Logger2.debug("--- stopListening for SMS to be received.");
                // Cleared before matching, so even a message without a code ends the wait.
                pending = null;
                // The first capture group of the listener's pattern holds the code
                Matcher matcher = patternCallback.codePattern.matcher(message);
                // With no match nothing further happens and the activity is not told.
                if (matcher.find()) {
                    String code = matcher.group(1);
                    ListenerHolder holder = SmsCodeListener.listenerHolder;
                    if (holder != null) {
                        VerifyUserMdnActivity activity = (VerifyUserMdnActivity) holder.target;
                        // verifyMdn is posted to the activity's UI thread rather than called
                        // directly from onReceive.
                        activity.runOnUiThread(() -> activity.verifyMdn(code));
                    }
                }
            }
        }
    }
}

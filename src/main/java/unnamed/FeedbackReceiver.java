package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Objects;

public final class FeedbackReceiver extends BroadcastReceiver {
    public static final int REQUEST_NONE;

    static {
        REQUEST_NONE = 0;
    }

    public static void sendFeedbackBroadcast(@NonNull Context context) {
        Logger2.debugFormat("prepare to broadcast %s", "gizmohub://feedback");
        Object[] args = new Object[1];
        String string = "gizmohub://feedback";
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
        args[0] = intent;
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
        // Local broadcasts stay within this app, so only receivers registered with the same
        // LocalBroadcastManager see this intent.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance((context));
        // args wraps the intent so the varargs logger receives it as its single format argument.
        Logger2.debugFormat("sendBroadcast %s", args);
        manager.sendBroadcast(intent);
    }

    public static boolean handleFeedbackIntent(@NonNull Context context, @NonNull Intent intent) {
        Object[] objectArray = new Object[2];
        String format = ">>> %s:%s";
        objectArray[0] = intent;
        Uri data = intent.getData();
        objectArray[1] = data;
        Logger2.traceFormat(format, objectArray);
        if (data != null) {
            String scheme = data.getScheme();
            // Objects.equals makes a URI with no scheme or authority compare as false instead of
            // throwing.
            if (Objects.equals(scheme, "gizmohub") && Objects.equals(data.getAuthority(), "feedback")) {
                Logger2.notice("- prompt feedback sharing to the end-user -");
                AppUtils.executeAsync(new DispatchRunnable(context, 7));
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger2.debugFormat("received intent %s", intent);
        // The boolean result is dropped here; only direct callers of handleFeedbackIntent see it.
        FeedbackReceiver.handleFeedbackIntent(context, intent);
    }
}

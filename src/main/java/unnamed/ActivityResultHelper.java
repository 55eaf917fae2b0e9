/*
 * Wraps an AndroidX StartActivityForResult launcher registered on an activity or fragment, so
 * callers can start an Intent and receive its ActivityResult. The factory methods create the
 * helper first and then register the launcher. That launcher gets either the caller's callback or
 * the helper's own router, which is built with the helper itself. launchWithCallback stores a
 * callback in the shared field before launching. release unregisters the launcher and drops the
 * callback and the context, after which nothing more is launched.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActivityResultHelper {
    /**
     * Set by launchWithCallback and cleared by release; it stays null when no callback was given.
     */
    public ActivityResultCallback<ActivityResult> callback;
    public final WeakReference<Context> contextRef;
    public final ActivityResultRouter internalCallback;
    /**
     * Null until a factory method registers it and null again after release; launch does nothing
     * while it is null.
     */
    public ActivityResultLauncher<Intent> launcher;

    public ActivityResultHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
        // The router exists before any launcher is registered, so either factory can pass it as
        // the fallback callback.
        this.internalCallback = new ActivityResultRouter(this, 0);
    }

    public static ActivityResultHelper createForActivity(@NonNull ComponentActivity activity, @Nullable ActivityResultCallback<ActivityResult> customCallback) {
        ActivityResultHelper helper = new ActivityResultHelper(activity);
        // A non-null custom callback replaces the internal router, so results from this launcher
        // then go only to the caller's callback.
        helper.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                customCallback != null ? customCallback : helper.internalCallback
        );
        return helper;
    }

    public static ActivityResultHelper createForFragment(@NonNull Fragment fragment, @Nullable ActivityResultCallback<ActivityResult> customCallback) {
        // getContext() may return null when the fragment is not attached; the weak reference then
        // holds null and getContext on this helper returns null.
        ActivityResultHelper helper = new ActivityResultHelper(fragment.getContext());
        helper.launcher = fragment.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                customCallback != null ? customCallback : helper.internalCallback
        );
        return helper;
    }

    @Nullable
    public final Context getContext() {
        Reference<Context> ref = this.contextRef;
        // get() returns null once release has cleared the reference or the context has been
        // collected.
        return (ref == null) ? null : ref.get();
    }

    /**
     * Accepts null; afterwards launch and launchWithCallback do nothing, because the launcher
     * field is null.
     */
    public static void release(ActivityResultHelper helper) {
        if (helper != null) {
            ActivityResultLauncher<Intent> launcher = helper.launcher;
            if (launcher != null) {
                launcher.unregister();
            }
            helper.launcher = null;
            helper.callback = null;
            helper.contextRef.clear();
        }
    }

    /**
     * Quietly ignores the request when no launcher is registered, for example after release.
     */
    public final void launch(@NonNull Intent intent) {
        ActivityResultLauncher<Intent> launcher = this.launcher;
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    public final void launchWithCallback(@NonNull Intent intent, @Nullable ActivityResultCallback<ActivityResult> callback) {
        // The callback is stored before the launch starts, and passing null clears any callback
        // set earlier.
        this.callback = callback;
        launch(intent);
    }
}

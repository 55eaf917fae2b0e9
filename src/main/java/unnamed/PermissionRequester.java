/*
 * Asks for a set of runtime permissions and reports one boolean to a listener. request stores the
 * listener and checks each permission with ContextCompat. If any permission is missing, it
 * launches the RequestMultiplePermissions launcher; otherwise it calls dispatchResult directly.
 * dispatchResult reduces the map to a single all-granted value. The launcher must be registered,
 * before the owner starts, by createForActivity with permissions or by the fragment constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.lang.ref.WeakReference;

public final class PermissionRequester {

    /**
     * Weak, so the requester does not keep its context alive; get may return null once the context
     * is collected.
     */
    public final WeakReference<Context> contextRef;
    public final String[] permissions;
    /**
     * Set only by createForActivity with permissions or by the fragment constructor; the other two
     * constructors leave it null.
     */
    public ActivityResultLauncher<String[]> launcher;
    /**
     * Replaced on every request call, and dispatchResult reports nothing while it is null.
     */
    public ActivityResultCallback<Boolean> listener;

    @NonNull
    public static PermissionRequester createForActivity(
            @NonNull ComponentActivity context,
            @NonNull String...permissions) {

        // A null activity yields null.
        PermissionRequester ret = null;

        if(context != null){
            if(permissions.length == 0){
                Log.e(PermissionRequester.class.getSimpleName(),
                        "You MUST provide at least one permission! or use registerForNoPermissionResult()");
                // With no permissions this gives an empty list and no launcher; request then goes
                // straight to dispatchResult, which reports true.
                return new PermissionRequester(context, (ActivityResultHelper)null);
            }

            ret = new PermissionRequester(context, permissions);
            /* Values of the dictionary contain the value of the result */
            ret.launcher = context.registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    ret::dispatchResult);
        }

        return ret;
    }

    @NonNull
    public static PermissionRequester createForFragment(
            /* Note the fragment MUST have a context (eg: attached to activity) */
            @NonNull Fragment fragment,
            @NonNull String...permissions) {
        if(permissions.length == 0){
            Log.e(PermissionRequester.class.getSimpleName(),
                    "You MUST provide at least one permission! or use registerForNoPermissionResult()");
            // A fragment with no permissions still goes through the fragment constructor, so a
            // launcher is registered for an empty list.
            return new PermissionRequester(fragment, new String[0]);
        }
        else{
            return new PermissionRequester(fragment, permissions);
        }
    }

    public PermissionRequester(@NonNull ComponentActivity activity,
                                ActivityResultHelper noPermissions) {
        this.contextRef = new WeakReference<>(activity);
        this.permissions = new String[0];
    }

    public PermissionRequester(@NonNull Fragment fragment, @NonNull String[] permissions) {
        // requireContext throws when the fragment has no context, and registerForActivityResult
        // must run before the fragment is started.
        this(fragment.requireContext(), permissions);
        this.launcher = fragment.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::dispatchResult);
    }


    public PermissionRequester(Context context, String[] permissions) {

        this.contextRef = new WeakReference<>(context);
        this.listener = null;

        this.permissions = permissions;
    }

    /**
     * The context must still be reachable when this runs, because checkDebugPermissions reads its
     * application info.
     */
    public final void request(@NonNull ActivityResultCallback<Boolean> listener) {
        this.listener = listener;

        Context context = this.contextRef.get();
        this.checkDebugPermissions(context);
        // Despite the map's name, true marks a granted permission; a permission listed twice
        // collapses into one key.
        Map<String, Boolean> missingPermissions = new HashMap<>();
        for(String permission : permissions) {
            missingPermissions.put(permission,
               ContextCompat.checkSelfPermission(context, permission) ==
                        PackageManager.PERMISSION_GRANTED
            );
        }

        // A single false is enough to launch the request for the whole list, including the
        // permissions already granted.
        boolean getPermissions = false;
        for (Boolean pair : missingPermissions.values()) {
            if(!pair){
                getPermissions = true;
                break;
            }
        }

        if(getPermissions) {
            this.launcher.launch(this.permissions);
        }
        else{
            // When every permission is granted, the all-true map goes straight to dispatchResult,
            // so the listener is called before request returns.
            this.dispatchResult(missingPermissions);
        }
    }

    @Nullable
    public final Activity getActivity() {
        if(this.contextRef == null){
            return null;
        }

        // The cast throws if the weakly held context is not an Activity.
        return (Activity) this.contextRef.get();
    }

    @Nullable
    public final Context getContext() {
        if(this.contextRef == null){
            return null;
        }
        return this.contextRef.get();
    }

    /**
     * Runs its loop only when the FLAG_DEBUGGABLE bit is set in the application flags, and then
     * calls checkSelfPermission once for each listed permission.
     */
    public final void checkDebugPermissions(@NonNull Context context) {
        /* Just a check that's active in debug only */
        if((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            for(String permission : this.permissions) {
                ContextCompat.checkSelfPermission(context, permission);
            }
        }
    }

    public final void dispatchResult(Map<String, Boolean> result) {
        this.checkDebugPermissions(this.contextRef.get());
        if(this.listener != null) {
            // For example, {CAMERA: true, CONTACTS: false} starts as true, and the loop below sets
            // it to false at the first false value.
            boolean allGranted = !result.isEmpty() || this.permissions.length == 0;
            Iterator iterator = result.values().iterator();

            while(iterator.hasNext()) {
                boolean entry = (Boolean)iterator.next();
                if(!entry) {
                    allGranted = false;
                    break;
                }
            }
            // An empty result counts as all granted only when no permissions were asked for.
            this.listener.onActivityResult(allGranted);
        }
    }
}

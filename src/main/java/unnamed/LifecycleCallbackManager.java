/*
 * Keeps tagged FragmentLifecycleCallbacks in a synchronized map and forwards create and save-state
 * to each one, giving every callback its own sub-bundle stored under its tag. performCreate moves
 * state from 0 to 1, and a callback added after that is started later through a
 * PendingCallbackRunnable posted to the main looper.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.internal.common.zzg;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class LifecycleCallbackManager {
    public final Map callbackMap = Collections.synchronizedMap(new ArrayMap());
    public int state = 0;
    @Nullable
    public Bundle savedState;

    public LifecycleCallbackManager() {
    }

    public final void performCreate(@Nullable Bundle savedInstanceState) {
        this.state = 1;
        this.savedState = savedInstanceState;
        for (Map.Entry entry : (Set<Map.Entry>) this.callbackMap.entrySet()) {
            ((FragmentLifecycleCallback) entry.getValue()).onCreate(savedInstanceState != null ? savedInstanceState.getBundle((String) entry.getKey()) : null);
        }
    }

    public final void saveState(@Nullable Bundle outState) {
        // A null outState saves nothing; otherwise each callback writes into a fresh Bundle put
        // under its tag, replacing any earlier entry.
        if (outState != null) {
            for (Map.Entry entry : (Set<Map.Entry>) this.callbackMap.entrySet()) {
                Bundle bundle = new Bundle();
                ((FragmentLifecycleCallback) entry.getValue()).onSaveInstanceState(bundle);
                outState.putBundle((String) entry.getKey(), bundle);
            }
        }
    }

    public final void addCallback(String tag, FragmentLifecycleCallback callback) {
        // Tags are unique: a second add with the same tag throws IllegalArgumentException and the
        // first callback stays.
        if (this.callbackMap.containsKey(tag)) {
            throw new IllegalArgumentException(VersionTableHelper2.buildMessage(new StringBuilder(tag.length() + 59), "LifecycleCallback with tag ", tag, " already added to this fragment."));
        }
        this.callbackMap.put(tag, callback);
        if (this.state > 0) {
            // Callbacks added after creation are started on the main thread.
            new zzg(Looper.getMainLooper()).post(new PendingCallbackRunnable(this, callback, tag));
        }
    }

}

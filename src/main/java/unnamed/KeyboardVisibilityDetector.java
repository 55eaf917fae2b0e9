/*
 * Reports whether the on-screen keyboard is shown for an activity. On each global layout it
 * compares the root view's height with the visible window frame, converted to dp. A gap over 200
 * dp counts as visible, and only changes are reported. Detectors live in a static map keyed by
 * listener. Registering the same listener again detaches the old detector, and the activity's
 * destruction detaches and forgets its own detector.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public final class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Detectors are keyed by listener. An entry is removed when the same listener registers
     * again or when its activity is destroyed.
     */
    public static final HashMap<VisibilityListener, KeyboardVisibilityDetector> instances = new HashMap<>();
    /**
     * The first child of the activity's content frame. The constructor needs that child to exist,
     * since it registers the layout listener on it.
     */
    public final View contentView;
    public VisibilityListener listener;
    /**
     * Null until the first layout report, so the first layout always notifies the listener.
     */
    public Boolean lastVisible = null;
    /**
     * Converts the pixel gap into dp before the 200 threshold is applied.
     */
    public float density = 1.0f;

    public KeyboardVisibilityDetector(Activity activity, VisibilityListener listener) {
        this.listener = listener;
        View childAt = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        this.contentView = childAt;
        childAt.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    public static void register(FragmentActivity activity, VisibilityListener listener) {
        HashMap<VisibilityListener, KeyboardVisibilityDetector> hashMap = instances;
        // On re-registration the old detector's listener is nulled and its layout listener
        // removed, so it falls silent even if its activity is still alive.
        if (hashMap.containsKey(listener)) {
            KeyboardVisibilityDetector detector = hashMap.get(listener);
            detector.listener = null;
            detector.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(detector);
            hashMap.remove(listener);
        }
        final KeyboardVisibilityDetector created = new KeyboardVisibilityDetector(activity, listener);
        hashMap.put(listener, created);
        // Each registration adds its own lifecycle observer, which removes itself when it fires.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    created.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(created);
                    // The entry is removed only if it still points to this detector. A newer
                    // registration of the same listener keeps its map entry.
                    if (instances.get(listener) == created) {
                        instances.remove(listener);
                    }
                    created.listener = null;
                }
            }
        });
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View view = this.contentView;
        view.getWindowVisibleDisplayFrame(rect);
        View rootView = view.getRootView();
        int height = rootView.getHeight();
        int bottom = rect.bottom;
        int top = rect.top;
        boolean visible;
        // Example: root height 2400 px with a visible frame from 0 to 1500 hides 900 px. At
        // density 3 that is 300 dp, which exceeds 200, so the keyboard counts as visible. A 300 px
        // gap is only 100 dp, so it does not.
        if ((height - (bottom - top)) / this.density > 200.0f) {
            visible = true;
        } else {
            visible = false;
        }
        // After unregistering or destruction the listener is null, and layout callbacks do
        // nothing.
        if (this.listener != null) {
            Boolean bool = this.lastVisible;
            if (bool == null || visible != bool.booleanValue()) {
                this.lastVisible = Boolean.valueOf(visible);
                this.listener.onVisibilityChanged(visible);
            }
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}

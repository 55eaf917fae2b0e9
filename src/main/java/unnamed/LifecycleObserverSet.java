/*
 * Forwards start, stop and destroy lifecycle events to every ImageTarget held in observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet
        implements LifecycleEvents {
    /**
     * Backed by a WeakHashMap, so a target drops out of the set once nothing else strongly
     * references it and the garbage collector clears it, without an explicit removal.
     */
    public final Set<ImageTarget<?>> observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        // Iterates the ArrayList that ConstantsHolder.snapshot returns for the set, not the weak
        // set itself.
        Iterator<ImageTarget> iterator = ((ArrayList<ImageTarget>) ConstantsHolder.snapshot(this.observers)).iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator<ImageTarget> iterator = ((ArrayList<ImageTarget>) ConstantsHolder.snapshot(this.observers)).iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator<ImageTarget> iterator = ((ArrayList<ImageTarget>) ConstantsHolder.snapshot(this.observers)).iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onStop();
        }
    }
}

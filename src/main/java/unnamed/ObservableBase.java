/*
 * Joins two sets of helpers. The static helpers check arguments and enforce a set-once rule on an
 * AtomicReference that holds a Disposable. The instance methods implement FlagSettable by changing
 * the StaticMapState held by the object, which they reach by casting this to MapHost, so a
 * subclass that is not a MapHost throws ClassCastException on every flag call. Each change copies
 * the state with toBuilder, edits one field, builds a new state and stores it back. When the flag
 * already has the wanted value, nothing is rebuilt.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

@Deprecated
public abstract class ObservableBase implements FlagSettable 
{
    /**
     * Rejects zero and negatives; for example n = 0 with name "size" throws with the message "size
     * > 0 required but it was 0".
     */
    public static void requirePositive(int n, String name)
    {
        if (n <= 0)
        {
            throw new IllegalArgumentException(name + " > 0 required but it was " + n);
        }
    }

    /**
     * The given name becomes the whole exception message.
     */
    public static void requireNonNull(Object object, String name)
    {
        if (object == null)
        {
            throw new NullPointerException(name);
        }
    }

    /**
     * Returns true only when the field was null and now holds d. Otherwise d is disposed and false
     * is returned, and the multiple-subscription error is reported through RxErrorHandler unless
     * the field holds DisposableConstants.DISPOSED.
     */
    public static boolean setOnceOrReject(AtomicReference field, Disposable d, Class anticipatedType)
    {
        requireNonNull(d, "next is null");
        // A failed compareAndSet is retried only while the field still reads null, so a value
        // cleared between the two reads does not end the attempt; a non-null read leaves the loop.
        while (true)
        {
            if (field.compareAndSet(null, d))
            {
                return true;
            }
            if (field.get() != null)
            {
                break;
            }
        }
        // The rejected disposable is released here rather than returned to the caller still
        // active.
        d.dispose();
        if (field.get() != DisposableConstants.DISPOSED)
        {
            final String n = anticipatedType.getName();
            RxErrorHandler
                .onError(
                    new io.reactivexport.exceptions.e(
                        StringUtils.concat(
                            "It is not allowed to subscribe with a(n) ",
                            n, 
                            " multiple times. Please create a fresh instance of ", n,
                            " and subscribe that to the target source instead.")
                            )
                    )
            ;
        }
        return false;
    }

    @Override
    public void clearLoadingFlag() 
    {
        // The flag is cleared only when set, so a call on an already clear flag builds no new
        // state and leaves the field as it is.
        StaticMapState state = ((MapHost)this).state;
        if (state.loading)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.loading = false;
            // Writing the built state back to the host is what makes the change take effect;
            // editing the builder alone leaves the stored state unchanged.
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void clearEnabledFlag() {
        StaticMapState state = ((MapHost)this).state;
        if (state.enabled)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.enabled = false;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void clearVisibleFlag() {
        StaticMapState state = ((MapHost)this).state;
        if (state.visible)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.visible = false;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void clearSelectedFlag()
    {
        StaticMapState state = ((MapHost)this).state;
        if (state.selected)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.selected = false;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void clearDirtyFlag() 
    {
        StaticMapState state = ((MapHost)this).state;
        if (state.dirty)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.dirty = false;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void clearCheckedFlag() {
        StaticMapState state = ((MapHost)this).state;
        if (state.checked)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.checked = false;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void clearExpandedFlag() {
        StaticMapState state = ((MapHost)this).state;
        if (state.expanded)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.expanded = false;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void clearHiddenFlag() {
        StaticMapState state = ((MapHost)this).state;
        if (state.hidden)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.hidden = false;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void clearPinnedFlag() {
        StaticMapState state = ((MapHost)this).state;
        if (state.pinned)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.pinned = false;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void clearRefreshFlag() {
        StaticMapState state = ((MapHost)this).state;
        // The state field checked here is refreshing, although the method is named for refresh.
        if (state.refreshing)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.refreshing = false;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    /**
     * Unlike the clear methods, this takes the wanted value and rebuilds only when it differs. For
     * example, connected true with val false builds a new state, while val true leaves the state
     * as it is.
     */
    @Override
    public void setConnectedFlag(boolean val) {
        StaticMapState state = ((MapHost)this).state;
        if (state.connected != val)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.connected = val;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void setMutedFlag(boolean val) {
        // Follows the same compare-then-rebuild rule for muted, so repeated calls with one value
        // build the state at most once.
        StaticMapState state = ((MapHost)this).state;
        if (state.muted != val)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.muted = val;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }

    @Override
    public void clearAnimatingFlag() {
        // The animating flag is cleared only when set, like the other clear methods.
        StaticMapState state = ((MapHost)this).state;
        if (state.animating)
        {
            StaticMapState.StateBuilder builder = state.toBuilder();
            builder.animating = false;
            state = builder.build();
            ((MapHost)this).state = state;
        }
    }
}

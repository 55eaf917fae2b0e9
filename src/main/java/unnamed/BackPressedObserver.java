/*
 * Lifecycle observer that stores an activity with its back-press dispatcher and, for every
 * lifecycle event it receives, hands both to the static ComponentActivity.i, together with the
 * reporting owner and the event. It keeps no other state.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BackPressedObserver implements LifecycleEventObserver {
    public final ComponentActivity activity;
    public final OnBackPressedDispatcher dispatcher;

    public BackPressedObserver(ComponentActivity componentActivity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.dispatcher = onBackPressedDispatcher;
        this.activity = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ComponentActivity.i(this.dispatcher, this.activity, lifecycleOwner, event);
    }
}

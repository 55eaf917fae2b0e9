/*
 * The navigation callback is cached in a weak reference. It is resolved lazily from the nearest
 * suitable parent fragment on first use and dropped on detach, so a reattached fragment resolves
 * it again. onPause also hides the soft keyboard before pausing.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Base fragment with guarded back stack popping and a navigation callback that is looked up through the parent fragments.
 */
public abstract class NavigableFragment extends Fragment {

    @NonNull
    public final Bundle getArgumentsOrEmpty() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            // The new Bundle is not set as the fragment's arguments, so values put into it are not
            // kept.
            arguments = new Bundle();
        }
        return arguments;
    }

    @Nullable
    public final String getStringArgument(@Nullable String key) {
        Bundle arguments = getArguments();
        if (arguments == null) return null;
        return arguments.getString(key);
    }

    public final void popBackStackSafely() {
        // Popping after the state is saved throws IllegalStateException, so the pop is skipped and
        // only logged.
        if (getFragmentManager() == null || getFragmentManager().isStateSaved()) {
            Logger2.D("popBackStackAsPossible as failed!");
            return;
        }
        getFragmentManager().popBackStack();
    }

    public final void popBackStackImmediateSafely() {
        if (getFragmentManager() == null || getFragmentManager().isStateSaved()) {
            Logger2.D("popBackStackAsPossible as failed!");
            return;
        }
        // Same guard as popBackStackSafely. This variant pops synchronously before returning.
        getFragmentManager().popBackStackImmediate();
    }

    public final void setNavigationCallback(LocationActionsView callback) {
        // The old reference is cleared first. Passing null leaves no cached callback, so the next
        // get searches the parents again.
        if (navigationCallbackRef != null) navigationCallbackRef.clear();
        if (callback == null) navigationCallbackRef = null;
        else navigationCallbackRef = new WeakReference<>(callback);
    }

    @NonNull
    public final LocationActionsView getNavigationCallback() {
        // Only searches when nothing is cached, so a callback set through setNavigationCallback
        // takes precedence over the parents.
        if (navigationCallbackRef == null) {
            Fragment parent = getParentFragment();
            do {
                // The walk stops at the first ancestor that implements the callback itself, or the
                // first NavigableFragment ancestor that already holds one. A NavigableFragment
                // with an empty reference is passed over and its parent is checked.
                if (parent == null) break;

                if (parent instanceof LocationActionsView) {
                    navigationCallbackRef = new WeakReference<>((LocationActionsView) parent);
                    break;
                }

                if (parent instanceof NavigableFragment) {
                    NavigableFragment parentFragment = (NavigableFragment) parent;
                    if (parentFragment.navigationCallbackRef != null) {
                        // A separate WeakReference to the same callback is taken, so clear() here in
                        // setNavigationCallback or onDetach leaves the parent's reference intact.
                        navigationCallbackRef = new WeakReference<>(parentFragment.navigationCallbackRef.get());
                        break;
                    }
                }
                parent = parent.getParentFragment();
            } while (true);

            if (navigationCallbackRef == null) {
                // No ancestor provided a callback, so the @NonNull contract cannot be met and the
                // call fails.
                throw new RuntimeException(DashboardTabFragment.class.getName() + " parent must implement FragmentNavigationCallback");
            }
        }
        return navigationCallbackRef.get();
    }

    @Override
    public void onDetach() {
        // Cleared on detach so that a reattached fragment looks up its new parents.
        if (navigationCallbackRef != null) {
            navigationCallbackRef.clear();
            navigationCallbackRef = null;
        }
        super.onDetach();
    }

    public WeakReference<LocationActionsView> navigationCallbackRef;

    @Override
    public void onPause() {
        // requireActivity throws if the fragment has no activity at this point.
        KeyboardUtils.hideKeyboard(requireActivity());
        super.onPause();
    }
}

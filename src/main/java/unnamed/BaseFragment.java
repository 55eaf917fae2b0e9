package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

/**
 * The screens' fragment: keeps the ButterKnife bindings made in onCreateView (released with the
 * view) and finds the navigator that opens the other screens.
 */
public class BaseFragment extends Fragment {

    public Unbinder unbinder;

    private FragmentNavigator navigator;

    public void setNavigator(FragmentNavigator navigator) {
        this.navigator = navigator;
    }

    /** The navigator given to this fragment, else the nearest parent fragment or activity that is one. */
    public FragmentNavigator getNavigator() {
        if (navigator != null) {
            return navigator;
        }
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof FragmentNavigator) {
                return (FragmentNavigator) parent;
            }
        }
        return getActivity() instanceof FragmentNavigator ? (FragmentNavigator) getActivity() : null;
    }

    /** The fragment's arguments; an empty bundle when it has none. */
    @NonNull
    public Bundle getArgs() {
        Bundle args = getArguments();
        return args != null ? args : new Bundle();
    }

    @NonNull
    public Bundle requireArgs() {
        return requireArguments();
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

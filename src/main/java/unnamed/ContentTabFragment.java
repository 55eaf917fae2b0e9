/*
 * Tab container that hosts one KidSelectorFragment in its container view, showing either the
 * Dashboard tab or the Kids tab. onCreateView inflates the container. onViewStateRestored decides
 * contentKind from saved state and arguments, then calls showContentFragment, which builds the
 * child once and swaps it in with a fade. contentKind is saved under "contentKindOf", so a
 * recreated fragment comes back on the same tab.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment;

public class ContentTabFragment extends NavigationFragment {
    public ContainerBinding binding;
    public KidSelectorFragment contentFragment;
    /**
     * Tab to show; onSaveInstanceState calls toString on it, so it must be set by
     * onViewStateRestored before state is saved.
     */
    public KidSelectorFragment.KidSelectorTab contentKind;

    @Override // com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment
    public final FrameLayout getContainerView() {
        return this.binding.container;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ContainerBinding inflate = ContainerBinding.inflate(layoutInflater);
        this.binding = inflate;
        return inflate.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The stored text is parsed back with valueOf on restore.
        bundle.putString("contentKindOf", this.contentKind.toString());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewStateRestored(@Nullable Bundle bundle) {
        KidSelectorFragment.KidSelectorTab valueOf;
        super.onViewStateRestored(bundle);
        // When restoring, a "content" argument overrides the saved tab, e.g. saved "Kids" with
        // argument "Dashboard" gives Dashboard.
        if (bundle != null) {
            String string = bundle.getString("contentKindOf");
            Bundle arguments = getArguments();
            if (arguments != null) {
                string = arguments.getString("content", string);
            }
            // valueOf throws if the chosen name is null or not a tab name.
            valueOf = KidSelectorFragment.KidSelectorTab.valueOf(string);
        } else {
            // On a fresh start the tab defaults to Dashboard unless the arguments name another.
            String name = KidSelectorFragment.KidSelectorTab.Dashboard.name();
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                name = arguments2.getString("content", name);
            }
            valueOf = KidSelectorFragment.KidSelectorTab.valueOf(name);
        }
        this.contentKind = valueOf;
        showContentFragment();
    }

    public final void showContentFragment() {
        // The child is created only once, and only while attached and before state is saved; any
        // tab other than Dashboard produces a Kids child.
        if (this.contentFragment == null && isAdded() && !isDetached()) {
            if (!isStateSaved()) {
                if (this.contentKind == KidSelectorFragment.KidSelectorTab.Dashboard) {
                    KidSelectorFragment kidSelectorFragment = new KidSelectorFragment();
                    kidSelectorFragment.setNavigationCallback(this);
                    Bundle bundle = new Bundle();
                    bundle.putString("content", KidSelectorFragment.KidSelectorTab.Dashboard.name());
                    kidSelectorFragment.setArguments(bundle);
                    this.contentFragment = kidSelectorFragment;
                } else {
                    KidSelectorFragment kidSelectorFragment2 = new KidSelectorFragment();
                    kidSelectorFragment2.setNavigationCallback(this);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("content", KidSelectorFragment.KidSelectorTab.Kids.name());
                    kidSelectorFragment2.setArguments(bundle2);
                    this.contentFragment = kidSelectorFragment2;
                }
            }
        }
        // Rechecked because the child may still be null, and committing after state is saved would
        // throw IllegalStateException.
        if (this.contentFragment == null || !isAdded() || isDetached() || isStateSaved()) {
            return;
        }
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        // replace removes whatever child currently occupies the container before adding this one.
        beginTransaction.replace(this.binding.container.getId(), this.contentFragment);
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        beginTransaction.commit();
    }
}

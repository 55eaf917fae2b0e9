/*
 * Serves a ViewPager2 from a list of fragment instances that are built in advance rather than
 * created per position. Page ids come from each fragment's identity hash, and containsItem checks
 * ids the same way, so FragmentStateAdapter can match saved pages to the current list when the
 * list is rebuilt. Titles are kept in a parallel list. The host view is held only through a weak
 * reference.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter {
    /**
     * Weak, so the adapter does not keep the view alive; callers must handle get() returning null.
     */
    public WeakReference<LocationActionsView> hostRef;
    public final KidSelectorFragment.KidSelectorTab callback;
    public final ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle, KidSelectorFragment.KidSelectorTab kidSelectorTab, LocationActionsView navigationCallback) {
        super(fragmentManager, lifecycle);
        this.callback = kidSelectorTab;
        this.hostRef = new WeakReference<>(navigationCallback);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    @NonNull
    public final Fragment createFragment(int i) {
        // Returns the stored instance itself, so each fragment in the list must be added to the
        // list only once.
        return this.fragments.get(i);
    }

    /** Each page is its fragment instance, so a rebuilt list replaces the pages it holds. */
    @Override
    public final long getItemId(int i) {
        return System.identityHashCode(this.fragments.get(i));
    }

    @Override
    public final boolean containsItem(long itemId) {
        // the list is gone (null) once the selector is torn down: it holds no page then
        if (this.fragments == null) return false;
        for (Fragment fragment : this.fragments) {
            if (System.identityHashCode(fragment) == itemId) return true;
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // A null fragments list is reported as zero pages by catching the NullPointerException
        // that size throws.
        try {
            return this.fragments.size();
        } catch (NullPointerException unused) {
            return 0;
        }
    }
}

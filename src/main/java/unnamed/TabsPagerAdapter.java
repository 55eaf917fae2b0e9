/*
 * ViewPager2 adapter for the main tabs, with PAGE_COUNT pages taken from PageTab.getPagesCount.
 * createFragment picks a fragment type from the tab at that index and remembers it through a weak
 * reference, so a page's fragment is reused while something else still holds it and is built
 * afresh once it has been collected. getFragment lets other code reach a page's fragment by index,
 * going through createFragment when none is alive.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TabsPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<WeakReference<Fragment>> fragmentRefs;
    public static final int PAGE_COUNT = PageTab.getPagesCount();

    public TabsPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
        // The constructor capacity alone leaves the list empty, so it is filled with nulls to let
        // get and set work at every index from 0 to PAGE_COUNT - 1.
        fragmentRefs = new ArrayList<>(PAGE_COUNT);

        for (int i = 0; i < PAGE_COUNT; i++) {
            fragmentRefs.add(i, null);
        }
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {

        WeakReference<Fragment> wr = fragmentRefs.get(position);
        Fragment fragment = (wr == null) ? null : wr.get();

        if (fragment == null) {

            switch (PageTab.fromPageIndex(position)) {
                // Any page without its own fragment shows the dashboard content.
                default:
                    fragment = new ContentTabFragment();
                    Bundle bundle = new Bundle();
                    // The page content is chosen through a string argument holding the enum
                    // constant's name, such as "Dashboard".
                    bundle.putString("content", KidSelectorFragment.KidSelectorTab.Dashboard.name());
                    fragment.setArguments(bundle);
                    break;
                case Kids:
                    fragment = new ContentTabFragment();
                    Bundle bundleKids = new Bundle();
                    bundleKids.putString("content", KidSelectorFragment.KidSelectorTab.Kids.name());
                    fragment.setArguments(bundleKids);
                    break;
                case Devices:
                    fragment = new KidDevicesFragment();
                    break;
                case Messaging:
                    fragment = new MessageTabWrapperFragment();
                    break;
                case Conversations:
                    fragment = new TabChildFragment();
                    break;
                case Gallery:
                    fragment = new ContainerFragment();
                    break;
                case ContactsManager:
                    fragment = new ManageContactsFragment();
                    break;
            }

            // Storing only a weak reference keeps this list from holding fragments alive after the
            // pager releases them.
            fragmentRefs.set(position, new WeakReference<>(fragment));
        }

        return fragment;
    }

    @Override
    public final int getItemCount() {
        return PAGE_COUNT;
    }

    @NonNull
    public final Fragment getFragment(int position) {

        // Out-of-range positions are clamped: with a PAGE_COUNT of 5, position 7 becomes 4 and
        // position -2 becomes 0.
        position = Math.max(0, Math.min(position, PAGE_COUNT - 1));
        WeakReference<Fragment> wr = fragmentRefs.get(position);
        Fragment fragment = (wr == null) ? null : wr.get();

        if (fragment == null) {
            return createFragment(position);
        }
        return fragment;
    }
}

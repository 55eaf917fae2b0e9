package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of the media carousel, one MediaGalleryCarouselFragment per media item. fragments must be
 * filled and lastIndex set before the pager asks for items.
 */
public final class MediaCarouselAdapter extends FragmentStateAdapter {
    public final ArrayList<MediaGalleryCarouselFragment> fragments = new ArrayList<>();
    /**
     * Index of the last page, -1 with no page.
     */
    public int lastIndex = -1;

    public MediaCarouselAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * The page for media: the item travels in the fragment's arguments under EXTRA_REFERRER.
     */
    @NonNull
    public static MediaGalleryCarouselFragment newFragment(BaseMediaItem media) {
        MediaGalleryCarouselFragment fragment = new MediaGalleryCarouselFragment();
        Bundle args = new Bundle();
        args.putParcelable(Intent.EXTRA_REFERRER, media);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fragments.size();
    }

    /**
     * Each page keeps its own id, so a page replaced in fragments (the "need more" page) is
     * recreated rather than kept by position.
     */
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final long getItemId(int position) {
        return this.fragments.get(position).hashCode();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final boolean containsItem(long itemId) {
        for (MediaGalleryCarouselFragment fragment : this.fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}

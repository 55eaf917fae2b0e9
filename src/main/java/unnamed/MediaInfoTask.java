package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmoguard.flow.manage_media_backup.MGCarouselActivity;

import java.util.ArrayList;

/**
 * The carousel's "need more" page: fetches the media its NeedMoreMediaInfo asks for in the
 * background, then on the main thread puts the fetched pages in place of the "need more" page.
 */
public final class MediaInfoTask implements Runnable, AsyncWork<MediaSelection> {
    public final int kind;
    public final MediaGalleryCarouselFragment fragment;
    public final NeedMoreMediaInfo item;

    public MediaInfoTask(int kind, MediaGalleryCarouselFragment fragment, NeedMoreMediaInfo item) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        final MediaSelection selection = doInBackground();
        AppUtils.postToMainThread(() -> onPostExecute(selection));
    }

    @Override
    public final MediaSelection doInBackground() {
        FragmentActivity activity = fragment.getActivity();
        // A page already gone from its activity has nothing to fetch for.
        if (activity == null) {
            return null;
        }
        return ((MGCarouselActivity) activity).galleryInfo.fetchMedia(item);
    }

    @Override
    public final void onPostExecute(MediaSelection selection) {
        FragmentActivity activity = fragment.getActivity();
        if (selection == null || activity == null) {
            return;
        }
        MediaCarouselAdapter adapter = ((MGCarouselActivity) activity).pagerAdapter;
        ArrayList<MediaGalleryCarouselFragment> fragments = adapter.fragments;
        int index = fragments.indexOf(fragment);
        if (index < 0) {
            return;
        }
        fragments.remove(index);
        adapter.notifyItemRemoved(index);
        ArrayList<MediaGalleryCarouselFragment> pages = new ArrayList<>(selection.items.size());
        for (BaseMediaItem media : selection.items) {
            pages.add(MediaCarouselAdapter.newFragment(media));
        }
        fragments.addAll(index, pages);
        adapter.lastIndex = fragments.size() - 1;
        adapter.notifyItemRangeInserted(index, pages.size());
    }
}

package unnamed;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.cybemex.gizmoguard.flow.manage_media_backup.CarouselMediaCallback;
import com.cybemex.gizmoguard.flow.manage_media_backup.MGCarouselActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryBottomBarFragment;

/**
 * Follows the carousel's page: the title shows the date of the media on screen, and the bottom
 * bar's delete and share act on it (disabled when the page holds no media).
 */
public final class MediaPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MGCarouselActivity activity;

    public MediaPageChangeCallback(MGCarouselActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        MediaCarouselAdapter adapter = activity.pagerAdapter;
        BaseMediaItem media = null;
        if (adapter != null && position >= 0 && position <= adapter.lastIndex) {
            MediaGalleryCarouselFragment fragment = adapter.fragments.get(position);
            media = fragment.referrer;
            if (media == null) {
                // Not yet created: the media given in the fragment's arguments.
                media = fragment.getArgumentsOrEmpty().getParcelable(Intent.EXTRA_REFERRER);
            }
        }
        activity.updateTitle(media);
        MediaGalleryBottomBarFragment bottomBar = (MediaGalleryBottomBarFragment) activity.binding.fragmentContainer.getFragment();
        if (bottomBar == null) return;
        if (media instanceof MediaGalleryItem) {
            bottomBar.listener = new CarouselMediaCallback(activity, (MediaGalleryItem) media);
        }
        bottomBar.setActionsEnabled(media instanceof MediaGalleryItem ? 1 : 0);
    }
}

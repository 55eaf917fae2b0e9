/*
 * Shows media items one page at a time in a ViewPager2 and titles each page with the item's
 * timestamp. onCreate checks the required views and reads the media array and extras from the
 * intent; it closes the screen when no array was given. It then builds one carousel fragment per
 * media, opens the requested page and connects the bottom bar to a callback and the result helper.
 * onStart reads the page currently shown, finds its media and refreshes the title and the bottom
 * bar's enabled state from it. The adapter's fragments list and lastIndex, filled in onCreate, are
 * what onStart reads.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;

import unnamed.ActivityResultHelper;
import unnamed.BaseMediaItem;
import unnamed.IntentExtrasKt;
import unnamed.Logger;
import unnamed.MediaCarouselAdapter;
import unnamed.MediaFetcher;
import unnamed.MediaGalleryCarouselFragment;
import unnamed.MediaGalleryItem;
import unnamed.MediaPageChangeCallback;
import unnamed.MultiCallback;
import unnamed.ViewBindingHeader;

public class MGCarouselActivity extends BaseActivity {
    public ActivityResultHelper activityHelper;
    public MultiCallback backHandler;
    public MediaFetcher galleryInfo;
    public static final int DEFAULT_POSITION = 0;

    public MediaCarouselAdapter pagerAdapter;
    public ViewBindingHeader binding;

    /**
     * Converts timestampSeconds to milliseconds (1 s becomes 1000 ms) and formats it in the
     * default locale as short month, two-digit day, year and 12-hour time with an AM/PM marker. A
     * null media or any item that is not a MediaGalleryItem leaves the title as "...".
     */
    public final void updateTitle(BaseMediaItem media) {
        String title = "...";
        if (media instanceof MediaGalleryItem) {
            title = new SimpleDateFormat("LLL dd, yyyy h:mm a",
                    Locale.getDefault()).format(new Date((((MediaGalleryItem) media).
                    timestampSeconds * 1000L)));
        }
        binding.headerBar.setTitleLabel(title);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_media_gallery_carousel, null, false);
        // missingId always holds the id being checked, so when a lookup fails the exception at the
        // end names that view; each successful lookup moves it on to the next id.
        int missingId = R.id.bottomBarSelector;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view,
                R.id.bottomBarSelector);
        if (fragmentContainer != null) {
            RelativeLayout root = (RelativeLayout) view;
            missingId = R.id.carouselVP;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.carouselVP);
            if (viewPager != null) {
                missingId = R.id.headerActionBar;
                HeaderActionBar headerBar = (HeaderActionBar) ViewBindings.findChildViewById(view,
                        R.id.headerActionBar);
                if (headerBar != null) {
                    missingId = R.id.pageIdx;
                    TextView pageIdx = (TextView) ViewBindings.findChildViewById(view, R.id.pageIdx);
                    if (pageIdx != null) {
                        binding = new ViewBindingHeader(root, fragmentContainer, viewPager, headerBar, pageIdx);
                        setContentView(root);

                        activityHelper = ActivityResultHelper.createForActivity(
                                MGCarouselActivity.this, null);

                        final BaseMediaItem[] medias;

                        // From API 33 the array comes through IntentExtrasKt.getReferrerArray;
                        // earlier versions read the same EXTRA_REFERRER extra directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            medias = (BaseMediaItem[]) IntentExtrasKt.getReferrerArray(
                                    getNonNullExtrasFromNonNullIntent());
                        } else {
                            // Arrays.copyOf with BaseMediaItem[].class retypes the Parcelable
                            // array and throws ArrayStoreException if an element is of another
                            // type; an absent extra stays null.
                            medias = Optional.ofNullable(getIntent().getParcelableArrayExtra(Intent.EXTRA_REFERRER))
                                    .map(pit -> Arrays.copyOf(pit, pit.length, BaseMediaItem[].class))
                                    .orElse(null);
                        }

                        if (medias == null) {
                            Logger.warn("To display an image or a video, we need at least one media!");
                            // Simply close the activity.
                            finish();
                            // Returning stops the rest of setup from running on a null array after
                            // finish.
                            return;
                        }
                        // wearer_id may be absent and then stays null; files_count falls back to
                        // 0.
                        final String attendeeId = getNonNullExtrasFromNonNullIntent().getString("wearer_id");
                        final int countMedias = getNonNullExtrasFromNonNullIntent().getInt("files_count", 0);
                        MediaFetcher fetcher = new MediaFetcher();
                        fetcher.attendeeId = attendeeId;
                        fetcher.totalCount = countMedias;
                        galleryInfo = fetcher;

                        // An empty medias gives no first media. Otherwise the index must fall
                        // within medias, and that element must be a MediaGalleryItem, or the
                        // next line throws.
                        final int requestedIndex = getNonNullExtrasFromNonNullIntent().getInt(Intent.EXTRA_INDEX,
                                DEFAULT_POSITION);
                        final MediaGalleryItem firstMedia = medias.length == 0 ? null
                                : (MediaGalleryItem) medias[requestedIndex];

                        backHandler = new MultiCallback(MGCarouselActivity.this, 4);
                        MediaCarouselAdapter adapter = new MediaCarouselAdapter(getSupportFragmentManager(),
                                getLifecycle());
                        pagerAdapter = adapter;
                        // Any fragments the adapter already held are cleared, then one carousel
                        // fragment is built per media, in the same order as the array, so page i
                        // shows medias[i].
                        ArrayList<BaseMediaItem> mediaList = new ArrayList<>(Arrays.asList(medias));
                        ArrayList<MediaGalleryCarouselFragment> fragments = adapter.fragments;
                        fragments.clear();
                        for (BaseMediaItem media : mediaList) {
                            fragments.add(MediaCarouselAdapter.newFragment(media));
                        }
                        fragments.size();
                        // lastIndex is the highest valid page: 3 fragments give 2, and an empty
                        // array gives -1, which makes onStart find no fragment.
                        adapter.lastIndex = fragments.size() - 1;

                        binding.viewPager.setAdapter(pagerAdapter);
                        // Jumps straight to the requested page with no animation; without the
                        // EXTRA_INDEX extra that is page 0.
                        binding.viewPager.setCurrentItem(requestedIndex, false);
                        binding.viewPager.registerOnPageChangeCallback(new MediaPageChangeCallback(this));
                        final MediaGalleryBottomBarFragment bottomBar = (MediaGalleryBottomBarFragment) binding.fragmentContainer.getFragment();

                        // The bottom bar gets a callback holding the first media, and holds the
                        // result helper only through a WeakReference, so the bottom bar alone does
                        // not keep the helper reachable.
                        CarouselMediaCallback callback = new CarouselMediaCallback(MGCarouselActivity.this, firstMedia);
                        ActivityResultHelper helper = activityHelper;
                        bottomBar.listener = callback;
                        bottomBar.host = new WeakReference<>(helper);
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is absent; missingId holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on every start, so the title and bottom bar follow whatever page is current when the
     * screen comes back.
     */
    @Override
    public final void onStart() {
        super.onStart();

        final MediaCarouselAdapter adapter = pagerAdapter;

        final int currentIdx = binding.viewPager.getCurrentItem();

        final MediaGalleryCarouselFragment fragment;
        // A page outside 0..lastIndex gives no fragment; with an empty adapter, page 0 against
        // lastIndex -1 ends here.
        if (currentIdx >= 0 && currentIdx <= adapter.lastIndex) {
            fragment = adapter.fragments.get(currentIdx);
        } else {
            fragment = null;
        }
        final BaseMediaItem firstMedia = Optional.ofNullable(fragment)
                .map(frag -> {
                    BaseMediaItem ref = frag.referrer;
                    if (ref == null) {
                        // Fall back to the media given in the fragment's arguments.
                        ref = frag.getArgumentsOrEmpty().getParcelable(Intent.EXTRA_REFERRER);
                    }
                    return ref;
                })
                .orElse(null);

        // A null media gives the "..." title.
        updateTitle(firstMedia);
        final MediaGalleryBottomBarFragment bottomBar = (MediaGalleryBottomBarFragment) binding.fragmentContainer.getFragment();
        if (bottomBar == null) return;

        // The bottom bar gets 1 when a media was found for the current page and 0 otherwise.
        bottomBar.setActionsEnabled(firstMedia != null ? 1 : 0);
    }
}

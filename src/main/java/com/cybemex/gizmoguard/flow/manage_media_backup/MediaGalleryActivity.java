/*
 * Shows a wearer's backed-up media as a grid that can be grouped by day, month or year. onCreate
 * checks every required view, reads the device id, backup status, wearer id and file count from
 * the intent, and fills the header. It then wires the grid, adapter, date range selector and
 * bottom bar, and starts the first load by giving the adapter a selection with a load-more entry.
 * It also re-shows the dashboard's backup warning or limit toast when one is open for the same
 * device, and observes gallery attendee and device data. galleryAdapter and layoutManager are
 * shared with DateRangeSelector, scrollToItem and removeItems, which read or change the adapter's
 * list in place.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmopal.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Optional;

import unnamed.ActivationState;
import unnamed.ActivityResultHelper;
import unnamed.FamilyRepository;
import unnamed.AppUtils;
import unnamed.AvatarLoader;
import unnamed.CallbackAdapter4;
import unnamed.ChangeObserver;
import unnamed.BaseMediaItem;
import unnamed.CompatUtils;
import unnamed.DashboardTabFragment;
import unnamed.DateUnit;
import unnamed.DispatchRunnable2;
import unnamed.DispatchRunnable7;
import unnamed.LiveDataObserver3;
import unnamed.DispatchPredicate;
import unnamed.Logger;
import unnamed.MediaBackResultCallback;
import unnamed.MediaBackupBinding;
import unnamed.MediaBackupItemDecoration;
import unnamed.MediaBackupWarningToast;
import unnamed.MediaFetcher;
import unnamed.MediaGalleryItem;
import unnamed.MediaGridLayoutManager;
import unnamed.MediaGridSpanLookup;
import unnamed.MediaLimitExceededDialog;
import unnamed.MediaRequester;
import unnamed.MediaScope;
import unnamed.MediaSelection;
import unnamed.NeedMoreMediaInfo;
import unnamed.ParcelHelper;
import unnamed.GalleryInfoHeader;
import unnamed.PhotoPreviewBinding;
import unnamed.PictureKey;
import unnamed.ResourceIds;
import unnamed.SelectHandler;
import unnamed.StyleResource;
import unnamed.ToastRunnable;
import unnamed.ViewClickHandler;
import unnamed.WearerInfo;

public class MediaGalleryActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Read from the backup_status extra in onCreate and copied into the gallery header's payload.
     */
    public ActivationState backupStatus;
    /**
     * Kept so onDestroy can remove this activity's observers from the same LiveData.
     */
    public LiveData<WearerInfo> attendeeData;

    /**
     * launcher is created without a result callback and handed to the bottom bar; resultLauncher
     * sends its results to MediaBackResultCallback.
     */
    public ActivityResultHelper launcher;
    public ActivityResultHelper resultLauncher;

    public MediaBackupWarningToast warningToast;
    public MediaLimitExceededDialog limitToast;

    public MediaBackupBinding binding;
    public PhotoPreviewBinding headerBinding;

    public MediaFetcher galleryParams;
    /**
     * Also read by DateRangeSelector for the first visible row and by scrollToItem for scrolling.
     */
    public MediaGridLayoutManager layoutManager;
    /**
     * Its items list is shared with DateRangeSelector, scrollToItem and removeItems, which read or
     * change it in place.
     */
    public MediaGalleryAdapter galleryAdapter;
    /**
     * Comes from the device_id extra. It is used to match the dashboard toasts to this device and
     * as a key for the attendee and device data.
     */
    public String deviceId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_media_gallery, null, false);
        // missingId tracks the id being checked, so the final exception names the first absent
        // view. day, month and year are only checked for presence here; DateRangeSelector finds
        // them itself.
        int missingId = R.id.bottomBarSelector;
        FragmentContainerView bottomBarSelector = (FragmentContainerView) ViewBindings.findChildViewById(view,
                R.id.bottomBarSelector);
        if (bottomBarSelector != null) {
            missingId = R.id.dateRangeSelector;
            DateRangeSelector dateRangeSelector = (DateRangeSelector) ViewBindings.findChildViewById(view,
                    R.id.dateRangeSelector);
            if (dateRangeSelector != null) {
                missingId = R.id.day;
                if ((CheckedTextView) ViewBindings.findChildViewById(view, R.id.day) != null) {
                    missingId = R.id.gallery;
                    RecyclerView gallery = (RecyclerView) ViewBindings.findChildViewById(view, R.id.gallery);
                    if (gallery != null) {
                        missingId = R.id.headerActionBar;
                        if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.headerActionBar) != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            missingId = R.id.month;
                            if ((CheckedTextView) ViewBindings.findChildViewById(view, R.id.month) != null) {
                                missingId = R.id.regularHeaderActionBar;
                                HeaderActionBar topHeader = (HeaderActionBar) ViewBindings.findChildViewById(view,
                                        R.id.regularHeaderActionBar);
                                if (topHeader != null) {
                                    missingId = R.id.selectingHeaderActionBar;
                                    HeaderActionBar bottomHeader = (HeaderActionBar) ViewBindings.findChildViewById(view,
                                            R.id.selectingHeaderActionBar);
                                    if (bottomHeader != null) {
                                        missingId = R.id.year;
                                        if ((CheckedTextView) ViewBindings.findChildViewById(view, R.id.year) != null) {
                                            binding = new MediaBackupBinding(root, bottomBarSelector, dateRangeSelector,
                                                    gallery, bottomHeader, topHeader);
                                            setContentView(root);
                                            // A second chain checks the header views inside the
                                            // same root, and headerId names the missing one in the
                                            // exception further down.
                                            RelativeLayout headerRoot = binding.root;
                                            int headerId = ResourceIds.back;
                                            if ((TextView) ViewBindings.findChildViewById(headerRoot, headerId) != null) {
                                                headerId = ResourceIds.genericTitle;
                                                if ((TextView) ViewBindings.findChildViewById(headerRoot, headerId) != null) {
                                                    headerId = ResourceIds.logoView;
                                                    EnhancedImageView enhancedImage = (EnhancedImageView) ViewBindings
                                                            .findChildViewById(headerRoot, headerId);
                                                    if (enhancedImage != null) {
                                                        headerId = ResourceIds.noConnectivity;
                                                        if ((ImageView) ViewBindings.findChildViewById(headerRoot, headerId) != null) {
                                                            headerId = ResourceIds.selector;
                                                            ImageView selector = (ImageView) ViewBindings.findChildViewById(
                                                                    headerRoot, headerId);
                                                            if (selector != null) {
                                                                headerBinding = new PhotoPreviewBinding(headerRoot,
                                                                        enhancedImage, selector);
                                                                // back, genericTitle and noConnectivity are looked
                                                                // up again in binding.root; setup continues only
                                                                // when all three are found, otherwise checkedId
                                                                // names the absent one.
                                                                View checkedRoot = binding.root;
                                                                int checkedId = ResourceIds.back;
                                                                if ((TextView) ViewBindings.findChildViewById(checkedRoot,
                                                                        checkedId) != null) {
                                                                    checkedId = ResourceIds.genericTitle;
                                                                    if ((TextView) ViewBindings.findChildViewById(
                                                                            checkedRoot, checkedId) != null) {
                                                                        checkedId = ResourceIds.noConnectivity;
                                                                        if ((ImageView) ViewBindings.findChildViewById(
                                                                                checkedRoot, checkedId) != null) {
                                                                            launcher = ActivityResultHelper.createForActivity(
                                                                                    MediaGalleryActivity.this, null);
                                                                            resultLauncher = ActivityResultHelper.createForActivity(
                                                                                    MediaGalleryActivity.this,
                                                                                    new MediaBackResultCallback(MediaGalleryActivity.this));

                                                                            final Intent it = getNonNullIntent();
                                                                            deviceId = it.getStringExtra("device_id");
                                                                            // Unsupported is the fallback value, and its class
                                                                            // is the type passed to CompatUtils from API 33.
                                                                            // Below that, getParcelableExtra returns null when
                                                                            // the extra is missing, so backupStatus can be null
                                                                            // there.
                                                                            Parcelable status = ActivationState.Unsupported;
                                                                            int codePoint;
                                                                            // The extra is read only when its key is not blank.
                                                                            for (int idx = 0; idx < 13; idx += Character.charCount(codePoint)) {
                                                                                codePoint = "backup_status".codePointAt(idx);
                                                                                if (!Character.isWhitespace(codePoint)) {
                                                                                    Class statusClass = status.getClass();
                                                                                    status = (Parcelable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                                                                            ? CompatUtils.getBackupStatus(it, statusClass)
                                                                                            : it.getParcelableExtra("backup_status"));
                                                                                    break;
                                                                                }
                                                                            }
                                                                            backupStatus = (ActivationState) status;

                                                                            final String attendeeId = it.getStringExtra("wearer_id");
                                                                            final int countMedias = it.getIntExtra("files_count", 0);
                                                                            MediaFetcher fetcher = new MediaFetcher();
                                                                            fetcher.attendeeId = attendeeId;
                                                                            fetcher.totalCount = countMedias;
                                                                            galleryParams = fetcher;

                                                                            // Uses headerBinding and binding, so it must stay
                                                                            // after both are built.
                                                                            updateHeader();

                                                                            headerBinding.imageView.setOnClickListener(
                                                                                    new ViewClickHandler(this, 11));
                                                                            // Pressing back on the selecting header leaves
                                                                            // selection mode.
                                                                            binding.bottomHeader.setOnBackPressedListener(
                                                                                    (v) -> this.exitSelectionMode());

                                                                            galleryAdapter = new MediaGalleryAdapter();
                                                                            MediaGridLayoutManager manager = new MediaGridLayoutManager(this, 3);
                                                                            manager.setOrientation(RecyclerView.VERTICAL);
                                                                            layoutManager = manager;
                                                                            // Row span sizes come from MediaGridSpanLookup,
                                                                            // which is given this activity.
                                                                            manager.setSpanSizeLookup(
                                                                                    new MediaGridSpanLookup(MediaGalleryActivity.this));
                                                                            MediaGalleryAdapter adapter = galleryAdapter;
                                                                            // Each listener gets its own CallbackAdapter4, all
                                                                            // built with the same tag 14.
                                                                            adapter.needMoreListener = new CallbackAdapter4(this, 14);
                                                                            ActivationState currentStatus = backupStatus;
                                                                            CallbackAdapter4 headerCallback = new CallbackAdapter4(this, 14);
                                                                            // The header row gets files_count, its own callback
                                                                            // and the backup status before the adapter is
                                                                            // attached to the RecyclerView.
                                                                            GalleryInfoHeader headerInfo = adapter.galleryHeader;
                                                                            headerInfo.flags = countMedias;
                                                                            headerInfo.extra = headerCallback;
                                                                            headerInfo.payload = currentStatus;
                                                                            adapter.headerActionListener = new CallbackAdapter4(this, 14);

                                                                            binding.recyclerView.setLayoutManager(layoutManager);
                                                                            binding.recyclerView.addItemDecoration(new MediaBackupItemDecoration(0));
                                                                            binding.recyclerView.setAdapter(galleryAdapter);

                                                                            // DateRangeSelector casts this handler back to
                                                                            // SelectHandler and its target to
                                                                            // MediaGalleryActivity, so it must be built with
                                                                            // this activity.
                                                                            binding.dateRangeSelector.selectHandler =
                                                                                    new SelectHandler(this, 15);
                                                                            AppUtils.postToMainThread(new DispatchRunnable2(this, 0, 2));
                                                                            // Sets the starting layout: bottom bar and selecting
                                                                            // header hidden, date range selector and regular
                                                                            // header shown.
                                                                            exitSelectionMode();

                                                                            // The gallery starts grouped by month.
                                                                            galleryAdapter.setGranularity(
                                                                                    DateUnit.Month,
                                                                                    new MediaGalleryViewModeCallback(MediaGalleryActivity.this)
                                                                            );

                                                                            // Runs after exitSelectionMode and overrides the
                                                                            // visibility it set. With files_count 1 the header
                                                                            // image view is INVISIBLE and the date range
                                                                            // selector GONE; with 2 or more both are visible.
                                                                            headerBinding.imageView
                                                                                    .setVisibility(countMedias > 1 ? View.VISIBLE : View.INVISIBLE);
                                                                            binding.dateRangeSelector
                                                                                    .setVisibility(countMedias > 1 ? View.VISIBLE : View.GONE);

                                                                            // The first request asks for the latest media. With
                                                                            // a totalCount of 0 the selection is built with 0
                                                                            // and no entries. With any positive count it is
                                                                            // built with 1 and a single NeedMoreMediaInfo for
                                                                            // the same scope.
                                                                            final MediaScope scope = MediaScope.LATEST_MEDIA;
                                                                            final MediaRequester request = new MediaRequester(scope, null, false);
                                                                            final int totalCount = galleryParams.totalCount;
                                                                            final MediaSelection selection = new MediaSelection(request,
                                                                                    totalCount <= 0 ? 0 : 1);
                                                                            if (totalCount > 0) {
                                                                                selection.items.add(new NeedMoreMediaInfo(scope, null, false));
                                                                            }
                                                                            galleryAdapter.setMedias(selection);

                                                                            // The bottom bar routes its actions to
                                                                            // BottomBarActionHandler and reaches launcher only
                                                                            // through a WeakReference.
                                                                            final MediaGalleryBottomBarFragment bottomBar = (MediaGalleryBottomBarFragment)
                                                                                    binding.fragmentContainer.getFragment();
                                                                            BottomBarActionHandler actionHandler = new BottomBarActionHandler(
                                                                                    MediaGalleryActivity.this);
                                                                            ActivityResultHelper helper = launcher;
                                                                            bottomBar.listener = actionHandler;
                                                                            bottomBar.host = new WeakReference<>(helper);

                                                                            // The warning toast is re-shown only when the
                                                                            // dashboard's static toast exists, is showing and
                                                                            // belongs to this device. Device ids are compared
                                                                            // ignoring case, and a toast with no device counts
                                                                            // as no match.
                                                                            if (DashboardTabFragment.mediaBackupWarningToast != null &&
                                                                                    DashboardTabFragment.mediaBackupWarningToast.isShowing() &&
                                                                                    Optional.ofNullable(DashboardTabFragment.mediaBackupWarningToast.device)
                                                                                            .map((dev) -> dev.getDeviceId())
                                                                                            .map((id) -> id.equalsIgnoreCase(deviceId))
                                                                                            .orElse(false)) {
                                                                                AppUtils.executeAsync(new ToastRunnable(this, 11));
                                                                            }

                                                                            // Same check for the dashboard's limit toast, which
                                                                            // runs DispatchRunnable7 instead.
                                                                            if (DashboardTabFragment.mediaBackupLimitToast != null &&
                                                                                    DashboardTabFragment.mediaBackupLimitToast.isShowing() &&
                                                                                    Optional.ofNullable(DashboardTabFragment.mediaBackupLimitToast.device)
                                                                                            .map((dev) -> dev.getDeviceId())
                                                                                            .map((id) -> id.equalsIgnoreCase(deviceId))
                                                                                            .orElse(false)) {
                                                                                AppUtils.executeAsync(new DispatchRunnable7(this, 15));
                                                                            }

                                                                            // Gallery attendee data is keyed by wearer id and
                                                                            // device id, and the LiveData is stored in
                                                                            // attendeeData so onDestroy can detach from it.
                                                                            FamilyRepository repository = GizmoApp.getRepository();
                                                                            String currentDeviceId = deviceId;
                                                                            (attendeeData = repository.database.galleryBackupDao()
                                                                                    .galleryAttendee(attendeeId, currentDeviceId))
                                                                                    .observe(this, new LiveDataObserver3(this, 2));
                                                                            // Device data is observed with this activity as
                                                                            // lifecycle owner, so it is not stored in a field.
                                                                            GizmoApp.getRepository().getDeviceLiveData(deviceId)
                                                                                    .observe(this, new ChangeObserver(this, 4));
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when one of the repeated header lookups
                                                                // fails; checkedId names it.
                                                                String resourceName = checkedRoot.getResources()
                                                                        .getResourceName(checkedId);
                                                                throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(resourceName));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when a header view is missing; headerId
                                            // names it.
                                            String resourceName = headerRoot.getResources().getResourceName(headerId);
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(resourceName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a view of the main layout is missing; missingId names it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Removes this activity's observers before dropping the reference, so attendeeData must have
     * been set by onCreate.
     */
    @Override
    public final void onDestroy() {
        attendeeData.removeObservers(MediaGalleryActivity.this);
        attendeeData = null;
        super.onDestroy();
    }

    /**
     * Scrolls the grid to item if the adapter already holds it. Otherwise it replaces the adapter
     * content with a NEWER_AND_OLDER_MEDIA request that carries the item's id.
     */
    public static void scrollToItem(MediaGalleryActivity activity, MediaGalleryItem item) {
        Long mediaId = null;
        int index = -1;
        boolean shouldLoad = (item != null);

        if (shouldLoad) {
            final ArrayList<BaseMediaItem> medias = activity.galleryAdapter.items;
            if (!medias.isEmpty()) {
                // The match is chosen by a DispatchPredicate built with item; indexOf then gives
                // the first position equal to that match.
                Optional<BaseMediaItem> itemOption = medias.stream()
                        .filter(new DispatchPredicate(item, 1))
                        .findAny();

                if (itemOption.isPresent()) {
                    // Get where the item is on the list.
                    index = medias.indexOf(itemOption.get());
                }
            }
        }

        // A null item, an empty list or no match all land here. The request carries the item's
        // mediaId (null for a null item) and whether the current granularity is Year. setMedias
        // gets a selection holding one NeedMoreMediaInfo with the same values.
        if (index < 0) {
            Logger.info("The item '%s' is not present, asking for more items ...", item);
            // Not found, we need to load more medias.
            boolean isYear = activity.galleryAdapter.granularity.equals(DateUnit.Year);
            MediaScope scope = MediaScope.NEWER_AND_OLDER_MEDIA;
            if (item != null) {
                mediaId = item.mediaId;
            }
            MediaRequester request = new MediaRequester(scope, mediaId, isYear);
            MediaSelection selection = new MediaSelection(request, 1);
            selection.items.add(new NeedMoreMediaInfo(scope, mediaId, isYear));
            activity.galleryAdapter.setMedias(selection);
            return;
        }

        Logger.info("item found at position %d.", index);
        // If found, scroll to the wanted item.
        activity.layoutManager.scrollToPositionWithOffset(index - 1, 0);
    }

    /**
     * Leaves selection mode by clearing the flag and the selected ids, redrawing the rows and
     * dropping the item action listener. It then restores the normal layout. A null adapter skips
     * only the adapter steps.
     */
    public final void exitSelectionMode() {
        MediaGalleryAdapter adapter = galleryAdapter;
        if (adapter != null) {
            adapter.selectionMode = false;
            adapter.selectedIds.clear();
            // The range covers every item, so each row redraws without its selection state.
            adapter.notifyItemRangeChanged(0, adapter.items.size());
            galleryAdapter.itemActionListener = null;
        }
        binding.fragmentContainer.setVisibility(View.GONE);
        binding.dateRangeSelector.setVisibility(View.VISIBLE);
        binding.topHeader.setVisibility(View.VISIBLE);
        binding.bottomHeader.setVisibility(View.GONE);
    }

    /**
     * The must-show flag is cleared and saved before the dialog is built, so it stays cleared even
     * if building or showing fails. Any exception is logged, and a dialog that was already created
     * is dismissed and the field cleared.
     */
    public final void showLimitExceededToast(DeviceDataEntity deviceData) {
        try {
            deviceData.setMediaBackupLimitExceededMustShown(false);
            GizmoApp.getRepository().updateDeviceDataAsync(deviceData);

            final String title = getString(R.string.media_backup_limit_exceeded_toast_title);
            final String description = getString(R.string.media_backup_limit_exceeded_toast_description);

            limitToast =
                    new MediaLimitExceededDialog(this, R.layout.layout_toast_mediabackup,
                            StyleResource.ToastView);
            limitToast.cancelable = false;
            // The dialog cannot be cancelled and sits at the top, centred horizontally.
            limitToast.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            limitToast.device = deviceData;
            limitToast.titleText = title;
            limitToast.messageText = description;

            limitToast.show();
        } catch (Exception e) {
            Logger.error(e, "!");
            if (limitToast != null) {
                limitToast.dismissDialog();
                limitToast = null;
            }
        }
    }

    public final void showWarningToast(DeviceData device, DeviceDataEntity deviceData) {
        // Read outside the try block, so an exception thrown here is not caught by it.
        final String member = device.getFirstKidProfileName();
        try {
            deviceData.setMediaBackupWarningMustShown(false);
            GizmoApp.getRepository().updateDeviceDataAsync(deviceData);

            // Only the title is formatted with the profile name; the description takes no
            // argument.
            final String title =
                    getString(R.string.media_backup_warning_toast_title, member);
            final String description = getString(R.string.media_backup_warning_toast_description);

            warningToast = new MediaBackupWarningToast(this, R.layout.layout_toast_mediabackup,
                            StyleResource.ToastView);
            warningToast.cancelable = false;
            warningToast.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            warningToast.device = deviceData;
            warningToast.title = title;
            warningToast.messageText = description;

            warningToast.show();
        } catch (Exception e) {
            Logger.error(e, "!");
            if (warningToast != null) {
                warningToast.dismissDialog();
                warningToast = null;
            }
        }
    }


    @UiThread
    public final void updateHeader() {
        final Intent intent = getNonNullIntent();

        intent.getIntExtra("files_count", 0);

        final String name;
        // Without the wearer_name extra the name is "Unknown", and the title then reads "Unknown's
        // Gallery".
        if (intent.hasExtra("wearer_name")) {
            name = intent.getStringExtra("wearer_name");
        } else {
            name = "Unknown";
        }
        final Bitmap defaultAvatar;

        PictureKey avatarHashCode = null;
        // The avatar key is optional and stays null when the extra is absent.
        if (intent.hasExtra("wearer_avatar")) {
            avatarHashCode = ParcelHelper.getParcelableExtra(intent,
                    "wearer_avatar", PictureKey.class);
        }

        // AvatarLoader builds the bitmap from the name and the key, whichever of them is present.
        defaultAvatar = AvatarLoader.getCachedOrCircled(name, avatarHashCode);
        headerBinding.enhancedImage.setImageBitmap(defaultAvatar);

        getResources();
        binding.topHeader.setTitleLabel(name + "'s Gallery");
    }

    /**
     * Deletes the listed media ids from the adapter's list and notifies each removed index as it
     * goes.
     */
    public final void removeItems(long[] mediaIds) {
        final MediaGalleryAdapter adapter = galleryAdapter;
        final ArrayList<BaseMediaItem> medias = adapter.items;
        // Date headers are taken out first and added back after the loop, so the indexes found and
        // notified come from a list of media rows only.
        adapter.removeDateHeaders();
        // for each delete item, delete it from list.
        for (long mediaId : mediaIds) {
            final BaseMediaItem item = adapter.findItemById(mediaId);
            // Ids with no matching item are skipped without error, and nothing is notified for
            // them.
            if (item != null) {
                final int idx = medias.indexOf(item);
                medias.remove(idx);
                adapter.notifyItemRemoved(idx);
                Logger.debug("user remove the item %s", mediaId);
            }
        }
        adapter.addDateHeaders();
    }

}

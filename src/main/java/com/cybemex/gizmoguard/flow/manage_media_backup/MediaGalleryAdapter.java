/*
 * Backs a RecyclerView media gallery that groups media rows under date headers by day, month or
 * year, with an optional info header row on top and an optional selection mode. Callers load data
 * through setMedias, replaceItems or updateMedia. Each clears or strips the derived rows, changes
 * the media, then calls addDateHeaders and re-adds the info header, sending a notify call for
 * every insert or removal. Two cached lists hold the year-mode and day/month-mode media, so
 * setGranularity can swap between them without a new fetch. onCreateViewHolder picks one of four
 * layouts from getItemViewType, and onBindViewHolder fills each one from the row at the holder's
 * adapter position.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cynovia.library.widgets.EnhancedImageView;
import com.cynovia.library.widgets.EnhancedTextView;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActivationState;
import unnamed.AppUtils;
import unnamed.BaseMediaItem;
import unnamed.CallbackAdapter4;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler6;
import unnamed.ColorResources;
import unnamed.DateUnit;
import unnamed.DateValue;
import unnamed.DimensionUtils;
import unnamed.DispatchRunnable14;
import unnamed.DrawableIds;
import unnamed.FrameTextBinding;
import unnamed.ImageLoader;
import unnamed.InfoHeaderBinding;
import unnamed.ItemIdPredicate;
import unnamed.Logger2;
import unnamed.MediaBackupTask;
import unnamed.MediaGalleryItem;
import unnamed.MediaRequester;
import unnamed.MediaSelection;
import unnamed.GalleryMediaType;
import unnamed.NeedMoreBinding;
import unnamed.NeedMoreMediaInfo;
import unnamed.GalleryInfoHeader;
import unnamed.RadioItemBinding3;
import unnamed.ToggleSelectionListener;
import unnamed.ViewInflater;

/**
 * Adapter over one flat list, `items`, that mixes four kinds of rows: media items, `DateValue`
 * date headers, a `NeedMoreMediaInfo` row and a `GalleryInfoHeader` info header. When the info
 * header is present it is always at index 0. Headers are derived from the media order, so they
 * must be removed before the media list changes and rebuilt after.
 */
public final class MediaGalleryAdapter extends RecyclerView.Adapter {

    @NonNull
    public final ArrayList<BaseMediaItem> items = new ArrayList<BaseMediaItem>();
    /**
     * Media for day or month mode, kept while year mode is on so setGranularity can restore it.
     * setMedias and updateMedia overwrite it when the requester is not onePerYear.
     */
    @NonNull
    public final ArrayList<BaseMediaItem> nonYearItems = new ArrayList<>();
    /**
     * Media for year mode, the counterpart of nonYearItems. It is filled from requests whose
     * requester is onePerYear.
     */
    @NonNull
    public final ArrayList<BaseMediaItem> yearItems = new ArrayList<>();
    /**
     * When true, media rows show a radio button bound to selectedIds and the row click is not
     * wired. onBindViewHolder reads it, so a change affects only rows bound afterwards.
     */
    public boolean selectionMode = false;
    /**
     * Template for the info header row. Each time the row is added, a new GalleryInfoHeader is
     * copied from it, and its flags and payload decide whether the row is added at all.
     */
    @NonNull
    public final GalleryInfoHeader galleryHeader = new GalleryInfoHeader();
    /**
     * Media ids checked in selection mode. Binding reads it for the radio state, and replaceItems
     * clears it.
     */
    public final ArrayList<Long> selectedIds = new ArrayList<>();
    /**
     * Grouping read by addDateHeaders and insertDateHeader; setGranularity is the only method here
     * that changes it.
     */
    public DateUnit granularity = DateUnit.Day;

    /**
     * Each binding field is overwritten by onCreateViewHolder with the newest holder's binding.
     * Holders keep their own reference, and binding uses that one.
     */
    public RadioItemBinding3 videoItemBinding;
    public FrameTextBinding temporalHeaderBinding;
    public InfoHeaderBinding infoHeaderBinding;
    public NeedMoreBinding needMoreBinding;

    /**
     * Scans every row kind in items and returns a row that ItemIdPredicate accepts for objectId,
     * or null when the list is empty or nothing matches.
     */
    @Nullable
    public final BaseMediaItem findItemById(long objectId) {
        BaseMediaItem object = null;
        ArrayList<BaseMediaItem> container = items;
        if (!container.isEmpty()) {
            object = (BaseMediaItem) container.stream().
                    filter(new ItemIdPredicate(objectId)).
                    findAny().orElse(null);
        }
        return object;
    }

    /**
     * Inserts one DateValue at adapterPosition and notifies it, so the row already there shifts
     * down by one. Day and month headers carry only the date parts.
     */
    public final void insertDateHeader(int adapterPosition, DateUnit granularity, DateTime date) {
        if (granularity == DateUnit.Day) {
            items.add(adapterPosition, new DateValue(date.get_year(), date.get_month(), date.get_day()));
        } else if (granularity == DateUnit.Month) {
            items.add(adapterPosition, new DateValue(date.get_year(), date.get_month()));
        } else {
            // Read before the insert, so this is the media row the year header will head. Its
            // filesCountPerYear becomes the count, or 0 when that is null or the row is not media.
            // adapterPosition must therefore be a valid index here.
            final BaseMediaItem mediaObject = items.get(adapterPosition);
            int count = mediaObject instanceof MediaGalleryItem galleryItem ?
                    (galleryItem.filesCountPerYear != null ? galleryItem.filesCountPerYear : 0) : 0;
            items.add(adapterPosition, new DateValue(date.get_year(), count));
        }
        notifyItemInserted(adapterPosition);
    }

    // Inserts a date header before the first media item and before each item whose day, month or year
    // (depending on the granularity) differs from the previous one.
    public final void addDateHeaders() {
        if (!this.items.isEmpty()) {
            // Iterates a snapshot so list indices stay fixed while headers go into items;
            // adapterPosition tracks where list[index] now sits in items.
            ArrayList<BaseMediaItem> list = new ArrayList<>(items);
            int adapterPosition = 0;
            BaseMediaItem mediaObject = list.get(adapterPosition);
            int index = 1;
            // Skips leading non-media rows such as the info header, and returns with no header if
            // no row is media. After the loop, adapterPosition is the first media row's index and
            // index is one past it.
            while (!(mediaObject instanceof MediaGalleryItem)) {
                if (index == list.size()) {
                    return;
                }
                mediaObject = list.get(index);
                ++adapterPosition;
                ++index;
            }

            MediaGalleryItem media = (MediaGalleryItem) mediaObject;
            DateTime previousDate = new DateTime(media.timestampSeconds);
            this.insertDateHeader(adapterPosition, this.granularity, previousDate);
            // Steps past the inserted header, so adapterPosition points at that first media row
            // again.
            ++adapterPosition;
            while (index < list.size()) {
                // Incremented before the read, so it equals list[index]'s position in items,
                // counting the headers inserted so far. For media A and B on one day and C on the
                // next: a header goes in at 0, B is at 2, C is at 3 and gets a header at 3, giving
                // H, A, B, H, C.
                ++adapterPosition;
                Object object = list.get(index);
                if (object instanceof MediaGalleryItem) {
                    media = (MediaGalleryItem) object;
                    DateTime currentDate = new DateTime(media.timestampSeconds);
                    if (this.granularity == DateUnit.Day ? !DateTime.areSameDay(previousDate, currentDate) : (
                            granularity == DateUnit.Month ? !DateTime.areSameMonth(previousDate, currentDate) : !DateTime.areSameYear(previousDate, currentDate))) {
                        this.insertDateHeader(adapterPosition, this.granularity, currentDate);
                        ++adapterPosition;
                        // Each group is compared with the date of the item that got its header.
                        // Non-media rows between media neither reset nor split a group.
                        previousDate = currentDate;
                    }
                }
                ++index;
            }
        }
    }

    /**
     * Prepends the selection's items to the media already shown, where replaceItems discards them,
     * then rebuilds the derived rows around the combined list.
     */
    @UiThread
    public final void updateMedia(@NonNull MediaSelection selection) {
        final ArrayList<BaseMediaItem> container = this.items;
        if (container.size() != 0) {
            // The info header, then a need-more row, are each removed only if at index 0, so the
            // new items land at index 0 ahead of existing media. A need-more row anywhere else
            // stays.
            if (container.get(0) instanceof GalleryInfoHeader) {
                container.remove(0);
                this.notifyItemRemoved(0);
            }

            if (!container.isEmpty() && container.get(0) instanceof NeedMoreMediaInfo) {
                container.remove(0);
                this.notifyItemRemoved(0);
            }

            // Headers must go before the rebuild: addDateHeaders treats old DateValue rows as
            // non-media and would add new headers beside them.
            this.removeDateHeaders();
        }

        final ArrayList<BaseMediaItem> newList = selection.items;
        int size = newList.size();
        container.addAll(0, newList);
        this.notifyItemRangeInserted(0, size);
        // Headers are rebuilt over old and new media together, so a date group spanning both gets
        // one header.
        this.addDateHeaders();

        // Adds the info header only when at least one of its panels would show: the no-media panel
        // when flags is 0, or the info card when payload is set and not Activated. It is inserted
        // last so it sits above the first date header.
        if (this.galleryHeader.flags == 0 ||
                (this.galleryHeader.payload != null && this.galleryHeader.payload != ActivationState.Activated)) {
            container.add(0, new GalleryInfoHeader(this.galleryHeader));
            this.notifyItemInserted(0);
        }

        // Caches only this selection's items, not the combined list now shown.
        if (selection.requester.onePerYear) {
            final ArrayList<BaseMediaItem> yearMedias = this.yearItems;
            yearMedias.clear();
            yearMedias.addAll(newList);
        }
        else {
            final ArrayList<BaseMediaItem> nonYearMedias = this.nonYearItems;
            nonYearMedias.clear();
            nonYearMedias.addAll(newList);
        }
    }

    @UiThread
    public final void removeDateHeaders() {
        ArrayList<BaseMediaItem> list;
        if (!this.items.isEmpty()) {
            list = new ArrayList<>(items);
            // Walks the snapshot from the end, so removing a row never shifts rows still to be
            // visited and adapterPosition always equals index. For H, A, H, B, position 2 is
            // removed, then position 0.
            int adapterPosition = list.size() - 1;
            int index = list.size() - 1;
            while (index >= 0) {
                final BaseMediaItem container = list.get(index);
                if (container instanceof DateValue) {
                    items.remove(container);
                    this.notifyItemRemoved(adapterPosition);
                }
                --adapterPosition;
                --index;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Any row that is not media, need-more or info header is treated as a date header, and
     * onBindViewHolder casts it to DateValue.
     */
    @Override
    public final int getItemViewType(int position) {
        return items.get(position) instanceof MediaGalleryItem ?
                TYPE_ITEM :
                (items.get(position) instanceof NeedMoreMediaInfo ? TYPE_NEED_MORE : (
                        items.get(position) instanceof GalleryInfoHeader ? TYPE_ACTION : TYPE_HEADER));
    }

    /**
     * Caches the selection's items for its mode (year or day/month), then shows them.
     */
    @UiThread
    public final void setMedias(@NonNull MediaSelection selection) {
        Logger2.debug("setMedias:\n%s", selection);
        final MediaRequester requester = selection.requester;
        final ArrayList<BaseMediaItem> newList = selection.items;
        if (requester.onePerYear) {
            final ArrayList<BaseMediaItem> container = this.yearItems;
            container.clear();
            container.addAll(newList);
        }
        else {
            final ArrayList<BaseMediaItem> container = this.nonYearItems;
            container.clear();
            container.addAll(newList);
        }

        // When the fetch covers both and the focused item is in the list, only the rows from that
        // item on are shown first. MediaBackupTask then gets the focused index and the selection
        // on the main thread after 100 ms. With the focus at index 5 of 20 items, 15 rows are
        // shown.
        if (requester.fetchRequester.isBoth()) {
            final BaseMediaItem mediaObject = selection.focusedItem;
            if (mediaObject != null) {
                final int index = newList.indexOf(mediaObject);
                if (index >= 0) {
                    final ArrayList<BaseMediaItem> container = new ArrayList<>();
                    for (int i=index ; i < newList.size() ; ++i) {
                        container.add(newList.get(i));
                    }
                    this.replaceItems(container);
                    AppUtils.postToMainThreadDelayed(new MediaBackupTask( this, index, selection), 100L);
                    return;
                }
            }
        }

        this.replaceItems(newList);
    }

    /**
     * Discards every shown row and any selection, then shows newList with headers. An empty
     * newList still ends with the info header alone when one of its panels would show, which lets
     * the no-media panel appear.
     */
    @UiThread
    public final void replaceItems(@NonNull ArrayList<BaseMediaItem> newList) {
        this.selectedIds.clear();

        final ArrayList<BaseMediaItem> container = this.items;
        if (!container.isEmpty()) {
            int size = container.size();
            container.clear();
            this.notifyItemRangeRemoved(0, size);
        }

        if (!newList.isEmpty()) {
            container.addAll(newList);
            this.notifyItemRangeInserted(0, container.size());
            // Called after the range insert, so each header insert is notified against the new
            // list's positions.
            this.addDateHeaders();
        }

        // Same visibility test as in updateMedia, negated: stop when neither panel would show.
        if (this.galleryHeader.flags != 0 &&
                (this.galleryHeader.payload == null || this.galleryHeader.payload == ActivationState.Activated)) {
            return;
        }
        // After the reload, a `GalleryInfoHeader` at 0 can only come from `newList`. This check
        // keeps that row from appearing twice.
        if (!container.isEmpty() && container.get(0) instanceof GalleryInfoHeader) {
            return;
        }
        container.add(0, new GalleryInfoHeader(this.galleryHeader));
        this.notifyItemInserted(0);
    }

    /**
     * Does nothing when the grouping is unchanged. Year and the other two modes keep separate
     * media lists. Crossing that boundary saves the shown rows into the outgoing mode's cache and
     * shows the incoming mode's cache; Day to Month or back only re-groups the same rows.
     * granularity is assigned before any rebuild because addDateHeaders reads it.
     * onGranularityChanged comes before the rebuild and onViewModeReady after it.
     */
    @UiThread
    public final void setGranularity(DateUnit newGranularity, ViewModeListener listener) {
        if (this.granularity != newGranularity) {
            // Headers are dropped first so the cache snapshots below hold no DateValue rows. They
            // still hold the info header at index 0 when one is shown.
            removeDateHeaders();
            ArrayList<BaseMediaItem> newList;
            if (newGranularity == DateUnit.Year) {
                var container = this.nonYearItems;
                container.clear();
                container.addAll(items);
                this.granularity = newGranularity;
                listener.onGranularityChanged(newGranularity);
                newList = yearItems;
                replaceItems(newList);
            } else {
                // True when leaving Year for Day or Month, the only case here that needs the list
                // swap.
                boolean canContinue = this.granularity == DateUnit.Year;
                if (canContinue) {
                    var container = this.yearItems;
                    container.clear();
                    container.addAll(items);
                    this.granularity = newGranularity;
                    listener.onGranularityChanged(newGranularity);
                    newList = nonYearItems;
                    replaceItems(newList);
                }
                else {
                    this.granularity = newGranularity;
                    listener.onGranularityChanged(newGranularity);
                    addDateHeaders();
                }
            }
            listener.onViewModeReady();
        }
    }

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so it is null
     * before the first attach and after a detach.
     */
    public Bitmap placeholderBitmap;

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        var r = recyclerView.getResources();
        var placeholderDrawable = new ColorDrawable(r.getColor(ColorResources.coolGrey3, null));
        placeholderDrawable.setBounds(0, 0, 109, 109);
        // A ColorDrawable reports no intrinsic size (-1), so the max calls give a 2x2 bitmap. The
        // bounds are then reset to the canvas so the colour fills it.
        var placeholderPicture = Bitmap.createBitmap(Math.max(placeholderDrawable.getIntrinsicWidth(), 2),
                Math.max(placeholderDrawable.getIntrinsicHeight(), 2), Bitmap.Config.ARGB_8888);
        Canvas placeholderCanvas = new Canvas(placeholderPicture);
        placeholderDrawable.setBounds(0, 0, placeholderCanvas.getWidth(), placeholderCanvas.getHeight());
        placeholderDrawable.draw(placeholderCanvas);
        this.placeholderBitmap = placeholderPicture;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so each is a BaseMediaViewHolder subclass
        // matching its view type.
        var mediaHolder = (BaseMediaViewHolder) holder;
        switch (mediaHolder.getItemViewType()) {
            case TYPE_HEADER -> {
                var headerHolder = (TemporalHeaderViewHolder) mediaHolder;
                var binding = headerHolder.binding;

                var header = this.items.get(mediaHolder.getAbsoluteAdapterPosition());
                DateValue dateHeader = (DateValue) header;
                var secondaryText = binding.secondaryText;
                var primaryText = binding.primaryText;
                Locale.getDefault();
                var timestamp = dateHeader.dateTime;
                var fileCount = dateHeader.rank;
                String text = "";
                // The text depends on which date parts are set. A day shows Today, Yesterday, or a
                // three-letter month, the day and the year. A month shows the three-letter month
                // and the year. Otherwise only the year is shown.
                if (timestamp.get_day() != null) {
                    if (timestamp.isToday()) {
                        text = "Today";
                    }
                    else if (timestamp.isYesterday()) {
                        text = "Yesterday";
                    }
                    else {
                        text = timestamp.get_month().getCalendarName().substring(0, 3) + " " +
                                timestamp.get_day().value + ", " +
                                timestamp.get_year().value;
                    }
                }
                else if (timestamp.get_month() != null) {
                    final String monthName = timestamp.get_month().getCalendarName().substring(0, 3);
                    text = monthName + " " + timestamp.get_year().value;
                }
                else {
                    text += timestamp.get_year().value;
                }
                secondaryText.setText(text);

                // rank holds the file count: -1 hides the count line, 0 shows the no-file string,
                // and any other value shows the plural string with the number.
                if (fileCount != -1) {
                    var resources = headerHolder.itemView.getResources();
                    String itemsText = fileCount == 0 ?
                            resources.getString(R.string.gallery_select_item_no_file) :
                            String.format(
                                    resources.getQuantityString(R.plurals.gallery_select_item_file_count, fileCount),
                                    fileCount);
                    primaryText.setText(itemsText);
                    primaryText.setVisibility(View.VISIBLE);
                } else {
                    primaryText.setVisibility(View.GONE);
                }
            }

            case TYPE_ITEM -> {
                var videoHolder = (VideoViewHolder) mediaHolder;
                var binding = videoHolder.binding;

                var galleryItem = (MediaGalleryItem)this.items.get(mediaHolder.getAbsoluteAdapterPosition());
                // The snapshot load completes through MediaLoadCallback, which receives this
                // adapter, the item and the holder.
                ImageLoader.loadImage(
                        GizmoApp.state.signInRequest,
                        galleryItem.snapshot,
                        new MediaLoadCallback(this, galleryItem, videoHolder));
                if (galleryItem.mediaType == GalleryMediaType.VIDEO) {
                    binding.container.setVisibility(View.VISIBLE);
                    // Shows minutes and seconds with no hour field: 125 s shows 02:05, and 3725 s
                    // shows 62:05.
                    binding.titleText.setText(String.format(Locale.getDefault(), "%02d:%02d", galleryItem.durationSeconds / 60L, galleryItem.durationSeconds % 60L));
                } else {
                    binding.container.setVisibility(View.GONE);
                }

                EnhancedRadioButton button = binding.radioButton;
                button.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
                // Both listeners are cleared first because holders are recycled. Then only one is
                // set: the radio button's in selection mode, or the row's otherwise.
                button.setOnClickListener(null);
                videoHolder.itemView.setOnClickListener(null);

                if (this.selectionMode) {
                    ArrayList<Long> container = this.selectedIds;
                    button.setChecked(container.contains(galleryItem.mediaId));
                    button.setOnClickListener(new ToggleSelectionListener(this, galleryItem, mediaHolder));
                } else {
                    videoHolder.itemView.setOnClickListener(new ClickHandler6(3, this, galleryItem));
                }
            }


            case TYPE_NEED_MORE -> {
                var needMoreHolder = (NeedMoreViewHolder) mediaHolder;
                var action = (NeedMoreMediaInfo)this.items.get(mediaHolder.getAbsoluteAdapterPosition());

                // Binding this row is what starts the work. On each bind with needMoreListener
                // set, DispatchRunnable14 with this adapter and the row goes to
                // AppUtils.executeAsync, so rebinding the same row dispatches again.
                var callback = this.needMoreListener;
                if (callback != null) {
                    final var helper = new DispatchRunnable14(7, this, action);
                    AppUtils.executeAsync(helper);
                }
            }

            case TYPE_ACTION -> {
                var mediaObject = this.items.get(mediaHolder.getAbsoluteAdapterPosition());
                var infoHeaderHolder = (InfoHeaderViewHolder) mediaHolder;
                var binding = infoHeaderHolder.binding;

                var headerAction = (GalleryInfoHeader)mediaObject;
                var container = binding.noMedia;
                var label2 = binding.label2;
                var label1 = binding.label1;
                var statusImage = binding.cloud;
                var infoContainer = binding.infoCard;
                var actionButton = binding.actionButton;

                // The two panels follow the same test as updateMedia and replaceItems: no-media
                // when flags is 0, and the info card when payload is set and not Activated.
                container.setVisibility(headerAction.flags == 0 ? View.VISIBLE : View.GONE);

                boolean containerVisible = headerAction.payload != null &&
                        headerAction.payload != ActivationState.Activated;
                infoContainer.setVisibility(containerVisible ? View.VISIBLE : View.GONE);

                // Unsupported and Deactivated both fix the card at 118 dp. Unsupported hides the
                // button with INVISIBLE, keeping its space, and drops its listener. Deactivated
                // shows the button wired to ClickDispatcher4. Other payloads leave these views as
                // they were last bound.
                if (headerAction.payload != null) {
                    int infoHeight = DimensionUtils.dpToPx(118.0f);
                    switch (headerAction.payload) {
                        case Unsupported -> {
                            var containerParams = infoContainer.getLayoutParams();
                            containerParams.height = infoHeight;
                            infoContainer.setLayoutParams(containerParams);
                            actionButton.setVisibility(View.INVISIBLE);
                            actionButton.setOnClickListener(null);
                            statusImage.setImageResource(DrawableIds.ic_info_schedule);
                            label1.setText(R.string.gallery_status_label1bis);
                            label2.setText(R.string.gallery_status_label2bis);

                        }
                        case Deactivated -> {
                            var containerParams = infoContainer.getLayoutParams();
                            containerParams.height = infoHeight;
                            infoContainer.setLayoutParams(containerParams);
                            actionButton.setVisibility(View.VISIBLE);
                            actionButton.setOnClickListener(new ClickDispatcher4(headerAction, 13));
                            statusImage.setImageResource(R.drawable.ic_cloud_off);
                            label1.setText(R.string.gallery_status_label1);
                            label2.setText(R.string.gallery_status_label2);
                        }
                    }
                }
            }

            default -> {
                Logger2.warn("MISSING SOMETHING ?");

            }
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.placeholderBitmap = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Inflates the layout for the view type and looks up each required child in turn. id holds the
     * last id looked up, so the NullPointerException names the first missing child. Some children
     * are only checked for presence and are not kept in the binding.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER -> {
                View root = ViewInflater.inflate(parent, R.layout.media_gallery_temporal_header, parent, false);
                int id = R.id.fileCount;
                TextView primaryText = ViewBindings.findChildViewById(root, R.id.fileCount);
                if (primaryText != null) {
                    id = R.id.headerTitle;
                    TextView secondaryText = ViewBindings.findChildViewById(root, R.id.headerTitle);
                    if (secondaryText != null) {
                        FrameLayout rootLayout = (FrameLayout) root;
                        temporalHeaderBinding = new FrameTextBinding(rootLayout, primaryText, secondaryText);
                        return new TemporalHeaderViewHolder(temporalHeaderBinding);
                    }
                }
                var resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case TYPE_ITEM -> {
                View root = ViewInflater.inflate(parent, R.layout.media_gallery_item, parent, false);
                int id = R.id.checkBox;
                EnhancedRadioButton checkbox = ViewBindings.findChildViewById(root, R.id.checkBox);
                if (checkbox != null) {
                    id = R.id.duration;
                    TextView titleText = ViewBindings.findChildViewById(root, R.id.duration);
                    if (titleText != null) {
                        var rootLayout = (ConstraintLayout) root;
                        id = R.id.imagePreview;
                        EnhancedImageView backgroundImage = ViewBindings.findChildViewById(root, R.id.imagePreview);
                        if (backgroundImage != null) {
                            id = R.id.itemText;
                            TextView secondaryText = ViewBindings.findChildViewById(root, R.id.itemText);
                            if (secondaryText != null) {
                                id = R.id.play;
                                if ((ImageView) ViewBindings.findChildViewById(root, R.id.play) != null) {
                                    id = R.id.previewContainer;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.previewContainer) != null) {
                                        id = R.id.videoInfo;
                                        RelativeLayout infoLayout = ViewBindings.findChildViewById(root, R.id.videoInfo);
                                        if (infoLayout != null) {
                                            videoItemBinding = new RadioItemBinding3(rootLayout, checkbox, titleText,
                                                    backgroundImage, secondaryText, infoLayout);
                                            return new VideoViewHolder(videoItemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                var resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case TYPE_NEED_MORE -> {
                View root = ViewInflater.inflate(parent, R.layout.media_gallery_need_more, parent, false);
                int id = R.id.label;
                TextView label = ViewBindings.findChildViewById(root, R.id.label);
                if (label != null) {
                    FrameLayout rootLayout = (FrameLayout) root;
                    // The progress bar is checked but not kept; id switches to it only after that
                    // check fails.
                    if ((ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar) != null) {
                        needMoreBinding = new NeedMoreBinding(rootLayout, label);
                        return new NeedMoreViewHolder(needMoreBinding.rootLayout);
                    }
                    id = R.id.progressBar;
                }
                var resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case TYPE_ACTION -> {
                View root = ViewInflater.inflate(parent, R.layout.media_gallery_info_header, parent, false);
                int id = R.id.btTurnOn;
                EnhancedButton button = ViewBindings.findChildViewById(root, R.id.btTurnOn);
                if (button != null) {
                    id = R.id.cloud;
                    ImageView cloud = ViewBindings.findChildViewById(root, R.id.cloud);
                    if (cloud != null) {
                        id = R.id.info;
                        if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.info) != null) {
                            id = R.id.infoCard;
                            CardView card = ViewBindings.findChildViewById(root, R.id.infoCard);
                            if (card != null) {
                                id = R.id.label1;
                                EnhancedTextView label1 = ViewBindings.findChildViewById(root, R.id.label1);
                                if (label1 != null) {
                                    id = R.id.label2;
                                    EnhancedTextView label2 = ViewBindings.findChildViewById(root, R.id.label2);
                                    if (label2 != null) {
                                        id = R.id.noMedia;
                                        LinearLayout noMedia = ViewBindings.findChildViewById(root, R.id.noMedia);
                                        if (noMedia != null) {
                                            infoHeaderBinding = new InfoHeaderBinding((RelativeLayout) root, button,
                                                    cloud, card, label1, label2, noMedia);
                                            return new InfoHeaderViewHolder(infoHeaderBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                var resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // getItemViewType returns only the four constants, so it never leads here.
            default -> {
                Logger2.warn("MISSING Something?");
                return null;
            }
        }
    }

    /**
     * Called only when setGranularity changes the grouping. onGranularityChanged fires after
     * granularity is set but before the rows are rebuilt, and onViewModeReady fires once after the
     * rebuild.
     */
    public interface ViewModeListener {
        void onGranularityChanged(@NonNull DateUnit granularity);
        void onViewModeReady();
    }

    /**
     * Common base so onBindViewHolder can cast every holder before switching on its view type.
     */
    public static abstract class BaseMediaViewHolder extends RecyclerView.ViewHolder {

        public BaseMediaViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class InfoHeaderViewHolder extends BaseMediaViewHolder {

        public final InfoHeaderBinding binding;

        public InfoHeaderViewHolder(InfoHeaderBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    /**
     * Keeps no binding: binding this row only starts the need-more dispatch.
     */
    public static final class NeedMoreViewHolder extends BaseMediaViewHolder {
        public NeedMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class TemporalHeaderViewHolder extends BaseMediaViewHolder {

        public TemporalHeaderViewHolder(@NonNull FrameTextBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        public final FrameTextBinding binding;
    }

    public static final class VideoViewHolder extends BaseMediaViewHolder {

        public VideoViewHolder(@NonNull RadioItemBinding3 binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        public final RadioItemBinding3 binding;
    }

    /**
     * Values returned by getItemViewType and switched on when creating and binding holders.
     * TYPE_HEADER is the date header and TYPE_ACTION is the info header.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_NEED_MORE = 2;
    private static final int TYPE_ACTION = 3;

    public CallbackAdapter4 itemActionListener;
    /**
     * Only checked for null here; when it is null, binding a need-more row starts nothing.
     */
    public CallbackAdapter4 needMoreListener;
    public CallbackAdapter4 headerActionListener;
}

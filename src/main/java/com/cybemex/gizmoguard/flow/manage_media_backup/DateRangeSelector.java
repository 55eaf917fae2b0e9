/*
 * Shows three checkable views for day, month and year and tells the media gallery which one the
 * user picked. When the layout is inflated, onFinishInflate finds the three views and makes a
 * click on each call selectRange with its unit. selectRange checks the matching view. If a handler
 * is set, it also picks the first media item visible in the gallery and passes the new unit to the
 * gallery adapter. The handler must be a SelectHandler whose target is a MediaGalleryActivity,
 * because selectRange reaches the activity's layout manager and adapter through that target.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import lombok.Setter;

import unnamed.BaseMediaItem;
import unnamed.DateUnit;
import unnamed.Logger;
import unnamed.MediaGalleryItem;
import unnamed.SelectHandler;

public class DateRangeSelector extends LinearLayout {
    /**
     * Stays null until set, and while it is null selectRange only updates the check marks. Any
     * value set must be a SelectHandler whose target is a MediaGalleryActivity, or the casts in
     * selectRange throw ClassCastException.
     */
    @Setter
    public DateRangeListener selectHandler;
    public static final int DEFAULT_SELECTION = 0;

    public CheckedTextView dayView;
    public CheckedTextView monthView;
    public CheckedTextView yearView;

    public DateRangeSelector(Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs);
    }

    /**
     * Checks the view whose unit equals range and unchecks the other two; a view that was not
     * found is skipped.
     */
    public final void selectRange(@NonNull DateUnit range, boolean isScroll) {
        if (dayView != null) dayView.setChecked(range == DateUnit.Day);
        if (monthView != null) monthView.setChecked(range == DateUnit.Month);
        if (yearView != null) yearView.setChecked(range == DateUnit.Year);

        if (selectHandler != null) {
            final MediaGalleryActivity context = (MediaGalleryActivity) ((SelectHandler) selectHandler).target;

            Logger.info("You choose to filter gallery's view by %s", range.name());
            // Remember the first visible media so the gallery can come back to it.
            MediaGalleryItem firstItem = null;
            // When isScroll is false, firstItem stays null. Otherwise the search starts at the
            // first visible position and walks forward past rows that are not MediaGalleryItem: if
            // position 2 is a header and 3 is a MediaGalleryItem, item 3 is kept. A position of
            // -1, which RecyclerView returns when nothing is visible, skips the search.
            if (isScroll) {
                int position = context.layoutManager.findFirstVisibleItemPosition();
                ArrayList<BaseMediaItem> items = context.galleryAdapter.items;
                if (position >= 0 && position <= items.size() - 1) {
                    do {
                        if (items.get(position) instanceof MediaGalleryItem) {
                            firstItem = (MediaGalleryItem) items.get(position);
                            break;
                        }
                        position++;
                    } while (position <= items.size() - 1);
                }
            }
            // ScrollRestoreCallback receives the activity, isScroll and the kept item, which may
            // be null when nothing qualified.
            context.galleryAdapter.setGranularity(range,
                    new ScrollRestoreCallback(context, isScroll, firstItem));
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        dayView = findViewById(R.id.day);
        monthView = findViewById(R.id.month);
        yearView = findViewById(R.id.year);

        // Every click goes through selectRange with isScroll true, so the visible position is
        // captured each time.
        if (dayView != null)
            dayView.setOnClickListener(v -> selectRange(DateUnit.Day, true));
        if (monthView != null)
            monthView.setOnClickListener(v -> selectRange(DateUnit.Month, true));
        if (yearView != null)
            yearView.setOnClickListener(v -> selectRange(DateUnit.Year, true));
    }

    public interface DateRangeListener {
    }
}

/*
 * Handles a click on a media item's radio button while the adapter is in selection mode. It
 * toggles the item's id in the adapter's shared selectedIds list and sets the button's checked
 * state to match. It then refreshes that row and, when an item action listener is set, posts a
 * dispatch runnable asynchronously.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;

import java.util.ArrayList;

public final class ToggleSelectionListener implements View.OnClickListener {
    public final MediaGalleryAdapter adapter;
    public final MediaGalleryItem item;
    public final MediaGalleryAdapter.BaseMediaViewHolder holder;

    public ToggleSelectionListener(MediaGalleryAdapter adapter, MediaGalleryItem item, MediaGalleryAdapter.BaseMediaViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position;
        CompoundButton radioButton;
        ArrayList<Long> selectedIds;
        boolean isSelected;
        // The position is read at click time rather than at bind time, so it reflects where the
        // row is now.
        position = this.holder.getAbsoluteAdapterPosition();
        MediaGalleryAdapter mediaGalleryAdapter = this.adapter;
        selectedIds = mediaGalleryAdapter.selectedIds;
        // Clicks outside selection mode change nothing.
        if (mediaGalleryAdapter.selectionMode) {
            radioButton = (EnhancedRadioButton) v;
            Long mediaId = this.item.mediaId;
            // mediaId is a Long object, so remove(Object) is called rather than remove(int index).
            isSelected = selectedIds.contains(mediaId);
            if (isSelected) {
                selectedIds.remove(mediaId);
            } else {
                selectedIds.add(mediaId);
            }
            // The checked state becomes the new selection state: an item that was selected ends up
            // unchecked.
            radioButton.setChecked(!isSelected);
            mediaGalleryAdapter.notifyItemChanged(position);
            if (mediaGalleryAdapter.itemActionListener != null) {
                AppUtils.executeAsync(new DispatchRunnable(mediaGalleryAdapter, 10));
            }
        }
    }
}

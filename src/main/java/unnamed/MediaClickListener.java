/*
 * Handles a tap on one media item: it records the tag and item as the adapter's selection, marks
 * the item selected with its position as id, stores it in the static selected theme field, and
 * swaps the preview list to that theme's media before refreshing both lists.
 */
package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;

import java.util.List;

public final class MediaClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int position;

    /**
     * position is fixed when the listener is made, so listeners must be rebound whenever items
     * move.
     */
    public MediaClickListener(MediaAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view's tag must be an Integer; another type throws ClassCastException and a
        // null tag throws NullPointerException on unboxing.
        int tag = ((Integer) view.getTag()).intValue();
        MediaAdapter mediaAdapter = this.adapter;
        mediaAdapter.selectedTag = tag;
        List items = mediaAdapter.items;
        int i = this.position;
        DeviceMediaEntity deviceMediaEntity = (DeviceMediaEntity) items.get(i);
        mediaAdapter.selectedMedia = deviceMediaEntity;
        deviceMediaEntity.setSelected(true);
        mediaAdapter.selectedMedia.setId(i);
        items.set(i, mediaAdapter.selectedMedia);
        WatchFaceFragment watchFaceFragment = mediaAdapter.watchFaceFragment;
        DeviceMediaEntity deviceMediaEntity2 = (DeviceMediaEntity) items.get(i);
        WatchFaceFragment.selectedThemeMedia = deviceMediaEntity2;
        WatchFaceAdapter previewAdapter = watchFaceFragment.watchFaceAdapter;
        previewAdapter.items = watchFaceFragment.mediaByTheme.get(deviceMediaEntity2.getKey());
        previewAdapter.notifyDataSetChanged();
        mediaAdapter.notifyDataSetChanged();
    }
}

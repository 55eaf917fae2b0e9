package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a face in the watch-face grid: that face becomes the selected one, is marked in the
 * grid, and the save button is enabled.
 */
public final class WatchFaceItemClickListener implements AdapterView.OnItemClickListener {
    public final WatchFaceFragment fragment;

    public WatchFaceItemClickListener(WatchFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WatchFaceAdapter adapter = this.fragment.watchFaceAdapter;
        WatchFaceFragment.selectedWatchFaceMedia = adapter.items.get(position);
        adapter.selectPosition(position);
        MessageUtils.setSelectedIndex(position, adapter.items);
        adapter.notifyDataSetChanged();
        this.fragment.saveButton.setEnabled(true);
    }
}

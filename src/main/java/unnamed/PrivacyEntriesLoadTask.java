/*
 * doInBackground runs a new PrivacyEntriesLoader and returns its result. onPostExecute casts that
 * result and refills the view's adapter with its entries.
 */
package unnamed;

import com.cybemex.gizmoguard.widget.privacy_dynamic.PrivacyDynamicEntriesView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads privacy entries and shows them in a PrivacyDynamicEntriesView.
 */
public final class PrivacyEntriesLoadTask implements AsyncWork {
    public final PrivacyDynamicEntriesView entriesView;

    public PrivacyEntriesLoadTask(PrivacyDynamicEntriesView entriesView) {
        this.entriesView = entriesView;
    }

    @Override
    public final void onPostExecute(Object result) {
        ArrayList<PrivacyItem> entries = ((PrivacyEntriesLoader.Result) result).entries;
        PrivacyDynamicEntriesView view = entriesView;
        // When the view has no content, the adapter is emptied whatever entries arrived.
        if (view.content == null) {
            PrivacyDynamicAdapter adapter = view.adapter;
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        } else {
            PrivacyDynamicAdapter adapter = view.adapter;
            List<PrivacyItem> items = adapter.items;
            items.clear();
            // A null or empty entry list leaves the adapter empty.
            if (entries != null && !entries.isEmpty()) {
                // List.copyOf rejects null elements, so a null entry throws here.
                items.addAll(List.copyOf(entries));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final Object doInBackground() {
        return new PrivacyEntriesLoader().call();
    }
}

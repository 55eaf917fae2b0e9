/*
 * Builds the wearer list screen in two steps: onCreateView inflates the layout, gives the adapter
 * its click listener and attaches it to the list, then onViewCreated starts observing the
 * database. Each list of wearers the database emits goes through showWearers, which turns it into
 * rows for the same adapter.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The media backup's wearer list: one row per wearer's watch (GalleryAdapter), read from
 * GalleryBackupDao. A row click (TaskRunnable6 kind 1) opens that watch's gallery through launcher.
 */
public class MediaSortFragment extends NavigableFragment {
    /**
     * Created with the fragment rather than with its view, so one adapter instance is reattached
     * each time onCreateView builds a new view.
     */
    public final GalleryAdapter params = new GalleryAdapter();
    /**
     * Registered at construction, as the fragment must before it is created. The gallery returns
     * nothing the list needs: the rows follow the database.
     */
    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_media_sort, container, false);
        recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.wearerList);
        // findChildViewById gives null when the layout lacks the list, and this turns that into an
        // exception naming the missing id.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.wearerList)));
        }
        // A fresh listener is attached to every new view, and it holds this fragment.
        params.listener = new GalleryListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(params);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // rows never reach a list that is gone, and a new view gets its own observer.
        GizmoApp.getRepository().database.galleryBackupDao().galleryAttendees()
                .observe(getViewLifecycleOwner(), this::showWearers);
    }

    /**
     * A null list is treated as empty and clears every row; otherwise one row is built per wearer,
     * in the order the database gives them.
     */
    public final void showWearers(List<WearerInfo> wearers) {
        ArrayList<GalleryWearerItem> rows = new ArrayList<>();
        if (wearers != null) {
            for (WearerInfo wearer : wearers) {
                rows.add(new GalleryWearerItem(wearer));
            }
        }
        params.updateItems(rows);
    }
}

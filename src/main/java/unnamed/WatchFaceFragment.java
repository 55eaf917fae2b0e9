/*
 * Fragment that loads a device's theme and watch-face media. onAttach finds a parent fragment that
 * implements LocationActionsView. onCreateView picks the selected theme and groups the faces by
 * theme key. onViewCreated wires up a theme list and an expandable grid of the selected theme's
 * faces, then restores the saved selections. The selections and the theme list are static fields,
 * so they are shared across instances and outlive any single fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.main.devices.settings.theme_watch_face.ExpandableGridView;

import java.util.ArrayList;
import java.util.HashMap;

public class WatchFaceFragment extends NavigableFragment {
    /**
     * Static, and assigned only when the settings name a watch face, so any earlier value is kept
     * otherwise.
     */
    public static DeviceMediaEntity selectedWatchFaceMedia;
    public String deviceId;
    public LocationActionsView navigationCallback;
    public Button saveButton;
    public WatchFaceAdapter watchFaceAdapter;
    public ExpandableGridView watchFaceGrid;
    /**
     * Maps each theme key to its watch faces. Every theme gets an empty list first so that faces
     * can be appended to it.
     */
    public final HashMap<String, ArrayList<DeviceMediaEntity>> mediaByTheme = new HashMap<>();
    /**
     * Static, and replaced with the device's theme list on each onCreateView.
     */
    public static ArrayList<DeviceMediaEntity> themeMediaList = new ArrayList<>();
    public static DeviceMediaEntity selectedThemeMedia = null;
    /**
     * Set in onAttach and later handed to WatchFaceAdapter.
     */
    public Context context = null;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Walks up the parent fragments to the nearest one that implements LocationActionsView; the
        // activity itself is never checked.
        Fragment parentFragment = getParentFragment();
        while (true) {
            if (parentFragment == null) {
                break;
            } else if (parentFragment instanceof LocationActionsView) {
                this.navigationCallback = (LocationActionsView) parentFragment;
                break;
            } else {
                parentFragment = parentFragment.getParentFragment();
            }
        }
        if (this.navigationCallback != null) {
            return;
        }
        // A fragment with no such ancestor fails as soon as it is attached.
        throw new RuntimeException(WatchFaceFragment.class.getName() + " parent must implement FragmentNavigationCallback");
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.cybemex.gizmopal.R.layout.fragment_settings_theme_watch_face, viewGroup, false);
        Bundle arguments = getArguments();
        // Without arguments, deviceId keeps its previous value, null on first creation, and is
        // passed unchanged to getDeviceData.
        if (arguments != null) {
            this.deviceId = arguments.getString("device_id");
        }
        DeviceData deviceData = GizmoApp.getRepository().getDeviceData(this.deviceId);
        deviceData.getDevice();
        themeMediaList = (ArrayList) deviceData.getListMediaByType("theme");
        // A saved theme wins; otherwise the first theme is taken, and with no themes the static
        // selection is cleared.
        if (deviceData.getDeviceSettings() != null && deviceData.getDeviceSettings().getTheme() != null) {
            selectedThemeMedia = MessageUtils.findByKey(deviceData.getDeviceSettings().getTheme(), themeMediaList);
        } else if (!themeMediaList.isEmpty()) {
            selectedThemeMedia = themeMediaList.get(0);
        } else {
            selectedThemeMedia = null;
        }
        // Theme keys are registered before any faces are added, so the watch-face loop below can
        // find them.
        for (int i = 0; i < themeMediaList.size(); i++) {
            this.mediaByTheme.put(themeMediaList.get(i).getKey(), new ArrayList<>());
        }
        this.watchFaceGrid = (ExpandableGridView) inflate.findViewById(com.cybemex.gizmopal.R.id.gvWatchFace);
        ArrayList<DeviceMediaEntity> watchFaceList = (ArrayList) deviceData.getListMediaByType("watch_face");
        if (deviceData.getDeviceSettings() != null && deviceData.getDeviceSettings().getWatchFace() != null) {
            selectedWatchFaceMedia = MessageUtils.findByKey(deviceData.getDeviceSettings().getWatchFace(), watchFaceList);
        }
        for (int i2 = 0; i2 < watchFaceList.size(); i2++) {
            // Each face's theme must be one of the listed theme keys; otherwise get returns null
            // and add throws NullPointerException.
            this.mediaByTheme.get(watchFaceList.get(i2).getTheme()).add(watchFaceList.get(i2));
        }
        this.saveButton = (Button) inflate.findViewById(com.cybemex.gizmopal.R.id.btWatchFaceSave);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.cybemex.gizmopal.R.id.recycler_view_theme);
        // Vertical layout (orientation 1), not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        MediaAdapter mediaAdapter = new MediaAdapter(themeMediaList, this);
        recyclerView.setAdapter(mediaAdapter);
        this.watchFaceGrid.setExpanded(true);
        // The grid opens on the faces of the selected theme, or empty when no theme is selected.
        WatchFaceAdapter watchFaceAdapter = new WatchFaceAdapter(this.context, selectedThemeMedia != null ? this.mediaByTheme.get(selectedThemeMedia.getKey()) : new ArrayList<>());
        this.watchFaceAdapter = watchFaceAdapter;
        this.watchFaceGrid.setAdapter(watchFaceAdapter);
        this.watchFaceGrid.setOnItemClickListener(new WatchFaceItemClickListener(this));
        // The save button starts disabled, and its clicks go to an ActionClickListener3 built with
        // this fragment and 21.
        this.saveButton.setEnabled(false);
        this.saveButton.setOnClickListener(new ActionClickListener3(this, 21));
        if (selectedThemeMedia != null) {
            // Marks the selected theme row by its index in themeMediaList and redraws only that
            // row.
            mediaAdapter.themePosition = MessageUtils.indexOfKey(themeMediaList, selectedThemeMedia.getKey(), false);
            mediaAdapter.notifyItemChanged(mediaAdapter.themePosition);
        }
        if (selectedWatchFaceMedia != null && selectedThemeMedia != null) {
            // The face index is found within the selected theme's list, the same list the grid
            // shows, so the grid position and the list index line up.
            int indexOfKey = MessageUtils.indexOfKey(this.mediaByTheme.get(selectedThemeMedia.getKey()), selectedWatchFaceMedia.getKey(), false);
            this.watchFaceAdapter.selectPosition(indexOfKey);
            MessageUtils.setSelectedIndex(indexOfKey, this.mediaByTheme.get(selectedThemeMedia.getKey()));
            this.watchFaceAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows a device's watch faces in a grid and lets the user pick one to save. onCreateView loads
 * the device data for the device_id argument and fills the static media list and current selection
 * from it; onViewCreated binds that list to the grid, preselects the current face and wires the
 * tap and save handlers. The save button stays disabled until a face is tapped.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public class WatchFaceFragment2 extends NavigableFragment {
    /**
     * Static, so the selection is shared by every instance and outlives the fragment; it is
     * replaced by the saved setting in onCreateView and by taps in the grid.
     */
    public static DeviceMediaEntity currentWatchFace;
    public DeviceMediaAdapter watchFaceAdapter;
    public Context context;

    @Nullable
    public LocationActionsView navigationCallback;
    public String deviceId;
    public DeviceData deviceData;
    public Button saveButton;
    public static DeviceEntity currentDevice;

    /**
     * Also static; each onCreateView replaces it with the device's watch_face media.
     */
    public static ArrayList<DeviceMediaEntity> watchFaceMediaList = new ArrayList<>();

    public WatchFaceFragment2() {
        GizmoApp.session.getGpalsAccessToken();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;

        // Walks up the parent fragments to the nearest LocationActionsView; if none exists,
        // attaching fails with a RuntimeException, so this fragment must sit somewhere under such
        // a parent.
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof LocationActionsView) {
                navigationCallback = (LocationActionsView) parent;
                break;
            }
            parent = parent.getParentFragment();
        }
        if (navigationCallback == null) {
            throw new RuntimeException(CreateAlertFragment.class.getName() + " parent must implement FragmentNavigationCallback");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceSate) {
        View rootView = inflater.inflate(R.layout.fragment_settings_watch_face, container, false);
        Bundle bundle = getArguments();
        // Without arguments deviceId keeps its previous value, null on a new instance.
        if(bundle !=null){
            deviceId = bundle.getString("device_id");
        }
        deviceData = GizmoApp.getRepository().getDeviceData(deviceId);
        currentDevice = deviceData.getDevice();
        // The cast throws ClassCastException if the returned list is not an ArrayList.
        watchFaceMediaList = (ArrayList<DeviceMediaEntity>) deviceData.getListMediaByType("watch_face");

        // When settings or their watch face are missing, currentWatchFace keeps whatever an
        // earlier instance left in it.
        if (deviceData.getDeviceSettings() != null && deviceData.getDeviceSettings().getWatchFace() != null) {
            currentWatchFace = MessageUtils.findByKey(deviceData.getDeviceSettings().getWatchFace(), watchFaceMediaList);
        }

        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridView gridView = view.findViewById(R.id.gvWatchFace);
        this.watchFaceAdapter = new DeviceMediaAdapter(context, watchFaceMediaList);
        gridView.setAdapter(watchFaceAdapter);
        // A tapped face becomes the current one, is marked in the grid, and enables save.
        gridView.setOnItemClickListener((parent, itemView, position, id) -> {
            currentWatchFace = watchFaceMediaList.get(position);
            watchFaceAdapter.selectPosition(position);
            MessageUtils.setSelectedIndex(position, watchFaceMediaList);
            watchFaceAdapter.notifyDataSetChanged();
            // saveButton is assigned below, after this listener is set, but the listener only runs
            // on a later tap, when the field is already set.
            saveButton.setEnabled(true);
        });
        this.saveButton = view.findViewById(R.id.btWatchFaceSave);
        saveButton.setOnClickListener(new ClickHandler(this, 20));
        // Preselecting the current face below does not enable it; only a tap does.
        saveButton.setEnabled(false);

        if (currentWatchFace != null) {
            int selectIndex = MessageUtils.indexOfKey(watchFaceMediaList, currentWatchFace.getKey(), false);
            watchFaceAdapter.selectPosition(selectIndex);
            MessageUtils.setSelectedIndex(selectIndex, watchFaceMediaList);
            watchFaceAdapter.notifyDataSetChanged();
        }
    }
}

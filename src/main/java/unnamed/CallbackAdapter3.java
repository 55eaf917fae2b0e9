/*
 * Adapts one target object to several listener interfaces. Each callback casts target to the type
 * that callback expects and calls into it, so an instance only works for the callbacks that match
 * the object it was built with. mode is read only by the no-argument run(): 0 selects the APM path
 * and any other value selects the Replies path. NewDeviceSmsCodeTask builds one with itself and
 * mode 3 as a message box failure listener, and that listener reaches onFailure.
 */
package unnamed;

import android.location.Address;
import android.os.Bundle;

import androidx.core.util.Supplier;
import androidx.fragment.app.FragmentResultListener;

import com.instabug.apm.APM;
import com.instabug.chat.Replies;
import com.instabug.library.apichecker.VoidRunnable;
import com.mapbox.maps.Snapshotter;
import com.mapbox.maps.StyleDataLoaded;
import com.mapbox.maps.StyleDataLoadedCallback;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsOverDevicesActivity;
import com.cybemex.gizmoguard.flow.product_rating.RatingProductActivity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

// Callback adapter: each callback forwards to the target object; mode selects the run() action
public final class CallbackAdapter3 implements VoidRunnable, GenericMessageBox.OnFailureListener2, AddressGeocoder.ReverseGeocodeTask.ReverseGeocodeListener, CollapsibleSection.OnChangeListener, FragmentResultListener, Supplier, StyleDataLoadedCallback, PermissionListener {
    /**
     * Held as Object; a callback that casts it to a type other than the one passed in throws
     * ClassCastException.
     */
    public final Object target;
    public final int mode;

    /**
     * Refreshes the weight section on every change, and re-enables saving only when the section
     * goes from expanded to collapsed.
     */
    @Override
    public void onChange(CollapsibleSection section, CollapsibleSection.ChangeEvent event) {
        MedicalIdFragment fragment = (MedicalIdFragment) this.target;
        fragment.updateWeightSection();
        if (event == CollapsibleSection.ChangeEvent.FROM_EXPANDED_TO_COLLAPSED) {
            fragment.setSaveEnabled(true);
        }
    }

    public CallbackAdapter3(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onFailure() {
        ((NewDeviceSmsCodeTask) this.target).activity.backRequested();
    }

    @Override
    public void onAddressResolved(Address address) {
        GMapFragment fragment = (GMapFragment) this.target;
        // Drops the result when the fragment is detached or not added, so the navigation callback
        // is never reached through a fragment without a host.
        if (fragment.isDetached() || !fragment.isAdded()) {
            return;
        }
        // A resolved address opens add-location with the flag true; a failed lookup (null) still
        // opens it, with no address and the flag false.
        if (address != null) {
            fragment.getNavigationCallback().showAddLocation(address, true);
        } else {
            fragment.getNavigationCallback().showAddLocation(null, false);
        }
    }

    /**
     * The assign button stays enabled only while the permission is granted.
     */
    @Override
    public void onPermissionResult(boolean granted) {
        ((StartAddingContactFragment) this.target).binding.assignButton.setEnabled(granted);
    }

    @Override
    public Object get() {
        // Returns a Boolean, true when the review input text is empty.
        return ((RatingProductActivity) this.target).binding.reviewInput.getText().toString().isEmpty();
    }

    @Override
    public void onFragmentResult(String k, Bundle b) {
        PermissionsOverDevicesActivity activity = (PermissionsOverDevicesActivity) this.target;
        // Both conditions are needed: the action must be actionAdd, with a missing action counting
        // as actionCancel, and the bundle must carry the buddiesAdded list; anything else is
        // treated as a cancel and goes back.
        if (Objects.equals(b.getString("action", "actionCancel"), "actionAdd") && b.containsKey("buddiesAdded")) {
            ArrayList<String> bL = b.getStringArrayList("buddiesAdded");
            // Loads the caregiver profile for the member, then merges the added buddies into the
            // current contact map before updating permissions.
            CaregiverProfileEntity d = GizmoApp.getRepository().getCaregiverProfile(activity.member.getId());
            KidContactMap kidContactMap = activity.kidContactMap;
            activity.updatePermissions(d, kidContactMap, activity.member, PermissionsOverDevicesActivity.mergeAddedBuddies(kidContactMap, bL, null));
        } else {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Only the branch chosen by mode runs: 0 passes target to APM.f and any other value passes it
     * to Replies.b, so target must match that branch's cast.
     */
    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                APM.f((com.instabug.apm.model.e) this.target);
                return;
            default:
                Replies.b((Bundle) this.target);
                return;
        }
    }

    /**
     * Passes target, which must be a WeakReference, to Snapshotter.f together with the loaded
     * style data.
     */
    @Override
    public void run(StyleDataLoaded styleDataLoaded) {
        Snapshotter.f((WeakReference) this.target, styleDataLoaded);
    }
}

package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.helpers.Date_Time.PickerDate;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.WearerDetailsFragment;
import com.cybemex.gizmopal.R;

/**
 * Edit screen for one kid's profile, opened by NavigationFragment with the kid's id as "wearerId".
 * The form is a WearerDetailsFragment (name, birth date, photo, relationship); the save button,
 * enabled while the form is valid, checks it and sends it with UpdateKidProfileTask.
 */
public class KidProfileFragment extends NavigableFragment {

    @Nullable
    public String wearerId;
    public WearerDetailsFragment wearerDetails;
    public EnhancedButton saveButton;
    /** The form is filled from the stored profile once, when its view first exists. */
    public boolean filled;

    /** The kid being edited, read from the repository; null when it is gone. */
    @Nullable
    public final KidData getKidData() {
        return wearerId == null ? null : GizmoApp.getRepository().getKidByUid(wearerId);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kid_profile, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wearerId = getStringArgument("wearerId");

        HeaderActionBar headerBar = view.findViewById(R.id.headerBar);
        headerBar.setOnBackPressedListener(v -> getNavigationCallback().navigateBack());

        saveButton = view.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new ActionClickListener3(this, 10));

        wearerDetails = (WearerDetailsFragment) getChildFragmentManager().findFragmentById(R.id.kidProfileForm);
        if (wearerDetails == null) {
            wearerDetails = new WearerDetailsFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.kidProfileForm, wearerDetails).commit();
        }
        // Each change of the form enables Save only while the form is valid (DispatchRunnable7
        // case 11, which CallbackAdapter4 runs; onDataChanged reads no kind).
        wearerDetails.dataChangedListener = new CallbackAdapter4(this, 0);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The form's own onViewCreated clears its fields, so it is filled only after that ran.
        if (!filled) {
            filled = true;
            refresh();
        }
    }

    /**
     * Puts the stored profile back into the form: photo, name, birth date and relationship.
     */
    public final void refresh() {
        KidData kidData = getKidData();
        KidProfileEntity profile = kidData == null ? null : kidData.getKidProfile();
        if (profile == null || wearerDetails == null || wearerDetails.binding == null) {
            return;
        }
        wearerDetails.setAvatar(profile.getPictureKey());
        wearerDetails.binding.firstNameInput.setText(profile.getName());
        CalendarDate birthDate = profile.getBirthDate();
        wearerDetails.setBirthDate(CalendarDate.isSet(birthDate)
                ? new PickerDate(birthDate.getYear().value, birthDate.getMonth().getCalendarValue(), birthDate.getDay().value)
                : null);
        wearerDetails.setRelationship(kidData.getRelationshipToYou());
    }

    /** The server took the changes: back to the screen the profile was opened from. */
    public final void onProfileSaved() {
        getNavigationCallback().navigateBack();
    }
}

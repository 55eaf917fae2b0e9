/*
 * Shows one wearer's medical record inside a collapsible section and sends the user to the medical
 * editor. onStart resolves the wearer from the "wearerIndex" argument through the app session and
 * fetches a LiveData for the device. onResume attaches the observer and onPause detaches it, so
 * LiveData updates reach showWearerData only while the fragment is resumed. showWearerData picks
 * one of three states: no wearer; a wearer without medical data, with an add button only for users
 * who may edit; or the filled-in record. updateEditVisibility runs from showWearerData, after the
 * saved state is restored and on every section change, so the edit actuator follows expansion,
 * permission and data presence.
 */
package com.cybemex.gizmoguard.flow.main.kids.medical;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmopal.R;

import unnamed.AppFlags;
import unnamed.AppSession;
import unnamed.BaseFragment;
import unnamed.Device;
import unnamed.DeviceInfo;
import unnamed.UserPreferences;
import unnamed.MedicalRecord;
import unnamed.WearerDevice;

@SuppressLint("NonConstantResourceId")
public class KidMedicalSectionFragment extends BaseFragment {

    /**
     * Assigned in onStart only when the device info has a device reference; while null, onResume
     * and onPause skip observing.
     */
    public LiveData<Device> wearerLiveData;
    /**
     * First set in onStart from the first entry of the device info's wearer list, then replaced by
     * each non-null value the LiveData emits; the has* checks and updateEditVisibility all read
     * this field.
     */
    public Device wearer;

    /**
     * Set only when the fragment's root view is a CollapsibleSection; while null,
     * updateEditVisibility does nothing.
     */
    @Nullable
    public CollapsibleSection collapsibleSection;

    /**
     * Child of the section found by the name "editActuator"; when it is absent no edit click
     * handler is attached and visibility updates skip it.
     */
    @Nullable
    public View editActuatorView;

    // One instance, so that removeObserver finds the observer added in onResume
    private final Observer<Device> wearerObserver = this::showWearerData;

    @BindView(R.id.empty)
    public TextView noDevice;

    @BindView(R.id.noData)
    public ViewGroup noDataLayer;

    @BindView(R.id.noDataMessage)
    public TextView noDataMessage;

    /**
     * Visible only in the no-data state and only for a user with edit permission.
     */
    @BindView(R.id.btnAdd)
    public Button _addButton;

    @BindView(R.id.layerMedical)
    public ViewGroup _medicalValuesLayer;

    @BindView(R.id.medicalFirstNameValue)
    public TextView _medicalFirstNameValue;

    @BindView(R.id.medicalLastNameValue)
    public TextView _medicalLastNameValue;

    @BindView(R.id.medicalBirthdayValue)
    public TextView _medicalBirthdayValue;

    @BindView(R.id.medicalHeightValue)
    public TextView _medicalHeightValue;

    @BindView(R.id.medicalWeightValue)
    public TextView _medicalWeightValue;

    @BindView(R.id.medicalBloodTypeValue)
    public TextView _medicalBloodTypeValue;

    @BindView(R.id.medicalNotesValue)
    public TextView _medicalNotesValue;

    @BindView(R.id.medicalMedicationsValue)
    public TextView _medicalMedicationsValue;

    /**
     * Row containers that showWearerData hides when the matching record value is empty, while the
     * value TextViews above carry the text.
     */
    @BindView(R.id.medicalFirstName)
    public ViewGroup mFirstNameLayout;
    @BindView(R.id.medicalLastName)
    public ViewGroup mLastNameLayout;

    @BindView(R.id.medicalNotes)
    public ViewGroup mMedicalNotesLayout;

    @BindView(R.id.medicalMedications)
    public ViewGroup mMedicationsLayout;

    /**
     * The index is stored under "wearerIndex", the key onStart reads back with a default of -1.
     */
    public static KidMedicalSectionFragment newInstance(int wearerIndex) {
        Bundle args = new Bundle();
        args.putInt("wearerIndex", wearerIndex);

        KidMedicalSectionFragment fragment = new KidMedicalSectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is added to the container by the
        // fragment machinery, not here.
        View view = inflater.inflate(R.layout.fragment_kid_medical, container, false);
        // Binding has to happen here, before onViewCreated uses _addButton and before
        // showWearerData writes to the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    public final boolean hasWearer() {
        return wearer != null;
    }

    /**
     * Both the medical profile and the medical record must be present; a wearer with a record but
     * no profile still shows the no-data layer.
     */
    public final boolean hasMedicalData(Device wearer) {
        return wearer != null && wearer.getMedicalProfile() != null && wearer.getMedicalRecord() != null;
    }

    /**
     * Permission is checked against the wearer's profile through the current session.
     */
    public final boolean hasEditPermission() {
        return wearer != null && GizmoApp.getSession().canEdit(wearer.getWearerProfile());
    }

    /**
     * Refreshes the shown data with the current wearer, then opens the editor for the wearer's
     * identity id; nothing happens when the wearer has no medical profile.
     */
    public void onAddClick() {
        if (wearer.getMedicalProfile() != null) {
            showWearerData(wearer);
            callback().showMedicalEdit(wearer.getIdentity().getId());
        }
    }

    @Override
    public void onPause() {
        if (wearerLiveData != null) {
            // Removes the same observer instance that onResume added, so repeated resume and pause
            // cycles do not stack observers.
            wearerLiveData.removeObserver(wearerObserver);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wearerLiveData != null) {
            // With this fragment as owner, the LiveData delivers its current value once active, so
            // showWearerData runs soon after resume when a value exists.
            wearerLiveData.observe(this, wearerObserver);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        AppSession session = GizmoApp.getSession();
        // A missing argument falls back to the index -1.
        DeviceInfo deviceInfo = session.getDeviceInfo(getFragmentArguments().getInt("wearerIndex", -1));
        if (deviceInfo != null) {
            // Only the first wearer device is used; with two entries in the list, the one at index
            // 0 becomes the wearer.
            if (!deviceInfo.getWearerDevices().isEmpty()) {
                wearer = session.getDevice(((WearerDevice) deviceInfo.getWearerDevices().get(0)).getDeviceId());
            }

            // When the reference is null, wearerLiveData keeps whatever value an earlier onStart
            // gave it; onStart runs before onResume, so a fresh LiveData is in place before the
            // observer is attached.
            if (deviceInfo.getDeviceRef() != null) {
                wearerLiveData = session.observeDevice(deviceInfo.getDeviceRef().getId());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button is bound by now because onCreateView has run ButterKnife.bind.
        _addButton.setOnClickListener(v -> onAddClick());

        // getView() returns the root inflated in onCreateView, so this holds only when the
        // layout's root is a CollapsibleSection.
        if (getView() instanceof CollapsibleSection) {
            collapsibleSection = (CollapsibleSection) getView();

            if (collapsibleSection != null) {
                // The saved expand state is restored before updateEditVisibility reads isExpanded.
                GizmoApp.sectionStore.restoreCollapsibleState(collapsibleSection, UserPreferences.SectionKey.Medical);
                updateEditVisibility();

                collapsibleSection.setOnChange((section, state) -> {
                    // Changes reported with the INITIALIZED state are not written back, so only
                    // later expand or collapse changes are persisted.
                    if (state != CollapsibleSection.State.INITIALIZED) {
                        GizmoApp.sectionStore.saveCollapsibleState(UserPreferences.SectionKey.Medical, section.isExpanded());
                    }

                    updateEditVisibility();
                });

                editActuatorView = AppFlags.findChildView((ViewGroup) getView(), "editActuator");
                if (editActuatorView != null) {
                    editActuatorView.setOnClickListener(v -> openEditor());
                }
            }
        }
    }

    public void openEditor() {
        // Guards both the wearer and the permission, so a click on a visible but stale actuator
        // opens nothing.
        if (hasWearer() == false || hasEditPermission() == false) {
            return;
        }

        if (wearer.getMedicalProfile() != null) {
            callback().showMedicalEdit(wearer.getIdentity().getId());
        }
    }

    public final void showWearerData(Device wearer) {
        // A null emission keeps the previously known wearer, so the view keeps showing the last
        // data instead of the no-wearer state.
        if (wearer != null) {
            this.wearer = wearer;
        }

        // Runs even without a wearer, so the actuator is set along with the layers below.
        updateEditVisibility();

        if (!hasWearer()) {
            noDevice.setVisibility(View.VISIBLE);
            noDataLayer.setVisibility(View.GONE);
            _medicalValuesLayer.setVisibility(View.GONE);

        } else {
            noDevice.setVisibility(View.GONE);

            if (!hasMedicalData(this.wearer)) {
                _medicalValuesLayer.setVisibility(View.GONE);
                noDataLayer.setVisibility(View.VISIBLE);

                // With permission the message invites adding data and the add button shows;
                // without it a no-permission message shows and the button is removed.
                if (hasEditPermission()) {
                    noDataMessage.setText(R.string.kid_medical_area_text_no_data);
                    _addButton.setVisibility(View.VISIBLE);

                } else {
                    noDataMessage.setText(R.string.kid_medical_area_text_no_permission);
                    _addButton.setVisibility(View.GONE);
                }

            } else {
                noDataLayer.setVisibility(View.GONE);
                MedicalRecord medicalRecord = this.wearer.getMedicalRecord();
                _medicalValuesLayer.setVisibility(View.VISIBLE);
                // Empty or null names hide their whole row instead of showing a blank label.
                if(TextUtils.isEmpty(medicalRecord.getFirstName())){
                    mFirstNameLayout.setVisibility(View.GONE);
                }else{
                    mFirstNameLayout.setVisibility(View.VISIBLE);
                    _medicalFirstNameValue.setText(medicalRecord.getFirstName());
                }
                if(TextUtils.isEmpty(medicalRecord.getLastName())){
                    mLastNameLayout.setVisibility(View.GONE);
                }else{
                    mLastNameLayout.setVisibility(View.VISIBLE);
                    _medicalLastNameValue.setText(medicalRecord.getLastName());
                }
                // Without a wearer profile the birthday text is left as it was.
                if (this.wearer.getWearerProfile() != null) {
                    // The record decides whether the real birth date or a disabled placeholder
                    // text is shown.
                    if(medicalRecord.isBirthDateVisible()){
                        _medicalBirthdayValue.setText(this.wearer.getWearerProfile().getBirthDate().toString());
                    }else{
                        _medicalBirthdayValue.setText(getString(R.string.medical_id_disabled_birth_date));
                    }

                }
                // The stored height is split into whole twelves and the remainder for the format
                // string: 50 gives floor(50 / 12.0) = 4 and 50 % 12 = 2.
                _medicalHeightValue.setText(getString(R.string.child_height_value, (int) Math.floor(medicalRecord.getHeight() / 12.0), medicalRecord.getHeight() % 12));
                _medicalWeightValue.setText(getString(R.string.child_weight_value, medicalRecord.getWeight()));
                _medicalBloodTypeValue.setText(medicalRecord.getBloodType());

                // Notes and medications rows follow the same rule as the names: hidden when the
                // text is empty or null.
                if (TextUtils.isEmpty(medicalRecord.getNotes())) {
                    mMedicalNotesLayout.setVisibility(View.GONE);
                } else {
                    mMedicalNotesLayout.setVisibility(View.VISIBLE);
                    _medicalNotesValue.setText(medicalRecord.getNotes());
                }

                if (TextUtils.isEmpty(medicalRecord.getMedications())) {
                    mMedicationsLayout.setVisibility(View.GONE);
                } else {
                    mMedicationsLayout.setVisibility(View.VISIBLE);
                    _medicalMedicationsValue.setText(medicalRecord.getMedications());
                }
            }
        }
    }

    /**
     * The actuator shows only when the section is expanded, a wearer exists, the user may edit and
     * medical data is present; INVISIBLE keeps its space in the layout so the header does not
     * shift.
     */
    public final void updateEditVisibility() {
        if (collapsibleSection != null) {
            boolean show = collapsibleSection.isExpanded() && hasWearer()
                    && hasEditPermission() && hasMedicalData(wearer);

            if (editActuatorView != null) {
                editActuatorView.setVisibility(!show ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

}

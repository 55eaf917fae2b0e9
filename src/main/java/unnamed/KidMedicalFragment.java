/*
 * Shows one wearer's medical ID inside a collapsible section and keeps the header's edit control
 * in step with it. onCreateView binds every required child view. onViewCreated then wires clicks,
 * adopts the root as the section, restores its saved state and calls observeWearer with the
 * "wearerRef" argument. observeWearer looks up the wearer's device in the repository and
 * subscribes to its LiveData, and bindDevice fills the views from a DeviceData. deviceData is the
 * state these methods share: bindDevice and updateButtonVisibility read it to choose what to show,
 * and observeWearer reads it to skip a repeated request.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.CollapsibleSectionHeader;
import com.cybemex.gizmopal.R;

import java.util.Objects;

public class KidMedicalFragment
extends NavigableFragment {
    /**
     * Built in onCreateView. bindDevice and the listener setup dereference it, so they must not
     * run before the view is created.
     */
    public FragmentKidMedicalBinding binding;
    /**
     * Binding of the section header, kept for its editActuator control, which
     * updateButtonVisibility shows or hides.
     */
    public SectionHeaderBinding headerBinding;
    /**
     * The device shown now. Null selects the empty state in bindDevice and hides the edit control.
     */
    public DeviceData deviceData;
    /**
     * The current subscription, held so observeWearer can remove this fragment's observers before
     * switching devices. It is null when nothing is observed.
     */
    public LiveData<DeviceData> deviceLiveData;
    /**
     * Set to the fragment's root once onViewCreated finds that it is a CollapsibleSection. While
     * it is null, updateButtonVisibility changes nothing.
     */
    @Nullable
    public CollapsibleSection section;

    /**
     * Chooses one of three states. Null data gives the empty view; a device with both settings and
     * a medical ID gives the medical layer; any other device gives the no-data view, with a
     * message that depends on the user's role.
     */
    public final void bindDevice(@Nullable DeviceData data) {
        this.deviceData = data;
        // Runs before any early return, so the header control matches the new data in all three
        // states.
        this.updateButtonVisibility();
        if (this.deviceData == null) {
            // Empty state: only the empty view shows, and the rows inside the hidden layer keep
            // whatever they held before.
            this.binding.empty.setVisibility(View.VISIBLE);
            this.binding.noData.setVisibility(View.GONE);
            this.binding.layerMedical.setVisibility(View.GONE);
            return;
        }
        this.binding.empty.setVisibility(View.GONE);
        DeviceData current = this.deviceData;
        // Both settings and a medical ID are required. If either is missing, control drops to the
        // no-data view below, even though a device exists.
        if (current != null && current.getDeviceSettings() != null && this.deviceData.getMedicalId() != null) {
            this.binding.noData.setVisibility(View.GONE);
            MedicalIdEntity medicalId = this.deviceData.getMedicalId();
            this.binding.layerMedical.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty is true for null and for "", so a missing first or last name hides
            // its whole row rather than showing a blank value.
            if (TextUtils.isEmpty(medicalId.getFirstName())) {
                this.binding.medicalFirstName.setVisibility(View.GONE);
            } else {
                this.binding.medicalFirstName.setVisibility(View.VISIBLE);
                this.binding.medicalFirstNameValue.setText(medicalId.getFirstName());
            }
            if (TextUtils.isEmpty(medicalId.getLastName())) {
                this.binding.medicalLastName.setVisibility(View.GONE);
            } else {
                this.binding.medicalLastName.setVisibility(View.VISIBLE);
                this.binding.medicalLastNameValue.setText(medicalId.getLastName());
            }
            // Without a kid profile the birthday text is not set at all, so it keeps any earlier
            // value.
            if (this.deviceData.getFirstKidProfile() != null) {
                // When the medical ID says the birth date is not to be displayed, a fixed
                // placeholder string is shown instead.
                if (medicalId.isDisplayBirthDate()) {
                    this.binding.medicalBirthdayValue.setText(this.deviceData.getFirstKidProfile().getBirthDate().toString());
                } else {
                    this.binding.medicalBirthdayValue.setText(this.getString(R.string.medical_id_disabled_birth_date));
                }
            }
            // Height is split into whole dozens and the remainder.
            this.binding.medicalHeightValue.setText(this.getString(R.string.child_height_value,
                    Integer.valueOf((int) Math.floor(medicalId.getHeight() / 12.0)),
                    Integer.valueOf(medicalId.getHeight() % 12)));
            // Weight is passed whole as the only format argument. The height line above splits 50,
            // for example, into 4 and 2, and 12 into 1 and 0.
            this.binding.medicalWeightValue.setText(this.getString(R.string.child_weight_value, Integer.valueOf(medicalId.getWeight())));
            // Unlike names, notes and medications, blood type has no empty check, and the
            // visibility of its row is never changed here.
            this.binding.medicalBloodTypeValue.setText(medicalId.getBloodType());
            if (TextUtils.isEmpty(medicalId.getNotes())) {
                this.binding.medicalNotes.setVisibility(View.GONE);
            } else {
                this.binding.medicalNotes.setVisibility(View.VISIBLE);
                this.binding.medicalNotesValue.setText(medicalId.getNotes());
            }
            // Medications are handled last, so both branches can return straight away.
            if (TextUtils.isEmpty(medicalId.getMedicineDetail())) {
                this.binding.medicalMedications.setVisibility(View.GONE);
                return;
            }
            this.binding.medicalMedications.setVisibility(View.VISIBLE);
            this.binding.medicalMedicationsValue.setText(medicalId.getMedicineDetail());
            return;
        }
        // No-data state: the message text and whether the add button shows depend on the user's
        // guardian role for this device.
        this.binding.layerMedical.setVisibility(View.GONE);
        this.binding.noData.setVisibility(View.VISIBLE);
        DeviceData shown = this.deviceData;
        // shown is non-null here, because a null deviceData has already returned above.
        if (DeviceEntity.currentUserHasGuardianRole(shown == null ? null : shown.getDevice())) {
            this.binding.noDataMessage.setText(R.string.kid_medical_area_text_no_data);
            this.binding.btnAdd.setVisibility(View.VISIBLE);
            return;
        }
        // Users without the guardian role get the no-permission text and no add button.
        this.binding.noDataMessage.setText(R.string.kid_medical_area_text_no_permission);
        this.binding.btnAdd.setVisibility(View.GONE);
    }

    /**
     * Shows the header's edit control only when the section is expanded, the user has the guardian
     * role, and the device has both settings and a medical ID. This matches the condition under
     * which bindDevice shows the medical layer. For example, a collapsed section hides the control
     * even with full data. INVISIBLE keeps the control's space, so the header does not shift when
     * it toggles.
     */
    public final void updateButtonVisibility() {
        CollapsibleSection section = this.section;
        if (section != null) {
            boolean editable = false;
            // The role and data checks run only when the section is expanded. A collapsed section
            // leaves editable false.
            if (section.isExpanded()) {
                DeviceData data = this.deviceData;
                editable = DeviceEntity.currentUserHasGuardianRole(data == null ? null : data.getDevice())
                        && this.deviceData != null && this.deviceData.getDeviceSettings() != null
                        && this.deviceData.getMedicalId() != null;
            }
            this.headerBinding.editActuator.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Inflates the layout without attaching it and looks up each required child in a fixed order,
     * stopping at the first one missing. missingId is set to each id just before its lookup, so on
     * failure it names exactly the view not found. csMedical, medicalBirthday, medicalBloodType,
     * medicalHeight and medicalWeight are only checked for presence and are not kept in the
     * binding. The root is cast to CollapsibleSection, so a layout with another root type fails
     * with ClassCastException.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // With a null parent, the container's layout parameters are not applied to the root here.
        // container is not used otherwise.
        View view = inflater.inflate(R.layout.fragment_kid_medical, null, false);
        int missingId = R.id.btnAdd;
        EnhancedButton btnAdd = (EnhancedButton) ViewBindings.findChildViewById(view, R.id.btnAdd);
        if (btnAdd != null) {
            missingId = R.id.csMedical;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.csMedical) != null) {
                missingId = R.id.empty;
                TextView empty = (TextView) ViewBindings.findChildViewById(view, R.id.empty);
                if (empty != null) {
                    missingId = R.id.layerMedical;
                    RelativeLayout layerMedical = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layerMedical);
                    if (layerMedical != null) {
                        missingId = R.id.medicalBirthday;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.medicalBirthday) != null) {
                            missingId = R.id.medicalBirthdayValue;
                            TextView birthdayValue = (TextView) ViewBindings.findChildViewById(view, R.id.medicalBirthdayValue);
                            if (birthdayValue != null) {
                                missingId = R.id.medicalBloodType;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.medicalBloodType) != null) {
                                    missingId = R.id.medicalBloodTypeValue;
                                    TextView bloodTypeValue = (TextView) ViewBindings.findChildViewById(view, R.id.medicalBloodTypeValue);
                                    if (bloodTypeValue != null) {
                                        missingId = R.id.medicalFirstName;
                                        LinearLayout firstName = (LinearLayout) ViewBindings.findChildViewById(view, R.id.medicalFirstName);
                                        if (firstName != null) {
                                            missingId = R.id.medicalFirstNameValue;
                                            TextView firstNameValue = (TextView) ViewBindings.findChildViewById(view, R.id.medicalFirstNameValue);
                                            if (firstNameValue != null) {
                                                missingId = R.id.medicalHeight;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.medicalHeight) != null) {
                                                    missingId = R.id.medicalHeightValue;
                                                    TextView heightValue = (TextView) ViewBindings.findChildViewById(view, R.id.medicalHeightValue);
                                                    if (heightValue != null) {
                                                        missingId = R.id.medicalLastName;
                                                        LinearLayout lastName = (LinearLayout) ViewBindings.findChildViewById(view, R.id.medicalLastName);
                                                        if (lastName != null) {
                                                            missingId = R.id.medicalLastNameValue;
                                                            TextView lastNameValue = (TextView) ViewBindings.findChildViewById(view, R.id.medicalLastNameValue);
                                                            if (lastNameValue != null) {
                                                                missingId = R.id.medicalMedications;
                                                                LinearLayout medications = (LinearLayout) ViewBindings.findChildViewById(view, R.id.medicalMedications);
                                                                if (medications != null) {
                                                                    missingId = R.id.medicalMedicationsValue;
                                                                    TextView medicationsValue = (TextView) ViewBindings.findChildViewById(view, R.id.medicalMedicationsValue);
                                                                    if (medicationsValue != null) {
                                                                        missingId = R.id.medicalNotes;
                                                                        LinearLayout notes = (LinearLayout) ViewBindings.findChildViewById(view, R.id.medicalNotes);
                                                                        if (notes != null) {
                                                                            missingId = R.id.medicalNotesValue;
                                                                            TextView notesValue = (TextView) ViewBindings.findChildViewById(view, R.id.medicalNotesValue);
                                                                            if (notesValue != null) {
                                                                                missingId = R.id.medicalWeight;
                                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.medicalWeight) != null) {
                                                                                    missingId = R.id.medicalWeightValue;
                                                                                    TextView weightValue = (TextView) ViewBindings.findChildViewById(view, R.id.medicalWeightValue);
                                                                                    if (weightValue != null) {
                                                                                        missingId = R.id.noData;
                                                                                        RelativeLayout noData = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.noData);
                                                                                        if (noData != null) {
                                                                                            missingId = R.id.noDataMessage;
                                                                                            TextView noDataMessage = (TextView) ViewBindings.findChildViewById(view, R.id.noDataMessage);
                                                                                            if (noDataMessage != null) {
                                                                                                missingId = R.id.sectionHeaderBar;
                                                                                                CollapsibleSectionHeader header = (CollapsibleSectionHeader) ViewBindings.findChildViewById(view, R.id.sectionHeaderBar);
                                                                                                if (header != null) {
                                                                                                    // Reached only when every lookup above has
                                                                                                    // succeeded.
                                                                                                    this.binding = new FragmentKidMedicalBinding((CollapsibleSection) view, btnAdd,
                                                                                                            empty, layerMedical, birthdayValue, bloodTypeValue, firstName,
                                                                                                            firstNameValue, heightValue, lastName, lastNameValue, medications,
                                                                                                            medicationsValue, notes, notesValue, weightValue, noData,
                                                                                                            noDataMessage, header);
                                                                                                    // The header gets its own binding so that its
                                                                                                    // editActuator can be reached through headerBinding.
                                                                                                    this.headerBinding = SectionHeaderBinding.bind(header);
                                                                                                    return this.binding.rootView;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if noData is absent, missingId still holds R.id.noData from just before that
        // lookup, and the message ends with that id's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs once the view exists, so getView and getViewLifecycleOwner are valid for the steps
     * below.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Listener wiring, section setup and wearer observation run on every view creation,
        // including after a restore.
        {
            // The add button and the header edit control each get their own ClickHandler, both
            // with kind 7.
            this.binding.btnAdd.setOnClickListener(new ClickHandler(this, 7));
            this.headerBinding.editActuator.setOnClickListener(new ClickHandler(this, 7));
            // getView returns the view from onCreateView, which is the binding's
            // CollapsibleSection root, so this check passes for that layout.
            if (this.getView() instanceof CollapsibleSection) {
                this.section = (CollapsibleSection) this.getView();
                if (this.section != null) {
                    // Called here because section was null until now, so no earlier call could
                    // have set the edit control.
                    this.updateButtonVisibility();
                    this.section.setOnChange(new MultiCallback(this, 3));
                    // Restores this section's stored state under the Medical key after the change
                    // listener is set, so the listener is already in place for any change the
                    // restore makes.
                    UserPreferences.restoreCollapsibleState(this.section, UserPreferences.SectionKey.Medical);
                }
            }
            // A null or empty wearerRef ends in bindDevice(null). The exception is a null id while
            // no data is shown: then observeWearer returns at once and nothing is bound.
            this.observeWearer(this.getStringArgument("wearerRef"));
        }
    }

    /**
     * Switches to another wearer. If the shown profile ID already equals wearerId while its device
     * is observed, nothing happens, so repeated calls don't resubscribe.
     */
    public final void observeWearer(@Nullable String wearerId) {
        DeviceData current = this.deviceData;
        // The second part of the condition lets a null deviceData with a null wearerId return
        // early as well. So on first creation with no wearerRef, bindDevice is never called from
        // here. If data is shown but there is no subscription, the same id still resubscribes.
        if (Objects.equals(current == null ? null : current.getFirstKidProfileId(), wearerId) && (current == null || this.deviceLiveData != null)) {
            return;
        }
        // Observers are removed from the old LiveData before it is replaced, so updates for the
        // previous device stop reaching this fragment.
        if (this.deviceLiveData != null) {
            this.deviceLiveData.removeObservers(this.getViewLifecycleOwner());
            this.deviceLiveData = null;
        }
        // An empty string is handled like null and ends in the empty state at the bottom.
        if (wearerId != null && !wearerId.isEmpty()) {
            // A synchronous lookup gives the device id and the first data. Later changes arrive
            // through the LiveData.
            DeviceData found = GizmoApp.getRepository().getDeviceDataForWearer(wearerId);
            String deviceId = found == null ? null : found.getDevice().getId();
            if (found != null) {
                // Stored before observing so that a repeated call for this wearer passes the check
                // at the top and returns. bindDevice is not called in this branch.
                this.deviceData = found;
                this.deviceLiveData = GizmoApp.getRepository().observeDeviceData(deviceId);
                this.deviceLiveData.observe(this.getViewLifecycleOwner(), new ObserverDispatcher2(this, 3));
            } else {
                // deviceLiveData stays null, so a later call with the same id repeats the lookup
                // instead of returning early.
                this.deviceData = null;
                this.bindDevice(null);
            }
            return;
        }
        this.bindDevice(null);
    }
}

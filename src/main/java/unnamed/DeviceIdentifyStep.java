/*
 * A page of the device-registration pager where the user identifies a kid device. The user gives
 * its phone number and, when a preference enables it, its IMEI. bindView looks up the views,
 * limits and watches the IMEI field, and sets Next's starting enabled state from the phone field.
 * onHide sets the title and resets the activity's completion flag. It then fills and locks the
 * phone field from the activity's title text, or clears it and watches typing, and shows or hides
 * the IMEI row. Several listeners change Next's enabled state, so whichever ran last decides it.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

public final class DeviceIdentifyStep extends FlowPageController {
    public String imei;
    @Nullable
    public EnhancedInputPhoneNumber mdnInput;
    @Nullable
    public Button nextButton;
    @Nullable
    public AutoCompleteTextView imeiInput;
    @Nullable
    public ViewGroup imeiLayout;
    public final Context appContext;
    public View rootView2;

    /**
     * Kept in a field so that onShow and onHide detach and attach the same listener instance.
     */
    public final ClickRouter nextClickListener = new ClickRouter(this, 5);

    @Override
    public final void goBack() {
        FlowableViewPager pager = this.pager;
        pager.navigateTo(GroupFlowStep.deviceSelectMethod.ordinal(), false, true);
    }

    @Override
    public final void bindView(View view) {
        this.rootView2 = view;
        this.mdnInput = (EnhancedInputPhoneNumber) view.findViewById(R.id.deviceMdn);
        this.nextButton = (Button) view.findViewById(R.id.btnNext);
        Button button = (Button) view.findViewById(R.id.btnCantConnect);
        this.imeiLayout = (ViewGroup) view.findViewById(R.id.device_identify_form_imei_layout);
        this.imeiInput = (AutoCompleteTextView) view.findViewById(R.id.deviceImei);
        AutoCompleteTextView imeiField = this.imeiInput;
        // LengthFilter stops input at 16 characters.
        imeiField.setFilters(new InputFilter[] {(InputFilter) (new InputFilter.LengthFilter(16))});
        imeiField.addTextChangedListener((TextWatcher) (new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 16) {
                    String errorMsg = DeviceIdentifyStep.this.appContext.getString(R.string.identify_tracker_error_imei_size);
                    // The error string takes the limit, 16, as its format argument.
                    errorMsg = String.format(errorMsg, new Object[]{16});
                    DeviceIdentifyStep.this.imeiInput.setError(errorMsg);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (DeviceIdentifyStep.this.imeiInput != null) {
                    // imei is refreshed on every edit, and Next is enabled only for 15 or 16
                    // characters. For example, 14 characters leave it disabled and 15 enable it.
                    DeviceIdentifyStep.this.imei = DeviceIdentifyStep.this.imeiInput.getText().toString();
                    if (DeviceIdentifyStep.this.nextButton != null) {
                        DeviceIdentifyStep.this.nextButton.setEnabled(DeviceIdentifyStep.this.imei.length() >= 15 && DeviceIdentifyStep.this.imei.length() <= 16);
                    }

                }
            }
        }));
        button.setOnClickListener( new ClickDispatcher2(this, 6));
        EnhancedInputPhoneNumber phoneInput = this.mdnInput;
        if (phoneInput != null) {
            Button next = this.nextButton;
            if (next != null) {
                next.setOnClickListener(this.nextClickListener);
                // At bind time Next starts enabled only if the phone field already holds text.
                next.setEnabled(!TextUtils.isEmpty(phoneInput.getText().toString()));
            }
        }
    }

    @Override
    public final void onShow() {
        Button button = this.nextButton;
        if (button != null) {
            button.setOnClickListener(null);
        }
    }

    @Override
    public final void onHide() {
        // The page's entry: Next listens again when the page comes back.
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
        String title = this.host.getString(R.string.identify_your_gizmo_title);
        this.activityRef.onTextChanged(title);

        int initMarker = RegisterKidDeviceActivity.REQUEST_CODE;
        RegisterKidDeviceActivity.FlowState callbacks = (RegisterKidDeviceActivity.FlowState) this.activityRef;
        // The activity's stepCompleted flag is cleared each time this runs.
        callbacks.activity.stepCompleted = false;

        if (this.mdnInput != null) {
            PhoneNumber phoneNumber;
            // When the activity's title text parses to a number with a last-ten form, the field is
            // filled with it and disabled. Otherwise the field is emptied, enabled, and given a
            // watcher.
            if (this.activityRef.getTitleText() == null) {
                phoneNumber = null;
            } else {
                String text  = this.activityRef.getTitleText();
                phoneNumber = new PhoneNumber(text);
            }

            if (phoneNumber != null && phoneNumber.formatLastTen() != null) {
                this.mdnInput.setEnabled(false);
                this.mdnInput.setText(phoneNumber.formatLastTen());
            } else {
                this.mdnInput.setText("");
                this.mdnInput.setEnabled(true);
                this.mdnInput.addTextChangedListener((TextWatcher) (new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        View button = DeviceIdentifyStep.this.nextButton;
                        if (button != null) {
                            PhoneNumber typedNumber  = DeviceIdentifyStep.this.mdnInput.getTypedValue();
                            // Next is enabled only when the validator's result for the typed
                            // number is not set.
                            button.setEnabled(!PhoneNumber.PHONE_FORMATTER.validate(typedNumber.number).isSet());
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    }
                }));
            }
        }

        if (this.imeiLayout != null) {
            // The IMEI row is shown only when the pairingWithImei preference is true. A missing
            // preference counts as false and hides it.
            boolean pairingWithImei = AppPreferences.getMainPrefs().getBoolean("pairingWithImei", false);
            if (pairingWithImei) {
                this.imeiLayout.setVisibility(View.VISIBLE);
            } else {
                this.imeiLayout.setVisibility(View.GONE);
            }
        }

        TextView mdnField = this.mdnInput;
        if (mdnField != null) {
            mdnField.setOnEditorActionListener(new PhoneNumberEditorListener(this));
        }
    }

    public DeviceIdentifyStep(RegisterKidDeviceActivity activity, FlowContext listener, FlowableViewPager pager, TextInputCallbacks callbacks) {
        super(activity, listener, R.layout.flow_add_device_identify_form, pager, callbacks);
        // The application context is kept for string lookups made later from the IMEI watcher.
        this.appContext = activity.getApplicationContext();
    }
}

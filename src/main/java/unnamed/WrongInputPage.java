/*
 * Runs a page of the kid-device registration flow that asks again for a phone number after a
 * failed check. bindView finds the input, the retry and cancel buttons and the message view, and
 * turns the quoted part of the startup-check message into a red link to the can't-connect step.
 * onShow then calls configure, which each subclass overrides to set the hint and message text.
 * ErrorStateWrongInputPage picks its message from the callbacks' KizonState, enables retry as the
 * input changes, and keeps submitted digits in the callbacks' title text. StartupWrongInputPage
 * stores them on the registering activity.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norveno.shared.legacy.enums.KizonState;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class WrongInputPage extends FlowPageController {
    /**
     * The concrete registration activity, used for string lookups and for resolving the link
     * colour.
     */
    public final RegisterKidDeviceActivity activity;
    /**
     * These are set by bindView and stay null until it runs; configure dereferences them without
     * checks, so it must run after binding.
     */
    public TextView checkMessage;
    public EnhancedInputPhoneNumber input;
    public Button retryButton;

    public static final class ErrorStateWrongInputPage extends WrongInputPage {
        public ErrorStateWrongInputPage(RegisterKidDeviceActivity activity, FlowContext flowContext, FlowableViewPager pager, TextInputCallbacks callbacks) {
            super(activity, flowContext, pager, callbacks);
        }

        @Override
        public final String submitInput() {
            String digits = input.getTypedValue().getDigits();
            // The digits go into the callbacks' title text, and the return value is whatever
            // getTitleText then reports.
            TextInputCallbacks holder = this.activityRef;
            holder.setTitleText(digits);
            return holder.getTitleText();
        }

        @Override
        public final void configure() {
            Context context = this.host;
            String title = context.getString(R.string.verif_mdm_for_pairing__title);
            TextInputCallbacks callbacks = this.activityRef;
            // The callbacks receive the localized page title before the message for the state is
            // chosen.
            callbacks.onFocusChanged(title, true);
            KizonState kizonState = callbacks.state;
            // A missing state is treated as UNKNOWN_SERVER_RESPONSE, which no case names, so it
            // takes the default branch with the linked message.
            if (kizonState == null) {
                kizonState = KizonState.UNKNOWN_SERVER_RESPONSE;
            }
            switch (kizonState) {
                case REGISTER_PRIMARY_NO_PERMISSION :
                    // Only valid when callbacks is a RegisterKidDeviceActivity.FlowState; the
                    // device name fills the message.
                    checkMessage.setText(context.getString(R.string.flow_add_device_no_perm_message,
                            ((RegisterKidDeviceActivity.FlowState) callbacks).activity.device.getDeviceSpec().getDisplayLabelString(context)));
                    break;
                case REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON :
                    checkMessage.setText(R.string.flow_add_device_no_button_pushed);
                    break;
                case REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON_GP3 :
                    checkMessage.setText(R.string.flow_add_device_no_button_pushed_gp3);
                    break;
                case REGISTER_MDN_BLOCKED :
                    checkMessage.setText(R.string.flow_add_device_blocked_mdn);
                    break;
                default:
                    // This plain text is replaced by the spanned copy at the end of this branch.
                    checkMessage.setText(R.string.flow_add_device_wrong_startup_check_message);
                    SpannableString spannableString = new SpannableString(this.activity.getString(R.string.flow_add_device_wrong_startup_check_message));
                    // The pattern is greedy, so for text such as a "b" c "d" a single match runs
                    // from the first quote to the last and covers c as well. A quoted part that
                    // crosses a line break never matches, because the dot does not match newlines.
                    Matcher matcher = Pattern.compile("\".*\"").matcher(spannableString);
                    while (matcher.find()) {
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                        // edge of the span is not linked.
                        spannableString.setSpan(new ClickableSpan() {
                            @Override // android.text.style.ClickableSpan
                            public final void onClick(@NonNull View view) {
                                // A tap moves the flow pager straight to the pairingCantConnect
                                // step.
                                pager.navigateToTab(GroupFlowStep.pairingCantConnect);
                            }

                            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
                            public final void updateDrawState(@NonNull TextPaint textPaint) {
                                super.updateDrawState(textPaint);
                                // The colour is applied on each draw, after the superclass has set
                                // the default link styling.
                                textPaint.setColor(ContextCompat.getColor(activity, ColorResources.gizmoRed));
                            }
                        }, matcher.start(), matcher.end(), 33);
                    }
                    checkMessage.setText(spannableString);
                    // Without LinkMovementMethod the TextView would not deliver taps to the
                    // ClickableSpan.
                    checkMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
            }
            input.setHint(context.getString(R.string.flow_add_device_wrong_input_hint));
            input.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public final void afterTextChanged(Editable editable) {
                    Button button = retryButton;
                    PhoneNumber typedValue = input.getTypedValue();
                    // Re-checked after every edit: retry is enabled only while the validator's
                    // result reports isSet() as false.
                    button.setEnabled(!PhoneNumber.PHONE_FORMATTER.validate(typedValue.number).isSet());
                }

                @Override // android.text.TextWatcher
                public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override // android.text.TextWatcher
                public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }
            });
            if (!callbacks.getTitleText().equals("0000000000")) {
                input.setText(callbacks.getTitleText());
            }
        }
    }

    public static final class StartupWrongInputPage extends WrongInputPage {
        public StartupWrongInputPage(RegisterKidDeviceActivity activity, FlowContext flowContext, FlowableViewPager pager, TextInputCallbacks callbacks) {
            super(activity, flowContext, pager, callbacks);
        }

        @Override
        public final String submitInput() {
            String digits = input.getTypedValue().getDigits();
            // callbacks must be a RegisterKidDeviceActivity.FlowState; the digits are stored
            // on its enclosing activity.
            TextInputCallbacks callbacks = this.activityRef;
            ((RegisterKidDeviceActivity.FlowState) callbacks).activity.deviceNumber = digits;
            // Returns the value just assigned, read back through the activity field.
            return ((RegisterKidDeviceActivity.FlowState) callbacks).activity.deviceNumber;
        }

        @Override
        public final void configure() {
            // Unlike the error-state page, this page always shows the startup message and adds no
            // text watcher, so the retry button keeps whatever enabled state it already has.
            this.input.setHint(host.getString(R.string.flow_add_device_wrong_startup_hint));
            SpannableString spannableString = new SpannableString(this.activity.getString(R.string.flow_add_device_wrong_startup_check_message));
            Matcher matcher = Pattern.compile("\".*\"").matcher(spannableString);
            while (matcher.find()) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override // android.text.style.ClickableSpan
                    public final void onClick(@NonNull View view) {
                        pager.navigateToTab(GroupFlowStep.pairingCantConnect);
                    }

                    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
                    public final void updateDrawState(@NonNull TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setColor(ContextCompat.getColor(activity, ColorResources.gizmoRed));
                    }
                }, matcher.start(), matcher.end(), 33);
            }
            this.checkMessage.setText(spannableString);
            this.checkMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public abstract String submitInput();

    public abstract void configure();

    public WrongInputPage(RegisterKidDeviceActivity activity, FlowContext flowContext, FlowableViewPager flowableViewPager, TextInputCallbacks textInputCallbacks) {
        // Every subclass uses the flow_add_device_wrong_input layout, in which bindView looks up
        // the input, btn_retry, btn_cancel and check_message views.
        super(activity, flowContext, R.layout.flow_add_device_wrong_input, flowableViewPager, textInputCallbacks);
        this.activity = activity;
    }

    @Override
    public final void onShow() {
        // configure runs on every show and relies on the fields that bindView fills.
        configure();
    }

    @Override
    public final void bindView(View view) {
        this.input = (EnhancedInputPhoneNumber) view.findViewById(R.id.input);
        this.retryButton = (Button) view.findViewById(R.id.btn_retry);
        // Retry gets a listener only when the input view was also found.
        if (this.retryButton != null && this.input != null) {
            this.retryButton.setOnClickListener(new ClickHandler(this, 21));
        }
        // The cancel button is optional; if the layout lacks it, no listener is set.
        View button = (Button) view.findViewById(R.id.btn_cancel);
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher3(this, 22));
        }
        this.checkMessage = (TextView) view.findViewById(R.id.check_message);
        if (this.checkMessage != null) {
            // Every quoted part of the message becomes a red link to the "can't connect" step.
            SpannableString spannableString = new SpannableString(this.activity.getString(R.string.flow_add_device_wrong_startup_check_message));
            Matcher matcher = Pattern.compile("\".*\"").matcher(spannableString);
            while (matcher.find()) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override // android.text.style.ClickableSpan
                    public final void onClick(@NonNull View view2) {
                        pager.navigateToTab(GroupFlowStep.pairingCantConnect);
                    }

                    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
                    public final void updateDrawState(@NonNull TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setColor(ContextCompat.getColor(activity, ColorResources.gizmoRed));
                    }
                }, matcher.start(), matcher.end(), 33);
            }
            // StartupWrongInputPage rebuilds this same spanned text in configure, and
            // ErrorStateWrongInputPage replaces it in every one of its states.
            this.checkMessage.setText(spannableString);
            this.checkMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Hiding the page detaches nothing, so the click listeners, spans and text watchers stay in
     * place.
     */
    @Override
    public final void onHide() {
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

/**
 * Binds the views of layout_dialog_request_code_pin. An instance exists only if every required
 * view was found, so no field is ever null.
 */
public final class DialogRequestCodePinBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EnhancedButton btnSecurityPinNext;
    @NonNull
    public final EnhancedButton btnSecurityPinTimerSend;
    @NonNull
    public final EditText secuPin1;
    @NonNull
    public final EditText secuPin2;
    @NonNull
    public final EditText secuPin3;
    @NonNull
    public final EditText secuPin4;
    @NonNull
    public final HeaderActionBar trackerSettingHeader;
    @NonNull
    public final TextView tvCreatePin;
    @NonNull
    public final TextView tvSecurityCodeCheckError;
    @NonNull
    public final TextView tvSecurityCodeEnterValue;
    @NonNull
    public final TextView tvSecurityCodeInfo;

    /**
     * Stores the views as given and checks nothing. Callers must pass views from one inflated
     * layout, with rootView as its root.
     */
    public DialogRequestCodePinBinding(@NonNull LinearLayout rootView, @NonNull EnhancedButton btnSecurityPinNext, @NonNull EnhancedButton btnSecurityPinTimerSend, @NonNull EditText secuPin1, @NonNull EditText secuPin2, @NonNull EditText secuPin3, @NonNull EditText secuPin4, @NonNull HeaderActionBar trackerSettingHeader, @NonNull TextView tvCreatePin, @NonNull TextView tvSecurityCodeCheckError, @NonNull TextView tvSecurityCodeEnterValue, @NonNull TextView tvSecurityCodeInfo) {
        this.root = rootView;
        this.btnSecurityPinNext = btnSecurityPinNext;
        this.btnSecurityPinTimerSend = btnSecurityPinTimerSend;
        this.secuPin1 = secuPin1;
        this.secuPin2 = secuPin2;
        this.secuPin3 = secuPin3;
        this.secuPin4 = secuPin4;
        this.trackerSettingHeader = trackerSettingHeader;
        this.tvCreatePin = tvCreatePin;
        this.tvSecurityCodeCheckError = tvSecurityCodeCheckError;
        this.tvSecurityCodeEnterValue = tvSecurityCodeEnterValue;
        this.tvSecurityCodeInfo = tvSecurityCodeInfo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
     * parent. Any required view that is missing ends in an exception rather than a partial
     * binding.
     */
    @NonNull
    public static DialogRequestCodePinBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.layout_dialog_request_code_pin, null, false);
        // id is set before each lookup. On failure it still holds the id of the view that was not
        // found.
        int id = R.id.btnSecurityPinNext;
        // Each lookup searches below rootView, and the result is cast to the expected widget type.
        // A view of another type with the same id throws ClassCastException instead.
        EnhancedButton btnSecurityPinNext = (EnhancedButton) ViewBindings.findChildViewById(rootView, R.id.btnSecurityPinNext);
        if (btnSecurityPinNext != null) {
            id = R.id.btnSecurityPinTimerSend;
            EnhancedButton btnSecurityPinTimerSend = (EnhancedButton) ViewBindings.findChildViewById(rootView, R.id.btnSecurityPinTimerSend);
            if (btnSecurityPinTimerSend != null) {
                // Required views that are checked but not bound to fields
                id = R.id.pageScrollContent;
                if (((ScrollView) ViewBindings.findChildViewById(rootView, R.id.pageScrollContent)) != null) {
                    id = R.id.secuPin1;
                    EditText secuPin1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.secuPin1);
                    if (secuPin1 != null) {
                        id = R.id.secuPin2;
                        EditText secuPin2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.secuPin2);
                        if (secuPin2 != null) {
                            id = R.id.secuPin3;
                            EditText secuPin3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.secuPin3);
                            if (secuPin3 != null) {
                                id = R.id.secuPin4;
                                EditText secuPin4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.secuPin4);
                                if (secuPin4 != null) {
                                    id = R.id.secuPinLayout;
                                    // secuPinLayout, like pageScrollContent, only has to be
                                    // present. It is never stored in a field.
                                    if (((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.secuPinLayout)) != null) {
                                        id = R.id.tracker_setting_header;
                                        HeaderActionBar trackerSettingHeader = (HeaderActionBar) ViewBindings.findChildViewById(rootView, R.id.tracker_setting_header);
                                        if (trackerSettingHeader != null) {
                                            id = R.id.tv_create_pin;
                                            TextView tvCreatePin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_create_pin);
                                            if (tvCreatePin != null) {
                                                id = R.id.tvSecurityCodeCheckError;
                                                TextView tvSecurityCodeCheckError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSecurityCodeCheckError);
                                                if (tvSecurityCodeCheckError != null) {
                                                    id = R.id.tvSecurityCodeEnterValue;
                                                    TextView tvSecurityCodeEnterValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSecurityCodeEnterValue);
                                                    if (tvSecurityCodeEnterValue != null) {
                                                        id = R.id.tvSecurityCodeInfo;
                                                        TextView tvSecurityCodeInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSecurityCodeInfo);
                                                        if (tvSecurityCodeInfo != null) {
                                                            // The root is cast to LinearLayout here. A layout
                                                            // whose root is another type fails with
                                                            // ClassCastException, not the missing-view message.
                                                            return new DialogRequestCodePinBinding((LinearLayout) rootView, btnSecurityPinNext, btnSecurityPinTimerSend, secuPin1, secuPin2, secuPin3, secuPin4, trackerSettingHeader, tvCreatePin, tvSecurityCodeCheckError, tvSecurityCodeEnterValue, tvSecurityCodeInfo);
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
        // Reached when any lookup returns null. For example, if secuPin3 is absent, the message
        // carries the resource name of R.id.secuPin3, because id was set just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

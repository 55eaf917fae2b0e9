/*
 * Drives the "prepare" page of the kid-device registration flow. bindView wires the Begin button
 * and fills three numbered step rows through bindStep, which sets each row's bullet, title, icon
 * and styled description. goBack chooses the previous tab from the registering activity's mode.
 * onShow detaches the Begin listener and onHide reattaches it and sends the page's title text to
 * the activity reference.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

public final class PreparePage extends FlowPageController {

    @Nullable
    public Button beginButton;
    /**
     * Kept as a field so that the same listener instance can be removed and set again on the
     * button in onShow and onHide.
     */
    public final ClickDispatcher3 beginClickListener = new ClickDispatcher3(this, 5);

    public PreparePage(RegisterKidDeviceActivity registerKidDeviceActivity, FlowContext flowContext, FlowableViewPager flowableViewPager, TextInputCallbacks textInputCallbacks) {
        super(registerKidDeviceActivity, flowContext, R.layout.flow_add_device_prepare, flowableViewPager, textInputCallbacks);
    }

    /**
     * Fills one step row found by id in the given view. If the row is missing, nothing changes.
     * The bullet, title and icon are set only when their values are non-empty or non-zero.
     */
    public static void bindStep(View view, @IdRes int i, String str, @DrawableRes int i2, String str2, String str3) {
        View findViewById = view.findViewById(i);
        if (findViewById == null) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            ((TextView) findViewById.findViewById(R.id.bullet)).setText(str);
        }
        TextView textView = (TextView) findViewById.findViewById(R.id.genericTitle);
        if (textView != null && !TextUtils.isEmpty(str2)) {
            textView.setText(str2);
        }
        ImageView imageView = (ImageView) findViewById.findViewById(R.id.icon);
        if (imageView != null && i2 != 0) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), i2));
        }
        SpannableString spannableString = new SpannableString(str3);
        // Only the first "Call" is italicised and only the first "Note" is bolded, each over its 4
        // characters. For example, "Call" at index 10 gets an italic span over 10 to 14. A word
        // that is absent gives -1, and its span is skipped.
        int indexOf = str3.indexOf("Call");
        int i3 = indexOf + 4;
        if (indexOf >= 0) {
            TextSpanUtils.applyStyleSpan(spannableString, TextSpanUtils.SpanStyle.Italic, indexOf, i3);
        }
        int indexOf2 = str3.indexOf("Note");
        int i4 = indexOf2 + 4;
        if (indexOf2 >= 0) {
            TextSpanUtils.applyStyleSpan(spannableString, TextSpanUtils.SpanStyle.Bold, indexOf2, i4);
        }
        ((TextView) findViewById.findViewById(R.id.description)).setText(spannableString);
    }

    @Override
    public final void goBack() {
        RegisterKidDeviceActivity registerKidDeviceActivity = ((RegisterKidDeviceActivity.FlowState) this.activityRef).activity;
        RegisterKidDeviceActivity.Mode currentMode = registerKidDeviceActivity.mode;
        RegisterKidDeviceActivity.Mode selectKidMode = RegisterKidDeviceActivity.Mode.SelectKid;
        FlowableViewPager flowableViewPager = this.pager;
        // In SelectKid mode the pager returns to the kid-selection tab, and in AddKid mode to the
        // kid-added tab. Any other mode resets the flow and finishes.
        if (currentMode == selectKidMode) {
            flowableViewPager.navigateToTab(GroupFlowStep.kidSelection);
        } else if (registerKidDeviceActivity.mode == RegisterKidDeviceActivity.Mode.AddKid) {
            flowableViewPager.navigateToTab(GroupFlowStep.kidAdded);
        } else {
            resetAndFinish();
        }
    }

    @Override
    public final void bindView(View view) {
        Button button = (Button) view.findViewById(R.id.btnBegin);
        this.beginButton = button;
        button.setOnClickListener(this.beginClickListener);
        // The three rows use the same row ids, bullets 1 to 3, matching icons and step strings.
        // bindStep handles the "Call"/"Note" styling in each description.
        bindStep(view, R.id.item1, "1", R.drawable.ic_prepare1, "Charge", view.getContext().getString(R.string.pairing_flow_prepare_step_1));
        bindStep(view, R.id.item2, "2", R.drawable.ic_prepare2, "Turn On", view.getContext().getString(R.string.pairing_flow_prepare_step_2));
        bindStep(view, R.id.item3, "3", R.drawable.ic_prepare3, "Activate", view.getContext().getString(R.string.pairing_flow_prepare_step_3));
    }

    /** The page's exit (see RegisterKidDeviceActivity.showPage). */
    @Override
    public final void onShow() {
        View view = this.beginButton;
        if (view != null) {
            // Clearing the listener stops Begin from reacting to clicks until onHide sets it
            // again.
            view.setOnClickListener(null);
        }
    }

    /** The page's entry: Begin listens again when the page comes back. */
    @Override
    public final void onHide() {
        View view = this.beginButton;
        if (view != null) {
            view.setOnClickListener(this.beginClickListener);
        }
        // Sends the title "Prepare Gizmo" through the activity reference every time this runs.
        this.activityRef.onTextChanged("Prepare Gizmo");
    }
}

/*
 * Page controller for the prepare step of the device replacement flow, showing four numbered setup
 * items and a pair button. bindView fills each item through bindStep; step four shows the watch
 * number held in the shared flow state. onHide reloads the kid's device data and refreshes that
 * number, so a later bind shows the current value. goBack calls resetAndFinish.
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
import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;
import com.cybemex.gizmopal.R;

public final class ReplacePreparePage extends FlowPageController {

    public final BaseKidPagerFragment state;
    public final MultiClickListener clickListener;

    public ReplacePreparePage(ReplaceDeviceActivity replaceDeviceActivity, ReplaceDeviceActivity.ReplaceFlowState flowState) {
        // The page layout comes from the replacePrepare step's resource id, and the flow state's
        // view pager is passed to the base controller.
        super(replaceDeviceActivity, null, ReplaceDeviceStep.replacePrepare.get_resId(), flowState.viewPager, null);
        this.state = flowState;
        this.clickListener = new MultiClickListener(this, 3);
    }

    /**
     * Each part is optional. A missing item view skips everything; an empty bullet or title, or an
     * icon of 0, leaves that view unchanged; the description is always set.
     */
    public static void bindStep(View view, @IdRes int itemId, String bullet, @DrawableRes int iconRes, String title, String description) {
        View item = view.findViewById(itemId);
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(bullet)) {
            ((TextView) item.findViewById(R.id.bullet)).setText(bullet);
        }
        TextView titleView = (TextView) item.findViewById(R.id.genericTitle);
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        ImageView iconView = (ImageView) item.findViewById(R.id.icon);
        if (iconView != null && iconRes != 0) {
            iconView.setImageDrawable(ContextCompat.getDrawable(iconView.getContext(), iconRes));
        }
        SpannableString spannableString = new SpannableString(description);
        // Only the first "Call" is made italic and only the first "Note" bold. Each end index is
        // computed even when the word is absent, but it is used only when the start is 0 or more.
        // Example: "Note: Call us" bolds 0 to 4 and italicizes 6 to 10.
        int callStart = description.indexOf("Call");
        int callEnd = description.indexOf("Call") + 4;
        if (callStart >= 0) {
            TextSpanUtils.applyStyleSpan(spannableString, TextSpanUtils.SpanStyle.Italic, callStart, callEnd);
        }
        int noteStart = description.indexOf("Note");
        int noteEnd = description.indexOf("Note") + 4;
        if (noteStart >= 0) {
            TextSpanUtils.applyStyleSpan(spannableString, TextSpanUtils.SpanStyle.Bold, noteStart, noteEnd);
        }
        ((TextView) item.findViewById(R.id.description)).setText(spannableString);
    }

    @Override
    public final void bindView(View view) {
        ((Button) view.findViewById(R.id.btnPair)).setOnClickListener(this.clickListener);
        BaseKidPagerFragment baseKidPagerFragment = this.state;
        bindStep(view, R.id.item1, "1", R.drawable.ic_prepare1, "Charge", baseKidPagerFragment.resolveString(R.string.replace_flow_prepare_step_1));
        bindStep(view, R.id.item2, "2", R.drawable.ic_prepare2, "Turn On", baseKidPagerFragment.resolveString(R.string.replace_flow_prepare_step_2));
        bindStep(view, R.id.item3, "3", R.drawable.ic_prepare3, "Activate", baseKidPagerFragment.resolveString(R.string.replace_flow_prepare_step_3));
        // A missing watch number falls back to ZERO_PHONE, so step four always gets a formatted
        // number.
        PhoneNumber phoneNumber = baseKidPagerFragment.watchNumber;
        if (phoneNumber == null) {
            phoneNumber = PhoneNumber.ZERO_PHONE;
        }
        // Only the literal XXX-XXX-XXXX in the resolved string is replaced; a string without it is
        // shown unchanged.
        bindStep(view, R.id.item4, "4", R.drawable.ic_prepare3, "Check", baseKidPagerFragment.resolveString(R.string.replace_flow_prepare_step_4).replace("XXX-XXX-XXXX", phoneNumber.formatLastTen()));
    }

    @Override
    public final void goBack() {
        resetAndFinish();
    }

    @Override
    public final void onHide() {
        BaseKidPagerFragment baseKidPagerFragment = this.state;
        baseKidPagerFragment.updateLabel(R.string.replace_flow_prepare_title, true);
        // The device is looked up by the kid profile's id and stored on the shared state. Its
        // number becomes watchNumber for the next bindView.
        DeviceData deviceData = GizmoApp.repository().getDeviceDataByProfileId(baseKidPagerFragment.kidProfile.getId());
        baseKidPagerFragment.deviceData = deviceData;
        baseKidPagerFragment.watchNumber = deviceData.getDevice().getMdn();
    }

    @Override
    public final void onShow() {
    }
}

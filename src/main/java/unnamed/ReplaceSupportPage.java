/*
 * A support page in the device replacement flow. When bound to its view it fills five instruction
 * fields with styled text from HTML string resources. It turns the words "Email" and "call us" in
 * the trouble text into clickable spans and gives the Finish button its listener. The constructor
 * wires the page into the flow's view pager and prepares a requester for the CALL_PHONE permission
 * on the activity.
 */
package unnamed;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;
import com.cybemex.gizmopal.R;

public final class ReplaceSupportPage extends FlowPageController {
    public final PermissionRequester permissionChecker;
    public final BaseKidPagerFragment flowState;

    public ReplaceSupportPage(ReplaceDeviceActivity activity, ReplaceDeviceActivity.ReplaceFlowState flowState) {
        // The page layout comes from the replaceSupport step's resource id, and the pager is taken
        // from the flow state.
        super(activity, null, ReplaceDeviceStep.replaceSupport.get_resId(), flowState.viewPager, null);
        this.flowState = flowState;
        this.permissionChecker = PermissionRequester.createForActivity(activity, "android.permission.CALL_PHONE");
    }

    @Override
    public final void bindView(View view) {
        Resources resources = view.getResources();
        SpannableStringBuilder fromHtmlResource = TextSpanUtils.fromHtmlResource(resources, R.string.replace_flow_support_instruction1);
        TextSpanUtils.setSpannedText((TextView) view.findViewById(R.id.instruction1), fromHtmlResource);
        SpannableStringBuilder fromHtmlResource2 = TextSpanUtils.fromHtmlResource(resources, R.string.replace_flow_support_instruction2);
        TextSpanUtils.setSpannedText((TextView) view.findViewById(R.id.instruction2), fromHtmlResource2);
        SpannableStringBuilder fromHtmlResource3 = TextSpanUtils.fromHtmlResource(resources, R.string.replace_flow_support_instruction3);
        TextSpanUtils.setSpannedText((TextView) view.findViewById(R.id.instruction3), fromHtmlResource3);
        SpannableStringBuilder fromHtmlResource4 = TextSpanUtils.fromHtmlResource(resources, R.string.replace_flow_support_instruction4);
        TextSpanUtils.setSpannedText((TextView) view.findViewById(R.id.instruction4), fromHtmlResource4);
        SpannableStringBuilder fromHtmlResource5 = TextSpanUtils.fromHtmlResource(resources, R.string.replace_flow_support_instruction5);
        TextSpanUtils.setSpannedText((TextView) view.findViewById(R.id.instruction5), fromHtmlResource5);
        SpannableString spannableString = new SpannableString(resources.getString(R.string.replace_flow_support_trouble));
        // Each span targets the given word inside the trouble string and is coloured coolGrey6.
        // The text view receives the string only after both spans are added.
        TextSpanUtils.addClickableSpans(this.host, spannableString, "Email", ColorResources.coolGrey6, new ClickHandler5(this, 4));
        TextSpanUtils.addClickableSpans(this.host, spannableString, "call us", ColorResources.coolGrey6, new ClickDispatcher(this, 6));
        TextSpanUtils.setSpannedText((TextView) view.findViewById(R.id.stillHaveTrouble), spannableString);
        ((Button) view.findViewById(R.id.btnFinish)).setOnClickListener(new DispatchingClickListener2(this, 8));
    }

    @Override
    public final void onHide() {
        // When the page is hidden, the flow state's label is set to the support title, with the
        // flag true.
        this.flowState.updateLabel(R.string.replace_flow_support_title, true);
    }

    /**
     * Finish leaves the replace flow.
     */
    public final void onActionClicked() {
        resetAndFinish();
    }

    /**
     * Showing the page needs no extra work; the view is filled in bindView.
     */
    @Override
    public final void onShow() {
    }
}

/*
 * Drives the pairing page shown when a device cannot connect. The constructor creates a phone-call
 * permission requester. bindView looks up the buttons and attaches numbered click handlers. It
 * then turns each literal "Email" and "call us" in the trouble text into a tinted link. "Email"
 * opens a share chooser with a prefilled support report, and "call us" asks for the call
 * permission before acting.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CantConnectPairingPage extends FlowPageController {
    public Button nextButton;
    public Button gwInstructionsButton;
    public Button gw2InstructionsButton;
    public Button gw3InstructionsButton;
    public Button dwInstructionsButton;
    public Button gw3aInstructionsButton;
    public TextView troubleTextView;

    /**
     * Created once in the constructor for CALL_PHONE and reused by every "call us" link, so each
     * tap goes through the same requester.
     */
    public final PermissionRequester callPermission;
    public final RegisterKidDeviceActivity activity;

    public CantConnectPairingPage(RegisterKidDeviceActivity activity, FlowContext callback, FlowableViewPager pager, TextInputCallbacks textInputCallbacks) {
        super(activity, callback, R.layout.flow_pairing_cant_connect, pager, textInputCallbacks);
        this.activity = activity;
        this.callPermission = PermissionRequester.createForActivity(activity, "android.permission.CALL_PHONE");
    }

    /**
     * Showing and hiding the page need no work, so these hooks are left empty.
     */
    @Override
    public final void onShow() {

    }

    @Override
    public final void onHide() {

    }

    @Override
    public final void goBack() {
        // Back navigation is handed to the pager rather than handled by this page.
        pager.goBack();
    }

    @Override
    public final void bindView(View view) {
        nextButton = view.findViewById(R.id.btnNext);
        gwInstructionsButton = view.findViewById(R.id.gw_instructions_btn);
        gw2InstructionsButton = view.findViewById(R.id.gw_2_instructions_btn);
        gw3InstructionsButton = view.findViewById(R.id.gw_3_instructions_btn);
        dwInstructionsButton = view.findViewById(R.id.dw_instructions_btn);
        gw3aInstructionsButton = view.findViewById(R.id.gw3a_instructions_btn);
        troubleTextView = view.findViewById(R.id.still_have_trouble_tv);

        // Each listener receives this page and an integer code that picks its action. The dw and
        // gw3a buttons both pass 13, but to different listener classes.
        nextButton.setOnClickListener(new ClickDispatcher6(this, 10));
        gwInstructionsButton.setOnClickListener(new ItemClickListener(this, 15));
        gw2InstructionsButton.setOnClickListener(new ViewClickHandler(this, 14));
        gw3InstructionsButton.setOnClickListener(new ActionClickListener3(this, 16));
        dwInstructionsButton.setOnClickListener(new DispatchingClickListener(this, 13));
        gw3aInstructionsButton.setOnClickListener(new ClickHandler5(this, 13));

        // The links are added to a spannable copy of the localized string, and that copy is what
        // the TextView finally shows.
        SpannableString emailSpan = new SpannableString(activity.getString(R.string.still_having_trouble));

        // Both patterns are literal and case-sensitive. If a translation lacks the exact words
        // "Email" or "call us", no link is added for them and that text stays plain.
        Pattern emailPattern = Pattern.compile("Email");
        Matcher emailMatcher = emailPattern.matcher(emailSpan);

        Pattern phonePattern = Pattern.compile("call us");
        Matcher phoneNumberMatcher = phonePattern.matcher(emailSpan);

        // Every match of "Email" gets its own span over exactly the matched characters, so a
        // string that contains the word twice gets two links.
        while (emailMatcher.find()) {
            emailSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The page's activity reference is cast to the flow state to read the device
                    // detail. A null detail becomes an empty string, so the subject never contains
                    // "null".
                    String desc =  ((RegisterKidDeviceActivity.FlowState) activityRef).activity.deviceDetail;
                    if(desc == null)
                        desc = "";
                    String watchId = activityRef.getTitleText();
                    // The subject joins a fixed prefix, the title text and the device detail, with
                    // two spaces between the last two.
                    String testMsg = "GizmoHub Unable to pair " + watchId +"  "+desc;
                    // The email body is the diagnostic report that ReportTextBuilder builds from
                    // the application and the activity.
                    String description = ReportTextBuilder.build(GizmoApp.getInstance(), activity);
                    ShareCompat.IntentBuilder composer = new ShareCompat.IntentBuilder(activity);
                    Intent intent = composer.getIntent();
                    composer.addEmailTo("help@support.example");
                    intent.putExtra("android.intent.extra.SUBJECT", testMsg);
                    intent.putExtra("android.intent.extra.TEXT", description);
                    // A chooser is opened, so the user picks the mail app. Nothing is sent without
                    // that choice.
                    composer.startChooser();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The super call keeps the default link styling, such as the underline; only
                    // the color is replaced afterwards.
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(activity, ColorResources.coolGrey6));
                }
            }, emailMatcher.start(), emailMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        while (phoneNumberMatcher.find()) {
            emailSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PermissionRequester requester = callPermission;
                    Context context = requester.getContext();
                    // The result handler is built from the requester's context with code 2 and is
                    // handed to the permission request, so it runs once the permission outcome is
                    // known.
                    ActivityResultHandler8 handler = new ActivityResultHandler8(context, 2);
                    requester.request(handler);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(activity, ColorResources.coolGrey6));

                }
            }, phoneNumberMatcher.start(), phoneNumberMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        troubleTextView.setText(emailSpan);

        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpan, so the
        // links would be drawn but could not be clicked.
        troubleTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }


}

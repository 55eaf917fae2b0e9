/*
 * Runnable that defers one of ten actions, chosen by opcode. Each action casts the stored target
 * and argument to the types it needs, so a mismatched pair fails with ClassCastException only when
 * run. Most opcodes forward to a static method of a library class. Opcode 3 starts an image load
 * for a gallery fragment, and opcode 4 puts an SMS-received code into a verification screen's
 * input.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.instabug.chat.annotation.AnnotationView;
import com.instabug.library.model.Attachment;
import com.instabug.library.sessionreplay.monitoring.A;
import com.mapbox.common.location.AndroidDeviceLocationProvider;
import com.mapbox.common.location.BaseDeviceLocationProvider;
import com.mapbox.common.location.GetLocationCallback;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;

public final class DispatchRunnable10 implements Runnable
{
    public final int opcode;
    public final Object target;
    public final Object argument;
    
    public DispatchRunnable10(final int opcode, final Object target, final Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final void run() {
        final int opcode = this.opcode;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (opcode) {
            case 0: {
                A.g((A)target, (com.instabug.library.sessionreplay.monitoring.m)argument);
                return;
            }
            case 1: {
                AndroidDeviceLocationProvider.c((BaseDeviceLocationProvider.LocationCancelable)target, (GetLocationCallback)argument);
                return;
            }
            case 2: {
                AnnotationView.f((AnnotationView)target, (com.instabug.chat.annotation.d)argument);
                return;
            }
            case 3: {
                final MediaGalleryCarouselFragment mediaGalleryCarouselFragment = (MediaGalleryCarouselFragment)target;
                final Uri uri = (Uri)argument;
                // The colour is read with a null theme and passed to VideoLoadCallback together
                // with the fragment and the uri.
                final int color = mediaGalleryCarouselFragment.getResources().getColor(ColorResources.coolGrey3, null);
                ImageLoader.loadImage(GizmoApp.state.signInRequest, uri, new VideoLoadCallback(mediaGalleryCarouselFragment, uri, color));
                return;
            }
            case 4: {
                final VerifyUserMdnActivity verifyUserMdnActivity = (VerifyUserMdnActivity)target;
                final String s = (String)argument;
                final int n = VerifyUserMdnActivity.REQUEST_CODE;
                // The getClass call throws NullPointerException if the activity is null.
                verifyUserMdnActivity.getClass();
                // Only a non-empty string of exactly six characters is applied: "123456" fills the
                // input, "12345" only logs a warning, and null also takes the warning branch.
                if (!TextUtils.isEmpty((CharSequence)s) && s.length() == 6) {
                    verifyUserMdnActivity.binding.codeInput.setValueFromString(s);
                }
                else {
                    Logger2.warn("The code (" + s + ") received by sms must be six digits length!");
                }
                return;
            }
            case 5: {
                com.instabug.bug.screenshot.a.h((com.instabug.bug.screenshot.a)target, (com.instabug.bug.screenshot.viewhierarchy.b)argument);
                return;
            }
            case 6: {
                com.instabug.bug.view.actionList.service.a.d((com.instabug.bug.view.actionList.service.a)target, (String)argument);
                return;
            }
            case 7: {
                com.instabug.library.diagnostics.customtraces.b.f((com.instabug.library.diagnostics.customtraces.b)target, (String)argument);
                return;
            }
            case 8: {
                com.instabug.apm.appflow.manager.b.h((com.instabug.apm.appflow.manager.b)target, (com.instabug.apm.model.e)argument);
                return;
            }
            // Every opcode of 9 or above lands here.
            default: {
                com.instabug.bug.view.reporting.c.d((com.instabug.bug.view.reporting.c)target, (Attachment)argument);
                return;
            }
        }
    }
}

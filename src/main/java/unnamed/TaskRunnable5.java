/*
 * Packs one of three deferred actions into a Runnable, picked by kind, with up to three untyped
 * arguments that each branch casts. Kind 1 sets a date granularity on a media gallery's adapter
 * and passes a delete callback bound to one gallery item. Kind 2 shows a Yellow-style AppToast
 * message on the tabs screen with duration 5000. The message text depends on the call-end reason
 * in the second argument and is usually filled from the third. Any other kind passes a WebView and
 * a vital object to a web-view trace handler.
 */
package unnamed;

import android.webkit.WebView;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryDeleteCallback;
import com.cybemex.gizmopal.R;

// Runs one of several deferred actions, chosen by kind.
public final class TaskRunnable5 implements Runnable {
    public final int kind;
    /**
     * These fields are untyped so one class can serve every kind. A wrong argument type shows up
     * only when run() casts it, as ClassCastException.
     */
    public final Object target;
    public final Object secondArg;
    public final Object thirdArg;

    public TaskRunnable5(Object target, int kind, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.target = target;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        int switchKind = kind;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object target = this.target;
        // Kinds 1 and 2 are handled explicitly; every other value, negatives included, falls to the
        // default handler.
        switch (switchKind) {
            case 1 :
                MediaGalleryActivity activity = (MediaGalleryActivity) target;
                DateUnit granularity = (DateUnit) secondArg;
                MediaGalleryItem item = (MediaGalleryItem) thirdArg;
                // The callback is built from this activity and item and is passed to
                // setGranularity together with the unit.
                activity.galleryAdapter.setGranularity(granularity, new MediaGalleryDeleteCallback(activity, item));
                return;
            case 2 :
                TabsActivity tabsActivity = (TabsActivity) target;
                String str = (String) secondArg;
                String str2 = (String) thirdArg;
                TabsActivity current = TabsActivity.instance;
                // getClass() throws NullPointerException at once if the activity is null; the string
                // switch throws it if the reason is null.
                tabsActivity.getClass();
                // A reason that matches none of the six strings shows nothing, and the runnable
                // simply returns.
                switch (str) {
                    case "on a call" :
                        GenericMessageDialog genericMessageDialog = AppToast.create(tabsActivity, ToastStyle.Yellow);
                        genericMessageDialog.setDuration(5000L);
                        // String.format puts the third argument into a template read through the
                        // app-wide context, not the activity.
                        genericMessageDialog.messageText = String.format(GizmoApp.instance.context.getString(R.string.video_call_rejected_on_a_call), str2);
                        genericMessageDialog.show();
                        break;
                    case "unexpected reason" :
                        GenericMessageDialog genericMessageDialog2 = AppToast.create(tabsActivity, ToastStyle.Yellow);
                        genericMessageDialog2.setDuration(5000L);
                        // This message takes no argument, so the third argument goes unused for
                        // this reason.
                        genericMessageDialog2.messageText = tabsActivity.getString(R.string.video_call_hangup_unexpected);
                        genericMessageDialog2.show();
                        break;
                    case "overheat" :
                        GenericMessageDialog genericMessageDialog3 = AppToast.create(tabsActivity, ToastStyle.Yellow);
                        genericMessageDialog3.setDuration(5000L);
                        genericMessageDialog3.messageText = String.format(GizmoApp.instance.context.getString(R.string.video_call_hangup_overheat), str2);
                        genericMessageDialog3.show();
                        break;
                    case "timer" :
                        // In this case getString does the substitution itself, not String.format.
                        String string2 = GizmoApp.instance.context.getString(R.string.video_call_hangup_time, str2);
                        GenericMessageDialog genericMessageDialog4 = AppToast.create(tabsActivity, ToastStyle.Yellow);
                        genericMessageDialog4.setDuration(5000L);
                        genericMessageDialog4.messageText = string2;
                        // Only the timer case sets limitInfo, a ContactsRefreshEvent built on the
                        // activity with the value 18.
                        genericMessageDialog4.limitInfo = new ContactsRefreshEvent(tabsActivity, 18);
                        genericMessageDialog4.show();
                        break;
                    case "user" :
                        GenericMessageDialog genericMessageDialog5 = AppToast.create(tabsActivity, ToastStyle.Yellow);
                        genericMessageDialog5.setDuration(5000L);
                        genericMessageDialog5.messageText = String.format(GizmoApp.instance.context.getString(R.string.video_call_hangup_user), str2);
                        genericMessageDialog5.show();
                        break;
                    case "call" :
                        GenericMessageDialog genericMessageDialog6 = AppToast.create(tabsActivity, ToastStyle.Yellow);
                        genericMessageDialog6.setDuration(5000L);
                        genericMessageDialog6.messageText = String.format(GizmoApp.instance.context.getString(R.string.video_call_hangup_call), str2);
                        genericMessageDialog6.show();
                        break;
                }
                return;
            default:
                // Only unmatched kinds reach this point, because cases 1 and 2 return. The static
                // b receives the handler first, then the WebView and the vital object.
                com.instabug.apm.webview.webview_trace.handler.d.b((com.instabug.apm.webview.webview_trace.handler.d) target,
                        (WebView) secondArg, (com.instabug.apm.webview.vital.b) thirdArg);
                return;
        }
    }
}

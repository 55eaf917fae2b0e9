/*
 * Wraps a target and a kind so one Runnable class can carry many different deferred actions. run
 * casts target to the type its kind expects and performs one action on it. These actions include
 * closing a reader or streams, updating screens, releasing a video buffer and calling Instabug and
 * WebRTC helpers. Kinds with no case, such as 2 and 12, fall to the default, which expects a
 * Function0. A target of the wrong type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;


import com.google.android.material.search.SearchView;
import com.instabug.library.diagnostics.customtraces.IBGPendingTraceHandler;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogRequestCodePin;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateSelectActivity;

import java.io.BufferedReader;
import java.nio.ByteBuffer;
import java.util.stream.IntStream;

import org.webrtc.RenderSynchronizer;
import org.webrtc.VideoFrame;
import org.webrtc.YuvConverter;

public final class TaggedRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public TaggedRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   // Runs the action selected by kind against the wrapped target.
   public void run() {
      int i = this.kind;
      Object target = this.target;
      switch (i) {
         case 0:
            // Closing the lines stream closes its reader.
            try {
               ((BufferedReader)target).close();
            } catch (java.io.IOException e) {
               // Runnable.run cannot declare the checked IOException, so it is rethrown wrapped as
               // an UncheckedIOException.
               throw new java.io.UncheckedIOException(e);
            }
            break;
         case 1:
            ChatGroupCreateSelectActivity activity = (ChatGroupCreateSelectActivity)target;
            // Membership is computed on the calling thread from the adapter's current state, and
            // only the resulting boolean is posted to the main thread.
            boolean hasMembers = ChatGroupHelper.hasMembers(activity.firstAdapter.currentState);
            AppUtils.postToMainThread(new GroupChatCreateCheckTask(activity, hasMembers));
            break;
         case 3:
            ((ReplaceFailPage)target).flow.selectTab(ReplaceDeviceStep.replaceProcessing);
            break;
         case 4:
            DialogRequestCodePin pin = (DialogRequestCodePin)target;
            // All four PIN digit fields are reset to empty text.
            pin.digit1.setText("");
            pin.digit2.setText("");
            pin.digit3.setText("");
            pin.digit4.setText("");
            break;
         case 5:
            IBGPendingTraceHandler.a((IBGPendingTraceHandler)target);
            break;
         case 6:
            ((VideoFrame.I420Buffer)target).release();
            break;
         case 7:
            ((ImageCacheManager.InsertImageCommand)target).execute();
            break;
         case 8:
            RenderSynchronizer.c((RenderSynchronizer)target);
            break;
         case 9:
            ((SearchView)target).show();
            break;
         case 10:
            // Closing the joined stream closes each of its parts.
            for (IntStream part : (IntStream[])target) {
               part.close();
            }
            break;
         case 11:
            GenericMessageDialog dialog = (GenericMessageDialog)target;
            // getClass throws NullPointerException on a null target before the guarded block
            // starts, so a null dialog is not silenced by the catch.
            dialog.getClass();

            // Any Throwable from isShowing or dismissDialog is swallowed, so the dismissal always
            // ends quietly even when the dialog is already gone.
            try {
               if (dialog.isShowing()) {
                  dialog.dismissDialog();
               }
            } catch (Throwable ignored) {
            }
            break;
         case 13:
            YuvConverter.a((ByteBuffer)target);
            break;
         case 14:
            com.instabug.survey.ui.a.v((com.instabug.survey.ui.a)target);
            break;
         case 15:
            ((com.instabug.apm.handler.networklog.a)target).c();
            break;
         case 16:
            com.instabug.apm.handler.uitrace.customuitraces.b.c((com.instabug.apm.handler.uitrace.customuitraces.b)target);
            break;
         case 17:
            ((com.instabug.bug.invocation.b)target).m();
            break;
         case 18:
            com.instabug.apm.fragment.d.g((com.instabug.apm.fragment.d)target);
            break;
         // Every kind outside 0–18 (and 2 and 12) lands here and casts target to Function0.
         default:
            com.instabug.library.sessionV3.ratingDialogDetection.k.f((Function0)target);
      }
   }
}

/*
 * Handles clicks for two unrelated views, chosen by kind. Kind 0 passes the clicked candidate
 * row's adapter position to the adapter's selection listener. Any other kind steps
 * MessageFragment's voice-message recorder through its states: NONE checks permissions and starts
 * recording, RECORDING stops it and shows the send, cancel and play controls, and STOPPING wraps
 * the recorded file in an audio message and sends it. The owner and extra objects must match the
 * kind, because each branch casts them without checking.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ClickHandler4 implements View.OnClickListener {
    /**
     * 0 selects the candidate-row branch; every other value selects the record-button branch,
     * which expects a MessageFragment owner and a Context extra.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ClickHandler4(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    public final void onClick(View view) {

        int i = this.kind;
        Object obj = this.owner;
        Object obj2 = this.extra;
        switch (i) {
            case 0:
                GroupCandidateAdapter2 groupAddMemberAdapter = (GroupCandidateAdapter2) obj;
                RecyclerView.ViewHolder viewHolder = (GroupCandidateAdapter2.CandidateViewHolder) obj2;
                GroupCandidateAdapter2.SelectionListener selectionListener = groupAddMemberAdapter.selectionListener;
                if (selectionListener != null) {
                    // The layout position is read at click time, so it reflects where the row is
                    // now rather than where it was bound.
                    selectionListener.onPositionChanged(viewHolder.getLayoutPosition());
                    return;
                }
                // Without a listener the click is dropped.
                return;

            default:
                MessageFragment simMessageFragment = (MessageFragment) obj;
                Context context = (Context) obj2;

                MessageFragment.RecordState recordState = simMessageFragment.recordState;
                switch (recordState) {
                    case NONE:
                        PermissionRequester permissionRequester = simMessageFragment.callPermission;
                        Context context2 = permissionRequester.getContext();
                        // A detached fragment yields a null context and falls through to the
                        // reset-and-request path below.
                        if (context2 != null) {
                            // Starts true, so an empty permission list counts as fully granted.
                            boolean allGranted = true;
                            for (String str : permissionRequester.permissions) {
                                // The first permission not granted ends the check.
                                if (ContextCompat.checkSelfPermission(context2, str) != PackageManager.PERMISSION_GRANTED) {
                                    allGranted = false;
                                    break;
                                }
                            }
                            if (allGranted) {
                                simMessageFragment.recordSeconds = 0;
                                simMessageFragment.viewBinding.ivMessageRecordProcess.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sound_button_stop));
                                simMessageFragment.recordState = MessageFragment.RecordState.RECORDING;
                                // Disabled views receive no clicks, so further taps are ignored
                                // from here until something enables the button again.
                                simMessageFragment.viewBinding.ivMessageRecordProcess.setEnabled(false);
                                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(simMessageFragment, 11), 1000);
                                Context context3 = GizmoApp.appContext;
                                ((AudioManager) context3.getSystemService("audio")).requestAudioFocus(simMessageFragment.focusRequest);

                                // Audio focus is requested first, and this task runs 300 ms later
                                // with the application context.
                                AppUtils.postToMainThreadDelayed(new ContextTask(5, simMessageFragment, context3), 300);
                                return;
                            }
                        }
                        // Permissions are missing: reset and ask for them first.
                        simMessageFragment.resetRecording();
                        // The permission result is handled by ActivityResultHandler9; this click
                        // itself does not start recording.
                        simMessageFragment.callPermission.request(new ActivityResultHandler9(simMessageFragment, 1));
                        return;
                    case STOPPING:
                        // The recorded file's path becomes the message's attachment URL.
                        String str3 = simMessageFragment.recordPath;
                        ModelMessage chatItem = new ModelMessage();
                        Calendar.getInstance().getTime();
                        new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
                        chatItem.setTime(Calendar.getInstance().getTimeInMillis());
                        chatItem.setAttachmentType("audio");
                        chatItem.setAttachmentUrl(str3);
                        // The rating event is tagged with the id of the fragment's device before
                        // the send is queued.
                        ProductRatingTracker.trackEvent(ProductRatingEvent.MessageToChild, simMessageFragment.device.getDevice().getId());
                        CommonUtils.runAsyncTask(new SendMessageTask(simMessageFragment, chatItem));
                        // The state returns to NONE right away without waiting for the send task,
                        // so the next click begins with the permission check again.
                        simMessageFragment.recordState = MessageFragment.RecordState.NONE;
                        // Runs the cancel button's own click handling after the state has been
                        // reset.
                        simMessageFragment.viewBinding.ivMessageRecordCancel.performClick();
                        return;
                    case RECORDING:
                        // The icon switches to send, and the cancel and play buttons are made
                        // visible after recording is stopped.
                        simMessageFragment.viewBinding.ivMessageRecordProcess.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sound_button_send));
                        simMessageFragment.recordSeconds = 0;
                        simMessageFragment.stopTimers();
                        simMessageFragment.stopRecording2();
                        simMessageFragment.viewBinding.ivMessageRecordCancel.setVisibility(View.VISIBLE);
                        simMessageFragment.viewBinding.ivMessageRecordPlay.setVisibility(View.VISIBLE);
                        return;
                    default:
                        return;
                }

        }
    }
}

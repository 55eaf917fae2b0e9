/*
 * Click listener whose type picks one of three behaviors on target and argument. Type 0 downloads
 * a device log for the maintenance screen behind a progress dialog and passes the result to
 * ObserverDispatcher4 once. Type 1 toggles a contact row's activated flag and redraws that row.
 * Any other type plays or stops a MessageFragment's voice recording.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmopal.R;

public final class MultiClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public MultiClickListener2(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MaintenanceActivity activity = (MaintenanceActivity) this.target;
                DeviceLog item = (DeviceLog) this.argument;
                DeviceListViewModel deviceListViewModel = activity.viewModel;
                long logId = item.getId();
                BundleTaskContinuation bundleTaskContinuation = deviceListViewModel.loader;
                LiveData liveData = deviceListViewModel.photoFile;
                // The callback gets the same photoFile LiveData that the observer below watches,
                // linking the task's output to the dispatcher.
                CallbackAdapter6 callback = new CallbackAdapter6(liveData, 2);
                // Downloads this entry's log behind a progress dialog; the result arrives through
                // photoFile.
                // The activity is the lifecycle owner, so the observer stops with the activity. The
                // value already held when observing is skipped, and the observer detaches after
                // handling this download's result.
                final Observer dispatcher = new ObserverDispatcher4(activity, 3);
                // A one-element array lets the anonymous observer read a flag that is set only
                // after observe returns, so a callback made during the observe call itself is
                // ignored.
                final boolean[] attached = {false};
                liveData.observe(activity, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        if (attached[0]) {
                            // The observer removes itself before forwarding, so at most one value
                            // per click reaches the dispatcher.
                            liveData.removeObserver(this);
                            dispatcher.onChanged(value);
                        }
                    }
                });
                attached[0] = true;
                // The download starts only after the observer is attached, so its result cannot
                // arrive before anyone is listening.
                CommonUtils.showProgressDialogAndRun(activity, 0, 0, new LogDownloadTask(bundleTaskContinuation, logId, callback));
                return;
            case 1:
                ContactsAdapter contactsAdapter = (ContactsAdapter) this.target;
                ContactsAdapter.ItemViewHolder itemViewHolder = (ContactsAdapter.ItemViewHolder) this.argument;
                int layoutPosition = itemViewHolder.getLayoutPosition();
                // activatedItems can be shorter than the list, so it is padded with FALSE up to
                // the clicked position; for example, size 2 and position 4 add three entries,
                // giving size 5.
                while (contactsAdapter.activatedItems.size() <= layoutPosition) {
                    contactsAdapter.activatedItems.add(Boolean.FALSE);
                }
                // Flips only that row's flag and redraws only that row.
                contactsAdapter.activatedItems.set(layoutPosition, Boolean.valueOf(!contactsAdapter.activatedItems.get(layoutPosition).booleanValue()));
                contactsAdapter.notifyItemChanged(layoutPosition);
                return;
            default:
                MessageFragment fragment = (MessageFragment) this.target;
                Context context = (Context) this.argument;
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                // A tap while playing stops the player and timers; otherwise playback restarts
                // from the beginning of recordPath.
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    try {
                        MediaPlayer mediaPlayer2 = fragment.mediaPlayer;
                        // Any earlier player is stopped, released and cleared before a new one is
                        // created, so the fragment holds at most one player.
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.stop();
                            fragment.mediaPlayer.release();
                            fragment.mediaPlayer = null;
                        }
                        // The progress bar and recordSeconds restart at 0, and the bar's maximum
                        // becomes playSeconds after prepare.
                        fragment.viewBinding.pbMessageRecord.setProgress(0);
                        fragment.recordSeconds = 0;
                        MediaPlayer mediaPlayer3 = new MediaPlayer();
                        fragment.mediaPlayer = mediaPlayer3;
                        mediaPlayer3.setDataSource(fragment.recordPath);
                        fragment.mediaPlayer.prepare();
                        fragment.viewBinding.pbMessageRecord.setMax(fragment.playSeconds);
                        fragment.showPlayLabel(fragment.playSeconds);
                        fragment.mediaPlayer.setOnPreparedListener(new PreparedListener(fragment));
                    } catch (Exception e) {
                        Logger2.logError("startPlaying() failed");
                    }
                    // The button shows the pause icon during playback;
                    // VoiceRecordCompletionListener receives the fragment and context for when
                    // playback completes.
                    fragment.viewBinding.ivMessageRecordPlay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sound_pause_button));
                    fragment.mediaPlayer.setOnCompletionListener(new VoiceRecordCompletionListener(fragment, context));
                    return;
                }
                fragment.stopPlayer();
                fragment.stopTimers();
                return;
        }
    }
}

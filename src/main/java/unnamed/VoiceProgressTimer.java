package unnamed;

import android.os.CountDownTimer;

/**
 * A group chat voice message's playback: its row's progress counts the seconds played, once a
 * second; at the end the row goes back to idle.
 */
public final class VoiceProgressTimer extends CountDownTimer {
    public final GroupChatAdapter adapter;
    public final long durationMs;
    public final GroupChatAdapter.MessageViewHolder holder;

    public VoiceProgressTimer(GroupChatAdapter adapter, long millisInFuture, long durationMs, GroupChatAdapter.MessageViewHolder holder) {
        super(millisInFuture, 1000L);
        this.adapter = adapter;
        this.durationMs = durationMs;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        holder.binding.progressBar.setProgress((int) ((durationMs - millisUntilFinished) / 1000L));
    }

    @Override
    public void onFinish() {
        adapter.resetPlayback(holder);
    }
}

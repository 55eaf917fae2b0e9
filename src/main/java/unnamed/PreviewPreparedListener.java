/*
 * Once the preview's media is prepared, sets the duration label and the progress bar's maximum
 * from the video length in whole seconds, capped at 20. It also sends one analytics event per
 * activity, guarded by the activity's durationTracked flag. videoFlow decides whether the event is
 * "Play Video" or "GC Play Video"; both carry the capped duration and the origin.
 */
package unnamed;

import java.util.HashMap;

import android.media.MediaPlayer;

import com.cybemex.gizmoguard.flow.message.PreviewActivity;

public final class PreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PreviewActivity preview;

    public PreviewPreparedListener(PreviewActivity preview) {
        this.preview = preview;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Milliseconds are divided down to seconds and one is added, so 9500 ms gives 9 + 1 = 10
        // and 0 ms gives 1.
        int duration = (preview.binding.videoView.getDuration() / 1000) + 1;
        // The prefix is picked before the cap, so 9 seconds gets "00:0" and 10 seconds gets "00:".
        String paddingLong = duration < 10 ? "00:0" : "00:";
        // Lengths over 20 seconds are shown and logged as 20.
        if (20 < duration) {
            duration = 20;
        }
        String paddingLong2 = IntFormatter.format(duration, paddingLong);

        if (!preview.durationTracked) {
            if (preview.videoFlow) {
                PreviewActivity previewActivity = preview;
                String origin = previewActivity.origin;
                AnalyticsEvent stagingEvent = new PlayVideoEvent();
                stagingEvent.name = "Play Video";
                stagingEvent.internal = true;
                HashMap<String, String> builder = new HashMap<>();
                builder.put("Duration", duration + "");
                builder.put("Origin", origin);
                stagingEvent.extras = builder;
                AnalyticsHelper.postAnalyticsTask(stagingEvent);
                // Setting the flag stops later onPrepared calls on the same activity from sending
                // the event again.
                preview.durationTracked = true;
            } else {
                String origin2 = preview.origin;
                AnalyticsEvent stagingEvent2 = new DefaultEvent();
                stagingEvent2.name = "GC Play Video";
                stagingEvent2.internal = true;
                HashMap<String, String> builder2 = new HashMap<>();
                builder2.put("Duration", duration + "");
                builder2.put("Origin", origin2);
                stagingEvent2.extras = builder2;
                AnalyticsHelper.postAnalyticsTask(stagingEvent2);
                preview.durationTracked = true;
            }
        }

        preview.binding.durationLabel.setText(paddingLong2);
        // The maximum is in capped seconds, so progress updates must use the same unit.
        preview.binding.progressBar.setMax(duration);
    }
}

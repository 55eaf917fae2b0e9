package unnamed;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * A task run on the main thread with a target and a context. Kind 5 starts a MessageFragment voice
 * recording: a fresh AAC recorder into the context's cache, and the 20-second record countdown.
 */
public final class ContextTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public ContextTask(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                MessageFragment fragment = (MessageFragment) target;
                // Each recording gets its own cache file; the .aac name matches AAC_ADTS.
                fragment.recordPath = context.getCacheDir().getAbsolutePath() + File.separator
                        + "sc_message_voice_" + System.currentTimeMillis() + ".aac";
                try {
                    if (fragment.recorder != null) {
                        fragment.recorder.stop();
                        fragment.recorder.release();
                        fragment.recorder = null;
                    }
                    MediaRecorder recorder = new MediaRecorder();
                    fragment.recorder = recorder;
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                    recorder.setOutputFile(fragment.recordPath);
                    // 20000 ms matches the countdown's 20 ticks and the progress bar's maximum.
                    recorder.setMaxDuration(20000);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    recorder.prepare();
                    recorder.start();
                    fragment.recordTimer = new SoundButtonCountdown(fragment).start();
                } catch (IOException | IllegalStateException e) {
                    Logger2.error(e, "startRecording() failed");
                    if (fragment.recorder != null) {
                        fragment.recorder.release();
                        fragment.recorder = null;
                    }
                }
                return;
            }
        }
    }
}

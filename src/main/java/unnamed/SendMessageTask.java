/*
 * Sends one chat message for the fragment's device in the background, then updates the fragment's
 * message list and input. doInBackground sets the message's device id and sender and sends text or
 * a recorded audio file through GPALS_LIB. It stores the response on the fragment and returns its
 * success flag, or null when there is no token or no device. onPostExecute reads that flag and the
 * stored response, so it must run after doInBackground on the same fragment.
 */
package unnamed;

import android.media.MediaPlayer;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.MediaType;

public final class SendMessageTask implements AsyncWork {
    public final MessageFragment fragment;
    public final ModelMessage message;

    public SendMessageTask(final MessageFragment fragment, final ModelMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final Object doInBackground() {
        if (TokenSessionManager.getGpalsToken() != null && this.fragment.device != null) {
            this.message.setDeviceId(this.fragment.device.getDevice().getId());
            this.message.setSender("2");
            final MessageFragment fragment = this.fragment;
            final String digits = fragment.device.getDevice().getMdn().getDigits();
            final String text = this.message.getText();
            MediaType parse = null;
            Long durationMs = null;
            ByteBuffer byteBuffer = null;
            // Audio messages are built from the file at fragment.recordPath, which supplies the
            // media type, duration and bytes. Any other attachment type is sent as text/plain with
            // null duration and data.
            if ("audio".equals(this.message.getAttachmentType())) {
                final AudioContainer fromFile = AudioContainer.fromFile(this.fragment.recordPath);
                parse = fromFile.mediaType;
                durationMs = fromFile.durationMs;
                byteBuffer = fromFile.data;
            }
            else {
                parse = MediaType.parse("text/plain");
            }
            final MessageFragment fragment2 = this.fragment;
            // The response is kept on the fragment because onPostExecute later reads the new
            // message id from it.
            return (fragment2.sendResponse = GPALS_LIB.sendMessageOneToOne(fragment2.device.getDevice().getId(), digits, parse, durationMs, text, byteBuffer)).isSuccess();
        }
        return null;
    }

    @Override
    public final void onPostExecute(final Object o) {
        final Boolean b = (Boolean)o;
        // A null result means there was no token or no device. The session-expired dialog is shown
        // and the typed input is left as it was.
        if (b == null) {
            TokenSessionManager.showSessionExpiredDialog(GizmoApp.instance);
            return;
        }
        if (b) {
            PushNotificationHandler.cancelNotification(this.fragment.getContext(), this.fragment.device.getDevice().getMdn(), 14);
            final long time = this.message.getTime();
            // Times with more than 7 decimal digits are divided by 1000. For example,
            // 1700000000000 (13 digits) becomes 1700000000, while 1234567 (7 digits) is kept as
            // is.
            this.message.setTime(String.valueOf(time).length() > 7 ? time / 1000L : time);
            this.message.setMessage(this.message.getText());
            this.message.setMessageId(this.fragment.sendResponse.successPayload.getResponseData().getMessageId());
            this.fragment.messages.add(new MessageEntity(this.message, this.fragment.device.getDevice().getId()));
            // Re-sorted after appending, so the new message takes its place by its
            // MessageIdExtractor key rather than staying last.
            this.fragment.messages.sort(Comparator.comparingLong(new MessageIdExtractor()));
            this.fragment.adapter.updateMessages(this.fragment.getContext(), this.fragment.messages);
            this.fragment.layoutManager.scrollToPosition(this.fragment.adapter.items.size() - 1);
            this.fragment.lastReadTime = this.message.getMessageId();
            if (this.fragment.device != null && this.fragment.device.getDeviceData() != null) {
                final DeviceDataEntity deviceData = this.fragment.device.getDeviceData();
                // The device's unread count is cleared before the background runnable is queued
                // with the same DeviceDataEntity.
                deviceData.setNbrMessageUnread(0);
                if ("audio".equals(this.message.getAttachmentType())) {
                    int n;
                    try {
                        if (this.fragment.mediaPlayer != null) {
                            this.fragment.mediaPlayer.stop();
                            this.fragment.mediaPlayer.release();
                            this.fragment.mediaPlayer = null;
                        }
                        // A new MediaPlayer is prepared on the recorded file only to read its
                        // duration, converted from milliseconds to whole seconds (4500 ms gives
                        // 4). Any failure is logged and reports 0. The player stays on the
                        // fragment afterward.
                        this.fragment.mediaPlayer = new MediaPlayer();
                        this.fragment.mediaPlayer.setDataSource(this.fragment.recordPath);
                        this.fragment.mediaPlayer.prepare();
                        n = this.fragment.mediaPlayer.getDuration() / 1000;
                    }
                    catch (Exception ex) {
                        Logger2.error(ex, "getAudioDuration() failed");
                        n = 0;
                    }
                    final BasicAnalyticsEvent event = new BasicAnalyticsEvent();
                    event.name = "Send Audio";
                    event.internal = true;
                    final HashMap<String, String> extras = new HashMap<>();
                    extras.put("Duration", String.valueOf(n));
                    event.extras = extras;
                    AnalyticsHelper.postAnalyticsTask(event);
                }
                ((ThreadPoolExecutor) BackgroundExecutors.getExecutor()).execute(new DispatchRunnable11(this, 2, this.message, deviceData));
            }
            this.fragment.refreshUnread();
        }
        else {
            InteractDialogs.showSendingMessageFailed(this.fragment.getActivity(), null);
        }
        // Runs after both success and failure, clearing the input and resetting the character
        // count and send button. The null case returned earlier and skips this.
        this.fragment.viewBinding.etMessageToSend.setText((CharSequence)"");
        this.fragment.charCount = 0;
        this.fragment.updateSendButton();
        this.fragment.viewBinding.etMessageToSend.clearFocus();
    }
}

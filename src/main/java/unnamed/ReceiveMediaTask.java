/*
 * Handles a pushed picture or video message in two phases of an AsyncWork. The background phase
 * needs a session token and returns a Boolean saying whether the fetch succeeded. That Boolean
 * decides whether the post phase builds the notification or only logs an error. The message object
 * is shared state: the background phase writes its preview, and the post phase reads it back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmopal.R;

/**
 * doInBackground fetches the latest message's preview and saves the message. onPostExecute then posts an
 * analytics event and shows a notification with a preview image.
 */
public final class ReceiveMediaTask implements AsyncWork {
    public final String mdn;
    public final long messageId;
    public final ModelMessage message;
    public final DeviceData deviceData;
    public final Bundle extras;
    public final String sender;
    public final boolean notify;
    public final Context context;
    public final PushNotificationHandler owner;

    @Override
    public final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        // A null or false result skips the analytics event and the notification entirely.
        if (success != null && success.booleanValue()) {
            String eventName = "";
            String message = "";
            // The preview set by doInBackground is Base64 text, and its decoded bytes become the
            // notification image. decodeByteArray returns null for bytes that are not an image, so
            // bitmap may be null.
            byte[] previewBytes = Base64.decode(this.message.getPreview(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(previewBytes, 0, previewBytes.length);
            // The attachment type is compared ignoring case. Anything other than "picture" is
            // reported as a video.
            if ("picture".equalsIgnoreCase(this.message.getAttachmentType())) {
                eventName = "Receive Picture";
                message = "Picture -";

                AnalyticsEvent pictureEvent = new EmptyAnalyticsEvent();
                pictureEvent.name = eventName;
                pictureEvent.internal = true;
                pictureEvent.extras = null;
                AnalyticsHelper.postAnalyticsTask(pictureEvent);
            } else {
                message = "Video -";
                AnalyticsEvent video = new BasicAnalyticsEvent();
                video.name = "Receive Video";
                video.internal = true;
                video.extras = null;
                AnalyticsHelper.postAnalyticsTask(video);
            }
            String titleString = this.context.getString(R.string.message_new_sms_received_title, this.sender);
            String subtxt = message;
            PhoneNumber mdn = this.deviceData.getDevice().getMdn();
            // The phone number passed along is the kid device's own, taken from deviceData rather
            // than the sender.
            PushNotificationHandler.showNotification(this.owner, this.notify, this.context, titleString, subtxt, mdn, 14, this.extras, bitmap);
        } else {
            Logger2.error("success is false ");
        }
    }

    @Override
    public final Object doInBackground() {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        // Without a token no request is made, and onPostExecute only logs an error.
        if (token == null) {
            // Returning FALSE instead of throwing lets onPostExecute run and take its error
            // branch.
            return Boolean.FALSE;
        }
        Long id = this.messageId;
        GPALSNotificationResponse lastMessage = GPALS_LIB.GPALS_LIB_getLastMessage(this.mdn, id, token);
        if (lastMessage.isSuccess()) {
            // On success, the preview from the server replaces the message's preview before the
            // message is saved under this mdn.
            String preview = ((GPALS_ApiSingleResponseBody.LastMessage) lastMessage.successPayload).getResponseData().getPreview();
            this.message.setPreview(preview);
            this.owner.repository.saveMessage(new MessageEntity(this.message, this.mdn));
        }

        // isSuccess is boxed into a Boolean, which is the type onPostExecute casts to.
        return lastMessage.isSuccess();
    }

    public ReceiveMediaTask(PushNotificationHandler owner, String mdn, long messageId, ModelMessage message, boolean notify, Context context, String sender, DeviceData deviceData, Bundle extras) {
        super();
        this.owner = owner;
        this.mdn = mdn;
        this.messageId = messageId;
        this.message = message;
        this.notify = notify;
        this.context = context;
        this.sender = sender;
        this.deviceData = deviceData;
        this.extras = extras;
    }
}

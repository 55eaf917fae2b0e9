/*
 * Fetches the media of a group chat message, keeps it for a notification and stores it.
 * doInBackground gets the session token, asks GPALS_LIB for the last message matching the group
 * and message ids in the notification, copies the attachment content into imageData, records an
 * analytics event and saves an image or video part through the PushNotificationHandler.
 * onPostExecute then Base64-decodes imageData into a bitmap, posts a second analytics event and
 * shows the notification through the same handler. Both steps read the one
 * ChatNotificationResponse given to the constructor.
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
import com.cybemex.gizmoguard.db.enhancedType.MessagePart;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartImage;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartVideo;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmopal.R;

/**
 * Two-step handler for a picture or video chat notification. doInBackground downloads and stores
 * the media and returns a Boolean. onPostExecute expects that Boolean and posts the notification.
 */
public final class PictureMessageNotifier implements AsyncWork {
    /**
     * Receives the saved message part and is passed back into showNotification; context supplies
     * the title string.
     */
    public final PushNotificationHandler messageStore;
    public final ChatNotificationResponse message;
    public final Context context;
    /**
     * Starts empty. It is set only by a successful doInBackground, and onPostExecute decodes it as
     * the notification image.
     */
    public String imageData;

    public PictureMessageNotifier(PushNotificationHandler messageStore, ChatNotificationResponse message, Context context) {
        this.messageStore = messageStore;
        this.message = message;
        this.context = context;
        this.imageData = "";
    }

    @Override
    public final void onPostExecute(Object obj) {
        // A null or FALSE result skips the notification and only logs.
        Boolean isSuccess = (Boolean) obj;
        if (isSuccess != null && isSuccess.booleanValue()) {
            ChatNotificationResponse chatNotificationReceiveModel = this.message;
            // Falls back to "member" when the sender or its name is null, so the title always has
            // a name.
            String senderName = chatNotificationReceiveModel.getSender() != null && chatNotificationReceiveModel.getSender().getName() != null ? chatNotificationReceiveModel.getSender().getName() : "member";
            byte[] decode = Base64.decode(this.imageData, Base64.DEFAULT);
            // If the bytes are not a decodable image, BitmapFactory returns null, and that null
            // bitmap is what the notification gets.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            // "picture".equalsIgnoreCase returns false for a null type, so a null type or any
            // other type gets the video text and the video event.
            String text = "picture".equalsIgnoreCase(chatNotificationReceiveModel.getMessageType()) ? "Picture message received." : "Video message received.";
            if ("picture".equalsIgnoreCase(chatNotificationReceiveModel.getMessageType())) {
                // These events carry no extras, unlike the "GC" events sent from doInBackground.
                AnalyticsEvent baseStub = new EmptyAnalyticsEvent();
                baseStub.name = "Receive Picture";
                baseStub.internal = true;
                baseStub.extras = null;
                AnalyticsHelper.postAnalyticsTask(baseStub);
            } else {
                AnalyticsEvent videoSpec = new BasicAnalyticsEvent();
                videoSpec.name = "Receive Video";
                videoSpec.internal = true;
                videoSpec.extras = null;
                AnalyticsHelper.postAnalyticsTask(videoSpec);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("NotificationMessage", true);
            Object[] formatArgs = new Object[2];
            formatArgs[0] = senderName;
            formatArgs[1] = chatNotificationReceiveModel.getChatGroupName();
            // The title resource is formatted with the sender name first and the group name
            // second.
            String title = this.context.getString(R.string.message_new_picture_received_title, formatArgs);
            PhoneNumber phoneNumber = PhoneNumber.ZERO_PHONE;
            // The message's silenced flag is handed to showNotification unchanged.
            boolean silent = chatNotificationReceiveModel.silenced;
            PushNotificationHandler.showNotification(this.messageStore, silent, this.context, title, text, phoneNumber, 34, bundle, bitmap);
        } else {
            Logger2.log("success is false ");
        }
    }

    @Override
    public final Object doInBackground() {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        // With no token no request is made, and FALSE goes to onPostExecute, which then only logs.
        if (gpalsToken == null) {
            return Boolean.FALSE;
        }
        ChatNotificationResponse chatNotificationResponse = this.message;
        // Both ids are parsed with Long.parseLong, so an id that is not numeric throws
        // NumberFormatException out of doInBackground.
        GPALSNotificationResponse response = GPALS_LIB.GPALS_LIB_getLastGroupChatMessage(Long.parseLong(chatNotificationResponse.getChatGroupId()), Long.parseLong(chatNotificationResponse.getMessageId()), gpalsToken);
        if (response.isSuccess()) {
            String mediaData = ((GPALS_ApiSingleResponseBody.LastMessage) response.successPayload).getResponseData().getAttachmentContent();
            // Both locals hold the same attachment content: mediaData goes into the saved part and
            // lastImageData goes into imageData.
            String lastImageData = ((GPALS_ApiSingleResponseBody.LastMessage) response.successPayload).getResponseData().getAttachmentContent();
            // Stored before analytics and saving, so onPostExecute can build the bitmap from it.
            this.imageData = lastImageData;
            MessagePart messagePart;
            if (chatNotificationResponse.getMessageType().equalsIgnoreCase("picture")) {
                AnalyticsEvent baseHelper = new SimpleAnalyticsEvent();
                baseHelper.name = "GC Receive Picture";
                baseHelper.internal = true;
                ActionParams properties = new ActionParams();
                // Origin is "Band" only when the sender exists and has a band id; otherwise it is
                // "Phone".
                properties.put("Origin", (chatNotificationResponse.getSender() == null || chatNotificationResponse.getSender().getBandId() == null) ? "Phone" : "Band");
                baseHelper.extras = properties;
                AnalyticsHelper.postAnalyticsTask(baseHelper);
                // The resolution string is parsed with Integer.valueOf and mapped through
                // Resolution.fromKeyValue before it reaches the part.
                messagePart = new MessagePartImage(Long.parseLong(chatNotificationResponse.getChatGroupId()), Long.parseLong(chatNotificationResponse.getMessageId()), Resolution.fromKeyValue(Integer.valueOf(chatNotificationResponse.getResolution())).getResolution(), mediaData);
            } else {
                AnalyticsEvent helpRequest = new DefaultEvent();
                helpRequest.name = "GC Receive Video";
                helpRequest.internal = true;
                ActionParams properties2 = new ActionParams();
                properties2.put("Origin", (chatNotificationResponse.getSender() == null || chatNotificationResponse.getSender().getBandId() == null) ? "Phone" : "Band");
                helpRequest.extras = properties2;
                AnalyticsHelper.postAnalyticsTask(helpRequest);
                // The video part gets an extra 0L argument after the resolution; for both part
                // types the media content is the last argument.
                messagePart = new MessagePartVideo(Long.parseLong(chatNotificationResponse.getChatGroupId()), Long.parseLong(chatNotificationResponse.getMessageId()), Resolution.fromKeyValue(Integer.valueOf(chatNotificationResponse.getResolution())).getResolution(), 0L, mediaData);
            }
            // Saving happens only on success, so a failed response stores nothing and imageData
            // stays empty.
            this.messageStore.saveMessagePart(chatNotificationResponse, messagePart);
        }
        // The same success flag is handed on to onPostExecute.
        return Boolean.valueOf(response.isSuccess());
    }
}

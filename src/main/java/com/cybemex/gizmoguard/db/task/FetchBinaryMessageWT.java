package com.cybemex.gizmoguard.db.task;

import com.norveno.shared.api.GPALS.GPALS_ApiMultipartResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.UUID;

import unnamed.MediaTypeRegistry;
import unnamed.TimedCallable;
import unnamed.TokenSessionManager;

/**
 * Timed fetch of one binary (media) message, addressed either by device or by group.
 */
public class FetchBinaryMessageWT extends TimedCallable<FetchBinaryMessageWT.Response> {
    /**
     * Left at 0 when the message is addressed by device.
     */
    long binaryRef_groupId;
    long binaryRef_messageId;
    /**
     * When this is non-null it selects the device lookup, and groupId is ignored.
     */
    String binaryRef_deviceId;
    public static class Response {
        public MediaTypeRegistry multipartContent;
        public GPALSResponse<GPALS_ApiMultipartResponseBody.RetrieveMessage> response;

        /**
         * multipartContent stays null unless the fetch succeeded with a payload, so check it
         * before calling these.
         */
        public byte[] getContentAsAudio() {
            return (byte[]) multipartContent.findByType("audio");
        }
        public byte[] getContentAsImage() {
            return (byte[]) multipartContent.findByType("image");
        }
        public byte[] getContentAsVideo() {
            return (byte[]) multipartContent.findByType("video");
        }
    }


    /**
     * construct a FetchBinaryMessageWT for a message of a group
     * @param groupId the group of the message
     * @param messageId the message to fetch
     */
    public FetchBinaryMessageWT(long groupId, long messageId) {
        super("FetchBinaryMessageWT");

        this.binaryRef_groupId = groupId;
        this.binaryRef_messageId = messageId;
        this.binaryRef_deviceId = null; // none
    }
    /**
     * construct a FetchBinaryMessageWT for a message of a device
     * @param deviceId the device of the message, as a UUID string
     * @param messageId the message to fetch
     */
    public FetchBinaryMessageWT(String deviceId, long messageId) {
        super("FetchBinaryMessageWT");

        this.binaryRef_deviceId = deviceId;
        this.binaryRef_groupId = 0;
        this.binaryRef_messageId = messageId;
    }

    /**
     * retrieve a binary message from the endpoint, by device id when one is set, else by group id.
     * @return a Response holding the endpoint's response and, on success with a payload, its multipart content
     */

    @Override
    public Response processCommand() {
        Response r = new Response();

        // A token is fetched on every run; none is kept between calls.
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();

        // A device id that is not a valid UUID string makes UUID.fromString throw
        // IllegalArgumentException.
        if (binaryRef_deviceId != null)
            r.response = GPALS_LIB.getMediaMessage(token, UUID.fromString(binaryRef_deviceId), binaryRef_messageId);
        else
            r.response = GPALS_LIB.getMediaMessage(token, binaryRef_groupId, binaryRef_messageId);

        // no content is extracted when the token was rejected
        if (!(r.response.systemException instanceof AuthenticationException) && r.response.isSuccess()) {
           if (r.response.successPayload != null) {
               // success: extract the parts from the payload
               GPALS_ApiMultipartResponseBody.RetrieveMessage payload = r.response.successPayload;
               r.multipartContent = payload.get_multipartContent();
           }
       }
        return r;
    }
}

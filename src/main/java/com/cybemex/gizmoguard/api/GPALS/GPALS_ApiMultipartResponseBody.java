/*
 * Models a server response delivered as multipart content. A JSON part supplies the message text
 * and status code through Gson, and the remaining parts are kept for lookup by MIME type.
 * RetrieveMessage.instantiateFrom walks the parts in order. It parses the first application/json
 * part into a RetrieveMessage and attaches every other part as that message's content.
 */
package com.cybemex.gizmoguard.api.GPALS;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.Instantiable;
import unnamed.Multipart;

public abstract class GPALS_ApiMultipartResponseBody implements GPALS_ApiResponseBody {

    @SerializedName("message") public String _message;

    /**
     * Transient, so Gson and Java serialization skip it; instantiateFrom fills it after parsing.
     */
    public transient Multipart _multipartContent;

    @SerializedName("code") public int _status;

    public static class RetrieveMessage extends GPALS_ApiMultipartResponseBody implements Serializable, Instantiable<RetrieveMessage> {
        @Override
        public String toString() {
            return "GPALS_ApiMultipartResponseBody.RetrieveMessage()";
        }
        public static RetrieveMessage instantiateFrom(Multipart multipartResponse) {
            RetrieveMessage message = null;
            Multipart residualMultipartResponse = new Multipart();

            // the first JSON part becomes the message, all other parts are kept as its content
            for (Multipart.Part part : multipartResponse.getParts()) {
                if (message == null && part.getMimeType().toString().equals("application/json"))
                    message = new Gson().fromJson((String) part.getBody(), RetrieveMessage.class);
                else
                    residualMultipartResponse.addPart(part);
            }
            if (message != null) {
                message._multipartContent = residualMultipartResponse;
                return message;
            }
            // No JSON part was found, so the whole response becomes content while message stays
            // null and status stays 0.
            return new RetrieveMessage(multipartResponse);
        }
        public RetrieveMessage(Multipart multipart) { _multipartContent = multipart; }

    }

    public Object getFirstContentByMimeType(String mimeType) {
        // Yields null when no multipart content has been attached.
        return _multipartContent != null ? _multipartContent.findByMimeType(mimeType) : null;
    }

    @Override public String get_message() { return _message; }
    public Multipart get_multipartContent() { return _multipartContent; }
    @Override public int get_status() { return _status; }
}

/*
 * Gson model of a chat message. Server keys map to fields through SerializedName, and the
 * components list holds the message's ModelComponentItem parts. getText builds plain text from the
 * parts, and toJsonString serialises only the parts, not the message's own fields.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.flow.message.ModelComponentItem;

import java.util.ArrayList;
import java.util.Iterator;

import lombok.Getter;
import lombok.Setter;

public class ModelMessage {

    /**
     * Lombok generates getAttachmentContent here; preview gets both a generated getter and a
     * setter.
     */
    @SerializedName("attachment_content")
    @Getter
    private String attachmentContent;

    @SerializedName("attachment_type")
    private String attachmentType;

    @SerializedName("attachment_url")
    private String attachmentUrl;
    /**
     * With no SerializedName, Gson reads and writes this list under the key components. It starts
     * empty, so getText and toJsonString work on a fresh object.
     */
    public ArrayList<ModelComponentItem> components = new ArrayList<>();

    /**
     * device_id is written only through setDeviceId; this class has no getter for it.
     */
    @SerializedName("device_id")
    private String device_id;

    /**
     * id and messageId are separate values, read from the keys id and message_id.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("message")
    private String message;

    @SerializedName("message_id")
    private long messageId;

    @SerializedName("preview")
    @Getter
    @Setter
    private String preview;

    @SerializedName("sender")
    private String sender;

    @SerializedName("time")
    private long time;

    public final String getAttachmentType() {
        return this.attachmentType;
    }

    public final String getAttachmentUrl() {
        return this.attachmentUrl;
    }

    public final long getTime() {
        return this.time;
    }

    public final String toJsonString() {
        // A new Gson is built on each call, and the JSON string is logged before being returned.
        // An empty list gives [].
        String strJson = new Gson().toJson(this.components);
        Logger2.debug("ModelMessage - ", MultiHelper.concat("strJson = ", strJson));
        return strJson;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Each part's text is followed by one space. Parts "Hi" and "there" give "Hi there " with a
     * trailing space, an empty list gives "", and a part whose text is null adds the word null.
     */
    public final String getText() {
        StringBuilder sb = new StringBuilder("");
        Iterator<ModelComponentItem> it = this.components.iterator();
        while (it.hasNext()) {
            sb.append(it.next().getText());
            sb.append(" ");
        }
        return sb.toString();
    }

    public final String getSender() {
        return this.sender;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setAttachmentType(String str) {
        this.attachmentType = str;
    }

    public final void setAttachmentUrl(String str) {
        this.attachmentUrl = str;
    }

    public final void setTime(long j) {
        this.time = j;
    }

    public final void setDeviceId(String str) {
        this.device_id = str;
    }

    public final void setMessageId(long j) {
        this.messageId = j;
    }

    public final void setId(long j) {
        this.id = j;
    }

    public final void setSender(String str) {
        this.sender = str;
    }

    public final void setMessage(String str) {
        this.message = str;
    }
}

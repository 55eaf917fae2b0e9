/*
 * Describes a video message part by reference: a group id and a message id locate the binary. The
 * JSON carries the resolution, an optional duration in milliseconds and a base64 preview. The
 * video bytes are fetched only through getVideoWT, and binaryPayload is transient and @Ignore, so
 * neither Gson nor Room stores it.
 */
package com.cybemex.gizmoguard.db.enhancedType;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.db.task.FetchBinaryMessageWT;

import java.nio.ByteBuffer;

import lombok.Getter;

import unnamed.ImageUtils;
import unnamed.Resolution;
import unnamed.TimedCallable;

public class MessagePartVideo extends MessagePart {
  @SerializedName("groupId")
  long videoRef_groupId;
  @SerializedName("messageId")
  long videoRef_messageId;
  @SerializedName("resolution")
  Size resolution;
  @Ignore
  transient ByteBuffer binaryPayload;
  @Getter
  @SerializedName("durationMilli")
  Long durationMilli;
  @SerializedName("previewB64")
  String previewB64;

  /**
   * Leaves binaryPayload null; the next constructor is for bytes the caller already holds.
   */
  public MessagePartVideo(long videoRef_groupId, long videoRef_messageId, Size resolution, Long durationMilli, String previewB64) {
    this.videoRef_groupId = videoRef_groupId;
    this.videoRef_messageId = videoRef_messageId;
    this.resolution = resolution;
    this.durationMilli = durationMilli;
    this.previewB64 = previewB64;
    this.binaryPayload = null;
  }

  public MessagePartVideo(long videoRef_groupId, long videoRef_messageId, Size resolution, Long durationMilli, String previewB64, ByteBuffer binaryPayload) {
    this.videoRef_groupId = videoRef_groupId;
    this.videoRef_messageId = videoRef_messageId;
    this.resolution = resolution;
    this.durationMilli = durationMilli;
    this.previewB64 = previewB64;
    this.binaryPayload = binaryPayload;
  }

  /**
   * @return null if this domain object has no preview.
   */
  public Bitmap getPreview() {
    // A missing preview returns null rather than attempting a decode.
    if (previewB64 == null) return null;
    return ImageUtils.dataUriToBitmap(previewB64, false);
  }

  public Resolution getResolutionFlag(){
    return Resolution.fromKeyValue(resolution);
  }

  /**
   * Builds a deferred task; processCommand fetches the content by group and message id.
   * ByteBuffer.wrap shares the returned array rather than copying it.
   */
  public TimedCallable<ByteBuffer> getVideoWT(){
    return new TimedCallable<ByteBuffer>("getVideoWT") {
      @Override public ByteBuffer processCommand() {
        return ByteBuffer.wrap(new FetchBinaryMessageWT(videoRef_groupId, videoRef_messageId).processCommand().getContentAsVideo());
      }
    };
  }

  @Override @NonNull public String toString() {
    StringBuilder sbuf = new StringBuilder("MessagePartVideo{");
    sbuf.append("imageRef=").append(videoRef_groupId).append("/").append(videoRef_messageId).append(", ");
    sbuf.append((this.resolution == null)     ? "no resolution }"
                                              : "[" + this.resolution.getWidth() + "x" + this.resolution.getHeight() + "]").append(", ");
    sbuf.append((this.durationMilli == null)  ? "no duration }"
                                              : "duration='" + this.durationMilli + "ms'").append(", ");
    // Only the first 8 preview characters are shown, so a non-null preview must have at least 8
    // characters, or substring throws.
    sbuf.append((this.previewB64 == null      ? "no preview }"
                                              : "previewB64='" + this.previewB64.substring(0, 8) + "...'")).append("}");
    return sbuf.toString();
  }
}

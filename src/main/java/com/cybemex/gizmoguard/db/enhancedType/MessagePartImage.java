/*
 * Describes an image message part by reference: a group id and a message id locate the binary,
 * which is fetched only on demand. The resolution and a base64 preview travel in the JSON.
 * binaryPayload is both transient and @Ignore, so neither Gson nor Room stores it.
 */
package com.cybemex.gizmoguard.db.enhancedType;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.db.task.FetchBinaryMessageWT;

import java.nio.ByteBuffer;

import unnamed.ImageUtils;
import unnamed.Resolution;
import unnamed.TimedCallable;

public class MessagePartImage extends MessagePart {
  @SerializedName("groupId")
  long imageRef_groupId;
  @SerializedName("messageId")
  long imageRef_messageId;
  @SerializedName("resolution")
  Size resolution;
  @Ignore
  transient ByteBuffer binaryPayload;
  @SerializedName("previewB64")
  String previewB64;

  /**
   * Builds a deferred task. Nothing is fetched until processCommand runs; it then loads the binary
   * by group and message id and decodes it into a Bitmap.
   */
  public TimedCallable<Bitmap> getImageWT() {
    return new TimedCallable<Bitmap>("getImageWT") {
      @Override public Bitmap processCommand() {
        return ImageUtils.bitmapFromBytes(new FetchBinaryMessageWT(imageRef_groupId, imageRef_messageId).processCommand().getContentAsImage());
      }
    };
  }

  /**
   * @return null if this domain object has no preview.
   */
  public Bitmap getPreview() {
    // A missing preview short-circuits to null rather than attempting a decode.
    if (previewB64 == null) return null;
    return ImageUtils.dataUriToBitmap(previewB64, false);
  }

  public Resolution getResolutionFlag() {
    return Resolution.fromKeyValue(resolution);
  }

  @Override @NonNull public String toString() {
    StringBuilder sbuf = new StringBuilder("MessagePartImage{");
    sbuf.append("imageRef=").append(imageRef_groupId).append("/").append(imageRef_messageId).append(" [");
    sbuf.append((this.resolution == null)            ? "no resolution" : this.resolution.getWidth() + "x" + this.resolution.getHeight() + "]").append(", ");
    // Only the first 8 characters are shown, so a non-null preview must be at least 8 characters
    // long, or substring throws.
    sbuf.append((this.previewB64 == null) ? "no preview }" : "previewB64='" + this.previewB64.substring(0, 8) + "...'").append("}");
    return sbuf.toString();
  }

  /**
   * Leaves binaryPayload null, so the image bytes can be reached only through getImageWT; the next
   * constructor carries bytes the caller already holds.
   */
  public MessagePartImage(long imageRef_groupId, long imageRef_messageId, Size resolution, String previewB64) {
    this.imageRef_groupId = imageRef_groupId;
    this.imageRef_messageId = imageRef_messageId;
    this.resolution = resolution;
    this.previewB64 = previewB64;
    this.binaryPayload = null;
  }

  public MessagePartImage(long imageRef_groupId, long imageRef_messageId, Size resolution, String previewB64, ByteBuffer binaryPayload) {
    this.imageRef_groupId = imageRef_groupId;
    this.imageRef_messageId = imageRef_messageId;
    this.resolution = resolution;
    this.binaryPayload = binaryPayload;
    this.previewB64 = previewB64;
  }
}

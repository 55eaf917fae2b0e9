/*
 * Wraps a plain text message part stored under the Gson key "value"; a null text is read back as
 * an empty string.
 */
package com.cybemex.gizmoguard.db.enhancedType;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MessagePartText extends MessagePart {
  @SerializedName("value")
  String payloadText;

  @NonNull
  public String getPayloadText() {
    return payloadText == null ? "" : payloadText;
  }

  public MessagePartText(String payloadText) {
    this.payloadText = payloadText;
  }

  @NonNull @Override public String toString() {
    return "MessagePartText{" + "'" + payloadText + '\'' + "}";
  }
}

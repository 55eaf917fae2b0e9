/*
 * Holds one emoji as a message part; Gson reads and writes it under the key "value", and a
 * generated getter exposes it.
 */
package com.cybemex.gizmoguard.db.enhancedType;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class MessagePartEmoji extends MessagePart {
  @Getter
  @SerializedName("value")
  String payloadEmoji;
  public MessagePartEmoji(String payloadEmoji) {
    this.payloadEmoji = payloadEmoji;
  }

  @NonNull
  @Override public String toString() {
    return "MessagePartEmoji{'" + payloadEmoji + '\'' + "}";
  }
}

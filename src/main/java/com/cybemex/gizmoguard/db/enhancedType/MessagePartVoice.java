/*
 * Describes a voice message part by a group id and a message id, plus an optional duration in
 * milliseconds. The audio bytes are loaded lazily through getAudioWT, and binaryPayload is
 * transient and @Ignore, so Gson and Room skip it.
 */
package com.cybemex.gizmoguard.db.enhancedType;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.db.task.FetchBinaryMessageWT;

import java.nio.ByteBuffer;

import lombok.Getter;

import unnamed.TimedCallable;

public class MessagePartVoice extends MessagePart {
  @SerializedName("groupId")
  long audioRef_groupId;
  @SerializedName("messageId")
  long audioRef_messageId;
  @Getter
  @SerializedName("durationMilli")
  Long durationMilli;
  @Ignore
  transient ByteBuffer binaryPayload;

  /**
   * Leaves binaryPayload null, so the audio can be reached only through getAudioWT.
   */
  public MessagePartVoice(long audioRef_groupId, long audioRef_messageId, Long durationMilli) {
    this.audioRef_groupId = audioRef_groupId;
    this.audioRef_messageId = audioRef_messageId;
    this.durationMilli = durationMilli;
    this.binaryPayload = null;
  }

  public MessagePartVoice(long audioRef_groupId, long audioRef_messageId, Long durationMilli, ByteBuffer binaryPayload) {
    this.audioRef_groupId = audioRef_groupId;
    this.audioRef_messageId = audioRef_messageId;
    this.durationMilli = durationMilli;
    this.binaryPayload = binaryPayload;
  }

  /**
   * Nothing is fetched until processCommand runs; it then loads the audio by group and message id
   * and wraps the returned array without copying it.
   */
  public TimedCallable<ByteBuffer> getAudioWT(){
    return new TimedCallable<ByteBuffer>("getAudioWT"){
      @Override public ByteBuffer processCommand(){
        return ByteBuffer.wrap(new FetchBinaryMessageWT(audioRef_groupId, audioRef_messageId).processCommand().getContentAsAudio());
      }
    };
  }

  @Override @NonNull public String toString() {
    StringBuilder sbuf = new StringBuilder("MessagePartVoice{");
    sbuf.append("binaryRef=").append(audioRef_groupId).append("/").append(audioRef_messageId);
    // With ids 3 and 9 and a duration of 1500, the output is MessagePartVoice{binaryRef=3/9,
    // duration='1500ms'}; a null duration ends the text with ", no duration }".
    sbuf.append((this.durationMilli == null)       ? ", no duration }"
                                                   : ", duration='" + this.durationMilli + "ms'}");
    return sbuf.toString();
  }
}

/*
 * Holds a device command reply that arrives as the "data" of a COMMAND_RESPONSE push, and is built
 * by its own Gson adapter. The adapter turns the "command" string into a TripleKey whose
 * CommandPacket comes from a six-character base64 header. It also parses "message_data" into a
 * SecurityCodeResponse. matchesRequest pairs the reply with a pending KizonCommand, and the ack
 * and response flags come from the decoded packet.
 */
package com.cybemex.gizmoguard.firebase.notifications;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandVersion;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CommandPacket;
import unnamed.KizonCommand;
import unnamed.KizonCommandEncoder;
import unnamed.KizonCommands;
import unnamed.NotificationType;
import unnamed.SecurityCodeResponse;
import unnamed.TripleKey;

/**
 * Gson uses this adapter whenever it reads CommandResponse, which is how
 * NotificationResponseAdapter's COMMAND_RESPONSE branch reaches it.
 */
@JsonAdapter(CommandResponse.CommandResponseAdapter.class)
public final class CommandResponse extends NotificationResponse {
    public final TripleKey command;
    public final SecurityCodeResponse messageData;

    public CommandResponse(TripleKey trippleKey, SecurityCodeResponse sendSecCodeStruct) {
        super();
        this.command = trippleKey;
        this.messageData = sendSecCodeStruct;
    }

    @Override 
    public final boolean matchesRequest(KizonCommand<?> request) {
        // A reply matches only when all of these hold: a packet was decoded, its sequence equals
        // the request's attempt, its type equals the request's type when one is set, the request
        // belongs to COMMAND_RESPONSE, and the request's name is empty or equals this deviceId.
        return this.command != null && this.command.config != null && this.command.config.sequence == request.attempt && (request.commandType == null || this.command.config.commandType == request.commandType) && request.owner == NotificationType.COMMAND_RESPONSE && (TextUtils.isEmpty(request.commandName) || request.commandName.equals(this.deviceId));
    }

    @Override 
    public final boolean isAckRequired() {
        // Requires command and its config to be set; a value of 1 means true.
        return this.command.config.ackRequired == 1;
    }

    @Override 
    public final boolean isResponseRequired() {
        return this.command.config.responseRequired == 1;
    }

    public static class CommandResponseAdapter extends TypeAdapter {
        @Override
        public final void write(JsonWriter writer, Object object) throws IOException {
            CommandResponse commandResponse = (CommandResponse) object;
        }

        @Override
        public final Object read(JsonReader reader) throws IOException {
            TripleKey trippleKey = null;
            reader.beginObject();
            SecurityCodeResponse sendSecCodeStruct = null;
            while (reader.hasNext()) {
                // Tokens that are not field names are skipped so the loop always advances.
                if (reader.peek() == JsonToken.NAME) {
                    String nextName = reader.nextName();
                    // A null value is consumed and leaves that field at its default.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        if (nextName.equals("command")) {
                            String[] matchResult;
                            String nextString = reader.nextString();
                            // Any command string containing the CHECK_PUSH value skips header
                            // decoding and gets a version-0 packet numbered by the next local
                            // sequence.
                            if (nextString.contains(KizonCommandType.CHECK_PUSH.getValue())) {
                                int nextSequence = KizonCommands.nextSequence();
                                trippleKey = new TripleKey(
                                        "", new CommandPacket(KizonCommandType.CHECK_PUSH, 0, nextSequence, 0, 0, 0), null);
                            } else {
                                // The expected form is optional digits, optional space, "KizON:",
                                // a word-character name, a six-character header in brackets,
                                // optional space, then any tail. For example "KizON:ABC[Qg0000] x
                                // y" yields the groups "ABC", "Qg0000" and "x y".
                                Matcher matcher = Pattern.compile("^(?:\\d+)?\\s?KizON:(\\w+)\\[([\\w\\+\\/]{6})\\]\\s?(.*)$").matcher(nextString);
                                if (!matcher.matches()) {
                                    matchResult = null;
                                } else {
                                    // Groups 1 to n are copied to indices 0 to n-1, so [0] is the
                                    // name, [1] the header and [2] the tail.
                                    matchResult = new String[matcher.groupCount()];
                                    int i = 0;
                                    while (i < matchResult.length) {
                                        int next = i + 1;
                                        String matchedString = matcher.group(next);
                                        matchResult[i] = matchedString;
                                        i = next;
                                    }
                                }
                                // A string that does not match the pattern leaves command null, so
                                // matchesRequest returns false for this reply.
                                if (matchResult == null) {
                                    trippleKey = null;
                                } else {
                                    String encoded = matchResult[1];
                                    // Each base64 character of the header contributes six bits.
                                    StringBuilder sb = new StringBuilder();
                                    for (int index = 0; index < encoded.length(); index++) {
                                        sb.append(KizonCommandEncoder.padBinary(6, Integer.toBinaryString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(encoded.charAt(index)))));
                                    }
                                    // Six characters give 36 bits. The first four are the version
                                    // and the next six the sequence. For example "Qg" is 010000
                                    // 100000, so the version is 0100 = 4 and the sequence is
                                    // 001000 = 8.
                                    String bits = sb.toString();
                                    int version = Integer.parseInt(bits.substring(0, 4), 2);
                                    int sequence = Integer.parseInt(bits.substring(4, 10), 2);
                                    int firstValue;
                                    int secondValue;
                                    int flagValue;
                                    int twoBitValue;
                                    int lastValue;
                                    // The bit layout of the rest of the header depends on the command version.
                                    if (version == KizonCommandVersion.G1) {
                                        // The G1 layout splits the remaining 26 bits as 6, 10, 1,
                                        // 2 and 7.
                                        firstValue = Integer.parseInt(bits.substring(10, 16), 2);
                                        secondValue = Integer.parseInt(bits.substring(16, 26), 2);
                                        flagValue = Integer.parseInt(bits.substring(26, 27), 2);
                                        twoBitValue = Integer.parseInt(bits.substring(27, 29), 2);
                                        lastValue = Integer.parseInt(bits.substring(29, 36), 2);
                                    } else {
                                        // The other layout widens the first field to 7 bits and
                                        // narrows the last to 6, so it still ends at bit 36.
                                        firstValue = Integer.parseInt(bits.substring(10, 17), 2);
                                        secondValue = Integer.parseInt(bits.substring(17, 27), 2);
                                        flagValue = Integer.parseInt(bits.substring(27, 28), 2);
                                        twoBitValue = Integer.parseInt(bits.substring(28, 30), 2);
                                        lastValue = Integer.parseInt(bits.substring(30, 36), 2);
                                    }
                                    KizonCommandType commandType = KizonCommandType.fromString(matchResult[0]);
                                    String str = matchResult[1];
                                    CommandPacket commandPacket = new CommandPacket(commandType, version, sequence, firstValue, secondValue, flagValue, twoBitValue, lastValue);
                                    // The tail is split on single spaces, so an empty tail gives
                                    // one empty string.
                                    trippleKey = new TripleKey(null, commandPacket, matchResult.length > 2 ? matchResult[2].split(" ") : null);
                                }
                            }
                        }
                        if (nextName.equals("link_token")) {
                            reader.nextString().split(",");
                        }
                        if (nextName.equals("message_data")) {
                            // "message_data" holds JSON inside a string, so its text is parsed
                            // again as its own document.
                            sendSecCodeStruct = new Gson().fromJson(reader.nextString(), SecurityCodeResponse.class);
                        }
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return new CommandResponse(trippleKey, sendSecCodeStruct);
        }
    }
}

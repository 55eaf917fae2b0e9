package unnamed;

import androidx.annotation.NonNull;

import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandVersion;

import java.util.Objects;

/**
 * The header of a KizON command to or from a watch: command type, protocol version, sequence,
 * operation code, value and three flags. KizonCommandEncoder packs it into 36 bits (six base64
 * characters); CommandResponse unpacks a watch's reply the same way.
 */
public final class CommandPacket {
    public final KizonCommandType commandType;
    public final int version;
    public final int sequence;
    public final int operationCode;
    public final int value;
    /** 1 when the receiver has to acknowledge. */
    public final int ackRequired;
    /** 1 when the sender is the device's owner, 2 otherwise. */
    public final int role;
    /** 1 when the receiver has to answer. */
    public final int responseRequired;

    public CommandPacket(KizonCommandType commandType, int version, int sequence, int operationCode, int value,
                         int ackRequired, int role, int responseRequired) {
        this.commandType = commandType;
        this.version = version;
        this.sequence = sequence;
        this.operationCode = operationCode;
        this.value = value;
        this.ackRequired = ackRequired;
        this.role = role;
        this.responseRequired = responseRequired;
    }

    /**
     * @param role 1 when the signed-in user owns the device, 2 otherwise
     */
    public CommandPacket(KizonCommandType commandType, int version, int sequence, int operationCode, int value, int role) {
        this(commandType, version, sequence, operationCode, value, 0, role, 0);
    }

    /**
     * The header bits: version (4), sequence (6), then for G1 operation code (6), value (10),
     * ack (1), role (2), response (7), and for the later versions operation code (7), value (10),
     * ack (1), role (2), response (6).
     */
    public String toBits() {
        boolean g1 = version == KizonCommandVersion.G1;
        return KizonCommandEncoder.padBinary(4, version)
                + KizonCommandEncoder.padBinary(6, sequence)
                + KizonCommandEncoder.padBinary(g1 ? 6 : 7, operationCode)
                + KizonCommandEncoder.padBinary(10, value)
                + KizonCommandEncoder.padBinary(1, ackRequired)
                + KizonCommandEncoder.padBinary(2, role)
                + KizonCommandEncoder.padBinary(g1 ? 7 : 6, responseRequired);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CommandPacket)) return false;
        CommandPacket p = (CommandPacket) o;
        return commandType == p.commandType && version == p.version && sequence == p.sequence
                && operationCode == p.operationCode && value == p.value && ackRequired == p.ackRequired
                && role == p.role && responseRequired == p.responseRequired;
    }

    @Override
    public int hashCode() {
        return Objects.hash(commandType, version, sequence, operationCode, value, ackRequired, role, responseRequired);
    }

    @NonNull
    @Override
    public String toString() {
        return "CommandPacket[" + commandType + " v" + version + " #" + sequence + " op=" + operationCode
                + " value=" + value + " ack=" + ackRequired + " role=" + role + " response=" + responseRequired + "]";
    }
}

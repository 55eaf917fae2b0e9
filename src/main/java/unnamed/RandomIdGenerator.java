package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
    public static final byte lowBitsMask;
    public static final byte versionBits;

    static {
        versionBits = Byte.parseByte("01110000", 2);
        lowBitsMask = Byte.parseByte("00001111", 2);
    }

    @NonNull
    public static String generate() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = buffer.array();
        // Keep the original first byte in the spare slot, then force its high bits.
        bytes[16] = bytes[0];
        // Keeps the low four bits and forces the top four to 0111.
        bytes[0] = (byte) ((bytes[0] & lowBitsMask) | versionBits);
        // The 17 bytes give 23 characters, cut to 22.
        return new String(Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), Charset.defaultCharset()).substring(0, 22);
    }
}

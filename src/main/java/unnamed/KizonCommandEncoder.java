package unnamed;

import android.util.Base64;

import com.mapbox.geojson.Point;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Writes a KizON command for a watch: "label KizON:Name[HHHHHH] arg arg ...", where HHHHHH is the
 * CommandPacket header in six base64 characters (the form CommandResponse reads back) and the
 * arguments are separated by spaces.
 */
public final class KizonCommandEncoder {

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * Which arguments are written in base64, so that text holding spaces stays one argument.
     */
    public enum EncodingFlag {
        /** every argument as it is */
        NONE,
        /** every argument in base64 */
        DEFAULT,
        /** the first argument in base64, the others as they are */
        FIRST_ARGUMENT_ONLY
    }

    public static String encode(TripleKey command, EncodingFlag flag) {
        StringBuilder sb = new StringBuilder();
        if (command.label != null && !command.label.isEmpty()) {
            sb.append(command.label).append(' ');
        }
        sb.append("KizON:").append(command.config.commandType.getValue())
                .append('[').append(header(command.config)).append(']');
        if (command.options != null) {
            for (int i = 0; i < command.options.length; i++) {
                String arg = command.options[i] == null ? "" : command.options[i];
                boolean base64 = flag == EncodingFlag.DEFAULT || (flag == EncodingFlag.FIRST_ARGUMENT_ONLY && i == 0);
                sb.append(' ').append(base64 ? Base64.encodeToString(arg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) : arg);
            }
        }
        return sb.toString();
    }

    /**
     * A place for a watch: "id,latitude,longitude,radius,start,end", the times as HHmm.
     */
    public static String encodeLocation(String startTime, String endTime, long id, Point point, int radius) {
        return String.format(Locale.US, "%d,%.6f,%.6f,%d,%s,%s", id, point.latitude(), point.longitude(), radius, startTime, endTime);
    }

    /**
     * @return bits left-padded with zeros to width
     */
    public static String padBinary(int width, String bits) {
        StringBuilder sb = new StringBuilder(bits);
        while (sb.length() < width) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /**
     * @return the low width bits of value, left-padded with zeros
     */
    public static String padBinary(int width, int value) {
        return padBinary(width, Integer.toBinaryString(value & ((1 << width) - 1)));
    }

    private static String header(CommandPacket packet) {
        String bits = packet.toBits();
        StringBuilder sb = new StringBuilder(6);
        for (int i = 0; i < 36; i += 6) {
            sb.append(ALPHABET.charAt(Integer.parseInt(bits.substring(i, i + 6), 2)));
        }
        return sb.toString();
    }
}

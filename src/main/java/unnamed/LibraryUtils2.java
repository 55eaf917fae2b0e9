/*
 * Holds a value supplier switched on its kind, plus static helpers. Each shared instance's get()
 * returns the result of one Play services measurement call chosen by its kind. The readers decode
 * numbers, fixed-point values, four-character codes, packed language codes and strings from a
 * ByteBuffer, and each one advances the position by the bytes it consumes. Wider unsigned readers
 * are built on narrower ones. Other helpers convert UUIDs to and from 16 bytes, instantiate
 * service providers, log under the "Vision" tag, compute the last value of a stepped range, and
 * check or name location priorities.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.internal.measurement.zzre;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ServiceConfigurationError;
import java.util.UUID;

// Library pieces that stood inside CommonDialogs: a Play services value supplier switched on
// its kind, and helpers for byte buffers (mp4parser), UUIDs, service providers, logging and
// location priorities. Only the tree's copies of those libraries call them; they stay out of the
// build with those copies.
public final class LibraryUtils2 implements ValueSupplier {


    /**
     * There is one shared instance per kind. get() only matches kinds 11 through 17, so kind 18
     * and any other kind fall through to the default branch.
     */
    public static final LibraryUtils2 KIND_11 = new LibraryUtils2(11);
    public static final LibraryUtils2 KIND_12 = new LibraryUtils2(12);
    public static final LibraryUtils2 KIND_13 = new LibraryUtils2(13);
    public static final LibraryUtils2 KIND_14 = new LibraryUtils2(14);
    public static final LibraryUtils2 KIND_15 = new LibraryUtils2(15);
    public static final LibraryUtils2 KIND_16 = new LibraryUtils2(16);
    public static final LibraryUtils2 KIND_17 = new LibraryUtils2(17);
    public static final LibraryUtils2 KIND_18 = new LibraryUtils2(18);

    public final int kind;

    public LibraryUtils2(int kind) {
        this.kind = kind;
    }

    /**
     * Maps -128..-1 onto 128..255 and leaves non-negative bytes unchanged; for example, (byte)
     * 0xF0 is -16 and becomes 240.
     */
    public static int toUnsignedByte(byte signedByte) {
        return signedByte < 0 ? signedByte + 256 : signedByte;
    }

    /**
     * Reads the most significant long and then the least significant long from the first 16 bytes.
     * An array shorter than 16 bytes throws BufferUnderflowException.
     */
    public static UUID uuidFromBytes(byte[] bytes) {
        ByteBuffer wrapped = ByteBuffer.wrap(bytes);
        wrapped.order(ByteOrder.BIG_ENDIAN);
        return new UUID(wrapped.getLong(), wrapped.getLong());
    }

    public static byte[] uuidToBytes(UUID uuid) {
        long mostSigBits = uuid.getMostSignificantBits();
        long leastSigBits = uuid.getLeastSignificantBits();
        byte[] bytes = new byte[16];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (mostSigBits >>> ((7 - i) * 8));
        }
        for (int i = 8; i < 16; i++) {
            // Here (7 - i) * 8 is negative, but Java masks a long shift count to six bits. So i =
            // 8 shifts by 56 and i = 15 shifts by 0, which mirrors the first loop.
            bytes[i] = (byte) (leastSigBits >>> ((7 - i) * 8));
        }
        return bytes;
    }

    /**
     * The class must have a public no-argument constructor. Any failure, including the
     * ClassCastException from asSubclass, is rethrown as ServiceConfigurationError naming the
     * class.
     */
    public static Object newProviderInstance(Class implClass, Class serviceClass) {
        try {
            return implClass.asSubclass(serviceClass).getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            throw new ServiceConfigurationError(
                    "Provider " + implClass.getName() + " could not be instantiated.", e);
        }
    }

    @SuppressLint("LogTagMismatch")
    public static void logError(@RecentlyNonNull Throwable throwable, @RecentlyNonNull String format, @RecentlyNonNull Object... args) {
        // Logs only when the tag is loggable at ERROR (6). If DEBUG (3) is loggable too, the
        // throwable goes to Log.e with its stack trace; otherwise only its toString is appended
        // after ": ".
        if (Log.isLoggable("Vision", 6)) {
            if (Log.isLoggable("Vision", 3)) {
                Log.e("Vision", String.format(format, args), throwable);
                return;
            }
            String message = String.format(format, args);
            String stack = String.valueOf(throwable);
            String formatted = new StringBuilder(message.length() + 2 + stack.length())
                    .append(message).append(": ").append(stack).toString();
            Log.e("Vision", formatted);
        }
    }

    /**
     * Returns the last value reached by stepping from start toward end without passing it. For
     * example, start 0, end 10, step 3 gives 10 - ((1 - 0) mod 3) = 9, and start 10, end 0, step
     * -3 gives 0 + ((1 - 0) mod 3) = 1.
     */
    public static final int nextAlignedValue(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int floorMod = end % step;
                // The % operator keeps the sign of the dividend, so a negative remainder is lifted
                // into 0..step-1; for example, -7 % 3 = -1 becomes 2.
                if (floorMod < 0) {
                    floorMod += step;
                }
                int floorMod2 = start % step;
                if (floorMod2 < 0) {
                    floorMod2 += step;
                }
                int floorMod3 = (floorMod - floorMod2) % step;
                return (end - (floorMod3 < 0 ? floorMod3 + step : floorMod3));
            }
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else if (start > end) {
            int negatedStep = -step;
            int floorMod4 = start % negatedStep;
            if (floorMod4 < 0) {
                floorMod4 += negatedStep;
            }
            int floorMod5 = end % negatedStep;
            if (floorMod5 < 0) {
                floorMod5 += negatedStep;
            }
            int floorMod6 = (floorMod4 - floorMod5) % negatedStep;
            return (floorMod6 < 0 ? floorMod6 + negatedStep : floorMod6) + end;
        }
        // An empty range, that is start >= end with a positive step or start <= end with a
        // negative one, returns end unchanged.
        return end;
    }

    /**
     * Consumes four bytes and maps each byte to exactly one character.
     */
    public static String readFourCc(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        try {
            return new String(bytes, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e); // won't happen
        }
    }

    public static double readFixed2Dot30(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);

        // The masks strip the sign extension that each byte picks up when promoted to int, so the
        // four bytes form one big-endian signed 32-bit value.
        int rawValue =
                (bytes[0] << 24) & 0xFF000000 |
                        (bytes[1] << 16) & 0xFF0000 |
                        (bytes[2] << 8) & 0xFF00 |
                        (bytes[3]) & 0xFF;

        // The value is signed 2.30 fixed point, so 0x40000000 gives 1.0 and 0xC0000000 gives -1.0.
        return rawValue / (double) (1 << 30);
    }

    public static double readFixed16Dot16(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);

        int rawValue =
                (bytes[0] << 24) & 0xFF000000 |
                        (bytes[1] << 16) & 0xFF0000 |
                        (bytes[2] << 8) & 0xFF00 |
                        (bytes[3]) & 0xFF;

        // The value is signed 16.16 fixed point, so 0x00018000 gives 1.5.
        return rawValue / (double) (1 << 16);
    }

    public static float readFixed8Dot8(ByteBuffer buffer) {
        byte[] bytes = new byte[2];
        buffer.get(bytes);

        short rawValue =
                (short) ((bytes[0] << 8) & 0xFF00 |
                        (bytes[1]) & 0xFF);

        // The value is signed 8.8 fixed point, so 0x0100 gives 1.0 and 0xFF80 (short -128) gives
        // -0.5.
        return rawValue / (float) (1 << 8);
    }

    public static String readLanguageCode(ByteBuffer buffer) {
        int rawCode = readUInt16(buffer);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // Takes bits 14-10, 9-5 and 4-0 in turn and adds 0x60 to each, so 1 becomes 'a'. For
            // example, 0x15C7 splits into 5, 14 and 7, which gives "eng"; the top bit is ignored.
            int c = ((rawCode >> ((2 - i) * 5)) & 0x1F);
            result.append((char) (c + 0x60));
        }
        return result.toString();
    }

    /**
     * Consumes exactly length bytes; fewer remaining throws BufferUnderflowException.
     */
    public static String readStringOfLength(int length, ByteBuffer buffer) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return PrefsProvider.decodeString(bytes);
    }

    public static String readNullTerminatedString(ByteBuffer buffer) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte b;
        // The zero byte is consumed but not included in the string. A buffer with no zero byte
        // ends in BufferUnderflowException.
        while ((b = buffer.get()) != 0) {
            baos.write(b);
        }
        return PrefsProvider.decodeString(baos.toByteArray());
    }

    public static int readUInt16(ByteBuffer buffer) {
        return (toUnsignedByte(buffer.get()) << 8) +
                (toUnsignedByte(buffer.get()));
    }

    public static int readUInt24(ByteBuffer buffer) {
        return (readUInt16(buffer) << 8) +
                (toUnsignedByte(buffer.get()));
    }

    public static long readUInt32(ByteBuffer buffer) {
        // getInt follows the buffer's own byte order. A negative result is lifted by 2^32, so -1
        // becomes 4294967295.
        long i = buffer.getInt();
        if (i >= 0) {
            return i;
        } else {
            return i + 0x100000000L; // 2^32
        }
    }

    public static long readUInt64(ByteBuffer buffer) {
        // If the high word has its top bit set, the shifted value turns negative and is rejected
        // before the low word is added.
        long i = (readUInt32(buffer) << 32);
        if (i < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        i += readUInt32(buffer);
        return i;
    }

    public static int readUInt8(ByteBuffer buffer) {
        return toUnsignedByte(buffer.get());
    }

    // 100, 102, 104 and 105 are the known location priorities, see priorityName
    public static void checkPriority(int priority) {
        // Any value other than these four fails the require check.
        boolean isKnown =
                priority == 100
                        || priority == 102
                        || priority == 104
                        || priority == 105;
        ArgumentChecks.require(isKnown, "priority %d must be a Priority.PRIORITY_* constant", priority);
    }

    public static String priorityName(int priority) {
        switch (priority) {
            case 100:
                return "HIGH_ACCURACY";
            case 102:
                return "BALANCED_POWER_ACCURACY";
            case 104:
                return "LOW_POWER";
            case 105:
                return "PASSIVE";
            default:
                // An unknown priority throws without a message.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 11:
                return zzpc.zzn();
            case 12:
                return zzpc.zzav();
            case 13:
                return zzpc.zzm();
            case 14:
                return zzpc.zzad();
            case 15:
                return zzpc.zzk();
            case 16:
                // This is the only kind narrowed to int, and it is returned as a boxed Integer.
                return (int) zzpc.zzai();
            case 17:
                return zzqp.zzb();
            default:
                return zzre.zza();
        }
    }
}

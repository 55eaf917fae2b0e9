package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.TurnOnAskGizmoActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.inject.Provider;

/**
 * output holds one of three things: an OutputStream for the encoding methods, a
 * TurnOnAskGizmoActivity for the task callbacks, or a Context Provider for get(). Only the
 * matching methods may be called.
 */
public class DerEncoder implements ResultCallback5, Factory2 {
    public final Object output;

    public DerEncoder(Object obj) {
        this.output = obj;
    }

    /**
     * "DER" and "DL" pick a subclass, and any other name gives a plain encoder. str must not be
     * null.
     */
    public static DerEncoder createEncoder(ByteArrayOutputStream byteArrayOutputStream, String str) {
        if (str.equals("DER")) {
            return new DerOutput(byteArrayOutputStream);
        }
        if (str.equals("DL")) {
            return new DlOutput(byteArrayOutputStream);
        }
        return new DerEncoder(byteArrayOutputStream);
    }

    public static DerEncoder fromChar(String s) {
        // Only a one-character string is looked up; null, empty or longer input gives
        // CharState.UNINITIALIZED.
        return new DerEncoder(TextUtils.isEmpty(s) || s.length() > 1 ? CharState.UNINITIALIZED : DeviceItem.typeOf(s.charAt(0)));
    }

    @Override // unnamed.ResultCallback5
    public final void onPostExecute(Object obj) {
        Logger2.e("manageAskGizmo - onPostExecute");
        TurnOnAskGizmoActivity turnOnAskGizmoActivity = (TurnOnAskGizmoActivity) this.output;
        turnOnAskGizmoActivity.finish();
    }

    @Override // unnamed.ResultCallback5
    public final Object doInBackground() {
        TurnOnAskGizmoActivity turnOnAskGizmoActivity = (TurnOnAskGizmoActivity) this.output;
        return Boolean.valueOf(GPALS_LIB.manageAppsInfo(turnOnAskGizmoActivity.deviceId, turnOnAskGizmoActivity.appInfo.code, turnOnAskGizmoActivity.appInfo.label, true, turnOnAskGizmoActivity.mode).isSuccess());
    }

    public DerOutput toDerOutput() {
        return new DerOutput((OutputStream) this.output);
    }

    public DerEncoder toDlOutput() {
        return new DlOutput((OutputStream) this.output);
    }

    public void writeByte(int i) throws IOException {
        ((OutputStream) this.output).write(i);
    }

    public void writeBytes(byte[] bArr, int i, int i2) throws IOException {
        ((OutputStream) this.output).write(bArr, i, i2);
    }

    @Override // javax.inject.Provider
    public Object get() {
        Context context = (Context) ((Provider) this.output).get();
        int intValue = Integer.valueOf(EventsDatabaseHelper.SCHEMA_VERSION);
        return new EventsDatabaseHelper(context, "com.google.android.datatransport.events", intValue);
    }

    public void writeElements(Enumeration enumeration) throws IOException {
        while (enumeration.hasMoreElements()) {
            writeEncoded(((ASN1Encodable) enumeration.nextElement()).toAsn1Object(), true);
        }
    }

    /**
     * Tag, length and content must be written in this order.
     */
    public void writeTaggedPrimitive(int i, byte[] bArr, int i2, boolean z) throws IOException {
        writeTag(z, i, i2);
        writeLength(bArr.length);
        writeBytes(bArr, 0, bArr.length);
    }

    /**
     * With z false the tag byte is left out, and only the length and content are written.
     */
    public void writeTaggedBytes(int i, byte[] bArr, boolean z) throws IOException {
        if (z) {
            writeByte(i);
        }
        writeLength(bArr.length);
        writeBytes(bArr, 0, bArr.length);
    }

    public void writeIndefSequence(boolean z, int i, ASN1Encodable[] aSN1EncodableArr) throws IOException {
        if (z) {
            writeByte(i);
        }
        // A length byte of 0x80 marks indefinite length; the two zero bytes written after the
        // elements end it.
        writeByte(128);
        for (ASN1Encodable aSN1Encodable : aSN1EncodableArr) {
            writeEncoded(aSN1Encodable.toAsn1Object(), true);
        }
        writeByte(0);
        writeByte(0);
    }

    /**
     * Lengths up to 127 take one byte. Longer ones write 0x80 ORed with the count of length bytes,
     * then the length big-endian. Example: 300 gives 0x82 0x01 0x2C.
     */
    public void writeLength(int i) throws IOException {
        if (i > Byte.MAX_VALUE) {
            int i2 = i;
            int i3 = 1;
            while (true) {
                i2 >>>= 8;
                if (i2 == 0) {
                    break;
                }
                i3++;
            }
            writeByte((byte) (i3 | 128));
            for (int i4 = (i3 - 1) * 8; i4 >= 0; i4 -= 8) {
                writeByte((byte) (i >> i4));
            }
            return;
        }
        writeByte((byte) i);
    }

    public void writeObject(ASN1Encodable aSN1Encodable) throws IOException {
        if (aSN1Encodable != null) {
            writeEncoded(aSN1Encodable.toAsn1Object(), true);
            return;
        }
        // Null elements are rejected instead of being encoded.
        throw new IOException("null object detected");
    }

    public void writeEncoded(Asn1Object asn1Object, boolean z) throws IOException {
        asn1Object.encode(this, z);
    }

    /**
     * Writes nothing when z is false. Tag numbers below 31 share the first byte with the class
     * bits in i. Larger ones put 31 in the low bits, then base-128 bytes with the high bit set on
     * all but the last. Example: 200 gives i|31, 0x81, 0x48.
     */
    public void writeTag(boolean z, int i, int i2) throws IOException {
        if (z) {
            if (i2 < 31) {
                writeByte(i2 | i);
                return;
            }
            writeByte(i | 31);
            if (i2 < 128) {
                writeByte(i2);
                return;
            }
            // Five bytes of seven bits each hold any non-negative int.
            byte[] bArr = new byte[5];
            int i3 = 4;
            bArr[4] = (byte) (i2 & Byte.MAX_VALUE);
            do {
                i2 >>= 7;
                i3--;
                bArr[i3] = (byte) ((i2 & Byte.MAX_VALUE) | 128);
            } while (i2 > 127);
            writeBytes(bArr, i3, 5 - i3);
        }
    }
}

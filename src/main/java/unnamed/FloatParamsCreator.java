/*
 * Rebuilds a FloatParams from a parcel. It reads the header with y to get the end position, then
 * loops over the fields until it reaches that end, sorting each one by the id in the low 16 bits
 * of its header int. Each field fills a local that starts at zero or null, so a field that is
 * absent keeps that default. Unknown ids are skipped with x. After the loop, l is given the end
 * and the parcel, and the object is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FloatParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new FloatParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        float param8 = 0.0f;
        long longParam = 0;
        byte byteParam = 0;
        float param4 = 0.0f;
        float param5 = 0.0f;
        float param9 = 0.0f;
        float[] values = null;
        int end = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, so 0x00080005 selects id 5.
            switch ((char) readInt) {
                case 1:
                    int length = SafeParcelReader.w(readInt, parcel);
                    int dataPosition = parcel.dataPosition();
                    if (length != 0) {
                        values = parcel.createFloatArray();
                        // Moves the position to the field's start plus its declared length, so the
                        // next header is read from there no matter how much createFloatArray
                        // consumed.
                        parcel.setDataPosition(dataPosition + length);
                        break;
                    } else {
                        // an empty array field reads as null
                        values = null;
                        break;
                    }
                case 4:
                    param4 = SafeParcelReader.q(readInt, parcel);
                    break;
                case 5:
                    param5 = SafeParcelReader.q(readInt, parcel);
                    break;
                case 6:
                    longParam = SafeParcelReader.u(readInt, parcel);
                    break;
                case 7:
                    // The field is read as an int and cast to a byte, which keeps the low 8 bits,
                    // so 0x1FF becomes -1.
                    SafeParcelReader.z(parcel, readInt, 4);
                    byteParam = (byte) parcel.readInt();
                    break;
                case 8:
                    param8 = SafeParcelReader.q(readInt, parcel);
                    break;
                case 9:
                    param9 = SafeParcelReader.q(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.x(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // The constructor takes values in id order 1, 4, 5, 6, 7, 8, 9.
        return new FloatParams(values, param4, param5, longParam, byteParam, param8, param9);
    }
}

/*
 * Rebuilds a ParcelableMessageRecord from a Parcel in SafeParcel layout. createFromParcel reads
 * from the parcel's current position up to the bound returned by SafeParcelReader.y. For each
 * field it reads one int header, switches on the field id and fills the matching local. It then
 * passes every local, read or still defaulted, to the record constructor. newArray supplies typed
 * arrays as the Parcelable.Creator contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int end = SafeParcelReader.y(source);
        // Locals are named after their SafeParcel field ids; absent fields keep these defaults.
        String field25 = "";
        String field26 = "";
        String field31 = "";
        String field36 = "";
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        // field21 stays null when id 21 is absent, which is distinct from a read false.
        Boolean field21 = null;
        ArrayList field23 = null;
        String field27 = null;
        String field35 = null;
        // Unlike the other numbers, field30 starts at 100 and field11 at Integer.MIN_VALUE widened
        // to long, so parcels lacking these ids yield those values instead of zero.
        int field30 = 100;
        long field11 = -2147483648L;
        int field15 = 0;
        int field32 = 0;
        int field38 = 0;
        // Only field9 and field16 default to true; the other booleans default to false.
        boolean field9 = true;
        boolean field16 = true;
        boolean field10 = false;
        boolean field18 = false;
        boolean field28 = false;
        long field6 = 0L, field7 = 0L, field14 = 0L, field22 = 0L, field29 = 0L, field34 = 0L, field37 = 0L;

        // Each pass consumes one int header and then that field's payload, so the loop ends once
        // the position reaches end.
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id; for example,
            // header 0x00040005 selects case 5.
            switch ((char) header) {
                case 2: field2       = SafeParcelReader.g(header, source); break;
                case 3: field3       = SafeParcelReader.g(header, source); break;
                case 4: field4       = SafeParcelReader.g(header, source); break;
                case 5: field5       = SafeParcelReader.g(header, source); break;
                case 6: field6       = SafeParcelReader.u(header, source); break;
                case 7: field7       = SafeParcelReader.u(header, source); break;
                // The char literals stand for ids 8, 9, 10 and 12.
                case '\b': field8    = SafeParcelReader.g(header, source); break;
                case '\t': field9    = SafeParcelReader.m(header, source); break;
                case '\n': field10   = SafeParcelReader.m(header, source); break;
                case 11: field11     = SafeParcelReader.u(header, source); break;
                case '\f': field12   = SafeParcelReader.g(header, source); break;
                case 14: field14     = SafeParcelReader.u(header, source); break;
                case 15: field15     = SafeParcelReader.s(header, source); break;
                case 16: field16     = SafeParcelReader.m(header, source); break;
                case 18: field18     = SafeParcelReader.m(header, source); break;
                case 21: field21     = SafeParcelReader.n(header, source); break;
                case 22: field22     = SafeParcelReader.u(header, source); break;
                case 23: field23     = SafeParcelReader.i(header, source); break;
                case 25: field25     = SafeParcelReader.g(header, source); break;
                case 26: field26     = SafeParcelReader.g(header, source); break;
                case 27: field27     = SafeParcelReader.g(header, source); break;
                case 28: field28     = SafeParcelReader.m(header, source); break;
                case 29: field29     = SafeParcelReader.u(header, source); break;
                case 30: field30     = SafeParcelReader.s(header, source); break;
                case 31: field31     = SafeParcelReader.g(header, source); break;
                case 32: field32     = SafeParcelReader.s(header, source); break;
                case 34: field34     = SafeParcelReader.u(header, source); break;
                case 35: field35     = SafeParcelReader.g(header, source); break;
                case 36: field36     = SafeParcelReader.g(header, source); break;
                case 37: field37     = SafeParcelReader.u(header, source); break;
                case 38: field38     = SafeParcelReader.s(header, source); break;
                // Ids with no case, such as 13, 17, 19, 20, 24 and 33, go here with their header.
                default: SafeParcelReader.x(header, source); break;
            }
        }
        // This runs after the loop and before construction, with the same end bound the loop used.
        SafeParcelReader.l(end, source);
        // Arguments follow ascending field id. Several share a type, so a swapped pair would still
        // compile but would land in the wrong constructor parameter.
        return new ParcelableMessageRecord(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field21, field22, field23, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array comes back filled with nulls; the caller fills its elements.
        return new ParcelableMessageRecord[size];
    }
}

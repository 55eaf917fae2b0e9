/*
 * Parcelable holding two longs and an int, written as numbered fields by writeToParcel and
 * restored through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new PairParcelCreator();

    public final long firstValue;

    public final int middleValue;

    public final long lastValue;

    /**
     * Parcel order differs from argument order: firstValue is field 1, middleValue field 2,
     * lastValue field 3.
     */
    public ParcelableRecord(int middleValue, long firstValue, long lastValue) {
        this.firstValue = firstValue;
        this.middleValue = middleValue;
        this.lastValue = lastValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A size placeholder goes first and finishSizeHeader patches it afterwards; each field
        // header gives its number and byte width, 8 for a long and 4 for an int.
        int headerStart = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.firstValue);
        LibraryUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.middleValue);
        LibraryUtils.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.lastValue);
        LibraryUtils.finishSizeHeader(headerStart, parcel);
    }
}

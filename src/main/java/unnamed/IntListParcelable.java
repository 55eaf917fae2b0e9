/*
 * Parcels a list of ints as one field inside a size-prefixed block. writeToParcel reserves the
 * outer header, writes field 1 only when the list exists, and then patches both headers with their
 * final sizes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcelable extends ParcelableBase {

    public static final Parcelable.Creator<IntListParcelable> CREATOR = new IntListCreator();
    public final List values;

    /**
     * Only items[0] is read, so the list always holds one value. Calling it with no items throws
     * ArrayIndexOutOfBoundsException.
     */
    public static IntListParcelable ofValues(IntValued... items) {
        ArrayList list = new ArrayList(1);
        for (int i = 0; i < 1; ++i) {
            list.add(items[0].getValue());
        }

        return new IntListParcelable(list);
    }

    @Override
    public final void writeToParcel(Parcel output, int flags) {
        int startPos = LibraryUtils.writeSizePlaceholder(20293, output);
        List values = this.values;
        if (values != null) {
            // The field header is written only for a non-null list, so a null list leaves an empty
            // outer block.
            int startPosAnother = LibraryUtils.writeSizePlaceholder(1, output);
            int size = values.size();
            output.writeInt(size);

            for (int i = 0; i < size; ++i) {
                // Each element is unboxed from Integer, so a null element throws
                // NullPointerException.
                output.writeInt((Integer) values.get(i));
            }
            // Each finishSizeHeader call closes the placeholder opened at the matching start
            // position, inner block before outer.
            LibraryUtils.finishSizeHeader(startPosAnother, output);
        }

        LibraryUtils.finishSizeHeader(startPos, output);
    }

    public IntListParcelable(ArrayList<Integer> values) {
        this.values = values;
    }
}

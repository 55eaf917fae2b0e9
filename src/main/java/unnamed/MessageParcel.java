/*
 * A Parcelable message record. writeToParcel reserves a size header, writes seven fields numbered
 * 1 to 7, either as a header followed by a raw primitive or through a LibraryUtils writer, and
 * then fills in the size. CREATOR, a BundleParcelCreator, rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessageParcel extends ParcelableBase {
    public static final Parcelable.Creator<MessageParcel> CREATOR = new BundleParcelCreator();
    public final long timestamp;
    public final String key;
    public final Bundle extras;
    public final int priority;
    public final long lastModified;
    public byte[] data;
    public String label;

    public MessageParcel(long timestamp, byte[] data, String key, Bundle extras, int priority, long lastModified, String label) {
        this.timestamp = timestamp;
        this.data = data;
        this.key = key;
        this.extras = extras;
        this.priority = priority;
        this.lastModified = lastModified;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned value must reach finishSizeHeader after the last field, so that the total
        // size is written back.
        int size = LibraryUtils.writeSizePlaceholder(20293, out);
        // Primitive fields need an explicit header before the raw write; the second argument is
        // the field number.
        LibraryUtils.writeHeader(out, 1, 8);
        out.writeLong(timestamp);
        LibraryUtils.writeByteArray(out, 2, data, false);
        LibraryUtils.writeString(out, 3, key, false);
        LibraryUtils.writeBundle(out, 4, extras, false);
        // Field numbers set the layout that CREATOR reads back, so changing a number or its type
        // breaks parcels written in the old layout.
        LibraryUtils.writeHeader(out, 5, 4);
        out.writeInt(priority);
        LibraryUtils.writeHeader(out, 6, 8);
        out.writeLong(lastModified);
        LibraryUtils.writeString(out, 7, label, false);
        LibraryUtils.finishSizeHeader(size, out);
    }
}

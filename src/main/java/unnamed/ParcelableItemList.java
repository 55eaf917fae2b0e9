/*
 * Parcelable holding a Bundle and a list of KeyedItem entries. writeToParcel writes both as
 * numbered fields inside a size header, and CREATOR rebuilds instances. KeyedItem pairs a byte
 * array with a string key and compares items by their bytes only.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ParcelableItemList extends ParcelableBase {

    @NonNull
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new BundleListParcelCreator();
    @Deprecated
    public final Bundle extras;
    public final List items;

    /**
     * Every element of arrayList must be a KeyedItem or the cast throws ClassCastException, and a
     * null list throws NullPointerException.
     */
    public ParcelableItemList(Bundle bundle, ArrayList arrayList) {
        this.extras = bundle;
        this.items = arrayList;
        HashMap hashMap = new HashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            KeyedItem keyedItem = (KeyedItem) it.next();
            hashMap.put(keyedItem.key, keyedItem);
        }
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The returned header position goes to finishSizeHeader after both fields are written, so
        // every field write must sit between these two calls.
        int sizeHeader = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeBundle(parcel, 1, this.extras, false);
        LibraryUtils.writeParcelableList(parcel, 2, this.items, false);
        LibraryUtils.finishSizeHeader(sizeHeader, parcel);
    }

    public static final class KeyedItem extends ParcelableBase {

        @NonNull
        public static final Parcelable.Creator<KeyedItem> CREATOR = new ValueCreator();
        public final byte[] data;
        public final String key;

        public KeyedItem(byte[] data, String key) {
            this.data = data;
            this.key = key;
        }

        /**
         * Equality ignores the key: two items with equal bytes but different keys are equal, which
         * matches hashCode. The instanceof check comes first, so null returns false.
         */
        @Override
        public final boolean equals(@Nullable Object obj) {
            if (!(obj instanceof KeyedItem)) {
                return false;
            }
            if (this == obj) {
                return true;
            }
            return Arrays.equals(this.data, ((KeyedItem) obj).data);
        }

        @Override
        public final int hashCode() {
            // Hashes a one-element array holding the data hash, so items with equal byte contents
            // always get equal hashes.
            return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(this.data))});
        }

        @Override
        public final void writeToParcel(@NonNull Parcel parcel, int i) {
            int sizeHeader = LibraryUtils.writeSizePlaceholder(20293, parcel);
            LibraryUtils.writeByteArray(parcel, 1, this.data, false);
            LibraryUtils.writeString(parcel, 2, this.key, false);
            LibraryUtils.finishSizeHeader(sizeHeader, parcel);
        }
    }
}

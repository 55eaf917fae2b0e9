package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Request to delete the given keys, or all keys.
 */
public final class DeleteKeysRequest extends SafeParcelableBase {

    @NonNull
    public static final Parcelable.Creator<DeleteKeysRequest> CREATOR = new DeleteKeysCreator();

    /**
     * If true, all keys are to be deleted.
     */
    public final boolean deleteAll;

    /**
     * @param keys
     *     The list of key IDs to delete. If `true` is passed into `deleteAll`, must be `null` or empty.
     * @param deleteAll
     *     If true, all keys are to be deleted.
     */
    public DeleteKeysRequest(ArrayList<String> keys,
                             boolean deleteAll) {
        // Combining deleteAll with keys is rejected. deleteAll=false with no keys is still
        // accepted.
        if (deleteAll) {
            Preconditions2.checkArgument(keys == null || keys.isEmpty(),
                    "deleteAll was set to true but other constraint(s) was also provided: keys");
        }

        this.deleteAll = deleteAll;

        // The keys are copied into a fresh list. A null argument becomes an empty list, so keys is
        // never null.
        this.keys = new ArrayList<>();
        if (keys != null) {
            for (String key : keys) {
                // Each key is checked while copying, so one null or empty key throws before the
                // object is finished.
                Preconditions2.checkNotEmpty(key, "Element in keys cannot be null or empty");
                this.keys.add(key);
            }
        }
    }

    /**
     * The list of key IDs to delete.
     */
    public final ArrayList<String> keys;

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Field ids 1 and 2 must stay in step with the reading side.
        int headerType = LibraryUtils.writeSizePlaceholder(20293, dest);
        LibraryUtils.writeStringList(dest, 1, Collections.unmodifiableList(keys));
        // Field 2 is declared as a 4-byte int, and the boolean is written as 1 or 0.
        LibraryUtils.writeHeader(dest, 2, 4);
        dest.writeInt(deleteAll ? 1 : 0);
        LibraryUtils.finishSizeHeader(headerType, dest);
    }
}

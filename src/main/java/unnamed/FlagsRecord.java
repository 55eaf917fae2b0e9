/*
 * An immutable parcelable record of five settings: a priority, enabled and verbose flags, a
 * timeout and a retry count. writeToParcel writes them as a size-prefixed block of numbered
 * fields, and CREATOR is the factory the Parcelable mechanism uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class FlagsRecord extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<FlagsRecord> CREATOR = new FlagsParcelCreator();

    public final int priority;

    public final boolean enabled;

    public final boolean verbose;

    public final int timeout;

    public final int retryCount;

    /**************************************************************************************************************
     * -------------------- Constructors
     **************************************************************************************************************/

    public FlagsRecord(int priority,
                       boolean isEnabled,
                       boolean enableLogging,
                       int paramTimeout,
                       int paramRetryCount) {
        super();
        this.priority = priority;
        // The parameter isEnabled fills enabled, and enableLogging fills verbose.
        this.enabled = isEnabled;
        this.verbose = enableLogging;
        this.timeout = paramTimeout;
        this.retryCount = paramRetryCount;
    }

    /**************************************************************************************************************
     * -------------------- Parcellable Methods
     **************************************************************************************************************/

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The returned position marks a size slot that finishSizeHeader fills after all fields are
        // written, so that call must come last.
        int fPos1 = LibraryUtils.writeSizePlaceholder(20293, out);
        // PRIORITY
        LibraryUtils.writeHeader(out, 1, 4);
        // Fields 1 to 5 are each written as a header giving the field id and a size of 4, then one
        // int.
        out.writeInt(this.priority);
        // ENABLED
        LibraryUtils.writeHeader(out, 2, 4);
        // Booleans are stored as the ints 1 or 0.
        out.writeInt(this.enabled ? 1 : 0);
        // ENABLE_LOGGING
        LibraryUtils.writeHeader(out, 3, 4);
        out.writeInt(this.verbose ? 1 : 0);
        // TIMEOUT
        LibraryUtils.writeHeader(out, 4, 4);
        out.writeInt(this.timeout);
        // RETRY COUNT
        LibraryUtils.writeHeader(out, 5, 4);
        out.writeInt(this.retryCount);
        // finish the size header
        LibraryUtils.finishSizeHeader(fPos1, out);
    }
}

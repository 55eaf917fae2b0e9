/*
 * Immutable parcelable result holding a list of TransitionEvent entries, checked on construction
 * to be in non-decreasing timestamp order, plus an optional extras Bundle. writeToParcel writes
 * the list as field 1 and the bundle as field 2, between a size header and its finishing call.
 * Equality and hashing use only the event list.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActivityTransitionResult extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ActivityTransitionResult> CREATOR = new BundleListCreator();
    @Nullable
    public Bundle extras;
    /**
     * Holds an unmodifiable view over the list passed to the constructor. It is typed as a raw
     * List, so elements are cast to TransitionEvent wherever they are read.
     */
    public final List transitionEvents;

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        Checks.checkNotNull(parcel);
        // The returned position marks where the header was written, so finishSizeHeader can
        // complete it once both fields are written.
        int writeSizePlaceholder = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeParcelableList(parcel, 1, this.transitionEvents, false);
        LibraryUtils.writeBundle(parcel, 2, this.extras, false);
        LibraryUtils.finishSizeHeader(writeSizePlaceholder, parcel);
    }

    public ActivityTransitionResult(@Nullable Bundle bundle, @NonNull ArrayList arrayList) {
        this.extras = null;
        Checks.checkNotNullWithMessage(arrayList, "transitionEvents list can't be null.");
        if (!arrayList.isEmpty()) {
            // Events must be sorted by ascending timestamp
            for (int i = 1; i < arrayList.size(); i++) {
                long j = ((TransitionEvent) arrayList.get(i)).timestamp;
                int i2 = i - 1;
                // Each event is compared with the one before it, and equal timestamps pass. So 5,
                // 5, 7 is accepted, while 5 followed by 3 fails with ts1=3, ts2=5.
                Checks.checkArgument(j >= ((TransitionEvent) arrayList.get(i2)).timestamp, "Transition out of order: ts1=%d, ts2=%d", Long.valueOf(((TransitionEvent) arrayList.get(i)).timestamp), Long.valueOf(((TransitionEvent) arrayList.get(i2)).timestamp));
            }
        }
        this.transitionEvents = Collections.unmodifiableList(arrayList);
        this.extras = bundle;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActivityTransitionResult.class != obj.getClass()) {
            return false;
        }
        // extras is ignored, so two results with the same events but different bundles are equal,
        // which matches hashCode below.
        return this.transitionEvents.equals(((ActivityTransitionResult) obj).transitionEvents);
    }

    @Override
    public final int hashCode() {
        return this.transitionEvents.hashCode();
    }

    public ActivityTransitionResult() {
        throw null;
    }
}

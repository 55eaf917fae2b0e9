/*
 * Wraps a Bundle of purchase event parameters for reading by key, iteration and parceling. Reads
 * go straight to the wrapped bundle, while toBundle and writeToParcel work from a fresh copy of
 * it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class PurchaseEventParams extends SafeParcelableBase implements Iterable<String> {
    public static final Parcelable.Creator<PurchaseEventParams> CREATOR = new PurchaseEventParamsCreator();
    public final Bundle bundle;

    public PurchaseEventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new PurchaseEventParamsIterator(this);
    }

    public final Object get(String str) {
        return this.bundle.get(str);
    }

    public final String toString() {
        return this.bundle.toString();
    }

    public final Double getValue() {
        // Bundle.getDouble returns 0.0 when the value key is absent, so a missing value reads as
        // 0.0 rather than null.
        return Double.valueOf(this.bundle.getDouble("value"));
    }

    public final String getCurrency() {
        return this.bundle.getString("currency");
    }

    public final Bundle toBundle() {
        // The copy is shallow: adding or removing keys in it leaves this bundle unchanged, but
        // nested objects are shared.
        return new Bundle(this.bundle);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.writeSizePlaceholder(20293, parcel);
        // The bundle copy is written as field 2, inside the size header opened on the line before
        // and closed on the next.
        ParcelWriter.writeBundle(parcel, 2, toBundle(), false);
        ParcelWriter.finishSizeHeader(start, parcel);
    }
}

/*
 * Rebuilds a ResultPayload from a Parcel by reading tagged field headers until the parcel position
 * reaches the bound returned by SafeParcelReader.y. Ids 1 to 6 fill six booleans in the order the
 * ResultPayload constructor takes them, and any other id goes to SafeParcelReader.x. newArray
 * supplies typed arrays for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end;
        boolean logDefaults, logCacheHit, componentSetEnabled, isDoodleCombined, isHidden, forceRefresh;

        // A field that is absent from the parcel keeps the value false.
        logDefaults = false;
        logCacheHit = false;
        componentSetEnabled = false;
        isDoodleCombined = false;
        isHidden = false;
        forceRefresh = false;

        end = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < end) {
            final int readInt;

            readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id. For example,
            // low bits equal to 3 select componentSetEnabled. If an id appears twice, the later
            // read overwrites the earlier one.
            switch ((char) readInt) {
                case 1: {
                    logDefaults = SafeParcelReader.m(readInt, parcel);
                    continue;
                }
                case 2: {
                    logCacheHit = SafeParcelReader.m(readInt, parcel);
                    continue;
                }
                case 3: {
                    componentSetEnabled = SafeParcelReader.m(readInt, parcel);
                    continue;
                }
                case 4: {
                    isDoodleCombined = SafeParcelReader.m(readInt, parcel);
                    continue;
                }
                case 5: {
                    isHidden = SafeParcelReader.m(readInt, parcel);
                    continue;
                }
                case 6: {
                    forceRefresh = SafeParcelReader.m(readInt, parcel);
                    continue;
                }
                default: {
                    SafeParcelReader.x(readInt, parcel);
                    continue;
                }
            }
        }
        SafeParcelReader.l(end, parcel);

        return new ResultPayload(logDefaults, logCacheHit, componentSetEnabled,
                isDoodleCombined, isHidden, forceRefresh);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ResultPayload[n];
    }
}

/*
 * Wraps a ParcelableEntry for parceling, together with a token parcel derived from its payloads
 * and the entry's extra. The entry constructor picks the token, writeToParcel writes the three
 * fields as numbered entries inside a size-prefixed block, and CREATOR builds instances from a
 * parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class ParcelableRecord implements ParcelableData {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelHolderCreator();

    @NonNull
    public ParcelableEntry entry;

    @Nullable
    public TokenParcel tokenParcel;

    @Nullable
    public ExtraParcel extra;

    /**
     * With payload tokens "", "a" and "b", the loop ends holding a token parcel for "b" with its
     * payload id and the entry's version. With no non-empty token, a token parcel holding only the
     * version is used.
     */
    public ParcelableRecord(ParcelableEntry e) {
        Preconditions2.checkNotNull(e);

        this.entry=e;

        List<ParcelPayload> l= e.payloads;

        this.tokenParcel = null;

        // the last payload that carries a token wins
        for ( int i=0;i<l.size();i++) {
            if ( !TextUtils.isEmpty(l.get(i).token)) {
                this.tokenParcel = new TokenParcel(
                    l.get(i).id,
                    l.get(i).token,
                    e.version
                );
            }
        }

        if ( this.tokenParcel == null ) {

            this.tokenParcel = new TokenParcel(
                e.version
            );
        }

        this.extra = e.extra;
    }

    /**
     * Leaves all three fields null.
     */
    public ParcelableRecord() {

    }

    @Override public final int describeContents() {return 0;}

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags ) {
        // The returned position lets finishSizeHeader fill in the block size once fields 1 to 3
        // are written; a reader expects these ids.
        int p= LibraryUtils.writeSizePlaceholder(20293, out);
        LibraryUtils.writeParcelable(out,1,this.entry,flags,false);
        LibraryUtils.writeParcelable(out,2,this.tokenParcel,flags,false);
        LibraryUtils.writeParcelable(out,3,this.extra,flags,false);
        LibraryUtils.finishSizeHeader(p,out);
    }
}

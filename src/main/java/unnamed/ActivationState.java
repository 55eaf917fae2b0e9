/*
 * Models a feature's state as three constants, each holding a nullable Boolean status. It passes
 * itself through an Android Parcel by writing its ordinal and reading it back as an index into
 * values(). The parcel form therefore depends on declaration order: reordering the constants
 * changes what an existing parcel decodes to.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public enum ActivationState implements Parcelable {
    Unsupported(null),
    Activated(true),
    Deactivated(false);
    
    final Boolean _status;
    public static final Parcelable.Creator<ActivationState> CREATOR = new Parcelable.Creator<ActivationState>() {
        @Override
        public final ActivationState createFromParcel(Parcel parcel) {
            return ActivationState.values()[parcel.readInt()];
        }

        @Override
        public final ActivationState[] newArray(int i) {
            return new ActivationState[i];
        }
    };

    private ActivationState(Boolean bool) {
        this._status = bool;
    }

    public static ActivationState from(boolean bool, boolean bool2) {
        // When the first flag is false the result is Unsupported, whatever the second flag is.
        // Otherwise the second flag picks the state: true gives Activated and false gives
        // Deactivated.
        return bool ? bool2 ? Activated : Deactivated : Unsupported;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean isFeatureSupported() {
        return this != Unsupported;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }
}

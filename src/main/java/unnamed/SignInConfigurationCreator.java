package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < end) {
            int mainIntReadData2 = parcel.readInt();
            char mainCharReadData2 = (char) mainIntReadData2;
            if (mainCharReadData2 == '\u0002') {
                str = SafeParcelReader.g(mainIntReadData2, parcel);
            } else if (mainCharReadData2 != '\u0005') {
                SafeParcelReader.x(mainIntReadData2, parcel);
            } else {
                googleSignInOptions = (GoogleSignInOptions) SafeParcelReader.f(parcel, mainIntReadData2, GoogleSignInOptions.CREATOR);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}

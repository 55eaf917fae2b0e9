package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String githubToken = null;
        while (parcel.dataPosition() < end) {
            int mainIntReadData = parcel.readInt();
            char mainCharReadData = (char) mainIntReadData;
            if (mainCharReadData != '\u0001') {
                SafeParcelReader.x(mainIntReadData, parcel);
            } else {
                githubToken = SafeParcelReader.g(mainIntReadData, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new GithubCredentialParcel(githubToken);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GithubCredentialParcel[i];
    }
}

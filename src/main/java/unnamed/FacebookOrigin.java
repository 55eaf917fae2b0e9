/*
 * Carries one string, which must pass checkNotEmpty at construction, and writes it as field 1 of a
 * Parcel inside a size header; CREATOR is a SingleStringCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class FacebookOrigin extends ProviderCredential {
    @NonNull
    public static final Parcelable.Creator<FacebookOrigin> CREATOR = new SingleStringCreator();
    public final String domain;

    public FacebookOrigin(String domain) {
        Preconditions2.checkNotEmpty(domain);
        this.domain = domain;
    }

    /**
     * Returns the constant facebook.com no matter what value the domain field holds.
     */
    @Override
    @NonNull
    public final String getDomain() {
        return "facebook.com";
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int header = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeString(parcel, 1, this.domain, false);
        LibraryUtils.finishSizeHeader(header, parcel);
    }
}

/*
 * A provider credential for the github.com domain that carries one token string. The token is
 * written to a Parcel as string field 1, and CREATOR rebuilds the credential.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class GithubCredentialParcel extends ProviderCredential {
    @NonNull
    public static final Parcelable.Creator<GithubCredentialParcel> CREATOR = new GithubCredentialParcelCreator();

    public final String token;

    public GithubCredentialParcel(String token) {
        Preconditions2.checkNotEmpty(token);
        this.token = token;
    }

    @Override
    @NonNull
    public final String getDomain() {
        return "github.com";
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int parcelableFlags) {
        // start is handed back to finishSizeHeader once the token field is written, which closes
        // the block opened here.
        int start = LibraryUtils.writeSizePlaceholder(20293, out);
        LibraryUtils.writeString(out, 1, token, false);
        LibraryUtils.finishSizeHeader(start, out);
    }
}

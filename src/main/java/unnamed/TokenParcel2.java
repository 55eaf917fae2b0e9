/*
 * Parcelable value holding a name, a token and an enabled flag, written as a header-framed object
 * whose fields are tagged 1, 2 and 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcel2 implements ParcelableData {
    public static final Parcelable.Creator<TokenParcel2> CREATOR = new FlaggedParcelCreator();

    public final String name;
    public final String token;
    public final boolean enabled;

    /**
     * Both strings must be non-empty and the token must pass TokenValidator.validate. The
     * single-argument constructor skips these checks and leaves both strings null.
     */
    public TokenParcel2(String name, String token, boolean enabled) {
        Preconditions2.requireNotEmpty(name);
        Preconditions2.requireNotEmpty(token);
        this.name = name;
        this.token = token;
        TokenValidator.validate(token);
        this.enabled = enabled;
    }

    public TokenParcel2(boolean enabled) {
        this.enabled = enabled;
        this.token = null;
        this.name = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned by beginObjectHeader is passed to finishSizeHeader after the last
        // field, so every field write has to stay between the two calls.
        int headerStart = LibraryUtils.beginObjectHeader(20293, dest);
        LibraryUtils.writeString(dest, 1, name, false);
        LibraryUtils.writeString(dest, 2, token, false);
        // Field 3 gets an explicit header with size 4, which matches the single int written next:
        // 1 for enabled and 0 otherwise.
        LibraryUtils.writeHeader(dest, 3, 4);
        dest.writeInt(enabled ? 1 : 0);
        LibraryUtils.finishSizeHeader(headerStart, dest);
    }
}

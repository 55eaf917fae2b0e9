/*
 * Parcelable sign request that holds a registered key, a challenge and an app id. equals and
 * hashCode cover all three fields and treat a null challenge or appId as equal only to null.
 * toString builds a JSON description from the key's parts and the two strings. writeToParcel
 * writes the fields with ids 2 to 4 inside a header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class SignRequestParams extends SafeParcelableBase {

    @NonNull
    public static final Parcelable.Creator<SignRequestParams> CREATOR = new SignRequestParamsCreator();

    public final com.google.android.gms.fido.u2f.api.common.a registeredKey;
    public final String challenge;
    public final String appId;

    public SignRequestParams(
            @NonNull com.google.android.gms.fido.u2f.api.common.a registeredKey,
            @NonNull String challenge,
            @NonNull String appId) {
        // Only registeredKey is checked; equals, hashCode and toString still allow challenge and
        // appId to be null.
        Preconditions2.checkNotNull(registeredKey);
        this.registeredKey = registeredKey;
        this.challenge = challenge;
        this.appId = appId;
    }

    @Override
    public final boolean equals(@NonNull Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SignRequestParams)) {
            return false;
        } else {
            SignRequestParams signRequestParams = (SignRequestParams) other;
            String otherAppId = signRequestParams.appId;
            String otherChallenge = signRequestParams.challenge;
            // Null-safe comparison: two null challenges match, but null against a value does not.
            if (this.challenge == null) {
                if (otherChallenge != null) {
                    return false;
                }
            } else if (!this.challenge.equals(otherChallenge)) {
                return false;
            }
            // registeredKey cannot be null after construction, so it is compared directly.
            if (!this.registeredKey.equals(signRequestParams.registeredKey)) {
                return false;
            } else {
                if (this.appId == null) {
                    if (otherAppId != null) {
                        return false;
                    }
                } else if (!this.appId.equals(otherAppId)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.challenge == null ? 0 : this.challenge.hashCode();
        // Gives the same result as Arrays.hashCode over challenge, registeredKey and appId, with
        // int overflow wrapping. For example, all three hashes at 0 give 31*31*31 = 29791.
        return (((hashCode + 31) * 31 + this.registeredKey.hashCode()) * 31) + (this.appId == null ? 0 : this.appId.hashCode());
    }

    @Override
    @NonNull
    public final String toString() {
        com.google.android.gms.fido.u2f.api.common.a u2fKey = this.registeredKey;

        try {
            JSONObject jsonObject = new JSONObject();
            // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING (8 + 2 + 1), so the key handle becomes
            // URL-safe text with no line breaks and no '=' padding.
            jsonObject.put("keyHandle", Base64.encodeToString(u2fKey.c, 11));

            ProtocolVersion protocolVersion = u2fKey.d;
            // An UNKNOWN protocol version is left out of the JSON instead of being written.
            if (protocolVersion != ProtocolVersion.UNKNOWN) {
                jsonObject.put("version", protocolVersion.toString());
            }
            List transports = u2fKey.e;
            if (transports != null) {
                // transports is stored as the list's toString text, not as a JSON array.
                jsonObject.put("transports", transports.toString());
            }
            if (challenge != null) {
                jsonObject.put("challenge", challenge);
            }
            if (appId != null) {
                jsonObject.put("appId", appId);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked to keep toString's signature.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The position returned by beginHeader must be passed to finishHeader after all fields are
        // written.
        int headerPosition = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 2, registeredKey, flags, false);
        ParcelWriter.writeString(parcel, 3, challenge, false);
        ParcelWriter.writeString(parcel, 4, appId, false);

        ParcelWriter.finishHeader(headerPosition, parcel);
    }
}

/*
 * Parcelable holder for a credential's id, name and display name. fromJson or fromJsonArray builds
 * it from JSON, and writeToParcel writes it to a Parcel as three string fields; CREATOR rebuilds
 * it from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.internal.firebase_auth_api.zzak;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CredentialDescriptor extends ParcelableBase {

    public static final Parcelable.Creator<CredentialDescriptor> CREATOR = new CredentialDescriptorCreator();
    public final String credentialId;
    public final String name;
    public final String displayName;

    public CredentialDescriptor(String credentialId, String name, String displayName) {
        this.credentialId = credentialId;
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Deserializes the given JSON array into a list of CredentialDescriptor objects.
     */
    public static zzah<CredentialDescriptor> fromJsonArray(@Nullable JSONArray credentialsJsonArray) throws JSONException {
        // A null or an empty array returns zzah.zzg() without creating a builder, so both cases
        // give the same result.
        if (credentialsJsonArray == null || credentialsJsonArray.length() == 0) {
            return zzah.zzg();
        } else {
            zzak builder = zzah.zzf();

            for (int i = 0; i < credentialsJsonArray.length(); i++) {
                // getJSONObject and getString throw JSONException on a non-object element or a
                // missing key, so one bad entry aborts the whole list.
                JSONObject credentialJsonObject = credentialsJsonArray.getJSONObject(i);
                builder.zza(
                        new CredentialDescriptor(
                                credentialJsonObject.getString("credentialId"),
                                credentialJsonObject.getString("name"),
                                credentialJsonObject.getString("displayName")
                        )
                );
            }

            return builder.zza();
        }
    }

    /**
     * Reads the same three keys as fromJsonArray; any missing key throws JSONException rather than
     * leaving a field null.
     */
    public static final CredentialDescriptor fromJson(JSONObject jsonObject) throws JSONException {
        return new CredentialDescriptor(
                jsonObject.getString("credentialId"),
                jsonObject.getString("name"),
                jsonObject.getString("displayName")
        );
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginHeader must be passed to finishHeader after the field writes.
        int header = LibraryUtils.beginHeader(20293, dest);
        // Field ids 1 to 3 identify credentialId, name and displayName in the Parcel, so
        // renumbering them changes which value a reader gets for each.
        LibraryUtils.writeString(dest, 1, this.credentialId, false);
        LibraryUtils.writeString(dest, 2, this.name, false);
        LibraryUtils.writeString(dest, 3, this.displayName, false);
        LibraryUtils.finishHeader(header, dest);
    }
}

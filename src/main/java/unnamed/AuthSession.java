/*
 * Holds the state of one sign-in flow (its phase, the user or device it belongs to, the identity,
 * a phone number and two JWT tokens) and passes it between components as a Parcelable. Callers
 * advance the flow with copyWithPhase, which returns a new session and leaves this one unchanged.
 * writeToParcel and CREATOR use one fixed order of seven strings, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;

public final class AuthSession implements Parcelable {

    public AuthPhase phase;

    public String userId;

    public String deviceId;

    public TrimmedString identity;

    public PhoneNumber ticket;

    public GizmoJWTToken accessToken;
    public GizmoJWTToken refreshToken;

    /**
     * Leaves every field null, including phase, which writeToParcel needs.
     */
    public AuthSession(){
    }

    /**
     * Starts a flow in the Init phase; deviceId, ticket and both tokens stay null.
     */
    public AuthSession(@NonNull TrimmedString identity, String userId) {
        this.phase = AuthPhase.Init;
        this.userId = userId;
        this.identity = identity;
    }

    public AuthSession(AuthPhase phase) {
        this.phase = phase;
    }

    /**
     * Returns a new session that shares this one's field values and takes the given phase. A
     * non-empty deviceId switches the copy to identify a device: userId becomes null and deviceId
     * is replaced. A null or empty deviceId keeps both ids as they were. For example, a session
     * with userId "u1" copied with "d7" ends with userId null and deviceId "d7".
     */
    public final AuthSession copyWithPhase(AuthPhase newPhase,String deviceId){
        AuthSession copy = new AuthSession();
        copy.userId = this.userId;
        copy.deviceId = this.deviceId;
        copy.identity = this.identity;
        copy.ticket = this.ticket;
        copy.accessToken = this.accessToken;
        copy.refreshToken = this.refreshToken;
        copy.phase = newPhase;

        if (!TextUtils.isEmpty(deviceId)){
            copy.userId = null;
            copy.deviceId = deviceId;
        }
        return copy;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // phase must be non-null here, since name() is called on it; the other fields are written
        // as null strings when null.
        dest.writeString(this.phase.name());
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.identity == null?null:this.identity.toString());
        dest.writeString(this.ticket== null ? null : this.ticket.getDigits());
        dest.writeString(this.accessToken == null ? null : this.accessToken.getValue());
        dest.writeString(this.refreshToken == null ? null : this.refreshToken.getValue());
    }

    public static final Parcelable.Creator<AuthSession> CREATOR = new Parcelable.Creator<AuthSession>() {
        @Override
        public AuthSession createFromParcel(Parcel source) {

                // Reads back in exactly the order writeToParcel wrote; an empty phone-number
                // string comes back as a null ticket, the same as a null one.
                AuthSession settings = new AuthSession();
                settings.phase = AuthPhase.valueOf(source.readString());
                settings.userId = source.readString();
                settings.deviceId = source.readString();
                settings.identity = TrimmedString.ofNullable(source.readString());
                String ticketDigits = source.readString();
                settings.ticket = TextUtils.isEmpty(ticketDigits)?null:new PhoneNumber(ticketDigits);
                settings.accessToken = GizmoJWTToken.valueOf(source.readString());
                settings.refreshToken = GizmoJWTToken.valueOf(source.readString());
                return settings;
        }

        @Override
        public AuthSession[] newArray(int size) {
            return new AuthSession[size];
        }
    };
}

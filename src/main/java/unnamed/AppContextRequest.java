/*
 * Carries a token, five boolean flags and an application Context across a binder as a Parcelable.
 * The constructor rebuilds the Context by unwrapping an IBinder. writeToParcel writes each field
 * under its own numbered id inside a size header that is opened first and closed last. Booleans go
 * out as ints, 1 for true and 0 for false; the ids run 1 to 6 and then 8.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppContextRequest extends ParcelableBase {
    public static final Parcelable.Creator<AppContextRequest> CREATOR = new ConnectionParamsCreator();
    public final Context appContext;
    public final boolean allowConsent;
    public final boolean debug;
    public final boolean enabled;
    public final boolean secure;
    public final boolean sendAnalytics;
    public final String token;

    public AppContextRequest(String token, boolean allowConsent, boolean sendAnalytics, IBinder contextBinder, boolean enabled, boolean secure, boolean debug) {
        this.token = token;
        this.allowConsent = allowConsent;
        this.sendAnalytics = sendAnalytics;
        // The binder is turned into an object wrapper, unwrapped and cast, so a wrapped object
        // that is not a Context throws ClassCastException here.
        this.appContext = (Context) WrappedObject.unwrap(ObjectWrapper.Stub.asInterface(contextBinder));
        this.enabled = enabled;
        this.secure = secure;
        this.debug = debug;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeString(parcel, 1, this.token, false);
        LibraryUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.allowConsent ? 1 : 0);
        LibraryUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sendAnalytics ? 1 : 0);
        // This reverses the constructor's unwrap: the Context is wrapped again so it can travel as
        // a binder under id 4.
        LibraryUtils.writeBinder(parcel, 4, new WrappedObject<>(this.appContext));
        LibraryUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        LibraryUtils.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.secure ? 1 : 0);
        LibraryUtils.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.debug ? 1 : 0);
        // It closes the header opened at the start using the saved position, so it has to run
        // after every field is written.
        LibraryUtils.finishSizeHeader(headerPosition, parcel);
    }
}

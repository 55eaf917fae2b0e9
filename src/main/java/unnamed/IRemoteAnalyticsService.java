/*
 * Declares the calls a client makes on a remote analytics service through Binder, as IInterface
 * implies. Every method may throw RemoteException, which a caller must handle when the other
 * process fails or dies. Most methods carry a ParcelableMessageRecord alongside their payload,
 * while reportEvent and the key-based queries do not. Results come back either as return values
 * or, for requestList and requestResults, through a callback object passed in.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;

public interface IRemoteAnalyticsService extends IInterface {
    void reportEvent(long timestamp, @Nullable String firstValue, @Nullable String secondValue, String thirdValue) throws RemoteException;

    void sendConsent(ConsentRecord consentRecord, ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    void submitRecord(ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    /**
     * Returns nothing directly; the list arrives through listCallback.
     */
    void requestList(ParcelableMessageRecord parcelableMessageRecord, Bundle bundle, ListCallback listCallback) throws RemoteException;

    void updateRecord(ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    void resetRecord(ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    void sendRequest(RequestInfo requestInfo, ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    List queryValues(String key, @Nullable String firstValue, @Nullable String secondValue, boolean flag) throws RemoteException;

    /**
     * May return null, so callers must check before using the bytes.
     */
    @Nullable
    byte[] encodeRequest(String key, RequestInfo requestInfo) throws RemoteException;

    List queryEntries(String key, @Nullable String firstValue, @Nullable String secondValue) throws RemoteException;

    /**
     * Record-based counterpart of queryEntries, with the record taking the place of the key
     * argument.
     */
    List queryRecordEntries(@Nullable String firstValue, @Nullable String secondValue, ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    /**
     * Record-based counterpart of queryValues, keeping its boolean flag.
     */
    List queryRecordValues(@Nullable String firstValue, @Nullable String secondValue, boolean flag, ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    void requestResults(ParcelableMessageRecord parcelableMessageRecord, IntListParcelable intListParcelable, ResultCallback3 resultCallback3) throws RemoteException;

    @Nullable
    String describeRecord(ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    void attachRecord(ParcelableMessageRecord parcelableMessageRecord, ParcelableRecord parcelableRecord) throws RemoteException;

    void syncRecord(ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    void clearRecord(ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    void registerRecord(ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    ExtrasBundleParcelable getExtras(ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    void sendBundle(Bundle bundle, ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    void sendUserAttribute(UserAttributeValue userAttributeValue, ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;

    void flushRecord(ParcelableMessageRecord parcelableMessageRecord) throws RemoteException;
}

/*
 * Writes and reads a ServiceRequest as a SafeParcelable record in which every field carries a
 * numeric id. writeConfig emits ids 1 to 8 and 10 to 15 inside a size-prefixed block.
 * createFromParcel walks that block up to its end, fills locals by id, and builds the request from
 * them. Ids absent from the parcel keep the defaults set before the loop.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator
{
	public static void writeConfig(ServiceRequest request, Parcel parcel, int flags) {
		// Keeps the position of the block header so that finishSizeHeader can fill in the block
		// length once all fields are written.
		int headerPosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
		int value = request.versionCode;
		// Each plain int field is a header with its id and a length of 4, followed by the int
		// itself.
		LibraryUtils.writeHeader(parcel, 1, 4);
		parcel.writeInt(value);
		value = request.minimumVersion;
		LibraryUtils.writeHeader(parcel, 2, 4);
		parcel.writeInt(value);
		value = request.maxVersion;
		LibraryUtils.writeHeader(parcel, 3, 4);
		parcel.writeInt(value);
		LibraryUtils.writeString(parcel, 4, request.packageName, false);
		LibraryUtils.writeBinder(parcel, 5, request.callbackBinder);
		LibraryUtils.writeParcelableArray(parcel, 6, request.scopes, flags);
		LibraryUtils.writeBundle(parcel, 7, request.bundle, false);
		LibraryUtils.writeParcelable(parcel, 8, request.account, flags, false);
		LibraryUtils.writeParcelableArray(parcel, 10, request.features, flags);
		LibraryUtils.writeParcelableArray(parcel, 11, request.extraFeatures, flags);

		// Booleans go out as an int, 1 for true and 0 for false, under a 4 byte header like the
		// ints.
		boolean flag = request.enabled;
		LibraryUtils.writeHeader(parcel, 12, 4);
		parcel.writeInt(flag ? 1 : 0);

		int mode = request.mode;
		LibraryUtils.writeHeader(parcel, 13, 4);
		parcel.writeInt(mode);

		flag = request.verbose;
		LibraryUtils.writeHeader(parcel, 14, 4);
		parcel.writeInt(flag ? 1 : 0);

		LibraryUtils.writeString(parcel, 15, request.attributionTag, false);
		LibraryUtils.finishSizeHeader(headerPosition, parcel);
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.y(parcel);
		int versionCode = 0;
		int minimumVersion = 0;
		int maxVersion = 0;
		String packageName = null;
		IBinder callbackBinder = null;
		// These are the defaults for missing fields: the shared default scope and feature arrays
		// and an empty Bundle; extraFeatures starts on the same array as features.
		Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
		Bundle bundle = new Bundle();
		Account account = null;
		ApiFeature[] features = ServiceRequest.DEFAULT_FEATURES;
		ApiFeature[] extraFeatures = features;
		boolean enabled = false;
		int mode = 0;
		boolean verbose = false;
		String attributionTag = null;

		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();

			// The cast to char keeps the low 16 bits of the header, and those bits select the
			// field; id 9 has no case and is never written here.
			switch ((char) header) {
				case 1:
					versionCode = SafeParcelReader.s(header, parcel);
					break;
				case 2:
					minimumVersion = SafeParcelReader.s(header, parcel);
					break;
				case 3:
					maxVersion = SafeParcelReader.s(header, parcel);
					break;
				case 4:
					packageName = SafeParcelReader.g(header, parcel);
					break;
				case 5:
					callbackBinder = SafeParcelReader.r(header, parcel);
					break;
				case 6:
					scopes = SafeParcelReader.j(parcel, header, Scope.CREATOR);
					break;
				case 7:
					bundle = SafeParcelReader.b(header, parcel);
					break;
				case 8:
					account = SafeParcelReader.f(parcel, header, Account.CREATOR);
					break;
				case 10:
					features = SafeParcelReader.j(parcel, header, ApiFeature.CREATOR);
					break;
				case 11:
					extraFeatures = SafeParcelReader.j(parcel, header, ApiFeature.CREATOR);
					break;
				case 12:
					enabled = SafeParcelReader.m(header, parcel);
					break;
				case 13:
					mode = SafeParcelReader.s(header, parcel);
					break;
				case 14:
					verbose = SafeParcelReader.m(header, parcel);
					break;
				case 15:
					attributionTag = SafeParcelReader.g(header, parcel);
					break;
				// Any id without a case is handed to SafeParcelReader.x together with its header.
				default:
					SafeParcelReader.x(header, parcel);
			}
		}

		SafeParcelReader.l(end, parcel);
		return new ServiceRequest(versionCode, minimumVersion, maxVersion, packageName, callbackBinder, scopes, bundle, account, features, extraFeatures, enabled, mode, verbose, attributionTag);
	}

	@Override
	public final Object[] newArray(int size)
	{
		// Typed as ServiceRequest so the platform gets arrays of the right element type.
		return new ServiceRequest[size];
	}
}

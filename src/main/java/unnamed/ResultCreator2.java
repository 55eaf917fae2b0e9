package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashSet;

public final class ResultCreator2 implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.y(parcel);

		HashSet<Object> hashSet0 = new HashSet<Object>();

		int id = 0;
		ArrayList<TrackingSettings> arrayList = null;
		int counter = 0;
		SettingsDetail settingsDetail = null;

		while (parcel.dataPosition() < end)
		{
			int current = parcel.readInt();
			switch ((char) current)
			{
				case '\u0001':
					id = SafeParcelReader.s(current, parcel);
					hashSet0.add(1);
					break;
				case '\u0002':
					arrayList = SafeParcelReader.k(parcel, current, TrackingSettings.CREATOR);
					hashSet0.add(2);
					break;
				case '\u0003':
					counter = SafeParcelReader.s(current, parcel);
					hashSet0.add(3);
					break;
				case '\u0004':
					settingsDetail = (SettingsDetail) SafeParcelReader.f(parcel, current, SettingsDetail.CREATOR);
					hashSet0.add(4);
					break;
				default:
					SafeParcelReader.x(current, parcel);
					break;
			}
		}

		if (parcel.dataPosition() == end)
		{
			return new SettingsResult(hashSet0, id, arrayList, counter, settingsDetail);
		}
		else
		{
			throw new SafeParcelReader.ParseException(IntFormatter.format(end, "Overread allowed size end="), parcel);
		}
	}

	@Override
	public final Object[] newArray(int another)
	{
		return new SettingsResult[another];
	}
}

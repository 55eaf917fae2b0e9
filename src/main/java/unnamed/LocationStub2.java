/*
 * Pairs the zza base, built from the given binder and name, with the LocationServiceApi interface.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class LocationStub2 extends zza implements LocationServiceApi
{
	public LocationStub2(IBinder iBinder, String name)
	{
		super(iBinder, name);
	}
}

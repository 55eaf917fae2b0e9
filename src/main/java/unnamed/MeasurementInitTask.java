/*
 * Shared single Runnable that, each time it runs, calls zzkm.zzc from the Play services
 * measurement package.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkm;

public final class MeasurementInitTask implements Runnable {
    public static final MeasurementInitTask INSTANCE = new MeasurementInitTask();

    @Override
    public final void run() {
        zzkm.zzc();
    }
}

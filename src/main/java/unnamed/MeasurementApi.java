/*
 * Declares thirteen measurement calls, eight named by single letters and five prefixed zz, that
 * take origins, names, ad unit ids and Bundles; an implementer supplies every one.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
  void a(String origin, String name, Bundle params);

  void b(Bundle consentSettings);

  void c(String adUnitId);

  void d(String adUnitId);

  int e(String origin);

  Map f(String origin, String prefix, boolean includeInternal);

  void g(String name, String origin, Bundle params);

  List h(String origin, String prefix);

  String zzh();

  String zzi();

  String zzj();

  String zzk();

  long zzl();
}

/*
 * Turns a raw IBinder into the interface object that callers use.
 */
package unnamed;

import android.os.IBinder;

public interface BinderAdapter {
  Object toInterface(IBinder binder);
}

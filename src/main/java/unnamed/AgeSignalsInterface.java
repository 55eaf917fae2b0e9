/*
 * Binder interface that pairs an abstract stub with a nested proxy. The stub's constructor passes
 * null to its zzb superclass. The proxy hands its IBinder and descriptor string to zza, and being
 * static it needs no enclosing stub instance.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.playcore_age_signals.zza;
import com.google.android.gms.internal.playcore_age_signals.zzb;

public interface AgeSignalsInterface extends IInterface {
   abstract class AgeSignalsStub extends zzb implements AgeSignalsInterface {
      public static final int stubDescriptor = 0;

      protected AgeSignalsStub() {
         super(null);
      }

      public static final class AgeSignalsProxy extends zza implements AgeSignalsInterface {
         public AgeSignalsProxy(IBinder binder, String descriptor) {
            super(binder, descriptor);
         }
      }
   }
}

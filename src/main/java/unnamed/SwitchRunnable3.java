/*
 * A Runnable that runs one of four static calls chosen by kind, passing its three stored arguments
 * cast to that call's parameter types. Kinds 0, 1 and 2 call into APMNetworkLogWrapper,
 * BitmapUtils and InstabugNetworkJob, and any other value calls LifecycleUtils.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.InstabugNetworkJob;
import com.instabug.library.util.BitmapUtils;
import com.mapbox.common.LifecycleUtils;

public final class SwitchRunnable3 implements Runnable {
   public final Object arg0;
   public final int kind;
   public final Object arg1;
   public final Object arg2;

   public SwitchRunnable3(Object arg0, int kind, Object arg1, Object arg2) {
      this.kind = kind;
      this.arg0 = arg0;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public void run() {
      // A kind that does not match its arguments fails only when run is called, with a
      // ClassCastException from the casts.
      switch(kind) {
         case 0 -> APMNetworkLogWrapper.b((Sanitizer)this.arg0, (APMNetworkLogWrapper)this.arg1, (Exception)this.arg2);
         case 1 -> BitmapUtils.d((Context)this.arg0, (Bitmap)this.arg1, (BitmapUtils.OnSaveBitmapCallback)this.arg2);
         case 2 -> InstabugNetworkJob.b((InstabugNetworkJob)this.arg0, (String)this.arg1, (Runnable)this.arg2);
         default -> LifecycleUtils.c((Context)this.arg0, (Looper)this.arg1, (Function1)this.arg2);
      }

   }
}

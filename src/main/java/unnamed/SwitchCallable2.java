/*
 * Callable that chooses its work by opcode. 0 reads a DoubleAccumulator as a Double; 1 and 2 box
 * the results of calls on an IdGenerator and on a ReproScreenshotsCacheDirectory; any other code
 * passes the target to com.instabug.library.datahub.f.f.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.work.impl.utils.IdGenerator;

import com.instabug.library.visualusersteps.ReproScreenshotsCacheDirectory;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.DoubleAccumulator;

public final class SwitchCallable2 implements Callable {
    public final int opcode;
    public final Object target;

    /**
     * The target must have the type its opcode expects, or call throws ClassCastException; for
     * example, opcode 1 needs an IdGenerator.
     */
    public SwitchCallable2(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.opcode;
        Object obj = this.target;
        switch (i) {
            case 0:
                return Double.valueOf(((DoubleAccumulator) obj).doubleValue());
            case 1:
                return Integer.valueOf(IdGenerator.b((IdGenerator) obj));
            case 2:
                return Boolean.valueOf(ReproScreenshotsCacheDirectory.c((ReproScreenshotsCacheDirectory) obj));
            // Any opcode other than 0 to 2 lands here and treats target as a Function0.
            default:
                return com.instabug.library.datahub.f.f((Function0) obj);
        }
    }
}

/*
 * Runnable that passes one stored Function0 to an Instabug entry point chosen by kind: 0 goes to
 * early_crash a.c, 1 to fatalhangs b.c, and any other value to networkDiagnostics manager b.k.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Function0 target;

    public TaskRunnable3(int i, Function0 ratingEvent) {
        this.kind = i;
        this.target = ratingEvent;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Function0 ratingEvent = this.target;
        switch (i) {
            case 0:
                com.instabug.early_crash.a.c(ratingEvent);
                return;
            case 1:
                com.instabug.fatalhangs.b.c(ratingEvent);
                return;
            default:
                com.instabug.library.networkDiagnostics.manager.b.k(ratingEvent);
                return;
        }
    }
}

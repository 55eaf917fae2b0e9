/*
 * Task holding a target, a string and a kind, used in two ways. As a ComponentFactory it casts the
 * target to Component and runs that component's factory inside an android.os.Trace section named
 * by the string. As a ReturnableRunnable it picks one of two library calls by kind, passing the
 * target and the string.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;

import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public final class TracedTask implements ComponentFactory, ReturnableRunnable {
    public final int kind;
    public final Object target;
    public final String sectionName;

    public TracedTask(Object target, String section, int kind) {
        this.kind = kind;
        this.target = target;
        this.sectionName = section;
    }

    @Override
    public Object create(DataRequest carrier) {
        String section = this.sectionName;
        Component reg = (Component) this.target;
        try {
            Trace.beginSection(section);
            return reg.factory.create2(carrier);
        } finally {
            // Calling endSection in finally closes the section even when create2 throws, keeping
            // begin and end paired on this thread.
            Trace.endSection();
        }
    }

    @Override
    public Object run() {
        // Kind 1 casts the target to Context; any other kind, including the 0 set by the
        // two-argument constructor, takes the default branch.
        switch(this.kind) {
            case 1:
                return CoreServiceLocator.a((Context) this.target, sectionName);
            default:
                return com.instabug.apm.handler.experiment.b.d((com.instabug.apm.handler.experiment.b) target, sectionName);
        }
    }

    /**
     * Fixes kind at 0, so run() on this instance always takes the default branch.
     */
    public TracedTask(String str, Component reg) {
        this.kind = 0;
        this.sectionName = str;
        this.target = reg;
    }
}

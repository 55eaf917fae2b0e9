/*
 * Callback bound to one tz1.a request of an xw2 owner. It forwards a result or an exception to
 * owner.c only while owner.g still refers to that same request object.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SourceLoadListener implements eb0.a<Object> {
    public final xw2 owner;
    public final tz1.a request;

    public SourceLoadListener(xw2 owner, tz1.a request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void f(@Nullable Object obj) {
        xw2 sourceGeneratorInstance = this.owner;
        tz1.a current = sourceGeneratorInstance.g;
        // A reference comparison: a null g or a different request means this callback is stale,
        // and it is ignored.
        if (!(current == null || current != this.request)) {
            fl0 diskCacheStrategy = sourceGeneratorInstance.b.p;
            // A null result, or diskCacheStrategy.c rejecting request.c.e(), goes straight to
            // owner.c.c. Otherwise the object is stored in owner.f before owner.c.l is called.
            if (obj == null || !diskCacheStrategy.c(this.request.c.e())) {
                this.owner.c.c(this.request.a, obj, this.request.c, this.request.c.e(), this.owner.h);
                return;
            }
            this.owner.f = obj;
            this.owner.c.l(wc0.f.SWITCH_TO_SOURCE_SERVICE);
        }
    }

    @Override
    public final void c(@NonNull Exception e) {
        xw2 sourceGeneratorInstance = this.owner;
        tz1.a current = sourceGeneratorInstance.g;
        // Stale failures are dropped by the same identity check.
        if (!(current == null || current != this.request)) {
            this.owner.c.a(this.owner.h, e, this.request.c, this.request.c.e());
        }
    }
}

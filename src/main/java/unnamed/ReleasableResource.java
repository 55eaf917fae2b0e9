/*
 * Marks a resource as released through a volatile flag, and ensureNotReleased throws
 * IllegalStateException once that flag is set.
 */
package unnamed;

public abstract class ReleasableResource {
    public static final class Guard extends ReleasableResource {

        public volatile boolean released = false;

        public final void ensureNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}

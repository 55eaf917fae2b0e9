/*
 * Abstract base whose only state is a public, mutable Context that subclasses and callers set and
 * read.
 */
package unnamed;

import android.content.Context;

public abstract class ContextHolder<S> {
    public Context context;
}

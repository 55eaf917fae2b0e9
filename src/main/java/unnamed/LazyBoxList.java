/*
 * Presents a BasicContainer as a read-only list by copying its items into cache only when an
 * index, an iteration or size() reaches them. Later reads of the same index come from cache.
 */
package unnamed;

import com.googlecode.mp4parser.BasicContainer;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * List view over a Box container.
 *
 * @param <E> the element type.
 */
public final class LazyBoxList<E> extends AbstractList<E> {
    public static final AppLogger LOG = AppLogger.create(LazyBoxList.class);
    public final List<E> cache;
    public final BasicContainer upstream;

    public LazyBoxList(List<E> cache, BasicContainer upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    @Override
    public final E get(int index) {
        // Each miss pulls one item and calls get again, so get(2) on an empty cache pulls three
        // items through three nested calls; past the end it throws NoSuchElementException rather
        // than IndexOutOfBoundsException.
        if (cache.size() > index) {
            return cache.get(index);
        } else {
            if (upstream.hasNext()) {
                cache.add((E) upstream.next());
                return get(index);
            } else {
                throw new NoSuchElementException();
            }
        }
    }

    @Override
    public final Iterator<E> iterator() {
        // The iterator shares cache with get(), so items that either one pulls are seen by the
        // other.
        return new Iterator<E>() {
            public int position = 0;

            @Override
            public final boolean hasNext() {
                return position < cache.size() || upstream.hasNext();
            }

            @Override
            public final E next() {
                if (position < cache.size()) {
                    return cache.get(position++);
                } else {
                    cache.add((E) upstream.next());
                    return next();
                }
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final int size() {
        LOG.logDebug("potentially expensive size() call");
        LOG.logDebug("blowup running");
        // Drains the whole container into cache before counting.
        while (upstream.hasNext()) {
            cache.add((E) upstream.next());
        }
        return cache.size();
    }
}

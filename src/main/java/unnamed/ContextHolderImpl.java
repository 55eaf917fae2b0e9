/*
 * Stores and reads an EventLogger inside a CoroutineContextImpl carried by ContextWrapper2.
 * createInitialState wraps the context currently held in storage, or ROOT when none is set.
 * transform builds a new context from the given one, with the logger put under EVENT_LOGGER_KEY in
 * its hash trie. extractResult looks the logger up under that same key and falls back to
 * BlankSpan.BLANK, so callers never get null.
 */
package unnamed;

import java.util.logging.Logger;

public final class ContextHolderImpl implements StateTransformer {
    @Override
    public final EventLogger extractResult(ContextWrapper2 state) {
        CoroutineContextImpl context = (CoroutineContextImpl) state.context;
        CoroutineContextImpl.Key<EventLogger> key = ContextKeys.EVENT_LOGGER_KEY;

        Preconditions3.checkNotNull(context, "context");
        HashTrieNode entries = context.entries;
        // A context with no trie has no entries, so the lookup yields null and the blank fallback
        // is returned.
        Object value = entries == null ? null : entries.get(key, key.hashCode(), 0);
        EventLogger instance = (EventLogger) value;

        return instance != null ? instance : BlankSpan.BLANK;
    }

    @Override
    public final ContextWrapper2 createInitialState() {
        // Reads the class's static logger before looking up the current context
        Logger logger = CoroutineContextImpl.logger;
        CoroutineContextImpl current = CoroutineContextImpl.StorageHolder.storage.current();
        CoroutineContextImpl context = current == null ? CoroutineContextImpl.ROOT : current;
        return new ContextWrapper2(context);
    }

    @Override
    public final ContextWrapper2 transform(ContextWrapper2 state, EventLogger transformer) {
        CoroutineContextImpl context = (CoroutineContextImpl) state.context;
        CoroutineContextImpl.Key<EventLogger> key = ContextKeys.EVENT_LOGGER_KEY;

        Preconditions3.checkNotNull(context, "context");
        HashTrieNode entries = context.entries;
        // Starts a new key/value trie when the context has no entries yet
        HashTrieNode updated = entries == null
                ? new HashTrieLeaf<>(key, transformer)
                : entries.put(key.hashCode(), key, 0, transformer);
        // The result is a fresh context and wrapper; the caller's state object is not reassigned.
        CoroutineContextImpl result = new CoroutineContextImpl(context, updated);

        return new ContextWrapper2(result);
    }
}

package unnamed;

/**
 * Maps one value to another; may throw any exception, so callers must handle checked ones.
 */
public interface DataCallback<T, R> {
    R apply(T value) throws Exception;
}

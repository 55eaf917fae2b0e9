package unnamed;

/**
 * @param <T>
 */
public interface ResultCallback4<T> extends BaseCallback<T, JsonWriterApi> {
}

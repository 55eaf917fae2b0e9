package unnamed;

import androidx.annotation.Nullable;

/**
 * The outcome of a background request as a LiveData value: its status, the data it produced and,
 * for an error, a message.
 */
public final class Resource<T> {

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;

    public Resource(Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }
}

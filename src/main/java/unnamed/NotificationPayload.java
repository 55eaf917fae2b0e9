/*
 * Holds one notification's title, message, two timestamps and two flags. Only the read flag can
 * change after construction, and it always starts false.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class NotificationPayload {
    @Nullable
    public final String title;
    @Nullable
    public final String message;
    public final long createdAt;
    public final long expiresAt;
    public boolean read;
    public final boolean silent;

    public NotificationPayload(@Nullable String title, long createdAt, long expiresAt, boolean silent, @Nullable String message) {
        super();
        this.title = title;
        this.message = message;
        this.createdAt = createdAt;
        this.read = false;
        this.silent = silent;
        this.expiresAt = expiresAt;
    }

    /**
     * Sets expiresAt to 0 and silent to false. The full constructor takes the message as its last
     * argument, not its second.
     */
    public NotificationPayload(@Nullable String title, @Nullable String message, long createdAt) {
        this(title, createdAt, 0L, false, message);
    }
}

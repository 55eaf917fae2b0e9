/*
 * Fetches one page of media records for an account through MediaBackupLib.mediaBackup_getMedias
 * and wraps the response in a MediaBackupResult. processCommand passes all five fields to that
 * call unchanged. It logs failures other than authentication errors and returns the result whether
 * or not the call succeeded. The result's two readers report the page's hasNext and hasPrevious
 * flags, and fall back to false when anything on that path is missing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.MediaBackupLib;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * media metadata fetch command object
 */
public final class MediaBackupCommand extends TimedCallable<MediaBackupCommand.MediaBackupResult> {

    @NonNull
    public final String accountId;
    @NonNull
    public final MediaScope session;
    @Nullable
    public final Long since;
    public final boolean includeDeleted;
    public final int limit;

    public MediaBackupCommand(@NonNull String accountId, @NonNull MediaScope session, @Nullable Long since, boolean includeDeleted, int limit) { // constructor
        this.accountId = accountId;
        this.session = session;
        this.since = since;
        this.includeDeleted = includeDeleted;
        this.limit = limit;
    }

    @Override
    public final MediaBackupResult processCommand() {
        MediaBackupResult result = new MediaBackupResult();
        result.response = MediaBackupLib.mediaBackup_getMedias(accountId, session, since, includeDeleted, limit);
        // Authentication errors skip logging; other failures log the exception and the error
        // message, and success logs nothing.
        if (!(result.response.systemException instanceof AuthenticationException)) {
            if (!result.response.isSuccess()) {
                Logger2.logError(result.response.systemException, result.response.getErrorMessage());
            }
        }
        return result;
    }

    public final static class MediaBackupResult {

        public GPALSResponse<MediaPageResponse> response;

        /**
         * Returns payload.data.hasNext; a failed response, null data or a null hasNext all give
         * false.
         */
        public final boolean isMediaBackupEnabled() {
            if (response != null && response.isSuccess() && response.successPayload != null) {
                final MediaPageResponse payload = response.successPayload;
                if (payload.data != null) {
                    if (payload.data.hasNext != null) {
                        return payload.data.hasNext;
                    }
                }
            }
            return false;
        }

        /**
         * Same null-safe walk as above, but reading hasPrevious instead of hasNext.
         */
        public final boolean isAutoBackupEnabled() {
            if (response != null && response.isSuccess() && response.successPayload != null) {
                final MediaPageResponse payload = response.successPayload;
                if (payload.data != null) {
                    if (payload.data.hasPrevious != null) {
                        return payload.data.hasPrevious;
                    }
                }
            }
            return false;
        }

        @Override
        @NonNull
        public String toString() {
            // Needs response to be set, or this throws NullPointerException; a null payload yields
            // null.
            return response.successPayload == null ? null : response.successPayload.toString();
        }
    }
}

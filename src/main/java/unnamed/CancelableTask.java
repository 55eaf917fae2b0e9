/*
 * A cancelable unit of work, plus a callback that reports either a fetched result or a failure.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface CancelableTask {

    void cancel();

    boolean isCanceled();

    interface Callback {
        /**
         * On success, receives the loaded data, the key that was tried, and the fetcher and data
         * source that produced it.
         */
        void onResponse(
                DigestKey data, @Nullable Object loadReference, DataFetcher<?> fetcher, DataSource dataSource, DigestKey attemptedKey);


        void onFailure(DigestKey attemptedKey, Exception exception, DataFetcher<?> fetcher, DataSource dataSource);
    }


}

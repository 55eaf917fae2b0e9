/*
 * Runs a message lookup by id inside a database transaction and wraps the row in an
 * ExtrasBundleParcelable. Being a Callable, it can be handed to an executor and its result read
 * from the returned future.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeviceFetchTask implements Callable {

    public final ParcelableMessageRecord request;
    public final DeviceRepository repository;

    @Override
    public final Object call() throws Exception {
        repository.database.beginTransaction();
        try {
            Object result = new ExtrasBundleParcelable(repository.database.findByMessageId(request.messageId));
            // Reached only if the lookup and wrapping did not throw; on an exception,
            // endTransaction in finally still runs but without the success mark.
            repository.database.setTransactionSuccessful();
            return result;
        } finally {
            repository.database.endTransaction();
        }
    }

    public DeviceFetchTask(DeviceRepository repository, ParcelableMessageRecord request) {
        this.request = request;
        this.repository = repository;
    }
}

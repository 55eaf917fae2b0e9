/*
 * Callable that runs a query with three string arguments against the config store of a
 * DeviceRepository's host, so the lookup can be handed to an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DatabaseQueryTask implements Callable {
    public final String first;
    public final String second;
    public final String third;
    public final DeviceRepository repository;

    public DatabaseQueryTask(DeviceRepository deviceRepository, String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.repository = deviceRepository;
    }

    @Override
    public final Object call() throws Exception {
        DeviceRepository deviceRepository = this.repository;
        // Initialization must run before configStore is read; checkInitialized then checks the
        // store before the query uses it.
        deviceRepository.host.ensureInitialized();
        ConfigStore configStore = deviceRepository.host.configStore;
        ObjectChecks.checkInitialized(configStore);
        return configStore.query(this.first, this.second, this.third);
    }
}

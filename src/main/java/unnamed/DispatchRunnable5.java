/*
 * Runs one of two record-handling paths on the repository's service, chosen by type. Both paths
 * first make sure the service is initialized.
 */
package unnamed;

public final class DispatchRunnable5 implements Runnable {

    public final ParcelableMessageRecord record;


    public final DeviceRepository repository;

    public final int type;

    public DispatchRunnable5(DeviceRepository repository, ParcelableMessageRecord record, int type) {
        this.type = type;
        this.record = record;
        this.repository = repository;
    }

    @Override
    public final void run() {
        // Type 0 takes the checked path. Every other value goes to default, which hands the record
        // straight to handleRecordNow.
        switch (this.type) {
            default: {
                ObjectChecks service = this.repository.service;
                service.ensureInitialized();
                service.handleRecordNow(record);
                break;
            }
            case 0: {
                DeviceRepository repo = this.repository;
                repo.service.ensureInitialized();
                ObjectChecks service = repo.service;
                // The checked path confirms it is on the scheduler's thread and prepares the
                // service. It then requires a non-null messageId before calling handleRecord.
                service.getScheduler().checkOnThread();
                service.prepare();
                ParcelableMessageRecord messageRecord = this.record;
                Preconditions2.checkNotNull(messageRecord.messageId);
                service.handleRecord(messageRecord);
            }
        }
        return;
    }
}

/*
 * QueueTask bound to an UploadService whose flush step does nothing.
 */
package unnamed;

public final class EmptyStateTask extends QueueTask {
    public EmptyStateTask(UploadService uploadService) {
        super(uploadService);
    }

    @Override // unnamed.QueueTask
    public final void onFlush() {
    }
}

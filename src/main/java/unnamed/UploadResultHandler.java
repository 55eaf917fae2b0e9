/*
 * Handles the outcome of uploading one queued batch. HTTP 200 or 204 with no error deletes the
 * batch; anything else marks it for retry. On success, it keeps sending pending batches for the
 * same appId when uploads are enabled, and otherwise schedules the next upload. It must run on the
 * service's worker thread after initialization. Every path, including one where an exception
 * escapes, ends by clearing uploadInProgress and calling onUploadComplete.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class UploadResultHandler implements ErrorReporter {
    public final String appId;
    public final UploadService uploadService;
    public final BatchRecord batchRecord;

    public UploadResultHandler(UploadService uploadService, String appId, BatchRecord batchRecord) {
        this.appId = appId;
        this.batchRecord = batchRecord;
        this.uploadService = uploadService;
    }

    @Override
    public final void report(String urlString, int errorCode, Throwable error, byte[] requestBody, Map fields) {
        // Row id of the batch this handler was built for. The success path deletes that row, and
        // the failure path schedules a retry for it.
        long id = batchRecord.rowId;

        uploadService.getWorker().checkOnWorkerThread();
        uploadService.checkInitialized();

        String appId = this.appId;
        try {
            // A null body becomes empty, so the failure message can still be decoded.
            if (requestBody == null) {
                requestBody = new byte[0];
            }

            // Only these two statuses with a null error count as success. A 200 with an error, or
            // a 500, goes to retry.
            if ((errorCode == 200 || errorCode == 204) && error == null) {
                UploadQueueStore store = uploadService.queueStore;
                UploadService.ensureInitialized(store);
                store.deleteBatch(id);
                uploadService.getLogger().verbose.log("Successfully uploaded batch from upload queue. appId, status", appId, errorCode);

                UploadConfig config = uploadService.uploadConfig;
                UploadService.ensureInitialized(config);
                // When uploads are enabled and batches remain for this appId, the next one is sent
                // right away. In every other case, the service only schedules its next upload.
                if (config.isUploadEnabled()) {
                    UploadQueueStore pendingStore = uploadService.queueStore;
                    UploadService.ensureInitialized(pendingStore);
                    if (pendingStore.hasPendingBatches(appId)) {
                        uploadService.uploadPending(appId);
                    } else {
                        uploadService.scheduleNextUpload();
                    }
                } else {
                    uploadService.scheduleNextUpload();
                }
            } else {
                // When no Throwable was given, up to 32 characters of the body, decoded as UTF-8,
                // are logged in place of the error. A 100-character body is cut to its first 32; a
                // 10-character body is logged whole.
                String s = new String(requestBody, StandardCharsets.UTF_8);
                s = s.substring(0, Math.min(32, s.length()));

                uploadService.getLogger().warning.log(
                        "Network upload failed. Will retry later. appId, status, error",
                        appId,
                        errorCode,
                        error == null ? s : error);

                UploadQueueStore store = uploadService.queueStore;
                UploadService.ensureInitialized(store);
                store.scheduleRetry(id);
                uploadService.scheduleNextUpload();
            }
        } catch (Throwable t) {
            uploadService.uploadInProgress = false;
            uploadService.onUploadComplete();
            throw t;
        }
        uploadService.uploadInProgress = false;
        uploadService.onUploadComplete();
    }
}

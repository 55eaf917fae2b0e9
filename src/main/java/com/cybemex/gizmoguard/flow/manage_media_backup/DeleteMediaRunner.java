/*
 * Runs a media deletion as asynchronous work. doInBackground collects the request's media ids,
 * runs a DeleteMediaTask on the background thread and stores its outcome in result; onPostExecute
 * then reads that field and reports to the load callback. The field is the only state the two
 * steps share, so the reporting step depends on the background step having finished first.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.MediaRemovalRequest;
import unnamed.MediaGalleryItem;
import unnamed.AsyncWork;

public final class DeleteMediaRunner implements AsyncWork {

    public final MediaRemovalRequest request;
    public final MediaGalleryLoadCallback callback;
    public DeleteMediaTask.DeleteMediaResult result; // Produced asynchronously

    public DeleteMediaRunner(MediaRemovalRequest request, MediaGalleryLoadCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground()
    {
        // With no wearer id or an incomplete request, no task runs, result stays null and
        // onPostExecute reports nothing.
        if (request.wearerId == null || !this.request.isComplete())
        {
            return null;
        }

        ArrayList<Long> deletedItemsId = new ArrayList<>();

        List<MediaGalleryItem> items = (List<MediaGalleryItem>) request.items;
        Iterator<MediaGalleryItem> iterator = items.iterator();

        while(iterator.hasNext())
        {
            MediaGalleryItem item = iterator.next();
            deletedItemsId.add(item.mediaId);
        }

        DeleteMediaTask task = (new DeleteMediaTask());
        task.wearerId = this.request.wearerId;
        task.mediaIds = deletedItemsId;
        // The task runs synchronously on this background thread. Its result is kept in a field
        // because onPostExecute reads it from there.
        result = (DeleteMediaTask.DeleteMediaResult) task.call();
        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        if (this.result == null) {
            return;
        }
        // Outcomes are checked in order: an authentication failure calls onLoading, a success with
        // a non-null payload calls onSuccess, and anything else, including a success with a null
        // payload, goes to onError.
        if (this.result.response.systemException instanceof AuthenticationException) {
            this.callback.onLoading();
        } else if (this.result.response.isSuccess() && this.result.response.successPayload != null) {
            this.callback.onSuccess(result);
        } else {
            this.callback.onError(result.response);
        }
    }
}

/*
 * Holds the adapter, view, request, phone number, message box and view holder that were captured
 * for one entry. On action it passes all of them to an ApiCallback attached to a DeviceCommandTask
 * for the request.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * Starts the device command for a history entry when the message box action is triggered.
 */
public final class InteractBoxClickListener implements GenericMessageBox.OnActionListener {
    public final PhoneNumber dataSource;
    public final GenericMessageBox boxes;
    public final View view;
    public final HistoryAdapter owner;
    public final BuddyRequest anchor;
    public final HistoryAdapter.HistoryViewHolder listener;

    public InteractBoxClickListener(HistoryAdapter owner, View view, BuddyRequest request,
                             PhoneNumber data, GenericMessageBox messageBox, HistoryAdapter.HistoryViewHolder listener) {
        this.owner = owner;
        this.view = view;
        this.anchor = request;
        this.dataSource = data;
        this.boxes = messageBox;
        this.listener = listener;
    }

    @Override
    public final void onAction() {
        Context context = view.getContext();
        PhoneNumber data = dataSource;
        BuddyRequest request = anchor;
        GenericMessageBox container = boxes;
        HistoryAdapter.HistoryViewHolder holder = listener;
        // The callback gets the request, phone number, message box and view holder so that it can
        // act on that history entry once the task reports back.
        DeviceCommandTask task = new DeviceCommandTask(request, new ApiCallback(owner, view.getContext(), data, request, container, view, holder));
        // The task is started through the progress-dialog helper using the view's context, and the
        // dialog is shown while it runs.
        CommonUtils.showProgressDialogAndRun(context, 0, 0, task);
    }
}

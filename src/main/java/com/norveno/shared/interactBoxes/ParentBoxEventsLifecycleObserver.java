/*
 * Keeps a message box's dialog in step with its activity. On pause the dialog is dismissed and the
 * observer remembers whether it had been showing. On resume the dialog is shown again only if this
 * observer hid it. dismissedByParent carries that state between the two events, and parentName,
 * the activity's class name, appears only in log messages.
 */
package com.norveno.shared.interactBoxes;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.Logger2;

public class ParentBoxEventsLifecycleObserver implements LifecycleEventObserver
{
    public final GenericMessageBox dialog;

    public boolean dismissedByParent;

    public final String parentName;

    public ParentBoxEventsLifecycleObserver(@NonNull GenericMessageBox dialog, @NonNull Activity activity) {
        this.dialog = dialog;
        this.dismissedByParent = false;
        this.parentName = activity.getClass().getSimpleName();
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event)
    {
        if (event == Lifecycle.Event.ON_PAUSE) {
            Dialog boxDialog = dialog.dialog;
            if (boxDialog != null) {
                boolean wasShowing = boxDialog.isShowing();
                // dismiss is called even when the dialog is not showing. wasShowing is read first
                // because dismiss changes it.
                boxDialog.dismiss();
                if (wasShowing) {
                    dismissedByParent = true;
                    String typeAndHashCode = dialog.getClass().getSimpleName() + " #" + dialog.hashCode();
                    Logger2.D(typeAndHashCode + " is now forcibly dismissed as parent's activity (" + parentName + ") is pausing!");
                } else {
                    dismissedByParent = false;
                }
            } else {
                dismissedByParent = false;
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            Dialog boxDialog = dialog.dialog;
            // A dialog the user had already closed before the pause stays closed, because the flag
            // is false for it.
            if (boxDialog != null && dismissedByParent) {
                boxDialog.show();
                String typeAndHashCode = dialog.getClass().getSimpleName() + " #" + dialog.hashCode();
                Logger2.D(typeAndHashCode + " is now forcibly displayed as parent's activity (" + parentName + ") is resuming!");
            }
        }
    }
}

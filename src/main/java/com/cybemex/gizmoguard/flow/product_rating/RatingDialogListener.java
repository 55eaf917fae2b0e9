package com.cybemex.gizmoguard.flow.product_rating;

import java.lang.ref.WeakReference;

import unnamed.RatingDialogHolder;

/**
 * The "not enjoying it" prompt was answered: the prompt goes and the watch's campaign counts it as
 * turned down.
 */
public final class RatingDialogListener implements RatingListener {
    public final WeakReference<?> contextRef;
    public final String deviceUid;

    public RatingDialogListener(WeakReference<?> contextRef, String deviceUid) {
        this.contextRef = contextRef;
        this.deviceUid = deviceUid;
    }

    @Override
    public final void onClose() {
        RatingDialogHolder.dismissAndClear();
        ProductRatingTracker.getInstance().recordAction(deviceUid);
    }
}

/*
 * Shows a busy dialog with a pulsing ProgressGlyph, reusing a GenericMessageBox for its fields and
 * its title and message logic. show() builds its own InteractBoxDialog around an inflated waiting
 * layout instead of calling box.show(), fills in default title and message strings when none were
 * set, starts the animation and hides the ok button. dismiss() closes the dialog later, unless its
 * activity is finishing.
 */
package com.norveno.shared.interactBoxes;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.StringRes;

import com.norveno.shared.widget.concentric_circles.ProgressGlyph;

import unnamed.LayoutResources;

import unnamed.ResourceIds;
import unnamed.StringIds;

public final class ProcessingDialog {
    public final GenericMessageBox box;

    public ProcessingDialog(Context ctx) {
        box = new GenericMessageBox(ctx);
        // A touch outside must not close the busy indicator; show() passes this value on to the
        // dialog.
        box.cancelableOnTouchOutside = false;
        box.tag = ProcessingDialog.class.getSimpleName() + " #" + hashCode();
    }

    public final void dismiss() {
        if (box != null && box.contextRef != null) {
            Context activity = box.contextRef.get();
            // When the activity is finishing, the dialog is left alone; otherwise it is dismissed
            // only if it was created and is still showing.
            if (activity instanceof Activity && ((Activity) activity).isFinishing()) {
                /*the activity is finishing: leave the dialog alone*/
            } else if (box.dialog != null && box.dialog.isShowing()) {
                box.dialog.dismiss();
            }
        }
    }

    public final void setMessageTextRes(@StringRes int msgRes) {
        // 0 maps to the default processing message.
        if (msgRes == 0) {
            msgRes = StringIds.processing_message;
        }
        box.setMessageTextRes(msgRes);
    }

    public final void setTitleTextRes(@StringRes int fr) {
        int t = fr == 0 ? StringIds.processing_title : fr;
        box.setTitleTextRes(t);
    }

    public final void show() {
        final ProcessingDialog processingDialog = this;
        Context ctx = processingDialog.box.contextRef.get();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // The layout is inflated without a root and handed to the builder as a custom view, with
        // customLayoutId set to 0 so the builder uses the view instead of a layout id.
        ViewGroup content = (ViewGroup) inflater.inflate(LayoutResources.layout_endless_waiting2, /*root*/null);
        InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(ctx, box.dialogSize);
        builder.params.customView = content;
        builder.params.customLayoutId = 0;
        processingDialog.box.dialog = builder.create();
        processingDialog.box.dialog.show();
        try {
            // Starts at the content's parent and forces MATCH_PARENT on each ancestor up to the
            // window's root view; any error is swallowed, so the dialog stays shown with its
            // default sizes.
            View currentView = (ViewGroup) content.getParent();
            View topParent = (ViewGroup) processingDialog.box.dialog.getWindow().getDecorView().getRootView();
            while (currentView != null && currentView != topParent) {
                ViewGroup.LayoutParams params = currentView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                currentView.setLayoutParams(params);
                currentView = (ViewGroup) currentView.getParent();
            }
        } catch (Exception x) {
            /*this means that the layout could not be edited!*/
        }
        // Defaults apply only when the caller set neither a resource nor text; they then go
        // through the box's own title and message logic.
        if (processingDialog.box.titleTextRes == 0 && TextUtils.isEmpty(processingDialog.box.titleText)) {
            //set the title if none was set by the user ...
            processingDialog.box.setTitleTextRes(StringIds.processing_title);
        }
        processingDialog.box.applyTitle(processingDialog.box.dialog);

        if (processingDialog.box.messageTextRes == 0 && TextUtils.isEmpty(processingDialog.box.messageFormat)) {
            processingDialog.box.setMessageTextRes(StringIds.processing_message);
        }
        processingDialog.box.applyMessage(processingDialog.box.dialog);
        ProgressGlyph pulse = processingDialog.box.dialog.findViewById(ResourceIds.finding_anim);
        if (pulse != null) {
            pulse.startPulseAnimation();
        }

        processingDialog.box.dialog.setCanceledOnTouchOutside(processingDialog.box.cancelableOnTouchOutside);
        processingDialog.box.showCloseButton = false;
        // The ok button id is looked up in the waiting layout and hidden if present, so the busy
        // dialog offers no button to press.
        Button mCancel = processingDialog.box.dialog.findViewById(ResourceIds.btDlgGenrericMsgOk);
        if (mCancel != null) {
            mCancel.setVisibility(View.GONE);
        }
        processingDialog.box.logDisplayedText();
    }
}

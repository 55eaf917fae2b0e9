/*
 * Static helpers that build, show and wire the app's modal dialogs: errors, confirmations, info
 * pop-ups, timed bottom messages and a small choice list. Most methods inflate a layout through
 * CustomAlertBuilder, call show(), then look up views on the dialog and attach click handlers.
 * Views are looked up only after show() because an AlertDialog installs its content view when it
 * is first shown, so an earlier lookup returns null. Outcomes go back through the Status
 * callbacks: OnFinish for confirm-style buttons, OnCancel for close or cancel, and
 * OnButtonPositive for an alternate action. The CCPA and task-limit dialogs post themselves to the
 * current activity's UI thread. The other methods expect to be called on that thread.
 */
package com.cybemex.gizmoguard.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.Optional;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.AlertDialogBuilder;
import unnamed.AppFlags;
import unnamed.ApiResult2;
import unnamed.CcpaManager;
import unnamed.CustomAlertBuilder;
import unnamed.ErrorDialogFactory;
import unnamed.PhoneNumber;
import unnamed.VersionCheckListener;
import unnamed.VersionInfo;

/**
 * Holds only static factories and the callback types they report through, and keeps no state
 * between calls.
 */
public class Dialogs {

    /**
     * Builds the dialog on GizmoApp's current activity, not on context. context is used only for
     * the CCPA update, and a null context cancels the whole dialog after the thread hop.
     */
    public static  void showCcpaError(@Nullable Context context,boolean set, PhoneNumber deviceDetails, @Nullable DefaultStatus listener) {
        Activity ctx = GizmoApp.getCurrentActivity();
        // Posting to the activity's UI thread lets background callers use this method, because
        // views may only be touched on that thread.
        ctx.runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            CustomAlertBuilder b = new CustomAlertBuilder(ctx);
            b.setView(R.layout.dialog_ccpa_error);
            AlertDialog d = b.create();
            // Back press or an outside touch reports nothing to listener. Only the two buttons
            // below call it.
            d.setOnDismissListener(dialogInterface -> {
            });
            d.show();

            // The close and Yes buttons take the same path: the CCPA update when set is true, then
            // dismiss, then OnCancel. Yes also reports OnCancel, not OnFinish.
            d.findViewById(R.id.closeDialog).setOnClickListener(view -> {
                if(set) {
                    CcpaManager.getInstance().update(context, deviceDetails);
                }
                d.dismiss();
                if(listener!=null){
                    listener.OnCancel();
                }
            });
            d.findViewById(R.id.YesButton).setOnClickListener(view -> {
                if(set) {
                    CcpaManager.getInstance().update(context, deviceDetails);
                }
                d.dismiss();
                if(listener!=null) {
                    listener.OnCancel();
                }
        });
        });
    }


    /**
     * Reports a confirmed exit through OnFinish. Every other way out reports OnCancel.
     */
    public static  void showConfirmExit(@Nullable Activity ctx, @Nullable DefaultStatus listener) {
        if (ctx == null) {
            return;
        }
        CustomAlertBuilder b = new CustomAlertBuilder(ctx);
        b.setView(R.layout.dialog_confirm_exit);
        AlertDialog d = b.create();
        d.setOnDismissListener(dialogInterface -> {
        });
        // The cancel listener fires for back press or an outside touch, but not for dismiss(). The
        // button handlers below call dismiss(), so OnCancel is not delivered twice.
        d.setOnCancelListener(dialogInterface -> {
            if (listener != null) {
                listener.OnCancel();
            }
        });

        d.show();

        d.findViewById(R.id.closeDialog).setOnClickListener(view -> {
            d.dismiss();
            if(listener!=null){
                listener.OnCancel();
            }
        });
        // OK is the only path that reaches OnFinish, which the caller treats as consent to exit.
        d.findViewById(R.id.OkButton).setOnClickListener(view -> {
            d.dismiss();
            if (listener != null) {
                listener.OnFinish();
            }
        });

    }


    /**
     * The isFinishing check prevents attaching a window to an activity that is being torn down,
     * where showing a dialog can fail.
     */
    public static void showReplaceLocation(@Nullable Activity ctx, @Nullable DefaultStatus listener){
        if (ctx==null || ctx.isFinishing()){
            return;
        }
        AlertDialogBuilder b=AlertDialogBuilder.create(ctx);
        b.setTitleRes(R.string.replace_location_title);
        b.setMessageRes(R.string.saved_location_already_exist);
        b.setPositiveRes(R.string.replace_button);
        // AlertDialogBuilder passes its button results to listener, and the positive button
        // carries the replace label.
        b.setStatusListener(listener);
        b.showDialog();
    }

    /**
     * dismissable controls three things together: back-press cancel, outside-touch cancel, and
     * whether the close icon is shown. OK always leads to an attempt to open the store and then to
     * process exit.
     */
    public static void showAppVersionError(final Activity ctx, final VersionCheckListener listener, final VersionInfo vInfo, boolean dismissable) {
        CustomAlertBuilder b = new CustomAlertBuilder(ctx);
        b.setView(R.layout.dialog_error_application_version);
        b.setCancelable(dismissable);
        AlertDialog d = b.create();
        d.show();
        d.setCanceledOnTouchOutside(dismissable);
        // The AppFlags check changes only the OK label. The handler below stays the same.
        if (AppFlags.isEnabled()) {
            Button ok = (Button) d.findViewById(R.id.OkButton);
            ok.setText(R.string.got_it);
        }

        d.findViewById(R.id.OkButton).setOnClickListener(view -> {
            // The listener is told before the store opens and the process exits, so it runs while
            // the app is still alive.
            listener.onVersionDialogClosed(vInfo);
            try {
                String packageName = ctx.getPackageName();
                // If this lookup throws NameNotFoundException, neither intent is started, and the
                // process still exits below.
                ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                String Url = "market://details?id=" + packageName;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Url));
                // NEW_TASK opens the store as its own task rather than on this app's stack, which
                // is about to exit.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {

                // This fallback is used when no installed app handles the market: scheme. It opens
                // the web store page for the same package.
                String Url = "https://play.google.com/store/apps/details?id=" + ctx.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);

            } catch (PackageManager.NameNotFoundException e) {

            }
            // The exit follows either branch, so OK ends the app in dismissable mode as well.
            System.exit(0);

        });

        View close = d.findViewById(R.id.closeDialog);
        if (dismissable) {
            // Only dismissable mode ties the listener to dismissal, so close, back and outside
            // touch all report onVersionDialogClosed. In blocking mode the close icon is hidden
            // and OK is the only way out.
            d.setOnDismissListener(dialogInterface -> listener.onVersionDialogClosed(vInfo));
            if (close != null) {
                close.setOnClickListener(view -> d.dismiss());
            }

        } else {
            if (close != null)
                close.setVisibility(View.GONE);
        }

    }


    /**
     * Shows message in a bar at the bottom that closes itself. For example, duarationMs 2000
     * closes it about two seconds after show unless back press closed it first.
     */
    public static void showTimedMessage(Context ctx, String message, long duarationMs) {

        if (ctx == null) {
            return;
        }
        final Dialog d = new Dialog(ctx, R.style.AlertDialogViewBottom);
        d.setContentView(R.layout.dialog_item_added);
        Window win = d.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // BOTTOM with full width makes a bar along the bottom edge. Clearing the dim flag leaves
        // the screen behind it at normal brightness.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        d.show();

        TextView tv = d.findViewById(R.id.genericMessage);
        tv.setText(message);

        // The close icon and check mark are hidden here, so this variant can only close by the
        // timer or by back press.
        View close = d.findViewById(R.id.closeDialog);
        if (close != null)
            close.setVisibility(View.GONE);

        ImageView check_mark = d.findViewById(R.id.check_mark);
        check_mark.setVisibility(View.GONE);

        // A Handler with no arguments binds to the calling thread's Looper, so the caller must be
        // on a thread that has one. The isShowing check skips dialogs already closed, and the
        // catch absorbs a dismiss on a window that is gone.
        new Handler().postDelayed(() -> {
            try {
                if (d.isShowing()) {
                    d.dismiss();
                }
            } catch (Throwable t) {

            }
        }, duarationMs);
    }


    /**
     * Same bottom bar as showTimedMessage, but with a working close icon and a fixed 5000 ms
     * timer. It returns the dialog already shown so the caller can dismiss it early, and returns
     * null when ctx is null.
     */
    public static Dialog createMessageDialog(Context ctx, String message) {
        if (ctx == null) {
            return null;
        }
        final Dialog d = new Dialog(ctx, R.style.AlertDialogViewBottom);
        d.setContentView(R.layout.dialog_item_added);
        Window win = d.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        d.show();

        TextView tv = d.findViewById(R.id.genericMessage);
        tv.setText(message);

        View close = d.findViewById(R.id.closeDialog);
        if (close != null) {
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(view -> d.dismiss());
            // setDefaultFocusHighlightEnabled exists only from API 26, so the version guard keeps
            // older devices from failing with a missing method.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                close.setDefaultFocusHighlightEnabled(false);
            }
        }

        new Handler().postDelayed(() -> {
            if (d.isShowing()) {
                // Besides isShowing, the timer also requires the window to report isActive(). If
                // it does not at the 5000 ms mark, the bar stays until it is closed by hand.
                if (d.getWindow() != null && d.getWindow().isActive())
                    d.dismiss();
            }
        }, 5000);
        return d;
    }

    /**
     * Not cancelable, so only the two buttons close it. Neither reports to anyone.
     */
    public static void showFlowInfo(Activity ctx) {
        if (ctx == null) {
            return;
        }
        CustomAlertBuilder b = new CustomAlertBuilder(ctx);
        b.setView(R.layout.flow_info_popup);
        b.setCancelable(false);
        AlertDialog d = b.create();

        d.setOnDismissListener(dialogInterface -> {
        });
        d.show();

        Button btLater = (Button) d.findViewById(R.id.btDlgGenrericMsgOk);
        btLater.setOnClickListener(view -> {
            d.dismiss();
        });

        d.findViewById(R.id.closeDialog).setOnClickListener(view -> {
            d.dismiss();
        });
    }

    /**
     * Purely informational: the close icon only dismisses, and no caller is told.
     */
    public static void showLearnMoreAssignDevice(Activity ctx) {
        if (ctx == null) {
            return;
        }
        CustomAlertBuilder b = new CustomAlertBuilder(ctx);
        b.setView(R.layout.dialog_learn_more_to_assign_device);
        AlertDialog d = b.create();
        d.setOnDismissListener(dialogInterface -> {
        });
        d.show();
        d.findViewById(R.id.closeDialog).setOnClickListener(view -> d.dismiss());
    }


    /**
     * Web addresses in content become tappable links. A tap on the text view or the close icon
     * dismisses the dialog, and nothing is reported back.
     */
    public static void showMarketingMessage(Activity ctx, String content, int is) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        LayoutInflater inflater = ctx.getLayoutInflater();
        View add_menu_layout = inflater.inflate(R.layout.dialog_marketing_message, null);
        builder.setView(add_menu_layout);

        // The views come from the inflated layout itself, so they can be wired before create() and
        // show(), unlike the dialogs that look views up on the dialog.
        final ImageView closeDialog = (ImageView) add_menu_layout.findViewById(R.id.closeDialog);
        TextView tv = (TextView) add_menu_layout.findViewById(R.id.tvDlgMarketingMsg);

        tv.setText(content);
        Linkify.addLinks(tv, Linkify.WEB_URLS);

        final AlertDialog AD = builder.create();

        closeDialog.setOnClickListener(v -> AD.dismiss());

        tv.setOnClickListener(v -> AD.dismiss());

        AD.show();
    }

    /**
     * Like showCcpaError, this runs on the current activity's UI thread and drops out inside it
     * when ctx is null.
     */
    public static void showTaskLimit(@Nullable Context ctx, int maximumLimit) {
        Activity context= GizmoApp.getCurrentActivity();
        context.runOnUiThread(()->{
            if(ctx==null){
                return;
            }
            CustomAlertBuilder b = new CustomAlertBuilder(context);
            b.setView(R.layout.dialog_task_limit);
            AlertDialog d=b.create();
            d.setOnDismissListener(dialogInterface -> {
            });
            d.show();
            TextView tv = (TextView) d.findViewById(R.id.dialog_content_tv);
            // maximumLimit is turned into text before formatting. For example, 10 fills the
            // set_up_to_do placeholder with "10".
            tv.setText(ctx.getString(R.string.set_up_to_do, String.valueOf(maximumLimit)));
            d.findViewById(R.id.closeDialog).setOnClickListener(v -> {
                d.dismiss();
            });
            d.findViewById(R.id.YesButton).setOnClickListener(v -> {
                d.dismiss();
            });
        });

    }

    /**
     * Not cancelable, and both buttons report OnFinish, so the caller cannot tell Yes from close.
     * When ctx is null nothing is shown and the listener is never called.
     */
    public static void showSendMessageFailed(Context ctx, @Nullable DefaultStatus listener) {
        if (ctx != null) {
            CustomAlertBuilder b = new CustomAlertBuilder(ctx);
            b.setView(R.layout.dialog_send_message_fail);
            b.setCancelable(false);
            AlertDialog d=b.create();
            d.show();
            d.findViewById(R.id.YesButton).setOnClickListener(view -> {
                d.dismiss();
                if (listener != null) {
                    listener.OnFinish();
                }
            });
            d.findViewById(R.id.closeDialog).setOnClickListener(view -> {
                d.dismiss();
                if (listener != null) {
                    listener.OnFinish();
                }
            });
        }

    }


    /**
     * titleRid 0 means no title: the view is passed to AppFlags.adjustView with 0 instead of
     * getting text. description must name a real string, because setText with an unknown id throws
     * Resources.NotFoundException.
     */
    public static void showCommonError(@NonNull Context context,final @StringRes int titleRid,final @StringRes int description,final @Nullable Status listener){
        CustomAlertBuilder b =new CustomAlertBuilder(context);
        b.setView(R.layout.dialog_common_error);
        AlertDialog d=b.create();
        // Only outside touches are blocked here, and only the close icon calls the listener.
        d.setCanceledOnTouchOutside(false);
        d.show();

        TextView title=(TextView) d.findViewById(R.id.txtErrorTitle);
        // The null checks let layouts that lack one of these views still show.
        if(title!=null){
            if(titleRid!=0){
                title.setText(titleRid);
            }else{
                AppFlags.adjustView(title,0);
            }
        }
        TextView msg=(TextView) d.findViewById(R.id.txtErrorMessage);
        if(msg!=null){
            msg.setText(description);
        }

        ImageView iv=(ImageView) d.findViewById(R.id.closeDialog);
        if(iv!=null){
            iv.setOnClickListener(view -> {
                d.dismiss();
                if(listener!=null){
                    listener.OnCancel();
                }
            });
        }
    }

    /**
     * Not cancelable. Yes reports OnFinish, while both close and cancel report OnCancel.
     */
    public static void showRequestPermissionVideo(Context context, @Nullable DefaultStatus listener) {
        if (context != null) {
            CustomAlertBuilder b = new CustomAlertBuilder(context);
            b.setView(R.layout.dialog_request_permission_video);
            b.setCancelable(false);
            AlertDialog d = b.create();

            d.show();
            d.findViewById(R.id.YesButton).setOnClickListener(view -> {
                d.dismiss();
                if(listener!=null){
                    listener.OnFinish();
                }
            });
            d.findViewById(R.id.closeDialog).setOnClickListener(view -> {
                d.dismiss();
                if (listener != null) {
                    listener.OnCancel();
                }
            });
            d.findViewById(R.id.cancelButton).setOnClickListener(view -> {
                d.dismiss();
                if (listener != null) {
                    listener.OnCancel();
                }
            });

        }
    }

    public static void showWarning(
            @Nullable Context context,
            @Nullable SpannableString ss,
            @Nullable final Status listener
    ) {

        // Shows nothing and calls nothing unless both context and ss are non-null. The title text
        // is fixed in the code, not taken from resources.
        if (context != null && ss != null) {
            CustomAlertBuilder b = new CustomAlertBuilder(context);
            b.setTitle("Warning")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setMessage(ss)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    });

            AlertDialog d = b.create();
            d.show();

            // getButton returns a button only after show(). Replacing its click listener bypasses
            // AlertDialog's own handler and its automatic dismiss. That is why cancel() is called
            // by hand, and it also fires any cancel listener before OnFinish.
            Button ok = d.getButton(AlertDialog.BUTTON_POSITIVE);
            ok.setOnClickListener((view) -> {
                d.cancel();
                if (listener != null) {
                    listener.OnFinish();
                }
            });
        }
    }

    /**
     * Every text and the cancel button come from the caller, and the dialog cannot be cancelled,
     * so only its buttons close it. OK and close report OnFinish, and cancel reports OnCancel.
     */
    public static void showPairingError
            (Activity ctx,
             String title,
             String msg,
             String smallText,
             boolean isSmallTextVisibile,
             String btnOkText,
             boolean isCancelVisibile,
             String cancelText,
             Status callback) {

        if (ctx == null) {
            return;
        }

        CustomAlertBuilder b = new CustomAlertBuilder(ctx);
        b.setView(R.layout.flow_pairing_error);

        b.setCancelable(false);
        AlertDialog d = b.create();
        d.setOnDismissListener(dialogInterface -> {
        });
        d.show();

        // Show the title 
        TextView tvTitle = (TextView) d.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        // Show the message 
        TextView tvMessage = (TextView) d.findViewById(R.id.tvMessage);
        tvMessage.setText(msg);

        // Show small txt as needed
        TextView tvSmallMsg = (TextView) d.findViewById(R.id.tvMessageSmall);
        // smallText is applied only when it is visible, and a hidden view takes no space, which is
        // why GONE is used rather than INVISIBLE.
        if (isSmallTextVisibile) {
            tvSmallMsg.setVisibility(View.VISIBLE);
            tvSmallMsg.setText(smallText);
        } else {
            tvSmallMsg.setVisibility(View.GONE);
        }

        // Show cancel as needed
        Button btCancel = (Button) d.findViewById(R.id.btDlgGenrericMsgCancel);
        if (isCancelVisibile) {
            btCancel.setVisibility(View.VISIBLE);
            btCancel.setText(cancelText);
        } else {
            btCancel.setVisibility(View.GONE);
        }
        
		// Show ok
        Button btOk = (Button) d.findViewById(R.id.btDlgGenrericMsgOk);
        btOk.setText(btnOkText);

        // Set other button listener callback
        btOk.setOnClickListener(view -> {
            d.dismiss();
            if (callback != null) {
                callback.OnFinish();
            }
        });

        d.findViewById(R.id.closeDialog).setOnClickListener(view -> {
            d.dismiss();
            if (callback != null) {
                callback.OnFinish();
            }
        });

        // Set other button listener callback
        btCancel.setOnClickListener(view -> {
            d.dismiss();
            if (callback != null) {
                callback.OnCancel();
            }
        });
    }

    /**
     * Does nothing when ctx or resp is null. With no error message, ErrorDialogFactory builds the
     * dialog from resp. Otherwise the message is shown in bold through showWarning. Either path
     * reports to callback.
     */
    public static void showRequestError(Context ctx, ApiResult2<?> resp, Status callback) {
        if (ctx != null && resp != null) {
            String message = resp.getErrorMessage();
            if (TextUtils.isEmpty(message)) {
                AlertDialogBuilder b = ErrorDialogFactory.create(ctx, resp);
                b.setStatusListener(callback);
                b.showDialog();
            } else {

                // A newline is appended, and the bold span covers the whole string. For example,
                // "Timeout" becomes "Timeout\n", and the span runs from 0 to 8.
                message = String.format("%s\n", message);
                SpannableString ss = new SpannableString(message);
                ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, message.length(), 0);

                showWarning(ctx, ss, callback);
            }
        }
    }

    /**
     * Not cancelable, and every control (close, OK, or a tap on the text) dismisses the dialog and
     * then kills the process. Showing it therefore ends the session.
     */
    public static void showServerMaintenance(Activity ctx, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setCancelable(false);
        LayoutInflater inflater = ctx.getLayoutInflater();
        View add_menu_layout = inflater.inflate(R.layout.dialog_server_maintenance, null);

        // Add action button
        builder.setView(add_menu_layout);

        final ImageView closeDialog = (ImageView) add_menu_layout.findViewById(R.id.closeDialog);
        final Button ok = (Button) add_menu_layout.findViewById(R.id.OkButton);
        TextView tv = (TextView) add_menu_layout.findViewById(R.id.tvDlgServermaintenanceText);
        tv.setText(msg);
        Linkify.addLinks(tv, Linkify.WEB_URLS);

        final AlertDialog AD = builder.create();

        closeDialog.setOnClickListener(v -> {
            AD.dismiss();
            // dismiss() first removes the window. killProcess on the process's own pid then ends
            // the app at once, without returning to any caller.
            android.os.Process.killProcess(android.os.Process.myPid());
        });

        ok.setOnClickListener(v -> {
            AD.dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
        });

        tv.setOnClickListener(v -> {
            AD.dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
        });

        AD.show();
    }

    /**
     * Dialog which show photo options
     *
     * @param ctx                 The activity invoking the dialog
     * @param title               The dialog titile
     * @param photoChoiceList     The choices to display
     * @param itemSelectCallback The callback that will be invoked on selection
     */
    public static void showPhotoChoice
    (Activity ctx,
     String title,
     ArrayList<String> photoChoiceList,
     final ItemSelectListener itemSelectCallback) {
        //Convert array list to array for dialog control
        final CharSequence[] items = photoChoiceList.toArray(new CharSequence[0]);

        // The dialog stays cancelable, so back press or an outside touch closes it without calling
        // itemSelectCallback.
        CustomAlertBuilder b = new CustomAlertBuilder(ctx);
        b.setView(R.layout.dialog_select_photo);
        AlertDialog d = b.create();
        d.setCancelable(true);
        d.show();

        // Close button dismisses the dialog
        ImageView btnCancel = (ImageView) d.findViewById(R.id.dlgClose);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(v -> d.dismiss());
        }

        TextView tvTitle = (TextView) d.findViewById(R.id.dlgTitle);
        if (tvTitle != null) {
            if (TextUtils.isEmpty(title)) {
                AppFlags.adjustView(tvTitle, 0);
            } else {
                tvTitle.setText(title);
            }
        }


        // Make the buttons visible for the values
        for (int x = 0; x < photoChoiceList.size(); x++) {
            // There are three buttons: index 0 maps to dlgChoice1, 1 to dlgChoice2, and 2 or
            // higher to dlgChoice3. With four entries, dlgChoice3 ends up with the fourth label
            // and tag 3, because later passes overwrite it.
            int vid;
            if (x == 0) {
                vid = R.id.dlgChoice1;
            } else if (x == 1) {
                vid = R.id.dlgChoice2;
            } else  {
                vid = R.id.dlgChoice3;
            }
            Button choiceButton = (Button) d.findViewById(vid);
            if (choiceButton != null) {
                choiceButton.setVisibility(View.VISIBLE);
                choiceButton.setText((String) items[x]);
                // The tag holds the list index, so the click handler reads it back from the view
                // instead of capturing the loop variable.
                choiceButton.setTag(x);     // Use the tag to retrive the index
                choiceButton.setOnClickListener(view -> {
                    // The callback runs before dismiss, so it sees the dialog still open.
                    int index = (Integer) view.getTag();

                    // Make the callback
                    if(itemSelectCallback!=null)
                        itemSelectCallback.onItemSelected(index);

                    d.dismiss();
                });
            }
        }
    }

    /**
     * Turns the lock time into whole minutes for a plural message. Close and cancel report
     * OnCancel, and forgot-password reports OnButtonPositive(null). For a DefaultStatus, that
     * becomes OnFinish(null) and then OnFinish().
     */
    public static void showPasswordLocked(Activity ctx, int timeMillis, @Nullable DefaultStatus listener) {
        if (ctx == null) {
            return;
        }

        int timeMinutes = 1;
        // At or below 1.5 minutes the value stays at 1. Above that it is rounded up. For example,
        // 90000 ms gives 1, 90001 gives ceil(1.50002) = 2, and 150000 gives 3. Zero or negative
        // input also gives 1.
        if (timeMillis > DateUtils.MINUTE_IN_MILLIS + DateUtils.MINUTE_IN_MILLIS / 2) {
            timeMinutes = (int) Math.ceil((double) timeMillis / (double) DateUtils.MINUTE_IN_MILLIS);
        }

        // timeMinutes is passed twice: once to choose the plural form and once as the format
        // argument.
        String message = ctx.getResources().getQuantityString(R.plurals.error_invalid_password_locked_message, timeMinutes, timeMinutes);

        CustomAlertBuilder b = new CustomAlertBuilder(ctx);
        b.setView(R.layout.dialog_invalid_password_locked);
        AlertDialog d = b.create();

        d.setOnDismissListener(dialogInterface -> {
        });

        d.show();

        TextView messageView = (TextView) d.findViewById(R.id.message);
        messageView.setText(message);

        d.findViewById(R.id.closeDialog).setOnClickListener(view -> {
            d.dismiss();
            if (listener != null) {
                listener.OnCancel();
            }
        });

        d.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            d.dismiss();
            if (listener != null) {
                listener.OnCancel();
            }
        });

        d.findViewById(R.id.btnForgotPassword).setOnClickListener(view -> {
            d.dismiss();
            if (listener != null) {
                listener.OnButtonPositive(null);
            }
        });
    }

    public static void showTooYoungDialog(Activity ctx) {
        if (ctx == null) {
            return;
        }
        
        AlertDialogBuilder b = AlertDialogBuilder.createAlternate(ctx);
        b.setDismissible(false);
        b.setTitleRes(R.string.action_create_too_young_title);
        b.setMessageRes(R.string.action_create_too_young);
        b.setPositiveRes(0);
        // OnCancel forwards to OnFinish, so both cancel and finish from this dialog end in
        // GizmoApp.handleTooYoung.
        b.setCallback(new AlertDialogBuilder.Callback() {
            @Override
            public void OnCancel() {
                OnFinish();
            }

            @Override
            public void OnFinish() {
                GizmoApp.handleTooYoung(ctx);
            }
        });
        b.showDialog();
    }
    /**
     * Adapter for Status. Every tagged or per-button event funnels into OnFinish(tag) and then
     * OnFinish(), while OnCancel and OnFinish() do nothing. Subclasses override OnFinish() to
     * catch any confirm, and OnCancel to catch closes. The negative button also counts as finish
     * unless overridden.
     */
    public static abstract class DefaultStatus implements Status {

        @Override
        public void OnFinish(Object tag) {
            OnFinish();
        }

        @Override
        public void OnCancel() {
        }

        @Override
        public void OnButtonPositive(Object tag) {
            OnFinish(tag);
        }

        @Override
        public void OnButtonNeutral(Object tag) {
            OnFinish(tag);
        }

        @Override
        public void OnButtonNegative(Object tag) {
            OnFinish(tag);
        }

        @Override
        public void OnFinish() {
        }

        @Override
        public void OnButtonPositive(AlertDialog dialog, Object tag) {
            OnFinish(tag);
        }

        @Override
        public void OnButtonNeutral(AlertDialog dialog, Object tag) {
            OnFinish(tag);
        }
    }


    /**
     * Callback for the user selecting one of the item choices from the dialog list
     */
    public interface ItemSelectListener {
        /**
         * Selected item
         *
         * @param which 0 based index of the value selected
         */
        public void onItemSelected(int which);
    }

    /**
     * Implementers must supply every method listed here. Extending DefaultStatus is the short way
     * to do that.
     */
    public interface Status extends AlertDialogBuilder.StatusListener {
        @Optional
        public void OnFinish();

        @Optional
        public void OnFinish(Object tag);

        @Optional
        public void OnCancel();

        @Optional
        public void OnButtonPositive(Object tag);

        @Optional
        public void OnButtonPositive(AlertDialog dialog, Object tag);

        @Optional
        public void OnButtonNeutral(Object tag);

        @Optional
        public void OnButtonNeutral(AlertDialog dialog, Object tag);

        @Optional
        public void OnButtonNegative(Object tag);
    }

}

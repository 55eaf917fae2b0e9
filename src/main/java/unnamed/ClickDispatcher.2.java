package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.instabug.library.screenshot.ExtraScreenshotHelper;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogCreateCodePin;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

/**
 * Click handler whose kind decides how first and second are cast. A mismatched pair throws
 * ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object second;
    public final Object first;

    public ClickDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // The dialog is dismissed and the activity finished first. dismissCallback gets
            // onResult(true) and then onDismiss only if handled is still false.
            case 0:
                DialogCreateCodePin dialogCreateCodePin = (DialogCreateCodePin) first;
                AppCompatDialog appCompatDialog = (AlertDialog) second;
                DismissCallback dismissCallback = DialogCreateCodePin.dismissCallback;
                appCompatDialog.dismiss();
                dialogCreateCodePin.finish();
                if (!dialogCreateCodePin.handled) {
                    DialogCreateCodePin.dismissCallback.onResult(true);
                    DialogCreateCodePin.dismissCallback.onDismiss();
                    return;
                }
                return;
            // The confirm action runs before the dialog is dismissed.
            case 1:
                BackupListener backupListener = (BackupListener) first;
                Dialog dialog = (InteractBoxDialog) second;
                backupListener.onConfirm();
                dialog.dismiss();
                return;
            case 2:
                ExtraScreenshotHelper.b((ExtraScreenshotHelper) first, (Activity) second, view);
                return;
            case 3:
                TabsActivity tabsActivity = (TabsActivity) first;
                BuddyRequest buddyRequest = (BuddyRequest) second;
                // Acts only when the pager's current page is a NavigationFragment. On any other
                // page the click is ignored.
                Fragment fragment = tabsActivity.pagerAdapter.getFragment(tabsActivity.binding.viewPager.getCurrentItem());
                if (fragment instanceof NavigationFragment) {
                    // Any open dialog is dismissed before notifications for the request's device
                    // id are pushed. NotificationsFragment is then saved as the last screen.
                    AppCompatDialog openDialog = tabsActivity.dialogHelper.dialog;
                    if (openDialog != null) {
                        openDialog.dismiss();
                    }
                    tabsActivity.openedNotifications = true;
                    NavigationFragment navigationFragment = (NavigationFragment) fragment;
                    String deviceId = buddyRequest.deviceId;
                    Fragment notificationsFragment = new NotificationsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", deviceId);
                    notificationsFragment.setArguments(bundle);
                    navigationFragment.pushFragment(notificationsFragment);
                    AppPrefs.saveLastScreen(NotificationsFragment.class);
                    return;
                }
                return;
            // Every kind not listed above is treated as a message row and toggles its playback.
            default:
                ((MessageAdapter.MessageViewHolder) first).togglePlayback(view, (Context) second);
                return;
        }
    }
}

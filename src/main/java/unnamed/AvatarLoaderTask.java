/*
 * Wraps one of two static calls on the chat notification class a, either a.a or a.k, in a Runnable
 * so that a notifier, a View, a CircularImageView and a message can be posted and handled later.
 * The constructor used fixes which call runs.
 */
package unnamed;

import android.view.View;

import com.instabug.library.ui.custom.CircularImageView;

public final class AvatarLoaderTask implements Runnable {
    /**
     * Set only by the constructor chosen: 0 for the view-first one and 1 for the message-first
     * one. run treats any value other than 0 like 1.
     */
    public final int mode;
    public final com.instabug.chat.notification.a notifier;
    public final View view;
    public final CircularImageView avatar;
    public final com.instabug.chat.model.f message;

    public AvatarLoaderTask(com.instabug.chat.notification.a notifier, View view, CircularImageView avatar, com.instabug.chat.model.f message) {
        mode = 0;
        this.notifier = notifier;
        this.view = view;
        this.avatar = avatar;
        this.message = message;
    }

    public AvatarLoaderTask(com.instabug.chat.notification.a notifier, com.instabug.chat.model.f message, CircularImageView avatar, View view) {
        mode = 1;
        this.notifier = notifier;
        this.message = message;
        this.avatar = avatar;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.instabug.chat.notification.a.a(notifier, view, avatar, message);
                break;
            default:
                com.instabug.chat.notification.a.k(notifier, view, avatar, message);
        }
    }
}

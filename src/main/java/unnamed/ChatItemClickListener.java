/*
 * Click listener that captures a chat presenter, a message, its text and an action when built. On
 * each click it passes them, with the clicked view, to a static handler on the presenter class.
 */
package unnamed;

import android.view.View;

public final class ChatItemClickListener implements View.OnClickListener {
    public final com.instabug.chat.ui.chat.g chatPresenter;
    public final com.instabug.chat.model.c chatMessage;
    public final String text;
    public final com.instabug.chat.ui.chat.g.i action;

    public ChatItemClickListener(com.instabug.chat.ui.chat.g chatPresenter, String text, com.instabug.chat.model.c chatMessage, com.instabug.chat.ui.chat.g.i action) {
        this.chatPresenter = chatPresenter;
        this.chatMessage = chatMessage;
        this.text = text;
        this.action = action;
    }

    @Override
    public final void onClick (View v) {
        com.instabug.chat.ui.chat.g.a(chatPresenter, chatMessage, text, action, v);
    }
}

/*
 * Looks up each view that the message tab fragment uses by resource id in the given source view.
 * It stores each one, cast to its widget type, in the fragment's fields, and unbind later sets
 * every one of those fields back to null. The constructor fills all twenty-two fields in one pass
 * on the UI thread, so the source must already hold every id. Unbind may run only once, and after
 * it the fragment must not read these fields.
 */
package com.cybemex.gizmoguard.flow.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class MessageTabFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment. It becomes null once the bindings are cleared,
   * which is how a repeated unbind is detected.
   */
  public MessageTabFragment target;

  @UiThread
  public MessageTabFragment_ViewBinding(MessageTabFragment target, View source) {
    this.target = target;

    // Every lookup is required and names the field it fills in its quoted text, so a renamed
    // field, id or widget type has to be changed in that lookup too.
    target.rvMessage = ViewFinder.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
    target.mSwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.swipeMessageRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etToSend = ViewFinder.findRequiredViewAsType(source, R.id.etMessageToSend, "field 'etToSend'", EditText.class);
    target.ivRecord = ViewFinder.findRequiredViewAsType(source, R.id.ivMessageLineSound, "field 'ivRecord'", ImageView.class);
    target.ivDots = ViewFinder.findRequiredViewAsType(source, R.id.ivMessageDots, "field 'ivDots'", ImageView.class);
    // Emoji sheet views: the container, its list and the done icon. tvEmojiDone is bound as an
    // ImageView, so the view under that id must be one.
    target.rlEmoji = ViewFinder.findRequiredViewAsType(source, R.id.bottom_sheet_emoji, "field 'rlEmoji'", RelativeLayout.class);
    target.rvEmoji = ViewFinder.findRequiredViewAsType(source, R.id.rvEmoji, "field 'rvEmoji'", RecyclerView.class);
    target.tvEmojiDone = ViewFinder.findRequiredViewAsType(source, R.id.tvEmojiDone, "field 'tvEmojiDone'", ImageView.class);
    target.ivMessageDisplayEmoji = ViewFinder.findRequiredViewAsType(source, R.id.ivMessageDisplayEmoji, "field 'ivMessageDisplayEmoji'", ImageView.class);
    // Recording sheet views: the container, the back, cancel and play icons, the start and end
    // labels, the progress bar and the process icon.
    target.rlMessageRecord = ViewFinder.findRequiredViewAsType(source, R.id.bottom_sheet_message_record, "field 'rlMessageRecord'", RelativeLayout.class);
    target.ivMessageRecordBack = ViewFinder.findRequiredViewAsType(source, R.id.ivMessageRecordBack, "field 'ivMessageRecordBack'", ImageView.class);
    target.ivMessageRecordCancel = ViewFinder.findRequiredViewAsType(source, R.id.ivMessageRecordCancel, "field 'ivMessageRecordCancel'", ImageView.class);
    target.ivMessageRecordPlay = ViewFinder.findRequiredViewAsType(source, R.id.ivMessageRecordPlay, "field 'ivMessageRecordPlay'", ImageView.class);
    target.tvMessageRecordStart = ViewFinder.findRequiredViewAsType(source, R.id.tvMessageRecordStart, "field 'tvMessageRecordStart'", TextView.class);
    target.tvMessageRecordEnd = ViewFinder.findRequiredViewAsType(source, R.id.tvMessageRecordEnd, "field 'tvMessageRecordEnd'", TextView.class);
    target.pbMessageRecord = ViewFinder.findRequiredViewAsType(source, R.id.pbMessageRecord, "field 'pbMessageRecord'", ProgressBar.class);
    target.ivMessageRecordProcess = ViewFinder.findRequiredViewAsType(source, R.id.ivMessageRecordProcess, "field 'ivMessageRecordProcess'", ImageView.class);
    // The remaining lookups cover the character count label, the text area, the picture and video
    // icon, the message-loading progress bar and the root layout.
    target.tvSendNbrChar = ViewFinder.findRequiredViewAsType(source, R.id.tvMessageBarEditNbrChar, "field 'tvSendNbrChar'", TextView.class);
    target.messageTextAreaRl = ViewFinder.findRequiredViewAsType(source, R.id.rlMessageEditTextArea, "field 'messageTextAreaRl'", RelativeLayout.class);
    target.ivPictureVideo = ViewFinder.findRequiredViewAsType(source, R.id.iv_picture_video, "field 'ivPictureVideo'", ImageView.class);
    target.pbLoadMessages = ViewFinder.findRequiredViewAsType(source, R.id.pb_load_messages, "field 'pbLoadMessages'", ProgressBar.class);
    target.rlMain = ViewFinder.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTabFragment target = this.target;
    // Reading target and then nulling it before anything else makes a repeated call throw instead
    // of running the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment drops its view references. A field
    // added above needs a matching line here.
    target.rvMessage = null;
    target.mSwipeRefreshLayout = null;
    target.etToSend = null;
    target.ivRecord = null;
    target.ivDots = null;
    target.rlEmoji = null;
    target.rvEmoji = null;
    target.tvEmojiDone = null;
    target.ivMessageDisplayEmoji = null;
    target.rlMessageRecord = null;
    target.ivMessageRecordBack = null;
    target.ivMessageRecordCancel = null;
    target.ivMessageRecordPlay = null;
    target.tvMessageRecordStart = null;
    target.tvMessageRecordEnd = null;
    target.pbMessageRecord = null;
    target.ivMessageRecordProcess = null;
    target.tvSendNbrChar = null;
    target.messageTextAreaRl = null;
    target.ivPictureVideo = null;
    target.pbLoadMessages = null;
    target.rlMain = null;
  }
}

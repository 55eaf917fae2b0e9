/*
 * Turns a list of message entities into a RecyclerView of rows, where each row is either a day
 * header or one message. buildItems groups the messages by calendar day and inserts the header
 * rows. onBindViewHolder then shows one row for a header, or for a message either the sender line
 * (sender "1") or the kid line, chosen again by attachment type: text and emoji, picture, video or
 * audio. The view holder's click handlers open a preview screen, start an audio download task, or
 * toggle the row's date label. Playback state lives in public adapter fields: the player, the
 * selected message, the last clicked row's progress bars and labels, and two timers. Those fields
 * are shared with the download tasks, and resetPlayback puts them back to idle.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norveno.shared.helpers.gif_animated.AnimatedTextView;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.message.ModelComponentItem;
import com.cybemex.gizmoguard.flow.message.PreviewActivity;
import com.cybemex.gizmopal.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The fields are public and the audio tasks receive this adapter, so they are read and written
 * from outside this class as well as by the holder and resetPlayback.
 */
public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the same list object last passed to buildItems, which reverses it in place, so the
     * caller's list changes order too.
     */
    public List<MessageEntity> messages;
    /**
     * Created in the constructor so the first isPlaying check has a player to ask. resetPlayback
     * releases it and sets it to null. A non-null player that is playing is what playSound and
     * onBindViewHolder treat as playback in progress.
     */
    public MediaPlayer mediaPlayer;
	/**
	 * Set from the clicked position by openPreview and playSound. resetPlayback reads its sender
	 * and duration to decide which side's views to restore.
	 */
	public MessageEntity selectedMessage;
    /**
     * Checked before useEmojiSet in onBindViewHolder, so when both are true the alternate list is
     * the one searched.
     */
    public boolean useAltEmojiSet = false;
    public boolean useEmojiSet = false;
    /**
     * The rows actually shown, headers and messages mixed. Positions from the RecyclerView index
     * into this list, not into messages.
     */
    public ArrayList<ListItem> items;
	/**
	 * When either bitmap is null, the matching avatar is hidden at the end of every bind.
	 */
	public Bitmap senderBitmap;
	public Bitmap kidBitmap;
	public String senderName;

    /**
     * Filled from the clicked view each time playSound runs, so resetPlayback acts on the most
     * recently played row. Despite the names, senderDateText and senderNameText receive the sender
     * row's sound start and end labels, and senderStartTime and senderEndTime receive the kid
     * row's labels.
     */
    public ProgressBar kidProgressBar;
    public ImageView kidPlayIcon;
    public TextView senderDateText;
    public TextView senderStartTime;
    public TextView senderEndTime;
    public TextView senderNameText;
    public ProgressBar senderProgressBar;
    public ImageView senderPlayIcon;
    /**
     * resetPlayback cancels whichever timer is non-null and zeroes that side's progress counter.
     */
    public CountDownTimer senderTimer;
    public CountDownTimer kidTimer;
    public int senderProgress = 0;
    public int kidProgress = 0;

	/**
	 * Stops playback and restores the idle look of the last played row. The player is released
	 * first and the field set to null, so later isPlaying checks see no playback. The views are
	 * then reset for the side given by selectedMessage, and any running timers are cancelled.
	 */
	public final void resetPlayback() {
		MediaPlayer mediaPlayer2 = this.mediaPlayer;
		if (mediaPlayer2 != null) {
			mediaPlayer2.release();
		}
        this.mediaPlayer = null;

		// Both sides get this same play icon back, on the sender branch as well as the kid branch.
		Drawable playDrawableForKid = ContextCompat.getDrawable(GizmoApp.instance.appContext, R.drawable.ic_play_message_kid);

		// A known duration is needed here because it is written back into the end label. Without
		// one, only the fallback reset below runs.
		if (this.selectedMessage != null && this.selectedMessage.getMessageDuration() != null && !this.selectedMessage.getMessageDuration().isEmpty()) {
			// It's a SENDER message, reset sender UI and set duration.
			if (this.selectedMessage.getSender() != null && this.selectedMessage.getSender().equalsIgnoreCase("1")) {
				this.senderPlayIcon.setImageDrawable(playDrawableForKid);
				this.senderProgressBar.setProgress(0);
				this.senderDateText.setVisibility(TextView.INVISIBLE);
				this.senderNameText.setVisibility(TextView.VISIBLE);
				// senderNameText holds the sender sound end label, as bound in playSound, so the
				// stored duration text reappears where playback progress was shown.
				this.senderNameText.setText(this.selectedMessage.getMessageDuration());
				Drawable drawableProgressbarBackgroundSender = ContextCompat.getDrawable(GizmoApp.instance.appContext, R.drawable.progressbar_play_message_sender);
				// Swaps the bar back to the idle sender progress drawable and clears the progress
				// to 0.
				this.senderProgressBar.setProgressDrawable(drawableProgressbarBackgroundSender);
			} else {
				// It's a KID message, reset KID UI and set duration.
				this.kidPlayIcon.setImageDrawable(playDrawableForKid);
				this.kidProgressBar.setProgress(0);
				this.senderStartTime.setVisibility(TextView.INVISIBLE);
				this.senderEndTime.setVisibility(TextView.VISIBLE);
				// The kid row follows the same pattern as the sender row: start label hidden, end
				// label showing the stored duration.
				this.senderEndTime.setText(this.selectedMessage.getMessageDuration());
				Drawable drawableProgressbarBackgroundKid = ContextCompat.getDrawable(GizmoApp.instance.appContext, R.drawable.progressbar_play_message);
				this.kidProgressBar.setProgressDrawable(drawableProgressbarBackgroundKid);
			}
		} else {
			// No duration known; just reset visibility and icons.
			View view2 = this.senderStartTime;
			if (view2 != null) {
				view2.setVisibility(View.INVISIBLE);
			}
			View view3 = this.senderDateText;
			if (view3 != null) {
				view3.setVisibility(View.INVISIBLE);
			}
			ImageView imageView2 = this.senderPlayIcon;
			if (imageView2 != null) {
                imageView2.setImageDrawable(playDrawableForKid);
            }
			ImageView imageView3 = this.kidPlayIcon;
			if (imageView3 != null) {
                imageView3.setImageDrawable(playDrawableForKid);
            }
		}

		// Cancelling the timers after the views are reset means no further ticks update the bars.
		// The counters go back to 0 so the next playback starts from the beginning.
		if (this.senderTimer != null) {
			this.senderTimer.cancel();
			this.senderProgress = 0;
		}
		if (this.kidTimer != null) {
			this.kidTimer.cancel();
			this.kidProgress = 0;
		}
	}

	/**
	 * Each inflated row holds a day header, a kid line and a sender line, and onBindViewHolder
	 * shows only the one it needs. Listeners are attached once per holder in the constructor, so
	 * the click helpers must read the current position at click time.
	 */
	public final class MessageViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Gives listener objects that only receive the holder a way back to the enclosing adapter.
		 */
		public final MessageAdapter adapter = MessageAdapter.this;
		public final TextView dayHeaderText;
		public final LinearLayout dayHeaderLayout;

		public final RelativeLayout kidLineLayout;
		public final TextView kidMessageText;
		public final TextView senderNameText;
		public final TextView kidDateText;
		public final TextView kidNameText;

		public final RelativeLayout kidDataLayout;
		public final RelativeLayout kidSoundLayout;
		public final TextView kidSoundStart;
		public final TextView kidSoundEnd;
		public final ImageView kidAvatar;

		public final RelativeLayout senderLayout;
		public final TextView senderMessageText;
		public final TextView senderDateText;

		public final RelativeLayout senderSoundLayout;
		public final TextView senderSoundStart;
		public final TextView senderSoundEnd;
		public final ImageView senderAvatar;
		public final RelativeLayout senderDataLayout;

		public final RelativeLayout kidVideoLayout;
		public final ImageView kidPicture;
		public final ImageView kidVideoIcon;
		public final RelativeLayout senderVideoLayout;
		public final ImageView senderPicture;
		public final ImageView senderVideoIcon;

		public final AnimatedTextView kidGifText;
		public final AnimatedTextView senderGifText;

		public MessageViewHolder(View view, final Context context) {
			super(view);
			
			// Initialize Day Headers
			this.dayHeaderLayout = view.findViewById(R.id.llMessageDay);
			this.dayHeaderText = view.findViewById(R.id.tvmessageDay);
			
			// Initialize KID-side views
			this.kidLineLayout = view.findViewById(R.id.rlMessageLineKid);
			this.kidMessageText = view.findViewById(R.id.tvMessageLineKidMessage);
			// Receives senderName on every bind of a message row.
			this.senderNameText = view.findViewById(R.id.tvMessageNameSender);
			this.kidDateText = view.findViewById(R.id.tvMessageLineKidDate);
			this.kidAvatar = view.findViewById(R.id.ivMessageLinKid);
			
			this.kidDataLayout = view.findViewById(R.id.rlMessageLineData);
			this.kidSoundLayout = view.findViewById(R.id.rlMessageLineSound);
			this.kidSoundStart = view.findViewById(R.id.tvMessageProgressbarSoundDeb);
			this.kidSoundEnd = view.findViewById(R.id.tvMessageProgressbarSoundEnd);
			this.kidGifText = view.findViewById(R.id.tvMessageLineKidMessageGif);

			this.kidVideoLayout = view.findViewById(R.id.rlPlayVideoKid);
			this.kidPicture = view.findViewById(R.id.ivPictureKid);
			this.kidVideoIcon = view.findViewById(R.id.ivPlayVideoKid);
			this.kidNameText = view.findViewById(R.id.tvMessageNameKid);
			
			// Initialize SENDER-side views
			this.senderLayout = view.findViewById(R.id.rlMessageLineSenderPart);
			this.senderMessageText = view.findViewById(R.id.tvMessageLineSenderMessage);
			this.senderDateText = view.findViewById(R.id.tvMessageLineSenderDate);
			this.senderAvatar = view.findViewById(R.id.ivMessageLinSender);

			this.senderSoundLayout = view.findViewById(R.id.rlMessageLineSoundSender);
			this.senderSoundStart = view.findViewById(R.id.tvMessageProgressbarSoundDebSender);
			this.senderSoundEnd = view.findViewById(R.id.tvMessageProgressbarSoundEndSender);
			this.senderDataLayout = view.findViewById(R.id.rlMessageLineDataSender);
			this.senderGifText = view.findViewById(R.id.tvMessageLineSenderMessageGif);

			this.senderVideoLayout = view.findViewById(R.id.rlPlayVideoSender);
			this.senderPicture = view.findViewById(R.id.ivPictureSender);
			this.senderVideoIcon = view.findViewById(R.id.ivPlayVideoSender);
			
            // Setup Click Listeners
            this.kidSoundLayout.setOnClickListener(new ClickDispatcher(4, this, context));
            this.senderSoundLayout.setOnClickListener(new ActionClickListener7(2, this, context));
            this.kidPicture.setOnClickListener(new ActionClickListener4(5, this, context));
            this.senderPicture.setOnClickListener(new ActionClickListener4(4, this, context));
		}

        // Helper methods for OnClickListeners
        public final void openPreview(Context context, String str, String str2) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            // getBindingAdapterPosition returns -1 (NO_POSITION) for a holder that is not bound,
            // and the list may have shrunk since binding, so both ends are checked before indexing
            // items.
            if (bindingAdapterPosition < 0 || bindingAdapterPosition >= MessageAdapter.this.items.size()) {
                return;
            }
            MessageAdapter.this.selectedMessage = MessageAdapter.this.items.get(bindingAdapterPosition).message;
            Intent intent = new Intent(context, PreviewActivity.class);
            intent.putExtra("deviceId", MessageAdapter.this.selectedMessage.getDeviceId());
            intent.putExtra("messageId", MessageAdapter.this.selectedMessage.getMessageId());
            intent.putExtra("name", str);
            intent.putExtra("origin", str2);
            intent.putExtra("fromNormalMessage", true);
            intent.putExtra("isVideo", MessageAdapter.this.selectedMessage.getAttachmentType().equalsIgnoreCase("video"));
            context.startActivity(intent);
        }

        /**
         * Handles a tap on a sound layout. While audio is playing, the tap only stops it through
         * resetPlayback. It also does nothing while MessageFragment.sheetHidden is true. Otherwise
         * it records the clicked row's playback views and selected message on the adapter. An
         * audio message then starts a download task, and any other type toggles the row's date
         * label.
         */
        public final void playSound(View view, Context context) {
            if (MessageAdapter.this.mediaPlayer != null && MessageAdapter.this.mediaPlayer.isPlaying()) {
                MessageAdapter.this.resetPlayback();
                return;
            }
            if (MessageFragment.sheetHidden) {
                return;
            }
            int bindingAdapterPosition = getBindingAdapterPosition();
            if (bindingAdapterPosition < 0 || bindingAdapterPosition >= MessageAdapter.this.items.size()) {
                return;
            }

            // These adapter fields are overwritten on every play, so the adapter tracks only one
            // active row at a time. That row is the one resetPlayback later restores.
            MessageAdapter.this.senderPlayIcon = view.findViewById(R.id.ivMessageLineSoundPlaySender);
            MessageAdapter.this.kidPlayIcon = view.findViewById(R.id.ivMessageLineSoundPlay);
            MessageAdapter.this.senderStartTime = view.findViewById(R.id.tvMessageProgressbarSoundDeb);
            MessageAdapter.this.senderEndTime = view.findViewById(R.id.tvMessageProgressbarSoundEnd);
            MessageAdapter.this.senderDateText = view.findViewById(R.id.tvMessageProgressbarSoundDebSender);
            MessageAdapter.this.senderNameText = view.findViewById(R.id.tvMessageProgressbarSoundEndSender);
            
            ProgressBar progressBarKidSound = view.findViewById(R.id.pbMessageSound);
            MessageAdapter.this.kidProgressBar = progressBarKidSound;

            ProgressBar progressBarSenderSound = view.findViewById(R.id.pbMessageSoundSender);
            MessageAdapter.this.senderProgressBar = progressBarSenderSound;

            MessageEntity messageEntity = MessageAdapter.this.items.get(bindingAdapterPosition).message;
            MessageAdapter.this.selectedMessage = messageEntity;
            
            // The attachment URL carries the message id and the user token. Sender "1" messages go
            // to MediaDownloadTask and all others to AudioPlayTask, and both receive the message
            // and this adapter. When there is no token, a cannot_play_audio toast is shown and
            // nothing is started.
            if (messageEntity.getAttachmentType() != null && MessageAdapter.this.selectedMessage.getAttachmentType().contentEquals("audio")) {
                GizmoSimpleToken userToken = TokenSessionManager.getGpalsToken();
                if (userToken != null) {
                    String downloadUrl = "https://gizmo.example/device/message.getattachment?message_id=" + MessageAdapter.this.selectedMessage.getMessageId() + "&gizmopal_user_token=" + userToken.getValue();
                    String senderStatus = MessageAdapter.this.selectedMessage.getSender();
                    if (senderStatus != null && senderStatus.equalsIgnoreCase("1")) {
                        MediaDownloadTask senderAudioDownloadTask = new MediaDownloadTask(MessageAdapter.this.selectedMessage, MessageAdapter.this);
                        senderAudioDownloadTask.execute(downloadUrl);
                        return;
                    } else {
                        AudioPlayTask kidAudioDownloadTask = new AudioPlayTask(MessageAdapter.this.selectedMessage, MessageAdapter.this);
                        kidAudioDownloadTask.execute(downloadUrl);
                        return;
                    }
                }
                Toast.makeText(context, context.getString(R.string.cannot_play_audio), Toast.LENGTH_SHORT).show();
                return;
            } else if (MessageAdapter.this.selectedMessage.getSender() != null && MessageAdapter.this.selectedMessage.getSender().equalsIgnoreCase("1")) {
                View findViewById = this.senderDateText;
                if (bindingAdapterPosition == MessageAdapter.this.messages.size() - 1) {
                    findViewById.setVisibility(View.VISIBLE);
                    return;
                } else if (bindingAdapterPosition >= MessageAdapter.this.messages.size() - 1 || MessageAdapter.this.items.get(bindingAdapterPosition + 1).message.getSender() == null || !MessageAdapter.this.items.get(bindingAdapterPosition + 1).message.getSender().equalsIgnoreCase("2")) {
                    if (findViewById.getVisibility() == View.GONE) {
                        findViewById.setVisibility(View.VISIBLE);
                        return;
                    }
                    findViewById.setVisibility(View.GONE);
                    return;
                } else {
                    findViewById.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                // The kid side mirrors the sender side, except that the forcing neighbour is a
                // next row whose sender is "1".
                View findViewById2 = this.kidDateText;
                if (bindingAdapterPosition == MessageAdapter.this.messages.size() - 1) {
                    findViewById2.setVisibility(View.VISIBLE);
                    return;
                } else if (bindingAdapterPosition >= MessageAdapter.this.messages.size() - 1 || MessageAdapter.this.items.get(bindingAdapterPosition + 1).message.getSender() == null || !MessageAdapter.this.items.get(bindingAdapterPosition + 1).message.getSender().equalsIgnoreCase("1")) {
                    if (findViewById2.getVisibility() == TextView.GONE) {
                        findViewById2.setVisibility(TextView.VISIBLE);
                        return;
                    }
                    findViewById2.setVisibility(TextView.GONE);
                    return;
                } else {
                    findViewById2.setVisibility(TextView.VISIBLE);
                    return;
                }
            }
        }
	}

	/**
	 * Exactly one of message and header is non-null, as set by the two constructors, and type says
	 * which one. onBindViewHolder reads header only for HEADER rows and message only for ITEM
	 * rows.
	 */
	public static final class ListItem {
        public final ItemType type;
        public final MessageEntity message;
        public final String header;

        // Constructor for a message item
        public ListItem(MessageEntity message) {
            this.type = ItemType.ITEM;
            this.message = message;
            this.header = null;
        }

        // Constructor for a header item
        public ListItem(String header) {
            this.type = ItemType.HEADER;
            this.header = header;
            this.message = null;
        }
    }

	/**
	 * onBindViewHolder only tests for HEADER. Anything else is rendered as a message row.
	 */
	public enum ItemType {
        ITEM,
        HEADER
    }

	/**
	 * Starts with empty lists so getItemCount returns 0 before the first buildItems.
	 * selectedMessage starts null, which sends a first resetPlayback down its no-duration branch.
	 */
	public MessageAdapter() {
		this.messages = new ArrayList();
		this.selectedMessage = null;
		this.mediaPlayer = new MediaPlayer();
		this.useAltEmojiSet = false;
		this.useEmojiSet = false;
		this.senderProgress = 0;
		this.kidProgress = 0;
		this.messages = new ArrayList();
		this.items = new ArrayList();
	}

	/**
	 * Builds the relative or absolute time label shown under a message. The timestamp is in
	 * seconds and is converted to milliseconds. For today the label depends on minutes elapsed:
	 * under 3 gives "now" (a future timestamp gives a negative count, so it also shows "now"),
	 * under 60 gives for example "45 min ago", and under 120 gives " 1 hour ago" with its leading
	 * space. Later today shows only the clock time. Yesterday is detected by adding one day and
	 * asking DateUtils whether that lands today. Anything older uses the full month, day, year and
	 * time pattern.
	 */
	public static String formatMessageTime(MessageEntity messageEntity) {
		Format outputFormat = new SimpleDateFormat("M/dd/yy hh:mm a", Locale.getDefault());
		Format timeOnlyFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
		
		long timestampMillis = messageEntity.getTimestamp() * 1000L;

		if (DateUtils.isToday(timestampMillis)) {
			long diff = System.currentTimeMillis() - timestampMillis;
			long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
			if (minutes < 3) {
				return "now";
			} else if (minutes < 60) {
				return minutes + " min ago";
			} else if (minutes < 120) {
				return " 1 hour ago";
			} else {
				return timeOnlyFormat.format(Long.valueOf(messageEntity.timestamp * 1000L));
			}
		} else if (DateUtils.isToday(timestampMillis + DateUtils.DAY_IN_MILLIS)) {
			return "yesterday " + timeOnlyFormat.format(Long.valueOf(messageEntity.timestamp * 1000L));
		} else {
			return outputFormat.format(Long.valueOf(messageEntity.timestamp * 1000L));
		}
	}

	/**
	 * Rebuilds the rows only when the content appears to have changed. It always rebuilds when
	 * nothing is shown yet or when the new list is empty. Otherwise it compares the message row
	 * nearest the end of items with the element MultiHelper.getFromEnd takes from newMessages.
	 * When device id and message id both match, items and the notify call are skipped.
	 */
	public final void updateMessages(Context context, List<MessageEntity> newMessages) {
		MessageEntity msgNewest = null;
		if (this.items == null || this.items.isEmpty() || newMessages.isEmpty()) {
			buildItems(context, newMessages);
			return;
		}

		// Find the last actual message in the list (not a header)
		for (int i = this.items.size() - 1; i >= 0; i--) {
			if (this.items.get(i).type == ItemType.ITEM) {
				msgNewest = this.items.get(i).message;
				break;
			}
		}
		
		// Compare the last message to the newest message in the new list
		MessageEntity msgLast = (MessageEntity) MultiHelper.getFromEnd(1, newMessages);

        if (msgNewest != null) {
		    if (!msgNewest.getDeviceId().equals(msgLast.getDeviceId()) || msgNewest.getMessageId() != msgLast.getMessageId()) {
			    buildItems(context, newMessages);
            }
		} else {
			buildItems(context, newMessages);
		}
	}

	/**
	 * Replaces messages and items with rows grouped by day. A day cursor starts at today's
	 * midnight and is stepped back one day at a time until it is at or before the current message.
	 * A header is emitted at the first message seen for each new cursor day. Days with no messages
	 * are stepped over without a header. The header text is the today or yesterday string, or the
	 * date in "MMM dd, yyyy" form.
	 */
	public final void buildItems(Context context, List<MessageEntity> messageList) {
		this.messages = messageList;
		this.items = new ArrayList<>();
		ArrayList<ListItem> tempItems = new ArrayList<>();

		SimpleDateFormat dayFormatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
		Calendar now = Calendar.getInstance();
		// MILLISECOND is not cleared, so the cursor sits at midnight plus the current millisecond.
		// todayTimestamp and yesterdayTimestamp are derived from the same value, so the equality
		// tests below still match.
		now.set(Calendar.HOUR_OF_DAY, 0);
		now.set(Calendar.MINUTE, 0);
		now.set(Calendar.SECOND, 0);
		long todayTimestamp = now.getTimeInMillis();
		
		Calendar yesterday = Calendar.getInstance();
		yesterday.setTimeInMillis(todayTimestamp);
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		long yesterdayTimestamp = yesterday.getTimeInMillis();

		// With a null context or an empty list, items stays the fresh empty list, and only the
		// final notify runs.
		if (this.messages != null && !this.messages.isEmpty() && context != null) {
			// Reverse the list to process chronologically from oldest to newest
			Collections.reverse(this.messages);
			
			boolean headerAdded = false;
			for (MessageEntity m : this.messages) {
				// The cursor only ever moves backward, so one header per day comes out only when
				// the walked list runs from newest to oldest. For example, at 10:00 a message from
				// yesterday at 04:00 is before today's midnight, so the cursor steps once to
				// yesterdayTimestamp and that message gets the yesterday header.
				while (m.getTimestamp() * 1000L < now.getTimeInMillis()) {
					now.add(Calendar.DAY_OF_YEAR, -1);
					headerAdded = false;
				}

				if (!headerAdded) {
					if (now.getTimeInMillis() == todayTimestamp) {
						tempItems.add(new ListItem(context.getString(R.string.history_header_today)));
					} else if (now.getTimeInMillis() == yesterdayTimestamp) {
						tempItems.add(new ListItem(context.getString(R.string.history_header_yesterday)));
					} else {
						tempItems.add(new ListItem(dayFormatter.format(now.getTime())));
					}
					headerAdded = true;
				}
				tempItems.add(new ListItem(m));
			}
			this.items = tempItems;
			
			// Reverse back to newest first
			Collections.reverse(this.items);
			
			// Move each header in front of the messages of its day
			int lastHeaderPos = -1;
			// A header found at index i is removed and reinserted right after the previous moved
			// header's index (index 0 for the first), then lastHeaderPos becomes i. With walk
			// output [Ht, a, b, Hy, c] the reverse gives [c, Hy, b, a, Ht]. Moving Hy to 0 and
			// then Ht to 2 gives [Hy, c, Ht, b, a].
			for (int i = 0; i < this.items.size(); i++) {
				ListItem item = this.items.get(i);
				if (item.type == ItemType.HEADER) {
					this.items.remove(i);
					this.items.add(lastHeaderPos + 1, item);
					lastHeaderPos = i;
				}
			}
			notifyDataSetChanged();
		}
		// This outer call also refreshes the list when it was reset to empty above.
		notifyDataSetChanged();
	}


	/**
	 * items is assigned a list in the constructor and in every buildItems call, so it is never
	 * null here.
	 */
	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
		MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        ListItem item = this.items.get(i);

		// Header rows hide both message lines and return early, so none of the message binding
		// below runs for them.
		if (item.type == ItemType.HEADER) {
			messageViewHolder.kidLineLayout.setVisibility(View.GONE);
			messageViewHolder.senderLayout.setVisibility(View.GONE);
			messageViewHolder.dayHeaderLayout.setVisibility(View.VISIBLE);
			messageViewHolder.dayHeaderText.setText(item.header);
			return;
		}
		

		TextView kidDate = messageViewHolder.kidDateText;
		TextView senderDate = messageViewHolder.senderDateText;
		TextView kidMessage = messageViewHolder.kidMessageText;
		TextView senderMessage = messageViewHolder.senderMessageText;
		RelativeLayout pictureLayoutKid = messageViewHolder.kidVideoLayout;
		RelativeLayout pictureLayoutSender = messageViewHolder.senderVideoLayout;
		RelativeLayout soundLayoutKid = messageViewHolder.kidSoundLayout;
		RelativeLayout soundLayoutSender = messageViewHolder.senderSoundLayout;
		ImageView avatarKid = messageViewHolder.kidAvatar;
		ImageView avatarSender = messageViewHolder.senderAvatar;
		ImageView pictureKid = messageViewHolder.kidPicture;
		ImageView pictureSender = messageViewHolder.senderPicture;
		RelativeLayout dataKid = messageViewHolder.kidDataLayout;
		RelativeLayout dataSender = messageViewHolder.senderDataLayout;
		RelativeLayout lineKid = messageViewHolder.kidLineLayout;
		RelativeLayout lineSender = messageViewHolder.senderLayout;
		TextView soundStartKid = messageViewHolder.kidSoundStart;
		TextView soundStartSender = messageViewHolder.senderSoundStart;
		TextView soundEndKid = messageViewHolder.kidSoundEnd;
		TextView soundEndSender = messageViewHolder.senderSoundEnd;
		ImageView videoIconKid = messageViewHolder.kidVideoIcon;
		ImageView videoIconSender = messageViewHolder.senderVideoIcon;
		AnimatedTextView messageGifKid = messageViewHolder.kidGifText;
		AnimatedTextView messageGifSender = messageViewHolder.senderGifText;

		// Holders are recycled between header and message rows, so both lines are shown again and
		// the header hidden before the side is chosen.
		lineKid.setVisibility(View.VISIBLE);
		lineSender.setVisibility(View.VISIBLE);
		messageViewHolder.dayHeaderLayout.setVisibility(View.GONE);

		// Get the message to show in this item
		MessageEntity currentMessage = item.message;
		// Builds the message text from its components. Type 0 adds plain text. Type 1 is an emoji
		// token: its first and last two characters are dropped, so a 6-character token keeps its
		// middle 2. The name is then mapped to a drawable, and any token that cannot be resolved
		// adds its raw text and ends the loop, so components after it are not shown.
		List<ModelComponentItem> listComponentItem = currentMessage.getListComponentItem();
		Context context = messageViewHolder.itemView.getContext();
		boolean isUseAltEmojiSet = this.useAltEmojiSet;
		boolean isUseEmojiSet = this.useEmojiSet;
        Map<String, String> map = ModelComponentParser.emojiCodes;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (ModelComponentItem modelComponentItem : listComponentItem) {
            if (modelComponentItem.getType() == 0) {
                spannableStringBuilder.append(modelComponentItem.getText());
            }
            if (modelComponentItem.getType() != 1) continue;
            Resources resources = context.getResources();
            String string = modelComponentItem.getText();
            try {
                // Tokens shorter than 4 characters make substring throw. The catch logs the error
                // and keeps the full token text as the name.
                string = string.substring(2, string.length() - 2);
            }
            catch (Exception throwable) {
                Logger2.error("connot compose emoji - " + string);
            }
            Logger2.debug("gifName = " + string);
            // A code that matches an entry in the selected list is replaced by that entry's png
            // name. With no match, the stripped code itself is used as the drawable name.
            if (isUseAltEmojiSet) {
                Iterator<EmojiEntry> iterator = MessageUtils.getEmojiList().iterator();
                while (true) {
                    if (!iterator.hasNext()) break;
                    EmojiEntry next = iterator.next();
                    if (next.code.equalsIgnoreCase(string)) {
                        string = next.png;
                        Logger2.debug("emoji.getPng() = " + string);
                        break;
                    }
                }
            } else if (isUseEmojiSet) {
                Iterator<EmojiEntry> iterator2 = MessageUtils.getDwEmojiList().iterator();
                while (true) {
                    if (!iterator2.hasNext()) break;
                    EmojiEntry next2 = iterator2.next();
                    if (next2.code.equalsIgnoreCase(string)) {
                        string = next2.png;
                        break;
                    }
                }
            } else {
                // Names missing from the image name list end the rendering as plain text
                boolean isKnownImage = false;
                for (String imageName : context.getResources().getStringArray(R.array.message_image_name_list)) {
                    if (imageName.contentEquals(string)) {
                        isKnownImage = true;
                        break;
                    }
                }
                if (!isKnownImage) {
                    spannableStringBuilder.append(modelComponentItem.getText());
                    break;
                }
            }
            Logger2.debug("gifName = " + string);
            // getIdentifier returns 0 when no drawable has that name, which falls through to
            // appending the raw token and stopping.
            int identifier = resources.getIdentifier(string, "drawable", context.getPackageName());
            if (identifier > 0) {
                Logger2.debug("resourceId = " + identifier);
                Drawable drawable;
                try {
                    drawable = ContextCompat.getDrawable(context, identifier);
                }
                catch (Resources.NotFoundException throwable2) {
                    spannableStringBuilder.append(modelComponentItem.getText());
                    break;
                }
                int dimension = context.getResources().getDimensionPixelSize(R.dimen.message_line_size_emoji);
                // The bounds give the emoji a fixed square size from the message_line_size_emoji
                // dimension. The ImageSpan draws at these bounds.
                drawable.setBounds(0, 0, dimension, dimension);
                // The placeholder text only gives the span a non-empty range for the ImageSpan to
                // cover.
                String string2 = drawable.toString();
                spannableStringBuilder.append(string2);
                spannableStringBuilder.setSpan(new ImageSpan(drawable), spannableStringBuilder.length() - string2.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                continue;
            }
            spannableStringBuilder.append(modelComponentItem.getText());
            break;
        }

		// Avatars and the sender name are set on every bind because a recycled holder may still
		// show another row's values.
		avatarSender.setImageBitmap(this.senderBitmap);
		avatarKid.setImageBitmap(this.kidBitmap);
		messageViewHolder.senderNameText.setText(senderName);
		Context context2 = messageViewHolder.itemView.getContext();
		// Binding any message row while audio is playing stops the playback, including rows that
		// scroll into view.
		if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
			resetPlayback();
		}
		// Both lines get the same text and date, and the unused line is hidden further down.
		// Clearing first drops spans left over from the holder's earlier row.
		kidMessage.setText("");
		senderMessage.setText("");
		messageGifKid.setExtText("");
		messageGifSender.setExtText("");
		kidMessage.setText(spannableStringBuilder);
		senderMessage.setText(spannableStringBuilder);
		kidMessage.setVisibility(View.VISIBLE);
		senderMessage.setVisibility(View.VISIBLE);
		messageGifKid.setVisibility(View.GONE);
		messageGifSender.setVisibility(View.GONE);
		String formattedTime = formatMessageTime(currentMessage);
		kidDate.setText(formattedTime);
		senderDate.setText(formattedTime);
		kidMessage.setVisibility(View.VISIBLE);
		soundLayoutKid.setVisibility(View.GONE);
		soundLayoutSender.setVisibility(View.GONE);
		// Only sender "1" uses the sender line, and every other value uses the kid line. Below,
		// the date sits under the picture block for video and picture, and under the data block
		// otherwise.
		if (currentMessage.getSender() != null && currentMessage.getSender().equalsIgnoreCase("1")) {
			lineKid.setVisibility(View.GONE);
			lineSender.setVisibility(View.VISIBLE);
			avatarSender.setVisibility(View.VISIBLE);
			if (currentMessage.getAttachmentType() != null && currentMessage.getAttachmentType().contentEquals("video")) {
				senderMessage.setVisibility(View.GONE);
				soundLayoutSender.setVisibility(View.GONE);
				pictureLayoutSender.setVisibility(View.VISIBLE);
				videoIconSender.setVisibility(View.VISIBLE);
				if (currentMessage.getPreview() != null) {
					try {
						// Base64.decode throws IllegalArgumentException on malformed input. In
						// that case the default picture is shown.
						byte[] decode = Base64.decode(currentMessage.getPreview(), Base64.DEFAULT);
						pictureSender.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
					} catch (IllegalArgumentException e) {
						Logger2.error("cannot parse image = " + e.getMessage());
						pictureSender.setImageDrawable(ContextCompat.getDrawable(pictureSender.getContext(), R.drawable.default_picture));
					}
				}
				((RelativeLayout.LayoutParams) senderDate.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rlPlayVideoSender);
			} else if (currentMessage.getAttachmentType() != null && currentMessage.getAttachmentType().contentEquals("picture")) {
				senderMessage.setVisibility(View.GONE);
				soundLayoutSender.setVisibility(View.GONE);
				pictureLayoutSender.setVisibility(View.VISIBLE);
				videoIconSender.setVisibility(View.GONE);
				if (currentMessage.getPreview() != null) {
					try {
						byte[] decode2 = Base64.decode(currentMessage.getPreview(), Base64.DEFAULT);
						pictureSender.setImageBitmap(BitmapFactory.decodeByteArray(decode2, 0, decode2.length));
					} catch (IllegalArgumentException e2) {
						Logger2.error("cannot parse image = " + e2.getMessage());
						pictureSender.setImageDrawable(ContextCompat.getDrawable(pictureSender.getContext(), R.drawable.default_picture));
					}
				}
				((RelativeLayout.LayoutParams) senderDate.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rlPlayVideoSender);
			} else if (currentMessage.getAttachmentType() != null && currentMessage.getAttachmentType().contentEquals("audio")) {
				senderMessage.setVisibility(View.GONE);
				soundLayoutSender.setVisibility(View.VISIBLE);
				pictureLayoutSender.setVisibility(View.GONE);
				// Audio rows drop the bubble background. When there is no duration, both sound
				// labels are made INVISIBLE rather than GONE, so the layout keeps their space.
				dataSender.setBackground(ContextCompat.getDrawable(context2, ColorResources.transparent));
				((RelativeLayout.LayoutParams) senderDate.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rlMessageLineDataSender);
				if (currentMessage.getMessageDuration() == null || currentMessage.getMessageDuration().isEmpty()) {
					soundStartSender.setVisibility(View.INVISIBLE);
					soundEndSender.setVisibility(View.INVISIBLE);
				} else {
					soundStartSender.setVisibility(View.INVISIBLE);
					soundEndSender.setVisibility(View.VISIBLE);
					soundEndSender.setText(currentMessage.getMessageDuration());
				}
			} else {
				senderMessage.setVisibility(View.VISIBLE);
				soundLayoutSender.setVisibility(View.GONE);
				pictureLayoutSender.setVisibility(View.GONE);
				// Text rows set the border background back, since a recycled holder may still
				// carry the transparent audio background.
				dataSender.setBackground(ContextCompat.getDrawable(context2, R.drawable.message_line_border_sender));
				((RelativeLayout.LayoutParams) senderDate.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rlMessageLineDataSender);
			}
		} else {
			lineKid.setVisibility(View.VISIBLE);
			lineSender.setVisibility(View.GONE);
			// On the kid line the sender avatar is marked visible, while the kid avatar and kid
			// name are hidden.
			avatarSender.setVisibility(View.VISIBLE);
			avatarKid.setVisibility(View.GONE);
			messageViewHolder.kidNameText.setVisibility(View.GONE);
			if (currentMessage.getAttachmentType() != null && currentMessage.getAttachmentType().contentEquals("video")) {
				kidMessage.setVisibility(View.GONE);
				soundLayoutKid.setVisibility(View.GONE);
				pictureLayoutKid.setVisibility(View.VISIBLE);
				videoIconKid.setVisibility(View.VISIBLE);
				if (currentMessage.getPreview() != null) {
					try {
						byte[] decode3 = Base64.decode(currentMessage.getPreview(), Base64.DEFAULT);
						pictureKid.setImageBitmap(BitmapFactory.decodeByteArray(decode3, 0, decode3.length));
					} catch (IllegalArgumentException e3) {
						Logger2.error("cannot parse image = " + e3.getMessage());
						pictureKid.setImageDrawable(ContextCompat.getDrawable(pictureKid.getContext(), R.drawable.default_picture));
					}
				}
				((RelativeLayout.LayoutParams) kidDate.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rlPlayVideoKid);
			} else if (currentMessage.getAttachmentType() != null && currentMessage.getAttachmentType().contentEquals("picture")) {
				kidMessage.setVisibility(View.GONE);
				soundLayoutKid.setVisibility(View.GONE);
				pictureLayoutKid.setVisibility(View.VISIBLE);
				videoIconKid.setVisibility(View.GONE);
				if (currentMessage.getPreview() != null) {
					try {
						byte[] decode4 = Base64.decode(currentMessage.getPreview(), Base64.DEFAULT);
						pictureKid.setImageBitmap(BitmapFactory.decodeByteArray(decode4, 0, decode4.length));
					} catch (IllegalArgumentException e4) {
						Logger2.error("cannot parse image = " + e4.getMessage());
						pictureKid.setImageDrawable(ContextCompat.getDrawable(pictureKid.getContext(), R.drawable.default_picture));
					}
				}
				((RelativeLayout.LayoutParams) kidDate.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rlPlayVideoKid);
			} else if (currentMessage.getAttachmentType() != null && currentMessage.getAttachmentType().contentEquals("audio")) {
				kidMessage.setVisibility(View.GONE);
				soundLayoutKid.setVisibility(View.VISIBLE);
				pictureLayoutKid.setVisibility(View.GONE);
				dataKid.setBackground(ContextCompat.getDrawable(context2, ColorResources.transparent));
				((RelativeLayout.LayoutParams) kidDate.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rlMessageLineData);
				if (currentMessage.getMessageDuration() == null || currentMessage.getMessageDuration().isEmpty()) {
					soundStartKid.setVisibility(View.INVISIBLE);
					soundEndKid.setVisibility(View.INVISIBLE);
				} else {
					soundStartKid.setVisibility(View.INVISIBLE);
					soundEndKid.setVisibility(View.VISIBLE);
					soundEndKid.setText(currentMessage.getMessageDuration());
				}
			} else {
				kidMessage.setVisibility(View.VISIBLE);
				soundLayoutKid.setVisibility(View.GONE);
				pictureLayoutKid.setVisibility(View.GONE);
				dataKid.setBackground(ContextCompat.getDrawable(context2, R.drawable.message_line_border_kid));
				((RelativeLayout.LayoutParams) kidDate.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rlMessageLineData);
			}
		}
		// These checks run after the side-specific visibility above, so a missing bitmap always
		// hides its avatar.
		if (this.senderBitmap == null) {
			avatarSender.setVisibility(View.GONE);
		}
		if (this.kidBitmap == null) {
			avatarKid.setVisibility(View.GONE);
		}
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		// Every row, header or message, is inflated from message_line_data. This adapter defines
		// no view types, so i is not used.
		View inflate = ViewInflater.inflate(viewGroup, R.layout.message_line_data, viewGroup, false);
		return new MessageViewHolder(inflate, viewGroup.getContext());
	}
}

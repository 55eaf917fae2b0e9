/*
 * Drives a RecyclerView of conversations held in items and chooses a peer or a group row layout
 * from each item's type. Each bound row gets its avatar, title, digest line, time and unread
 * badge. Row creation inflates a layout and looks up every required child view, throwing with the
 * resource name of the first one it cannot find. The digest line is built as styled text:
 * /#token#/ codes become icons the height of a line, and a leading /§data§/ segment becomes an
 * inline bitmap. Every bind attaches a new ClickHandler2 that holds the adapter, the item, the
 * holder and the position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.widget.PelletedTextView;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lists conversations as two row kinds: group rows for GroupConversationItem (view type 1) and peer
 * rows for everything else (view type 0). Each entry in items must be a GroupConversationItem or a
 * WatchConversationItem for binding to succeed.
 */
public final class ConversationListAdapter extends RecyclerView.Adapter {
    /** The conversation list screen that opens a tapped row; null leaves taps without effect. */
    public ChatLauncher host;
    /** Most recent conversation first. */
    public final Comparator<Item> selector = (a, b) -> Long.compare(b.timestamp, a.timestamp);
    /**
     * Backs getItemCount and both position lookups; a position at or past its size is read as a
     * null item.
     */
    public final ItemListById items = new ItemListById();

    /**
     * A common supertype, so onBindViewHolder can cast any holder before picking the concrete
     * kind.
     */
    public static class BaseViewHolder extends SelectableAdapter.BaseViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Built by onCreateViewHolder for every view type other than 0.
     */
    public static final class GroupViewHolder extends ConversationListAdapter.BaseViewHolder {
        public final GroupRowBinding binding;

        public GroupViewHolder(GroupRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Built by onCreateViewHolder only for view type 0.
     */
    public static final class PeerViewHolder extends ConversationListAdapter.BaseViewHolder {
        public final ContactRowBinding binding;

        public PeerViewHolder(ContactRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Builds the digest line in one of three modes: if it contains /#, token spans are laid over
     * the raw text; otherwise, if it contains /§, an image-plus-text form is used; otherwise plain
     * text. A null or empty digest sets empty text.
     */
    public static void bindDigest(Item item, TextView view) {
        Resources resources = view.getResources();
        Paint.FontMetrics fontMetrics = view.getPaint().getFontMetrics();
        // Ascent is negative in Android font metrics, so the difference is the full line height;
        // for example, ascent -20 and descent 5 give 25.
        float lineHeight = fontMetrics.descent - fontMetrics.ascent;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String digest = item.digest;
        if (TextUtils.isEmpty(digest)) {
            builder.append("");
        } else {
            Drawable drawable;
            String iconName;
            // /# is checked first, so a digest holding both /# and /§ is handled only as tokens,
            // and any § segment stays as raw text.
            if (digest.contains("/#")) {
                builder.append(digest);
                // every /#token#/ is replaced by an icon sized to the text line height
                Matcher matcher = Pattern.compile("/#[^#]*#/").matcher(digest);
                while (matcher.find()) {
                    String token = matcher.group();
                    // An unknown token yields "" and gets no icon.
                    iconName = ModelComponentParser.emojiCodes.getOrDefault(token, "");

                    // The null check also covers a map entry that is present but holds null.
                    if (iconName != null && !iconName.isEmpty()) {
                        int resId;

                        try {
                            // Reads a static int field of DrawableIds whose name is iconName, by
                            // reflection; any failure, such as no field by that name, is logged
                            // and resId becomes 0.
                            resId = DrawableIds.class.getField(iconName).getInt(null);
                        } catch (Exception e) {
                            Logger2.logException(e, "getResIdByName:");
                            resId = 0;
                        }

                        drawable = ResourcesCompat.getDrawable(resources, resId, null);
                    } else {
                        drawable = null;
                    }

                    // A token with no drawable keeps showing as its raw /#...#/ characters.
                    if (drawable != null) {
                        // The cast truncates, so a line height of 25.7 gives a 25 by 25 icon.
                        int size = (int) lineHeight;
                        drawable.setBounds(0, 0, size, size);
                        // The image covers exactly the token's characters.
                        builder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            } else if (digest.contains("/§")) {
                // "/§image§/text": an inline image followed by text
                Matcher matcher = Pattern.compile("/§([^§]*)§/(.*)").matcher(digest);
                // matches() needs the whole digest to fit the pattern, so the § segment must be at
                // the very start. Because . does not match line breaks, text that contains a
                // newline also fails. On any failure nothing is appended and the view shows empty
                // text.
                if (matcher.matches()) {
                    if (matcher.group(1) != null) {
                        String dataUri = matcher.group(1);
                        Context context = AppContext.getContext();
                        Bitmap bitmap = ImageUtils.dataUriToBitmap(dataUri, false);
                        // A null bitmap drops the image, but the text after §/ is still appended
                        // below.
                        if (bitmap != null) {
                            drawable = new BitmapDrawable(context.getResources(), bitmap);
                        } else {
                            drawable = null;
                        }
                    } else {
                        drawable = null;
                    }

                    if (drawable != null) {
                        // The image span covers the two placeholder characters appended here and
                        // uses the bitmap's own intrinsic size, not the line height used for token
                        // icons.
                        int start = builder.length();
                        builder.append("[]");
                        int end = builder.length();
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        builder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    // The text after §/ comes after the image, or stands alone when there is no
                    // image.
                    builder.append(matcher.group(2));
                }
            } else {
                builder.append(digest);
            }
        }

        view.setText(builder);
    }

    @SuppressLint({"SetTextI18n"})
    public static void setUnreadBadge(TextView view, int count) {
        // Counts 1 to 99 show as digits, and 100 or more show as 99+ at text size 6. Zero or a
        // negative count hides the badge but keeps its space, because the view is set to INVISIBLE
        // rather than GONE.
        if (count > 0) {
            view.setVisibility(View.VISIBLE);
            if (count < 100) {
                view.setText(String.valueOf(count));
            } else {
                view.setText("99+");
                view.setTextSize(6.0F);
            }
        } else {
            view.setVisibility(View.INVISIBLE);
            view.setText((CharSequence) null);
        }

    }

    /**
     * Takes epoch seconds. It compares the midnight of that day with today's midnight in the
     * default time zone. The same day gives a 12-hour US time such as 03:07 PM. A match with
     * exactly 24 hours before today's midnight gives Yesterday. Every other day, past or future,
     * gives MM/dd/yy.
     */
    public static String formatTimestamp(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date today = calendar.getTime();
        // Converts seconds to milliseconds; a timestamp of 0 becomes the epoch itself and so falls
        // to the MM/dd/yy branch.
        long millis = seconds * 1000L;
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date day = calendar.getTime();
        String result;
        if (today.compareTo(day) == 0) {
            result = (new SimpleDateFormat("hh:mm a", Locale.US)).format(new Date(millis));
        } else if ((new Date(today.getTime() - 86400000L)).compareTo(day) == 0) {
            result = "Yesterday";
        } else {
            result = (new SimpleDateFormat("MM/dd/yy", Locale.US)).format(day);
        }

        return result;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Item item;
        // Out-of-range positions give null, which is not a GroupConversationItem, so they report
        // type 0.
        if (position >= this.items.size()) {
            item = null;
        } else {
            item = this.items.get(position);
        }

        return item instanceof GroupConversationItem ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding branches on item type, but the holder type came from getItemViewType. An item
        // that is neither WatchConversationItem nor GroupConversationItem reaches the group cast with a
        // peer holder and throws ClassCastException.
        ConversationListAdapter.BaseViewHolder baseHolder = (ConversationListAdapter.BaseViewHolder) holder;
        Item item;
        if (position >= this.items.size()) {
            item = null;
        } else {
            item = this.items.get(position);
        }

        // Each branch fills bitmap from a different loader: peers by title and picture, groups by
        // picture with default_group as the fallback drawable.
        Bitmap bitmap;
        if (item instanceof WatchConversationItem) {
            ConversationListAdapter.PeerViewHolder peerHolder = (ConversationListAdapter.PeerViewHolder) baseHolder;
            WatchConversationItem peer = (WatchConversationItem) item;
            PictureKey picture = peer.picture;
            bitmap = AvatarLoader.getCachedOrCircled(peer.title, picture);
            peerHolder.binding.avatar.setImageBitmap(bitmap);
            ContactRowBinding binding = peerHolder.binding;
            AvatarView avatar = binding.avatar;
            TextView titleText = binding.titleText;
            TextView timeText = binding.subtitleText;
            avatar.setWatchIconVisible(true);
            if (TextUtils.isEmpty(peer.title)) {
                // Untitled peers show Peer N, where N is the holder's current layout position, so
                // the label can change as rows move and rebind.
                titleText.setText(String.format(Locale.getDefault(), "Peer %d", Integer.valueOf(peerHolder.getLayoutPosition())));
            } else {
                titleText.setText(peer.title);
            }

            ConversationListAdapter.bindDigest(peer, binding.statusText);
            // Peer rows show the time only when timestamp is non-zero, whereas group rows decide
            // by whether the digest is empty.
            if (peer.timestamp != 0L) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(formatTimestamp(peer.timestamp));
            } else {
                timeText.setVisibility(View.INVISIBLE);
                timeText.setText((CharSequence) null);
            }

            setUnreadBadge(binding.unreadCount, peer.unreadCount);
        } else {
            ConversationListAdapter.GroupViewHolder groupHolder = (ConversationListAdapter.GroupViewHolder) baseHolder;
            GroupConversationItem group = (GroupConversationItem) item;
            bitmap = AvatarLoader.getCachedOrDefault(group.picture, DrawableIds.default_group);
            GroupRowBinding binding = groupHolder.binding;
            EnhancedImageView avatar = binding.avatar;
            TextView titleText = binding.titleText;
            avatar.setImageBitmap(bitmap);
            if (TextUtils.isEmpty(group.title)) {
                // Untitled groups fall back to Family Group N, where N is again the holder's
                // layout position.
                titleText.setText(String.format(Locale.getDefault(), "Family Group %d", Integer.valueOf(groupHolder.getLayoutPosition())));
            } else {
                titleText.setText(group.title);
            }

            TextView digestText = binding.statusText;
            TextView timeText = binding.subtitleText;
            ConversationListAdapter.bindDigest(group, digestText);
            // A group with a digest but a zero timestamp still shows formatTimestamp(0), which is
            // an MM/dd/yy date.
            if (!TextUtils.isEmpty(group.digest)) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(formatTimestamp(group.timestamp));
            } else {
                timeText.setVisibility(View.INVISIBLE);
                timeText.setText((CharSequence) null);
            }

            setUnreadBadge(binding.unreadCount, group.unreadCount);
        }

        // The handler keeps the position from bind time; if rows move without being rebound, it
        // still holds the old value.
        ClickHandler2 clickHandler = new ClickHandler2(this, item, baseHolder, position);
        baseHolder.itemView.setOnClickListener(clickHandler);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each nested check sets missingId before its lookup, so the throw at the end names the
        // first child that was not found.
        int missingId;
        View view;
        // Any viewType other than 0 builds a group row.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.layout_manage_conversations_item_peer, parent, false);
            missingId = R.id.avatar;
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatar);
            if (avatar != null) {
                missingId = R.id.digest;
                TextView digest = (TextView) ViewBindings.findChildViewById(view, R.id.digest);
                if (digest != null) {
                    missingId = R.id.dtStamp;
                    TextView dtStamp = (TextView) ViewBindings.findChildViewById(view, R.id.dtStamp);
                    if (dtStamp != null) {
                        missingId = R.id.labelsContainer;
                        // labelsContainer and statusContainer must exist, but they are not kept in
                        // the binding.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.labelsContainer) != null) {
                            missingId = R.id.name;
                            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                            if (name != null) {
                                missingId = R.id.statusContainer;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.statusContainer) != null) {
                                    missingId = R.id.unreadCount;
                                    PelletedTextView unreadCount = (PelletedTextView) ViewBindings.findChildViewById(view, R.id.unreadCount);
                                    if (unreadCount != null) {
                                        // The row root is cast to RelativeLayout, so the layout's
                                        // root view must be one.
                                        ContactRowBinding binding = new ContactRowBinding((RelativeLayout) view, avatar, digest, dtStamp, name, unreadCount);
                                        return new ConversationListAdapter.PeerViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else {
            view = inflater.inflate(R.layout.layout_manage_conversations_item_group, parent, false);
            missingId = R.id.avatar;
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatar);
            if (avatar != null) {
                missingId = R.id.digest;
                TextView digest = (TextView) ViewBindings.findChildViewById(view, R.id.digest);
                if (digest != null) {
                    missingId = R.id.dtStamp;
                    TextView dtStamp = (TextView) ViewBindings.findChildViewById(view, R.id.dtStamp);
                    if (dtStamp != null) {
                        // gm1 to gm5, gmOthers and group_members must all exist, but none of them
                        // is stored in the group binding.
                        missingId = R.id.gm1;
                        if ((EnhancedImageView) ViewBindings.findChildViewById(view, R.id.gm1) != null) {
                            missingId = R.id.gm2;
                            if ((EnhancedImageView) ViewBindings.findChildViewById(view, R.id.gm2) != null) {
                                missingId = R.id.gm3;
                                if ((EnhancedImageView) ViewBindings.findChildViewById(view, R.id.gm3) != null) {
                                    missingId = R.id.gm4;
                                    if ((EnhancedImageView) ViewBindings.findChildViewById(view, R.id.gm4) != null) {
                                        missingId = R.id.gm5;
                                        if ((EnhancedImageView) ViewBindings.findChildViewById(view, R.id.gm5) != null) {
                                            missingId = R.id.gmOthers;
                                            if ((PelletedTextView) ViewBindings.findChildViewById(view, R.id.gmOthers) != null) {
                                                missingId = R.id.group_members;
                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.group_members) != null) {
                                                    missingId = R.id.labelsContainer;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.labelsContainer) != null) {
                                                        missingId = R.id.name;
                                                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                                        if (name != null) {
                                                            missingId = R.id.statusContainer;
                                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.statusContainer) != null) {
                                                                missingId = R.id.unreadCount;
                                                                PelletedTextView unreadCount = (PelletedTextView) ViewBindings.findChildViewById(view, R.id.unreadCount);
                                                                if (unreadCount != null) {
                                                                    GroupRowBinding binding = new GroupRowBinding((RelativeLayout) view, avatar, digest, dtStamp, name, unreadCount);
                                                                    return new ConversationListAdapter.GroupViewHolder(binding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; the NullPointerException message names the
        // resource of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cybemex.gizmopal.R;

/**
 * The voice views of a group chat's message row (layout_group_chat_message_item): the play icon and
 * the playback's progress, as the voice playback listeners bind them.
 */
public final class GroupVoiceRowBinding {
    public final ImageView playIcon;
    public final ProgressBar progressBar;

    public GroupVoiceRowBinding(View itemView) {
        playIcon = itemView.findViewById(R.id.playIcon);
        progressBar = itemView.findViewById(R.id.progressBar);
    }
}

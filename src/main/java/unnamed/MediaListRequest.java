package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

/**
 * A page of a watch's media backup: up to maxItems items before and/or after timestamp (the
 * newest when mode is null); included tells whether the item at timestamp itself comes too.
 */
public class MediaListRequest extends BaseRequest {
    @SerializedName("child_id")
    final String childId;
    @SerializedName("timing_mode")
    final TimingMode timingMode;
    @SerializedName("timestamp")
    final Long timestamp;
    @SerializedName("included")
    final boolean included;
    @SerializedName("max_items")
    final int maxItems;

    public MediaListRequest(GizmoSimpleToken token, String childId, TimingMode timingMode, Long timestamp, boolean included, int maxItems) {
        this._HEADER_gizmoUserToken = token.getValue();
        this.childId = childId;
        this.timingMode = timingMode;
        this.timestamp = timestamp;
        this.included = included;
        this.maxItems = maxItems;
    }
}

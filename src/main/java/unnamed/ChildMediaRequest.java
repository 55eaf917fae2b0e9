/*
 * Request body that carries a child id and a list of media ids, with the user token copied from
 * the given GizmoSimpleToken into the inherited header field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

import java.util.ArrayList;
import java.util.List;

public class ChildMediaRequest extends BaseRequest {

    @SerializedName("child_id")
    final String childId;

    @SerializedName("media_ids")
    final ArrayList<Long> mediaIds;

    public ChildMediaRequest(GizmoSimpleToken gizmoSimpleToken, String str, List list) {
        this._HEADER_gizmoUserToken = gizmoSimpleToken.getValue();
        this.childId = str;
        // Copying the list means later changes to the caller's list do not reach the request; a
        // null list throws NullPointerException.
        this.mediaIds = new ArrayList<>(list);
    }
}

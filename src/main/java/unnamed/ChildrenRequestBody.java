/*
 * Builds a JSON request body holding child ids under "child_ids", with the auth token in the
 * inherited header field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

import java.util.ArrayList;
import java.util.List;

/**
 * simple json request parameter set.
 */
public class ChildrenRequestBody extends BaseRequest {
    @SerializedName("child_ids")
    final ArrayList<String> childIds;

    public ChildrenRequestBody(GizmoSimpleToken auth, List<String> ids) {
        _HEADER_gizmoUserToken = auth.getValue();
        // Takes a copy, so later changes to ids do not alter the body.
        childIds = new ArrayList<>(ids);
    }
}

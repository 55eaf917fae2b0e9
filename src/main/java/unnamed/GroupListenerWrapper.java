package unnamed;

/**
 * Set on a group's own transcoder (radio or choice group): when the group's state changes, the
 * form's transcoder the group is attached to is told.
 */
public final class GroupListenerWrapper implements PermissionListener {

    public final DrawableTranscoder outer;
    public final int kind;

    public GroupListenerWrapper(DrawableTranscoder outer, int kind) {
        this.outer = outer;
        this.kind = kind;
    }

    @Override
    public void onPermissionResult(boolean changed) {
        outer.notifyStateChanged();
    }
}

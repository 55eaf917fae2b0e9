/*
 * A callback that receives the single yes-or-no outcome of a permission request.
 */
package unnamed;

public interface PermissionListener
{
	void onPermissionResult(boolean hasRequestedPermission);
}

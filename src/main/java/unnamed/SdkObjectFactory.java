/*
 * Static helpers that construct platform objects (a credential exception, credential actions and
 * remote entries built from slices, and back-gesture events) and set a search bar's handwriting
 * offsets. Each helper passes its arguments straight to one constructor or setter.
 */
package unnamed;

import android.app.slice.Slice;
import android.credentials.GetCredentialException;
import android.service.credentials.Action;
import android.service.credentials.RemoteEntry;
import android.window.BackEvent;

import com.google.android.material.search.SearchBar;

public final class SdkObjectFactory
{
  /**
   * The android.credentials, android.service.credentials and android.window.BackEvent types exist
   * only on recent Android API levels, so these methods can run only where they are available.
   */
  public static GetCredentialException createCredentialException(String type, String message)
  {
    return new GetCredentialException(type, message);
  }
  
  public static Action createAction(Slice slice)
  {
    return new Action(slice);
  }
  
  public static RemoteEntry createRemoteEntry(Slice slice)
  {
    return new RemoteEntry(slice);
  }
  
  public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge)
  {
    return new BackEvent(touchX, touchY, progress, swipeEdge);
  }
  
  public static void setSearchBarHandwritingOffsets(SearchBar searchBar, float left, float right)
  {
    // Top and bottom offsets are fixed at 0; only the left and right offsets vary.
    searchBar.setHandwritingBoundsOffsets(left, 0.0F, right, 0.0F);
  }
}

/*
 * View content-receive behavior that passes each incoming ContentInfoCompat to ViewCompat.a.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiverBehavior
  implements OnReceiveContentViewBehavior
{
  public final ContentInfoCompat onReceiveContent(ContentInfoCompat content)
  {
    // Under the OnReceiveContentViewBehavior contract, the value returned is the part of the
    // content left unconsumed.
    return ViewCompat.a(content);
  }
}

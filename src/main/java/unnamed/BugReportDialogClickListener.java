/*
 * Forwards each dialog click, with its dialog and button index, unchanged to a static method of an
 * Instabug reporting class.
 */
package unnamed;

import android.content.DialogInterface;

public final class BugReportDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(final DialogInterface dialogInterface, final int i) {
    com.instabug.bug.view.reporting.b.g(dialogInterface, i);
  }
}

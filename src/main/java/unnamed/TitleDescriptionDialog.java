/*
 * Dialog that fills a title view and a description view from its fields, collapsing either to zero
 * height when it has nothing to show. Dismissing it by hand also appends the current epoch time to
 * the stored migration times in the main preferences before the normal dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmopal.R;

import java.util.Arrays;

public final class TitleDescriptionDialog extends GenericMessageDialog {


   public @Nullable String title;


   public TitleDescriptionDialog (Context context, int style, int layout) {
      super (context, style, layout);
   }

   @Override
   public final void updateMessage () {

      final AppCompatDialog dialog = this.dialog;
      // Before the dialog is created there are no views to fill, so nothing happens.
      if (dialog == null) {
         return;
      }

      final TextView textView = dialog.findViewById (R.id.genericTitle);
      if (textView != null) {

         if (! TextUtils.isEmpty (this.title)) {
            textView.setText (this.title);
         } else {
            final ViewGroup.LayoutParams params = textView.getLayoutParams ();
            // An empty or null title collapses the view to height 0 instead of hiding it, so it
            // takes no space.
            params.height = 0;
            textView.setLayoutParams (params);
         }
      }

      final TextView descView = this.dialog.findViewById (R.id.genericDescription);
      if (descView != null) {

         // Plain messageText wins over styledMessage; styled text is set as spannable with
         // LinkMovementMethod so links inside it respond to taps.
         if (! TextUtils.isEmpty (this.messageText)) {

            descView.setText (this.messageText);

         } else if (this.styledMessage != null) {

            descView.setText (this.styledMessage, TextView.BufferType.SPANNABLE);

            descView.setClickable (true);
            descView.setMovementMethod (LinkMovementMethod.getInstance ());

         } else {

            ViewGroup.LayoutParams params = descView.getLayoutParams ();
            params.height = 0;
            descView.setLayoutParams (params);
         }
      }
   }


   public enum DisplayMode {
      Hide, ShowBanner, ShowView
   }

   @Override
   public final void manualDismiss () {

      try {
         long[] times = UserPreferences.getMigrationTimesElapsed ();
         if (times == null) {
            // With nothing stored the array starts with one slot; otherwise it grows by one, so
            // {100, 200} becomes {100, 200, now}.
            times = new long[1];
         } else {
            times = Arrays.copyOf (times, times.length + 1);
         }
         times[times.length - 1] = DateTime.getTrueEpochTime ();

         SharedPreferences prefs = AppPreferences.getMainPrefs ();
         SharedPreferences.Editor editor = prefs.edit ();
         if (times.length == 0) {
            Logger2.logInfo ("remove from Persistence 'retiringTimesElapsed_save'");
            editor.remove ("MigrationTimesElapsed");
         } else {
            Logger2.logDebug ("save to Persistence 'retiringTimesElapsed_save': %s", Arrays.toString (times));
            // Stored as Arrays.toString text, for example "[100, 200, 300]".
            editor.putString ("MigrationTimesElapsed", Arrays.toString (times));
         }
         editor.apply ();

      } finally {
         // The finally block dismisses the dialog even if reading or saving the times throws.
         super.manualDismiss ();
      }
   }
}

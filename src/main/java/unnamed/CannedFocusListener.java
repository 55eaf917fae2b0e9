/*
 * Focus listener whose kind picks one of two uses. Kind 0 restyles the text field of a
 * canned-message row as it gains or loses focus. Any other kind passes the target, the view and
 * the focus flag to a static helper in the instabug library.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.flow.message.MessageCannedEditFragment;
import com.cybemex.gizmopal.R;

public final class CannedFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 means target is a CannedMessageAdapter.MessageViewHolder; any other value needs the type
     * cast in the default branch, or onFocusChange throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CannedFocusListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view,boolean hasFocus) {
        Object obj = this.target;
        switch (this.kind) {
            default:
                com.instabug.featuresrequest.ui.addcomment.b.p((com.instabug.featuresrequest.ui.addcomment.b) obj, view, hasFocus);
                return;

            case 0:
                CannedMessageAdapter.MessageViewHolder holder = (CannedMessageAdapter.MessageViewHolder) obj;
                CannedMessageAdapter adapter = holder.adapter;
                EditText text = holder.etCannedMessage;
                // Gaining focus makes the field clickable, gives it the message input background
                // and enables the screen's save button; losing focus restores the border
                // background but leaves the save button enabled.
                if(hasFocus){
                    text.setClickable(true);
                    Drawable d = ContextCompat.getDrawable(adapter.context, R.drawable.input_shape_message);
                    text.setTextColor(ContextCompat.getColor(adapter.context, ColorResources.gizmoBlack));
                    view.setBackground(d);
                    adapter.listener.binding.saveButton.setEnabled(true);
                }
                else {
                    Drawable d = ContextCompat.getDrawable(adapter.context, R.drawable.message_line_border_canned);
                    text.setTextColor(ContextCompat.getColor(adapter.context, ColorResources.gizmoBlack));
                    text.setBackground(d);
                    text.setClickable(false);
                    text.clearFocus();
                }
            }
    }
}

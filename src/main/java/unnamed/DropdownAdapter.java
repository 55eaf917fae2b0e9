package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;

/** A spinner's list before the screen fills it: no item, in the given item layout. */
public final class DropdownAdapter extends ArrayAdapter<CharSequence> {

    public DropdownAdapter(Context context, @LayoutRes int itemLayout) {
        super(context, itemLayout);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}

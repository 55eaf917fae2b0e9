package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.HashSet;
import java.util.Set;

/**
 * The permission levels of an array resource, for a spinner, where some levels can be shown but
 * not picked.
 */
public final class PermissionLevelAdapter extends ArrayAdapter<CharSequence> {
    public final Set<String> disabledLabels = new HashSet<>();

    public PermissionLevelAdapter(Context context, @ArrayRes int levels) {
        super(context, android.R.layout.simple_spinner_item, context.getResources().getTextArray(levels));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /** The level whose label is this string stays in the list but cannot be picked. */
    public void disableItem(@StringRes int label) {
        disabledLabels.add(getContext().getString(label));
        notifyDataSetChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return disabledLabels.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        CharSequence label = getItem(position);
        return label == null || !disabledLabels.contains(label.toString());
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        view.setEnabled(isEnabled(position));
        return view;
    }
}

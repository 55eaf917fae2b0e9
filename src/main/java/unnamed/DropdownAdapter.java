package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Styles every dropdown row with the popup item background, the text input height and a 16dp start
 * padding.
 */
public final class DropdownAdapter extends ArrayAdapter<String> {
    @DimenRes
    public static final int textInputHeight = Dimens.textInputHeight;
    @DrawableRes
    public static final int dropdownItemBackground = Drawables.dropdown_popup_item_shape;

    public DropdownAdapter(Context context, int i) {
        super(context, i);
    }

    @Override
    @NonNull
    public final View getDropDownView(int i, View view, @NonNull ViewGroup viewGroup) {
        // Super may hand back a recycled row, so all styling is applied again on every call.
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        Context context = getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        dropDownView.setBackground(ContextCompat.getDrawable(context, dropdownItemBackground));
        // The row from super must already have layout params; only the height is replaced.
        ViewGroup.LayoutParams layoutParams = dropDownView.getLayoutParams();
        layoutParams.height = (int) context.getResources().getDimension(textInputHeight);
        dropDownView.setLayoutParams(layoutParams);
        // The item layout given to the constructor must inflate to a TextView.
        TextView textView = (TextView) dropDownView;
        // Only the left padding changes; 16dp is 48px on a 3x density screen.
        textView.setPadding((int) DimensionUtils.dpToPx(16.0f), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
        return dropDownView;
    }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The map's history timeline picker: its panel, the horizontal list of entries and the earlier
 * and later buttons with their touch areas. GMapFragment fills it from its layout.
 */
public final class ActivityPickerViews {
    public View activityLayout;
    public RecyclerView recyclerView;
    public ImageView previousButton;
    public ImageView nextButton;
    public View previousLayout;
    public View nextLayout;
}

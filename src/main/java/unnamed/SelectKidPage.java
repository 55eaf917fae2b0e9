/*
 * Flow page for picking which child a new device belongs to. bindView builds a two-column grid of
 * the kids from GizmoApp that have no devices yet. It wires the adapter's selection callback and
 * the done button's click handler. The adapter tracks one selectedKid and styles that row as
 * selected. Going back closes the whole host activity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedImageView;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public final class SelectKidPage extends FlowPageController {
    /**
     * Replaced with a new adapter on every bindView call, so any earlier selection is dropped.
     */
    public KidAdapter adapter;
    /**
     * Stays null if the layout has no select_kid_done view; every use below checks for that.
     */
    public Button doneButton;

    public SelectKidPage(BackPressActivity baseActivity, FlowContext flowContext, int i, FlowableViewPager flowableViewPager, TextInputCallbacks textInputCallbacks) {
        super(baseActivity, flowContext, i, flowableViewPager, textInputCallbacks);
    }

    @Override // unnamed.FlowPageController
    public final void bindView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.select_kid_list);
        // A span count of 2 lays the kids out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.host, 2));
        KidAdapter kidAdapter = new KidAdapter();
        // Gives the new adapter a non-null list. The filtered list replaces it below, before the
        // adapter is attached to the RecyclerView.
        kidAdapter.items = new ArrayList<>();
        this.adapter = kidAdapter;
        ArrayList<KidData> arrayList = new ArrayList<>();
        // Only kids without a paired device can be chosen
        for (KidData kidData : GizmoApp.getInstance().getKidDataList()) {
            if (kidData.getDeviceList().isEmpty()) {
                arrayList.add(kidData);
            }
        }
        KidAdapter kidAdapter2 = this.adapter;
        kidAdapter2.onKidSelected = new CallbackDispatcher(this, 7);
        kidAdapter2.items = arrayList;
        kidAdapter2.notifyDataSetChanged();
        recyclerView.setAdapter(this.adapter);
        Button button = (Button) view.findViewById(R.id.select_kid_done);
        this.doneButton = button;
        if (button != null) {
            // The adapter was created in this call and selectedKid has not been set, so the button
            // always starts disabled here.
            button.setEnabled(this.adapter.selectedKid != null);
            this.doneButton.setOnClickListener(new ClickDispatcher(this, 14));
        }
    }

    @Override // unnamed.FlowPageController
    public final void goBack() {
        // Back closes the whole host activity instead of returning to an earlier flow page.
        this.host.finish();
    }

    @Override
    public final void onHide() {
        // When the page is hidden, the select-child title string is sent to
        // activityRef.onTextChanged.
        this.activityRef.onTextChanged(this.host.getString(R.string.flow_add_device_select_child_title));
    }

    /**
     * Showing the page needs no work, since bindView does all the setup.
     */
    @Override
    public final void onShow() {
    }

    /**
     * Holds the kids to show, the one currently selected (null when none) and the callback that
     * the page gives it for selection.
     */
    public static final class KidAdapter extends RecyclerView.Adapter<KidViewHolder> {
        public ArrayList<KidData> items;
        public CallbackDispatcher onKidSelected;
        public KidData selectedKid;

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final int getItemCount() {
            // items must be non-null; bindView always sets a list before attaching the adapter.
            return this.items.size();
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final void onBindViewHolder(KidViewHolder kidViewHolder, int i) {
            KidData kidData = this.items.get(i);
            KidData kidData2 = this.selectedKid;
            // Selection is matched by profile id, not by object identity. A KidData loaded again
            // with the same id still shows as selected, and a null selectedKid marks no row.
            boolean selected = kidData2 != null && kidData2.getKidProfile().getId().equals(kidData.getKidProfile().getId());
            ImagePairLayoutBinding binding = kidViewHolder.binding;
            TextView textView = binding.titleView;
            EnhancedImageView enhancedImageView = binding.leftImage;
            textView.setText(kidData.getKidProfile().getName());
            View selectedMark = binding.rightImage;
            TextView textView2 = binding.titleView;
            PictureKey pictureKey = kidData.getKidProfile().getPictureKey();
            // The avatar bitmap comes from AvatarLoader using the kid's name and picture key.
            enhancedImageView.setImageBitmap(AvatarLoader.getCachedOrCircled(kidData.getKidProfile().getName(), pictureKey));
            if (selected) {
                // Selected rows get the bold teal 18 style and a visible mark. Others get regular
                // black 18.
                new ViewStyleApplier(textView2).applyStyle(StyleResource.DS_Bold_18_Teal);
                selectedMark.setVisibility(View.VISIBLE);
            } else {
                new ViewStyleApplier(textView2).applyStyle(StyleResource.DS_Reg_18_Black);
                // INVISIBLE keeps the mark's space so the row does not shift when selection
                // changes.
                selectedMark.setVisibility(View.INVISIBLE);
            }
            // Only the photo is clickable. The listener is set again on every bind so it refers to
            // the holder's current position.
            enhancedImageView.setOnClickListener(new ItemClickDispatcher(1, this, kidViewHolder));
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final KidViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with a null parent and without attaching, so RecyclerView adds the view
            // itself.
            View view = ViewInflater.inflate(viewGroup, R.layout.flow_select_kid_item, null, false);
            // missingId always names the view being looked up next, so the exception reports the
            // first one absent. For example, if the name view is found but the photo is not,
            // missingId is kid_item_photo.
            int missingId = R.id.kid_item_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.kid_item_name);
            if (textView != null) {
                missingId = R.id.kid_item_photo;
                EnhancedImageView photoView = (EnhancedImageView) ViewBindings.findChildViewById(view, R.id.kid_item_photo);
                if (photoView != null) {
                    missingId = R.id.kid_item_selected;
                    EnhancedImageView selectedView = (EnhancedImageView) ViewBindings.findChildViewById(view,
                            R.id.kid_item_selected);
                    if (selectedView != null) {
                        // The root must be a LinearLayout. titleView, leftImage and rightImage are
                        // the name, photo and selected mark.
                        ImagePairLayoutBinding imagePairLayoutBinding = new ImagePairLayoutBinding((LinearLayout) view, textView, photoView, selectedView);
                        return new KidViewHolder(imagePairLayoutBinding);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public static final class KidViewHolder extends RecyclerView.ViewHolder {
        /**
         * Used by onBindViewHolder to reach the name, photo and selected-mark views without
         * further lookups.
         */
        public final ImagePairLayoutBinding binding;

        public KidViewHolder(ImagePairLayoutBinding imagePairLayoutBinding) {
            super(imagePairLayoutBinding.rootLayout);
            this.binding = imagePairLayoutBinding;
        }
    }
}

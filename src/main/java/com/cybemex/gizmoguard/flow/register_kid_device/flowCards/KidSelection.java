/*
 * Shows a card in the register-kid-device flow where one kid is picked, from those that have no
 * device yet, in a two-column grid. onCreateView filters the app's kid list, hands it to a
 * KidAdapter and wires the done button. The adapter keeps the current choice in selectedKid,
 * redraws every cell when a photo is tapped, and notifies the card through SelectionListener so
 * the done button becomes enabled. Pressing done passes the chosen kid's profile to the host and
 * moves the flow to the device-preparation step.
 */
package com.cybemex.gizmoguard.flow.register_kid_device.flowCards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.AvatarLoader;
import unnamed.DeviceInfo;
import unnamed.FlowCard;
import unnamed.FlowHost;
import unnamed.TextStyler;

public class KidSelection extends FlowCard {
	public static class KidViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.kid_item_name)
		public TextView name;
		@BindView(R.id.kid_item_photo)
		public ImageView photo;
		@BindView(R.id.kid_item_selected)
		public View selectedView;

		public KidViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public static class KidAdapter extends RecyclerView.Adapter<KidViewHolder> {
		public final Context context;
		/**
		 * The chosen kid, matched to each item by profile id rather than by object identity; null
		 * until a tap or auto-selection sets it.
		 */
		public DeviceInfo selectedKid;
		public SelectionListener selectionListener;

		public interface SelectionListener {
			void onKidSelected();
		}

		public List<DeviceInfo> kids = new ArrayList<>();

		public KidAdapter(Context context) {
			this.context = context;
		}

		public DeviceInfo getSelectedKid() {
			return selectedKid;
		}

		@Override
		public void onBindViewHolder(KidViewHolder holder, int position) {
			final DeviceInfo kid = kids.get(position);

			// With auto-selection on, the first kid bound while nothing is chosen becomes the
			// choice; later binds leave it alone.
			if ((AppFlags.shouldAutoSelect()) && (selectedKid == null))
				selectedKid = kid;

			// Example: if both profiles have id 7, the cell is drawn as selected even when the two
			// DeviceInfo objects are different instances.
			boolean kidSelected = (selectedKid != null) && selectedKid.getProfile().getId().equals(kid.getProfile().getId());

			holder.name.setText(kid.getProfile().getName());
			holder.photo.setImageDrawable(AvatarLoader.load(kid.getProfile().getPhotoUrl(), kid.getProfile().getName()));

			// Both branches set the name style and the marker visibility, because a recycled
			// holder keeps whatever the previous item left there.
			if (kidSelected) {
				if (AppFlags.isDesignSystemEnabled())
					TextStyler.of(holder.name).apply(R.style.DS_Bold_18_Teal);
				else
					holder.name.setTextColor(ContextCompat.getColor(context, R.color.gizmoTeal));
				holder.selectedView.setVisibility(View.VISIBLE);
			}
			else {
				if (AppFlags.isDesignSystemEnabled())
					TextStyler.of(holder.name).apply(R.style.DS_Reg_18_Black);
				else
					holder.name.setTextColor(ContextCompat.getColor(context, R.color.gizmoDarkGrey));
				holder.selectedView.setVisibility(View.INVISIBLE);
			}
			// The listener is on the photo, not the whole cell, and it notifies before selectedKid
			// changes, so the listener cannot read the new choice yet.
			holder.photo.setOnClickListener((v) -> {
				if (selectionListener != null)
					selectionListener.onKidSelected();

				// The position is read at tap time because this holder may since have been rebound
				// to another item.
				selectedKid = kids.get(holder.getBindingAdapterPosition());
				// A full refresh redraws the previously selected cell as unselected, as well as
				// the new one.
				KidAdapter.this.notifyDataSetChanged();
			});
		}

		@Override
		public KidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			return new KidViewHolder(inflater.inflate(R.layout.flow_select_kid_item, parent, false));
		}

		public void setSelectionListener(SelectionListener selectionListener) {
			this.selectionListener = selectionListener;
		}

		public void setKids(List<DeviceInfo> kids) {
			this.kids = kids;
			notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			return kids.size();
		}
	}

	public KidAdapter kidAdapter;
	public Button doneButton;

	public KidSelection(RegisterKidDeviceActivity activity, FlowHost host, int position, FlowableViewPager pager, Listener listener) {
		super(activity, host, position, pager, listener);
	}

	@Override
	public void onCreateView(View view) {
		RecyclerView recyclerView = view.findViewById(R.id.select_kid_list);
		recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

		kidAdapter = new KidAdapter(activity);

		List<DeviceInfo> unregisteredChildren = new ArrayList<>();
		// Only kids whose device list is empty are offered; of A (no devices), B (one device) and
		// C (no devices), the grid shows A and C.
		for (DeviceInfo kid : GizmoApp.getInstance().getKids()) {
			if (kid.getDevices().isEmpty())
				unregisteredChildren.add(kid);
		}

		kidAdapter.setSelectionListener(() -> {
			// Advance button
			if (doneButton != null)
				doneButton.setEnabled(true);
		});

		kidAdapter.setKids(unregisteredChildren);
		recyclerView.setAdapter(kidAdapter);

		doneButton = view.findViewById(R.id.select_kid_done);
		if (doneButton != null) {
			// Enabled only if a kid is already chosen at this point; otherwise the first photo tap
			// enables it through the listener above.
			doneButton.setEnabled(kidAdapter.getSelectedKid() != null);
			doneButton.setOnClickListener((v) -> {
				host.selectKid(kidAdapter.getSelectedKid().getProfile());
				listener.navigateTo(RegisterKidDeviceActivity.Step.devicePrepare);
			});
		}
	}

	@Override
	public void onBack() {
		// Back from this card leaves the whole activity rather than stepping to an earlier card.
		activity.finish();
	}

	@Override
	public void onShow() {
		host.setTitle(activity.getString(R.string.flow_add_device_select_child_title));
	}

	@Override
	public void onHide() {}
}

/*
 * Shows theme options as grid cards, each with a label and a preview image loaded from a URL built
 * from the option's image path. Selection lives in each option's selected flag. A card click
 * passes the card's position to Checks.selectOnly, redraws all cards and reports the clicked
 * option to the listener, while onBindViewHolder reads the flag to style each card.
 * AppFlags.isNewLayout() picks one of two styles: rounded previews with blue selected cards, or
 * circular previews with a teal bold label.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.theme;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.CenterCropTransform;
import unnamed.Checks;
import unnamed.Fonts;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.Logger;
import unnamed.MultiTransform;
import unnamed.RoundedCornersTransform;
import unnamed.SoundOption;

public class ThemesHallAdapter extends
    RecyclerView.Adapter<ThemesHallAdapter.ThemesHallViewHolder> {

    public static final String TAG = "ThemesHallAdapter";
    /**
     * Starts empty, so getItemCount is 0 until setThemes supplies a list.
     */
    public List<SoundOption> themes = new ArrayList<>();
    /**
     * May be null; the card click handler checks it before calling.
     */
    public ThemeClickListener clickListener;

    public ThemesHallAdapter() {

    }

    /**
     * An inner, non-static class so that card clicks can reach the adapter's themes and
     * clickListener.
     */
    public class ThemesHallViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvThemeItem)
        public TextView label;
        @BindView(R.id.ivThemeItem)
        public ImageView preview;
        @BindView(android.R.id.hint)
        @Nullable
        public TextView isActive;

        public ThemesHallViewHolder(View cardView) {
            super(cardView);
            ButterKnife.bind(this, cardView);

            // Define click listener for the ViewHolder's View.
            cardView.setOnClickListener(v -> {
                // The position is read at click time, so a recycled holder reports the row it
                // currently shows.
                int pos = getLayoutPosition();
                // update the selection state of the items
                Checks.selectOnly(themes, pos);
                // redraw all the items to reflect their state
                ThemesHallAdapter.this.notifyDataSetChanged();
                // signal the listener
                if (clickListener != null) {
                    // Reads the option at pos after selectOnly has run, so the listener receives
                    // the clicked option with its selected flag already updated.
                    clickListener.onThemeClick(ThemesHallAdapter.this.themes
                        .get(pos), v, pos);
                }
            });
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }

    @NonNull
    @Override
    public ThemesHallViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_gv_theme, parent, false);
        // fill the cell width and wrap the content height
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ThemesHallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemesHallViewHolder viewHolder, final int position) {
        final SoundOption theme = themes.get(position);
        Context context = viewHolder.getContext();
        // Falls back to the option's name when the label is empty.
        if (TextUtils.isEmpty(theme.getLabel()))
            viewHolder.label.setText(theme.getName());
        else
            viewHolder.label.setText(theme.getLabel());
        // The preview URL is a fixed base followed by the option's image path; it is logged before
        // loading.
        String uri = "https://themes.example/" + theme.getImagePath();
        Logger.d(TAG, "theme url = " + uri);
        if (AppFlags.isNewLayout()) {
            // The new layout sizes the thumbnail from a dimension resource, truncated to int, then
            // center-crops it and rounds its corners with 6.
            int thumbInt = (int) context.getResources()
                .getDimension(R.dimen.theme_image_width);
            ImageLoader.with(context)
                .load(Uri.parse(uri))
                .apply(new ImageOptions()
                    .override(thumbInt))
                .apply(
                    new ImageOptions()
                        .transform(new MultiTransform<>(new CenterCropTransform(),
                            new RoundedCornersTransform(6)))
                )
                .into(viewHolder.preview);
        } else {
            // The old layout uses 120 dp converted to pixels, with a center crop followed by a
            // circle crop.
            int thumbInt = (int) AppFlags.dpToPx(120);
            ImageLoader.with(context)
                .load(Uri.parse(uri))
                .apply(new ImageOptions()
                    .override(thumbInt))
                .apply(new ImageOptions()
                    .centerCrop())
                .apply(new ImageOptions()
                    .circleCrop())
                .into(viewHolder.preview);
        }

        // show if the theme is current selected or not
        if (AppFlags.isNewLayout()) {
            int white = ContextCompat.getColor(context, R.color.gizmoWhite),
                black = ContextCompat.getColor(context, R.color.gizmoBlack),
                blue = Color.parseColor("#0088CE");
            // Unselected cards get the same white color resource as the background.
            int backgroundColor = ContextCompat
                .getColor(context, R.color.gizmoWhite);
            if (viewHolder.isActive != null) {
                viewHolder.isActive.setTextColor(white);
            }
            // A selected option records its position and is written back to the same index in
            // themes.
            if (theme.isSelected()) {
                theme.setPosition(position);
                viewHolder.itemView.setBackgroundColor(blue);
                themes.set(position, theme);
                viewHolder.preview.setSelected(true);
                viewHolder.label.setTextColor(white);
                if (viewHolder.isActive != null) {
                    viewHolder.isActive.setVisibility(View.VISIBLE);
                }
            } else {
                // Resets every style that the selected branch sets, since card views are reused
                // for other options.
                viewHolder.itemView.setBackgroundColor(backgroundColor);
                viewHolder.preview.setSelected(false);
                viewHolder.label.setTextColor(black);
                if (viewHolder.isActive != null) {
                    viewHolder.isActive.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // The old layout marks selection by font and teal text color instead of a card
            // background.
            if (theme.isSelected()) {
                theme.setPosition(position);
                themes.set(position, theme);
                viewHolder.preview.setSelected(true);
                viewHolder.label.setTypeface(Fonts.bold(context));
                viewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.gizmoTeal));
            } else {
                viewHolder.preview.setSelected(false);
                viewHolder.label.setTypeface(Fonts.regular(context));
                viewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.gizmoDarkGrey));
            }
        }
    }


    @Override
    public int getItemCount() {
        return themes.size();
    }

    public void setClickListener(ThemeClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Keeps the passed list itself rather than a copy, so selectOnly and the set calls in
     * onBindViewHolder change the caller's list too; every card is redrawn.
     */
    public void setThemes(List<SoundOption> themes) {
        this.themes = themes;
        notifyDataSetChanged();
    }

    /**
     * Implemented by ThemeFragment, which gets the clicked option, card view and position after
     * the selection has been updated.
     */
    public interface ThemeClickListener {

        void onThemeClick(SoundOption theme, View view, int position);
    }

}

/*
 * Describes how a traffic POI is shown as a map marker. A subclass maps each datum to an immutable
 * MarkerData, which is assembled with its Builder. applyToMarker copies the title, snippet and
 * unselected icon onto a MarkerSpec, wrapping the icon with its anchor when one is set. The
 * z-index, selected icon and selected anchor are carried in MarkerData, but applyToMarker does not
 * write them.
 */
package com.solviren.android.traffic.pois.marker;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.solviren.android.traffic.pois.TrafficPoiData;

import unnamed.AnchoredDrawable;
import unnamed.MarkerLayerHost;
import unnamed.MarkerSpec;
import unnamed.ParamChecks;

public abstract class MarkerDataSupplier<T extends TrafficPoiData> {

    public static final float CENTER_ON_POI_ANCHOR = 0.5f;
    public static final float ABOVE_POI_ANCHOR = 1.0f;

    /**
     * TrafficMarkerLayer calls this once per datum and calls applyToMarker on the result without a
     * null check, so it must return an instance.
     */
    public abstract MarkerData markerDataFor(T t);

    public static class MarkerData {

        public final String mTitle;
        public final String mSnippet;
        public final Integer mZIndex;
        public final Drawable mSelectedIcon;
        public final PointF mSelectedIconAnchor;
        public final Drawable mUnselectedIcon;
        public final PointF mUnselectedIconAnchor;

        /**
         * Private, so instances come only from Builder.build.
         */
        private MarkerData(String title, String snippet, Integer zIndex,
                          Drawable selectedIcon, PointF selectedIconAnchor,
                          Drawable unselectedIcon, PointF unselectedIconAnchor) {
            mTitle = title;
            mSnippet = snippet;
            mZIndex = zIndex;
            mSelectedIcon = selectedIcon;
            mSelectedIconAnchor = selectedIconAnchor;
            mUnselectedIcon = unselectedIcon;
            mUnselectedIconAnchor = unselectedIconAnchor;
        }

        /**
         * Null fields leave the matching spec property untouched. markerIconCache is used only
         * when an unselected icon is set, and it must then be non-null.
         */
        public void applyToMarker(MarkerSpec markerSpec, MarkerLayerHost markerIconCache) {
            ParamChecks.checkNotNull(markerSpec);
            // Set the marker's info
            if (mTitle != null) {
                markerSpec.title(mTitle);
            }
            if (mSnippet != null) {
                markerSpec.snippet(mSnippet);
            }
            if (mUnselectedIcon != null) {
                // With an anchor, the icon is wrapped in an AnchoredDrawable carrying the anchor's
                // x and y; without one, the drawable goes to iconFor as is.
                markerSpec.icon(markerIconCache.iconFor(mUnselectedIconAnchor != null
                        ? new AnchoredDrawable(mUnselectedIcon,
                                mUnselectedIconAnchor.x, mUnselectedIconAnchor.y)
                        : mUnselectedIcon));
            }
        }

        /**
         * Every field starts null and stays null unless its setter is called; zIndex boxes its
         * int, so null still means unset.
         */
        public static class Builder {

            public String mTitle;
            public String mSnippet;
            public Integer mZIndex;
            public Drawable mSelectedIcon;
            public PointF mSelectedIconAnchor;
            public Drawable mUnselectedIcon;
            public PointF mUnselectedIconAnchor;

            public Builder title(String title) {
                mTitle = title;
                return this;
            }

            public Builder snippet(String snippet) {
                mSnippet = snippet;
                return this;
            }

            public Builder zIndex(int zIndex) {
                mZIndex = zIndex;
                return this;
            }

            public Builder selectedIcon(Drawable selectedIcon) {
                mSelectedIcon = selectedIcon;
                return this;
            }

            /**
             * Each call makes a fresh PointF, so a MarkerData built earlier keeps its own anchor.
             */
            public Builder selectedIconAnchor(float u, float v) {
                mSelectedIconAnchor = new PointF(u, v);
                return this;
            }

            public Builder unselectedIcon(Drawable unselectedIcon) {
                mUnselectedIcon = unselectedIcon;
                return this;
            }

            public Builder unselectedIconAnchor(float u, float v) {
                mUnselectedIconAnchor = new PointF(u, v);
                return this;
            }

            /**
             * Passes the current field values without resetting them, so one builder can produce
             * several MarkerData that share values.
             */
            public MarkerData build() {
                return new MarkerData(mTitle, mSnippet, mZIndex, mSelectedIcon, mSelectedIconAnchor,
                        mUnselectedIcon, mUnselectedIconAnchor);
            }
        }
    }

}

/*
 * Hosts a provider map view inside a FrameLayout, adds a logo overlay on top of it, and passes the
 * host's lifecycle calls on to a MapLifecycleDelegate. The map layout is inflated lazily by the
 * delegate through ProviderViewCallbacks.inflateProviderView, which also builds the overlay and
 * sets overlayInflated. Before that point, the position setters only record their values. Logo and
 * info positions are read from XML attributes in init and can be changed later. They are saved as
 * ordinals in a Bundle together with the superclass state and the delegate state, and
 * updateOverlayLayout rebuilds the overlay's children from them on every call.
 */
package com.pelvatix.location.maps

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import unnamed.DrawableResources
import unnamed.LayoutResources
import unnamed.MapLifecycleDelegate
import unnamed.MapOptions
import unnamed.MapProviderFactory
import unnamed.OnMapReadyCallback
import unnamed.ProviderViewCallbacks
import unnamed.ProviderViewHolder
import unnamed.StyleableResources
import unnamed.ViewIds

/**
 * A FrameLayout view consist of a map view and a corresponding logo and information.
 *
 * MapView orchestrates lifecycle call to the actual map views such as onCreate, onPause etc.
 */
class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looks the view up on every access and, unlike getProviderView, does not check
     * overlayInflated first.
     */
    val providerMapView: View
        get() = findViewById(ViewIds.base_map_view)

    internal val mMapViewLifecycleAndState: MapLifecycleDelegate

    /**
     * The default matches the XML attribute default. It is read by updateOverlayLayout and saved
     * as its ordinal.
     */
    private var mLogoPosition: OverlayPosition = OverlayPosition.BOTTOM_LEFT

    private var mInfoPosition: OverlayPosition = OverlayPosition.BOTTOM_RIGHT

    /**
     * Becomes true only after the layout is inflated. It guards getProviderView, makes the setters
     * refresh the layout, and stops a second inflation.
     */
    private var overlayInflated = false

    /** [FrameLayout] to contain all of our overlay views */
    private lateinit var attributionOverlay: FrameLayout

    /** Logo */
    private val logoView = ImageView(context).apply {
        // One instance is reused across rebuilds. updateOverlayLayout detaches it from whichever
        // parent holds it before adding it again.
        setImageResource(DrawableResources.logo)
    }

    /** Holds the logo when logo and info share a position, to prevent overlap */
    private val infoContainer = LinearLayout(context).apply {
        // These params are replaced by updateOverlayLayout before the container is shown.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * overlayInflated is still false here, so the setters below only store the positions; they
     * take effect when inflation runs.
     */
    init {
        // obtaining attributes provided in the layout
        val array =
            context.theme.obtainStyledAttributes(attrs, StyleableResources.MapView, 0, 0)
        // The recycle call sits in finally so the TypedArray is released even if fromIndex throws
        // on an attribute integer outside 0..3.
        try {

            setLogoPosition(
                OverlayPosition.fromIndex(
                    array.getInteger(
                        StyleableResources.MapView_logoPosition, OverlayPosition.BOTTOM_LEFT.ordinal
                    )
                )
            )
            setInfoPosition(
                OverlayPosition.fromIndex(
                    array.getInteger(
                        StyleableResources.MapView_infoPosition, OverlayPosition.BOTTOM_RIGHT.ordinal
                    )
                )
            )
        } finally {
            array.recycle()
        }

        // setting up the delegate
        mMapViewLifecycleAndState =
            MapLifecycleDelegate(context, MapProviderFactory(), ProviderViewHolder(object : ProviderViewCallbacks {
                override fun getProviderView(): View {
                    // Throws IllegalStateException if the delegate asks for the view before
                    // calling inflateProviderView.
                    check(overlayInflated) { "inflate base map view before accessing" }
                    return findViewById(ViewIds.base_map_view)
                }

                override fun inflateProviderView() {
                    if (!overlayInflated) {
                        // this@MapView is needed because plain this here is the callbacks object.
                        // Passing the MapView as root attaches the inflated views to it.
                        inflate(context, LayoutResources.map_view, this@MapView)
                        attributionOverlay = findViewById(ViewIds.attribution_overlay)
                        // attributionOverlay must be assigned before this call, or the lateinit
                        // access throws.
                        updateOverlayLayout()
                        overlayInflated = true
                    }
                }
            }))
    }

    /**
     * Sets the position of the logo within the Map.
     *
     * The default value is [OverlayPosition.BOTTOM_LEFT]
     */
    fun setLogoPosition(position: OverlayPosition) {
        mLogoPosition = position
        // After inflation the overlay is rebuilt immediately; before it, the stored value is
        // applied once inflation happens.
        if (overlayInflated) {
            invalidate()
            requestLayout()
            updateOverlayLayout()
        }
    }

    /**
     * Sets the position of the information overlay.
     *
     * The default value is [OverlayPosition.BOTTOM_RIGHT]
     */
    fun setInfoPosition(position: OverlayPosition) {
        mInfoPosition = position
        if (overlayInflated) {
            invalidate()
            requestLayout()
            updateOverlayLayout()
        }
    }

    /**
     * Gets a map asynchronously with provided API key.
     *
     * @param callback map callback to notify once map is ready
     */
    fun getMapAsync(apiKey: String, callback: OnMapReadyCallback) {
        // Same as initialize, using a default MapOptions.
        initialize(apiKey = apiKey, callback = callback)
    }

    /**
     * Handles Map initialization with lifecycle delegate
     */
    fun initialize(apiKey: String, options: MapOptions = MapOptions(), callback: OnMapReadyCallback) {
        mMapViewLifecycleAndState.initialize(apiKey, options, callback)
    }

    /** lifecycle implementations */
    fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle methods only forward to the delegate; MapView adds no checks or state of
        // its own.
        mMapViewLifecycleAndState.onCreate(savedInstanceState)
    }

    fun onStart() {
        mMapViewLifecycleAndState.onStart()
    }

    fun onResume() {
        mMapViewLifecycleAndState.onResume()
    }

    fun onPause() {
        mMapViewLifecycleAndState.onPause()
    }

    fun onStop() {
        mMapViewLifecycleAndState.onStop()
    }

    fun saveState(outState: Bundle) {
        // Forwards into a Bundle supplied by the caller, separately from the view-hierarchy state
        // saved in onSaveInstanceState.
        mMapViewLifecycleAndState.saveState(outState)
    }

    fun onLowMemory() {
        mMapViewLifecycleAndState.onLowMemory()
    }

    fun onDestroy() {
        mMapViewLifecycleAndState.onDestroy()
    }

    /**
     * Restores the overlay state with provided saved instance.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only the Bundle built by onSaveInstanceState is accepted; any other state type throws.
        if (state is Bundle) {
            val bundle = state as Bundle?
            super.onRestoreInstanceState(bundle?.getParcelable("Superclass_Saved_State"))
            // The is-check above guarantees the bundle is non-null here.
            mMapViewLifecycleAndState.onRestoreInstanceState(bundle!!)
            // Bundle.getInt returns 0 for a missing key, so an absent entry restores TOP_LEFT.
            mInfoPosition = OverlayPosition.fromIndex(
                (bundle
                    .getInt("info_position_state"))
            )
            mLogoPosition = OverlayPosition.fromIndex(
                (bundle
                    .getInt("logo_position_state"))
            )
            // This relies on attributionOverlay already being assigned, meaning
            // inflateProviderView has run.
            updateOverlayLayout()
        } else {
            throw IllegalStateException("restore instance state not called with result of save instance state")
        }
    }

    /**
     * Saves the overlay state with provided saved instance.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The keys here must match the ones read back in onRestoreInstanceState.
        bundle.putParcelable("Superclass_Saved_State", super.onSaveInstanceState())
        // The ordinal round-trips through fromIndex because its cases 0..3 follow the declaration
        // order.
        bundle.putInt("logo_position_state", mLogoPosition.ordinal)
        bundle.putInt("info_position_state", mInfoPosition.ordinal)
        mMapViewLifecycleAndState.onSaveInstanceState(bundle)
        return bundle
    }

    /**
     * Updates the overlay with provided position.
     */
    fun updateOverlayLayout() {
        // Both parents are cleared first so logoView has no parent when it is added; addView
        // throws for a child that still has one.
        attributionOverlay.removeAllViews()
        infoContainer.removeAllViews()
        // Example: when both positions are BOTTOM_LEFT, infoContainer gets BOTTOM|START and holds
        // the logo. Otherwise the logo sits directly in the overlay at its own gravity, and the
        // info position is not used further here.
        if (mLogoPosition == mInfoPosition) {
            val layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply { gravity = mLogoPosition.gravity }
            infoContainer.layoutParams = layoutParams
            attributionOverlay.addView(infoContainer)
            infoContainer.addView(logoView)
        } else {
            val layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply { gravity = mLogoPosition.gravity }
            logoView.layoutParams = layoutParams
            attributionOverlay.addView(logoView)
        }
    }

    companion object {}

    /**
     * Options for anchoring overlays in one of the four corners of the map view.
     */
    enum class OverlayPosition {
        /**
         * The declaration order fixes the ordinals used by the XML attributes, saved state and
         * fromIndex.
         */
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;

        companion object {
            fun fromIndex(index:Int): OverlayPosition {
                return when(index) {
                    0-> {
                        TOP_LEFT
                    }
                    1 -> {
                        TOP_RIGHT
                    }
                    2 -> {
                        BOTTOM_LEFT
                    }
                    3 -> {
                        BOTTOM_RIGHT
                    }
                    else -> {
                        // Any index outside 0..3, for example 4, fails here.
                        throw IndexOutOfBoundsException("Not valid enum integer value")
                    }
                }
            }
        }

        val gravity: Int
            get() = when (this) {
                // START and END are used instead of LEFT and RIGHT, so the corners mirror in
                // right-to-left layouts.
                TOP_LEFT -> Gravity.TOP or Gravity.START
                TOP_RIGHT -> Gravity.TOP or Gravity.END
                BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
                BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
            }
    }
}

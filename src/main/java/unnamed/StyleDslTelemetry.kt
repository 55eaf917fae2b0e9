/*
 * Holds one shared telemetry event, created once under the "style/dsl" name.
 */
package unnamed

import com.mapbox.maps.module.TelemetryEvent

object StyleDslTelemetry {
    @JvmField
    val styleDslEvent = TelemetryEvent.create("style/dsl")
}

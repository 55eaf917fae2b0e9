/*
 * Concrete ArrayList subclass of location entities that adds no behavior.
 */
package unnamed;

import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.ArrayList;

public final class LocationList extends ArrayList<LocationEntity> {
}

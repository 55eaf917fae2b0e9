/*
 * An ArrayList of LocationEntity objects that adds no members of its own.
 */
package unnamed;

import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.ArrayList;

public final class LocationEntityList extends ArrayList<LocationEntity> {}

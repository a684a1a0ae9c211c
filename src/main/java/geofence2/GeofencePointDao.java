/*
 * Declares storage for geofence points: coroutine-style bulk insert and delete-all that take a
 * Continuation, plus a blocking lookup by geofence id.
 */
package geofence2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GeofencePointDao {
    Object insertAll( ArrayList<GeofencePoint> arrayList, Continuation<? super Unit> continuation);

    Object deleteAll( Continuation<? super Unit> continuation);

    List<GeofencePoint> findByGeofenceId( int geoFenceId);
}

/*
 * Database access for geofence records: the plain methods block the calling thread, while the ones
 * that take a Continuation are suspend-style and return either their result or the coroutine
 * suspension marker.
 */
package geofence2;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GeofenceDetailDao {

    LiveData<List<GeofenceDetail>> observeAll();

    // Returns only the geofences whose is_check flag is set.
    List<GeofenceDetail> getAll();

    void setAllChecked(boolean isChecked);

    Object deleteAll(Continuation<? super Unit> continuation);

    void deleteById(int id);

    Object insert(GeofenceDetail item, Continuation<? super Unit> continuation);

    void updateCheckedByIds(boolean isChecked, List<String> ids);

    Object getChecked(Continuation<? super List<GeofenceDetail>> continuation);
}

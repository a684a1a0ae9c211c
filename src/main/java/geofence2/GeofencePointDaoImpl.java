/*
 * Implements GeofencePointDao on a Room database. Insert and delete-all go through
 * CoroutinesRoom.execute inside explicit transactions, using an insertion adapter and a shared
 * delete statement that the constructor builds once. The lookup runs a blocking query on the
 * calling thread and maps each cursor row to a GeofencePoint.
 */
package geofence2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeofencePointDaoImpl implements GeofencePointDao {
     private final RoomDatabase __db;
     private final EntityInsertionAdapter<GeofencePoint> __insertionAdapterOfGeofencePoint;
     private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GeofencePointDaoImpl( final RoomDatabase roomDatabase) {
        super();
        this.__db = roomDatabase;
        this.__insertionAdapterOfGeofencePoint = new EntityInsertionAdapter<GeofencePoint>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a point built with the default id is
                // inserted without an explicit id; OR REPLACE replaces an existing row that
                // conflicts on a unique key.
                return "INSERT OR REPLACE INTO `geofence_point` (`id`,`geofence_id`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind( final SupportSQLiteStatement sqliteStatement,  final GeofencePoint geofencePoint) {
                // Bind positions follow the column order in the query: id, geofence_id, lat, lng.
                sqliteStatement.bindLong(1, geofencePoint.getId());
                sqliteStatement.bindLong(2, geofencePoint.getGeoFenceId());
                sqliteStatement.bindDouble(3, geofencePoint.getLat());
                sqliteStatement.bindDouble(4, geofencePoint.getLng());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM geofence_point";
            }
        };
    }

    /**
     * No type converters are needed because every column is an int or a double.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object insertAll( final ArrayList<GeofencePoint> list,  final Continuation<? super Unit> continuation) {
        // The true flag marks this as a transactional write.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The whole list is inserted in one transaction: if any insert throws,
                // setTransactionSuccessful is skipped and endTransaction in finally rolls back
                // every row.
                GeofencePointDaoImpl.this.__db.beginTransaction();
                try {
                    GeofencePointDaoImpl.this.__insertionAdapterOfGeofencePoint.insert(list);
                    GeofencePointDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    GeofencePointDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll( final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired per call and released in finally after the
                // transaction ends, so it can be reused even when the delete throws.
                final SupportSQLiteStatement statement = GeofencePointDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                GeofencePointDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    GeofencePointDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    GeofencePointDaoImpl.this.__db.endTransaction();
                    GeofencePointDaoImpl.this.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public List<GeofencePoint> findByGeofenceId( final int geoFenceId) {
        // IN with a single bound value matches rows whose geofence_id equals geoFenceId.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geofence_point WHERE geofence_id IN (?)", 1);
        query.bindLong(1, geoFenceId);
        // This blocking query must not run inside a suspending transaction, so the call checks for
        // that first.
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indices are looked up once by name and throw if a column is missing, instead
            // of relying on positional order.
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int indexOfGeofenceId = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_id");
            final int indexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int indexOfLng = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            // Presized to the row count; no matching rows give an empty list, not null.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new GeofencePoint(cursor.getInt(indexOfId), cursor.getInt(indexOfGeofenceId), cursor.getDouble(indexOfLat), cursor.getDouble(indexOfLng)));
            }
            return (List<GeofencePoint>)list;
        }
        finally {
            // The cursor is closed and the query returned to Room's pool even if mapping a row
            // throws.
            cursor.close();
            query.release();
        }
    }
}

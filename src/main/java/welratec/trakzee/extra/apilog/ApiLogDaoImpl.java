/*
 * Reads and deletes rows of the api_log table through a RoomDatabase. getAllLogs runs one SELECT
 * ordered by id and maps each cursor row to an ApiLogEntity by column name, turning the integer
 * is_sync into a boolean. deleteLogs removes the given entities by id inside a single transaction,
 * using a deletion adapter built once in the constructor. Both methods first assert that no
 * suspending transaction is open, so they are meant for blocking callers.
 */
package welratec.trakzee.extra.apilog;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access for the api_log table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApiLogDaoImpl implements ApiLogDao {
    private final RoomDatabase __db;

    // Built once and reused for every deleteLogs call. It reads only the id of each entity, so the
    // other fields of the entities passed in have no effect.
    private final EntityDeletionOrUpdateAdapter<ApiLogEntity> __deletionAdapterOfApiLogEntity;

    public ApiLogDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__deletionAdapterOfApiLogEntity = new EntityDeletionOrUpdateAdapter<ApiLogEntity>(__db) {
            @Override
            protected String createQuery() {
                // Matches on id alone, so an entity whose id is not in the table deletes nothing
                // and raises no error.
                return "DELETE FROM `api_log` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ApiLogEntity entity) {
                // Fills the single placeholder, at index 1, with the entity's id.
                statement.bindLong(1, entity.getId());
            }
        };
    }

    // Returns an empty list because every column is read as a plain int, long or string, so no
    // type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<ApiLogEntity> getAllLogs() {
        final String _sql = "SELECT * FROM api_log ORDER BY id";
        // Zero bind arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied into memory first, and no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name before the loop. A missing column makes
            // the lookup throw, so nothing is returned.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_millis");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync");
            // Sized to the row count up front, so the list does not grow while rows are added.
            final List<ApiLogEntity> _result = new ArrayList<ApiLogEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL text column arrives here as null and the ApiLogEntity constructor turns
                // it into an empty string. Example: is_sync 1 becomes true and is_sync 0 becomes
                // false.
                _result.add(new ApiLogEntity(
                        _cursor.getInt(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfMethod),
                        _cursor.getString(_cursorIndexOfTime),
                        _cursor.getLong(_cursorIndexOfTimeMillis),
                        _cursor.getInt(_cursorIndexOfUserId),
                        _cursor.getInt(_cursorIndexOfProjectId),
                        _cursor.getString(_cursorIndexOfPackageName),
                        _cursor.getString(_cursorIndexOfAppVersion),
                        _cursor.getString(_cursorIndexOfManufacturer),
                        _cursor.getString(_cursorIndexOfModel),
                        _cursor.getInt(_cursorIndexOfApiLevel),
                        _cursor.getInt(_cursorIndexOfIsSync) != 0));
            }
            return _result;
        } finally {
            // Runs even when mapping a row throws, so the cursor is closed and the query object is
            // returned to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteLogs(final List<ApiLogEntity> logs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfApiLogEntity.handleMultiple(logs);
            // Without this call, endTransaction would roll back and none of the rows would be
            // deleted.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}

/*
 * Room-backed implementation of the geofence DAO over the geofence_detail table. The constructor
 * prepares one insertion adapter and three reusable shared statements, all tied to the same
 * database. Each write acquires a statement, binds its arguments, runs it inside a transaction and
 * then releases the statement. Each read maps cursor rows to GeofenceDetail in the same way:
 * nullable text stays null, and the integer is_check becomes a boolean. observeAll gives LiveData
 * that the invalidation tracker re-queries whenever the table changes, while getAll and getChecked
 * run the same checked-only query, the first blocking and the second as a cancellable suspending
 * call.
 */
package geofence2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeofenceDetailDaoImpl implements GeofenceDetailDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert, so the INSERT statement is compiled once and then only rebound.
   */
  private final EntityInsertionAdapter<GeofenceDetail> __insertionAdapterOfGeofenceDetail;

  /**
   * Shared statements are compiled once per database; each acquire must be paired with a release
   * so that the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAllChecked;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public GeofenceDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofenceDetail = new EntityInsertionAdapter<GeofenceDetail>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a unique constraint replaces the existing row instead
        // of failing. The seven placeholders follow the order of the column list, which the bind
        // indices below must match.
        return "INSERT OR REPLACE INTO `geofence_detail` (`geofence_id`,`geo_name`,`geo_type`,`region`,`fill_color`,`stroke_color`,`is_check`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GeofenceDetail entity) {
        // Bind indices are 1-based and follow the column list; text columns go through bindNull
        // when the value is null rather than being passed to bindString.
        statement.bindLong(1, entity.getGeofenceId());
        if (entity.getGeoName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGeoName());
        }
        statement.bindLong(3, entity.getGeoType());
        statement.bindDouble(4, entity.getRegion());
        if (entity.getFillColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFillColor());
        }
        if (entity.getStrokeColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStrokeColor());
        }
        // The flag is stored as 1 or 0, which is the form the checked-only queries filter on with
        // is_check = 1.
        final int _tmp = entity.isCheck() ? 1 : 0;
        statement.bindLong(7, (long) _tmp);
      }
    };
    this.__preparedStmtOfSetAllChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table gets the same flag.
        return "UPDATE geofence_detail SET is_check = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM geofence_detail";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM geofence_detail WHERE geofence_id = ?";
      }
    };
  }

  /**
   * No type converters are needed, because every column is a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<GeofenceDetail>> observeAll() {
    final String _sql = "SELECT * FROM geofence_detail";
    // Released in finalize below rather than after one use, because the LiveData can run the
    // callable many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which changes trigger a re-query; false means the
    // query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"geofence_detail"}, false,
        new Callable<List<GeofenceDetail>>() {
      @Override
      public List<GeofenceDetail> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGeofenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_id");
          final int _cursorIndexOfGeoName = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_name");
          final int _cursorIndexOfGeoType = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_type");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          // Sized to the row count so the list does not grow while it is being filled.
          final List<GeofenceDetail> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceDetail _item;
            final int _tmpGeofenceId;
            _tmpGeofenceId = _cursor.getInt(_cursorIndexOfGeofenceId);
            final String _tmpGeoName;
            if (_cursor.isNull(_cursorIndexOfGeoName)) {
              _tmpGeoName = null;
            } else {
              _tmpGeoName = _cursor.getString(_cursorIndexOfGeoName);
            }
            final int _tmpGeoType;
            _tmpGeoType = _cursor.getInt(_cursorIndexOfGeoType);
            final double _tmpRegion;
            _tmpRegion = _cursor.getDouble(_cursorIndexOfRegion);
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final boolean _tmpIsCheck;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
            // Any non-zero stored value reads as true.
            _tmpIsCheck = _tmp != 0;
            _item = new GeofenceDetail(_tmpGeofenceId, _tmpGeoName, _tmpGeoType, _tmpRegion, _tmpFillColor, _tmpStrokeColor, _tmpIsCheck);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled query only when the callable is finalized, so that every re-query
        // before then can still use it.
        _statement.release();
      }
    });
  }

  @Override
  public List<GeofenceDetail> getAll() {
    final String _sql = "SELECT  * FROM geofence_detail WHERE is_check = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGeofenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_id");
      final int _cursorIndexOfGeoName = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_name");
      final int _cursorIndexOfGeoType = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_type");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final List<GeofenceDetail> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GeofenceDetail _item;
        final int _tmpGeofenceId;
        _tmpGeofenceId = _cursor.getInt(_cursorIndexOfGeofenceId);
        final String _tmpGeoName;
        if (_cursor.isNull(_cursorIndexOfGeoName)) {
          _tmpGeoName = null;
        } else {
          _tmpGeoName = _cursor.getString(_cursorIndexOfGeoName);
        }
        final int _tmpGeoType;
        _tmpGeoType = _cursor.getInt(_cursorIndexOfGeoType);
        final double _tmpRegion;
        _tmpRegion = _cursor.getDouble(_cursorIndexOfRegion);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        final boolean _tmpIsCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp != 0;
        _item = new GeofenceDetail(_tmpGeofenceId, _tmpGeoName, _tmpGeoType, _tmpRegion, _tmpFillColor, _tmpStrokeColor, _tmpIsCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs once, so it is released as soon as the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public void setAllChecked(boolean isChecked) {
    __db.assertNotSuspendingTransaction();
    // The flag goes into placeholder 1 as 1 or 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllChecked.acquire();
    int _argIndex = 1;
    final int _tmp = isChecked ? 1 : 0;
    _stmt.bindLong(_argIndex, (long) _tmp);
    // setTransactionSuccessful must run before endTransaction for the update to commit; if
    // executeUpdateDelete throws, endTransaction rolls the change back and the finally block still
    // releases the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllChecked.release(_stmt);
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // true asks Room to run the callable as a transaction, and the Continuation receives Unit when
    // the delete finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is widened to a long and bound to the single WHERE placeholder.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Object insert(final GeofenceDetail item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The adapter compiles its INSERT OR REPLACE once and binds this item's seven fields
          // into it.
          __insertionAdapterOfGeofenceDetail.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateCheckedByIds(boolean isChecked, List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the length of the IN list depends on ids; for example,
    // three ids give "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE geofence_detail SET is_check = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE geofence_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call and never shared, because the text changes with the number of
    // ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp = isChecked ? 1 : 0;
    _stmt.bindLong(_argIndex, (long) _tmp);
    // Placeholder 1 holds the flag, so the ids start at 2. For example, ids "5" and "9" bind to 2
    // and 3, and each id is bound as text.
    _argIndex = 2;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getChecked(final Continuation<? super List<GeofenceDetail>> $completion) {
    final String _sql = "SELECT  * FROM geofence_detail WHERE is_check = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room stop the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction; the list is returned through the Continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GeofenceDetail>>() {
      @Override
      public List<GeofenceDetail> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGeofenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_id");
          final int _cursorIndexOfGeoName = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_name");
          final int _cursorIndexOfGeoType = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_type");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          final List<GeofenceDetail> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceDetail _item;
            final int _tmpGeofenceId;
            _tmpGeofenceId = _cursor.getInt(_cursorIndexOfGeofenceId);
            final String _tmpGeoName;
            if (_cursor.isNull(_cursorIndexOfGeoName)) {
              _tmpGeoName = null;
            } else {
              _tmpGeoName = _cursor.getString(_cursorIndexOfGeoName);
            }
            final int _tmpGeoType;
            _tmpGeoType = _cursor.getInt(_cursorIndexOfGeoType);
            final double _tmpRegion;
            _tmpRegion = _cursor.getDouble(_cursorIndexOfRegion);
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final boolean _tmpIsCheck;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
            _tmpIsCheck = _tmp != 0;
            _item = new GeofenceDetail(_tmpGeofenceId, _tmpGeoName, _tmpGeoType, _tmpRegion, _tmpFillColor, _tmpStrokeColor, _tmpIsCheck);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is closed, because this read runs once.
          _statement.release();
        }
      }
    }, $completion);
  }
}

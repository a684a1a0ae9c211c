/*
 * Implements ScreenLabelDao over a Room database for rows of the screen_label table, each holding
 * an id, a screen id, a label and a value. Every method takes a Continuation and hands its work to
 * CoroutinesRoom.execute or withTransaction, so callers suspend while the database work runs.
 * Writes use one insertion adapter and one shared delete statement built in the constructor and
 * reused across calls. Reads bind a screen id and map cursor rows back into ScreenLabelItem
 * objects.
 */
package screenlabel;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScreenLabelDaoImpl implements ScreenLabelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScreenLabelItem> __insertionAdapterOfScreenLabelItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScreenLabelDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert statement is compiled once per database and reused, and each call binds an item's
    // four fields in column order.
    this.__insertionAdapterOfScreenLabelItem = new EntityInsertionAdapter<ScreenLabelItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an item built with the default id lets SQLite
        // assign the key if id is the integer primary key; OR ABORT makes a conflicting row fail
        // the statement with an exception.
        return "INSERT OR ABORT INTO `screen_label` (`id`,`screen_id`,`label`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ScreenLabelItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getScreenId());
        // A null label or value is bound as SQL NULL instead of being handed to bindString.
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM screen_label";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Object deleteInsertInTransaction(ArrayList list, Continuation continuation) {
    return ScreenLabelDao.DefaultImpls.deleteInsertTransaction(this, list, continuation);
  }

  @Override
  public Object deleteInsertTransaction(final ArrayList<ScreenLabelItem> list,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default deleteInsertTransaction body inside a Room transaction, so the
    // DAO calls it makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> deleteInsertInTransaction(list, __cont), continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired per call and released in finally so the next caller can
        // reuse it; the result is the number of rows deleted, which is 0 on an empty table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final ArrayList<ScreenLabelItem> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items go in within one transaction: if any insert throws, setTransactionSuccessful
          // is skipped and endTransaction rolls back the rows already inserted.
          __insertionAdapterOfScreenLabelItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadLabels(final int screenId, final Continuation<? super List<ScreenLabelItem>> continuation) {
    final String _sql = "SELECT * FROM screen_label WHERE screen_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, screenId);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled; the
    // false argument marks this read as not needing a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ScreenLabelItem>>() {
      @Override
      public List<ScreenLabelItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<ScreenLabelItem> _result = new ArrayList<ScreenLabelItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpScreenId;
            _tmpScreenId = _cursor.getInt(_cursorIndexOfScreenId);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _result.add(new ScreenLabelItem(_tmpId,_tmpScreenId,_tmpLabel,_tmpValue));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when mapping throws, so
          // neither is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

/*
 * Stores and reads ReportViewMode rows in the report_view_mode table of a Room database. Every
 * write goes through one insertion adapter whose statement replaces any row with the same id. Each
 * insert runs inside a transaction on Room's coroutine executor, while findById queries on the
 * calling thread and maps at most one row back.
 */
package app.report.viewmode;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReportViewModeDaoImpl implements ReportViewModeDao {
  private final RoomDatabase db;

  /**
   * Builds and binds the INSERT OR REPLACE statement. screenId goes to parameter 1 (id) and
   * reportMode to parameter 2, so saving a mode for an existing screen overwrites its row.
   */
  private final EntityInsertionAdapter<ReportViewMode> insertionAdapter;

  public ReportViewModeDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ReportViewMode>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `report_view_mode` (`id`,`report_mode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReportViewMode value) {
        statement.bindLong(1, value.getScreenId());
        statement.bindLong(2, value.getReportMode());
      }
    };
  }

  @Override
  public Object insert(
      final ReportViewMode viewMode, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // begin/endTransaction in try/finally ends the transaction even on failure; without
        // setTransactionSuccessful the insert is rolled back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(viewMode);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ReportViewMode> items,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All items are inserted in one transaction, so a failure partway through rolls back the
        // whole list. When ids repeat within the list, the last item wins through REPLACE.
        db.beginTransaction();
        try {
          insertionAdapter.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public ReportViewMode findById(final int id) {
    final String _sql = "SELECT * FROM report_view_mode WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReportMode = CursorUtil.getColumnIndexOrThrow(_cursor, "report_mode");
      final ReportViewMode _result;
      if (_cursor.moveToFirst()) {
        _result = new ReportViewMode();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setScreenId(_tmpId);
        final int _tmpReportMode;
        _tmpReportMode = _cursor.getInt(_cursorIndexOfReportMode);
        _result.setReportMode(_tmpReportMode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

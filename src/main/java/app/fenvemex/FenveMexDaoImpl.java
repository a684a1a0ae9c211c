/*
 * Room-backed implementation that writes sort settings to the report_sort table and reads them
 * back. upsert runs a prepared insert inside a transaction on Room's coroutine path. findById
 * queries on the calling thread and maps at most one row to a FenveMex, or returns null.
 */
package app.fenvemex;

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

public final class FenveMexDaoImpl implements FenveMexDao {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every upsert.
     */
    private final EntityInsertionAdapter<FenveMex> insertAdapter;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public FenveMexDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<FenveMex>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts with the new one be replaced, so the
                // insert does not fail.
                return "INSERT OR REPLACE INTO `report_sort` (`id`,`key_item`,`is_asc`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FenveMex entity) {
                statement.bindLong(1, (long) entity.getScreenId());
                if (entity.getKeyItem() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKeyItem());
                }
                // SQLite has no boolean type, so ascending is stored as 1 and descending as 0.
                statement.bindLong(3, entity.isAsc() ? 1 : 0);
            }
        };
    }

    @Override
    public Object upsert(final FenveMex fenveMex, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in a transaction context away from the
        // caller. The continuation resumes once the callable returns.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(fenveMex);
                    // Marking success lets endTransaction commit. If insert throws, this line is
                    // skipped and endTransaction in finally rolls back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public FenveMex findById(int screenId) {
        // Starts as true, so any stored value other than 0 reads as ascending: 1 gives true, 0
        // gives false.
        boolean isAsc = true;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM report_sort WHERE id=? LIMIT 1", 1);
        acquire.bindLong(1, (long) screenId);
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first. The finally block must close it.
        Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
            int keyItemColumn = CursorUtil.getColumnIndexOrThrow(query, "key_item");
            int isAscColumn = CursorUtil.getColumnIndexOrThrow(query, "is_asc");
            FenveMex fenveMex = null;
            String keyItem = null;
            // With no matching row, fenveMex stays null and null is returned.
            if (query.moveToFirst()) {
                FenveMex found = new FenveMex();
                found.setScreenId(query.getInt(idColumn));
                if (!query.isNull(keyItemColumn)) {
                    keyItem = query.getString(keyItemColumn);
                }
                found.setKeyItem(keyItem);
                if (query.getInt(isAscColumn) == 0) {
                    isAsc = false;
                }
                found.setAsc(isAsc);
                fenveMex = found;
            }
            return fenveMex;
        } finally {
            query.close();
            // Returns the query object to Room's shared pool, so it must not be used after this.
            acquire.release();
        }
    }
}

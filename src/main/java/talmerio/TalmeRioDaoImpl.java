/*
 * Maps the object_expiry table onto TalmeRioItem for Room, binding the eight columns in one fixed
 * order on write and reading them back by name on read. Writes run as suspend calls through
 * CoroutinesRoom, each in its own transaction. insertAll nests deleteAll and replaceAll inside one
 * outer transaction, so the table is either fully replaced or left as it was. Both reads return
 * LiveData that Room's invalidation tracker re-queries whenever object_expiry changes. The
 * prepared insert and delete statements are built once per DAO and reused by every call.
 */
package talmerio;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the object_expiry table. The column names match the SerializedName keys of
 * TalmeRioItem, plus sorting_status_code.
 */
public final class TalmeRioDaoImpl implements TalmeRioDao {
    /**
     * Shared with Room's generated code; every transaction below is begun and ended on this
     * database.
     */
    private final RoomDatabase database;
    /**
     * Builds and caches the compiled INSERT once; its bind method fills the placeholders for each
     * item of a list.
     */
    private final EntityInsertionAdapter<TalmeRioItem> insertionAdapter;
    /**
     * Reuses one compiled DELETE; each use must pair acquire with release, or later callers cannot
     * get the statement back.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public TalmeRioDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<TalmeRioItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR ABORT a row whose id already exists makes the insert throw rather than
                // overwrite. insertAll avoids that by clearing the table first.
                return "INSERT OR ABORT INTO `object_expiry` (`id`,`name`,`expiry_date`,`expiry_status`,`status`,`is_suspended`,`expire_day_count`,`sorting_status_code`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, TalmeRioItem talmeRioItem) {
                // Placeholder numbers follow the column list of createQuery, 1 for id through 8
                // for sorting_status_code; reordering either side without the other stores values
                // in the wrong columns.
                sqliteStatement.bindLong(1, talmeRioItem.getVehicleId());
                // Nullable text is bound with bindNull, because bindString does not accept null.
                if (talmeRioItem.getVehicleNumber() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, talmeRioItem.getVehicleNumber());
                }
                if (talmeRioItem.getExpiryDate() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, talmeRioItem.getExpiryDate());
                }
                sqliteStatement.bindLong(4, talmeRioItem.getExpiryStatus());
                if (talmeRioItem.getStatusName() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, talmeRioItem.getStatusName());
                }
                // SQLite has no boolean type, so suspension is stored as 1 or 0; the readers treat
                // any non-zero value as true.
                sqliteStatement.bindLong(6, talmeRioItem.isVehicleSuspend() ? 1L : 0L);
                if (talmeRioItem.getValidity() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, talmeRioItem.getValidity());
                }
                sqliteStatement.bindLong(8, talmeRioItem.getSortingStatusCode());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM object_expiry";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // No TypeConverters are needed, since every field is stored as a plain integer or text.
        return Collections.emptyList();
    }

    // Runs the interface's default insertAll implementation.
    private Object insertAllDefault(ArrayList arrayList, Continuation continuation) {
        // Kotlin places the body of the interface's default insertAll in DefaultImpls. That body
        // runs deleteAll and then replaceAll against this DAO.
        return TalmeRioDao.DefaultImpls.insertAll(this, arrayList, continuation);
    }

    @Override
    public Object insertAll(final ArrayList<TalmeRioItem> arrayList, Continuation<? super Unit> continuation) {
        final TalmeRioDaoImpl talmeRioDao = this;
        // The outer transaction makes the delete and the insert one unit. If an insert throws, the
        // delete is rolled back as well, and the old rows stay.
        return RoomDatabaseKt.withTransaction(talmeRioDao.database, transactionContinuation -> talmeRioDao.insertAllDefault(arrayList, transactionContinuation), continuation);
    }

    @Override
    public LiveData<TalmeRioItem> getById(int id) {
        // Only one argument is bound, the id; acquire takes the query from Room's shared pool.
        final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM object_expiry WHERE id=?", 1);
        roomSqlQueryAcquire.bindLong(1, id);
        // The LiveData re-runs call on a background thread each time object_expiry is written. The
        // second argument, false, means the query is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"object_expiry"}, false, new Callable<TalmeRioItem>() {
            @Override
            protected void finalize() {
                // The query stays bound for every re-run, so it goes back to the pool only once
                // the callable itself is garbage-collected.
                roomSqlQueryAcquire.release();
            }

            @Override
            public TalmeRioItem call() {
                Cursor cursorQuery = DBUtil.query(TalmeRioDaoImpl.this.database, roomSqlQueryAcquire, false, null);
                try {
                    // Columns are looked up by name, so the SELECT * column order does not matter.
                    // A column missing from the table makes this throw.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int expiryDateIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "expiry_date");
                    int expiryStatusIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "expiry_status");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "status");
                    int suspendedIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_suspended");
                    int expireDayCountIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "expire_day_count");
                    int sortingStatusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sorting_status_code");
                    TalmeRioItem talmeRioItem = null;
                    String validity = null;
                    // If no row has this id, talmeRioItem stays null and the LiveData emits null.
                    if (cursorQuery.moveToFirst()) {
                        int vehicleId = cursorQuery.getInt(idIndex);
                        String vehicleNumber = cursorQuery.isNull(nameIndex) ? null : cursorQuery.getString(nameIndex);
                        String expiryDate = cursorQuery.isNull(expiryDateIndex) ? null : cursorQuery.getString(expiryDateIndex);
                        int expiryStatus = cursorQuery.getInt(expiryStatusIndex);
                        String statusName = cursorQuery.isNull(statusIndex) ? null : cursorQuery.getString(statusIndex);
                        boolean isVehicleSuspend = cursorQuery.getInt(suspendedIndex) != 0;
                        // expire_day_count is read as text; a NULL there leaves validity null.
                        if (!cursorQuery.isNull(expireDayCountIndex)) {
                            validity = cursorQuery.getString(expireDayCountIndex);
                        }
                        talmeRioItem = new TalmeRioItem(vehicleId, vehicleNumber, expiryDate, expiryStatus, statusName, isVehicleSuspend, validity, cursorQuery.getInt(sortingStatusCodeIndex));
                    }
                    return talmeRioItem;
                } finally {
                    // The cursor is closed in finally, so a failed mapping still frees it.
                    cursorQuery.close();
                }
            }
        });
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        // Passing true runs the callable on Room's transaction executor. The result is the number
        // of rows deleted, which is 0 on an empty table.
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                SupportSQLiteStatement sqliteStatementAcquire = TalmeRioDaoImpl.this.deleteAllStatement.acquire();
                TalmeRioDaoImpl.this.database.beginTransaction();
                try {
                    Integer numValueOf = Integer.valueOf(sqliteStatementAcquire.executeUpdateDelete());
                    // Without this mark, endTransaction rolls the delete back.
                    TalmeRioDaoImpl.this.database.setTransactionSuccessful();
                    return numValueOf;
                } finally {
                    TalmeRioDaoImpl.this.database.endTransaction();
                    // The statement is released after the transaction ends, success or failure, so
                    // the next deleteAll can acquire it.
                    TalmeRioDaoImpl.this.deleteAllStatement.release(sqliteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<TalmeRioItem>> getAll() {
        // There are no arguments to bind, so the bind count is 0.
        final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM object_expiry", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"object_expiry"}, false, new Callable<List<TalmeRioItem>>() {
            @Override
            protected void finalize() {
                roomSqlQueryAcquire.release();
            }

            @Override
            public List<TalmeRioItem> call() {
                String validity;
                String expiryDate;
                String statusName;
                Cursor cursorQuery = DBUtil.query(TalmeRioDaoImpl.this.database, roomSqlQueryAcquire, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int expiryDateIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "expiry_date");
                    int expiryStatusIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "expiry_status");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "status");
                    int suspendedIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_suspended");
                    int expireDayCountIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "expire_day_count");
                    int sortingStatusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sorting_status_code");
                    // The list is pre-sized to the row count. An empty table gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once.
                    while (cursorQuery.moveToNext()) {
                        int vehicleId = cursorQuery.getInt(idIndex);
                        String vehicleNumber = cursorQuery.isNull(nameIndex) ? null : cursorQuery.getString(nameIndex);
                        String rawExpiryDate = cursorQuery.isNull(expiryDateIndex) ? null : cursorQuery.getString(expiryDateIndex);
                        int expiryStatus = cursorQuery.getInt(expiryStatusIndex);
                        String rawStatusName = cursorQuery.isNull(statusIndex) ? null : cursorQuery.getString(statusIndex);
                        boolean isVehicleSuspend = cursorQuery.getInt(suspendedIndex) != 0;
                        // Only validity depends on this check; it stays null when expire_day_count
                        // is NULL.
                        if (cursorQuery.isNull(expireDayCountIndex)) {
                            validity = null;
                            expiryDate = rawExpiryDate;
                            statusName = rawStatusName;
                        } else {
                            validity = cursorQuery.getString(expireDayCountIndex);
                            expiryDate = rawExpiryDate;
                            statusName = rawStatusName;
                        }
                        arrayList.add(new TalmeRioItem(vehicleId, vehicleNumber, expiryDate, expiryStatus, statusName, isVehicleSuspend, validity, cursorQuery.getInt(sortingStatusCodeIndex)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                }
            }
        });
    }

    @Override
    public Object replaceAll(final ArrayList<TalmeRioItem> arrayList, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // All items go in within one transaction, so a failing row such as a duplicate id
                // leaves none of the list inserted.
                TalmeRioDaoImpl.this.database.beginTransaction();
                try {
                    // Inserting an empty list commits a transaction that changed nothing.
                    TalmeRioDaoImpl.this.insertionAdapter.insert(arrayList);
                    TalmeRioDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TalmeRioDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}

/*
 * Implements the Kotlin DAO on Room's runtime classes. One EntityInsertionAdapter binds each
 * LanguageItem into an INSERT OR REPLACE statement, and insertAll runs that adapter inside a
 * single transaction on Room's coroutine path. getAll builds a LiveData from the invalidation
 * tracker: whenever user_language changes, it re-runs the SELECT and maps each cursor row back to
 * a LanguageItem. Both paths share the RoomDatabase given to the constructor.
 */
package welratec.trakzee.roomdatabase;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.dashboard.LanguageItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the user_language table. Writes run in a transaction; reads are observed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserLanguageDaoImpl implements UserLanguageDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<LanguageItem> insertAdapter;

    public UserLanguageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Built once and reused by every insertAll call. It compiles the statement from
        // createQuery and calls bind once per item.
        this.insertAdapter = new EntityInsertionAdapter<LanguageItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // REPLACE keeps one row per language id; a new list from the server overwrites it.
                return "INSERT OR REPLACE INTO `user_language` (`id`,`google_code`,`code`,`name`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LanguageItem entity) {
                // Bind indexes are 1-based and follow the column list of createQuery. The
                // google_code column is filled from getKey, then code and name follow.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getKey());
                statement.bindString(3, entity.getCode());
                statement.bindString(4, entity.getName());
            }
        };
    }

    // Returns an empty list, because bind only uses bindLong and bindString.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<LanguageItem> items, Continuation<? super Unit> continuation) {
        // The true argument runs the Callable inside a transaction, and the suspended caller
        // resumes once call returns Unit.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insert throws for any item, setTransactionSuccessful is skipped and
                // endTransaction in finally rolls back the whole list, so no part of it is kept.
                database.beginTransaction();
                try {
                    insertAdapter.insert(items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<LanguageItem>> getAll() {
        // The query has no bind arguments, hence 0. It is released only from the Callable's
        // finalize, because the LiveData may re-run call many times.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_language", 0);
        // Only the user_language table is observed, and false means the query does not run in a
        // transaction. Each invalidation re-runs call and posts the new list.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"user_language"}, false, new Callable<List<LanguageItem>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<LanguageItem> call() {
                // Columns are looked up by name rather than by position, so the mapping does not
                // depend on the column order of SELECT *. A missing column throws.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int googleCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "google_code");
                    int codeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    List<LanguageItem> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL text column becomes an empty string. For example, a row whose
                        // name is NULL still yields a LanguageItem, with an empty name.
                        result.add(new LanguageItem(
                                cursor.getInt(idColumn),
                                cursor.isNull(googleCodeColumn) ? "" : cursor.getString(googleCodeColumn),
                                cursor.isNull(codeColumn) ? "" : cursor.getString(codeColumn),
                                cursor.isNull(nameColumn) ? "" : cursor.getString(nameColumn)));
                    }
                    return result;
                } finally {
                    // Closed in finally, so the cursor is freed even when a column lookup throws.
                    cursor.close();
                }
            }
        });
    }
}

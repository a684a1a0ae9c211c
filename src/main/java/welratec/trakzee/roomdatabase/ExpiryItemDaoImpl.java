package welratec.trakzee.roomdatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room access for the attachment_detail table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpiryItemDaoImpl implements ExpiryItemDao {
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteAllStatement;

    public ExpiryItemDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM attachment_detail";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    Integer deleted = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}

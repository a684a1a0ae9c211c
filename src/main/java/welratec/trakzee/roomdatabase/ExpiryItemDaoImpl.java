/*
 * Implements ExpiryItemDao's two suspend methods through Room's CoroutinesRoom.execute, and each
 * runs its work inside a database transaction. deleteAll reuses one SharedSQLiteStatement built in
 * the constructor. update compiles a new insert statement on each call and binds each document's
 * fields into it. Both return through the Continuation they receive, so Kotlin callers see
 * ordinary suspend functions.
 */
package welratec.trakzee.roomdatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import welratec.trakzee.models.AttachmentItem;

/**
 * Room access for the attachment_detail table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpiryItemDaoImpl implements ExpiryItemDao {
    private final RoomDatabase database;
    // Acquired for each delete and released afterwards, so repeated deletes share one compiled
    // statement.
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

    // No type converters are needed, since every column is bound directly as a long or a string.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        // The true argument asks CoroutinesRoom to run the callable as a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // The statement is acquired before the transaction begins. The finally block
                // releases it after endTransaction, even when the delete throws.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The number of rows deleted; 0 when the table is already empty.
                    Integer deleted = statement.executeUpdateDelete();
                    // Only a delete that did not throw is marked successful. Otherwise
                    // endTransaction rolls it back.
                    database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object update(List<AttachmentItem> documents, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // is_sync is the literal 0, so every stored document is marked as not yet
                    // uploaded. The statement is compiled inside the transaction on every call.
                    SupportSQLiteStatement statement = database.compileStatement("INSERT INTO attachment_detail (vehicle_id, company_id, attachment_id, attachment_type, attachment_document_type, document_name, attachment_name, attachment_path, attachment_issue_date, attachment_expire_date, is_sync) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)");
                    try {
                        // All documents go in one transaction. If any insert throws,
                        // setTransactionSuccessful is never reached and none of the list is kept.
                        // An empty list commits nothing.
                        for (AttachmentItem item : documents) {
                            statement.bindLong(1, item.getVehicleId());
                            statement.bindLong(2, item.getCompanyId());
                            statement.bindLong(3, item.getDocumentId());
                            statement.bindLong(4, item.getType());
                            statement.bindLong(5, item.getDocumentTypeId());
                            // The names, path and dates are bound with bindString, which throws on
                            // null, so a document missing any of them fails the whole batch.
                            statement.bindString(6, item.getDocumentTypeName());
                            statement.bindString(7, item.getFileName());
                            statement.bindString(8, item.getPath());
                            statement.bindString(9, item.getIssueDate());
                            statement.bindString(10, item.getExpiryDate());
                            statement.executeInsert();
                        }
                    } finally {
                        try {
                            // A failed close is swallowed, so the inserts already made are still
                            // committed.
                            statement.close();
                        } catch (IOException ignored) {
                        }
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction, committing it only if it was marked successful.
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}

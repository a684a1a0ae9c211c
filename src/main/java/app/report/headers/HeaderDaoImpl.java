/*
 * Implements the header data access on Room, mapping each Header to a row of the
 * report_customization table and back. Two reusable statement holders are built in the constructor
 * over one shared database: an insert-or-replace adapter and a delete-by-screen statement. Each
 * method passes its work to CoroutinesRoom.execute with the caller's continuation, so Java callers
 * get a suspending result. Both writes run inside an explicit transaction. The read runs a pooled
 * query and builds Header objects column by column from the cursor.
 */
package app.report.headers;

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
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import welratec.trakzee.models.Header;

public final class HeaderDaoImpl implements HeaderDao {
	/**
	 * Shared by all three operations; every query and transaction below runs against it.
	 */
	private final RoomDatabase database;

	/**
	 * Prepared once. INSERT OR REPLACE makes a row that clashes on a unique key overwrite the
	 * stored one, and nullif(?, 0) turns an id of 0 into NULL, so such a Header is inserted
	 * without an explicit id.
	 */
	private final EntityInsertionAdapter<Header> insertionAdapter;

	/**
	 * Reused delete statement; each use must acquire it and release it afterwards.
	 */
	private final SharedSQLiteStatement deleteAdapter;

	public HeaderDaoImpl(RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<Header>(database) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `report_customization` (`id`,`screenId`,`align`,`caption`,`display`,`index`,`name`,`order`,`printable`,`propertyId`,`screenPropertyId`,`searchable`,`showImage`,`showable`,`sortIndex`,`sortWith`,`sortable`,`tooltip`,`width`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			// Binds placeholders 1 to 19 in the column order of the query. Nullable strings are
			// bound as NULL and booleans as 1 or 0; for example, printable true binds placeholder
			// 9 to 1.
			@Override
			public void bind(SupportSQLiteStatement statement, Header entity) {
				int _tmp;
				statement.bindLong(1, entity.getId());
				statement.bindLong(2, entity.getScreenId());
				if (entity.getAlign() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.getAlign());
				}
				if (entity.getCaption() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getCaption());
				}
				_tmp = entity.getDisplay() ? 1 : 0;
				statement.bindLong(5, _tmp);
				statement.bindLong(6, entity.getIndex());
				if (entity.getName() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.getName());
				}
				statement.bindLong(8, entity.getOrder());
				_tmp = entity.getPrintable() ? 1 : 0;
				statement.bindLong(9, _tmp);
				if (entity.getPropertyId() == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, entity.getPropertyId());
				}
				statement.bindLong(11, entity.getScreenPropertyId());
				_tmp = entity.getSearchable() ? 1 : 0;
				statement.bindLong(12, _tmp);
				_tmp = entity.getShowImage() ? 1 : 0;
				statement.bindLong(13, _tmp);
				_tmp = entity.getShowable() ? 1 : 0;
				statement.bindLong(14, _tmp);
				statement.bindLong(15, entity.getSortIndex());
				if (entity.getSortWith() == null) {
					statement.bindNull(16);
				} else {
					statement.bindString(16, entity.getSortWith());
				}
				_tmp = entity.getSortable() ? 1 : 0;
				statement.bindLong(17, _tmp);
				if (entity.getTooltip() == null) {
					statement.bindNull(18);
				} else {
					statement.bindString(18, entity.getTooltip());
				}
				statement.bindLong(19, entity.getWidth());
			}
		};
		this.deleteAdapter = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM report_customization WHERE screenId=?";
			}
		};
	}

	/**
	 * Returns a shared immutable empty list; adding to it throws UnsupportedOperationException.
	 */
	public static List<Class<?>> emptyClassList() {
		return Collections.emptyList();
	}

	@Override
	public Object insertHeaders(final ArrayList<Header> headers,
			final Continuation<? super Unit> continuation) {
		// The true flag marks the block as transactional for Room's coroutine support; the
		// continuation resumes with Unit once the block returns.
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				// The list is written in one transaction. setTransactionSuccessful is reached only
				// if every insert succeeds; otherwise endTransaction in finally rolls back, so a
				// failure leaves no partial list.
				database.beginTransaction();
				try {
					insertionAdapter.insert(headers);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object getHeadersByScreenId(final int screenId,
			final Continuation<? super List<Header>> continuation) {
		// Pooled query with one bind argument; it must be released, which the finally block does.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM report_customization WHERE screenId =?", 1);
		int _argIndex = 1;
		statement.bindLong(_argIndex, screenId);
		// Lets Room cancel the running query when the calling coroutine is cancelled.
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Header>>() {
			@Override
			public List<Header> call() {
				final Cursor _cursor = DBUtil.query(database, statement, false, null);
				try {
					// Column positions are looked up once by name before the loop; a missing
					// column makes getColumnIndexOrThrow throw IllegalArgumentException.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenId");
					final int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "align");
					final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
					final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
					final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
					final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "printable");
					final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyId");
					final int _cursorIndexOfScreenPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenPropertyId");
					final int _cursorIndexOfSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "searchable");
					final int _cursorIndexOfShowImage = CursorUtil.getColumnIndexOrThrow(_cursor, "showImage");
					final int _cursorIndexOfShowable = CursorUtil.getColumnIndexOrThrow(_cursor, "showable");
					final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
					final int _cursorIndexOfSortWith = CursorUtil.getColumnIndexOrThrow(_cursor, "sortWith");
					final int _cursorIndexOfSortable = CursorUtil.getColumnIndexOrThrow(_cursor, "sortable");
					final int _cursorIndexOfTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltip");
					final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
					// Sized to the row count; no matching rows gives an empty list, never null.
					final List<Header> _result = new ArrayList<Header>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Header _item;
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						final int _tmpScreenId;
						_tmpScreenId = _cursor.getInt(_cursorIndexOfScreenId);
						final String _tmpAlign;
						if (_cursor.isNull(_cursorIndexOfAlign)) {
							_tmpAlign = null;
						} else {
							_tmpAlign = _cursor.getString(_cursorIndexOfAlign);
						}
						final String _tmpCaption;
						if (_cursor.isNull(_cursorIndexOfCaption)) {
							_tmpCaption = null;
						} else {
							_tmpCaption = _cursor.getString(_cursorIndexOfCaption);
						}
						final boolean _tmpDisplay;
						final int _tmp;
						_tmp = _cursor.getInt(_cursorIndexOfDisplay);
						// Booleans are stored as integers and any nonzero value reads as true, so
						// 1 becomes true and 0 becomes false.
						_tmpDisplay = _tmp != 0;
						final int _tmpIndex;
						_tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						final int _tmpOrder;
						_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
						final boolean _tmpPrintable;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfPrintable);
						_tmpPrintable = _tmp_1 != 0;
						final String _tmpPropertyId;
						if (_cursor.isNull(_cursorIndexOfPropertyId)) {
							_tmpPropertyId = null;
						} else {
							_tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
						}
						final int _tmpScreenPropertyId;
						_tmpScreenPropertyId = _cursor.getInt(_cursorIndexOfScreenPropertyId);
						final boolean _tmpSearchable;
						final int _tmp_2;
						_tmp_2 = _cursor.getInt(_cursorIndexOfSearchable);
						_tmpSearchable = _tmp_2 != 0;
						final boolean _tmpShowImage;
						final int _tmp_3;
						_tmp_3 = _cursor.getInt(_cursorIndexOfShowImage);
						_tmpShowImage = _tmp_3 != 0;
						final boolean _tmpShowable;
						final int _tmp_4;
						_tmp_4 = _cursor.getInt(_cursorIndexOfShowable);
						_tmpShowable = _tmp_4 != 0;
						final int _tmpSortIndex;
						_tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
						final String _tmpSortWith;
						if (_cursor.isNull(_cursorIndexOfSortWith)) {
							_tmpSortWith = null;
						} else {
							_tmpSortWith = _cursor.getString(_cursorIndexOfSortWith);
						}
						final boolean _tmpSortable;
						final int _tmp_5;
						_tmp_5 = _cursor.getInt(_cursorIndexOfSortable);
						_tmpSortable = _tmp_5 != 0;
						final String _tmpTooltip;
						if (_cursor.isNull(_cursorIndexOfTooltip)) {
							_tmpTooltip = null;
						} else {
							_tmpTooltip = _cursor.getString(_cursorIndexOfTooltip);
						}
						final int _tmpWidth;
						_tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
						// Arguments follow the Header constructor order, which matches the column
						// order the insert binds.
						_item = new Header(_tmpId,_tmpScreenId,_tmpAlign,_tmpCaption,_tmpDisplay,_tmpIndex,_tmpName,_tmpOrder,_tmpPrintable,_tmpPropertyId,_tmpScreenPropertyId,_tmpSearchable,_tmpShowImage,_tmpShowable,_tmpSortIndex,_tmpSortWith,_tmpSortable,_tmpTooltip,_tmpWidth);
						_result.add(_item);
					}
					return _result;
				} finally {
					// Runs on success and on error: closes the cursor, then returns the query to
					// Room's pool.
					_cursor.close();
					statement.release();
				}
			}
		}, continuation);
	}

	@Override
	public Object deleteByScreenId(final int screenId, final Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				// Takes the shared statement and binds screenId, so a screenId of 5 deletes every
				// row whose screenId is 5.
				final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
				int _argIndex = 1;
				_stmt.bindLong(_argIndex, screenId);
				database.beginTransaction();
				try {
					// The affected row count is ignored; when no row matches, the transaction
					// still commits normally.
					_stmt.executeUpdateDelete();
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
					// Released after the transaction ends, even on failure, so the shared
					// statement can be handed out again.
					deleteAdapter.release(_stmt);
				}
			}
		}, continuation);
	}
}

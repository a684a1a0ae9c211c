/*
 * Defines the app's SQLite schema of eleven tables for the Room persistence library and hands out
 * one DAO per data area. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops,
 * opens and validates those tables, then wraps it in the platform open helper that Room drives.
 * The same eleven table names appear in table creation, dropping, invalidation tracking and
 * clearing, so they must be kept in step. DAOs are built lazily on first request and cached per
 * database instance. clearAllTables empties every table in one transaction and then compacts the
 * file.
 */
package welratec.trakzee.roomdatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import welratec.trakzee.extra.apilog.ApiLogDao;
import welratec.trakzee.extra.apilog.ApiLogDaoImpl;
import welratec.trakzee.roomdatabase.ExpiryItemDao;
import welratec.trakzee.roomdatabase.ExpiryItemDaoImpl;
import geofence2.GeofenceDetailDao;
import geofence2.GeofenceDetailDaoImpl;
import geofence2.GeofencePointDao;
import geofence2.GeofencePointDaoImpl;
import talmerio.TalmeRioDao;
import talmerio.TalmeRioDaoImpl;
import app.parking.ParkingDao;
import app.parking.ParkingDaoImpl;
import app.report.headers.HeaderDao;
import app.report.headers.HeaderDaoImpl;
import app.fenvemex.FenveMexDao;
import app.fenvemex.FenveMexDaoImpl;
import app.report.viewmode.ReportViewModeDao;
import app.report.viewmode.ReportViewModeDaoImpl;
import screenlabel.ScreenLabelDao;
import screenlabel.ScreenLabelDaoImpl;
import welratec.trakzee.roomdatabase.UserLanguageDao;
import welratec.trakzee.roomdatabase.UserLanguageDaoImpl;

/**
 * Unchecked and deprecation warnings are suppressed because the overridden Room hooks use raw
 * generic maps and APIs the library marks as deprecated.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so the double-checked locking in its getter publishes a fully built
  // instance to other threads; null means not yet requested.
  private volatile GeofenceDetailDao _geofenceDetailDao;

  private volatile GeofencePointDao _geofencePointDao;

  private volatile ExpiryItemDao _expiryItemDao;

  private volatile ReportViewModeDao _reportViewModeDao;

  private volatile ApiLogDao _apiLogDao;

  private volatile TalmeRioDao _talmeRioDao;

  private volatile ScreenLabelDao _screenLabelDao;

  private volatile UserLanguageDao _userLanguageDao;

  private volatile HeaderDao _headerDao;

  private volatile FenveMexDao _fenveMexDao;

  private volatile ParkingDao _parkingDao;

  // Room calls this once while the database is being built; the returned helper opens the file
  // lazily on first access, and the delegate below handles its lifecycle.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 7 is the schema version; opening a file stamped with a lower version makes
    // RoomOpenHelper run registered migrations, or drop and recreate tables when destructive
    // fallback is enabled.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      // Runs on a fresh database and again after a destructive drop, so every statement uses IF
      // NOT EXISTS and is safe to repeat.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // geofence_id is an explicit key rather than AUTOINCREMENT, so callers supply the id and a
        // second insert with the same id collides with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_detail` (`geofence_id` INTEGER NOT NULL, `geo_name` TEXT NOT NULL, `geo_type` INTEGER NOT NULL, `region` REAL NOT NULL, `fill_color` TEXT NOT NULL, `stroke_color` TEXT NOT NULL, `is_check` INTEGER NOT NULL, PRIMARY KEY(`geofence_id`))");
        // geofence_point carries geofence_id as a plain column with no foreign key, so points are
        // not removed when their geofence row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `geofence_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL)");
        // Every column in these tables is NOT NULL, so an entity field left null fails on insert
        // rather than being stored as NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicle_id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `attachment_id` INTEGER NOT NULL, `attachment_type` INTEGER NOT NULL, `attachment_document_type` INTEGER NOT NULL, `document_name` TEXT NOT NULL, `attachment_name` TEXT NOT NULL, `attachment_path` TEXT NOT NULL, `attachment_issue_date` TEXT NOT NULL, `attachment_expire_date` TEXT NOT NULL, `is_sync` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_view_mode` (`id` INTEGER NOT NULL, `report_mode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `api_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT NOT NULL, `time` TEXT NOT NULL, `time_millis` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `app_version` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `api_level` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL)");
        // object_expiry keeps expire_day_count as TEXT while expiry_status and sorting_status_code
        // are INTEGER; ordering on the text column compares strings, for example "10" sorts before
        // "9".
        db.execSQL("CREATE TABLE IF NOT EXISTS `object_expiry` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `expiry_date` TEXT NOT NULL, `expiry_status` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_suspended` INTEGER NOT NULL, `expire_day_count` TEXT NOT NULL, `sorting_status_code` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `screen_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screen_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_language` (`id` INTEGER NOT NULL, `google_code` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `payment_request_data` TEXT NOT NULL, `is_sync` INTEGER NOT NULL)");
        // index and order are SQL keywords, which is why every name here is wrapped in backticks;
        // removing the quotes makes this CREATE fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_customization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenId` INTEGER NOT NULL, `align` TEXT NOT NULL, `caption` TEXT NOT NULL, `display` INTEGER NOT NULL, `index` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `printable` INTEGER NOT NULL, `propertyId` TEXT NOT NULL, `screenPropertyId` INTEGER NOT NULL, `searchable` INTEGER NOT NULL, `showImage` INTEGER NOT NULL, `showable` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, `sortWith` TEXT NOT NULL, `sortable` INTEGER NOT NULL, `tooltip` TEXT NOT NULL, `width` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_sort` (`id` INTEGER NOT NULL, `key_item` TEXT NOT NULL, `is_asc` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is created apart from the entity tables and is never dropped or
        // cleared in this class, so the schema stamp survives both dropAllTables and
        // clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps the master table at one row because OR REPLACE overwrites it; on
        // later opens RoomOpenHelper compares this stored hash with the expected one to detect a
        // schema change without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af1bd95da1fed71d29ae7208094cd6cb')");
      }

      // Called by RoomOpenHelper during a destructive migration, before createAllTables rebuilds
      // the schema, so all existing rows in these tables are lost.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Each DROP uses IF EXISTS so a partly built or older database without some tables does
        // not abort the drop.
        db.execSQL("DROP TABLE IF EXISTS `geofence_detail`");
        db.execSQL("DROP TABLE IF EXISTS `geofence_point`");
        db.execSQL("DROP TABLE IF EXISTS `attachment_detail`");
        db.execSQL("DROP TABLE IF EXISTS `report_view_mode`");
        db.execSQL("DROP TABLE IF EXISTS `api_log`");
        db.execSQL("DROP TABLE IF EXISTS `object_expiry`");
        db.execSQL("DROP TABLE IF EXISTS `screen_label`");
        db.execSQL("DROP TABLE IF EXISTS `user_language`");
        db.execSQL("DROP TABLE IF EXISTS `payment_detail`");
        db.execSQL("DROP TABLE IF EXISTS `report_customization`");
        db.execSQL("DROP TABLE IF EXISTS `report_sort`");
        // mCallbacks is null when no callback was added to the builder; otherwise each callback is
        // told about the destructive migration only after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the database file is first created, after createAllTables, so callbacks can
      // seed data into tables that already exist.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker works against this open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // Callbacks run last, so any query they issue sees a database whose change tracking is
        // already active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before migrations run, any full-text sync triggers are dropped so migration statements are
      // not blocked by them; with no full-text tables in this schema none are expected.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is needed after migration; onValidateSchema then checks the result.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected description of each table and compares it with what TableInfo.read
      // finds in the file; the first mismatch returns a failed result, which makes RoomOpenHelper
      // refuse to open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // The map is sized to the column count, 7 here, so it is filled without resizing; the
        // other tables follow the same pattern.
        final HashMap<String, TableInfo.Column> _columnsGeofenceDetail = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, affinity, not-null flag, primary-key position, default
        // and origin; position 1 marks geofence_id as the sole key column, and 0 on the other
        // columns keeps them out of the key.
        _columnsGeofenceDetail.put("geofence_id", new TableInfo.Column("geofence_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("geo_name", new TableInfo.Column("geo_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("geo_type", new TableInfo.Column("geo_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("region", new TableInfo.Column("region", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("fill_color", new TableInfo.Column("fill_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("stroke_color", new TableInfo.Column("stroke_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("is_check", new TableInfo.Column("is_check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must hold no foreign keys or indices on
        // this table either, or equals fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofenceDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceDetail = new TableInfo("geofence_detail", _columnsGeofenceDetail, _foreignKeysGeofenceDetail, _indicesGeofenceDetail);
        // TableInfo.read takes the table's actual shape from the open file, so a column added by
        // hand or a changed type is reported here.
        final TableInfo _existingGeofenceDetail = TableInfo.read(db, "geofence_detail");
        // TableInfo.equals compares the name, columns, foreign keys and indices, so a single
        // differing column fails the whole table.
        if (!_infoGeofenceDetail.equals(_existingGeofenceDetail)) {
          // The message puts the expected and found descriptions side by side; because checks stop
          // at the first failure, a file with two broken tables reports only the earlier one in
          // this order.
          return new RoomOpenHelper.ValidationResult(false, "geofence_detail(welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetail).\n"
                  + " Expected:\n" + _infoGeofenceDetail + "\n"
                  + " Found:\n" + _existingGeofenceDetail);
        }
        // geofence_point's id is AUTOINCREMENT in the CREATE statement but is described here only
        // as the key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsGeofencePoint = new HashMap<String, TableInfo.Column>(4);
        _columnsGeofencePoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofencePoint.put("geofence_id", new TableInfo.Column("geofence_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofencePoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofencePoint.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofencePoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofencePoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofencePoint = new TableInfo("geofence_point", _columnsGeofencePoint, _foreignKeysGeofencePoint, _indicesGeofencePoint);
        final TableInfo _existingGeofencePoint = TableInfo.read(db, "geofence_point");
        if (!_infoGeofencePoint.equals(_existingGeofencePoint)) {
          return new RoomOpenHelper.ValidationResult(false, "geofence_point(welratec.trakzee.roomdatabase.geofencedetail.GeofencePoint).\n"
                  + " Expected:\n" + _infoGeofencePoint + "\n"
                  + " Found:\n" + _existingGeofencePoint);
        }
        // attachment_detail holds twelve columns, matching the count of puts that follow; changing
        // the CREATE statement without changing this block fails validation on every open.
        final HashMap<String, TableInfo.Column> _columnsAttachmentDetail = new HashMap<String, TableInfo.Column>(12);
        _columnsAttachmentDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_type", new TableInfo.Column("attachment_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_document_type", new TableInfo.Column("attachment_document_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("document_name", new TableInfo.Column("document_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_name", new TableInfo.Column("attachment_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_path", new TableInfo.Column("attachment_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_issue_date", new TableInfo.Column("attachment_issue_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_expire_date", new TableInfo.Column("attachment_expire_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentDetail = new TableInfo("attachment_detail", _columnsAttachmentDetail, _foreignKeysAttachmentDetail, _indicesAttachmentDetail);
        final TableInfo _existingAttachmentDetail = TableInfo.read(db, "attachment_detail");
        if (!_infoAttachmentDetail.equals(_existingAttachmentDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "attachment_detail(welratec.trakzee.roomdatabase.attachement.AttachmentItem).\n"
                  + " Expected:\n" + _infoAttachmentDetail + "\n"
                  + " Found:\n" + _existingAttachmentDetail);
        }
        // report_view_mode has two columns with id as the key, so each id holds at most one
        // report_mode value.
        final HashMap<String, TableInfo.Column> _columnsReportViewMode = new HashMap<String, TableInfo.Column>(2);
        _columnsReportViewMode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportViewMode.put("report_mode", new TableInfo.Column("report_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportViewMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportViewMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportViewMode = new TableInfo("report_view_mode", _columnsReportViewMode, _foreignKeysReportViewMode, _indicesReportViewMode);
        final TableInfo _existingReportViewMode = TableInfo.read(db, "report_view_mode");
        if (!_infoReportViewMode.equals(_existingReportViewMode)) {
          return new RoomOpenHelper.ValidationResult(false, "report_view_mode(welratec.trakzee.roomdatabase.reportview.ReportViewMode).\n"
                  + " Expected:\n" + _infoReportViewMode + "\n"
                  + " Found:\n" + _existingReportViewMode);
        }
        // The twelve api_log columns must match the CREATE statement exactly in name, affinity and
        // nullability.
        final HashMap<String, TableInfo.Column> _columnsApiLog = new HashMap<String, TableInfo.Column>(12);
        _columnsApiLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("time_millis", new TableInfo.Column("time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("api_level", new TableInfo.Column("api_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiLog = new TableInfo("api_log", _columnsApiLog, _foreignKeysApiLog, _indicesApiLog);
        final TableInfo _existingApiLog = TableInfo.read(db, "api_log");
        if (!_infoApiLog.equals(_existingApiLog)) {
          return new RoomOpenHelper.ValidationResult(false, "api_log(welratec.trakzee.roomdatabase.apilog.ApiLogItem).\n"
                  + " Expected:\n" + _infoApiLog + "\n"
                  + " Found:\n" + _existingApiLog);
        }
        // The TalmeRio variables describe the object_expiry table; the variable names and the
        // table name differ, but only the table name is compared.
        final HashMap<String, TableInfo.Column> _columnsTalmeRio = new HashMap<String, TableInfo.Column>(8);
        _columnsTalmeRio.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalmeRio.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalmeRio.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalmeRio.put("expiry_status", new TableInfo.Column("expiry_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalmeRio.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalmeRio.put("is_suspended", new TableInfo.Column("is_suspended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalmeRio.put("expire_day_count", new TableInfo.Column("expire_day_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalmeRio.put("sorting_status_code", new TableInfo.Column("sorting_status_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTalmeRio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTalmeRio = new HashSet<TableInfo.Index>(0);
        // The table name passed to TableInfo is what TableInfo.read also uses, so both must be
        // object_expiry for the comparison to be meaningful.
        final TableInfo _infoTalmeRio = new TableInfo("object_expiry", _columnsTalmeRio, _foreignKeysTalmeRio, _indicesTalmeRio);
        final TableInfo _existingTalmeRio = TableInfo.read(db, "object_expiry");
        if (!_infoTalmeRio.equals(_existingTalmeRio)) {
          return new RoomOpenHelper.ValidationResult(false, "object_expiry(welratec.trakzee.roomdatabase.expiredobjects.TalmeRioItem).\n"
                  + " Expected:\n" + _infoTalmeRio + "\n"
                  + " Found:\n" + _existingTalmeRio);
        }
        // screen_label rows get ids from AUTOINCREMENT, so the same screen_id and label pair can
        // be stored more than once.
        final HashMap<String, TableInfo.Column> _columnsScreenLabel = new HashMap<String, TableInfo.Column>(4);
        _columnsScreenLabel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenLabel.put("screen_id", new TableInfo.Column("screen_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenLabel.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenLabel.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreenLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreenLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScreenLabel = new TableInfo("screen_label", _columnsScreenLabel, _foreignKeysScreenLabel, _indicesScreenLabel);
        final TableInfo _existingScreenLabel = TableInfo.read(db, "screen_label");
        if (!_infoScreenLabel.equals(_existingScreenLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "screen_label(welratec.trakzee.roomdatabase.screenlabel.ScreenLabelItem).\n"
                  + " Expected:\n" + _infoScreenLabel + "\n"
                  + " Found:\n" + _existingScreenLabel);
        }
        // user_language uses a caller-supplied id key with three text columns, all required.
        final HashMap<String, TableInfo.Column> _columnsUserLanguage = new HashMap<String, TableInfo.Column>(4);
        _columnsUserLanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLanguage.put("google_code", new TableInfo.Column("google_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLanguage.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLanguage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserLanguage = new TableInfo("user_language", _columnsUserLanguage, _foreignKeysUserLanguage, _indicesUserLanguage);
        final TableInfo _existingUserLanguage = TableInfo.read(db, "user_language");
        if (!_infoUserLanguage.equals(_existingUserLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "user_language(welratec.trakzee.roomdatabase.language.LanguageItem).\n"
                  + " Expected:\n" + _infoUserLanguage + "\n"
                  + " Found:\n" + _existingUserLanguage);
        }
        // payment_detail's userId is camel case, unlike the snake-case columns elsewhere; the name
        // here must match the CREATE statement character for character.
        final HashMap<String, TableInfo.Column> _columnsPaymentDetail = new HashMap<String, TableInfo.Column>(4);
        _columnsPaymentDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetail.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetail.put("payment_request_data", new TableInfo.Column("payment_request_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetail.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentDetail = new TableInfo("payment_detail", _columnsPaymentDetail, _foreignKeysPaymentDetail, _indicesPaymentDetail);
        final TableInfo _existingPaymentDetail = TableInfo.read(db, "payment_detail");
        if (!_infoPaymentDetail.equals(_existingPaymentDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_detail(welratec.trakzee.roomdatabase.payment.PaymentItem).\n"
                  + " Expected:\n" + _infoPaymentDetail + "\n"
                  + " Found:\n" + _existingPaymentDetail);
        }
        // report_customization has nineteen columns, the largest table, and the backtick-quoted
        // keyword columns index and order are described by their bare names.
        final HashMap<String, TableInfo.Column> _columnsReportCustomization = new HashMap<String, TableInfo.Column>(19);
        _columnsReportCustomization.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("screenId", new TableInfo.Column("screenId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("align", new TableInfo.Column("align", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("display", new TableInfo.Column("display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("printable", new TableInfo.Column("printable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("propertyId", new TableInfo.Column("propertyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("screenPropertyId", new TableInfo.Column("screenPropertyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("searchable", new TableInfo.Column("searchable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("showImage", new TableInfo.Column("showImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("showable", new TableInfo.Column("showable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("sortWith", new TableInfo.Column("sortWith", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("sortable", new TableInfo.Column("sortable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("tooltip", new TableInfo.Column("tooltip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportCustomization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportCustomization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportCustomization = new TableInfo("report_customization", _columnsReportCustomization, _foreignKeysReportCustomization, _indicesReportCustomization);
        final TableInfo _existingReportCustomization = TableInfo.read(db, "report_customization");
        if (!_infoReportCustomization.equals(_existingReportCustomization)) {
          return new RoomOpenHelper.ValidationResult(false, "report_customization(welratec.trakzee.models.Header).\n"
                  + " Expected:\n" + _infoReportCustomization + "\n"
                  + " Found:\n" + _existingReportCustomization);
        }
        // The FenveMex variables describe the report_sort table, whose id is a caller-supplied key
        // rather than AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsFenveMex = new HashMap<String, TableInfo.Column>(3);
        _columnsFenveMex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFenveMex.put("key_item", new TableInfo.Column("key_item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFenveMex.put("is_asc", new TableInfo.Column("is_asc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFenveMex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFenveMex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFenveMex = new TableInfo("report_sort", _columnsFenveMex, _foreignKeysFenveMex, _indicesFenveMex);
        final TableInfo _existingFenveMex = TableInfo.read(db, "report_sort");
        if (!_infoFenveMex.equals(_existingFenveMex)) {
          return new RoomOpenHelper.ValidationResult(false, "report_sort(welratec.trakzee.roomdatabase.fenvemex.FenveMex).\n"
                  + " Expected:\n" + _infoFenveMex + "\n"
                  + " Found:\n" + _existingFenveMex);
        }
        // Reaching this line means all eleven tables matched; a true result with no message lets
        // the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "af1bd95da1fed71d29ae7208094cd6cb", "8c53e9bfea03b05247f9f633ba10c1fe");
    // config.name becomes the file name; a null name gives an in-memory database in the platform
    // open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // The factory in the configuration picks the concrete SQLite open helper, and RoomOpenHelper
    // gets lifecycle events through the callback set above.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // The tracker watches the listed tables so observers of queries are notified when rows in them
  // change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views exist in this schema, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These eleven names must match the tables created above; a table left out here would never
    // trigger observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "geofence_detail","geofence_point","attachment_detail","report_view_mode","api_log","object_expiry","screen_label","user_language","payment_detail","report_customization","report_sort");
  }

  // Deletes every row from the eleven tables while keeping their schema and the master table's
  // identity stamp.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because this runs several statements and a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction so either all tables are emptied or, on failure, none
      // are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `geofence_detail`");
      _db.execSQL("DELETE FROM `geofence_point`");
      _db.execSQL("DELETE FROM `attachment_detail`");
      _db.execSQL("DELETE FROM `report_view_mode`");
      _db.execSQL("DELETE FROM `api_log`");
      _db.execSQL("DELETE FROM `object_expiry`");
      _db.execSQL("DELETE FROM `screen_label`");
      _db.execSQL("DELETE FROM `user_language`");
      _db.execSQL("DELETE FROM `payment_detail`");
      _db.execSQL("DELETE FROM `report_customization`");
      _db.execSQL("DELETE FROM `report_sort`");
      // Without this call, endTransaction in the finally block rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction first matters because the checkpoint and VACUUM below cannot run
      // inside one.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file, and the returned cursor
      // is closed at once since only its side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped when an outer transaction is still open on this connection, since SQLite
      // rejects VACUUM inside a transaction.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the space freed by the deletes is returned rather than kept
        // as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs; Room checks
  // this against the converters given to the builder and fails at build time when one is missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Eleven DAO interfaces are registered here, one per getter below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GeofenceDetailDao.class, GeofenceDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GeofencePointDao.class, GeofencePointDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExpiryItemDao.class, ExpiryItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReportViewModeDao.class, ReportViewModeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ApiLogDao.class, ApiLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TalmeRioDao.class, TalmeRioDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScreenLabelDao.class, ScreenLabelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserLanguageDao.class, UserLanguageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ParkingDao.class, ParkingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HeaderDao.class, HeaderDaoImpl.emptyClassList());
    _typeConvertersMap.put(FenveMexDao.class, FenveMexDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so upgrading from a version below 7 depends on
  // migrations added through the builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList over a zero-length array gives a fixed-size empty list, so nothing can be
    // added to it afterwards.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // The first null check avoids locking once the DAO exists; the second, under the lock, keeps two
  // racing threads from each building an instance.
  @Override
  public GeofenceDetailDao getGeofenceDetailDao() {
    if (_geofenceDetailDao != null) {
      return _geofenceDetailDao;
    } else {
      synchronized(this) {
        if(_geofenceDetailDao == null) {
          // Each DAO receives this database instance and runs its queries through it.
          _geofenceDetailDao = new GeofenceDetailDaoImpl(this);
        }
        return _geofenceDetailDao;
      }
    }
  }

  // Same double-checked lazy creation as above, keyed on its own field.
  @Override
  public GeofencePointDao getGeofencePointDao() {
    if (_geofencePointDao != null) {
      return _geofencePointDao;
    } else {
      synchronized(this) {
        if(_geofencePointDao == null) {
          _geofencePointDao = new GeofencePointDaoImpl(this);
        }
        return _geofencePointDao;
      }
    }
  }

  // Returns the same ApiLogDaoImpl for the life of this database instance after first creation.
  @Override
  public ApiLogDao getApiLogDao() {
    if (_apiLogDao != null) {
      return _apiLogDao;
    } else {
      synchronized(this) {
        if(_apiLogDao == null) {
          _apiLogDao = new ApiLogDaoImpl(this);
        }
        return _apiLogDao;
      }
    }
  }

  // The TalmeRio DAO is cached like the others; the lock is the database instance itself, shared
  // by every getter here.
  @Override
  public TalmeRioDao getTalmeRioDao() {
    if (_talmeRioDao != null) {
      return _talmeRioDao;
    } else {
      synchronized(this) {
        if(_talmeRioDao == null) {
          _talmeRioDao = new TalmeRioDaoImpl(this);
        }
        return _talmeRioDao;
      }
    }
  }

  // ParkingDaoImpl is created lazily and cached like the other DAOs.
  @Override
  public ParkingDao getParkingDao() {
    if (_parkingDao != null) {
      return _parkingDao;
    } else {
      synchronized(this) {
        if(_parkingDao == null) {
          _parkingDao = new ParkingDaoImpl(this);
        }
        return _parkingDao;
      }
    }
  }

  // The screen label DAO is built at most once per database instance.
  @Override
  public ScreenLabelDao getScreenLabelDao() {
    if (_screenLabelDao != null) {
      return _screenLabelDao;
    } else {
      synchronized(this) {
        if(_screenLabelDao == null) {
          _screenLabelDao = new ScreenLabelDaoImpl(this);
        }
        return _screenLabelDao;
      }
    }
  }

  // The user language DAO follows the same pattern, so repeated calls return one shared object.
  @Override
  public UserLanguageDao getUserLanguageDao() {
    if (_userLanguageDao != null) {
      return _userLanguageDao;
    } else {
      synchronized(this) {
        if(_userLanguageDao == null) {
          _userLanguageDao = new UserLanguageDaoImpl(this);
        }
        return _userLanguageDao;
      }
    }
  }

  // The expiry item DAO is created under the shared lock on first call only.
  @Override
  public ExpiryItemDao getExpiryItemDao() {
    if (_expiryItemDao != null) {
      return _expiryItemDao;
    } else {
      synchronized(this) {
        if(_expiryItemDao == null) {
          _expiryItemDao = new ExpiryItemDaoImpl(this);
        }
        return _expiryItemDao;
      }
    }
  }

  // The report view mode DAO is cached in its volatile field after first creation.
  @Override
  public ReportViewModeDao getReportViewModeDao() {
    if (_reportViewModeDao != null) {
      return _reportViewModeDao;
    } else {
      synchronized(this) {
        if(_reportViewModeDao == null) {
          _reportViewModeDao = new ReportViewModeDaoImpl(this);
        }
        return _reportViewModeDao;
      }
    }
  }

  // The header DAO is created lazily; later calls skip the lock through the first null check.
  @Override
  public HeaderDao getHeaderDao() {
    if (_headerDao != null) {
      return _headerDao;
    } else {
      synchronized(this) {
        if(_headerDao == null) {
          _headerDao = new HeaderDaoImpl(this);
        }
        return _headerDao;
      }
    }
  }

  // The FenveMex DAO is the last of the lazily cached DAOs, built once under the same lock.
  @Override
  public FenveMexDao getFenveMexDao() {
    if (_fenveMexDao != null) {
      return _fenveMexDao;
    } else {
      synchronized(this) {
        if(_fenveMexDao == null) {
          _fenveMexDao = new FenveMexDaoImpl(this);
        }
        return _fenveMexDao;
      }
    }
  }
}

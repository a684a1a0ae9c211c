/*
 * Defines the app's Room database file db_trakzee: abstract DAO getters that Room implements, the
 * schema steps 1→2 through 5→6, and one lazily built shared instance. The static getInstance and
 * both companion methods all end in getDatabase, which builds the database once under a lock on
 * AppDatabase.class and returns the cached object afterwards. When an older on-device file is
 * opened, Room runs the registered migrations in order. If no migration path covers a version
 * change, fallbackToDestructiveMigration makes Room drop and recreate the tables, losing stored
 * rows.
 */
package welratec.trakzee.roomdatabase;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.extra.apilog.ApiLogDao;
import talmerio.TalmeRioDao;
import welratec.trakzee.roomdatabase.ExpiryItemDao;
import app.parking.ParkingDao;
import geofence2.GeofenceDetailDao;
import geofence2.GeofencePointDao;
import welratec.trakzee.roomdatabase.UserLanguageDao;
import app.report.headers.HeaderDao;
import app.fenvemex.FenveMexDao;
import app.report.viewmode.ReportViewModeDao;
import screenlabel.ScreenLabelDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Room generates the bodies of these accessors when it builds the database class.
     */
    public abstract ExpiryItemDao getExpiryItemDao();
    public abstract ReportViewModeDao getReportViewModeDao();
    public abstract ParkingDao getParkingDao();
    public abstract HeaderDao getHeaderDao();
    public abstract FenveMexDao getFenveMexDao();
    public abstract UserLanguageDao getUserLanguageDao();
    public abstract ScreenLabelDao getScreenLabelDao();
    public abstract GeofencePointDao getGeofencePointDao();
    public abstract ApiLogDao getApiLogDao();
    public abstract TalmeRioDao getTalmeRioDao();
    public abstract GeofenceDetailDao getGeofenceDetailDao();

    public static final Companion Companion = new Companion(null);
    /**
     * Both fields refer to the same companion object, so either name reaches the same methods.
     */
    public static final Companion companion = Companion;
    /**
     * Cached database, null until the first getDatabase call; it is written only while holding the
     * class lock.
     */
    private static AppDatabase instance = null;

    /**
     * Version 1 to 2 adds the api_log table; IF NOT EXISTS keeps the step from failing when the
     * table is already present.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("CREATE TABLE IF NOT EXISTS `api_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT NOT NULL, `time` TEXT NOT NULL, `time_millis` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `app_version` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `api_level` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL)");
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // object_expiry takes its id as given (no autoincrement), while screen_label numbers
            // its rows itself.
            database.execSQL("CREATE TABLE IF NOT EXISTS `object_expiry` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `expiry_date` TEXT NOT NULL, `expiry_status` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_suspended` INTEGER NOT NULL, `sorting_status_code` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `screen_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screen_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL)");
        }
    };

    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Rows in parking_object_detail are lost here; the step then adds payment_detail,
            // user_language and report_customization, where index and order are backquoted because
            // they are SQL keywords.
            database.execSQL("DROP TABLE parking_object_detail");
            database.execSQL("CREATE TABLE IF NOT EXISTS `payment_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `payment_request_data` TEXT NOT NULL, `is_sync` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_language` (`id` INTEGER NOT NULL, `google_code` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // NEW TABLE FOR REPORT COLUMN CUSTOMIZATION
            database.execSQL("CREATE TABLE IF NOT EXISTS `report_customization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenId` INTEGER NOT NULL, `align` TEXT NOT NULL, `caption` TEXT NOT NULL, `display` INTEGER NOT NULL, `index` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `printable` INTEGER NOT NULL, `propertyId` TEXT NOT NULL, `screenPropertyId` INTEGER NOT NULL, `searchable` INTEGER NOT NULL, `showImage` INTEGER NOT NULL, `showable` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, `sortWith` TEXT NOT NULL, `sortable` INTEGER NOT NULL, `tooltip` TEXT NOT NULL, `width` INTEGER NOT NULL)");
        }
    };

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite needs a default to add a NOT NULL column, so existing expiry rows get an
            // empty string.
            database.execSQL("ALTER TABLE `object_expiry` ADD COLUMN `expire_day_count` TEXT NOT NULL DEFAULT '' ");
        }
    };

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Version 5 to 6 adds report_sort, keyed by an id the caller supplies.
            database.execSQL("CREATE TABLE IF NOT EXISTS `report_sort` (`id` INTEGER NOT NULL, `key_item` TEXT NOT NULL, `is_asc` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    /** Same as Companion.getDatabase. */
    @NotNull
    public static AppDatabase getInstance(@NotNull Application context) {
        // Shortcut that goes straight to the companion's getDatabase.
        return Companion.getDatabase(context);
    }

    public final static class Companion {
        private Companion() {
        }

        /** Same as getDatabase. */
        @NotNull
        public final AppDatabase getInstance(@NotNull Application context) {
            return getDatabase(context);
        }

        /**
         * Lets the static Companion field be created by passing null for the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final AppDatabase getDatabase(@NotNull Application context) {
            // Throws a NullPointerException if context is null, before any locking.
            Intrinsics.checkNotNullParameter(context, "context");
            synchronized(AppDatabase.class) {
                // The null test sits inside the lock so two threads cannot both build a database.
                if (AppDatabase.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    // Registered migrations are tried first; only version changes they do not
                    // cover fall back to wiping the tables.
                    AppDatabase.instance = (AppDatabase) Room.databaseBuilder(applicationContext, AppDatabase.class, "db_trakzee")
                            .fallbackToDestructiveMigration()
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4,MIGRATION_4_5,MIGRATION_5_6)
                            .build();
                }
                Unit unit = Unit.INSTANCE;
            }
            // Read outside the lock, after it has been set at least once; checkNotNull throws if
            // it is somehow still null.
            AppDatabase appDatabase = AppDatabase.instance;
            Intrinsics.checkNotNull(appDatabase);
            return appDatabase;
        }
    }
}

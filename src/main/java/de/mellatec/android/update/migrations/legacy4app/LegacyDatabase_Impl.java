/*
 * Room database implementation for the legacy product store, which holds one table, PRODUCT.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, opens and validates that
 * table at schema version 2, and hands it to the configured SQLite open helper factory. The
 * invalidation tracker watches PRODUCT. productDao() lazily builds one LegacyProductDao_Impl that
 * every caller shares. No auto migrations or auto-migration specs are declared.
 */
package de.mellatec.android.update.migrations.legacy4app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import velronor.LegacyProductDao;
import velronor.LegacyProductDao_Impl;

public final class LegacyDatabase_Impl extends LegacyDatabase {
    /**
     * Volatile so the unlocked read in productDao() sees a DAO fully built under the lock.
     */
    private volatile LegacyProductDao productDaoInstance;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so PRODUCT is the only table whose changes the
        // tracker reports.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "PRODUCT");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version this delegate describes.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Keep this column list in step with the expected columns in onValidateSchema(). Any difference
                // in name, type or key makes that check fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PRODUCT` (`ID` INTEGER, `BRAND` TEXT, `CATEGORY` TEXT, `IMAGEURLLARGE` TEXT, `MINPRICE` TEXT, `NAME` TEXT, `DATE` INTEGER, `OFFERCOUNT` INTEGER, `PRODUCTID` INTEGER, `TYPE` TEXT, `IS_REGISTERED_FOR_PRICE_ALARM` INTEGER, `PENDING_PRICE_ALARM_ACTION` INTEGER, `IS_PRICE_ALARM_WITH_SHIPPING` INTEGER, `PRICE_THRESHOLD` REAL, PRIMARY KEY(`ID`))");
                // room_master_table holds the identity hash; Room compares it with the first hash
                // passed to RoomOpenHelper below when opening, so the two strings must match.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '046074e8fb79154d506f298fcee7617b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `PRODUCT`");
                // Each registered callback is told about the destructive migration after the table
                // is gone; a null callback list is skipped.
                List<? extends RoomDatabase.Callback> list = LegacyDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = LegacyDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised and before callbacks run, so
                // both work against the database just opened.
                LegacyDatabase_Impl.this.mDatabase = db;
                LegacyDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = LegacyDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, notNull, primary key position, default value
                // and creation source; only ID has key position 1, and every column allows null,
                // matching the CREATE TABLE statement.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(14);
                columns.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1, null, 1));
                columns.put("BRAND", new TableInfo.Column("BRAND", "TEXT", false, 0, null, 1));
                columns.put("CATEGORY", new TableInfo.Column("CATEGORY", "TEXT", false, 0, null, 1));
                columns.put("IMAGEURLLARGE", new TableInfo.Column("IMAGEURLLARGE", "TEXT", false, 0, null, 1));
                columns.put("MINPRICE", new TableInfo.Column("MINPRICE", "TEXT", false, 0, null, 1));
                columns.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, 1));
                columns.put("DATE", new TableInfo.Column("DATE", "INTEGER", false, 0, null, 1));
                columns.put("OFFERCOUNT", new TableInfo.Column("OFFERCOUNT", "INTEGER", false, 0, null, 1));
                columns.put("PRODUCTID", new TableInfo.Column("PRODUCTID", "INTEGER", false, 0, null, 1));
                columns.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0, null, 1));
                columns.put("IS_REGISTERED_FOR_PRICE_ALARM", new TableInfo.Column("IS_REGISTERED_FOR_PRICE_ALARM", "INTEGER", false, 0, null, 1));
                columns.put("PENDING_PRICE_ALARM_ACTION", new TableInfo.Column("PENDING_PRICE_ALARM_ACTION", "INTEGER", false, 0, null, 1));
                columns.put("IS_PRICE_ALARM_WITH_SHIPPING", new TableInfo.Column("IS_PRICE_ALARM_WITH_SHIPPING", "INTEGER", false, 0, null, 1));
                columns.put("PRICE_THRESHOLD", new TableInfo.Column("PRICE_THRESHOLD", "REAL", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("PRODUCT", columns, foreignKeys, indices);
                // TableInfo.read describes the table as it exists on disk; equality needs the same
                // columns, key positions, foreign keys and indices.
                TableInfo existing = TableInfo.read(db, "PRODUCT");
                if (!expected.equals(existing)) {
                    // A false result makes Room reject the database; the message names the table
                    // and entity class and shows both schemas for comparison.
                    return new RoomOpenHelper.ValidationResult(false, "PRODUCT(de.mellatec.android.update.migrations.legacy4app.LegacyNotedProduct).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "046074e8fb79154d506f298fcee7617b", "e94134cc92f6a3305daebabefe642689");
        // The RoomOpenHelper becomes the callback of the SQLite helper, so creating, upgrading and
        // opening the file all pass through the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Tells Room which type converters the DAO needs, keyed by DAO class.
        hashMap.put(LegacyProductDao.class, LegacyProductDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public void clearAllTables() {
        // Required by RoomDatabase; the app never clears the legacy database.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `PRODUCT`");
    }

    @Override
    public LegacyProductDao productDao() {
        LegacyProductDao legacyProductDao;
        // Fast path without locking once the DAO exists; the locked block checks again so
        // concurrent first calls still create only one instance.
        if (this.productDaoInstance != null) {
            return this.productDaoInstance;
        }
        synchronized (this) {
            if (this.productDaoInstance == null) {
                this.productDaoInstance = new LegacyProductDao_Impl(this);
            }
            legacyProductDao = this.productDaoInstance;
        }
        return legacyProductDao;
    }
}

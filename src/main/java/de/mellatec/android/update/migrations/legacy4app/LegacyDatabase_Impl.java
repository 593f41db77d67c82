package de.mellatec.android.update.migrations.legacy4app;

import androidx.appcompat.app.a0_2;

import f6.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l6.g_2;
import l6.h_2;

import velronor.LegacyProductDao;
import velronor.LegacyProductDao_Impl;

/**
 * Database with the single PRODUCT table. The DAO instance is created lazily and shared.
 */
public final class LegacyDatabase_Impl extends LegacyDatabase {
    private volatile LegacyProductDao productDaoInstance;

    @Override
    protected androidx.room.c_2 c() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // PRODUCT is the only table listed. The shadow-table and view maps stay empty.
        return new androidx.room.c_2(this, shadowTables, viewTables, "PRODUCT");
    }

    @Override
    protected h_2 d(f6.h_2 configuration) {
        // The first hash string repeats the value inserted into room_master_table, so change both
        // together.
        s_2 openHelper = new s_2(configuration, new s_2.b_2(2) {
            @Override
            public void a(g_2 db) {
                // Keep this column list in step with the expected columns in g(). Any difference
                // in name, type or key makes that check fail.
                db.n("CREATE TABLE IF NOT EXISTS `PRODUCT` (`ID` INTEGER, `BRAND` TEXT, `CATEGORY` TEXT, `IMAGEURLLARGE` TEXT, `MINPRICE` TEXT, `NAME` TEXT, `DATE` INTEGER, `OFFERCOUNT` INTEGER, `PRODUCTID` INTEGER, `TYPE` TEXT, `IS_REGISTERED_FOR_PRICE_ALARM` INTEGER, `PENDING_PRICE_ALARM_ACTION` INTEGER, `IS_PRICE_ALARM_WITH_SHIPPING` INTEGER, `PRICE_THRESHOLD` REAL, PRIMARY KEY(`ID`))");
                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps exactly one row. Running it again
                // overwrites the hash instead of adding a row.
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '046074e8fb79154d506f298fcee7617b')");
            }

            @Override
            public void b(g_2 db) {
                // Only PRODUCT is dropped. room_master_table keeps its row.
                db.n("DROP TABLE IF EXISTS `PRODUCT`");
                List list = LegacyDatabase_Impl.this.h;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        a0_2.a(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void c(g_2 db) {
                List list = LegacyDatabase_Impl.this.h;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        a0_2.a(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void d(g_2 db) {
                LegacyDatabase_Impl.this.a = db;
                LegacyDatabase_Impl.this.p(db);
                List list = LegacyDatabase_Impl.this.h;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        a0_2.a(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void e(g_2 db) {
            }

            @Override
            public void f(g_2 db) {
                h6.b_2.b(db);
            }

            @Override
            public s_2.c_2 g(g_2 db) {
                // The capacity of 14 matches the 14 columns put below.
                HashMap columns = new HashMap(14);
                // ID alone has 1 in the fourth argument, in line with it being the only PRIMARY
                // KEY column in the CREATE statement.
                columns.put("ID", new h6.d_2.a_2("ID", "INTEGER", false, 1, null, 1));
                columns.put("BRAND", new h6.d_2.a_2("BRAND", "TEXT", false, 0, null, 1));
                columns.put("CATEGORY", new h6.d_2.a_2("CATEGORY", "TEXT", false, 0, null, 1));
                columns.put("IMAGEURLLARGE", new h6.d_2.a_2("IMAGEURLLARGE", "TEXT", false, 0, null, 1));
                columns.put("MINPRICE", new h6.d_2.a_2("MINPRICE", "TEXT", false, 0, null, 1));
                columns.put("NAME", new h6.d_2.a_2("NAME", "TEXT", false, 0, null, 1));
                columns.put("DATE", new h6.d_2.a_2("DATE", "INTEGER", false, 0, null, 1));
                columns.put("OFFERCOUNT", new h6.d_2.a_2("OFFERCOUNT", "INTEGER", false, 0, null, 1));
                columns.put("PRODUCTID", new h6.d_2.a_2("PRODUCTID", "INTEGER", false, 0, null, 1));
                columns.put("TYPE", new h6.d_2.a_2("TYPE", "TEXT", false, 0, null, 1));
                columns.put("IS_REGISTERED_FOR_PRICE_ALARM", new h6.d_2.a_2("IS_REGISTERED_FOR_PRICE_ALARM", "INTEGER", false, 0, null, 1));
                columns.put("PENDING_PRICE_ALARM_ACTION", new h6.d_2.a_2("PENDING_PRICE_ALARM_ACTION", "INTEGER", false, 0, null, 1));
                columns.put("IS_PRICE_ALARM_WITH_SHIPPING", new h6.d_2.a_2("IS_PRICE_ALARM_WITH_SHIPPING", "INTEGER", false, 0, null, 1));
                columns.put("PRICE_THRESHOLD", new h6.d_2.a_2("PRICE_THRESHOLD", "REAL", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                h6.d_2 expected = new h6.d_2("PRODUCT", columns, foreignKeys, indices);
                // The schema found in the database is compared with the one built above. A
                // mismatch is reported through the result, not thrown.
                h6.d_2 existing = h6.d_2.a(db, "PRODUCT");
                if (!expected.equals(existing)) {
                    // The message holds both the expected and the found table description, so the
                    // differing column can be read from it.
                    return new s_2.c_2(false, "PRODUCT(de.mellatec.android.update.migrations.legacy4app.LegacyNotedProduct).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new s_2.c_2(true, null);
            }
        }, "046074e8fb79154d506f298fcee7617b", "e94134cc92f6a3305daebabefe642689");
        h_2.b_2 helperConfiguration = h_2.b_2.a(configuration.a).c(configuration.b).b(openHelper).a();
        return configuration.c.a(helperConfiguration);
    }

    @Override
    public List e(Map map) {
        // A new empty list is returned on every call, so a caller that adds to it does not affect
        // later calls.
        return new ArrayList();
    }

    @Override
    public Set k() {
        // A new empty set is returned on every call.
        return new HashSet();
    }

    @Override
    protected Map l() {
        // The DAO's required converters are registered under its class as the key.
        HashMap hashMap = new HashMap();
        hashMap.put(LegacyProductDao.class, LegacyProductDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public LegacyProductDao productDao() {
        LegacyProductDao legacyProductDao;
        // Fast path without locking. The field is volatile, so a non-null read is a fully built
        // DAO.
        if (this.productDaoInstance != null) {
            return this.productDaoInstance;
        }
        synchronized (this) {
            if (this.productDaoInstance == null) {
                this.productDaoInstance = new LegacyProductDao_Impl(this);
            }
            // The value is read into a local under the lock, so the return does not read the
            // volatile field again.
            legacyProductDao = this.productDaoInstance;
        }
        return legacyProductDao;
    }
}

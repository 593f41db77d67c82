/*
 * Room migration from schema version 1 to 2 that rebuilds the PRODUCT table while keeping every
 * row. Within one transaction it copies all rows into a temporary backup, drops PRODUCT, recreates
 * it with the same fourteen columns, copies the rows back and drops the backup. Any failing
 * statement leaves setTransactionSuccessful uncalled, so endTransaction rolls everything back and
 * the version 1 table stays intact. Both INSERT statements omit a target column list, so values go
 * in by position. The SELECT order must therefore match the column order of the table being
 * filled.
 */
package velronor

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Rebuilds the PRODUCT table through a temporary backup copy.
class LegacyDatabaseMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Room's migrate receives the raw database, and this explicit transaction makes the
        // drop-and-recreate sequence all or nothing.
        database.beginTransaction()
        try {
            // The backup is TEMPORARY, so it lives only for this connection and is never written
            // to the main schema.
            database.execSQL(
                """
                    CREATE TEMPORARY TABLE
                        PRODUCT_backup(
                            ID INTEGER PRIMARY KEY AUTOINCREMENT,
                            BRAND TEXT,
                            CATEGORY TEXT,
                            DATE INTEGER NULL,
                            IMAGEURLLARGE TEXT,
                            IS_PRICE_ALARM_WITH_SHIPPING INTEGER,
                            IS_REGISTERED_FOR_PRICE_ALARM INTEGER,
                            MINPRICE TEXT,
                            NAME TEXT,
                            OFFERCOUNT INTEGER,
                            PENDING_PRICE_ALARM_ACTION INTEGER,
                            PRICE_THRESHOLD FLOAT,
                            PRODUCTID INTEGER UNIQUE,
                            TYPE TEXT
                        );
                    """.trimIndent()
            )
            // Existing IDs are copied as well, so row identity survives the rebuild. A duplicate
            // PRODUCTID in the old table would break the UNIQUE constraint and roll back the
            // migration.
            database.execSQL(
                """
                    INSERT INTO
                        PRODUCT_backup
                            SELECT
                                ID,
                                BRAND,
                                CATEGORY,
                                DATE,
                                IMAGEURLLARGE,
                                IS_PRICE_ALARM_WITH_SHIPPING,
                                IS_REGISTERED_FOR_PRICE_ALARM,
                                MINPRICE,
                                NAME,
                                OFFERCOUNT,
                                PENDING_PRICE_ALARM_ACTION,
                                PRICE_THRESHOLD,
                                PRODUCTID,
                                TYPE
                            FROM PRODUCT;
                    """.trimIndent()
            )
            // PRODUCT can only be recreated after the old table is dropped, which is why the rows
            // were saved first.
            database.execSQL(
                "DROP TABLE PRODUCT;"
            )
            database.execSQL(
                """
                    CREATE TABLE
                        PRODUCT(
                            ID INTEGER PRIMARY KEY AUTOINCREMENT ,
                            BRAND TEXT,
                            CATEGORY TEXT,
                            DATE INTEGER NULL,
                            IMAGEURLLARGE TEXT,
                            IS_PRICE_ALARM_WITH_SHIPPING INTEGER,
                            IS_REGISTERED_FOR_PRICE_ALARM INTEGER,
                            MINPRICE TEXT,
                            NAME TEXT,
                            OFFERCOUNT INTEGER,
                            PENDING_PRICE_ALARM_ACTION INTEGER,
                            PRICE_THRESHOLD FLOAT,
                            PRODUCTID INTEGER UNIQUE,
                            TYPE TEXT
                        );
                    """.trimIndent()
            )
            // The column list mirrors the CREATE statement order above, because a mismatch would
            // silently shift values into the wrong columns.
            database.execSQL(
                """
                    INSERT INTO
                        PRODUCT
                            SELECT
                                ID,
                                BRAND,
                                CATEGORY,
                                DATE,
                                IMAGEURLLARGE,
                                IS_PRICE_ALARM_WITH_SHIPPING,
                                IS_REGISTERED_FOR_PRICE_ALARM,
                                MINPRICE,
                                NAME,
                                OFFERCOUNT,
                                PENDING_PRICE_ALARM_ACTION,
                                PRICE_THRESHOLD,
                                PRODUCTID,
                                TYPE
                            FROM PRODUCT_backup;
                    """.trimIndent()
            )
            // Dropping the backup inside the transaction means a rollback also undoes it.
            database.execSQL(
                "DROP TABLE PRODUCT_backup;"
            )
            // The transaction is marked successful only after all six statements succeed.
            database.setTransactionSuccessful()
        } finally {
            // Commits if marked successful, otherwise rolls back, and runs even when a statement
            // throws.
            database.endTransaction()
        }
    }
}

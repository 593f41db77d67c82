/*
 * Runs the PRODUCT query through Room's cursor helper and maps each row, by column name, into a
 * LegacyNotedProduct. The cursor and the pooled statement are released in finally, whether mapping
 * succeeds or throws.
 */
package velronor

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

/**
 * The DAO as Room's compiler writes it (the build runs no annotation processor): getAll reads
 * every PRODUCT row, a NULL column as null.
 */
class LegacyProductDao_Impl(private val db: RoomDatabase) : LegacyProductDao {

    override fun getAll(): List<LegacyNotedProduct> {
        // The query takes zero bind arguments. The pooled statement must be released, which the
        // finally block does.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM PRODUCT", 0)
        // Throws if the calling thread is inside a suspending Room transaction, where this
        // blocking read isn't allowed.
        db.assertNotSuspendingTransaction()
        val cursor = query(db, statement, false, null)
        try {
            // Looks up each column by name on every row. A missing column throws
            // IllegalArgumentException and aborts the whole read.
            fun <T> Cursor.read(column: String, get: Cursor.(Int) -> T): T? =
                getColumnIndexOrThrow(column).let { if (isNull(it)) null else get(it) }
            // Sized from the cursor's row count, so the list doesn't have to grow while rows are
            // added.
            val result = ArrayList<LegacyNotedProduct>(cursor.count)
            while (cursor.moveToNext()) {
                with(cursor) {
                    // DATE is stored as whenNoted and IMAGEURLLARGE as imageUrl. The three flag
                    // columns read any nonzero integer as true, for example 2 becomes true.
                    result += LegacyNotedProduct(
                        id = read("ID", Cursor::getInt),
                        brand = read("BRAND", Cursor::getString),
                        category = read("CATEGORY", Cursor::getString),
                        imageUrl = read("IMAGEURLLARGE", Cursor::getString),
                        minPrice = read("MINPRICE", Cursor::getString),
                        name = read("NAME", Cursor::getString),
                        whenNoted = read("DATE", Cursor::getLong),
                        offerCount = read("OFFERCOUNT", Cursor::getInt),
                        productId = read("PRODUCTID", Cursor::getLong),
                        type = read("TYPE", Cursor::getString),
                        isRegisteredForPriceAlarm = read("IS_REGISTERED_FOR_PRICE_ALARM") { getInt(it) != 0 },
                        pendingPriceAlarmAction = read("PENDING_PRICE_ALARM_ACTION") { getInt(it) != 0 },
                        isPriceAlarmWithShipping = read("IS_PRICE_ALARM_WITH_SHIPPING") { getInt(it) != 0 },
                        priceThreshold = read("PRICE_THRESHOLD", Cursor::getFloat),
                    )
                }
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    companion object {
        /**
         * Room asks the DAO for its type converters, and this DAO declares none.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

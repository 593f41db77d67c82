/*
 * Declares a blocking Room query that returns every row of the PRODUCT table in one list.
 */
package velronor

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LegacyProductDao {
    @Query("SELECT * FROM PRODUCT")
    fun getAll(): List<LegacyNotedProduct>
}

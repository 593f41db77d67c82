/*
 * Room entity mapping rows of the legacy PRODUCT table, using the column names that the version 1
 * to 2 migration recreates. LegacyDataMigration reads these rows and copies a subset of fields
 * into ObjectBox.
 */
package velronor

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field is nullable, so NULL columns load as null; the copy then skips rows without
 * productId.
 */
@Entity(tableName = "PRODUCT")
data class LegacyNotedProduct(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    val id: Int?,
    @ColumnInfo(name = "BRAND") val brand: String?,
    @ColumnInfo(name = "CATEGORY") val category: String?,
    @ColumnInfo(name = "IMAGEURLLARGE") val imageUrl: String?,
    @ColumnInfo(name = "MINPRICE") val minPrice: String?,
    @ColumnInfo(name = "NAME") val name: String?,
    @ColumnInfo(name = "DATE") val whenNoted: Long?,
    @ColumnInfo(name = "OFFERCOUNT") val offerCount: Int?,
    @ColumnInfo(name = "PRODUCTID", index = true) val productId: Long?,
    @ColumnInfo(name = "TYPE") val type: String?,
    @ColumnInfo(name = "IS_REGISTERED_FOR_PRICE_ALARM")
    val isRegisteredForPriceAlarm: Boolean?,
    @ColumnInfo(name = "PENDING_PRICE_ALARM_ACTION")
    val pendingPriceAlarmAction: Boolean?,
    @ColumnInfo(name = "IS_PRICE_ALARM_WITH_SHIPPING")
    val isPriceAlarmWithShipping: Boolean?,
    @ColumnInfo(name = "PRICE_THRESHOLD") val priceThreshold: Float?,
)

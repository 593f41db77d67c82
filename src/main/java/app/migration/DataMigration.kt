package app.migration

/**
 * One data migration that MigrationManager runs after an update from an app version at or below
 * priority.
 */
interface DataMigration {
    val priority: Int

    suspend fun runMigration()
}

package app.migration

/**
 * Checked by MellatecApplication at every start; MigrationManager implements it.
 */
interface UpdateService {
    fun checkForUpdate()
}

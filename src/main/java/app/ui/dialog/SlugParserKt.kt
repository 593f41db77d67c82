/*
 * Parses the id after a slug's last hyphen, e.g. "shoe-42" gives 42.
 */
package app.ui.dialog

fun String.parseIdFromSlug(): Long? {
    return try {
        this.split("-").lastOrNull()?.toLong()
    } catch (e: NumberFormatException) {
        null
    }
}

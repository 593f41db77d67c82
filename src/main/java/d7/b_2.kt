/*
 * Maps a Uri to a File when it has the file scheme or no scheme and a path starting with '/',
 * k_2.p is false and k_2.h is non-null. Any other Uri gives null.
 */
package d7

import android.content.ContentResolver
import android.net.Uri
import g7.n_2
import java.io.File
import l7.k_2

/** Handles remapping `"file:///..."` and `"/..."` to a [File]. */
public class b_2 : d_2<Uri, File?> {
    private fun Uri.b(): Boolean =
        when {
            k_2.p(this) -> false

            this.scheme != ContentResolver.SCHEME_FILE && this.scheme != null -> false

            !(this.path ?: "").startsWith('/') || k_2.h(this) == null -> false

            else -> true
        }

    override fun a(
        data: Uri,
        requestContext: n_2,
    ): File? = c(data, requestContext)

    public fun c(
        data: Uri,
        requestContext: n_2,
    ): File? {
        if (!data.b()) return null
        return if (data.scheme == ContentResolver.SCHEME_FILE) File(data.path ?: return null) else File(data.toString())
    }
}

package d7

import android.net.Uri
import g7.n_2

/** Handles remapping android.resource://${packageName}/... to install-time IDs */
public class f_2 : d_2<Uri, Uri?> {
    private fun Uri.b(): Boolean =
        when {
            this.scheme != "android.resource" -> false
            this.authority.isNullOrBlank() -> false
            this.pathSegments.size != 2 -> false
            else -> true
        }

    override fun a(
        data: Uri,
        requestContext: n_2,
    ): Uri? = c(data, requestContext)

    public fun c(
        data: Uri,
        requestContext: n_2,
    ): Uri? {
        if (!data.b()) return null

        // getResourcesForApplication throws NameNotFoundException when no installed package
        // matches the authority.
        val resources =
            requestContext.g().packageManager.getResourcesForApplication(data.authority ?: "")

        val (resType, resName) = Pair<String, String>(data.pathSegments[0], data.pathSegments[1])
        val resId =
            resources.getIdentifier(
                resName,
                resType,
                data.authority ?: "",
            )

        // getIdentifier returns 0 for an unknown name or type, so error throws
        // IllegalStateException instead of building a Uri with id 0.
        if (resId == 0) {
            error("Invalid android.resource URI: $data")
        }

        return Uri.parse("android.resource://${data.authority ?: ""}/$resId")
    }
}

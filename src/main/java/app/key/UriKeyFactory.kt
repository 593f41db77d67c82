/*
 * Builds string keys from Uris. For android.resource URIs it appends a string derived from the
 * current resource configuration, so the same resource loaded under different configurations gets
 * different keys.
 */
package app.key

import android.content.ContentResolver
import android.net.Uri
import app.request.RequestContext
import app.util.fromConfiguration

class UriKeyFactory : KeyGenerator {
    override fun toKey(key: Any, requestContext: RequestContext): String {
        // Any key that is not a Uri causes a ClassCastException here.
        return buildKey(key as Uri, requestContext)
    }

    fun buildKey(uri: Uri, requestContext: RequestContext) = if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
        uri.toString() + "-" + requestContext.context.resources.configuration.fromConfiguration()
    } else {
        uri.toString()
    }
}

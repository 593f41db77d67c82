/*
 * Keeps a UserMetadata instance in a private field.
 */
package app.process

import metadata.UserMetadata

internal class UserMetadataHolder(private val userMetadata: UserMetadata)

/*
 * Calls getProduct on the repository's api for a non-empty id, otherwise returns emptyResult
 * unchanged.
 */
package app.notes

import retrofit2.Response

internal suspend fun ProductRequest(
        id: String,
        emptyResult: Response<BgBaseProduct<BgBasicProduct>>,
        notes: NoteListRepository
): Response<BgBaseProduct<BgBasicProduct>> =
        if (id.isNotEmpty()) {notes.api.getProduct(id)} else emptyResult

/*
 * Calls getBaseProduct on the repository's api for a non-empty id, otherwise returns emptyResult
 * unchanged.
 */
package app.notes

import retrofit2.Response

internal suspend fun BaseProductRequest(
        id: String,
        emptyResult: Response<BgBaseProduct<BgOffer>>,
        notes: NoteListRepository
): Response<BgBaseProduct<BgOffer>> =
        if (id.isNotEmpty()) notes.api.getBaseProduct(id) else emptyResult

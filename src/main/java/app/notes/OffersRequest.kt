/*
 * Calls getOffers on the repository's api for a non-empty id, otherwise returns emptyResult
 * unchanged.
 */
package app.notes

import retrofit2.Response

internal suspend fun OffersRequest(
        id: String,
        emptyResult: Response<BgResult<BgOffer>>,
        notes: NoteListRepository
): Response<BgResult<BgOffer>> =
        if (id.isNotEmpty()) notes.api.getOffers(id) else emptyResult

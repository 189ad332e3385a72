package app.repository

import app.offer.OfferModel
import app.remote.ArchiveService
import app.result.ApiResult
import app.session.UserSession

/** Reads a network offer by its code, for the signed-in user. */
class OfferDetails(private val service: ArchiveService) {
    suspend fun getOffer(code: String): ApiResult<Throwable, OfferModel> =
        service.createArchive(UserSession.getUserId() ?: 0L, code, UserSession.accessToken.orEmpty())
}

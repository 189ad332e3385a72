/*
 * Implements ArchiveService by sending each call to SubscriptionApi and converting the returned
 * entities with toSubscription or toNetworkOffer. getArchive, createArchive and updateArchive wrap
 * their results in ApiResult, pass a Failure's error through, and throw when conversion yields
 * null. The list methods instead drop entries that fail to convert. The only state kept is the api
 * reference, so calls need no particular order.
 */
package app.repository

import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.SubscriptionCreateRequestEntity
import app.solnomex.toNetworkOffer
import app.solnomex.toSubscription
import app.offer.OfferModel
import app.offers.SubscriptionApi
import app.remote.ArchiveService
import app.result.ApiResult
import app.result.AuthFailure
import app.result.SettingsDefaults
import app.subscriptions.ArchiveEntry

class SubscriptionsRepositoryImpl(
    private val api: SubscriptionApi,
) : ArchiveService {

    override suspend fun listArchives(userId: Long, authToken: String): Result<List<ArchiveEntry>> {
        // getOrElse returns from listArchives itself, so a failed call comes back at once as
        // Result.failure with its exception and no mapping runs.
        val response = api
            .getSubscription(
                userId = userId,
                authToken = authToken,
            )
            .getOrElse { return Result.failure(it) }

        val subscriptions = response.items
            .mapNotNull { entity -> entity.toSubscription() }

        return Result.success(subscriptions)
    }

    override suspend fun getArchive(
        userId: Long,
        archiveId: Long,
        authToken: String,
    ): ApiResult<Throwable, ArchiveEntry> {
        // On success, a null conversion throws a plain Exception instead of returning a Failure,
        // so the caller receives it as a thrown error.
        return when (val result = api.getOfferSubscription(
            userId = userId,
            subscriptionId = archiveId,
            authToken = authToken,
        )) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.toSubscription() ?: throw Exception("Parsing error"))
        }
    }

    override suspend fun createArchive(
        userId: Long,
        offerId: String,
        authToken: String,
    ): ApiResult<Throwable, OfferModel> {
        // Fetches the offer named by offerId. If toNetworkOffer yields null, AuthFailure is
        // thrown.
        return when (val result = api.getOffer(
            userId = userId,
            offerId = offerId,
            authToken = authToken,
        )) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(
                result.value.toNetworkOffer() ?: throw AuthFailure
            )
        }
    }

    override suspend fun updateArchive(
        userId: Long,
        archiveId: Long,
        authToken: String,
    ): ApiResult<Throwable, ArchiveEntry> {
        // Sends a SubscriptionCreateRequestEntity built from archiveId and the default locale. A
        // null conversion of the response throws, as in getArchive.
        return when (val result = api.createSubscription(
            userId, SubscriptionCreateRequestEntity(
                archiveId, SettingsDefaults.defaultLocale()
            ), authToken
        )) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.toSubscription() ?: throw Exception("Parsing error"))
        }
    }

    /**
     * The returned ApiResult is discarded, so the caller never learns of a Failure result.
     */
    override suspend fun deleteArchive(userId: Long, archiveId: Long, authToken: String) {
        api.getOfferSubscription(
            userId = userId,
            subscriptionId = archiveId,
            authToken = authToken,
        )
    }

    override suspend fun listArchiveItems(
        userId: Long,
        page: Int?,
        pageSize: Int?,
        authToken: String,
    ): ApiResult<Throwable, List<OfferModel>> {
        // page may be null and is forwarded as is. Items that fail conversion are dropped, so the
        // list can be shorter than the response.
        return when (val result = api.listSubscriptions(
            userId, page, authToken
        )) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(
                result.value.items.mapNotNull { entity -> entity.toNetworkOffer() }
            )
        }
    }
}

package app.offers

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.NetworkOfferEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.NetworkSubscriptionEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.SubscriptionCreateRequestEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.SubscriptionEntityResponse

interface SubscriptionApi {
    /**
     * Failures come back as the Throwable side of ApiResult.
     */
    suspend fun createSubscription(
        userId: kotlin.Long,
        request: SubscriptionCreateRequestEntity,
        locale: String,
    ): ApiResult<Throwable, NetworkSubscriptionEntity>

    /**
     * This declares no return type, so it returns Unit and callers get no subscriptions back from
     * it.
     */
    suspend fun listSubscriptions(
        userId: kotlin.Long,
        page: kotlin.Int?,
        locale: String,
    )

    /**
     * This returns kotlin.Result, not ApiResult like the other calls, so callers handle its
     * failures differently.
     */
    suspend fun getSubscription(subscriptionId: kotlin.Long, locale: String): kotlin.Result<SubscriptionEntityResponse>

    suspend fun getOfferSubscription(offerId: kotlin.Long, subscriptionId: kotlin.Long, locale: String): ApiResult<Throwable, NetworkSubscriptionEntity>

    /**
     * The iso3166 argument is taken as a country code, separate from locale.
     */
    suspend fun getOffer(offerId: kotlin.Long, locale: String, iso3166: String): ApiResult<Throwable, NetworkOfferEntity>

}

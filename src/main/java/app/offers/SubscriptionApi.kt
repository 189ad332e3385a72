/*
 * Declares suspend calls that create and read a user's subscriptions and offers, each taking the
 * user id and an auth token. Failures come back as ApiResult with a Throwable error, except
 * getSubscription, which returns kotlin.Result.
 */
package app.offers

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.NetworkOfferEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.NetworkSubscriptionEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.OfferEntityResponse
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.SubscriptionCreateRequestEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.SubscriptionEntityResponse

interface SubscriptionApi {
    suspend fun createSubscription(
        userId: kotlin.Long,
        request: SubscriptionCreateRequestEntity,
        authToken: String,
    ): ApiResult<Throwable, NetworkSubscriptionEntity>

    /**
     * A page of the offers the user can subscribe to.
     */
    suspend fun listSubscriptions(
        userId: kotlin.Long,
        page: kotlin.Int?,
        authToken: String,
    ): ApiResult<Throwable, OfferEntityResponse>

    /**
     * Callers unwrap kotlin.Result here rather than ApiResult, so this call's failure is handled
     * apart from the others.
     */
    suspend fun getSubscription(userId: kotlin.Long, authToken: String): kotlin.Result<SubscriptionEntityResponse>

    /**
     * The subscription id is a Long here, while getOffer takes its offer id as a String.
     */
    suspend fun getOfferSubscription(userId: kotlin.Long, subscriptionId: kotlin.Long, authToken: String): ApiResult<Throwable, NetworkSubscriptionEntity>

    /**
     * One offer of the user's, by its id.
     */
    suspend fun getOffer(userId: kotlin.Long, offerId: String, authToken: String): ApiResult<Throwable, NetworkOfferEntity>

}

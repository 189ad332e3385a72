package offers

import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpMethod
import api.network.addAuthorization
import api.network.addLocale
import api.network.addPair
import api.network.addPathSegment
import api.network.addQuery
import api.network.requestMayBe
import api.network.requestResult
import api.network.HttpClientHolder.getClient as httpClient
import app.offers.GetOffersRequest
import app.offers.SubscriptionApi
import app.result.ApiResult
import app.result.Environment
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.NetworkOfferEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.NetworkSubscriptionEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.OfferEntityResponse
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.SubscriptionCreateRequestEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.SubscriptionEntityResponse
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CancellationException
import multiplatform.MultiplatformUtils

/** The network subscriptions service: a user's subscriptions and the offers they can subscribe to. */
class OffersApi : SubscriptionApi {

    private fun request(method: HttpMethod, userId: Long, authToken: String): GenericRequest {
        val settings = MultiplatformUtils.settings
            ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
        val host = if (settings.environment == Environment.DEV) "subscriptions.service.example" else "subscriptions.service-test.example"
        return GenericRequest(host, method).apply {
            addPathSegment("v1")
            addPair("users", userId)
            addAuthorization(authToken)
            addLocale()
        }
    }

    override suspend fun createSubscription(userId: Long, request: SubscriptionCreateRequestEntity, authToken: String): ApiResult<Throwable, NetworkSubscriptionEntity> {
        val apiRequest = request(HttpMethod.POST, userId, authToken)
        apiRequest.addPathSegment("subscriptions")
        apiRequest.contentTypeSent = ContentType.JSON
        apiRequest.requestContent = HttpBody.TypedBody(typeInfo<SubscriptionCreateRequestEntity>(), request)
        return requestMayBe(httpClient(), apiRequest)
    }

    override suspend fun listSubscriptions(userId: Long, page: Int?, authToken: String): ApiResult<Throwable, OfferEntityResponse> {
        val apiRequest = request(HttpMethod.GET, userId, authToken)
        apiRequest.addPathSegment("offers")
        page?.let { apiRequest.addQuery("page" to it.toString()) }
        return try {
            ApiResult.Success(GetOffersRequest(httpClient(), apiRequest)()!!)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e)
        }
    }

    override suspend fun getSubscription(userId: Long, authToken: String): Result<SubscriptionEntityResponse> {
        val apiRequest = request(HttpMethod.GET, userId, authToken)
        apiRequest.addPathSegment("subscriptions")
        return requestResult(httpClient(), apiRequest)
    }

    override suspend fun getOfferSubscription(userId: Long, subscriptionId: Long, authToken: String): ApiResult<Throwable, NetworkSubscriptionEntity> {
        val apiRequest = request(HttpMethod.GET, userId, authToken)
        apiRequest.addPair("subscriptions", subscriptionId)
        return requestMayBe(httpClient(), apiRequest)
    }

    override suspend fun getOffer(userId: Long, offerId: String, authToken: String): ApiResult<Throwable, NetworkOfferEntity> {
        val apiRequest = request(HttpMethod.GET, userId, authToken)
        apiRequest.addPathSegment("offers")
        apiRequest.addPathSegment(offerId)
        return requestMayBe(httpClient(), apiRequest)
    }
}

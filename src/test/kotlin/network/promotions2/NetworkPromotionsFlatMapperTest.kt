/*
 * Checks NetworkPromotionsFlatMapper against a stub ProfileService that returns a fixed ApiResult
 * and records each request string, and a ChargesLocalStore whose flows are empty and whose
 * fetchSettings fails. run builds the mapper, calls it inside a flow builder with an anonymous
 * token "tok", and collects what it emits under runBlocking. On success, one response must wrap
 * the very model returned, and "tok" must be the only request sent. On failure, the error must
 * come out as the thrown exception.
 */
package network.promotions2

import app.model.AnonymousTokenModel
import app.model.TokenValue
import app.remote.ProfileService
import app.result.ApiResult
import app.usecases.ChargesLocalStore
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.promotions.LessThanFivePercentNetworkPromotionModel
import network.promotions.NetworkPromotionsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import time.DateTime

class NetworkPromotionsFlatMapperTest {
    private val store = object : ChargesLocalStore {
        override fun observeVehicles() = emptyFlow<Nothing>()
        override fun observeSettings() = emptyFlow<Nothing>()
        override fun observeStatus() = emptyFlow<Nothing>()
        override fun observe() = emptyFlow<Nothing>()
        override suspend fun fetchSettings() = Result.failure<Nothing>(IllegalStateException())
    }

    private fun run(answer: ApiResult<Throwable, NetworkPromotionsModel>, tokens: MutableList<String>) = runBlocking {
        val service = object : ProfileService {
            override suspend fun getProfile(request: String) = answer.also { tokens += request }
        }
        val mapper = NetworkPromotionsFlatMapper(PromotionsDependencies(service, store))
        // toList collects until the flow completes, and an exception thrown by the mapper
        // propagates out of runBlocking. The failure test depends on both.
        flow { mapper(this, AnonymousTokenModel(TokenValue("tok", DateTime(0.0)))) }.toList()
    }

    @Test
    fun emitsThePromotionsFetchedWithTheToken() {
        val promotions = NetworkPromotionsModel(LessThanFivePercentNetworkPromotionModel(listOf("net")), null, null, null, null)
        val tokens = mutableListOf<String>()
        assertEquals(listOf(NetworkPromotionsResponse2(promotions)), run(ApiResult.Success(promotions), tokens))
        assertEquals(listOf("tok"), tokens)
    }

    @Test
    fun aFailureEndsTheFlowWithItsError() {
        val error = IllegalStateException("down")
        val thrown = runCatching { run(ApiResult.Failure(error), mutableListOf()) }.exceptionOrNull()
        // assertSame requires the identical Throwable instance, so the error must not be wrapped
        // or copied on its way out.
        assertSame(error, thrown)
    }
}

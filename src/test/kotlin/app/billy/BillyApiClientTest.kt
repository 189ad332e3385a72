/*
 * Runs BillyApiClient.getUser against a mocked Ktor client set in HttpClientHolder. Each request
 * must hit users/42 with the token header. getUser returns a Kotlin Result. On a 200 the nested
 * balance amount is decoded. On a 401 the failure carries AuthFailure.
 */
package app.billy

import android.app.Application
import api.network.HttpClientHolder
import api.network.installDefaults
import app.result.AuthFailure
import app.result.Environment
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.coroutines.runBlocking
import multiplatform.MultiplatformSettings
import multiplatform.MultiplatformUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillyApiClientTest {
    private fun serve(status: HttpStatusCode, body: String) {
        MultiplatformUtils.settings = MultiplatformSettings(Environment.TEST, enabled = false)
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            assertEquals("https://api-test.example/users/42", request.url.toString())
            assertEquals("token", request.headers[HttpHeaders.Authorization])
            respond(body, status, headersOf(HttpHeaders.ContentType, "application/json"))
        }) { installDefaults(1_000) }
    }

    @Test
    fun thePassBalanceIsReadForTheUser() = runBlocking {
        serve(HttpStatusCode.OK, """{"balance":{"amount":1250,"currency":"EUR"}}""")
        // The user id 42 becomes the last path segment. getOrThrow throws if the call failed,
        // which fails the test before the amount is compared as a Long.
        assertEquals(1250L, BillyApiClient().getUser(42, "token").getOrThrow().balance.amount)
    }

    @Test
    fun anUnauthorizedAnswerIsAnAuthFailure() = runBlocking {
        serve(HttpStatusCode.Unauthorized, "")
        // exceptionOrNull gives null on success, so a successful call also fails this equality.
        assertEquals(AuthFailure, BillyApiClient().getUser(42, "token").exceptionOrNull())
    }
}

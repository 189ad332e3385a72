/*
 * Runs the route planner calls against a Ktor MockEngine that is set as the shared
 * HttpClientHolder client, so no real network is used. Each test calls serve first. serve resets
 * the global settings and swaps the client for one whose engine checks that each request goes to
 * the gateway's points/loader URL with the token as its Authorization header. The engine then
 * answers with the status and text body the test asks for. The tests check that a 200 body comes
 * back as Success, that a 401 becomes AuthFailure, and that a hand-built POST with an empty body
 * goes through saveRouteSuspend.
 */
package api.planner

import android.app.Application
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.addAuthorization
import api.network.addPathSegment
import api.network.installDefaults
import app.result.ApiResult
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
class RoutePlannerAPITest {
    /**
     * Replaces two global singletons, so it must run before any API call in a test. Because it
     * runs again in every test, the tests do not depend on the order they run in.
     */
    private fun serve(status: HttpStatusCode, body: String) {
        MultiplatformUtils.settings = MultiplatformSettings(Environment.TEST, enabled = false)
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            assertEquals("https://planner-gateway-preprod.service-test.example/points/loader", request.url.toString())
            // Only the token passed by the test may reach the header, with nothing added around
            // it.
            assertEquals("token", request.headers[HttpHeaders.Authorization])
            // The body is sent as text/plain, so the payload "12,34" stays a plain string rather
            // than JSON.
            respond(body, status, headersOf(HttpHeaders.ContentType, "text/plain"))
        }) { installDefaults(1_000) }
    }

    @Test
    fun theCompatiblePoolsAreReadFromThePlannerGateway() = runBlocking {
        serve(HttpStatusCode.OK, "12,34")
        // The body must come back unchanged inside Success: "12,34" in, "12,34" out.
        assertEquals(ApiResult.Success("12,34"), RoutePlannerAPI().getCompatiblePools("token"))
    }

    @Test
    fun anUnauthorizedAnswerIsAnAuthFailure() = runBlocking {
        serve(HttpStatusCode.Unauthorized, "")
        // The cast throws if the call returned a Success, so an unexpected success also fails this
        // test.
        assertEquals(AuthFailure, (RoutePlannerAPI().getCompatiblePools("token") as ApiResult.Failure).error)
    }

    @Test
    fun aRequestWithAnEmptyBodyIsSent() = runBlocking {
        serve(HttpStatusCode.OK, "")
        // Host plus the segments points and loader rebuild the same URL that serve checks. The
        // test asserts nothing about the result, so it passes as long as the call returns without
        // throwing.
        HttpClientHolder.client.saveRouteSuspend(GenericRequest("planner-gateway-preprod.service-test.example", HttpMethod.POST).apply {
            addPathSegment("points")
            addPathSegment("loader")
            addAuthorization("token")
            requestContent = HttpBody.EmptyBody
        })
    }
}

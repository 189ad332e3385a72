/*
 * Drives APILegendRepository through a real CalvevelApi over a Ktor MockEngine, so the request
 * URL, the header and the JSON parsing are all exercised. serve() must run first in each test,
 * because it sets the default locale, the test environment and the shared HTTP client that the API
 * is expected to use. The tests cover a parsed success, a server error and an unauthorized answer.
 */
package app.repository

import android.app.Application
import api.network.HttpClientHolder
import api.network.installDefaults
import app.calvevel.CalvevelApi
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class APILegendRepositoryTest {
    /**
     * The default locale, MultiplatformUtils.settings and HttpClientHolder.client are global and
     * stay set after the test.
     */
    private fun serve(status: HttpStatusCode, body: String) {
        // The French default locale is what the locale=fr query parameter asserted below depends
        // on.
        Locale.setDefault(Locale.FRANCE)
        MultiplatformUtils.settings = MultiplatformSettings(Environment.TEST, enabled = false)
        // The mock engine checks each request before it answers, so a wrong URL or header makes
        // assertEquals throw during the request.
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            assertEquals("https://calvevel.voltgrid-test.example/legend.json?locale=fr&extension=svg", request.url.toString())
            // The token is expected as the Authorization header exactly as passed, with no prefix
            // added.
            assertEquals("token", request.headers[HttpHeaders.Authorization])
            respond(body, status, headersOf(HttpHeaders.ContentType, "application/json"))
        }) { installDefaults(1_000) }
    }

    @Test
    fun theLegendAnsweredByTheServerBecomesTheAppsGroups() = runBlocking {
        // The second item has no icons and no subtitle, and is expected to come back with an empty
        // icon list and a null subtitle.
        serve(HttpStatusCode.OK, """[{"title":"Power","items":[{"icons":["fast.svg"],"title":"Fast","subtitle":"50 kW"},{"title":"Slow"}]}]""")
        val groups = (APILegendRepository(CalvevelApi()).listCategories("token") as ApiResult.Success).value
        assertEquals("Power", groups.single().title)
        assertEquals(listOf(listOf("fast.svg") to "50 kW", emptyList<String>() to null), groups.single().items.map { it.icons to it.subtitle })
    }

    @Test
    fun aServerErrorIsAFailure() = runBlocking {
        serve(HttpStatusCode.InternalServerError, """{"message":"down"}""")
        // A 500 only has to produce some Failure; the kind of error is not checked.
        assertTrue(APILegendRepository(CalvevelApi()).listCategories("token") is ApiResult.Failure)
    }

    @Test
    fun anUnauthorizedAnswerIsAnAuthFailure() = runBlocking {
        serve(HttpStatusCode.Unauthorized, "")
        // An empty 401 body must give the AuthFailure object as the error.
        assertEquals(AuthFailure, (APILegendRepository(CalvevelApi()).listCategories("token") as ApiResult.Failure).error)
    }
}

/*
 * Checks CommunityBusinessApi.getExpenseReports against a Ktor MockEngine. serve sets the TEST
 * environment and installs a client whose engine asserts the exact URL and Authorization header of
 * every request, then answers with the given status and JSON body. The first test expects a 200
 * list mapped to reports by number and status. The second expects a 401 to come back as an
 * ApiResult.Failure holding AuthFailure.
 */
package api.communitybusiness

import android.app.Application
import api.communitybusiness.expense.CommunityBusinessApi
import api.network.HttpClientHolder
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
class CommunityBusinessApiTest {
    private fun serve(status: HttpStatusCode, body: String) {
        // The TEST environment is set before the client so the request goes to the test host that
        // the engine asserts.
        MultiplatformUtils.settings = MultiplatformSettings(Environment.TEST, enabled = false)
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            assertEquals("https://community-business.service-test.example/users/42/expense-reports?offset=0&limit=20", request.url.toString())
            // The token is expected as is in Authorization, with no scheme prefix.
            assertEquals("token", request.headers[HttpHeaders.Authorization])
            respond(body, status, headersOf(HttpHeaders.ContentType, "application/json"))
        }) { installDefaults(1_000) }
    }

    @Test
    fun theUsersExpenseReportsAreListed() = runBlocking {
        serve(HttpStatusCode.OK, """{"items":[{"number":"R-1","charge_refund_status":"REFUNDED","start_date":"2024-01-01","end_date":"2024-01-31","report_url":"https://r.example/1","proof_url":null}]}""")
        val reports = (CommunityBusinessApi().getExpenseReports(0, 20, 42, "token") as ApiResult.Success).value.reports
        assertEquals(listOf("R-1" to "REFUNDED"), reports.map { it.number to it.status })
    }

    @Test
    fun anUnauthorizedAnswerIsAnAuthFailure() = runBlocking {
        // The body is empty, so only the 401 status is there to produce the failure.
        serve(HttpStatusCode.Unauthorized, "")
        assertEquals(AuthFailure, (CommunityBusinessApi().getExpenseReports(0, 20, 42, "token") as ApiResult.Failure).error)
    }
}

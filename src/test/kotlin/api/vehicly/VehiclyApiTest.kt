/*
 * Runs VehiclyApiImpl.getVehicleBrands against a Ktor MockEngine set as the shared
 * HttpClientHolder client. serve swaps in an engine that checks the brands URL and the token
 * header, then answers with JSON and the given status. One test checks that the content list
 * decodes into VehicleBrandEntity values. The other checks that a server error becomes a Failure.
 */
package api.vehicly

import android.app.Application
import api.network.HttpClientHolder
import api.network.installDefaults
import api.vehicly.request.VehiclyApiImpl
import app.result.ApiResult
import app.result.Environment
import com.lorravo.multiplatform.api.apis.vehicly.entities.VehicleBrandEntity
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehiclyApiTest {
    private fun serve(status: HttpStatusCode, body: String) {
        MultiplatformUtils.settings = MultiplatformSettings(Environment.TEST, enabled = false)
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            assertEquals("https://vehicles.api-test.example/brands.json?order_by=name%2Casc", request.url.toString())
            assertEquals("token", request.headers[HttpHeaders.Authorization])
            respond(body, status, headersOf(HttpHeaders.ContentType, "application/json"))
        }) { installDefaults(1_000) }
    }

    @Test
    fun brandsAnsweredByTheServerAreDecoded() = runBlocking {
        // The extra "unknown" field is not part of VehicleBrandEntity(3, "Renault"), so decoding
        // must skip fields it does not know instead of failing.
        serve(HttpStatusCode.OK, """{"content":[{"id":3,"name":"Renault","unknown":1}]}""")
        val result = VehiclyApiImpl().getVehicleBrands("token")
        assertEquals(listOf(VehicleBrandEntity(3, "Renault")), (result as ApiResult.Success).value.content)
    }

    @Test
    fun aServerErrorIsAFailure() = runBlocking {
        serve(HttpStatusCode.InternalServerError, "oops")
        // Only the Failure type is checked; the error it carries is not.
        assertTrue(VehiclyApiImpl().getVehicleBrands("token") is ApiResult.Failure)
    }
}

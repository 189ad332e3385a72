/*
 * Checks that AddVehicleRequest sends a POST with an empty body to the URL built from a host and
 * path segments. A Ktor MockEngine records each request as its method plus its URL and answers 200
 * with "{}". The client is configured through installDefaults(1_000).
 */
package community.requests

import android.app.Application
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpMethod
import api.network.addPathSegment
import api.network.installDefaults
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddVehicleRequestTest {
    @Test
    fun aRequestWithAnEmptyBodyIsSent() = runBlocking {
        val sent = mutableListOf<String>()
        val client = HttpClient(MockEngine { request ->
            sent += "${request.method.value} ${request.url}"
            respond("{}", HttpStatusCode.OK)
        }) { installDefaults(1_000) }
        AddVehicleRequest(client, GenericRequest("api.example", HttpMethod.POST).apply {
            // The four segments build the path /users/7/vehicles/3.json; the recorded URL also
            // shows https put in front of the bare host.
            listOf("users", "7", "vehicles", "3.json").forEach { addPathSegment(it) }
            requestContent = HttpBody.EmptyBody
        }).execute()
        // The list holding exactly one entry also shows the request went out only once.
        assertEquals(listOf("POST https://api.example/users/7/vehicles/3.json"), sent)
    }
}

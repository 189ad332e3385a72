/*
 * Checks that a contentTypeReceived of ContentType.TEXT makes the request send an Accept header of
 * text/plain. The mock engine keeps the first Accept value and answers 200.
 */
package community.requests

import android.app.Application
import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpMethod
import api.network.installDefaults
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteUserRequestTest {
    @Test
    fun theAcceptHeaderIsTheReceivedType() = runBlocking {
        var accept: String? = null
        val client = HttpClient(MockEngine { request ->
            accept = request.headers.getAll(HttpHeaders.Accept)?.first()
            respond("{}", HttpStatusCode.OK)
        }) { installDefaults(1_000) }
        // The request is only constructed here, never executed, so the assertion relies on
        // construction by itself having sent the call.
        DeleteUserRequest(client, GenericRequest("api.example", HttpMethod.POST).apply { contentTypeReceived = ContentType.TEXT })
        assertEquals("text/plain", accept)
    }
}

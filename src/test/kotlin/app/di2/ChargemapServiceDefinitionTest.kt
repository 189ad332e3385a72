/*
 * Tests the ChargemapService that ChargemapServiceDefinition builds. The service is resolved from
 * a standalone Koin application, and its OkHttp calls are answered by an interceptor added to the
 * definition's shared interceptors list. That interceptor records each request in sent and returns
 * a canned response. The tests check that a photo upload answer is decoded into its JSON object,
 * along with the request's path and Authorization header. They also check that a 500 and a
 * non-JSON 502 both become a Failure holding a ServerException with the HTTP status.
 */
package app.di2

import android.app.Application
import app.result.ApiResult
import app.result.Environment
import com.lorravo.core.utils.extensions.exceptions.ServerException
import kotlinx.coroutines.runBlocking
import multiplatform.MultiplatformSettings
import multiplatform.MultiplatformUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.ChargemapService

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChargemapServiceDefinitionTest {
    /**
     * JUnit creates a new test instance per test, so this list starts empty in each test.
     */
    private val sent = mutableListOf<Request>()

    /** The service as AppModule registers it, its calls answered with [code] and [body] in place of the network. */
    private fun serve(code: Int, body: String): ChargemapService {
        MultiplatformUtils.settings = MultiplatformSettings(Environment.TEST, enabled = false)
        // The interceptors list lives on the shared definition object. This one is added before
        // koin.get resolves the service, and it is removed again by clear after each test.
        ChargemapServiceDefinition.interceptors += Interceptor { chain ->
            sent += chain.request()
            // OkHttp's Response.Builder needs request, protocol, code and message, or build
            // throws. That is why an empty message is still set.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        // koinApplication builds a context that is never made global, so no stopKoin is needed for
        // it.
        return koinApplication { modules(module { single<ChargemapService>(definition = ChargemapServiceDefinition) }) }.koin.get()
    }

    /**
     * Without this, every earlier test's interceptor would still sit in the list ahead of the new
     * one.
     */
    @After
    fun clear() = ChargemapServiceDefinition.interceptors.clear()

    @Test
    fun aPhotoUploadAnswerIsDecodedIntoItsJsonObject() = runBlocking {
        val service = serve(200, """{"response":{"content":{"id":5,"url":"https://img.example/5.jpg"}}}""")
        // Pool id 12 becomes the charging_pools/12 path segment checked below.
        val result = service.uploadPhotos("token", 12, "photo".toRequestBody())

        val photo = (result as ApiResult.Success).value
        assertEquals(5, photo.getInt("id"))
        assertEquals("https://img.example/5.jpg", photo.getString("url"))
        val request = sent.single()
        // query(null) drops any query string, so only the scheme, host and path are compared.
        assertEquals("https://api.service-test.example/v2/charging_pools/12/photos.json", request.url.newBuilder().query(null).build().toString())
        assertEquals("token", request.header("Authorization"))
    }

    @Test
    fun anErrorStatusIsAFailure() = runBlocking {
        // A JSON error body with status 500 must surface as ServerException code 500.
        val result = serve(500, """{"message":"down"}""").uploadPhotos("token", 12, "photo".toRequestBody())

        assertEquals(500, ((result as ApiResult.Failure).error as ServerException).code)
    }

    @Test
    fun aNonJsonErrorPageIsAFailureWithItsStatus() = runBlocking {
        // The HTML body cannot be parsed as JSON, yet the result must still be a Failure carrying
        // the 502 status.
        val result = serve(502, "<html>Bad Gateway</html>").uploadPhotos("token", 12, "photo".toRequestBody())

        assertEquals(502, ((result as ApiResult.Failure).error as ServerException).code)
    }
}

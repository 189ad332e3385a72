/*
 * Fetches the feature configuration from the righty service over HTTPS, either for one editorial
 * id or the default set. Both public methods build a GenericRequest with path segments and an
 * authorization token, then hand it to fetchFeatures. fetchFeatures runs requestFeatures on the IO
 * dispatcher and wraps the outcome in a Result. requestFeatures turns the GenericRequest into a
 * Ktor request, executes it and decodes the body, mapping 401 to AuthFailure and other non-success
 * statuses to ServerResponseException. MultiplatformUtils.setup must run before any request,
 * because choosing the host reads its settings.
 */
package vp

import com.lorravo.multiplatform.api.apis.righty.entities.FeaturesEntity
import io.ktor.http.appendPathSegments
import errors.readErrorJson as describeError
import mapping.toHeaderName as toKtorHeader
import mapping.toHttpMethod as toKtorMethod
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import multiplatform.MultiplatformUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import app.result.AuthFailure
import app.result.Environment
import app.result.Logger2
import app.billy.RequestPreparer
import io.ktor.http.isSuccess as isSuccessful
import io.ktor.http.HttpStatusCode as HttpStatusCodes
import io.ktor.http.URLProtocol as UrlProtocols
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.addAuthorization
import api.network.addPathSegment
import errors.ErrorReporter
import righty.VpService

class RightyAPI : VpService {

    /**
     * Picks the host from the configured environment: DEV maps to its own host and every other
     * environment to the test host. If settings are null, error() throws an IllegalStateException.
     */
    private fun hostForEnvironment(): String {
        val settings = MultiplatformUtils.settings
            ?: error("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
        return when (settings.environment) {
            Environment.DEV -> "righty.service.example"
            else -> "righty.service-test.example"
        }
    }

    override suspend fun getFeatures(editorialId: Long, accessToken: String): Result<FeaturesEntity> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(
            host = hostForEnvironment(),
            method = HttpMethod.GET
        )
        // The segments are joined in the order they are added, so editorialId 42 gives the path
        // users/42/configuration.
        request.addPathSegment("users")
        request.addPathSegment(editorialId.toString())
        request.addPathSegment("configuration")
        request.addAuthorization(accessToken)
        return fetchFeatures(client, request)
    }

    override suspend fun getDefaultFeatures(accessToken: String): Result<FeaturesEntity> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(
            host = hostForEnvironment(),
            method = HttpMethod.GET
        )
        // Uses the literal segment "default" in place of an id, giving
        // users/default/configuration.
        request.addPathSegment("users")
        request.addPathSegment("default")
        request.addPathSegment("configuration")
        request.addAuthorization(accessToken)
        return fetchFeatures(client, request)
    }

    /**
     * Converts every non-cancellation failure from requestFeatures into Result.failure, so callers
     * only see thrown CancellationException.
     */
    private suspend fun fetchFeatures(
        client: HttpClient,
        request: GenericRequest
    ): Result<FeaturesEntity> {
        return try {
            // The request runs on the IO dispatcher; every Throwable but cancellation is caught
            // below and turned into Result.failure.
            Result.success(withContext(Dispatchers.IO) { requestFeatures(client, request) })
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a failed
            // Result.
            if (e is CancellationException) throw e
            Logger2.logError(e)
            // For a ResponseException, the error is re-derived from the attached response; any
            // other throwable is returned as is.
            if (e is ResponseException) {
                try {
                    val response = e.response
                    val error = try {
                        // A 401 maps to AuthFailure so callers can tell an
                        // expired token from other failures; this check must precede the generic
                        // non-success check.
                        if (response.status == HttpStatusCodes.Unauthorized) {
                            throw AuthFailure
                        }
                        if (!response.status.isSuccessful()) {
                            throw ServerResponseException(response, "")
                        }
                        response.body<Throwable>()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Falls back to the reported error when the error body cannot be decoded
                        val decoded = try {
                            exception.describeError()?.let {
                                JsonProvider.getJson().decodeFromJsonElement<Throwable>(it)
                            }
                        } catch (decodeFailure: Exception) {
                            null
                        }
                        // When nothing decodes, the exception from ErrorReporter.report is thrown
                        // here and the outer catch turns it into Result.failure.
                        decoded ?: throw ErrorReporter.report(exception)
                    }
                    Result.failure(error)
                } catch (t: Throwable) {
                    Result.failure(t)
                }
            } else {
                Result.failure(e)
            }
        }
    }

    /**
     * Builds and executes one request, returning the decoded FeaturesEntity or throwing;
     * fetchFeatures relies on it throwing rather than returning a failure value.
     */
    private suspend fun requestFeatures(client: HttpClient, request: GenericRequest): FeaturesEntity {
        val statement = client.prepareRequest {
            url {
                host = request.host
                protocol = UrlProtocols.HTTPS
                // Segments keep their order from addPathSegment, and each query pair is appended
                // as a URL parameter.
                appendPathSegments(request.segmentsPath)
                for ((key, value) in request.queries) {
                    parameters.append(key, value)
                }
            }
            method = request.method.toKtorMethod()
            // Passes the received and sent content types, together with the builder, to
            // RequestPreparer before the headers are applied.
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            // Each header key is mapped to its Ktor header name; these headers include the
            // authorization added by addAuthorization.
            for ((key, value) in request.headers) {
                header(key.toKtorHeader(), value)
            }
            // The body depends on the HttpBody variant: TypedBody is serialized with its type
            // info, FormBody is sent URL-encoded, and EmptyBody's parts are sent as multipart form
            // data. Any other variant leaves the body unset.
            when (val content = request.requestContent) {
                is HttpBody.TypedBody<*> -> setBody(content.content, content.typeInfo)
                is HttpBody.FormBody -> {
                    setBody(FormDataContent(Parameters.build {
                        content.parameters.forEach { (name, value) ->
                            append(name, value)
                        }
                    }))
                }
                is HttpBody.EmptyBody -> setBody(MultiPartFormDataContent(formData { content.parts.forEach { append(it) } }))
                else -> {}
            }
        }
        val response = statement.execute()

        try {
            // Checked before the generic status test so a 401 surfaces as
            // AuthFailure rather than a ServerResponseException.
            if (response.status == HttpStatusCodes.Unauthorized) {
                throw AuthFailure
            }
            if (!response.status.isSuccessful()) {
                throw ServerResponseException(response, "")
            }
            // The body is decoded to FeaturesEntity, as inferred from the return type.
            return response.body()
        } catch (exception: Exception) {
            // Thrown status exceptions are caught here too, so a 401 or other error status also
            // goes through the error-body decoding below.
            exception.printStackTrace()
            // Falls back to the reported error when the error body cannot be decoded
            val decoded = try {
                exception.describeError()?.let {
                    JsonProvider.getJson().decodeFromJsonElement<FeaturesEntity>(it)
                }
            } catch (decodeFailure: Exception) {
                null
            }
            // A decoded FeaturesEntity is returned even though the request failed; otherwise the
            // reported exception propagates to fetchFeatures.
            return decoded ?: throw ErrorReporter.report(exception)
        }
    }
}

/*
 * Fetches a pool's connectors or details over HTTPS with Ktor and wraps the decoded body or the
 * failure in an ApiResult. Each public call describes its request as a GenericRequest with path
 * segments and a token, then runs requestMayBe on the IO dispatcher. requestMayBe turns that
 * description into a Ktor HttpRequestBuilder, executes it and passes the response to readResult,
 * which decodes the body or throws. MultiplatformUtils.setup must run before any request, because
 * getHost reads its settings.
 */
package pools.api

import app.di2.addPair
import com.lorravo.multiplatform.api.apis.pools.entities.PoolDetailConnectorsResponseEntity
import com.lorravo.multiplatform.api.apis.pools.entities.PoolDetailEntity
import errors.ErrorMapper.map as readErrorJson
import mapping.toHeaderName
import mapping.toHttpMethod as toKtorMethod
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import multiplatform.MultiplatformUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Environment
import app.result.errorMaybe
import app.result.Logger2.logError
import app.result.successMaybe
import io.ktor.http.isSuccess as isSuccessful
import api.network.GenericRequest
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.HttpBody
import api.network.addAuthorization
import api.network.addPathSegment
import api.network.JsonProvider.getJson as apiJson
import app.billy.FormEncoder
import app.billy.RequestPreparer
import errors.ErrorReporter

class PoolsApi : PoolDetailsApi {

    /**
     * Throws IllegalStateException when the settings are null. Environment.DEV picks the first
     * host and every other environment picks the second.
     */
    fun getHost(): String {
        val config = MultiplatformUtils.settings
            ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
        return when (config.environment) {
            Environment.DEV -> "pools.provider.example"
            else -> "pools.provider-test.example"
        }
    }

    override suspend fun getConnectors(
        poolId: Long,
        token: String,
    ): ApiResult<Throwable, PoolDetailConnectorsResponseEntity> {
        val httpClient = HttpClientHolder.getClient()
        // Segments are appended in call order, so the path begins with v2 and ends with
        // connectors.
        val request = GenericRequest(host = getHost(), method = HttpMethod.GET)
        request.addPathSegment("v2")
        addPair(request, "pools", poolId, request)
        request.addPathSegment("connectors")
        request.addAuthorization(token)

        try {
            // The network call runs on Dispatchers.IO, and any exception it throws reaches the
            // catch below.
            val contract = withContext(Dispatchers.IO) {
                httpClient.requestMayBe<PoolDetailConnectorsResponseEntity>(request)
            }
            return successMaybe(contract)
        } catch (t: Throwable) {
            // Rethrowing cancellation keeps structured concurrency working; catching it here would
            // turn a cancelled coroutine into an ordinary error result.
            if (t is CancellationException) throw t
            logError(t)
            // Only HTTP response failures carry a body worth reading again; timeouts and other
            // errors are returned as they are.
            if (t !is ResponseException) {
                return errorMaybe(t)
            }
            // the error response body is read as the failure itself
            return try {
                // readResult may throw again, for example AuthFailure on a 401, and the inner
                // catch returns that throwable as the error instead.
                errorMaybe(t.response.readResult<Throwable>())
            } catch (failure: Throwable) {
                errorMaybe(failure)
            }
        }
    }

    override suspend fun getDetails(
        poolId: String,
        token: String,
    ): ApiResult<Throwable, PoolDetailEntity> {
        val httpClient = HttpClientHolder.getClient()
        val request = GenericRequest(host = getHost(), method = HttpMethod.GET)
        request.addPathSegment("v2")
        request.addPathSegment("pools")
        // The String id is added as a single segment, giving the path v2, pools, then the id.
        request.addPathSegment(poolId)
        request.addAuthorization(token)

        try {
            val contract = withContext(Dispatchers.IO) {
                httpClient.requestMayBe<PoolDetailEntity>(request)
            }
            return successMaybe(contract)
        } catch (t: Throwable) {
            // This follows the same cancellation and error handling as getConnectors.
            if (t is CancellationException) throw t
            logError(t)
            if (t !is ResponseException) {
                return errorMaybe(t)
            }
            // the error response body is read as the failure itself
            return try {
                errorMaybe(t.response.readResult<Throwable>())
            } catch (failure: Throwable) {
                errorMaybe(failure)
            }
        }
    }

    /**
     * Inline and reified so body<T>() and the error fallback in readResult can see the concrete
     * type T. The protocol is always HTTPS, and query parameters are appended one at a time, so a
     * repeated name keeps every value.
     */
    private suspend inline fun <reified T : Any> HttpClient.requestMayBe(request: GenericRequest): T {
        val builder = HttpRequestBuilder()
        builder.url {
            host = request.host
            protocol = URLProtocol.HTTPS
            appendPathSegments(request.pathSegments)
            for ((name, value) in request.queryParameters) {
                parameters.append(name, value)
            }
        }
        builder.method = request.method.toKtorMethod()
        RequestPreparer.prepare(request.contentTypeReceived, builder, request.contentTypeSent, builder)
        // Headers are added after RequestPreparer has run, so they are appended to whatever the
        // builder already holds.
        for ((key, value) in request.headers) {
            builder.header(key.toHeaderName(), value)
        }
        // A typed body keeps its TypeInfo so the client can pick a serializer. Form fields are
        // collected into Parameters for FormEncoder. EmptyBody sends its parts as multipart form
        // data and clears bodyType. Any other body leaves the request without content.
        when (val body = request.requestContent) {
            is HttpBody.TypedBody<*> -> builder.setBody(body.value, body.typeInfo)
            is HttpBody.FormBody -> {
                val parameters = Parameters.build {
                    for ((name, value) in body.fields) {
                        append(name, value)
                    }
                }
                FormEncoder.encode(parameters, builder, null)
            }
            is HttpBody.EmptyBody -> {
                builder.body = MultiPartFormDataContent(formData { body.parts.forEach { append(it) } })
                builder.bodyType = null
            }
            else -> {}
        }
        val response = HttpStatement(builder, this).execute()
        return response.readResult<T>()
    }

    /**
     * A 401 throws AuthFailure. Any other non-2xx status throws a ServerResponseException, which
     * the catch below handles at once, as it does a failed body<T>().
     */
    private suspend inline fun <reified T : Any> HttpResponse.readResult(): T {
        try {
            if (status == HttpStatusCode.Unauthorized) throw AuthFailure
            if (status.isSuccessful()) {
                return body<T>()
            } else throw ServerResponseException(this, "")
        } catch (e: Exception) {
            e.printStackTrace()
            // fall back to the JSON carried by the error, if it decodes as T
            val decoded: T? = try {
                // For a failed 500, for example, the error is mapped to a JsonObject. If that
                // object decodes as T, it is returned just as a success would be.
                val errorJson: JsonObject? = readErrorJson(e)
                if (errorJson != null) apiJson().decodeFromJsonElement<T>(errorJson) else null
            } catch (parseError: Exception) {
                // Decoding problems are swallowed here so that the original exception e is the one
                // reported.
                null
            }
            if (decoded != null) {
                return decoded
            }
            // Whatever ErrorReporter.report returns is thrown, and the caller's catch turns it
            // into an error result.
            throw ErrorReporter.report(e)
        }
    }

}

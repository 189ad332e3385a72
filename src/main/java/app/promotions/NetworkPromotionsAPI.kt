/*
 * Fetches in-progress promotions over HTTPS with Ktor and returns the outcome as an ApiResult.
 * getInProgressPromotions picks a host from the configured environment and builds a GenericRequest
 * with path, paging queries and authorization. It then runs fetchInProgress on Dispatchers.IO.
 * fetchInProgress turns that request into a Ktor HttpRequestBuilder, executes it and decodes the
 * body, falling back to ErrorMapper output when the status check or decoding fails. Exceptions
 * that escape become an error result, with ResponseException routed through responseError.
 * MultiplatformUtils.setup must run before any call.
 */
package app.promotions

import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import errors.ErrorMapper
import api.network.HttpMethodMapper
import multiplatform.MultiplatformUtils
import errors.ErrorReporter
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Environment
import app.result.Logger2 as Logger
import app.result.errorMaybe
import app.result.successMaybe
import io.ktor.http.isSuccess as isSuccessful
import api.network.addAuthorization
import api.network.addPathSegment
import api.network.addQueries
import com.lorravo.multiplatform.api.apis.network_promotions.entities.NetworkPromotionsResponse
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement

class NetworkPromotionsAPI : PromotionsApi {
    override suspend fun getInProgressPromotions(authorization: String): ApiResult<Throwable, NetworkPromotionsResponse> {
        val client = HttpClientHolder.getClient()
        // When settings are absent this throws IllegalStateException, because error() never
        // returns, so no request is attempted.
        val settings = MultiplatformUtils.settings ?: kotlin.run {
            error("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
        }
        // Only Environment.DEV selects the first host; every other environment value uses the test
        // host.
        val host = when (settings.environment) {
            Environment.DEV -> "network-promotions.example"
            else -> "network-promotions.test.example"
        }

        val apiRequest = GenericRequest(
            host = host,
            method = HttpMethod.GET,
        ).apply {
            addPathSegment("promotions")
            // Asks for one page of at most 1000 IN_PROGRESS promotions from offset 0; no further
            // pages are requested.
            addQueries(
                listOf(
                    "statuses" to "IN_PROGRESS",
                    "limit" to "1000",
                    "offset" to "0"
                )
            )
            addAuthorization(authorization)
        }
        val result: ApiResult<Throwable, NetworkPromotionsResponse> = try {
            successMaybe(
                withContext(Dispatchers.IO) {
                    val response = fetchInProgress(client, apiRequest)
                    response
                }
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // turned into an error result.
            if (e is CancellationException) throw e
            Logger.logError(e)
            // Only a ResponseException carries an HTTP response worth inspecting; any other
            // failure becomes an error result as is.
            if (e !is ResponseException) {
                errorMaybe(e)
            } else {
                responseError(e)
            }
        }


        return result
    }

    /**
     * A 401 becomes AuthFailure and any other non-2xx status becomes ServerResponseException, then
     * decoding of ErrorMapper output is tried. The outer catch turns anything still thrown into an
     * error result, including what ErrorReporter.report produces.
     */
    private suspend fun responseError(e: ResponseException): ApiResult<Throwable, NetworkPromotionsResponse> {
        return try {
            val response = e.response
            try {
                if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                if (!response.status.isSuccessful()) {
                    throw ServerResponseException(response, "")
                }
                errorMaybe(response.call.bodyNullable(typeInfo<Throwable>()) as Throwable)
            } catch (failure: Exception) {
                failure.printStackTrace()
                // Fall back to decoding the mapped error payload
                val deserialized = try {
                    // ErrorMapper may return null, which skips decoding; a decode exception is
                    // also treated as null, and both lead to the report below.
                    val body = ErrorMapper.map(failure)
                    body?.let {
                        JsonProvider.json.decodeFromJsonElement<Throwable>(it)
                    }
                } catch (decodeFailure: Exception) {
                    null
                }
                val error = deserialized ?: throw ErrorReporter.report(failure)
                errorMaybe(error)
            }
        } catch (failure: Throwable) {
            errorMaybe(failure)
        }
    }

    private suspend fun fetchInProgress(
        client: HttpClient,
        apiRequest: GenericRequest
    ): NetworkPromotionsResponse {
        // The scheme is fixed to HTTPS whatever the request holds; the host, path segments and
        // queries come from the GenericRequest.
        val builder = HttpRequestBuilder().apply {
            url {
                host = apiRequest.host
                protocol = URLProtocol.HTTPS
                appendPathSegments(apiRequest.segmentsPath)
                apiRequest.queries.forEach { (key, value) ->
                    parameters.append(key, value)
                }
            }
            method = HttpMethodMapper.toKtorMethod(apiRequest.method)
            // The same builder is passed as both the receiving and sending target, so content
            // types for both directions are applied to this one request.
            RequestPreparer.prepare(
                apiRequest.contentTypeReceived,
                this,
                apiRequest.contentTypeSent,
                builderSend = this
            )
            apiRequest.headers.forEach { (key, value) ->
                header(HttpMethodMapper.toKtorHeaderName(key), value)
            }
            // When requestContent is null, no body is set.
            apiRequest.requestContent?.let { content ->
                when (content) {
                    is HttpBody.TypedBody<*> -> {
                        setBody(content.content, content.typeInfo)
                    }

                    is HttpBody.FormBody -> {
                        val parameters = Parameters.Companion.build {
                            content.parameters.forEach {
                                append(it.first, it.second)
                            }
                        }
                        FormEncoder.encode(parameters, builder = this, null)
                    }

                    is HttpBody.EmptyBody -> {
                        // EmptyBody still sends an empty multipart form, and bodyType is reset to
                        // null after setBody has set it.
                        setBody(MultiPartFormDataContent(formData { }))
                        bodyType = null
                    }
                }
            }
        }

        val statement = HttpStatement(builder, client)
        val response = statement.execute()
        return try {
            // The 401 check comes before the generic status check, so unauthorized responses
            // surface as AuthFailure rather than ServerResponseException.
            if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
            if (!response.status.isSuccessful()) {
                throw ServerResponseException(response, "")
            }
            response.call.bodyNullable(typeInfo<NetworkPromotionsResponse>()) as NetworkPromotionsResponse
        } catch (e: Exception) {
            e.printStackTrace()
            // Fall back to decoding the mapped error payload
            val deserialized = try {
                val error = ErrorMapper.map(e)
                error?.let {
                    JsonProvider.json.decodeFromJsonElement<NetworkPromotionsResponse>(it)
                }
            } catch (decodeFailure: Exception) {
                null
            }
            // If nothing decodable comes from the mapped error, ErrorReporter's result is thrown
            // and reaches the catch in getInProgressPromotions.
            deserialized ?: throw ErrorReporter.report(e)
        }
    }
}

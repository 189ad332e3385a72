/*
 * Fetches a user over HTTPS from a host chosen by the configured environment and wraps the outcome
 * in a Result. getUser builds a GenericRequest, and performRequest turns it into a Ktor request on
 * the IO dispatcher, executes it and hands the response to parse. parse decodes successful bodies
 * and otherwise tries to recover a value before throwing a mapped exception, which getUser catches
 * and wraps. MultiplatformUtils.setup must have run first.
 */
package app.billy

import errors.ErrorMapper
import api.network.HttpMethodMapper
import errors.mapError
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.addAuthorization
import api.network.addPair
import app.result.AuthFailure
import app.result.Environment
import app.result.Logger2.logError as handleFailure
import multiplatform.MultiplatformUtils
import com.lorravo.multiplatform.api.apis.billy.entities.UserEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement

internal class BillyApiClient : BillyApi {

    override suspend fun getUser(
        idUser: Long,
        token: String,
    ): Result<UserEntity> {
        // These steps run before the try, so a failure here, including the missing-settings error
        // below, is thrown to the caller instead of being returned as Result.failure.
        val client = HttpClientHolder.getClient()
        val config = MultiplatformUtils.settings
            ?: error("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
        // DEV selects the first host, and every other environment selects the second.
        val host = if (config.environment == Environment.DEV) {
            "api.example"
        } else {
            "api-test.example"
        }
        val request = GenericRequest(host, HttpMethod.GET)
        request.addPair("users", idUser)
        request.addAuthorization(token)
        return try {
            Result.success(performRequest<UserEntity>(request, client))
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops, instead of being reported as an
            // ordinary failure.
            if (e is CancellationException) throw e
            handleFailure(e)
            // Only HTTP response errors carry a body worth decoding, so any other error is
            // returned unchanged.
            if (e !is ResponseException) {
                return Result.failure(e)
            }
            try {
                // The error response is run through parse as Throwable, so either a decoded error
                // object or the exception parse throws becomes the failure.
                Result.failure(e.response.parse<Throwable>())
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
    }

    private suspend inline fun <reified T> performRequest(
        request: GenericRequest,
        client: HttpClient,
    ): T {
        // Building, executing and decoding all run on the IO dispatcher rather than on the
        // caller's context.
        return withContext(Dispatchers.IO) {
            val builder = HttpRequestBuilder()
            builder.url {
                host = request.host
                protocol = URLProtocol.HTTPS
                appendPathSegments(request.segmentsPath)
                for ((key, value) in request.queries) {
                    parameters.append(key, value)
                }
            }
            builder.method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.accept, builder, request.contentType, builder)
            // Custom headers are added after RequestPreparer.prepare, and header appends values
            // rather than replacing them.
            for ((key, value) in request.headers) {
                builder.header(HttpMethodMapper.toHeaderName(key), value)
            }
            // TypedBody is serialized by its typeInfo, FormBody becomes a URL-encoded form,
            // EmptyBody becomes multipart data from its parts, and null sets no body.
            when (val body = request.requestContent) {
                is HttpBody.TypedBody<*> -> builder.setBody(body.content, body.typeInfo)
                is HttpBody.FormBody -> builder.setBody(
                    FormDataContent(
                        Parameters.build {
                            for ((key, value) in body.fields) {
                                append(key, value)
                            }
                        },
                    ),
                )
                is HttpBody.EmptyBody -> builder.setBody(
                    MultiPartFormDataContent(
                        formData {
                            for (part in body.parts) {
                                append(part)
                            }
                        },
                    ),
                )
                null -> Unit
            }
            // The executed response goes straight to parse, so a non-success status surfaces as an
            // exception from this call.
            HttpStatement(builder, client).execute().parse<T>()
        }
    }

    // Reads the body as T; when that fails, tries to decode T from the error body before mapping the exception.
    private suspend inline fun <reified T> HttpResponse.parse(): T {
        return try {
            // A 401 is checked before the success test, so it throws AuthFailure instead of the
            // generic server error.
            if (status == HttpStatusCode.Unauthorized) {
                throw AuthFailure
            }
            when (status.isSuccess()) {
                true -> body<T>()
                false -> throw ServerResponseException(this, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A null from ErrorMapper, or a decode failure caught below, leaves parsed null, which
            // leads to throwing mapError for the original exception.
            val parsed = try {
                ErrorMapper.map(e)?.let { JsonProvider.getJson().decodeFromJsonElement<T>(it) }
            } catch (decodeError: Exception) {
                null
            }
            parsed ?: throw mapError(e)
        }
    }
}

/*
 * Sends a GenericRequest through the given HttpClient and returns the response decoded as a
 * UsernameEntity. The URL, method, headers and optional typed, form or multipart body are all set
 * on one HttpRequestBuilder before the single request call. Status 401 throws AuthFailure, other
 * non-2xx codes throw ServerResponseException, and caught exceptions are first given to
 * ErrorMapper. Its payload is decoded as a UsernameEntity, and only if that yields nothing is
 * ErrorReporter's mapped exception thrown.
 */
package community.requests

import io.ktor.http.isSuccess
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.apis.community.entities.UsernameEntity
import kotlinx.serialization.serializer
import io.ktor.http.ParametersBuilder
import errors.ErrorMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import kotlin.reflect.typeOf
import app.result.AuthFailure
import io.ktor.http.HttpStatusCode
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.billy.FormEncoder
import app.billy.RequestPreparer
import errors.ErrorReporter

internal suspend fun availableUsernameRequest(client: HttpClient, request: GenericRequest): UsernameEntity {
    val httpRequest = HttpRequestBuilder().apply {
        // Host, forced HTTPS, path segments and query pairs come from OtherRequestUrlBuilder
        // acting on this request's URL.
        url(OtherRequestUrlBuilder(request.host, request.segmentsPath, request.queries))
        method = HttpMethodMapper.toHttpMethod(request.method)
        RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
        request.headers.forEach {
            // Each listed header is appended after RequestPreparer has run, so duplicate names
            // produce multiple values.
            header(HttpMethodMapper.toHeaderName(it.first), it.second)
        }
        request.requestContent?.let {
            when (it) {
                is HttpBody.TypedBody<*> -> setBody(it.content, it.typeInfo)
                is HttpBody.FormBody -> {
                    // Form pairs keep their order, and a repeated name adds another value instead
                    // of overwriting.
                    val parameters = ParametersBuilder()
                    it.parameters.forEach { parameter ->
                        parameters.append(parameter.first, parameter.second)
                    }
                    FormEncoder.encode(parameters.build(), this, null)
                }
                is HttpBody.EmptyBody -> setBody(MultiPartFormDataContent(formData(OtherRequestFormBlock(it))))
            }
        }
    }

    // Errors raised while sending are not inside the try and never reach the fallback decoding.
    val response = client.request(httpRequest)

    @Suppress("TooGenericExceptionCaught")
    try {
        val statusCode = response.status

        return when {
            statusCode == HttpStatusCode.Unauthorized -> throw AuthFailure
            // A 2xx status, for example 200 or 204, leads to decoding the body as UsernameEntity.
            statusCode.isSuccess() -> response.call.body<UsernameEntity>()
            else -> throw ServerResponseException(response, "")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Try to decode the expected result from the error body before giving up.
        val fallback = try {
            // If ErrorMapper returns null for the exception, or the decoding throws, fallback
            // stays null.
            ErrorMapper.map(e)?.let { errorBody ->
                val json = JsonProvider.json
                json.decodeFromJsonElement(json.serializersModule.serializer(typeOf<UsernameEntity>()), errorBody) as UsernameEntity?
            }
        } catch (decodingError: Exception) {
            null
        }
        if (fallback != null) {
            return fallback
        }
        // Thrown only after the error-body decoding produced no UsernameEntity.
        throw ErrorReporter.mapException(e)
    }
}

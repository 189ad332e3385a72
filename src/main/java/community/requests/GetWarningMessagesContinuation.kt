/*
 * Sends a GenericRequest over HTTPS and returns the body decoded as a list of
 * WarningMessageEntity. It follows the same path as the product call: build the request from the
 * GenericRequest's parts, execute it, and sort the response by status. A 401 throws AuthFailure,
 * other 2xx statuses decode the list, and other statuses raise ServerResponseException. Exceptions
 * caught after execute are first offered to ErrorMapper to recover a list from the error. Only
 * when recovery fails are they passed to ErrorReporter and rethrown.
 */
package community.requests

import app.billy.FormEncoder
import app.billy.RequestPreparer
import io.ktor.http.isSuccess
import errors.ErrorMapper
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.apis.community.entities.WarningMessageEntity
import app.result.AuthFailure
import errors.ErrorReporter
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider.getJson as apiJson
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.decodeFromJsonElement
import io.ktor.http.HttpStatusCode

internal suspend fun getWarningMessagesContinuation(
    client: HttpClient,
    request: GenericRequest,
): List<WarningMessageEntity> {
    val requestBuilder = HttpRequestBuilder().apply {
        url {
            host = request.host
            protocol = URLProtocol.HTTPS
            // The path is assembled from segmentsPath in order, after the HTTPS protocol and host
            // are fixed.
            appendPathSegments(request.segmentsPath)
            for ((name, value) in request.queryParameters) {
                // Duplicate query names are kept as separate pairs because append never
                // overwrites.
                parameters.append(name, value)
            }
        }
        method = HttpMethodMapper.toHttpMethod(request.method)
        // Both content types go to RequestPreparer before the explicit headers are added by the
        // loop below.
        RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
        for ((name, value) in request.headers) {
            header(HttpMethodMapper.toHeaderName(name), value)
        }
        // The body branch depends on the HttpBody variant. Anything not matched leaves the request
        // without a body.
        when (val body = request.requestContent) {
            is HttpBody.TypedBody<*> -> setBody(body.value, body.typeInfo)
            is HttpBody.FormBody -> FormEncoder.encode(
                Parameters.build {
                    for ((name, value) in body.fields) {
                        append(name, value)
                    }
                },
                this,
                null
            )
            is HttpBody.EmptyBody -> setBody(
                MultiPartFormDataContent(formData { body.parts.forEach { append(it) } })
            )
            else -> Unit
        }
    }
    // The call happens outside the try, so connection errors skip the decode-from-error fallback.
    val callResponse = HttpStatement(requestBuilder, client).execute()
    try {
    when (callResponse.status) {
                // Status that signals an authentication failure
                HttpStatusCode.Unauthorized -> throw AuthFailure
                else -> if (callResponse.status.isSuccess()) {
                    // A 2xx response with [] returns an empty list. A null body fails the cast and
                    // is handled in the catch.
                    return callResponse.call.bodyNullable(typeInfo<List<WarningMessageEntity>>()) as List<WarningMessageEntity>
                } else {
                    // Non-2xx, non-401 statuses such as 404 are turned into an exception so the
                    // shared catch handles them.
                    throw  ServerResponseException(
                        callResponse,
                        ""
                    )
                }
            }
    } catch (e: Exception) {
        e.printStackTrace()
        // The error payload may still hold the expected entities
        val result = try {
            val json = ErrorMapper.map(e)
            // The error JSON, when present, is decoded with the shared Json as a whole list, not
            // as a single entity.
            json?.let { apiJson().decodeFromJsonElement<List<WarningMessageEntity>>(it) }
        } catch (decodeError: Exception) {
            null
        }
        // An empty recovered list is non-null, so it is returned instead of being reported.
        if (result != null) return result
        val reportedException = ErrorReporter.report(e)
        // ErrorReporter decides which exception is finally thrown.
        throw reportedException
    }
}

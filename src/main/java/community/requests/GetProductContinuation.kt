/*
 * Turns a GenericRequest into an HTTPS call and decodes the answer as a ProductEntity. The request
 * builder copies the host, path, query, method, content types, headers and body. The response
 * status then decides the outcome: 401 throws AuthFailure, other 2xx statuses are decoded, and
 * anything else raises ServerResponseException. Exceptions caught while reading the response first
 * get a chance to be decoded into a ProductEntity through ErrorMapper. Only if that yields nothing
 * does ErrorReporter turn the exception into the one that is thrown.
 */
package community.requests

import app.billy.FormEncoder
import app.billy.RequestPreparer
import io.ktor.http.isSuccess
import errors.ErrorMapper
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.apis.community.entities.ProductEntity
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

internal suspend fun getProductContinuation(
    client: HttpClient,
    request: GenericRequest,
): ProductEntity {
    val requestBuilder = HttpRequestBuilder().apply {
        url {
            host = request.host
            protocol = URLProtocol.HTTPS
            // Segments are added in list order, so ["api", "product"] becomes /api/product under
            // the host.
            appendPathSegments(request.segmentsPath)
            // append adds a value instead of replacing one, so a name repeated in queryParameters
            // produces repeated query pairs.
            for ((name, value) in request.queryParameters) {
                parameters.append(name, value)
            }
        }
        method = HttpMethodMapper.toHttpMethod(request.method)
        RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
        for ((name, value) in request.headers) {
            // Header names are translated by HttpMethodMapper before use. Values pass through
            // unchanged.
            header(HttpMethodMapper.toHeaderName(name), value)
        }
        // A TypedBody is set with its own typeInfo so its declared type drives serialization.
        // FormBody fields are rebuilt as Parameters for FormEncoder. EmptyBody sends a multipart
        // form built from its parts. Any other variant leaves the body unset.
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
    // execute runs before the try, so a failure to reach the server propagates without the
    // recovery below.
    val callResponse = HttpStatement(requestBuilder, client).execute()
    try {
    when (callResponse.status) {
                // Status that signals an authentication failure
                HttpStatusCode.Unauthorized -> throw AuthFailure
                else -> if (callResponse.status.isSuccess()) {
                    // bodyNullable can return null, and casting null to ProductEntity throws,
                    // which sends that case into the catch.
                    return callResponse.call.bodyNullable(typeInfo<ProductEntity>()) as ProductEntity
                } else {
                    // Example: a 500 response becomes a ServerResponseException with empty cached
                    // text and is handled by the catch below.
                    throw  ServerResponseException(
                        callResponse,
                        ""
                    )
                }
            }
    } catch (e: Exception) {
        e.printStackTrace()
        // The error payload may still hold the expected entity
        val result = try {
            // ErrorMapper may return null, in which case nothing is decoded and the error is
            // reported.
            val json = ErrorMapper.map(e)
            json?.let { apiJson().decodeFromJsonElement<ProductEntity>(it) }
        } catch (decodeError: Exception) {
            // A payload that does not decode as ProductEntity counts the same as having no
            // payload.
            null
        }
        if (result != null) return result
        // The exception that reaches the caller is whatever ErrorReporter returns, not necessarily
        // e itself.
        val reportedException = ErrorReporter.report(e)
        throw reportedException
    }
}

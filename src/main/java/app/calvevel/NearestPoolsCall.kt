/*
 * Performs one HTTP exchange described by a GenericRequest and returns the body as a
 * PoolsPaginatedEntity. The request fields are copied in turn into a fresh HttpRequestBuilder
 * (URL, method, content types, headers, then body) and executed with the given client. A 401
 * throws AuthFailure, other non-success statuses become exceptions, and the catch block either
 * recovers an entity from the error payload or throws ErrorReporter wrapping the original
 * exception.
 */
package app.calvevel

import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolsPaginatedEntity
import errors.readErrorJson as asErrorJsonObject
import mapping.toHeaderName as convertToHttpHeader
import mapping.toHttpMethod as convertToHttpMethod
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import kotlinx.serialization.json.decodeFromJsonElement
import app.result.AuthFailure
import api.network.GenericRequest
import api.network.HttpBody.EmptyBody
import api.network.HttpBody.FormBody
import api.network.HttpBody.TypedBody
import api.network.JsonProvider.json as jsonProvider
import app.billy.FormEncoder
import app.billy.RequestPreparer
import yp.ErrorReporter

suspend fun nearestPoolsCall(
    client: HttpClient,
    request: GenericRequest
): PoolsPaginatedEntity {
    // Build a new HttpRequest
    val requestBuilder = HttpRequestBuilder()

    // Set the host, the path segments and the query parameters
    requestBuilder.url {
        host = request.host
        appendPathSegments(request.segmentsPath)
        // Pairs are appended, not set, so a repeated name yields repeated parameters, e.g.
        // (page,1),(page,2) gives page=1&page=2.
        request.queries.forEach {
            parameters.append(it.first, it.second)
        }
    }

    // Set the method
    requestBuilder.method = request.method.convertToHttpMethod()

    // Set the received and sent content types
    RequestPreparer.applyContentTypes(request.contentTypeReceived, requestBuilder, request.contentTypeSent, requestBuilder)

    // Add the headers
    request.headers.forEach {
        requestBuilder.header(it.first.convertToHttpHeader(), it.second)
    }

    // Add the content of the request
    request.requestContent?.let {
        when (it) {
            is TypedBody -> {
                // typeInfo lets content negotiation serialize generic types whose type arguments
                // are lost at runtime.
                requestBuilder.setBody(it.content, it.typeInfo)
            }
            is FormBody -> {
                val formData = Parameters.build {
                    it.parameters.forEach {
                        append(it.first, it.second)
                    }
                }
                FormEncoder.encode(formData, requestBuilder, null)
            }
            is EmptyBody -> {
                requestBuilder.setBody(
                    MultiPartFormDataContent(
                        formData { it.appendTo(this) }
                    )
                )
            }
        }
    }

    // Create a new statement from the request
    val response = HttpStatement(requestBuilder, client).execute()
    // The try also covers body(), so a deserialization failure takes the same recovery path as an
    // error status.
    try {
        when {
            // The user is not authenticated
            response.status == HttpStatusCode.Unauthorized -> throw AuthFailure

            // The response status code is OK
            response.status.isSuccess() -> {
                return response.body<PoolsPaginatedEntity>()
            }
            // Response status code is not OK
            else -> {
                // This exception exists to route the response into the catch block below, where
                // its payload can still be read.
                throw ServerResponseException(response, "")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // If the exception yields a JSON element that decodes as PoolsPaginatedEntity, that value
        // is returned; any decode error is swallowed and counts as no payload.
        val exception: PoolsPaginatedEntity? = try {
            e.asErrorJsonObject()?.let {
                jsonProvider.decodeFromJsonElement<PoolsPaginatedEntity>(it)
            }
        } catch (ignore: Exception) {
            null
        }
        // With nothing recovered, the caught exception is wrapped in ErrorReporter and thrown.
        return exception ?: throw ErrorReporter(e)
    }
}

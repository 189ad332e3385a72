/*
 * Performs one HTTP call described by a GenericRequest through a Ktor HttpClient and decodes the
 * reply as a ResponseEntity holding an Int. execute builds the URL with RequestUrlBuilder, applies
 * method, content types, headers and an optional body, then checks the status. Failures are
 * printed, then ErrorMapper's output is decoded as a fallback ResponseEntity. If that yields
 * nothing, mapError decides what is thrown.
 */
package app.legacy

import app.billy.FormEncoder
import app.billy.RequestPreparer
import api.network.JsonProvider
import errors.ErrorMapper
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.entities.ResponseEntity
import errors.mapError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.GenericRequest
import api.network.HttpBody
import app.result.AuthFailure

class FeedbacksNumberRequest internal constructor(
        private val client: HttpClient,
        private val request: GenericRequest
) {
    @Throws(AuthFailure::class)
    suspend fun execute(): ResponseEntity<Int> {
        val response = client.request {
            // Host, path segments and query pairs come straight from the request, and the scheme
            // is forced to HTTPS.
            url(RequestUrlBuilder(host = request.host, segmentsPath = request.segmentsPath, queries = request.queries))
            method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            // Header names go through HttpMethodMapper.toHeaderName; a name given twice ends up
            // with two values.
            request.headers.forEach {
                header(
                        key = HttpMethodMapper.toHeaderName(it.first),
                        value = it.second
                )
            }
            // No body is set when requestContent is null.
            request.requestContent?.let { requestContent ->
                when (requestContent) {
                    is HttpBody.TypedBody<*> -> {
                        // Passing typeInfo keeps the generic type of content available for
                        // serialization.
                        setBody(body = requestContent.content, bodyType = requestContent.typeInfo)
                    }
                    is HttpBody.FormBody -> {
                        FormEncoder.encode(Parameters.build {
                            requestContent.parameters.forEach { append(it.first, it.second) }
                        }, this, null)
                    }
                    is HttpBody.EmptyBody -> {
                        // The EmptyBody parts become a multipart form through FormDataBuilder, so
                        // no separate bodyType is needed.
                        body = MultiPartFormDataContent(parts = formData(FormDataBuilder(body = requestContent)))
                        bodyType = null
                    }
                }
            }
        }
        // Returning from inside the try leaves execute on success; exception is set only by a
        // failed status or a failed body decode.
        val exception: Exception = try {
            // Unauthorized is tested first so a 401 becomes AuthFailure and not a generic server
            // error.
            if (response.status == HttpStatusCode.Unauthorized) {
                throw AuthFailure
            }
            return when (response.status.isSuccess()) {
                true -> response.body<ResponseEntity<Int>>()
                false -> throw ServerResponseException(response, "")
            }
        } catch (e: Exception) {
            e
        }
        exception.printStackTrace()
        // Try to read a regular response out of the error body before giving up
        val recovered = try {
            // If ErrorMapper.map returns null or decoding throws, recovered stays null and the
            // original exception goes to mapError.
            ErrorMapper.map(exception)?.let {
                JsonProvider.json.decodeFromJsonElement<ResponseEntity<Int>>(it)
            }
        } catch (e: Exception) {
            null
        }
        if (recovered != null) {
            return recovered
        }
        throw mapError(exception)
    }

    /**
     * Sets host and HTTPS on the receiver, appends segments after any existing path, and appends
     * queries in order, keeping duplicate keys.
     */
    private class RequestUrlBuilder(
            private val host: String,
            private val segmentsPath: List<String>,
            private val queries: List<Pair<String, String>>
    ) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(receiver: URLBuilder, it: URLBuilder) = with(receiver) {
            this.host = this@RequestUrlBuilder.host
            protocol = URLProtocol.HTTPS
            appendPathSegments(segmentsPath)
            queries.forEach { parameters.append(it.first, it.second) }
        }
    }

    /**
     * Works only for EmptyBody; any other HttpBody fails the cast with ClassCastException. Parts
     * are added in list order.
     */
    private class FormDataBuilder(
            private val body: HttpBody
    ) : (FormBuilder) -> Unit {
        override fun invoke(receiver: FormBuilder) {
            body as HttpBody.EmptyBody
            body.parts.forEach { receiver.append(it) }
        }
    }
}

/*
 * Turns a GenericRequest into a Ktor HttpRequestBuilder. It sets the host and path segments over
 * HTTPS, then the queries, the method, the content types through RequestPreparer and the headers.
 * It finishes with the body, chosen by its kind.
 */
package api.network

import app.billy.FormEncoder
import app.billy.RequestPreparer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

/** The Ktor request for this description, always over HTTPS. */
fun GenericRequest.toRequestBuilder(): HttpRequestBuilder {
    val request = this
    return HttpRequestBuilder().apply {
        url {
            host = request.host
            protocol = URLProtocol.HTTPS
            appendPathSegments(request.segmentsPath)
            // Each pair is appended, so a repeated name gives repeated parameters in list order.
            request.queries.forEach { (name, value) -> parameters.append(name, value) }
        }
        method = HttpMethodMapper.toHttpMethod(request.method)
        RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
        // Headers are added after RequestPreparer has run, in the order callers added them.
        request.headers.forEach { (name, value) -> header(HttpMethodMapper.toHeaderName(name), value) }
        // A typed body keeps its type info for serialization. A form body goes to FormEncoder as
        // Parameters. An empty body is sent as an empty multipart form.
        when (val body = request.requestContent) {
            is HttpBody.TypedBody<*> -> setBody(body.content, body.typeInfo)
            is HttpBody.FormBody -> FormEncoder.encode(
                Parameters.build { body.parameters.forEach { (name, value) -> append(name, value) } },
                this,
                null,
            )
            is HttpBody.EmptyBody -> setBody(MultiPartFormDataContent(formData { }))
            // A request without content gets no body, as in a plain GET.
            null -> Unit
        }
    }
}

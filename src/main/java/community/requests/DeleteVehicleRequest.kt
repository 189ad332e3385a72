/*
 * Sends one HTTP request described by a GenericRequest through the given HttpClient and turns a
 * non-2xx status into a thrown error. The URL comes from UpdatePasswordUrlBuilder, then method,
 * content setup, headers and body fill the same HttpRequestBuilder before the statement runs.
 */
package community.requests

import app.billy.FormEncoder
import app.billy.RequestPreparer
import io.ktor.http.isSuccess
import api.network.HttpMethodMapper
import api.network.GenericRequest
import api.network.HttpBody
import io.ktor.http.ParametersBuilder
import errors.ErrorReporter.report as reportError
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement

class UpdatePasswordRequest2(
    private val client: HttpClient,
    private val request: GenericRequest
) {
    suspend fun execute() {
        // The response is fetched here, before any status check runs.
        val response = HttpStatement(HttpRequestBuilder().apply {
            url(UpdatePasswordUrlBuilder(request.host, request.segmentsPath, request.queries))
            method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            request.headers.forEach { (key, value) -> header(HttpMethodMapper.toHeaderName(key), value) }

            // A null content leaves the body unset, while EmptyBody still sends a multipart form
            // with no parts.
            when(val requestContent = request.requestContent) {
                is HttpBody.TypedBody<*> -> setBody(requestContent.content, requestContent.typeInfo)
                is HttpBody.FormBody -> {
                    val parameters = ParametersBuilder()
                    requestContent.parameters.forEach { (key, value) -> parameters.append(key, value) }
                    FormEncoder.encode(parameters.build(), this, null)
                }
                is HttpBody.EmptyBody -> { setBody(MultiPartFormDataContent(formData { })) }
                null -> { }
            }
        }, client).execute()

        // Any status outside 200 to 299, such as 404, is thrown as ServerResponseException, caught
        // at once, printed and rethrown as whatever reportError returns; errors from the send
        // itself arise above and skip this path.
        try {
            if (!response.status.isSuccess()) {
                throw ServerResponseException(response, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw reportError(e)
        }
    }
}

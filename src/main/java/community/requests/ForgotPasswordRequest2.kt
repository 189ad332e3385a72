/*
 * Holds two request senders, DeleteVehicleRequest and ForgotPasswordRequest2, that differ only in
 * the URL-builder class they use. Each execute call fills a fresh HttpRequestBuilder from its
 * GenericRequest in a fixed order: URL, method, RequestPreparer, headers, body. It then sends it
 * through HttpStatement on the given HttpClient and afterwards raises an error for any non-success
 * status; a success returns nothing.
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

class DeleteVehicleRequest(
    private val client: HttpClient,
    private val request: GenericRequest
) {
    suspend fun execute() {
        // The statement is executed right away, so the request is already sent before the status
        // is examined.
        val response = HttpStatement(HttpRequestBuilder().apply {
            url(DeleteUrlBuilder(request.host, request.segmentsPath, request.queries))
            method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            // header() appends rather than replaces, so it adds to any value already set on the
            // builder for the same name.
            request.headers.forEach { (key, value) -> header(HttpMethodMapper.toHeaderName(key), value) }

            when(val requestContent = request.requestContent) {
                is HttpBody.TypedBody<*> -> setBody(requestContent.content, requestContent.typeInfo)
                is HttpBody.FormBody -> {
                    // Copies the form pairs into Ktor Parameters, keeping repeated keys, before
                    // FormEncoder gets them along with this builder.
                    val parameters = ParametersBuilder()
                    requestContent.parameters.forEach { (key, value) -> parameters.append(key, value) }
                    FormEncoder.encode(parameters.build(), this, null)
                }
                is HttpBody.EmptyBody -> { setBody(MultiPartFormDataContent(formData { })) }
                null -> { }
            }
        }, client).execute()

        // Status 204 passes; 500 or 401 is thrown as ServerResponseException with an empty
        // message, printed, and rethrown via reportError, so callers receive the Throwable
        // reportError returns.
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

/**
 * Same flow as DeleteVehicleRequest, with the URL from ForgotPasswordUrlBuilder.
 */
class ForgotPasswordRequest2(
    private val client: HttpClient,
    private val request: GenericRequest
) {
    suspend fun execute() {
        val response = HttpStatement(HttpRequestBuilder().apply {
            url(ForgotPasswordUrlBuilder(request.host, request.segmentsPath, request.queries))
            method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            request.headers.forEach { (key, value) -> header(HttpMethodMapper.toHeaderName(key), value) }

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

        // Same status rule as above: only a 2xx status returns normally.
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

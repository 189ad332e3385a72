/*
 * Sends the call described by a GenericRequest through the given HttpClient and only checks that
 * it succeeded. execute fills one HttpRequestBuilder in order: URL from RequestUrlBuilder, method,
 * RequestPreparer, headers, then a body picked by the content's variant. A status outside 2xx is
 * turned into a ServerResponseException, printed, and rethrown as whatever ErrorReporter.mapError
 * returns; the response content is never returned.
 */
package app.legacy

import io.ktor.http.isSuccess
import api.network.HttpBody.EmptyBody
import api.network.HttpBody.FormBody
import api.network.GenericRequest
import api.network.HttpMethodMapper
import api.network.HttpBody.TypedBody
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.util.ErrorReporter
import io.ktor.http.ParametersBuilder
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement

class DeletePhotoRequest(private val client: HttpClient, private val request: GenericRequest) {

    suspend fun execute() {
        val httpRequestBuilder = HttpRequestBuilder()

        httpRequestBuilder.apply {
            url(
                RequestUrlBuilder(
                    host = request.host,
                    segmentsPath = request.segmentsPath,
                    queries = request.queries
                )
            )
            method = HttpMethodMapper.toHttpMethod(request.method)
            // Inside apply, this and httpRequestBuilder are the same object, so RequestPreparer
            // gets one builder under both parameters.
            RequestPreparer.prepare(
                request.contentTypeReceived,
                builder = this,
                contentTypeSend = request.contentTypeSent,
                builderSend = httpRequestBuilder
            )
        }

        // header appends, so a name listed twice in request.headers is sent twice.
        for ((headerName, value) in request.headers) {
            httpRequestBuilder.header(HttpMethodMapper.toHeaderName(headerName), value)
        }

        request.requestContent?.let { content ->
            when (content) {
                is TypedBody<*> -> {
                    // Passing typeInfo lets the client serialize by the declared type, which
                    // matters when a generic type argument is erased at runtime.
                    httpRequestBuilder.setBody(content.content, content.typeInfo)
                }
                is FormBody -> {
                    val builder = ParametersBuilder()
                    for ((key, value) in content.parameters) {
                        builder.append(key, value)
                    }
                    FormEncoder.encode(builder.build(), httpRequestBuilder, null)
                }
                is EmptyBody -> {
                    // Choosing EmptyBody sends the body's parts as multipart form data.
                    httpRequestBuilder.setBody(MultiPartFormDataContent(formData {
                        with(content) {
                            parts.forEach { append(it) }
                        }
                    }))

                }
            }
        }
        val response: HttpStatement =
            HttpStatement(
                builder = httpRequestBuilder,
                client = client

            )
        // This call sits outside the try, so a failure while sending propagates without mapError.
        val serverResponse: HttpResponse = response.execute()
        try {
            when {
                // Any 2xx passes, e.g. 204; a 404 or 500 throws here and is caught just below.
                serverResponse.status.isSuccess() -> {
                }
                else -> {
                    throw ServerResponseException(serverResponse, "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw ErrorReporter.mapError(e)
        }
    }


}

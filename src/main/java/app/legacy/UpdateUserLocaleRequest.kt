/*
 * Sends a GenericRequest as one HTTP call whose reply body is never read, so the call only signals
 * success or failure. Request setup matches LatestPoolDetailRequest: URL, method, content types,
 * headers and an optional body chosen by HttpBody subtype, all set in one prepareRequest block. A
 * non-success status is turned into an exception. Every exception is printed, passed to
 * ErrorReporter, and the throwable it returns is thrown, with no fallback decoding.
 */
package app.legacy

import app.billy.FormEncoder
import app.billy.RequestPreparer
import api.network.HttpMethodMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import api.network.GenericRequest
import api.network.HttpBody
import errors.ErrorReporter

internal class UpdateUserLocaleRequest(private val client: HttpClient, private val request: GenericRequest) {

    suspend fun execute() {
        try {
            val statement = client.prepareRequest {
                url(RequestUrlBuilder(request.host, request.segmentsPath, request.queries))

                method = HttpMethodMapper.toHttpMethod(request.method)
                RequestPreparer.prepare(
                    request.contentTypeReceived, this, request.contentTypeSent, this
                )

                for ((name, value) in request.headers) {
                    header(HttpMethodMapper.toHeaderName(name), value)
                }

                request.requestContent?.let { content ->
                    when (content) {
                        is HttpBody.TypedBody<*> -> setBody(content.content, content.typeInfo)
                        is HttpBody.FormBody -> FormEncoder.encode(
                            Parameters.build {
                                for ((name, value) in content.parameters) {
                                    append(name, value)
                                }
                            },
                            this,
                            null
                        )
                        is HttpBody.EmptyBody -> {
                            setBody(
                                MultiPartFormDataContent(
                                    formData(RequestFormBuilder(content))
                                )
                            )
                        }
                    }
                }
            }

            val response = statement.execute()
            // Only the status is checked; a 401 gets no special treatment here and, like any
            // non-2xx code, becomes a ServerResponseException that the catch block reports.
            if (!response.status.isSuccess()) throw ServerResponseException(response, "")
        } catch (e: Exception) {
            e.printStackTrace()
            throw ErrorReporter.report(e)
        }
    }
}

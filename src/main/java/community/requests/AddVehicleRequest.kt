/*
 * Sends one HTTPS request described by a GenericRequest through the given Ktor client and returns
 * nothing, only checking that the status is a success. execute builds the URL from the host, path
 * segments and queries, then sets the method and headers, then attaches a body chosen by the kind
 * of requestContent. Any exception from sending, from a non-success status or from building the
 * body is printed and then rethrown as whatever ErrorReporter.report returns.
 */
package community.requests

import io.ktor.http.isSuccess
import api.network.HttpMethodMapper
import app.billy.FormEncoder
import app.billy.RequestPreparer
import errors.ErrorReporter
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import api.network.GenericRequest
import api.network.HttpBody.EmptyBody
import api.network.HttpBody.FormBody
import api.network.HttpBody.TypedBody

internal class AddVehicleRequest(
    private val client: HttpClient,
    private val request: GenericRequest,
) {

    suspend fun execute() {
        try {
            val response = client.request {
                // Host, segments and queries are copied to locals before the url block, so inside
                // it the plain names refer to the request's values and this.host to the URL
                // builder.
                val host = request.host
                val segments = request.segmentsPath
                val queries = request.queries

                url {
                    this.host = host
                    // The protocol is always HTTPS, whatever the request holds.
                    protocol = URLProtocol.HTTPS
                    appendPathSegments(segments)
                    queries.forEach {
                        // Queries are appended rather than set, so a repeated name keeps every
                        // value: (id,1) and (id,2) give ?id=1&id=2.
                        parameters.append(it.first, it.second)
                    }
                }

                method = HttpMethodMapper.toHttpMethod(request.method)
                // The same builder is passed in both builder positions, together with the received
                // and the sent content types.
                RequestPreparer.prepare(
                    request.contentTypeReceived,
                    this,
                    request.contentTypeSent,
                    this
                )

                request.headers.forEach {
                    // Header names are mapped through toHeaderName and values are passed
                    // unchanged; header appends, so duplicate names are kept.
                    header(HttpMethodMapper.toHeaderName(it.first), it.second)
                }

                // Only one body kind is applied, and a kind matched by no branch leaves the
                // request without a body.
                when(val requestContent = request.requestContent) {
                    is TypedBody<*> -> {
                        setBody(
                            body = requestContent.content,
                            bodyType = requestContent.typeInfo
                        )
                    }
                    is FormBody -> {
                        // FormBody pairs are copied into Parameters, with duplicate keys kept as
                        // several values, before FormEncoder receives them with this builder.
                        val param = Parameters.build {
                            requestContent.parameters.forEach {
                                append(it.first, it.second)
                            }
                        }
                        FormEncoder.encode(
                            param,
                            this,
                            null
                        )
                    }
                    is EmptyBody -> {
                        setBody(
                            MultiPartFormDataContent(
                                io.ktor.client.request.forms.formData {
                                    // Each part of the EmptyBody is appended as one item of the
                                    // multipart form.
                                    val parts = requestContent.parts
                                    parts.forEach { append(it) }
                                }
                            )
                        )
                    }
                    else -> {}
                }

            }
            when (response.status.isSuccess()) {
                true -> {
                    /* ok */
                }
                // Any non-2xx status becomes a ServerResponseException with empty text, so it
                // takes the same catch path as transport errors.
                false -> throw ServerResponseException(response, "")
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            // The report result is thrown, so execute never returns normally after a failure.
            throw ErrorReporter.report(throwable)
        }
    }
}

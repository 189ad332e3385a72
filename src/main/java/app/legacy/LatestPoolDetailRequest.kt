/*
 * Builds and sends one HTTP request described by a GenericRequest and decodes the reply as a
 * ResponseEntity of LatestPoolDetailEntity. The URL, method, content types, headers and optional
 * body are all set inside a single prepareRequest block before the statement is executed. A
 * non-success status becomes an exception. Every caught exception first goes through an error
 * mapper, and if the JSON it yields decodes as the expected entity, that entity is returned
 * instead of the failure. Otherwise the throwable from ErrorReporter is thrown.
 */
package app.legacy

import app.billy.FormEncoder
import app.billy.RequestPreparer
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.LatestPoolDetailEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import errors.ErrorMapper.map as RequestErrorMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import kotlinx.serialization.json.decodeFromJsonElement
import app.result.AuthFailure
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import errors.ErrorReporter

internal class LatestPoolDetailRequest(private val client: HttpClient, private val request: GenericRequest) {

    suspend fun execute(): ResponseEntity<LatestPoolDetailEntity>? {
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

                // A null requestContent sends no body; each HttpBody subtype picks its own
                // encoding: typed content via its TypeInfo, form parameters through FormEncoder,
                // and EmptyBody as multipart parts.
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

            // Checked before the general success test so a 401 surfaces as AuthFailure rather than
            // as a ServerResponseException.
            if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure

            // Any other non-2xx status is thrown here so it reaches the fallback decoding in the
            // catch block.
            if (!response.status.isSuccess()) throw ServerResponseException(response, "")
            return response.call.body<ResponseEntity<LatestPoolDetailEntity>>()
        } catch (e: Exception) {
            e.printStackTrace()
            // the error body may still decode as the expected response entity
            val fallback = try {
                RequestErrorMapper(e)?.let { json ->
                    JsonProvider.json.decodeFromJsonElement<ResponseEntity<LatestPoolDetailEntity>>(json)
                }
            } catch (ignored: Exception) {
                // A failure while decoding the fallback is swallowed so the original exception,
                // not this one, is the one reported.
                null
            }
            if (fallback != null) return fallback

            throw ErrorReporter.report(e)
        }
    }
}

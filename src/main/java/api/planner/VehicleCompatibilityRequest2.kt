/*
 * Performs a single HTTPS exchange for a GenericRequest and yields a
 * VehicleCompatibilityResponseEntity. execute translates the request's fields into an
 * HttpRequestBuilder, sends it with the held HttpClient and routes the response by status. A 401
 * becomes AuthFailure, a status rejected by StatusCodes.isNotServerError becomes
 * ServerResponseException, and the rest is decoded as the entity. Exceptions from that routing go
 * to ErrorMapper. When its JSON element is present and decodable, that element is returned as the
 * entity instead; failing that, ErrorReporter supplies the throwable that is thrown.
 */
package api.planner

import api.network.HttpMethodMapper
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import com.lorravo.multiplatform.api.apis.planner.entities.VehicleCompatibilityResponseEntity
import kotlinx.serialization.serializer
import io.ktor.http.appendPathSegments
import errors.ErrorMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Parameters
import io.ktor.util.reflect.typeInfo
import kotlin.reflect.typeOf
import api.network.StatusCodes
import io.ktor.http.URLProtocol
import io.ktor.http.HttpStatusCode
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import errors.ErrorReporter

internal class VehicleCompatibilityRequest2(
    private val client: HttpClient,
    private val request: GenericRequest,
) {
    @Suppress("UNCHECKED_CAST", "NullChecksToSafeCall", "USELESS_CAST")
    public suspend fun execute(): VehicleCompatibilityResponseEntity? {
            // Each call starts from an empty builder, so nothing carries over between executions.
            val requestBuilder = HttpRequestBuilder()
            // Queries are appended in order and keep duplicates: pairs (id,1) and (id,2) yield
            // id=1&id=2. The scheme is always HTTPS.
            requestBuilder.url {
                host = this@VehicleCompatibilityRequest2.request.host
                protocol = URLProtocol.HTTPS
                appendPathSegments(this@VehicleCompatibilityRequest2.request.segmentsPath)
                this@VehicleCompatibilityRequest2.request.queries.forEach { parameters.append(it.first, it.second) }
            }
            requestBuilder.method = HttpMethodMapper.toHttpMethod(this.request.method)
            RequestPreparer.prepare(
                this.request.contentTypeReceived,
                requestBuilder,
                this.request.contentTypeSent,
                requestBuilder,
            )
            val headers = this.request.headers
            // Each header name is mapped by HttpMethodMapper.toHeaderName before being added; the
            // value is used as given.
            headers.forEach { (key, value1) ->
                requestBuilder.header(HttpMethodMapper.toHeaderName(key), value1)
            }
            val requestBody = this.request.requestContent
            // No body is attached when requestContent is null; each HttpBody subtype below chooses
            // its own encoding.
            if (requestBody != null) {
                when(requestBody) {
                    is HttpBody.TypedBody<*> -> {
                        // Typed content goes in with the typeInfo the body carries.
                        requestBuilder.setBody(requestBody.content, requestBody.typeInfo)
                    }
                    is HttpBody.EmptyBody -> {
                        val data = io.ktor.client.request.forms.formData {
                            requestBody.parts.forEach { append(it) }
                        }
                        requestBuilder.setBody(MultiPartFormDataContent(data))
                        // bodyType, set by setBody for the multipart content, is reset to null
                        // afterwards.
                        requestBuilder.bodyType = null
                    }
                    is HttpBody.FormBody -> {
                        val params2 = Parameters.build {
                            val parameters = requestBody.parameters
                            parameters.forEach { append(it.first, it.second) }
                        }
                        FormEncoder.encode(params2, requestBuilder, null)
                    }
                }
            }
            val statement = HttpStatement(requestBuilder, client)
            // Only exceptions raised after this send are caught below; one thrown while sending
            // propagates unchanged.
            val response = statement.execute()

            try {
                when {
                    // Checked first, so a 401 is never reported as a ServerResponseException.
                    response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                    !StatusCodes.isNotServerError(response.status) -> throw ServerResponseException(
                        response,
                        ""
                    )
                    else -> return response.call.bodyNullable(
                        typeInfo<VehicleCompatibilityResponseEntity>()
                    ) as VehicleCompatibilityResponseEntity
                }
            } catch (cause: Exception) {
                cause.printStackTrace()
                // An error payload may still decode to the expected entity; otherwise the failure is reported.
                try {
                    // If ErrorMapper returns null or decoding its element throws, the expression
                    // is null and control reaches the report below.
                    ErrorMapper.map(cause)?.let {
                        val json = JsonProvider.getJson()
                        json.decodeFromJsonElement(
                            deserializer = json.serializersModule.serializer(
                                typeOf<VehicleCompatibilityResponseEntity>()
                            ),
                            element = it
                        ) as VehicleCompatibilityResponseEntity
                    }
                }
                catch (innerCause: Exception) {
                    null
                }?.let {
                    return it
                }
                // ErrorReporter.report receives the original cause, not the inner decoding
                // failure.
                throw ErrorReporter.report(cause)
            }
        }
}

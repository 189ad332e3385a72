/*
 * Sends an HTTPS request for a list of vehicle brands and decodes the reply into a
 * ResponseContentEntity. execute copies host, path segments, queries, method, headers and body
 * from the GenericRequest into one HttpRequestBuilder, then runs it through the injected
 * HttpClient. The status is checked before the body is decoded. On failure it first tries to read
 * a JSON payload from the error in the same response shape and returns that. Only when that yields
 * nothing does it throw the mapped error.
 */
package api.vehicly.request

import app.billy.FormEncoder
import app.billy.RequestPreparer
import api.network.HttpMethodMapper
import errors.mapError as mapApiError
import errors.readErrorJson as toInvalidApiResponse
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.result.AuthFailure
import com.lorravo.multiplatform.api.apis.vehicly.entities.VehicleBrandEntity
import com.lorravo.multiplatform.api.entities.ResponseContentEntity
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
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import kotlinx.serialization.json.decodeFromJsonElement

class VehicleBrandsRequest(
    private val client: HttpClient,
    private val request: GenericRequest
) {
    @Suppress("SwallowedException")
    suspend fun execute(): ResponseContentEntity<List<VehicleBrandEntity>> {
        // A fresh builder per call, so nothing carries over between executions of the same
        // instance.
        val ktorRequestBuilder = HttpRequestBuilder()
        val segmentsPath = request.segmentsPath
        val headers = request.headers
        val queries = request.queries
        val requestBody = request.requestContent
        val requestContentTypeSet = request.contentTypeSent

        val host = request.host

        // Queries are appended rather than set, so a repeated name stays repeated:
        // [("q","a"),("q","b")] gives ?q=a&q=b. No port is set, so the HTTPS default applies.
        ktorRequestBuilder.url {
            this.host = host
            protocol = URLProtocol.HTTPS
            appendPathSegments(segmentsPath)
            queries.forEach { (name, value) -> parameters.append(name, value) }
        }
        ktorRequestBuilder.method = HttpMethodMapper.toHttpMethod(request.method)

        ktorRequestBuilder.apply {
            RequestPreparer.prepare(request.contentTypeReceived, this, requestContentTypeSet, this)
        }

        // This runs after RequestPreparer, and header() appends, so a name already set there ends
        // up carrying both values.
        headers.forEach { (name, value) ->
            ktorRequestBuilder.header(HttpMethodMapper.toHeaderName(name), value)
        }

        // A null body leaves the request without a body; otherwise each HttpBody variant is
        // encoded in its own way.
        requestBody?.apply {
            when (this) {
                is HttpBody.TypedBody<*> -> ktorRequestBuilder.setBody(content, typeInfo)
                is HttpBody.FormBody -> FormEncoder.encode(
                    Parameters.build { parameters.forEach { (name, value) -> append(name, value) } },
                    ktorRequestBuilder,
                    null
                )
                is HttpBody.EmptyBody -> {
                    // EmptyBody still sends a multipart form, whose parts come from
                    // VehicleRequestFormDataBuilder.
                    ktorRequestBuilder.setBody(
                        MultiPartFormDataContent(
                            formData(VehicleRequestFormDataBuilder(this))
                        )
                    )
                    ktorRequestBuilder.bodyType = null
                }
            }
        }

        val statement = HttpStatement(ktorRequestBuilder, client)

        // Exceptions thrown while sending happen before the try, so they reach the caller without
        // mapping.
        val response = statement.execute()

        val responseContent = try {
            // A 401 is thrown as AuthFailure before the general status check, so it
            // gets its own failure instead of a server error.
            response.apply { if (status == HttpStatusCode.Unauthorized) throw AuthFailure }
                .apply { if (!status.isSuccess()) throw ServerResponseException(this, "") }
                .call
                .body<ResponseContentEntity<List<VehicleBrandEntity>>>()
        } catch (error: Exception) {
            error.printStackTrace()
            // If the caught error carries a JSON payload that decodes into this same
            // ResponseContentEntity shape, that payload becomes the normal result. A decode
            // failure is dropped and treated as no payload.
            val errorMappedAsInvalidApiResponse = try {
                error.toInvalidApiResponse()?.let {
                    JsonProvider.getJson()
                        .decodeFromJsonElement<ResponseContentEntity<List<VehicleBrandEntity>>>(it)
                }
            } catch (ignored: Exception) {
                null
            }

            // The mapped error is thrown only when nothing was recovered, so an error with a
            // decodable body returns instead of throwing.
            errorMappedAsInvalidApiResponse ?: throw error.mapApiError()
        }

        return responseContent
    }

}

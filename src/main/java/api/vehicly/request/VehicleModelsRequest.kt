/*
 * Sends an HTTPS request for a list of vehicle models and decodes the reply into a
 * ResponseContentEntity. execute first fills a single HttpRequestBuilder from the GenericRequest
 * in a fixed order: URL, method, preparation, headers, then body. It then executes it on the
 * injected HttpClient and checks the status. Failures are first offered to the error JSON reader
 * and decoded into the same response type. If that yields no value, a mapped error is thrown
 * instead.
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
import com.lorravo.multiplatform.api.apis.vehicly.entities.VehicleModelEntity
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

class VehicleModelsRequest(
    private val client: HttpClient,
    private val request: GenericRequest
) {
    @Suppress("SwallowedException")
    suspend fun execute(): ResponseContentEntity<List<VehicleModelEntity>> {

        // Built anew on every call, so repeated execute calls share no request state.
        val ktorRequestBuilder = HttpRequestBuilder()
        val segmentsPath = request.segmentsPath
        val headers = request.headers
        val queries = request.queries
        val requestBody = request.requestContent
        val requestContentTypeSet = request.contentTypeSent

        val host = request.host

        // Path segments are appended to the empty path, e.g. ["v1","models"] gives /v1/models.
        // Query pairs are appended, so duplicate names repeat in the URL.
        ktorRequestBuilder.url {
            this.host = host
            protocol = URLProtocol.HTTPS
            appendPathSegments(segmentsPath)
            queries.forEach { (name, value) -> parameters.append(name, value) }
        }
        // The method is set before RequestPreparer runs, so prepare sees the final method on the
        // builder.
        ktorRequestBuilder.method = HttpMethodMapper.toHttpMethod(request.method)

        ktorRequestBuilder.apply {
            RequestPreparer.prepare(request.contentTypeReceived, this, requestContentTypeSet, this)
        }

        // Added after prepare with the appending header(), so these do not replace values prepare
        // may have set for the same name.
        headers.forEach { (name, value) ->
            ktorRequestBuilder.header(HttpMethodMapper.toHeaderName(name), value)
        }

        // No body is set when requestContent is null.
        requestBody?.apply {
            when (this) {
                is HttpBody.TypedBody<*> -> ktorRequestBuilder.setBody(content, typeInfo)
                is HttpBody.FormBody -> FormEncoder.encode(
                    Parameters.build { parameters.forEach { (name, value) -> append(name, value) } },
                    ktorRequestBuilder,
                    null
                )
                is HttpBody.EmptyBody -> {
                    // For EmptyBody, a multipart body is built from VehicleRequestFormDataBuilder.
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

        // Sending happens outside the try, so transport exceptions propagate unmapped.
        val response = statement.execute()

        val responseContent = try {
            // A 401 becomes AuthFailure before the general status check; any other
            // non-2xx status becomes a ServerResponseException.
            response.apply { if (status == HttpStatusCode.Unauthorized) throw AuthFailure }
                .apply { if (!status.isSuccess()) throw ServerResponseException(this, "") }
                .call
                .body<ResponseContentEntity<List<VehicleModelEntity>>>()
        } catch (error: Exception) {
            error.printStackTrace()
            // The error's JSON payload, if any, is decoded as the normal response type and
            // returned as a result. Any exception from that decode yields null instead of a second
            // failure.
            val errorMappedAsInvalidApiResponse = try {
                error.toInvalidApiResponse()?.let {
                    JsonProvider.getJson()
                        .decodeFromJsonElement<ResponseContentEntity<List<VehicleModelEntity>>>(it)
                }
            } catch (ignored: Exception) {
                null
            }

            // With no recovered payload, the original error is converted by mapError and thrown.
            errorMappedAsInvalidApiResponse ?: throw error.mapApiError()
        }

        return responseContent
    }

}

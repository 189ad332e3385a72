/*
 * Builds one HTTPS call from a GenericRequest, sends it through the shared HttpClient and decodes
 * the reply as a ResponseContentEntity wrapping a single VehicleVersionEntity. The GenericRequest
 * supplies host, path, queries, method, headers and body. When the status check or decoding fails,
 * ErrorMapper may turn the exception into JSON that is decoded and returned as the result.
 * Otherwise the exception that ErrorReporter returns is thrown.
 */
package api.vehicly.request

import api.network.JsonProvider
import io.ktor.http.isSuccess
import app.result.AuthFailure
import com.lorravo.multiplatform.api.apis.vehicly.entities.VehicleVersionEntity
import com.lorravo.multiplatform.api.entities.ResponseContentEntity
import errors.ErrorReporter
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import kotlinx.serialization.json.decodeFromJsonElement
import errors.ErrorMapper
import api.network.HttpMethodMapper
import api.network.GenericRequest
import api.network.HttpBody
import app.billy.FormEncoder
import app.billy.RequestPreparer

class VehicleVersionRequest(
    private val client: HttpClient,
    private val request: GenericRequest
) {

    suspend fun execute(): ResponseContentEntity<VehicleVersionEntity>? {

        val builder = HttpRequestBuilder().apply {
            url {
                host = request.host
                protocol = URLProtocol.HTTPS
                appendPathSegments(request.segmentsPath)
                // Queries are appended in list order, so a repeated name keeps every value rather
                // than replacing the earlier one.
                for (query in request.queries) {
                    parameters.append(query.first, query.second)
                }
            }
            method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            for (header in request.headers) {
                header(HttpMethodMapper.toHeaderName(header.first), header.second)
            }
            val body = request.requestContent
            // A null requestContent leaves the builder without a body; otherwise the when picks
            // the encoding for each of the three HttpBody cases.
            if (body != null) {
                when (body) {
                    is HttpBody.TypedBody<*> -> setBody(body.content, body.typeInfo)
                    is HttpBody.FormBody -> FormEncoder.encode(Parameters.build {
                        for (parameter in body.parameters) {
                            append(parameter.first, parameter.second)
                        }
                    }, this, null)
                    is HttpBody.EmptyBody -> setBody(MultiPartFormDataContent(formData { }))
                }
            }
        }

        val statement = HttpStatement(builder, client)
        // The call runs before the try, so an exception from sending itself skips ErrorMapper and
        // ErrorReporter and propagates as it is.
        val response = statement.execute()

        try {
            // A 401 is singled out as AuthFailure before the general check. Any other status
            // outside 2xx, such as 404 or 500, becomes a ServerResponseException, which is thrown
            // inside the try so it reaches the recovery path below.
            if (response.status == HttpStatusCode.Unauthorized) {
                throw AuthFailure
            }

            if (!response.status.isSuccess()) throw ServerResponseException(response, "")

            return response.call.body<ResponseContentEntity<VehicleVersionEntity>>()

        } catch (ex: Exception) {
            ex.printStackTrace()
            // run model parser in case of an error
            try {
                ErrorMapper.map(ex)?.let {
                    return JsonProvider.json.decodeFromJsonElement<ResponseContentEntity<VehicleVersionEntity>>(it)
                }
            } catch (ex: Exception) {
            } // a failed decode falls through to reporting the original error
            // The inner catch only shadows ex, so the value reported here is the original failure,
            // not the decode error.
            throw ErrorReporter.report(ex)
        }
    }
}

/*
 * Fetches a list of vehicle versions by building one HTTPS request from a GenericRequest,
 * executing it on the shared HttpClient and decoding the body as a ResponseContentEntity holding a
 * List of VehicleVersionEntity. Unauthorized and other failed statuses are thrown inside a try.
 * There ErrorMapper may produce JSON that is decoded as a fallback result. Otherwise the exception
 * from ErrorReporter escapes to the caller.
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

class VehicleVersionsRequest(
    private val client: HttpClient,
    private val request: GenericRequest
) {

    suspend fun execute(): ResponseContentEntity<List<VehicleVersionEntity>>? {

        val request = HttpRequestBuilder().apply {
            url {
                host = this@VehicleVersionsRequest.request.host
                protocol = URLProtocol.HTTPS
                appendPathSegments(this@VehicleVersionsRequest.request.segmentsPath)
                // Each query pair is appended, so two pairs with the same name both end up in the
                // URL.
                for (query in this@VehicleVersionsRequest.request.queries) {
                    parameters.append(query.first, query.second)
                }
            }

            method = HttpMethodMapper.toHttpMethod(this@VehicleVersionsRequest.request.method)
            RequestPreparer.prepare(
                this@VehicleVersionsRequest.request.contentTypeReceived, this,
                this@VehicleVersionsRequest.request.contentTypeSent, this
            )
            // Headers are added after RequestPreparer.prepare, and each name is first passed
            // through HttpMethodMapper.toHeaderName.
            for (header in this@VehicleVersionsRequest.request.headers) {
                header(HttpMethodMapper.toHeaderName(header.first), header.second)
            }
            val body = this@VehicleVersionsRequest.request.requestContent
            if (body != null) {
                // Form bodies are URL-encoded through FormEncoder, while EmptyBody is sent as an
                // empty multipart form.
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

        val statement = HttpStatement(request, client)
        // Sending happens outside the try, so an exception from the send itself propagates
        // unchanged and skips the mapping below.
        val response = statement.execute()

        try {
            if (response.status == HttpStatusCode.Unauthorized) {
                throw AuthFailure
            }

            // Only statuses outside 2xx reach this line as a ServerResponseException, for example
            // 404 or 503; a 401 has already been thrown as AuthFailure.
            if (!response.status.isSuccess()) throw ServerResponseException(response, "")

            return response.call.body<ResponseContentEntity<List<VehicleVersionEntity>>>()
        } catch (ex: Exception) {
            ex.printStackTrace()
            // run model parser in case of an error
            try {
                // If ErrorMapper returns a JsonElement for the exception, it is decoded as the
                // list response and returned as if the call had succeeded; a null result goes
                // straight to reporting.
                ErrorMapper.map(ex)?.let {
                    return JsonProvider.json.decodeFromJsonElement<ResponseContentEntity<List<VehicleVersionEntity>>>(it)
                }
            } catch (ex: Exception) {
            } // a failed decode falls through to reporting the original error
            throw ErrorReporter.report(ex)
        }
    }
}

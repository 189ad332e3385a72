/*
 * Builds an HTTPS call from the fields of a GenericRequest and turns the reply into an
 * OfferEntityResponse. Inside invoke the statement is prepared, executed and its status checked,
 * and every failure goes to one catch block. There the exception is mapped to JSON and decoded as
 * the same response type, so an error body can still come back as a normal result.
 */
package app.offers

import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import errors.ErrorReporter
import errors.ErrorMapper
import api.network.HttpMethodMapper
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import app.util.helpers.StatusCodes
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.OfferEntityResponse
import io.ktor.http.appendPathSegments
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.json.decodeFromJsonElement
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.util.reflect.typeInfo
import io.ktor.http.URLProtocol
import io.ktor.http.HttpStatusCode

/**
 * Keeps no state between calls, so each invoke builds and sends a new request from the same
 * GenericRequest.
 */
class GetOffersRequest(
    private val client: HttpClient,
    private val request: GenericRequest,
) {

    /**
     * Runs the request and deserializes the response body, or the error body when
     * the response can't be read. If neither gives a result, the error built by the
     * ErrorReporter is thrown.
     */
    suspend operator fun invoke(): OfferEntityResponse? {
        val statement = client.prepareRequest {
            url {
                host = request.host
                // The scheme is always HTTPS, whatever the request holds.
                protocol = URLProtocol.HTTPS
                appendPathSegments(request.segmentsPath)
                // Each query pair is appended, so a repeated name becomes a repeated parameter.
                request.queries.forEach { parameters.append(it.first, it.second) }
            }
            method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            request.headers.forEach {
                header(HttpMethodMapper.toHeaderName(it.first), it.second)
            }
            // EmptyBody still sends an empty multipart form, while null leaves the request with no
            // body.
            when (val content = request.requestContent) {
                is HttpBody.TypedBody<*> -> setBody(content.content, content.typeInfo)
                is HttpBody.FormBody -> FormEncoder.encode(
                    ParametersBuilder().also {
                        // The form pairs are gathered into Parameters first, so FormEncoder gets
                        // one built set of values.
                        content.parameters.forEach { param ->
                            it.append(param.first, param.second)
                        }
                    }.build(),
                    this,
                    null
                )
                is HttpBody.EmptyBody -> setBody(
                    MultiPartFormDataContent(
                        formData { }
                    )
                )
                null -> Unit
            }
        }
        val response = statement.execute()
        return try {
            // A 401 is raised as AuthFailure, apart from other non-success codes, which become
            // ServerResponseException.
            if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
            if (!StatusCodes.isSuccess(response.status)) throw ServerResponseException(response, "")
            // A null body fails the non-null cast and is handled by the catch block.
            response.call.bodyNullable(typeInfo<OfferEntityResponse>()) as OfferEntityResponse
        } catch (error: Exception) {
            error.printStackTrace()
            val decoded = try {
                val errorObject = ErrorMapper.map(error)
                errorObject?.let {
                    JsonProvider.json.decodeFromJsonElement<OfferEntityResponse>(it)
                }
            } catch (decodeError: Exception) {
                // A mapping or decode failure becomes null, so the original error, not this one,
                // is passed to ErrorReporter.
                null
            }
            decoded ?: throw ErrorReporter.report(error)
        }
    }
}

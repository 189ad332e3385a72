/*
 * Builds an HTTPS request from the stored GenericRequest, sends it through the injected HttpClient
 * and decodes the reply as a list of connected-cable charge entities. Host, path, queries, method,
 * content types, headers and an optional body all come from that one request object. Any failure
 * after the response arrives goes to a handler. That handler tries to decode an error payload as
 * the same list type and otherwise throws what ErrorReporter returns.
 */
package charges.api

import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.error.ErrorReporter
import errors.ErrorMapper
import api.network.HttpMethodMapper
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserChargesEntity
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserConnectedCableChargeDetailsEntity
import com.lorravo.multiplatform.api.entities.ResponseListEntity
import io.ktor.http.appendPathSegments
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import kotlinx.serialization.json.decodeFromJsonElement
import io.ktor.http.URLProtocol
import io.ktor.http.HttpStatusCode

class ConnectedCableChargesFetcher(
    private val client: HttpClient,
    private val request: GenericRequest
) {
    suspend fun fetch(): ResponseListEntity<UserChargesEntity<UserConnectedCableChargeDetailsEntity>> {
        val requestBuilder = HttpRequestBuilder().apply {
            url {
                host = request.host
                protocol = URLProtocol.HTTPS
                appendPathSegments(request.segmentsPath)
                // Each query pair is appended rather than set, so pairs ("id","1") and ("id","2")
                // both end up in the URL as id=1&id=2.
                request.queries.forEach {
                    parameters.append(it.first, it.second)
                }
            }
            method = HttpMethodMapper.toKtorMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            request.headers.forEach {
                header(HttpMethodMapper.toHeaderString(it.first), it.second)
            }
            val requestContent = request.requestContent
            if (requestContent != null) {
                when (requestContent) {
                    // An empty body is sent as a multipart form with no parts.
                    is HttpBody.EmptyBody -> setBody(MultiPartFormDataContent(formData { }))
                    is HttpBody.FormBody -> FormEncoder.encode(Parameters.build { requestContent.parameters.forEach { param -> append(param.first, param.second) } }, this, null)
                    is HttpBody.TypedBody<*> -> setBody(requestContent.content, requestContent.typeInfo)
                }
            }
        }
        // The call runs outside the try block, so a failure while sending, such as a lost
        // connection, skips the fallback below and reaches the caller unchanged.
        val callResult = HttpStatement(requestBuilder, client).execute()

        try {
            // The status matching HttpStatusCode.Unauthorized is raised as AuthFailure before the success check, so it
            // is also caught below and goes through the fallback path.
            when (callResult.status) {
                HttpStatusCode.Unauthorized -> throw AuthFailure
            }
            // isSuccess accepts only 200..299, so a 404 or a 500 both raise
            // ServerResponseException here with an empty message.
            if (!callResult.status.isSuccess()) throw ServerResponseException(callResult, "")
            return callResult.body<ResponseListEntity<UserChargesEntity<UserConnectedCableChargeDetailsEntity>>>()
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Falls back to decoding the error payload before reporting the failure.
            val fallback = try {
                // When ErrorMapper yields null no decoding is tried, and a non-null element counts
                // as a result only if it decodes to the same list type; a decoding error becomes
                // null.
                ErrorMapper.map(exception)?.let { JsonProvider.getJson().decodeFromJsonElement<ResponseListEntity<UserChargesEntity<UserConnectedCableChargeDetailsEntity>>>(it) }
            } catch (ignored: Exception) {
                null
            }
            // ErrorReporter receives the original exception, not any decoding error from the
            // fallback attempt.
            return fallback ?: throw ErrorReporter.report(exception)
        }
    }
}

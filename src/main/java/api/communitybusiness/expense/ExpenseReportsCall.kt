/*
 * Builds one HTTPS request from a GenericRequest, sends it with Ktor and decodes the reply as an
 * ExpenseReportsEntity. A 401 status becomes AuthFailure, and any other non-success status becomes
 * ServerResponseException. Failures inside the try first go through ErrorMapper, which may yield a
 * JSON payload that still decodes as the entity. Only if that fails is the error passed to
 * ErrorReporter and thrown.
 */
package api.communitybusiness.expense

import app.billy.RequestPreparer
import api.network.HttpMethodMapper
import errors.ErrorMapper
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider as JsonFactory
import app.result.AuthFailure
import errors.ErrorReporter
import com.lorravo.multiplatform.api.apis.community_business.entities.ExpenseReportsEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.json.decodeFromJsonElement
import io.ktor.http.URLProtocol
import io.ktor.http.HttpStatusCode

/**
 * Each invocation rebuilds and resends the request, so calling the instance twice makes two
 * network calls.
 */
class ExpenseReportsCall(
    private val client: HttpClient,
    private val request: GenericRequest,
) {
    suspend operator fun invoke(): ExpenseReportsEntity? {
        val builder = HttpRequestBuilder().apply {
            url {
                host = request.host
                protocol = URLProtocol.HTTPS
                path(*request.segmentsPath.toTypedArray())
                // Queries are appended as pairs, so repeated keys are kept: ("id","1") and
                // ("id","2") give id=1&id=2.
                request.queries.forEach {
                    parameters.append(it.first, it.second)
                }
            }

            method = HttpMethodMapper.toHttpMethod(request.method)

            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            request.headers.forEach {
                header(HttpMethodMapper.toHeaderName(it.first), it.second)
            }

            // EmptyBody sends an empty multipart form rather than no body, and any other body type
            // leaves the request without content.
            when (val body = request.requestContent) {
                is HttpBody.TypedBody<*> -> {
                    setBody(body.content, body.typeInfo)
                }
                is HttpBody.FormBody -> {
                    setBody(FormDataContent(Parameters.build {
                        body.parameters.forEach {
                            append(it.first, it.second)
                        }
                    }))
                }
                is HttpBody.EmptyBody -> {
                    setBody(MultiPartFormDataContent(
                        formData { }
                    ))
                }
                else -> {
                    // no request body
                }
            }
        }

        val statement = HttpStatement(builder, client)
        // execute() runs outside the try, so errors raised while sending skip the fallback below
        // and reach the caller unchanged.
        val response = statement.execute()

        try {
            // This check comes before the general success check, so a 401 becomes AuthFailure
            // rather than ServerResponseException.
            if (response.status == HttpStatusCode.Unauthorized) {
                throw AuthFailure
            }

            if (!response.status.isSuccess()) {
                throw ServerResponseException(response, "")
            }

            // Decoding errors here are also caught below and get the same fallback as bad
            // statuses.
            return response.call.body<ExpenseReportsEntity>()

        } catch (e: Exception) {
            e.printStackTrace()
            // An error response may still carry a decodable entity; any failure here falls through
            val fallback = try {
                val errorObject = ErrorMapper.map(e)
                if (errorObject != null) {
                    JsonFactory.create().decodeFromJsonElement<ExpenseReportsEntity>(errorObject)
                } else {
                    null
                }
            } catch (decodeError: Exception) {
                null
            }
            if (fallback != null) {
                return fallback
            }
            // The thrown value is whatever ErrorReporter.report returns, which need not be e
            // itself.
            throw ErrorReporter.report(e)
        }
    }
}

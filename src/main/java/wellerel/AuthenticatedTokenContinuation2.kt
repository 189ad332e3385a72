/*
 * Performs one HTTPS call described by a GenericRequest and yields an AuthenticatedTokenEntity.
 * URL parts, method, content types, headers and body are all set on a single HttpRequestBuilder,
 * which an HttpStatement then executes. A 2xx body is decoded as the token, a 401 maps to
 * AuthFailure, and any other status maps to ServerResponseException. After the failure is printed,
 * its error JSON is attempted as a token before the reported exception is thrown.
 */
package wellerel

import com.lorravo.multiplatform.api.apis.community_auth.entities.AuthenticatedTokenEntity
import io.ktor.http.appendPathSegments
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpStatement
import io.ktor.client.request.setBody
import io.ktor.client.request.header
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.decodeFromJsonElement
import errors.readErrorJson as errorBody
import mapping.toHeaderName as toHeaderKey
import mapping.toHttpMethod
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.billy.FormEncoder
import app.billy.RequestPreparer
import errors.ErrorReporter
import app.result.AuthFailure

suspend fun getAuthenticatedToken(client: HttpClient, request: GenericRequest): AuthenticatedTokenEntity? {
    val requestBuilder = HttpRequestBuilder().apply {
        url {
            host = request.host
            protocol = URLProtocol.HTTPS
            appendPathSegments(request.segmentsPath)

            request.queries.forEach { (k, v) -> parameters.append(k, v) }
        }

        method = request.method.toHttpMethod()
        // Both content types are handed to RequestPreparer together with this builder, before the
        // request's own headers are added.
        RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
        request.headers.forEach { (k, v) -> header(k.toHeaderKey(), v) }

        request.requestContent?.let {
            when (it) {
                is HttpBody.TypedBody<*> -> setBody(it.content, it.typeInfo)

                is HttpBody.FormBody -> FormEncoder.encode(
                    Parameters.build {
                        // Form parameters are rebuilt into Ktor Parameters, keeping duplicate
                        // keys, then passed to FormEncoder with this builder and null.
                        it.parameters.forEach { (k, v) -> append(k, v) }
                    },
                    this,
                    null,
                )

                is HttpBody.EmptyBody -> setBody(
                    MultiPartFormDataContent(formData(WelleRelRequestFormLambda(it))),
                )
            }
        }
    }

    val httpResponse = HttpStatement(requestBuilder, client).execute()

    // Both throws and a failed body decode land in the catch, while a successful decode returns
    // directly from the function and skips the assignment.
    val exception = try {
        if (httpResponse.status == HttpStatusCode.Unauthorized) {
            throw AuthFailure
        }

        if (httpResponse.status.isSuccess()) {
            return httpResponse.call.bodyNullable(typeInfo<AuthenticatedTokenEntity>()) as AuthenticatedTokenEntity
        } else {
            throw ServerResponseException(httpResponse, "")
        }
    } catch (e: Exception) {
        e
    }

    // The failure is printed even when the error body later yields a token.
    exception.printStackTrace()

    try {
        // A failed call can still produce a token if its error JSON decodes as one, and errors in
        // that attempt are ignored.
        exception.errorBody()?.let { jsonObject ->
            JsonProvider.json().decodeFromJsonElement<AuthenticatedTokenEntity>(jsonObject)
        }?.let { authenticatedToken ->
            return authenticatedToken
        }
    } catch (e: Exception) {
        // an unreadable error body falls through to the reported exception
    }

    throw ErrorReporter.report(exception)
}

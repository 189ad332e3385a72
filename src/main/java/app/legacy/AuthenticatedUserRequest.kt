/*
 * Builds one Ktor request from a GenericRequest, executes it and returns the authenticated-user
 * ResponseEntity. The URL comes from LegacyRequestUrlBuilder, the method and header names from
 * HttpMethodMapper, and the content types from RequestPreparer. The body encoding depends on the
 * HttpBody kind. When the status or the decode fails, the catch tries to recover a ResponseEntity
 * from the error, and rethrows a mapped failure if it cannot.
 */
package app.legacy

import io.ktor.http.isSuccess
import errors.ErrorMapper
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.apis.legacy.entities.AuthenticatedUserEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider as JsonFactory
import errors.mapError as toFailure
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Parameters
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.decodeFromJsonElement
import io.ktor.http.HttpStatusCode

internal suspend fun AuthenticatedUserRequest(client: HttpClient, request: GenericRequest): ResponseEntity<AuthenticatedUserEntity> {
    val statement = HttpRequestBuilder().apply {
        url(
            LegacyRequestUrlBuilder(
                host = request.host,
                segments = request.segmentsPath,
                queries = request.queries
            )
        )
        method = HttpMethodMapper.toHttpMethod(request.method)
        // The same builder is passed twice, once next to the received content type and once next
        // to the sent one.
        RequestPreparer.prepare(
            request.contentTypeReceived,
            this,
            request.contentTypeSent,
            this
        )
        // Header names are mapped one pair at a time, and a repeated name is added again rather
        // than replaced.
        request.headers.forEach {
            header(HttpMethodMapper.toHeaderName(it.first), it.second)
        }
        // No body is set when requestContent is null. A typed body keeps its TypeInfo, form pairs
        // are gathered into Parameters for FormEncoder, and EmptyBody becomes a multipart form
        // built from its parts.
        request.requestContent?.let { requestBody ->
            when (requestBody) {
                is HttpBody.TypedBody<*> -> setBody(requestBody.content, requestBody.typeInfo)
                is HttpBody.FormBody -> FormEncoder.encode(
                    Parameters.build {
                        requestBody.parameters.forEach {
                            append(it.first, it.second)
                        }
                    },
                    this,
                    null
                )
                is HttpBody.EmptyBody -> setBody(
                    MultiPartFormDataContent(
                        formData(
                            LegacyRequestFormDataBuilder(
                                body = requestBody
                            )
                        )
                    )
                )
            }
        }
    }

    val statementExecution: HttpResponse = HttpStatement(statement, client).execute()

    return try {
        // The 401 check runs before the general status check so that it stays distinct. For
        // example, 404 is not 401 and is outside 200..299, so it throws ServerResponseException.
        if (statementExecution.status == HttpStatusCode.Unauthorized) throw AuthFailure
        if (!statementExecution.status.isSuccess()) throw ServerResponseException(statementExecution, "")
        // A null body fails the non-null cast and ends up in the catch.
        val responseBody = statementExecution.call.bodyNullable(
            typeInfo<ResponseEntity<AuthenticatedUserEntity>>()
        ) as ResponseEntity<AuthenticatedUserEntity>
        responseBody
    } catch (e: Exception) {
        e.printStackTrace()
        (try {
            // If ErrorMapper gives JSON that decodes as the response type, that value is returned
            // in place of an error. A null map result or a decode failure rethrows e mapped
            // through toFailure.
            ErrorMapper.map(e)?.let {
                JsonFactory.json().decodeFromJsonElement<ResponseEntity<AuthenticatedUserEntity>>(it)
            }
        } catch (decodingException: Exception) {
            null
        }) ?: throw e.toFailure()
    }
}

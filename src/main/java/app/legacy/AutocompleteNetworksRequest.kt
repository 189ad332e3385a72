/*
 * Runs the autocomplete-networks call and returns a paginated list of id and name entries wrapped
 * in a ResponseEntity. The request is built in a fixed order: the URL from the request's host,
 * segments and queries, then the method, the content types, the headers and finally the optional
 * body. After execution the status is checked before the body is read. Failures are routed through
 * ErrorMapper, whose JSON may still decode into a usable response.
 */
package app.legacy

import io.ktor.http.isSuccess
import errors.ErrorMapper
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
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

internal suspend fun AutocompleteNetworksRequest(client: HttpClient, request: GenericRequest): ResponseEntity<PaginatedContentEntity<IdNameEntity>> {
    val statement = HttpRequestBuilder().apply {
        url(
            LegacyRequestUrlBuilder(
                host = request.host,
                segments = request.segmentsPath,
                queries = request.queries
            )
        )
        method = HttpMethodMapper.toHttpMethod(request.method)
        // The builder is handed over with both the received and the sent content type, so both can
        // be applied to this one request.
        RequestPreparer.prepare(
            request.contentTypeReceived,
            this,
            request.contentTypeSent,
            this
        )
        request.headers.forEach {
            header(HttpMethodMapper.toHeaderName(it.first), it.second)
        }
        // The kind of requestContent decides how the body is written. A TypedBody is serialized by
        // its type info, a FormBody's pairs go to FormEncoder, and an EmptyBody is sent as
        // multipart parts.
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
    // The response is taken in full here, before any status check.
    val statementExecution: HttpResponse = HttpStatement(statement, client).execute()

    return try {
        // 401 gets its own AuthFailure. Any other status outside 200..299, such as 500, throws
        // ServerResponseException with an empty message.
        if (statementExecution.status == HttpStatusCode.Unauthorized) throw AuthFailure
        if (!statementExecution.status.isSuccess()) throw ServerResponseException(statementExecution, "")
        // The body is read with the full generic type, so the nested
        // PaginatedContentEntity<IdNameEntity> decodes correctly. A null body fails the cast.
        statementExecution.call.bodyNullable(
            typeInfo<ResponseEntity<PaginatedContentEntity<IdNameEntity>>>()
        ) as ResponseEntity<PaginatedContentEntity<IdNameEntity>>
    } catch (e: Exception) {
        e.printStackTrace()
        (try {
            // An error with a mapped JSON body that fits the response type is returned as a normal
            // result. Otherwise the original exception is rethrown through toFailure, and a failed
            // decode is treated like no mapping.
            ErrorMapper.map(e)?.let {
                JsonFactory.json().decodeFromJsonElement<ResponseEntity<PaginatedContentEntity<IdNameEntity>>>(it)
            }
        } catch (decodingException: Exception) {
            null
        }) ?: throw e.toFailure()
    }
}

/*
 * Performs a single HTTP call from a GenericRequest and expects a ResponseEntity wrapping an Int.
 * Assembly follows a fixed order: URL through ContributionsUrlBuilder, then method, content types
 * and extra headers, then a body picked by HttpBody subtype. After execution on the shared
 * HttpClient, non-success statuses and body-reading errors are caught together. They are either
 * turned into a ResponseEntity<Int> read from the error payload or rethrown through ErrorReporter.
 */
package app.legacy

import io.ktor.http.isSuccess
import com.lorravo.multiplatform.api.entities.ResponseEntity
import io.ktor.http.ParametersBuilder
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.decodeFromJsonElement
import io.ktor.http.HttpStatusCode
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import api.network.HttpMethodMapper
import errors.ErrorMapper
import errors.ErrorReporter

internal class ContributionsNumberRequest(private val client: HttpClient,
                                          private val request: GenericRequest
) {

    internal suspend operator fun invoke(): ResponseEntity<Int> {
        val builder = HttpRequestBuilder()
        val host = request.host
        val segmentsPath = request.segmentsPath
        val queries = request.queries
        val requestContent = request.requestContent
        val headers = request.headers
        // The builder object can be passed to url because its invoke matches the
        // URLBuilder.(URLBuilder) -> Unit block that url expects.
        builder.url(ContributionsUrlBuilder(host, segmentsPath, queries))
        builder.method = HttpMethodMapper.toHttpMethod(request.method)
        val contentTypeReceived = request.contentTypeReceived
        val contentTypeSent = request.contentTypeSent
        RequestPreparer.prepare(contentTypeReceived, builder, contentTypeSent, builder)
        headers.forEach {
            builder.header(HttpMethodMapper.toHeaderName(it.first), it.second)
        }
        // An EmptyBody goes through ContributionsFormDataBuilder, which appends its parts.
        when (requestContent) {
            null -> Unit
            is HttpBody.EmptyBody -> builder.setBody(
                MultiPartFormDataContent(
                    formData(ContributionsFormDataBuilder(requestContent))
                ))
            is HttpBody.TypedBody<*> -> builder.setBody(requestContent.content, requestContent.typeInfo)
            is HttpBody.FormBody -> {
                val formParameter = ParametersBuilder()
                requestContent.parameters.forEach {
                    formParameter.append(it.first, it.second)
                }
                FormEncoder.encode(formParameter.build(), builder, null)
            }
        }

        val httpStatement = HttpStatement(builder, client)
        val res = httpStatement.execute()

        return try {
            // Unauthorized is checked before isSuccess, so 401 maps to AuthFailure, while any
            // other status outside 200-299 maps to ServerResponseException.
            if (res.status == HttpStatusCode.Unauthorized) throw AuthFailure
            if (!res.status.isSuccess()) throw ServerResponseException(res, "")
            // A null result from bodyNullable fails the cast to ResponseEntity<Int> and is handled
            // by the catch below.
            res.call.bodyNullable(typeInfo<ResponseEntity<Int>>()) as ResponseEntity<Int>
        } catch (e: Exception) {
            e.printStackTrace()
            // Try to read the error payload as a regular response; any failure here falls back to the reported error.
            val parsed = try {
                // A null from ErrorMapper.map skips decoding through ?.let and leaves parsed null.
                ErrorMapper.map(e)?.let {
                    JsonProvider.json.decodeFromJsonElement<ResponseEntity<Int>>(it)
                }
            } catch (parseError: Exception) {
                null
            }
            // With no usable payload, the exception that ErrorReporter.report builds from e is
            // thrown, not e itself.
            parsed ?: throw ErrorReporter.report(e)
        }
    }
}

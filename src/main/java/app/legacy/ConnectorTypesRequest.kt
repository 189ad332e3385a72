/*
 * Sends one HTTP call described by a GenericRequest and decodes the reply as a ResponseEntity
 * holding a paginated list of IdEntity. invoke copies the host, path, queries, method, content
 * types and headers into a fresh HttpRequestBuilder, attaches a body chosen by the HttpBody
 * subtype, then executes the request on the shared HttpClient. Failed statuses and decode errors
 * land in one catch. That catch either recovers a ResponseEntity from the error payload or throws
 * whatever ErrorReporter returns.
 */
package app.legacy

import io.ktor.http.isSuccess
import app.legacy.RequestUrlBuilderAlt as ConnectorTypesUrlBuilder
import app.legacy.RequestFormBuilder as ConnectorTypesFormDataBuilder
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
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

/**
 * Each instance is bound to one client and one request, and every invoke call builds a new
 * HttpRequestBuilder, so invoking twice sends two independent requests.
 */
internal class ConnectorTypesRequest constructor(
    private val client: HttpClient,
    private val request: GenericRequest
) {

    internal suspend operator fun invoke(): ResponseEntity<PaginatedContentEntity<IdEntity>> {
        val builder = HttpRequestBuilder()
        val host = request.host
        val segmentsPath = request.segmentsPath
        val queries = request.queries
        val requestContent = request.requestContent
        val headers = request.headers
        builder.url(ConnectorTypesUrlBuilder(host, segmentsPath, queries))
        builder.method = HttpMethodMapper.toHttpMethod(request.method)
        val contentTypeReceived = request.contentTypeReceived
        val contentTypeSent = request.contentTypeSent
        // Content-type setup runs before the headers loop below, so entries from request.headers
        // are added after whatever RequestPreparer sets on the builder.
        RequestPreparer.prepare(contentTypeReceived, builder, contentTypeSent, builder)
        headers.forEach {
            builder.header(HttpMethodMapper.toHeaderName(it.first), it.second)
        }
        // An EmptyBody goes through ConnectorTypesFormDataBuilder, which appends its parts.
        when (requestContent) {
            // A null body leaves the builder without content, so the request goes out with no
            // payload.
            null -> Unit
            is HttpBody.EmptyBody -> builder.setBody(MultiPartFormDataContent(
                formData(ConnectorTypesFormDataBuilder(requestContent))
            ))
            is HttpBody.TypedBody<*> -> builder.setBody(requestContent.content, requestContent.typeInfo)
            is HttpBody.FormBody -> {
                // Pairs are appended rather than set, so two entries with the same name both stay
                // in the encoded form, in list order.
                val formParameter = ParametersBuilder()
                requestContent.parameters.forEach {
                    formParameter.append(it.first, it.second)
                }
                FormEncoder.encode(formParameter.build(), builder, null)
            }
        }

        val httpStatement = HttpStatement(builder, client)
        // execute is outside the try, so a failure while sending reaches the caller directly and
        // skips the error-payload fallback below.
        val res = httpStatement.execute()

        return try {
            // 401 is tested first so it raises AuthFailure instead of the generic
            // ServerResponseException used for every other status outside 200-299, such as 404 or
            // 500.
            if (res.status == HttpStatusCode.Unauthorized) throw AuthFailure
            if (!res.status.isSuccess()) throw ServerResponseException(res, "")
            // If bodyNullable yields null, the cast to the non-null type throws and the catch
            // below handles it like any other decode error.
            res.call.bodyNullable(typeInfo<ResponseEntity<PaginatedContentEntity<IdEntity>>>()) as ResponseEntity<PaginatedContentEntity<IdEntity>>
        } catch (e: Exception) {

            e.printStackTrace()
            // Try to read the error payload as a regular response; any failure here falls back to the reported error.
            val parsed = try {
                ErrorMapper.map(e)?.let {
                    JsonProvider.json.decodeFromJsonElement<ResponseEntity<PaginatedContentEntity<IdEntity>>>(it)
                }
            } catch (parseError: Exception) {
                null
            }
            // parsed is null when ErrorMapper gives no element or decoding fails; in that case the
            // exception returned by ErrorReporter.report for e is what gets thrown.
            parsed ?: throw ErrorReporter.report(e)
        }
    }
}

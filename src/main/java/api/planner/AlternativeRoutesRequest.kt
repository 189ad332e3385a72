/*
 * Sends one HTTPS call described by a GenericRequest and returns the reply decoded as
 * AlternativeRoutesEntity. execute copies the request's host, path, queries, method, headers and
 * optional body into a fresh HttpRequestBuilder and runs it on the injected HttpClient. It then
 * sorts the response by status: 401 raises AuthFailure, a status rejected by
 * StatusCodes.isNotServerError raises ServerResponseException, and anything else is decoded. An
 * exception from that step may still become the entity through ErrorMapper; otherwise the
 * throwable from ErrorReporter is thrown.
 */
package api.planner

import api.network.HttpMethodMapper
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import com.lorravo.multiplatform.api.apis.planner.entities.AlternativeRoutesEntity
import kotlinx.serialization.serializer
import io.ktor.http.appendPathSegments
import errors.ErrorMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Parameters
import io.ktor.util.reflect.typeInfo
import kotlin.reflect.typeOf
import api.network.StatusCodes
import io.ktor.http.URLProtocol
import io.ktor.http.HttpStatusCode
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import errors.ErrorReporter

@Suppress("EXPERIMENTAL_API_USAGE")
internal class AlternativeRoutesRequest(
    private val client: HttpClient,
    private val request: GenericRequest,
) {
    @Suppress("UNCHECKED_CAST", "NullChecksToSafeCall", "USELESS_CAST")
    public suspend fun execute(): AlternativeRoutesEntity? {
        val requestBuilder = HttpRequestBuilder()
        // The scheme is forced to HTTPS whatever the request holds. Queries are appended in list
        // order and keep duplicates, so pairs (a,1) and (a,2) give both a=1 and a=2.
        requestBuilder.url {
            host = request.host
            protocol = URLProtocol.HTTPS
            appendPathSegments(request.segmentsPath)
            request.queries.forEach { parameters.append(it.first, it.second) }
        }
        requestBuilder.method = HttpMethodMapper.toHttpMethod(request.method)
        RequestPreparer.prepare(
            request.contentTypeReceived,
            requestBuilder,
            request.contentTypeSent,
            requestBuilder,
        )
        val headers = request.headers
        headers.forEach { (key, value) ->
            requestBuilder.header(HttpMethodMapper.toHeaderName(key), value)
        }
        val requestBody = request.requestContent
        // With a null body nothing is set; otherwise the HttpBody subtype picks how the content is
        // encoded.
        if (requestBody != null) {
            when(requestBody) {
                is HttpBody.TypedBody<*> -> {
                    requestBuilder.setBody(requestBody.content, requestBody.typeInfo)
                }
                is HttpBody.EmptyBody -> {
                    val data = io.ktor.client.request.forms.formData {
                        requestBody.parts.forEach { append(it) }
                    }
                    requestBuilder.setBody(MultiPartFormDataContent(data))
                    // setBody records the multipart type in bodyType, and this line clears it
                    // again after the content is attached.
                    requestBuilder.bodyType = null
                }
                is HttpBody.FormBody -> {
                    val params2 = Parameters.build {
                        val parameters = requestBody.parameters
                        parameters.forEach { append(it.first, it.second) }
                    }
                    // Pairs are added in list order, so a repeated name carries all its values
                    // into the encoded form.
                    FormEncoder.encode(params2, requestBuilder, null)
                }
            }
        }
        val statement = HttpStatement(requestBuilder, client)
        // Sending sits outside the try, so an exception thrown here reaches the caller directly,
        // bypassing ErrorMapper and ErrorReporter.
        val response = statement.execute()

        try {
            response.let { response ->
                when {
                    // 401 is tested before the server-error check, so it is never classed as a
                    // ServerResponseException.
                    response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                    !StatusCodes.isNotServerError(response.status) -> throw ServerResponseException(
                        response,
                        ""
                    )
                    else -> return response.call.bodyNullable(
                        typeInfo<AlternativeRoutesEntity>()
                    ) as AlternativeRoutesEntity
                }
            }
        } catch (cause: Exception) {
            cause.printStackTrace()
            // An error payload may still decode to the expected entity; otherwise the failure is reported.
            try {
                // A null result from ErrorMapper, or any failure while decoding its element,
                // yields null here and falls through to the report.
                ErrorMapper.map(cause)?.let {
                    val json = JsonProvider.getJson()
                    json.decodeFromJsonElement(
                        deserializer = json.serializersModule.serializer(
                            typeOf<AlternativeRoutesEntity>()
                        ),
                        element = it
                    ) as AlternativeRoutesEntity
                }
            }
            catch (innerCause: Exception) {
                null
            }?.let {
                return it
            }
            throw ErrorReporter.report(cause)
        }
    }
}

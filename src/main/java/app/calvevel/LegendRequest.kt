/*
 * Builds one HTTPS call from a GenericRequest with Ktor, sends it through the given HttpClient and
 * turns the response into a list of LegendGroupEntity. execute copies the request's host, path
 * segments, queries, method, content types, headers and optional body into a new
 * HttpRequestBuilder, runs it as an HttpStatement, then checks the status: 401 throws AuthFailure,
 * a success status decodes the body, and any other status throws. Exceptions from that check go to
 * a fallback that asks ErrorMapper for JSON; if it decodes into the same list type, that list is
 * returned, otherwise whatever ErrorReporter returns is thrown.
 */
package app.calvevel

import api.network.GenericRequest
import api.network.HttpBody
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import app.util.helpers.ErrorMapper
import app.util.helpers.ErrorReporter
import app.util.helpers.JsonFactory
import app.util.helpers.StatusCodes
import app.util.helpers.toKtorHeader
import app.util.helpers.toKtorMethod
import com.lorravo.multiplatform.api.apis.calvevel.entities.LegendGroupEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import kotlinx.serialization.json.decodeFromJsonElement

internal class LegendRequest(
    private val client: HttpClient,
    private val request: GenericRequest,
) {
    suspend fun execute(): List<LegendGroupEntity> {
        val httpBuilder = HttpRequestBuilder()
        val host = request.host
        val path = request.segmentsPath
        val headers = request.headers
        val queries = request.queries
        val body = request.requestContent
        val typeSent = request.contentTypeSent
        val typeReceived = request.contentTypeReceived

        // The scheme is always HTTPS whatever the request holds, and no port is set, so the
        // protocol's default is used; each query pair is appended, so a repeated key gives
        // repeated parameters, e.g. (page,1) and (page,2) give page=1&page=2.
        httpBuilder.url {
            this.host = host
            protocol = URLProtocol.HTTPS
            appendPathSegments(path)
            queries.onEach {
                parameters.append(it.first, it.second)
            }
        }
        httpBuilder.method = request.method.toKtorMethod()
        // This runs before the caller's headers are added, so those headers are applied after
        // whatever prepare sets from the two content types.
        RequestPreparer.prepare(
            typeReceived,
            httpBuilder,
            typeSent,
            httpBuilder
        )
        headers.forEach {
            httpBuilder.header(it.first.toKtorHeader(), it.second)
        }

        // A null body leaves the builder with no content; otherwise the branch picks form
        // encoding, multipart parts or a serialized typed value.
        body?.let {
            when (it) {
                is HttpBody.FormBody -> {
                    FormEncoder.encode(
                        Parameters.build {
                            it.parameters.forEach { (key, value) -> append(key, value) }
                        },
                        httpBuilder,
                        null
                    )
                }

                is HttpBody.EmptyBody -> {
                    httpBuilder.setBody(MultiPartFormDataContent(formData {
                        it.parts.forEach { part -> append(part) }
                    }))
                    httpBuilder.bodyType = null
                }

                is HttpBody.TypedBody<*> -> {
                    httpBuilder.setBody(it.content, it.typeInfo)
                }
            }
        }

        // The request is sent here, outside the try, so an error while sending goes straight to
        // the caller without the fallback below.
        val response = HttpStatement(
            builder = httpBuilder,
            client = client
        ).execute()

        return try {
            when {
                response.status == HttpStatusCode.Unauthorized -> {
                    throw AuthFailure
                }

                StatusCodes.isSuccess(response.status) -> {
                    response.call.body<List<LegendGroupEntity>>()
                }

                else -> {
                    throw ServerResponseException(response, "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while mapping or decoding becomes null, so the original exception e is
            // the one reported.
            val decoded = try {
                ErrorMapper.mapToJson(e)?.let {
                    JsonFactory.create().decodeFromJsonElement<List<LegendGroupEntity>>(it)
                }
            } catch (ignored: Exception) {
                null
            }
            // A non-null decoded value is returned as a normal result even though the call failed.
            decoded ?: throw ErrorReporter.report(e)
        }
    }
}

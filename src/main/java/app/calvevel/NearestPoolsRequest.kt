/*
 * Sends one HTTPS request described by a GenericRequest through Ktor and decodes the reply as a
 * PoolsPaginatedEntity. The request's parts fill a new HttpRequestBuilder in a fixed order: URL
 * and queries, method, content types via RequestPreparer, headers, then the body by its kind.
 * After the HttpStatement runs, a 401 status throws AuthFailure, a success status yields the
 * decoded page, and any other status throws. A caught exception may still produce a page if
 * ErrorMapper's JSON decodes into one; otherwise the exception from ErrorReporter is thrown.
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
import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolsPaginatedEntity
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

internal class NearestPoolsRequest(
    private val client: HttpClient,
    private val request: GenericRequest,
) {
    /**
     * This suspends for the network call and returns one page of pools.
     */
    suspend fun execute(): PoolsPaginatedEntity {
        val httpBuilder = HttpRequestBuilder()
        val host = request.host
        val path = request.segmentsPath
        val headers = request.headers
        val queries = request.queries
        val body = request.requestContent
        val typeSent = request.contentTypeSent
        val typeReceived = request.contentTypeReceived

        httpBuilder.url {
            this.host = host
            protocol = URLProtocol.HTTPS
            // Path segments are appended in order after the host, and the queries follow as
            // parameters.
            appendPathSegments(path)
            queries.onEach {
                parameters.append(it.first, it.second)
            }
        }
        httpBuilder.method = request.method.toKtorMethod()
        RequestPreparer.prepare(
            typeReceived,
            httpBuilder,
            typeSent,
            httpBuilder
        )
        // Each header name is converted with toKtorHeader before being appended, after
        // RequestPreparer has run.
        headers.forEach {
            httpBuilder.header(it.first.toKtorHeader(), it.second)
        }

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
                    // Every part of the body goes into one multipart form, and bodyType is cleared
                    // afterwards.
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

        val response = HttpStatement(
            builder = httpBuilder,
            client = client
        ).execute()

        // Statuses are checked in order: 401 first, then StatusCodes.isSuccess, so a 401 never
        // reaches the success check.
        return try {
            when {
                response.status == HttpStatusCode.Unauthorized -> {
                    throw AuthFailure
                }

                StatusCodes.isSuccess(response.status) -> {
                    response.call.body<PoolsPaginatedEntity>()
                }

                else -> {
                    // The ServerResponseException is created with an empty message and caught by
                    // the catch below, which routes it through the fallback.
                    throw ServerResponseException(response, "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val decoded = try {
                ErrorMapper.mapToJson(e)?.let {
                    // This decodes the mapped JSON with the Json from JsonFactory.create(); a
                    // shape mismatch throws, and the surrounding catch turns that into null.
                    JsonFactory.create().decodeFromJsonElement<PoolsPaginatedEntity>(it)
                }
            } catch (ignored: Exception) {
                null
            }
            // With no decodable fallback, whatever ErrorReporter.report(e) returns is thrown.
            decoded ?: throw ErrorReporter.report(e)
        }
    }
}

/*
 * Builds a Ktor request from a GenericRequest (host, path segments, query pairs, method, headers
 * and an optional body), sends it with the given HttpClient, and decodes a successful reply as a
 * ResponseEntity of paginated IdNameEntity items. The steps run in this order: URL, method,
 * RequestPreparer, headers, body, then the call. On a 401, a non-success status or a failed
 * decode, the exception goes to ErrorMapper. Any JSON it returns is decoded as the same response
 * type, and only when that gives nothing is ErrorReporter's result thrown.
 */
package app.legacy

import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import errors.ErrorReporter
import app.result.AuthFailure
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import kotlinx.serialization.json.decodeFromJsonElement
import errors.ErrorMapper
import api.network.HttpMethodMapper
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.billy.FormEncoder
import app.billy.RequestPreparer

internal class GetStationManufacturersRequest(
	private val client: HttpClient,
	private val request: GenericRequest,
) {
    suspend fun execute() : com.lorravo.multiplatform.api.entities.ResponseEntity<com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity<com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity>> {
		val requestBuilder = HttpRequestBuilder()
		// Query pairs are added with append, so a repeated name keeps every value instead of
		// replacing earlier ones.
		requestBuilder.url {
			host = request.host
			appendPathSegments(request.segmentsPath)
			request.queries.forEach { (name, value) -> parameters.append(name, value) }
		}
		requestBuilder.method = HttpMethodMapper.toHttpMethod(request.method)

		RequestPreparer.prepare(
			request.contentTypeReceived,
			requestBuilder,
			request.contentTypeSent,
			requestBuilder
		)

		request.headers.forEach { (header, headerValue) ->
			requestBuilder.header(
				HttpMethodMapper.toHeaderName(header),
				headerValue
			)
		}

		val content = request.requestContent
		if (content != null) {
			// A null requestContent leaves the request without a body, and each body kind picks
			// its own encoding.
			when (content) {
				is HttpBody.TypedBody<*> -> requestBuilder.setBody(
					body = content.content,
					bodyType = content.typeInfo
				)
				is HttpBody.FormBody -> {
					val parameters = io.ktor.http.Parameters.build {
						for ((key,value) in content.parameters) append(name = key, value = value)
					}

					FormEncoder.encode(parameters,requestBuilder,null)
				}
				is HttpBody.EmptyBody -> {
					val multiPartContent = MultiPartFormDataContent(
						formData {
							content.parts.forEach { append(it) }
						}
					)

					requestBuilder.setBody(multiPartContent)
				}
			}
		}

		// The request is sent only here, after every builder step above has run.
		val httpResponse: HttpResponse = HttpStatement(requestBuilder,client).execute()

		val exception = try {
			// A 401 is checked before the success test, so it throws AuthFailure rather than
			// reaching the generic non-success branch.
			if (httpResponse.status == HttpStatusCode.Unauthorized) throw AuthFailure
			when (httpResponse.status.isSuccess()) {
				// A successful decode returns from execute directly, so the code below runs only
				// after a throw.
				true -> return httpResponse.call.body<ResponseEntity<PaginatedContentEntity<IdNameEntity>>>()
				false -> throw ServerResponseException(httpResponse,"")
			}
		}
		catch (t: Exception) {
			t.printStackTrace()
			// The caught exception becomes the value of exception for the fallback below.
			t
		}

		// The error body may still decode as the expected response
		val result = try {
			// A null mapping or a failed decode both leave result null.
			ErrorMapper.map(exception)?.let {
				JsonProvider.json.decodeFromJsonElement<ResponseEntity<PaginatedContentEntity<IdNameEntity>>>(it)
			}
		}
		catch (e: Exception) { null }

		// ErrorReporter's return value is thrown, so the function never returns null.
		return result ?: throw ErrorReporter.report(exception)
	}
}

/*
 * Sends one HTTP request described by a GenericRequest through Ktor and returns the reply decoded
 * as ResponseEntity<Int>. The builder is filled in a fixed order: URL, method, RequestPreparer,
 * headers, then body. Only then is it executed. Unauthorized and other non-success statuses become
 * exceptions. Each caught exception is first offered to ErrorMapper, so an error payload can still
 * come back as a ResponseEntity.
 */
package app.legacy

import app.billy.FormEncoder
import app.billy.RequestPreparer
import errors.ErrorMapper
import api.network.HttpMethodMapper
import errors.ErrorReporter.report as reportError
import app.result.AuthFailure
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider.getJson as apiJson
import com.lorravo.multiplatform.api.entities.ResponseEntity
import io.ktor.http.ParametersBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.isSuccess
import kotlinx.serialization.json.decodeFromJsonElement
import io.ktor.http.HttpStatusCode

internal suspend fun photoNumberRequest(
  httpClient: HttpClient,
  request: GenericRequest,
): ResponseEntity<Int> {
  val builder = HttpRequestBuilder()
  val host = request.host
  val segmentsPath = request.segmentsPath
  val queries = request.queries
  val headers = request.headers
  val requestContent = request.requestContent
  val contentTypeSent = request.contentTypeSent

  builder.run {
    url(RequestUrlBuilder(host, segmentsPath, queries))
    method = HttpMethodMapper.toHttpMethod(request.method)

    RequestPreparer.prepare(request.contentTypeReceived, builder, contentTypeSent, builder)

    // Header names go through HttpMethodMapper.toHeaderName and are added after RequestPreparer
    // has run on the builder.
    headers.forEach { (headerName, headerValue) ->
      builder.header(HttpMethodMapper.toHeaderName(headerName), headerValue)
    }

    // Typed content keeps its TypeInfo for serialization. Form parameters are copied into a
    // ParametersBuilder for FormEncoder. EmptyBody is sent as multipart form data from
    // RequestFormBuilder. A null content sends no body.
    when (requestContent) {
      is HttpBody.TypedBody<*> -> builder.setBody(requestContent.content, requestContent.typeInfo)
      is HttpBody.FormBody -> FormEncoder.encode(
        ParametersBuilder().apply {
          requestContent.parameters.forEach { (key, value) ->
            append(key, value)
          }
        }.build(),
        builder,
        null,
      )
      is HttpBody.EmptyBody -> builder.setBody(
        MultiPartFormDataContent(
          formData(RequestFormBuilder(requestContent)),
        ),
      )
      null -> Unit
    }
  }

  val statement = HttpStatement(builder, httpClient)
  // Execution sits outside the try, so a failure here reaches the caller without going through
  // ErrorMapper or reportError.
  val response = statement.execute()

  try {
    // 401 is tested before the general success check, so it surfaces as AuthFailure rather than as
    // a ServerResponseException.
    if (response.status == HttpStatusCode.Unauthorized) {
      throw AuthFailure
    }
    if (response.status.isSuccess().not()) {
      // The exception keeps the response object; its cached response text is left empty.
      throw ServerResponseException(
        response = response,
        cachedResponseText = "",
      )
    }
    // A success body that fails to decode as ResponseEntity<Int> also ends up in the catch below.
    return response.body<ResponseEntity<Int>>()
  } catch (exception: Exception) {
    exception.printStackTrace()
    // A failing error body or decoding falls through to the reported error.
    val errorResponse = try {
      ErrorMapper.map(exception)?.let { errorJsonElement ->
        apiJson().decodeFromJsonElement<ResponseEntity<Int>>(errorJsonElement)
      }
    } catch (decodeException: Exception) {
      null
    }
    // When ErrorMapper yields null or its element fails to decode, the original exception is
    // passed to reportError and whatever that returns is thrown.
    return errorResponse ?: throw reportError(exception)
  }
}

/*
 * Sends one HTTP request described by a GenericRequest via Ktor and returns the reply decoded as
 * ResponseEntity<UserProfileEntity>. A single HttpRequestBuilder gets its URL, method,
 * preparation, headers and body in that order before an HttpStatement executes it. A 401 is raised
 * as AuthFailure, and any other non-success status as ServerResponseException. In the catch, an
 * exception whose error payload ErrorMapper can turn into JSON is answered with that payload
 * decoded as the same entity type; otherwise it is reported and thrown.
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
import com.lorravo.multiplatform.api.apis.legacy.entities.UserProfileEntity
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

internal suspend fun profileRequest(
  httpClient: HttpClient,
  request: GenericRequest,
): ResponseEntity<UserProfileEntity> {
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

    // These headers are added after RequestPreparer has configured the builder, each name first
    // mapped by HttpMethodMapper.toHeaderName.
    headers.forEach { (headerName, headerValue) ->
      builder.header(HttpMethodMapper.toHeaderName(headerName), headerValue)
    }

    // The HttpBody variant picks the encoding. Typed content is set with its TypeInfo. FormBody
    // parameters are rebuilt as Ktor Parameters and passed to FormEncoder. EmptyBody becomes
    // multipart form data built by RequestFormBuilder. Null leaves the request without a body.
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
  // This call is outside the try, so exceptions thrown while executing bypass ErrorMapper and
  // reportError entirely.
  val response = statement.execute()

  try {
    // Checked ahead of isSuccess because 401 is also a non-success status and would otherwise
    // become a ServerResponseException.
    if (response.status == HttpStatusCode.Unauthorized) {
      throw AuthFailure
    }
    if (response.status.isSuccess().not()) {
      throw ServerResponseException(
        response = response,
        cachedResponseText = "",
      )
    }
    // A body that cannot be decoded as ResponseEntity<UserProfileEntity> is caught below like any
    // other exception.
    return response.body<ResponseEntity<UserProfileEntity>>()
  } catch (exception: Exception) {
    exception.printStackTrace()
    // A failing error body or decoding falls through to the reported error.
    val errorResponse = try {
      ErrorMapper.map(exception)?.let { errorJsonElement ->
        apiJson().decodeFromJsonElement<ResponseEntity<UserProfileEntity>>(errorJsonElement)
      }
    } catch (decodeException: Exception) {
      null
    }
    // A null mapping or a failed decode leaves errorResponse null, so the original exception goes
    // to reportError and its result is thrown.
    return errorResponse ?: throw reportError(exception)
  }
}

/*
 * Sends a GenericRequest over HTTPS with the receiving HttpClient and returns nothing when the
 * server answers with a success status. The builder is filled the same way as for the route post:
 * HTTPS scheme, host, path, query, method, mapped headers and one body kind. Sending also sits
 * inside runCatching, so network errors and non-2xx replies alike are printed and rethrown as
 * ErrorReporter's mapped error.
 */
package api.planner

import io.ktor.http.isSuccess
import io.ktor.http.appendPathSegments
import api.network.GenericRequest
import api.network.HttpBody.EmptyBody
import api.network.HttpBody.FormBody
import api.network.HttpBody.TypedBody
import errors.ErrorReporter
import api.network.HttpMethodMapper
import app.billy.FormEncoder
import app.billy.RequestPreparer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol

suspend inline fun HttpClient.saveRouteSuspend(request: GenericRequest)
 {
  val httpRequest = HttpRequestBuilder().apply {
    url {
        host = request.host
        protocol = URLProtocol.HTTPS
        appendPathSegments(request.pathSegments)
        request.queryParameters.forEach { (key, value) -> parameters.append(key, value) }
      }
    // Method and header names go through HttpMethodMapper. header adds each pair, so a name may
    // repeat.
    method = HttpMethodMapper.toHttpMethod(request.method)
    RequestPreparer.prepare(request.accept, this, request.contentType, this)
    request.headers.forEach { (k, v) ->
      header(HttpMethodMapper.toHeaderName(k), v)
    }
    // A null body sends no content; an empty body sends a multipart body of its parts.
    when (val requestContent = request.requestContent) {
      is TypedBody<*> -> setBody(requestContent.content, requestContent.typeInfo)
      is FormBody -> {
        val parameters = Parameters.build {
          requestContent.parameters.forEach { (key, value) -> append(key, value) }
        }
        FormEncoder.encode(parameters, this, null)
      }
      is EmptyBody -> {
        setBody(MultiPartFormDataContent(
          formData { requestContent.parts.forEach { append(it) } }
        ))
      }
      null -> {}
    }
  }

  return runCatching {
    // The response body is never read; only its status decides the outcome.
    HttpStatement(httpRequest, this@saveRouteSuspend).execute().let {
      val statusCode = it.status.isSuccess()
      when (statusCode) {
        true -> it
        // There is no separate 401 case here, so an unauthorized reply is treated like any other
        // non-2xx status.
        false -> throw ServerResponseException(it, "")
      }
    }
    }.fold(
      onSuccess = {
      },
      onFailure = { throwable ->
        // log the failure and throw the mapped error
        throwable.printStackTrace()
        throw ErrorReporter.mapError(throwable)
      }
    )
}

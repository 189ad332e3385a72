/*
 * Sends the request described by a GenericRequest through the given Ktor client and returns
 * normally only on a 2xx status. The URL, method, RequestPreparer step, headers and optional body
 * are all set on one builder before execute() sends it. A non-2xx status becomes a
 * ServerResponseException, which is printed and replaced by whatever ErrorReporter.report returns.
 */
package community.requests

import api.network.HttpMethodMapper
import errors.ErrorReporter
import api.network.HttpBody.EmptyBody
import api.network.HttpBody.FormBody
import api.network.GenericRequest
import api.network.HttpBody.TypedBody
import app.billy.FormEncoder
import app.billy.RequestPreparer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.http.isSuccess

internal suspend fun CancelOrderRequest2(client: HttpClient, request: GenericRequest) {
  client.prepareRequest {
    // The URL block is a RequestUrlBuilder, so the host, HTTPS scheme, path segments and query
    // pairs all come from the request.
    url(
      RequestUrlBuilder(
        host = request.host,
        segments = request.segmentsPath,
        queries = request.queries,
      )
    )
    method = HttpMethodMapper.toHttpMethod(type = request.method)
    RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
    for (header in request.headers) {
      header(
        key = HttpMethodMapper.toHeaderName(header.first),
        value = header.second,
      )
    }
    val body = request.requestContent
    if (body != null) {
      when (body) {
        is TypedBody<*> -> {
          setBody(
            body = body.content,
            bodyType = body.typeInfo,
          )
        }

        is FormBody -> {
          FormEncoder.encode(
            Parameters.build {
              for (param in body.parameters) {
                append(param.first, param.second)
              }
            },
            this,
            null,
          )
        }

        is EmptyBody -> {
          // EmptyBody still sends a multipart form with no parts, rather than no body at all.
          setBody(MultiPartFormDataContent(formData { }))
        }
      }
    }
  }.execute().let { response ->
    try {
      if (response.status.isSuccess()) {
      } else {
        throw ServerResponseException(response, "")
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Only the status check sits inside this try, so errors thrown by execute() itself never
      // reach ErrorReporter.
      throw ErrorReporter.report(e)
    }
    return
  }
}

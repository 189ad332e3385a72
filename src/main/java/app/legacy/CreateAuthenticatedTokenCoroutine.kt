/*
 * Builds one HTTPS request from a GenericRequest and executes it with the given client, returning
 * nothing on success. TokenUrlBuilderLambda sets the URL. TokenFormDataLambda turns an EmptyBody
 * into multipart form data, while form and typed bodies go through FormEncoder or setBody. Any
 * status outside 200..299 becomes a ServerResponseException, which is printed, passed through
 * ErrorReporter.toThrowable and rethrown.
 */
package app.legacy

import io.ktor.http.isSuccess
import api.network.HttpMethodMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Parameters
import api.network.GenericRequest
import api.network.HttpBody.TypedBody
import api.network.HttpBody.FormBody
import api.network.HttpBody.EmptyBody
import app.billy.FormEncoder
import app.billy.RequestPreparer
import errors.ErrorReporter
import mapping.toHttpMethod as toKtor

internal suspend fun createAuthenticatedTokenCoroutine(client: HttpClient, request: GenericRequest) {
    val httpRequestBuilder = HttpRequestBuilder().apply {
        with(request) {
            // Ktor invokes the lambda on the request's URL builder, and it sets the host, HTTPS
            // scheme, path segments and query pairs.
            url(TokenUrlBuilderLambda(this@with.host, segmentsPath, queries))

            this@apply.method = this@with.method.toKtor()

            RequestPreparer.prepare(contentTypeReceived, this@apply, contentTypeSent, this@apply)

            headers.forEach {
                header(key = HttpMethodMapper.toHeaderName(it.first), value = it.second)
            }

            when (val content = requestContent) {
                is FormBody -> {
                    val parameters = Parameters.build {
                        content.parameters.forEach {
                            append(name = it.first, value = it.second)
                        }
                    }
                    FormEncoder.encode(formData = parameters, builder = this@apply)
                }

                is TypedBody<*> -> {
                    setBody(content.content, content.typeInfo)
                }

                is EmptyBody -> {
                    // Building this form runs TokenFormDataLambda, which appends the body's parts.
                    body = MultiPartFormDataContent(formData(TokenFormDataLambda(content)))
                    // The body is already built content, so bodyType is cleared rather than naming
                    // a type to serialize.
                    bodyType = null
                }

                // With no content, the request is sent without a body.
                null -> {}
            }
        }
    }

    val statement = HttpStatement(builder = httpRequestBuilder, client = client)
    // Exceptions thrown while executing the call happen before the try, so they propagate without
    // passing through ErrorReporter.
    val response: HttpResponse = statement.execute()
    try {
        if (!response.status.isSuccess())
            throw ServerResponseException(response = response, cachedResponseText = "")
    } catch (e: Exception) {
        e.printStackTrace()
        throw ErrorReporter.toThrowable(e)
    }
}

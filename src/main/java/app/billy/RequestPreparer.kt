package app.billy

import api.network.ContentType
import app.api.util.toKtorContentType
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.contentType

object RequestPreparer {
    /** Sets the Accept header from the received type and the Content-Type from the sent one. */
    fun prepare(
        contentTypeReceived: ContentType?,
        builder: HttpRequestBuilder,
        contentTypeSend: ContentType?,
        builderSend: HttpRequestBuilder,
    ) {
        contentTypeReceived?.let { builder.accept(it.toKtorContentType) }
        contentTypeSend?.let { builderSend.contentType(it.toKtorContentType) }
    }
}

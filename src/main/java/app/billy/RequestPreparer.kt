package app.billy

import api.network.ContentType
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.accept
import io.ktor.http.contentType

object RequestPreparer {
    /** Sets the Accept header from the received type and the Content-Type from the sent one. */
    fun prepare(
        contentTypeReceived: ContentType?,
        builder: HttpRequestBuilder,
        contentTypeSend: ContentType?,
        builderSend: HttpRequestBuilder,
    ) {
        contentTypeReceived?.let { builder.accept(it.toKtor()) }
        contentTypeSend?.let { builderSend.contentType(it.toKtor()) }
    }

    private fun ContentType.toKtor() = when (this) {
        ContentType.JSON -> io.ktor.http.ContentType.Application.Json
    }
}

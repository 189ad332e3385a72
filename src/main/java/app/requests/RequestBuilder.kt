package app.requests

/** A Ktor request under construction; built anew for each caller. */
typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder

/*
 * Extension properties convert the API's request enums into Ktor method and content type values
 * and header name strings. Each when is an expression with no else, so every new entry needs its
 * own branch here.
 */
package app.api.util

import api.network.ContentType
import api.network.HeaderName
import api.network.HttpMethod
import io.ktor.http.HttpHeaders
import io.ktor.http.ContentType as KtorContentType
import io.ktor.http.HttpMethod as KtorHttpMethod

/**
 * Mappings from the API's own request enums to the matching Ktor values
 */
val HttpMethod.toKtorHttpMethod: KtorHttpMethod
    get() = when (this) {
        HttpMethod.GET -> KtorHttpMethod.Get
        HttpMethod.POST -> KtorHttpMethod.Post
        HttpMethod.PATCH -> KtorHttpMethod.Patch
        HttpMethod.DELETE -> KtorHttpMethod.Delete
        HttpMethod.PUT -> KtorHttpMethod.Put
        // Ktor has no COUNT constant, so a custom method with that verb name is built.
        HttpMethod.COUNT -> KtorHttpMethod("COUNT")
    }

val ContentType.toKtorContentType: KtorContentType
    get() = when (this) {
        ContentType.JSON -> KtorContentType.Application.Json
        ContentType.TEXT -> KtorContentType.Text.Plain
        ContentType.ANY -> KtorContentType.Any
    }

val HeaderName.toHeaderName: String
    get() = when (this) {
        HeaderName.ACCEPT_CACHE -> HttpHeaders.CacheControl
        HeaderName.AUTHORIZATION -> HttpHeaders.Authorization
    }

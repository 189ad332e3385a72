/*
 * Configuration callbacks for a Ktor HttpClient: JSON content negotiation with the app's shared
 * Json, a single timeout applied to every limit, and a logging filter. Each is a function object,
 * so it can be passed where Ktor expects a configuration lambda. Two of them keep one shared
 * companion instance.
 */
package api.network

import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.serialization.kotlinx.json.json

/** Bodies go through the app's shared Json. */
class ContentNegotiationConfig : (ContentNegotiation.Config) -> Unit {
    override fun invoke(config: ContentNegotiation.Config) {
        config.json(JsonProvider.json)
    }

    companion object {
        val instance = ContentNegotiationConfig()
    }
}

/**
 * The same value goes to the request, connect and socket timeouts, so 60_000 gives 60 s for each.
 */
class TimeoutConfigurer(private val timeoutMillis: Long) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        config.requestTimeoutMillis = timeoutMillis
        config.connectTimeoutMillis = timeoutMillis
        config.socketTimeoutMillis = timeoutMillis
    }
}

/** Every call is logged. */
class LoggingFilter : (HttpRequestBuilder) -> Boolean {
    /**
     * Accepts every request, so nothing is left out of the log.
     */
    override fun invoke(request: HttpRequestBuilder): Boolean = true

    companion object {
        val instance = LoggingFilter()
    }
}

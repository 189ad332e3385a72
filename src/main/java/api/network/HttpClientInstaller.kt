package api.network

import com.google.crypto.tink.shaded.protobuf.i1_2
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

fun HttpClientConfig<*>.installDefaults(timeoutMillis: Long) {
    // Content negotiation goes in first so request and response bodies are converted before other
    // plugins handle them.
    install(ContentNegotiation, ContentNegotiationConfig.instance)
    install(HttpTimeout, TimeoutConfigurer(timeoutMillis))
    install(Logging) {
        logger = i1_2()
        // LogLevel.ALL logs headers and bodies; the filter below decides which calls get logged at
        // all.
        level = LogLevel.ALL

        filter(LoggingFilter.instance)
    }
}

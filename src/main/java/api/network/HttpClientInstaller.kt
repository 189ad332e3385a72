/*
 * Installs the client's default plugins: content negotiation with a shared config, a timeout built
 * from the given milliseconds, and Android logging.
 */
package api.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.ANDROID

fun HttpClientConfig<*>.installDefaults(timeoutMillis: Long) {
    install(ContentNegotiation, ContentNegotiationConfig.instance)
    install(HttpTimeout, TimeoutConfigurer(timeoutMillis))
    install(Logging) {
        logger = Logger.ANDROID
        // ALL logs headers and bodies, and the filter below decides which requests get logged.
        level = LogLevel.ALL

        filter(LoggingFilter.instance)
    }
}

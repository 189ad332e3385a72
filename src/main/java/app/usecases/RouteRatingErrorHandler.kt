package app.usecases

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<*>.RouteRatingErrorHandler(
    cause: Throwable
): Nothing {
    // Always throws the converted cause and never returns a fallback value.
    throw g0.w0_2.c(cause)
}

package app.usecases

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<*>.AutocompleteCountriesErrorHandler(
    cause: Throwable
): Nothing {
    // Never returns normally, because every cause is converted and thrown again.
    throw g0.w0_2.c(cause)
}

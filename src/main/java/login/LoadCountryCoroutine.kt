package login

import kotlinx.coroutines.flow.FlowCollector

/** Marks the view model busy when the country flow starts. */
class LoadCountryCoroutine(private val viewModel: LoginActivityRegisterVM) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Runs on flow start, before any value is emitted.
        viewModel.isBusy.value = true
    }
}

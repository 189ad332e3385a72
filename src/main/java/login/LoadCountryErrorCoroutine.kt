package login

import kotlinx.coroutines.flow.FlowCollector

/** Clears the busy state of the view model once the country flow ends. */
class LoadCountryErrorCoroutine(private val viewModel: LoginActivityRegisterVM) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        // Runs on completion whether the flow ended normally or with a failure, so the busy state
        // is always cleared.
        viewModel.isBusy.value = false
    }
}

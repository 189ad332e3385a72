package app.pass.menu

import app.usecases.GetUserPassBalanceUCResponse

/** A failed balance refresh keeps the balance shown. */
internal object RefreshErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = error.printStackTrace()
}

/** Puts a refreshed balance into the pass of [viewModel]; a failed result changes nothing. */
internal class JsonFactory(private val viewModel: PassViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val balance = ((result as? Result<*>)?.getOrNull() as? GetUserPassBalanceUCResponse)?.content ?: return
        val state = viewModel.getPassStateFlow()
        state.value = state.value?.copy(balance = balance)
    }
}

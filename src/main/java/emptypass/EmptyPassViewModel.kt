/*
 * Loads the pass price and exposes it as screen state. onViewReady starts loadPassPrice, which
 * shows loading when the amount flow starts. Each amount it receives goes into passModel and marks
 * success, and an error swaps uiState for a retry message.
 */
package emptypass

import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import app.compose.image.ComposeImageResourceColored
import app.dialogs.DialogComposeView
import app.errors.mapException
import app.model.AmountModel
import text.localizedString
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.ui.SimpleStatusMessage
import app.usecases.GetUserPassUC
import app.usecases.KeyCodeDecoder
import app.usecases.ProfileUseCase

internal class EmptyPassViewModel(
    val repository: GetUserPassUC,
    val passUseCase: ProfileUseCase,
) : DialogComposeView(), EmptyPassViewState {

    /**
     * Starts as loading, so progress shows before the first amount arrives.
     */
    override val uiState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
    override val passModel = MutableStateFlow<AmountModel?>(null)

    override fun onViewReady() {
        loadPassPrice()
    }

    /**
     * Also serves as the retry action of the error message, and each call starts a new collection
     * on coroutineScope.
     */
    fun loadPassPrice() {
        KeyCodeDecoder.collectIn(
            passUseCase.passAmount()
                .onStart {
                    // Runs each time collection starts, so a retry shows loading again before its
                    // result.
                    uiState.value = ComposeStatusViewLoading
                },
            coroutineScope,
            onError = { error ->
                uiState.value = SimpleStatusMessage(
                    mapException(error).localizedMessage,
                    localizedString(ctx, R.string.generic_actions_retry),
                    ComposeImageResourceColored(R.drawable.ic_alert_box_thin, ThemeColorProvider),
                    onClick = ::loadPassPrice,
                )
            },
            onReceived = {
                passModel.value = it
                uiState.value = ComposeStatusSuccess
            },
        )
    }
}

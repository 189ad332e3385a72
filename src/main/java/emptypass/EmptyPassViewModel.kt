package emptypass

import androidx.car.app.utils.errorText
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import app.compose.image.ComposeImageResourceColored
import app.dialogs.DialogComposeView
import app.errors.toUiError
import app.model.AmountModel
import text.localizedString
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.ui.SimpleStatusMessage
import app.usecases.GetChargemapPassAmountErrorHandler
import app.usecases.GetChargemapPassAmountFlatMapLambda
import app.usecases.GetUserPassUC
import app.usecases.KeyCodeDecoder
import app.usecases.ProfileUseCase

class EmptyPassViewModel(
    val repository: GetUserPassUC,
    val passUseCase: ProfileUseCase,
) : DialogComposeView(), EmptyPassViewState {

    override val uiState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
    override val passModel = MutableStateFlow<AmountModel?>(null)

    /**
     * Loading starts when the view is ready, not at construction.
     */
    override fun onViewReady() {
        loadPassPrice()
    }

    fun loadPassPrice() {
        KeyCodeDecoder.collectIn(
            passUseCase.passRepository.activePass()
                .flatMapLatest(GetChargemapPassAmountFlatMapLambda(usecase = passUseCase))
                .catch(GetChargemapPassAmountErrorHandler())
                .onStart {
                    // Each new collection, retries included, resets the state to loading before
                    // any value arrives.
                    uiState.value = ComposeStatusViewLoading
                },
            coroutineScope,
            onError = { error ->
                uiState.value = SimpleStatusMessage(
                    errorText(toUiError(error)),
                    null,
                    ComposeImageResourceColored(R.drawable.ic_alert_box_thin, ThemeColorProvider),
                    localizedString(ctx, R.string.generic_actions_retry),
                    ::loadPassPrice,
                )
            },
            onReceived = {
                passModel.value = it
                uiState.value = ComposeStatusSuccess
            },
        )
    }
}

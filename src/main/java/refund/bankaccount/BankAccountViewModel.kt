package refund.bankaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.drawing.combineThree
import app.drawing.mapState
import app.refund.model.BankAccountModel
import app.refund.model.RefundStateModel
import app.review2.ReviewScreenState
import app.session.PendingStateHolder
import app.ui.components3.mapToModels
import app.ui.field.BicFieldValidator
import app.ui.field.IbanFieldValidator
import refund2.UpdateRefundBankAccountDeps
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BankAccountViewModel(
    val isConfirmationRequired: Boolean,
    private val source: UpdateRefundBankAccountDeps
) : DialogComposeView(), DialogState, ReviewScreenState {

    private val isSaving = MutableStateFlow(false)

    private val bicFlow = PendingStateHolder.holder.mapState(coroutineScope, BicValueSelector)
    /**
     * Seeded once from the pending refund state; later state changes do not overwrite what the
     * user typed.
     */
    private val bicText = MutableStateFlow(bicFlow.value.orEmpty())

    /**
     * Errors show only once isSaving is true, so untouched empty fields stay quiet.
     */
    override val pagedItems = bicText.mapToModels(
        scope = coroutineScope,
        showErrorsWhen = isSaving,
        validator = BicFieldValidator,
    )

    private val ibanFlow = PendingStateHolder.holder.mapState(coroutineScope, IbanValueSelector)
    private val ibanText = MutableStateFlow(ibanFlow.value.orEmpty())

    override val items = ibanText.mapToModels(
        scope = coroutineScope,
        showErrorsWhen = isSaving,
        validator = IbanFieldValidator,
    )

    private val isChecked = MutableStateFlow(false)

    private val isSubmitEnabled = combineThree(
        scope = coroutineScope,
        A = pagedItems,
        B = items,
        C = isChecked
    ) { fieldBic, fieldIban, checked ->
        listOf(fieldBic, fieldIban).all { it.text.isNotEmpty() } && (isConfirmationRequired.not() || checked)
    }

    override val isLoading get() = isConfirmationRequired

    // A fresh flow on every access
    override val visibleFlow get() = MutableStateFlow(true)
    override val isAnimationEnabled get() = false
    override val canLoadMore get() = isChecked
    override val header = MutableStateFlow(false)

    @Composable
    @ReadOnlyComposable
    override fun getBackgroundColor() = DialogState.Defaults.getPrimaryColor()

    /**
     * Exposes the submit-enabled state under this name.
     */
    override val showEmpty: StateFlow<Boolean> get() = isSubmitEnabled

    /**
     * A null state or missing bank account gives null, which the text flow turns into an empty
     * field.
     */
    private object BicValueSelector : (RefundStateModel?) -> String? {
        override operator fun invoke(state: RefundStateModel?): String? {
            return state?.bankAccount?.bic
        }
    }

    private object IbanValueSelector : (RefundStateModel?) -> String? {
        override operator fun invoke(state: RefundStateModel?): String? {
            return state?.bankAccount?.iban
        }
    }

    internal fun updateBankAccount() {
        // Both fields are trimmed before sending, so surrounding spaces never reach the request.
        val params = BankAccountModel(
            bic = pagedItems.value.text.trim(),
            iban = items.value.text.trim(),
        )
        // The saving flag is raised on start and cleared on completion, so it drops back to false
        // on both success and error.
        source(scope = coroutineScope, params = params)
            .onStart { header.value = true }
            .onCompletion { header.value = false }
            .launchDialog(onSuccess = RegisterFinishOnSuccess, onError = RegisterErrorHandler)
    }
}

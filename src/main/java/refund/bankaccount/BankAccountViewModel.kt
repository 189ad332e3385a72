/*
 * Holds and submits the refund bank-account form. BIC and IBAN text flows are seeded from the
 * pending refund state and validated into pagedItems and items. Those two results and the
 * acceptance checkbox combine into the submit-enabled flag. updateBankAccount turns on error
 * display, sends the trimmed values through the use case, and raises header while the request
 * runs. Success and failure go to handlers that post actions to BankAccountActivity.
 */
package refund.bankaccount

import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.drawing.combineThreeStateFlows
import app.drawing.mapState
import app.refund.model.RefundBankAccountModel as BankAccountModel
import app.refund.model.RefundStateModel
import app.review2.ReviewScreenState
import app.session.PendingStateHolder
import app.ui.field.BicValidator
import app.ui.field.IbanValidator
import app.ui.field.validateText
import app.usecases.collectResult
import refund2.UpdateRefundBankAccountUC
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BankAccountViewModel(
    val isConfirmationRequired: Boolean,
    private val source: UpdateRefundBankAccountUC
) : DialogComposeView(), DialogState, ReviewScreenState {

    val isSaving = MutableStateFlow(false)

    /**
     * bicText reads this flow's value once, when it is created, so later changes to the pending
     * state do not replace the entered text.
     */
    private val bicFlow = PendingStateHolder.holder.mapState(coroutineScope, BicValueSelector)
    /**
     * A missing BIC becomes an empty string, so the field starts blank.
     */
    val bicText = MutableStateFlow(bicFlow.value.orEmpty())

    /**
     * Errors are shown only once isSaving turns true, which happens on the first submit and is
     * never reset here.
     */
    override val pagedItems = bicText.validateText(
        scope = coroutineScope,
        showErrors = isSaving,
        validator = BicValidator,
    )

    private val ibanFlow = PendingStateHolder.holder.mapState(coroutineScope, IbanValueSelector)
    val ibanText = MutableStateFlow(ibanFlow.value.orEmpty())

    override val items = ibanText.validateText(
        scope = coroutineScope,
        showErrors = isSaving,
        validator = IbanValidator,
    )

    val isChecked = MutableStateFlow(false)

    /**
     * Only non-empty text is checked, not validity. Example: BIC "X" with an empty IBAN gives
     * false. With both filled and isConfirmationRequired false, the result is true even when
     * unchecked.
     */
    private val isSubmitEnabled = combineThreeStateFlows(
        scope = coroutineScope,
        first = pagedItems,
        second = items,
        third = isChecked
    ) { fieldBic, fieldIban, checked ->
        listOf(fieldBic, fieldIban).all { it.text.isNotEmpty() } && (isConfirmationRequired.not() || checked)
    }

    override val isLoading get() = isConfirmationRequired

    // A fresh flow on every access
    override val visibleFlow get() = MutableStateFlow(true)
    override val isAnimationEnabled get() = false
    override val canLoadMore get() = isChecked
    override val header = MutableStateFlow(false)

    override val showEmpty: StateFlow<Boolean> get() = isSubmitEnabled

    /**
     * Returns null when the state is not a RefundStateModel or has no bank account.
     */
    private object BicValueSelector : (Any?) -> String? {
        override operator fun invoke(state: Any?): String? {
            return (state as? RefundStateModel)?.bankAccount?.bic
        }
    }

    private object IbanValueSelector : (Any?) -> String? {
        override operator fun invoke(state: Any?): String? {
            return (state as? RefundStateModel)?.bankAccount?.iban
        }
    }

    internal fun updateBankAccount() {
        // This is set before the request starts, so field errors stay visible even if saving
        // fails.
        isSaving.value = true
        val params = BankAccountModel(
            bic = pagedItems.value.text.trim(),
            iban = items.value.text.trim(),
        )
        // onStart raises header before the request runs, and onCompletion clears it on success,
        // failure or cancellation.
        source(params = params)
            .onStart { header.value = true }
            .onCompletion { header.value = false }
            .collectResult(coroutineScope, onSuccess = RegisterFinishOnSuccess, onError = RegisterErrorHandler)
    }
}

/*
 * Holds one checked flag per consent condition and derives both the switch rows and the validate
 * button from that single list. Both derived flows are built with mapState on the same
 * MutableStateFlow, so each change made through onCheckedChange feeds both from the same list. The
 * flag list starts all false and keeps the size and order of conditions, which ties a switch index
 * to its condition.
 */
package app.consent

import androidx.compose.ui.text.SpanStyle

import app.dialogs.DialogComposeView
import app.drawing.TextStyles
import app.drawing.mapState
import app.legal.ConsentCondition
import app.result.toLocalizedString
import app.theme.LocalColorScheme
import app.ui.SwitchLineViewModel
import app.ui.components3.ButtonState

import com.norvirio.android.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConsentViewModelImpl(
    override val content: String?,
    private val conditions: List<ConsentCondition>
) : DialogComposeView(), ConsentViewModel {
    /**
     * One Boolean per condition, in the same order; two conditions start as [false, false].
     */
    private val validationState = MutableStateFlow(
        conditions.map { false }
    )

    override val checkboxesState = validationState.mapState(coroutineScope) { checkboxesState ->
        conditions.mapIndexed { index, condition ->
            val label = condition.label.toLocalizedString()
            // Rows are rebuilt on every change; the label text highlights the condition's
            // localized name inside the read-and-accept sentence.
            SwitchLineViewModel(
                isChecked = checkboxesState[index],
                accessibilityIdentifier = when (condition) {
                    // This when has no else branch, so each new ConsentCondition value needs its
                    // own tag here.
                    ConsentCondition.CONDITION_GENERAL_USE -> "logP-regPopup-cgu"
                    ConsentCondition.CONDITION_GDPR -> "logP-regPopup-rgpd"
                },
                text = {
                    TextStyles.applyStyleToMatch(
                        ctx.getString(R.string.read_accept, label),
                        match = label,
                        style = SpanStyle(color = LocalColorScheme.current.lightBlue.shade800)
                    )
                }
            )
        }
    }

    /**
     * With two conditions, [true, false] gives enabled false and [true, true] gives true. An empty
     * conditions list is enabled at once, because all on an empty list is true.
     */
    override val validateButtonState: StateFlow<ButtonState> =
        validationState.mapState(coroutineScope) {
            ButtonState(
                text = ctx.getString(R.string.generic_actions_validate),
                // Validation is only possible once every condition has been checked
                enabled = it.all { it }
            )
        }

    override val cancelButton: ButtonState =
        ButtonState(
            text = ctx.getString(R.string.generic_actions_cancel)
        )

    /** Ticks or unticks the condition at [index] (the popup's switches). */
    fun onCheckedChange(index: Int, isChecked: Boolean) {
        // Assigns a fresh copy so the StateFlow gets a new value. Setting a flag to the value it
        // already has yields an equal list, which StateFlow does not re-emit. An index outside
        // conditions throws IndexOutOfBoundsException.
        validationState.value = validationState.value.toMutableList().also { it[index] = isChecked }
    }
}

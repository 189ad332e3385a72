/*
 * Dialog state for one ChargeRecord: a fresh visibleFlow holding true is built on every read, and
 * animation is disabled.
 */
package app.charge.details

import app.charge.ChargeRecord
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import kotlinx.coroutines.flow.MutableStateFlow

class ChargeStatusViewModel(val charge: ChargeRecord) : DialogComposeView(), DialogState {
    override val visibleFlow get() = MutableStateFlow(true)
    override val isAnimationEnabled = false
}

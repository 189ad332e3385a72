package percentsheet

import app.dialogs.DialogComposeView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The percent sheet's state: [initial] is the fraction it opened with, [selectedPercent] the one
 * picked on the slider (null until the slider moves).
 */
class PercentViewModel(val initial: Float) : DialogComposeView() {
    val selectedPercent = MutableStateFlow<Float?>(null)
}

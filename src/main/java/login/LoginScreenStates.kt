/*
 * Contract for screen-level state: a plain screen state, a read-only step count, and mutable
 * Boolean flows that callers set directly for loading, CGU and dialog.
 */
package login

import app.ui.components3.ButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface LoginScreenStates {
    val screenState: ButtonState

    val loadingState: MutableStateFlow<Boolean>

    val cguState: MutableStateFlow<Boolean>

    val showCgu: MutableStateFlow<Boolean>

    val stepCount: StateFlow<Int>

    val dialogState: MutableStateFlow<Boolean>
}

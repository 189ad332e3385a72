package login

import app.ui.components3.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen-level state: the loading flag, the terms flags, the step count and the dialog flag.
 */
interface LoginScreenStates {
    fun getScreenState(): ScreenState

    fun getLoadingState(): MutableStateFlow<Any?>

    fun getCguState(): MutableStateFlow<Any?>

    fun getShowCgu(): MutableStateFlow<Any?>

    fun getStepCount(): StateFlow<Int>

    fun getDialogState(): MutableStateFlow<Any?>
}

package app.header3

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether a screen's pop-up (snackbar, tooltip) shows, and whether a tap outside it hides it. */
class PopUpState(visible: Boolean = false, val dismissable: Boolean = true) {
    val visible = MutableStateFlow(visible)
    val isVisible get() = visible
    fun closePopup() { visible.value = false }
    fun hide() = closePopup()
}

package app.header3

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether a screen's pop-up shows, and whether the user may dismiss it. */
class PopUpState(visible: Boolean = false, val dismissable: Boolean = true) {
    val visible = MutableStateFlow(visible)
}

package screen

import app.dialogs.DialogComposeView
import kotlinx.coroutines.flow.MutableStateFlow

/** The onboarding screen's state: [backRequested] is raised when back should turn to the previous page. */
class OnBoardActivityViewModel : DialogComposeView() {
    val backRequested = MutableStateFlow(false)
}

/*
 * State shared across login screens: the entered email, empty at first, and a CGU visibility flag
 * that starts true.
 */
package login

import app.dialogs.BaseComposeView
import kotlinx.coroutines.flow.MutableStateFlow

class SharedLoginState : BaseComposeView() {
    val emailState: MutableStateFlow<String> = MutableStateFlow("")
    val cguVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
}

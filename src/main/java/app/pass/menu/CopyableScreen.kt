package app.pass.menu

import app.auth.screen.AuthInputListener
import app.charges.HistoryListener

/** The pass screen as its back button, its status section (a tap on the pass code, the status buttons) and its remote charges in progress see it. */
interface CopyableScreen : AuthInputListener, HistoryListener {
    fun onBack()
}

package app.pass.menu

import app.auth.screen.AuthInputListener

/** The pass screen as its back button and its status section (a tap on the pass code, the status buttons) see it. */
interface CopyableScreen : AuthInputListener {
    fun onBack()
}

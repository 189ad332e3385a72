package app.account.ui

/** Switches the account screen to the pass view. */
interface PassListener {
    fun setPassState()
}

package app.account.ui

/** Actions of the account screen: the profile, the consent notice, support and logging out. */
interface AccountListener {
    fun navigateToAccount()

    fun showNotice()

    fun onSupportClick()

    fun onWaitNothing()

    /** Logs the user out. */
    fun refresh()
}

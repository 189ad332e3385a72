package app.account.ui

/** Opens a link chosen on the account screens. */
interface LinkListener {
    fun openLink(link: String)
}

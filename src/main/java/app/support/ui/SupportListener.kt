package app.support.ui

/** What the support sheet's content reports to its screen. */
interface SupportListener {
    fun onMessageChange(message: String)

    fun onChangeCategory()

    fun onSubmitted()

    fun send()
}

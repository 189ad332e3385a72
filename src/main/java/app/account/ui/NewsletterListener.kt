package app.account.ui

/** Receives the newsletter switch of the account screen. */
interface NewsletterListener {
    fun setNewsletterSubscribed(subscribed: Boolean)
}

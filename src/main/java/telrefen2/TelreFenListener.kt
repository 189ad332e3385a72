package telrefen2

/** The actions of the screen shown once a remote charge has stopped. */
interface TelreFenListener {
    /** Closes this screen and the charge screens under it. */
    fun finishWithResult()

    fun onFeedbackClick()
}

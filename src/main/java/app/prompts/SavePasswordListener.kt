package app.prompts

/** The answers to the prompt that offers to keep the password for a biometric sign-in. */
interface SavePasswordListener {
    fun onSkip()

    fun onConfirm()
}

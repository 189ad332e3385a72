package app.callbacks

import app.prompts.SavePasswordListener

/** The answer to the prompt to keep the password after a sign-in: save it, or skip. */
interface AuthCallback : SavePasswordListener {
    fun onSave()

    override fun onConfirm() = onSave()
}

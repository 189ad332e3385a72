package app.prompts

/** The texts of a yes/no prompt; [acceptText] is the confirming button. */
data class ConsentDialogData(val title: String, val message: String, val declineText: String, val acceptText: String? = null)

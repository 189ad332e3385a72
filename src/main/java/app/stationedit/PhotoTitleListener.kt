package app.stationedit

/** The station card menu's two entries: delete (the primary action) and duplicate (the secondary one). */
interface PhotoTitleListener {
    fun onPrimaryAction()
    fun onSecondaryAction()
}

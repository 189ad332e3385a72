package app.route.save

/** The actions of the planned route's sheet. */
interface SavedRoutesListener {
    fun onSaveClick()
    fun onFeedback()
    fun onOpenSavedRoutesClick()
}

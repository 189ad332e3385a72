package app.stationedit

/** Clicks in one section of the photo gallery: its delete action, or the photo at a position. */
interface PhotoSectionListener {
    fun onDeleteClicked()
    fun onPhotoClicked(position: Int)
}

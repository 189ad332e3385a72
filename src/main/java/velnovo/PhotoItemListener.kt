/*
 * Adapts a section's callbacks to PhotoListener, adding the section index; photo clicks also
 * forward the tapped position.
 */
package velnovo

import app.stationedit.PhotoSectionListener

class PhotoItemListener(
    private val listener: PhotoListener,
    private val index: Int,
) : PhotoSectionListener {
    override fun onDeleteClicked() = listener.onPhotoDeleted(index)

    override fun onPhotoClicked(position: Int) = listener.onPhotoChanged(
        index = index,
        position = position
    )
}

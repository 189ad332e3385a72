/*
 * Callbacks for tapping a photo by position and for adding one.
 */
package talretor.content

interface PhotoListener {
    fun onPhotoClick(position: Int)
    fun onAddPhoto()
}

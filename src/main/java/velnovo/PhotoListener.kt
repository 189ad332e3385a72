/*
 * Receives photo taps and deletions, keyed by section index.
 */
package velnovo

interface PhotoListener {
    fun onPhotoChanged(index: Int, position: Int)
    fun onPhotoDeleted(index: Int)
}

/*
 * Callable object that forwards each invocation to the listener's uploadPhoto.
 */
package community.contribution.photo

internal class UploadPhotoReference(
    private val listener: PhotoUploadListener,
) : () -> Unit {
    override fun invoke() {
        listener.uploadPhoto()
    }
}

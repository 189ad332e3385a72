package app.pool2

import java.io.File

/** Scales the upload progress of one photo to its share of all photos */
class SendVelnoVoProgressListener(
    private val files: List<File>,
    private val onProgress: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // With four photos, a photo that reaches 1.0 reports 0.25; the value is that photo's share
        // and is not added to earlier photos.
        onProgress((progress / files.size))
    }
}

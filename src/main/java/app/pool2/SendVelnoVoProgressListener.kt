package app.pool2

import java.io.File

/** Scales the upload progress of one photo to its share of all photos, after the photos already sent */
class SendVelnoVoProgressListener(
    private val files: List<File>,
    private val index: Int,
    private val onProgress: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // With four photos, the second photo reaching 1.0 reports 0.5: its share is added to the
        // photos before it.
        onProgress(((index + progress) / files.size))
    }
}

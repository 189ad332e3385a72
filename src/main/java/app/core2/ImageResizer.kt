/*
 * Picker callback that shrinks each picked file to fit 1920×1080 on the IO dispatcher, one file at
 * a time. It then passes the resulting list to the host's files callback. The host's picker config
 * is cleared as soon as the pick arrives.
 */
package app.core2

import androidx.lifecycle.lifecycleScope
import app.drawing.ImagePostProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.aprilapps.easyimage.DefaultCallback
import pl.aprilapps.easyimage.MediaFile
import pl.aprilapps.easyimage.MediaSource
import java.io.File

/**
 * Picker callback that processes every picked file off the main thread before
 * handing the results to the host's files callback.
 */
class ImageResizer(host: MediaPickerHost) : DefaultCallback() {
    private val host: MediaPickerHost = host

    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
        // Cleared before processing starts, so the config is gone even if processing never
        // finishes.
        host.pickerConfig = null
        // Tied to the host's lifecycle, so the work is cancelled, and the callback skipped, once
        // that lifecycle is destroyed.
        host.lifecycleOwner.lifecycleScope.launch {
            // The callback is read when the coroutine runs; if it is null, no file is processed.
            val callback = host.filesCallback ?: return@launch
            val files = ArrayList<File>(imageFiles.size)
            // Files are processed in sequence, so the output keeps the order in which they were
            // picked.
            for (mediaFile in imageFiles) {
                val file = withContext(Dispatchers.IO) { ImagePostProcessor(1920, 1080, mediaFile.file).process() }
                files.add(file)
            }
            callback(files)
        }
    }
}

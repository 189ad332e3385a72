/*
 * Streams a file as a request body, declared as image/png with the file's length. It reports
 * upload progress as a fraction of that length while bytes are written to the sink.
 */
package net.rentarex

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

class ProgressRequestBody(
    private val file: File,
    private val progressListener: ((Float) -> Unit)?
) : RequestBody() {

    private var writeCount = 0
    private val callbackInterval = 1

    override fun contentType(): MediaType? {
        return "image/png".toMediaType()
    }

    override fun contentLength()= file.length()

    override fun writeTo(sink: BufferedSink) {
        writeCount++
        val fileLength = contentLength()
        val buffer = ByteArray(2048)

        FileInputStream(file).use { fi ->
            var uploaded = 0L
            var progressPercentage = 0f
            var read = fi.read(buffer)
            while (read != -1) {
                uploaded += read
                sink.write(buffer, 0, read)
                read = fi.read(buffer)
                // writeCount counts writeTo calls, so with an interval of 1 progress is reported
                // from the first call on.
                if (writeCount >= callbackInterval) {
                    val currentProgress = uploaded / fileLength.toFloat()
                    // A value is reported only after it rises by more than 0.1, or on reaching 1.
                    // A 10240-byte file read in 2048-byte chunks reports 0.2, 0.4, 0.6, 0.8 and
                    // 1.0.
                    if (currentProgress - progressPercentage > 0.1 || currentProgress == 1f) {
                        progressPercentage = currentProgress
                        this.progressListener?.invoke(progressPercentage)
                    }
                }

            }
        }
    }
}

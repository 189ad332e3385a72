/*
 * Fetches a url with OkHttp off the calling thread and streams the body into a file; then one of
 * the two callbacks runs on OkHttp's worker thread.
 */
package download

import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Downloads [url] into [filename] in the background; one of the callbacks runs when it ends. */
fun downloadFile(url: String, filename: File, headers: Headers?, onFailed: () -> Unit, onResponded: () -> Unit) {
    val request = Request.Builder().url(url).apply { if (headers != null) headers(headers) }.build()
    OkHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) = onFailed()

        override fun onResponse(call: Call, response: Response) {
            response.use {
                val body = it.body
                // A non-2xx status or a missing body counts as a failure, and returning here still
                // lets use close the response.
                if (!it.isSuccessful || body == null) return onFailed()
                // Creates any missing parent folders; if that fails, opening the file throws an
                // IOException, which the catch turns into a failure.
                filename.parentFile?.mkdirs()
                try {
                    filename.outputStream().use { out -> body.byteStream().copyTo(out) }
                } catch (e: IOException) {
                    return onFailed()
                }
            }
            onResponded()
        }
    })
}

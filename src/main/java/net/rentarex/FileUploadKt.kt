/*
 * Fetches the URL held in the receiver string and writes the response body into the given file.
 * The call is enqueued on a new OkHttp client, so the callbacks run on a background thread and the
 * function returns before the transfer ends. onFailure or onSuccess then reports the outcome.
 */
package net.rentarex

import app.util.helpers.openFileWriter
import app.util.helpers.wrapAsSink
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

fun String.uploadFile(
    file: File,
    headers: Headers?,
    onFailure: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null
) {

    val client = OkHttpClient()
    val request = Request.Builder()

    request
        .url(this)

    // Headers are copied by index, so a repeated name keeps all its values.
    if( headers != null) {
        val headersSize = headers.size

        (0 until headersSize)
            .forEach { i ->
                request.addHeader(headers.name(i), headers.value(i))
            }
    }

    client
        .newCall(request.build())
        .enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                onFailure?.invoke()
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early return.
                response.use {
                if (response.isSuccessful) {
                    // A missing body or a non-success status is reported through onFailure, just
                    // as a network error is.
                    response.body?.let {

                        try {
                            file
                                .openFileWriter()
                                .wrapAsSink()
                                .use { sink ->
                                    // Writes the whole body before signalling success; an
                                    // exception here reports failure.
                                    sink.writeAll(it.source())
                                }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            onFailure?.invoke()
                            // Leaves the let block so that onSuccess is skipped after a failed
                            // write.
                            return@let
                        }

                        onSuccess?.invoke()
                    } ?: onFailure?.invoke()
                } else onFailure?.invoke()
                }
            }
        })
}

/*
 * Bitmap helpers. One wraps a bitmap in a SerializableBitmap. Another creates an ARGB_8888 bitmap
 * and runs a Canvas lambda on it before returning it. A third writes a bitmap as a PNG under the
 * app cache's pictures folder.
 */
package app.drawing

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import app.compose.image.SerializableBitmap
import java.io.File
import java.io.FileOutputStream

fun Bitmap.toPictureModel(): SerializableBitmap = SerializableBitmap().also { it.bitmap = this }

fun createBitmap2(width: Int, height: Int, canvas: (Canvas) -> Unit): Bitmap {
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        drawWith(Canvas(this), canvas)
    }
}

fun Bitmap.saveBitmapToCache(application: Application, name: String) {
    File("${application.cacheDir.absolutePath}/pictures/$name").apply {
        // The pictures folder is created on first use. If a file with this name already exists,
        // createNewFile returns false and FileOutputStream truncates the file, so it is
        // overwritten.
        parentFile?.mkdirs()
        createNewFile()
        // Failures while opening, compressing or flushing delete the partial file and are only
        // logged, so the caller gets no signal. A failure in createNewFile above is not caught
        // here.
        try {
            val out: FileOutputStream = FileOutputStream(this)
            try {
                compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            } finally {
                // Closing in finally releases the stream even when compress throws.
                out.close()
            }
        } catch (e: Exception) {
            delete()
            e.logThrowable()
        }
    }
}

/**
 * Only forwards to createBitmap2 with the same arguments.
 */
fun createBitmap(width: Int, height: Int, drawer: (Canvas) -> Unit): Bitmap = createBitmap2(width, height, drawer)

fun Canvas.drawCenteredText(text: String, paint: android.graphics.Paint) = drawCenteredText(this, text, paint)

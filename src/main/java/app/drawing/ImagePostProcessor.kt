/*
 * Shrinks a picture file and rights its orientation in place. The bounds are read first to pick a
 * power-of-two sample size, the picture is decoded at that size and rotated by its EXIF
 * orientation, and the result is written back as JPEG over the same file.
 */
package app.drawing

import android.media.ExifInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class ImagePostProcessor(
    val maxWidth: Int,
    val maxHeight: Int,
    val file: File
) {
    fun process(): File {
        // The targets are an eighth of the limits, so limits of 4000x4000 give 500x500.
        val targetWidth = maxWidth / 8
        val targetHeight = maxHeight / 8


        val bmOptions = BitmapFactory.Options()

        //Only the bounds are decoded in this pass
        bmOptions.inJustDecodeBounds = true

        bmOptions.inSampleSize = 6
        val fis = FileInputStream(file)
        var bitmap = BitmapFactory.decodeStream(fis, null, bmOptions)
        fis.close()

        // With a 4000x3000 picture and 500x500 targets, the divider doubles through 1, 2 and 4 to
        // 8, where 4000/8/2 = 250 and 3000/8/2 = 187 both fall below 500.
        var scaleDivider = 1

        //doubles the sample size as long as half of the scaled bounds still reaches the target size
        while (
            bmOptions.outWidth / scaleDivider / 2 >= targetWidth
            || bmOptions.outHeight / scaleDivider / 2 >= targetHeight
        ) {
            scaleDivider *= 2
        }

        // This must be cleared before the second decode, or that decode would again return only
        // bounds and no pixels.
        bmOptions.inJustDecodeBounds = false

        bmOptions.inSampleSize = scaleDivider
        val fis1 = FileInputStream(file)
        bitmap = BitmapFactory.decodeStream(fis1, null, bmOptions)
        fis1.close()


        // If decoding fails, the file is returned unchanged.
        bitmap?.let { matchedBitmap ->
            val orientation = ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val matrix = Matrix()
            // EXIF orientation values: 6 = rotated 90, 3 = rotated 180, 8 = rotated 270
            val degrees = when (orientation) {
                6 -> 90f
                3 -> 180f
                8 -> 270f
                else -> 0f
            }
            matrix.postRotate(degrees)
            val rotatedBitmap = Bitmap.createBitmap(matchedBitmap, 0, 0, matchedBitmap.width, matchedBitmap.height, matrix, true)
            file.createNewFile()
            // This overwrites the source file. Quality 100 keeps the JPEG loss at its lowest.
            FileOutputStream(file).use { os ->
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                os.flush()
            }
        }
        return file
    }

}

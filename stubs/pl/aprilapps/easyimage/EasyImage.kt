// Stand-in for the EasyImage image picker (com.github.jkwiecien:EasyImage, JitPack only): the members the
// app calls. It opens no picker and reports every result as cancelled.
package pl.aprilapps.easyimage

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.File

class EasyImage private constructor(private val context: Context) {

    fun openChooser(activity: Activity) = Unit

    fun openGallery(activity: Activity) = Unit

    fun openCameraForImage(activity: Activity) = Unit

    /**
     * The request and result codes are ignored and the source is always CHOOSER, whereas EasyImage
     * reports the source it opened.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?, activity: Activity, callbacks: Callbacks) {
        callbacks.onCanceled(MediaSource.CHOOSER)
    }

    interface Callbacks {
        fun onImagePickerError(error: Throwable, source: MediaSource)
        fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
        fun onCanceled(source: MediaSource)
    }

    /**
     * Every setting is dropped; build keeps only the context.
     */
    class Builder(private val context: Context) {
        fun setChooserTitle(chooserTitle: String) = this
        fun setFolderName(folderName: String) = this
        fun setChooserType(chooserType: ChooserType) = this
        fun allowMultiple(allowMultiple: Boolean) = this
        fun setCopyImagesToPublicGalleryFolder(copyImagesToPublicGalleryFolder: Boolean) = this
        fun build() = EasyImage(context)
    }
}

abstract class DefaultCallback : EasyImage.Callbacks {
    override fun onImagePickerError(error: Throwable, source: MediaSource) = Unit
    override fun onCanceled(source: MediaSource) = Unit
}

class MediaFile(val file: File)

enum class MediaSource { GALLERY, DOCUMENTS, CAMERA_IMAGE, CAMERA_VIDEO, CHOOSER }

enum class ChooserType { CAMERA_AND_DOCUMENTS, CAMERA_AND_GALLERY }

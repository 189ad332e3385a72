/*
 * Contract for a screen that can open the media picker. It holds the picker config and the files
 * callback that ImageResizer reads after a pick.
 */
package app.core2

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.dialogs.BaseActivity
import pl.aprilapps.easyimage.EasyImage
import java.io.File

interface MediaPickerHost : ContextProvider {
    val activity2: ComponentActivity
    val lifecycleOwner: LifecycleOwner
    val mediaHelper: BaseActivity

    /**
     * ImageResizer sets this back to null once files are picked.
     */
    var pickerConfig: EasyImage?
    val filesCallback: ((List<File>) -> Unit)?

    fun pickFiles(requestPicker: String?, andCamera: Boolean = true, asPhoto: Boolean = false, callback: ((List<File>) -> Unit)? = null)
}

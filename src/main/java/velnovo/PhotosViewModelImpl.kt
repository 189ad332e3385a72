/*
 * Holds the gallery's photo state in four MutableStateFlows that callers write directly. It
 * derives photoSections by combining all four through PhotoSectionsBuilder in the dialog's
 * coroutine scope.
 */
package velnovo

import app.dialogs.DialogComposeView
import app.drawing.combineFourStateFlows
import app.model.Photo
import app.stationedit.PhotoSection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

class PhotosViewModelImpl : DialogComposeView(), PhotosViewModel {
    @JvmField
    val currentPhotoSelected: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    @JvmField
    val newPhotoSelected = MutableStateFlow(emptyList<File>())

    @JvmField
    val currentPhotos = MutableStateFlow(emptyList<Photo>())

    @JvmField
    val newPhotos = MutableStateFlow(ArrayList<File>())

    @JvmField
    var photos: List<Photo> = emptyList()

    /**
     * Lazy, so the combination is created once, on the first read of photoSections, rather than
     * during construction.
     */
    override val photoSections: StateFlow<List<PhotoSection>> by lazy {
        combineFourStateFlows(
            scope = coroutineScope,
            first = newPhotos,
            second = newPhotoSelected,
            third = currentPhotos,
            fourth = currentPhotoSelected,
            transform = PhotoSectionsBuilder(this)
        )
    }
}

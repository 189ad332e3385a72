/*
 * Turns the four photo-state lists into exactly two PhotoSections: new local files first, then
 * current photos loaded by URL. It is passed as the transform for PhotosViewModelImpl's combined
 * flow and reads section titles through that view model's context.
 */
package velnovo

import app.compose.image.ComposeImageFile
import app.compose.image.ComposeImageResourceColored
import app.compose.image.UrlIllustration
import app.model.Photo
import app.stationedit.PhotoSection
import app.stationedit.SelectablePhoto
import com.norvirio.android.R
import java.io.File

class PhotoSectionsBuilder(
    private val viewModel: PhotosViewModelImpl
) : (List<File>, List<File>, List<Photo>, List<String>) -> List<PhotoSection> {
    override fun invoke(
        newPhotos: List<File>,
        newPhotoSelected: List<File>,
        currentPhotos: List<Photo>,
        currentPhotoSelected: List<String>
    ) = listOf(
        PhotoSection(
            title = viewModel.ctx.getString(R.string.vellevik_new_photos),
            photos = newPhotos.map { image ->
                SelectablePhoto(
                    fromNetwork = true,
                    url = ComposeImageFile(image),
                    isSelected = image in newPhotoSelected
                )
            }.toMutableList().apply {
                // An add-photo tile is inserted at position 0, ahead of every new file, so real
                // photos in this section start at position 1. Its isSelected is null rather than
                // true or false, and its tint comes from TypographyLambda.
                val illustration = R.drawable.design_ic_photo_add
                add(
                    index = 0,
                    element = SelectablePhoto(
                        fromNetwork = false,
                        url = ComposeImageResourceColored(
                            drawable = illustration,
                            tint = TypographyLambda
                        ),
                        isSelected = null
                    )
                )
            }
        ),
        PhotoSection(
            title = viewModel.ctx.getString(R.string.vellevik_current_photos),
            photos = currentPhotos.map { photo ->
                SelectablePhoto(
                    fromNetwork = true,
                    url = UrlIllustration(photo.url, null),
                    isSelected = photo.id.toString() in currentPhotoSelected
                )
            }
        )
    )

}

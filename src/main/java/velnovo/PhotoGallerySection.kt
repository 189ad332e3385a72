/*
 * Draws the photo picker bottom sheet. It observes the view model's photoSections flow and renders
 * one PhotoSectionView per section in a column. Each section gets its own PhotoItemListener
 * carrying that section's index, so the shared PhotoListener learns which section a click came
 * from.
 */
package velnovo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import utils.ScreenUtils
import app.stationedit.PhotoSectionView
import app.ui.BottomSheets
import androidx.compose.runtime.collectAsState
import app.ui.intToDp

@Composable
fun PhotoGallerySection(
    viewModel: PhotosViewModel,
    listener: PhotoListener
) {
    // Recomposes whenever the StateFlow emits a new section list.
    val sections by viewModel.photoSections.collectAsState()
    BottomSheets.SheetSurface {
        // The minimum height equals the screen height, so the sheet is full height even with few
        // photos. The navigation bar insets are applied separately from the fixed 54dp bottom gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .heightIn(min = intToDp(ScreenUtils.screenHeight))
                .padding(bottom = 54.dp)
        ) {
            // s is the section's position in the list, so the first section reports index 0.
            sections.forEachIndexed { s, photo ->
                PhotoSectionView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    section = photo,
                    listener = PhotoItemListener(
                        listener = listener,
                        index = s
                    )
                )
            }
        }
    }

}

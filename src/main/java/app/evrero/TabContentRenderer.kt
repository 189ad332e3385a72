/*
 * Renders one tab's body from a ContributionItem, choosing the screen by the item's id. The form
 * view model goes to every screen as its actions or listener. Each screen's own state or view
 * model comes from the constructor. The renderer only holds references and keeps no state of its
 * own.
 */
package app.evrero

import androidx.compose.runtime.Composable
import app.quataRel.StationEditState
import app.contribution.TranslationSettings
import app.contribution.TranslationViewModel
import app.cytatra.VelleVikScreen
import app.cytatra.CytaTraState
import app.ixlero.EvreRoScreen
import app.ixlero.EvreRoViewModel
import velnovo.PhotoGallerySection
import velnovo.PhotosViewModel
import app.quataRel.StationEditScreen

class TabContentRenderer(
  private val viewModel: EditFormViewModel,
  private val locationViewModel: EvreRoViewModel,
  private val informationViewModel: CytaTraState,
  private val stationsViewModel: StationEditState,
  private val photosViewModel: PhotosViewModel,
  private val validationViewModel: TranslationViewModel
) {
  /**
   * The id, not the item's position in a list, decides which screen appears, so reordering items
   * leaves each item on its own screen.
   */
  @Composable
  operator fun invoke(item: ContributionItem) {
    // Type codes select the screen: 0 EvreRoScreen, 1 VelleVikScreen, 2 StationEditScreen, 3
    // PhotoGallerySection, 4 TranslationSettings. Any other type renders nothing, so a new tab
    // type needs its own branch here.
    when (item.id) {
      0 -> EvreRoScreen(
        actions = viewModel,
        viewModel = locationViewModel
      )

      1 -> VelleVikScreen(
        listener = viewModel,
        viewModel = informationViewModel
      )

      2 -> StationEditScreen.Content(
        actions = viewModel,
        viewModel = stationsViewModel
      )

      // The photos view model is passed by position, while the listener is named.
      3 -> PhotoGallerySection(
        photosViewModel,
        listener = viewModel
      )

      4 -> TranslationSettings(
        viewModel = validationViewModel,
        listener = viewModel
      )

      else -> Unit
    }
  }
}

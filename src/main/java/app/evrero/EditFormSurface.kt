/*
 * Builds the edit screen scaffold. The top bar comes from EditContentRenderer with the form state
 * and view model. The body comes from EditFormSurfaceContent, which gets every remaining
 * dependency unchanged along with the scaffold's padding. The background uses the theme's screen
 * color.
 */
package app.evrero

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.contribution.TranslationViewModel
import app.ixlero.EvreRoViewModel
import app.cytatra.CytaTraState
import velnovo.PhotosViewModel
import app.quataRel.StationEditState
import theme.LocalColorScheme
import app.ui.DualTextItem

internal class EditFormSurface(
  private val viewModel: EditFormState,
  private val navigator: EditFormViewModel,
  private val colors: PagerState,
  private val itemsState: State<List<ContributionItem>>,
  private val section: EvreRoViewModel,
  private val formState: CytaTraState,
  private val callbacks: StationEditState,
  private val sectionState: PhotosViewModel,
  private val onItemClick: TranslationViewModel,
  private val errorState: State<DualTextItem>,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    // navigator, the EditFormViewModel, goes to both the top bar and the body, so both act on one
    // instance.
    Scaffold(topBar = { EditContentRenderer(viewModel, navigator)() },
        backgroundColor = LocalColorScheme.current.background().screen.color,
        content = { EditFormSurfaceContent(colors,itemsState,navigator,section,formState,callbacks,
        sectionState,onItemClick,errorState)(it) })
  }
}

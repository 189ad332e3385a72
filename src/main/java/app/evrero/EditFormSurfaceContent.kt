/*
 * Fills the scaffold body with a full-size Surface in the theme's screen color, inset at top and
 * bottom. It places EditFormRowContent inside, passing on the same dependencies it was given. It
 * sits between EditFormSurface and the row content.
 */
package app.evrero

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.contribution.TranslationViewModel
import insets.ScreenInsets
import app.ixlero.EvreRoViewModel
import app.cytatra.CytaTraState
import velnovo.PhotosViewModel
import app.quataRel.StationEditState
import theme.LocalColorScheme
import app.ui.DualTextItem

internal class EditFormSurfaceContent(
  private val colors: PagerState,
  private val itemsState: State<List<ContributionItem>>,
  private val viewModel: EditFormViewModel,
  private val section: EvreRoViewModel,
  private val formState: CytaTraState,
  private val callbacks: StationEditState,
  private val sectionState: PhotosViewModel,
  private val onItemClick: TranslationViewModel,
  private val errorState: State<DualTextItem>,
) : @Composable (PaddingValues) -> Unit {
  @Composable
  public override fun invoke(innerPadding: PaddingValues) {
    // The top inset wraps the fill-size modifier first and the bottom inset wraps that result. The
    // color matches the scaffold background, so the body shows the same color as the scaffold
    // behind it.
    Surface(modifier = ScreenInsets.withBottomInset(ScreenInsets.withTopInset(Modifier.fillMaxSize())),
        color = LocalColorScheme.current.background().screen.color,
        content = { EditFormRowContent(colors,itemsState,viewModel,section,formState,callbacks, sectionState,
          onItemClick,errorState)() })
  }
}

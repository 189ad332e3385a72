/*
 * Lays out the edit form body as a column: a pager with one page per contribution item, each
 * rendered by TabContentRenderer, above an action row that shows the current error state. The
 * PagerState arrives as colors, so page changes come from whatever code holds that state.
 */
package app.evrero

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.contribution.TranslationViewModel
import app.ixlero.EvreRoViewModel
import app.cytatra.CytaTraState
import velnovo.PhotosViewModel
import app.quataRel.StationEditState
import app.ui.ActionRowContent as ActionRow
import app.ui.DualTextItem
import app.ui.UIPager

internal class EditFormRowContent(
  private val colors: PagerState,
  private val itemsState: State<List<ContributionItem>>,
  private val viewModel: EditFormViewModel,
  private val section: EvreRoViewModel,
  private val formState: CytaTraState,
  private val callbacks: StationEditState,
  private val sectionState: PhotosViewModel,
  private val onItemClick: TranslationViewModel,
  private val errorState: State<DualTextItem>,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    Column {
      // weight(1f) gives the pager all the height the action row leaves. Swiping is off, so only
      // code driving colors changes the page.
      UIPager(Modifier.weight(1f), userScrollEnabled = false, pagerState = colors,
          pages = itemsState.value,
          content = { TabContentRenderer(viewModel, section, formState, callbacks, sectionState,
          onItemClick)(it) })
      ActionRow(Modifier.fillMaxWidth(1f), IconLabelPlaceContent(viewModel),
          errorState.value)
    }
  }
}

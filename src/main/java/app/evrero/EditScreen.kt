/*
 * Builds the contribution edit screen. It collects the form state's entry, selected tab, sections
 * and header, and drives a pager whose page count follows the section list. Everything is nested
 * in a bottom-sheet surface and a status screen. EditFormSurface receives the per-tab view models,
 * the pager and the undelegated section and header holders, and is invoked at once.
 * StationsSection draws a header chip for the selected section with its toolbar and item actions,
 * then a divider.
 */
package app.evrero

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.quataRel.StationEditState
import app.contribution.TranslationViewModel
import app.cytatra.CytaTraState
import app.ixlero.EvreRoViewModel
import velnovo.PhotosViewModel
import app.theme.lazyColorScheme
import app.ui.StatusScreen
import app.ui.BottomSheets
import app.ui.rememberScope
import androidx.compose.foundation.layout.statusBarsPadding as k
import utils.ScreenUtils

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun EditScreen(
  viewModel: EditFormState,
  locationViewModel: EvreRoViewModel,
  informationViewModel: CytaTraState,
  stationsViewModel: StationEditState,
  photosViewModel: PhotosViewModel,
  validationViewModel: TranslationViewModel,
  listener: EditFormViewModel
) {
  // These values are delegated with by, so each read yields the current value rather than the
  // holder.
  val entry by rememberScope(viewModel.entry())
  val selectedTab by rememberScope(viewModel.selectedTab())
  val sections by rememberScope(viewModel.sections().items)
  val header by rememberScope(viewModel.header())
  // These repeat two of the calls above without delegation, so EditFormSurface receives the
  // holders themselves rather than values read here.
  val sectionsState = rememberScope(viewModel.sections().items)
  val headerState = rememberScope(viewModel.header())

  // The page count is a lambda over sections, so it follows the list size. The initial page only
  // applies when the state is first created, and later tab changes go through the effect below.
  // For example, with three sections and selectedTab 1, the pager opens on the second page.
  val pagerState = rememberPagerState(selectedTab, pageCount = { sections.size })

  // This restarts whenever selectedTab changes. The check skips the animation when the pager
  // already shows that page, for instance after the user swiped there.
  LaunchedEffect(selectedTab) {
    if (selectedTab != pagerState.currentPage) {
      pagerState.animateScrollToPage(selectedTab)
    }
  }

  BottomSheets.SheetSurface {
    StatusScreen(
      Modifier, entry, lazyColorScheme.current.getContainer().surface.color,
    ) {
      // EditFormSurface(...) returns an invokable, and the trailing () renders it inside the
      // status screen's content.
      EditFormSurface(
        viewModel,
        listener,
        pagerState,
        sectionsState,
        locationViewModel,
        informationViewModel,
        stationsViewModel,
        photosViewModel,
        validationViewModel,
        headerState
      )()
    }
  }
}

@Composable
fun StationsSection(
  sections: SectionsState,
  listener: EditFormViewModel
) {
  // This is kept undelegated, and items.value supplies both the chip label and the item actions
  // below.
  val items = rememberScope(sections.items)
  Column {
    // The header gets a 4 dp shadow, then a tertiary black background in a plain rectangle.
    val stationsHeaderModifier = Modifier.shadow(4.dp)
    val modifier = Modifier
      .then(stationsHeaderModifier)
      .background(
        color = lazyColorScheme.current.container.black.tertiary,
        shape = RectangleShape
      )
    // Phones get an extra modifier on the chip content
    val contentModifier = if (ScreenUtils.isPhone()) Modifier.k() else Modifier

    ItemChip(
      modifier = modifier,
      contentModifier = contentModifier,
      containerColor = lazyColorScheme.current.container.black.tertiary,
      divider = 0,
      text = items.value.first { it.selected }.label,
      textColor = lazyColorScheme.current.text.primary,
      toolbar = { ToolbarContent(listener)() },
      trailingIcon = { ItemActions(items.value, listener) },
    )
    // A branding bolt coloured divider separates the chip from the content below.
    Divider(color = lazyColorScheme.current.branding.bolt)
  }
}
